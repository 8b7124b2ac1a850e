package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.ImageMap;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;

import org.jdom.Element;

/**
 * Helps reading the Image Maps Components from a file
 *
 */
public class ImageMapLoader {
    /**
     * Loads an image map from a file
     *
     * @param me
     * @param project
     * @param parentObject
     * @return the image map loaded
     */
    public static ImageMap loadObject(Element me, EVCProjectModel project, Object parentObject) {

        // Used for "image-map" elements.
        ImageMap imageMap = new ImageMap((AbstractItemGroup)parentObject);
        imageMap.setUuid(me.getAttributeValue("id"));
        // The image map must exist before its style, because it is passed as the owner.
        imageMap.setLookNFeel(LookNFeelLoader.loadObject(me.getChild("style"), project, imageMap));

        // Registered under the raw "id" attribute, the same value given to setUuid.
        TranslatorsUtilities.addElementToCurrentProject(me.getAttributeValue("id"), imageMap);
        return imageMap;

    }

    /**
     * ImageMap using the old style, stored as an image element.
     *
     * @param me
     * @param project
     * @param parentObject
     * @return the image map loaded.
     */
    public static ImageMap loadOldImageMaps(Element me, EVCProjectModel project, Object parentObject) {
        // Used for an "image" element with style="imagemap". Only id and style are read, the same
        // as in loadObject, so no image data from the element is kept.
        ImageMap imageMap = new ImageMap((AbstractItemGroup)parentObject);
        imageMap.setUuid(me.getAttributeValue("id"));
        imageMap.setLookNFeel(LookNFeelLoader.loadObject(me.getChild("style"), project, imageMap));

        TranslatorsUtilities.addElementToCurrentProject(me.getAttributeValue("id"), imageMap);
        return imageMap;
    }
}
