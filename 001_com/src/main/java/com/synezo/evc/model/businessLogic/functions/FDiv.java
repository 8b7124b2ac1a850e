/*
 * Divides one Float operand by another for the expression language, returning null instead of a
 * quotient when the divisor is zero. getDescription renders the two operands around '/'.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FMaths;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;

public class FDiv extends FMaths {

	public FDiv(AbstractFunction parent, List<AbstractExpressionItem> params) {
		this.parent = parent;
		for (int i = 0; i < params.size(); i++) {
			AbstractExpressionItem item = params.get(i);
			addParameter(i, item);
		}
	}
        
	public FDiv(AbstractFunction parent) {
		this.parent = parent;
	}

	@Override
	public AbstractFunction getFunctionClone() {
		return new FDiv(parent);
	}

	@Override
	public String getId() {
		return null;
	}

	@Override
	protected Object execOperation(List<Object> params) {
		// A zero divisor yields null rather than Infinity or NaN; for example 6/0 gives null while
		// 7/2 gives 3.5.
		if(((Float)params.get(1)).floatValue() == 0)
			return null;
		return (Float) params.get(0) / (Float) params.get(1);
	}

	@Override
	public String getFunctionName() {
		return "Division";
	}

	@Override
	public FunctionType getFunctionType() {
		return FunctionType.FDIV;
	}
	
	@Override
	public String getDescription() {
		return "("+vParameters.get(0).getDescription()+" "+"/"+" "+vParameters.get(1).getDescription()+")";
	}
}
