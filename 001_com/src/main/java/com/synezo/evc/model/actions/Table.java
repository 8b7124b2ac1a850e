/*
 * Adapts the generic cell table to concrete Cell and Table objects and maintains the matrix in
 * which a spanning cell fills every slot it covers. It supplies the factories used by cloning and
 * building. It can build a table by taking over a CellsGroup's cells and lines, merge a rectangle
 * of cells into one spanning cell, and deep-clone itself. It also gathers items, text boxes,
 * images, graphical looks and resources by walking the matrix. Several of these walks keep a list
 * of cells already seen, so that a spanning cell is handled once rather than once per slot.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.evc.model.lookAndFeel.LnFTable;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Die Table Klasse.
 *
 */
public class Table extends AbstractTable<Cell> {


    /******************* CONSTRUCTOR ********************/

    public Table(AbstractItemGroup parent, int columns, int rows) {
        super(parent,columns,rows);
    }

    /**
     * Leaves the cells unset; createNewTable and the CellsGroup constructor rely on this and fill
     * in the matrix, lines and size themselves.
     */
    protected Table(AbstractItemGroup parent) {
        super(parent);
    }

    public Table(int columns, int rows) {
        super(columns,rows);
    }

    /**
     * The table is first created bare through this(parent); createTableFromCells then fills it
     * from the group.
     */
    public Table(AbstractItemGroup parent, CellsGroup selectedCellsGroup) {
        this(parent);
        createTableFromCells(selectedCellsGroup);
    }

    /************* CELLS METHODS *****************/
    @Override
    public AbstractTable<Cell> createNewTable(AbstractItemGroup parent) {
        // Returns a Table so that getClone can safely cast the result.
        return new Table(parent);
    }

    @Override
    public Cell createNewCell(AbstractTable<Cell> parent, int column, int row) {
        return new Cell(parent, column, row);
    }

    @Override
    public Cell createNewCell(AbstractTable<Cell> parent, int column, int row,
                              int colspan, int rowspan) {
        return new Cell(parent, column, row, colspan, rowspan);
    }

    @Override
    public Cell createNewCell(int column, int row, int colSpan, int rowSpan) {
        return new Cell(column, row, colSpan, rowSpan);
    }


    /***************** OldCellTables METHODS ****************/

    private void createTableFromCells(CellsGroup selectedCellsGroup) {
        // Takes over the group's own matrix, lines and look-and-feel rather than copying them. The
        // lines and cells are reparented to this table, so afterwards the group and the table
        // share these objects.
        setPosition(selectedCellsGroup.getPosition());
        setCells(selectedCellsGroup.cells);

        // Unlike getClone, the lines are reused as they are and only their parent changes.
        List<TableLine> tlcopycolsaux = new Vector<TableLine>();
        for (Object tl : selectedCellsGroup.tlcols) {
            TableLine tlaux = (TableLine) tl;
            tlaux.setParent(this);
            tlcopycolsaux.add(tlaux);
        }
        setTableLineCols(tlcopycolsaux);

        List<TableLine> tlcopyrowsaux = new Vector<TableLine>();
        for (Object tl : selectedCellsGroup.tlrows) {
            TableLine tlaux = (TableLine) tl;
            tlaux.setParent(this);
            tlcopyrowsaux.add(tlaux);
        }
        setTableLineRows(tlcopyrowsaux);

        setSize(selectedCellsGroup.getSize());

        // Visits slots column by column and writes each distinct cell into every slot its spans
        // cover. For example, a cell at column 1, row 0 with colspan 2 and rowspan 1 goes into
        // (1,0) and (2,0). The copied list stops it from being handled again when the loop reaches
        // (2,0).
        List<Cell> copied = new ArrayList<Cell>();
        for (int i = 0; i < getCells().cols; i++) {
            for (int j = 0; j < getCells().rows; j++) {
                Cell current = selectedCellsGroup.cells.get(i, j);
                if (!copied.contains(current)) {
                    Cell c = current;
                    for (int k = i; k < i + current.getColSpan(); k++) {
                        for (int q = j; q < j + current.getRowSpan(); q++) {
                            getCells().set(k, q, c);
                        }
                    }
                    copied.add(current);
                    // Reparenting happens once per distinct cell, because the copied check guards
                    // it.
                    current.setParent(this);
                }
            }
        }


        setLookNFeel(selectedCellsGroup.getLookNFeel());

        setHidden(isHidden());
        setToolTip(getToolTip());
        setInfo(getInfo());
    }

    /**
     * Keeps the item group of each cell the matrix iteration yields, skipping cells that have
     * none.
     */
    public List<ItemGroup> getItemGroups() {
        List<ItemGroup> iil = new ArrayList<ItemGroup>();
        ItemGroup currentItemGroup;
        for (Cell c : this.cells) {
            if (c.getItemGroup() != null) {
                currentItemGroup = c.getItemGroup();
                iil.add(currentItemGroup);
            }
        }
        return iil;
    }

