package com.synezo.evc.model.actions;

import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.actions.interfaces.IItemGroupAdapter;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of a row instance which will be part of a grid view.
 * Really similar to Rows, but this one are related to a Row (a model row), and maintain all data related with a grid instance
 *
 */
public class RowInstance extends GraphicalLook implements IItemGroupAdapter {

    /**
     * Row of the grid view
     */
    private Row modelRow;
    /**
     * list of the row cells which belongs to the row
     */
    private List<RowCellInstance> cellInstanceList;

    /**
     * Constructor related to a Row of a grid view
     *
     * @param row Parent row of the row instance
     */
    public RowInstance(Row row) {
        super();
        // Each instance gets its own new UUID rather than the model row's, so several instances of
        // one row stay distinguishable.
        uuid = getNewUUID();
        this.modelRow = row;

        // The list has to exist before the cell instances are created below; the loop itself never
        // adds to it.
        cellInstanceList = new ArrayList<RowCellInstance>();
        // Registering with the row before the cells are built makes getRowInstancePosition valid
        // from here on.
        row.addRowInstance(this);
        // The look is cloned, so styling one instance does not change the model row or its other
        // instances.
        this.setLookNFeel(row.getLookNFeel().getClone());
        this.setSize(row.getSize());
        this.setEventFirer(true);
        // One cell instance per model cell, in the row's cell order.
        for (RowCell cell : row.getCellList()) {
            new RowCellInstance(this, cell);
        }
    }

    @Override
    public String getLocaleKey() {
        // This component has no locale key.
        return null;
    }

    /**
     * Return the list of the cells which belongs to the RowInstance.
     *
     * @return cells list
     */
    public List<RowCellInstance> getCellList() {
        return cellInstanceList;
    }

    /**
     * Add cells to the list
     *
     * @param cell Cell which will be added
     */
    public void addCelltoList(RowCellInstance cell) {
        cellInstanceList.add(cell);
    }

    /**
     * Remove a specific cell from the list
     *
     * @param cell Cell which will be removed from the list
     */
    public void removeCellfromList(RowCellInstance cell) {
        cellInstanceList.remove(cell);
    }

    /**
     * Get the position of the row in the list
     *
     * @return position of the row
     */
    public int getRowInstancePosition() {
        // Returns -1 once this instance is no longer in its row's instance list.
        return modelRow.getRowInstances().indexOf(this);
    }

    /**
     * Get the Row related to the RowInstance
     *
     * @return Row model
     */
    public Row getModelRow() {
        return this.modelRow;
    }

    /**
     * @return grid related to the row
     */
    public DataList getGridView() {
        return this.modelRow.getGridView();
    }

    @Override
    public AbstractItemGroup getParentItemGroup() {
        return this.getGridView().getParentItemGroup();
    }

    @Override
    public List<IItem> getIItemList() {
        List<IItem> iitemList = new ArrayList<IItem>();

        for (RowCellInstance cell : cellInstanceList) {
            iitemList.addAll(cell.getIItemList());
        }

        return iitemList;
    }

    @Override
    public List<GraphicalLook> getGraphicalLookList() {
        return getGraphicalLookList(true);
    }

    @Override
    public List<GraphicalLook> getGraphicalLookList(boolean searchForCCIChildren) {
        List<GraphicalLook> iitemList = new ArrayList<GraphicalLook>();

        // Each cell comes before its own descendants in the result.
        for (RowCellInstance cell : cellInstanceList) {
            iitemList.add(cell);
            iitemList.addAll(cell.getGraphicalLookList(searchForCCIChildren));
        }

        return iitemList;
    }

    @Override
    public List<GraphicalLook> getIdentifiedModelList(boolean searchForCCIChildren) {
        // Always a new empty list, whatever the flag.
        List<GraphicalLook> iitemList = new ArrayList<GraphicalLook>();
        return iitemList;
    }

    @Override
    public List<GraphicalLook> getSimulationGraphicalLookList(boolean searchForCCIChildren) {
        List<GraphicalLook> iitemList = new ArrayList<GraphicalLook>();

        for (RowCellInstance cell : cellInstanceList) {
            iitemList.add(cell);
            iitemList.addAll(cell.getSimulationGraphicalLookList(searchForCCIChildren));
        }

        return iitemList;
    }

    public List<AbstractItemGroup> getItemGroups() {
        List<AbstractItemGroup> itemGroupList = new ArrayList<AbstractItemGroup>();

        for (RowCellInstance cell : cellInstanceList) {
            itemGroupList.addAll(cell.getItemGroups());
        }


        return itemGroupList;
    }

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return IModelComponent.ModelComponentType.ROWINSTANCE;
    }

    @Override
    public String getBaseId() {
        return "Row_instance";
    }

}
