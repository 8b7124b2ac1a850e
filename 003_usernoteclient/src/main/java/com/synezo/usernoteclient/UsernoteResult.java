/*
 * A plain holder that the client fills and callers read, with no checks on the values set.
 */
package com.synezo.usernoteclient;

/**
 * Result of a call to Usernote: a status (200 when correct, else one of the
 * ERROR_* codes of {@link UsernoteClient}), a message and the response
 * (document or URL) returned by the call.
 */
public class UsernoteResult {
	private int status;
	private String message;
	private String response;
	
	/**
	 * Status stays 0 here, which is not 200, so callers that test for 200, such as Main.check,
	 * treat an unset result as a failure.
	 */
	public UsernoteResult(){
	}
	
	/**
	 * Message and response stay null.
	 */
	public UsernoteResult(int status){
		this.status = status;
	}
	
	public UsernoteResult(int status, String message){
		this.status = status;
		this.message = message;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}
}
