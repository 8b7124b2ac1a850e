/*
 * Converts a navigate-to-previous-screen event to and from XML. The event element always holds a
 * "previousScreen" child. When the event's target is "popUp", that child also holds a "popUp"
 * element whose attributes give the popup's size, position and browser-chrome flags. Loading sets
 * the target to "popUp" when that element is present and to "window" otherwise, then copies each
 * attribute back onto the new event.
 */
package com.synezo.evc.model.events.translator;

import com.synezo.evc.model.events.PreviousScreenNavigationEvent;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class PreviousScreenNavigationTranslator implements IElementTranslator<PreviousScreenNavigationEvent>{

	
    /**
     * Shared instance, created lazily by getInstance.
     */
    protected static PreviousScreenNavigationTranslator et = null;
    
	public static PreviousScreenNavigationTranslator getInstance(){
		if (et == null){
			et = new PreviousScreenNavigationTranslator();			
		}
		
		return et;
	}
	
	
    public PreviousScreenNavigationTranslator(){
    	
    }

	public Element getElementObject(PreviousScreenNavigationEvent event) throws MalformedSiteXml{
    	Element eventActionElement = new Element(event.getType().toString());		
		Element screenElement = new Element("previousScreen");
		eventActionElement.addContent(screenElement);
		
        // Only the exact target string "popUp" writes popup settings. Any other target writes an
        // empty previousScreen element, which loads back as "window".
        boolean isPopUp = event.getTarget().equals("popUp");
        if (isPopUp){
			Element popUpElement = new Element("popUp");
			// Sizes and positions are written as decimal integers and flags as "true" or "false",
			// matching the parseInt and parseBoolean calls in loadObject.
			popUpElement.setAttribute("popUpWidth", Integer.toString(event.getPopupWidth()));
			popUpElement.setAttribute("popUpHeight", Integer.toString(event.getPopupHeight()));
			popUpElement.setAttribute("popUpResizable", Boolean.toString(event.isPopupResizable()));
			popUpElement.setAttribute("popUpCentered", Boolean.toString(event.isPopupCentered()));
			popUpElement.setAttribute("popUpLocationLeft", Integer.toString(event.getPopupLocationLeft()));
			popUpElement.setAttribute("popUpLocationTop", Integer.toString(event.getPopupLocationTop()));
			popUpElement.setAttribute("popUpScrollbars", Boolean.toString(event.showScrollbars()));
			popUpElement.setAttribute("popUpToolbar", Boolean.toString(event.showToolbar()));
			popUpElement.setAttribute("popUpMenubar", Boolean.toString(event.showMenubar()));
			popUpElement.setAttribute("popUpLocationBar", Boolean.toString(event.showLocationBar()));
			popUpElement.setAttribute("popUpStatusBar", Boolean.toString(event.showStatusBar()));
			screenElement.addContent(popUpElement);
        }		
        return eventActionElement;
	}
	
	
	/**
	 * The previousScreen child has to exist, because getChild is called on it directly.
	 */
	public PreviousScreenNavigationEvent loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
		String stringPopup;
		Element screenElement = parent.getChild("previousScreen");
		
		Element popupElement = screenElement.getChild("popUp");       	        
        if (popupElement != null)  stringPopup = "popUp";
        else  stringPopup = "window";
					
		PreviousScreenNavigationEvent screenEvent = new PreviousScreenNavigationEvent(stringPopup);
		// Example: a popUp element with popUpWidth="400" and popUpCentered="true" gives a popup
		// event that is 400 wide and centred. A missing boolean attribute reads as false, but a
		// missing integer attribute makes Integer.parseInt throw NumberFormatException.
		if (popupElement != null){
			screenEvent.setPopupCentered(Boolean.parseBoolean(popupElement.getAttributeValue("popUpCentered")));
			screenEvent.setPopupResizable(Boolean.parseBoolean(popupElement.getAttributeValue("popUpResizable")));
			screenEvent.setPopupWidth(Integer.parseInt(popupElement.getAttributeValue("popUpWidth")));
			screenEvent.setPopupHeight(Integer.parseInt(popupElement.getAttributeValue("popUpHeight")));
			screenEvent.setPopupLocationLeft(Integer.parseInt(popupElement.getAttributeValue("popUpLocationLeft")));
			screenEvent.setPopupLocationTop(Integer.parseInt(popupElement.getAttributeValue("popUpLocationTop")));
			screenEvent.showScrollbars(Boolean.parseBoolean(popupElement.getAttributeValue("popUpScrollbars")));
			screenEvent.showToolbar(Boolean.parseBoolean(popupElement.getAttributeValue("popUpToolbar")));
			screenEvent.showMenubar(Boolean.parseBoolean(popupElement.getAttributeValue("popUpMenubar")));
			screenEvent.showLocationBar(Boolean.parseBoolean(popupElement.getAttributeValue("popUpLocationBar")));
			screenEvent.showStatusBar(Boolean.parseBoolean(popupElement.getAttributeValue("popUpStatusBar")));
		}			  		
		return screenEvent;
	}

	
	/**
	 * Returns null; lists are not built by this translator.
	 */
	public List<PreviousScreenNavigationEvent> loadObjectList(Element parent, EVCProjectModel project, Object parentObject){
		return null;
	}

    
}
