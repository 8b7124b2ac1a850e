package com.synezo.util.comment;

import com.synezo.evc.model.EVCPoint;
import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.customComponents.CustomComponentItem;
import com.synezo.evc.model.lookAndFeel.BorderStyle;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.datamanage.Utils;
import com.synezo.util.xmljdom.XMLUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;

public class CommentUtil {
	private final static Logger LOG = Logger.getLogger(CommentUtil.class);
	private final static String TAG_ANNOTATIONS = "annotations";
	private final static String TAG_COMMENT = "comment";
	
	/** Writes the annotations.xml into given file.
	 * 
	 * @param version				Version written as attribute of the annotations root.
	 * @param annotationsXMLFile	XML file to write to
	 * @param comments				List of CommentBeans with needed fields filled.
	 * @return						List of exceptions thrown while setting content of comments, 
	 * 								if everything went nice, list will be empty.
	 * @throws JDOMException		If anything goes wrong writing the annotations XML with JDOM.
	 * @throws IOException			If problems writing to IO.
	 */
	@SuppressWarnings("unchecked")
	public static List<Exception> writeAnnotationsXML(
			String version, File annotationsXMLFile, List<CommentBean> comments)
	throws JDOMException, IOException {
		List<Exception> listException = new ArrayList<Exception>();

		Element annotations = new Element(TAG_ANNOTATIONS);
		annotations.setAttribute("version", version);
		
		Element commentElement;
		for (CommentBean comment : comments) {
			try {
				String author = escapeXml(comment.getAuthor());
				String content = escapeXml(comment.getContent());
				String fileName = escapeXml(comment.getFileName());
				String legend = escapeXml(comment.getLegend());
				
				commentElement = new Element(TAG_COMMENT);
				commentElement.setContent(Arrays.asList(new Element[] {
					new Element("author").setText(author),
					new Element("canvasid").setText(comment.getCanvasID()),
					new Element("code").setText(comment.getCode()),
					new Element("content").setText(content),
					new Element("date").setText(comment.getDate()),
					new Element("elementid").setText(comment.getElementID()),
					new Element("filename").setText(fileName),
					new Element("lastreplydate").setText(comment.getLastReplyDate()),
					new Element("legend").setText(legend),
					new Element("parentcode").setText(comment.getParentCode()),
					new Element("isread").setText(comment.getIsRead()),
				}));
			} catch (Exception e) {
				// A comment that fails is left out of the file and its exception returned. The
				// remaining comments are still written, and the file is written even if every
				// comment fails.
				listException.add(e);
				continue;
			}			

			annotations.addContent(commentElement);
		}

		XMLUtil.writeXMLDocument(annotationsXMLFile, new Document(annotations));
		
		return listException;
	}
	
	/**
	 * Reads every comment element under the root of the annotations XML at xmlPath.
	 */
	public static List<CommentBean> getComments(String xmlPath) {
		List<CommentBean> comments = new ArrayList<CommentBean>();
		Document doc;
		
		try {
			doc = XMLUtil.loadXMLDocument(xmlPath);
			
			Element root = doc.getRootElement();
			Element e;
			// A missing child element gives null for that field instead of an error.
			for (Object o : root.getChildren(TAG_COMMENT)) {
				e = (Element) o;
				
				comments.add(new CommentBean(
					e.getChildText("author"),
					e.getChildText("canvasid"),
					e.getChildText("code"),
					e.getChildText("content"),
					e.getChildText("date"),
					e.getChildText("elementid"),
					e.getChildText("filename"),
					e.getChildText("isread"),
					e.getChildText("lastreplydate"),
					e.getChildText("legend"),
					e.getChildText("parentcode")
				));
			}
			
			return comments;
		} catch (JDOMException e) {
			LOG.error("error loading XML file: {}", e);
			throw new RuntimeException(e);
		} catch (IOException e) {
			LOG.error("error loading XML file: {}", e);
			// Any IO failure reaches the caller as a FileNotFoundException cause.
			throw new RuntimeException(new FileNotFoundException());
		}
	}
	
	/** Provided an ID of a canvas, returns this abstract canvas instance,
	 * or null if none matches.
	 */
	public static AbstractCanvas getCanvas(
			EVCProjectModel project, String canvasID, String elementID) {
		// elementID must have at least two characters. An "s-" prefix searches screens, "t-"
		// templates, and anything else custom components.
		String pre = elementID.substring(0, 2);
		List<AbstractCanvas> canvasList = new ArrayList<AbstractCanvas>();
		
		if (pre.equals("s-")) {
			canvasList.addAll(project.getScreens());
		} else if (pre.equals("t-")) {
			canvasList.addAll(project.getTemplates());
		} else {
			canvasList.addAll(project.getCustomComponents());
		}
		
		// The first canvas whose complete user ID equals canvasID is returned.
		for (AbstractCanvas ac : canvasList) {
			if (ac.getCompleteUserId().equals(canvasID)) {
				return ac;
			}
		}
		
		return null;
	}

	/** Returns the position where the annotation marker should go within the screen.
	 * Considers Custom Components and borders.
	 */
	public static EVCPoint getMarkerPosition(GraphicalLook geoModelComponent) {
		EVCPoint position = geoModelComponent.getPosition();

		CustomComponentItem cci = (CustomComponentItem) Utils.returnItemByClass(geoModelComponent , CustomComponentItem.class);
    	if (cci != null) {
	    	EVCPoint cciPosition = cci.getPosition();
	    	EVCPoint offset = Utils.calculateCCOffset(cci.getCustomComponent());
	    	
	    	// A component inside a custom component is placed relative to that component's origin.
	    	// For example, item at (200,50), element at (30,40) and offset (10,10) give (220,80).
	    	position = new EVCPoint(
	    			cciPosition.x + position.x - offset.x,
	    			cciPosition.y + position.y - offset.y);
    	}
    	
		// Screens and templates keep the position as computed; every other component type is
		// shifted to its top-right corner.
		switch (geoModelComponent.getModelComponentType()) {
		case SCREEN:
		case TEMPLATE:
			break;

		default:
	    	Integer width = geoModelComponent.getLookNFeel().getDimensionStyle().getWidth();
	    	
	    	BorderStyle boStyle = geoModelComponent.getLookNFeel().getBorderStyle();
	    	// Without a border style the right border counts as zero width.
	    	Integer rightBorderWidth = (boStyle != null) ? boStyle.getSeenRightWidth() : 0;
	    	
	    	Utils.calculateAbsolutePosition(position, geoModelComponent);
	    	
	    	position.y -= 23;
    		// The marker sits 23 units above the component and 10 units inside its right outer
    		// edge. For example, width 100 and right border 2 move x by 92.
    		position.x += width + rightBorderWidth - 10;
			break;
		}
		
		return position;
	}

	/**
	 * Escapes only the markup characters. Every other character, a surrogate pair too, is left
	 * for the UTF-8 writer, as StringEscapeUtils would turn each half of a pair into an invalid
	 * character reference.
	 */
	private static String escapeXml(String text) {
		return text == null ? null : text.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}
}
