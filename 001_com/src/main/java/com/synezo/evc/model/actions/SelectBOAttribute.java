package com.synezo.evc.model.actions;

import com.synezo.evc.model.businessObjects.AttributeType;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;
import com.synezo.evc.model.businessObjects.ObjectAttribute;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class represents the attributes of the action SelectBOAttribute
 *
 *
 */
public class SelectBOAttribute extends CategoryItem {

    /**
     * category type for this action
     */
    public static final String TYPE = "datamaster";
    public static String P_POPUP = "_pop_up";
    private boolean popUp = false;
    private BusinessObject bo;

    /**
     * Constructor
     *
     * @param editable Check if the CategoryItem is editable
     * @param bo       BusinhessObject related to the CategoryItem
     * @param pop      Check if the CategoryItem is on pop-up mode or not
     */
    public SelectBOAttribute(boolean editable, BusinessObject bo, boolean pop) {
        super(editable);
        // Goes through setBusinessObject so the item is registered with the business object from
        // construction.
        setBusinessObject(bo);
        popUp = pop;
    }

    /**
     * Constructor
     *
     * @param editable   Check if the CategoryItem is editable
     * @param parent     ItemGroup parent of the item
     * @param bo         BusinessObject related to the CategoryItem
     * @param pop        Check if the CategoryItem is on pop-up mode or not
     */
    public SelectBOAttribute(boolean editable, AbstractItemGroup parent, BusinessObject bo,  boolean pop) {
        super(editable, parent);
        setBusinessObject(bo);
        popUp = pop;
    }

    /**
     * Check if the item is on pop-up mode
     *
     * @return True if is on pop-up mode, false if not
     */
    public boolean isPopUp() {
        return popUp;
    }

    /**
     * Change the pop-up field of the item
     *
     * @param pop New value of the property
     */
    public void setPopUp(boolean pop) {
        this.popUp = pop;
        // Listeners get null old and new values and must re-read isPopUp.
        this.firePropertyChange(P_POPUP, null, null);
    }

    @Override
    public String getName() {
        return attType.getName();
    }

    @Override
    public void removeReferences() {
        super.removeReferences();
        // Requires a business object; the item is unregistered so the object no longer lists it.
        getBusinessObject().removeCategoryItem(this);
    }

    @Override
    public void restoreReferences() {
        // The contains check keeps a repeated restore from registering the item twice.
        if (!getBusinessObject().getCategoryItems().contains(this)) {
            getBusinessObject().addCategoryItem(this);
        }
        super.restoreReferences();
    }

    /**
     * Public version of the restore() method
     */
    public void internalRestore() {
        super.restore();
    }

    /**
     * Public version of the remove() method
     */
    public void internalRemove() {
        super.remove();
    }

    /**
     * Return the CategoryItem clone
     *
     * @param parent parent AbstractItemGroup of the clone
     * @return CategoryItem clone
     */
    @Override
    public CategoryItem getClone(AbstractItemGroup parent) {
        // The constructor already registers the clone with the same business object.
        SelectBOAttribute copiedAttForm = new SelectBOAttribute(isEditable(), parent, getBusinessObject(), isPopUp());
        // Set copied standard item attributes
        copiedAttForm.setPosition(getPosition());
        copiedAttForm.setSize(getSize());

        if (style != null) {
            copiedAttForm.setStyle(style);
        }
        if (getBusinessObject() != null) {
            copiedAttForm.setBusinessObject(getBusinessObject());
        }
        copiedAttForm.setOrientation(getOrientation());
        if (getAttType() != null) copiedAttForm.setAttType(getAttType());
        copiedAttForm.setLookNFeel(getLookNFeel().getClone());
        copiedAttForm.setDefaultValue(getDefaultValue());
        copiedAttForm.setDefaultSelectedValue(getDefaultSelectedValue());
        copiedAttForm.setLocked(isLocked());
        copiedAttForm.setHidden(isHidden());
        copiedAttForm.setToolTip(getToolTip());
        copiedAttForm.setInfo(getInfo());
        return copiedAttForm;
    }

    @Override
    public boolean checkCondition(String condition) {
        boolean result = super.checkCondition(condition);
        // CHANGE is always refused for this item even when the superclass allows it; other
        // conditions pass through unchanged.
        if (result && condition.equals("CHANGE")) {
            return false;
        }
        return result;
    }


    /**
     * Get the AttributeType which is part of the CategoryItem
     *
     * @return AttributeType of the category
     */
    @Override
    public AttributeType getAttType() {
        return super.getRawAttType();
    }

    /**
     * Get the default values of the selectboattribute
     *
     * @return default values
     */
    @Override
    public List<String> getDefaultValue() {
        // Recomputed on every call from the business object's current instances and stored back;
        // no instances yields an empty list, and a null business object throws.
        List<String> values = new ArrayList<String>();
        List<BusinessObjectInstance> instances = this.getBusinessObject().getListBusinessObjectInstance();
        Iterator<BusinessObjectInstance> i = instances.iterator();
        while (i.hasNext()) {
            BusinessObjectInstance currentInstance = i.next();
            String currentInstanceValue = currentInstance.instanceToString(true);
            values.add(currentInstanceValue);
        }
        setDefaultValue(values);
        return values;
    }

    public void setBusinessObject(BusinessObject bo) {
        // Unregister from the previous object first so the item is listed by at most one; null
        // only detaches.
        if (this.bo != null) {
            this.bo.removeCategoryItem(this);
        }
        this.bo = bo;
        if (bo != null && !bo.getCategoryItems().contains(this)) {
            bo.addCategoryItem(this);
        }
    }

    public BusinessObject getBusinessObject() {
        return bo;
    }

    @Override
    public ObjectAttribute getObjectAttribute() {
        // This item has no object attribute.
        return null;
    }
}
