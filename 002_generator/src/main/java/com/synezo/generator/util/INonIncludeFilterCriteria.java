package com.synezo.generator.util;

/**
 * A criteria that refuses values an IncludeFilter must leave out.
 */
public interface INonIncludeFilterCriteria<T> {

	/**
	 * @return true when the value must not be included
	 */
	boolean refuse(T value);
}
