/*
 * Writes a block condition as an eventCondition element that wraps the expression built by
 * ExpressionTranslator, and passes loading straight back to that same translator.
 */
package com.synezo.evc.model.events.translator;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class ConditionsTranslator implements IElementTranslator<AbstractExpressionItem> {
	
	// Singleton ConditionsTranslator
	protected static ConditionsTranslator et = null;
	
	/**
	 * Returns one shared instance, created on the first call and reused afterwards.
	 */
	public static ConditionsTranslator getInstance() {
		if (et==null) {
			et = new ConditionsTranslator();
		}
		return et;
	}
	
	/*
	 * Translates EventCondition in a Element
	 * 
	 */
	public Element getElementObject( AbstractExpressionItem condition)throws MalformedSiteXml   {
		Element eventConditionElement = new Element("eventCondition");

		// This test holds for any non-null argument, so the exception branch runs only for a null
		// condition, with the message "null is not representable".
		if (condition instanceof AbstractExpressionItem) {
			
			Element automaticCondition = ExpressionTranslator.getInstance().getElementObject( condition);
			eventConditionElement.addContent(automaticCondition);
			
		} else {
			throw new MalformedSiteXml( condition + " is not representable");
		}
		return eventConditionElement;
	}
	
	public  AbstractExpressionItem loadObject( Element parent,EVCProjectModel project,Object parentObject )throws MalformedSiteXml {
		// parentObject is not forwarded; the expression loader receives null in its place.
		return ExpressionTranslator.getInstance().loadObject( parent, project,null );
	}
	public  List<AbstractExpressionItem>loadObjectList( Element parent,EVCProjectModel project,Object parentObject ){
		// Always null, so callers must load conditions one at a time through loadObject.
		return null;
	}
}
