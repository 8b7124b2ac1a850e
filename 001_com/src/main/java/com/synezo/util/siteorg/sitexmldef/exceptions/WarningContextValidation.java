/*
 * Checked exception with the four standard Exception constructors and no fields of its own.
 */
package com.synezo.util.siteorg.sitexmldef.exceptions;

public class WarningContextValidation extends Exception {

	public WarningContextValidation() {
		super();
	}

	public WarningContextValidation(String message) {
		super(message);
	}

	public WarningContextValidation(Throwable cause) {
		super(cause);
	}

	public WarningContextValidation(String message, Throwable cause) {
		super(message, cause);
	}

}
