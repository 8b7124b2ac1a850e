/*
 * Checked exception with the four standard Exception constructors and no fields of its own.
 */
package com.synezo.util.siteorg.sitexmldef.exceptions;

public class MalformedSiteXml extends Exception {

	public MalformedSiteXml() {
		super();
	}

	public MalformedSiteXml(String message) {
		super(message);
	}

	public MalformedSiteXml(String message, Throwable cause) {
		super(message, cause);
	}

	public MalformedSiteXml(Throwable cause) {
		super(cause);
	}
}
