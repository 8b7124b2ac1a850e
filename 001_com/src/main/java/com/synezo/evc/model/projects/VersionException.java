/*
 * The message is always the higherVersion entry from the locale.Exceptions bundle for the current
 * SXDLocale.
 */
package com.synezo.evc.model.projects;

import java.util.ResourceBundle;

import locale.SXDLocale;

public class VersionException extends Exception {
	private static final long serialVersionUID = 1L;

	@Override
    public String getMessage(){
		ResourceBundle exceptions = ResourceBundle.getBundle("locale.Exceptions", SXDLocale.getCurrent());
        return exceptions.getString("higherVersion");
    }
    
}
