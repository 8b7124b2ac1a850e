/*
 * Builds a runtime copy of a RowCell inside a RowInstance. On creation it links itself into both,
 * clones the model cell's item group and takes the model's size. Its position comes from the
 * widths of the cells before it in its RowInstance. removeAllInstances tears down everything
 * inside the copy, including events, expression values, nested lists and form references, then
 * drops both links.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.EVCPoint;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.interfaces.IFormItem;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.businessLogic.IMutableSelectedValueItem;
import com.synezo.evc.model.businessLogic.IMutableValueItem;
import com.synezo.evc.model.businessLogic.MutableSelectedValue;
import com.synezo.evc.model.businessLogic.MutableValue;
import com.synezo.evc.model.businessLogic.values.MutableExpressionValue;
import com.synezo.evc.model.customComponents.CustomComponentItem;
import com.synezo.evc.model.events.EventAction;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.datamanage.EventsUtils;
import com.synezo.util.datamanage.Utils;

import java.util.ArrayList;
import java.util.List;

public class RowCellInstance extends ItemContainer {

    /**
     * Model cell this copy came from; null after removeAllInstances.
     */
    private RowCell modelCell;
    private RowInstance rowInstance;

    public RowCellInstance(RowInstance row, RowCell cell) {
        super();
        uuid = getNewUUID();
        modelCell = cell;
        rowInstance = row;
        // Registration happens here, so every instance is already listed by both its row instance
        // and its model cell.
        rowInstance.addCelltoList(this);
        cell.addCellToList(this);
        setEventFirer(true);

        // The cloned group is owned by this instance and keeps the model's layout type.
        ItemGroup cloneItemGroup = cell.getItemGroup().getClone(this);
        setItemGroup(cloneItemGroup);
        cloneItemGroup.setLayoutType(cell.getItemGroup().getLayoutType());

        setSize(cell.getSize());

        cloneItemGroup.freeId();
    }

    public String getLocaleKey() {
        return null;
    }

    public RowInstance getRowInstance() {
        return rowInstance;
    }

    public RowCell getRowCell() {
        return modelCell;
    }

    public AbstractItemGroup getParentItemGroup() {
        if (this.modelCell != null)
            return this.modelCell.getParentItemGroup();
        else
            return null;
    }

    public EVCPoint getPosition() {
        EVCPoint position = super.getPosition();
        position.x = 0;
        position.y = 0;
        // Same rule as RowCell.getPosition, over the cells of the row instance; it fails once
        // removeAllInstances has cleared rowInstance.
        for (RowCellInstance currentRowCell : this.getRowInstance().getCellList()) {
            if (currentRowCell.equals(this)) {
                break;
            }
            position.x += currentRowCell.getSize().width;
        }
        return position;
    }

    /**
     * Index in the row instance's cell list, or -1 if it is not listed there.
     */
    public int getRowCellInstancePosition() {
        return this.rowInstance.getCellList().indexOf(this);
    }

    /**
     * Walks every simulation item under this cell and undoes its links. In order it handles event
     * actions, expression values, nested lists, pagination, form and custom component references,
     * event cases, and finally the item itself. The instance is not taken out of its RowInstance
     * or RowCell lists here.
     */
    public void removeAllInstances() {
        EventsUtils.removeEventsReferences(this);
        List<GraphicalLook> iitemList = Utils.getSimulationGraphicalLookList(this, false);
        for (GraphicalLook currentItem : iitemList) {
            // remove events
            if (!currentItem.getTargetEventActions().isEmpty()) {
                List<EventAction> eventActionsList = currentItem.getTargetEventActions();
                // Walks from the end, so if destroy removes the action from this same list, the
                // remaining indices stay valid.
                for (int i = eventActionsList.size() - 1; i >= 0; i--) {
                    EventAction eventAction = eventActionsList.get(i);
                    eventAction.destroy();
                }
            }
            if (currentItem instanceof IMutableValueItem) {
                MutableValue mv = ((IMutableValueItem) currentItem).getMutableValue();
                // Loops over a copy, so if remove changes the original expression list the
                // iteration is not disturbed.
                List<MutableExpressionValue> listMEV = new ArrayList<MutableExpressionValue>();
                listMEV.addAll(mv.getListExpressionItems());
                for (MutableExpressionValue mev : listMEV) {
                    mev.remove();
                }
            }

            if (currentItem instanceof IMutableSelectedValueItem) {
                MutableSelectedValue msv = ((IMutableSelectedValueItem) currentItem).getMutableSelectedValue();
                List<MutableExpressionValue> listMEV = new ArrayList<MutableExpressionValue>();
                listMEV.addAll(msv.getListExpressionItems());
                for (MutableExpressionValue mev : listMEV) {
                    mev.remove();
                }
            }

            // if row or cell contains data list or list then we remove it completely
            if (currentItem instanceof GridView) {
                // Nested grids are removed entirely, not just unlinked.
                GridView listado = (GridView) currentItem;
                listado.removeReferences();
                listado.remove();
            }

            if (currentItem instanceof PaginationItems) {
                PaginationItems items = (PaginationItems) currentItem;
                items.removeReferences();
            }

            if (currentItem instanceof IFormItem) {
                IFormItem formItem = (IFormItem) currentItem;
                formItem.removeReferences();
            }

            if (currentItem instanceof CustomComponentItem) {
                CustomComponentItem cci = (CustomComponentItem) currentItem;
                cci.removeReferences();
            }

            // disable events
            if (currentItem.getEventFirer() != null) {
                if (currentItem.getEventFirer().hasEventCases()) {
                    currentItem.getEventFirer().destroyEvents();
                }
            }

            if (currentItem instanceof IItem) {
                ((IItem) currentItem).remove(false);
            }

        }

        // Cleared last; getParentItemGroup then returns null.
        modelCell = null;
        rowInstance = null;

    }

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return IModelComponent.ModelComponentType.ROWCELLINSTANCE;
    }

    @Override
    public String getBaseId() {
        return "Row_cell_instance";
    }
}
