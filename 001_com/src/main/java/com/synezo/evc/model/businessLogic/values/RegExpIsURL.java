package com.synezo.evc.model.businessLogic.values;

import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;

/**
 * Represents and execute a constant value in the EVC
 */
public class RegExpIsURL extends RegExpConstant {

	/**
	 * Creates a default 'is URL' constant value
	 *
	 * @param parent the parent function
	 */
	public RegExpIsURL(AbstractFunction parent) {
		super(parent,
				"^[A-Za-z]{2,}\\:\\/\\/(\\/)?([A-Za-z0-9]+:[A-Za-z0-9]+@)?[A-Za-z0-9\\.-]{3,}(:[0-9]{2,10})?(\\/[A-Za-z0-9]+)*((\\?[A-Za-z0-9]+=[A-Za-z0-9]+)(&[A-Za-z0-9]+=[A-Za-z0-9]+)*|\\/)?(#[A-Za-z0-9]+)?$");
	}
	
	/**
	 * Creates a 'is URL' constant value with a given value
	 *
	 * @param parent the parent function
	 * @param value the given value
	 */
	public RegExpIsURL(AbstractFunction parent, String value) {
		super(parent, value);
	}

	/**
	 * The user friendly name of the constant
	 *
	 * @return a string with the name
	 */
	@Override
	public String getConstantType() {
		return "isUrl";
	}

	@Override
	public AbstractValue getClone() {
		return new RegExpIsURL(parent, getValue());
	}

	@Override
	public ValueType getValueType() {
		return ValueType.REGEXP_IS_URL;
	}

	@Override
	public String getDescription() {
		return getConstantType();
	}

}
