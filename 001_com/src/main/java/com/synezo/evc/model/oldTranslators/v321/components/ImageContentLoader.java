package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.EVCImage;
import com.synezo.evc.model.actions.ImageContent;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.businessObjects.ObjectAttribute;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import org.jdom.Element;

/**
 * Loader for images whose content can be bound to an object attribute
 *
 */
public class ImageContentLoader {
    /**
     * Loads an image from a file
     *
     * @param me             JDOM element containing the attributes of the image to be created
     * @param project
     * @param parentObject
     * @return a new instance of ImageContent
     * @throws MalformedSiteXml if the XML of the site is malformed.
     */
    public static ImageContent loadObject(Element me, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {

        // The names are kept escaped here and unescaped only for the business object lookups.
        String objectName = me.getAttributeValue("object");
        String objectAttName = me.getAttributeValue("field");

        EVCImage evcImage = null; //loading image
        // With the attribute form, EVCImageLoader reads the image from this element itself.
        if (me.getAttributeValue("image-name") != null) {
            XMLUtils.unescapeXml(me.getAttributeValue("image-name"));
            evcImage = EVCImageLoader.loadObject(me, project, null);
        }
        // A child "image-name" element takes precedence when both forms are present.
        if (me.getChild("image-name") != null) {
            Element aux = me.getChild("image-name");
            evcImage = EVCImageLoader.loadObject(aux, project, null);
        }
        //loading auxImage
        EVCImage auxImage = null;

        // The auxiliary image stays null when there is no "auxImage" child.
        if (me.getChild("auxImage") != null) {
            Element aux = me.getChild("auxImage");
            auxImage = EVCImageLoader.loadObject(aux, project, null);
        }

        ImageContent ic = new ImageContent((AbstractItemGroup)parentObject);

        //set objectAttribute in the image content if exists
        if (objectAttName != null && objectName != null && objectName.length() > 0) {
            BusinessObject businesObject = project.getBusiness_objects_manager().getBusinessObject(XMLUtils.unescapeXml(objectName));
            // An unknown object or attribute aborts this image with MalformedSiteXml; IItemLoader
            // skips only this image and still loads the later siblings.
            if (businesObject == null)
                throw new MalformedSiteXml("Object " + objectName + " doesn't exist");

            ObjectAttribute attribute = businesObject.getObjectAttribute(XMLUtils.unescapeXml(objectAttName));
            if (attribute == null)
                throw new MalformedSiteXml("Object " + objectName + " does not have the attribute " + objectAttName);

            ic.setObjectAttribute(attribute);
        }

        ic.setUuid(me.getAttributeValue("id"));
        // The image content must exist before its style, because it is passed as the owner.
        ic.setLookNFeel(LookNFeelLoader.loadObject(me.getChild("style"), project, ic));
        ic.setEVCImage(evcImage);
        ic.setAuxImage(auxImage);
        TranslatorsUtilities.addElementToCurrentProject(me.getAttributeValue("id"), ic);

        return ic;
    }
}
