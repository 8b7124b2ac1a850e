/*
 * Intercepts both write overloads: the array form feeds each byte to write(int), which collects
 * bytes until a newline and then logs the collected line at debug level without a trailing
 * carriage return. A last line with no newline stays in the buffer.
 */
package com.synezo.util.mail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.apache.log4j.Logger;

/**
 * A PrintStream that hands each line written to it to log4j at debug level.
 */
public class Log4jPrintStream extends PrintStream {

	private static final Logger log = Logger.getLogger(Log4jPrintStream.class);

	private final ByteArrayOutputStream line = new ByteArrayOutputStream();

	public Log4jPrintStream(PrintStream out) {
		super(out);
	}

	@Override
	public synchronized void write(int b) {
		if (b == '\n') {
			String text = line.toString();
			log.debug(text.endsWith("\r") ? text.substring(0, text.length() - 1) : text);
			line.reset();
		} else {
			line.write(b);
		}
	}

	@Override
	public synchronized void write(byte[] buf, int off, int len) {
		for (int i = off; i < off + len; i++) {
			write(buf[i]);
		}
	}
}
