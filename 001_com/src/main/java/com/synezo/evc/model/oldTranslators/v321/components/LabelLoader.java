package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.Label;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.util.xml.XMLUtils;

import org.jdom.Element;

/**
 * Helps to read the components that were used to show a label component on a
 * project.
 *
 */

public class LabelLoader {
    /**
     * Loads a label from a file
     *
     * @param me  JDOM element containing the attributes of the label
     *            to be created
     * @return a new instance of Label
     */
    public static Label loadObject(Element me, EVCProjectModel project, Object parentObject) {

        // Both "label" and "text-box" elements are loaded here as a Label.
        Label tb = new Label((AbstractItemGroup)parentObject);
        //TODO: Add text-color and text-size
        Element textBoxContent = me.getChild("text-box-content");
        tb.setText(XMLUtils.unescapeXml(textBoxContent.getAttributeValue("text-box-info")));
        tb.setUuid(me.getAttributeValue("id"));
        // Unlike the other loaders, this one registers the label before its style is loaded; the
        // key is the same id given to setUuid.
        TranslatorsUtilities.addElementToCurrentProject(me.getAttributeValue("id"), tb);
        tb.setLookNFeel(LookNFeelLoader.loadObject(me.getChild("style"), project, tb));
        return tb;
    }
}
