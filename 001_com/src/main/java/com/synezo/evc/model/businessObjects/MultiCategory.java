/*
 * Multiple-choice attribute type, shared through getInstance, with CheckBox and MultiSelectBox
 * styles, List values and an empty default.
 */
package com.synezo.evc.model.businessObjects;

import com.synezo.evc.model.businessObjects.style.CheckBox;
import com.synezo.evc.model.businessObjects.style.MultiSelectBox;
import com.synezo.evc.model.businessObjects.style.Style;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends AttributeType directly, not Category, so instanceof Category checks do not match it and
 * the loader keeps its MultiSelectBox style.
 */
public class MultiCategory extends AttributeType{
	protected static List<Style> styles = new ArrayList<Style>(0);
	
	static {
		styles.add(CheckBox.getInstance());
		styles.add(MultiSelectBox.getInstance());
	}
	private static AttributeType attr = null;


	/**
	 * Lazily created on the first call; later calls return that same instance.
	 */
	public static MultiCategory getInstance(){
		if (attr == null){
			attr = new MultiCategory();
		}
		return (MultiCategory)attr;
	}
	
	private MultiCategory(){
		super("multicategory");
	}

	public static final String P_MULTICATEGORY="_multicategory";

	@Override
	public int getTypeId() {
		return 11;
	}

	@Override
	public String getType() {
		return "multicategory";
	}

	public String getName() {
		return "multicategory";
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
		return "";
	}

	@Override
	public String getLocalKey() {
		return "attributeMultiCategory";
	}

	@Override
	public Class getValueType() {
		return List.class;
	}

}
