package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.RichText;
import com.synezo.evc.model.actions.TextRange;
import com.synezo.evc.model.lookAndFeel.LnFTextRange;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;

import java.util.LinkedList;
import java.util.List;

import org.jdom.Element;

/**
 * Loads the styled text ranges of a rich text element.
 */
public class TextRangeLoader {

    /**
     * Method to load a list of TextRanges
     * 
     * @param parent Element to load
     * @param project Current EVC project
     * @param parentObject Parent gui element
     * @return The loaded list
     */
    public static List<TextRange> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
        List<TextRange> list = new LinkedList<TextRange>();

        TextRange textRange;
        // Only direct "text-range" children are read; with none, an empty list is returned.
        List<Element> elems = parent.getChildren("text-range");
        for (Element e : elems) {
            // parentObject must be a RichText, otherwise this throws ClassCastException. Start and
            // end must be integers, or NumberFormatException is thrown.
            textRange = new TextRange(
                    Integer.parseInt(e.getAttributeValue("text-range-start")),
                    Integer.parseInt(e.getAttributeValue("text-range-end")),
                    (LnFTextRange)LookNFeelLoader.loadObject(e.getChild("style"), project, parentObject),
                    (RichText)parentObject);
            list.add(textRange);
        }

        return list;
    }
}
