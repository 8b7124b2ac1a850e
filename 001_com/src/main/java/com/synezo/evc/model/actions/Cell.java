/*
 * Models one cell of a table: a slot position (column, row), declared spans, and an ItemGroup that
 * holds the cell's content and look. Constructors that receive a parent table create the item
 * group and register the cell for its border and dimension changes. propertyChange then passes
 * those changes to the table's resizeCellsForBorder and resizeCells, so neighbouring cells can
 * adapt. getMatrixColSpan and getMatrixRowSpan read the span from the table's cell matrix, where a
 * merged cell fills several slots. getClone copies the cell either into a table or detached.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.events.interfaces.IEventFirer;
import com.synezo.evc.model.lookAndFeel.BorderStyle;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.LayoutStyle;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.matrix.Matrix;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is the model representation of a Cell of a table. Each cell is contained only in one column and in one row, but its size be greater than the minimum if it's
 * merged with other cells
 *
 * @see Table
 */
public class Cell extends ItemContainer implements Cloneable, PropertyChangeListener, ITableCell {

    /**
     * The table that contains the cell
     */
    private Table parentTable;

    /**
     * The column this cell is contained
     */
    private int column;

    /**
     * The row this cell is contained
     */
    private int row;

    /**
     * Declared spans, set to 1 by the first constructor. The setters change only these fields,
     * never the table matrix, so they can differ from getMatrixColSpan and getMatrixRowSpan.
     */
    private int colSpan;
    private int rowSpan;

