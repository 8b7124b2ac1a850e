/*
 * Declares what a model object that fires events must offer. Callers can query, fetch, copy and
 * remove its events and their EventAction lists. They can also reach its GraphicalLook and the
 * expressions it uses, and remove or restore its references. The interface holds no state; all
 * behaviour comes from the implementing classes.
 */
package com.synezo.evc.model.events.interfaces;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.events.Event;
import com.synezo.evc.model.events.EventAction;
import com.synezo.evc.model.events.EventType;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.util.List;
import java.util.Vector;

public interface IEventFirer {

	public Vector<EventAction> getEventActions();

	public Vector<EventAction> getEventActions(EventType evento);

	public boolean hasEventActions();

	public boolean hasEventActions(EventType evento);
	
	public boolean hasEventCases();

	public Event getEvent(EventType eventType);

	public boolean hasEvent(EventType eventType);

	public List <Event> getEvents();
	
	public GraphicalLook getItem();
	
	public void removeEvents();

	public void removeEvents(EventType eventType);

	public void cloneEvents(IEventFirer clone);

	public void cloneEvents(IEventFirer clone, EventType eventType);
	
	public void removeReferences();
	
	public void restoreReferences();
	
	public List<AbstractExpressionItem> getExpressions();
	
	public void destroyEvents();
}
