/*
 * Holds the fields of one comment as plain strings, including the date, the read flag and the
 * parent comment's code. Each field has a matching TAG_ name for reading or writing it by key, and
 * df is a shared pattern for day, month, year, hours and minutes. The fields have no checks and no
 * defaults.
 */
package com.synezo.util.comment;

import java.text.SimpleDateFormat;

public class CommentBean {

	/**
	 * One static instance is shared by every user of this class.
	 */
	public final static SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm");
	
	/**
	 * The tag names are the field names in lower case.
	 */
	protected static final String TAG_AUTHOR = "author";
	protected static final String TAG_CANVASID = "canvasid";
	protected static final String TAG_CODE = "code";
	protected static final String TAG_CONTENT = "content";
	protected static final String TAG_DATE = "date";
	protected static final String TAG_ELEMENTID = "elementid";
	protected static final String TAG_FILENAME = "filename";
	protected static final String TAG_ISREAD = "isread";
	protected static final String TAG_LASTREPLYDATE = "lastreplydate";
	protected static final String TAG_LEGEND = "legend";
	protected static final String TAG_PARENTCODE = "parentcode";
	
	private String author;
	private String canvasID;
	private String code;
	private String content;
	private String date;
	private String elementID;
	private String fileName;
	private String isRead;
	private String lastReplyDate;
	private String legend;
	private String parentCode;
	
	/**
	 * All eleven arguments are Strings in the same alphabetical order as the fields, so arguments
	 * passed in the wrong positions still compile and end up in the wrong fields.
	 */
	public CommentBean(String author, String canvasID, String code,
			String content, String date, String elementID, String fileName,
			String isRead, String lastReplyDate, String legend,
			String parentCode) {
		super();
		this.author = author;
		this.canvasID = canvasID;
		this.code = code;
		this.content = content;
		this.date = date;
		this.elementID = elementID;
		this.fileName = fileName;
		this.isRead = isRead;
		this.lastReplyDate = lastReplyDate;
		this.legend = legend;
		this.parentCode = parentCode;
	}
	
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public String getCanvasID() {
		return canvasID;
	}
	public void setCanvasID(String canvasID) {
		this.canvasID = canvasID;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getElementID() {
		return elementID;
	}
	public void setElementID(String elementID) {
		this.elementID = elementID;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getIsRead() {
		return isRead;
	}
	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}
	public String getLastReplyDate() {
		return lastReplyDate;
	}
	public void setLastReplyDate(String lastReplyDate) {
		this.lastReplyDate = lastReplyDate;
	}
	public String getLegend() {
		return legend;
	}
	public void setLegend(String legend) {
		this.legend = legend;
	}
	public String getParentCode() {
		return parentCode;
	}
	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	
	
}
