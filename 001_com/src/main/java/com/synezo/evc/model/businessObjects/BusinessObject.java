/*
 * Models a named business object: an ordered list of attributes, a descriptor subset of them, a
 * list of instances holding attribute values, and the grid views and category items tied to it.
 * Renames, attribute changes and deletion go through the BusinessObjectsManager and fire
 * property-change events. removeBusinessObject detaches the attributes, instances and category
 * items but keeps them in its lists, so a later restore() can re-register the object and put each
 * of them back. The instance list doubles as the default value wrapped by a MutableValue;
 * resetValue copies it into the mutable value and pushes that copy to every linked grid view.
 */
package com.synezo.evc.model.businessObjects;

import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.GridView;
import com.synezo.evc.model.actions.SelectBOAttribute;
import com.synezo.evc.model.actions.SimpleCategoryItem;
import com.synezo.evc.model.actions.interfaces.IItemContainer;
import com.synezo.evc.model.businessLogic.IMutableValueItem;
import com.synezo.evc.model.businessLogic.MutableValue;
import com.synezo.evc.model.events.EventAction;
import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.evc.model.graph.GraphAware;
import com.synezo.evc.model.legend.LegendItem;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.siteXmlDef.Igu.model.AbstractIdentifiedModel;
import com.synezo.siteXmlDef.Igu.model.ICategorizableItem;
import com.synezo.util.datamanage.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;

import locale.SXDLocale;

