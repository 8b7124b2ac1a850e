/*
 * Builds a hide-or-show event for a project element looked up by its item attribute, and returns
 * null when the current project has no such element.
 */
package com.synezo.evc.model.oldTranslators.v321.events;

import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.events.HideElementActionEvent;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import org.jdom.Element;

public class HideElementEventLoader {

    public static HideElementActionEvent loadObject(Element p, EVCProjectModel model, Object parentObject) throws MalformedSiteXml {

        String id = p.getAttributeValue("item");
        // Boolean.parseBoolean gives true only for "true" in any letter case, so a missing or
        // different value means false.
        String hide = p.getAttributeValue("hide");

        AbstractModel aModel = TranslatorsUtilities.getElementFromCurrentProject(id);

        if (aModel != null) {
            // The element found must implement IItem, or the cast throws ClassCastException.
            return new HideElementActionEvent((IItem) aModel, Boolean.parseBoolean(hide));
        }

        return null;
    }
}
