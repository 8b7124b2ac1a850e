/*
 * Base type for the items held by an event case block: it tracks the owning block and supports
 * removal that can be undone, through remove() and restore(), as well as permanent removal through
 * destroy(). Subclasses supply cloning and their expressions, and may override the empty reference
 * hooks.
 */
package com.synezo.evc.model.events;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;

import java.util.List;

public abstract class EventElement {

	private EventCaseBlock parentCaseBlock;
	/**
	 * Set together with restoreElementPosition in remove(), so restore() can unbox the position
	 * safely.
	 */
	protected EventCaseBlock restoreParentCaseBlock;
	protected Integer restoreElementPosition;
	
	public EventCaseBlock getParentCaseBlock () {
		return parentCaseBlock;
	}
	
	public void setParentCaseBlock (EventCaseBlock parent) {
		parentCaseBlock = parent;
	}
	
	/**
	 * The index is read before removeEventElement, which may also remove the block itself when it
	 * becomes empty and has no condition. References are dropped even when there is no parent
	 * block.
	 */
	public void remove () {
		if (parentCaseBlock != null) {
			restoreParentCaseBlock = parentCaseBlock;
			restoreElementPosition = parentCaseBlock.getEventElements().indexOf(this);
			parentCaseBlock.removeEventElement(this);
		}
		
		removeReferences();
	}
	
	public void destroy () {
		if (parentCaseBlock != null) { 
			parentCaseBlock.removeEventElement(this);
		}
		removeReferences();
	}
	
	/**
	 * The block is restored first, in case this element's removal took it out of its case, and
	 * then the element is reinserted at its old index, or appended if that index is now past the
	 * end.
	 */
	public void restore () {
		if (restoreParentCaseBlock != null) {
			restoreReferences();
			restoreParentCaseBlock.restore();
			restoreParentCaseBlock.addEventElement(this, restoreElementPosition);
			restoreParentCaseBlock = null;
		}
	}

	public EventCaseBlock getRestoreParentCaseBlock() {
		return restoreParentCaseBlock;
	}

	public abstract EventElement getClone();
	
	/**
	 * Empty by default; subclasses that hold references override this and restoreReferences.
	 */
	public void removeReferences () {
	}
	
	public void restoreReferences () {
	}
	
	public abstract List <AbstractExpressionItem> getExpressions();
	
}
