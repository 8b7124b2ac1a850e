/*
 * Builds a URL navigation event from a JDOM element. The unescaped "url" string goes directly into
 * the event with no project lookup, and "isPopUp" selects "popUp" or "window" mode. Each pop-up
 * attribute that is present then overrides a setting on the event, with booleans read by
 * Boolean.parseBoolean and sizes and positions by Integer.parseInt. Neither project nor
 * parentObject is read.
 */
package com.synezo.evc.model.oldTranslators.v321.events;

import com.synezo.evc.model.events.URLNavigationEvent;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import org.jdom.Element;

public class URLNavigationLoader {
	
	public static URLNavigationEvent loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml{
		
		String url = XMLUtils.unescapeXml(parent.getAttributeValue("url"));
		
		String popup = parent.getAttributeValue("isPopUp");
		String stringPopup;
		// Only "true", in any case, selects pop-up mode; null or any other text gives "window".
		if(Boolean.parseBoolean(popup)){
			stringPopup = "popUp";
		}
		else{
			stringPopup = "window";
		}
		
		
		
		URLNavigationEvent urlEvent = new URLNavigationEvent(url, stringPopup);
		
		// Navigation window complete information
			
		String centered = parent.getAttributeValue("popUpCentered");
		String resizable = parent.getAttributeValue("popUpResizable");
		String popUpWidth = parent.getAttributeValue("popUpWidth");
		String popUpHeight = parent.getAttributeValue("popUpHeight");
		String popUpLocationLeft = parent.getAttributeValue("popUpLocationLeft");
		String popUpLocationTop = parent.getAttributeValue("popUpLocationTop");
		String showScrollbars = parent.getAttributeValue("popUpScrollbars");
		String showToolbar = parent.getAttributeValue("popUpToolbar");
		String showMenubar = parent.getAttributeValue("popUpMenubar");
		String showLocationBar = parent.getAttributeValue("popUpLocationBar");
		String showStatusBar = parent.getAttributeValue("popUpStatusBar");
		
		
		// A setter is called only for an attribute that exists, so missing attributes keep the
		// event's constructor defaults.
		if(centered != null){
			
			urlEvent.setPopupCentered(Boolean.parseBoolean(centered));
		}
		
		if(resizable != null){
			
			urlEvent.setPopupResizable(Boolean.parseBoolean(resizable));
		}
		
		if(popUpWidth != null){
			
			// A non-integer value such as "80%" makes Integer.parseInt throw
			// NumberFormatException, which escapes this method uncaught instead of as
			// MalformedSiteXml.
			urlEvent.setPopupWidth(Integer.parseInt(popUpWidth));
		}
		
		if(popUpHeight != null){
			urlEvent.setPopupHeight(Integer.parseInt(popUpHeight));
		}
		
		if(popUpLocationLeft != null){
			urlEvent.setPopupLocationLeft(Integer.parseInt(popUpLocationLeft));
		}
		
		if(popUpLocationTop != null){
			urlEvent.setPopupLocationTop(Integer.parseInt(popUpLocationTop));
		}
		
		// Visibility flags are case-insensitive, so "True" shows the scrollbars and any other
		// present value hides them.
		if(showScrollbars != null){
			urlEvent.showScrollbars(Boolean.parseBoolean(showScrollbars));
		}
		
		if(showToolbar != null){
			urlEvent.showToolbar(Boolean.parseBoolean(showToolbar));
		}
		
		if(showMenubar != null){
			urlEvent.showMenubar(Boolean.parseBoolean(showMenubar));
		}
		
		if(showLocationBar != null){
			urlEvent.showLocationBar(Boolean.parseBoolean(showLocationBar));
		}
		
		if(showStatusBar != null){
			urlEvent.showStatusBar(Boolean.parseBoolean(showStatusBar));
		}
		
		
		return urlEvent;
		
	}

}
