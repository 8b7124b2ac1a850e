/*
 * Reads the "action" attribute, maps it to an EventActionType, and hands the element to the loader
 * for that type. It returns null for an unrecognized type. When the element has an "id", that id
 * is copied onto the loaded action.
 */
package com.synezo.evc.model.oldTranslators.v321.events;

import com.synezo.evc.model.actions.CategoryItem;
import com.synezo.evc.model.events.EventAction;
import com.synezo.evc.model.events.EventActionType;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import org.jdom.Element;

public class EventActionLoader {

    /**
     * Method to load an EventAction
     *
     * @param parent Element to load
     * @param project Current EVC project
     * @param parentObject Parent gui element
     * @return The loaded object
     * @throws MalformedSiteXml
     */
    public static EventAction loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {

        String actionString = parent.getAttributeValue("action");
        EventActionType actionType = EventActionType.getEventActionType(actionString);

        // A missing or unknown action yields null here; switching on a null enum would throw
        // NullPointerException.
        if (actionType == null) {
            return null;

        }

        EventAction loadEventAction = null;
        // A type with no case here leaves the result null.
        switch (actionType) {

            case NAVIGATE_LINK:
                loadEventAction = ScreenNavigationLoader.loadObject(parent, project, parentObject);
                break;
            case NAVIGATE_URL:
                loadEventAction = URLNavigationLoader.loadObject(parent, project, parentObject);
                break;
            case EXEC_ACTION:
                loadEventAction = ExecEventLoader.loadObject(parent, project, parentObject);
                break;
            case HIDE_ELEMENT:
                loadEventAction = HideElementEventLoader.loadObject(parent, project, parentObject);
                break;
            case STYLE_ELEMENT:
                loadEventAction = StyleElementEventLoader.loadObject(parent, project, parentObject);
                break;
            case ENABLE_ELEMENT:
                loadEventAction = EnableElementEventLoader.loadObject(parent, project, parentObject);
                break;
            case FOCUS_ELEMENT:
                loadEventAction = SetFocusElementEventLoader.loadObject(parent, project, parentObject);
                break;
            case VALUE_ELEMENT:
                // For documents whose root "version" is at most 3.0, a value action aimed at a
                // CategoryItem is loaded as a selection. For example, version "3.0" with an item
                // that resolves to a CategoryItem goes to SelectValueElementEventLoader, while
                // version "3.2", a missing version, or an unregistered item goes to
                // SetValueElementEventLoader. A non-numeric version throws NumberFormatException.
                if (parent.getDocument().getRootElement().getAttribute("version") != null && Double.parseDouble(parent.getDocument().getRootElement().getAttribute("version").getValue()) <= 3.0) {

                    String id = parent.getAttributeValue("item");
                    // Finds the target item only if it was registered earlier in loading.
                    AbstractModel aModel = TranslatorsUtilities.getElementFromCurrentProject(id);
                    if (aModel != null && aModel instanceof CategoryItem) {
                        loadEventAction = SelectValueElementEventLoader.loadObject(parent, project, parentObject);
                    } else {
                        loadEventAction = SetValueElementEventLoader.loadObject(parent, project, parentObject);
                    }
                } else {
                    loadEventAction = SetValueElementEventLoader.loadObject(parent, project, parentObject);
                }

                break;
            case DELAY_TIME:
                loadEventAction = DelayEventLoader.loadObject(parent, project, parentObject);
                break;
            case SELECT_ELEMENT:
                loadEventAction = SelectValueElementEventLoader.loadObject(parent, project, parentObject);
                break;
        }

        // Without an "id" attribute, the action's uuid is left as the sub-loader set it.
        String id = parent.getAttributeValue("id");
        if (loadEventAction != null && id != null) {
            loadEventAction.setUuid(id);
        }

        return loadEventAction;
    }
}
