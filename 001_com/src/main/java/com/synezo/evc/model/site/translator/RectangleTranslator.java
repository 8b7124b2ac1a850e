/*
 * Translates a rectangle to a rectangle element holding only its id and look-and-feel, and back.
 * On load the corner-radius flag of the border style is switched on for every rectangle, whatever
 * the stored style says, and the rectangle is then registered by id in the current project.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.Rectangle;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class RectangleTranslator implements IElementTranslator<Rectangle> {
    
    protected static RectangleTranslator et = null;
    
    public static RectangleTranslator getInstance() {
        
        if (et == null) {
            et = new RectangleTranslator();
        }
        
        return et;
    }
    
    @Override
    public Element getElementObject(Rectangle element) throws MalformedSiteXml {
        
        Element rectElem = new Element("rectangle");
        
        rectElem.setAttribute("id", element.getUuid());
        
        rectElem.addContent(LookNFeelTranslator.getInstance().getElementObject(element.getLookNFeel()));
        
        return rectElem;
        
    }
    
    @Override
    public Rectangle loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
        
        // parentObject must be an AbstractItemGroup, otherwise the cast throws ClassCastException.
        Rectangle rect = new Rectangle(((AbstractItemGroup) parentObject));
        
        rect.setUuid(parent.getAttributeValue("id"));
        
        // The corner-radius flag has to be set after this call, because setLookNFeel replaces the
        // look object that holds the border style.
        rect.setLookNFeel(LookNFeelTranslator.getInstance().loadObject(parent.getChild("style"), project, rect));
        //mostramos las rounded corners
        rect.getLookNFeel().getBorderStyle().setHasCornerRadius(true);
        
        // Registered under the same id that was set as the uuid.
        TranslatorsUtilities.addElementToCurrentProject(parent.getAttributeValue("id"), rect);
        
        return rect;
        
    }

    @Override
    public List<Rectangle> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
        return null;
    }
}
