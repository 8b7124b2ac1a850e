package com.synezo.evc.model.oldTranslators.v321.events;

import com.synezo.evc.model.events.EnableElementActionEvent;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import org.jdom.Element;

public class EnableElementEventLoader {

    /**
     * Method to load a ElementEventElement
     *
     * @param parent Element to load
     * @param project Current EVC project
     * @param parentObject Parent gui element
     * @return The loaded object
     * @throws MalformedSiteXml
     */
    public static EnableElementActionEvent loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {

        String id = parent.getAttributeValue("item");
        String enable = parent.getAttributeValue("enable");

        // The target element must already be registered in the project, so it has to be loaded
        // earlier. Otherwise null is returned and the action is dropped.
        AbstractModel aModel = TranslatorsUtilities.getElementFromCurrentProject(id);
        if (aModel != null) {
            // Any value other than "true" (ignoring case), including a missing attribute,
            // disables.
            return new EnableElementActionEvent((GraphicalLook) aModel, Boolean.parseBoolean(enable));
        }
        return null;
    }
}
