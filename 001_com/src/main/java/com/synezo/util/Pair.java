/*
 * Holds two values in public fields, so callers may read or replace them directly as well as
 * through the getters.
 */
package com.synezo.util;

/**
 * Two values kept together; both fields may be changed in place.
 */
public class Pair<A, B> {

	public A first;
	public B second;

	public Pair(A first, B second) {
		this.first = first;
		this.second = second;
	}

	public A getFirst() {
		return first;
	}

	public B getSecond() {
		return second;
	}
}
