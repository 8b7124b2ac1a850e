/*
 * Writes a pagination summary as a pagination-summary element holding its id, its text and its
 * look-and-feel, and rebuilds it on load. The grid view it summarises is stored only as a uuid in
 * listAssociated and resolved on load through the project registry in TranslatorsUtilities, so the
 * summary gets either the grid object or just its id, depending on whether the grid was registered
 * first.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.GridView;
import com.synezo.evc.model.actions.PaginationSummary;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class PaginationSummaryTranslator implements IElementTranslator<PaginationSummary> {
    
    protected static PaginationSummaryTranslator et = null;
    
    public static PaginationSummaryTranslator getInstance() {
        
        if (et == null) {
            et = new PaginationSummaryTranslator();
        }
        
        return et;
    }
    
    @Override
    public Element getElementObject(PaginationSummary element) throws MalformedSiteXml {
        
        Element summaryElem = new Element("pagination-summary");
        
        summaryElem.setAttribute("id", element.getUuid());
        
        // With no grid view the attribute is left out, and loadObject then leaves the summary
        // unlinked.
        if (element.getGridView() != null) {
            summaryElem.setAttribute("listAssociated", element.getGridView().getUuid());
        }
        
        Element contentTextBox = new Element("text");
        
        // The text goes into its own child element and is read back with getChildText, which
        // returns null when that child is missing.
        contentTextBox.setText(element.getText());
        
        summaryElem.addContent(contentTextBox);
        summaryElem.addContent(LookNFeelTranslator.getInstance()
            .getElementObject(element.getLookNFeel()));
        
        return summaryElem;
    }
    
    @Override
    public PaginationSummary loadObject(Element me, EVCProjectModel project, Object parentObject)
            throws MalformedSiteXml {
        
        // parentObject must be an AbstractItemGroup, otherwise the cast throws ClassCastException.
        PaginationSummary summary = new PaginationSummary((AbstractItemGroup) parentObject);
        
        summary.setText(me.getChildText("text"));
        summary.setUuid(me.getAttributeValue("id"));
        
        String uuidGrid = me.getAttributeValue("listAssociated");
        
        if (uuidGrid != null) {
            //find the list with this id
            GridView gView = (GridView) TranslatorsUtilities.getElementFromCurrentProject(uuidGrid);
            // When the grid is found the link is made in both directions: the summary points to
            // the grid and the grid adds the summary to its pagination items.
            if (gView != null) {
                summary.setGridView(gView);
                //now we add the summary to the list
                summary.getGridView().addPaginationItemtoList(summary);
            } else {
                // When the grid is not yet registered, only its uuid is kept on the summary.
                summary.setGridViewID(uuidGrid);
            }
        }
        
        summary.setLookNFeel(LookNFeelTranslator.getInstance()
            .loadObject(me.getChild("style"), project, summary));
        
        // Registered under the element id, the same value set as the uuid above.
        TranslatorsUtilities.addElementToCurrentProject(me.getAttributeValue("id"), summary);
        
        return summary;
    }

    @Override
    public List<PaginationSummary> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
        return null;
    }
}
