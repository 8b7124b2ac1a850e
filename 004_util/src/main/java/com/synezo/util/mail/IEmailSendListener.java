package com.synezo.util.mail;

import org.apache.commons.mail.EmailException;

/**
 *Interface used for detecting when a Thread started sending a mail, and if it is OK or FAIL.
 */
public interface IEmailSendListener {
	
	/**
	 * This is called on the caller's thread with the worker thread, right after that thread
	 * starts.
	 */
	public void emailSendStarted(Thread t);
	
	public void emailSendOK();
	
	public void emailSendFail(EmailException e);

}
