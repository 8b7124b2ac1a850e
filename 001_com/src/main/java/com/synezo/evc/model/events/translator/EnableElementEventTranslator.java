/*
 * Writes an enable/disable action as an element named after its action type, with the enable flag
 * and the target item's uuid as attributes. It rebuilds the action by looking that uuid up in the
 * current project through TranslatorsUtilities.
 */
package com.synezo.evc.model.events.translator;

import com.synezo.evc.model.events.EnableElementActionEvent;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class EnableElementEventTranslator implements IElementTranslator<EnableElementActionEvent> {
	// Singleton EnableElementEventTranslator
	protected static EnableElementEventTranslator et = null;
	
	public static EnableElementEventTranslator getInstance() {
		if (et==null) {
			et = new EnableElementEventTranslator();
		}
		return et;
	}
	/*
	 * Translates EnableElementEvent in a Element
	 * 
	 */
	public Element getElementObject( EnableElementActionEvent event) throws MalformedSiteXml {
		Element eventActionElement = new Element(event.getType().toString());
		eventActionElement.setAttribute("enable", Boolean.toString(event.isEnable()));
		// The target is stored only by uuid, so it must exist in the project when the file is read
		// back, and getItem() must not be null here.
		eventActionElement.setAttribute("item",event.getItem().getUuid());
		
		return eventActionElement;
	}
	
	/*
	 * Translate a EnableElementEvent Element to EnableElementActionEvent
	 * 
	 */	
	public EnableElementActionEvent loadObject( Element parent,EVCProjectModel project,Object parentObject )throws MalformedSiteXml {
		String id = parent.getAttributeValue("item");
		// Boolean.parseBoolean gives true only for "true" in any letter case; a missing attribute
		// or any other text reads as false.
		String enable = parent.getAttributeValue("enable");
		
		AbstractModel aModel = TranslatorsUtilities.getElementFromCurrentProject(id);
		// If the uuid matches no element, null is returned and EventCaseBlockTranslator skips the
		// action. A match that is not a GraphicalLook fails the cast with ClassCastException.
		if (aModel != null)
			return new EnableElementActionEvent((GraphicalLook) aModel, Boolean.parseBoolean(enable));
		else
			return null;
		
	}
	/**
	 * Always null; only single actions are loaded.
	 */
	public  List<EnableElementActionEvent>loadObjectList( Element parent,EVCProjectModel project,Object parentObject ){
		return null;
	}
	
}
