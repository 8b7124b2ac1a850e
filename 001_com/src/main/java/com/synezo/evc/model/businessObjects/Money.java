/*
 * Money attribute type, shared through getInstance, offering only the InputTextMoney style and a
 * digits-only checkValue test.
 */
package com.synezo.evc.model.businessObjects;

import com.synezo.evc.model.businessObjects.style.InputTextMoney;
import com.synezo.evc.model.businessObjects.style.Style;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Money extends AttributeType  {
	protected static List<Style> styles = new ArrayList<Style>(0);
	public static final String P_TEXT = "_text";
	static {
		styles.add(InputTextMoney.getInstance());
	}
	private static AttributeType attr = null;
	/**
	 * Created on the first call and reused by every later call.
	 */
	public static Money getInstance(){
		if (attr == null){
			attr = new Money();
		}
		return (Money)attr;
	}
	private Money(){
		super("money");
	}

	public String getId() {
		return null;
	}

	public String getName() {
		return "money";
	}
	
	/**
	 * Null or empty is valid. Otherwise the value must be digits only, so 2500 passes, while 25.00
	 * or a value with a sign fails.
	 */
	public boolean checkValue(String value) {
		boolean result = false;
		if (value!=null&&!value.equalsIgnoreCase("")){
			Pattern pattern = Pattern.compile("\\d*");
			Matcher matcher =pattern.matcher(value);
			if (matcher.matches()){
				result = true;
			}
			return result;
		}else{
			return true;
		}
	}

	@Override
	public int getTypeId() {
		return 1;
	}

	@Override
	public String getType() {
		return "money";
	}

	@Override
	public List<Style> getStyles() {
		return styles;
	}
	
	@Override
	public void setStyles(List<Style> styles){
		this.styles = styles;
	}

	@Override
	public String getDefaultValue() {
		return "1,000";
	}

	@Override
	public String getLocalKey() {
		return "attributeMoney";
	}
}
