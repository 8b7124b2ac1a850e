package com.synezo.evc.model.businessLogic;

import com.synezo.evc.model.actions.GridView;
import com.synezo.evc.model.businessLogic.values.MutableExpressionValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Single-parameter data function reading a mutable value held by a GridView; its result is a
 * Float.
 */
public abstract class FPaginationData extends FData {

    public FPaginationData() {
        // Replaces the two-parameter setup already made by the FData constructor, which runs
        // first.
        this.numParams = 1;
        this.vParameters = new Vector<AbstractExpressionItem>(this.numParams);
    }

    /**
     * Returns the type of the return value of the FPaginationData.
     *
     * @return The type of the return value of the FPaginationData.
     */
    @Override
    public Object getType() {
        return Float.class;
    }

    /**
     * Returns the type or the list of possible types that the value returned by
     * this function can be received from another function, and wrapped into
     * list
     *
     * @return the type or the list of possibles types
     */
    @Override
    public List<Class> getCompatibleTypes(int position) {
        List<Class> types = new ArrayList<Class>();
        types.add(List.class);
        return types;
    }

    /**
     * Returns the GridView holding the mutable value of the first parameter,
     * or null if there is none.
     */
    protected Object processParameter(Object param, int pos) {
        // Both param and pos are ignored. The holder is always read from the first stored
        // parameter, so vParameters must not be empty.
        Object result = null;
        if (vParameters.get(0) instanceof MutableExpressionValue
                && ((MutableExpressionValue) vParameters.get(0)).getMutableValue().getHolder() instanceof GridView) {
            result = (GridView) ((MutableExpressionValue) vParameters.get(0)).getMutableValue().getHolder();
        }

        return result;
    }
}
