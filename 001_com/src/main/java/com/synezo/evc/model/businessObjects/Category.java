/*
 * Single-choice attribute type, shared as one lazily created instance from getInstance. Its styles
 * are RadioButton, DropDown and SelectBox, its values are a List, and its default value is empty.
 */
package com.synezo.evc.model.businessObjects;

import com.synezo.evc.model.businessObjects.style.DropDown;
import com.synezo.evc.model.businessObjects.style.RadioButton;
import com.synezo.evc.model.businessObjects.style.SelectBox;
import com.synezo.evc.model.businessObjects.style.Style;

import java.util.ArrayList;
import java.util.List;

public class Category extends AttributeType{
	/**
	 * Filled once by the static block; setStyles replaces this class-wide list for every caller.
	 */
	protected static List<Style> styles = new ArrayList<Style>(0);
	static {
		styles.add(RadioButton.getInstance());
		styles.add(DropDown.getInstance());
		styles.add(SelectBox.getInstance());
	}
	private static AttributeType attr = null;
	/**
	 * The instance is created on the first call, and every later call returns that same object.
	 */
	public static Category getInstance(){
		if (attr == null){
			attr = new Category();
		}
		return (Category)attr;
	}

    public String getName() {
        return "category";
    }
    private Category(){
        super("category");
	}

	public static final String P_CATEGORY="_category";

	@Override
	public String getType() {
		return "category";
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
		return "attributeCategory";
	}

	@Override
	public Class getValueType() {
		return List.class;
	}

}
