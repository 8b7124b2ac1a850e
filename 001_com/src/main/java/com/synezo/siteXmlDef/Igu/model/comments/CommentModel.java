package com.synezo.siteXmlDef.Igu.model.comments;

import com.synezo.evc.model.legend.LegendItem;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.ICategorizableItem;
import com.synezo.siteXmlDef.Igu.model.ICommentsElement;
import com.synezo.util.tree.adjacencytree.IAdjacencyTreeNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import locale.SXDLocale;

/**
 * Model functionality for comments model (model for comments per se).
 * 
 * Represents a comment made on an element, it contains the information of when the comment was made,
 * the author, the comment itself, a reference to the element that is being commented, an attached image to the comment,
 * as well as the information of the corresponding legend item.
 * 
 */
public class CommentModel extends AbstractModel implements ICategorizableItem, IAdjacencyTreeNode {

	/**
	 * Resource containing the strings for Main Window
	 */
	private static final ResourceBundle messages = ResourceBundle.getBundle("locale.MainWindow", SXDLocale.getCurrent());

	/**
	 * Prefix used in IDs of comments within comment manager structure. 
	 */
	public static final String COMMENT_PREFIX = "COM_"; 

	/**
	 * Ids for constraints in the main class.
	 */
	public static final String CREATE_COMMENT = "createComment"; 
	public static final String DELETE_COMMENT = "deleteComment"; 
	public static final String ASSOCIATE_COMMENT = "associate_comment";
	public static final String COMMENT_FOCUS = "comment_focus";
	public static final String FOCUS_LOCATION = "focus_comment_tab";

	/**
	 * Label of the comment.
	 */
	private String label;
	
	/**
	 * Author of the comment.
	 */
	private String creator;
	
	/**
	 * Date and time when the comment was made.
	 */
	private Date date;
	
	/**
	 * Content of the comment.
	 */
	private String comment;
	
	/**
	 * Element where comment is associated.
	 */
	private ICommentsElement element;

	/**
	 * Replies to this comment.
	 */
	private List<CommentModel> commentReplies =  new ArrayList<CommentModel>();
	
	/**
	 * Tells if this comment is selected as answer.
	 */
	private Boolean answer;

	/**
	 * Page that contains the element with the comment.
	 */
	private String page;
	
	/**
	 * Filename of the attached picture (if any).
	 */
	private String attachment;
	
	/**
	 * Comment this comment is a reply to (null if none).
	 */
	private CommentModel parent;

	/**
	 * Indicates if the comment has been read.
	 */
	private Boolean read = false;
	
	/**
	 * Depth of this comment on comment tree.
	 */
	private Integer depth = 0;

	/**
	 * Legend item this comment is basing on (or null if this comment is not based on any legend item).
	 */
	private LegendItem legendItem = null;
	
	/**
	 * Class' constructor.
	 */
	public CommentModel() {
		// Strings start empty and element null. answer is left null here, so a caller that unboxes
		// getAnswer() on such a comment gets a NullPointerException.
		this.label = "";
		this.creator = "";
		// The creation time defaults to the moment of construction.
		this.date = new Date(System.currentTimeMillis());
		this.comment = "";
		this.element = null;
		this.attachment = "";
	}

	/**
	 * Class' constructor given a label, a creator, a creation date, a comment, an attachment,
	 * a boolean indicating if the comment is an answer, and an element we are commenting on.
	 * 
	 * @param label The label of the comment (a unique number).
	 * @param creator The author of the comment.
	 * @param date The date and time when the comment was made.
	 * @param comment The content of the comment.
	 * @param attachment The image attached to the comment (null if none).
	 * @param answer Boolean indicating if the user has selected this comment as answer.
	 * @param element The Element we are replying to.
	 */
	public CommentModel(String label, String creator, Date date, String comment, String attachment,Boolean answer, ICommentsElement element) {
		this.label = label;
		// A null creator is replaced by the localized "anonymous" text from the MainWindow bundle.
		// setCreator does no such replacement.
		if (creator == null) {
			this.creator = messages.getString("anonymous");
		} else {
			this.creator = creator;
		}
		this.date = date;
		this.comment = comment;
		this.element = element;
		// The attachment is stored as given and may be null, unlike the default constructor's
		// empty string. storeModelToDocument checks for both.
		this.attachment = attachment;
		// read keeps its default false, legendItem stays null, and depth stays 0.
		this.answer = answer;
	}
	
