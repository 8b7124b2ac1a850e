package com.synezo.evc.model.businessLogic.values;

import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;

/**
 * Represents and execute a constant value in the EVC
 */
public class RegExpIsPhone extends RegExpConstant {

	/**
	 * Creates a default 'is phone' constant value
	 *
	 * @param parent the parent function
	 */
	public RegExpIsPhone(AbstractFunction parent) {
		// Anchored at both ends: two or three digits, an optional hyphen, an optional space, then
		// six or seven digits. So "91-1234567" and "912 123456" match, but "91--1234567" does not.
		super(parent, "^[0-9]{2,3}-? ?[0-9]{6,7}$");
	}

	/**
	 * Creates a 'is phone' constant value with a given value
	 *
	 * @param parent the parent function
	 * @param value the given value
	 */
	public RegExpIsPhone(AbstractFunction parent, String value) {
		super(parent, value);
	}

	/**
	 * The user friendly name of the constant
	 *
	 * @return a string with the name
	 */
	@Override
	public String getConstantType() {
		return "isPhone";
	}

	@Override
	public AbstractValue getClone() {
		return new RegExpIsPhone(parent, getValue());
	}

	@Override
	public ValueType getValueType() {
		return ValueType.REGEXP_IS_PHONE;
	}

	@Override
	public String getDescription() {
		return getConstantType();
	}

}
