package com.synezo.evc.model.events;

import com.synezo.siteXmlDef.Igu.model.AbstractModel;

/**
 * NavigationEvent. Se encarga de recoger los diferentes tipos
 * de navegación que se pueden hacer, lo hacemos en base a los
 * diferentes constructores de esta clase.
 * 
 * La clase implementa los métodos potencialmente comunes a todos
 * los eventos de navegación, como el abstracto, el de apertura y
 * el de vuelta a la página anterior
 * 
 * 
 */
public abstract class NavigationEvent extends EventAction {

	/**
	 * "window" is the default target. The no-argument constructors keep it to navigate in the same
	 * window.
	 */
	private String target = "window";

	// window properties
	private int popupWidth=200;
	private int popupHeight=200;
	private boolean popupCentered=false;
	private boolean popupResizable=true;
	private int popupLocationLeft=20;	
	private int popupLocationTop=20;
	
	/**
	 * Bars start hidden, except scrollbars, which start shown.
	 */
	private boolean statusbar;
	private boolean locationbar;
	private boolean menubar;
	private boolean toolbar;
	private boolean scrollbars=true;

	/**
	 * @return target al que se navegará ( debe corresponder con el id definido en el html de destino)
	 */
	public String getTarget() {
		return this.target;
	}	
	
	/**
	 * Asigna el target al que se navegará
	 * @param target
	 */
	public void setTarget(String target) {
		this.target = target;
	}
	
	/* (non-Javadoc)
	 * @see com.synezo.evc.model.events.EventAction#getItem()
	 */
	public AbstractModel getItem() {
		// Navigation has no target item. getItem always returns null, and setItem ignores its
		// argument.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.synezo.evc.model.events.EventAction#setItem(com.synezo.siteXmlDef.Igu.model.AbstractModel)
	 */
	public void setItem(AbstractModel model) {
	}


	/* window features */
	
	/**
	 * @return ancho de la ventana en caso de ser popup
	 */
	public int getPopupWidth() {
		return this.popupWidth;
	}
	
	/**
	 * Asigna el ancho de la ventana en caso de ser abierta en un popup
	 * @param popupWidth
	 */
	public void setPopupWidth(int popupWidth) {
		this.popupWidth = popupWidth;
	}
	
	/**
	 * @return alto de la ventana en caso de ser popup
	 */
	public int getPopupHeight() {
		return this.popupHeight;
	}
	
	/**
	 * Asigna el alto de la ventana en caso de ser abierta en un popup
	 * @param popupHeight
	 */
	public void setPopupHeight(int popupHeight) {
		this.popupHeight = popupHeight;
	}
	
	/**
	 * @return true si el popup se debe abrir centrado
	 */
	public boolean isPopupCentered() {
		return this.popupCentered;
	}
	
	/**
	 * Asigna si la pantalla se debe abrir centrada en caso de popup
	 * @param popupCentered
	 */
	public void setPopupCentered(boolean popupCentered) {
		this.popupCentered = popupCentered;
	}
	
	/**
	 * @return true si el popup se debe abrir redimensionable
	 */
	public boolean isPopupResizable() {
		return this.popupResizable;
	}
	
	/**
	 * Asigna si la pantalla se debe abrir redimensionable o no en caso de popup
	 * @param popupResizable
	 */
	public void setPopupResizable(boolean popupResizable) {
		this.popupResizable = popupResizable;
	}
	
	/**
	 * @return left donde se debe abrir el popup
	 */
	public int getPopupLocationLeft() {
		return this.popupLocationLeft;
	}
	
	/**
	 * Asigna el lugar donde debe abrirse la pantalla en pixels respecto al lateral izquierdo en caso de popup 
	 * @param popupLocationLeft
	 */
	public void setPopupLocationLeft(int popupLocationLeft) {
		this.popupLocationLeft = popupLocationLeft;
	}
	
	/**
	 * @return top para el lugar donde se debe abrir el popup
	 */
	public int getPopupLocationTop() {
		return this.popupLocationTop;
	}
	
	/**
	 * Asigna el lugar donde debe abrirse la pantalla en pixels respecto al lateral superior en caso de popup 
	 * @param popupLocationTop
	 */
	public void setPopupLocationTop(int popupLocationTop) {
		this.popupLocationTop = popupLocationTop;
	}
		
	/**
	 * Asigna si mostrar o no los scrollbars en caso de popup
	 * @param show
	 */
	public void showScrollbars(boolean show){
		// Each showX(boolean) sets a flag; the same-named method with no arguments reads it back.
		scrollbars = show;
	}
	
	/**
	 * Asigna si mostrar o no el toolbar en caso de popup
	 * @param show
	 */
	public void showToolbar(boolean show){
		toolbar = show;
	}
	
	/**
	 * Asigna si mostrar o no el menubar en caso de popup
	 * @param show
	 */
	public void showMenubar(boolean show){
		menubar = show;
	}
	
	/**
	 * Asigna si mostrar o no el locationbar en caso de popup
	 * @param show
	 */
	public void showLocationBar(boolean show){
		locationbar = show;
	}
	
	/**
	 * Asigna si mostrar o no el statusbar en caso de popup
	 * @param show
	 */
	public void showStatusBar(boolean show){
		statusbar = show;
	}
		
	/**
	 * @return true si se debe mostrar el scrollbar
	 */
	public boolean showScrollbars(){
		return scrollbars;
	}
	
	/**
	 * @return true si se debe mostrar el toolbar
	 */
	public boolean showToolbar(){
		return toolbar;
	}
	
	/**
	 * @return true si se debe mostrar el menubar
	 */
	public boolean showMenubar(){
		return menubar;
	}
	
	/**
	 * @return true si se debe mostrar el locationbar
	 */
	public boolean showLocationBar(){
		return locationbar;
	}
	
	/**
	 * @return true si se debe mostrar el statusbar
	 */
	public boolean showStatusBar(){
		return statusbar;
	}
	
}
