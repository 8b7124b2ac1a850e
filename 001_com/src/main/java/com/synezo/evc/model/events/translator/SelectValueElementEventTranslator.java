package com.synezo.evc.model.events.translator;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.events.SelectValueElementActionEvent;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

/**
 * Translator capable of creating {@code SelectValueElementActionEvent} objects from {@code org.jdom.Element} objects
 * and the other way around.
 */
public class SelectValueElementEventTranslator implements IElementTranslator<SelectValueElementActionEvent>
{

    /**
     * Shared instance, created on the first call to getInstance.
     */
    protected static SelectValueElementEventTranslator et = null;

    /**
     * Returns a {@code SelectValueElementEventTranslator} object that can be used to create {@code Element} objects
     * from {@code SelectValueElementActionEvent} objects.
     * 
     * @return a {@code SelectValueElementEventTranslator} object
     */
    public static SelectValueElementEventTranslator getInstance()
    {
        if (et == null)
        {
            et = new SelectValueElementEventTranslator();
        }
        return et;
    }

    /**
     * Creates a {@code SelectValueElementActionEvent} from an {@code Element} object.
     * 
     * @return The {@code SelectValueElementActionEvent} generated
     * @throws MalformedSiteXml Throws a MalformedSiteXml Exception in case of errors when loading an existing site.xml
     *         file
     */
    @Override
    public SelectValueElementActionEvent loadObject(Element parent, EVCProjectModel project, Object parentObject)
            throws MalformedSiteXml
    {
        String type = parent.getAttributeValue("type");
        String id = parent.getAttributeValue("item");
        
        // The item is resolved in the current project rather than the project argument. An unknown
        // id gives null, and the whole event is dropped without reading the expression.
        AbstractModel aModel = TranslatorsUtilities.getElementFromCurrentProject(id);
        
        if (aModel != null)
        {
            // The expression translator receives the event element itself, not the child added by
            // getElementObject, so it must locate the expression content from there.
            AbstractExpressionItem value = ExpressionTranslator.getInstance().loadObject(parent, project, null);
            SelectValueElementActionEvent action = new SelectValueElementActionEvent(aModel, value);
            // The type attribute is copied as read; a missing attribute yields null.
            action.setValueType(type);
            return action;
        } else
        {
            return null;
        }
    }

    /**
     * Translates a {@code SelectValueElementActionEvent} to an {@code org.jdom.Element}.
     * 
     * @return The {@code Element} representing the {@code SelectValueElementActionEvent}
     * @throws MalformedSiteXml
     */
    @Override
    public Element getElementObject(SelectValueElementActionEvent event) throws MalformedSiteXml
    {
        Element eventActionElement = new Element(event.getType().toString());
        
        eventActionElement.setAttribute("type", event.getValueType());
        // The item is stored by UUID, which loadObject resolves back to the model.
        eventActionElement.setAttribute("item", event.getItem().getUuid());
        
        Element value = ExpressionTranslator.getInstance().getElementObject(event.getValue());
        eventActionElement.addContent(value);
        
        return eventActionElement;
    }

    @Override
    public List<SelectValueElementActionEvent> loadObjectList(Element parent, EVCProjectModel project,
            Object parentObject)
    {
        return null;
    }

}
