/*
 * Converts item groups between the model and JDOM elements in both directions. Writing picks the
 * tag from the runtime type, gives the group a UUID if it has none, and hands each item to
 * IItemTranslator and the style to LookNFeelTranslator. Reading builds the group, attaches its
 * items, registers it by UUID and then loads its style and, for plain item groups, any layout
 * attributes.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.GroupContainer;
import com.synezo.evc.model.actions.ItemContainer;
import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.lookAndFeel.LayoutStyle;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.LinkedList;
import java.util.List;

import org.jdom.Element;

public class ItemGroupTranslator implements IElementTranslator<AbstractItemGroup> {

	protected static ItemGroupTranslator et = null;
	
	public static ItemGroupTranslator getInstance() {

		if (et == null) {
			et = new ItemGroupTranslator();
		}
		return et;
	}

	@Override
	public Element getElementObject(AbstractItemGroup element) throws MalformedSiteXml {
		Element igElement;
		
				
		if (element instanceof GroupContainer) {
			igElement = new Element("group-container");
		}else {
			igElement = new Element("item-group");
		}

		// A group with an empty UUID gets a fresh one on the model object itself, so the written
		// id and the model agree and later saves reuse it.
		if(element.getUuid().equalsIgnoreCase("")) {
			element.setUuid(AbstractItemGroup.getNewUUID());			
		}
		igElement.setAttribute("id", element.getUuid());
		// Group containers never write a tooltip; plain groups write one only when it is non-null
		// and non-empty.
		if(!(element instanceof GroupContainer) && element.getToolTip() != null && !element.getToolTip().equals("")) {
			Element toolTipElement =  new Element("tooltip");
			toolTipElement.setText(element.getToolTip());
			igElement.addContent(toolTipElement);
		}
		
		igElement.addContent(getItemGroupElemChildren(element));

		igElement.addContent(LookNFeelTranslator.getInstance().getElementObject(element.getLookNFeel()));

		return igElement;
	}

	@Override
	public List<AbstractItemGroup> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
		return null;
	}

	public List<Element> getItemGroupElemChildren(AbstractItemGroup currentItemGroup) throws MalformedSiteXml {
		
		List<Element> items = new LinkedList<Element>();
		
		for (IItem currentIItem : currentItemGroup.getIItems()) {
			if(currentIItem != null) {
				items.add(IItemTranslator.getInstance().getElementObject(currentIItem));
			}
		}
		
		return items;
	}

	@Override
	public AbstractItemGroup loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
		AbstractItemGroup ig;
		Element igElement;
		
		// A group container is the element passed in; any other group is read from the item-group
		// child of that element, so parent must be a wrapper such as a rowCell.
		if (parent.getName().equals("group-container")) {
			igElement = parent;
			ig = new GroupContainer((AbstractItemGroup)parentObject);
		}else { 
			igElement = parent.getChild("item-group");
			ig = new ItemGroup((ItemContainer)parentObject);
			String tooltip = igElement.getChildText("tooltip");
			if(tooltip != null) {
				ig.setToolTip(tooltip);
			}
		}		

		List<IItem> l =  IItemTranslator.getInstance().loadObjectList(igElement, project, ig);
		
		for (IItem ii : l) {
				ii.setParentItemGroup(ig);
				ig.addIItem(ii);
		}
		
		String uuid = igElement.getAttributeValue("id");
		// An empty id keeps the UUID the new group already has; the id attribute must be present,
		// since equals is called on its value.
		if(!uuid.equals("")) {
			ig.setUuid(uuid);
		}
		
		TranslatorsUtilities.addElementToCurrentProject(ig.getUuid(), ig);
		
		ig.setLookNFeel(LookNFeelTranslator.getInstance().loadObject(igElement.getChild("style"), project, ig));
		
		if(!parent.getName().equals("group-container") ){
			// Layout attributes are applied after the style is loaded, so they replace whatever
			// layout the style element set; when layout is present, hAlign and vAlign must both be
			// integer strings or parseInt throws NumberFormatException.
			String layoutType = igElement.getAttributeValue("layout");
			if(layoutType != null){
				int halign = Integer.parseInt(igElement.getAttributeValue("hAlign"));
				int valign = Integer.parseInt(igElement.getAttributeValue("vAlign"));
				LayoutStyle lay = ig.getLookNFeel().getLayoutStyle();
				lay.setLayoutType(layoutType);			
				lay.setVAlignment(valign);
				lay.setHAlignment(halign);
			}	
		}

		return ig;
	}

}
