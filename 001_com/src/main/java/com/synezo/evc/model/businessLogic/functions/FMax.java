/*
 * Returns the larger of two Float operands. Both values are unboxed, passed to Math.max and boxed
 * again, so the result is a Float. getDescription shows the call as max(a, b).
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FMaths;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;

public class FMax extends FMaths {

    /**
     * Stores the parent and adds each supplied item at its list position.
     */
    public FMax(AbstractFunction parent, List<AbstractExpressionItem> params) {
        this.parent = parent;
        for(int i=0; i<params.size(); i++) {
            AbstractExpressionItem item = params.get(i);
            addParameter(i, item);
        }
    }

    public FMax(AbstractFunction parent) {
        this.parent = parent;
    }

    @Override
    public AbstractFunction getFunctionClone() {
        return new FMax(parent);
    }

    @Override
    public String getId() {
        return null;
    }

    protected Object execOperation(List<Object> params) {
        // For example, 2.5 and 4.0 give 4.0. Math.max returns NaN if either value is NaN.
        return Math.max((Float)params.get(0), (Float)params.get(1));
    }

    @Override
    public String getFunctionName() {
        return "Max";
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FMAX;
    }

    @Override
    public String getDescription() {
        StringBuilder sb = new StringBuilder();
        // Uses the first two parameters' descriptions in order.
        sb.append("max(");
        sb.append(vParameters.get(0).getDescription());
        sb.append(", ");
        sb.append(vParameters.get(1).getDescription());
        sb.append(")");
        return sb.toString();
    }

}
