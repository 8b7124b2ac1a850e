/*
 * Math function that takes one numeric parameter and returns its absolute value as a Float.
 * Parameters are attached through addParameter in list order, and the description renders as
 * abs(...).
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FMaths;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;
import java.util.Vector;

public class FAbs extends FMaths {
    /**
     * Constructor con parametros.
     */
    public FAbs(AbstractFunction parent, List<AbstractExpressionItem> parameters) {
        numParams = 1;
        // Sized for the single parameter.
        vParameters = new Vector<>(numParams);
        this.parent = parent;
        for (int i = 0; i < parameters.size(); i++) {
            AbstractExpressionItem p = parameters.get(i);
            addParameter(i, p);
        }
    }

    /**
     * Constructor sin parametros
     */
    public FAbs(AbstractFunction parent) {
        numParams = 1;
        vParameters = new Vector<>(numParams);
        this.parent = parent;
    }



    @Override
    public AbstractFunction getFunctionClone() {
        // The clone keeps the parent but has no parameters, so they must be added before it is
        // used.
        return new FAbs(parent);
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    protected Object execOperation(List<Object> parameters) {
        // A non-Float argument throws ClassCastException; for example, -2.5f gives 2.5f.
        Float number = (Float) parameters.get(0);
        return Math.abs(number);
    }

    @Override
    public String getFunctionName() {
        return "Abs";
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FABS;
    }

    @Override
    public String getDescription() {
        return "abs(" + vParameters.get(0).getDescription() + ")";
    }

}
