/*
 * Extends the review context factory to build the annotated index. The group index switches to the
 * ViewIndexAnnotated template and, when the project has comments, gets two child lists: comment
 * threads and per-screen marker layers. Comments arrive in pre-order, so
 * processGroupViewCommentRoot attaches each reply to the most recent root before it. Marker layers
 * count comments per graphical element on each screen and its template. Comment dates are
 * formatted with the timezone and locale fields, which a subclass may replace after construction.
 */
package com.synezo.generator.context;

import com.synezo.evc.model.EVCPoint;
import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.customComponents.CustomComponentItem;
import com.synezo.generator.application.annotated.AnnotatedNonIncludeFilterCriteria;
import com.synezo.generator.util.GenerationUtils;
import com.synezo.generator.util.IncludeFilter;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.siteXmlDef.Igu.model.comments.CommentModel;
import com.synezo.util.comment.CommentUtil;
import com.synezo.util.datamanage.Utils;
import com.synezo.util.prettydate.PrettyDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Annotation package for ViewReviewContextFactory
 * 
 */

public class ViewAnnotatedContextFactory extends ViewReviewContextFactory {

	/**
	 * Defaults to the JVM default time zone and to the language in the user.language property;
	 * every PrettyDate built here uses these two fields.
	 */
	protected transient TimeZone timezone = Calendar.getInstance().getTimeZone();
	protected transient Locale locale = new Locale(System.getProperty("user.language"));
	
    public ViewAnnotatedContextFactory(final GenerationUtils generationUtils) {
        super(generationUtils);
    }
	
	@Override
	public Context processGroupIndex() {
		// Keeps the parent's index context and params; only the root template is swapped.
		Context con = super.processGroupIndex();
		con.setTemplate("root", "ViewIndexAnnotated");
		
		List<CommentModel> comments = new ArrayList<CommentModel>();
		// Pre-order lists each root comment before its replies, which the grouping loop in
		// processGroupViewCommentRoot depends on.
		comments.addAll(project.getComments_manager().getCommentsInPreOrder());
		
		// Without comments only hascomments=false is set, and neither the comment nor the marker
		// children are added.
		if (comments.isEmpty()) {
			con.addParam("hascomments", false);
		} else {
			con.addParam("hascomments", true);
			con.addChild("ViewCommentRoot", processGroupViewCommentRoot(comments));
			con.addChild("ViewMarkerLayer", processGroupViewMarkerLayer());
		}
		
		return con;
	}
	
	/**
	 * Builds the include filter for the annotated output
	 */
	@Override
	protected IncludeFilter<String> getIncludeFilter() {
		IncludeFilter<String> includeFilter = new IncludeFilter<String>();
		includeFilter.addFilterCriteria(
				new AnnotatedNonIncludeFilterCriteria(project));
		return includeFilter;
	}
	
	@Override
	protected String getScreenRootTemplate() {
		return "ViewScreen";
	}
	
	
	/**
	 * Each root comment starts a new thread context, and each following reply is added to the
	 * current thread. comment_total starts at 1 and grows by one per reply, so a root with two
	 * replies ends at 3.
	 */
	protected List<Context> processGroupViewCommentRoot(List<CommentModel> comments) {
		List<Context> contexts = new ArrayList<Context>();
		
		Context rootCon = null;
		
		PrettyDate lastReplyDate = null;
		
		for (CommentModel comment : comments) {
			if (comment.getParent() == null) {  // root comment
				rootCon = createContext();
				
				addSharedCommentAttributes(rootCon, comment);
				
				// Only a GraphicalLook item yields canvas, element and screen identifiers. Any
				// other case sets the same three params to empty strings, so the template always
				// finds them.
				if (comment.getElement() != null && comment.getElement().getItem() != null &&
						(comment.getElement().getItem() instanceof GraphicalLook)) {
					try {
						GraphicalLook element = ((GraphicalLook)comment.getElement().getItem());
						
						rootCon.addParam("canvasidentifier", GenerationUtils.getID(element.getCanvasObject()));
						rootCon.addParam("comment_elementid", GenerationUtils.getID(element));
						rootCon.addParam("comment_screenname", getScreenName(element));
					} catch (ClassCastException e) {
						rootCon.addParam("canvasidentifier", "");
						rootCon.addParam("comment_elementid", "");
						rootCon.addParam("comment_screenname", "");
					}
				} else {
					rootCon.addParam("canvasidentifier", "");
					rootCon.addParam("comment_elementid", "");
					rootCon.addParam("comment_screenname", "");
				}
				
				rootCon.addParam("comment_total", 1);
				
				// The thread gets an empty ViewCommentReply list before any reply is added.
				rootCon.addChild("ViewCommentReply", new ArrayList<Context>());
				
				// The latest-reply date starts at the root's own date, so it stays there unless a
				// reply is later.
				lastReplyDate = new PrettyDate(comment.getDate(), locale, timezone);
				rootCon.addParam("comment_lastreplydate", lastReplyDate.toString());
				
				contexts.add(rootCon);
			} else {	// reply comment
				rootCon.addChild("ViewCommentReply", processGroupViewCommentReply(comment));
				
				rootCon.addParam("comment_total", rootCon.getInteger("comment_total") + 1);
				
				Date commentDate = comment.getDate();
				
				// The date is replaced only when a reply is strictly after the current value, so
				// replies out of date order cannot move it back.
				if (lastReplyDate != null && commentDate.after(lastReplyDate)) {
					lastReplyDate = new PrettyDate(commentDate, locale, timezone);
					rootCon.addParam("comment_lastreplydate", lastReplyDate.toString());
				}
			}
		}
		
		return contexts;
	}
	
