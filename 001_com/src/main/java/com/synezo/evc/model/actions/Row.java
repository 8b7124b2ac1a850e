/*
 * Models one row of a grid-like data list as a list of RowCell columns, plus the RowInstance
 * copies built from it. Sizing flows both ways. Row.setSize rescales every cell to the new width,
 * and RowCell.setSize pushes cell changes back to the row and the grid. resizeDataList keeps the
 * owning DataList and its header and data rows equally wide. The replaced DimensionStyle sends
 * width and height edits from the look-and-feel into this same setSize path, then fires "_layout"
 * on the grid. Tree queries such as getGraphicalLookList and getResources walk the cell list in
 * order and merge each cell's results.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.EVCPoint;
import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.actions.interfaces.IItemGroupAdapter;
import com.synezo.evc.model.businessLogic.IMutableValueItem;
import com.synezo.evc.model.businessLogic.MutableValue;
import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds Row layers properties and has a list with all his cell groups included in the current row.
 */
public class Row extends GraphicalLook implements IMutableValueItem, IItemGroupAdapter {
    /**
     * Owning data list, set only by the DataList constructor. Rows made with the default
     * constructor have no grid and skip every grid update.
     */
    private DataList gridView;

    /**
     * Column cells in display order. Index i lines up with cell i of the other (header or data)
     * row, and the order decides each cell's x position.
     */
    private List<RowCell> cellList;
    /**
     * Runtime copies of this row; removeAllRowInstances empties it after tearing down the cell
     * instances.
     */
    private List<RowInstance> instancesList;
    /**
     * Value holder declared with List as its type; getDefaultValue and resetValue both use null.
     */
    private MutableValue mutable;

    /**
     * default constructor
     */
    public Row() {
        cellList = new ArrayList<RowCell>();
        instancesList = new ArrayList<RowInstance>();
        mutable = new MutableValue(this, null, List.class);
        createLookNFeel();
        uuid = getNewUUID();
        setEventFirer(true);
        // Runs after createLookNFeel so the wrapping style can copy values from the look-and-feel
        // created above.
        overrideDimensionStyle();
    }


    /**
     * Constructor for the gridviewRow
     *
     * @param gridOfThisRow
     */
    public Row(DataList gridOfThisRow) {
        gridView = gridOfThisRow;
        cellList = new ArrayList<RowCell>();
        instancesList = new ArrayList<RowInstance>();
        mutable = new MutableValue(this, null, List.class);
        createLookNFeel();
        // Starts as wide as the grid and 30 high. The cell list is still empty here, so setSize
        // only stores the size and may adjust the data list.
        setSize(gridOfThisRow.getSize().width, 30);
        uuid = getNewUUID();
        setEventFirer(true);
        overrideDimensionStyle();
        // Only rows bound to a grid receive a user id.
        this.userId = createNewId();
    }

    /**
     * Replaces the look-and-feel's dimension style with a copy whose setters route through
     * Row.setSize, so edits made on the style rescale the cells and the data list like a direct
     * resize. Must be called again whenever the look-and-feel object is replaced, as both getClone
     * methods do.
     */
    public void overrideDimensionStyle() {
        DimensionStyle dimStyle = new DimensionStyle() {

            // A height edit keeps the style's current width; when that width is 0 or less, the row
            // itself is not resized and only the style value changes.
            public void setHeight(int newHeight) {
                // propagate size to children (row cells)
                if (this.getSize().width > 0)
                    Row.this.setSize(this.getSize().width, newHeight);

                // The style value is stored after the row has been resized, then the grid is asked
                // to lay out again.
                super.setHeight(newHeight);

                if (Row.this.getGridView() != null) {
                    Row.this.getGridView().firePropertyChange("_layout", null,
                                                              null);
                }
            }

            // Same as setHeight with the roles swapped: a style height of 0 or less skips the row
            // resize.
            public void setWidth(int newWidth) {
                // propagate size to children (row cells)
                if (this.getSize().height > 0)
                    Row.this.setSize(newWidth, this.getSize().height);

                super.setWidth(newWidth);

                if (Row.this.getGridView() != null) {
                    Row.this.getGridView().firePropertyChange("_layout", null,
                                                              null);
                }
            }
        };
        // Keeps the current style values, so swapping the object changes behaviour but not the
        // stored dimensions.
        dimStyle.copyStyleValues(getLookNFeel().getDimensionStyle());
        getLookNFeel().setDimensionStyle(dimStyle);
        // Rows are placed by getPosition from the grid's borders and header height, so they carry
        // no free position of their own.
        getLookNFeel().getPositioningStyle().setCanHavePosition(false);

    }

