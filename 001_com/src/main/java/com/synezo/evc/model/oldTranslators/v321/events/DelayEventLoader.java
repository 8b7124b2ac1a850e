package com.synezo.evc.model.oldTranslators.v321.events;

import com.synezo.evc.model.events.DelayActionEvent;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import org.jdom.Element;

public class DelayEventLoader {

    /**
     * Method to load a delayEventElement
     *
     * @param parent Element to load
     * @param project Current EVC project
     * @param parentObject Parent gui element
     * @return The loaded object
     * @throws MalformedSiteXml
     */
    public static DelayActionEvent loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {

        String delay = parent.getAttributeValue("delay");
        // The "delay" attribute is required; Long.parseLong throws NumberFormatException when it
        // is missing or not numeric.
        return new DelayActionEvent(Long.parseLong(delay));

    }
}
