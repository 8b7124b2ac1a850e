/*
 * Filters a collection through criteria added beforehand. A value is kept only when no criteria
 * refuses it, so with no criteria every value is kept, and the input collection is never changed.
 */
package com.synezo.generator.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps the values that none of its criteria refuses.
 */
public class IncludeFilter<T> {

	private final List<INonIncludeFilterCriteria<T>> criteria = new ArrayList<INonIncludeFilterCriteria<T>>();

	public void addFilterCriteria(INonIncludeFilterCriteria<T> filterCriteria) {
		criteria.add(filterCriteria);
	}

	/**
	 * @return a new collection of the values no criteria refuses, in their order
	 */
	public Collection<T> filterCopy(Collection<T> values) {
		List<T> kept = new ArrayList<T>();
		for (T value : values) {
			boolean refused = false;
			for (INonIncludeFilterCriteria<T> c : criteria) {
				// Because of ||, criteria after the first refusal are not asked, so their refuse
				// is never called for that value.
				refused = refused || c.refuse(value);
			}
			if (!refused) {
				kept.add(value);
			}
		}
		return kept;
	}
}
