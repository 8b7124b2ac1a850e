/*
 * Creates a radio button data view in the given item group, applies the optional writable and
 * selected attributes, loads its style and registers it under its id attribute.
 */
package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.RadioButtonDataView;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import org.jdom.Element;

public class RadioButtonDataViewLoader {
    public static RadioButtonDataView loadObject(Element me, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
        RadioButtonDataView radio = new RadioButtonDataView((AbstractItemGroup) parentObject);
        radio.setUuid(me.getAttributeValue("id"));
        // Editability changes only when writable is present; any value other than "true", ignoring
        // case, gives false.
        if (me.getAttributeValue("writable") != null) {
            radio.setEditable(Boolean.parseBoolean(me.getAttributeValue("writable")));
        }
        if (me.getAttributeValue("selected") != null) {
            // The selected attribute is stored as the default value string as written.
            radio.setDefaultValue(me.getAttributeValue("selected"));
        }
        radio.setLookNFeel(LookNFeelLoader.loadObject(me.getChild("style"), project, radio));
        TranslatorsUtilities.addElementToCurrentProject(me.getAttributeValue("id"), radio);
        return radio;
    }
}
