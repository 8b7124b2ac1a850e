/*
 * Holds a constant as a string for expression evaluation; subclasses supply the saved type name,
 * while exec and getValue both hand back the stored string unchanged.
 */
package com.synezo.evc.model.businessLogic.values;

import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;

/**
 * A constant value kept as a string; it evaluates to that string.
 */
public abstract class ExpressionConstant extends AbstractValue {

	protected String value;

	public ExpressionConstant(AbstractFunction parent, String value) {
		// Every constant reports String as its type, whatever text it holds.
		this.type = String.class;
		this.parent = parent;
		this.value = value;
	}

	/**
	 * The type written for the constant when it is saved
	 */
	public abstract String getConstantType();

	public String getValue() {
		return value;
	}

	public Object exec(BusinessObjectInstance boi) {
		return getValue();
	}

	public String getId() {
		return null;
	}
}
