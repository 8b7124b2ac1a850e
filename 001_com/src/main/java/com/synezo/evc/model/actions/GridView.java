/*
 * Abstract base for list-style items bound to one business object. It keeps that object, a current
 * page, the pagination items tied to the grid, the mutable value and a default instance list. The
 * default list is filled at construction with clones of the business object's instances. remove
 * and restore keep the business object's registration of this grid in step with the item's own
 * removal. Subclasses supply the rows, the page size and how a default value is applied.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.actions.interfaces.IItemGroupAdapter;
import com.synezo.evc.model.businessLogic.IMutableValueItem;
import com.synezo.evc.model.businessLogic.MutableValue;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;
import com.synezo.evc.model.items.abstracts.AbstractItem;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.util.ArrayList;
import java.util.List;

public abstract class GridView extends AbstractItem implements IMutableValueItem, IItemGroupAdapter {

    protected int currentPage;
    protected BusinessObject businessObject;
    /**
     * Pagination items linked to this grid; adding appends without a duplicate check, and removing
     * drops the first equal entry.
     */
    private List<PaginationItems> relatedSummary;
    protected MutableValue mutable;
    /**
     * Filled by the constructor and handed out by getDefaultValue as the list itself, not a copy.
     */
    protected List<BusinessObjectInstance> defaultValue = new ArrayList<BusinessObjectInstance> ();

    /**
     * Constructor
     * @param name
     * @param parent
     * @param businessObject
     */
    public GridView (String name, AbstractItemGroup parent, BusinessObject businessObject) {
        super(parent);
        // businessObject must not be null, since its instances are read right away and remove and
        // restore call it.
        this.businessObject = businessObject;
        createIdFromId(name);

        relatedSummary = new ArrayList<PaginationItems>();

        //Clone the instances to set a default value to the datalist
        for (BusinessObjectInstance boi : businessObject.getListBusinessObjectInstance()){
            // Clones are stored so that the default does not share instances with the business
            // object's live list.
            defaultValue.add( boi.getClone() );
        }
    }

    public String getName() {
        // The name is the userId, which createIdFromId derives from the constructor's name
        // argument.
        return userId;
    }

    /**
     * Public method to the change userId field
     * @param name
     */
    public void setName (String name) {
        changeId(name);
    }


    public BusinessObject getBusinessObject() {
        return businessObject;
    }

    public void setBusinessObject(BusinessObject businessObject) {
        this.businessObject = businessObject;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public abstract int getInstancesPerPage ();

    public void removeReferences () { }

    public void restoreReferences () { }

    public void addPaginationItemtoList(PaginationItems item) {

        relatedSummary.add(item );
    }

    public void removePaginationItemfromList(PaginationItems item) {

        relatedSummary.remove(item );
    }

    public List<PaginationItems> getPaginationItemsList(){
        return relatedSummary;
    }


    public abstract List<AbstractItemGroup> getItemGroups();

    public abstract List<GraphicalLook> getIItems();


    @Override
    public boolean canGroup(){
        return true;
    }

    public MutableValue getMutableValue() {
        return mutable;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public abstract void setDefaultValue (List<BusinessObjectInstance> defaultValue);

    /**
     * Unregisters from the business object before the item itself is removed; restore registers it
     * again.
     */
    @Override
    public void remove() {
        businessObject.removeListado(this);
        super.remove();
    }

    @Override
    public void remove(boolean fireEvent) {
        businessObject.removeListado(this);
        super.remove(fireEvent);
    }

    @Override
    public void restore() {
        businessObject.addListListado(this);
        super.restore();
    }
}
