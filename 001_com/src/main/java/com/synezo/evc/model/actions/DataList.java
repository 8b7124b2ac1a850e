/*
 * Models a paged list component whose rows mirror the instances of one business object: a header
 * row plus a data-row template, with one row instance per entry of the list's value. The
 * constructor registers the component with its business object and installs a dimension style that
 * pushes width and height changes into the component's size, which in turn resizes both rows. The
 * mutable value holds the current instance list. setMutableValue diffs it against the previous
 * list to remove and add row instances, while setDefaultValue and resetValue rebuild every row.
 * The remaining list methods expose the rows and their descendants to callers that walk the item
 * tree.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.businessLogic.MutableValue;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;
import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.evc.model.items.abstracts.AbstractItem;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.datamanage.EventsUtils;

import java.util.ArrayList;
import java.util.List;

public class DataList extends GridView {

    /**
     * Number of instances shown per page, reported through getInstancesPerPage; here it is only
     * stored and copied to clones.
     */
    private int recordsPerPage;
    private Row headerRow;
    /**
     * Template row whose row instances stand for the value's entries; setMutableValue assumes
     * those instances line up by index with the entries of the previous value.
     */
    private Row dataRow;

    /**
     * Constructor
     * @param name
     * @param parent
     * @param businessObject
     */
    public DataList (String name, AbstractItemGroup parent, BusinessObject businessObject) {
        super(name, parent, businessObject);
        this.uuid = getNewUUID ();
        createLookNFeel();
        setCommentable(true);

        // Registration with the business object; GridView.remove undoes it and GridView.restore
        // repeats it.
        businessObject.addListListado( this );

        // Must follow createLookNFeel, because the override copies its values from the
        // look-and-feel just created.
        overrideDimensionStyle();

        // Starts with an empty instance list; the instances cloned by GridView only feed the
        // default value.
        mutable = new MutableValue(this, new ArrayList<BusinessObjectInstance>(), List.class);
    }

    /**
     * Overrides dimension style to control width and height
     */
    public void overrideDimensionStyle (){

        // The anonymous style forwards each dimension change into the component's own size, so the
        // rows are resized too, and then fires a "_layout" property change with null old and new
        // values.
        DimensionStyle dimStyle = new DimensionStyle() {

            @Override
            public void setHeight(int height) {
                // Resizes only when a positive width is already known, so a height set on a
                // zero-width list does not force a 0-width size; the style's own height is stored
                // either way.
                if (getSize().width > 0)
                    DataList.this.setSize(getSize().width, height);
                super.setHeight(height);
                DataList.this.firePropertyChange("_layout", null, null);
            }


            @Override
            public void setWidth(int width) {
                if (getSize().height > 0)
                    DataList.this.setSize(width, getSize().height);
                super.setWidth(width);
                DataList.this.firePropertyChange("_layout", null, null);
            }
        };

        // Copying the current values first keeps the existing dimension settings when the style
        // object is swapped.
        dimStyle.copyStyleValues(getLookNFeel().getDimensionStyle());
        getLookNFeel().setDimensionStyle(dimStyle);

        getLookNFeel().getPositioningStyle().setCanHavePosition(true);
        getLookNFeel().getDimensionStyle().setResizeDimension ( DimensionStyle.ResizeProperties.EAST_WEST);
    }

    @Override
    public AbstractItem getClone( AbstractItemGroup parent){
        // Going through the constructor registers the clone with the same business object and
        // gives it fresh default instance clones.
        DataList cloneGrid = new DataList(userId, parent, businessObject);

        // Uses setDataListSize, which skips the row resize, because the clone has no rows yet at
        // this point.
        cloneGrid.setDataListSize (  getSize().width , getSize().height );

        cloneGrid.setPosition(getPosition());

        // Both rows must be set on the source; the cloned rows take the clone as their owner.
        cloneGrid.setHeaderRow(headerRow.getClone(cloneGrid));
        cloneGrid.setDataRow(dataRow.getClone(cloneGrid));

        cloneGrid.setInstancesPerPage(recordsPerPage);
        // Replacing the look-and-feel drops the overriding dimension style installed by the
        // constructor, so overrideDimensionStyle runs again at the end to rebuild it from the
        // copied values.
        cloneGrid.setLookNFeel(getLookNFeel().getClone());

        cloneGrid.setLocked(this.isLocked());
        cloneGrid.setHidden(this.isHidden());
        cloneGrid.setInfo(this.getInfo());

        cloneGrid.overrideDimensionStyle();

        return cloneGrid;
    }

    protected void createLookNFeel (){
        super.createLookNFeel();
        getLookNFeel().getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.EAST_WEST);
    }

    public void setLookNFeel (LookNFeel lnf){
        super.setLookNFeel(lnf);
        // Forces east-west resizing on any incoming look-and-feel, but does not reinstall the
        // overriding dimension style; getClone does that separately.
        lnf.getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.EAST_WEST);
    }

    public int getInstancesPerPage (){
        return recordsPerPage;
    }

    public void setInstancesPerPage (int recordsPerPage){
        this.recordsPerPage= recordsPerPage;
    }

    public Row getHeaderRow() {
        return headerRow;
    }

    public void setHeaderRow(Row headerRow) {
        this.headerRow = headerRow;
    }

    public Row getDataRow() {
        return dataRow;
    }

    public void setDataRow(Row dataRow) {
        this.dataRow = dataRow;
    }

    public void setDefaultValue (List<BusinessObjectInstance> defaultValue){
        // The stored default is replaced in place, so passing this same list would empty it before
        // addAll; resetValue passes a copy for that reason.
        this.defaultValue.clear();
        this.defaultValue.addAll(defaultValue);

        List<BusinessObjectInstance> newValue = new ArrayList<BusinessObjectInstance> ();

        // The rows and the new value are built from the business object's current instance list,
        // not from the argument, which only refreshes the stored default; one row instance per
        // entry is created and given copies of the data row's events.
        List<BusinessObjectInstance> boValue =(List<BusinessObjectInstance>) businessObject.getMutableValue().getValue();

        //Set the new Value
        for (BusinessObjectInstance boi : boValue ){
            newValue.add (boi);
        }

        //Remove all the previous values
        getDataRow ().removeAllRowInstances ();

        //Create the new Row Instances with the new values
        for ( BusinessObjectInstance boi : newValue ){

            //Create the new Row Instance
            RowInstance rowInstance = new RowInstance (getDataRow() );

            //Copy the associated events
            EventsUtils.cloneEvents(getDataRow(), rowInstance);
        }

        // The value is a fresh list, so later additions to or removals from the business object's
        // list do not reach it.
        getMutableValue().setValue(newValue);
    }

    public void setMutableValue (Object value){
        // The incoming object is cast to a list of instances; if any entry belongs to a business
        // object other than the first entry's, the whole list is dropped, e.g. [a, b, c] with c
        // from another business object yields an empty value and every existing row is removed.
        List<BusinessObjectInstance> valueCast = new ArrayList<BusinessObjectInstance> ();

        BusinessObject tempBO = null;

        //Check the BO class
        for ( BusinessObjectInstance boiIn : (List<BusinessObjectInstance>)value ){

            if ( tempBO == null ) tempBO = boiIn.getBusinessObject();
            if ( !tempBO.equals (boiIn.getBusinessObject()) ){
                valueCast.clear ();
                break;
            }
            else{
                valueCast.add ( boiIn );
            }
        }

        // Read before setValue so that the previous list is still available for the diff below.
        List<BusinessObjectInstance> oldValue = (List<BusinessObjectInstance>)getMutableValue ().getValue();
        List<BusinessObjectInstance> newValue = new ArrayList<BusinessObjectInstance> ();

        for ( BusinessObjectInstance val : valueCast ){
            newValue.add (val);
        }

        getMutableValue().setValue(newValue);

        /* Update the Grid */
        //Clear the items that has been deleted in the new list of instances
        boolean found = false;

        // Walks the old list backwards and removes the row instance at the same index when its
        // entry is gone from the new list; going from the end keeps lower indices valid after each
        // removal. Example: old [A, B, C] and new [B, D] remove row 2 (C), keep B, then remove row
        // 0 (A).
        for (int i=oldValue.size ()-1; i >= 0 ; i-- ){
            found = false;

            BusinessObjectInstance oldBoi = oldValue.get (i);

            //Find the instance in the new value
            for ( int j = 0; j < newValue.size () ; j ++ ){

                BusinessObjectInstance newBoi = newValue.get(j);
                if ( newBoi.equals (oldBoi) ){
                    found = true;
                    break;
                }
            }

            if ( !found ){
                getDataRow ().removeRowInstance ( getDataRow ().getRowInstances ().get (i) );
            }
        }


        //Add the new instances to the list
        found = false;
        // Adds a row instance, with the data row's events copied to it, for each new entry missing
        // from the old list; a matched entry is taken out of oldValue, so a duplicate in the new
        // list matches only once. In the example, B is matched and removed from oldValue, and D
        // gets a new row, leaving rows for B and D.
        for (int i=0; i < newValue.size () ; i ++ ){

            found = false;

            BusinessObjectInstance newBoi =  newValue.get(i);

            //Find the instance in the old value
            for ( int j=0; j < oldValue.size (); j++ ){

                BusinessObjectInstance oldBoi = oldValue.get (j);

                if ( newBoi.equals (oldBoi) ){
                    found=true;
                    break;
                }
            }

            if ( !found ){
                //Create the new Row Instance
                RowInstance rowInstance = new RowInstance( getDataRow() );

                //Copy the associated events
                EventsUtils.cloneEvents(getDataRow(), rowInstance);
            }
            else
                oldValue.remove (newBoi);
        }

    }

    /**
     * Clears every row and rebuilds it from a copy of the stored default, since setDefaultValue
     * clears the list it is then asked to copy.
     */
    public void resetValue(){

        //Remove all the previous values
        getDataRow ().removeAllRowInstances ();

        //Set the default value
        setDefaultValue(new ArrayList<BusinessObjectInstance>(defaultValue));
    }

    /**
     * Lists the header row, then its descendants, then the data row and its descendants; a missing
     * row is skipped.
     */
    public List<GraphicalLook> getGraphicalLookList(boolean searchForCCIChildren) {
        List<GraphicalLook> iitemList = new ArrayList<GraphicalLook>( );

        if ( headerRow != null ){
            iitemList.add( headerRow );
            iitemList.addAll( headerRow.getGraphicalLookList(searchForCCIChildren) );
        }

        if ( dataRow != null ){
            iitemList.add( dataRow );
            iitemList.addAll( dataRow.getGraphicalLookList(searchForCCIChildren) );
        }

        return iitemList;
    }

    /**
     * Treats the header as the design list does, but replaces the data row with each of its row
     * instances and their simulation descendants, so the result grows with the current value.
     */
    public List<GraphicalLook> getSimulationGraphicalLookList(boolean searchForCCIChildren) {
        List<GraphicalLook> iitemList = new ArrayList<GraphicalLook>( );

        if ( headerRow != null ){
            iitemList.add( headerRow );
            iitemList.addAll( headerRow.getGraphicalLookList(searchForCCIChildren) );
        }

        if ( dataRow != null ){

            for ( RowInstance rowInstance : dataRow.getRowInstances())
            {
                iitemList.add( rowInstance);
                iitemList.addAll( rowInstance.getSimulationGraphicalLookList(searchForCCIChildren) );
            }
        }
        else{
            return iitemList;
        }

        return iitemList;
    }

    /**
     * Header row first, then the data row, each followed by what its own getIdentifiedModelList
     * returns.
     */
    @Override
    public List<GraphicalLook> getIdentifiedModelList(boolean searchForCCIChildren) {

        List<GraphicalLook> iitemList = new ArrayList<GraphicalLook>( );

        if ( headerRow != null ){
            iitemList.add( headerRow );
            iitemList.addAll( headerRow.getIdentifiedModelList(searchForCCIChildren) );
        }

        if ( dataRow != null ){
            iitemList.add( dataRow );
            iitemList.addAll( dataRow.getIdentifiedModelList(searchForCCIChildren) );
        }

        return iitemList;
    }

    @Override
    public List<GraphicalLook> getGraphicalLookList() {
        return getGraphicalLookList(true);
    }

    @Override
    public List<IItem> getIItemList(){
        // Unlike getIItems, this collects only the items inside the rows, not the rows themselves.
        List<IItem> iitemList = new ArrayList<IItem>( );

        if ( headerRow != null )
            iitemList.addAll( headerRow.getIItemList() );

        if ( dataRow != null )
            iitemList.addAll( dataRow.getIItemList() );

        return iitemList;

    }

    @Override
    public List<AbstractItemGroup> getItemGroups(){

        // Gathers the groups nested in the header and data rows; the rows themselves are not
        // added.
        List<AbstractItemGroup> itemGroupList = new ArrayList<AbstractItemGroup>( );

        if ( headerRow != null )
            itemGroupList.addAll( headerRow.getItemGroups() );

        if ( dataRow != null )
            itemGroupList.addAll( dataRow.getItemGroups() );

        return itemGroupList;

    }

    @Override
    public List<GraphicalLook> getIItems() {
        // Only the two rows themselves, header first.
        List<GraphicalLook> iitemList = new ArrayList<GraphicalLook>( );

        if ( headerRow != null )
            iitemList.add( headerRow );

        if ( dataRow != null )
            iitemList.add( dataRow );

        return iitemList;
    }

    @Override
    public String getLocaleKey(){
        return "listado";
    }

    // -------------------------------------------------------------------------
    // Resizing also resizes the header and data rows
    // -------------------------------------------------------------------------

    @Override
    public void setSize(EVCDimension newSize) {
        setSize(newSize.width, newSize.height);
    }

    @Override
    public void setSize(int width, int height) {

        super.setSize(width, height);

        // Rows fill the inner width after the visible left and right borders are taken off, e.g. a
        // 300-wide list with 2-pixel borders on both sides gives 296-wide rows; each row keeps its
        // own height.
        int newWidth = width - getLookNFeel().getBorderStyle().getSeenLeftWidth() - getLookNFeel().getBorderStyle().getSeenRightWidth();

        if (headerRow != null) {
            headerRow.setSize(newWidth, headerRow.getSize().height);
        }

        if (dataRow != null) {
            dataRow.setSize(newWidth, dataRow.getSize().height);
        }
    }

    /**
     * Resizes only the list itself and leaves the rows untouched.
     */
    public void setDataListSize (int width, int height){
        super.setSize(width, height);
    }

    /**
     * Passes the width unchanged to each row's setRowSize, with no border subtraction, and keeps
     * each row's height.
     */
    public void setRowSize (int width, int height) {
        if (headerRow != null) {
            headerRow.setRowSize(width, headerRow.getSize().height);
        }

        if (dataRow != null) {
            dataRow.setRowSize(width, dataRow.getSize().height);
        }
    }


    @Override
    public IModelComponent.ModelComponentType getModelComponentType(){
        return IModelComponent.ModelComponentType.DATALIST;
    }

    @Override
    public ILnFComponent.LnFComponentType getLnFComponentType(){
        return ILnFComponent.LnFComponentType.DATALIST;
    }

    @Override
    public String getBaseId(){
        return "Data_grid";
    }

    @Override
    public List<EVCFileHandler> getResources() {
        // Extends the list returned by super in place, adding resources only from rows that report
        // having any.
        List<EVCFileHandler> l = super.getResources();
        if (headerRow != null && headerRow.hasResources())
            l.addAll(headerRow.getResources());
        if (dataRow != null && dataRow.hasResources())
            l.addAll(dataRow.getResources());
        return l;
    }

    @Override
    public boolean hasResources() {
        // True as soon as the list itself or either row reports resources.
        if (super.hasResources())
            return true;
        if (headerRow != null && headerRow.hasResources())
            return true;
        if (dataRow != null && dataRow.hasResources())
            return true;
        return false;
    }
}
