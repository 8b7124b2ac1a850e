/*
 * Returns the smaller of two Float operands. Both are unboxed, passed to Math.min and boxed back
 * as a Float. getDescription shows the call as min(a, b).
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FMaths;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;

public class FMin extends FMaths {

    /**
     * Records the parent and adds each given item under its list index.
     */
    public FMin(AbstractFunction parent, List<AbstractExpressionItem> params) {
        this.parent = parent;
        for(int i=0; i<params.size(); i++) {
            AbstractExpressionItem item = params.get(i);
            addParameter(i, item);
        }
    }

    public FMin(AbstractFunction parent) {
        this.parent = parent;
    }

    @Override
    public AbstractFunction getFunctionClone() {
        return new FMin(parent);
    }

    @Override
    public String getId() {
        return null;
    }

    protected Object execOperation(List<Object> params) {
        // For example, 2.5 and 4.0 give 2.5. Math.min returns NaN if either value is NaN.
        return Math.min((Float)params.get(0), (Float)params.get(1));
    }

    @Override
    public String getFunctionName() {
        return "Min";
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FMIN;
    }

    @Override
    public String getDescription() {
        StringBuilder sb = new StringBuilder();
        // Joins the first two parameters' descriptions in order.
        sb.append("min(");
        sb.append(vParameters.get(0).getDescription());
        sb.append(", ");
        sb.append(vParameters.get(1).getDescription());
        sb.append(")");
        return sb.toString();
    }

}
