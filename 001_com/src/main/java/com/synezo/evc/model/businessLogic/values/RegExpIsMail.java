/*
 * A regular-expression constant with a built-in address pattern; the second constructor takes any
 * pattern, as getClone does to copy the current one.
 */
package com.synezo.evc.model.businessLogic.values;

import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;

/**
 * Represents and execute a constant value in the EVC
 */
public class RegExpIsMail extends RegExpConstant {

	public RegExpIsMail(AbstractFunction parent) {
		// E.g. ann@my-site.com: ann matches the part before @, my-site the label that may hold
		// hyphens, and .com the dotted group that must occur at least once.
		super(parent, "^[0-9a-zA-Z\\._+\\-]+@[0-9a-zA-Z\\-]+(\\.[0-9a-zA-Z\\-]+)+$");
	}

	public RegExpIsMail(AbstractFunction parent, String value) {
		super(parent, value);
	}

	@Override
	public String getConstantType() {
		return "isEmail";
	}

	@Override
	public AbstractValue getClone() {
		return new RegExpIsMail(parent, getValue());
	}

	@Override
	public ValueType getValueType() {
		return ValueType.REGEXP_IS_MAIL;
	}

	@Override
	public String getDescription() {
		return getConstantType();
	}

}
