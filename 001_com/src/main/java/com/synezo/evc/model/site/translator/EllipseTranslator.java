/*
 * Converts an Ellipse item to and from an "ellipse" XML element. Writing stores the item's uuid as
 * the id attribute and nests the look-and-feel element. Reading builds the Ellipse under the group
 * passed as parentObject, restores the id and the style, and then registers the new item in the
 * current project under that id.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.Ellipse;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class EllipseTranslator implements IElementTranslator<Ellipse> {

    protected static EllipseTranslator instance = null;

    public EllipseTranslator() {
    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards; the
     * public constructor still lets other code make separate instances.
     */
    public static EllipseTranslator getInstance() {
        if (instance == null) {
            instance = new EllipseTranslator();
        }
        return instance;
    }

    @Override
    public Element getElementObject(Ellipse element) throws MalformedSiteXml {
        Element ellipseElem = new Element("ellipse");
        ellipseElem.setAttribute("id", element.getUuid());
        ellipseElem.addContent(LookNFeelTranslator.getInstance().getElementObject(element.getLookNFeel()));
        return ellipseElem;
    }

    @Override
    public Ellipse loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
        // parentObject must be an AbstractItemGroup, or this cast throws ClassCastException; here
        // the element itself arrives as "parent".
        Ellipse ellipse = new Ellipse((AbstractItemGroup) parentObject);
        ellipse.setUuid(parent.getAttributeValue("id"));
        // The style comes from the "style" child and takes the ellipse as its parent, so it can
        // only be loaded after the ellipse exists.
        ellipse.setLookNFeel(LookNFeelTranslator.getInstance().loadObject(parent.getChild("style"), project, ellipse));
        // Registration comes last, so the project receives an item that already has its id and
        // style.
        TranslatorsUtilities.addElementToCurrentProject(parent.getAttributeValue("id"), ellipse);
        return ellipse;
    }

    @Override
    public List<Ellipse> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
        return null;
    }
}
