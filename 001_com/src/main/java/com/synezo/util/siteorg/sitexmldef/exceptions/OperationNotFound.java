/*
 * Checked exception whose message is the localized text for key operationNotFound in the current
 * SXDLocale, followed directly by the caller's message.
 */
package com.synezo.util.siteorg.sitexmldef.exceptions;

import java.util.ResourceBundle;

import locale.SXDLocale;

public class OperationNotFound extends Exception {

	public OperationNotFound(String message) {
		super(getLocaleText() + message);
	}
	private static String getLocaleText(){
    	ResourceBundle exceptions = ResourceBundle.getBundle("locale.Exceptions", SXDLocale.getCurrent());
    	return exceptions.getString("operationNotFound");
	}
}
