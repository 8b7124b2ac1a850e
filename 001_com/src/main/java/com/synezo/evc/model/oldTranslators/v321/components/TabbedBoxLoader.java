/*
 * Builds a TabbedBox model from a site XML element, in one of two layouts. In the first, each
 * "tab" child becomes a Tab paired with an ItemTabGroup that wraps an ItemGroup loaded from that
 * child. In the second, a single older box element becomes a box with one tab. In both layouts,
 * rounded corners are forced on for the tab contents, and scrollbar visibility is copied from
 * optional integer attributes. The box and its tabs are registered with TranslatorsUtilities under
 * their ids so that later loaders can resolve references to them.
 */
package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.actions.ItemTabGroup;
import com.synezo.evc.model.actions.Tab;
import com.synezo.evc.model.actions.TabbedBox;
import com.synezo.evc.model.lookAndFeel.PositioningStyle;
import com.synezo.evc.model.oldTranslators.v321.SiteXMLLoader;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;
import java.util.ResourceBundle;

import locale.SXDLocale;

import org.jdom.Element;

public class TabbedBoxLoader {

    /**
     * Method to load an TabbedBox
     * 
     * @param parent Element to load
     * @param project Current EVC project
     * @param parentObject Parent gui element
     * @return The loaded object
     * @throws MalformedSiteXml 
     */
    public static TabbedBox loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
        // "default" is required, since Integer.parseInt throws NumberFormatException on a missing
        // or non-numeric value. The index counts every child element, not only tabs: for children
        // [style, tab, tab] with default="1", the first tab is the default.
        int defaultTab = Integer.parseInt(parent.getAttributeValue("default"));
        // Optional, and uses the same all-children index as "default"; when absent, the default
        // tab is also the selected one.
        String selectedTab = parent.getAttributeValue("selected");

        // parentObject must be an AbstractItemGroup, or the cast throws ClassCastException.
        TabbedBox tabbedBox = new TabbedBox((AbstractItemGroup) parentObject);
        tabbedBox.setUuid(parent.getAttributeValue("id"));

        Tab tab;
        Element childTab;
        // Children come in document order, and the loop index i is shared by "tab" and "style"
        // elements alike.
        List<Element> childrenTab = parent.getChildren();
        for (int i = 0; i < childrenTab.size(); i++) {
            childTab = childrenTab.get(i);

            if (childTab.getName().equals("tab")) {


                // Adding the Tab and the Item Tab Group
                tab = new Tab(tabbedBox);
                tab.setName(tab.getUserId());
                // The tab takes its uuid from "id", while its ItemTabGroup below takes its uuid
                // from "identifier".
                tab.setUuid(childTab.getAttributeValue("id"));

                ItemTabGroup itg = new ItemTabGroup(tabbedBox);
                itg.setUuid(childTab.getAttributeValue("identifier"));
                itg.setCornerRadius(true);
                itg.setTab(tab);


                // ItemGroupLoader reads the same tab element, with the ItemTabGroup as its parent.
                ItemGroup ig = (ItemGroup) ItemGroupLoader.loadObject(childTab, project, itg);

                tab.setItemTabGroup(itg);
                // Rounded borders on the loaded group match the corner-radius flag set on its
                // ItemTabGroup.
                ig.getLookNFeel().getBorderStyle().setHasCornerRadius(true);
                itg.setItemGroup(ig);
                // An absent attribute leaves the ItemTabGroup's own setting; a present but
                // non-numeric one throws NumberFormatException.
                if (childTab.getAttributeValue("showHorizontalScrollbar") != null) {
                    itg.setHorizontalScrollbarVisibility(Integer.parseInt(childTab.getAttributeValue("showHorizontalScrollbar")));
                }
                if (childTab.getAttributeValue("showVerticalScrollbar") != null) {
                    itg.setVerticalScrollbarVisibility(Integer.parseInt(childTab.getAttributeValue("showVerticalScrollbar")));
                }

                // The default tab is selected here only when no "selected" attribute exists;
                // otherwise the check below decides.
                if (i == defaultTab) {
                    tabbedBox.setDefaultTab(tab);
                    if (selectedTab == null) {
                        tabbedBox.setTabSelected(tab);
                    }
                }

                // A "selected" index that points at a style child or lies past the end leaves no
                // tab selected by this loop.
                if ((selectedTab != null) && (i == Integer.parseInt(selectedTab))) {
                    tabbedBox.setTabSelected(tab);
                }

                // Registers the tab so that event loaders can later find it by id.
                TranslatorsUtilities.addElementToCurrentProject(childTab.getAttributeValue("id"), tab);

            } else if (childTab.getName().equals("style")) {
                // Only the left and top of the style's positioning are taken from the loaded look
                // and feel.
                PositioningStyle posStyle = LookNFeelLoader.loadObject(childTab, project, tabbedBox).getPositioningStyle();
                tabbedBox.setPosition(posStyle.getLeft(), posStyle.getTop());
            }
        }

