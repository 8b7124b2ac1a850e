package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.Ellipse;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import org.jdom.Element;

/**
 * Reads an "ellipse" element into an Ellipse that belongs to the given item group.
 */
public class EllipseLoader {
    /**
     * Loads an ellipse from a file
     *
     * @param parent       JDOM element containing the attributes of the ellipse to be created
     * @param project      The project where the ellipse is going to be added
     * @param parentObject the item group that contains the ellipse
     * @return a new instance of Ellipse
     * @throws MalformedSiteXml if the XML of the site is malformed.
     */
    public static Ellipse loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {

        // parentObject must be an AbstractItemGroup, or the cast throws ClassCastException.
        Ellipse ellipse = new Ellipse((AbstractItemGroup) parentObject);
        ellipse.setUuid(parent.getAttributeValue("id"));
        // The ellipse is passed as the owner of its style, so it has to exist before the look and
        // feel is loaded.
        ellipse.setLookNFeel(LookNFeelLoader.loadObject(parent.getChild("style"), project, ellipse));
        // Registered under the raw "id" attribute, the same value given to setUuid.
        TranslatorsUtilities.addElementToCurrentProject(parent.getAttributeValue("id"), ellipse);

        return ellipse;
    }
}
