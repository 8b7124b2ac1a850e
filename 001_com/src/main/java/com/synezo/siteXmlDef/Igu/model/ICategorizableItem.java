/*
 * Contract for items that can be given a LegendItem and return it.
 */
package com.synezo.siteXmlDef.Igu.model;

import com.synezo.evc.model.legend.LegendItem;

public interface ICategorizableItem {
	public void setLegendItem(LegendItem item);
	
	public LegendItem getLegendItem();
}
