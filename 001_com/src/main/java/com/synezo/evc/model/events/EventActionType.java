/*
 * Kinds of event action, each carrying a string name that toString returns and getEventActionType
 * maps back to the constant.
 */
package com.synezo.evc.model.events;

/**
 * EventActionTypes available.
 *
 */
public enum EventActionType {

	NAVIGATE_LINK("navigateLink"), NAVIGATE_PREVIOUS_SCREEN(
			"navigatePreviousScreen"), NAVIGATE_URL("navigateURL"), EXEC_ACTION(
			"execAction"), HIDE_ELEMENT("hideElement"), STYLE_ELEMENT(
			"styleElement"), ENABLE_ELEMENT("enableElement"), FOCUS_ELEMENT(
			"focusElement"), VALUE_ELEMENT("valueElement"), DELAY_TIME(
			"delayTime"), SELECT_ELEMENT("selectElement"),
			MOVE_ELEMENT("moveElement"), 
			INSERT_INTO_ELEMENT("insertIntoElement");
	
	private String name;

	private EventActionType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}

	/**
	 * Scans values() and compares names exactly, so case matters: "delayTime" gives DELAY_TIME but
	 * "DelayTime" gives null. A null or unknown name returns null instead of throwing.
	 */
	public static EventActionType getEventActionType(String eventActionTypeName) {
		EventActionType[] types = EventActionType.values();

		for (EventActionType current : types) {
			if (current.toString().equals(eventActionTypeName)) {
				return current;
			}
		}
		return null;
	}
}
