/*
 * Data function that returns the number of elements in a list parameter as a Float. It takes a
 * single List at every position, and its description renders as count(x).
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FData;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class FCountData extends FData {

    /**
     * Constructor sin parametros.
     */
    public FCountData(AbstractFunction parent) {
        numParams = 1;
        // The vector is sized to the single parameter.
        vParameters = new Vector<AbstractExpressionItem>(numParams);

        this.parent = parent;
    }

    /**
     * Constructor con parametros.
     */
    public FCountData(AbstractFunction parent, List<AbstractExpressionItem> parameters) {
        this.numParams = 1;
        vParameters = new Vector<AbstractExpressionItem>(this.numParams);

        this.parent = parent;
        for (int i = 0; i < parameters.size(); i++) {
            AbstractExpressionItem p = parameters.get(i);
            addParameter(i, p);
        }
    }

    @Override
    protected Object execOperation(List<Object> parameters) {
        List boiList = (List) parameters.get(0);
        // Element types are not checked, and an empty list gives 0.0f. A non-List parameter throws
        // ClassCastException.
        Float out = (float) boiList.size();

        return out;
    }

    @Override
    protected AbstractFunction getFunctionClone() {
        // The clone keeps the parent but has no parameters.
        return new FCountData(parent);
    }

    @Override
    public String getFunctionName() {
        return "CountData";
    }

    @Override
    public List<Class> getCompatibleTypes(int position) {
        // Only List is accepted, whatever the position.
        List<Class> ncTypes = new ArrayList<Class>();
        ncTypes.add(List.class);
        return ncTypes;
    }

    @Override
    public Object getType() {
        return Float.class;
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FCOUNTDATA;
    }

    @Override
    public String getDescription() {
        return "count(" + vParameters.get(0).getDescription() + ")";
    }

    @Override
    public Class getNeededType(int pos) {
        // Always List, which agrees with getCompatibleTypes.
        return List.class;
    }

}
