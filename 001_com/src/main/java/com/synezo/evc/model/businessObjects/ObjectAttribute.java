/*
 * Holds one named attribute of a business object: its type, optional default style and instance
 * values, plus the form items and expression values that refer to it. removeObjectAttribute and
 * restore work as a pair. Removal turns attribute categories into simple ones, unlinks plain form
 * items and detaches the attribute from its parent, but keeps its lists. restore uses those lists
 * to re-add the attribute, relink the items and rebuild the categories. getId joins the parent
 * name and the attribute name, so most methods need the parent set.
 */
package com.synezo.evc.model.businessObjects;

import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.CategoryItem;
import com.synezo.evc.model.actions.ObjectAttributeCategoryItem;
import com.synezo.evc.model.actions.SimpleCategoryItem;
import com.synezo.evc.model.actions.interfaces.IFormItem;
import com.synezo.evc.model.businessLogic.FBOData;
import com.synezo.evc.model.businessLogic.values.ObjectAttributeExpressionValue;
import com.synezo.evc.model.businessObjects.style.Style;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.siteXmlDef.Igu.model.AbstractIdentifiedModel;
import com.synezo.util.datamanage.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ObjectAttribute extends AbstractIdentifiedModel {

    //properties types
    public static final String  P_ATT_TYPE = "_attType";

    /** businessObject */
    private BusinessObject parent;
    private String name;
    /** default style */
    private Style defaultStyle;
    /** attributeType */
    private AttributeType attributeType;
    /** Lista de las instancias de formularios */
    private ArrayList<IFormItem> listItemsForm;
    /** Lista de las categorias simples*/
    private HashMap<IFormItem,IFormItem> listCategoryItems;

    private List<ObjectAttributeExpressionValue> expressionItems = new ArrayList<ObjectAttributeExpressionValue>();

    protected List<FBOData> targetExpressions = new ArrayList<FBOData>();
    
    
    
    /** attribute values */
    private List<String> values;


    /**
     * Creates an ObjectAttribute belonging to the given business object
     * and sets a sample value in all its instances.
     */
    public ObjectAttribute(String name, AttributeType attrType, BusinessObject businessObject) {
        super();
        this.uuid = getNewUUID();

        this.name = name;
        this.parent = businessObject;
        this.attributeType = attrType;

        //Setting the displayed values in all the BOIs
        Iterator<BusinessObjectInstance> i = businessObject.getListBusinessObjectInstance().iterator();
        while (i.hasNext()) {
            BusinessObjectInstance current = i.next();
            // Every existing instance of the parent gets a placeholder from getSampleValue, so the
            // new attribute shows a value at once; values stays null with this constructor until
            // createValues runs.
            current.setAtribute(this, getSampleValue());
        }

        listItemsForm = new ArrayList<IFormItem>();
        listCategoryItems = new HashMap<IFormItem,IFormItem>();
        
    }
    
    /**
     * Builds an attribute with no parent and an empty values list, as getClone does; getId,
     * setAttributeType and the remove/restore pair need a parent set through
     * setBusinessObjectAsociated first.
     */
    public ObjectAttribute(String name, AttributeType attrType) {
        super();
        this.uuid = getNewUUID();

        this.name = name;
        this.attributeType = attrType;

        listItemsForm = new ArrayList<IFormItem>();
        listCategoryItems = new HashMap<IFormItem,IFormItem>();
        
        values = new ArrayList<String>();
    }
    
    private String getSampleValue(){
    	// Picks a placeholder by the class of the attribute type. Boolean is fully qualified to
    	// mean this package's type rather than java.lang.Boolean. Any other type, such as TextObj,
    	// falls through to "sample text".
    	if(attributeType instanceof Money)
    		return "1,000";
    	else if(attributeType instanceof Number)
    		return "1234";
    	else if(attributeType instanceof Percentage)
    		return "80";
    	else if(attributeType instanceof com.synezo.evc.model.businessObjects.Boolean)
    		return "true";
    	else 
    		return "sample text";
    }

    /**
     * Obtain ObjectAttribute Name
     *
     * @return String
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Change objecttAtribute Name
     * @param newName
     */
    public void setName(String newName){
        this.name = newName;
    }

    /**
     * Sets the asociated businessobject
     *
     * @param businessObjectAsociated
     */
    public void setBusinessObjectAsociated(BusinessObject businessObjectAsociated) {
        this.parent = businessObjectAsociated;
    }

    /**
     * Obtain Atribute Id
     *
     * @return String
     */
    @Override
    public String getId() {
			// Joins the parent name and the attribute name with a dot, e.g. "Customer" and "age"
			// give "Customer.age"; the parent must be non-null, and toString relies on this.
			return new StringBuilder(String.valueOf(parent.getName())).append(".").append(name).toString();
    }

    public AttributeType getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(AttributeType type){
        this.attributeType = type;
        // Fires "_children" on the parent with the new type as the new value, so listeners of the
        // business object refresh; the parent must be set.
        parent.firePropertyChange("_children",null,type);
    }

    /**
     * Get the asociated businessObject
     *
     * @return BusinessObject
     */
    public BusinessObject getParent() {
    	return parent;
    }
    
    /**
     * Obtain instance values
     *
     * @return List of strings
     */
    public List<String> getValue() {
    	return this.values;
    }

    public void setValue(List<String> values){
        // Copies into a temporary list before clearing, so passing the very list getValue returned
        // does not empty it before it is read back; null just clears. The list object in values
        // stays the same, so earlier references from getValue see the update.
        List<String> newList = new ArrayList<String>();
        if(values!=null)
            newList.addAll(values);
        this.values.clear();
        this.values.addAll(newList);
    }

    public void createValues(List<String> values) {
        // Creates the list lazily for attributes built with the business-object constructor, which
        // leaves values null.
        if(this.values == null){
            this.values = new ArrayList<String>();
        }
        setValue(values);
    }

    /**
     * Add a Attribute in a ItemForm
     * @param itemForm
     */
    public void addItemForm(IFormItem itemForm){
        // Skips an item already present by equals.
        if(!listItemsForm.contains(itemForm))
            listItemsForm.add(itemForm);
    }

    /**
     * Remove a attribute form a FormItem
     * @param itemForm
     */
    public void removeItemForm(IFormItem itemForm){
        listItemsForm.remove(itemForm);
    }

    /**
     * Gets the item list of the Attribute
     * @return ArrayList<IFormItem>
     */
    public List<IFormItem> getIFormList(){
        return listItemsForm;
    }

    /**
     * Method of delete a ObjectAttribute
     */
    public void removeObjectAttribute() {
        // The old category pairs are set aside and the map cleared, so it is refilled with only
        // the categories found in this pass, reusing a stored simple item when one exists.
        HashMap<IFormItem,IFormItem> auxListCategoryItems = new HashMap<IFormItem,IFormItem>();
        auxListCategoryItems.putAll(listCategoryItems);
        listCategoryItems.clear();
        if(listItemsForm!=null){
            // Iterates over a copy because the loop body adds to listItemsForm.
            for (IFormItem currentIFormItem : new ArrayList<IFormItem>(listItemsForm)) {
                if(currentIFormItem instanceof ObjectAttributeCategoryItem){ //if is attributeCategory we must transform it in a simpleCategory
                    // A category removed before already has a simple counterpart, which is
                    // refreshed in place; otherwise Utils creates one. In both cases the pair is
                    // stored so restore can turn it back.
                    if(auxListCategoryItems.containsKey(currentIFormItem)){
                        SimpleCategoryItem simple = (SimpleCategoryItem) auxListCategoryItems.get(currentIFormItem);
                        Utils.transformIntoSimpleCategory((CategoryItem)currentIFormItem,simple);
                        listCategoryItems.put((CategoryItem) currentIFormItem,simple);
                    }else{
                       SimpleCategoryItem simple = Utils.transformIntoSimpleCategory((CategoryItem)currentIFormItem);
                       listCategoryItems.put((ObjectAttributeCategoryItem) currentIFormItem,simple);
                    }
                }else if (currentIFormItem.getObjectAttribute()!=null && currentIFormItem.getObjectAttribute().equals(this)){
                    // Plain form items bound to this attribute lose the link here; restore sets it
                    // again from listItemsForm.
                    currentIFormItem.setObjectAttribute(null);
                    listItemsForm.add(currentIFormItem);
                }
            }
        }
        // The form and category lists are kept after detaching from the parent, because restore
        // needs them.
        parent.removeObjectAttribute(this);
        auxListCategoryItems.clear();
    }

    /**
     * Method of restore a ObjectAttribute
     */
    public void restore(){
        // -1 means append at the end of the parent's attribute list.
        restore(-1);
    }

    /**
     * Method of restore a ObjectAttribute
     * @param position
     */
    public void restore(int position){
        // Negative or past-the-end positions append and others insert. With three attributes, -1
        // or 3 appends, while 1 inserts before the current second one. The size is read before
        // this attribute is re-added.
        if(position<=-1 || position >= parent.getlistObjectAttribute().size()){
            parent.addObjectAttribute(this);
        }else{
            parent.addObjectAttribute(this,position);
        }
        List<IFormItem> copyOfListAttributeForm = new ArrayList<IFormItem>();
        // Loops over a copy so that changes to listItemsForm made during setObjectAttribute cannot
        // disturb the iteration.
        copyOfListAttributeForm.addAll(listItemsForm);
        for (IFormItem currenFormItem : copyOfListAttributeForm) {
            currenFormItem.setObjectAttribute(this);
        }
        Iterator i = listCategoryItems.keySet().iterator();
        while (i.hasNext()) {//if is simpleCategory we restore the AttributeCategory
            // Every key was stored by removeObjectAttribute from an ObjectAttributeCategoryItem,
            // so the casts hold; each simple category is turned back into an attribute category
            // and listed as a form item again.
            ObjectAttributeCategoryItem key = (ObjectAttributeCategoryItem) i.next();
            SimpleCategoryItem val = (SimpleCategoryItem) listCategoryItems.get(key);
            CategoryItem restored = Utils.restoreTransformIntoSimpleCategory(val,key);
           listItemsForm.add(restored);
        }
    }

    /**
     * Gets the default Style of the attribute depending of his AttributeType
     * if not exist return the first style of the AttributeType
     * @return Style
     */
    public Style getDefaultStyle(){
        if(defaultStyle==null){
            // Without an explicit style, the type's first style is used, e.g. InputText for Number
            // or TextObj; the type's style list must not be empty.
            return attributeType.getStyles().get(0);
        }else
            return defaultStyle;
    }

    /**
     * Sets the deafult style to Atribute.
     * @param defaultStyle
     */
    public void setDefaultStyle(Style defaultStyle) {
        this.defaultStyle = defaultStyle;
    }

    /**
     * Returns a new objectAttribute who is a copy of a objetAtribute.
     * @return ObjectAttribute.
     */
    public ObjectAttribute getClone(){
        // The copy has no parent, no form or category links and no expression lists. It shares the
        // name, type and default style, and gets its own list holding the same values.
        ObjectAttribute clone = new ObjectAttribute(this.name,this.attributeType);
        clone.defaultStyle = this.defaultStyle;
        clone.setValue(this.values);
        return clone;
    }

    /**
     * Returns a string who represent the attribute.
     * @return String.
     */
    public String toString () {
        return this.getId();
    }

    public void addExpressionItem(ObjectAttributeExpressionValue attributeExpressionValue) {
        if(!expressionItems.contains(attributeExpressionValue))
            expressionItems.add(attributeExpressionValue);
    }

    public List<ObjectAttributeExpressionValue> getListExpressionItems(){
        return expressionItems;
    }

    public void setExpressionItems(List<ObjectAttributeExpressionValue> expressionEvents) {
        // Replaces the list reference, so later add and remove calls change the caller's list.
        this.expressionItems = expressionEvents;
    }

    public void removeExpressionItem(ObjectAttributeExpressionValue oaev) {
        if(expressionItems.contains(oaev)){
            expressionItems.remove(oaev);
        }
    }

    public void addExpressionTarget(FBOData expItem){
        if(!targetExpressions.contains(expItem))
            targetExpressions.add(expItem);
    }

    public void removeExpressionTarget(FBOData expItem){
        targetExpressions.remove(expItem);
    }

    public List<FBOData>  getExpressionTargets(){

        return targetExpressions;
    }

    public int getPositionInBO() {
       // Index in the parent's list, or -1 if absent; the parent must be set.
       return this.getParent().getlistObjectAttribute().indexOf(this);
    }
    
    @Override
	public IModelComponent.ModelComponentType getModelComponentType() {
		return IModelComponent.ModelComponentType.OBJECTATTRIBUTE;
	}

	@Override
	public EVCProjectModel getProject() {
		if(this.getParent()!=null)
			return this.getParent().getProject();
		else
			return null;
	}

	@Override
	public String getBaseId() {
		return "Data_Master_Attribute";
	}
	
	@Override
	public String getUserId() {
		// The user-facing id is the bare attribute name, unlike getId, which adds the parent name
		// in front.
		return this.name;
	}
}
