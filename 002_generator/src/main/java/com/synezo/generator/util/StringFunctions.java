/*
 * Static helpers that escape model texts for the three places generated output puts them: HTML
 * markup, JavaScript string literals and URLs. A further helper joins CSS selectors with commas.
 * escapeHTML and escapeJavaScript turn null into "", while escapeURLFragment calls getBytes on its
 * argument and so needs a non-null fragment.
 */
package com.synezo.generator.util;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Escapes model texts for the generated HTML, JavaScript and URLs.
 */
public final class StringFunctions {

	/**
	 * Includes "/", so the folder separators of a path are left as they are.
	 */
	private static final String UNRESERVED = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~/";

	private StringFunctions() {
	}

	/**
	 * Escapes &amp; &lt; &gt; " and ' for HTML text and attribute values; null gives "".
	 */
	public static String escapeHTML(String text) {
		if (text == null) {
			return "";
		}
		StringBuilder escaped = new StringBuilder(text.length());
		// Works one char at a time and touches only five characters, so a surrogate pair passes
		// through unchanged. "<a href='x'>" gives "&lt;a href=&#39;x&#39;&gt;".
		for (char c : text.toCharArray()) {
			switch (c) {
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&#39;"); break;
				default: escaped.append(c); break;
			}
		}
		return escaped.toString();
	}

	/**
	 * Escapes for a JavaScript string literal; null gives "".
	 */
	public static String escapeJavaScript(String text) {
		return text == null ? "" : StringEscapeUtils.escapeJavaScript(text);
	}

	/**
	 * Percent-encodes, as UTF-8, every character of a URL or URL part but letters, digits, "-._~"
	 * and "/": "css/screens/My Screen's.css" gives "css/screens/My%20Screen%27s.css".
	 */
	public static String escapeURLFragment(String fragment) {
		StringBuilder escaped = new StringBuilder();
		for (byte b : fragment.getBytes(StandardCharsets.UTF_8)) {
			// Every byte of a multi-byte UTF-8 sequence is negative as a Java byte, so b >= 0
			// sends it to percent-encoding: "é" becomes "%C3%A9". b & 0xFF turns such a byte back
			// into 0 to 255 for %02X.
			if (b >= 0 && UNRESERVED.indexOf(b) >= 0) {
				escaped.append((char) b);
			} else {
				escaped.append('%').append(String.format("%02X", b & 0xFF));
			}
		}
		return escaped.toString();
	}

	/**
	 * Joins selectors into one: ["#a", "#b"] gives "#a,#b".
	 */
	public static String toString(List<String> selectors) {
		// StringUtils.join writes a null element as an empty string, so ["#a", null] gives "#a,".
		return StringUtils.join(selectors, ",");
	}
}