    /************* MERGE CELL METHODS ****************/
    /**
     * @return A List of the TextBoxes contained in the cells
     */
    public List<TextBox> getTextBoxes() {
        // Filters each cell's group items by runtime type and leaves out cells without an item
        // group.
        List<TextBox> listTextBox = new ArrayList<TextBox>();
        ItemGroup currentItemGroup;
        for (Cell c : this.cells) {
            if (c.getItemGroup() != null) {
                currentItemGroup = c.getItemGroup();
                Iterator<IItem> i = currentItemGroup.getIItems().iterator();

                while (i.hasNext()) {
                    IItem li = i.next();
                    if (li instanceof TextBox) {
                        listTextBox.add((TextBox) li);
                    }
                }
            }
        }
        return listTextBox;
    }

    /**
     * Same walk as getTextBoxes, keeping only ImageContent items.
     */
    public List<ImageContent> getImageContent() {
        List<ImageContent> listImageContent = new ArrayList<ImageContent>();
        ItemGroup currentItemGroup;
        for (Cell c : this.cells) {
            if (c.getItemGroup() != null) {
                currentItemGroup = c.getItemGroup();
                Iterator<IItem> i = currentItemGroup.getIItems().iterator();

                while (i.hasNext()) {
                    IItem li = i.next();
                    if (li instanceof ImageContent) {
                        listImageContent.add((ImageContent) li);
                    }
                }
            }
        }
        return listImageContent;
    }

    /**
     * Merge the selectedCells in a SPAN cell.
     * <p>
     * IMPORTANT : the first cell of the selectedCell matrix have to be the same
     * as the span.
     * <p>
     * Pre-Conditions : Selected cells have to be a rectangle. Rows and Columns
     * to be merged have to be adjacent.
     */
    @Override
    public void mergeCells(Cell span, List<Cell> selected) {
        // The span is removed first, so that its items and size are not merged into itself. The
        // remaining list is consumed later by the matrix rewrite.
        selected.remove(span);

        // Moves every item of each other selected cell into the span's group and points the item's
        // parent at that group.
        ItemGroup ini = span.getItemGroup();
        for (Cell c : selected) {
            for (IItem ii : c.getItemGroup().getIItems()) {
                ini.addIItem(ii);
                ii.setParentItemGroup(ini);
            }

            // A cell in the span's row widens it, and a cell in the span's column makes it taller.
            // For example, with a 100x40 span at (0,0) and horizontal and vertical spacing of 5, a
            // cell (1,0) of width 80 gives width 185, and a cell (0,1) of height 30 gives height
            // 75. A cell at (1,1) shares neither row nor column and adds nothing.
            EVCDimension newSize = span.getSize();
            if (c.getRow() == span.getRow()) {
                newSize.width += c.getSize().width
                        + ((LnFTable) getLookNFeel()).getTableStyle().getHorizontalBorderSpacing();
            }
            if (c.getColumn() == span.getColumn()) {
                newSize.height += c.getSize().height
                        + ((LnFTable) getLookNFeel()).getTableStyle().getVerticalBorderSpacing();
            }

            span.setSize(newSize);
        }

        // Scans row by row from the span's top-left slot. Each selected cell's covered slots are
        // pointed at the span, and the cell is crossed off the list. Both loops stop as soon as
        // the list is empty.
        for (int j = span.getRow(); j < cells.rows && !selected.isEmpty(); j++) {
            for (int i = span.getColumn(); i < cells.cols && !selected.isEmpty(); i++) {
                Cell ij = cells.get(i, j);
                if (ij != span) {
                    int rs = ij.getRowSpan();
                    int cs = ij.getColSpan();

                    if (selected.contains(ij)) {
                        for (int k = j; k < (j + rs); k++) {
                            for (int q = i; q < i + cs; q++) {
                                cells.set(q, k, span);
                            }
                        }
                        selected.remove(ij);
                    } else {
                        // The first slot holding neither the span nor a selected cell ends the
                        // scan of that row. This depends on the precondition that the selection is
                        // a rectangle.
                        break;
                    }
                }
            }
        }

        // The spans are read back from the matrix, so this step has to follow the rewrite above.
        int cspan = span.getMatrixColSpan();
        int rspan = span.getMatrixRowSpan();

        span.setColSpan(cspan);
        span.setRowSpan(rspan);

        // Runs last, once the span's colspan and rowspan reflect the merged area.
        collapseSpanCells(span);
    }

    /********************** OVERRIDE from AbstractTable.java **********************/
    /**
     * Returns all the models of this object and its children
     */
    @Override
    public List<GraphicalLook> getIdentifiedModelList(boolean searchForCCIChildren) {
        // For each distinct non-null cell, adds the cell itself and then the identified models of
        // its item group. The cellsList check keeps a spanning cell from being counted once per
        // slot.
        List<Cell> cellsList = new ArrayList<Cell>();
        List<GraphicalLook> graphicalLookList = new ArrayList<GraphicalLook>();
        for (Cell c : cells) {
            if (c != null && !cellsList.contains(c)) {
                cellsList.add(c);
                graphicalLookList.add(c);
                graphicalLookList.addAll(c.getItemGroup().getIdentifiedModelList(searchForCCIChildren));
            }
        }
        return graphicalLookList;
    }

