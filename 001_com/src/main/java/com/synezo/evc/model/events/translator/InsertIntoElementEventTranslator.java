/*
 * Converts an insert-into-element event to and from an XML element named after the event type. The
 * element holds the UUIDs of the item and of the target container. Loading resolves both UUIDs in
 * the current project and builds the event only when both are found; otherwise it returns null.
 */
package com.synezo.evc.model.events.translator;

import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.actions.interfaces.IItemContainer;
import com.synezo.evc.model.events.InsertIntoElementActionEvent;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class InsertIntoElementEventTranslator implements IElementTranslator<InsertIntoElementActionEvent>{

	
    /**
     * Shared instance, created lazily by getInstance.
     */
    protected static InsertIntoElementEventTranslator et = null;
    
	public static InsertIntoElementEventTranslator getInstance(){
		if (et == null){
			et = new InsertIntoElementEventTranslator();			
		}
		
		return et;
	}
	
	
    public InsertIntoElementEventTranslator(){
    	
    }

	public Element getElementObject(InsertIntoElementActionEvent event) throws MalformedSiteXml{
    	Element eventActionElement = new Element(event.getType().toString());		
		eventActionElement.setAttribute("item", event.getItem().getUuid());
		// The container is cast to AbstractModel to read its UUID, so any container written here
		// has to be a model element.
		eventActionElement.setAttribute("target", ((AbstractModel)event.getTargetContainer()).getUuid());
		return eventActionElement;
	}
	
	
	public InsertIntoElementActionEvent loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
		String sourceId = parent.getAttributeValue("item");
		String containerId = parent.getAttributeValue("target");
		// Both lookups run even when the first one fails. The results are cast to IItem and
		// IItemContainer below without a check, so the UUIDs have to name models of those kinds.
		AbstractModel source = TranslatorsUtilities.getElementFromCurrentProject(sourceId);
		AbstractModel container = TranslatorsUtilities.getElementFromCurrentProject(containerId);

        if (source != null && container != null){
        	return new InsertIntoElementActionEvent((IItem)source, (IItemContainer)container);
        }
        else{
        	return null;
        }
	}

	
	/**
	 * Returns null; lists are not built by this translator.
	 */
	public List<InsertIntoElementActionEvent> loadObjectList(Element parent, EVCProjectModel project, Object parentObject){
		return null;
	}

    
}
