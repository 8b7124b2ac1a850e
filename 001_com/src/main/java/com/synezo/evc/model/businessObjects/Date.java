/*
 * Date attribute type, used as one shared instance. It offers the InputDate and InputTime styles,
 * a fixed default value string, and a checkValue test that accepts a date, or a date with hour and
 * minute.
 */
package com.synezo.evc.model.businessObjects;

import com.synezo.evc.model.businessObjects.style.InputDate;
import com.synezo.evc.model.businessObjects.style.InputTime;
import com.synezo.evc.model.businessObjects.style.Style;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Date extends AttributeType {
	protected static List<Style> styles = new ArrayList<Style>(0);
	static {
		styles.add(InputDate.getInstance());
		styles.add(InputTime.getInstance());
	}
	private static AttributeType attr = null;
	/**
	 * Created on the first call; later calls return the same object.
	 */
	public static Date getInstance(){
		if (attr == null){
			attr = new Date();
		}
		return (Date)attr;
	}
	private Date(){
		super("date");
	}

	public static final String P_DATE="_date";
	
	public String getName() {
		return "date";
	}

	@Override
	public String getType() {
		return "date";
	}

	@Override
	public int getTypeId() {
		return 0;
	}

	@Override
	public List<Style> getStyles() {
		return styles;
	}
	
	@Override
	public void setStyles(List<Style> styles){
		this.styles = styles;
	}
	
	public String getDefaultValue() {
		return "09/12/2011";
	}
	/**
	 * Null or empty counts as valid. Otherwise the whole value must match MM/DD/YYYY, or
	 * MM/DD/YYYY HH:MM with one space between, digit for digit. The hour allows up to 23 and the
	 * minute up to 59. A value ending in seconds such as :30, or one with a one-digit month, fails
	 * both patterns and returns false.
	 */
	public boolean checkValue(String value) {
		boolean result = false;
		if (value!=null&&!value.equalsIgnoreCase("")){
			Pattern pattern = Pattern.compile("((0[0-9])|(1[0-2])){1}/((0[0-9])|(1[0-9])|(2[0-9])|(3[0-1])){1}/([0-9][0-9][0-9][0-9]){1}");
			Matcher matcher = pattern.matcher(value);
			if (matcher.matches()){
				result = true;
			}
			
			pattern = Pattern.compile("((0[0-9])|(1[0-2])){1}/((0[0-9])|(1[0-9])|(2[0-9])|(3[0-1])){1}/([0-9][0-9][0-9][0-9]){1}"+"[ ]"+"((0[0-9])|(1[0-9])|(2[0-3])){1}:((0[0-9])|(1[0-9])|(2[0-9])|(3[0-9])|(4[0-9])|(5[0-9])){1}");
			matcher = pattern.matcher(value);
			if (matcher.matches()){
				result = true;
			}						
			return result;
		}else{
			return true;
		}
	}

	@Override
	public String getLocalKey() {
		return "attributeData";
	}

}
