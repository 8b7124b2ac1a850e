/*
 * Mutable, serializable integer x and y point with public fields. setLocation and addLocation
 * change this instance and return it for chaining, while getCopy and clone return new points with
 * the same coordinates.
 */
package com.synezo.evc.model;

import java.io.Serializable;

public class EVCPoint implements Serializable, Cloneable {
	
	private static final long serialVersionUID = 7057115114657514413L;
	public static final EVCPoint SINGLETON = new EVCPoint();
	
	public int x;
	public int y;

	public EVCPoint() {
	}

	public EVCPoint(EVCPoint copy) {
		this.x = copy.x;
		this.y = copy.y;
	}

	public EVCPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	/**
	 * Casting to int truncates toward zero, so (2.9, -1.7) becomes (2, -1).
	 */
	public EVCPoint(double x, double y) {
		this.x = (int) x;
		this.y = (int) y;
	}

	public EVCPoint getCopy() {
		return new EVCPoint(x, y);
	}

	public EVCPoint setLocation(int x, int y) {
		this.x = x;
		this.y = y;
		return this;
	}
	
	public EVCPoint setLocation(EVCPoint pt) {
		this.x = pt.x;
		this.y = pt.y;
		return this;
	}
	
	/**
	 * Offsets in place, so (4,6) plus (1,-2) becomes (5,4).
	 */
	public EVCPoint addLocation(int x, int y) {
		this.x += x;
		this.y += y;
		return this;
	}
	
	public EVCPoint addLocation(EVCPoint pt) {
		this.x += pt.x;
		this.y += pt.y;
		return this;
	}
	
	@Override
	public String toString() {
		return "Point("+x+","+y+")";
	}
	
	/**
	 * Compares coordinates only; a null argument throws NullPointerException.
	 */
	public boolean equals(EVCPoint pt) {
		if (x == pt.x && y == pt.y) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public EVCPoint clone() {
		return new EVCPoint(x,y);
	}
}
