package com.synezo.siteXmlDef.Igu.model.comments;

import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.files.EVCAttachmentFile;
import com.synezo.evc.model.legend.Legend;
import com.synezo.evc.model.legend.LegendItem;
import com.synezo.evc.model.oldTranslators.v321.CommentsLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.projects.Version;
import com.synezo.siteXmlDef.Igu.model.AbstractCommentableModel;
import com.synezo.siteXmlDef.Igu.model.AbstractIdentifiedModel;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.siteXmlDef.Igu.model.ICommentsElement;
import com.synezo.util.comment.CommentBean;
import com.synezo.util.comment.CommentUtil;
import com.synezo.util.datamanage.BeanComparer;
import com.synezo.util.tree.adjacencytree.AdjacencyTree;
import com.synezo.util.xml.XMLUtils;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import org.jdom.JDOMException;

/**
 * Model functionality for comments manager model (model for the tree structure which holds the comments
 * arranged in a tree structure).
 * 
 * We work with a tree model structure in which root nodes contain the higher-level comments and are the
 * "parent node" for all other comments corresponding to replies made to these root comments (directly or indirectly
 * this is, replies can be made to both other replies and root comments).
 * 
 * Tree structure is built upon "annotations.xml" file in project's "comments" directory so the information can be
 * loaded and stored.
 * 
 */
public class CommentsManagerModel extends AbstractModel {

	/**
	 * Hashtable of root comments.
	 */
	private Hashtable<Long, CommentModel> comments = new Hashtable<Long, CommentModel>();

	/**
	 * file that stores information about comments.
	 */
	public static final String commentsFilePath = "annotations.xml";

	/**
	 * File path of comments file.
	 */
	private static final String commentsPath = File.separator + "comments" + File.separator + commentsFilePath;
	
	/**
	 * Format for dates in XML comments structure.
	 */
	private static DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");

	/**
	 * Last code assigned to a created comment.
	 */
	private Long lastCode = 0L;
	
	/**
	 * Name of the last user made a comment on the project.
	 */
	private String lastAuthor = "";

	/**
	 * EVC project where the comment manager is placed.
	 */
	private EVCProjectModel project = null;
	
	/**
	 * Class' constructor.
	 * 
	 * @param project The EVC project where the comment manager is placed.
	 */
	public CommentsManagerModel(EVCProjectModel project) {
		// Nothing is loaded here; the comments table starts empty.
		this.project = project;
	}

	/**
	 * Adds a new root comment to the tree structure.
	 * 
	 * @param comment comment which must be added
	 */
	public void addComment(CommentModel comment) {
		// Roots are keyed by getCode(), so a root with the same code replaces the existing one.
		// The label must parse as a code.
		comments.put(comment.getCode(), comment);
	}

	/**
	 * Removes a root comment from the tree structure.
	 * 
	 * @param comment comment which must be removed
	 */
	public void removeComment(CommentModel comment) {
		// Detaches the comment from its element before dropping it from the table. Its replies
		// remain attached to the comment object.
		ICommentsElement element = comment.getElement();
		if (element != null) {
			element.removeComment(comment);
		}
		comments.remove(comment.getCode());
	}

	/**
	 * Gets a root comment by its code.
	 * 
	 * @param i Code of the root comment to get.
	 * @return comment with code <code>i</code>, if there is no registered comment with such code, returns <code>null</code>
	 */
	public CommentModel getComment(Integer i) {
		// Widened to Long because the keys are Long. Looking up with an Integer key would never
		// match.
		return comments.get(Long.valueOf(i));
	}

	/**
	 * Returns the root comments, keyed by their code.
	 * 
	 * @return The root comments.
	 */
	public Hashtable<Long, CommentModel> getAllComments() {
		// Returns the live table, not a copy.
		return comments;
	}

