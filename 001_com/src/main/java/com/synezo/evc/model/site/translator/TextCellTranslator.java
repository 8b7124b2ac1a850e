package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.TextCell;
import com.synezo.evc.model.actions.TextRange;
import com.synezo.evc.model.actions.TextTable;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * Site Organization {@link Element} Translator for the element {@link TextCell}
 */
public class TextCellTranslator implements IElementTranslator<TextCell> {

    protected static TextCellTranslator et = null;

    /**
     * Creates a new instance of {@link TextCellTranslator}.
     *
     * @return An unique instance of {@link TextCellTranslator}
     */
    public static TextCellTranslator getInstance() {
        if (et == null) {
            et = new TextCellTranslator();
        }
        return et;
    }

    /**
     * Returns a Site Organization Element representation of the given TextCell object.
     *
     * @param element The object to translate to a Site Organization {@link Element} representation.
     * @return The {@link Element} which represents the translation of the given {@link TextCell} object.
     * @throws com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml
     */
    @SuppressWarnings("unchecked")
    @Override
    public Element getElementObject(TextCell element) throws MalformedSiteXml {
        // Layout: position and span attributes, optional tooltip and userID, text, style, then the
        // range list.
        Element cellElem = new Element("textCell");

        cellElem.setAttribute("id", element.getUuid());
        cellElem.setAttribute("column", String.valueOf(element.getColumn()));
        cellElem.setAttribute("row", String.valueOf(element.getRow()));
        // All four position and span attributes are required by loadObjectList, which parses each
        // one as an integer.
        cellElem.setAttribute("colspan", String.valueOf(element.getColSpan()));
        cellElem.setAttribute("rowspan", String.valueOf(element.getRowSpan()));

        /* tooltip */
        if (element.getToolTip() != null && !element.getToolTip().equals("")) {
            // Written only when non-empty. On load, a missing tooltip leaves the cell's tooltip as
            // constructed.
            Element toolTipElement = new Element("tooltip");
            toolTipElement.setText(XMLUtils.removeUnsupportedChars(element.getToolTip()));
            cellElem.addContent(toolTipElement);
        }

        /* User ID */
        if (element.getUserId() != null && !element.getUserId().equals("")) {
            // Written only when non-empty. On load, a missing userID leaves the cell's id
            // unchanged.
            Element userIDElement = new Element("userID");
            userIDElement.setText(element.getUserId());
            cellElem.addContent(userIDElement);
        }

        Element contentText = new Element("text");
        // The text is escaped here and unescaped with XMLUtils.unescapeXml on load; the two calls
        // must stay paired.
        contentText.setText(XMLUtils.escapeXml(element.getText()));
        cellElem.addContent(contentText);

        cellElem.addContent(LookNFeelTranslator.getInstance().getElementObject(element.getLookNFeel()));

        // add richtext to textcell
        Element rangeList = new Element("rich-text-range-list");
        // The range list element is always written, even when it is empty. loadObjectList passes
        // it straight to TextRangeTranslator, which reads its children, so it must exist.
        Iterator iter = element.getRanges().iterator();
        while (iter.hasNext()) {
            TextRange t = (TextRange) iter.next();
            rangeList.addContent(TextRangeTranslator.getInstance().getElementObject(t));
        }

        cellElem.addContent(rangeList);

        return cellElem;
    }

    /**
     * Always returns null; text cells are loaded only through loadObjectList.
     */
    @Override
    public TextCell loadObject(Element parent, EVCProjectModel project, Object parentObject) {
        return null;
    }

    /**
     * Returns the list of {@link TextCell} Objects represented by the children of the given Site Organization {@link Element}.
     *
     * @param parent        The Site Organization Element to translate.
     * @param project       The current project.
     * @param parentObject  The related parent object in the function
     * @return The {@link TextCell} Objects which represent the translation of the given Site Organization {@link Element}.
     * @throws com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<TextCell> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
        List<TextCell> l = new ArrayList<TextCell>();
        // Only direct "textCell" children of the table element are read.
        List<Element> cells = parent.getChildren("textCell");
        Iterator<Element> ite = cells.iterator();
        while (ite.hasNext()) {
            Element c = ite.next();
            int col = Integer.valueOf(c.getAttributeValue("column")).intValue();
            int row = Integer.valueOf(c.getAttributeValue("row")).intValue();
            int colspan = Integer.valueOf(c.getAttributeValue("colspan")).intValue();
            int rowspan = Integer.valueOf(c.getAttributeValue("rowspan")).intValue();
            // parentObject must be a TextTable.
            TextCell cell = new TextCell((TextTable) parentObject, col, row, colspan, rowspan);
            cell.setUuid(c.getAttributeValue("id"));

            String toolTip = c.getChildText("tooltip");
            String userID = c.getChildText("userID");

            if (toolTip != null) {
                cell.setToolTip(toolTip);
            }
            if (userID != null) {
                cell.changeId(userID);
            }

            cell.setText(XMLUtils.unescapeXml(c.getChildText("text")));
            // Every cell must have its own "style" child.
            cell.setLookNFeel(LookNFeelTranslator.getInstance().loadObject(c.getChild("style"), project, cell));

            // add ranges to the cell
            List<TextRange> ranges = TextRangeTranslator.getInstance().loadObjectList(c.getChild("rich-text-range-list"), project, cell);
            // A cell with no stored ranges gets a default range rather than an empty range list.
            if (ranges.isEmpty()) {
                cell.createDefaultRange();
            } else {
                cell.setRanges(ranges);
            }

            // Each cell is registered with the current project under its stored id.
            TranslatorsUtilities.addElementToCurrentProject(c.getAttributeValue("id"), cell);
            l.add(cell);
        }
        return l;
    }
}
