/*
 * Stores a project directory as an evc-dir element whose text is its system file name, recording
 * the directory with TranslatorsUtilities.addUsedFile. On load, it rebuilds the directory from
 * that text with the shared file manager.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.files.EVCDirectory;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class EVCDirectoryTranslator implements IElementTranslator<EVCDirectory> {

    protected static EVCDirectoryTranslator et = null;

    public static EVCDirectoryTranslator getInstance() {
        if (et == null) {
            et = new EVCDirectoryTranslator();
        }

        return et;
    }

    public Element getElementObject(EVCDirectory element) throws MalformedSiteXml {
        Element evcImageElem = new Element("evc-dir");
        evcImageElem.setText(element.getSystemFileName());
        TranslatorsUtilities.addUsedFile(element);
        return evcImageElem;
    }

    /**
     * Only the element text is read; project and parentObject are not used, so any element whose
     * text is a file name loads as a directory.
     */
    public EVCDirectory loadObject(Element me, EVCProjectModel project, Object parentObject) {
        return new EVCDirectory(me.getText(), TranslatorsUtilities.getFileManager());
    }

    /**
     * Returns null rather than a list.
     */
    public List<EVCDirectory> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
        return null;
    }
}
