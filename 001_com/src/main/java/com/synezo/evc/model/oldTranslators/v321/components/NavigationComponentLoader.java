/*
 * Builds a navigation component model from an XML element, choosing the class by its type
 * attribute. Menus and navigation trees are containers placed in an item group, while
 * navigation-item and node-tree-item entries are added to their parent navigation component. After
 * the type-specific setup, the model gets its uuid and style and is registered in the project.
 * Each navigation-component child is then loaded recursively with this model as parent, so a whole
 * menu or tree is built depth-first. An unknown type yields null.
 */
package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.EVCImage;
import com.synezo.evc.model.actions.navigationComponents.AbstractNavigationComponent;
import com.synezo.evc.model.actions.navigationComponents.Menu;
import com.synezo.evc.model.actions.navigationComponents.MenuItem;
import com.synezo.evc.model.actions.navigationComponents.NavigationItem;
import com.synezo.evc.model.actions.navigationComponents.NavigationTree;
import com.synezo.evc.model.actions.navigationComponents.NodeTree;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import java.util.List;

import org.jdom.Element;

/**
 * The class NavigationComponentLoader is a class that loads the element navigation components of the XML, creates the
 * actions and return their information in the NavigationComponent model.
 */
public class NavigationComponentLoader {

    /**
     * It loads the navigation component actions from an xml element.
     *
     * @param element element to load the data of
     * @param project current project
     * @param parentObject  item group.
     * @return the model of navigation component from the xml info, or null for an unknown type
     * @throws MalformedSiteXml manages the exception for an xml
     */
    public static AbstractNavigationComponent loadObject(Element element, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
        AbstractNavigationComponent model;
        // The type attribute is required; if it is missing, calling equals on null throws
        // NullPointerException.
        String navComponentType = element.getAttributeValue("type");
        if (navComponentType.equals("navigation-item")) {
            // A menu item must have a navigation component as parent and is added to that parent's
            // items before its uuid and style are set.
            model = new MenuItem((AbstractNavigationComponent) parentObject, XMLUtils.unescapeXml(element.getAttributeValue("name")));
            // spacing and iconWidth are parsed only when present, and a non-numeric value throws
            // NumberFormatException.
            if (element.getAttributeValue("spacing") != null) {
                ((MenuItem) model).setSpacing(Integer.parseInt(element.getAttributeValue("spacing")));
            }
            if (element.getAttributeValue("iconWidth") != null) {
                ((MenuItem) model).setIconWidth(Integer.parseInt(element.getAttributeValue("iconWidth")));
            }
            if (element.getChild("icon") != null) {
                // Icons are loaded with no parent object.
                EVCImage icon = EVCImageLoader.loadObject(element.getChild("icon"), project, null);
                ((MenuItem) model).setIcon(icon);
            }
            ((AbstractNavigationComponent) parentObject).addNavigationItem((NavigationItem) model);

        } else if (navComponentType.equals("node-tree-item")) {
            model = new NodeTree((AbstractNavigationComponent) parentObject, XMLUtils.unescapeXml(element.getAttributeValue("name")));
            // Expand and collapse icons are each optional. A missing nodeExpanded attribute parses
            // to false, leaving the node collapsed.
            if (element.getChild("iconExpandable") != null) {
                EVCImage expandImage = EVCImageLoader.loadObject(element.getChild("iconExpandable"), project, null);
                ((NodeTree) model).setEvcExpandableIcon(expandImage);
            }
            if (element.getChild("iconCollapsable") != null) {
                EVCImage collapseImage = EVCImageLoader.loadObject(element.getChild("iconCollapsable"), project, null);
                ((NodeTree) model).setEvcCollapsableIcon(collapseImage);
            }
            ((NodeTree) model).setExpanded(Boolean.parseBoolean(element.getAttributeValue("nodeExpanded")));
            ((AbstractNavigationComponent) parentObject).addNavigationItem((NavigationItem) model);
        } else if (navComponentType.equals("menu")) {
            // A menu's parent must be an item group, and the menu is not added to any parent here.
            // A missing horizontal attribute gives a vertical menu.
            model = new Menu((AbstractItemGroup) parentObject);
            ((Menu) model).setIsHorizontal(
                    Boolean.parseBoolean(element.getAttributeValue("horizontal"))
            );
        } else if (navComponentType.equals("navigationTree")) {
            // A missing show-lines attribute parses to false.
            model = new NavigationTree((AbstractItemGroup) parentObject);
            ((NavigationTree) model).setShowLines(Boolean.parseBoolean(element.getAttributeValue("show-lines")));
            if (element.getChild("iconExpandable") != null) {
                EVCImage expandableImage = EVCImageLoader.loadObject(element.getChild("iconExpandable"), project, null);
                ((NavigationTree) model).setExpandableImage(expandableImage);
            }
            if (element.getChild("iconCollapsable") != null) {
                EVCImage collapsableImage = EVCImageLoader.loadObject(element.getChild("iconCollapsable"), project, null);
                ((NavigationTree) model).setCollapsableImage(collapsableImage);
            }
        } else {
            // An unknown type returns before the uuid, style, registration and child steps.
            return null;
        }

        model.setUuid(element.getAttributeValue("id"));
        model.setLookNFeel(LookNFeelLoader.loadObject(element.getChild("style"), project, model));
        // Registration uses the uuid just set from the id attribute.
        TranslatorsUtilities.addElementToCurrentProject(model.getUuid(), model);
        // Only children named navigation-component are loaded recursively; style and icon children
        // were handled above.
        List<Element> children = element.getChildren();
        for (Element currentChildElement : children) {
            if (currentChildElement.getName().equals("navigation-component")) {
                // Passing this model as parent makes item constructors and addNavigationItem
                // attach each child to it. The recursive call has already registered the child
                // under the same id, so the next line repeats that registration.
                NavigationItem item = (NavigationItem) NavigationComponentLoader.loadObject(currentChildElement, project, model);
                TranslatorsUtilities.addElementToCurrentProject(currentChildElement.getAttributeValue("id"), item);
            }
        }
        // Visibility is applied after all children are loaded.
        String hidden = element.getAttributeValue("hidden");
        if (hidden != null) {
            model.setHidden(Boolean.parseBoolean(hidden));
        }

        return model;
    }
}
