package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.RichText;
import com.synezo.evc.model.actions.TextRange;
import com.synezo.evc.model.lookAndFeel.LnFTextRange;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.jdom.Element;

/**
 * Site Organization {@link Element} Translator for the element {@link TextRange}
 */
public class TextRangeTranslator implements IElementTranslator<TextRange> {

    protected static TextRangeTranslator et = null;

    /**
     * Creates a new instance of {@link TextRangeTranslator}.
     *
     * @return An unique instance of {@link TextRangeTranslator}
     */
    public static TextRangeTranslator getInstance() {
        if (et == null) {
            et = new TextRangeTranslator();
        }
        return et;
    }

    /**
     * Returns a Site Organization Element representation of the given TextRange object.
     *
     * @param element The object to translate to a Site Organization {@link Element} representation.
     * @return The {@link Element} which represents the translation of the given {@link TextRange} object.
     * @throws com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml
     */
    @Override
    public Element getElementObject(TextRange element) throws MalformedSiteXml {
        // Start and end are written as decimal text. loadObjectList parses them back with
        // Integer.parseInt, so both are always present.
        Element textRangeElem = new Element("text-range");

        textRangeElem.setAttribute("text-range-start", "" + element.getStart());
        textRangeElem.setAttribute("text-range-end", "" + element.getEnd());

        // The range's style is nested inside it and read back as the "style" child.
        textRangeElem.addContent(LookNFeelTranslator.getInstance().getElementObject(element.getLookNFeel()));

        return textRangeElem;
    }

    /**
     * Not implemented; always returns null.
     */
    @Override
    public TextRange loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
        return null;
    }

    /**
     * Reads every "text-range" child of parent, in document order. parent must not be null.
     * Returns an empty list when there are no ranges; TextCellTranslator relies on that to create
     * a default range.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<TextRange> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {

        List<TextRange> list = new LinkedList<TextRange>();

        List<Element> elems = parent.getChildren("text-range");

        Iterator<Element> iter = elems.iterator();
        while (iter.hasNext()) {
            Element e = iter.next();
            // parentObject must be a RichText, and the loaded style must be an LnFTextRange. The
            // style is loaded with the owning rich text as its parent, not the range.
            TextRange textRange = new TextRange(Integer.parseInt(e.getAttributeValue("text-range-start")),
                    Integer.parseInt(e.getAttributeValue("text-range-end")),
                    (LnFTextRange) LookNFeelTranslator.getInstance().loadObject(e.getChild("style"), project, parentObject),
                    (RichText) parentObject);
            list.add(textRange);
        }

        return list;
    }

}
