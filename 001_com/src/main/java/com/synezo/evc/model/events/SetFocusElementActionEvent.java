package com.synezo.evc.model.events;

import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

/**
 * Clase que encapsula el evento con la acción de hacer focus
 * a un elemento del boceto.
 * 
 * 
 */
public class SetFocusElementActionEvent extends EventAction {

    /**
     * item.
     */
    private IItem item;

    /**
     * Crea un objeto SetFocusElementActionEvent.
     *
     * @param item elemento al que se hace focus
     */
    public SetFocusElementActionEvent(IItem item) {
    	// The item must be a non-null GraphicalLook, because setItem registers on it without a
    	// null check.
    	setItem((GraphicalLook)item);
    }
    
    /**
     * @see com.synezo.evc.model.events.EventAction#getItem()
     */
    public AbstractModel getItem() {
        return (AbstractModel) this.item;
    }

    /**
     * @see com.synezo.evc.model.events.EventAction#setItem(com.synezo.siteXmlDef.Igu.model.AbstractModel)
     */
    public void setItem(AbstractModel model) {
    	assert model instanceof IItem;
    	IItem item = (IItem)model;
        if (this.item != null)
        	((GraphicalLook)this.item).removeTargetEventAction(this);
        // Registration on the new item runs even when it is null.
        this.item = item;
        ((GraphicalLook)this.item).addTargetEventAction(this);
    }
    
    /**
     * @see EventAction#getClone()
     */
    public EventAction getClone() {
        // The clone registers on the same item as the original.
        SetFocusElementActionEvent event = new SetFocusElementActionEvent(this.item);
        return event;
    }

    /**
     * @see com.synezo.evc.model.events.EventAction
     */
    public boolean equals(EventAction eventAction) {
        if (!(eventAction instanceof SetFocusElementActionEvent))
            return false;
        SetFocusElementActionEvent event = (SetFocusElementActionEvent) eventAction;
        // Any focus action on the same item is equal. The other action's item must be non-null.
        return event.getItem().equals(this.item);
    }
    
    /**
     * @see EventAction#compatibleType(AbstractModel)
     */
    public boolean compatibleType(AbstractModel model) {
        if (model instanceof IItem)
            return true;
        return false;
    }

    /**
     * @see EventAction#getType()
     */
    public EventActionType getType() {
        return EventActionType.FOCUS_ELEMENT;
    }
}