	/**
	 * Gets comment with specified id from all members of comments tree (roots and replies, recursively),
	 * excluding the specified comment.
	 * 
	 * @param i id of the comment to search
	 * @param exception comment to exclude from the search (null if none)
	 * @return the comment found, or null if none
	 */
	public CommentModel getCommentFromAllComments(Long i, CommentModel exception) {

		// Flattens every root and all its replies on each call, so the cost grows with the whole
		// tree.
		List<CommentModel> commentsList;
		List<CommentModel> cModelList = new ArrayList<CommentModel>();

		for (CommentModel comment : comments.values()) {
			
			//Gets replies for the root comment.
			commentsList = getCommentReplies(comment);
			//puts all these replies in the list of comments.
			cModelList.addAll(commentsList);
		}

		//For all comments in the list, we check if there is any with provided id. If it is the case, we return it.
		//If it is not, we return null.
		for (CommentModel comment : cModelList) {
			// With no exception given, the first comment with the code is returned. Hashtable
			// iteration order is not defined, so with duplicate codes which one comes first is
			// unspecified.
			if (comment.getCode().equals(i) && exception == null) {
				return comment;
			}
			// Only a comment equal to exception is skipped. The search then goes on to another
			// comment with the same code.
			if (comment.getCode().equals(i) && comment != null) {
				if (!comment.equals(exception)) {
					return comment;
				}
			}
		}
	
		return null;
		
	}

	/**
	 * Comments in preorder. Pre-order arranges comments in a linear list so that all comments appear in the list and
	 * each is preceded by its parent.
	 * 
	 * This method gets all the comments, roots and replies, builds a tree with them and returns its pre-order traversal.
	 * 
	 * @return the list of all comments organized in a pre-order sort
	 */
	public List<CommentModel> getCommentsInPreOrder() {

		//List containing all the comments of the project (we do not consider which canvas it belongs).
		List<CommentModel> commentsAllList= new ArrayList<CommentModel>();
		
		//List containing only the roots, to work on them.
		List<CommentModel> commentList=new ArrayList<CommentModel>(getAllComments().values());
		
		// The flat list holds roots and all replies; AdjacencyTree builds the hierarchy from the
		// nodes themselves.
		for(CommentModel comments:commentList){
			commentsAllList.addAll(getCommentReplies(comments));
		}
		
		//Creates a tree for those comments using AdjacencyTree.
		AdjacencyTree<CommentModel> tree = new AdjacencyTree<CommentModel>(commentsAllList);
		
		return tree.preOrderTraversal(true);

	}

	/**
	 * Returns all root comments without an associated element.
	 * 
	 * @return comments without element
	 */
	public CommentModel[] getCommentsWithout() {
		// Two passes. Matches fill an array sized for all roots, then the first i are copied into
		// an exact-size array. For example, 5 roots of which 2 have no element give an array of 2.
		// Replies are not checked.
		Enumeration<CommentModel> comments = this.comments.elements();
		CommentModel[] commentAux = new CommentModel[this.comments.size()];
		int i = 0;
		while (comments.hasMoreElements()) {
			CommentModel comment = comments.nextElement();
			if (comment.getElement() == null) {
				commentAux[i] = comment;
				i++;
			}
		}
		CommentModel[] commentReturn = new CommentModel[i];
		for (int j = 0; j < i; j++) {
			commentReturn[j] = commentAux[j];
		}
		return commentReturn;
	}

	/**
	 * Loads comments from xml file.
	 * 
	 * @param madeWithVersion version of a project from which the new project
	 * to be loaded comes
	 * @param filePath file from which must be loaded the comments structure model
	 * @throws Exception in case of any problem reading/parsing the file
	 * @return a List of CommentsModel loaded
	 */
	@SuppressWarnings("unchecked")
	public List<CommentModel> loadCommentsXMLFile(Version madeWithVersion, String filePath) throws Exception {
		List<CommentModel> listComments=new ArrayList<CommentModel>();
		// Projects from 3.5.0 or earlier go through CommentsLoader. This method adds nothing to
		// the comments table on that path.
		if (madeWithVersion.compareTo(new Version(3,5,0))<=0) {
			File f = new File(filePath);
			//Projects up to 3.5.0 are loaded with the old loader
			listComments=CommentsLoader.loadComments(project, f, madeWithVersion);
		} else {
			// The comments legend is looked up under the simple class name "CommentModel".
			Legend legend = project.getLegendManager().getLegend(CommentModel.class.getSimpleName());
			List<CommentBean> commentBeanList = CommentUtil.getComments(filePath);
			// Beans are handled in file order. A reply can attach only to a parent already loaded,
			// because the parent search covers only registered roots and their replies.
			for (CommentBean bean: commentBeanList) {
				CommentModel comment = getCommentModelFrom(bean, legend);
				if (bean.getParentCode() == "") {
					// Only roots are registered and returned. Replies are reachable only through
					// their parents.
					this.addComment(comment);
					listComments.add(comment);
				}
			}
		}
		return listComments;
}
	
