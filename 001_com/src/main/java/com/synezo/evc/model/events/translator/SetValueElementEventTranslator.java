package com.synezo.evc.model.events.translator;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.events.SetValueElementActionEvent;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

/**
 * Translator capable of creating {@code SetValueElementActionEvent} objects from {@code org.jdom.Element} objects
 * and the other way around.
 */
public class SetValueElementEventTranslator implements IElementTranslator<SetValueElementActionEvent>
{

    /**
     * Shared instance, created on the first call to getInstance.
     */
    protected static SetValueElementEventTranslator et = null;

    /**
     * Returns a {@code SetValueElementEventTranslator} object that can be used to create {@code Element} objects from
     * {@code SetValueElementActionEvent} objects.
     * 
     * @return a {@code SetValueElementEventTranslator} object
     */
    public static SetValueElementEventTranslator getInstance()
    {
        if (et == null)
        {
            et = new SetValueElementEventTranslator();
        }
        return et;
    }

    /**
     * Creates a {@code SetValueElementActionEvent} from an {@code Element} object.
     * 
     * @return The {@code SetValueElementActionEvent} generated
     * @throws MalformedSiteXml Throws a MalformedSiteXml Exception in case of errors when loading an existing site.xml
     *         file
     */
    @Override
    public SetValueElementActionEvent loadObject(Element parent, EVCProjectModel project, Object parentObject)
            throws MalformedSiteXml
    {
        String type = parent.getAttributeValue("type");
        String id = parent.getAttributeValue("item");
        
        // Resolution uses the current project, not the project argument. An unresolved id returns
        // null, and neither the type nor the expression is read.
        AbstractModel aModel = TranslatorsUtilities.getElementFromCurrentProject(id);
        
        if (aModel != null)
        {
            // The expression translator receives the event element itself, not the value child
            // written by getElementObject, so it must find the expression from there.
            AbstractExpressionItem value = ExpressionTranslator.getInstance().loadObject(parent, project, null);
            SetValueElementActionEvent action = new SetValueElementActionEvent(aModel, value);
            // The type attribute is stored as read, so a missing attribute becomes a null value
            // type.
            action.setValueType(type);
            return action;
        } else
        {
            return null;
        }
    }

    /**
     * Translates a {@code SetValueElementActionEvent} to an {@code org.jdom.Element}.
     * 
     * @return The {@code Element} representing the {@code SetValueElementActionEvent}
     * @throws MalformedSiteXml
     */
    @Override
    public Element getElementObject(SetValueElementActionEvent event) throws MalformedSiteXml
    {
        Element eventActionElement = new Element(event.getType().toString());
        
        eventActionElement.setAttribute("type", event.getValueType());
        // The item is written by UUID, which loadObject resolves back into a model.
        eventActionElement.setAttribute("item", event.getItem().getUuid());
        
        Element value = ExpressionTranslator.getInstance().getElementObject(event.getValue());
        eventActionElement.addContent(value);
        
        return eventActionElement;
    }

    @Override
    public List<SetValueElementActionEvent> loadObjectList(Element parent, EVCProjectModel project, Object parentObject)
    {
        return null;
    }

}
