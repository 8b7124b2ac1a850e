/*
 * Expression operand that reads an object attribute, either from a given business object instance
 * or from the attribute itself. Its type is Boolean for Boolean-typed attributes and String for
 * all others. remove and restore swap it with an EmptyValue placeholder in the parent function,
 * the condition or the action, and update the attribute's back-references.
 */
package com.synezo.evc.model.businessLogic.values;

import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;
import com.synezo.evc.model.businessObjects.ObjectAttribute;

public class ObjectAttributeExpressionValue extends AbstractValue {
    
    /**
     * The attribute read by exec and used for registration and for the description.
     */
    private ObjectAttribute attribute;
    /**
     * Created by remove; restore needs it to be set.
     */
    private EmptyValue empty;
    /**
     * Creates a new instance of ObjectAttributeExpressionValue
     */
    public ObjectAttributeExpressionValue(AbstractFunction parent, ObjectAttribute attribute) {

        this.parent = parent;
        this.attribute = attribute;
        // Sets the type when the object is built; getType works it out again on each call.
        if((attribute.getAttributeType() instanceof com.synezo.evc.model.businessObjects.Boolean)){
            type = Boolean.class;
        }
        else
            type = String.class;

    }


    @Override
    public AbstractValue getClone() {
        return new ObjectAttributeExpressionValue(parent, attribute);
    }

    public Object exec(BusinessObjectInstance boi) {
        // With an instance, the value comes from that instance's copy of the attribute; with null,
        // it comes from the attribute definition.
        if(boi != null)
            return boi.getObjectAttributeInstance(attribute).getValue();
        else
            return attribute.getValue();
    }

    public String getId() {
        return null;
    }
    
    public ObjectAttribute getObjectAttribute() {
        return attribute;
    }
    
    /**
     * Edits the attribute's list of expression items directly, separately from the
     * add/removeExpressionItem calls used by remove and restore.
     */
    public void removeVariableReference() {
        attribute.getListExpressionItems().remove(this);
    }
    
    public void addVariableReference() {
        attribute.getListExpressionItems().add(this);
    }
    
    @Override
    public void addExpressionReferences() {
        attribute.addExpressionItem(this);
    }

    @Override
    public void removeExpressionReferences() {
        attribute.removeExpressionItem(this);
    }
    
    @Override
    public void remove(){        
        removeExpressionReferences();
        // Without a parent function, getOriginType chooses the target: "_condition" clears the
        // case block condition and any other value clears the action value.
        empty = new EmptyValue(getParent());
        if(getParent() != null){
            getParent().replaceParameters(this, empty);
        }
        else if (getOriginType().equals("_condition"))
            getCaseBlock().setCondition(empty);
        else
            getAction().setValue(empty);
    }
    
    @Override
    public void restore(){
        // The swap depends on the placeholder set by an earlier remove.
        addExpressionReferences();        
        if(getParent() != null){
            getParent().replaceParameters(empty, this);
        }
        else if (getOriginType().equals("_condition"))
            getCaseBlock().setCondition(this);
        else
            getAction().setValue(this);
    }


    public ValueType getValueType(){
        return ValueType.OBJECTATTRIBUTE_EXPRESSION_VALUE;
    }

    public String getDescription() {
        return attribute.getUserId();
    }

    @Override
    public Class getType(){
        // Works out the type from the attribute on each call, so a change to the attribute type
        // after construction shows up here even though the type field keeps its first value.
        if((attribute.getAttributeType() instanceof com.synezo.evc.model.businessObjects.Boolean))
            return Boolean.class;
        else
            return String.class;
    }
    
}
