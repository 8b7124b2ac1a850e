/*
 * Models one column cell of a Row. It owns an ItemGroup with free layout that holds the cell's
 * items, and registers the runtime RowCellInstance copies made from it. A cell built with a row
 * appends itself to that row's cell list, and its x position is the sum of the widths before it.
 * Resizing spreads outward: a height change sets every cell in the row to that height. A width
 * change is mirrored onto the cell at the same index in the other grid row, and the grid's data
 * list width is adjusted.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.EVCPoint;
import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.LayoutStyle;
import com.synezo.evc.model.lookAndFeel.LookNFeel;

import java.util.ArrayList;
import java.util.List;

public class RowCell extends ItemContainer {

    /**
     * Null for cells made with the default constructor; getPosition, the template methods and the
     * header/data checks all need a row with a grid.
     */
    private Row row;

    /**
     * Instances made from this cell; filled by the RowCellInstance constructor.
     */
    private List<RowCellInstance> instancesList = new ArrayList<RowCellInstance>();

    /**
     * default constructor
     */
    public RowCell() {
        super();
        itemGroup = new ItemGroup(this);
        this.getItemGroup().setLayoutType(LayoutStyle.LayoutType.FREE);
        // New cells start 180 by 30 inside their group.
        itemGroup.setSize(180, 30);
        uuid = getNewUUID();
        setEventFirer(true);

        overrideDimensionStyle();

    }

    /**
     * Constructor for gridviewrowcell
     *
     * @param row the row this cell is added to
     */
    public RowCell(Row row) {
        super();
        this.row = row;
        itemGroup = new ItemGroup(this);
        this.getItemGroup().setLayoutType(LayoutStyle.LayoutType.FREE);
        itemGroup.setSize(180, 30);
        uuid = getNewUUID();
        // Appends to the row's cell list, so cell order follows creation order.
        row.addCelltoList(this);

        setEventFirer(true);
        overrideDimensionStyle();
        this.userId = createNewId();
    }

    /**
     * Same wrapping as in Row: style edits go through RowCell.setSize and then trigger a "_layout"
     * event on the grid, and the wrapper also gets a south-east resize handle.
     */
    public void overrideDimensionStyle() {
        DimensionStyle dimStyle = new DimensionStyle() {

            public void setHeight(int newHeight) {
                // propagate size to parent (row)
                if (this.getSize().width > 0)
                    RowCell.this.setSize(this.getSize().width, newHeight);

                super.setHeight(newHeight);

                if (RowCell.this.getRow() != null && RowCell.this.getRow().getGridView() != null) {
                    RowCell.this.getRow().getGridView().firePropertyChange("_layout", null,
                                                                           null);
                }

            }

            public void setWidth(int newWidth) {
                // propagate size to parent (row)
                if (this.getSize().height > 0)
                    RowCell.this.setSize(newWidth, this.getSize().height);

                super.setWidth(newWidth);

                if (RowCell.this.getRow() != null && RowCell.this.getRow().getGridView() != null) {
                    RowCell.this.getRow().getGridView().firePropertyChange("_layout", null,
                                                                           null);
                }
            }
        };
        dimStyle.copyStyleValues(getLookNFeel().getDimensionStyle());
        dimStyle.setResizeDimension(DimensionStyle.ResizeProperties.SOUTH_EAST);
        getLookNFeel().setDimensionStyle(dimStyle);
        getLookNFeel().getPositioningStyle().setCanHavePosition(false);
    }

    public Row getRow() {
        return row;
    }

    public List<RowCellInstance> getRowCellInstances() {
        return this.instancesList;
    }

    public void addCellToList(RowCellInstance rowCellInstance) {
        this.instancesList.add(rowCellInstance);
    }

    public AbstractItemGroup getParentItemGroup() {
        if (this.row != null)
            return this.row.getParentItemGroup();
        else
            return null;
    }

    /**
     * Each instance tears down its own contents first, then the list is cleared; the instances are
     * not taken out of their RowInstance lists here.
     */
    public void removeAllInstances() {
        for (RowCellInstance rowCellInstance : this.instancesList) {
            rowCellInstance.removeAllInstances();
        }
        instancesList.clear();
    }


    public String getName() {
        return "Row Cell";
    }


    public String getLocaleKey() {
        return "rowCell";
    }


    /**
     * The copy registers itself in row through the constructor. The item group is cloned with the
     * copy as owner and keeps the source's layout type, and the dimension style wrapper is
     * reinstalled on the copy.
     */
    public RowCell getClone(Row row) {
        RowCell clone = new RowCell(row);
        clone.setRowCellSize(this.getSize().width, this.getSize().height);
        ItemGroup cloneItemGroup = this.getItemGroup().getClone(clone);
        clone.setItemGroup(cloneItemGroup);
        cloneItemGroup.setLayoutType(this.getItemGroup().getLayoutType());
        clone.overrideDimensionStyle();
        return clone;
    }


    public RowCell getClone() {
        RowCell clone = new RowCell();
        clone.setRowCellSize(this.getSize().width, this.getSize().height);
        ItemGroup cloneItemGroup = this.getItemGroup().getClone(clone);
        clone.setItemGroup(cloneItemGroup);
        cloneItemGroup.setLayoutType(this.getItemGroup().getLayoutType());
        clone.overrideDimensionStyle();
        return clone;
    }

    /**
     * x is the sum of the widths of the cells before this one in the row's list, and y is 0.
     * Example: widths 100, 80 and 50 put the third cell at x = 180. A cell not in the list gets
     * the total row width.
     */
    public EVCPoint getPosition() {
        EVCPoint position = super.getPosition();
        position.x = 0;
        position.y = 0;
        for (RowCell currentRowCell : this.getRow().getCellList()) {
            if (currentRowCell.equals(this)) {
                break;
            }
            position.x += currentRowCell.getSize().width;
        }

        return position;
    }

    public void setSize(EVCDimension d) {

        setSize(d.width, d.height);

    }

    public void setSize(int w, int h) {

        // Read before the store so the checks below can tell which dimension changed.
        EVCDimension oldSize = this.getSize();

        super.setSize(w, h);

        if (this.getRow() != null && this.getRow().getGridView() != null) {
            // A new height is applied to every cell in the row and to the row itself.
            if (oldSize.height != h)
            {
                this.getRow().setRowCellsHeight(h);
            }

            // The width goes to the cell at the same index in the other row through
            // setRowCellSize, which does not call back here. If that row has fewer cells, nothing
            // is mirrored.
            if (oldSize.width != w)
            {
                int pos = this.getRow().getCellList().indexOf(this);

                // keep the matching cell of the other row (header/data) at the same width
                if (this.getRow().getGridView().getDataRow().equals(this.getRow())) { // it's the data row
                    if (this.getRow().getGridView().getHeaderRow().getCellList().size() > pos)
                        this.getRow().getGridView().getHeaderRow().getCellList().get(pos).setRowCellSize(w,
                                                                                                             this.getRow().getGridView().
                                                                                                                     getHeaderRow().
                                                                                                                     getCellList().get(
                                                                                                                     pos).
                                                                                                                     getSize().height);

                }
                else { // it's the header row
                    if (this.getRow().getGridView().getDataRow().getCellList().size() > pos)
                        this.getRow().getGridView().getDataRow().getCellList().get(pos).setRowCellSize(w,
                                                                                                            this.getRow().getGridView().
                                                                                                                    getDataRow().
                                                                                                                    getCellList().get(
                                                                                                                    pos).
                                                                                                                    getSize().height);
                }
            }

            // New data list width = row width - old cell width + new width + left and right
            // borders, and the grid height stays. Example: row 300, a cell widened from 100 to 150
            // and borders of 1 give 300 - 100 + 150 + 2 = 352.
            this.getRow().getGridView().setDataListSize((this.getRow().getSize().width - oldSize.width) + w + this.getRow().getGridView().getLookNFeel().getBorderStyle().getSeenLeftWidth() + this.getRow().getGridView().getLookNFeel().getBorderStyle().getSeenRightWidth(), this.getRow().getGridView().getSize().height);
            this.getRow().getGridView().setRowSize((this.getRow().getSize().width - oldSize.width) + w, this.getRow().getGridView().getSize().height);

        }

    }

    /**
     * Stores the size only, with no propagation to the row, the other row or the grid.
     */
    public void setRowCellSize(int w, int h) {
        super.setSize(w, h);
    }

    /**
     * Picks the header-cell template for cells of the grid's header row and the row-cell template
     * for cells of any other row.
     */
    public LookNFeel getLnFTemplateFor() {
        if (this.getRow().equals(this.getRow().getGridView().getHeaderRow()))
            return this.getParentItemGroup().getLnFTemplateFor(ILnFComponent.LnFComponentType.HEADERCELL);
        else
            return this.getParentItemGroup().getLnFTemplateFor(ILnFComponent.LnFComponentType.ROWCELL);
    }

    public void setLnFTemplateFor(LookNFeel lnf) {
        if (this.getRow().equals(this.getRow().getGridView().getHeaderRow()))
            this.getParentItemGroup().setLnFTemplateFor(ILnFComponent.LnFComponentType.HEADERCELL, lnf);
        else
            this.getParentItemGroup().setLnFTemplateFor(ILnFComponent.LnFComponentType.ROWCELL, lnf);
    }

    public boolean isHeaderCell() {
        if (this.getRow().equals(this.getRow().getGridView().getHeaderRow()))
            return true;
        else
            return false;

    }

    /**
     * A cell of a row that is neither the header nor the data row gets false from both checks.
     */
    public boolean isDataCell() {
        if (this.getRow().equals(this.getRow().getGridView().getDataRow()))
            return true;
        else
            return false;

    }

    /**
     * Only "sizeChanged" goes up to the row, which passes it on to the grid.
     */
    public void firePropertyChange(String propName, Object oldValue, Object newValue) {
        super.firePropertyChange(propName, oldValue, newValue);

        if ((getRow() != null) && (propName.equals("sizeChanged"))) {
            getRow().firePropertyChange(propName, oldValue, newValue);
        }
    }

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return IModelComponent.ModelComponentType.ROWCELL;
    }

    @Override
    public ILnFComponent.LnFComponentType getLnFComponentType() {
        return ILnFComponent.LnFComponentType.ROWCELL;
    }

    @Override
    public String getBaseId() {
        return "Row_cell";
    }

    public String getToolTip() {
        return itemGroup.getToolTip();

    }
}
