/*
 * Style set for a row: background and transparency styles kept here, plus the inherited dimension
 * and positioning styles. The setters bind whatever they store back to this owner. getClone
 * rebuilds a copy from cloned styles, and getStyles lists all four styles.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

public class LnFRow extends LookNFeel {

	///////////////////////
	/// PRIVATE FIELDS  ///
	///////////////////////	
	private BackgroundStyle backgroundStyle = new BackgroundStyle(this);
	/**
	 * This field is protected, unlike the background field, so subclasses can reach the
	 * transparency style directly.
	 */
	protected TransparencyStyle transparencyStyle = new TransparencyStyle(this);

	///////////////////////
	/// OVERRIDEN GETTERS AND SETTERS  ///
	///////////////////////	
	/**
	 * {@inheritDoc LookNFeel#getBackgroundStyle()}
	 */
	public BackgroundStyle getBackgroundStyle() {
		return backgroundStyle;
	}
	/**
	 * {@inheritDoc LookNFeel#setBackgroundStyle(BackgroundStyle)}
	 */
	public void setBackgroundStyle(BackgroundStyle backgroundStyle) {
		this.backgroundStyle = backgroundStyle;
		// A null style is kept as null and is not bound; getStyles then returns a null entry for
		// it.
		if (backgroundStyle != null) {
			this.backgroundStyle.setLookNFeel(this);
		}
	}
	/**
	 * {@inheritDoc LookNFeel#getTransparencyStyle()}
	 */
	public TransparencyStyle getTransparencyStyle() {
		return transparencyStyle;
	}
	/**
	 * {@inheritDoc LookNFeel#setTransparencyStyle(TransparencyStyle)}
	 */
	public void setTransparencyStyle(TransparencyStyle transparencyStyle) {
		this.transparencyStyle = transparencyStyle;
		if (transparencyStyle != null) {
			this.transparencyStyle.setLookNFeel(this);
		}
	}
	@Override
	public LookNFeel getClone() {
		// Each style is cloned without an owner argument, so it is the setter call that binds it
		// to the clone.
		LnFRow clone = new LnFRow();

		clone.setBackgroundStyle(this.getBackgroundStyle().getClone());
		clone.setDimensionStyle(this.getDimensionStyle().getClone());
		clone.setPositioningStyle(this.getPositioningStyle().getClone());
		clone.setTransparencyStyle(this.getTransparencyStyle().getClone());

		return clone;
	}

	@Override
	public List<CssStyle> getStyles() {
		List<CssStyle> styles = new LinkedList<CssStyle>();
		styles.add(dimensionStyle);
		styles.add(positioningStyle);
		styles.add(backgroundStyle);
		styles.add(transparencyStyle);
		return styles;
	}
}
