/*
 * Converts rich text to and from a rich-text element containing the escaped text, the
 * look-and-feel and a list of text ranges, with each range handled by TextRangeTranslator. On load
 * the text is unescaped, line height is switched on in the text style, and an empty range list is
 * replaced by a default range that the model creates.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.RichText;
import com.synezo.evc.model.actions.TextRange;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import java.util.List;

import org.jdom.Element;

public class RichTextTranslator implements IElementTranslator<RichText> {
    
    protected static RichTextTranslator et = null;
    
    public static RichTextTranslator getInstance() {
        
        if (et == null) {
            et = new RichTextTranslator();
        }
        
        return et;
    }
    
    @Override
    public Element getElementObject(RichText element) throws MalformedSiteXml {
        
        Element richTextElem = new Element("rich-text");
        richTextElem.setAttribute("id", element.getUuid());
        Element contentRichText = new Element("text");
        // Escaped here and unescaped in loadObject, so the two must be changed together.
        contentRichText.setText(XMLUtils.escapeXml(element.getText()));
        
        richTextElem.addContent(contentRichText);
        richTextElem.addContent(LookNFeelTranslator.getInstance().getElementObject(element.getLookNFeel()));
        
        // The range list element is written even when there are no ranges, so files written by
        // this method always contain it.
        Element rangeList = new Element("rich-text-range-list");
        for (TextRange t : element.getRanges()) {
            rangeList.addContent(TextRangeTranslator.getInstance().getElementObject(t));
        }
        richTextElem.addContent(rangeList);
        
        
        return richTextElem;
    }
    
    @Override
    public RichText loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
        
        // parentObject must be an AbstractItemGroup, otherwise the cast throws ClassCastException.
        RichText richText = new RichText((AbstractItemGroup) parentObject);
        richText.setText(XMLUtils.unescapeXml(parent.getChildText("text")));
        richText.setUuid(parent.getAttributeValue("id"));
        // Registration comes before the look-and-feel and ranges are loaded, so the rich text can
        // already be found by id while they load.
        TranslatorsUtilities.addElementToCurrentProject(parent.getAttributeValue("id"), richText);
        
        // The line-height flag must be set after this call, since setLookNFeel replaces the look
        // object that carries the text style.
        richText.setLookNFeel(LookNFeelTranslator.getInstance().loadObject(parent.getChild("style"), project, richText));
        //en un richtext se activa el line-height
        richText.getLookNFeel().getTextStyle().setHasLineHeight(true);
        
        List<TextRange> ranges = TextRangeTranslator.getInstance()
            .loadObjectList(parent.getChild("rich-text-range-list"), project, richText);
        
        // An empty list, for example from a range-list element with no children, makes the model
        // build its default range instead of keeping zero ranges.
        if (ranges.isEmpty()) {
            richText.createDefaultRange();
        } else {
            richText.setRanges(ranges);
        }
        
        
        return richText;
    }

    @Override
    public List<RichText> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
        return null;
    }
}
