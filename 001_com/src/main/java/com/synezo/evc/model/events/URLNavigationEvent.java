/*
 * Navigation event that carries a URL string, with an optional target stored in NavigationEvent.
 * Equality looks only at the URL. Cloning copies the URL, the target and every popup setting, and
 * the event is compatible with any model.
 */
package com.synezo.evc.model.events;

import com.synezo.siteXmlDef.Igu.model.AbstractModel;

/**
 * Event which navigates to a URL.
 *
 */
public class URLNavigationEvent extends NavigationEvent {

	private String URL = null;

	public URLNavigationEvent(String URL) {
		super();
		this.URL = URL;
	}
	
	/**
	 * The popup value is stored as the navigation target in the parent class.
	 */
	public URLNavigationEvent(String URL, String popup) {
		super();
		this.URL = URL;
		super.setTarget(popup);
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String URL) {
		this.URL = URL;
	}

	@Override
	public EventActionType getType() {
		return EventActionType.NAVIGATE_URL;
	}

	@Override
	public boolean equals(EventAction eventAction) {
		if(!(eventAction instanceof URLNavigationEvent))
			return false;
		else{
			URLNavigationEvent event = (URLNavigationEvent) eventAction;
			// Target and popup settings are not compared, so events differing only in those are
			// equal.
			return event.getURL().equals(URL)?true:false;
		}
	}
	
	@Override
	public EventAction getClone() {
		// The target goes through the two-argument constructor; the popup fields are then copied
		// one by one.
		URLNavigationEvent clone = new URLNavigationEvent(URL, getTarget());
		
		//Copy all the popup properties
		clone.setPopupWidth(getPopupWidth());
		clone.setPopupHeight(getPopupHeight());
		clone.setPopupCentered(isPopupCentered());
		clone.setPopupResizable(isPopupResizable());
		clone.setPopupLocationLeft(getPopupLocationLeft());
		clone.setPopupLocationTop(getPopupLocationTop());
		clone.showLocationBar(showLocationBar());
		clone.showMenubar(showMenubar());
		clone.showScrollbars(showScrollbars());
		clone.showStatusBar(showStatusBar());
		clone.showToolbar(showToolbar());
		
		return clone;
	}

	@Override
	public boolean compatibleType(AbstractModel model) {
		// Accepts every model, including null.
		return true;
	}
}
