/*
 * Builds a Table from an element that gives its column and row counts. Cells come from CellLoader,
 * are re-parented to the table and are arranged by MatrixTranslator into a Matrix of that size.
 * The table then takes its id and its style before it is registered in the project.
 */
package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.Cell;
import com.synezo.evc.model.actions.Table;
import com.synezo.evc.model.actions.interfaces.MatrixItem;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.util.matrix.Matrix;
import com.synezo.util.matrix.MatrixTranslator;

import java.util.List;

import org.jdom.Element;

public class TableLoader {

    /**
     * Method to load a Table
     * 
     * @param me Element to load
     * @param project Current EVC project
     * @param parentObject Parent gui element
     * @return The loaded object
     */
    public static Table loadObject(Element me, EVCProjectModel project, Object parentObject) {
        // Both counts are required: Integer.valueOf throws NumberFormatException when an attribute
        // is missing or not numeric.
        int ncol = Integer.valueOf(me.getAttributeValue("numColumns"));
        int nrow = Integer.valueOf(me.getAttributeValue("numRows"));
        Table t = new Table((AbstractItemGroup) parentObject, ncol, nrow);

        List<Cell> cells = CellLoader.loadObjectList(me, project, t);
        for (Cell c : cells) {
                // Each cell's parent is reset to this table, whatever CellLoader assigned.
                c.setParent(t);
        }
        // The double cast lets the cell list be passed where a list of MatrixItem is expected.
        Matrix m = MatrixTranslator.getMatrix(((List<MatrixItem>) ((List<? extends MatrixItem>) cells)), ncol, nrow);
        t.setCells(m);

        t.setUuid(me.getAttributeValue("id"));
        t.setLookNFeel(LookNFeelLoader.loadObject(me.getChild("style"), project, t));

        TranslatorsUtilities.addElementToCurrentProject(me.getAttributeValue("id"), t);

        return t;
    }
}
