package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.Cell;
import com.synezo.evc.model.actions.Table;
import com.synezo.evc.model.actions.interfaces.MatrixItem;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.matrix.Matrix;
import com.synezo.util.matrix.MatrixTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * Site Organization {@link Element} Translator for the element {@link Table}
 */
public class TableTranslator implements IElementTranslator<Table> {

    protected static TableTranslator et = null;

    /**
     * Creates a new instance of {@link TableTranslator}.
     *
     * @return An unique instance of {@link TableTranslator}
     */
    public static TableTranslator getInstance() {
        if (et == null) {
            et = new TableTranslator();
        }
        return et;
    }

    /**
     * Returns a Site Organization Element representation of the given Table object.
     *
     * @param element The object to translate to a Site Organization {@link org.jdom.Element} representation.
     * @return The {@link org.jdom.Element} which represents the translation of the given {@link com.synezo.evc.model.actions.Table} object.
     * @throws com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml
     */
    @SuppressWarnings("unchecked")
    @Override
    public Element getElementObject(Table element) throws MalformedSiteXml {
        // Cells are written as a flat run of elements directly under "table", in the order
        // MatrixTranslator.getList yields them, followed by the style.
        Element tableElem = new Element("table");

        tableElem.setAttribute("id", element.getUuid());
        // The dimensions must be written because loadObject needs them to size the table and
        // rebuild its matrix.
        tableElem.setAttribute("numColumns", Integer.toString(element.getNumColumns()));
        tableElem.setAttribute("numRows", Integer.toString(element.getNumRows()));

        java.util.List<Element> cells = new ArrayList<Element>();
        Matrix m = element.getCells();
        java.util.List<MatrixItem> l = MatrixTranslator.getList(m);

        Iterator ite = l.iterator();
        while (ite.hasNext()) {
            // Every matrix item must be a Cell; any other MatrixItem causes a ClassCastException.
            Cell cell = (Cell) ite.next();
            cells.add(CellTranslator.getInstance().getElementObject(cell));
        }

        tableElem.addContent(cells);

        tableElem.addContent(LookNFeelTranslator.getInstance().getElementObject(element.getLookNFeel()));

        return tableElem;
    }

    /**
     * Returns a {@link Table} Object representation of the given Site Organization {@link Element}.
     *
     * @param me            The Site Organization Element to translate.
     * @param project       The current project.
     * @param parentObject  The related parent object in the function
     * @return The {@link Table} Object which represents the translation of the given Site Organization {@link Element}.
     * @throws com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml
     */
    @SuppressWarnings("unchecked")
    @Override
    public Table loadObject(Element me, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
        // Both dimensions are required; a missing or non-numeric value fails with
        // NumberFormatException.
        int ncol = Integer.valueOf(me.getAttributeValue("numColumns")).intValue();
        int nrow = Integer.valueOf(me.getAttributeValue("numRows")).intValue();
        // parentObject must be an AbstractItemGroup.
        Table t = new Table((AbstractItemGroup) parentObject, ncol, nrow);
        
        t.setUuid(me.getAttributeValue("id"));
        t.setParentItemGroup((AbstractItemGroup)parentObject);
        
        t.freeId();

        // The cells are read from this same table element, with the new table passed in as their
        // parent.
        List<Cell> cells = CellTranslator.getInstance().loadObjectList(me, project, t);
        Iterator<Cell> ite = cells.iterator();
        while (ite.hasNext()) {
            Cell c = ite.next();
            // Each loaded cell has its parent set to this table before the matrix is built.
            c.setParent(t);
        }

        // The list is cast through List<?> because a List<Cell> cannot be cast directly to
        // List<MatrixItem> under Java generics. The cast is unchecked, hence the suppression.
        Matrix m = MatrixTranslator.getMatrix((List<MatrixItem>) (List<?>) cells, ncol, nrow);
        t.setCells(m);

        t.setLookNFeel(LookNFeelTranslator.getInstance().loadObject(me.getChild("style"), project, t));
        // The table is registered with the current project under its stored id.
        TranslatorsUtilities.addElementToCurrentProject(me.getAttributeValue("id"), t);
        return t;
    }

    /**
     * Not implemented; always returns null.
     */
    @Override
    public List<Table> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
        return null;
    }
}
