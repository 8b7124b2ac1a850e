/*
 * Parses integer and decimal strings that use ',' or '.' as the thousands separator and the other
 * character as the decimal separator. Each isInteger/isFloat check puts the chosen separators into
 * integerPattern or floatPattern and tests the whole string against the result. parseInteger and
 * parseFloat first try the plain JDK parse and use those checks only when it fails; they then
 * strip the separators and parse again. parseInteger hands values that are not integers to
 * parseFloat and truncates the result. Both parse methods return null on null, empty or unmatched
 * input instead of throwing.
 */
package com.synezo.util.conversion;

/**
 * NumberConversion is a helper class that handles tasks already implemented in the JDK like
 * Integer.parse() or Float.parse() methods, but considering Strings writen through localized formating.
 * 
 * This means that here we can parse numbers like '100.000.000,00' and turn it to an Integer or Float.
 *
 */
public class NumberConversion {

	/** 
	 * RegEx to match an integer, considering thousand separators...
	 * Here, the thousand separator can be any character, and should be replaced accordingly. Entry symbols being replace are:
	 *  @ - thousand separator
	 * */
	private static final String integerPattern = "[-+]?(?:(?:(?>\\d{1,3})[@](?=\\d\\d\\d))+(?:\\d\\d\\d)|\\d*)";
	
	/**
	 * RegEx to match an float, considering thousand separators and decimal separators...
	 * Here, the thousand separator and decimal separator can be any character, and should be replaced accordingly. 
	 * Entry symbols being replace are:
	 * @ - thousand separator
	 * # - decimal separator
	 */
	private static final String floatPattern = "[-+]?(?:(?:(?>\\d{1,3})[@](?=\\d\\d\\d))+(?:\\d\\d\\d)(?:[#]\\d*)?|\\d*(?:[#]\\d*)?)";
	
	/**
	 * Tests if a String value is either an integer or a float. 
	 * @param value A String with a number value. Shouldn't be like "1a1".
	 * @return A boolean value indicating if is either an integer or a float.
	 */
	public static boolean isNumber(String value){
		// isInteger is tried first, but isFloat alone would accept every value it does, because
		// floatPattern also takes grouped or plain digits with no decimal part.
		if(NumberConversion.isInteger(value) || NumberConversion.isFloat(value)){
			return true;
		}
		return false;
	}
	
