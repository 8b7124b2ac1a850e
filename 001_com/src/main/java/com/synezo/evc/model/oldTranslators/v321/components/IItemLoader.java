/*
 * Turns the children of an XML element into IItems by picking a loader for each element name, then
 * copies the shared hidden, locked and info attributes onto each result. The recursion is mutual.
 * A "group-container" child is passed to ItemGroupLoader, which calls loadObjectList again on that
 * element's children, passing the new group as the parent object, so nested groups load the same
 * way. Every loader receives the same project and parent object that were passed in here.
 */
package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.GroupContainer;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

/**
 * Loads IItems from an xml
 *
 */
public class IItemLoader {

    /**
     * Loads the IItems contained in an element
     *
     * @param parent  JDOM element whose children are the items
     *                to be created
     * @return A list of new IItems
     */
    public static List<IItem> loadObjectList(Element parent, EVCProjectModel project, Object objectParent) {

        // Children are walked in document order and results are appended in that order, so the
        // returned list keeps the XML sequence; a parent with no children yields an empty list.
        List<Element> l = parent.getChildren();
        List<IItem> lii = new ArrayList<IItem>();
        for (Element e : l) {
            try {
                // i stays null for any element name not matched below and for "list", so the
                // shared attribute block is skipped for those; an unrecognised element is dropped
                // without any message.
                IItem i = null;
                if (e.getName().equals("image")) {
                    // An "image" whose style attribute is exactly "imagemap" is read as an
                    // old-style image map; a missing or different style loads an ordinary image
                    // content.
                    String styleImage = e.getAttributeValue("style");
                    if (styleImage != null && styleImage.equals("imagemap")) {
                        i = ImageMapLoader.loadOldImageMaps(e, project, objectParent);
                    } else {
                        i = ImageContentLoader.loadObject(e, project, objectParent);
                    }
                } else if (e.getName().equals("image-map")) {
                    i = ImageMapLoader.loadObject(e, project, objectParent);
                } else if (e.getName().equals("button")) {
                    i = ButtonLoader.loadObject(e, project, objectParent);
                } else if (e.getName().equals("label") || e.getName().equals("text-box")) {
                    i = LabelLoader.loadObject(e, project, objectParent);
                } else if (e.getName().equals("pagination-summary")) {
                    i = PaginationSummaryLoader.loadObject(e, project, objectParent);
                } else if (e.getName().equals("pages-in-list")) {
                    i = PaginationIndexLoader.loadObject(e, project, objectParent);
                } else if (e.getName().equals("attribute-form")) {
                    i = AttributeFormLoader.loadObject(e, project, objectParent);
                } else if (e.getName().equals("table")) {
                    i = TableLoader.loadObject(e, project, objectParent);
                } else if (e.getName().equals("list")) {
                    // A "list" element can yield several items, which are added here directly at
                    // the list's position in the order. Null entries are skipped, and only hidden
                    // is copied onto them, not locked or info.
                    List<IItem> iitemList = ListLoader.loadObjects(e, project, objectParent);
                    for (IItem item : iitemList) {
                        if (item != null) {
                            String hidden = e.getAttributeValue("hidden");
                            if (hidden != null) {
                                // Boolean.parseBoolean gives true only for "true" in any letter
                                // case, so hidden="yes" gives false.
                                item.setHidden(Boolean.parseBoolean(hidden));
                            }

                            lii.add(item);
                        }
                    }
                } else if (e.getName().equals("box") || e.getName().equals("filter")) {
                    i = TabbedBoxLoader.loadOldBoxes(e, project, objectParent);
                } else if (e.getName().equals("rectangle")) {
                    i = RectangleLoader.loadObject(e, project, objectParent);
                } else if (e.getName().equals("ellipse")) {
                    i = EllipseLoader.loadObject(e, project, objectParent);
                } else if (e.getName().equals("line")) {
                    i = SeparationLineLoader.loadObject(e, project, objectParent);
                } else if (e.getName().equals("navigation-component")) {
                    i = NavigationComponentLoader.loadObject(e, project, objectParent);
                } else if (e.getName().equals("component")) {
                    i = CustomComponentItemLoader.loadObject(e, project, objectParent);
                } else if (e.getName().equals("browser-item")) {
                    i = BrowserItemLoader.loadObject(e, project, objectParent);
                } else if (e.getName().equals("flash-item")) {
                    i = FlashItemLoader.loadObject(e, project, objectParent);
                } else if (e.getName().equals("website-item")) {
                    i = WebsiteItemLoader.loadObject(e, project, objectParent);
                } else if (e.getName().equals("group-container")) {
                    // The cast relies on ItemGroupLoader building a GroupContainer whenever the
                    // element is named "group-container".
                    i = (GroupContainer) ItemGroupLoader.loadObject(e, project, objectParent);
                } else if (e.getName().equals("rich-text")) {
                    i = RichTextLoader.loadObject(e, project, objectParent);
                } else if (e.getName().equals("tabbedBox")) {
                    i = TabbedBoxLoader.loadObject(e, project, objectParent);
                } else if (e.getName().equals("radioGrid")) {
                    i = RadioButtonDataViewLoader.loadObject(e, project, objectParent);
                }
                // Each of these attributes is optional; when one is absent the item keeps whatever
                // its loader set.
                if (i != null) {
                    String hidden = e.getAttributeValue("hidden");
                    if (hidden != null) {
                        i.setHidden(Boolean.parseBoolean(hidden));
                    }

                    String locked = e.getAttributeValue("locked");
                    if (locked != null) {
                        i.setLocked(Boolean.parseBoolean(locked));
                    }

                    // Info text is XML-unescaped before it is stored, like the other text
                    // attributes read by these loaders.
                    String info = XMLUtils.unescapeXml(e.getAttributeValue("info"));
                    if (info != null) {
                        i.setInfo(info);
                    }

                    lii.add(i);
                }

            } catch (MalformedSiteXml ex) {
                // A MalformedSiteXml drops only the item that raised it; later siblings still load.
                ex.printStackTrace();
            }
        }

        return lii;
    }

}
