/*
 * Checked exception with the four standard Exception constructors, carrying only a message and/or
 * a cause.
 */
package com.synezo.util.siteorg.sitexmldef.exceptions;

public class ProjectManagerException extends Exception {

	public ProjectManagerException() {
		super();
	}

	public ProjectManagerException(String message) {
		super(message);
	}

	public ProjectManagerException(Throwable cause) {
		super(cause);
	}

	public ProjectManagerException(String message, Throwable cause) {
		super(message, cause);
	}

}
