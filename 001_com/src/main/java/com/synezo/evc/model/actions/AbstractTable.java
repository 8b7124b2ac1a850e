/*
 * Models an editable table as a matrix of cells indexed column first and row second. A cell that
 * spans several slots is stored in every slot it covers, while its own getRow/getColumn give its
 * top-left anchor. Two lists of movable lines run alongside the matrix: one between rows and one
 * between columns, each created one shorter than the rows or columns it separates. Every
 * structural edit (growing or shrinking to a count, inserting, removing, splitting or collapsing
 * rows and columns) has to update the matrix, the line lists, the cells' anchor indices, their
 * spans and their sizes together. Subclasses supply the cell and table factories. The table's own
 * size is rebuilt from the first row and first column of cells plus spacing and borders each time
 * getSize is called.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.actions.interfaces.IItemGroupAdapter;
import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.evc.model.items.abstracts.AbstractItem;
import com.synezo.evc.model.lookAndFeel.BorderStyle;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.LnFTable;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.evc.model.lookAndFeel.PaddingStyle;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.matrix.Matrix;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The basic model implementation of a Table
 */
public abstract class AbstractTable<C extends ITableCell> extends AbstractItem implements
        IItemGroupAdapter {

    /**
     * Returned by getId, so every instance of every subclass reports the same id.
     */
    private static String TABLE_ID = "table";

    /**
     * Default number for rows and columns used if not specified
     */
    public static int DEFAULT_NUM_COLUMNS = 1;
    public static int DEFAULT_NUM_ROWS = 1;

    /**
     * Minimum distance between tablelines
     */
    public static final int MIN_TABLELINE_DISTANCE = 5;

    public static final String RESIZE_TABLE = "resize_table";

    /**
     * These spellings match the substrings that updateCellsSize(EVCDimension, String) looks for:
     * lowercase "north"/"south" and capitalised "East"/"West". "both" contains none of them, so it
     * resizes on both sides of each axis.
     */
    public static final String RESIZE_SOUTHEAST = "southEast";
    public static final String RESIZE_SOUTHWEST = "southWest";
    public static final String RESIZE_NORTHEAST = "northEast";
    public static final String RESIZE_NORTHWEST = "northWest";
    public static final String RESIZE_BOTH = "both";
    public static final String ONLY_CHILDREN = "only_children";

    /**
     * List of the cells of the table (matrix)
     */
    Matrix<C> cells;

    /**
     * Horizontal and vertical lines that can be moved to change the size of the cells
     */
    List<TableLine> tlrows = new Vector<TableLine>();
    /**
     * Line i of tlcols lies between column i and column i + 1, and line i of tlrows lies between
     * row i and row i + 1. calculateCellWidth and calculateCellHeight read line col - 1 or row - 1
     * as a cell's near edge. Most edits add or remove lines only at the end of a list, so a line's
     * index stays equal to its place.
     */
    List<TableLine> tlcols = new Vector<TableLine>();

    /**
     * Builds the grid first, then one line fewer than each count: a 3x2 table gets 2 column lines
     * and 1 row line. The look-and-feel comes last. Event firing is turned off for the table item.
     */
    public AbstractTable(AbstractItemGroup parent, int numColumns, int numRows) {
        super(parent);
        createCells(numColumns, numRows);
        createTableLines(numColumns - 1, numRows - 1);
        createLookNFeel();
        setCommentable(true);
        setEventFirer(false);
    }

    /**
     * Leaves cells null until createCells or setCells runs, and any method that reads the matrix
     * throws NullPointerException before then. fixTableSize catches exactly that exception.
     */
    protected AbstractTable(AbstractItemGroup parent) {
        super(parent);
        createLookNFeel();
        setCommentable(true);
        setEventFirer(false);
    }


    /**
     * Passes a null parent to the full constructor.
     */
    public AbstractTable(int numColumns, int numRows) {
        this(null, numColumns, numRows);
    }

    @Override
    public void setLookNFeel(LookNFeel lookNFeel) {
	((LnFTable) lookNFeel).getBackgroundStyle().setCanHaveImage(false);
	// Any look-and-feel given here must be an LnFTable, or the cast throws ClassCastException.
	// Images are switched off for the table background before the superclass stores the
	// look-and-feel.
	super.setLookNFeel(lookNFeel);
    }

    /**
     * Creates the Horizontal and Vertical lines that can be moved
     * 
     * @param numColumns
     * @param numRows
     */
    protected void createTableLines(int numColumns, int numRows) {
        int i;
        // Column lines carry their column index and -1 as the row, and row lines do the reverse.
        // Callers pass counts already reduced by one.
        for (i = 0; i < numColumns; i++) {
            TableLine tl = new TableLine(this, i, -1);
            tlcols.add(tl);
        }

        for (i = 0; i < numRows; i++) {
            TableLine tl = new TableLine(this, -1, i);
            tlrows.add(tl);
        }
    }

    @Override
    public String getId() {
        return TABLE_ID;
    }

    /**
     * @return the cells as a List
     */
    public List<C> getCellList() {
        return cells.toList();
    }

    /**
     * @return the cells as a matrix
     */
    public Matrix<C> getCells() {
        return cells;
    }

    /**
     * View delete cell action
     * 
     * @param cell
     */
    public void removeCell(C cell) {
        // Changes only the matrix, then raises a "_children" change with no old or new value so
        // that listeners refresh.
        cells.remove(cell);
        firePropertyChange("_children", null, null);
    }

    /**
     * Obtain a cell at numColumn-numRow position
     * 
     * @param numColumn
     * @param numRow
     * @return
     */
    public C getCellAtPosition(int numColumn, int numRow) {
        // A spanning cell is returned for every slot it covers, not only for its anchor.
        return cells.get(numColumn, numRow);
    }

    public int getNumRows() {
        return cells.rows;
    }

    private int calculateCellHeight(C c) {
        int topTableLine = c.getRow() - 1;
        int topY = getPosition().y;
        if (topTableLine >= 0)
            topY = getTableLineRows().get(topTableLine).getPosition().y;
        int bottomTableLine = c.getRow() + c.getRowSpan() - 1;
        // When the cell reaches the last row there is no line below it. The bottom is then the
        // table's y plus its styled height minus the visible bottom border.
        int bottomY = getLookNFeel().getDimensionStyle().getHeight() + getPosition().y
                - getLookNFeel().getBorderStyle().getSeenBottomWidth();
        if (bottomTableLine < getNumRows() - 1)
            bottomY = getTableLineRows().get(bottomTableLine).getPosition().y;
        return bottomY - topY;
    }

    public void setNumRows(int numRows) {
        // Before rows are dropped, any spanning cell that crosses the new bottom is trimmed to end
        // there. Its height is then recomputed from the table lines.
        if (cells.rows > numRows) {
            // Hay que quitar filas, antes de eso, tenemos que revisar que celdas
            // expandidas quedan cortadas, si las hay
            for (int k = 0; k < cells.cols; k++) {
                // Only the new last row is inspected, because any cell that runs past the cut must
                // also cover that row.
                C currentCell = getCellAtPosition(k, numRows - 1);
                if (currentCell.getRowSpan() > 1 && currentCell.getRow() + currentCell.getRowSpan() > numRows) {
                    // Example: a cell anchored at row 1 with rowSpan 3, cut to 3 rows, gives 1 + 3
                    // - 3 = 1 row too many, so its span becomes 2.
                    currentCell.setRowSpan(currentCell.getRowSpan()
                            - (currentCell.getRow() + currentCell.getRowSpan() - numRows));
                    EVCDimension size = currentCell.getSize();
                    // The height is computed while the old lines and row count still exist, so the
                    // bottom line index (row + span - 1) still points at a real line.
                    int height = calculateCellHeight(currentCell);
                    size.height = height;
                    currentCell.setSize(size);
                }
            }
            // Drops one trailing row line per removed row, which keeps the line count at rows - 1.
            for (int k = numRows; k < cells.rows; k++)
                tlrows.remove(tlrows.size() - 1);
            cells.removeRows(cells.rows - numRows);
        } else if (cells.rows < numRows) {
            // Growing appends rows one at a time through addRow(), and each new row copies the row
            // above it.
            int n = numRows - cells.rows;
            for (int i = 0; i < n; i++)
                addRow();
        }
    }

    public void addRow() {
        // The reference is the bottom-left cell, so every new cell takes that cell's height.
        addRow(getCellAtPosition(0, cells.rows - 1));
    }

    public void removeRow() {
        // Drops only the last row and the last row line. Spans and sizes of cells that reached
        // into that row are not changed.
        cells.removeLastRow();
        tlrows.remove(tlrows.size() - 1);
    }

    public int getNumColumns() {
        return cells.cols;
    }

    private int calculateCellWidth(C c) {
        // Mirrors calculateCellHeight along x: the left edge is the line before the anchor column
        // or the table's x, and the right edge falls back to the table's width minus the visible
        // right border.
        int leftTableLine = c.getColumn() - 1;
        int leftX = getPosition().x;
        if (leftTableLine >= 0)
            leftX = getTableLineCols().get(leftTableLine).getPosition().x;
        int rightTableLine = c.getColumn() + c.getColSpan() - 1;
        int rightX = getLookNFeel().getDimensionStyle().getWidth() + getPosition().x
                - getLookNFeel().getBorderStyle().getSeenRightWidth();
        if (rightTableLine < getNumColumns() - 1)
            rightX = getTableLineCols().get(rightTableLine).getPosition().x;
        return rightX - leftX;
    }

    public void setNumColumns(int numColumns) {
        // Mirrors setNumRows: spanning cells in the new last column are trimmed and their widths
        // recomputed before the lines and columns are dropped.
        if (cells.cols > numColumns) {
            // Hay que quitar columnas, antes de eso, tenemos que revisar que
            // celdas
            // expandidas quedan cortadas, si las hay
            for (int k = 0; k < cells.rows; k++) {
                C currentCell = getCellAtPosition(numColumns - 1, k);
                if (currentCell.getColSpan() > 1 && currentCell.getColumn() + currentCell.getColSpan() > numColumns) {
                    currentCell.setColSpan(currentCell.getColSpan()
                            - (currentCell.getColumn() + currentCell.getColSpan() - numColumns));
                    EVCDimension size = currentCell.getSize();
                    int width = calculateCellWidth(currentCell);
                    size.width = width;
                    currentCell.setSize(size);
                }
            }
            for (int k = numColumns; k < cells.cols; k++)
                tlcols.remove(tlcols.size() - 1);
            cells.removeColumns(cells.cols - numColumns);
        } else if (cells.cols < numColumns) {
            int n = numColumns - cells.cols;
            for (int i = 0; i < n; i++)
                addColumn();
        }
    }

    public void addColumn() {
        // The reference is the top-right cell, so every new cell takes that cell's width.
        addColumn(getCellAtPosition(cells.cols - 1, 0));
    }

    public void removeColumn() {
        // Drops only the last column and the last column line, without changing spans.
        cells.removeLastColumn();
        tlcols.remove(tlcols.size() - 1);
    }

    /**
     * Delete the cells in the column range iniColumn-endColumn, both inclusive
     * 
     * @param iniColumn
     * @param endColumn
     * @param row
     */
    public void deleteAllCellsInRowBetween(int iniColumn, int endColumn, int row) {
        // These range checks run only when the JVM has assertions enabled. Otherwise bad indices
        // go straight to the matrix.
        assert iniColumn <= endColumn;
        assert iniColumn >= 0;
        assert endColumn < cells.cols;

        for (int i = iniColumn; i <= endColumn; i++) {
            // Null slots are skipped. A cell that covers several columns in the range is passed to
            // cells.remove once for each slot it covers.
            C c = cells.get(i, row);
            if (c != null)
                cells.remove(c);
        }
    }

    public void setCells(Matrix<C> cells) {
        // Replaces the matrix without touching the line lists. Callers must keep the line counts
        // at one less than the new column and row counts.
        this.cells = cells;
    }

    /**
     * Merge mainCell with all cells in the cellsToMerge List
     * 
     * @param mainCell
     * @param cellsToMerge
     */
    public abstract void mergeCells(C mainCell, List<C> cellsToMerge);


    /**
     * Collapse the spancells contained in span
     * 
     * @param span
     */
    public void collapseSpanCells(C span) {
        // Removes columns, then rows, inside span's area whenever every cell covering one column
        // also covers the column to its left. Such a column adds no boundary of its own. Each
        // removal lowers the spans of those cells, deletes the matrix column and a line, and
        // renumbers anchors.
        List<C> updated = new ArrayList<C>();
        // Horizontally
        for (int i = span.getColumn(); i < span.getColumn() + span.getColSpan(); i++) {
            boolean allspan = true;
            List<C> nextToInspect = new ArrayList<C>();
            for (int j = 0; j < cells.rows; j++) {
                C c = cells.get(i, j);
                // The first column only seeds updated with the cells that cover it. Later columns
                // are compared against the set from the previous column.
                if (i == span.getColumn() && !updated.contains(c))
                    updated.add(c);
                else if (!nextToInspect.contains(c))
                    nextToInspect.add(c);

                // A cell that is missing from the previous column's set starts at this column, so
                // the boundary is real. The rest of the column is queued, and this column becomes
                // the reference for the next one.
                if (!updated.contains(c)) {
                    // Queue the remaining cells of the column
                    for (int r = j + 1; r < cells.rows; r++) {
                        C cc = cells.get(i, r);
                        nextToInspect.add(cc);
                    }
                    allspan = false;
                    break;
                }
            }

            // Example: two cells each spanning columns 2 and 3, checked at i = 3, are both already
            // in updated. Their colSpans drop by one and column 3 is deleted.
            if (allspan && i != span.getColumn()) {
                for (int j = 0; j < updated.size(); j++) {
                    C c = updated.get(j);
                    if (c.getColSpan() > 1)
                        c.setColSpan(c.getColSpan() - 1);
                }
                cells.deleteColumn(i);
                tlcols.remove(tlcols.size() - 1);
                // Steps back so that the column that slid into index i is tested next.
                i--;
                for (int k = i; k < cells.cols; k++)
                    for (int j = 0; j < cells.rows; j++) {
                        C c = cells.get(k, j);
                        // Only a slot whose left neighbour holds a different cell is that cell's
                        // anchor. This way each cell is renumbered once, to the column it now
                        // starts in.
                        if (k == 0 || (k > 0 && !cells.get(k - 1, j).equals(c))) {
                            c.setColumn(k);
                        }
                    }
                continue;
            } else if (i != span.getColumn()) {
                // Cells seen in a column with a real boundary become the reference set for the
                // next column.
                updated = nextToInspect;
            }
        }

        // And now Vertically
        updated = new ArrayList<C>();
        // Same procedure row by row: rows whose covering cells all also cover the row above are
        // deleted, and rowSpans and anchor rows are adjusted.
        for (int j = span.getRow(); j < span.getRow() + span.getRowSpan(); j++) {
            boolean allspan = true;
            List<C> nextToInspect = new ArrayList<C>();
            for (int i = 0; i < cells.cols; i++) {
                C c = cells.get(i, j);
                if (j == span.getRow() && !updated.contains(c))
                    updated.add(c);
                else if (!nextToInspect.contains(c))
                    nextToInspect.add(c);

                if (!updated.contains(c)) {
                    // Queue the remaining cells of the row
                    for (int col = i + 1; col < cells.cols; col++) {
                        C cc = cells.get(col, j);
                        nextToInspect.add(cc);
                    }
                    allspan = false;
                    break;
                }
            }

            if (allspan && j != span.getRow()) {
                for (int i = 0; i < updated.size(); i++) {
                    C c = updated.get(i);
                    if (c.getRowSpan() > 1)
                        c.setRowSpan(c.getRowSpan() - 1);
                }
                cells.deleteRow(j);
                tlrows.remove(tlrows.size() - 1);
                j--;
                for (int k = j; k < cells.rows; k++)
                    for (int i = 0; i < cells.cols; i++) {
                        C c = cells.get(i, k);
                        if (k == 0 || (k > 0 && !cells.get(i, k - 1).equals(c)))
                            c.setRow(k);
                    }
                continue;
            } else if (j != span.getRow()) {
                updated = nextToInspect;
            }
        }
    }

    /**
     * Create the internal matrix that represents the table
     * 
     * @param numColumns
     * @param numRows
     */
    protected void createCells(int numColumns, int numRows) {
        // Fills every slot with its own new 1x1 cell, so a fresh table has no spans.
        cells = new Matrix<C>(numColumns, numRows);
        // Generate table data
        C c;
        for (int i = 0; i < numColumns; i++) {
            for (int j = 0; j < numRows; j++) {
                c = createNewCell(this, i, j);
                cells.set(i, j, c);
            }
        }
    }

    /**
     * Add a row in position pos
     * 
     * @param reference
     * @param pos
     * @param below
     */
    public void addRow(C reference, int pos, boolean below) {
        // Inserting at the end is handed to addRow(reference). Otherwise a row is inserted at pos,
        // cells below it move down, cells that straddle pos grow, and the new row is filled by
        // copying a neighbouring row.
        if (pos == cells.rows) {
            addRow(reference);
            return;
        }
        cells.addRow(pos);
        // The new line is appended with the last index rather than placed at pos, because lines
        // are numbered by their place in the list.
        tlrows.add(new TableLine(this, -1, cells.rows - 2));

        // The inserted row's height comes from the reference's styled height. The same value is
        // used to push lower cells down.
        int rowHeight = reference.getLookNFeel().getDimensionStyle().getHeight();
        List<C> fixedCells = new ArrayList<C>();

        // Walks from the bottom up to row pos + 1, using fixedCells so that each cell is changed
        // only once however many slots it fills.
        for (int j = cells.rows - 1; j > pos; j--) {
            for (int i = 0; i < cells.cols; i++) {
                C affected = cells.get(i, j);
                boolean fixCell = false;
                if (affected.getRowSpan() > 1) {
                    // A spanning cell anchored above pos that reaches row pos + 1 straddles the
                    // new row. It gains one row and rowHeight of height, and it also takes the new
                    // row's slot in this column.
                    if (j == pos + 1 && affected.getRow() < pos) {// We have a
                        // rowspan cell affected
                        if (!fixedCells.contains(affected)) {
                            affected.setRowSpan(affected.getRowSpan() + 1);
                            affected.setSize(affected.getSize().width, affected.getSize().height + rowHeight);
                            fixedCells.add(affected);
                        }
                        cells.set(i, pos, affected);
                    }
                    if (affected.getRow() >= pos) {
                        fixCell = true;
                    }

                } else {
                    fixCell = true;
                }

                // Cells anchored at or below pos, whether single or spanning, shift one row down
                // and rowHeight pixels lower.
                if (fixCell && !fixedCells.contains(affected)) {// Merged or
                    // single cells
                    // below
                    // the
                    // new
                    // row
                    affected.setRow(affected.getRow() + 1);
                    affected.setPosition(affected.getPosition().x, affected.getPosition().y + rowHeight);
                    fixedCells.add(affected);
                }
            }
        }

        // Second pass: any slot in row pos still empty gets a new cell cloned from the neighbour
        // in the same column.
        fixedCells.clear();
        C ant = null;
        C c;
        C firstCellInColumn;
        int antCellPos;
        int j = 0;
        while (j < cells.cols) {
            ant = null;
            if (cells.get(j, pos) == null) {
                c = createNewCell(this, j, pos);
                firstCellInColumn = reference;
                antCellPos = pos - 1;

                // With below set, the neighbour is the row above pos. Otherwise it is the row that
                // was pushed to pos + 1.
                if (!below) {
                    antCellPos = pos + 1;
                }
                ant = getCellAtPosition(j, antCellPos);
                c.setLookNFeel(ant.getLookNFeel().getClone());
                c.cloneContentFrom(ant);
                // Width comes from the neighbour and height from the reference.
                c.setSize(ant.getSize().width, firstCellInColumn.getSize().height);
                c.setColSpan(ant.getColSpan());
                // The new cell fills as many slots as the neighbour's colSpan, and the scan then
                // skips past them. A colSpan of 0 still advances by one.
                for (int k = 0; k < ant.getColSpan(); k++)
                    cells.set(j + k, pos, c);
            } else {
                ant = cells.get(j, pos);
            }
            if (ant.getColSpan() > 0)
                j += ant.getColSpan();
            else
                j++;
        }
    }

    /**
     * Add a new row below reference
     * 
     * @param reference
     */
    public void addRow(C reference) {
        // Appends a bottom row and a matching row line. Each new cell copies look, content, width
        // and colSpan from the cell above it, and takes its height from reference.
        cells.addRow();
        TableLine t = new TableLine(this, -1, cells.rows - 2);
        tlrows.add(t);

        C ant = null;
        C c;
        C firstCellInRow;
        int i = 0;
        while (i < cells.cols) {
            c = createNewCell(this, i, cells.rows - 1);
            firstCellInRow = reference;
            // The cell above is read at rows - 2 because the new row is already at rows - 1.
            ant = getCellAtPosition(i, cells.rows - 2);
            c.setLookNFeel(ant.getLookNFeel().getClone());
            c.cloneContentFrom(ant);
            c.setSize(ant.getSize().width, firstCellInRow.getSize().height);
            c.setColSpan(ant.getColSpan());
            // Example: a last row holding one cell with colSpan 2 and then a single cell gives two
            // new cells, the first stored in slots 0 and 1 and the second in slot 2.
            for (int k = 0; k < ant.getColSpan(); k++)
                cells.set(i + k, cells.rows - 1, c);
            if (ant.getColSpan() > 0)
                i += ant.getColSpan();
            else
                i++;
        }
    }

    /**
     * Add a new column to the right of reference
     * 
     * @param reference
     */
    public void addColumn(C reference) {
        // Appends a right-hand column. Each new cell copies look, content, height and rowSpan from
        // the cell to its left, and takes its width from reference.
        cells.addColumn();
        tlcols.add(new TableLine(this, cells.cols - 2, -1));

        C ant = null;
        C c;
        C firstCellInColumn;
        int j = 0;
        while (j < cells.rows) {
            c = createNewCell(this, cells.cols - 1, j);
            firstCellInColumn = reference;
            ant = getCellAtPosition(cells.cols - 2, j);
            c.setLookNFeel(ant.getLookNFeel().getClone());
            c.cloneContentFrom(ant);
            // Width comes from reference and height from the left neighbour, which mirrors
            // addRow(reference).
            c.setSize(firstCellInColumn.getSize().width, ant.getSize().height);
            c.setRowSpan(ant.getRowSpan());
            for (int k = 0; k < ant.getRowSpan(); k++)
                cells.set(cells.cols - 1, j + k, c);
            if (ant.getRowSpan() > 0)
                j += ant.getRowSpan();
            else
                j++;
        }
    }

    /**
     * Add a column in position pos
     * 
     * @param reference
     * @param pos
     * @param right
     */
    public void addColumn(C reference, int pos, boolean right) {
        // Inserting at the end is handed to addColumn(), which takes the last column's top cell as
        // its own reference.
        if (pos == cells.cols) {
            addColumn();
            return;
        }
        // Column version of addRow(reference, pos, below): cells right of pos move by the
        // reference's styled width, and cells that straddle pos gain one column and that width.
        cells.addColumn(pos);
        tlcols.add(new TableLine(this, cells.cols - 2, -1));

        int colWidth = reference.getLookNFeel().getDimensionStyle().getWidth();
        List<C> fixedCells = new ArrayList<C>();

        for (int i = cells.cols - 1; i > pos; i--) {
            for (int j = 0; j < cells.rows; j++) {
                C affected = cells.get(i, j);
                boolean fixCell = false;
                if (affected.getColSpan() > 1) {
                    // A spanning cell anchored left of pos that reaches column pos + 1 straddles
                    // the new column. It is widened once and placed in the new column's slot for
                    // this row.
                    if (i == pos + 1 && affected.getColumn() < pos) {// We have
                        // a
                        // colspan
                        // cell
                        // affected
                        if (!fixedCells.contains(affected)) {
                            affected.setColSpan(affected.getColSpan() + 1);
                            affected.setSize(affected.getSize().width + colWidth, affected.getSize().height);
                            fixedCells.add(affected);
                        }
                        cells.set(pos, j, affected);
                    }
                    if (affected.getColumn() >= pos) {
                        fixCell = true;
                    }

                } else {
                    fixCell = true;
                }

                // Cells anchored at or right of pos move one column right and colWidth pixels
                // along x.
                if (fixCell && !fixedCells.contains(affected)) {// Merged or
                    // single
                    // cells
                    affected.setColumn(affected.getColumn() + 1);
                    affected.setPosition(affected.getPosition().x + colWidth, affected.getPosition().y);
                    fixedCells.add(affected);
                }
            }
        }

        fixedCells.clear();
        C ant = null;
        C c;
        C firstCellInColumn;
        int antCellPos;
        int j = 0;
        while (j < cells.rows) {
            ant = null;
            // Empty slots in column pos are filled from the left neighbour when right is set, and
            // from the column pushed to pos + 1 otherwise.
            if (cells.get(pos, j) == null) {
                c = createNewCell(this, pos, j);
                firstCellInColumn = reference;
                antCellPos = pos - 1;

                if (!right) {
                    antCellPos = pos + 1;
                }
                ant = getCellAtPosition(antCellPos, j);
                c.setLookNFeel(ant.getLookNFeel().getClone());
                c.cloneContentFrom(ant);
                c.setSize(firstCellInColumn.getSize().width, ant.getSize().height);
                c.setRowSpan(ant.getRowSpan());
                for (int k = 0; k < ant.getRowSpan(); k++)
                    cells.set(pos, j + k, c);
            } else {
                ant = cells.get(pos, j);
            }
            if (ant.getRowSpan() > 0)
                j += ant.getRowSpan();
            else
                j++;

        }
    }

    /**
     * Split c horizontally
     * 
     * @param c
     */
    public void splitHorizontally(C c) {
        // A cell spanning several rows is split without adding rows. c keeps its first row, and a
        // new cell takes the remaining rowSpan - 1 rows directly below.
        if (c.getRowSpan() > 1) {
            // Si el rowspan es mayor que uno
            // Crear una nueva celda con el mismo ancho que c pero con
            // rowspan - 1. Colocarla debajo de c

            int i, j;
            i = c.getColumn();
            j = c.getRow() + 1;
            C newcell = createNewCell(this, i, j, c.getColSpan(), 1);
            // Hay que obtener la altura de la celda de referencia
            // que es la mas pequeña hasta la fecha.
            C aux = getMinRowPosition(j - 1);
            int newHeight = 0;
            newHeight = aux.getSize().height + aux.getPosition().y;
            if (j - 1 == 0)
                newHeight -= aux.getPosition().y;
            else {
                C aux2 = getMinRowPosition(j - 2);
                newHeight -= (aux2.getSize().height + aux2.getPosition().y);
                newHeight -= ((LnFTable) getLookNFeel()).getTableStyle().getVerticalBorderSpacing();
            }
            // Example: c is 100 high, the first row measures 40, and vertical spacing is 4. Then c
            // becomes 40 high and the new cell 100 - 40 - 4 = 56.
            newcell.setSize(c.getSize().width, c.getSize().height - newHeight
                    - ((LnFTable) getLookNFeel()).getTableStyle().getVerticalBorderSpacing());
            c.setSize(c.getSize().width, newHeight);
            // The slot fill reads c's original rowSpan, so it has to run before c.setRowSpan(1).
            for (int k = j; k < j + c.getRowSpan() - 1; k++)
                for (int l = i; l < i + c.getColSpan(); l++)
                    cells.set(l, k, newcell);

            newcell.setRowSpan(c.getRowSpan() - 1);
            c.setRowSpan(1);
        }
        else {
            // Añadir una fila debajo
            cells.addRow(c.getRow() + 1);
            tlrows.add(new TableLine(this, -1, cells.rows - 2));

            List<C> updated = new ArrayList<C>();
            int row = c.getRow();
            C aux;
            for (int i = 0; i < cells.cols; i++) {
                aux = cells.get(i, row);

                if (!updated.contains(aux)) {
                    // updated ensures that a cell covering several columns of this row is handled
                    // once, at its leftmost slot.
                    if (aux.equals(c)) {
                        // Crear celda nueva con la altura de c
                        C newcell = createNewCell(this, i, row + 1, c.getColSpan(), 1);
                        newcell.setLookNFeel(c.getLookNFeel().getClone());

                        EVCDimension firstCellSize = c.getSize().getCopy();
                        EVCDimension secondCellSize = firstCellSize.getCopy();
                        // The height left after one vertical spacing is halved, and an odd pixel
                        // goes to the lower cell. Example: 51 high with spacing 4 gives 23 above
                        // and 24 below, and 23 + 4 + 24 = 51.
                        secondCellSize.height = (c.getSize().height - ((LnFTable) getLookNFeel()).getTableStyle()
                                .getVerticalBorderSpacing())
                                / 2;
                        firstCellSize.height = secondCellSize.height;
                        int idealspacing = (c.getSize().height - ((LnFTable) getLookNFeel()).getTableStyle()
                                .getVerticalBorderSpacing())
                                % 2;
                        if (idealspacing > 0)
                            secondCellSize.height++;
                        newcell.setSize(secondCellSize);
                        c.setSize(firstCellSize);

                        for (int k = i; k < i + c.getColSpan(); k++)
                            cells.set(k, row + 1, newcell);
                    } else {
                        // Aumentar el rowspan de la celda en uno
                        aux.setRowSpan(aux.getRowSpan() + 1);
                        for (int k = i; k < i + aux.getColSpan(); k++)
                            cells.set(k, row + 1, aux);
                    }

                    updated.add(aux);
                }
            }
            // Mover hacia abajo el resto de celdas
            updated = new ArrayList<C>();
            C current;
            // Cells anchored below the new row move down one index. A slot whose upper neighbour
            // holds a different cell is an anchor, and updated stops a wide cell from being moved
            // twice.
            for (int j = row + 2; j < cells.rows; j++) {
                for (int i = 0; i < cells.cols; i++) {
                    current = cells.get(i, j);
                    if (!cells.get(i, j - 1).equals(current) && !updated.contains(current)) {
                        current.setRow(current.getRow() + 1);
                        updated.add(current);
                    }
                }

            }
        }
    }

    /**
     * Split c vertically
     * 
     * @param c
     */
    public void splitVertically(C c) {
        // Column version of splitHorizontally. A cell spanning several columns keeps its first
        // column, and a new cell to its right takes the rest of the width minus horizontal
        // spacing.
        if (c.getColSpan() > 1) {
            // Si el colspan es mayor que uno
            // Crear una nueva celda con el mismo alto que c pero con colspan -1.
            // Colocarla a la derecha de "c"
            int i, j;
            i = c.getColumn() + 1;
            j = c.getRow();
            C newcell = createNewCell(this, i, j, 1, c.getRowSpan());
            C aux = getMinColPosition(i - 1);
            int newWidth = 0;
            newWidth = aux.getSize().width + aux.getPosition().x;
            if (i - 1 == 0)
                newWidth -= aux.getPosition().x;
            else {
                C aux2 = getMinColPosition(i - 2);
                newWidth -= (aux2.getSize().width + aux2.getPosition().x);
                newWidth -= ((LnFTable) getLookNFeel()).getTableStyle().getHorizontalBorderSpacing();
            }
            newcell.setSize(c.getSize().width - newWidth
                    - ((LnFTable) getLookNFeel()).getTableStyle().getHorizontalBorderSpacing(), c.getSize().height);
            c.setSize(newWidth, c.getSize().height);
            for (int k = i; k < i + c.getColSpan() - 1; k++)
                for (int l = j; l < j + c.getRowSpan(); l++)
                    cells.set(k, l, newcell);

            newcell.setColSpan(c.getColSpan() - 1);
            c.setColSpan(1);
        } else {
            // Añadir una columna a la derecha
            cells.addColumn(c.getColumn() + 1);
            tlcols.add(new TableLine(this, cells.cols - 2, -1));

            List<C> updated = new ArrayList<C>();
            int col = c.getColumn();
            C aux;
            for (int j = 0; j < cells.rows; j++) {
                aux = cells.get(col, j);
                if (!updated.contains(aux)) {
                    if (aux.equals(c)) {
                        // Crear celda nueva con la anchura de c
                        C newcell = createNewCell(this, col + 1, j, 1, c.getRowSpan());
                        newcell.setLookNFeel(c.getLookNFeel().getClone());

                        EVCDimension firstCellSize = c.getSize().getCopy();
                        EVCDimension secondCellSize = firstCellSize.getCopy();
                        // Example: 51 wide with horizontal spacing 4 gives widths 23 and 24 with
                        // the spacing between them.
                        secondCellSize.width = (c.getSize().width - ((LnFTable) getLookNFeel()).getTableStyle()
                                .getHorizontalBorderSpacing())
                                / 2;
                        firstCellSize.width = secondCellSize.width;
                        int idealspacing = (c.getSize().width - ((LnFTable) getLookNFeel()).getTableStyle()
                                .getHorizontalBorderSpacing())
                                % 2;
                        if (idealspacing > 0)
                            secondCellSize.width++;
                        newcell.setSize(secondCellSize);
                        c.setSize(firstCellSize);

                        for (int k = j; k < j + c.getRowSpan(); k++)
                            cells.set(col + 1, k, newcell);
                    } else {
                        // Aumentar el colspan de la celda en uno
                        aux.setColSpan(aux.getColSpan() + 1);
                        for (int k = j; k < j + aux.getRowSpan(); k++)
                            cells.set(col + 1, k, aux);
                    }

                    updated.add(aux);
                }
            }
            // Mover a la derecha el resto de celdas
            updated = new ArrayList<C>();
            C current;
            for (int i = col + 2; i < cells.cols; i++) {
                for (int j = 0; j < cells.rows; j++) {
                    current = cells.get(i, j);
                    // Cells anchored right of the new column move one column index. Their x
                    // positions are not changed here.
                    if (!cells.get(i - 1, j).equals(current) && !updated.contains(current)) {
                        current.setColumn(current.getColumn() + 1);
                        updated.add(current);
                    }
                }

            }
        }
    }

    /**
     * Subclass factories for a cell at a slot. createCells, addRow and addColumn use the 1x1 form,
     * and the split methods use the form that takes a span.
     */
    public abstract C createNewCell(AbstractTable<C> table, int column, int row);

    public abstract C createNewCell(AbstractTable<C> table, int column, int row, int colSpan, int rowSpan);

    public abstract C createNewCell(int column, int row, int colSpan, int rowSpan);

    public abstract AbstractTable<C> createNewTable(AbstractItemGroup parent);

    @Override
    public abstract AbstractTable<C> getClone(AbstractItemGroup parent);

    public List<TableLine> getTableLineRows() {
        return tlrows;
    }

    public List<TableLine> getTableLineCols() {
        return tlcols;
    }

    public void setTableLineRows(List<TableLine> tlrows) {
        this.tlrows = tlrows;
    }

    public void setTableLineCols(List<TableLine> tlcols) {
        this.tlcols = tlcols;
    }

    /**
     * Get the cell in a column that has the min xPosition+width (in the selected
     * column)
     * 
     * @param col
     * @return
     */
    public C getMinColPosition(int col) {
        // Returns the cell in the column whose right edge (x + width) is smallest. Ties keep the
        // topmost such cell because the comparison is strict.
        C c = getCellAtPosition(col, 0);
        C pos;
        for (int i = 0; i < cells.rows; i++) {
            pos = getCellAtPosition(col, i);
            if ((c.getPosition().x + c.getSize().width) > (pos.getPosition().x + pos.getSize().width)) {
                c = pos;
            }
        }
        return c;
    }

    /**
     * Get the cell in a row that has the min yPosition+height (in the selected row)
     * 
     * @param row
     * @return
     */
    public C getMinRowPosition(int row) {
        // Returns the cell in the row whose bottom edge (y + height) is smallest. Ties keep the
        // leftmost such cell.
        C c = getCellAtPosition(0, row);
        C pos;
        for (int i = 0; i < cells.cols; i++) {
            pos = getCellAtPosition(i, row);
            if ((c.getPosition().y + c.getSize().height) > (pos.getPosition().y + pos.getSize().height)) {
                c = pos;
            }
        }
        return c;
    }

    /**
     * Override for fixing the size of the Table
     */
    @Override
    public EVCDimension getSize() {
        // The superclass value is discarded. Each call rebuilds the size through fixTableSize,
        // which also stores it with setSize.
        EVCDimension size = super.getSize();
        size = fixTableSize();
        return size;
    }

    /**
     * Fix the size of the table taking into account table spacings
     * 
     * @return
     */
    public EVCDimension fixTableSize() {
        // Width is the cell widths along row 0 plus column spacing plus the visible left and right
        // borders. Height is built the same way down column 0.
        EVCDimension size = super.getSize();
        // Any NullPointerException, for example before the look-and-feel or cells exist, skips
        // setSize. The size is returned with whatever fields were already assigned.
        try {
            size.width = getTableWidth();
            size.width += getSpacingWidth();
            BorderStyle bs = ((LnFTable) getLookNFeel()).getBorderStyle();
            size.width += bs.getSeenLeftWidth() + bs.getSeenRightWidth();
            size.height = getTableHeight();
            size.height += getSpacingHeight();
            BorderStyle bs2 = ((LnFTable) getLookNFeel()).getBorderStyle();
            size.height += (bs2.getSeenTopWidth() + bs2.getSeenBottomWidth());
            setSize(size);
            return size;
        } catch (NullPointerException e) {
            // Se ignora porque significa que todavia no se ha inicializado alguna
            // variable
        }
        return size;
    }

    /**
     * Update the size of all the cells of the table
     * 
     * @param horizontalDifference
     * @param verticalDifference
     */
    public void updateCellsSize(int horizontalDifference, int verticalDifference) {
        // Only each cell's anchor slot is changed, so every cell is adjusted once. A cell grows by
        // the difference times the number of extra columns or rows it spans.
        int i, j;
        for (i = 0; i < cells.cols; i++) {
            for (j = 0; j < cells.rows; j++) {
                C c = cells.get(i, j);
                if (c.getRow() == j && c.getColumn() == i) {
                    EVCDimension size = c.getSize();
                    // Example: colSpan 3 with horizontalDifference 4 adds 8 to the width.
                    size.width += horizontalDifference * (c.getColSpan() - 1);
                    c.setSize(size);
                }
            }
        }

        for (i = 0; i < cells.rows; i++) {
            for (j = 0; j < cells.cols; j++) {
                C c = cells.get(j, i);
                if (c.getRow() == i && c.getColumn() == j) {
                    EVCDimension size = c.getSize();
                    size.height += verticalDifference * (c.getRowSpan() - 1);
                    c.setSize(size);
                }
            }
        }
    }

    public EVCDimension getSizeCells() {
        // Covers only the summed cell widths and heights, without spacing or borders.
        return new EVCDimension(getTableWidth(), getTableHeight());
    }

    private int getSpacingWidth() {
        // Counts one spacing before, between and after columns, less those hidden inside spans in
        // row 0. Example: 3 columns, spacing 2, with row 0 holding a 2-wide cell and a single
        // cell, gives 4 * 2 - 1 * 2 = 6.
        int spacing = ((LnFTable) getLookNFeel()).getTableStyle().getHorizontalBorderSpacing();
        int total = (cells.cols + 1) * spacing;
        C c;
        int colspan;
        for (int i = 0; i < cells.cols; i += colspan - 1, i++) {
            c = cells.get(i, 0);
            colspan = c.getColSpan();
            total -= (colspan - 1) * spacing;
        }
        return total;
    }

    private int getSpacingHeight() {
        int spacing = ((LnFTable) getLookNFeel()).getTableStyle().getVerticalBorderSpacing();
        int total = (cells.rows + 1) * spacing;
        C c;
        int rowspan;
        for (int i = 0; i < cells.rows; i += rowspan - 1, i++) {
            c = cells.get(0, i);
            rowspan = c.getRowSpan();
            total -= (rowspan - 1) * spacing;
        }
        return total;
    }

    private int getTableWidth() {
        // Adds one width per cell along row 0, stepping by each cell's colSpan so that a spanning
        // cell is counted once.
        int tableWidth = 0;
        int col = cells.cols;
        C c;
        int colspan;
        for (int i = 0; i < col; i = i + colspan - 1, i++) {
            c = cells.get(i, 0);
            tableWidth += c.getSize().width;
            colspan = c.getColSpan();
        }
        return tableWidth;
    }

    private int getTableHeight() {
        int tableHeight = 0;
        int row = cells.rows;
        C c;
        int rowspan;
        for (int j = 0; j < row; j = j + rowspan - 1, j++) {
            c = cells.get(0, j);
            tableHeight += c.getSize().height;
            rowspan = c.getRowSpan();
        }
        return tableHeight;
    }

    @Override
    public String getName() {
        return "Table";
    }

    @Override
    public boolean canGroup() {
        return true;
    }

    @Override
    public String getLocaleKey() {
        return "table";
    }

    @Override
    public List<GraphicalLook> getGraphicalLookList() {
        return getGraphicalLookList(true);
    }

    @Override
    public boolean hasResources() {
        return super.hasResources();
    }

    @Override
    public List<EVCFileHandler> getResources() {
        return super.getResources();
    }

    public void updateCellsSize(EVCDimension newSize, String direction) {
        boolean fixSize = false;
        int minimumHeight = 0;
        int minimumWidth = 0;
        String directionY;
        // Each axis becomes one side or "both". Example: "northWest" gives north and west, while
        // "both" or any string with neither word resizes both sides.
        if (direction.contains("north"))
            directionY = "north";
        else if (direction.contains("south"))
            directionY = "south";
        else
            directionY = "both";

        String directionX;
        if (direction.contains("West"))
            directionX = "west";
        else if (direction.contains("East"))
            directionX = "east";
        else
            directionX = "both";
        int col = getCells().getColumnList().size();
        int row = getCells().getRowList().size();
        EVCDimension completePrevious = getSize();
        int incrX = newSize.width - completePrevious.width;
        int incrY = newSize.height - completePrevious.height;
        // Comparing with == works here because directionX and directionY only ever hold these
        // string literals, and Java interns literals. When both sides move, each side takes half
        // the change.
        if (directionX == "both")
            incrX /= 2;
        if (directionY == "both")
            incrY /= 2;
        int realIncrX = incrX;
        int realIncrY = incrY;
        // A minimum cell size is measured only for a south-east drag, so the clamp below applies
        // only to that direction.
        if (directionY == "south" && directionX == "east") {
            minimumWidth = getMinimumCellWidth(col - 1);
            minimumHeight = getMinimumCellHeight(row - 1);
        }
        for (int k = 0; k < col; k++) {
            boolean resizeX = false;
            if ((directionX == "east" || directionX == "both") && k == col - 1)
                resizeX = true;
            if ((directionX == "west" || directionX == "both") && k == 0)
                resizeX = true;
            for (int z = 0; z < row; z++) {
                boolean resizeY = false;
                if ((directionY == "south" || directionY == "both") && z == row - 1)
                    resizeY = true;
                if ((directionY == "north" || directionY == "both") && z == 0)
                    resizeY = true;
                if (resizeX || resizeY) {
                    C c = getCellAtPosition(k, z);
                    EVCDimension size = c.getSize();
                    // A cell spanning rows appears in several slots of the edge column. Growing it
                    // only at its anchor row keeps its width from being added more than once.
                    if (c.getRow() == z && resizeX) {
                        // Stops the narrowest edge cell at 10 pixels. Example: minimum 30 and
                        // incrX -50 gives realIncrX = -30 + 10 = -20.
                        if (minimumWidth != 0 && (minimumWidth + incrX) <= 0 && resizeX) {
                            realIncrX = (-minimumWidth) + 10;
                            fixSize = true;
                        }
                        size.width += realIncrX;
                    }
                    if (c.getColumn() == k && resizeY) {
                        if (minimumHeight != 0 && (minimumHeight + incrY) <= 0 && resizeY) {
                            realIncrY = (-minimumHeight) + 10;
                            fixSize = true;
                        }
                        size.height += realIncrY;
                    }
                    c.setSize(size);
                }
            }
        }
        if (fixSize) {
            // Adds back the part of the drag that was refused. In the example, |-50 - (-20)| = 30,
            // so the table shrinks by 20 instead of 50.
            newSize.width += Math.abs(incrX - realIncrX);
            newSize.height += Math.abs(incrY - realIncrY);
        }
        setSize(newSize);
    }

    private int getMinimumCellWidth(int col) {
        // Smallest width among the slots of the column. A spanning cell is compared once per slot
        // it covers.
        int minimum = getCellAtPosition(col, 0).getSize().width;
        for (int z = 0; z < getCells().getRowList().size(); z++) {
            if (getCellAtPosition(col, z).getSize().width < minimum)
                minimum = getCellAtPosition(col, z).getSize().width;
        }
        return minimum;
    }

    private int getMinimumCellHeight(int row) {
        int minimum = getCellAtPosition(0, row).getSize().height;
        for (int z = 0; z < getCells().getColumnList().size(); z++) {
            if (getCellAtPosition(z, row).getSize().height < minimum)
                minimum = getCellAtPosition(z, row).getSize().height;
        }
        return minimum;
    }

    public void updateTable() {
        // getSize rebuilds the size from the cells, and this call stores it.
        setSize(getSize());
    }

    public void resizeCellsForBorder(C resizedCell, BorderStyle oldBorder, BorderStyle newBorder) {
        /*
         * The new borderWidths are in different directions, so instead of counting
         * individually these widths (left, right, top, bottom) we will count them in
         * two directions (vertical and horizontal)
         */
        EVCDimension resizeDelta = calculateResizeDelta(oldBorder, newBorder);
        // Example: borders changing from 1+1 to 3+3 on left and right give a width delta of 4, and
        // the cell's width drops by 4.
        resizeRowCellsForBorder(resizedCell, resizeDelta.height);
        resizeColumnCellsForBorder(resizedCell, resizeDelta.width);
        // Reports the old table size and that size plus the delta as a "sizeChanged" change.
        recalculateTableSize(resizeDelta);
    }

    public void resizeCellsForPadding(C resizedCell, PaddingStyle oldBorder, PaddingStyle newBorder) {
        /*
         * The new padding are in different directions, so instead of counting
         * individually these padding (left, right, top, bottom) we will count them in
         * two directions (vertical and horizontal)
         */
        EVCDimension resizeDelta = calculateResizePaddingDelta(oldBorder, newBorder);
        resizeRowCellsForBorder(resizedCell, resizeDelta.height);
        resizeColumnCellsForBorder(resizedCell, resizeDelta.width);
        recalculateTableSize(resizeDelta);
    }

    /**
     * @param oldDim
     * @param newDim
     */
    public void resizeCells(C resizedCell, DimensionStyle oldDim, DimensionStyle newDim) {
        // Spreads the cell's change in styled size over the other cells sharing its rows and
        // columns. The helpers may clamp a shrink, and they return the delta actually applied.
        EVCDimension resizeDelta = new EVCDimension();
        int widthDelta = newDim.getWidth() - oldDim.getWidth();
        int heightDelta = newDim.getHeight() - oldDim.getHeight();
        resizeDelta.width = widthDelta;
        resizeDelta.height = heightDelta;
        // The requested width is copied first, so resizeColumnCells receives the full width delta.
        resizeDelta.height = resizeRowCells(resizedCell, heightDelta);
        resizeDelta.width = resizeColumnCells(resizedCell, resizeDelta.width);

        // A clamped shrink returns a larger delta than requested. The resized cell's style is then
        // grown by the difference. Example: -30 requested and -15 applied adds 15 back.
        if (resizeDelta.height > heightDelta || resizeDelta.width > widthDelta) {
            int diffHeight = resizeDelta.height - heightDelta;
            int diffWidth = resizeDelta.width - widthDelta;

            resizedCell.getLookNFeel().getDimensionStyle().setSize(
                    resizedCell.getLookNFeel().getSize().width + diffWidth,
                    resizedCell.getLookNFeel().getSize().height + diffHeight);
        }

        if (resizeDelta.width != widthDelta)
            resizedCell.getLookNFeel().getSize().width = resizeDelta.width;

        recalculateTableSize(resizeDelta);
    }

    /**
     * Calculate the deltas in the borderWidth of each side of the table and transform
     * them into two directions (horizontal and vertical)
     * 
     * @param oldBorder
     * @param newBorder
     * 
     * @return
     */
    private EVCDimension calculateResizeDelta(BorderStyle oldBorder, BorderStyle newBorder) {
        EVCDimension resizeDelta = new EVCDimension();
        // Example: old borders 1+1 and new borders 2+4 give a width delta of 6 - 2 = 4.
        resizeDelta.width = newBorder.getSeenLeftWidth() + newBorder.getSeenRightWidth();
        resizeDelta.height = newBorder.getSeenTopWidth() + newBorder.getSeenBottomWidth();
        resizeDelta.width -= oldBorder.getSeenLeftWidth() + oldBorder.getSeenRightWidth();
        resizeDelta.height -= oldBorder.getSeenTopWidth() + oldBorder.getSeenBottomWidth();
        return resizeDelta;
    }

    private EVCDimension calculateResizePaddingDelta(PaddingStyle oldBorder, PaddingStyle newBorder) {
        EVCDimension resizeDelta = new EVCDimension();
        resizeDelta.width = newBorder.getLeftPadding() + newBorder.getRightPadding();
        resizeDelta.height = newBorder.getTopPadding() + newBorder.getBottomPadding();
        resizeDelta.width -= oldBorder.getLeftPadding() + oldBorder.getRightPadding();
        resizeDelta.height -= oldBorder.getTopPadding() + oldBorder.getBottomPadding();
        return resizeDelta;
    }

    private void resizeRowCellsForBorder(C resizedCell, int heightDelta) {
        EVCDimension size = resizedCell.getSize();
        // The cell gives up the extra border space from its own size, so a positive delta makes it
        // smaller.
        size.height -= heightDelta;
        resizedCell.setSize(size);
    }

    private void resizeColumnCellsForBorder(C resizedCell, int widthDelta) {
        EVCDimension size = resizedCell.getSize();
        size.width -= widthDelta;
        resizedCell.setSize(size);
    }

    private int resizeRowCells(C resizedCell, int heightDelta) {
        // Java integer division truncates toward zero, and the remainder takes the dividend's
        // sign. Example: 10 over 3 rows gives 3 per row with 1 left over, and -10 gives -3 with -1
        // left over.
        int rowSpan = resizedCell.getRowSpan();
        int rowHeightDelta = heightDelta / rowSpan;
        int residuo = heightDelta % rowSpan;

        if (heightDelta < 0) {
            // Starts above any cell's height, so the scan finds the smallest other cell in the
            // spanned rows.
            int lowestHeight = getSize().height - heightDelta - 1;
            for (int j = 0; j < getNumColumns(); j++)
                for (int i = 0; i < rowSpan; i++) {
                    C currentCell = getCellAtPosition(j, resizedCell.getRow() + i);
                    if (currentCell != resizedCell)
                        if (lowestHeight > currentCell.getSize().height)
                            lowestHeight = currentCell.getSize().height;
                }
            // Limits a shrink so that the smallest cell ends at 10 pixels. Example: lowest 25 and
            // delta -30 over one row give a row delta of -15, which becomes the returned delta.
            if ((lowestHeight + rowHeightDelta) <= 10) {
                rowHeightDelta = -(lowestHeight - 10);
                heightDelta = rowHeightDelta * rowSpan;
                residuo = heightDelta % rowSpan;
            }
        }

        for (int j = 0; j < getNumColumns(); j++) {
            for (int i = 0; i < rowSpan; i++) {
                C currentCell = getCellAtPosition(j, resizedCell.getRow() + i);
                // A cell spanning columns is adjusted only at its anchor column, so it gets one
                // delta per spanned row.
                if (currentCell != resizedCell)
                    if (currentCell.getColSpan() == 1 || currentCell.getColumn() == j) {
                        int newHeight = currentCell.getLookNFeel().getDimensionStyle().getHeight();
                        newHeight += rowHeightDelta;
                        // The remainder goes only to a cell whose bottom row matches the resized
                        // cell's bottom row, on the last spanned row.
                        if (((currentCell.getRow() + currentCell.getRowSpan()) - 1) == (resizedCell.getRow() + rowSpan - 1)
                                && i == rowSpan - 1)
                            newHeight += residuo;
                        currentCell.getLookNFeel().getDimensionStyle().setHeight(newHeight);
                    }
            }
        }
        // The caller compares this possibly clamped value with what it asked for.
        return heightDelta;
    }

    private int resizeColumnCells(C resizedCell, int widthDelta) {

        // Column version of resizeRowCells. The width change is split over the spanned columns,
        // and shrinks are limited so that no other cell drops below 10 pixels.
        int columnSpan = resizedCell.getColSpan();
        int columnWidthDelta = widthDelta / columnSpan;
        int residuo = widthDelta % columnSpan;
        if (widthDelta < 0) {
            int lowestWidth = getSize().width - widthDelta - 1;
            for (int j = 0; j < getNumRows(); j++)
                for (int i = 0; i < columnSpan; i++) {
                    C currentCell = getCellAtPosition(resizedCell.getColumn() + i, j);
                    if (currentCell != resizedCell)
                        if (lowestWidth > currentCell.getSize().width)
                            lowestWidth = currentCell.getSize().width;

                }
            if ((lowestWidth + columnWidthDelta) <= 10) {

                columnWidthDelta = -(lowestWidth - 10);
                widthDelta = columnWidthDelta * columnSpan;
                residuo = widthDelta % columnSpan;
            }
        }
        for (int j = 0; j < getNumRows(); j++) {
            for (int i = 0; i < columnSpan; i++) {
                C currentCell = getCellAtPosition(resizedCell.getColumn() + i, j);
                if (currentCell != resizedCell)
                    if (currentCell.getRowSpan() == 1 || currentCell.getRow() == j) {
                        int newWidth = currentCell.getLookNFeel().getDimensionStyle().getWidth();
                        newWidth += columnWidthDelta;
                        if (((currentCell.getColumn() + currentCell.getColSpan()) - 1) == (resizedCell.getColumn()
                                + columnSpan - 1)
                                && i == columnSpan - 1)
                            newWidth += residuo;
                        currentCell.getLookNFeel().getDimensionStyle().setWidth(newWidth);
                    }
            }
        }
        return widthDelta;
    }

    private void recalculateTableSize(EVCDimension resizeDelta) {
        // getSize here is the rebuilt size, so the old value reflects the current cells.
        EVCDimension oldSize = getSize();
        EVCDimension newSize = oldSize.getCopy();

        newSize.width += resizeDelta.width;
        newSize.height += resizeDelta.height;
        firePropertyChange("sizeChanged", oldSize, newSize);
    }

    @Override
    public String getBaseId() {
        return "Table";
    }

    public void removeRow(Integer row) {
        // Cells anchored at or below the removed row move up one index, and the row line at the
        // same index is removed. Removing the last row instead removes the final line.
        cells.removeRow(row);
        if (row < cells.rows) {
            // checked ensures that a cell filling several slots has its row lowered only once.
            List<ITableCell> checked = new ArrayList<ITableCell>();
            for (int i = 0; i < cells.cols; i++) {
                for (int j = row; j < cells.rows; j++) {
                    ITableCell currentCell = getCellAtPosition(i, j);
                    if (!checked.contains(currentCell)) {
                        checked.add(currentCell);
                        currentCell.setRow(currentCell.getRow() - 1);
                    }
                }
            }
            // intValue is needed so that List.remove(int) removes by index. Passing the Integer
            // itself would call remove(Object).
            tlrows.remove(row.intValue());
            for (int i = row.intValue(); i < tlrows.size(); i++) {
                tlrows.get(i).setRow(tlrows.get(i).getRow() - 1);
            }
        } else if (row == cells.rows) {

            tlrows.remove(row - 1);

        }
    }

    public void removeColumn(Integer col) {
        // Column version of removeRow(Integer): cells and lines to the right shift one index left.
        cells.removeColumn(col);
        if (col < cells.cols) {
            List<ITableCell> checked = new ArrayList<ITableCell>();
            for (int i = 0; i < cells.rows; i++) {
                for (int j = col; j < cells.cols; j++) {
                    ITableCell currentCell = getCellAtPosition(j, i);
                    if (!checked.contains(currentCell)) {
                        checked.add(currentCell);
                        currentCell.setColumn(currentCell.getColumn() - 1);
                    }
                }
            }
            // intValue picks List.remove(int), which removes the line at that index, instead of
            // remove(Object).
            tlcols.remove(col.intValue());
            for (int i = col.intValue(); i < tlcols.size(); i++) {
                tlcols.get(i).setColumn(tlcols.get(i).getColumn() - 1);
            }

        } else if (col == cells.cols) {
            tlcols.remove(col - 1);
        }
    }

    public void setCellAtPosition(C cell, int col, int row) {
        // Stores the cell only. Its own row, column and spans are not updated to match the slot.
        cells.set(col, row, cell);
    }
}