    public DataList getGridView() {
        return gridView;
    }

    /**
     * Replaces the list object itself; later addCelltoList and setSize calls act on the caller's
     * list.
     */
    public void setCellList(List<RowCell> cellList) {
        this.cellList = cellList;
    }

    public List<RowCell> getCellList() {
        return cellList;
    }

    /**
     * RowCell(Row) already calls this, so passing a cell built that way again lists it twice.
     */
    public void addCelltoList(RowCell cell) {
        this.cellList.add(cell);
    }

    /**
     * Inserting at index i shifts later cells right, changing their x positions and their pairing
     * with the other row's cells.
     */
    public void addCelltoList(int i, RowCell cell) {
        this.cellList.add(i, cell);
    }

    public void removeCellfromList(RowCell cell) {
        this.cellList.remove(cell);
    }

    public List<RowInstance> getRowInstances() {
        return this.instancesList;
    }

    public void addRowInstance(RowInstance rowInstance) {
        this.instancesList.add(rowInstance);
    }

    public void removeRowInstance(RowInstance rowInstance) {
        this.instancesList.remove(rowInstance);
    }

    public void removeAllRowInstances() {
        // Each cell destroys its own RowCellInstance objects and their contents; the RowInstance
        // list is then only cleared, not torn down entry by entry.
        for (RowCell rowCell : this.cellList) {
            rowCell.removeAllInstances();
        }
        this.instancesList.clear();

    }


    public String getLocaleKey() {
        return "row";
    }


    public String getName() {
        return "Row";
    }


    /**
     * Delegates up through the grid; a row without a grid has no parent group.
     */
    public AbstractItemGroup getParentItemGroup() {
        if (this.gridView != null)
            return this.gridView.getParentItemGroup();
        else
            return null;
    }


    /**
     * Builds a copy bound to dataList. Size is set with setRowSize because the copy has no cells
     * yet to rescale. Each cell clone appends itself to the copy through the RowCell(Row)
     * constructor. overrideDimensionStyle is rerun so the look-and-feel set on the copy gets a
     * wrapper bound to the copy.
     */
    public Row getClone(DataList dataList) {
        Row clone = new Row(dataList);
        clone.setRowSize(this.getSize().width, this.getSize().height);
        clone.setLookNFeel(this.getLookNFeel().getClone());
        for (RowCell cell : this.cellList) {
            cell.getClone(clone);
        }
        clone.overrideDimensionStyle();
        return clone;
    }


    /**
     * Same steps as getClone(DataList), but the copy has no grid, so it gets no user id and none
     * of its resizes reach a data list.
     */
    public Row getClone() {
        Row clone = new Row();
        clone.setRowSize(this.getSize().width, this.getSize().height);
        clone.setLookNFeel(this.getLookNFeel().getClone());
        for (RowCell cell : this.cellList) {
            cell.getClone(clone);
        }
        clone.overrideDimensionStyle();
        return clone;
    }


    /**
     * Flattens the items of all cells, in cell order, into a new list.
     */
    public List<IItem> getIItemList() {

        List<IItem> iitemList = new ArrayList<IItem>();
        for (RowCell cell : this.cellList) {
            iitemList.addAll(cell.getIItemList());
        }
        return iitemList;
    }

    public List<GraphicalLook> getGraphicalLookList() {
        return getGraphicalLookList(true);
    }

    /**
     * Each cell is followed by everything its own getGraphicalLookList returns, so for cells A and
     * B the result reads A, A's contents, B, B's contents. The flag is passed through unchanged.
     */
    public List<GraphicalLook> getGraphicalLookList(boolean searchForCCIChildren) {

        List<GraphicalLook> iitemList = new ArrayList<GraphicalLook>();
        for (RowCell cell : this.cellList) {
            iitemList.add(cell);
            iitemList.addAll(cell.getGraphicalLookList(searchForCCIChildren));
        }
        return iitemList;
    }

    /**
     * Same cell-then-contents order as getGraphicalLookList, using each cell's simulation list.
     */
    public List<GraphicalLook> getSimulationGraphicalLookList(boolean searchForCCIChildren) {

        List<GraphicalLook> iitemList = new ArrayList<GraphicalLook>();
        for (RowCell cell : this.cellList) {
            iitemList.add(cell);
            iitemList.addAll(cell.getSimulationGraphicalLookList(searchForCCIChildren));
        }
        return iitemList;
    }

