/*
 * Builds a screen navigation event from a JDOM element. It first resolves the target screen by its
 * unescaped "screen" attribute, then picks "popUp" or "window" mode from "isPopUp", and finally
 * copies each optional pop-up window attribute that is present onto the event. Boolean attributes
 * go through Boolean.parseBoolean and sizes and positions through Integer.parseInt. The project
 * serves only for the screen lookup, and parentObject is not read.
 */
package com.synezo.evc.model.oldTranslators.v321.events;

import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.events.ScreenNavigationEvent;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import org.jdom.Element;

public class ScreenNavigationLoader {
	
	public static ScreenNavigationEvent loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml{
	    
		String screenName = XMLUtils.unescapeXml(parent.getAttributeValue("screen"));
		
		String popup = parent.getAttributeValue("isPopUp");
		String stringPopup;
		// Boolean.parseBoolean is true only for "true" in any case, so a missing "isPopUp" (null)
		// or a value such as "yes" or "1" gives "window" mode.
		if(Boolean.parseBoolean(popup)){
			stringPopup = "popUp";
		}
		else{
			stringPopup = "window";
		}
		
		// The Screen object, not its name, is handed to the event, so the lookup must happen
		// before construction.
		Screen screen = project.getScreen(screenName);
		ScreenNavigationEvent screenEvent = new ScreenNavigationEvent(screen, stringPopup);
		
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
		
		// Each setter runs only when its attribute exists, so an absent attribute leaves whatever
		// value the event constructor gave it.
		if(centered != null){
			screenEvent.setPopupCentered(Boolean.parseBoolean(centered));
		}
		
		if(resizable != null){
			screenEvent.setPopupResizable(Boolean.parseBoolean(resizable));
		}
		

		
		if(popUpWidth != null){
			
			// Integer.parseInt throws NumberFormatException for values such as "300px" or an empty
			// string; nothing here catches it, so it leaves loadObject unchecked rather than as
			// MalformedSiteXml.
			screenEvent.setPopupWidth(Integer.parseInt(popUpWidth));
		}
		
		if(popUpHeight != null){
			screenEvent.setPopupHeight(Integer.parseInt(popUpHeight));
		}
		
		if(popUpLocationLeft != null){
			screenEvent.setPopupLocationLeft(Integer.parseInt(popUpLocationLeft));
		}
		
		if(popUpLocationTop != null){
			screenEvent.setPopupLocationTop(Integer.parseInt(popUpLocationTop));
		}
		
		// The show flags follow the same rule as the other booleans: "FALSE" gives false, and an
		// absent attribute calls no setter at all.
		if(showScrollbars != null){
			screenEvent.showScrollbars(Boolean.parseBoolean(showScrollbars));
		}
		
		if(showToolbar != null){
			screenEvent.showToolbar(Boolean.parseBoolean(showToolbar));
		}
		
		if(showMenubar != null){
			screenEvent.showMenubar(Boolean.parseBoolean(showMenubar));
		}
		
		if(showLocationBar != null){
			screenEvent.showLocationBar(Boolean.parseBoolean(showLocationBar));
		}
		
		if(showStatusBar != null){
			screenEvent.showStatusBar(Boolean.parseBoolean(showStatusBar));
		}
		
		
		return screenEvent;
		
	}

}