	protected Context processGroupViewCommentReply(CommentModel reply) {
		Context con = createContext();
		
		addSharedCommentAttributes(con, reply);
		
		return con;
	}
	
	/**
	 * Produces one context per screen that has comments, counting comments per element over the
	 * screen and its template together. For example, two comments on one element and one on
	 * another give two markers with totals 2 and 1. Marker order follows HashMap iteration.
	 */
	protected List<Context> processGroupViewMarkerLayer() {
		List<Context> contexts = new ArrayList<Context>();
		
		// Add markers contexts
		for (Screen screen : project.getScreens()) {
			List<CommentModel> comments = new ArrayList<CommentModel>();
			// Comments attached to the screen or its template
			comments.addAll(screen.getCommentable().getAllComments(true).values());
			comments.addAll(screen.getTemplate().getCommentable().getAllComments(true).values());
			
			if (!comments.isEmpty()) {
				Context con = createContext();
				
				con.addParam("screenname", generationUtils.getName(screen));
				
				HashMap<GraphicalLook, Integer> elements = new HashMap<GraphicalLook, Integer>();
				
				for (CommentModel comment : comments) {
					// Comments without an element are skipped. Items that are not GraphicalLook
					// are dropped by the ClassCastException catch below.
					if (comment.getElement() == null) { continue; }
					
					try {
						GraphicalLook element = (GraphicalLook) comment.getElement().getItem();
						
						if (elements.containsKey(element)) {
							elements.put(element, elements.get(element) + 1);
						} else {
							elements.put(element, 1);
						}
					
					} catch (ClassCastException e) { continue; }
				}
				
				for (Map.Entry<GraphicalLook, Integer> entry : elements.entrySet()) {
					con.addChild("ViewMarker", processGroupViewMarker(entry.getKey(), entry.getValue()));
				}
				
				contexts.add(con);
			}
		}
		
		return contexts;
	}
	
	protected Context processGroupViewMarker(GraphicalLook element, Integer total) {
		Context con = createContext();
		
		con.addParam("markerid", "marker-" + GenerationUtils.getID(element));
		con.addParam("canvasidentifier", GenerationUtils.getID(element.getCanvasObject()));
		con.addParam("markertotal", total);
		
		EVCPoint position = CommentUtil.getMarkerPosition(element);
		
		// Negative marker positions are clamped to zero
		con.addParam("markertop", (Math.max(position.y, 0)) + "px");
		con.addParam("markerleft", (Math.max(position.x, 0)) + "px");
		
		return con;
	}
	
	private String formatDate(Date date) {
		PrettyDate prettyDate = new PrettyDate(
			date, 
			locale, 
			timezone
		);
		return prettyDate.getLocalDateFormat();
	}
	
	/**
	 * Resolves the screen that shows the component's canvas. Returns an empty string if no screen
	 * matches.
	 */
	private String getScreenName(GraphicalLook component) {
		String name = "";
		
		AbstractCanvas canvas = component.getCanvasObject();
		
		// Search template or templated elements
		switch (canvas.getModelComponentType()) {
			// A template canvas belongs to the first screen that uses it. The break below leaves
			// only the screen loop.
			case TEMPLATE: 
				for (Screen screen : project.getScreens()) {
					if (canvas.equals(screen.getTemplate())) {
						name = generationUtils.getName(screen);
						break;
					}
				}
				break;
			// A master canvas is found through custom component items on each screen and its
			// template. There is no break, so the last matching screen wins.
			case MASTER: // Search for the custom component instance
				List<Class<CustomComponentItem>> filter = 
					Arrays.asList(CustomComponentItem.class);
				
				for (Screen screen : project.getScreens()) {
					List<GraphicalLook> cciList =
						Utils.getDescendantsByClass(screen, filter);
					cciList.addAll(Utils.getDescendantsByClass(screen.getTemplate(), 
							filter));
					
					for (GraphicalLook cci : cciList) {
						if (canvas.equals(((CustomComponentItem)cci).getCustomComponent())) {
							name = generationUtils.getName(screen);
						}
					}
				}
				break;
			default:
				// Any other canvas type is named after the canvas itself.
				name = generationUtils.getName(canvas);
		}
		
		return name;
	}
	
	/**
	 * Author, content and attachment are HTML-escaped. The date uses getLocalDateFormat, unlike
	 * comment_lastreplydate, which uses PrettyDate.toString.
	 */
	private void addSharedCommentAttributes(Context con, CommentModel comment) {
		con.addParam("comment_author", StringEscapeUtils.escapeHtml(comment.getCreator()));
		con.addParam("comment_content", StringEscapeUtils.escapeHtml(comment.getComment()));
		con.addParam("comment_date", formatDate(comment.getDate()));
		
		String attachment = comment.getAttachment();
		// The filename and filepath params are set only for a non-null, non-empty attachment, so
		// templates must allow them to be absent.
		if (attachment != null && !attachment.equals("")) {
			con.addParam("comment_filename", StringEscapeUtils.escapeHtml(attachment));
			con.addParam("comment_filepath", "./comments/attachments/" + StringEscapeUtils.escapeHtml(attachment));
		}
	}
}
