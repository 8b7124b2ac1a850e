/*
 * Converts screen navigation events to and from JDOM elements. getElementObject writes a screen
 * child holding the screen's user id, and for pop-up targets nests a popUp child carrying the
 * window's size, position and toolbar flags. loadObject reads that same layout back, looks the
 * screen up in the project by the stored text, and rebuilds the event. The two methods must agree
 * on element and attribute names, so a change to one needs the same change in the other.
 */
package com.synezo.evc.model.events.translator;

import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.events.ScreenNavigationEvent;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

/**
 * Translates an {@code ScreenNavigationEvent} to an {@code org.jdom.Element}. An object of this class is capable of
 * creating {@code Element} objects from {@code ScreenNavigationEvent} objects.
 * 
 */
public class ScreenNavigationTranslator implements IElementTranslator<ScreenNavigationEvent>
{

    /**
     * Cached instance returned by getInstance; it stays null until the first call.
     */
    protected static ScreenNavigationTranslator et = null;

    /**
     * Constructor.
     */
    public ScreenNavigationTranslator()
    {
    }

    /**
     * Returns a {@code ScreenNavigationTranslator} object that can be used to create {@code Element} objects from
     * {@code ScreenNavigationEvent} objects.
     * 
     * @return a {@code ScreenNavigationTranslator} object
     */
    public static ScreenNavigationTranslator getInstance()
    {
        // Lazy creation: the first call builds the translator and every later call returns that
        // same object.
        if (et == null)
        {
            et = new ScreenNavigationTranslator();
        }
        return et;
    }

    /**
     * Translates a {@code ScreenNavigationEvent} to an {@code org.jdom.Element}.
     * 
     * @return The {@code Element} representing the {@code ScreenNavigationEvent}
     * @throws MalformedSiteXml
     */
    @Override
    public Element getElementObject(ScreenNavigationEvent event) throws MalformedSiteXml
    {
        Element screenElement;
        // The root element's name is the string form of the event type; loadObject receives this
        // element as parent and never checks its name.
        Element eventActionElement = new Element(event.getType().toString());
        
        Screen screen = event.getScreen();
        
        screenElement = new Element("screen"); //$NON-NLS-1$
        // The screen is stored by its user id, which loadObject later passes to project.getScreen
        // to find the screen again.
        screenElement.setText(screen.getUserId());
        eventActionElement.addContent(screenElement);

        // Only a target exactly equal to "popUp" writes pop-up data; any other target writes none,
        // and loadObject reads a missing popUp child as "window", so other target values come back
        // as "window".
        boolean isPopUp = event.getTarget().equals("popUp");
        if (isPopUp)
        {
            Element popUpElement = new Element("popUp");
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
            // The popUp element goes inside the screen element rather than beside it, because
            // loadObject looks for it under screen.
            screenElement.addContent(popUpElement);
        }
        
        return eventActionElement;
    }

    @Override
    public ScreenNavigationEvent loadObject(Element parent, EVCProjectModel project, Object parentObject)
            throws MalformedSiteXml
    {
        // Expects a screen child under parent; without one, the getText call on the next line
        // fails.
        Element screenElement = parent.getChild("screen");
        String screenName = screenElement.getText();
        
        // Whether a popUp child exists decides the target: present gives "popUp", absent gives
        // "window".
        Element popupElement = screenElement.getChild("popUp");
        String stringPopup;
        if (popupElement != null)
        {
            stringPopup = "popUp";
        } else
        {
            stringPopup = "window";
        }
        
        // The screen text written by getElementObject is resolved back to a Screen through the
        // project model.
        Screen screen = project.getScreen(screenName);
        ScreenNavigationEvent screenEvent = new ScreenNavigationEvent(screen, stringPopup);

        // Pop-up settings are read only when the popUp child exists, matching the writer, which
        // emits them only for pop-up targets.
        if (popupElement != null) //resto de datos si es pop up
        {
            // Boolean.parseBoolean yields true only for "true" in any letter case; a missing or
            // other value gives false, so absent flags load as false.
            screenEvent.setPopupCentered(Boolean.parseBoolean(popupElement
                    .getAttributeValue("popUpCentered")));
            screenEvent.setPopupResizable(Boolean.parseBoolean(popupElement
                    .getAttributeValue("popUpResizable")));
            // Integer.parseInt throws NumberFormatException on a missing or non-numeric value, so
            // the four numeric attributes must all be present; for example popUpWidth="640" sets a
            // width of 640.
            screenEvent.setPopupWidth(Integer.parseInt(popupElement
                    .getAttributeValue("popUpWidth")));
            screenEvent.setPopupHeight(Integer.parseInt(popupElement
                    .getAttributeValue("popUpHeight")));
            screenEvent.setPopupLocationLeft(Integer.parseInt(popupElement
                    .getAttributeValue("popUpLocationLeft")));
            screenEvent.setPopupLocationTop(Integer.parseInt(popupElement
                    .getAttributeValue("popUpLocationTop")));

            screenEvent.showScrollbars(Boolean.parseBoolean(popupElement
                    .getAttributeValue("popUpScrollbars")));
            screenEvent.showToolbar(Boolean.parseBoolean(popupElement
                    .getAttributeValue("popUpToolbar")));
            screenEvent.showMenubar(Boolean.parseBoolean(popupElement
                    .getAttributeValue("popUpMenubar")));
            screenEvent.showLocationBar(Boolean.parseBoolean(popupElement
                    .getAttributeValue("popUpLocationBar")));
            screenEvent.showStatusBar(Boolean.parseBoolean(popupElement
                    .getAttributeValue("popUpStatusBar")));
        }
        return screenEvent;
    }

    @Override
    public List<ScreenNavigationEvent> loadObjectList(Element parent, EVCProjectModel project, Object parentObject)
    {
        return null;
    }
}
