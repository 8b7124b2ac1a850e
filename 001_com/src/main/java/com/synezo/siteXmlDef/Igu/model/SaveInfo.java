/*
 * Collects the outcome of a save: an error flag, the failed parts as SaveErrorType values, and the
 * exceptions that were caught. getErrorMessage joins the failed parts into a single localized
 * sentence, using patterns from the locale.Exceptions bundle.
 */
package com.synezo.siteXmlDef.Igu.model;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import locale.SXDLocale;

public class SaveInfo {
	
	/**
	 * Each constant carries a key into locale.Exceptions that names the failed part.
	 */
	public static enum SaveErrorType {
		EVENTS_ERROR("eventsError"), 
		REQUIREMENTS_ERROR("reqError"), 
		COMMENTS_ERROR("commentsError"), 
		LEGENDS_ERROR("legendsError"), 
		VARIABLES_ERROR("variablesError"),
		FOLDERS_ERROR("foldersError");
		
		private String key; 
		
		SaveErrorType(String key) {
			this.key = key;
		}
		
		public String getErrorMessage() {
		    // The bundle is looked up on every call using the locale current at that time.
		    ResourceBundle exceptions = ResourceBundle.getBundle("locale.Exceptions",SXDLocale.getCurrent());
		    return exceptions.getString(key);
		}
	}
	
	/**
	 * Independent of listErrors: addError never sets this flag, so callers set it themselves.
	 */
	boolean error = false;
	List<SaveErrorType> listErrors = new ArrayList<SaveErrorType>();
	List<Exception> listExceptions = new ArrayList<Exception>();
	
	
	public void addError(SaveErrorType e) {
		listErrors.add(e);
	}
	
	public List<SaveErrorType> getErrorList() {
		return listErrors;
	}
	
	public void setError(boolean b) {
		error = b;
	}
	
	public boolean getError() {
		return error;
	}
	
	public String getErrorMessage() {
		ResourceBundle exceptions = ResourceBundle.getBundle("locale.Exceptions",SXDLocale.getCurrent());
		String components = "";
		String lastComponent = "";
		// For errors [A,B,C]: A gets a trailing comma, B is appended with none, and C becomes the
		// last component, so {0} is "a,b" and {1} is "c".
		for(int i=0; i< listErrors.size(); i++) {
			SaveErrorType error = listErrors.get(i);
			if(i<listErrors.size()-2) {
				components += error.getErrorMessage();
				components += ",";
			} else if(i<listErrors.size()-1) {
				components += error.getErrorMessage();
			} else {
				lastComponent += error.getErrorMessage();
			}
		}

		String messageErrorString = "";
		MessageFormat messageError = new MessageFormat("");
		
		// A single error fills the one-argument pattern; any other count, including zero (two
		// empty strings), uses the multiple-error pattern.
		if(listErrors.size()==1) {
			messageError.applyPattern(exceptions.getString("genericSaveError"));
			Object[] values = {lastComponent};
			messageErrorString = messageError.format(values);
		} else {
			messageError.applyPattern(exceptions.getString("genericSaveMultipleError"));
			Object[] values = {components, lastComponent};
			messageErrorString = messageError.format(values);
		}
		
		return messageErrorString;
		 
		
	}
	
	public void addException(List<Exception> listToAdd) {
		// The exceptions are appended in order; passing a null list throws NullPointerException.
		listExceptions.addAll(listToAdd);
	}
	
	public List<Exception> getExceptionsList() {
		return listExceptions;
	}


}
