package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.Rectangle;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import org.jdom.Element;

/**
 * Class to load Rectangle data.
 */
public class RectangleLoader {

    /**
     * It loads the data from an element of the xml and creates the Rectangle.
     *
     * @param parent  xml element
     * @param project current project.
     * @param parentObject parent item-group
     * @return Rectangle model with its data
     * @throws MalformedSiteXml error loading the xml
     */
    public static Rectangle loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
        Rectangle rect = new Rectangle((AbstractItemGroup) parentObject);
        rect.setUuid(parent.getAttributeValue("id"));
        rect.setLookNFeel(LookNFeelLoader.loadObject(parent.getChild("style"), project, rect));
        // The corner radius flag is always forced on, whatever the loaded style says. This must
        // follow setLookNFeel because it edits that loaded border style.
        rect.getLookNFeel().getBorderStyle().setHasCornerRadius(true);
        TranslatorsUtilities.addElementToCurrentProject(parent.getAttributeValue("id"), rect);
        return rect;
    }
}
