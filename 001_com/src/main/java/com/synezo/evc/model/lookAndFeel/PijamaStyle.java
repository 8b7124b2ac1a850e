/*
 * Pairs two background styles, one for odd and one for even entries, and forwards work to them:
 * setLookNFeel passes the LookNFeel to both, and copying, cloning, equality and common values are
 * handled per child. The style exposes no property names of its own, so copyStyleValues copies
 * both children whole, whatever list it is given.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.ArrayList;
import java.util.List;

public class PijamaStyle extends CssStyle {

	private BackgroundStyle oddStyle = new BackgroundStyle();
	private EvenBackgroundStyle evenStyle = new EvenBackgroundStyle();

	public static final String P_PIJAMA_STYLE = "_pijama_style_property";

	public PijamaStyle() {
		// These defaults stay in place for any child that getCommonStyleValues does not replace.
		this.oddStyle.setBackgroundColor(new EVCColor(255, 255, 255));
		this.evenStyle.setBackgroundColor(new EVCColor(240, 240, 240));
	}

	public PijamaStyle(LookNFeel lookNFeel) {
		this();
		setLookNFeel(lookNFeel);
	}

	public BackgroundStyle getOddStyle() {
		return oddStyle;
	}

	public void setOddStyle(BackgroundStyle oddStyle) {
		this.oddStyle = oddStyle;
	}

	/**
	 * Only this setter passes the LookNFeel on; styles set later through setOddStyle or
	 * setEvenStyle keep whatever LookNFeel they already had, and the null checks cover children
	 * that were set to null.
	 */
	public void setLookNFeel(LookNFeel lookNFeel) {
		super.setLookNFeel(lookNFeel);
		if (this.oddStyle != null) {
			this.oddStyle.setLookNFeel(lookNFeel);
		}
		if (this.evenStyle != null) {
			this.evenStyle.setLookNFeel(lookNFeel);
		}
	}

	public EvenBackgroundStyle getEvenStyle() {
		return evenStyle;
	}

	public void setEvenStyle(EvenBackgroundStyle evenStyle) {
		this.evenStyle = evenStyle;
	}

	@Override
	public List<String> getStyleProperties() {
		List<String> properties = new ArrayList<>();

		// Always empty, so callers cannot select single properties of this style.
		return properties;
	}

	@Override
	public void copyStyleValues(CssStyle source, List<String> propertiesToCopy) {
		assert (source instanceof PijamaStyle);

		PijamaStyle copyValuesFrom = (PijamaStyle) source;

		this.oddStyle.copyStyleValues(copyValuesFrom.getOddStyle());
		this.evenStyle.copyStyleValues(copyValuesFrom.getEvenStyle());
	}

	@Override
	public boolean equals(CssStyle source) {

		assert (source instanceof PijamaStyle);

		PijamaStyle style = (PijamaStyle) source;

		if (style.getOddStyle().equals(getOddStyle()) && style.getEvenStyle().equals(getEvenStyle())) {
			return true;
		}

		return false;
	}

	@Override
	public Class getClazz() {
		return PijamaStyle.class;
	}

	@Override
	public PijamaStyle getClone() {
		// Created without a LookNFeel, so the clone itself has none unless one is set afterwards.
		PijamaStyle clone = new PijamaStyle();
		clone.copyStyleValues(this);
		
		return clone;
	}

	@Override
	public CssStyle getCommonStyleValues(CssStyle toCompare) {

		PijamaStyle style = (PijamaStyle) toCompare;
		PijamaStyle common = new PijamaStyle();
		
		if (this.getOddStyle().equals(style.getOddStyle())) {
			// A matching child is cloned rather than shared, so later edits to the common style do
			// not change this one.
			common.setOddStyle(oddStyle.getClone());
		}
		
		if (this.getEvenStyle().equals(style.getEvenStyle())) {
			common.setEvenStyle(evenStyle.getClone());
		}
		
		return common;
	}

	@Override
	public String getFireProperty() {
		return P_PIJAMA_STYLE;
	}

	@Override
	public CssStyleType getCssStyleType() {
		return CssStyleType.PIJAMA;
	}

}
