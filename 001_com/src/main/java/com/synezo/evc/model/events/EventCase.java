package com.synezo.evc.model.events;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class EventCase extends EventElement {

	public enum EventCaseType {
		NORMAL("normal"), DROP("drop"), KEYPRESS("keypress");

		private String name;

		private EventCaseType(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}

		public static EventCaseType getEventCaseType(String value) {
			// Upper-cases the stored name to find the constant: "drop" gives DROP. Unknown values
			// throw IllegalArgumentException, null throws NullPointerException.
			return EventCaseType.valueOf(value.toUpperCase());
		}
	}

	/* Event case command identifiers */
	public static final String MODIFY_KEY = "keyModified";
	public static final String MODIFY_DESCRIPTION = "descriptionModified";
	public static final String NEW_BLOCK = "newBlock";
	public static final String REMOVE_BLOCK = "removeBlock";
	/* Used to notify the change of the drop target of the interaction */
	public static final String MODIFY_DROP_TARGET = "targetModified";

	private Event parentEvent;
	/**
	 * Parent event when undeleting, el que desapareix del model Synezo i el
	 * que posterior li fa fer undelete des de l'undobar
	 */
	private Event restoreParentEvent;
	/**
	 * Cas on desapareix de parentEvent en caos de undelete (el que que fa
	 * aparèixer al undobar)
	 */
	private Integer restoreCasePosition;
	private List<EventCaseBlock> blocks = new ArrayList<EventCaseBlock>();
	private String description = "Interaction";

	/**
	 * Constructor of event with new blocks default. If you need this stuff, use
	 * the other constructor with the boolean parameter.
	 */
	public EventCase() {
		this(true);
	}

	/**
	 * Specifies if you want to add a new empty block on the creation of the case
	 * or otherwise don't add any block.
	 */
	public EventCase(boolean createDefaultBlock) {
		// true starts the case with one empty block; clones pass false so they contain only copied
		// blocks.
		if (createDefaultBlock) {
			addBlock(new EventCaseBlock());
		}
	}

	public List<EventCaseBlock> getBlocks() {
		return this.blocks;
	}

	/**
	 * Add a new block.
	 * 
	 */
	public void addBlock(EventCaseBlock newBlock) {
		this.blocks.add(newBlock);
		newBlock.setParentCase(this);
	}

	/**
	 * Add a new block at specified position.
	 * 
	 */
	public void addBlock(EventCaseBlock newBlock, int position) {
		// position must be between 0 and the block count, otherwise ArrayList throws.
		this.blocks.add(position, newBlock);
		newBlock.setParentCase(this);
	}

	/**
	 * Remove a block.
	 * 
	 */
	public void removeBlock(EventCaseBlock blockToRemove) {
		if (this.blocks.contains(blockToRemove)) {
			this.blocks.remove(blockToRemove);
			blockToRemove.setParentCase(null);

			// if it was the last block, the case itself is removed.
			if (!hasBlocks()) {
				this.remove();
			}
		}
	}

	/**
	 * Remove references from the Event Block
	 */
	@Override
	public void removeReferences() {
		for (EventCaseBlock block : getBlocks()) {
			block.removeReferences();
		}
	}

	/**
	 * Completly remove element. (Can be undeleted).
	 */
	public void remove() {
		// a nested eventCase has parentCaseBlock
		if (this.isNestedCase()) {
			// Nested cases use the block-based removal. For a top case, the position is read
			// before removeCase, because afterwards indexOf would give -1.
			super.remove();
		} else if (this.getParentEvent() != null) { // top case
			// keeps event parent for future undeletes
			this.restoreParentEvent = this.parentEvent;
			// keep for each case own position into events casuistic
			this.restoreCasePosition = this.restoreParentEvent.getCases()
					.indexOf(this);

			// remove eventcase from parent's event.
			this.getParentEvent().removeCase(this);

			// case its not a case into another case
			removeReferences();

		}
	}

	/**
	 * Completely delete element (cannot be undeleted).
	 */
	public void destroy() {
		if (this.isNestedCase()) { // if is a nested eventcase
			super.remove();
		} else if (this.getParentEvent() != null) { // if is root eventcase
			// remove eventCase from parent's event.
			this.getParentEvent().removeCase(this);

			// Iterates over a copy, so the loop is not disturbed if destroying a block changes
			// this case's block list.
			List<EventCaseBlock> aux = new ArrayList<EventCaseBlock>();

			aux.addAll(this.getBlocks());

			for (EventCaseBlock block : aux) {
				block.destroy();
			}

			aux.clear();
			aux = null;
		}
	}

	/**
	 * Restore references to the element (called in undeletes).
	 */
	@Override
	public void restoreReferences() {
		for (EventCaseBlock block : getBlocks()) {
			block.restoreReferences();
		}
	}

	/**
	 * Restore element from an undelete. Calls corresponding restore method
	 * depending on location.
	 */
	public void restore() {

		// A set restoreParentCaseBlock marks a sub-case, which the parent class restores.
		if (this.restoreParentCaseBlock != null) { // a sub-case
			super.restore();
		} else if (this.restoreParentEvent != null) { // a top-case
			// first restore references on the children
			restoreReferences();
			// then recover on the parent Event
			restoreParentEvent.addCase(this, restoreCasePosition);
			// Cleared so a repeated restore does nothing. Children's references were re-added
			// before the case rejoined the event.
			restoreParentEvent = null;
		}
	}

	/**
	 * Get all the actions in the case
	 * 
	 */
	public Vector<EventAction> getEventActions() {
		Vector<EventAction> eventActions = new Vector<EventAction>();

		for (EventCaseBlock currentBlock : getBlocks()) {
			eventActions.addAll(currentBlock.getEventActions());
		}

		return eventActions;
	}

	public void setParentEvent(Event parentEvent) {
		this.parentEvent = parentEvent;
	}

	public Event getParentEvent() {
		return this.parentEvent;
	}

	/**
	 * Nested means having a parent block, whatever parentEvent holds.
	 */
	public boolean isNestedCase() {
		if (this.getParentCaseBlock() != null)
			return true;
		else
			return false;
	}

	public boolean hasConditionalBlocks() {
		for (EventCaseBlock currentBlock : getBlocks()) {
			if (currentBlock.hasCondition()) {
				return true;
			}
		}
		return false;
	}

	public boolean hasBlocks() {
		if (this.getBlocks().size() > 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Returns the position of an block inside the block's list
	 * 
	 */
	public int getBlockPosition(EventCaseBlock eventCaseBlock) {
		// Gives -1 when the block is not in this case.
		return blocks.indexOf(eventCaseBlock);
	}

	/**
	 * Returns the position of an case between all the cases of the events list
	 * 
	 */
	public int getPositionIntoEvent() {
		// Requires a parent event; on a detached case this throws NullPointerException.
		return this.getParentEvent().getCases().indexOf(this);
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return this.description;
	}

	/**
	 * Returns a non-nested deep copy of this object but using same model object.
	 * Cloned object actions are not added to model reference list.
	 */
	public EventCase getClone() {

		// The clone has no parent event or block until it is added somewhere.
		EventCase clone = new EventCase(false);

		clone.setDescription(getDescription());

		for (EventCaseBlock block : getBlocks()) {
			clone.addBlock(block.getClone());
		}

		return clone;
	}

	/**
	 * Get all the expressions for this case.
	 */
	public List<AbstractExpressionItem> getExpressions() {
		Vector<AbstractExpressionItem> expressions = new Vector<AbstractExpressionItem>();

		for (EventCaseBlock currentBlock : getBlocks()) {
			expressions.addAll(currentBlock.getExpressions());
		}

		return expressions;
	}
	
	public EventCaseType getType () { return (EventCase.EventCaseType.NORMAL);  }
}
