/*
 * Writes a pagination index as a pages-in-list element and rebuilds it on load, keeping its link
 * to the grid view whose pages it lists. The link is stored as the grid's uuid in listAssociated
 * and resolved on load through the project registry in TranslatorsUtilities, so the index gets
 * either the grid object or only its id, depending on whether the grid was loaded before it.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.GridView;
import com.synezo.evc.model.actions.PaginationIndex;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class PaginationIndexTranslator implements IElementTranslator<PaginationIndex> {
    
    protected static PaginationIndexTranslator et = null;
    
    public static PaginationIndexTranslator getInstance() {
        
        if (et == null) {
            et = new PaginationIndexTranslator();
        }
        
        return et;
    }
    
    @Override
    public Element getElementObject(PaginationIndex element) throws MalformedSiteXml {
        
        Element indexElem = new Element("pages-in-list");
        
        indexElem.setAttribute("id", element.getUuid());
        
        // With no grid view the attribute is left out, and loadObject then leaves the index
        // unlinked.
        if (element.getGridView() != null) {
            indexElem.setAttribute("listAssociated", element.getGridView().getUuid());
        }
        
        indexElem.addContent(LookNFeelTranslator.getInstance()
            .getElementObject(element.getLookNFeel()));
        
        return indexElem;
    }
    
    @Override
    public PaginationIndex loadObject(Element me, EVCProjectModel project, Object parentObject)
            throws MalformedSiteXml {
        
        // parentObject must be an AbstractItemGroup, otherwise the cast throws ClassCastException.
        PaginationIndex index = new PaginationIndex((AbstractItemGroup) parentObject);
        
        index.setUuid(me.getAttributeValue("id"));
        
        String uuidGrid = me.getAttributeValue("listAssociated");
        
        if (uuidGrid != null) {
            //find the list with this id
            GridView gView = (GridView) TranslatorsUtilities.getElementFromCurrentProject(uuidGrid);
            // When found, the link is made both ways: the index points to the grid and the grid
            // adds the index to its pagination items. Otherwise only the uuid is kept through
            // setGridViewID.
            if (gView != null) {
                index.setGridView(gView);
                //now we add the index to the list
                index.getGridView().addPaginationItemtoList(index);
            } else {
                index.setGridViewID(uuidGrid);
            }
        }
        
        index.setLookNFeel(LookNFeelTranslator.getInstance()
            .loadObject(me.getChild("style"), project, index));
        
        // Registered under the element id, the same value set as the uuid above.
        TranslatorsUtilities.addElementToCurrentProject(me.getAttributeValue("id"), index);
        
        return index;
    }

    @Override
    public List<PaginationIndex> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
        return null;
    }
}
