/*
 * Defines the email attribute type as a single, lazily created instance. Its shared static style
 * list holds only the email text input. It accepts a value only when the whole string fits an
 * address pattern.
 */
package com.synezo.evc.model.businessObjects.attTypes;

import com.synezo.evc.model.businessObjects.AttributeType;
import com.synezo.evc.model.businessObjects.style.InputTextEmail;
import com.synezo.evc.model.businessObjects.style.Style;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Email extends AttributeType{

	/**
	 * Static, so setStyles replaces the list seen by every caller of getStyles.
	 */
	protected static List<Style> styles = new ArrayList<Style>();
	private static AttributeType attr=null;
	/*"_text" as constant*/
	public static final String P_TEXT="_text";
	static {
		styles.add(InputTextEmail.getInstance());
	}
	/**
	 * Static constructor
	 * 
	 * @return the unique instance of the class
	 */
	public static Email getInstance() {
		// The instance is built on the first call and returned on every later one; the cast holds
		// because attr is only ever assigned an Email here.
		if(attr==null){
			attr = new Email();
		}
		return (Email)attr;
	}
	/**
	 * Empty constructor
	 */
	private Email() {
		super("email");
	}

	@Override
	public String getId() {
		return null;
	}

	@Override
	public String getName() {
		return "email";
	}

	@Override
	public String getType() {
		return "email";
	}

	@Override
	public int getTypeId() {
		return 8;
	}

	@Override
	public String getSize() {
		return "100";
	}

	@Override
	public List<Style> getStyles() {
		return styles;
	}

	@Override
	public void setStyles(List<Style> styles) {
		Email.styles = styles;
	}

	@Override
	public boolean checkValue(String value) {

		boolean result=false;

		// matches() requires the entire value to fit: a local part, '@', one or more dot-separated
		// domain labels, and a final dot followed by letters only. The default value splits into
		// local part "sample", label "company" and ending ".example". The value must not be null.
		String regularExpression = "[a-zA-Z0-9_]+[.[a-zA-Z0-9]+]*@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)*\\.[a-zA-Z]+";
		Pattern pattern = Pattern
				.compile(regularExpression);
		Matcher matcher = pattern.matcher(value);
		if (matcher.matches()) {
			result = true;
		}

		return result;
	}

	@Override
	public String getDefaultValue() {
		return "sample@company.example";
	}

	@Override
	public String getLocalKey() {
		return "attributeEmail";
	}

}
