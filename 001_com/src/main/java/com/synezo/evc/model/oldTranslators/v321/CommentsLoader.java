/*
 * Reads a comments XML file into trees of CommentModel objects. Each comment is attached to the
 * commentable element it refers to, and each top-level comment goes to the project's comments
 * manager. Top-level "comment" elements become root comments, while nested "comment" elements
 * become replies through the recursive getCommentModelFrom. The static lastCode collects the
 * highest comment code seen, and it is handed to the manager so new comments continue the
 * numbering.
 */
package com.synezo.evc.model.oldTranslators.v321;

import com.synezo.evc.model.legend.Legend;
import com.synezo.evc.model.legend.LegendItem;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.projects.Version;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.ICommentsElement;
import com.synezo.siteXmlDef.Igu.model.comments.CommentModel;
import com.synezo.util.xml.Loader;
import com.synezo.util.xml.LoaderFactory;
import com.synezo.util.xml.XMLUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;

public class CommentsLoader {
    /**
     * Only ever raised in this class, never lowered. Its value therefore carries over between
     * loads in the same run.
     */
    static Long lastCode = 0L;
    
    /**
     * Returns an empty list when the file does not exist. The returned list holds only the
     * top-level comments; replies are reachable through them.
     */
    public static List<CommentModel> loadComments(EVCProjectModel project, File oldCommentsFile, Version madeWithVersion) throws Exception {
    	List<CommentModel> listComments = new ArrayList<CommentModel>();
    	
    	if(oldCommentsFile.exists()) {
            Loader loader = LoaderFactory.getLoaderFactory().getLoader();
            Document commentsDocument = loader.loadFile(oldCommentsFile.getPath());
            Legend legend = project.getLegendManager().getLegend("CommentModel");
            
            Element commentsElement = commentsDocument.getRootElement();
            List listAnnotations = new Vector(commentsElement.getChildren("comment"));
            
            //itero de sobre cada uno de los comentarios
            Iterator iterListAnnotations = listAnnotations.iterator();
            // Counts top-level comments only, not replies.
            Long i = 0l;
            
            while(iterListAnnotations.hasNext()) {
                Element commentElement = (Element) iterListAnnotations.next();
                CommentModel comment = getCommentModelFrom(project, commentElement, legend);
                if (comment.getCode() >= lastCode) {
                    lastCode = comment.getCode();
                }
                // Only top-level comments are added to the manager here. Replies reach the project
                // only through their parent.
                project.getComments_manager().addComment(comment);
                listComments.add(comment);
                i++;
            }
            // When there are more top-level comments than the highest code, the count wins. For
            // example, three comments coded 1, 1 and 2 leave lastCode at 3.
            if (i > lastCode) {
                lastCode = i;
            }
            project.getComments_manager().setLastCode(lastCode);
        }
    	
    	return listComments;
    }
    
    // Recursive method to create the comment and its hierarchy. 
    private static CommentModel getCommentModelFrom(EVCProjectModel project, Element commentElement, Legend legend) throws ParseException {
    	ICommentsElement element = null;
    	// Dates must be day/month/year followed by 24-hour hours and minutes. Any other form
    	// throws ParseException, which aborts the whole load.
    	DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    	String elementId = commentElement.getAttributeValue("elementID");
        String legendItemName = commentElement.getAttributeValue("legend-item");
        String code = commentElement.getChildText("commentID");
        String author = XMLUtils.unescapeXml(commentElement.getChildText("author"));
        Date date = dateFormat.parse(commentElement.getChildText("date"));
        String text = XMLUtils.unescapeXml(commentElement.getChildText("content"));
    	String attach = commentElement.getChildText("attachment");
        boolean read = Boolean.parseBoolean(commentElement.getChildText("isread"));

        CommentModel comment = new CommentModel(code, author, date, text, attach, false, null);
        comment.setRead(read);
        LegendItem legendItem = null;
        // A missing "CommentModel" legend or an unknown legend-item name leaves the comment
        // without a legend item.
        if (legend != null) {
            legendItem = legend.getLegendItem(legendItemName);
        }
        if(legendItem != null){
        	legendItem.setLegend(legend);
        }
        comment.setLegendItem(legendItem);

    	// An empty elementID, an id not registered in the project, or a model with no commentable
    	// leaves the element null. The comment is still built and returned in all of these cases.
    	if (!elementId.equalsIgnoreCase("")){
    		AbstractModel model = TranslatorsUtilities.getElementFromCurrentProject(elementId);
       		if(model != null) {
       			element = model.getCommentable();
       			if(element != null) {
       				element.addComment(comment);
       			} 
       		}
       	} 
    	comment.setElement(element);
        
        List<Element> replies = commentElement.getChildren("comment");
        
        // For each reply (which, in turn, may have more) do recursively the same.
        for(Element replyElement : replies) {
        	CommentModel reply = getCommentModelFrom(project, replyElement, legend);
        	comment.addReplyToComment(reply);
        	reply.setParent(comment);
        	if (reply.getCode() >= lastCode) {
        		lastCode = reply.getCode();
        	}
        }
        
        return comment;
    }
}
