/*
 * Extends the common item contract with a link to an ObjectAttribute and its AttributeType, plus
 * calls to remove and restore references.
 */
package com.synezo.evc.model.actions.interfaces;

import com.synezo.evc.model.businessObjects.AttributeType;
import com.synezo.evc.model.businessObjects.ObjectAttribute;

/**
 * Common interface of all model form items.
 */
public interface IFormItem extends IAbstractModel, IItem {
    
    public ObjectAttribute getObjectAttribute();
    
    public void setObjectAttribute(ObjectAttribute object);
    
    public AttributeType getAttType();
    
    public void removeReferences();
    
    public void restoreReferences();
}
