/*
 * Converts an exec event action to and from a JDOM element. The action's one expression is handed
 * to the shared ExpressionTranslator, which passes it on to the function or value translator.
 */
package com.synezo.evc.model.events.translator;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.events.EventAction;
import com.synezo.evc.model.events.ExecEvent;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class ExecEventTranslator implements
		IElementTranslator<EventAction> {

	protected static ExecEventTranslator et = null;
	
	/**
	 * Builds the shared instance on the first call and returns that same instance on every later
	 * call.
	 */
	public static ExecEventTranslator getInstance(){
		if(et==null)
			et=new ExecEventTranslator();
		return et;
	}
	
	@SuppressWarnings("unchecked")
	public Element getElementObject(EventAction event) throws MalformedSiteXml {
		org.jdom.Element eventActionElement = new org.jdom.Element(event.getType().toString());
		
		// The action must be an ExecEvent or this cast throws ClassCastException; its expression
		// becomes the element's only child.
		org.jdom.Element value = ExpressionTranslator.getInstance().getElementObject(((ExecEvent)event).getValue());
		eventActionElement.addContent(value);
		
		return eventActionElement;
	}

	public EventAction loadObject(Element parent, EVCProjectModel project,
			Object parentObject) throws MalformedSiteXml {
		// Reads the first Function child of this element, or else its first Value child. The null
		// parent leaves the root expression without a parent function, and with neither child the
		// event is built with a null value.
		AbstractExpressionItem value = ExpressionTranslator.getInstance().loadObject(parent, project, null);
		ExecEvent action = new ExecEvent(value);
		return action;
	}
	
	public List<EventAction> loadObjectList(Element parent, EVCProjectModel project,
			Object parentObject) {
		return null;
	}

}
