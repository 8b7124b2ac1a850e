/*
 * Builds an item that places a named custom component. The customComponent attribute is resolved
 * on the project, the item is registered under its id, and its look and feel comes from the style
 * child. Its size is set to the minimum size the component's item group uses. The component must
 * already be in the project, because its item group is read for that size.
 */
package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.customComponents.CustomComponent;
import com.synezo.evc.model.customComponents.CustomComponentItem;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import org.jdom.Element;

public class CustomComponentItemLoader {

	public static CustomComponentItem loadObject(Element parent,
			EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
		CustomComponentItem customComponentItem = new CustomComponentItem(
				(AbstractItemGroup)parentObject);
		customComponentItem.setUuid(parent.getAttributeValue("id"));
		String nameCustomComponent = XMLUtils.unescapeXml(parent
				.getAttributeValue("customComponent"));
		EVCProjectModel current = project;
		CustomComponent cc = current.getCustomComponent(nameCustomComponent);
		customComponentItem.setCustomComponent(cc);
		TranslatorsUtilities.addElementToCurrentProject(parent.getAttributeValue("id"),
				customComponentItem);
		customComponentItem.setLookNFeel(LookNFeelLoader.loadObject(parent
				.getChild("style"), project, customComponentItem));
		customComponentItem.setSize(cc.getItemGroup().getMinimumUsedSize());
		return customComponentItem;
	}

}