	/**
	 * Class' constructor given a label, a creator, a creation date, a comment, an attachment, a legend item,
	 * a boolean indicating if the comment has been read, and an element we are commenting on.
	 * 
	 * @param label The label of the comment (a unique number).
	 * @param creator The author of the comment.
	 * @param date The date and time when the comment was made.
	 * @param comment The content of the comment.
	 * @param attachment The image attached to the comment (null if none).
	 * @param legendItem The legend item associated with this comment (null if none).
	 * @param read Whether this comment was read or not.
	 * @param answer Boolean indicating if the user has selected this comment as answer.
	 * @param element The Element we are replying to.
	 */
	public CommentModel(String label, String creator, Date date, String comment,
			String attachment, LegendItem legendItem,Boolean read, Boolean answer, ICommentsElement element) {
		this.label = label;
		if (creator == null) {
			this.creator = messages.getString("anonymous");
		} else {
			this.creator = creator;
		}
		this.date = date;
		this.comment = comment;
		this.element = element;
		this.attachment = attachment;
		// Assigned directly, so unlike setLegendItem the legend item is not told about this
		// comment.
		this.legendItem = legendItem;
		this.read = read;
		this.answer = answer;
	}

	/**
	 * Gets the label of the comment.
	 * 
	 * @return the label of the comment.
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Sets the label of the comment.
	 * 
	 * @param label The label of the comment.
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Gets the author of the comment.
	 * 
	 * @return the author of the comment.
	 */
	public String getCreator() {
		return creator;
	}

	/**
	 * Sets the author of the comment.
	 * 
	 * @param creator The author of the comment.
	 */
	public void setCreator(String creator) {
		this.creator = creator;
	}

	/**
	 * Gets the date and time when the comment was made.
	 * 
	 * @return the date and time when the comment was made.
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * Sets the date and time when the comment was made.
	 * 
	 * @param date The date and time when the coment was made.
	 */
	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * Gets the content of the comment.
	 * 
	 * @return the content of the comment.
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * Sets the content of the comment.
	 * 
	 * @param comment The content of the comment.
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Gets the Element the comment is associated with.
	 * 
	 * @return the Element the comment is associated with.
	 */
	public ICommentsElement getElement() {
		return element;
	}

	 /**
	 * Set the Element associated with the comment.
	 * 
	 * @param element the element to which the comment is associated with.
	 */
	public void setElement(ICommentsElement element) {
		this.element = element;
	}
	
	/**
	 * adds a new answer to the current comment
	 * @param comment reply to add
	 */
	public void addReplyToComment(CommentModel comment){
		// No duplicate check, and the reply's parent is not set here. Callers pair this with
		// setParent on the reply, as getClone and the loader do.
		commentReplies.add(comment);
	}
	
	/**
	 * @return List of comments which are answers to this comment
	 */
	public List<CommentModel> getCommentReplies() {
		// Returns the live list, so changes made through it change this comment's replies.
		return commentReplies;
	}

	/**
	 * deletes the indicated answer of the current comment
	 * @param toRemove reply which must be removed
	 */
	public void removeCommentReply(CommentModel toRemove) {
		// Removes the first reply equal to toRemove. The removed reply still points to this
		// comment as its parent.
		commentReplies.remove(toRemove);
	}
	
	/**
	 * set boolean answer to the current comment
	 * @param answer  true if the comment is selected as answer,
	 * false for normal behaviour</br>
	 */
	public void setAnswer(Boolean answer){
		this.answer=answer;
	}
	
	/**
	 * gets the boolean answer
	 * @return true if current comment is selected as answer,</br>
	 * false for normal behaviour
	 */
	public Boolean getAnswer(){
		return this.answer;
	}

	/**
	 * Sets the page of the component asociated to the comment.
	 * 
	 * @param page The page of the component asociated to the comment.
	 */
	public void setPage(String page) {
		this.page = page;
	}

	/**
	 * Gets the page of the component asociated to the comment.
	 * 
	 * @return the page of the component asociated to the comment.
	 */
	public String getPage() {
		return page;
	}

