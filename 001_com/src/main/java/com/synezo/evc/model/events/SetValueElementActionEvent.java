package com.synezo.evc.model.events;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.IMutableValueItem;
import com.synezo.evc.model.businessLogic.Variable;
import com.synezo.evc.model.businessLogic.values.ExpressionConstantText;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.util.List;
import java.util.Vector;

/**
 * Clase que encapsula el evento con la acción de cambiar el valor
 * de un elemento.
 * 
 * 
 * 
 */
public class SetValueElementActionEvent extends AbstractValuedActionEvent{



    /**
     * Crea un objeto SetValueElementActionEvent.
     * @param item elemento al cual queremos cambiarle el valor.
     * @param value valor que le vamos a setear.
     */
    public SetValueElementActionEvent(AbstractModel item, String value) {
    	setItem(item);
    	setValue(new ExpressionConstantText(null,value));
    	// "simple" marks a constant text value; the expression constructor tags it "calculated".
    	valueType = "simple";
    } 
    
    /**
     * Crea un objeto SetValueElementActionEvent.
     * @param item elemento al cual queremos cambiarle el valor.
     * @param value valor que le vamos a setear.
     */
    public SetValueElementActionEvent(AbstractModel item, AbstractExpressionItem value) {
    	setItem(item);
    	setValue(value);
    	valueType = "calculated";
    }
    
    /**
     * @see com.synezo.evc.model.events.EventAction#setItem(com.synezo.siteXmlDef.Igu.model.AbstractModel)
     */
    public void setItem(AbstractModel model) {
    	// The parameter is already an AbstractModel, so only null fails this check when assertions
    	// are on.
    	assert model instanceof AbstractModel;
    	// Unlink from the old item according to its type. Items that are neither GraphicalLook nor
    	// Variable are never linked.
    	if (this.item != null)
			if (this.item instanceof GraphicalLook)
				((GraphicalLook)this.item).removeTargetEventAction(this);
			else if (this.item instanceof Variable)
				((Variable)this.item).removeTargetEventAction(this);
    	this.item = model ;
        if (this.item instanceof GraphicalLook)
        	((GraphicalLook)this.item).addTargetEventAction(this);
        else if (this.item instanceof Variable)
        	((Variable)this.item).addTargetEventAction(this);
    }
    
    /**
     * @see EventAction#getClone()
     */
    public EventAction getClone() {
        // The value is copied while the item is shared. valueType is restored because this
        // constructor always sets "calculated".
        SetValueElementActionEvent event = new SetValueElementActionEvent(this.item, this.value.getClone());
        event.setValueType(this.getValueType());
        return event;
    }

    /**
     * Compara dos eventos.
     * @see com.synezo.evc.model.events.EventAction
     */
    public boolean equals(EventAction eventAction) {
        if (!(eventAction instanceof SetValueElementActionEvent))
            return false;
        SetValueElementActionEvent event = (SetValueElementActionEvent) eventAction;
        // Matches on the item only, not on the value.
        return event.getItem().equals(this.item);
    }
    
    /**
     * @see EventAction#compatibleType(AbstractModel)
     */
    public boolean compatibleType(AbstractModel model) {
        // Accepts elements with a mutable value, and also Variables.
        if (!(model instanceof IMutableValueItem || model instanceof Variable))
            return false;
        return true;
    }
    
    /**
     * @see EventAction#removeReferences()
     */
    public void removeReferences() {
    	// The value's expression references are dropped after the parent's; restoreReferences
    	// re-adds them in the same order.
    	super.removeReferences();
    	if (value!=null)
    		this.value.removeExpressionReferences();
    }
    
    /**
     * @see EventAction#restoreReferences()
     */
    public void restoreReferences() {
    	super.restoreReferences();
    	if (value!=null){
    		this.value.addExpressionReferences();
    	}
    }
    
    /* (non-Javadoc)
     * @see com.synezo.evc.model.events.AbstractActionEvent#getExpressions()
     */
    @Override
    public List<AbstractExpressionItem> getExpressions(){
    	// Holds at most one entry, the value, and is empty when there is no value.
    	Vector<AbstractExpressionItem> ret = new Vector<AbstractExpressionItem>();
    	if ( this.getValue()!= null){
    		ret.add(this.getValue());
    	}
    	return ret;
    }
    
    /**
     * @see EventAction#getType()
     */
    public EventActionType getType() {
        return EventActionType.VALUE_ELEMENT;
    }
}
