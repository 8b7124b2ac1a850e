/*
 * Multiplies two float operands as a node in a business-logic expression tree, taking parameter
 * handling and evaluation from FMaths.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FMaths;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;

public class FMul extends FMaths {

    public FMul(AbstractFunction parent, List<AbstractExpressionItem> params)
    {
        this.parent = parent;

        for (int i=0; i<params.size(); i++)
        {
            AbstractExpressionItem item = params.get(i);
            addParameter(i, item);
        }
    }

    /**
     * Builds the node without parameters; getFunctionClone uses it, so a clone shares the parent
     * but starts empty.
     */
    public FMul(AbstractFunction parent)
    {
        this.parent = parent;
    }

    public AbstractFunction getFunctionClone(){
        return new FMul(parent);
    }

    public String getId() {
        return null;
    }

    protected Object execOperation(List<Object> params){
        // Both operands are cast to Float and unboxed; 2.5 and 4.0 give 10.0, and a null operand
        // throws NullPointerException.
        return (Float)params.get(0) * ((Float)params.get(1));

    }

    public String getFunctionName() {
        return "Multiply";
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FMUL;
    }

    @Override
    public String getDescription() {
        return "("+vParameters.get(0).getDescription()+" "+"*"+" "+vParameters.get(1).getDescription()+")";
    }


}