	/**
	 * Checks if a given String contains a number value and has thousand separators like ',' (comma) or '.' (dot).
	 * For example value = "10.00" will return FALSE, but value = "10,000" will return TRUE. 
	 * @param value	A String containing a positive or negative Integer. 
	 * @return A boolean saying TRUE if value || FALSE if NOT.
	 */
	public static boolean isInteger(String value) {
		
		// Trying both separators makes "1,234", "1.234" and plain digits integers, while a mix
		// such as "1,234.567" matches neither pattern.
		if(NumberConversion.isInteger(value, ',') || 
		   NumberConversion.isInteger(value, '.')){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Checks if a given String value contains an Integer value, using the given character as thousand separator.
	 * For example:
	 * <ul>
	 * <li>value = 101,001 and separator = ',' -> return = TRUE</li>
	 * <li>value = 2.202.200 and separator = '.' -> return = TRUE</li>
	 * <li>value = 100.100 and separator = ',' -> return = FALSE</li>
	 *</ul>
	 *
	 * @param value A String containing a positive or negative Integer.
	 * @param separator The thousand separator.
	 * @return A boolean saying TRUE if value || FALSE if NOT.
	 */
	public static boolean isInteger(String value, Character separator) {
		
		if(value != null && !value.equals("")){
			// The pattern needs one to three digits, then groups of exactly three after each
			// separator, and matches() must cover the whole string. With ',' the value "12,345"
			// passes and "1,23" fails, because the lookahead wants three digits after the comma.
			// The \d* alternative takes ungrouped digits after an optional sign.
			return value.matches(integerPattern.replace('@', separator));
		}
		
		return false;
	}
	
	/**
	 * Checks if a String is properly formated for a Float value.
	 * @param value A String containing an positive or negative Float value.
	 * @return A boolean saying TRUE if value || FALSE if NOT.
	 */
	public static boolean isFloat(String value) {
		if(value != null && !value.equals("")){
			if(NumberConversion.isFloat(value, ',') || NumberConversion.isFloat(value, '.')){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Checks if a String value is a Float value. Should be formated like '####,##' or '####.##' or '####,###,##' or '####.###.##.
	 * <br>All alternatives that has a thousand separator in conjunction with the decimal separator, should always have thousand separators!!!
	 * <br>E.g.: 100.000	>>>		TRUE
	 * @param value		A String which should contain a positive or negative Float value.
	 * @param separator	Represents the decimal separator. 
	 * @return				A boolean saying TRUE if value || FALSE if NOT.
	 */
	public static boolean isFloat(String value, Character separator) {
		if(value != null && !value.equals("")){
			Character decimalSeparator = separator;
			// The thousands separator is the other of the two characters: decimal '.' gives
			// thousands ',', and any other separator gives '.'. With ',' the pattern accepts
			// "12.345,67" and "100,00".
			Character thousandsSeparator = (decimalSeparator.equals('.')? ',' : '.');
			
			// The decimal part is optional in both alternatives. So "100.000" with separator ','
			// matches as a grouped integer, and "12.34" with '.' matches through the ungrouped
			// alternative.
			return value.matches(floatPattern.replace('@', thousandsSeparator).replace('#', decimalSeparator));
		}
		
		return false;
	}
	
	/**
	 * Parse and turn a String value like '11.000.000' to an Integer like 11000000. Returns null, if no Integer found 
	 * or Exception thrown!
	 * 
	 * @param value		A String with a valid integer format like '100,000,000'
	 * @return			An Integer like 100000000 or null if NO
	 */
	public static Integer parseInteger(String value) {
		
		Integer result = null;
		
		if(value != null && !value.equals("")){
			// Input the JDK already accepts, such as "100000000" or "-42", returns here without
			// touching the patterns.
			try{
				// Try simply Integer.parseInt(String);
				result = java.lang.Integer.parseInt(value);
			} catch(NumberFormatException e){
				try {
					// For "100.000.000", isInteger matches with '.', and both '.' and ',' are
					// removed to give 100000000. If the stripped digits exceed int range, as with
					// "3,000,000,000", parseInt throws and the catch returns null.
					if(NumberConversion.isInteger(value)){
						// Drop thousand separators
						result = Integer.parseInt(value.replaceAll("\\.", "").replaceAll(",", ""));
					} else {
						// Truncate a decimal value
						Float decimal = NumberConversion.parseFloat(value);
						// intValue truncates toward zero. "100,00" fails the integer patterns,
						// parseFloat gives 100.0, and the result is 100. A null from parseFloat,
						// as for "1.1.1,23", stays null.
						result = (decimal == null) ? null : new Integer(decimal.intValue());
					}
					
					
				} catch(NumberFormatException nfe){
					return null;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Parse and turn a String value like '11.000.000' or '11.000.000,000' to a Float like 11000000. Returns null, if no Float found 
	 * or Exception thrown!
	 * 
	 * @param value		A String with a valid float format like '100,000,00'
	 * @return			An Float like 10000000 or null if NO
	 */
	public static Float parseFloat(String value) {
		
		Float result = null;
		
		if(value != null && !value.equals("")){
			// Float.parseFloat is tried first, so "12.345" parses as 12.345 and never reaches the
			// grouped checks below.
			try{
				// Try simply Float.parseFloat(String);
				result = java.lang.Float.parseFloat(value);
			} catch(NumberFormatException e){
				// The '.'-decimal pattern is checked before the ','-decimal one. So "12,345" reads
				// ',' as the thousands separator, and removing the commas gives 12345.0.
				try {
					// Try an USA pattern xxx,xxx.xx
					if(NumberConversion.isFloat(value, '.')) {
						result = java.lang.Float.parseFloat(value.replaceAll(",", ""));
					} else {
						// Try a Spanish/European pattern xxx.xxx,xx
						if(NumberConversion.isFloat(value, ',')) {
							// Dots are dropped as thousands separators and the decimal comma
							// becomes a point, so "12.345,67" becomes "12345.67". If neither
							// pattern matches, result stays null.
							result = java.lang.Float.parseFloat(value.replaceAll("\\.", "").replace(',', '.'));
						}
					}
				} catch(NumberFormatException nfe){
					return null;
				}
			}
		}

		return result;
	}
	
	/**
	 * Prints the results for sample inputs: plain, dot-grouped and comma-grouped integers, decimal
	 * truncation, and malformed groupings such as "100.000.00,00", for which both parsers return
	 * null.
	 */
	public static void main(String[] args){
		System.out.println("100000000: " + NumberConversion.parseInteger("100000000"));
		System.out.println("100.000.000: " + NumberConversion.parseInteger("100.000.000"));
		System.out.println("100,000,000: " + NumberConversion.parseInteger("100,000,000"));
		System.out.println("100.00: " + NumberConversion.parseInteger("100.00"));
		System.out.println("100,00: " + NumberConversion.parseInteger("100,00"));
		System.out.println("12,345: " + NumberConversion.parseInteger("12,345"));
		
		System.out.println("100.000.000: " + NumberConversion.parseFloat("100.000.000"));
		System.out.println("100,000,000: " + NumberConversion.parseFloat("100,000,000"));
		System.out.println("12.34: " + NumberConversion.parseFloat("12.34"));
		System.out.println("12.345: " + NumberConversion.parseFloat("12.345"));
		System.out.println("12,345: " + NumberConversion.parseFloat("12,345"));
		System.out.println("12,345.67: " + NumberConversion.parseFloat("12,345.67"));
		System.out.println("12.345,67: " + NumberConversion.parseFloat("12.345,67"));
		System.out.println("1.1.1,23: " + NumberConversion.parseInteger("1.1.1,23"));
		System.out.println("1.1.1,23: " + NumberConversion.parseFloat("1.1.1,23"));
		System.out.println("100.000.00,00: " + NumberConversion.parseInteger("100.000.00,00"));
		System.out.println("100.000.00,00: " + NumberConversion.parseFloat("100.000.00,00"));
	}
}
