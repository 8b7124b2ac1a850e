/*
 * Saves a placed custom component as a component element holding its id, the user id of the
 * component it shows and its look-and-feel, and rebuilds the item from that element. Loading finds
 * the component through the project by user id, registers the new item under its id, loads its
 * style, then takes its size from the component's item group.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.customComponents.CustomComponent;
import com.synezo.evc.model.customComponents.CustomComponentItem;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class CustomComponentItemTranslator implements IElementTranslator<CustomComponentItem> {

	protected static CustomComponentItemTranslator et = null;

	public static CustomComponentItemTranslator getInstance() {
		if (et == null) {
			et = new CustomComponentItemTranslator();
		}

		return et;
	}
	@Override
	public Element getElementObject(CustomComponentItem element) throws MalformedSiteXml {
		Element componentElem = new Element("component");
		componentElem.setAttribute("id", element.getUuid());

		// The component is named by its user id, not its uuid, because loadObject looks it up with
		// project.getCustomComponent.
		Element ccName = new Element("customComponent");
		ccName.setText(element.getCustomComponent().getUserId());
		componentElem.addContent(ccName);

		componentElem.addContent(LookNFeelTranslator.getInstance().getElementObject(element.getLookNFeel()));

		return componentElem;
	}

	@Override
	public CustomComponentItem loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
		// parentObject must be the AbstractItemGroup that holds this item.
		CustomComponentItem bc = new CustomComponentItem((AbstractItemGroup) parentObject);
		bc.setUuid(parent.getAttributeValue("id"));

		String nameCustomComponent = parent.getChildText("customComponent");
		// The loader loads a master before the masters that hold it, so the project already holds
		// the component with this user id.
		CustomComponent cc = project.getCustomComponent(nameCustomComponent);
		bc.setCustomComponent(cc);

		// The item is registered under its id before its style is loaded, and it is passed to
		// LookNFeelTranslator as the style's parent.
		TranslatorsUtilities.addElementToCurrentProject(parent.getAttributeValue("id"), bc);

		LookNFeelTranslator lookNFeelTranslator = LookNFeelTranslator.getInstance();
		bc.setLookNFeel(lookNFeelTranslator.loadObject(parent.getChild("style"), project, bc));

		// If no component has the stored user id, cc is null and this call throws.
		bc.setSize(cc.getItemGroup().getMinimumUsedSize());

		return bc;
	}


	@Override
	public List<CustomComponentItem> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
		return null;
	}

}
