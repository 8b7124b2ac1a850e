package com.synezo.generator.util;

import com.synezo.generator.constants.Generation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tidies generated output that is not optimized: lines end in Generation.NEWLINE, without trailing
 * whitespace, and blank lines are dropped, except within HTML elements whose text is kept as it is.
 */
public final class OutputFormatter {

	/** Opening and closing tags of the elements whose content keeps its lines. */
	private static final Pattern KEPT = Pattern.compile("<(/?)(pre|textarea|script)\\b", Pattern.CASE_INSENSITIVE);

	private OutputFormatter() {
	}

	public static String formatHTML(Reader html) throws IOException {
		return format(html, true);
	}

	public static String formatJS(Reader js) throws IOException {
		return format(js, false);
	}

	private static String format(Reader input, boolean html) throws IOException {
		StringBuilder formatted = new StringBuilder();
		BufferedReader reader = new BufferedReader(input);
		int depth = 0;
		String line;
		while ((line = reader.readLine()) != null) {
			boolean kept = depth > 0;
			if (html) {
				Matcher m = KEPT.matcher(line);
				while (m.find()) {
					depth += m.group(1).isEmpty() ? 1 : -1;
				}
				depth = Math.max(depth, 0);
				kept = kept || depth > 0;
			}
			if (kept) {
				formatted.append(line).append(Generation.NEWLINE);
			} else if (line.trim().length() > 0) {
				formatted.append(line.replaceAll("\\s+$", "")).append(Generation.NEWLINE);
			}
		}
		return formatted.toString();
	}
}
