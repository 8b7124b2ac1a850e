package com.synezo.evc.model.actions;

/**
 * Marker interface for an object attribute component that can be moved.
 */
public interface IAtributeMoved {

}
