/*
 * Finds where the second string operand first occurs inside the first one and returns that
 * position as a Float. getDescription shows the call as indexOf(a, b).
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FString;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;

public class FIndexOf extends FString {

    public FIndexOf(com.synezo.evc.model.businessLogic.AbstractFunction parent,
            List<AbstractExpressionItem> params) {
        this.parent = parent;
        for(int i=0; i<params.size(); i++) {
            AbstractExpressionItem item = params.get(i);
            addParameter(i, item);
        }
    }

    public FIndexOf(com.synezo.evc.model.businessLogic.AbstractFunction parent) {
        this.parent = parent;
    }

    protected Object execOperation(List<Object> params) {
        // The position is zero-based and is -1 when the text is absent. For example, "banana" and
        // "na" give 2.0, and an empty second string gives 0.0.
        Float f = (float) ((String)params.get(0)).indexOf((String)params.get(1));
        return f;
    }

    @Override
    public AbstractFunction getFunctionClone() {
        // The copy keeps the parent but carries no parameters.
        return new FIndexOf(parent);
    }

    @Override
    public String getFunctionName() {
        return "IndexOf";
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FINDEXOF;
    }

    @Override
    public String getDescription() {
        // The first parameter is the text searched and the second is the text sought, in that
        // order.
        StringBuilder sb = new StringBuilder();
        sb.append("indexOf(");
        sb.append(vParameters.get(0).getDescription());
        sb.append(", ");
        sb.append(vParameters.get(1).getDescription());
        sb.append(")");
        return sb.toString();
    }

}
