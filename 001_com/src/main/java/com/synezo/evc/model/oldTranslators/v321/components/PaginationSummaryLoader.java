package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.GridView;
import com.synezo.evc.model.actions.PaginationSummary;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import org.jdom.Element;

/**
 * PaginationSummary Loader.
 */
public class PaginationSummaryLoader {

    /**
     * It takes the information of a pagination summary from an xml element and it loads in the PaginationSummary action.
     *
     * @param me      element to load the data
     * @param project current project
     * @param parentObject  item group
     * @return the action with the data of the xml element provide
     * @throws MalformedSiteXml error loading the xml
     */
    public static PaginationSummary loadObject(Element me, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
        PaginationSummary summary = new PaginationSummary((AbstractItemGroup) parentObject);
        String uuidGrid = me.getAttributeValue("listAssociated");
        // The grid named in "listAssociated" has to be registered before this summary is loaded.
        // Once found, the grid and the summary are linked both ways.
        if (uuidGrid != null) {
            summary.setGridView((GridView) TranslatorsUtilities.getElementFromCurrentProject(uuidGrid));
            summary.getGridView().addPaginationItemtoList(summary);
        }
        // A "text-box-content" child is required, because its attribute is read without a null
        // check. The text is unescaped before it is stored.
        Element textBoxContent = me.getChild("text-box-content");
        summary.setText(
                XMLUtils.unescapeXml(
                        textBoxContent.getAttributeValue("text-box-info")
                )
        );
        summary.setUuid(me.getAttributeValue("id"));
        summary.setLookNFeel(LookNFeelLoader.loadObject(me.getChild("style"), project, summary));
        TranslatorsUtilities.addElementToCurrentProject(me.getAttributeValue("id"), summary);
        return summary;
    }
}
