package com.synezo.siteXmlDef.Igu.model;

import java.beans.PropertyChangeListener;

/**
 * Same method shapes as java.beans.PropertyChangeSupport, so an implementer can delegate to one.
 * Listeners receive each fired change through PropertyChangeListener.propertyChange.
 */
public interface IPropertyChangeFirer {

	/**
	  * Permite añadir objetos PropertyChangeListener que escucharan los cambios de propiedades.
	  */
	public void addPropertyChangeListener(PropertyChangeListener listener);
			
	/**
	 * Permite enviar avisos de cambios de propiedades, a todos los objetos escuchando los cambios
	 * de propiedades mediante el metodo de la clase PropertyChangeListener -> propertyChange(PropertyChangeEvent ev)
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue);
	
	
	/**
	  * Permite eliminar un objeto PropertyChangeListener de la estructura que guarda los escuchadores de
	  * cambios de propiedades..
	  */
	public void removePropertyChangeListener(PropertyChangeListener listener);
	
}
