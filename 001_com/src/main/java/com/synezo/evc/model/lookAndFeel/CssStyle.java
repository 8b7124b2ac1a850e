/*
 * Base type for the style parts attached to a LookNFeel. Subclasses supply property names,
 * selective copying, cloning, equality and the common-value merge. The one-argument
 * copyStyleValues copies everything by passing the subclass's own getStyleProperties. The owner
 * link is optional, and change events are forwarded only while it is set.
 */
package com.synezo.evc.model.lookAndFeel;

import com.synezo.evc.model.files.EVCFileHandler;

import java.util.LinkedList;
import java.util.List;

public abstract class CssStyle {

	private LookNFeel lookNFeel;
	
	public void copyStyleValues(CssStyle source) {
		copyStyleValues(source, getStyleProperties());
	}

	public abstract void copyStyleValues(CssStyle source,
			List<String> propertiesToCopy);

	public abstract List<String> getStyleProperties();

	public abstract CssStyle getClone();

	public abstract String getFireProperty();

	public abstract boolean equals(CssStyle source);

	public boolean hasResources() {
		return false;
	}

	public List<EVCFileHandler> getResources() {
		return new LinkedList<EVCFileHandler>();
	}

	public LookNFeel getLookNFeel() {
		return lookNFeel;
	}

	public void setLookNFeel(LookNFeel lookNFeel) {
		this.lookNFeel = lookNFeel;
	}

	/**
	 * Does nothing when no LookNFeel is attached, so a style that is not attached changes
	 * silently.
	 */
	protected void firePropertyLookNFeel(String propertyName, Object oldValue,
			Object newValue) {
		if (lookNFeel != null) {
			lookNFeel.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public abstract CssStyle getCommonStyleValues(CssStyle cssStyle);
	
	public abstract Class getClazz();
	
	public enum CssStyleType{POSITION, DIMENSION, BACKGROUND, BORDER, TRANSPARENCY, TEXT, FONT, PIJAMA, TABLE, LAYOUT, PADDING}

	public abstract CssStyleType getCssStyleType();
	
}
