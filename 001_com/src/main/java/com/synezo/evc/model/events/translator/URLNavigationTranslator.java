/*
 * Converts URL navigation events to and from JDOM elements. getElementObject stores the URL as the
 * text of a url child and, for pop-up targets, nests a popUp child holding size, position and
 * window-chrome flags. loadObject reads the url text and optional popUp child back into a new
 * event. Both methods rely on the same element and attribute names, so they must be changed
 * together.
 */
package com.synezo.evc.model.events.translator;

import com.synezo.evc.model.events.URLNavigationEvent;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import java.util.List;

import org.jdom.Element;

/**
 * Translates an {@code URLNavigationEvent} to an {@code org.jdom.Element}. An object of this class is capable of
 * creating {@code Element} objects from {@code URLNavigationEvent} objects.
 * 
 */
public class URLNavigationTranslator implements IElementTranslator<URLNavigationEvent>
{

    /**
     * Shared cached instance that getInstance hands out; it starts as null.
     */
    protected static URLNavigationTranslator et = null;

    /**
     * Constructor.
     */
    public URLNavigationTranslator()
    {

    }

    /**
     * Returns a {@code URLNavigationTranslator} object that can be used to create {@code Element} objects from
     * {@code URLNavigationEvent} objects.
     * 
     * @return a {@code URLNavigationTranslator} object
     */
    public static URLNavigationTranslator getInstance()
    {
        // Creates the translator on the first call only; every later call returns the cached
        // object.
        if (et == null)
        {
            et = new URLNavigationTranslator();
        }
        return et;
    }

    /**
     * Translates an {@code URLNavigationEvent} to an {@code org.jdom.Element}.
     * 
     * @return The {@code Element} representing the {@code URLNavigationEvent}
     * @throws MalformedSiteXml
     */
    @Override
    public Element getElementObject(URLNavigationEvent event) throws MalformedSiteXml
    {
        Element urlElement;
        // The event type's string form becomes the root element name; loadObject is given this
        // element as parent and does not check its name.
        Element eventActionElement = new Element(event.getType().toString());
        
        urlElement = new Element("url"); //$NON-NLS-1$
        // The URL passes through XMLUtils.removeUnsupportedChars before it is stored, so
        // loadObject reads back whatever text that call returned.
        urlElement.setText(XMLUtils.removeUnsupportedChars(event.getURL()));
        eventActionElement.addContent(urlElement);

        // Pop-up data is written only when the target equals "popUp" exactly; any other target
        // omits it and loads back as "window".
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
            // The popUp element is nested inside url, which is where loadObject searches for it.
            urlElement.addContent(popUpElement);
        }
        
        return eventActionElement;
    }

    @Override
    public URLNavigationEvent loadObject(Element parent, EVCProjectModel project, Object parentObject)
            throws MalformedSiteXml
    {
        // A url child is required; if it is absent, getText on the next line fails.
        Element urlElement = parent.getChild("url");
        String url = urlElement.getText();
        
        // The presence of a popUp child alone selects the target: present means "popUp", absent
        // means "window".
        Element popupElement = urlElement.getChild("popUp");
        String stringPopup;
        if (popupElement != null)
        {
            stringPopup = "popUp";
        } else
        {
            stringPopup = "window";
        }
        
        URLNavigationEvent urlEvent = new URLNavigationEvent(url, stringPopup);

        // Pop-up attributes are applied only when the popUp child exists, mirroring the writer.
        if (popupElement != null) //resto de datos si es pop up
        {
            // Boolean.parseBoolean returns true only for "true" in any case; a null or other text
            // gives false.
            urlEvent.setPopupCentered(Boolean.parseBoolean(popupElement
                    .getAttributeValue("popUpCentered")));
            urlEvent.setPopupResizable(Boolean.parseBoolean(popupElement
                    .getAttributeValue("popUpResizable")));
            // Integer.parseInt throws NumberFormatException for a missing or non-numeric
            // attribute, so width, height, left and top must all be present; for example
            // popUpHeight="480" sets a height of 480.
            urlEvent.setPopupWidth(Integer.parseInt(popupElement
                    .getAttributeValue("popUpWidth")));
            urlEvent.setPopupHeight(Integer.parseInt(popupElement
                    .getAttributeValue("popUpHeight")));
            urlEvent.setPopupLocationLeft(Integer.parseInt(popupElement
                    .getAttributeValue("popUpLocationLeft")));
            urlEvent.setPopupLocationTop(Integer.parseInt(popupElement
                    .getAttributeValue("popUpLocationTop")));

            urlEvent.showScrollbars(Boolean.parseBoolean(popupElement
                    .getAttributeValue("popUpScrollbars")));
            urlEvent.showToolbar(Boolean.parseBoolean(popupElement
                    .getAttributeValue("popUpToolbar")));
            urlEvent.showMenubar(Boolean.parseBoolean(popupElement
                    .getAttributeValue("popUpMenubar")));
            urlEvent.showLocationBar(Boolean.parseBoolean(popupElement
                    .getAttributeValue("popUpLocationBar")));
            urlEvent.showStatusBar(Boolean.parseBoolean(popupElement
                    .getAttributeValue("popUpStatusBar")));
        }
        return urlEvent;
    }

    @Override
    public List<URLNavigationEvent> loadObjectList(Element parent, EVCProjectModel project, Object parentObject)
    {
        return null;
    }
}
