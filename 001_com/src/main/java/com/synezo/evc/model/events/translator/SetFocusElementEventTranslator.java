package com.synezo.evc.model.events.translator;

import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.events.SetFocusElementActionEvent;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

/**
 * Translator capable of creating {@code SetFocusElementActionEvent} objects from {@code org.jdom.Element} objects
 * and the other way around.
 */
public class SetFocusElementEventTranslator implements IElementTranslator<SetFocusElementActionEvent>
{

    /**
     * Shared instance, created on the first call to getInstance.
     */
    protected static SetFocusElementEventTranslator et = null;

    /**
     * Returns a {@code SetFocusElementEventTranslator} object that can be used to create {@code Element} objects from
     * {@code SetFocusElementActionEvent} objects.
     * 
     * @return a {@code SetFocusElementEventTranslator} object
     */
    public static SetFocusElementEventTranslator getInstance()
    {
        if (et == null)
        {
            et = new SetFocusElementEventTranslator();
        }
        return et;
    }

    /**
     * Creates a {@code SetFocusElementActionEvent} from an {@code Element} object.
     * 
     * @return The {@code SetFocusElementActionEvent} generated
     * @throws MalformedSiteXml Throws a MalformedSiteXml Exception in case of errors when loading an existing site.xml
     *         file
     */
    @Override
    public SetFocusElementActionEvent loadObject(Element parent, EVCProjectModel project, Object parentObject)
            throws MalformedSiteXml
    {
        String id = parent.getAttributeValue("item");
        
        // Lookup uses the current project, not the project argument. An id that matches no element
        // returns null instead of an event.
        AbstractModel aModel = TranslatorsUtilities.getElementFromCurrentProject(id);
        
        if (aModel != null)
        {
            // The resolved model must implement IItem, otherwise this cast throws
            // ClassCastException.
            return new SetFocusElementActionEvent((IItem) aModel);
        } else
        {
            return null;
        }
    }

    /**
     * Translates a {@code SetFocusElementActionEvent} to an {@code org.jdom.Element}.
     * 
     * @return The {@code Element} representing the {@code SetFocusElementActionEvent}
     * @throws MalformedSiteXml
     */
    @Override
    public Element getElementObject(SetFocusElementActionEvent event) throws MalformedSiteXml
    {
        Element eventActionElement = new Element(event.getType().toString());
        
        // Only the item UUID is stored, since it is the single value loadObject needs to rebuild
        // the event.
        eventActionElement.setAttribute("item", event.getItem().getUuid());
        
        return eventActionElement;
    }

    @Override
    public List<SetFocusElementActionEvent> loadObjectList(Element parent, EVCProjectModel project, Object parentObject)
    {
        return null;
    }

}