	/**
	 * The same method as loadCommentsXMLFile but it performs the loading of 
	 * the file specified by the property commentsPath of this object.
	 * 
	 * @param madeWithVersion version of a project from which the new project
	 * to be loaded comes
	 * @throws Exception in case of any problem reading/parsing the file
	 */
	public void loadCommentsManagerStructureModel(Version madeWithVersion) throws Exception {
		// The returned list is discarded; the loaded roots are available through getAllComments.
		loadCommentsXMLFile(madeWithVersion, getPath());
	}

	/**
	 * Creates a comment based on a bean representing it and the legend that is sought to be used.
	 * 
	 * @param commentBean The comment bean representing the comment that must be parsed.
	 * @param legend The legend to try to match the comment with.
	 * 
	 * @return The comment that must be used.
	 * 
	 * @throws ParseException If there is some problem parsing the date of the comment.
	 */
	private CommentModel getCommentModelFrom(CommentBean commentBean, Legend legend) throws ParseException {

		ICommentsElement element = null;

		//Legend item the comment is categorized under.
		LegendItem legendItem = null;
		if (commentBean.getLegend() != "") {
			// The item is matched by name within the comments legend.
			legendItem = legend.getLegendItem(commentBean.getLegend());
		}

		//Determines if comment has been read by the user.
		boolean isRead = Boolean.parseBoolean(commentBean.getIsRead());

		//We see which component the comment is associated to. If associated to one. 
		String elementID = commentBean.getElementID();
		// With a canvas and an element id, the comment belongs to that element. With only a canvas
		// id, it belongs to a commentable model found by that id.
		if (elementID != "" && commentBean.getCanvasID() != "") {
			AbstractCanvas abstractCanvas = CommentUtil.getCanvas(project, commentBean.getCanvasID(), elementID);
			if (abstractCanvas != null) {
				// The canvas's own commentable is the fallback when no model matches the element
				// id.
				element = abstractCanvas.getCommentable();
				// The first two characters of the element id are dropped before the lookup. An id
				// shorter than two characters throws StringIndexOutOfBoundsException.
				AbstractIdentifiedModel model = project.getUserIdManager().getModelFromID(abstractCanvas, commentBean.getElementID().substring(2));
				if (model != null) {
					element = model.getCommentable();
				}
			}
		} else if (commentBean.getCanvasID() != "") {
			AbstractModel model = TranslatorsUtilities.getElementFromCurrentProject(commentBean.getCanvasID());
			if (model != null && model instanceof AbstractCommentableModel) {
				element = ((AbstractCommentableModel)model).getCommentable();
			}
		}

		//Creates the comment associated with the element found (if any).
		CommentModel comment = new CommentModel(
				commentBean.getCode(), 
				commentBean.getAuthor(), 
				dateFormat.parse(commentBean.getDate()), 
				commentBean.getContent(), 
				commentBean.getFileName(), 
				legendItem, 
				isRead, 
				false, 
				element);

		// The element records the comment at load time as well.
		if (element!=null) {
			element.addComment(comment);
		}

		//If this comment is the reply of some other comment, we have to set this as the reply of that comment.
		if (commentBean.getParentCode() != "") {

			List<CommentModel> commentsList;
			List<CommentModel> cModelList = new ArrayList<CommentModel>();
			CommentModel parentComment = null;
			boolean found = false;

			for (CommentModel com : getAllComments().values()) {

				//Gets replies for the root comment.
				commentsList = getCommentReplies(com);
				//puts all these replies in the list of comments.
				cModelList.addAll(commentsList);
			}

			//For all comments in the list, we check if there is any with provided id. If is the case, we add this
			//reply to that comment.
			for (CommentModel com : cModelList) {
				
				//Looks for a comment with provided id. Takes the first only.
				if (com.getLabel().equals(commentBean.getParentCode()) && ! found) {
					// The stored parent code must equal the parent's label text exactly. Only the
					// first match is used.
					parentComment = com;
					found = true;
				}

			}

			// If no parent is found, the reply stays unattached. The caller does not register it
			// as a root, so it is dropped.
			if (parentComment != null) {
				//Adds comment as a reply to the comment it answers to.
				parentComment.addReplyToComment(comment);
				comment.setParent(parentComment);
			}

		}
		
		//Updates last code if necessary, and assigns a new code if this one is already in use.
		if (comment.getCode()>lastCode) {
			// lastCode tracks the highest code loaded, so getNewCode never hands out a code
			// already seen.
			lastCode = comment.getCode();
		}
		// The comment is already attached to its parent and is excluded from the search. Another
		// comment anywhere in the tree with the same code triggers a new code. For example, with
		// lastCode 12, a second comment with code 5 becomes "13".
		if (getCommentFromAllComments(comment.getCode(), comment) != null) {
			// The new label is bare digits without the prefix; getCode reads both forms.
			comment.setLabel(String.valueOf(getNewCode().intValue()));
		}
		
		return comment;
	}

