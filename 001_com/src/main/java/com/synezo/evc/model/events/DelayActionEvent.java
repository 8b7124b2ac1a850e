package com.synezo.evc.model.events;

import com.synezo.siteXmlDef.Igu.model.AbstractModel;

public class DelayActionEvent extends EventAction {

	/**
	 * Stored as given; no unit or range is checked here.
	 */
	long timeDelay = 0;

	public DelayActionEvent (long time) {
		timeDelay = time;
	}
		
	/**
	 * This action event doesn't have any item.
	 * 
	 */
	@Override
	public boolean compatibleType(AbstractModel item) {
		return false;
	}

	/**
	 * Check the state of the DelayActionEvent.
	 * 
	 */
	@Override
	public boolean equals(EventAction eventAction) {
		// Two delay actions are equal only when their delays match; there is no item to compare.
		if (!(eventAction instanceof DelayActionEvent)) {
			return false;
		}
		DelayActionEvent event = (DelayActionEvent) eventAction;
		if (this.timeDelay == event.timeDelay) return true;
		else return false;
	}

	
	/**
	 * This overload is chosen at compile time for a DelayActionEvent argument and gives the same
	 * result.
	 */
	public boolean equals(DelayActionEvent eventAction) {
		if (this.timeDelay == eventAction.timeDelay) return true;
		else return false;
	}

	/**
	 * This action event doesn't have any item.
	 * Get the item contained into this action event.
	 */
	@Override
	public AbstractModel getItem() {
		return null;
	}

	/**
	 * This method shoud not be used, as this event action use no model.
	 * It is added only to fulfill the interface. 
	 * @param item
	 */
	@Override
	public void setItem(AbstractModel item) {
		
		
	}

	@Override
	public EventElement getClone() {
		// Only the delay is copied; the clone gets its own new uuid from the EventAction field
		// initializer.
		DelayActionEvent event = new DelayActionEvent (timeDelay);
		return event;
	}

	public Long getDelay () { return timeDelay; }
	public EventActionType getType () {
		return (EventActionType.DELAY_TIME);
	}
	
}
