/*
 * String function that takes one parameter and returns its character count as a Float. Three
 * constructors fill the single slot: by parameter list, empty, or from an item that is made a
 * child of this function. The description renders as count(x).
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FString;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;

public class FCount extends FString {

    /**
     * Constructor sin parametros.
     */
    public FCount(AbstractFunction parent) {
        numParams = 1;
        this.parent = parent;
    }

    /**
     * Constructor con parametros.
     */
    public FCount(AbstractFunction parent, List<AbstractExpressionItem> parameters) {
        this.numParams = 1;
        this.parent = parent;
        for (int i = 0; i < parameters.size(); i++) {
            AbstractExpressionItem p = parameters.get(i);
            addParameter(i, p);
        }
    }


    /**
     * Only pei1 is used: it becomes a child of this function and fills slot 0. pei2 is ignored,
     * numParams is not set and the parent stays unset.
     */
    public FCount(AbstractExpressionItem pei1, AbstractExpressionItem pei2) {
        pei1.setParent(this);
        addParameter(0, pei1);
    }


    @Override
    protected Object execOperation(List<Object> parameters) {
        String s1 = (String) parameters.get(0);
        // The length goes through its decimal string into Float, so "abc" gives 3.0f and an empty
        // string gives 0.0f.
        Float out = Float.valueOf(Integer.toString(s1.length()));

        return out;
    }

    @Override
    public AbstractFunction getFunctionClone() {
        // The clone keeps the parent but has no parameters.
        return new FCount(parent);
    }

    @Override
    public String getFunctionName() {
        return "Count";
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FCOUNT;
    }

    @Override
    public String getDescription() {
        return "count(" + vParameters.get(0).getDescription() + ")";
    }

}
