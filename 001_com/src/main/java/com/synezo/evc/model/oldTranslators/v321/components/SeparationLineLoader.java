package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.SeparationHorizontalLine;
import com.synezo.evc.model.actions.SeparationLine;
import com.synezo.evc.model.actions.SeparationVerticalLine;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import org.jdom.Element;

/**
 * Class to load Separation Line data.
 */
public class SeparationLineLoader {

    /**
     * It loads the data of the Separation Line from an xml element and creates the SeparationLine.
     *
     * @param parent  xml element
     * @param project current project.
     * @param parentObject parent item-group
     * @return the Separation Line with the data from the xml element provided
     * @throws MalformedSiteXml error loading the xml
     */
    public static SeparationLine loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
        // A missing "horizontal" attribute, or any value other than "true", produces a vertical
        // line.
        boolean isHorizontal = Boolean.parseBoolean(parent.getAttributeValue("horizontal"));
        if (isHorizontal) {
            SeparationHorizontalLine shl = new SeparationHorizontalLine((AbstractItemGroup) parentObject);
            shl.setUuid(parent.getAttributeValue("id"));
            shl.setLookNFeel(LookNFeelLoader.loadObject(parent.getChild("style"), project, shl));
            TranslatorsUtilities.addElementToCurrentProject(parent.getAttributeValue("id"), shl);
            // The line's height becomes its top border width and its width is kept. intValue
            // truncates, so 2.7 gives 2. This must follow setLookNFeel.
            shl.setSize(shl.getSize().width, shl.getLookNFeel().getBorderStyle().getTopWidth().intValue());
            return shl;
        }
        SeparationVerticalLine svl = new SeparationVerticalLine((AbstractItemGroup) parentObject);
        svl.setUuid(parent.getAttributeValue("id"));
        svl.setLookNFeel(LookNFeelLoader.loadObject(parent.getChild("style"), project, svl));
        TranslatorsUtilities.addElementToCurrentProject(parent.getAttributeValue("id"), svl);
        // The line's width becomes its left border width and its height is kept. This also depends
        // on the style already being loaded.
        svl.setSize(svl.getLookNFeel().getBorderStyle().getLeftWidth(), svl.getSize().height);
        return svl;
    }
}
