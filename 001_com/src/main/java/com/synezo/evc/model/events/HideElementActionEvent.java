package com.synezo.evc.model.events;

import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.events.effects.Effect;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

/**
 * Clase que encapsula el evento con la acción de mostrar/ocultar un elemento.
 * 
 */
public class HideElementActionEvent extends EventAction {
	/**
	 * Flag que indica si estamos ocultando o mostrando el elemento
	 */
    private boolean hide = false;

    /** item. */
    private IItem item;

    /** Efecto */
    private Effect effect;

    /**
     * Crea un objeto HideElementActionEvent.
     * @param item elemento sobre el que actuamos
     * @param hide indica si ocultamos o mostramos
     */
    public HideElementActionEvent(IItem item, boolean hide) {
    	// The cast means the item must be a GraphicalLook, or a ClassCastException is thrown here;
    	// setItem then registers this action on it as a target.
    	setItem((GraphicalLook)item);
        this.hide = hide;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }
    
    /**
     * @see com.synezo.evc.model.events.EventAction#getItem()
     */
    public AbstractModel getItem() {
        return (AbstractModel) item;
    }

    /**
     * @see com.synezo.evc.model.events.EventAction#setItem(com.synezo.siteXmlDef.Igu.model.AbstractModel)
     */
    public void setItem(AbstractModel model) {
    	assert model instanceof IItem;
    	IItem item = (IItem)model;
    	// Detach from the previous item first, so an item only lists actions that still point at
    	// it.
    	if (this.item != null)
    		((GraphicalLook)this.item).removeTargetEventAction(this);
        // The item must be non-null, because registration below runs without a null check.
        this.item = item;
        ((GraphicalLook)item).addTargetEventAction(this);
    }
    
    /**
     * @return el efecto con el que se muestra/oculta el elemento
     */
    public Effect getEffect() {
		return effect;
	}

    /**
     * Asigna el efecto con el que se muestra/oculta el elemento
     * @param effect
     */
	public void setEffect(Effect effect) {
		this.effect = effect;
	}

	/**
     * @see EventAction#getClone()
     */
    public EventAction getClone() {
        // The clone registers itself on the same item. The effect is copied with its own getClone
        // only when set, so a null effect stays null.
        HideElementActionEvent event = new HideElementActionEvent(this.item, 
                this.hide);
        if (this.getEffect() != null)
        	event.setEffect(this.effect.getClone());
        return event;
    }
    
    /**
     * @see com.synezo.evc.model.events.EventAction
     */
    public boolean equals(HideElementActionEvent event) {
        // This overload compares item and hide flag. The EventAction overload below compares the
        // item only, and neither compares the effect.
        if (event.getItem().equals(this.item) && event.isHide() == this.hide)
            return true;
        return false;
    }

    /**
     * @see com.synezo.evc.model.events.EventAction
     */
    public boolean equals(EventAction eventAction) {
        if (! (eventAction instanceof HideElementActionEvent))
            return false;
        HideElementActionEvent event = (HideElementActionEvent)eventAction;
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
     * @see EventAction
     */
	@Override
	public EventActionType getType() {
		return EventActionType.HIDE_ELEMENT;
	}   
}
