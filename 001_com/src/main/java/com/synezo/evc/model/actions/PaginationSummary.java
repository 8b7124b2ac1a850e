/*
 * Builds a summary of a grid view's result list, "N items found, displaying A to B.", from the
 * grid's item count, instances per page and current page. The constructors and refresh store this
 * string as the box text through setText, so the stored text stays as it was until refresh or a
 * new construction runs.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;

import java.util.ArrayList;
import java.util.List;

public class PaginationSummary extends PaginationItems {

    public PaginationSummary(AbstractItemGroup itemGroup) {
        this(null, itemGroup);

        this.parent = itemGroup;
    }

    public PaginationSummary(GridView gridView) {
        // The parent group comes from the grid, so gridView must not be null.
        super(gridView, gridView.getParentItemGroup());

        setText(getText());
    }

    public PaginationSummary(GridView gridView, AbstractItemGroup itemGroup) {
        super(gridView, itemGroup);

        setText(getText());
    }

    void refresh() {

        setText(getText());
    }

    @Override
    public String getText() {

        //Default values
        int initialCount = 0;
        int finalPage = 0;
        int resultCount = 0;

        if (gridView != null) {

            // The current page counts from zero: 10 per page on page 2 starts at item 21 and ends
            // at 30.
            initialCount = gridView.getInstancesPerPage() * (gridView.getCurrentPage()) + 1;
            finalPage = initialCount + gridView.getInstancesPerPage() - 1;

            resultCount = ((List) gridView.getMutableValue().getValue()).size();

            // Clamp to the list size, so 25 items on that page give 21 to 25.
            if (finalPage > resultCount) finalPage = resultCount;

            // With no paging, the start is 0 times the page plus 1, and the range runs from 1 to
            // the whole count.
            if (gridView.getInstancesPerPage() == 0) finalPage = resultCount;

            // An empty list shows 0 to 0 however the page values were set.
            if (resultCount == 0) {
                initialCount = 0;
                finalPage = 0;
            }
        }

        List<String> stringList = getBaseStringText();

        // Joined as count, first part, start, second part, end, third part; without a grid every
        // number stays 0, giving "0 items found, displaying 0 to 0.".
        String resultingString = String.valueOf(resultCount) + stringList.get(0) + String.valueOf(initialCount) + stringList.get(1) + String.valueOf(finalPage) + stringList.get(2);

        return resultingString;
    }

    public List<String> getBaseStringText() {

        List<String> stringList = new ArrayList<String>();

        //Parts keep their surrounding spaces, the numbers go between them

        stringList.add(" items found, displaying ");
        stringList.add(" to ");
        stringList.add(".");

        return stringList;
    }

    @Override
    public PaginationSummary getClone(AbstractItemGroup newParent) {

        PaginationSummary cloneTextBox = new PaginationSummary(getGridView(), newParent);

        cloneTextBox.setGridView(getGridView());
        cloneTextBox.setPosition(getPosition());
        cloneTextBox.setSize(getSize());
        cloneTextBox.setParentItemGroup(newParent);
        cloneTextBox.setText(getText());
        cloneTextBox.setLookNFeel(getLookNFeel().getClone());
        cloneTextBox.setLocked(isLocked());
        cloneTextBox.setHidden(isHidden());
        cloneTextBox.setToolTip(getToolTip());
        cloneTextBox.setInfo(getInfo());

        return cloneTextBox;

    }

    @Override
    public boolean canBeCopiedBetweenJPS() {
        return false;
    }

    @Override
    public String getLocaleKey() {
        return "paginationSummary";
    }

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return IModelComponent.ModelComponentType.SUMMARY;
    }

    @Override
    public ILnFComponent.LnFComponentType getLnFComponentType() {
        return ILnFComponent.LnFComponentType.SUMMARY;
    }

    @Override
    public String getBaseId() {
        return "Summary";
    }

}
