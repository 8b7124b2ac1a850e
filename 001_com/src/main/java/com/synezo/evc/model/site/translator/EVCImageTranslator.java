/*
 * Stores an image as an element whose text is its system file name, recording the image with
 * TranslatorsUtilities.addUsedFile. On load, it rebuilds the image from that text with the shared
 * file manager.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.EVCImage;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class EVCImageTranslator implements IElementTranslator<EVCImage> {

    protected static EVCImageTranslator et = null;

    public static EVCImageTranslator getInstance() {
        if (et == null) {
            et = new EVCImageTranslator();
        }
        return et;
    }

    public Element getElementObject(EVCImage element) throws MalformedSiteXml {
        return getElementObject(element, "evc-image");
    }

    /**
     * Lets callers choose the tag; the one-argument form uses evc-image. Every save passes the
     * image to addUsedFile, whichever tag is chosen.
     */
    public Element getElementObject(EVCImage element, String tag) throws MalformedSiteXml {
        Element evcImageElem = new Element(tag);
        evcImageElem.setText(element.getSystemFileName());
        TranslatorsUtilities.addUsedFile(element);
        return evcImageElem;
    }

    /**
     * Only the text is read, never the tag name, which is why CssStyleTranslator can load its
     * image and image-Generated children through this method. project and parentObject are not
     * used.
     */
    public EVCImage loadObject(Element me, EVCProjectModel project, Object parentObject) {
        String nameImage = me.getText();
        return new EVCImage(nameImage, TranslatorsUtilities.getFileManager());
    }

    public List<EVCImage> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
        return null;
    }
}
