/*
 * Checked exception with the four standard Exception constructors, carrying only a message and/or
 * a cause.
 */
package com.synezo.util.siteorg.sitexmldef.exceptions;

public class AlreadyOpenedFile extends Exception {

	private static final long serialVersionUID = 4693127535700030364L;

	public AlreadyOpenedFile() {
		super();
	}

	public AlreadyOpenedFile(String message) {
		super(message);
	}

	public AlreadyOpenedFile(String message, Throwable cause) {
		super(message, cause);
	}

	public AlreadyOpenedFile(Throwable cause) {
		super(cause);
	}
}