    /**
     * The parent is cast to Table, so any other AbstractTable subtype throws ClassCastException
     * here.
     */
    public Cell(AbstractTable<Cell> parent, int column, int row) {
        super();

        this.parentTable = (Table) parent;
        this.column = column;
        this.row = row;
        colSpan = 1;
        rowSpan = 1;

        // Must run before the block below, which dereferences itemGroup directly.
        createItemGroup();
        uuid = getNewUUID();
        userId = createNewId();


        // Only a table that sits inside an item group gives the cell south-east resizing and
        // forbids free positioning of the group.
        if (parent.getParentItemGroup() != null) {
            itemGroup.getLookNFeel().getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.SOUTH_EAST);
            itemGroup.getLookNFeel().getPositioningStyle().setCanHavePosition(false);
        }
        getItemGroup().setLayoutType(LayoutStyle.LayoutType.VERTICAL);
        getItemGroup().setHorizontalAlignment(2);
        setEventFirer(true);
    }

    /**
     * Same setup as the constructor above, but with caller-supplied spans; the superclass no-arg
     * constructor still runs implicitly.
     */
    public Cell(AbstractTable<Cell> parent, int column, int row, int colspan, int rowspan) {

        this.parentTable = (Table) parent;
        this.column = column;
        this.row = row;
        this.colSpan = colspan;
        this.rowSpan = rowspan;

        createItemGroup();
        uuid = getNewUUID();
        userId = createNewId();


        if (parent.getParentItemGroup() != null) {
            itemGroup.getLookNFeel().getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.SOUTH_EAST);
            itemGroup.getLookNFeel().getPositioningStyle().setCanHavePosition(false);
        }
        getItemGroup().setLayoutType(LayoutStyle.LayoutType.VERTICAL);
        getItemGroup().setHorizontalAlignment(2);
        setEventFirer(true);
    }

    /**
     * Used just for cloning content because ItemGroup contents and border needs a parent to be created
     *
     * @param column
     * @param row
     */
    public Cell(int column, int row, int colSpan, int rowSpan) {
        // Creates no item group, no user id and no parent table. parentTable stays null until
        // setParent, and getClone installs the content group afterwards.
        this.column = column;
        this.row = row;
        this.colSpan = colSpan;
        this.rowSpan = rowSpan;
        uuid = getNewUUID();
        setEventFirer(true);
    }


    /**
     * The look lives on the item group, so the cell has none of its own to set.
     */
    @Override
    public void initLookNFeel(LookNFeel lookNFeel) {
        getItemGroup().setLookNFeel(lookNFeel);
    }

    public String getId() {
        return "cell";
    }

    /**
     * @return The name of the item
     */
    public String getName() {
        return "Cell";
    }

    public int getColSpan() {
        return colSpan;
    }

    public void setColSpan(int colSpan) {
        this.colSpan = colSpan;
    }

    public int getRowSpan() {
        return rowSpan;
    }

    public void setRowSpan(int rowSpan) {
        this.rowSpan = rowSpan;
    }

    /**
     * Counts the contiguous positions of this cell's row in the table matrix that are occupied by this cell
     */
    public int getMatrixColSpan() {
        // Walks left from column-1, then right from column+1, along this row, counting slots equal
        // to this cell and stopping at the first different one. Example: row [A, B, B, B, C] with
        // this cell B at column 1 gives 1, plus 0 on the left (A stops), plus 2 on the right, so
        // 3.
        Matrix<Cell> m = parentTable.cells;
        int count = 1;
        for (int i = (column - 1); i >= 0; i--) {
            if (m.get(i, row).equals(this)) {
                count++;
            } else {
                break;
            }
        }
        for (int i = (column + 1); i < m.cols; i++) {
            if (m.get(i, row).equals(this)) {
                count++;
            } else {
                break;
            }
        }
        return count;
    }

    /**
     * Returns the table's enclosing group, or null for a detached cell.
     */
    @Override
    public AbstractItemGroup getParentItemGroup() {
        if (parentTable != null) {
            return parentTable.getParentItemGroup();
        }
        return null;
    }

    /**
     * Vertical counterpart of getMatrixColSpan: counts equal slots above and below this row in
     * this column.
     */
    public int getMatrixRowSpan() {
        Matrix<Cell> m = parentTable.cells;
        int count = 1;
        for (int i = (row - 1); i >= 0; i--) {
            if (m.get(column, i).equals(this)) {
                count++;
            } else {
                break;
            }
        }
        for (int i = (row + 1); i < m.rows; i++) {
            if (m.get(column, i).equals(this)) {
                count++;
            } else {
                break;
            }
        }
        return count;
    }

    public Table getParent() {
        return parentTable;
    }

    public void setParent(AbstractTable parent) {
        this.parentTable = (Table) parent;
    }


    //---------------- IItemList related methods ----------------------
    public void setIItems(List<IItem> iItems) {
        // Lazily creates an unnamed group and listens to it. The look is then always replaced by a
        // clone of the table's CELL template, which drops earlier styling, so parentTable must be
        // set.
        if (itemGroup == null) {
            itemGroup = new ItemGroup("");
            addItemGroupResizeListener();
        }

        itemGroup.setLookNFeel(parentTable.getLnFTemplateFor(getLnFComponentType()).getClone());
        itemGroup.setIItems(iItems);
    }

    /**
     * Null means the cell has no content group, not an empty list.
     */
    public List<IItem> getIItemList() {
        if (itemGroup == null) {
            return null;
        }
        return itemGroup.getIItemList();
    }


    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }


    /**
     * @see AbstractItemGroup#checkCondition(String)
     */

    public boolean checkCondition(String condition) {
        // Returns true only when there is no item group; the condition text is never read.
        if (itemGroup != null) {
            return false;
        } else {
            return true;
        }
    }

    public int getMatrixColumns() {
        return parentTable.getNumColumns();
    }

    public int getMatrixRows() {
        return parentTable.getNumRows();
    }

    /**
     * The table performs the split and receives this cell as the one to split.
     */
    public void splitHorizontally() {
        parentTable.splitHorizontally(this);
    }

    public void splitVertically() {
        parentTable.splitVertically(this);
    }


    /**
     * With a parent, the full constructor builds a fresh group and listeners; otherwise the
     * detached constructor is used.
     */
    public Cell getClone(AbstractTable parent) {

        Cell c;
        if (parent != null) {
            c = new Cell((Table) parent, column, row, colSpan, rowSpan);
            c.setParent(parent);
        } else {
            c = new Cell(column, row, colSpan, rowSpan);
        }

        if (getItemGroup() != null) {
            // The cloned group is owned by the new cell. setItemGroup then moves the listeners
            // from the constructor's group to it.
            ItemGroup cloneItemGroup = getItemGroup().getClone(c);
            c.setItemGroup(cloneItemGroup);
            c.setSize(getSize());
            c.setPosition(getPosition().getCopy());
            cloneItemGroup.setLayoutType(getItemGroup().getLayoutType());
        } else {
            // With a parent, this also drops the group the constructor created.
            c.setItemGroup(null);
        }
        return c;
    }


    /**
     * Requires an item group; there is no null check here.
     */
    public List<CssStyle> getStyles() {
        return itemGroup.getStyles();
    }

    /**
     * Applies LookNFeel to an object And returns old LooknFeel
     *
     * @param lnftemplate
     * @return Returns the previous LookNFeel
     */

    public LookNFeel applyLookNFeel(LnFTemplate lnftemplate) {
        // Takes the template's cell look but restores the old dimension and positioning styles, so
        // size and position survive. The replaced look is returned.
        LookNFeel result = getLookNFeel();
        setLookNFeel(lnftemplate.getCell().getClone());

        getLookNFeel().setDimensionStyle(result.getDimensionStyle().getClone());
        getLookNFeel().setPositioningStyle(result.getPositioningStyle().getClone());
        return result;
    }

    /**
     * @see AbstractItem#getLocaleKey()
     */
    public String getLocaleKey() {
        return "cell";
    }


    /**
     * The group is owned by this cell and is watched at once, so border and dimension changes
     * reach the table from the start.
     */
    private void createItemGroup() {
        itemGroup = new ItemGroup(this);
        addItemGroupResizeListener();
    }

    public void setItemGroup(ItemGroup itemGroup) {
        // The listener is taken off the old group before the swap, so only the current group
        // reports border and dimension changes to this cell. A null group leaves the cell without one.
        removeItemGroupResizeListener();
        super.setItemGroup(itemGroup);
        if (itemGroup != null) {
            // Applied to every incoming group, including cloned ones, so content groups never get
            // free position or another resize handle.
            itemGroup.getLookNFeel().getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.SOUTH_EAST);
            itemGroup.getLookNFeel().getPositioningStyle().setCanHavePosition(false);
        }
        addItemGroupResizeListener();
    }

    /**
     * Listens by property name, so only these two changes reach propertyChange.
     */
    private void addItemGroupResizeListener() {
        if (getItemGroup() != null) {
            getItemGroup().addPropertyChangeListener(this, "_border_style_property");
            getItemGroup().addPropertyChangeListener(this, "_dimension_style_property");
        }
    }

    private void removeItemGroupResizeListener() {
        if (getItemGroup() != null) {
            getItemGroup().removePropertyChangeListener(this);
        }
    }

    /**
     * The two checks are independent. A border change is forwarded only when both old and new
     * values are BorderStyle. A dimension change is cast without a check, so any other value type
     * throws ClassCastException.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("_border_style_property") && evt.getOldValue() instanceof BorderStyle && evt.getNewValue() instanceof BorderStyle) {
            BorderStyle oldBorder = (BorderStyle) evt.getOldValue();
            BorderStyle newBorder = (BorderStyle) evt.getNewValue();
            getParent().resizeCellsForBorder(this, oldBorder, newBorder);
        }
        if (evt.getPropertyName().equals("_dimension_style_property")) {
            getParent().resizeCells(this, (DimensionStyle) evt.getOldValue(), (DimensionStyle) evt.getNewValue());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<GraphicalLook> getGraphicalLookList() {
        // Child CCI items are searched by default.
        return getGraphicalLookList(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<GraphicalLook> getGraphicalLookList(boolean searchForCCIChildren) {

        // The list starts with the cell's own group, followed by everything the group reports
        // beneath it.
        List<GraphicalLook> graphicalLookList = new ArrayList<GraphicalLook>();

        graphicalLookList.add(getItemGroup());

        graphicalLookList.addAll(getItemGroup().getGraphicalLookList(searchForCCIChildren));

        return graphicalLookList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<GraphicalLook> getSimulationGraphicalLookList(boolean searchForCCIChildren) {

        // Same order as getGraphicalLookList, using the group's simulation looks.
        List<GraphicalLook> graphicalLookList = new ArrayList<GraphicalLook>();

        graphicalLookList.add(getItemGroup());

        graphicalLookList.addAll(getItemGroup().getSimulationGraphicalLookList(searchForCCIChildren));

        return graphicalLookList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void restoreLnFToTemplateMaintainingBounds() {
        // Read before the look is replaced, because getLookNFeel returns the new look afterwards.
        DimensionStyle dimensionStyle = getLookNFeel().getDimensionStyle();


        // Without a template the cell keeps its current look.
        if (getLnFTemplateFor() == null) {
            return;
        }
        LookNFeel lnf = getLnFTemplateFor().getClone();
        lnf.getDimensionStyle().setHeight(dimensionStyle.getHeight());
        lnf.getDimensionStyle().setWidth(dimensionStyle.getWidth());
        // Only the first BorderStyle found is used; the break ends the loop after it.
        for (CssStyle style : getStyles()) {

            if (!(style instanceof BorderStyle)) {
                continue;
            }
            BorderStyle borderStyle = (BorderStyle) style;

            int prevHeight = (borderStyle.getSeenBottomWidth() + borderStyle.getSeenTopWidth().intValue());
            int prevWidth = (borderStyle.getSeenLeftWidth() + borderStyle.getSeenRightWidth());
            // Keeps the content area constant when border widths change. Example: height 100,
            // current top+bottom 2+2, template 1+1 gives 100 + 2 - 4 = 98.
            lnf.getDimensionStyle().setHeight((getLookNFeel().getDimensionStyle().getHeight()
                    + (lnf.getBorderStyle().getSeenBottomWidth() + lnf.getBorderStyle().getSeenTopWidth()) - prevHeight));
            lnf.getDimensionStyle().setWidth((getLookNFeel().getDimensionStyle().getWidth()
                    + (lnf.getBorderStyle().getSeenLeftWidth() + lnf.getBorderStyle().getSeenRightWidth()) - prevWidth));
            break;
        }

        // Cloned before setLookNFeel so the event carries the previous border values.
        CssStyle oldBorder = getLookNFeel().getBorderStyle().getClone();
        setLookNFeel(lnf);
        CssStyle newBorder = lnf.getBorderStyle();
        // Fired on the item group under the border's own property name, so listeners of the group
        // learn of the border swap.
        getItemGroup().firePropertyChange(newBorder.getFireProperty(), oldBorder, newBorder);
    }

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return IModelComponent.ModelComponentType.CELL;
    }

    @Override
    public ILnFComponent.LnFComponentType getLnFComponentType() {
        return ILnFComponent.LnFComponentType.CELL;
    }

    @Override
    public String getBaseId() {
        return "Cell";
    }

    /**
     * Does nothing; no content is copied.
     */
    @Override
    public void cloneContentFrom(ITableCell c) {

    }

    /**
     * Prefers the content group's firer and falls back to the cell's own only when there is no
     * group.
     */
    @Override
    public IEventFirer getEventFirer() {

        if (getItemGroup() != null) {
            return getItemGroup().getEventFirer();
        } else {
            return super.getEventFirer();
        }
    }

    /**
     * Always the cell's own firer, even when an item group exists.
     */
    public IEventFirer getCellEventFirer() {
        return eventFirer;
    }

    @Override
    public String getToolTip() {
        // Requires an item group; the tooltip is read from it.
        return itemGroup.getToolTip();
    }

}
