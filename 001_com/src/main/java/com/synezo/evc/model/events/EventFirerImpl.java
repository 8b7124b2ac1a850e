/*
 * Holds one Event per event type for a graphical item and answers queries by combining the
 * actions, cases and expressions of those events. Removing, destroying and cloning all work case
 * by case, walking the events in the order they were created.
 */
package com.synezo.evc.model.events;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.events.interfaces.IEventFirer;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class EventFirerImpl implements IEventFirer {
	
	private Vector<Event> events;
	private GraphicalLook item;
	
	/**
	 * Creates an event for every EventType value, in enum order.
	 */
	public EventFirerImpl(GraphicalLook item) {
		this(item, Arrays.asList(EventType.values()));
	}
	
	public EventFirerImpl(GraphicalLook item, List <EventType> listEventTypes) {
		this.item=item;		
		this.events = new Vector<Event>();
		this.initEvents(listEventTypes);
	}
	
	protected void initEvents(List <EventType> listEventTypes) {
		for (EventType eventType: listEventTypes) {
			Event currentEvent = new Event(eventType,this);
			events.add(currentEvent);
		}			
	}
	
	/**
	 * Linear search; returns null for a type that was not in the list given to the constructor.
	 * The per-type methods below call methods on this result directly.
	 */
	@Override
	public Event getEvent(EventType eventType) {
		for (Event currentEvent: events) {
			if (currentEvent.getType() == eventType) {
				return currentEvent;
			}
		}
		
		return null;
	}

	@Override
	public boolean hasEvent (EventType eventType) {
		return getEvent(eventType) != null;
	}
	
	@Override
	public List<Event> getEvents() {
		return events;
	}

	@Override
	public Vector<EventAction> getEventActions() {		
		Vector<EventAction> allEvents = new Vector<EventAction>();
		for (Event currentEvent: events) {
			allEvents.addAll(currentEvent.getEventActions());
		}		
		
		return allEvents;			
	}
	
	public Vector<EventCase> getEventCases () {
		Vector<EventCase> allEvents = new Vector<EventCase>();
		for (Event currentEvent: events) {
			allEvents.addAll(currentEvent.getCases());
		}		
		
		return allEvents;		
	}

	@Override
	public Vector<EventAction> getEventActions(EventType eventType) {
		return getEvent(eventType).getEventActions();
	}

	@Override
	public boolean hasEventActions() {
		return !getEventActions().isEmpty();
	}

	@Override
	public boolean hasEventActions(EventType eventType) {
		return !getEventActions(eventType).isEmpty();
	}
	
	@Override
	public boolean hasEventCases() {
		return !getEventCases().isEmpty();
	}

	@Override
	public GraphicalLook getItem() {
		return item;
	}

	@Override
	public void removeEvents(EventType eventType) {
		// A snapshot of the cases is walked, so the loop is not disturbed by changes to the
		// event's own case list.
		List <EventCase> aux = new ArrayList<EventCase>();
		aux.addAll(getEvent(eventType).getCases());
		for (EventCase currentCase : aux) {
			currentCase.remove();
		}
	}

	@Override
	public void removeEvents() {
		for (Event event : getEvents()) {
			removeEvents(event.getType());
		}
	}
	
	@Override
	public void destroyEvents () {
		for (Event event: getEvents()) {
			List <EventCase> aux = new ArrayList<EventCase>();
			aux.addAll(getEvent(event.getType()).getCases());
			for (EventCase currentCase : aux) {
				currentCase.destroy();
			}
			aux.clear();
			aux = null;
			
		}
		
		item = null;
	}
	
	@Override
	public void cloneEvents(IEventFirer clone, EventType eventType) {
		Event eventClone;
		if (hasEvent(eventType) && clone.hasEvent(eventType)) {
			eventClone = clone.getEvent(eventType);
			for (EventCase currentCase : getEvent(eventType).getCases()) {
				eventClone.addCase(currentCase.getClone());
			}
		}		
	}

	@Override
	public void cloneEvents(IEventFirer clone) {
		for (Event event : getEvents()) {
			cloneEvents(clone, event.getType());		
		}	
	}
	
	@Override
	public void removeReferences () {
		for (Event event: getEvents()) {
			for (EventCase currentCase: event.getCases()) {
				currentCase.removeReferences();
			}
		}
	}
	
	@Override
	public void restoreReferences () {
		for (Event event: getEvents()) {
			for (EventCase currentCase: event.getCases()) {
				currentCase.restoreReferences();
			}
		}
	}

	@Override
	public List<AbstractExpressionItem> getExpressions() {
		Vector<AbstractExpressionItem> expressions = new Vector<AbstractExpressionItem>();
		
		for (Event event : getEvents()) {
			expressions.addAll(event.getExpressions());
		}		
		
		return expressions;			
	}
	
}
