/*
 * Converts a hide/show element event to and from an XML element named after the event type. The
 * element stores the hide flag, the target item's UUID and, optionally, a nested effect. The
 * effect is written and read through the shared EffectsTranslator. Loading resolves the item in
 * the current project and returns null when it cannot be found.
 */
package com.synezo.evc.model.events.translator;

import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.events.HideElementActionEvent;
import com.synezo.evc.model.events.effects.Effect;
import com.synezo.evc.model.events.effects.translators.EffectsTranslator;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class HideElementEventTranslator implements IElementTranslator<HideElementActionEvent>{

	
    /**
     * Shared instance, created lazily by getInstance.
     */
    protected static HideElementEventTranslator et = null;
    
	public static HideElementEventTranslator getInstance(){
		if (et == null){
			et = new HideElementEventTranslator();			
		}
		
		return et;
	}
	
	
    public HideElementEventTranslator(){
    	
    }

	public Element getElementObject(HideElementActionEvent event) throws MalformedSiteXml{
    	// The element name is the string form of the event type.
    	Element eventActionElement = new Element(event.getType().toString());		
		eventActionElement.setAttribute("hide", Boolean.toString(event.isHide()));
		eventActionElement.setAttribute("item", event.getItem().getUuid());
		if (event.getEffect() != null) {
			// setContent replaces all content, which is empty at this point, with the single
			// effect element.
			eventActionElement.setContent(EffectsTranslator.getInstance().getElementObject(event.getEffect()));
		}
		return eventActionElement;
	}
	
	
	/**
	 * The effect is read from an "effect" child before the item is resolved; if the item is
	 * missing, that effect is discarded and null is returned. A missing hide attribute parses as
	 * false.
	 */
	public HideElementActionEvent loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
		String id = parent.getAttributeValue("item");
		String hide = parent.getAttributeValue("hide");
		Effect effect = null;
		if (parent.getChild("effect") != null) {
			effect = EffectsTranslator.getInstance().loadObject(parent.getChild("effect"), project, parentObject);
		}
        AbstractModel aModel = TranslatorsUtilities.getElementFromCurrentProject(id);

        if (aModel != null){
        	// The resolved model is cast to IItem without a check, so the stored UUID has to name
        	// an item.
        	HideElementActionEvent action = new HideElementActionEvent((IItem)aModel, Boolean.parseBoolean(hide));
        	if (effect != null) {
        		action.setEffect(effect);
        	}
        	return action;
        }
        else{
        	return null;
        }
	}

	
	/**
	 * Returns null; lists are not built by this translator.
	 */
	public List<HideElementActionEvent> loadObjectList(Element parent, EVCProjectModel project, Object parentObject){
		return null;
	}

    
}
