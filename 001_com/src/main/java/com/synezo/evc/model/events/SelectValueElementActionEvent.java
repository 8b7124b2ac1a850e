package com.synezo.evc.model.events;

import com.synezo.evc.model.actions.CategoryItem;
import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.IMutableSelectedValueItem;
import com.synezo.evc.model.businessLogic.Variable;
import com.synezo.evc.model.businessLogic.values.ExpressionConstantText;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

/**
 * Clase que encapsula el evento con la acción de seleccionar el valor
 * de un elemento de un grupo.
 * 
 * 
 */
public class SelectValueElementActionEvent extends AbstractValuedActionEvent{


	/**
	 * Crea un objeto SelectValueElementActionEvent con una categoria y
	 * un valor.
	 * @param item categoria a la cual queremos seleccionar el valor.
	 * @param value valor de la categoria que queremos seleccionar.
	 */
    public SelectValueElementActionEvent(AbstractModel item, String value) {
    	setItem(item);
    	setValue(new ExpressionConstantText(null,value));
    	// "simple" marks a constant text value; the other constructor tags any expression
    	// "calculated".
    	valueType = "simple";
    }
    /**
	 * Crea un objeto SelectValueElementActionEvent con una categoria y
	 * un valor.
	 * @param item categoria a la cual queremos seleccionar el valor.
	 * @param value valor de la categoria que queremos seleccionar.
	 */
    public SelectValueElementActionEvent(AbstractModel item, AbstractExpressionItem value) {
    	setItem(item);
    	setValue(value);
    	valueType = "calculated";
    }
    
    /**
     * @see com.synezo.evc.model.events.EventAction#setItem(com.synezo.siteXmlDef.Igu.model.AbstractModel)
     */
    public void setItem(AbstractModel model) {
    	// With assertions on, only a CategoryItem is accepted. Registration, though, only happens
    	// for GraphicalLook or Variable; other types are stored unregistered.
    	assert model instanceof CategoryItem;
    	// The else-if binds to the inner if, so the old item is only unlinked when it is non-null.
    	if (this.item != null)
    		if (this.item instanceof GraphicalLook)
    			((GraphicalLook)this.item).removeTargetEventAction(this);
    		else if (this.item instanceof Variable)
    			((Variable)this.item).removeTargetEventAction(this);
        this.item = model;
        if (this.item instanceof GraphicalLook)
        	((GraphicalLook)this.item).addTargetEventAction(this);
        else if (this.item instanceof Variable)
        	((Variable)this.item).addTargetEventAction(this);
    }
    
    /**
     * @see EventAction#getClone()
     */
    public EventAction getClone() {
        // The value is copied while the item is shared. valueType is set again afterwards because
        // this constructor always tags the copy "calculated".
        SelectValueElementActionEvent event = new SelectValueElementActionEvent(this.item, this.value.getClone());
        event.setValueType(this.getValueType());
        return event;
    }

    /**
     * Indica si es igual.
     * @see com.synezo.evc.model.events.EventAction
     */
    public boolean equals(EventAction eventAction) {
        if (! (eventAction instanceof SelectValueElementActionEvent))
            return false;
        SelectValueElementActionEvent event = (SelectValueElementActionEvent)eventAction;
        // Matches on the item only, not on the selected value.
        return event.getItem().equals(this.item);
    }
    
    /**
     * @see EventAction#compatibleType(AbstractModel)
     */
    public boolean compatibleType(AbstractModel model) {
        // Only IMutableSelectedValueItem models qualify.
        if (model instanceof IMutableSelectedValueItem)
            return true;
        return false;
    }

    /**
     * @see EventAction#getType()
     */
    public EventActionType getType() {
        return EventActionType.SELECT_ELEMENT;
    }
}
