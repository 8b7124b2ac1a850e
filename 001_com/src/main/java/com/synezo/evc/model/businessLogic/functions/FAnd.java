/*
 * Logic function that takes two Boolean parameters and returns their conjunction. Its description
 * renders as "(x and y)".
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FLogic;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;

public class FAnd extends FLogic {

    /**
     * Constructor con parametros.
     */
    public FAnd(AbstractFunction parent, List<AbstractExpressionItem> parameters) {
        this.parent = parent;
        for (int i = 0; i < parameters.size(); i++) {
            AbstractExpressionItem p = parameters.get(i);
            addParameter(i, p);
        }
    }

    /**
     * Constructor sin parametros
     */
    public FAnd(AbstractFunction parent) {
        this.parent = parent;
    }


    @Override
    public AbstractFunction getFunctionClone() {
        // The clone keeps the parent but has no parameters.
        return new FAnd(parent);
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getFunctionName() {
        return "And";
    }

    @Override
    protected Object execOperation(List<Object> parameters) {
        // The non-short-circuit & works on the already-evaluated values after unboxing. A null
        // parameter throws NullPointerException.
        return (((Boolean) parameters.get(0)) & ((Boolean) parameters.get(1)));
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FAND;
    }

    @Override
    public String getDescription() {
        // Expects two parameters in vParameters; fewer throws an index error.
        return "(" + vParameters.get(0).getDescription() + " " + "and" + " " + vParameters.get(1).getDescription() + ")";
    }



}
