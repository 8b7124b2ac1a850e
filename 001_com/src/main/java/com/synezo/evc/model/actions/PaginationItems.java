/*
 * Abstract base for text boxes tied to a grid view, such as the page count and summary items. It
 * holds the grid reference and a separate grid ID string. On remove or restore it first runs the
 * text-box behaviour, then removes itself from or adds itself back to the grid's pagination item
 * list.
 */
package com.synezo.evc.model.actions;

public abstract class PaginationItems extends TextBox {

    protected GridView gridView;
    protected String uuidGridView;

    public PaginationItems(GridView gridView, AbstractItemGroup itemGroup) {
        super(itemGroup);

        this.gridView = gridView;
    }

    public GridView getGridView() {
        return gridView;
    }

    public void setGridView(GridView gridView) {
        this.gridView = gridView;
    }

    public void removeReferences() {
    }

    public void restoreReferences() {
    }

    @Override
    public void remove() {
        super.remove();

        if (gridView != null)
            gridView.removePaginationItemfromList(this);
    }

    @Override
    public void remove(boolean force) {
        super.remove(force);

        if (gridView != null)
            gridView.removePaginationItemfromList(this);
    }

    @Override
    public void restore() {
        super.restore();

        if (gridView != null)
            gridView.addPaginationItemtoList(this);
    }

    public String getGridViewID() {
        return uuidGridView;
    }

    public void setGridViewID(String gridViewID) {
        this.uuidGridView = gridViewID;
    }
}
