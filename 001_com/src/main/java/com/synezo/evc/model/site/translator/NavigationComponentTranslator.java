/*
 * Converts navigation components between the in-memory model and JDOM elements of the site XML, in
 * both directions. getElementObject writes a navigation-component element whose type attribute,
 * one of nodeTree, menuItem, menu or tree, decides which extra attributes and icon children
 * follow; loadObject reads that attribute back to pick the model class to build. Icons, nested
 * navigation items and the look-and-feel are each handed to their own translators, so this class
 * only handles the fields that belong to each component kind. A loaded component is registered by
 * uuid in TranslatorsUtilities before its child items are read.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.actions.navigationComponents.AbstractNavigationComponent;
import com.synezo.evc.model.actions.navigationComponents.Menu;
import com.synezo.evc.model.actions.navigationComponents.MenuItem;
import com.synezo.evc.model.actions.navigationComponents.NavigationItem;
import com.synezo.evc.model.actions.navigationComponents.NavigationTree;
import com.synezo.evc.model.actions.navigationComponents.NodeTree;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

public class NavigationComponentTranslator implements IElementTranslator<AbstractNavigationComponent> {
    
    /**
     * Single shared instance, created lazily by getInstance and reused by every caller afterwards.
     */
    protected static NavigationComponentTranslator et = null;
    
    /**
     * Creates the instance on the first call while the field is still null and returns that same
     * object on every later call.
     */
    public static NavigationComponentTranslator getInstance() {
        
        if (et == null) {
            et = new NavigationComponentTranslator();
        }
        
        return et;
    }
    
    @Override
    public Element getElementObject(AbstractNavigationComponent model) throws MalformedSiteXml {
        
        // Every kind shares the id attribute taken from the model uuid; the branches below add the
        // kind-specific attributes and children.
        Element navComponentElement = new Element("navigation-component");
        navComponentElement.setAttribute("id", model.getUuid());
        // The instanceof checks run in this order and the first match sets the type attribute, so
        // a model matching more than one kind is written as the first one listed here.
        if (model instanceof NodeTree) {
            navComponentElement.setAttribute("type", "nodeTree");
            navComponentElement.setAttribute("nodeExpanded", Boolean.toString(((NodeTree) model).isExpanded()));
            
            Element nameElement = new Element("name");
            // The name is escaped here and unescaped in loadObject, so the two sides must be
            // changed together.
            nameElement.setText(XMLUtils.escapeXml(((NodeTree) model).getName()));
            navComponentElement.addContent(nameElement);
            
            // Icons are optional: a null icon writes no child, and on load getChild then returns
            // null so the icon is left unset.
            if (((NodeTree) model).getEvcCollapsableIcon() != null) {
                navComponentElement.addContent(EVCImageTranslator.getInstance().
                    getElementObject(((NodeTree) model).getEvcCollapsableIcon(),
                        "iconCollapsable"));
            }
            
            if (((NodeTree) model).getEvcExpandableIcon() != null) {
                navComponentElement.addContent(EVCImageTranslator.getInstance().
                    getElementObject(((NodeTree) model).getEvcExpandableIcon(), "iconExpandable"));
            }
            // userID is written only when it holds text; loadObject calls changeId only when the
            // child exists, so an empty or null id produces no child and leaves the loaded id
            // unchanged.
            if ((model.getUserId() != null) && !model.getUserId().equals("")) {
                Element userIDElement = new Element("userID");
                userIDElement.setText(model.getUserId());
                navComponentElement.addContent(userIDElement);
            }
            
        } else if (model instanceof MenuItem) {
            navComponentElement.setAttribute("type", "menuItem");
            
            Element nameElement = new Element("name");
            nameElement.setText(XMLUtils.escapeXml(((MenuItem) model).getName()));
            navComponentElement.addContent(nameElement);
            
            // Both numbers are required when reading back, because loadObject passes them straight
            // to Integer.parseInt, which throws NumberFormatException on a missing attribute.
            navComponentElement.setAttribute("iconWidth", Integer.toString(((MenuItem) model).getIconWidth()));
            navComponentElement.setAttribute("spacing", Integer.toString(((MenuItem) model).getSpacing()));
            
            if (((MenuItem) model).getIcon() != null) {
                navComponentElement.addContent(EVCImageTranslator.getInstance().
                    getElementObject(((MenuItem) model).getIcon(), "icon"));
            }
            if ((model.getUserId() != null) && !model.getUserId().equals("")) {
                Element userIDElement = new Element("userID");
                userIDElement.setText(model.getUserId());
                navComponentElement.addContent(userIDElement);
            }
            
        } else if (model instanceof Menu) {
            // Menus carry only their layout flag, with no name, icon or userID.
            navComponentElement.setAttribute("type", "menu");
            
            navComponentElement.setAttribute("horizontal", Boolean.toString(((Menu) model).isHorizontal()));
            
        } else if (model instanceof NavigationTree) {
            // Trees carry the show-lines flag and up to two images, but no name or userID.
            navComponentElement.setAttribute("type", "tree");
            
            navComponentElement.setAttribute("show-lines", Boolean.toString(((NavigationTree) model).isShowLines()));
            
            if (((NavigationTree) model).getExpandableImage() != null) {
                navComponentElement.addContent(EVCImageTranslator.getInstance()
                    .getElementObject(((NavigationTree) model).getExpandableImage(), "iconExpandable"));
            }
            if (((NavigationTree) model).getCollapsableImage() != null) {
                navComponentElement.addContent(EVCImageTranslator.getInstance()
                    .getElementObject(((NavigationTree) model).getCollapsableImage(), "iconCollapsable"));
            }
            
        } else {
            // A model of none of the four kinds yields null, and neither child items nor the style
            // are written.
            return null;
        }
        
        //now we put the child nodes
        Iterator iterator = model.getNavigationItems().iterator();
        while (iterator.hasNext()) {
            NavigationItem currentNavItem = (NavigationItem) iterator.next();
            
            navComponentElement.addContent(IItemTranslator.getInstance().getElementObject(currentNavItem));
        }
        
        navComponentElement.addContent(LookNFeelTranslator.getInstance()
            .getElementObject(model.getLookNFeel()));
        
        return navComponentElement;
    }
    
    @Override
    public AbstractNavigationComponent loadObject(Element element, EVCProjectModel project, Object parentObject)
            throws MalformedSiteXml {
        
        // A missing type attribute leaves this null and the first equals call throws
        // NullPointerException; an unknown value falls through every branch and the method returns
        // null.
        String navComponentType = element.getAttributeValue("type");
        AbstractNavigationComponent model;

        //create the navigation component that matches the type attribute
        if (navComponentType.equals("menuItem")) {
            // Menu items and node trees sit inside another navigation component, so parentObject
            // must be an AbstractNavigationComponent here, while menus and trees below cast it to
            // AbstractItemGroup; a parent of the wrong type throws ClassCastException.
            model = new MenuItem((AbstractNavigationComponent) parentObject,
                XMLUtils.unescapeXml(element.getChildText("name")));
            ((MenuItem) model).setSpacing(Integer.parseInt(element.getAttributeValue("spacing")));
            ((MenuItem) model).setIconWidth(Integer.parseInt(element.getAttributeValue("iconWidth")));
            Element iconElement = element.getChild("icon");
            if (iconElement != null) {
                ((MenuItem) model).setIcon(EVCImageTranslator.getInstance().loadObject(iconElement, project, null));
            }
            // getChildText returns null only when there is no userID child; an empty child gives
            // an empty string and still reaches changeId.
            String userID = element.getChildText("userID");
            if (userID != null) {
                model.changeId(userID);
            }
            
        } else if (navComponentType.equals("nodeTree")) {
            model = new NodeTree((AbstractNavigationComponent) parentObject,
                XMLUtils.unescapeXml(element.getChildText("name")));
            
            // Either icon may be absent; each one present is loaded with no parent object and set
            // separately.
            Element iconExpandable = element.getChild("iconExpandable");
            Element iconCollapsable = element.getChild("iconCollapsable");
            
            if (iconExpandable != null) {
                ((NodeTree) model).setEvcExpandableIcon(EVCImageTranslator.getInstance().
                    loadObject(iconExpandable, project, null));
            }
            if (iconCollapsable != null) {
                ((NodeTree) model).setEvcCollapsableIcon(EVCImageTranslator.getInstance().
                    loadObject(iconCollapsable, project, null));
            }
            
            ((NodeTree) model).setExpanded(Boolean.parseBoolean(element.getAttributeValue("nodeExpanded")));
            
            String userID = element.getChildText("userID");
            if (userID != null) {
                model.changeId(userID);
            }
        } else if (navComponentType.equals("menu")) {
            
            // A menu keeps only its horizontal flag, read with the same parseBoolean rule, so a
            // missing attribute means a vertical menu.
            model = new Menu((AbstractItemGroup) parentObject);
            ((Menu) model).setIsHorizontal(Boolean.parseBoolean(element.getAttributeValue("horizontal")));
        } else if (navComponentType.equals("tree")) {
            model = new NavigationTree((AbstractItemGroup) parentObject);
            ((NavigationTree) model).setShowLines(Boolean.parseBoolean(element.getAttributeValue("show-lines")));
            Element iconExpandable = element.getChild("iconExpandable");
            Element iconCollapsable = element.getChild("iconCollapsable");
            
            if (iconExpandable != null) {
                ((NavigationTree) model).setExpandableImage(EVCImageTranslator.getInstance()
                    .loadObject(iconExpandable, project, null));
            }
            if (iconCollapsable != null) {
                ((NavigationTree) model).setCollapsableImage(EVCImageTranslator.getInstance()
                    .loadObject(iconCollapsable, project, null));
            }
        } else {
            return null;
        }
        
        // The uuid is set from the id attribute before the look-and-feel is loaded and before
        // registration, so the project entry is keyed by the same value the element was written
        // with, and the component is already findable by uuid while its children load.
        model.setUuid(element.getAttributeValue("id"));
        //now we load the lookandfeel
        model.setLookNFeel(LookNFeelTranslator.getInstance()
            .loadObject(element.getChild("style"), project, model));
        
        //we add to the translatorutilities list
        TranslatorsUtilities.addElementToCurrentProject(model.getUuid(), model);
        
        //load the child nodes
        List<IItem> items = IItemTranslator.getInstance().loadObjectList(element, project, model);
        // IItemTranslator reads the child items from this same element with the new component as
        // parent; each one is cast to NavigationItem, so any other item type in that list throws
        // ClassCastException.
        for (IItem navItem : items) {
            model.addNavigationItem((NavigationItem) navItem);
        }
        
        return model;
    }

    @Override
    public List<AbstractNavigationComponent> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
        return null;
    }
}
