/*
 * Lists the event triggers, each with the name used when saving and loading. getEventType maps a
 * name back to its constant, accepts two alternative names, and falls back to ON_CLICK.
 */
package com.synezo.evc.model.events;

public enum EventType {
	
	ON_CLICK("onClick"),
	ON_DOUBLE_CLICK("onDoubleClick"),
	ON_RIGHT_CLICK("onRightClick"),
	ON_KEY_PRESSED("onKeyPressed"),
	ON_MOUSE_OVER("onMouseOver"),
	ON_MOUSE_ENTER("onMouseEnter"),
	ON_MOUSE_LEAVE("onMouseLeave"),
	ON_CHANGE("onChange"),
	ON_PAGE_LOAD("onPageLoad"),
	ON_PAGE_UNLOAD("onPageUnload"),
	ON_DRAG_START("onDragStart"),
	ON_DRAG("onDrag"),
	ON_DRAG_END("onDragEnd");
	
	String name;
	
	EventType(String name) {
		this.name = name;		
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * "onDrop" maps to ON_DRAG_END and "onDragStarted" to ON_DRAG_START. Any unmatched name, such
	 * as "foo", yields ON_CLICK.
	 */
	public static EventType getEventType(String eventTypeName) {	
		for (EventType current: values()) {
			if (current.getName().equals(eventTypeName)) {
				return current;
			}
		}
		
		if (eventTypeName.equals("onDrop")) return ON_DRAG_END;
		else if (eventTypeName.equals("onDragStarted")) return ON_DRAG_START;		
		
		return ON_CLICK; // valor por defecto para no devolver nulo
	}

}
