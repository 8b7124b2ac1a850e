package com.synezo.evc.model.events;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.events.interfaces.IEventFirer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Event is the only possible type for each of the EventType types. Each event
 * is an ordered list of cases.
 * 
 * 
 */
public class Event {

	/* Event command identifiers */
	public static final String SIMULATE_EVENT = "simulateEvent";
	public static final String NEW_CASE = "newCase";
	public static final String REMOVE_CASE = "removeCase";
	public static final String REMOVE_ALL_CASES = "removeAllCases";
	public static final String RESTORE_ALL_CASES = "restoreAllCases";
	public static final String MOVE_CASE_FORWARD = "moveCaseForward";
	public static final String MOVE_CASE_BACKWARDS = "moveCaseBackwards";
	public static final String EVENT_MODIFIED = "modifyEvent";
	public static final String FOCUS_LOCATION = "focus_event_tab";

	private EventType type;
	/* Model that will fire all the notifications that this event generates */
	private IEventFirer model;
	private List<EventCase> cases;
	/**
	 * Keys must be non-null and non-empty; set and delete ignore other keys, while get accepts any
	 * key.
	 */
	private HashMap<String, Object> data = new HashMap<String, Object>(0);

	/**
	 * Constructor
	 */
	public Event(EventType type, IEventFirer model) {
		this.type = type;
		this.model = model;
		this.cases = new ArrayList<EventCase>();
	}

	
	public IEventFirer getModel() {
		return this.model;
	}

	/**
	 * Returns event's type
	 */
	public EventType getType() {
		return this.type;
	}

	/**
	 * Set event's type
	 */
	public void setType(EventType type) {
		this.type = type;
	}

	/**
	 * Set event's model
	 */
	public void setModel(IEventFirer model) {
		this.model = model;
	}

	/**
	 * Returns list of cases.
	 * 
	 * 
	 */
	public List<EventCase> getCases() {
		// The live list is returned; changes made through it skip setParentEvent.
		return this.cases;
	}

	/**
	 * Add a new case.
	 * 
	 * 
	 */
	public void addCase(EventCase newCase) {
		this.cases.add(newCase);
		newCase.setParentEvent(this);
	}
	
	/**
	 * Add a new case.
	 * Keeps parent case reference from old parent event. 
	 * 
	 * 
	 */
	public void addOnlyCase(EventCase newCase) {
		// Unlike addCase, the case's parentEvent is left as is, so it may still point to another
		// event.
		this.cases.add(newCase);
	}

	public void addCases(List<EventCase> newCases) {
		for (EventCase currentCase : newCases)
			this.addCase(currentCase);
	}

	/**
	 * Add a new case on specified position.
	 * 
	 * 
	 */
	public void addCase(EventCase newCase, Integer position) {
		// Positions at or past the end append: with 3 cases, 3 or 7 both put the case at index 3.
		// A null position fails on unboxing.
		if (position >= cases.size()) {
			this.addCase(newCase);
		} else {		 
			this.cases.add(position, newCase);
			newCase.setParentEvent(this);
		}
	}

	/**
	 * Remove a case, keeping items references.
	 * 
	 * 
	 */
	public void removeCase(EventCase caseToRemove) {
		// The parent is cleared only when the case really belonged to this event.
		if (this.cases.contains(caseToRemove)) {
			this.cases.remove(caseToRemove);
			caseToRemove.setParentEvent(null);
		}
	}

	/**
	 * Moves eventCase to a new position in the same event casuistic.
	 * 
	 * 
	 */
	public void moveCase(EventCase caseToMove, EventCase previousCase) {
		if (this.cases.contains(caseToMove)) {
			// Removing first makes the index refer to the shortened list: [A,B,C], moving A after
			// C gives [B,C] then index 1+1, so [B,C,A]. With no such previousCase, the case goes
			// last.
			this.cases.remove(caseToMove);
			if (this.cases.contains(previousCase)) {
				this.cases.add(this.cases.indexOf(previousCase) + 1, caseToMove);
			}
			else {
				this.cases.add(caseToMove);
			}
		}
	}
	

	/**
	 * Returns a copy of the event. The clone can be modified without changing
	 * original object contents.
	 */
	public Event getClone() {
		EventType type = this.type;
		
		// The clone shares type and firing model; only the cases are copied.
		Event newEvent = new Event(type, model);
		for (EventCase caze : this.getCases()) {
			newEvent.addCase(caze.getClone());
		}
		return newEvent;
	}

	/**
	 * Get all the actions in the event
	 */
	public Vector<EventAction> getEventActions() {
		Vector<EventAction> eventActions = new Vector<EventAction>();
		
		for (EventCase currentCase: getCases()) {
			eventActions.addAll(currentCase.getEventActions());
		}
		
		return eventActions;
	}

	/**
	 * Return true if event has cases.
	 * 
	 * 
	 */
	public boolean hasCases() {
		return !this.cases.isEmpty();
	}
	
	/**
	 * Returns true if event has event actions.
	 */
	public boolean hasActions() {
		// Builds the full action list just to test for at least one.
		return (getEventActions().size() > 0);
	}
	
	/**
	 * Get all the expressions linked to this event for any case.
	 */
	public List<AbstractExpressionItem> getExpressions() {
		Vector<AbstractExpressionItem> expressions = new Vector<AbstractExpressionItem>(); 
		
		for (EventCase currentCase: getCases()) {
			expressions.addAll(currentCase.getExpressions());
		}
		
		return expressions;
	}

	/**
	 * Extra data storage. Retrieves the object with this key.
	 */
	public Object getData(String key) {
		return this.data.get(key);
	}

	
	/**
	 * Extra data storage. Stores the object with the given key.
	 */
	public void setData(String key, Object value) {
		if (validateKey(key)) {
			this.data.put(key, value);
		}
	}
	
	
	/**
	 * Extra data storage. Deletes the object with the given key.
	 */
	public void deleteData(String key) {
		if (validateKey(key)) {
			this.data.remove(key);
		}
	}

	/**
	 * Check extra data key
	 */
	private boolean validateKey(String key) {
		if (key == null || key.equals("")) {
			return false;
		}
		else return true;
	}
}
