package com.synezo.evc.model.businessObjects.style;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;

/**
 * Multi-selection style; not an input, and grouped under the selection-list look-and-feel.
 */
public class MultiSelectBox extends Style {
	/**
	 * Static object of This class.
	 */
	protected static Style style = null;
	
	/**
	 * Static constructor.
	 * @return Style that represents the unique object of the class.
	 */
	public static Style getInstance () {
		// Lazy single instance; setStyle can replace it.
		if (style == null) {
			style = new MultiSelectBox();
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
		MultiSelectBox.style = style;
	}
	/* (non-Javadoc)
	 * @see com.synezo.evc.model.businessObjects.style.Style#getId()
	 */
	@Override
	public String getId() {
		// The id differs from the class name, so StyleUtils.getStyleInstance needs
		// "MultiSelectBox", not this id.
		return "multiselectionbox";
	}
	@Override
	public IModelComponent.ModelComponentType getModelComponentType() {
		return IModelComponent.ModelComponentType.MULTISELECTIONLIST;
	}

	@Override
	public ILnFComponent.LnFComponentType getLnFComponentType() {

		return LnFComponentType.SELECTIONLIST;
	}
}
