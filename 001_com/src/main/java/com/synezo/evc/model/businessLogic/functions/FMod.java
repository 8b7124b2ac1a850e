/*
 * Computes the Java floating-point remainder of its first float operand divided by its second, as
 * a node in a business-logic expression tree built on FMaths.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FMaths;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;

public class FMod extends FMaths {

    public FMod(AbstractFunction parent, List<AbstractExpressionItem> params)
    {
        this.parent = parent;

        for (int i=0; i<params.size(); i++)
        {
            AbstractExpressionItem item = params.get(i);
            addParameter(i, item);
        }
    }

    public FMod (AbstractFunction parent)
    {
        this.parent = parent;
    }

    public AbstractFunction getFunctionClone(){
        return new FMod(parent);
    }

    public String getId() {
        return null;
    }

    protected Object execOperation(List<Object> params) {

        // Float % keeps the dividend's sign: 7 % 3 gives 1.0 and -7 % 3 gives -1.0, a zero divisor
        // gives NaN, and non-Float operands throw ClassCastException.
        return (Float)params.get(0) % ((Float)params.get(1));

    }

    public String getFunctionName() {
        return "Mod";
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FMOD;
    }
    
    @Override
    public String getDescription() {
        // Renders as "mod(a, b)" from parameter slots 0 and 1.
        return "mod("+vParameters.get(0).getDescription()+", "+vParameters.get(1).getDescription()+")";
    }


}
