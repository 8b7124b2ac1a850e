package com.synezo.siteXmlDef.Igu.model.comments;

import com.synezo.evc.model.files.EVCAttachmentFile;

import java.util.Date;

/**
 * Model comments reply class, subclass for the model comment class.
 * Adds a variable in order to differentiate root comments from replies.
 * 
 */

public class ModelCommentReply extends ModelComment {

	/**
	 * Model comment that this reply is an answer to. 
	 */
	protected ModelComment parent;
	
	/**
	 * Root comment of the tree where this reply belongs to.
	 */
	protected ModelCommentRoot rootParent;
	
	/**
	 * Class' constructor.
	 * 
	 * @param id Identifier of the new reply.
	 * @param author Author of the new reply.
	 * @param content Contents of the new reply.
	 * @param date Date the reply was made.
	 * @param depth The depth of the comment.
	 * @param attachment File attached to the reply.
	 * @param parent The parent comment.
	 * @param rootParent The tree root comment.
	 */
	public ModelCommentReply(Integer id, String author, String content, Date date, Integer depth,
			EVCAttachmentFile attachment, ModelComment parent, ModelCommentRoot rootParent) {
		
		// The id given here is replaced when ControllerComment.addReply registers the reply.
		super(id, author, content, date, depth, attachment);
		// parent and rootParent are set independently. For a direct reply to a root they are the
		// same comment, and nothing here keeps the two consistent.
		this.parent = parent;
		this.rootParent = rootParent;
		
	}

	/**
	 * Gets the parent comment of the reply.
	 * 
	 * @return the parent comment of the reply.
	 */
	public ModelComment getParent() {
		return parent;
	}

	/**
	 * Sets the parent comment of the reply.
	 * 
	 * @param parent The parent comment of the reply.
	 */
	public void setParent(ModelComment parent) {
		// Changes only this field. rootParent and the controller's reply lists are not updated.
		this.parent = parent;
	}

	/**
	 * Gets the tree's root comment of the reply.
	 * 
	 * @return the tree's root comment of the reply.
	 */
	public ModelCommentRoot getRootParent() {
		return rootParent;
	}

	/**
	 * Sets the tree's root comment of the reply.
	 * 
	 * @param rootParent The tree's root comment of the reply.
	 */
	public void setRootParent(ModelCommentRoot rootParent) {
		this.rootParent = rootParent;
	}

}