    /**
     * @return true if has resources
     */
    @Override
    public boolean hasResources() {
        // Returns true as soon as any cell has resources. Only when none do does it fall back to
        // the table's own answer.
        for (Cell c : cells) {
            if (c.hasResources()) {
                return true;
            }
        }
        return super.hasResources();
    }

    /**
     * @return The list of all resources used from this GraphicalLook.
     */
    @Override
    public List<EVCFileHandler> getResources() {
        // Starts from the table's own resources and appends the resources of each cell the matrix
        // yields.
        List<EVCFileHandler> l = super.getResources();
        for (Cell c : cells) {
            l.addAll(c.getResources());
        }
        return l;
    }

    /**
     * Gets a clone of this Table.
     *
     * @param parent The new parent
     * @return Its copy
     */
    @Override
    public Table getClone(AbstractItemGroup parent) {
        // Produces a deep copy. The bare table comes from createNewTable, and the matrix and every
        // line are cloned, with each cloned line reparented to the copy.
        Table copy = (Table) createNewTable(parent);
        copy.setPosition(getPosition());
        copy.setCells(cells.getClone());

        List<TableLine> tlcopycolsaux = new Vector<TableLine>();
        for (Object tl : tlcols) {
            TableLine tlaux = ((TableLine) tl).getClone();
            tlaux.setParent(copy);
            tlcopycolsaux.add(tlaux);
        }
        copy.setTableLineCols(tlcopycolsaux);

        List<TableLine> tlcopyrowsaux = new Vector<TableLine>();
        for (Object tl : tlrows) {
            TableLine tlaux = ((TableLine) tl).getClone();
            tlaux.setParent(copy);
            tlcopyrowsaux.add(tlaux);
        }
        copy.setTableLineRows(tlcopyrowsaux);

        // The size is copied through getCopy, so resizing the clone leaves this table's size
        // unchanged.
        copy.setSize(getSize().getCopy());

        List<Cell> copied = new ArrayList<Cell>();
        for (int i = 0; i < copy.getCells().cols; i++) {
            for (int j = 0; j < copy.getCells().rows; j++) {
                // Reads from this table's matrix and writes into the copy's matrix, which has the
                // same dimensions. Each distinct original cell is cloned once, and that clone
                // fills all the slots the original spans.
                Cell current = cells.get(i, j);
                if (!copied.contains(current)) {
                    Cell c = current.getClone(copy);
                    for (int k = i; k < i + current.getColSpan(); k++) {
                        for (int q = j; q < j + current.getRowSpan(); q++) {
                            copy.getCells().set(k, q, c);
                        }
                    }
                    // The copied list tracks original cells, not clones, since originals are what
                    // the loop reads.
                    copied.add(current);
                }
            }
        }

        copy.setLookNFeel(getLookNFeel().getClone());

        // Unlike createTableFromCells, the locked flag is carried over as well.
        copy.setLocked(isLocked());
        copy.setHidden(isHidden());
        copy.setToolTip(getToolTip());
        copy.setInfo(getInfo());

        return copy;
    }

    @Override
    public List<IItem> getIItemList() {
        // Concatenates the items of each distinct cell in matrix order.
        List<IItem> iil = new ArrayList<IItem>();
        List<Cell> cellsList = new ArrayList<Cell>();
        for (Cell c : this.cells) {
            if (!cellsList.contains(c)) {
                cellsList.add(c);
                iil.addAll(c.getIItemList());
            }
        }
        return iil;
    }

    /**
     * Returns all the models of this object and its children
     */
    @Override
    public List<GraphicalLook> getGraphicalLookList(boolean searchForCCIChildren) {
        // Delegates to each distinct non-null cell and concatenates their lists.
        List<Cell> cellsList = new ArrayList<Cell>();
        List<GraphicalLook> graphicalLookList = new ArrayList<GraphicalLook>();
        for (Cell c : cells) {
            if (c != null && !cellsList.contains(c)) {
                cellsList.add(c);
                graphicalLookList.addAll(c.getGraphicalLookList(searchForCCIChildren));
            }
        }
        return graphicalLookList;
    }

    /**
     * Returns all the models of this object and its children
     */
    @Override
    public List<GraphicalLook> getSimulationGraphicalLookList(
            boolean searchForCCIChildren) {
        // Same walk as getGraphicalLookList, but it collects each cell's simulation list.
        List<Cell> cellsList = new ArrayList<Cell>();
        List<GraphicalLook> graphicalLookList = new ArrayList<GraphicalLook>();
        for (Cell c : cells) {
            if (c != null && !cellsList.contains(c)) {
                cellsList.add(c);
                graphicalLookList.addAll(c
                        .getSimulationGraphicalLookList(searchForCCIChildren));
            }
        }
        return graphicalLookList;
    }

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        // Tags this component as a table for code that dispatches on model component type.
        return IModelComponent.ModelComponentType.TABLE;
    }

    @Override
    public ILnFComponent.LnFComponentType getLnFComponentType() {
        // Tags this component as a table for code that dispatches on look-and-feel component type.
        return ILnFComponent.LnFComponentType.TABLE;
    }


}