    /**
     * Same cell-then-contents order, using each cell's identified-model list.
     */
    public List<GraphicalLook> getIdentifiedModelList(boolean searchForCCIChildren) {

        List<GraphicalLook> iitemList = new ArrayList<GraphicalLook>();
        for (RowCell cell : this.cellList) {
            iitemList.add(cell);
            iitemList.addAll(cell.getIdentifiedModelList(searchForCCIChildren));
        }
        return iitemList;
    }

    public List<AbstractItemGroup> getItemGroups() {
        List<AbstractItemGroup> itemGroupList = new ArrayList<AbstractItemGroup>();
        for (RowCell cell : this.cellList) {
            itemGroupList.addAll(cell.getItemGroups());
        }

        return itemGroupList;
    }


    /**
     * Only the direct cells, gathered into a new list typed as GraphicalLook, so changing it
     * leaves cellList untouched.
     */
    public List<GraphicalLook> getCells() {

        List<GraphicalLook> iitemList = new ArrayList<GraphicalLook>();
        for (RowCell cell : this.cellList) {
            iitemList.add(cell);
        }
        return iitemList;
    }

    public MutableValue getMutableValue() {
        return mutable;
    }


    /**
     * Sets the held value to null, which matches what getDefaultValue reports.
     */
    public void resetValue() {
        this.getMutableValue().setValue(null);
    }


    public void setMutableValue(Object newValue) {
        mutable.setValue(newValue);
    }


    public Object getDefaultValue() {
        return null;
    }

    public void setSize(EVCDimension newSize) {
        setSize(newSize.width, newSize.height);
    }

    /**
     * Scales each cell's width by w/oldWidth with integer division and gives the last cell
     * whatever is left, so cell widths add up to exactly w. Example: a row 300 wide with cells 100
     * and 200, resized to 200, makes the first 200*100/300 = 66 and the last 200-66 = 134. Every
     * cell gets height h.
     */
    public void setSize(int w, int h) {

        EVCDimension oldSize = this.getSize();

        int oldWidth = oldSize.width;

        // A stored width of 0 or less is treated as 1 so the division below cannot divide by zero.
        if (oldSize.width <= 0) {
            oldWidth = 1;
        }

        int totalSize = 0;

        // scale cells proportionally; the last cell takes the remaining width
        for (int i = 0; i < this.cellList.size(); i++) {
            RowCell cell = this.cellList.get(i);
            int newWidth = (w * cell.getSize().width) / oldWidth;

            if (i == this.cellList.size() - 1) {
                newWidth = w - totalSize;
            }

            // setRowCellSize stores the size without the propagation in RowCell.setSize, which
            // would call back into this row and the grid.
            cell.setRowCellSize(newWidth, h);

            totalSize += newWidth;
        }

        // The row's own size is stored before resizeDataList. When the other grid row is resized
        // in turn and calls back, its width check already sees w and the exchange ends.
        super.setSize(w, h);

        resizeDataList(w, h);

    }

    /**
     * Method used to modify the height of the row cells. It is called when the rows of the list height is modified
     *
     * @param height The new height of the row cells
     */
    public void setRowCellsHeight(int height) {
        // Widths are kept, and each cell gets the new height directly, without the propagation in
        // RowCell.setSize.
        for (int i = 0; i < this.cellList.size(); i++) {
            RowCell cell = this.cellList.get(i);
            cell.setRowCellSize(cell.getSize().width, height);
        }

        // setRowSize skips the proportional rescale in setSize, which would redo the cells just
        // updated.
        this.setRowSize(getSize().width, height);

        resizeDataList(getSize().width, height);
    }

