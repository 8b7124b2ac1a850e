/*
 * Shows how many pages a linked grid view spans, worked out from the size of the grid's item list
 * and its instances per page. The grid link and the remove and restore bookkeeping come from
 * PaginationItems. Applying a template takes the template's text-box style but keeps the item's
 * own size and position. Cloning puts a copy into a new parent group that shares the same grid
 * view.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.lookAndFeel.LookNFeel;

import java.util.HashMap;
import java.util.List;

public class PaginationIndex extends PaginationItems {

    public PaginationIndex(AbstractItemGroup itemGroup) {
        // Delegates with no grid view; one can be attached later with setGridView, as getClone
        // does.
        this(null, itemGroup);

        this.parent = itemGroup;
    }

    public PaginationIndex(GridView gridView, AbstractItemGroup itemGroup) {
        super(gridView, itemGroup);
        this.parent = itemGroup;

        setCommentable(true);
        setEventFirer(true);
    }

    public PaginationIndex(GridView gridView) {
        // The parent group is read from the grid, so gridView must not be null here.
        this(gridView, gridView.getParentItemGroup());
    }

    @Override
    public LookNFeel applyLookNFeel(LnFTemplate lnfTemplate, HashMap<Object, LookNFeel> undo) {
        // The current look and feel is returned to the caller, while the item takes a clone of the
        // template's text-box style and keeps clones of its own dimension and positioning styles.
        LookNFeel result = getLookNFeel();

        setLookNFeel(lnfTemplate.getTextBox().getClone());
        getLookNFeel().setDimensionStyle(result.getDimensionStyle().getClone());
        getLookNFeel().setPositioningStyle(result.getPositioningStyle().getClone());

        return result;
    }

    @Override
    public String getName() {
        return "PaginationIndex";
    }

    public int getTotalPages() {

        if (gridView != null) {

            int pagination = gridView.getInstancesPerPage();
            int totalItems = ((List) gridView.getMutableValue().getValue()).size();

            // No pagination: every item is shown on a single page
            if (pagination == 0)
                return totalItems == 0 ? 0 : 1;

            // Ceiling division: 25 items at 10 per page give 2 with remainder 5, so 3 pages; 20
            // items give exactly 2.
            if (totalItems % pagination == 0)
                return totalItems / pagination;
            else
                return 1 + (totalItems / pagination);
        } else {
            return 0;
        }
    }

    @Override
    public PaginationIndex getClone(AbstractItemGroup newParent) {

        // The clone starts without a grid view and then shares the same grid view reference as
        // this item.
        PaginationIndex clone = new PaginationIndex(newParent);

        clone.setGridView(getGridView());
        clone.setPosition(getPosition());
        clone.setSize(getSize());
        clone.setParentItemGroup(newParent);
        clone.setLookNFeel(getLookNFeel().getClone());
        clone.setLocked(isLocked());
        clone.setHidden(isHidden());
        clone.setToolTip(getToolTip());
        clone.setInfo(getInfo());

        return clone;
    }

    @Override
    public boolean canBeCopiedBetweenJPS() {
        return false;
    }

    @Override
    public String getLocaleKey() {
        return "pagesInList";
    }

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return IModelComponent.ModelComponentType.INDEX;
    }

    @Override
    public ILnFComponent.LnFComponentType getLnFComponentType() {
        return ILnFComponent.LnFComponentType.INDEX;
    }

    @Override
    public String getBaseId() {
        return "Index";
    }

}
