package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.actions.ItemTabGroup;
import com.synezo.evc.model.actions.Tab;
import com.synezo.evc.model.actions.TabbedBox;
import com.synezo.evc.model.lookAndFeel.PositioningStyle;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

/**
 * Site Organization {@link Element} Translator for the element {@link TabbedBox}
 */
public class TabbedBoxTranslator implements IElementTranslator<TabbedBox> {

    /**
     * Shared instance, created on the first getInstance call.
     */
    protected static TabbedBoxTranslator et = null;

    /**
     * Creates a new instance of {@link TabbedBoxTranslator}.
     *
     * @return An unique instance of {@link TabbedBoxTranslator}
     */
    public static TabbedBoxTranslator getInstance() {
        // The first call creates the instance; every later call returns that same object.
        if (et == null) {
            et = new TabbedBoxTranslator();
        }
        return et;
    }

    /**
     * Returns a Site Organization Element representation of the given TabbedBox object.
     *
     * @param element The object to translate to a Site Organization {@link Element} representation.
     * @return The {@link Element} which represents the translation of the given {@link TabbedBox} object.
     * @throws com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml
     */
    @Override
    public Element getElementObject(TabbedBox element) throws MalformedSiteXml {
        // Writes one "tab" child per tab, in tab-list order, followed by the style. The order
        // matters: loadObject matches "default" and "selected" against each tab's index among the
        // "tab" children, so reordering here changes which tabs they point to.
        Element tabbedBoxElem = new Element("tabbedBox");

        tabbedBoxElem.setAttribute("id", element.getUuid());

        // Both positions are stored as plain decimal integers. loadObject parses them with
        // Integer.parseInt, so they must always be written.
        tabbedBoxElem.setAttribute("default", Integer.toString(element.getDefaultTabPosition()));
        tabbedBoxElem.setAttribute("selected", Integer.toString(element.getTabSelectedPosition()));

        for (Tab tab : element.getTabList()) {
            Element tabElem = new Element("tab");

            tabElem.setAttribute("id", tab.getUuid());

            Element nameElement = new Element("name");
            nameElement.setText(tab.getName());
            tabElem.addContent(nameElement);

            // "identifier" holds the uuid of the tab's item tab group. It is kept apart from the
            // tab's own "id".
            tabElem.setAttribute("identifier", tab.getItemTabGroup().getUuid());

            tabElem.setAttribute("hScroll", Integer.toString(tab.getItemTabGroup().getHorizontalScrollbarVisible()));
            tabElem.setAttribute("vScroll", Integer.toString(tab.getItemTabGroup().getVerticalScrollbarVisible()));

            //User ID
            if (tab.getUserId() != null && !tab.getUserId().equals("")) {
                // Written only for a non-empty user id. On load, a tab without a userID child
                // keeps its id unchanged.
                Element userIDElement = new Element("userID");
                userIDElement.setText(tab.getUserId());
                tabElem.addContent(userIDElement);
            }

            // The item group is nested inside the tab element because loadObject hands that same
            // tab element to ItemGroupTranslator.
            Element igElement = ItemGroupTranslator.getInstance().getElementObject(tab.getItemTabGroup().getItemGroup());
            tabElem.addContent(igElement);

            // Add the Tab element as a child of TabbedBox element
            tabbedBoxElem.addContent(tabElem);

        }

        // loadObject reads this back as the "style" child and keeps only its positioning.
        tabbedBoxElem.addContent(LookNFeelTranslator.getInstance().getElementObject(element.getTabbedLookNFeel()));

        return tabbedBoxElem;
    }

    /**
     * Returns a {@link TabbedBox} Object representation of the given Site Organization {@link Element}.
     *
     * @param parent        The Site Organization Element to translate.
     * @param project       The current project.
     * @param parentObject  The related parent object in the function
     * @return The {@link TabbedBox} Object which represents the translation of the given Site Organization {@link Element}.
     * @throws com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml
     */
    @Override
    public TabbedBox loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
        // Both attributes are required; a missing or non-numeric value throws
        // NumberFormatException. A position that matches no tab index (for example 3 with three
        // tabs) leaves that tab setting unset.
        int defaultTab = Integer.parseInt(parent.getAttributeValue("default"));
        int selectedTab = Integer.parseInt(parent.getAttributeValue("selected"));

        // parentObject must be an AbstractItemGroup.
        TabbedBox tabbedBox = new TabbedBox((AbstractItemGroup) parentObject);
        tabbedBox.setUuid(parent.getAttributeValue("id"));

        List<Element> childrenTab = parent.getChildren("tab");
        // An index loop is used because i is compared with defaultTab and selectedTab below.
        for (int i = 0; i < childrenTab.size(); i++) {
            Element childTab = childrenTab.get(i);
            Tab tab = new Tab(tabbedBox);
            tab.setName(tab.getUserId());
            tab.setUuid(childTab.getAttributeValue("id"));

            // The tab group is created before its items are loaded, so it can be passed to
            // ItemGroupTranslator as their parent.
            ItemTabGroup itg = new ItemTabGroup(tabbedBox);
            itg.setUuid(childTab.getAttributeValue("identifier"));
            itg.setCornerRadius(true);
            itg.setTab(tab);

            // The tab element itself is passed in, mirroring how getElementObject nested the item
            // group. The result is expected to be an ItemGroup.
            ItemGroup ig = (ItemGroup) ItemGroupTranslator.getInstance().loadObject(childTab, project, itg);

            tab.setItemTabGroup(itg);
            // Rounded corners are forced on the tab group and on its item group's border on every
            // load, whatever the stored style says.
            ig.getLookNFeel().getBorderStyle().setHasCornerRadius(true);
            itg.setItemGroup(ig);

            // Both scrollbar attributes are required and must be integers.
            itg.setHorizontalScrollbarVisibility(Integer.parseInt(childTab.getAttributeValue("hScroll")));
            itg.setVerticalScrollbarVisibility(Integer.parseInt(childTab.getAttributeValue("vScroll")));

            if (i == defaultTab) {
                tabbedBox.setDefaultTab(tab);
            }
            if (i == selectedTab) {
                tabbedBox.setTabSelected(tab);
            }

            // Applied only when a userID child exists, which getElementObject writes only for
            // non-empty ids.
            String userID = childTab.getChildText("userID");
            if (userID != null) {
                tab.changeId(userID);
            }
            // Each tab is registered with the current project under its stored id.
            TranslatorsUtilities.addElementToCurrentProject(childTab.getAttributeValue("id"), tab);
        }

        // A "style" child is expected. Only the left and top of its positioning are applied to the
        // tabbed box.
        PositioningStyle posStyle = LookNFeelTranslator.getInstance().loadObject(parent.getChild("style"), project, tabbedBox).getPositioningStyle();
        tabbedBox.setPosition(posStyle.getLeft(), posStyle.getTop());
        TranslatorsUtilities.addElementToCurrentProject(parent.getAttributeValue("id"), tabbedBox);
        return tabbedBox;
    }

    /**
     * Not implemented; always returns null.
     */
    @Override
    public List<TabbedBox> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
        return null;
    }
}
