/*
 * String test that reports, as a Boolean, whether the first parameter contains the second,
 * ignoring case. The description renders as "(a contains b)".
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FString;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;

public class FContains extends FString {
    

    /**
     * Constructor con parametros.
     */
	public FContains(AbstractFunction parent, List<AbstractExpressionItem> parameters) {
		this.parent = parent;
		for (int i = 0; i < parameters.size(); i++) {
			AbstractExpressionItem p = parameters.get(i);
			addParameter(i, p);
		}
	}

    /**
     * Constructor sin parametros.
     */
	public FContains(AbstractFunction parent) {
		this.parent = parent;
	}

	@Override
	protected Object execOperation(List<Object> parameters) {
		String c1 = (String) parameters.get(0);
		String c2 = (String) parameters.get(1);
		// Both sides are lowercased before the check, so "Hello" contains "ELL" is true. An empty
		// second string always matches.
		return c1.toLowerCase().contains(c2.toLowerCase());
	}

	@Override
	public AbstractFunction getFunctionClone() {
		return new FContains(parent);
	}

	@Override
	public String getFunctionName() {
		return "Contains";
	}

	@Override
	public Object getType() {
		// Declared as Boolean, matching the result of execOperation.
		return Boolean.class;
	}

	@Override
	public String getId() {
		return null;
	}
    
	@Override
	public FunctionType getFunctionType() {
		return FunctionType.FCONTAINS;
	}
	
	@Override
    public String getDescription() {
		return "(" + vParameters.get(0).getDescription() + " " + "contains" + " " + vParameters.get(1).getDescription() + ")";
	}

}
