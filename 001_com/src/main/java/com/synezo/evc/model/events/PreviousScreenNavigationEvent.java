package com.synezo.evc.model.events;

import com.synezo.siteXmlDef.Igu.model.AbstractModel;

/**
 * 
 * PreviousScreenNavigationEvent. Representa la navegación a la
 * pantalla anterior.
 * 
 * 
 * Hereda de NavigationEvent, que finalmente hereda de EventAction y esto
 * define que esta clase representa la acción que se va a hacer
 * tras el disparo de un evento.
 * 
 * 
 * 
 */
public class PreviousScreenNavigationEvent extends NavigationEvent {
	
	
	/**
	 * Crea un objeto PreviousScreenNavigationEvent 
	 * Navega a la pagina anterior en la misma ventana
	 */
	public PreviousScreenNavigationEvent(){
		
	}
	
	/**
	 * Crea un objeto PreviousScreenNavigationEvent 
	 * Navega a la pagina anterior, en el popup indicado
	 * @param popup nombre del div donde se debe abrir
	 */
	public PreviousScreenNavigationEvent(String popup){
		// The popup name replaces the default "window" target.
		super.setTarget(popup);
	}
	
	/**
	 * True si también es una navegación a la pantalla anterior.
	 */
	public boolean equals(EventAction eventAction) {
		// Any two previous-screen actions are equal, whatever their target or window options.
		if (! (eventAction instanceof PreviousScreenNavigationEvent))
			return false;
		return true;
	}
	@Override
	public EventAction getClone() {
		// Copies the target and every window property from NavigationEvent; a property left out
		// here would reset to its default in the clone.
		PreviousScreenNavigationEvent clon = new PreviousScreenNavigationEvent(this.getTarget());
		clon.setPopupWidth(this.getPopupWidth());
		clon.setPopupHeight(this.getPopupHeight());
		clon.setPopupCentered(this.isPopupCentered());
		clon.setPopupResizable(this.isPopupResizable());
		clon.setPopupLocationLeft(this.getPopupLocationLeft());
		clon.setPopupLocationTop(this.getPopupLocationTop());
		clon.showLocationBar(this.showLocationBar());
		clon.showMenubar(this.showMenubar());
		clon.showScrollbars(this.showScrollbars());
		clon.showStatusBar(this.showStatusBar());
		clon.showToolbar(this.showToolbar());
		return clon;
	}
	
	/**
	 * @see EventAction#compatibleType(AbstractModel)
	 */
	public boolean compatibleType(AbstractModel model) {
		// Not tied to any element, so any model is accepted.
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.synezo.evc.model.events.EventAction#getType()
	 */
	@Override
	public EventActionType getType() {
		return EventActionType.NAVIGATE_PREVIOUS_SCREEN;
	}
}