	/**
	 * Generates comment manager structure model into XML file located at given path.
	 * 
	 * @param path file to be generated with the model
	 * @param commentList list of Comments structure model to be stored
	 * @throws JDOMException 
	 * @throws IOException 
	 * @return List of exceptions that happened during the generation of the comments file
	 */
	@SuppressWarnings("unchecked")
	public List<Exception> storeModelToDocument(String path, List<CommentModel> commentList) throws JDOMException, IOException {

		File f=new File(path);

		//List containing all the comments of the project (we do not consider which canvas it belongs).
		List<CommentBean> commentBeanList = new ArrayList<CommentBean>();
		List<CommentModel> commentsAllList= new ArrayList<CommentModel>();

		//Gets root comments sorted by label.
		commentList = fixCommentList(commentList);
		
		//List containing only the roots, to work on them.
		for (CommentModel comments : commentList) {
			commentsAllList.addAll(getCommentReplies(comments));
		}

		//Each comment must be stored.
		for (CommentModel comment : commentsAllList) {
			
			//Sets the info of the graphical look to which the comment is associated.
			String elementID = null;
			if (comment.getElement() != null && comment.getElement().getItem() != null) {
				
				// A canvas is identified by its UUID, other graphical looks by their user id.
				if (comment.getElement().getItem() instanceof AbstractCanvas) {
					elementID = project.getUserIdManager().getIdCanvas(
							((GraphicalLook) comment.getElement().getItem()).getCanvasObject(), 
							comment.getElement().getItem().getUuid());
				} else if (comment.getElement().getItem() instanceof GraphicalLook) {
					elementID = project.getUserIdManager().getIdCanvas(
							((GraphicalLook) comment.getElement().getItem()).getCanvasObject(),
							comment.getElement().getItem().getUserId());
				}
			}

			//Files we declare that are used by the project.
			if (comment.getAttachment() != null && !comment.getAttachment().equals("")) {
				// A non-empty attachment is registered as a file used by the project.
				TranslatorsUtilities.addUsedFile(new EVCAttachmentFile(comment.getAttachment(), project.getFileManager()));
			}
			
			//Sets the code of the parent comment (null for root comments).
			String parentCode = null;
			String legend = null;
			if (comment.getParent() != null) {
				// The parent is written as its bare code, which the loader compares against
				// labels.
				parentCode = Long.toString(comment.getParent().getCode());
			}
			
			//Sets the ID of the canvas the comment is associated with.
			String canvasID = null;
			// The canvas id is filled only when an element id was resolved.
			if (elementID != null) {

				if (comment.getElement().getItem() instanceof GraphicalLook) {

					AbstractCanvas canvas = ((GraphicalLook) comment.getElement().getItem()).getCanvasObject();
					canvasID = project.getUserIdManager().getIdCanvas(canvas, canvas.getUuid());

				} else if (comment.getElement().getItem() instanceof AbstractCommentableModel) {
					canvasID = comment.getElement().getItem().getUuid();
				}

			}
			
			//Sets the legend item the comment corresponds to.
			if (comment.getLegendItem() != null) {
				legend = comment.getLegendItem().getName();
			}

			//Creates corresponding bean.
			CommentBean cBean = new CommentBean(XMLUtils.removeUnsupportedChars(comment.getCreator()), 
					canvasID, 
					Long.toString(comment.getCode()), 
					XMLUtils.removeUnsupportedChars(comment.getComment()), 
					dateFormat.format(comment.getDate()), 
					elementID, 
					comment.getAttachment(), 
					Boolean.toString(comment.isRead()), 
					null, 
					legend, 
					parentCode);

			//Adds the bean to the list.
			commentBeanList.add(cBean);
			
		}

		// Errors from the write come back as a list. JDOMException and IOException can still be
		// thrown.
		List<Exception> listException = CommentUtil.writeAnnotationsXML(project.getVersion().toString(), f, commentBeanList);
		
		return listException;
		
	}

