package com.synezo.siteXmlDef.Igu.model.comments;

import com.synezo.siteXmlDef.Igu.model.AbstractModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Controller for model comments.
 * Provides methods to interact with upper model layers.
 * 
 */

public class ControllerComment extends AbstractModel {

	/**
	 * Static, so ids are shared by every controller instance. The first id handed out is 1.
	 */
	private static Integer counter = 0;
	/**
	 * LinkedHashMap keeps roots in insertion order, which getComments preserves.
	 */
	private static LinkedHashMap<ModelCommentRoot, List<ModelCommentReply>> tree = new LinkedHashMap<ModelCommentRoot, List<ModelCommentReply>>();
	private static HashMap<ModelComment, List<ModelCommentReply>> branches = new HashMap<ModelComment, List<ModelCommentReply>>();
	
	@Override
	public String getId() {
		return null;
	}
	
	/**
	 * Adds a new root comment (not a reply) to the tree structure of comments.
	 * 
	 * @param comment new comment to save.
	 */
	public void addRootComment(ModelCommentRoot comment) {
		comment.setId(++counter);
		// The same list object is stored in both maps, so replies added through branches also
		// appear under tree.
		branches.put(comment, new ArrayList<ModelCommentReply>());
		tree.put(comment, branches.get(comment));
	}
	
	/**
	 * Adds a new reply to a comment to the tree structure of comments.
	 * 
	 * @param reply new reply to save.
	 * @param parent comment the reply answers to.
	 */
	public void addReply(ModelCommentReply reply, ModelComment parent) {
		// Any id the reply already had is overwritten.
		reply.setId(++counter);
		if (!branches.containsKey(reply))
			branches.put(reply, new ArrayList<ModelCommentReply>());
		// The parent must already be registered. Otherwise get returns null and add throws
		// NullPointerException.
		branches.get(parent).add(reply);
	}
	
	/**
	 * Goes through the tree structure and returns a list of every comment it finds in the tree.
	 * 
	 * @return a list of every comment which has been registered.
	 */
	public List<ModelComment> getComments() {
		List<ModelComment> comments = new ArrayList<ModelComment>();
		// Each root is followed by its replies in depth-first order.
		for (ModelCommentRoot root : tree.keySet()) {
			comments.add(root);
			addReplies(root, comments);
		}
		return comments;
	}
	
	/**
	 * Recursive function that gets all the replies of a comment and includes them in a list of comments.
	 * 
	 * @param parent comment whose replies we want to add.
	 * @param comments list of comments to add the replies in.
	 */
	private void addReplies(ModelComment parent, List<ModelComment> comments) {
		for (ModelComment comment : branches.get(parent)) {
			comments.add(comment);
			addReplies(comment, comments);
		}
	}
	
}
