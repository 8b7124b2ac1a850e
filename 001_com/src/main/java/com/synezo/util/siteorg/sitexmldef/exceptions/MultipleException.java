/*
 * Collects several exceptions into one whose reported stack trace joins the trace of each
 * collected exception. Causes come from the list constructor or from addException; the other
 * constructors start with an empty collection.
 */
package com.synezo.util.siteorg.sitexmldef.exceptions;

import java.util.ArrayList;
import java.util.List;

public class MultipleException extends Exception {
	private static final long serialVersionUID = -5512056661764904228L;
	List<Throwable> listExceptions = new ArrayList<Throwable>();

	public MultipleException() {
		super();
	}

	public MultipleException(String message) {
		super(message);
	}

	public MultipleException(String message, Throwable cause) {
		super(message, cause);
	}

	public MultipleException(Throwable cause) {
		super(cause);
	}
	
	/**
	 * The message is always "Multiple errors", whatever the causes are.
	 */
	public MultipleException(List<Exception> causes){
		super("Multiple errors");
		this.listExceptions.addAll(causes);
	}
	
	public void addException(Exception e){
		this.listExceptions.add(e);
	}
	
	// Concatenates the traces of all collected exceptions, separated by three blank frames.
	public StackTraceElement[] getStackTrace(){
		List<StackTraceElement> ste = new ArrayList<StackTraceElement>();
		
		for(Throwable ex : listExceptions){
			for(int i=0; i < ex.getStackTrace().length; i++){
				ste.add(ex.getStackTrace()[i]);
			}			
			
			// Three blank frames follow each trace, the last one included; with nothing collected
			// the result is empty, and this exception's own trace is never part of it.
			StackTraceElement empty = new StackTraceElement("", "", "", 0);
			StackTraceElement empty2 = new StackTraceElement("", "", "", 0);
			StackTraceElement empty3 = new StackTraceElement("", "", "", 0);
			ste.add(empty);
			ste.add(empty2);
			ste.add(empty3);			
		}
		
		StackTraceElement[] steArray = new StackTraceElement[ste.size()];

		return ste.toArray(steArray);
	}
}
