package com.synezo.evc.model.businessObjects.style;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;

/**
 * Time input style; it counts as input and uses the text-input look-and-feel.
 */
public class InputTime extends Style {
	/**
	 * Static object of This class.
	 */
	protected static Style style = null;
	/**
	 * Static constructor.
	 * @return Style that represents the unique object of the class.
	 */
	public static Style getInstance () {
		// Lazy single instance; a later setStyle changes what this returns.
		if (style == null) {
			style = new InputTime();
		}
		return style;
	}
	/**
	 * Getter.
	 * @return Style that represents the unique instance of the class.
	 */
	public static Style getStyle () {
		// Null until getInstance or setStyle has stored an instance.
		return style;
	}
	/**
	 * Setter.
	 * @param style Style that represents the desired instance of the class.
	 */
	public static void setStyle (Style style) {
		InputTime.style = style;
	}
	/* (non-Javadoc)
	 * @see com.synezo.evc.model.businessObjects.style.Style#getId()
	 */
	@Override
	public String getId() {
		// Replaces the class-name id that Style would return by default.
		return "time";
	}
	@Override
	public boolean isInput() {
		
		return true;
	}
	@Override
	public IModelComponent.ModelComponentType getModelComponentType() {
		return IModelComponent.ModelComponentType.INPUTTIME;
	}

	@Override
	public ILnFComponent.LnFComponentType getLnFComponentType() {
		
		return LnFComponentType.INPUTTEXT;
	}
}
