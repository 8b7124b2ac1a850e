/*
 * Math function that returns the mean of exactly two Float parameters. The description renders as
 * avg(a, b).
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FMaths;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;

public class FAvg extends FMaths {

    /**
     * Constructor con parametros.
     */
    public FAvg(AbstractFunction parent, List<AbstractExpressionItem> parameters) {
        this.parent = parent;
        for (int i = 0; i < parameters.size(); i++) {
            AbstractExpressionItem p = parameters.get(i);
            addParameter(i, p);
        }
    }

    /**
     * Constructor sin parametros.
     */
    public FAvg(AbstractFunction parent) {
        this.parent = parent;
    }


    @Override
    public AbstractFunction getFunctionClone() {
        // The clone keeps the parent but has no parameters.
        return new FAvg(parent);
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    protected Object execOperation(List<Object> parameters) {
        Float f1 = (Float) parameters.get(0);
        Float f2 = (Float) parameters.get(1);
        // Float arithmetic, for example 3f and 4f give 3.5f; a non-Float parameter throws
        // ClassCastException.
        return ((f1 + f2) / 2);
    }


    @Override
    public String getFunctionName() {
        return "Avg";
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FAVG;
    }

    @Override
    public String getDescription() {
        return "avg(" + vParameters.get(0).getDescription() + ", " + vParameters.get(1).getDescription() + ")";
    }

}
