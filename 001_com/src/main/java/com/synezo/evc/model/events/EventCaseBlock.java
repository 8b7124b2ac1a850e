/*
 * Models one block of an event case: an optional condition plus an ordered list of elements, where
 * actions and navigation events are the kinds this code inspects. Its kind (unconditional, if,
 * else if, else) is not stored but derived each time from its position among the parent case's
 * blocks and whether it has a condition. remove() records the parent case and position so that
 * restore() can put the block back, while destroy() also tears down every element and the
 * condition. Removing a condition can move the blocks that follow into a new split case of the
 * same kind, and restoreCondition() moves them back.
 */
package com.synezo.evc.model.events;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class EventCaseBlock {

	public static final String NEW_CONDITION = "newCondition";
	public static final String REMOVE_CONDITION = "removeCondition";
	public static final String MODIFY_CONDITION = "modifyCondition";
	public static final String NEW_ACTION = "newAction";
	public static final String REMOVE_ACTION = "removeAction";
	public static final String MODIFY_ACTION = "modifyAction";
	public static final String SPLIT_CASE = "splitCase";
	public static final String MOVE_ACTION = "moveAction";
	
	/**
	 * Live list returned by getEventElements(); its order is the order of the block's elements,
	 * and addEventElementWithOrder relies on navigation events sitting at its end.
	 */
	private List <EventElement> eventElements = new ArrayList<EventElement> ();
	private AbstractExpressionItem condition;
	private EventCase parentCase;
	/**
	 * Set by remove() together with restoreBlockPosition and read by restore(), which clears it so
	 * a second restore does nothing.
	 */
	private EventCase restoreParentCase;
	/**
	 * Case created by createSplitCase() to hold the blocks moved out of the parent;
	 * removeSplitCase() moves them back and drops it.
	 */
	private EventCase splitCase;
	private int restoreBlockPosition;

	public List <EventElement> getEventElements () {
		return eventElements;
	}
	
	public boolean hasElements () {
		return !eventElements.isEmpty();
	}
	
	/**
	 * The index is looked up after removal, so moving C after A in [A, B, C] gives [A, B], then an
	 * insert at 0 + 1, giving [A, C, B]. If the previous element is null or not in the list, the
	 * element goes to the end; an element not in this block is ignored.
	 */
	public void moveEventElement(EventElement eventElement, EventElement previousEventElement) { 
		if (eventElements.contains(eventElement)) {
			eventElements.remove(eventElement);
			if (eventElements.contains(previousEventElement)) {
				eventElements.add(eventElements.indexOf(previousEventElement) + 1, eventElement);
			} else eventElements.add(eventElement);
		}
	}
	
	public boolean hasCondition () {
		if (condition != null) return true;
		else return false;
	}
	
	public AbstractExpressionItem getCondition () {
		return condition;
	}

	/**
	 * References of the old condition are dropped before it is replaced; the new one is tagged
	 * "_condition", bound to this block and registers its references. Passing null simply clears
	 * the condition.
	 */
	public void setCondition (AbstractExpressionItem newCondition) {
		if (condition != null) { 
			condition.removeExpressionReferences();
		}
		
		condition = newCondition;		
		
		if (condition != null) {
			condition.setOriginType("_condition");
			condition.setCaseBlock(this);
			condition.addExpressionReferences();
		}
	}
	
	public void setParentCase (EventCase parentCase) {
		this.parentCase = parentCase;
	}
	
	public EventCase getParentCase () {
		return parentCase;
	}
	
	public boolean hasEventActions () {
		return !getEventActions().isEmpty();
	}
	
	/**
	 * Builds a fresh Vector on each call, filtering out non-action elements, so changing it does
	 * not change the block.
	 */
	public Vector <EventAction> getEventActions () {
		Vector <EventAction> eventActions = new Vector <EventAction>();
		for (EventElement currentEventElement: getEventElements()) {
			if (currentEventElement instanceof EventAction) { 
				eventActions.add((EventAction) currentEventElement);
			}
		}
		return eventActions;
	}
	
	/**
	 * Needs a parent case; the position is whatever the parent reports for this block.
	 */
	public int getPositionIntoCase () {
		return getParentCase().getBlockPosition(this);
	}
	
	public EventCaseBlock getPreviousBlock () {
		int position = getPositionIntoCase();
		if (position < 1) return null;
		else return getParentCase().getBlocks().get(position - 1);
	}
	
	public boolean isFirstBlock () {
		if (getPreviousBlock() == null) return true;
		else return false;
	}
	
	/**
	 * First block: no condition gives UNCONDITIONAL, a condition gives IF. Later blocks: ELSE or
	 * ELSEIF the same way.
	 */
	public BlockTypes getBlockType () {
		if (isFirstBlock()) {
			if (!hasCondition()) return BlockTypes.UNCONDITIONAL;
			else return BlockTypes.IF;
		} else {
			if (!hasCondition()) return BlockTypes.ELSE;
			else return BlockTypes.ELSEIF;
		}
	}
	
	public void removeReferences () {
		if (hasCondition()) {
			getCondition().removeExpressionReferences();
		}
		
		for (EventElement currentEventElement: getEventElements()) currentEventElement.removeReferences();
	}
	
	/**
	 * Only acts while attached. The position is read before removeBlock so restore() can reinsert
	 * at the same index; elements and condition stay in place, only their references are dropped.
	 */
	public void remove () {
		if (getParentCase() != null) {
			restoreParentCase = getParentCase();
			restoreBlockPosition = getParentCase().getBlockPosition(this);
			getParentCase().removeBlock(this);
			removeReferences();
		}
	}
	
	public void destroy () {
		if (getParentCase() != null) {
			getParentCase().removeBlock(this);
			removeReferences();
			
			// destroy() on an element calls removeEventElement on this block, so the loop walks a
			// copy of the list to avoid changing the list it iterates over.
			List <EventElement> aux = new ArrayList<EventElement>();
			aux.addAll(getEventElements());
			for (EventElement element: aux) {
				element.destroy();
			}
			aux.clear();
			aux = null;
			
			if (condition != null) getCondition().destroy();
			condition = null;
		}
	}
	
	public void restoreReferences () {
		if (hasCondition()) {
			getCondition().addExpressionReferences();
		}
		
		for (EventElement currentEventElement: getEventElements()) currentEventElement.restoreReferences();
	}
	
	public int getActionPosition (EventAction action) {
		return eventElements.indexOf(action);
	}
	
	/**
	 * A position at or past the end appends; either way the element's parent block is set to this
	 * block.
	 */
	public void addEventElement (EventElement newEventElement, int pos) {
		if (pos >= eventElements.size()) addEventElement(newEventElement);
		else {
			eventElements.add(pos, newEventElement);
			newEventElement.setParentCaseBlock(this);
		}
	}
	
	public EventCase getRestoreParentCase () {
		return restoreParentCase;
	}
	
	/**
	 * Replaces the contents; unlike addEventElement, it does not set the parent block of the given
	 * elements.
	 */
	public void setEventElements (List <EventElement> listElements) {
		eventElements.clear();
		eventElements.addAll(listElements);
	}
	
	
	/**
	 * The parent case is restored first so the block has somewhere to go. If it was removed at
	 * position 3 and the case now has 2 blocks, it is appended instead.
	 */
	public void restore () {
		if (restoreParentCase != null) {
			restoreReferences();
			restoreParentCase.restore();
			if (restoreBlockPosition >= restoreParentCase.getBlocks().size()) {
				restoreParentCase.addBlock(this);
			} else {
				restoreParentCase.addBlock(this, restoreBlockPosition);
			}
			restoreParentCase = null;
		}
	}
	
	public void addEventElement (EventElement newEventElement) {
		this.eventElements.add(newEventElement);
		newEventElement.setParentCaseBlock(this);
	}
	
	/**
	 * Taking the last element out of a block with no condition removes the block itself, via the
	 * restorable remove().
	 */
	public void removeEventElement (EventElement eventElementToRemove) {
		if (eventElements.contains(eventElementToRemove)) {
			eventElements.remove(eventElementToRemove);	
			eventElementToRemove.setParentCaseBlock(null);
			if (!hasElements() && !hasCondition()) remove();
		}
	}
	
	/**
	 * The clone has no parent case; its condition and elements are clones, and addEventElement
	 * links each element to the clone.
	 */
	public EventCaseBlock getClone () {
		EventCaseBlock clone = new EventCaseBlock();
		if (hasCondition()) {
			clone.setCondition(getCondition().getClone());
		}
		for (EventElement element: getEventElements()) {
			clone.addEventElement(element.getClone());
		}
		
		return clone;
	}
	
	/**
	 * The condition comes first, then each element's expressions in element order.
	 */
	public List <AbstractExpressionItem> getExpressions () {
		Vector <AbstractExpressionItem> expressions = new Vector <AbstractExpressionItem> ();
		
		if (hasCondition()) expressions.add(getCondition());
		
		for (EventElement currentEventElement: getEventElements()) {
			expressions.addAll(currentEventElement.getExpressions());
		}
		
		return expressions;
	}

	public void removeCondition (AbstractExpressionItem condition) {
		// With blocks [IF a, ELSEIF b, ELSE], removing condition a from a block that has actions
		// moves ELSEIF b and ELSE into a new case, so they do not stay chained after a block that
		// now reads as UNCONDITIONAL.
		if ((getBlockType().equals(BlockTypes.IF) || getBlockType().equals(BlockTypes.ELSEIF))
				&& getParentCase().getBlocks().size() > 1 
				&& getParentCase().getBlocks().indexOf(this) < getParentCase().getBlocks().size() - 1 
				&& getEventActions().size() > 0) {
			createSplitCase();
		}
		
		// The field is cleared directly, without removeExpressionReferences as setCondition would
		// do.
		this.condition = null;
		
		// A block left with no actions is removed in the restorable way.
		if (getEventActions().size() == 0) {
			remove();
		}
	}

	private void createSplitCase() {
		if (getParentCase() instanceof KeyPressedEventCase) {
			KeyPressedEventCase parent = (KeyPressedEventCase) getParentCase();
			// The split case copies the key pressed by the parent (both parts of the character
			// pair) or its drop target, so the moved blocks keep the same trigger detail.
			splitCase = new KeyPressedEventCase(parent.getFullCharacter().first, parent.getFullCharacter().second, false);
		} else if (getParentCase() instanceof DropEventCase) {
			DropEventCase parent = (DropEventCase) getParentCase();
			splitCase = new DropEventCase(parent.getDropTarget(), false);
		} else {
			splitCase = new EventCase(false);	
		}
		
		List<EventCaseBlock> listBlocks = new ArrayList<EventCaseBlock>();
		// removeBlock changes the parent's list, so the move walks a copy, starting just after
		// this block.
		listBlocks.addAll(getParentCase().getBlocks());
		
		for (int i = listBlocks.indexOf(this) + 1; i < listBlocks.size(); i++) {
			getParentCase().removeBlock(listBlocks.get(i));
			splitCase.addBlock(listBlocks.get(i));
		}
		
		getParentCase().getParentEvent().addCase(splitCase);
	}

	/**
	 * Reattaches the block first if it was removed. Sets origin type and block like setCondition,
	 * but does not call addExpressionReferences.
	 */
	public void restoreCondition(AbstractExpressionItem condition) {
		if (getParentCase() == null) {
			restore();
		}
		
		this.condition = condition;
		this.condition.setOriginType("_condition");
		this.condition.setCaseBlock(this);
		
		removeSplitCase();
	}

	private void removeSplitCase() {
		if (splitCase != null) {
			List<EventCaseBlock> listBlocks = new ArrayList<EventCaseBlock>();
			listBlocks.addAll(splitCase.getBlocks());
			
			// Blocks are appended to the end of the parent case in their order in the split case,
			// which is then removed.
			for (EventCaseBlock block: listBlocks) {
				splitCase.removeBlock(block);
				getParentCase().addBlock(block);
			}
			
			splitCase.remove();
			splitCase = null;
		}
	}

	/**
	 * Navigation events always go to the end. Any other action goes right after the last action of
	 * the same runtime class, since the loop keeps the last match; with no match it goes before
	 * the trailing run of navigation events.
	 */
	public void addEventElementWithOrder(EventAction action) {
		action.setParentCaseBlock(this);
		EventAction relatedAction = null;
		
		for (EventElement elem: eventElements) {
			if (elem instanceof EventAction) {
				if (((EventAction)elem).getClass().getName().equals(action.getClass().getName())) {
					relatedAction = (EventAction)elem;
				}
			}
		}
		
		if (action instanceof NavigationEvent) {
			eventElements.add(action);
		} else {
			if (relatedAction == null) {
				int i = 1;
				
				// skip the navigation actions at the end of the list
				while(true) {
					if (i > eventElements.size()) {
						eventElements.add(0, action);
						
						return;
					}
					
					EventElement lastElem = eventElements.get(eventElements.size() - i);
					if (lastElem instanceof NavigationEvent) {
						i++;
					} else {
						break;
					}
				}
				
				if (i == 1) {
					eventElements.add(action);
				} else {
					eventElements.add(eventElements.size() - (i - 1), action);
				}
			} else {
				int pos = eventElements.indexOf(relatedAction);
				if (pos >= 0) {
					int newPos = pos + 1;
					
					if (newPos >= eventElements.size()) {
						eventElements.add(action);
					} else {
						eventElements.add(newPos, action);
					}
				} else {
					eventElements.add(action);
				}
			}
		}
	}
}
