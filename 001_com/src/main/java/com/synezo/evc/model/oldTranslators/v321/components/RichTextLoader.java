package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.RichText;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import org.jdom.Element;

/**
 * RichTextLoader.
 */
public class RichTextLoader {

    /**
     * It loads the rich text data from an xml element and puts it in a RichText action.
     *
     * @param parent  element taken as corresponding RichText from the old version xml.
     * @param project current project.
     * @param parentObject parent item-group
     * @return RichText action that contains the xml data
     * @throws MalformedSiteXml error loading the xml
     */
    public static RichText loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
        RichText richText = new RichText((AbstractItemGroup) parentObject);
        // A "rich-text-content" child is required, since its attribute is read without a null
        // check. The text is unescaped before it is stored.
        Element textBoxContent = parent.getChild("rich-text-content");
        richText.setText(
                XMLUtils.unescapeXml(
                        textBoxContent.getAttributeValue("rich-text-info")
                )
        );
        richText.setUuid(parent.getAttributeValue("id"));
        // Here the rich text is registered before its style and ranges are loaded.
        TranslatorsUtilities.addElementToCurrentProject(parent.getAttributeValue("id"), richText);
        richText.setLookNFeel(LookNFeelLoader.loadObject(parent.getChild("style"), project, richText));
        // Ranges are loaded with this rich text as their parent, after its text is set.
        richText.setRanges(
                TextRangeLoader.loadObjectList(
                        parent.getChild("rich-text-range-list"),
                        project,
                        richText
                )
        );
        return richText;
    }
}
