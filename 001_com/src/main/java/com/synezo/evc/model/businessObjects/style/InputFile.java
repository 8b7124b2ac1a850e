package com.synezo.evc.model.businessObjects.style;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;

/**
 * File input style; it counts as input and uses the text-input look-and-feel.
 */
public class InputFile extends Style {
	/**
	 * Static object of This class.
	 */
	protected static Style style = null;
	/**
	 * Static constructor.
	 * @return Style that represents the unique object of the class.
	 */
	public static Style getInstance () {
		// Created on the first call and reused; setStyle can put another instance in its place.
		if (style == null) {
			style = new InputFile();
		}
		return style;
	}
	/**
	 * Getter.
	 * @return Style that represents the unique instance of the class.
	 */
	public static Style getStyle () {
		// Null before getInstance or setStyle has assigned the field.
		return style;
	}
	/**
	 * Setter.
	 * @param style Style that represents the desired instance of the class.
	 */
	public static void setStyle (Style style) {
		InputFile.style = style;
	}
	/* (non-Javadoc)
	 * @see com.synezo.evc.model.businessObjects.style.Style#getId()
	 */
	@Override
	public String getId() {
		// Replaces the class-name id that Style would return by default.
		return "file";
	}
	@Override
	public boolean isInput() {
		
		return true;
	}
	@Override
	public IModelComponent.ModelComponentType getModelComponentType() {
		return IModelComponent.ModelComponentType.INPUTFILE;
	}

	@Override
	public ILnFComponent.LnFComponentType getLnFComponentType() {
		
		return LnFComponentType.INPUTTEXT;
	}
}
