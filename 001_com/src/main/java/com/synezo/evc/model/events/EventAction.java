package com.synezo.evc.model.events;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.Variable;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.util.List;
import java.util.UUID;
import java.util.Vector;

public abstract class EventAction extends EventElement {

	private String uuid = getNewUUID();
	
	/**
	 * Generates a new random unique identifier.
	 */
	static public String getNewUUID(){
			UUID u1 = new UUID(4242L, 0L);		
		    u1 = UUID.randomUUID();
            return u1.toString();
	}
	
	/**
	 * Returns the type of this event action.
	 */
	public abstract EventActionType getType();
	
	/**
	 * Returns the unique identifier associated to the EventAction
	 */
	public String getUuid() {
		return uuid;
	}
	/**
	 * Sets the unique identifier associated to the EventAction
	 */
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
	public abstract boolean equals(EventAction eventAction);

	/**
	 * Compares if object is compatible with this action
	 */
	public abstract boolean compatibleType(AbstractModel item);

	/**
	 * Returns action's item
	 */
	public abstract AbstractModel getItem();

	/**
	 * Set new item
	 */
	public abstract void setItem(AbstractModel item);	


	/**
	 * Remove references from the Event Action to the item.  
	 */
	public void removeReferences() {
		// Only Variable, BusinessObject and GraphicalLook items keep back-links to actions; other
		// item types are left untouched.
		if (this.getItem()!= null) {
			if (this.getItem() instanceof Variable) {
				((Variable)this.getItem()).removeTargetEventAction(this);
			} else if (this.getItem() instanceof BusinessObject) {
				((BusinessObject) this.getItem()).removeTargetEventAction(this);
			} else if (this.getItem() instanceof GraphicalLook) {
				((GraphicalLook) this.getItem()).removeTargetEventAction(this);
			}
		}
	}

	
	/**
	 * Restore references to the element (called in undeletes).
	 */
	public void restoreReferences(){
		// Must mirror removeReferences type by type, so an undelete re-adds exactly the links that
		// were removed.
		if (this.getItem()!= null) {
			if (this.getItem() instanceof Variable) {
				((Variable)this.getItem()).addTargetEventAction(this);
			} else if (this.getItem() instanceof BusinessObject) {
				((BusinessObject) this.getItem()).addTargetEventAction(this);
			} else if (this.getItem() instanceof GraphicalLook) {
				((GraphicalLook) this.getItem()).addTargetEventAction(this);
			}
		}
	}

	/**
	 * Get the event which contains the event action.
	 * Both self and nested case are tested.
	 * 
	 * @return the containing Event, or null if there is none
	 */
	public Event getEvent() {
		EventCase currentCase = null;

		
		// An action outside any block has no event and gets null.
		if (this.getParentCaseBlock() != null) {
			currentCase = this.getParentCaseBlock().getParentCase();
		}
		
		
		// A nested case hangs off a block of an enclosing case; climbing stops at the top case,
		// whose parentEvent is returned.
		while (currentCase != null && currentCase.isNestedCase()) {
			currentCase =  currentCase.getParentCaseBlock().getParentCase();
		}
		
		return ((currentCase != null) ? currentCase.getParentEvent() : null);
	}
	
	/** 
	 * Returns all the expressions of atomic actions. 
	 * This will be method will be overridden by all atomic actions
	 * that have expressions, returning by default an empty list.
	 */	
	public List<AbstractExpressionItem> getExpressions() {
		Vector<AbstractExpressionItem> expressions = new Vector<AbstractExpressionItem>();
		return expressions;
	}
	
	
	/**
	 * Returns the position of an element inside the parent block
	 */
	public int getPositionIntoBlock() {
		// Requires a parent block; an unattached action throws NullPointerException here.
		return this.getParentCaseBlock().getActionPosition(this);
	}
}
