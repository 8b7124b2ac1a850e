/*
 * Stores a document file as an evc-file element whose text is its system file name, recording the
 * file with TranslatorsUtilities.addUsedFile. On load, it rebuilds the document from that text
 * with the shared file manager.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.files.EVCDocument;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class EVCDocumentFileTranslator implements IElementTranslator<EVCDocument> {

    protected static EVCDocumentFileTranslator et = null;

    public static EVCDocumentFileTranslator getInstance() {
        if (et == null) {
            et = new EVCDocumentFileTranslator();
        }

        return et;
    }

    public Element getElementObject(EVCDocument element) throws MalformedSiteXml {
        Element evcImageElem = new Element("evc-file");
        evcImageElem.setText(element.getSystemFileName());
        // Each save records the document as used, so saving the same document twice passes it to
        // addUsedFile twice.
        TranslatorsUtilities.addUsedFile(element);
        return evcImageElem;
    }

    /**
     * Only the text is read; the tag name, project and parentObject play no part, and a fresh
     * EVCDocument is built on every call.
     */
    public EVCDocument loadObject(Element me, EVCProjectModel project, Object parentObject) {
        return new EVCDocument(me.getText(), TranslatorsUtilities.getFileManager());
    }

    public List<EVCDocument> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
        return null;
    }
}
