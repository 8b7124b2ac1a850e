package com.synezo.evc.model.events.translator;

import com.synezo.evc.model.actions.EVCImage;
import com.synezo.evc.model.events.StyleElementActionEvent;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.CssStyleTranslator;
import com.synezo.evc.model.site.translator.EVCImageTranslator;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

/**
 * Translator capable of creating {@code StyleElementActionEvent} objects from {@code org.jdom.Element} objects
 * and the other way around.
 */
public class StyleElementEventTranslator implements IElementTranslator<StyleElementActionEvent>
{

    /**
     * Shared instance, created on the first call to getInstance.
     */
    protected static StyleElementEventTranslator et = null;

    /**
     * Returns a {@code StyleElementEventTranslator} object that can be used to create {@code Element} objects from
     * {@code StyleElementActionEvent} objects.
     * 
     * @return a {@code StyleElementEventTranslator} object
     */
    public static StyleElementEventTranslator getInstance()
    {
        if (et == null)
        {
            et = new StyleElementEventTranslator();
        }
        return et;
    }

    /**
     * Creates a {@code StyleElementActionEvent} from an {@code Element} object.
     * 
     * @return The {@code StyleElementActionEvent} generated
     * @throws MalformedSiteXml Throws a MalformedSiteXml Exception in case of errors when loading an existing site.xml
     *         file
     */
    @Override
    public StyleElementActionEvent loadObject(Element parent, EVCProjectModel project, Object parentObject)
            throws MalformedSiteXml
    {
        String id = parent.getAttributeValue("item");
        
        // Lookup uses the current project; an unknown id returns null rather than an event.
        AbstractModel aModel = TranslatorsUtilities.getElementFromCurrentProject(id);
        
        if (aModel != null)
        {
            // Expects a style child, which getElementObject always writes even when there are no
            // styles and no image.
            Element styleElement = parent.getChild("style");
            
            EVCImage generateImage = null;
            // Means that already has an image generated
            if (styleElement.getChild("image-Generated") != null)
            {
                generateImage =
                        EVCImageTranslator.getInstance().loadObject(
                                styleElement.getChild("image-Generated"), project, null);
            }
            
            List<CssStyle> stylesList = new ArrayList<CssStyle>();
            // Every child of style is passed to CssStyleTranslator, including image-Generated, and
            // only non-null results are kept. A style element with no usable children gives an
            // empty list.
            for (Element cssElement : (List<Element>) styleElement.getChildren())
            {
                CssStyle currentStyle = CssStyleTranslator.getInstance().loadObject(cssElement, project, null);
                if (currentStyle != null)
                {
                    stylesList.add(currentStyle);
                }
            }
            // The resolved model must be a GraphicalLook, or this cast throws ClassCastException.
            StyleElementActionEvent event = new StyleElementActionEvent((GraphicalLook) aModel, stylesList);
            // The image is set only when present, leaving the event's own value untouched
            // otherwise.
            if (generateImage != null)
            {
                event.setGenerateImage(generateImage);
            }
            return event;
        } else
        {
            return null;
        }
    }

    /**
     * Translates a {@code StyleElementActionEvent} to an {@code org.jdom.Element}.
     * 
     * @return The {@code Element} representing the {@code StyleElementActionEvent}
     * @throws MalformedSiteXml
     */
    @Override
    public Element getElementObject(StyleElementActionEvent event) throws MalformedSiteXml
    {
        Element eventActionElement = new Element(event.getType().toString());
        
        eventActionElement.setAttribute("item", event.getItem().getUuid());
        
        Element styleElement = new Element("style");
        
        if (event.getGenerateImage() != null)
        {
            Element imageGeneratedElement = new Element("image-Generated");
            imageGeneratedElement.setText(event.getGenerateImage().getSystemFileName());
            
            // Besides building the element, writing this event registers the image through
            // addUsedFile, so serializing has a side effect.
            TranslatorsUtilities.addUsedFile(event.getGenerateImage());
            styleElement.addContent(imageGeneratedElement);
        }
        
        // Styles are written after the image in getEventStyles order; loading walks the children
        // in that same order.
        for (CssStyle currentStyle : event.getEventStyles())
        {
            styleElement.addContent(CssStyleTranslator.getInstance().getElementObject(currentStyle));
        }
        eventActionElement.addContent(styleElement);
        
        return eventActionElement;
    }

    @Override
    public List<StyleElementActionEvent> loadObjectList(Element parent, EVCProjectModel project, Object parentObject)
    {
        return null;
    }

}
