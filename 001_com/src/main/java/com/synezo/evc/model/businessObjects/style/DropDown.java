package com.synezo.evc.model.businessObjects.style;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;

/**
 * Drop-down style; isInput is not overridden and stays false from Style.
 */
public class DropDown extends Style {
	/**
	 * Static object of This class.
	 */
	protected static Style style = null;
	/**
	 * Static constructor.
	 * @return Style that represents the unique object of the class.
	 */
	public static Style getInstance () {
		// The first call builds the instance; later calls return it, or whatever setStyle stored.
		if (style == null) {
			style = new DropDown();
		}
		return style;
	}
	/**
	 * Getter.
	 * @return Style that represents the unique instance of the class.
	 */
	public static Style getStyle () {
		// Null until getInstance or setStyle sets the field.
		return style;
	}
	/**
	 * Setter.
	 * @param style Style that represents the desired instance of the class.
	 */
	public static void setStyle (Style style) {
		DropDown.style = style;
	}
	/* (non-Javadoc)
	 * @see com.synezo.evc.model.businessObjects.style.Style#getId()
	 */
	@Override
	public String getId() {
		return "dropdown";
	}
	@Override
	public IModelComponent.ModelComponentType getModelComponentType() {
		return IModelComponent.ModelComponentType.DROPDOWN;
	}

	@Override
	public ILnFComponent.LnFComponentType getLnFComponentType() {
		
		return LnFComponentType.INPUTTEXT;
	}
}
