/*
 * Creates a PaginationIndex in the given item group, loads its style and registers it by id. The
 * index is linked to an already loaded grid view found by its listAssociated uuid.
 */
package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.GridView;
import com.synezo.evc.model.actions.PaginationIndex;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import org.jdom.Element;

public class PaginationIndexLoader {

    public static PaginationIndex loadObject(Element me, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
        PaginationIndex index = new PaginationIndex((AbstractItemGroup) parentObject);
        String uuidGrid = me.getAttributeValue("listAssociated");
        // Without listAssociated, the index stays unlinked to any grid.
        if (uuidGrid != null) {
            // The grid must already be registered for the lookup to find it. The index then adds
            // itself to the grid's pagination list so that each refers to the other.
            index.setGridView((GridView) TranslatorsUtilities.getElementFromCurrentProject(uuidGrid));
            index.getGridView().addPaginationItemtoList(index);
        }
        index.setUuid(me.getAttributeValue("id"));
        index.setLookNFeel(LookNFeelLoader.loadObject(me.getChild("style"), project, index));
        TranslatorsUtilities.addElementToCurrentProject(me.getAttributeValue("id"), index);
        return index;
    }

}