	/**
	 * Sorts the comments by label and keeps only the root ones.
	 * 
	 * @param commentList comment list to process.
	 * @return new list containing the root comments sorted by label.
	 */
	private List<CommentModel> fixCommentList(List<CommentModel> commentList) {
		// Works on a copy so the caller's list is not reordered.
		List<CommentModel> comList = new ArrayList<CommentModel>(commentList);
		
		List<CommentModel> cModel = new ArrayList<CommentModel>();
	
		//Comments are ordered by label through the comparer.
		BeanComparer comparer = new BeanComparer();
		comparer.setBeanName(CommentModel.class.getName());
		comparer.setFieldName("label");
		Collections.sort(comList, comparer);
		for (CommentModel c : comList) {
			if(c.getParent()==null) cModel.add(c);
		}
		return cModel;
	}
	
	/**
	 * Stores current comment tree into the comments file of the project.
	 * 
	 * @throws JDOMException 
	 * @throws IOException 
	 * @return List of exceptions that happened during the generation of the comments file
	 */
	public List<Exception> storeModelToDocument() throws JDOMException, IOException {
		// Saves only the registered roots; replies are reached through them.
		return storeModelToDocument(getPath(), new ArrayList<CommentModel>(getAllComments().values()));
	}

	/**
	 * Gets the given comment followed by all its replies, recursively.
	 * 
	 * @param comment comment to look for replies
	 * @return list with the comment and all its replies
	 */
	public List<CommentModel> getCommentReplies(CommentModel comment) {
		// Preorder: the comment first, then each reply followed by its own replies. A with replies
		// B (which has C) and D gives A, B, C, D. The reply links must not form a cycle, or the
		// recursion never ends.
		List<CommentModel> commentsList = new ArrayList<CommentModel>();
		commentsList.add(comment);

		//If it is a final comment, returns only that one.
		if (comment.getCommentReplies().size() == 0) {
			return commentsList;
		} else {	
			//If not, sweeps all its replies to find others.
			for (CommentModel com : comment.getCommentReplies()) {
				
				//Adds all the replies of this comment to all comments.
				commentsList.addAll(getCommentReplies(com));
				
			}
		}

		return commentsList;
	}

	@Override
	public String getId() {
		return null;
	}

	/**
	 * Returns a new code for an comment.
	 * 
	 * @return the new code used for the comment.
	 */
	public Long getNewCode() {
		// Increments before returning, so the first code from a fresh manager is 1.
		lastCode = lastCode + 1;
		return lastCode;
	}

	/**
	 * Returns the last code assigned to a comment.
	 * 
	 * @return the last code assigned to a comment.
	 */
	public Long getLastCode() {
		return lastCode;
	}
	
	/**
	 * Returns name of the last user that made a comment on the project.
	 * 
	 * @return name of the last user that made a comment on the project.
	 */
	public String getLastAuthor() {
		return lastAuthor;
	}

	/**
	 * Sets name of the last user that made a comment on the project.
	 * 
	 * @param lastAuthor name of the last user that made a comment on the project.
	 */
	public void setLastAuthor(String lastAuthor) {
		this.lastAuthor = lastAuthor;
	}

	/**
	 * Gets the EVC project where the comment manager is placed.
	 * 
	 * @return the EVC project.
	 */
	public EVCProjectModel getProject() {
		return project;
	}

	/**
	 * Gets comments manager path in the file system.
	 * 
	 * @return path of the comments manager.
	 */
	public String getPath() {
		// Gives the project path followed by a "comments" directory and annotations.xml.
		return project.getPath() + commentsPath;
	}

	/**
	 * Sets last code registered on the comments.
	 * 
	 * @param lastCode last code regsitered on the comments.
	 */
	public void setLastCode(Long lastCode) {
		this.lastCode = lastCode;
	}

	/**
	 * Deletes all registered comments.
	 */
	public void clearComments() {
		comments.clear();
	}

	/**
	 * Replaces all registered comments.
	 * 
	 * @param ht Hashtable of comments to set to comments manager, replacing all current comments.
	 */
	public void setAllComments(Hashtable<Long, CommentModel> ht) {
		// The previous table object is emptied, so anyone holding an earlier getAllComments result
		// sees it cleared. ht is used as given, not copied.
		this.clearComments();
		this.comments = ht;
	}

}
