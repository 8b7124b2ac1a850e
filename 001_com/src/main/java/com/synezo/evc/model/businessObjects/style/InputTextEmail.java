package com.synezo.evc.model.businessObjects.style;

/**
 * E-mail text input; its own static style field hides InputText's, so the two classes keep
 * separate instances.
 */
public class InputTextEmail extends InputText {
	/**
	 * Static object of This class.
	 */
	protected static Style style = null;
	/**
	 * Static constructor.
	 * @return Style that represents the unique object of the class.
	 */
	public static Style getInstance () {
		// Static methods are hidden, not overridden, so InputText.getInstance() never returns this
		// class.
		if (style == null) {
			style = new InputTextEmail();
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
		InputTextEmail.style = style;
	}
	/* (non-Javadoc)
	 * @see com.synezo.evc.model.businessObjects.style.Style#getId()
	 */
	@Override
	public String getId() {
		return "email";
	}
	/* (non-Javadoc)
	 * @see com.synezo.evc.model.businessObjects.style.Style#isInput()
	 */
	@Override
	public boolean isInput() {
		return true;
	}
}
