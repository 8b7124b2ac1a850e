package com.synezo.evc.model.businessObjects.style;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;

/**
 * Base style: id defaults to the full class name, name to the simple name, and isInput to false.
 */
public abstract class Style extends AbstractModel implements ILnFComponent{
	
	/**
	 * Static, so subclasses hide it; calling it on Style itself always returns null.
	 */
	public static Style getStyle () {
		return null;
	}
	public static void setStyle (Style style) {
		
	}
	
	@Override
	public String getId() {
		return getClass().getName();
	}
	/**
	 * Getter.
	 * @return boolean that represents if the style is or not an input style.
	 */
	public boolean isInput() {
		return false;
	}
	@Override
	public String getName(){
		return getClass().getSimpleName();
	}
}
