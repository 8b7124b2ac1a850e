/*
 * Turns a delay action into an element named after its action type with a delay attribute, and
 * rebuilds the action from that attribute.
 */
package com.synezo.evc.model.events.translator;

import com.synezo.evc.model.events.DelayActionEvent;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class DelayEventTranslator implements IElementTranslator<DelayActionEvent> {
	// Singleton DelayEventTranslator
	protected static DelayEventTranslator et = null;
	
	public static DelayEventTranslator getInstance() {
		if (et==null) {
			et = new DelayEventTranslator();
		}
		return et;
	}
	
	/*
	 * Translates DelayEvent in a Element:
	 * 
	 */
	public Element getElementObject( DelayActionEvent event)throws MalformedSiteXml {

		// The element name is the action type's text, which EventActionTranslator.loadObject must
		// map back to DELAY_TIME when reading.
		Element eventActionElement = new Element(event.getType().toString());

		eventActionElement.setAttribute("delay", String.valueOf(event.getDelay()));
		
		return eventActionElement;
	}
	
	/*
	 * Translate a DelayEvent Element to DelayEvent
	 * 
	 */	
	public DelayActionEvent loadObject( Element parent,EVCProjectModel project,Object parentObject )throws MalformedSiteXml {

		String delay = parent.getAttributeValue("delay");

		// The attribute is parsed as a decimal long: a delay of 500 is written as delay="500" and
		// read back as 500L. A missing or non-numeric attribute makes parseLong throw
		// NumberFormatException.
		return new DelayActionEvent(Long.parseLong(delay));
	}
	
	public  List<DelayActionEvent>loadObjectList( Element parent,EVCProjectModel project,Object parentObject )throws MalformedSiteXml {		
		// Always null; this translator does not build lists of delays.
		return null;
		
	}
	
}
