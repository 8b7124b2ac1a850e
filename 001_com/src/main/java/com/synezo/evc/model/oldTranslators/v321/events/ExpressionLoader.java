/*
 * Sends expression XML to the function loader or the value loader according to element name,
 * either for one item or for every child of an element.
 */
package com.synezo.evc.model.oldTranslators.v321.events;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class ExpressionLoader {

    /**
     * Looks for a Function child first and checks for a Value child only when there is none, so an
     * element with both yields the function. getChild returns the first matching child, and the
     * method returns null when neither exists.
     */
    public static AbstractExpressionItem loadObject(Element p, EVCProjectModel model, Object parentObject) throws MalformedSiteXml {

        if (null != p.getChild("Function")) {
            Element child = p.getChild("Function");
            return ExpressionFunctionLoader.loadObject(child, model, parentObject);
        } else if (null != p.getChild("Value")) {
            Element child = p.getChild("Value");
            return ExpressionValueLoader.loadObject(child, model, parentObject);
        }


        return null;
    }

    /**
     * Walks the children in order and ignores any that are neither Function nor Value. A
     * MalformedSiteXml from any child ends the walk: the stack trace is printed, the items
     * gathered so far are returned, and the caller never sees the exception.
     */
    public static List<AbstractExpressionItem> loadObjectList(Element p, EVCProjectModel model, Object parentObject) {

        List expressionItems = new ArrayList<>();
        try {
            for (Element child : (List<Element>) p.getChildren()) {
                if (child.getName().equals("Function")) {
                    expressionItems.add(ExpressionFunctionLoader.loadObject(child, model, parentObject));
                } else if (child.getName().equals("Value")) {
                    expressionItems.add(ExpressionValueLoader.loadObject(child, model, parentObject));
                }
            }

        } catch (MalformedSiteXml ex) {
            ex.printStackTrace();
        }
        return expressionItems;
    }
}
