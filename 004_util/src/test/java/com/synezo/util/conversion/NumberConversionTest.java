/*
 * Checks that NumberConversion accepts either dot or comma as the grouping or decimal separator
 * and returns null for "1.1.1,23". It also checks that parseInteger drops the fraction of a
 * grouped decimal instead of rounding: 12345.67 gives 12345, not 12346.
 */
package com.synezo.util.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class NumberConversionTest {

	@Test
	public void parsesLocalizedNumbers() {
		assertEquals(Integer.valueOf(100000000), NumberConversion.parseInteger("100.000.000"));
		assertEquals(Integer.valueOf(100000000), NumberConversion.parseInteger("100,000,000"));
		assertEquals(Float.valueOf(12345.67f), NumberConversion.parseFloat("12.345,67"));
		assertEquals(Float.valueOf(12345.67f), NumberConversion.parseFloat("12,345.67"));
		assertNull(NumberConversion.parseFloat("1.1.1,23"));
	}

	@Test
	public void parseIntegerTruncatesGroupedDecimals() {
		assertEquals(Integer.valueOf(12345), NumberConversion.parseInteger("12,345.67"));
		assertEquals(Integer.valueOf(12345), NumberConversion.parseInteger("12.345,67"));
	}
}
