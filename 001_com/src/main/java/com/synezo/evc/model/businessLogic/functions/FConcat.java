/*
 * String function that appends its second String parameter to the first. The description renders
 * as "(a concat b)".
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FString;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;

public class FConcat extends FString {

    /**
     * Constructor con parametros.
     */
    public FConcat(AbstractFunction parent, List<AbstractExpressionItem> parameters) {
        this.parent = parent;
        for (int i = 0; i < parameters.size(); i++) {
            AbstractExpressionItem p = parameters.get(i);
            addParameter(i, p);
        }
    }

    /**
     * Constructor sin parametros.
     */
    public FConcat(AbstractFunction parent) {
        this.parent = parent;
    }

    @Override
    protected Object execOperation(List<Object> parameters) {
        String concat = (String) parameters.get(0);
        // For example, "ab" and "cd" give "abcd". A null in either position throws
        // NullPointerException, and a non-String throws ClassCastException.
        return concat.concat((String) parameters.get(1));
    }


    @Override
    public AbstractFunction getFunctionClone() {
        // The clone keeps the parent but has no parameters.
        return new FConcat(parent);
    }

    @Override
    public String getFunctionName() {
        return "Concat";
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FCONCAT;
    }

    @Override
    public String getDescription() {
        return "(" + vParameters.get(0).getDescription() + " " + "concat" + " " + vParameters.get(1).getDescription() + ")";
    }

}
