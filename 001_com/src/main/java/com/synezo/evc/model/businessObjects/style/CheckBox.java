package com.synezo.evc.model.businessObjects.style;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;

/**
 * Check box style; isInput is not overridden, so it stays false as set in Style.
 */
public class CheckBox extends Style{
	/**
	 * Static object of This class.
	 */
	protected static Style style = null;
	/**
	 * Static constructor.
	 * @return Style that represents the unique object of the class.
	 */
	public static Style getInstance () {
		// Created on the first call; after setStyle, later calls return whatever was set there.
		if (style == null) {
			style = new CheckBox();
		}
		return style;
	}
	/**
	 * Getter.
	 * @return Style that represents the unique instance of the class.
	 */
	public static Style getStyle () {
		// Null until getInstance or setStyle has assigned the field.
		return style;
	}
	/**
	 * Setter.
	 * @param style Style that represents the desired instance of the class.
	 */
	public static void setStyle (Style style) {
		CheckBox.style = style;
	}
	/* (non-Javadoc)
	 * @see com.synezo.evc.model.businessObjects.style.Style#getId()
	 */
	@Override
	public String getId() {
		return "checkbox";
	}
	@Override
	public IModelComponent.ModelComponentType getModelComponentType() {
		return IModelComponent.ModelComponentType.CHECKBOX;
	}
	@Override
	public ILnFComponent.LnFComponentType getLnFComponentType() {
		return LnFComponentType.INPUTTEXT;
	}
}
