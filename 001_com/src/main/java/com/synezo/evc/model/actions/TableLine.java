package com.synezo.evc.model.actions;

import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.interfaces.MatrixItem;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

/**
 * Class for Table Line used on Tables
 *
 */
public class TableLine extends GraphicalLook implements MatrixItem {


    /**
     * The table to which this table line belongs to.
     */
    private AbstractTable parent;

    /**
     * The position in the matrix of the parent table where this object is.
     */
    private int column;

    /**
     * The position in the matrix of the parent table where this object is.
     */
    private int row;

    /**
     * Every table line returns the same id.
     */
    @Override
    public String getId() {
        return "tableline";
    }


    /********************** CONSTRUCTOR **********************/

    /**
     * Creates a new TableLine
     *
     * @param parent
     * @param col
     * @param row
     */
    public TableLine(AbstractTable parent, int col, int row) {
        this.parent = parent;
        this.column = col;
        this.row = row;
        createLookNFeel();
    }


    /********************** Getters and Setters **********************/

    @Override
    public int getColSpan() {
        return 0;
    }

    @Override
    public int getColumn() {
        return column;
    }

    @Override
    public int getMatrixColumns() {
        return 0;
    }

    @Override
    public int getMatrixRows() {
        return 0;
    }

    @Override
    public int getRow() {
        return row;
    }

    @Override
    public int getRowSpan() {
        return 0;
    }

    /**
     * @return the parent
     */
    public AbstractTable getParent() {
        return parent;
    }

    /**
     * @param parent the parent to set
     */
    public void setParent(AbstractTable parent) {
        this.parent = parent;
    }

    /**
     * Is used only for lines fo type row. For column lines we use the method
     * isColumn()
     *
     * @return True if the TableLine is a row.
     */
    public boolean isRow() {
        // A column of -1 marks a row line. A line with both indexes at -1 counts as both a row and
        // a column line.
        if (this.column == -1) {
            return true;
        }
        return false;
    }

    /**
     * Is used only for lines fo type column. For row lines we use the method
     * isRow()
     *
     * @return True if the TableLine is a column
     */
    public boolean isColumn() {
        // A row of -1 marks a column line. If neither index is -1, the line is neither.
        if (this.row == -1) {
            return true;
        }
        return false;
    }

    /**
     * Gets a copy of this TableLine
     *
     * @return a clone of this Item
     */
    @Override
    public TableLine getClone() {
        // Keeps the old parent, so callers cloning into another table must call setParent. The
        // constructor creates a new look and feel instead of copying this one's.
        TableLine copy = new TableLine(parent, column, row);
        return copy;
    }

    /**
     * @param column the column to set
     */
    public void setColumn(int column) {
        this.column = column;
    }

    /**
     * @param row the row to set
     */
    public void setRow(int row) {
        this.row = row;
    }

    @Override
    public String getLocaleKey() {
        return "tableLine";
    }

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return IModelComponent.ModelComponentType.TABLELINE;
    }

    /**
     * Returns the base used to build the ID
     */
    @Override
    public String getBaseId() {
        return "Table_line";
    }

    @Override
    public AbstractCanvas getCanvasObject() {
        // The parent must be set, or this throws a NullPointerException.
        return getParent().getCanvasObject();
    }

}
