/*
 * Builds an item group from XML in one of two shapes. A "group-container" element holds its items
 * and attributes itself and becomes a GroupContainer under another group. Any other element holds
 * them in an "item-group" child and becomes an ItemGroup under an ItemContainer. Children load
 * through IItemLoader with the new group as their parent object. The group is then registered in
 * the project and given its look and feel, and for the second shape also its layout settings.
 */
package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.GroupContainer;
import com.synezo.evc.model.actions.ItemContainer;
import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.lookAndFeel.LayoutStyle;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;

import java.util.List;

import org.jdom.Element;

/**
 * Loads item group from a project
 *
 */

public class ItemGroupLoader {

    /**
     * Loads a group with the group's IItem
     *
     * @param parent  JDOM element containing the group
     *                to be created
     * @param project
     * @param parentObject
     * @return a new instance of AbstractItemGroup
     */
    public static AbstractItemGroup loadObject(Element parent, EVCProjectModel project, Object parentObject) {

        AbstractItemGroup ig;
        Element itemGroup = parent.getChild("item-group");

        // The element name picks the shape, and itemGroup ends up pointing at whichever element
        // carries the id, style and layout attributes.
        if (parent.getName().equals("group-container")) {
            itemGroup = parent;
            ig = new GroupContainer((AbstractItemGroup)parentObject);
            List<IItem> l = IItemLoader.loadObjectList(parent, project, ig);
            for (IItem ii : l) {
                // Each child is linked back to this group as well as added, in the order
                // IItemLoader returned.
                ii.setParentItemGroup(ig);
                ig.addIItem(ii);
            }
        } else {
            itemGroup = parent.getChild("item-group");
            ig = new ItemGroup();
            ((ItemGroup) ig).setParent((ItemContainer) parentObject);
            List<IItem> l = IItemLoader.loadObjectList(itemGroup, project, ig);
            for (IItem ii : l) {
                ii.setParentItemGroup(ig);
                ig.addIItem(ii);
            }
        }

        String uuid = itemGroup.getAttributeValue("id");
        // An empty id keeps the uuid the group already holds; registration uses ig.getUuid(), so
        // the key matches the group in both cases.
        if (!uuid.equals(""))
            ig.setUuid(uuid);

        TranslatorsUtilities.addElementToCurrentProject(ig.getUuid(), ig);

        // Look and feel must be set before the layout block, which reads its LayoutStyle.
        ig.setLookNFeel(LookNFeelLoader.loadObject(itemGroup.getChild("style"), project, ig));

        if (!parent.getName().equals("group-container")) {     // group containers have no layout properties
            String layoutType = itemGroup.getAttributeValue("layoutType");
            if (layoutType != null) {
                // When layoutType is present, both alignment attributes must hold integers, e.g.
                // horizontalAlignment="2" gives 2; a missing or non-numeric value throws
                // NumberFormatException.
                int halign = Integer.parseInt(itemGroup.getAttributeValue("horizontalAlignment"));
                int valign = Integer.parseInt(itemGroup.getAttributeValue("verticalAlignment"));
                LayoutStyle lay = ig.getLookNFeel().getLayoutStyle();
                lay.setLayoutType(layoutType);
                lay.setVAlignment(valign);
                lay.setHAlignment(halign);
            }
        }

        return ig;
    }

}