public class BusinessObject extends AbstractIdentifiedModel implements GraphAware,
		ICategorizableItem, IMutableValueItem  {

    /**
     * Loaded once when the class is initialised, with the locale current at that time;
     * getClassName reads its "businessObject" label.
     */
    private static final ResourceBundle window;
    static {
    	ResourceBundle rb=ResourceBundle.getBundle("locale.MainWindow", SXDLocale.getCurrent());
    	window = rb;
    }
    	
    /**
     * Property names for change events; within this class only P_BO_RENAME and
     * P_BO_MODIFY_ATTRIBUTE are fired.
     */
    public static final String P_BO_CREATE = "p_bo_create";
    public static final String P_BO_DELETE = "p_bo_delete";
    public static final String P_BO_RENAME = "p_bo_rename";
    public static final String P_BO_MODIFY_ATTRIBUTE = "p_bo_modify_attribute";
    public static final String P_BO_SELECTED = "p_bo_selected";
    public static final String P_BO_FOCUS_LOCATION = "p_bo_focus";

    private String name;
    private ArrayList<ObjectAttribute> listObjectAttribute;
    /**
     * Subset of listObjectAttribute; addObjectAttributeToDescriptor only accepts attributes
     * already in listObjectAttribute, and instanceToString(true) prints only these.
     */
    private ArrayList<ObjectAttribute> descriptor;
    protected ResourceBundle parameters;
	/**
	 * The object's instances; also the default value behind mutable, which resetBOValues replaces
	 * with copies of these.
	 */
	private ArrayList<BusinessObjectInstance> defaultValue;
    private ArrayList<GridView> listListado;
    private String lastDate;
    BusinessObjectsManager boManager;
	private List<SelectBOAttribute> listCategoryItems;
	/**
	 * Filled by removeBusinessObject with the simple category item that replaces each select item,
	 * and read back by restore() to undo the swap.
	 */
	private HashMap<SelectBOAttribute,SimpleCategoryItem> hashCategoryItems;
	private LegendItem legendItem = null;
	private MutableValue mutable;
    
    
    protected List<EventAction> targetEventActions = new ArrayList<EventAction>();
    
    public BusinessObject(String name, BusinessObjectsManager boManager) {
    	
    	this.uuid = getNewUUID();
        this.name = name;
		listObjectAttribute = new ArrayList<ObjectAttribute>();
        descriptor = new ArrayList<ObjectAttribute>();
	    defaultValue=new ArrayList<BusinessObjectInstance>();
        listListado=new ArrayList<GridView>();
		listCategoryItems = new ArrayList<SelectBOAttribute>();
		hashCategoryItems = new HashMap<SelectBOAttribute, SimpleCategoryItem>();
		mutable = new MutableValue(this, defaultValue, List.class);
		this.boManager = boManager;
        parameters = ResourceBundle.getBundle("locale.Parameters", SXDLocale.getCurrent());
    	uuid = getNewUUID();
        updateLastDate();

        
    }

    public BusinessObject(String name, String concepIcon, BusinessObjectsManager boManager) {
    	this.uuid = getNewUUID();
        this.name = name;
        listObjectAttribute = new ArrayList<ObjectAttribute>();
	    defaultValue=new ArrayList<BusinessObjectInstance>();
        listListado=new ArrayList<GridView>();
        descriptor = new ArrayList<ObjectAttribute>();
        this.boManager=boManager;
        listCategoryItems = new ArrayList<SelectBOAttribute>();
		hashCategoryItems = new HashMap<SelectBOAttribute, SimpleCategoryItem>();
		mutable = new MutableValue(this, defaultValue, List.class);
    	parameters = ResourceBundle.getBundle("locale.Parameters", SXDLocale.getCurrent());
    	uuid = getNewUUID();

        updateLastDate();
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String newName) {
        // newName must not be null. The object is taken out of the manager under its old name and
        // added back after the change, with false passed to both calls.
        if (!newName.equals(this.getName())) {
			if (this.getBoManager() != null) {
				this.getBoManager().removeBusinessObject(this, false);
			}
            this.name = newName;
			if (this.getBoManager() != null) {
				this.getBoManager().addBusinessObject(this, false);
			}
            this.firePropertyChange(P_BO_RENAME, null, null);
        }
    }

    public void removeListObjectAttributes(){
		this.listObjectAttribute.clear();
		this.firePropertyChange(P_BO_MODIFY_ATTRIBUTE, null, null);
	}
	
	public ArrayList<ObjectAttribute> getlistObjectAttribute() {
        return this.listObjectAttribute;
    }
	
	/**
	 * Matches ignoring case and returns the first hit, so "price" finds an attribute named
	 * "Price"; null when none matches.
	 */
	public ObjectAttribute getObjectAttribute(String name) {
		for (ObjectAttribute oa : listObjectAttribute) {
			if (oa.getName().equalsIgnoreCase(name)) {
				return oa;
			}
		}

		return null;
	}
	
	public List<String> getListObjectAttribute(){
		List<String> array = new ArrayList<String>();
		for(ObjectAttribute oa : this.listObjectAttribute){
			array.add(oa.getName());
		}
		return array;
	}

    public void addListListado(GridView listado){
        if(!listListado.contains(listado)){
            listListado.add(listado);
        }
    }

    public void removeListado(GridView listado) {
        listListado.remove(listado);
    }

	public List<BusinessObjectInstance> getListBusinessObjectInstance(){
		return defaultValue;
	}
	
	public void addBusinessObjectInstance(BusinessObjectInstance boi){
		defaultValue.add(boi);
	}
	
	public boolean addObjectAttribute(ObjectAttribute objectAttribute) {
		return addObjectAttribute(objectAttribute, listObjectAttribute.size());
	}
	
	/**
	 * Positions from 0 to size-1 insert before that index; any other value appends. With 3
	 * attributes, position 1 inserts second, while 3 or -1 append. The event fires even when the
	 * attribute was already present and nothing changed.
	 */
	public boolean addObjectAttribute(ObjectAttribute objectAttribute, int position){
		boolean result = !listObjectAttribute.contains(objectAttribute);
	    if(result){	        
	        if(position>-1 && position<listObjectAttribute.size()){       
	            listObjectAttribute.add(position, objectAttribute);
	        }else{
	            listObjectAttribute.add(objectAttribute);
	        }
	        
	    }
		this.firePropertyChange(P_BO_MODIFY_ATTRIBUTE, null, objectAttribute);
		return result;
	}
	
	public void removeObjectAttribute(ObjectAttribute objAtt){
		if (listObjectAttribute.remove(objAtt)) {
			this.firePropertyChange(P_BO_MODIFY_ATTRIBUTE, objAtt, null);
		}
		// Also drops the attribute from the descriptor, so the descriptor never keeps an attribute
		// that left the main list.
		removeObjectAttributeFromDescriptor(objAtt);
	}
	
	public void removeBusinessObjectInstance(BusinessObjectInstance boInst){
		defaultValue.indexOf(boInst);
		defaultValue.remove(boInst);
	}

    public BusinessObjectsManager getBoManager() {
        return this.boManager;
    }

    public ArrayList<GridView> getListListado() {
        return listListado;
    }

    public void removeBusinessObject() {
		// The iterator is rebuilt after each step because removeObjectAttribute may change
		// listObjectAttribute; the loop ends only once the list is empty. The detached attributes
		// are then put back so restore() can find and reattach them.
		Iterator<ObjectAttribute> itObjAt = listObjectAttribute.iterator();
		List<ObjectAttribute> reatachObjectAttributes = new ArrayList<ObjectAttribute>();
		
		while(itObjAt.hasNext()){
			ObjectAttribute oa = itObjAt.next();
			oa.removeObjectAttribute();
			reatachObjectAttributes.add(oa);
			itObjAt = listObjectAttribute.iterator();
		}
		
		listObjectAttribute.addAll(reatachObjectAttributes);

		Iterator<SelectBOAttribute> itCatIt = listCategoryItems.iterator();
		List<SelectBOAttribute> reatachCategoryItems = new ArrayList<SelectBOAttribute>();
		// When an item has no stored replacement yet, the first pass builds a SimpleCategoryItem
		// and records it; the rebuilt iterator returns the same item again, and the first branch
		// then swaps it in its container for the recorded replacement and drops its references.
		while(itCatIt.hasNext()){
			SelectBOAttribute sboa = itCatIt.next();
			reatachCategoryItems.add(sboa);
			if(hashCategoryItems.containsKey(sboa)){
				IItemContainer itemgroup = sboa.getContainerParent();
				if(itemgroup!=null&&itemgroup.getIItems().contains(sboa)){
					itemgroup.addIItem(hashCategoryItems.get(sboa),sboa);
					itemgroup.removeIItem(sboa);
				}
				sboa.removeReferences();
			}else{
				SimpleCategoryItem simpleCat = Utils.transformIntoSimpleCategory(sboa);
				hashCategoryItems.put(sboa, simpleCat);
			}
			itCatIt = listCategoryItems.iterator();
		}
		listCategoryItems.addAll(reatachCategoryItems);
		
		List<BusinessObjectInstance> reatachInstances = new ArrayList<BusinessObjectInstance>();
		reatachInstances.addAll(defaultValue);
		
		// Each inst.remove() takes the instance out of defaultValue, so the loop walks a copy; the
		// instances are re-added afterwards so restore() can reattach them.
		for(int i=0;i<reatachInstances.size();i++){
			BusinessObjectInstance inst = reatachInstances.get(i);
			inst.remove();
		}
		
		defaultValue.addAll(reatachInstances);
        boManager.removeBusinessObject(this);
	}

    @Override
    public BusinessObject getClone() {
        return this.getClone(name);
    }

    /**
     * The clone has no manager. Each attribute is cloned and bound to the clone, and the clone's
     * descriptor holds the clones of attributes that were in this descriptor, in main-list order.
     * Attributes are set before the instances are cloned, so new instances see the clone's
     * attribute list.
     */
    public BusinessObject getClone(String name) {
		BusinessObject clone = new BusinessObject(name, null);
        
        ArrayList<ObjectAttribute> cloneListObjectAttribute = new ArrayList<ObjectAttribute>();
        ArrayList<ObjectAttribute> cloneDescriptors = new ArrayList<ObjectAttribute>();
		
        for (ObjectAttribute objectAttribute : listObjectAttribute) {
        	ObjectAttribute cloneObjectAttribute = objectAttribute.getClone();
			if(getDescriptor().contains(objectAttribute)){
            	cloneDescriptors.add(cloneObjectAttribute);
        	}
        	cloneObjectAttribute.setBusinessObjectAsociated(clone);
            cloneListObjectAttribute.add(cloneObjectAttribute);
        }
		clone.setListObjectAttribute(cloneListObjectAttribute);
        clone.setDescriptor(cloneDescriptors);
		
		for(BusinessObjectInstance inst:defaultValue){
			BusinessObjectInstance newInst = inst.getClone(clone);
			clone.addBusinessObjectInstance(newInst);
		}

        return clone;
    }

    public void setListListado(ArrayList<GridView> listListado) {
        this.listListado = listListado;
    }

    public void setListObjectAttribute(ArrayList<ObjectAttribute> listObjectAttribute) {
        this.listObjectAttribute = listObjectAttribute;
    }

    public void setBoManager(BusinessObjectsManager boManager) {
        this.boManager = boManager;
    }

	/**
	 * Requires a manager. Reverses removeBusinessObject: re-registers the object, restores each
	 * attribute, undoes the category item swaps and reattaches the instances.
	 */
	public void restore(){
    	boManager.addBusinessObject(this);
    	
    	Iterator<ObjectAttribute> i = listObjectAttribute.iterator();
		while (i.hasNext()) {
			ObjectAttribute currentObjAttToRestore = i.next();
			currentObjAttToRestore.restore();
			// With an empty descriptor this adds the first attribute only, because the descriptor
			// is no longer empty on later passes.
			if(getDescriptor().size()==0)
				addObjectAttributeToDescriptor(currentObjAttToRestore);

		}

		Iterator<SelectBOAttribute> it = hashCategoryItems.keySet().iterator();
		while(it.hasNext()){
			SelectBOAttribute key = it.next();
			SimpleCategoryItem val = hashCategoryItems.get(key);
			Utils.restoreTransformIntoSimpleCategory(val, key);
		}
		
		List<BusinessObjectInstance> reatachInstances = new ArrayList<BusinessObjectInstance>();
		reatachInstances.addAll(defaultValue);
		// Cleared first because each inst.restore() appends itself to defaultValue again; without
		// this every instance would be listed twice.
		defaultValue.clear();
		
		for(int index=0;index<reatachInstances.size();index++){
			BusinessObjectInstance inst = reatachInstances.get(index);
			inst.restore();
		}
    }

    public ArrayList<ObjectAttribute> getDescriptor() {
        return descriptor;
    }

    public void setDescriptor(ArrayList<ObjectAttribute> descriptor) {
        this.descriptor = descriptor;
    }
    
    public void addObjectAttributeToDescriptor(ObjectAttribute objectAttribute){
        if(listObjectAttribute.contains(objectAttribute) && !descriptor.contains(objectAttribute)){
            descriptor.add(objectAttribute);
        }
    }
    
    public void removeObjectAttributeFromDescriptor(ObjectAttribute objectAttribute){
        descriptor.remove(objectAttribute);
    }
    
    public void clearDescriptorList(){
        descriptor = new ArrayList<ObjectAttribute>();
    }

	public String getClassName(){
		// Gives the name followed by the localised label in parentheses, such as "Customer
		// (label)".
		return getName() + " (" + window.getString("businessObject") + ")" ;
	}

	public String getLastDate() {
		return lastDate;
	}

	public void setLastDate(String date) {
		this.lastDate = date;
		// A null date is stored as an empty string, so getLastDate never returns null after this
		// call.
		if(date == null){
			this.lastDate = "";
		}
	}

	public void updateLastDate() {
		// Day-first pattern with seconds, formatted in the default time zone.
		this.lastDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new java.util.Date());
	}

	public String getNameToLowerCase() {
		return name.toLowerCase();
	}

	@Override
	public LegendItem getLegendItem() {
		return legendItem;
	}

	/**
	 * @param legendItem
	 *            the legendItem to set
	 */
	@Override
	public void setLegendItem(LegendItem legendItem) {
		// Registers this object with the legend item before storing it; passing null only clears
		// the field and does not tell the previous legend item.
		if (legendItem != null) {
			legendItem.addCategorizableItem(this);		
		}
		this.legendItem = legendItem;		
	}

	/**
	 * Adds three instances, then sets every attribute of every instance in the list, including
	 * earlier ones, to the type's default value, or to "sample text" when that default is null.
	 */
	public void createDefaultInstances() {
		BusinessObjectInstance boInstance1 = new BusinessObjectInstance(this);
		this.addBusinessObjectInstance(boInstance1);
		
		BusinessObjectInstance boInstance2 = new BusinessObjectInstance(this);
		this.addBusinessObjectInstance(boInstance2);
		
		BusinessObjectInstance boInstance3 = new BusinessObjectInstance(this);
		this.addBusinessObjectInstance(boInstance3);
		
		for(BusinessObjectInstance instance : this.getListBusinessObjectInstance()) {
			for(ObjectAttribute attribute : this.getlistObjectAttribute()) {
				String text = attribute.getAttributeType().getDefaultValue();				
				if (text == null) {
					text = "sample text";
				}
				
				instance.setAtribute(attribute, text);  
			}			
		}
		
	}

	@Override
	public EVCProjectModel getProject() {
		// Requires a manager; a clone made by getClone has none until setBoManager is called.
		return this.getBoManager().getProject();
	}
	
	public void addCategoryItem(SelectBOAttribute item){
		if(!listCategoryItems.contains(item)){
			listCategoryItems.add(item);
		}
	}
	
	public void removeCategoryItem(SelectBOAttribute item){
		listCategoryItems.remove(item);
	}
	
	public List<SelectBOAttribute> getCategoryItems(){
		return listCategoryItems;
	}
	
	public void addTargetEventAction(EventAction eventAction) {
		this.targetEventActions.add(eventAction);
	}
	
	public void removeTargetEventAction(EventAction eventAction) {
		this.targetEventActions.remove(eventAction);
	}
	
	public List<EventAction> getTargetEventActions() {
		return this.targetEventActions;
	}
	
	@Override
	public MutableValue getMutableValue() {		
		return this.mutable;
	}

	
	//Only changes the BO and not the Listing linked to it
	public void resetBOValues() {
		// The mutable value receives copies, so later edits to it do not reach the instances in
		// defaultValue.
		List<BusinessObjectInstance> newDefault = new ArrayList<BusinessObjectInstance>();
		for(BusinessObjectInstance boi : defaultValue){
			newDefault.add(boi.getClone());
		}
		this.getMutableValue().setValue(newDefault);		
	}
	
	@Override
	public void resetValue() {
		resetBOValues();
		
		// Iterating a copy keeps the loop from failing if a grid view's setDefaultValue adds
		// itself to or removes itself from listListado.
		List<GridView> gridList = new ArrayList<GridView>();
		gridList.addAll(listListado);
		for (GridView gridView : gridList) {
			gridView.setDefaultValue((List<BusinessObjectInstance>) getMutableValue().getValue());	
		}
	}

	@Override
	public void setMutableValue(Object obj) {
		// A non-List argument throws ClassCastException.
		setMutableValue((List<BusinessObjectInstance>)obj);
	}
	
	public void setMutableValue(List<BusinessObjectInstance> value) {
		this.mutable.setValue(value);
	}

	@Override
	public Object getDefaultValue() {
		return defaultValue;
	}
	
	@Override
	public IModelComponent.ModelComponentType getModelComponentType() {
		return IModelComponent.ModelComponentType.BUSINESSOBJECT;
	}


	@Override
	public String getBaseId() {
		return "Data_Master";
	}

	@Override
	public String getUserId() {
		return name;
	}

    /* BusinessObjects can use resources (images) in BusinessObjectAttributes */
    @Override
    public List<EVCFileHandler> getResources() {
        // Walks instances first and attributes second, collecting the non-null image of each image
        // attribute instance; the same file used by two instances appears twice.
        List<EVCFileHandler> resources = new LinkedList<EVCFileHandler>();
        for (BusinessObjectInstance boi : defaultValue) {
            for (ObjectAttribute objAtt : this.getlistObjectAttribute()) {
                if (boi.getObjectAttributeInstance(objAtt) instanceof ImageAttributeInstance &&
                        ((ImageAttributeInstance) boi.getObjectAttributeInstance(objAtt)).getImage() != null) {
                    resources.add(((ImageAttributeInstance) boi.getObjectAttributeInstance(objAtt)).getImage());
                }
            }
        }
        return resources;
    }

}
