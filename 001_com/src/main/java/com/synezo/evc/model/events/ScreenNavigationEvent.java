package com.synezo.evc.model.events;

import com.synezo.evc.model.actions.Screen;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;

/**
 * 
 * ScreenNavigationEvent. Se encarga de recoger los diferentes tipos
 * de navegación que se pueden hacer, lo hacemos en base a los
 * diferentes constructores de esta clase.
 * 
 * Hereda de NavigationEvent, que finalmente hereda de EventAction y esto
 * define que esta clase representa la acción que se va a hacer
 * tras el disparo de un evento.
 * 
 * 
 */
public class ScreenNavigationEvent extends NavigationEvent {
	
	/** Pantalla destino */
    private Screen screen;

    
    /**
     * Crea un objeto ScreenNavigationEvent 
     * Navega a la pagina objetivo en la misma ventana
     * @param screen pantalla destino del enlace
     */
    public ScreenNavigationEvent(Screen screen) {
    	setScreen(screen);
    }
    
    /**
     * Crea un objeto ScreenNavigationEvent 
     * Navega a la pagina objetivo, en el popup indicado
     * @param screen pantalla destino del enlace
     * @param popup nombre del div donde se debe abrir
     */
    public ScreenNavigationEvent(Screen screen, String popup) {
    	// The target is set before the screen is linked.
    	super.setTarget(popup);
    	setScreen(screen);
    }

    public Screen getScreen() {
        return this.screen;
    }

    public void setScreen(Screen s) {
        // Detach from the old screen before linking the new one. null clears the link.
        if (this.screen != null)
            this.screen.removeScreenNavigationEvent(this);
        this.screen = s;
        if (s != null)
        	s.addScreenNavigationEvent(this);
    }

    /**
     * True si es la misma pantalla destino.
     */
    public boolean equals(EventAction eventAction) {
        if (! (eventAction instanceof ScreenNavigationEvent))
            return false;
        ScreenNavigationEvent event = (ScreenNavigationEvent)eventAction;
        // Only the destination screen is compared; target and window options are ignored. The
        // other event's screen must be non-null.
        return event.getScreen().equals(this.screen);
    }

	@Override
	public EventAction getClone() {
		// Going through the constructor links the clone to the same screen.
		ScreenNavigationEvent clon = new ScreenNavigationEvent(this.getScreen(), this.getTarget());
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
		return true;
	}
	
	/**
	 * @see EventAction#removeReferences()
	 */
    public void removeReferences(){
    	// Unlinks from the screen but keeps the field, so restoreReferences can link again.
    	super.removeReferences();    	
    	if (screen!=null)
    		screen.removeScreenNavigationEvent(this);
    }

	/**
	 * @see EventAction#restoreReferences()
	 */
    public void restoreReferences(){
    	super.restoreReferences();
    	if (screen!=null)
    		screen.addScreenNavigationEvent(this);
    }
    
    /* (non-Javadoc)
	 * @see com.synezo.evc.model.events.EventAction#getType()
	 */
	@Override
	public EventActionType getType() {
		return EventActionType.NAVIGATE_LINK;
	}
}
