package com.synezo.evc.model.businessObjects.style;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;

/**
 * Radio button style; it shares its id and both component types with RadioButtonList.
 */
public class RadioButton extends Style {
	/**
	 * Static object of This class.
	 */
	protected static Style style = null;
	/**
	 * Static constructor.
	 * @return Style that represents the unique object of the class.
	 */
	public static Style getInstance () {
		// Lazy single instance, kept apart from RadioButtonList's own field.
		if (style == null) {
			style = new RadioButton();
		}
		return style;
	}
	/**
	 * Getter.
	 * @return Style that represents the unique instance of the class.
	 */
	public static Style getStyle () {
		return style;
	}
	/**
	 * Setter.
	 * @param style Style that represents the desired instance of the class.
	 */
	public static void setStyle (Style style) {
		RadioButton.style = style;
	}
	/* (non-Javadoc)
	 * @see com.synezo.evc.model.businessObjects.style.Style#getId()
	 */
	@Override
	public String getId() {
		// Code that matches styles by id gets "radiobutton" from both this class and
		// RadioButtonList.
		return "radiobutton";
	}
	@Override
	public IModelComponent.ModelComponentType getModelComponentType() {
		return IModelComponent.ModelComponentType.RADIOBUTTONLIST;
	}

	@Override
	public ILnFComponent.LnFComponentType getLnFComponentType() {

		return LnFComponentType.SELECTIONLIST;
	}
}
