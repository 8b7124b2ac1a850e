package com.synezo.util.xml;

import org.apache.commons.lang.StringEscapeUtils;

public class XMLUtils {
	
	/**
	 * null passes through unchanged. Otherwise the text is escaped first, then any char outside
	 * the XML character ranges becomes a space.
	 */
	public static String escapeXml(String in){
		if(in==null)
			return null;
		String toStrip = StringEscapeUtils.escapeXml(in);
		if(toStrip==null || "".equals(toStrip)){
			return "";
		}
		String out = XMLUtils.removeUnsupportedChars(toStrip);

		return out;
	}
	
	public static String unescapeXml(String in){
		if(in==null)
			return null;
		else
			return StringEscapeUtils.unescapeXml(in);
	}
	
	/**
	 * Changes invalid characters for the XML spec for ' '.
	 * @param toStrip text to clean
	 * @return the text with every invalid character replaced by a space
	 */
	public static String removeUnsupportedChars(String toStrip){
		// Each code point is checked alone. A valid surrogate pair is kept, while an unpaired char
		// in the surrogate range 0xD800–0xDFFF falls outside every accepted range and becomes a
		// space. The output length always equals the input length.
		StringBuffer out = new StringBuffer();
		for(int i=0; i<toStrip.length(); i++){
			int current = toStrip.codePointAt(i);
			if(current >= 0x10000)
				i++;
			if(current == 0x9 ||
					current == 0xA ||
					current == 0xD ||
					(current >= 0x20 && current <= 0xD7FF) ||
					(current >= 0xE000 && current <= 0xFFFD) ||
					(current >= 0x10000 && current <= 0x10FFFF)){
				out.appendCodePoint(current);
			}else{
				out.append(" ");
			}
		}
		return out.toString();
	}
	/**
	 * Checks whether the text has characters that are invalid for the XML spec.
	 * @param toStrip text to check
	 * @return true if at least one invalid character is found
	 */
	public static boolean containsUnsupportedChars(String toStrip){
		// Uses the same ranges as removeUnsupportedChars. An empty string returns false.
		for(int i=0; i<toStrip.length(); i++){
			int current = toStrip.codePointAt(i);
			if(current >= 0x10000)
				i++;
			if(current == 0x9 ||
					current == 0xA ||
					current == 0xD ||
					(current >= 0x20 && current <= 0xD7FF) ||
					(current >= 0xE000 && current <= 0xFFFD) ||
					(current >= 0x10000 && current <= 0x10FFFF)){
			}else return true;
		}
		return false;
	}
	
}
