/*
 * Base for items drawn as widgets, whose size is computed on each call from the width and height
 * in their look-and-feel CSS rather than stored.
 */
package com.synezo.evc.model.items.abstracts;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.util.BrowserUtils;

public abstract class AbstractWidgetItem extends AbstractItem {

	public AbstractWidgetItem(AbstractItemGroup parent) {
		super(parent);

	}

	public AbstractWidgetItem(AbstractItemGroup parent, String uuid) {
		super(parent, uuid);

	}

	public EVCDimension getWidgetSize() {
		return new EVCDimension(BrowserUtils.getCssStyleWidth(getLookNFeel()),
				BrowserUtils.getCssStyleHeight(getLookNFeel()));
	}
}