        // The box is registered after all its tabs.
        TranslatorsUtilities.addElementToCurrentProject(parent.getAttributeValue("id"), tabbedBox);

        return tabbedBox;
    }

    /**
     * Method to load an TabbedBox from an old-style box element
     *
     * @param parent Element to load
     * @param project Current EVC project
     * @param parentObject Parent gui element
     * @return The loaded object
     * @throws MalformedSiteXml
     */
    public static TabbedBox loadOldBoxes(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
        // The one element serves as both the box and its single tab, so its id becomes the tab's
        // uuid.
        TabbedBox tabbedBox = new TabbedBox((AbstractItemGroup) parentObject);

        Tab tab = new Tab(tabbedBox);
        ResourceBundle.getBundle("locale.MainWindow", SXDLocale.getCurrent());
        tab.setName(tab.getUserId());
        tab.setUuid(parent.getAttributeValue("id"));

        // Records the element id with the project's SiteXMLLoader as a box id.
        SiteXMLLoader.getLoader(project).addBoxUUID(parent.getAttributeValue("id"));

        ItemTabGroup itg = new ItemTabGroup(tabbedBox);
        itg.setCornerRadius(true);
        itg.setTab(tab);

        tab.setItemTabGroup(itg);

        // As in loadObject, the group's content is read from the same element, with the
        // ItemTabGroup as parent.
        ItemGroup ig = (ItemGroup) ItemGroupLoader.loadObject(parent, project, itg);

        itg.setItemGroup(ig);
        ig.getLookNFeel().getBorderStyle().setHasCornerRadius(true);
        if (parent.getAttributeValue("showHorizontalScrollbar") != null) {
            itg.setHorizontalScrollbarVisibility(Integer.parseInt(parent.getAttributeValue("showHorizontalScrollbar")));
        }
        if (parent.getAttributeValue("showVerticalScrollbar") != null) {
            itg.setVerticalScrollbarVisibility(Integer.parseInt(parent.getAttributeValue("showVerticalScrollbar")));
        }
        // The only tab is both the default and the selected tab.
        tabbedBox.setDefaultTab(tab);
        tabbedBox.setTabSelected(tab);
        TranslatorsUtilities.addElementToCurrentProject(tab.getUuid(), tab);
        // With no separate style child here, the box position comes from the loaded group's
        // positioning style.
        tabbedBox.setPosition(ig.getLookNFeel().getPositioningStyle().getLeft(), ig.getLookNFeel().getPositioningStyle().getTop());
        TranslatorsUtilities.addElementToCurrentProject(tabbedBox.getUuid(), tabbedBox);
        TranslatorsUtilities.addElementToCurrentProject(parent.getAttributeValue("id"), tab);

        return tabbedBox;
    }

    public List<TabbedBox> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
        return null;
    }
}
