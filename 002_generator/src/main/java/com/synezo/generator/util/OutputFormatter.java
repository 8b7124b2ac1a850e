/*
 * Re-indents generated HTML or JavaScript line by line without moving any line break. Both
 * formatters keep a stack with one entry per open element or bracket: the indent its content gets.
 * Each line is indented from the top of that stack, or, when it starts with closers, from the
 * entry they close. The tags or brackets on the line then push and pop the stack for the lines
 * after it. The HTML pass also tracks one element whose content is copied unchanged until its
 * closing tag, and the JavaScript pass skips strings, regular expressions and comments so that
 * brackets inside them do not count.
 */
package com.synezo.generator.util;

import com.synezo.generator.constants.Generation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tidies generated output that is not optimized: each line is indented by Generation.TAB per line
 * above it that opened an HTML element or a JavaScript bracket still open, ends in
 * Generation.NEWLINE without trailing whitespace, and blank lines are dropped. Line breaks stay
 * where the templates put them, and the lines within pre, textarea and script elements (script
 * templates included) are kept as they are.
 */
public final class OutputFormatter {

	/** A comment, or a tag: group 1 is "/" in a closing tag, group 2 the name, group 3 "/" in a self-closed tag. */
	private static final Pattern TAG = Pattern.compile(
			"<!--.*?-->|<(/?)([a-zA-Z][\\w:-]*)(?:[^>\"']|\"[^\"]*\"|'[^']*')*?(/?)>");
	/** Closing tags at the start of a line, which put that line one level out per tag. */
	private static final Pattern LEADING_CLOSERS = Pattern.compile("^(?:</[^>]*>\\s*)+");
	/** The elements whose content is kept. */
	private static final Pattern KEPT = Pattern.compile("pre|textarea|script", Pattern.CASE_INSENSITIVE);
	/** The elements without content or closing tag. */
	private static final Pattern VOID = Pattern.compile(
			"area|base|br|col|embed|hr|img|input|link|meta|param|source|track|wbr", Pattern.CASE_INSENSITIVE);
	/** Characters after which a "/" opens a regular expression rather than dividing. */
	private static final String BEFORE_REGEXP = "(,=:[!&|?{};+-*%<>~^";

	private OutputFormatter() {
	}

	/**
	 * Fixes each line's indent from the stack as it stood before the line, lowered for leading
	 * closing tags, and only then lets the line's tags change the stack. Example: "<div>",
	 * "<p>Hi</p>", "</div>" come out at indents 0, 1 and 0. The div pushes 1; the p pushes 2 and
	 * pops it on the same line; "</div>" counts one closer, so it takes entry 1 minus 1.
	 */
	public static String formatHTML(Reader html) throws IOException {
		StringBuilder formatted = new StringBuilder();
		BufferedReader reader = new BufferedReader(html);
		List<Integer> open = new ArrayList<Integer>();  // per open element, the indent of its content
		String kept = null;     // the open element whose content is kept
		String line;
		while ((line = reader.readLine()) != null) {
			// Taken from the state before this line, so the line that holds a kept element's
			// closing tag is still written unchanged.
			boolean verbatim = kept != null;
			int from = 0;
			if (verbatim) {
				Matcher end = closer(kept).matcher(line);
				if (end.find()) {
					kept = null;
					// Tags after the kept element's closing tag on this line are still scanned, so
					// an element opened there counts.
					from = end.end();
				}
			}
			Matcher closers = LEADING_CLOSERS.matcher(line.trim());
			// The leading closers are counted by how many "</" the matched run holds: "</ul></div>
			// x" gives 2. On a verbatim line none are counted, since its indent is not used.
			int indent = indent(open, !verbatim && closers.find() ? closers.group().split("</", -1).length - 1 : 0);
			Matcher tag = TAG.matcher(line);
			// Scanning stops once a kept element opens without closing on this line, so its
			// content, even on the same line, never touches the stack.
			while (kept == null && tag.find(from)) {
				from = tag.end();
				String name = tag.group(2);
				// Comments, self-closed tags and void elements never get a closing tag, so they
				// leave the stack alone.
				if (name == null || tag.group(3).length() > 0 || VOID.matcher(name).matches()) {
					continue;
				}
				if (tag.group(1).length() > 0) {
					// Pops the innermost entry without comparing names. A closing tag on an empty
					// stack is ignored.
					close(open);
				} else if (KEPT.matcher(name).matches()) {
					// A kept element closed on the same line, as in "<pre>x</pre>", is skipped
					// past whole. Otherwise everything up to its closing tag is copied unchanged.
					Matcher end = closer(name).matcher(line);
					if (end.find(from)) {
						from = end.end();
					} else {
						kept = name;
					}
				} else {
					// Every element opened on the line gets the line's indent plus one. So after
					// "<ul><li>" the text is indented once, and "</li></ul>" takes that entry
					// minus 1, back to the line's indent.
					open.add(indent + 1);
				}
			}

			// Only leading whitespace is removed here; the indent taken from the stack replaces
			// it.
			String text = line.replaceFirst("^\\s+", "");
			if (verbatim) {
				// Verbatim lines keep their own whitespace and are written even when they are
				// blank.
				formatted.append(line).append(Generation.NEWLINE);
			} else if (text.trim().length() > 0) {
				// trailing whitespace of a line that opens a kept element is its content
				indent(formatted, indent).append(kept == null ? text.replaceFirst("\\s+$", "") : text)
						.append(Generation.NEWLINE);
			}
		}
		return formatted.toString();
	}

