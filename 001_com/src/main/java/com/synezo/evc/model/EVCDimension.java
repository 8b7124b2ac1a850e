/*
 * Mutable, serializable width and height pair whose public fields callers read and write directly.
 * Constructors and setSize copy values from another dimension or from a point's x and y, and
 * expand grows this instance in place and returns it so calls can be chained.
 */
package com.synezo.evc.model;

import java.io.Serializable;

public class EVCDimension implements Serializable {

	private static final long serialVersionUID = 4936326304626037637L;
	public static final EVCDimension SINGLETON = new EVCDimension();
	
	public int width;
    public int height;
    
    public EVCDimension() {
    }
    
    public EVCDimension(EVCDimension d) {
        width = d.width;
        height = d.height;
    }
    
    public EVCDimension(EVCPoint pt) {
        width = pt.x;
        height = pt.y;
    }
    
    public EVCDimension(int w, int h) {
        width = w;
        height = h;
    }
    
    public EVCDimension getCopy() {
        return new EVCDimension(this);
    }
    
    public void setSize(EVCDimension d) {
        width = d.width;
        height = d.height;
    }
    
	/**
	 * Adds each component, so (10,5) expanded by (3,2) becomes (13,7); it changes this object
	 * rather than returning a new one.
	 */
	public EVCDimension expand(EVCDimension d) {
		width += d.width;
		height += d.height;
		return this;
	}
    
    @Override
    public boolean equals(Object o) {
    	// Equal only to another EVCDimension with the same width and height; any other type,
    	// including null, gives false.
    	if ( o instanceof EVCDimension ) {
    		EVCDimension d = (EVCDimension) o;
    		if ( d.width == width && d.height == height ) {
    			return true;
    		} else {
    			return false;
    		}
    	} else {
    		return false;
    	}
    }
    
    @Override
    public String toString() {
    	return "(" + width + "," + height + ")";
    }
}