    /**
     * Resizes the owning DataList to fit this row's new size plus the grid's visible border
     * widths, and keeps the header and data rows equally wide. Nothing happens without a grid or
     * while the grid has no data row.
     */
    private void resizeDataList(int w, int h) {

        if (this.getGridView() != null && this.getGridView().getDataRow() != null) {
            // For the data row the height is header height + h + top and bottom borders. Example:
            // header 25, h 30 and borders of 1 give 57; w 200 with left and right borders of 1
            // gives width 202.
            if (this.getGridView().getDataRow().equals(this)) { // it's the data row
                this.getGridView().setDataListSize(w + getGridView().getLookNFeel().getBorderStyle().
                        getSeenLeftWidth() +
                                                           getGridView().getLookNFeel().getBorderStyle().
                                                                   getSeenRightWidth(), this.getGridView().
                        getHeaderRow().getSize().height +
                                                                                                h +
                                                                                                getGridView().getLookNFeel().
                                                                                                        getBorderStyle
                                                                                                                ().
                                                                                                        getSeenTopWidth() +
                                                                                                getGridView().getLookNFeel().
                                                                                                        getBorderStyle
                                                                                                                ().
                                                                                                        getSeenBottomWidth());

                // The header row is resized to width w, keeping its height, when its width
                // differs; its own setSize then rescales its cells.
                if (this.getGridView().
                        getHeaderRow() != null &&
                    (this.getGridView().getHeaderRow().getSize().width != w ||
                     this.getGridView().getHeaderRow().getSize().height != this.getGridView().getHeaderRow().getSize()
                            .height)) {
                    this.getGridView().getHeaderRow().setSize(w, this.getGridView().getHeaderRow().getSize().height);
                }
            }
            else {
                // For any other row, such as the header, the height is data row height + h + top
                // and bottom borders.
                this.getGridView().setDataListSize(w + getGridView().getLookNFeel().getBorderStyle().
                        getSeenLeftWidth() +
                                                           getGridView().getLookNFeel().getBorderStyle().
                                                                   getSeenRightWidth(), this.getGridView().getDataRow().
                        getSize().height + h +
                                                                                                getGridView().getLookNFeel().
                                                                                                        getBorderStyle
                                                                                                                ().
                                                                                                        getSeenTopWidth() +
                                                                                                getGridView().getLookNFeel().
                                                                                                        getBorderStyle
                                                                                                                ().
                                                                                                        getSeenBottomWidth());

                // The data row follows this row's width through its setSize, which rescales its
                // cells and calls back here with matching widths.
                if (this.getGridView().
                        getDataRow().getSize().width != w || this.getGridView().getDataRow().getSize().height != this.getGridView().getDataRow().getSize().height) {
                    this.getGridView().getDataRow().setSize(w, this.getGridView().getDataRow().getSize().height);
                }
            }
        }

    }

    /**
     * Stores the size only, with no cell rescale and no data list update; used by the clones and
     * by setRowCellsHeight.
     */
    public void setRowSize(int w, int h) {
        super.setSize(w, h);
    }

    /**
     * Offsets the stored position by the grid's visible left and top borders; rows other than the
     * header also move down by the header height. Example: borders of 2 and a header 25 high turn
     * (0,0) into (2,2) for the header and (2,27) for other rows. Needs a grid with a header row.
     */
    public EVCPoint getPosition() {
        int desplY = this.getGridView().getLookNFeel().getBorderStyle().getSeenTopWidth();
        int desplX = this.getGridView().getLookNFeel().getBorderStyle().getSeenLeftWidth();
        if (this.getGridView().getHeaderRow().equals(this)) {
            EVCPoint position = super.getPosition();
            position.x += desplX;
            position.y += desplY;
            return position;
        }
        else {
            EVCPoint position = super.getPosition();
            position.x += desplX;
            position.y += desplY;
            position.y += this.getGridView().getHeaderRow().getSize().height;
            return position;
        }
    }

    /**
     * Only "sizeChanged" is passed on to the grid. RowCell forwards the same event here, so a cell
     * size change reaches the grid through this row.
     */
    public void firePropertyChange(String propName, Object oldValue, Object newValue) {
        super.firePropertyChange(propName, oldValue, newValue);

        if ((getGridView() != null) && (propName.equals("sizeChanged"))) {
            getGridView().firePropertyChange(propName, oldValue, newValue);
        }
    }

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return IModelComponent.ModelComponentType.ROW;
    }

    @Override
    public ILnFComponent.LnFComponentType getLnFComponentType() {
        return ILnFComponent.LnFComponentType.ROW;
    }

    @Override
    public String getBaseId() {
        return "Row";
    }

    /**
     * Starts from the list returned by the superclass and appends the resources of each cell that
     * reports having any.
     */
    @Override
    public List<EVCFileHandler> getResources() {
        List<EVCFileHandler> l = super.getResources();
        for (RowCell rowCell : getCellList()) {
            if (rowCell.hasResources()) {
                l.addAll(rowCell.getResources());
            }
        }
        return l;
    }

    /**
     * True as soon as the row itself or any one cell has resources; cells are checked in list
     * order and the loop stops at the first hit.
     */
    @Override
    public boolean hasResources() {
        if (super.hasResources()) {
            return true;
        }
        else {
            for (RowCell rowCell : getCellList()) {
                if (rowCell.hasResources()) {
                    return true;
                }
            }
        }
        return false;

    }

}