	/**
	 * Writes every non-blank line with the indent of the bracket stack as it stood before the
	 * line, then scans the trimmed line so its openers and closers count for the lines after it. A
	 * block comment may span lines through the comment flag. Example: "f(a, [1," then "2]);"
	 * writes the second line one level in, since ( and [ both pushed the first line's indent plus
	 * one.
	 */
	public static String formatJS(Reader js) throws IOException {
		StringBuilder formatted = new StringBuilder();
		BufferedReader reader = new BufferedReader(js);
		List<Integer> open = new ArrayList<Integer>();  // per open bracket, the indent of its content
		boolean comment = false;    // within a block comment
		String line;
		while ((line = reader.readLine()) != null) {
			String text = line.trim();
			if (text.length() == 0) {
				continue;
			}
			int closers = 0;
			// Leading closers are counted only outside a block comment, so a line inside a comment
			// that starts with "}" does not move out.
			while (!comment && closers < text.length() && "}])".indexOf(text.charAt(closers)) >= 0) {
				closers++;
			}
			int indent = indent(open, closers);
			indent(formatted, indent).append(text).append(Generation.NEWLINE);

			// last starts as "(" on every line, so a "/" at the start of a line is read as opening
			// a regular expression.
			char last = '(';    // the last character that was not blank
			for (int i = 0; i < text.length(); i++) {
				char c = text.charAt(i);
				if (comment) {
					if (text.startsWith("*/", i)) {
						comment = false;
						i++;
					}
					continue;
				}
				if (text.startsWith("//", i)) {
					// A line comment ends the scan, so brackets after "//" do not count.
					break;
				} else if (text.startsWith("/*", i)) {
					comment = true;
					i++;
					continue;
				} else if (c == '"' || c == '\'' || c == '`' || c == '/' && BEFORE_REGEXP.indexOf(last) >= 0) {
					// The loop's i++ then steps past the closing quote that skip returns.
					i = skip(text, i, c);
				} else if ("{[(".indexOf(c) >= 0) {
					open.add(indent + 1);
				} else if ("}])".indexOf(c) >= 0) {
					close(open);
				}
				// Whitespace is not recorded, so in "= /x/" the "/" still sees "=" before it.
				if (!Character.isWhitespace(c)) {
					last = c;
				}
			}
		}
		return formatted.toString();
	}

	/** The indent of a line that starts with the given number of closers: that of the line that opened the last of them. */
	private static int indent(List<Integer> open, int closers) {
		// Example: with open = [1, 2] and the line "</body></html>", which has 2 closers, at = 0
		// and the result is 1 - 1 = 0, the indent of the line that opened the outer element. With
		// no closers, at = 1 and the line takes 2. More closers than entries, or an empty stack,
		// gives 0.
		int at = open.size() - Math.max(closers, 1);
		return at < 0 ? 0 : open.get(at) - (closers > 0 ? 1 : 0);
	}

	private static void close(List<Integer> open) {
		// Popping an empty stack does nothing, so unbalanced closers cannot stop the formatting;
		// the lines after them start from indent 0.
		if (!open.isEmpty()) {
			open.remove(open.size() - 1);
		}
	}

	private static Pattern closer(String name) {
		// name comes from TAG's name group, which holds only letters, digits, "_", ":" and "-", so
		// it is spliced in unquoted. Case and whitespace before ">" are ignored, so "</SCRIPT >"
		// matches.
		return Pattern.compile("</" + name + "\\s*>", Pattern.CASE_INSENSITIVE);
	}

	/** The index of the quote that ends the string or regular expression opened at start. */
	private static int skip(String text, int start, char quote) {
		// inClass only ever turns on for a regular expression, so "/[/]/" ends at its last "/". A
		// backslash skips the next character, so an escaped quote does not end a string.
		boolean inClass = false;    // within [...] of a regular expression, where "/" does not end it
		int i = start + 1;
		for (; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\') {
				i++;
			} else if (quote == '/' && c == '[') {
				inClass = true;
			} else if (c == ']') {
				inClass = false;
			} else if (c == quote && !inClass) {
				break;
			}
		}
		// When no closing quote is found, the loop runs out and text.length() is returned, which
		// ends the caller's scan of the line.
		return i;
	}

	private static StringBuilder indent(StringBuilder out, int depth) {
		for (int i = 0; i < depth; i++) {
			out.append(Generation.TAB);
		}
		return out;
	}
}
