/*
 * Keeps the fields a comment and its replies share, all set in one constructor call; only the id
 * has a setter, so it can be assigned after construction.
 */
package com.synezo.siteXmlDef.Igu.model.comments;

import com.synezo.evc.model.files.EVCAttachmentFile;

import java.util.Date;

/**
 * Common part of a root comment and a reply handled by ControllerComment.
 */
public abstract class ModelComment {

	/**
	 * Boxed, so it may stay null until setId is called.
	 */
	protected Integer id;
	protected String author;
	protected String content;
	protected Date date;
	protected Integer depth;
	protected EVCAttachmentFile attachment;

	public ModelComment(Integer id, String author, String content, Date date, Integer depth,
			EVCAttachmentFile attachment) {
		this.id = id;
		this.author = author;
		this.content = content;
		this.date = date;
		this.depth = depth;
		this.attachment = attachment;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
