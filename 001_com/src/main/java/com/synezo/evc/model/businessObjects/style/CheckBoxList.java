package com.synezo.evc.model.businessObjects.style;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;

/**
 * Check box list style; it is not an input style and groups with the selection-list look-and-feel.
 */
public class CheckBoxList extends Style {
	/**
	 * Static object of This class.
	 */
	protected static Style style = null;
	/**
	 * Static constructor.
	 * @return Style that represents the unique object of the class.
	 */
	public static Style getInstance () {
		// Built on the first call and reused; setStyle can swap the instance returned here.
		if (style == null) {
			style = new CheckBoxList();
		}
		return style;
	}
	/**
	 * Getter.
	 * @return Style that represents the unique instance of the class.
	 */
	public static Style getStyle () {
		// Gives null if neither getInstance nor setStyle has run yet.
		return style;
	}
	/**
	 * Setter.
	 * @param style Style that represents the desired instance of the class.
	 */
	public static void setStyle (Style style) {
		CheckBoxList.style = style;
	}
	/* (non-Javadoc)
	 * @see com.synezo.evc.model.businessObjects.style.Style#getId()
	 */
	@Override
	public String getId() {
		return "checkboxlist";
	}
	@Override
	public IModelComponent.ModelComponentType getModelComponentType() {
		return IModelComponent.ModelComponentType.CHECKBOXLIST;
	}
	@Override
	public ILnFComponent.LnFComponentType getLnFComponentType() {
		return LnFComponentType.SELECTIONLIST;
	}
}
