package com.synezo.evc.model.businessLogic;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public abstract class FComparator extends AbstractFunction {

    /**
     * Binary comparison over two parameters whose result is always Boolean.
     */
    public FComparator() {
        this.numParams = 2;
        // The Vector is sized to numParams but starts empty; the capacity is only a hint.
        this.vParameters = new Vector<AbstractExpressionItem>(this.numParams);
    }

    /**
     * Returns the type of the return value of the FComparator.
     *
     * @return The type of the return value of the FComparator.
     */
    @Override
    public Object getType() {
        return Boolean.class;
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
        // Position is ignored; every parameter accepts the same three types.
        List<Class> types = new ArrayList<Class>();
        types.add(Float.class);
        types.add(String.class);
        types.add(List.class);
        return types;
    }

    /**
     * Returns the type expected for the parameter in the specified position.
     *
     * @return class of the expected parameter
     * @param pos the parameter position
     */
    @Override
    public Class getNeededType(int pos) {
        // Float is required at every position, regardless of pos.
        return Float.class;
    }

}
