package com.synezo.evc.model.businessObjects;

import com.synezo.evc.model.businessObjects.style.CheckBox;
import com.synezo.evc.model.businessObjects.style.Style;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a boolean attribute type (e.g. true/false). Since it is single
 * it is available by invoking getIntance(). Adding styles to the type through
 * setStyles, enables this type of attribute to be displayed (/edited) in other
 * ways than a textField.
 *
 * Constants:
 *
 * | P_CHECK            | The field is rendered as a checkbox              |
 *
 */
public class Boolean extends AttributeType {

	/**
	 * Static, so every holder of the single instance shares this list; setStyles replaces it for
	 * all of them.
	 */
	protected static List<Style> styles = new ArrayList<Style>(0);
	private static AttributeType attr = null;

	/**
	 * The style of the attribute is a checkbox. The values to be passed are
	 * 'true' and 'false'
	 */
	public static final String P_CHECK = "_check";

	//initialize the styles of this type only once.
	static {
		// Runs once when the class loads, which makes CheckBox the default style.
		styles.add(CheckBox.getInstance());
	}

	@Override
	public int getTypeId() {
		return T_BOOLEAN;
	}

	/**
	 * Gets the single instance of this type. The instance is bound to a set
	 * of styles; the default style is CheckBox.
	 *
	 * @return an boolean type
	 */
	public static Boolean getInstance() {
		if (attr==null) {
			attr = new Boolean();
		}
		// The cast is needed because the cached field is declared as AttributeType.
		return (Boolean)(attr);
	}

	/**
	 * Instantiate
	 */
	private Boolean() {
		super("boolean");
	}

	@Override
	public String getId() {
		// Returns null instead of the "4" the base class would derive from T_BOOLEAN.
		return null;
	}

	@Override
	public String getName() {
		return "boolean";
	}

	@Override
	public String getType() {
		return "true/false";
	}

	@Override
	public List<Style> getStyles() {
		return styles;
	}

	@Override
	public void setStyles(List<Style> styles) {
		Boolean.styles = styles;
	}

	@Override
	public String getDefaultValue() {
		return "true";
	}

	/**
	 * Verifies wheter the value is a boolean (true/false, case insensitive)
	 *
	 * @param value a string to be verified
	 * @return true if the value is a single word only: "true" or "false"
	 */
	@Override
	public boolean checkValue(String value) {
		boolean result = false;
		// Case-insensitive, so "TRUE" passes; a null value throws NullPointerException.
		if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
			result = true;
		}
		return result;
	}

	@Override
	public String getLocalKey() {
		return "attributeBoolean";
	}

	@Override
	public Class getValueType() {
		// Fully qualified because this class's own name hides java.lang.Boolean.
		return java.lang.Boolean.class;
	}
}
