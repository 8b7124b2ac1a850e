package com.synezo.evc.model.businessLogic.values;

import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;

public class RegExpIsPostalCode extends RegExpConstant {

	/**
	 * Creates a default 'is postal code' constant value
	 *
	 * @param parent the parent function
	 */
	public RegExpIsPostalCode(AbstractFunction parent) {
		// Accepts either "NL", a hyphen or space, four digits, a space and two capitals, or an
		// optional one- or two-letter prefix followed by digit groups, e.g. "NL-1234 AB" or
		// "D-12345".
		super(parent, "(?:NL[- ]\\d{4} [A-Z][A-Z]|(?:[A-Z]{1,2}[- ])?\\d{2,3}(?:\\d\\d?| \\d\\d|\\d-\\d{3}))");
	}

	/**
	 * Creates a 'is postal code' constant value with a given value
	 *
	 * @param parent the parent function
	 * @param value the given value
	 */
	public RegExpIsPostalCode(AbstractFunction parent, String value) {
		super(parent, value);
	}

	/**
	 * The user friendly name of the constant
	 *
	 * @return a string with the name
	 */
	@Override
	public String getConstantType() {
		return "isPostalCode";
	}

	@Override
	public AbstractValue getClone() {
		return new RegExpIsPostalCode(parent, getValue());
	}

	@Override
	public ValueType getValueType() {
		return ValueType.REGEXP_IS_POSTALCODE;
	}

	@Override
	public String getDescription() {
		return getConstantType();
	}

}
