package com.synezo.evc.model.businessObjects.style;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;

/**
 * Plain text input style and parent of the e-mail, money and percentage styles, which inherit its
 * model and look-and-feel types.
 */
public class InputText extends Style {
	/**
	 * Static object of This class.
	 */
	protected static Style style = null;
	/**
	 * Static constructor.
	 * @return Style that represents the unique object of the class.
	 */
	public static Style getInstance () {
		// Subclasses declare their own style field, so this instance is never the one they return.
		if (style == null) {
			style = new InputText();
		}
		return style;
	}
	/**
	 * Getter.
	 * @return Style that represents the unique instance of the class.
	 */
	public static Style getStyle () {
		// Null until getInstance or setStyle assigns it.
		return style;
	}
	/**
	 * Setter.
	 * @param style Style that represents the desired instance of the class.
	 */
	public static void setStyle (Style style) {
		InputText.style = style;
	}
	/* (non-Javadoc)
	 * @see com.synezo.evc.model.businessObjects.style.Style#getId()
	 */
	@Override
	public String getId() {
		return "text";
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
		return IModelComponent.ModelComponentType.INPUTTEXT;
	}
	
	@Override
	public ILnFComponent.LnFComponentType getLnFComponentType() {
		
		return LnFComponentType.INPUTTEXT;
	}
}