	/**
	 * Sets the attachment image of the comment.
	 * 
	 * @param attachment Name of the image of the attachment.
	 */
	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	/**
	 * Gets the attachment image of the comment.
	 * 
	 * @return the attachment image of the comment.
	 */
	public String getAttachment() {
		return attachment;
	}
	
	/**
	 * setter for the parent comment (if any)
	 * @param commentParent if this comment is a reply to another comment, this parameter contains the given comment
	 */
	public void setParent(CommentModel commentParent) {
		this.parent = commentParent;
	}

	/**
	 * getter for the parent comment (if any)
	 * @return returns the comment this comment is a reply to (null if not)
	 */
	public CommentModel getParent() {
		return this.parent;
	}

	/**
	 * Sets if the comment has been read or not.
	 * 
	 * @param read Whether the comment has been read.
	 */
	public void setRead(Boolean read) {
		this.read = read;
	}

	/**
	 * Returns if the comment has been read or not.
	 * 
	 * @return Whether the comment has been read.
	 */
	public Boolean isRead() {
		return this.read;
	}

	/**
	 * Returns the code associated to the comment.
	 * 
	 * @return The code associated to the comment.
	 */
	public Long getCode() {
		// The code is the label with every "COM_" removed, parsed as a long. For example, "COM_12"
		// gives 12 and "7" gives 7. A label that is not digits once the prefix is removed makes
		// this throw NumberFormatException.
		return Long.parseLong(label.replace(COMMENT_PREFIX, ""));
	}
	
	/**
	 * If this comment is a reply to another comment, this method returns the code of this parent comment. 
	 * 
	 * @return The code of the parent comment (null if this is a root comment -i.e. not a reply to another comment-).
	 */
	public Long getParentCode() {
		// A null parent marks a root comment.
		if (getParent() != null) {
			return getParent().getCode();
		}
		return null;
	}
	
	/**
	 * Gets the label to show to the user in the comments manager.
	 * 
	 * @return The label to show to the user in the comments manager.
	 */
	public String getViewLabel() {
		// Pads the code to at least four digits. For example, 7 gives "COM_0007", 42 gives
		// "COM_0042" and 12345 gives "COM_12345".
		Long code = this.getCode();
		String newLabel;
		if (code<10) {
			newLabel = COMMENT_PREFIX + "000" + Long.toString(code);
		} else if (code<100) {
			newLabel = COMMENT_PREFIX + "00" + Long.toString(code);
		} else if (code<1000) {
			newLabel = COMMENT_PREFIX + "0" + Long.toString(code);
		} else {
			newLabel = COMMENT_PREFIX + Long.toString(code);
		}
		return newLabel;
	}

	@Override
	public String getId() {
		// Comments are identified by their code from the label, not by this id.
		return null;
	}

	@Override
	public LegendItem getLegendItem() {
		return this.legendItem;
	}
	
	@Override
	public void setLegendItem(LegendItem legendItem) {
		// The new item records this comment before the field changes. The previous item is not
		// asked to drop it, and passing null only clears the field.
		if(legendItem!=null) {
			legendItem.addCategorizableItem(this);
		}
		this.legendItem = legendItem;
	}
	
	/**
	 * Gets depth of this comment.
	 * 
	 * @return The depth of this comment on comments tree.
	 */
	public Integer getDepth() {
		return depth;
	}

	/**
	 * Sets depth of this comment.
	 * 
	 * @param depth The depth of this comment on comments tree.
	 */
	public void setDepth(Integer depth) {
		this.depth = depth;
	}
	
	/**
	 * Gets a clone of this comment, including clones of its replies.
	 * 
	 * @return A clone of this comment.
	 */
	@Override
	public CommentModel getClone(){
		ICommentsElement element = this.element;
		// A reply's clone takes its parent's element instead of its own.
		if(getParent()!=null) element=this.getParent().getElement();
		// The seven-argument constructor copies neither legendItem, read, page nor depth. The
		// clone gets null, false, null and 0.
		CommentModel commentModel = new CommentModel(this.label, this.creator, this.date, this.comment, this.attachment, this.answer, element);
		for(CommentModel commentReply:getCommentReplies()){
			// Replies are cloned recursively and re-parented to the new clone, so the copy forms a
			// separate tree. The top clone's parent stays null.
			commentReply=commentReply.getClone();
			commentReply.setParent(commentModel);
			commentModel.addReplyToComment(commentReply);
		}
		return commentModel;
	}
}
