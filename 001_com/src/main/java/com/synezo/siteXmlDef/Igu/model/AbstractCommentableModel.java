/*
 * Gives identified models optional comment and requirement support, held in a CommentableImpl
 * bound to this model; isCommentable is true exactly while that instance exists.
 */
package com.synezo.siteXmlDef.Igu.model;

public abstract class AbstractCommentableModel extends AbstractIdentifiedModel {

	protected ICommentable commentable;

	/**
	 * Passing true always installs a fresh, empty instance and discards any earlier one; passing
	 * false clears the old one before dropping it.
	 */
	public void setCommentable(boolean b) {
		if (b)
			commentable = new CommentableImpl(this);
		else {
			if (commentable != null)
				commentable.clear();
			commentable = null;
		}
	}

	public boolean isCommentable() {
		if (commentable != null)
			return true;
		else
			return false;
	}

	public ICommentable getCommentable() {
		return commentable;
	}

	
	public String getClassName() {
		return "";
	}
}
