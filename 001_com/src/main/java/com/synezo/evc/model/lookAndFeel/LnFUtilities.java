/*
 * Holds a look-and-feel unit conversion; pt2px rounds to the nearest pixel, so 10 pt gives 13.
 */
package com.synezo.evc.model.lookAndFeel;

public class LnFUtilities {

	/**
	 * Converts a font size in points to CSS pixels (96 px per inch, 72 pt per inch), e.g. 12 pt
	 * gives 16 px.
	 */
	public static int pt2px(int pt) {
		return Math.round(pt * 96f / 72f);
	}
}
