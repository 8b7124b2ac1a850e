/*
 * Hands condition loading to ExpressionLoader on the same element, ignoring the given parent
 * object and passing null in its place.
 */
package com.synezo.evc.model.oldTranslators.v321.events;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import org.jdom.Element;

public class ConditionsLoader {

    public static AbstractExpressionItem loadObject(Element parent, EVCProjectModel project, Object parentObject)
            throws MalformedSiteXml {
        return ExpressionLoader.loadObject(parent, project, null);
    }
}
