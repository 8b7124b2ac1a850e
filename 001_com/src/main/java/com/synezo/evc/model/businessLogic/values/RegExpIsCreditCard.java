/*
 * A regular-expression constant with a built-in card-number pattern; clones keep the parent and
 * the current pattern, and both the saved type and the description are isCreditCard.
 */
package com.synezo.evc.model.businessLogic.values;

import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;

/**
 * Represents and execute a constant value in the EVC
 */
public class RegExpIsCreditCard extends RegExpConstant {

	public RegExpIsCreditCard(AbstractFunction parent) {
		// The pattern is anchored at both ends, so a match must span the whole text; the doubled
		// backslashes reach the regex engine as single ones.
		super(parent, "^(?:4[0-9]{12}(?:[0-9]{3})?|5[1-5][0-9]{14}|6(?:011|5[0-9][0-9])[0-9]{12}|3[47][0-9]{13}|3(?:0[0-5]|[68][0-9])[0-9]{11}|(?:2131|1800|35\\d{3})\\d{11})$");
	}

	public RegExpIsCreditCard(AbstractFunction parent, String value) {
		super(parent, value);
	}

	@Override
	public String getConstantType() {
		return "isCreditCard";
	}

	@Override
	public AbstractValue getClone() {
		return new RegExpIsCreditCard(parent, getValue());
	}

	@Override
	public ValueType getValueType() {
		return ValueType.REGEXP_IS_CREDITCARD;
	}

	@Override
	public String getDescription() {
		return getConstantType();
	}

}
