package com.synezo.evc.model.businessObjects.style;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;

/**
 * Multi-line text style; it counts as input and shares the text-input look-and-feel.
 */
public class TextArea extends Style{
	/**
	 * Static object of This class.
	 */
	protected static Style style = null;
	/**
	 * Static constructor.
	 * @return Style that represents the unique object of the class.
	 */
	public static Style getInstance () {
		// Created once on the first call; setStyle can swap it, and later calls then return the
		// swapped value.
		if (style == null) {
			style = new TextArea();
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
		TextArea.style = style;
	}
	/* (non-Javadoc)
	 * @see com.synezo.evc.model.businessObjects.style.Style#getId()
	 */
	@Override
	public String getId() {
		// Replaces the class-name id that Style would return by default.
		return "textarea";
	}
	/* (non-Javadoc)
	 * @see com.synezo.evc.model.businessObjects.style.Style#isInput()
	 */
	@Override
	public boolean isInput() {
		
		return true;
	}
	@Override
	public IModelComponent.ModelComponentType getModelComponentType() {
		return IModelComponent.ModelComponentType.TEXTAREA;
	}

	@Override
	public ILnFComponent.LnFComponentType getLnFComponentType() {
		
		return LnFComponentType.INPUTTEXT;
	}
}
