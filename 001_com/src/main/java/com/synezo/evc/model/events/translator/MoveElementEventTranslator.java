/*
 * Converts a move-element event to and from XML. The element always stores the item UUID, the move
 * type name and a constraint flag. TO moves also get an absolute flag. TO and BY_OFFSET moves get
 * a nested positioning style, written and read through CssStyleTranslator. Loading resolves the
 * item in the current project and returns null if it is absent. Otherwise it picks the event
 * constructor by whether an absolute flag was read.
 */
package com.synezo.evc.model.events.translator;

import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.events.MoveElementActionEvent;
import com.synezo.evc.model.events.MoveType;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.lookAndFeel.PositioningStyle;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.CssStyleTranslator;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class MoveElementEventTranslator implements IElementTranslator<MoveElementActionEvent>{

	
    /**
     * Shared instance, created lazily by getInstance.
     */
    protected static MoveElementEventTranslator et = null;
    
	public static MoveElementEventTranslator getInstance(){
		if (et == null){
			et = new MoveElementEventTranslator();			
		}
		
		return et;
	}
	
	
    public MoveElementEventTranslator(){
    	
    }

	public Element getElementObject(MoveElementActionEvent event) throws MalformedSiteXml{
    	Element eventActionElement = new Element(event.getType().toString());		
		eventActionElement.setAttribute("item", event.getItem().getUuid());
		eventActionElement.setAttribute("type", event.getMoveType().getName());
		eventActionElement.setAttribute("constraint", Boolean.toString(event.getIsConstraint()));
		// The absolute flag applies only to TO moves; if it is absent on load, the constructor
		// without it is used.
		if (event.getMoveType().equals(MoveType.TO)){
			eventActionElement.setAttribute("absolute", Boolean.toString(event.getIsAbsolute()));
		}
		if (event.getMoveType().equals(MoveType.TO) || event.getMoveType().equals(MoveType.BY_OFFSET)) {
			eventActionElement.addContent(CssStyleTranslator.getInstance().getElementObject(event.getPosition()));
		}
		return eventActionElement;
	}
	
	
	public MoveElementActionEvent loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
		String id = parent.getAttributeValue("item");
		String type = parent.getAttributeValue("type");
		String constraint = parent.getAttributeValue("constraint");
		String absPosition = parent.getAttributeValue("absolute");
		PositioningStyle position = null;
		// Each child is offered to CssStyleTranslator, and the first one it turns into a style is
		// taken as the position, cast to PositioningStyle. With no such child, as for moves other
		// than TO and BY_OFFSET, the position stays null.
		for (Element cssElement : (List<Element>) parent.getChildren()){		
			CssStyle currentStyle = CssStyleTranslator.getInstance().loadObject(cssElement, project, null);
			if (currentStyle != null) {
				position = (PositioningStyle) currentStyle;
				break;
			}
		}
        AbstractModel aModel = TranslatorsUtilities.getElementFromCurrentProject(id);

        if (aModel != null){
        	// Example: a type naming TO with absolute="true" uses the five-argument constructor
        	// with absolute true. A TO element without an absolute attribute, or any other type,
        	// uses the four-argument constructor. A missing constraint attribute reads as false.
        	if (MoveType.getMoveType(type).equals(MoveType.TO) && absPosition != null) {
        		return new MoveElementActionEvent((IItem)aModel, MoveType.getMoveType(type), position, Boolean.parseBoolean(absPosition), Boolean.parseBoolean(constraint));
        	}
        	else {
        		return new MoveElementActionEvent((IItem)aModel, MoveType.getMoveType(type), position, Boolean.parseBoolean(constraint));
        	}
        }
        else{
        	return null;
        }
	}

	
	/**
	 * Returns null; lists are not built by this translator.
	 */
	public List<MoveElementActionEvent> loadObjectList(Element parent, EVCProjectModel project, Object parentObject){
		return null;
	}

    
}
