/*
 * Converts an ImageMap to and from an "image-map" element that carries only an id attribute and
 * the nested look-and-feel element. Loading builds the map under the given group, restores the id
 * and the style, sets the parent group, and registers the result in the current project under its
 * id.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.ImageMap;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class ImageMapTranslator implements IElementTranslator<ImageMap> {

    protected static ImageMapTranslator instance = null;

    public ImageMapTranslator() {
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static ImageMapTranslator getInstance() {
        if (instance == null) {
            instance = new ImageMapTranslator();
        }
        return instance;
    }

    @Override
    public Element getElementObject(ImageMap element) throws MalformedSiteXml {
        Element imageContentElem = new Element("image-map");
        imageContentElem.setAttribute("id", element.getUuid());

        imageContentElem.addContent(LookNFeelTranslator.getInstance().getElementObject(element.getLookNFeel()));

        return imageContentElem;
    }

    @Override
    public ImageMap loadObject(Element me, EVCProjectModel project, Object parentObject) {
        // parentObject must be an AbstractItemGroup, or this cast throws ClassCastException.
        ImageMap imageMap = new ImageMap((AbstractItemGroup) parentObject);
        imageMap.setUuid(me.getAttributeValue("id"));
        // The style is loaded after construction, because it takes the new image map as its
        // parent.
        imageMap.setLookNFeel(LookNFeelTranslator.getInstance().loadObject(me.getChild("style"), project, imageMap));
        imageMap.setParentItemGroup((AbstractItemGroup) parentObject);
        // Registration is the last step and uses the id attribute, which is the same value set as
        // the uuid.
        TranslatorsUtilities.addElementToCurrentProject(me.getAttributeValue("id"), imageMap);
        return imageMap;
    }

    @Override
    public List<ImageMap> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
        return null;
    }
}
