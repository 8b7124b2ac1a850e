/*
 * Builds dates relative to the current time and checks PrettyDate's English output: Today or
 * Yesterday with the time, month and day with the time within this year, and month, day and year
 * for older dates.
 */
package com.synezo.util.prettydate;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

public class PrettyDateTest {

	private static String pretty(Calendar c) {
		return new PrettyDate(c.getTime(), Locale.ENGLISH).toString();
	}

	@Test
	public void todayYesterdayThisYearAndOlder() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 9);
		c.set(Calendar.MINUTE, 5);
		int dayOfYear = c.get(Calendar.DAY_OF_YEAR);
		assertEquals("Today 09:05", pretty(c));

		// on January 1st yesterday is last year, an older date
		c.add(Calendar.DAY_OF_MONTH, -1);
		assertEquals(dayOfYear == 1 ? "Dec 31, " + c.get(Calendar.YEAR) : "Yesterday 09:05", pretty(c));

		c.add(Calendar.DAY_OF_MONTH, 1);
		// On day 1 or 2 of the year, January 1st would be today or yesterday, so July 19 is used
		// instead, which still falls in this year.
		c.set(Calendar.MONTH, dayOfYear > 2 ? Calendar.JANUARY : Calendar.JULY);
		c.set(Calendar.DAY_OF_MONTH, dayOfYear > 2 ? 1 : 19);
		c.set(Calendar.MINUTE, 7);
		assertEquals(dayOfYear > 2 ? "Jan 1, 09:07" : "Jul 19, 09:07", pretty(c));

		c.set(2001, Calendar.MARCH, 4);
		assertEquals("Mar 4, 2001", pretty(c));
	}
}
