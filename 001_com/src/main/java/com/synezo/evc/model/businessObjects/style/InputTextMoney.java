package com.synezo.evc.model.businessObjects.style;

/**
 * Money text input; its own static style field hides InputText's, so each class keeps a separate
 * instance.
 */
public class InputTextMoney extends InputText{
	/**
	 * Static object of This class.
	 */
	protected static Style style = null;
	/**
	 * Static constructor.
	 * @return Style that represents the unique object of the class.
	 */
	public static Style getInstance () {
		// Static methods are hidden, not overridden, so InputText.getInstance() never yields this
		// class.
		if (style == null) {
			style = new InputTextMoney();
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
		InputTextMoney.style = style;
	}
	/* (non-Javadoc)
	 * @see com.synezo.evc.model.businessObjects.style.Style#getId()
	 */
	@Override
	public String getId() {
		return "money";
	}
	/* (non-Javadoc)
	 * @see com.synezo.evc.model.businessObjects.style.Style#isInput()
	 */
	@Override
	public boolean isInput() {
		return true;
	}
}
