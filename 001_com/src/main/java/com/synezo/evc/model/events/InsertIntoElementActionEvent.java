package com.synezo.evc.model.events;

import com.synezo.evc.model.actions.Tab;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.actions.interfaces.IItemContainer;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

/**
 * Clase que encapsula el evento con la acción de insertar
 * un elemento dentro de un contenedor.
 * 
 * 
 */
public class InsertIntoElementActionEvent extends EventAction {
	
	/** Contenedor al que queremos meter el elemento. */
	private IItemContainer container;

    /** Elemento que metemos en el contenedor. */
    private IItem item;


    /**
     * Constructor.
     * @param item elemento que queremos meter en el contenedor.
     * @param target contenendor al cual queremos meter el elemento.
     */
    public InsertIntoElementActionEvent(IItem item, IItemContainer target) {
    	// The item is set before the container; both register this action as one of their targets.
    	setItem((GraphicalLook)item);
    	setTargetContainer(target);
    }
    
    public IItemContainer getTargetContainer() {
		return this.container;
	}

	public void setTargetContainer(IItemContainer target) {
        // Detach from the old container before replacing it. A null target is allowed and just
        // leaves the action with no container.
        if (this.container != null)
        	((GraphicalLook)this.container).removeTargetEventAction(this);
		this.container = target;
        if (this.container != null)
        	((GraphicalLook)this.container).addTargetEventAction(this);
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
		AbstractModel workingModel = model;
		// capa -> tabulador
		if (workingModel instanceof Tab)
			workingModel = ((Tab)model).getTabbedBox();
    	// Comes after the Tab swap, so it checks the tabbed box. With assertions on, null fails
    	// here.
    	assert workingModel instanceof IItem;
    	IItem item = (IItem)workingModel;
    	// The target list moves from the old item to the new one; a null item is stored without
    	// registering.
    	if (this.item != null)
    		((GraphicalLook)this.item).removeTargetEventAction(this);
        this.item = item;
        if (this.item != null)
        	((GraphicalLook)this.item).addTargetEventAction(this);
	}
	
    /**
     * @see EventAction#getClone()
     */
	public EventAction getClone() {
        // The clone gets the already-resolved item and container, so both also list the clone as a
        // target.
        InsertIntoElementActionEvent event = new InsertIntoElementActionEvent(this.item, this.container);
        return event;
    }

    /**
     * @see com.synezo.evc.model.events.EventAction
     */
    public boolean equals(InsertIntoElementActionEvent event) {
        if (event.getItem().equals(this.item) && event.getTargetContainer().equals(this.container))
            return true;
        return false;
    }

    /**
     * @see com.synezo.evc.model.events.EventAction
     */
    public boolean equals(EventAction eventAction) {
        if (! (eventAction instanceof InsertIntoElementActionEvent))
            return false;
        InsertIntoElementActionEvent event = (InsertIntoElementActionEvent) eventAction;
        // Same test as the typed overload: item and container must both match. The other action's
        // item and container must be non-null.
        if (event.getItem().equals(this.item) && event.getTargetContainer().equals(this.container))
            return true;
        return false;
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
        return EventActionType.INSERT_INTO_ELEMENT;
    }
}
