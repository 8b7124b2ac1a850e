/*
 * Subtracts its second float operand from its first, as a node in a business-logic expression tree
 * whose parameter handling comes from FMaths.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FMaths;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;

public class FMinus extends FMaths {

    public FMinus(AbstractFunction parent, List<AbstractExpressionItem> params)
    {
        this.parent = parent;

        // Each item goes through addParameter at its own list index, so the parameters keep the
        // list's order.
        for (int i=0; i<params.size(); i++)
        {
            AbstractExpressionItem item = params.get(i);
            addParameter(i, item);
        }
    }

    public FMinus(AbstractFunction parent)
    {
        this.parent = parent;
    }

    protected Object execOperation(List<Object> params) {

        // Both operands are cast to Float and unboxed, so another type throws ClassCastException
        // and null throws NullPointerException; 5.0 and 2.0 give 3.0.
        return (Float)params.get(0) - ((Float)params.get(1));

    }

    public AbstractFunction getFunctionClone(){
        return new FMinus(parent);
    }

    public String getId() {
        return null;
    }

    public String getFunctionName() {
        return "Minus";
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FMINUS;
    }
    
    @Override
    public String getDescription() {
        // Prints infix form in parentheses, such as "(a - b)".
        return "("+vParameters.get(0).getDescription()+" "+"-"+" "+vParameters.get(1).getDescription()+")";
    }



}
