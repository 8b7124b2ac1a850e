package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

/**
 * Look and feel class of a text box
 * 
 * 
 */
public class LnFTextBox extends LookNFeel {

	/**
	 * Background style
	 */
	protected BackgroundStyle backgroundStyle = new BackgroundStyle(this);

	/**
	 * Border style
	 */
	protected BorderStyle borderStyle = new BorderStyle(this);

	/**
	 * Font style
	 */
	protected FontStyle fontStyle = new FontStyle(this);

	/**
	 * Text style
	 */
	protected TextStyle textStyle = new TextStyle(this);

	/**
	 * Padding style
	 */
	protected PaddingStyle paddingStyle;

	/**
	 * Transparency style
	 */
	protected TransparencyStyle transparencyStyle;

	/**
	 * Builds the look and feel of a text box
	 */
	public LnFTextBox() {
		// Field initializers have already run, so textStyle exists here; padding and transparency
		// are created afterwards. The 200x205 size is a fallback that subclass constructors and
		// template sizes may replace.
		textStyle.setTextVerticalAlign(2);
		paddingStyle = new PaddingStyle(this);
		transparencyStyle = new TransparencyStyle(this);
		dimensionStyle.setWidth(200);
		dimensionStyle.setHeight(205);
	}

	/**
	 * Returns the background style of this item
	 */
	@Override
	public BackgroundStyle getBackgroundStyle() {
		return backgroundStyle;
	}

	@Override
	public void setBackgroundStyle(BackgroundStyle backgroundStyle) {
		this.backgroundStyle = backgroundStyle;
		if (backgroundStyle != null)
			this.backgroundStyle.setLookNFeel(this);
	}

	/**
	 * Returns the border style of this item
	 */
	@Override
	public BorderStyle getBorderStyle() {
		return borderStyle;
	}

	@Override
	public void setBorderStyle(BorderStyle borderStyle) {
		// The new style is sized against the current one before replacing it. Unlike the other
		// setters, this one throws NullPointerException on a null argument.
		borderStyle.adjustSize(this.borderStyle);
		this.borderStyle = borderStyle;
		this.borderStyle.setLookNFeel(this);
	}

	/**
	 * Returns the font style of this item
	 */
	@Override
	public FontStyle getFontStyle() {
		return fontStyle;
	}

	@Override
	public void setFontStyle(FontStyle fontStyle) {
		this.fontStyle = fontStyle;
		if (fontStyle != null)
			this.fontStyle.setLookNFeel(this);
	}

	/**
	 * Returns the text align style of this item
	 */
	@Override
	public TextStyle getTextStyle() {
		return textStyle;
	}

	@Override
	public void setTextStyle(TextStyle textStyle) {
		this.textStyle = textStyle;
		if (textStyle != null)
			this.textStyle.setLookNFeel(this);
	}

	/**
	 * Returns the transparency style of this item
	 * 
	 */
	@Override
	public TransparencyStyle getTransparencyStyle() {
		return transparencyStyle;
	}

	/**
	 * Sets the transparency style of the look and feel of the object
	 * 
	 * @param transparencyStyle
	 *            the transparency style
	 */
	@Override
	public void setTransparencyStyle(TransparencyStyle transparencyStyle) {
		this.transparencyStyle = transparencyStyle;
		if (transparencyStyle != null)
			this.transparencyStyle.setLookNFeel(this);
	}

	/**
	 * Returns the padding style of this item
	 * 
	 */
	@Override
	public PaddingStyle getPaddingStyle() {
		return paddingStyle;
	}

	/** Sets the padding style */
	@Override
	public void setPaddingStyle(PaddingStyle paddingStyle) {
		this.paddingStyle = paddingStyle;
		if (paddingStyle != null)
			this.paddingStyle.setLookNFeel(this);
	}
	
	@Override
	public LookNFeel getClone() {
		// A subclass that does not override this is cloned as a plain LnFTextBox; LnFTextCell
		// overrides it and so keeps its type.
		LnFTextBox clone = new LnFTextBox();
		clone.setBackgroundStyle(getBackgroundStyle().getClone());
		// Border and padding clones receive the new owner directly. The other styles are
		// reattached by their setters through setLookNFeel.
		clone.setBorderStyle(getBorderStyle().getClone(clone));
		clone.setDimensionStyle(getDimensionStyle().getClone());
		
		clone.setFontStyle(getFontStyle().getClone());
		clone.setTextStyle(getTextStyle().getClone());
		clone.setPositioningStyle(getPositioningStyle().getClone());
		clone.setTransparencyStyle(getTransparencyStyle().getClone());
		clone.setPaddingStyle(getPaddingStyle().getClone(clone));
		return clone;
	}

	@Override
	public List<CssStyle> getStyles() {
		List<CssStyle> styles = new LinkedList<CssStyle>();
		// Styles that a setter set to null are added as null entries.
		styles.add(dimensionStyle);
		styles.add(positioningStyle);
		styles.add(backgroundStyle);
		styles.add(borderStyle);
		styles.add(textStyle);
		styles.add(fontStyle);
		styles.add(transparencyStyle);
		styles.add(paddingStyle);
		return styles;
	}
}
