/*
 * Converts an ImageContent to and from an "image" element. Writing records the id, an optional
 * business-object binding as object and field children, at most one image (image-name is chosen
 * over auxImage), and the look-and-feel. Reading restores the same parts, resolves the binding
 * through the project's business objects manager, and registers the item in the current project by
 * id.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.ImageContent;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.businessObjects.ObjectAttribute;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class ImageContentTranslator implements IElementTranslator<ImageContent> {

    protected static ImageContentTranslator instance = null;

    public ImageContentTranslator() {
    }

    public static ImageContentTranslator getInstance() {
        if (instance == null) {
            instance = new ImageContentTranslator();
        }
        return instance;
    }

    @Override
    public Element getElementObject(ImageContent element) throws MalformedSiteXml {
        Element imageContentElem = new Element("image");
        imageContentElem.setAttribute("id", element.getUuid());
        // The binding is written only when an object attribute is set. object holds the name of
        // the attribute's parent object, and field holds the attribute's own name.
        if (element.getObjectAttribute() != null) {

            Element objectElem = new Element("object");
            objectElem.setText(element.getObjectAttribute().getParent().getName());
            imageContentElem.addContent(objectElem);

            Element attributeElem = new Element("field");
            attributeElem.setText(element.getObjectAttribute().getName());
            imageContentElem.addContent(attributeElem);
        }
        // When both an EVC image and an aux image are set, only the EVC image is written, so the
        // aux image does not survive a save and reload.
        if (element.getEVCImage() != null) {
            imageContentElem.addContent(EVCImageTranslator.getInstance().getElementObject(element.getEVCImage(), "image-name"));
        } else if (element.getAuxImage() != null) {
            imageContentElem.addContent(EVCImageTranslator.getInstance().getElementObject(element.getAuxImage(), "auxImage"));
        }
        imageContentElem.addContent(LookNFeelTranslator.getInstance().getElementObject(element.getLookNFeel()));

        return imageContentElem;
    }

    @Override
    public ImageContent loadObject(Element me, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
        String uuid = me.getAttributeValue("id");
        String objectName = me.getChildText("object");
        String objectAttName = me.getChildText("field");
        Element image = me.getChild("image-name");
        Element auxImage = me.getChild("auxImage");

        ImageContent ic = new ImageContent((AbstractItemGroup) parentObject);
        ic.setUuid(uuid);
        if (image != null) {
            // Both kinds of image are loaded with a null parent object, and image-name is chosen
            // over auxImage just as in writing.
            ic.setEVCImage(EVCImageTranslator.getInstance().loadObject(image, project, null));
        } else if (auxImage != null) {
            ic.setAuxImage(EVCImageTranslator.getInstance().loadObject(auxImage, project, null));
        }
        // The binding is restored only when a field child exists and the object name is non-empty.
        // For example, object "Customer" with no field child leaves the item unbound, and a
        // present but empty field is still looked up as "".
        if (objectAttName != null && objectName != null && objectName.length() > 0) {
            BusinessObject businesObject = project.getBusiness_objects_manager().getBusinessObject(objectName);
            if (businesObject == null) {
                // An unknown object name fails the whole load with MalformedSiteXml rather than
                // just dropping the binding; the same happens for an unknown attribute below.
                throw new MalformedSiteXml("Object " + objectName + " doesn't exist");
            }
            ObjectAttribute attribute = businesObject.getObjectAttribute(objectAttName);
            if (attribute == null) {
                throw new MalformedSiteXml("Object " + objectName + " does not have the attribute " + objectAttName);
            }
            ic.setObjectAttribute(attribute);
        }
        ic.setLookNFeel(LookNFeelTranslator.getInstance().loadObject(me.getChild("style"), project, ic));
        // The parent group is set again here; it is the same object already passed to the
        // constructor.
        ic.setParentItemGroup((AbstractItemGroup) parentObject);
        // Registration comes last, so the project receives the item with its image, binding and
        // style in place.
        TranslatorsUtilities.addElementToCurrentProject(me.getAttributeValue("id"), ic);
        return ic;
    }

    @Override
    public List<ImageContent> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
        return null;
    }
}
