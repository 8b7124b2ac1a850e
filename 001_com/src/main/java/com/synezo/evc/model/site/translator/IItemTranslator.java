/*
 * Sends each page item to the translator for its concrete type and handles the parts that every
 * item shares. getElementObject picks a translator with instanceof tests, then adds hidden and
 * locked attributes and optional info, tooltip and userID children to the element that comes back.
 * loadObjectList walks a container's children, picks a translator by element name, and reads the
 * same shared parts back onto each item. An item of unknown type throws MalformedSiteXml when
 * written, while an element with an unknown name is skipped when read.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AttributeForm;
import com.synezo.evc.model.actions.Button;
import com.synezo.evc.model.actions.Ellipse;
import com.synezo.evc.model.actions.GridView;
import com.synezo.evc.model.actions.GroupContainer;
import com.synezo.evc.model.actions.ImageContent;
import com.synezo.evc.model.actions.ImageMap;
import com.synezo.evc.model.actions.Label;
import com.synezo.evc.model.actions.PaginationIndex;
import com.synezo.evc.model.actions.PaginationSummary;
import com.synezo.evc.model.actions.RadioButtonDataView;
import com.synezo.evc.model.actions.Rectangle;
import com.synezo.evc.model.actions.RichText;
import com.synezo.evc.model.actions.SeparationLine;
import com.synezo.evc.model.actions.TabbedBox;
import com.synezo.evc.model.actions.Table;
import com.synezo.evc.model.actions.TextTable;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.actions.navigationComponents.AbstractNavigationComponent;
import com.synezo.evc.model.customComponents.CustomComponentItem;
import com.synezo.evc.model.items.BrowserItem;
import com.synezo.evc.model.items.FlashItem;
import com.synezo.evc.model.items.WebsiteItem;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.siteXmlDef.Igu.model.AbstractIdentifiedModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class IItemTranslator implements IElementTranslator<IItem> {

    protected static IItemTranslator instance = null;

    public IItemTranslator() {
    }

    /**
     * Created on the first call and reused afterwards; the public constructor still allows other
     * instances.
     */
    public static IItemTranslator getInstance() {
        if (instance == null) {
            instance = new IItemTranslator();
        }
        return instance;
    }

    @Override
    public Element getElementObject(IItem element) throws MalformedSiteXml {
        // This stays null when no branch matches, and the null is what marks the item as not
        // representable further down.
        Element iItemElem = null;
        // The tests run top to bottom and the first match wins. If one listed type extends
        // another, the item goes to whichever test comes first, so reordering the branches can
        // change which translator writes an item.
        if (element instanceof ImageContent) {
            iItemElem = ImageContentTranslator.getInstance().getElementObject((ImageContent) element);
        } else if (element instanceof ImageMap) {
            iItemElem = ImageMapTranslator.getInstance().getElementObject((ImageMap) element);
        } else if (element instanceof PaginationSummary) {
            iItemElem = PaginationSummaryTranslator.getInstance().getElementObject((PaginationSummary) element);
        } else if (element instanceof PaginationIndex) {
            iItemElem = PaginationIndexTranslator.getInstance().getElementObject((PaginationIndex) element);
        } else if (element instanceof RichText) {
            iItemElem = RichTextTranslator.getInstance().getElementObject((RichText) element);
        } else if (element instanceof Button) {
            iItemElem = ButtonTranslator.getInstance().getElementObject((Button) element);
        } else if (element instanceof Label) {
            iItemElem = LabelTranslator.getInstance().getElementObject((Label) element);
        } else if (element instanceof Table) {
            iItemElem = TableTranslator.getInstance().getElementObject((Table) element);
        } else if (element instanceof TextTable) {
            iItemElem = TextTableTranslator.getInstance().getElementObject((TextTable) element);
        } else if (element instanceof AttributeForm) {
            iItemElem = AttributeFormTranslator.getInstance().getElementObject((AttributeForm) element);
        } else if (element instanceof GridView) {
            // A GridView is written by ListTranslator, and loadObjectList reads it back under the
            // element name "list".
            iItemElem = ListTranslator.getInstance().getElementObject((GridView) element);
        } else if (element instanceof Rectangle) {
            iItemElem = RectangleTranslator.getInstance().getElementObject((Rectangle) element);
        } else if (element instanceof Ellipse) {
            iItemElem = EllipseTranslator.getInstance().getElementObject((Ellipse) element);
        } else if (element instanceof SeparationLine) {
            iItemElem = SeparationLineTranslator.getInstance().getElementObject((SeparationLine) element);
        } else if (element instanceof AbstractNavigationComponent) {
            iItemElem = NavigationComponentTranslator.getInstance().getElementObject((AbstractNavigationComponent) element);
        } else if (element instanceof CustomComponentItem) {
            iItemElem = CustomComponentItemTranslator.getInstance().getElementObject((CustomComponentItem) element);
        } else if (element instanceof GroupContainer) {
            // A GroupContainer is written by ItemGroupTranslator, which holds nested items.
            iItemElem = ItemGroupTranslator.getInstance().getElementObject((GroupContainer) element);
        } else if (element instanceof BrowserItem) {
            iItemElem = BrowserItemTranslator.getInstance().getElementObject((BrowserItem) element);
        } else if (element instanceof FlashItem) {
            iItemElem = FlashItemTranslator.getInstance().getElementObject((FlashItem) element);
        } else if (element instanceof WebsiteItem) {
            iItemElem = WebsiteItemTranslator.getInstance().getElementObject((WebsiteItem) element);
        } else if (element instanceof TabbedBox) {
            iItemElem = TabbedBoxTranslator.getInstance().getElementObject((TabbedBox) element);
        } else if (element instanceof RadioButtonDataView) {
            iItemElem = RadioButtonDataViewTranslator.getInstance().getElementObject((RadioButtonDataView) element);
        }

        // The shared parts are added after the type translator has run, so they land on the outer
        // element where loadObjectList later reads them. The info, tooltip and userID children
        // come after any children the type translator wrote.
        if (iItemElem != null) {
            // Stored as "true" or "false", which Boolean.parseBoolean on the reading side turns
            // back into the same value.
            iItemElem.setAttribute("hidden", Boolean.toString(element.isHidden()));
            iItemElem.setAttribute("locked", Boolean.toString(element.isLocked()));
            // info tag
            if (element.getInfo() != null && !element.getInfo().equals("")) {
                Element infoElement = new Element("info");
                infoElement.setText(element.getInfo());
                iItemElem.addContent(infoElement);
            }

            // tooltip element
            if (element instanceof GraphicalLook
                    && ((GraphicalLook) element).getToolTip() != null
                    && !((GraphicalLook) element).getToolTip().equals("")) {
                // Written only for GraphicalLook items with a non-empty tooltip. The text first
                // goes through XMLUtils.removeUnsupportedChars, so the tooltip that reloads can
                // differ from the original.
                Element toolTipElement = new Element("tooltip");
                toolTipElement.setText(XMLUtils.removeUnsupportedChars(((GraphicalLook) element).getToolTip()));
                iItemElem.addContent(toolTipElement);
            }

            // userID element
            if (element instanceof AbstractIdentifiedModel
                    && ((AbstractIdentifiedModel) element).getUserId() != null
                    && !((AbstractIdentifiedModel) element).getUserId().equals("")) {
                // Written only for AbstractIdentifiedModel items whose user id is non-null and
                // non-empty.
                Element userIDElement = new Element("userID");
                userIDElement.setText(((AbstractIdentifiedModel) element).getUserId());
                iItemElem.addContent(userIDElement);
            }

            // Returns the element produced by the type translator, now carrying the shared
            // attributes and children.
            return iItemElem;
        } else {
            // Reached for any item that matches none of the branches; the message includes the
            // item's toString.
            throw new MalformedSiteXml(element + " is not representable");
        }
    }

    /**
     * Returns null for a single element. Items are read only through loadObjectList, which calls
     * each type translator's loadObject directly.
     */
    @Override
    public IItem loadObject(Element parent, EVCProjectModel project, Object parentObject) {
        return null;
    }

    /**
     * objectParent is passed unchanged to every type translator, so all items read from this
     * element share the same parent object.
     */
    @Override
    public List<IItem> loadObjectList(Element parent, EVCProjectModel project, Object objectParent) throws MalformedSiteXml {
        // Takes every direct child of parent in document order, and the returned list keeps that
        // order.
        List<Element> l = parent.getChildren();
        List<IItem> lii = new ArrayList<>();
        for (Element e : l) {
            // This stays null when the element name matches no branch, and such an element is then
            // left out of the result.
            IItem i = null;
            // Names are compared exactly and with case. For example "textTable", "tabbedBox" and
            // "radioGrid" are camel case while "image-map" is hyphenated, so each must match
            // exactly what the type translator writes.
            if (e.getName().equals("image")) {
                i = ImageContentTranslator.getInstance().loadObject(e, project, objectParent);
            } else if (e.getName().equals("image-map")) {
                i = ImageMapTranslator.getInstance().loadObject(e, project, objectParent);
            } else if (e.getName().equals("button")) {
                i = ButtonTranslator.getInstance().loadObject(e, project, objectParent);
            } else if (e.getName().equals("label")) {
                i = LabelTranslator.getInstance().loadObject(e, project, objectParent);
            } else if (e.getName().equals("pagination-summary")) {
                i = PaginationSummaryTranslator.getInstance().loadObject(e, project, objectParent);
            } else if (e.getName().equals("pages-in-list")) {
                i = PaginationIndexTranslator.getInstance().loadObject(e, project, objectParent);
            } else if (e.getName().equals("attribute-form")) {
                i = AttributeFormTranslator.getInstance().loadObject(e, project, objectParent);
            } else if (e.getName().equals("table")) {
                i = TableTranslator.getInstance().loadObject(e, project, objectParent);
            } else if (e.getName().equals("textTable")) {
                i = TextTableTranslator.getInstance().loadObject(e, project, objectParent);
            } else if (e.getName().equals("list")) {
                i = ListTranslator.getInstance().loadObject(e, project, objectParent);
            } else if (e.getName().equals("rectangle")) {
                i = RectangleTranslator.getInstance().loadObject(e, project, objectParent);
            } else if (e.getName().equals("ellipse")) {
                i = EllipseTranslator.getInstance().loadObject(e, project, objectParent);
            } else if (e.getName().equals("line")) {
                i = SeparationLineTranslator.getInstance().loadObject(e, project, objectParent);
            } else if (e.getName().equals("navigation-component")) {
                i = NavigationComponentTranslator.getInstance().loadObject(e, project, objectParent);
            } else if (e.getName().equals("component")) {
                i = CustomComponentItemTranslator.getInstance().loadObject(e, project, objectParent);
            } else if (e.getName().equals("browser-item")) {
                i = BrowserItemTranslator.getInstance().loadObject(e, project, objectParent);
            } else if (e.getName().equals("flash-item")) {
                i = FlashItemTranslator.getInstance().loadObject(e, project, objectParent);
            } else if (e.getName().equals("website-item")) {
                i = WebsiteItemTranslator.getInstance().loadObject(e, project, objectParent);
            } else if (e.getName().equals("group-container")) {
                // The result of ItemGroupTranslator.loadObject is cast to GroupContainer, so
                // anything it returns for "group-container" has to be a GroupContainer.
                i = (GroupContainer) ItemGroupTranslator.getInstance().loadObject(e, project, objectParent);
            } else if (e.getName().equals("rich-text")) {
                i = RichTextTranslator.getInstance().loadObject(e, project, objectParent);
            } else if (e.getName().equals("tabbedBox")) {
                i = TabbedBoxTranslator.getInstance().loadObject(e, project, objectParent);
            } else if (e.getName().equals("radioGrid")) {
                i = RadioButtonDataViewTranslator.getInstance().loadObject(e, project, objectParent);
            }

            // mantener el estado
            if (i != null) {

                // hidden changes only when the attribute is present; if it is absent, the item
                // keeps its default. Boolean.parseBoolean gives true only for "true" in any letter
                // case, so "yes" reads as false.
                String hidden = e.getAttributeValue("hidden");

                if (hidden != null) {
                    i.setHidden(Boolean.parseBoolean(hidden));
                }

                // locked follows the same rule: it is set only when the attribute is present, and
                // only "true" in any letter case gives true.
                String locked = e.getAttributeValue("locked");
                if (locked != null) {
                    i.setLocked(Boolean.parseBoolean(locked));
                }

                // info tag
                String info = e.getChildText("info");
                // getChildText returns null only when there is no info child. An empty info
                // element still sets info to "".
                if (info != null) {
                    i.setInfo(info);
                }

                // tooltip tag
                String tooltip = e.getChildText("tooltip");
                // A tooltip child is ignored for items that are not GraphicalLook.
                if (tooltip != null && i instanceof GraphicalLook) {
                    ((GraphicalLook) i).setToolTip(tooltip);
                }

                // user id tag
                String userID = e.getChildText("userID");
                // A stored user id is applied with changeId, and only to items that are
                // AbstractIdentifiedModel.
                if (userID != null && i instanceof AbstractIdentifiedModel) {
                    ((AbstractIdentifiedModel) i).changeId(userID);
                }

                // The item is added only after all the shared parts have been applied to it.
                lii.add(i);
            }

        }
        // The list is empty when the parent has no children or none of the child names is
        // recognised.
        return lii;
    }
}
