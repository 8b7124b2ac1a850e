package com.synezo.evc.model.actions;

import com.synezo.util.matrix.Matrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class CellsGroup extends Table {
    /**
     * Set to true by createCells for every slot covered by a selected cell; other slots are not
     * set there.
     */
    private Matrix<Boolean> activeCells = new Matrix<Boolean>();

    public CellsGroup(AbstractItemGroup parent, List<Cell> listCells, Table parentTable) {
        super(parent);

        // An empty selection leaves the group without cells, table lines or look.
        if (!listCells.isEmpty()) {
            // Bounds are seeded from the first cell, with maxima extended by span-1. Example:
            // column 2 with colSpan 3 gives maxCol 4.
            int minCol = listCells.get(0).getColumn();
            int maxCol = listCells.get(0).getColumn() + (listCells.get(0).getColSpan() - 1);
            int minRow = listCells.get(0).getRow();
            int maxRow = listCells.get(0).getRow() + (listCells.get(0).getRowSpan() - 1);
            // Pixel coordinates of the cell holding the minimum row or column. They change only on
            // a strictly smaller index, so ties keep the earlier cell.
            int absMinLimitY = listCells.get(0).getPosition().y;
            int absMinLimitX = listCells.get(0).getPosition().x;
            for (int i = 1; i < listCells.size(); i++) {
                Cell currentCell = listCells.get(i);
                if (currentCell.getRow() < minRow) {
                    minRow = currentCell.getRow();
                    absMinLimitY = currentCell.getPosition().y;
                }
                if (currentCell.getRow() + (currentCell.getRowSpan() - 1) > maxRow) {
                    maxRow = currentCell.getRow() + (currentCell.getRowSpan() - 1);
                }
                if (currentCell.getColumn() < minCol) {
                    minCol = currentCell.getColumn();
                    absMinLimitX = currentCell.getPosition().x;
                }
                if (currentCell.getColumn() + (currentCell.getColSpan() - 1) > maxCol) {
                    maxCol = currentCell.getColumn() + (currentCell.getColSpan() - 1);
                }
            }
            // Ranges are index differences; the sub-matrix needs range+1. Example: rows 1 to 3
            // give rowRange 2 and 3 rows.
            int rowRange = maxRow - minRow;
            int colRange = maxCol - minCol;
            List<Cell> treatedSpanCells = new ArrayList<Cell>();
            Matrix<Cell> allCells = new Matrix<Cell>(colRange + 1, rowRange + 1);
            for (int i = 0; i < parentTable.getCells().cols; i++) {
                for (int j = 0; j < parentTable.getCells().rows; j++) {
                    if (i >= minCol && i <= maxCol && j >= minRow && j <= maxRow) {
                        Cell currentCell = parentTable.getCells().get(i, j);
                        // A slot whose coordinates equal the cell's own row and column is that
                        // cell's anchor. Scanning goes column by column, top to bottom, so an
                        // anchor inside the rectangle is always reached before its other slots,
                        // which the else branch then skips.
                        if (i == currentCell.getColumn() && j == currentCell.getRow()) {
                            treatedSpanCells.add(currentCell);
                            // Cuts a span that runs past maxRow. Example: minRow 1, rowRange 2,
                            // cell at row 2 with rowSpan 3 gives 5 > 4, so rowSpan becomes 3 - 1 =
                            // 2. The height is stretched to the bottom edge of the cell at
                            // (maxCol, maxRow).
                            if (currentCell.getRow() + currentCell.getRowSpan() > rowRange + 1 + minRow) {
                                currentCell.setRowSpan(rowRange + 1 - (currentCell.getRow() - minRow));
                                Cell limitCell = parentTable.getCells().get(maxCol, maxRow);
                                int absLimitX = limitCell.getPosition().y + limitCell.getSize().height;
                                currentCell.setSize(currentCell.getSize().width, absLimitX - currentCell.getPosition().y);
                            }
                            if (currentCell.getColumn() + currentCell.getColSpan() > colRange + 1 + minCol) {
                                currentCell.setColSpan(colRange + 1 - (currentCell.getColumn() - minCol));
                                Cell limitCell = parentTable.getCells().get(maxCol, maxRow);
                                int absLimitY = limitCell.getPosition().x + limitCell.getSize().width;
                                currentCell.setSize(absLimitY - currentCell.getPosition().x, currentCell.getSize().height);
                            }
                        } else if (!treatedSpanCells.contains(currentCell)) {
                            if (currentCell.getRow() < minRow) {
                                // Example: a cell at row 0 with rowSpan 3 and minRow 1 loses 1,
                                // giving rowSpan 2 at row 1. Its height shrinks by the pixel gap
                                // to absMinLimitY.
                                int spanToReduce = minRow - (currentCell.getRow());
                                currentCell.setRowSpan(currentCell.getRowSpan() - spanToReduce);
                                int heightToReduce = absMinLimitY - currentCell.getPosition().y;
                                currentCell.setSize(currentCell.getSize().width, currentCell.getSize().height - heightToReduce);
                                currentCell.setRow(minRow);
                            }
                            if (currentCell.getColumn() < minCol) {
                                int spanToReduce = minCol - (currentCell.getColumn());
                                currentCell.setColSpan(currentCell.getColSpan() - spanToReduce);
                                int widthToReduce = absMinLimitX - currentCell.getPosition().x;
                                currentCell.setSize(currentCell.getSize().width - widthToReduce, currentCell.getSize().height);
                                currentCell.setColumn(minCol);
                            }
                            if (currentCell.getRow() + currentCell.getRowSpan() > rowRange + 1 + minRow) {
                                currentCell.setRowSpan(rowRange + 1 - (currentCell.getRow() - minRow));
                                Cell limitCell = parentTable.getCells().get(maxCol, maxRow);
                                int absLimitX = limitCell.getPosition().y + limitCell.getSize().height;
                                // The cell's position is not moved when its row is reset, so max
                                // picks the rectangle's top edge as the start.
                                currentCell.setSize(currentCell.getSize().width, absLimitX - Math.max(currentCell.getPosition().y, absMinLimitY));
                            }
                            if (currentCell.getColumn() + currentCell.getColSpan() > colRange + 1 + minCol) {
                                currentCell.setColSpan(colRange + 1 - (currentCell.getColumn() - minCol));
                                Cell limitCell = parentTable.getCells().get(maxCol, maxRow);
                                int absLimitY = limitCell.getPosition().x + limitCell.getSize().width;
                                currentCell.setSize(absLimitY - Math.max(currentCell.getPosition().x, absMinLimitX), currentCell.getSize().height);
                            }
                        }
                        allCells.set(i - minCol, j - minRow, parentTable.getCells().get(i, j));
                    }
                }
            }
            // Changes the selected cell objects themselves, so createCells can compare them
            // directly with local indices.
            for (Cell currentCell : listCells) {
                currentCell.setRow(currentCell.getRow() - minRow);
                currentCell.setColumn(currentCell.getColumn() - minCol);
            }
            activeCells = new Matrix<Boolean>(colRange + 1, rowRange + 1);
            createCells(colRange + 1, rowRange + 1, listCells, allCells);
            // Receives index ranges rather than counts.
            createTableLines(colRange, rowRange);
            setLookNFeel(parentTable.getLookNFeel().getClone());
            fixTableSize();
            setCommentable(true);
            setEventFirer(false);
        }
    }

    /**
     * Leaves cells and activeCells unset; getCellsGroupClone fills them.
     */
    public CellsGroup(AbstractItemGroup parent) {
        super(parent);
    }

    /**
     * Each slot scans every selected cell. The last one covering the slot wins, is moved into this
     * group and marks the slot active. Uncovered slots get a new cell with the size and spans of
     * the matching allCells entry.
     */
    protected void createCells(int numColumns, int numRows, List<Cell> listCells, Matrix<Cell> allCells) {
        this.cells = new Matrix<Cell>(numColumns, numRows);
        HashMap<Cell, Cell> usedNewCells = new HashMap<Cell, Cell>();
        for (int i = 0; i < numColumns; i++) {
            for (int j = 0; j < numRows; j++) {
                Cell c = null;
                for (Cell proCell : listCells) {
                    if (proCell.getRow() <= j && proCell.getRow() + proCell.getRowSpan() - 1 >= j) {
                        if (proCell.getColumn() <= i && proCell.getColumn() + proCell.getColSpan() - 1 >= i) {
                            c = proCell;
                            c.setParent(this);
                            activeCells.set(i, j, true);
                        }
                    }
                }
                if (c == null) {
                    if (!usedNewCells.containsKey(allCells.get(i, j))) {
                        c = new Cell(this, i, j);
                        c.setSize(allCells.get(i, j).getSize().getCopy());
                        c.setColSpan(allCells.get(i, j).getColSpan());
                        c.setRowSpan(allCells.get(i, j).getRowSpan());
                        usedNewCells.put(allCells.get(i, j), c);
                    } else {
                        c = usedNewCells.get(allCells.get(i, j));
                    }
                }
                cells.set(i, j, c);
            }
        }
    }

    public Matrix<Boolean> getActiveCells() {
        return this.activeCells;
    }

    /**
     * Clones the matrix and table lines first, then replaces every cell slot with fresh clones
     * owned by the copy.
     */
    public CellsGroup getCellsGroupClone(AbstractItemGroup parent) {
        CellsGroup copy = new CellsGroup(parent);
        copy.setPosition(getPosition());
        copy.setCells(this.cells.getClone());
        //set the tablelineCols
        List<TableLine> tlcopycolsaux = new Vector<TableLine>();
        for (Object tl : this.tlcols) {
            // Each line is re-parented so it belongs to the copy, not to this group.
            TableLine tlaux = ((TableLine) tl).getClone();
            tlaux.setParent(copy);
            tlcopycolsaux.add(tlaux);
        }
        copy.setTableLineCols(tlcopycolsaux);
        //set tablelineRows
        List<TableLine> tlcopyrowsaux = new Vector<TableLine>();
        for (Object tl : this.tlrows) {
            TableLine tlaux = ((TableLine) tl).getClone();
            tlaux.setParent(copy);
            tlcopyrowsaux.add(tlaux);
        }
        copy.setTableLineRows(tlcopyrowsaux);
        copy.setSize(getSize().getCopy());


        List<Cell> copied = new ArrayList<Cell>();

        // create deep copy of cells keeping correct joins
        for (int i = 0; i < copy.getCells().cols; i++) {
            for (int j = 0; j < copy.getCells().rows; j++) {
                Cell current = cells.get(i, j);
                if (!copied.contains(current)) {
                    Cell c = current.getClone(copy);

                    // Writes the clone over the area its declared spans cover, starting at the
                    // first slot reached. Example: colSpan 2 and rowSpan 1 first seen at (0,0)
                    // fill (0,0) and (1,0). Spans must therefore match the matrix.
                    for (int k = i; k < (i + current.getColSpan()); k++) {
                        for (int q = j; q < (j + current.getRowSpan()); q++) {
                            copy.getCells().set(k, q, c);
                        }
                    }
                    copied.add(current);
                }
            }
        }

        copy.setLookNFeel(getLookNFeel().getClone());
        copy.setLocked(isLocked());
        copy.setHidden(isHidden());
        copy.setToolTip(getToolTip());
        copy.setInfo(getInfo());
        // setActiveCells builds a new matrix, so the copy and this group do not share one.
        copy.setActiveCells(getActiveCells());
        return copy;
    }

    /**
     * Copies element by element into a matrix of the same size as the argument.
     */
    private void setActiveCells(Matrix<Boolean> activeCells) {
        this.activeCells = new Matrix<Boolean>(activeCells.cols, activeCells.rows);
        for (int i = 0; i < activeCells.cols; i++) {
            for (int j = 0; j < activeCells.rows; j++) {
                this.activeCells.set(i, j, activeCells.get(i, j));
            }
        }
    }
}
