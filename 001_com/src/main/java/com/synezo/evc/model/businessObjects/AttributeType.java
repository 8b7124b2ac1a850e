package com.synezo.evc.model.businessObjects;

import com.synezo.evc.model.businessObjects.style.Style;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;

import java.util.List;

/**
 * Represents an attribute type like date, money, category, etc. It used as base class for all attribute type variations.
 */
public class AttributeType extends AbstractModel {

	//attribute types
	/**
         * date attribute
         */
	public static final int T_DATE=0;
	/**
         * money attribute
         */
	public static final int T_MONEY=1;
	/**
         * category attribute
         */
	public static final int T_CATEGORY=2;
	/**
         * text attribute
         */
	public static final int T_TEXT=3;
	/**
         * boolean attribute
         */
	public static final int T_BOOLEAN=4;
	/**
         * percentage attribute,
         */
	public static final int T_PERCENTAGE=5;
	/**
         * number attribute
         */
        public static final int T_NUMBER=6;
	/**
	 * long text attribute
	 */
        public static final int T_LONGTEXT=7;
	/**
	 * email attribute
	 */
        public static final int T_EMAIL=8;
	/**
	 * file attribute
	 */
        public static final int T_FILE=9;
	/**
	 * time attribute
	 */
        public static final int T_TIME=10;
	/**
	 * Multi Category attribute
	 */
        public static final int T_MULTICATEGORY=11;
        /**
	 * PasswordField attribute
	 */
         public static final int T_PASSWORD=12;

	/**
	 * Subclasses report their kind through getTypeId, one of the T_ constants from 0 to 12; the
	 * base type reports -1.
	 */
	protected String name;
	protected boolean required;
	protected boolean editable;
	protected String attributeFormLabel;

	public AttributeType(String name) {
		this.name = name;
	}

	/**
	 * Checks wheter the given string is a value of the type.
	 *
	 * @param value a string with the value to be checked
	 * @return true if the value the correct type
	 */
	public boolean checkValue(String value) {
		// The base type accepts any string; Boolean overrides this to accept only true or false.
		return true;
	}

	@Override
	public String getId() {
		// Derived from the type id, so the base type's id is "-1".
		return Integer.toString(getTypeId());
	}

	/**
	 * Get the internal ID of the type
	 *
	 * @return an integer, -1 for the base type
	 */
	public int getTypeId() {
		return -1;
	}

	@Override
	public String getName() {
		// A null name is shown as "default".
		if (name==null) return "default";
		return name;
	}

	/**
	 * The length the field may have when being input.
	 *
	 * @return a string containing the size (e.g, "8", "50" or "")
	 */
	public String getSize() {
		return "";
	}

	/**
	 * The default value of the attribute
	 *
	 * @return a string representing the default value
	 */
	public String getDefaultValue() {
		return "sample text";
	}

	/**
	 * The name of the attribute type
	 *
	 * @return a string containing the human readable name
	 */
	public String getType() {
		return "text";
	}

	/**
	 * The list of styles for this type
	 *
	 * @return a list of available styles
	 */
	public List<Style> getStyles() {
		// The base type has no styles, so callers get null rather than an empty list, and
		// setStyles below does nothing.
		return null;
	}
	/**
	 * Set a list of styles for this type
	 * @param styles a new list of styles
	 */
	public void setStyles(List<Style> styles) {}



	/**
	 * Returns a unique identifier for the string names
	 *
	 * @return a string with the ID
	 */
	public String getLocalKey() {
		return "attributeForm";
	}

	/**
	 * Gets the class type of the value allowed by the
         * attribute type
	 *
	 * @return the class type of the value
	 */
	public Class getValueType() {
		return String.class;
	}

	@Override
	public String toString() {
		// Gives the class name, not the name returned by getName.
		return getClass().getName();
	}
}
