/*
 * Builds small XHTML pages as JDOM trees and writes them out as text. getEmbedded picks the inner
 * element: PDFs become an object holding a param and an embed, and any other URL becomes an
 * iframe. getHtmlDocument wraps that element in a page whose CSS turns scrolling on or off, and
 * getHtmlAsString serializes the page. The CSS helpers turn a LookNFeel size into pixel width and
 * height with the visible border widths taken off. Two type checks report whether an object is a
 * browser-like item, or whether it is a Row or sits under one.
 */
package com.synezo.util;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.actions.Row;
import com.synezo.evc.model.items.BrowserItem;
import com.synezo.evc.model.items.FlashItem;
import com.synezo.evc.model.items.WebsiteItem;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.util.datamanage.Utils;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Content;
import org.jdom.DocType;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class BrowserUtils {

	/**
	 * Get the HTML document wrapping the given body content
	 * 
	 * @param bodyContent		The content placed inside the body
	 * @param showScrollBars	True whether scroll bars need to be shown
	 * @return					The HTML document
	 */
	
	public static Document getHtmlDocument(Content bodyContent, boolean showScrollBars) {
		  
		Element html = new Element("html");
		Element head = new Element("head");
		Element title = new Element("title");
		Element charset = new Element("meta");
		Element style = new Element("style");
		
		Element body = new Element("body");
		// JDOM lets a Content have only one parent, so bodyContent must not already be attached
		// elsewhere or the add throws.
		body.addContent(bodyContent);
		
		// The title element stays empty; getHtmlAsString expands it to an open and close tag pair.
		head.addContent(title);
		// Declares UTF-8 in the page itself, matching the encoding that getHtmlAsString sets.
		charset.setAttributes(Arrays.asList(new Attribute("http-equiv","Content-Type"), new Attribute("content","text/html; charset=UTF-8") ));
		head.addContent(charset);
		style.setAttribute("type", "text/css");
		StringBuilder styleText = new StringBuilder();
		// Resets border, padding and margin on every element, so a sized embedded element fills
		// the page without offsets.
		styleText.append("* { border: 0px; padding: 0px; margin: 0px; outline: none; zoom: 1; }");
		if (showScrollBars) {
			styleText.append("html { overflow: auto; }");
		} else {
			styleText.append("html { overflow: hidden; }");
		}
		style.addContent(new Text(styleText.toString()));
		head.addContent(style);
		html.addContent(head);
		html.addContent(body);
		Document doc = new Document(html);
		DocType docType = new DocType("html","-//W3C//DTD XHTML 1.0 Transitional//EN","http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd");
		doc.setDocType(docType);
		return doc;
	}
	
	
	
	public static int getCssStyleWidth(LookNFeel lnf) {
		// Subtracts the visible left and right border widths, e.g. a width of 200 with borders 2
		// and 3 gives 195; the result can go negative if the borders are wider than the size.
		int width = lnf.getSize().width;
		width -= lnf.getBorderStyle().getSeenLeftWidth() + lnf.getBorderStyle().getSeenRightWidth();
		return width;
	}
	
	public static int getCssStyleHeight(LookNFeel lnf) {
		int height = lnf.getSize().height;
		height -= lnf.getBorderStyle().getSeenBottomWidth() + lnf.getBorderStyle().getSeenTopWidth();
		return height;
	}
	
	public static String getCssSizeValues(LookNFeel lnf) {
		// With a content width of 195 and height of 100, this returns "width:195px;
		// height:100px;".
		return new StringBuilder("width:").append(getCssStyleWidth(lnf)).append(
		"px; height:").append(getCssStyleHeight(lnf)).append("px;").toString();
	}
	
	
	/**
	 * Get the HTML content from a document
	 * 
	 * @param doc	The document
	 * @return		The HTML content
	 * @throws IOException
	 */
	
	public static String getHtmlAsString(Document doc) throws IOException {
		StringWriter w = new StringWriter();
		Format f = Format.getPrettyFormat();
		f.setEncoding("UTF-8");
		// Empty elements such as the title are written as an open and close tag pair, not as a
		// self-closing tag.
		f.setExpandEmptyElements(true);
		f.setOmitEncoding(true);
		// No XML declaration is written before the DOCTYPE, so the text starts the way an HTML
		// page does.
		f.setOmitDeclaration(true);
		// Text and attribute values are written as they are, without escaping
		XMLOutputter output = new XMLOutputter(){
			@Override
			public String escapeElementEntities(String text) {
			    return text;
			}
			
			@Override
			public String escapeAttributeEntities(String text) {
			    return text;
			}
		};
		output.setFormat(f);
		output.output(doc, w);
		return w.toString();
	}
	
	
	
	
	public static Element getNameValueParam(String name, String value) {
		Element param = new Element("param");
		param.setAttribute("name", name);
		param.setAttribute("value", value);
		return param;
	}
	
	public static Element getEmbed(String src, String type, EVCDimension size) {
		Element embed = new Element("embed");
		// The regex matches one backslash, so a Windows-style path such as a\b.swf becomes
		// a/b.swf.
		embed.setAttributes(getSizeAttributes(size))
			.setAttribute("src", src.replaceAll("\\\\", "/"))
			.setAttribute("style", "overflow:hidden;")
			.setAttribute("type", type);
		return embed;
	}
	
	public static Element getObject(String src, EVCDimension size) {
		Element object = new Element("object");
		// The source goes into a child param named src rather than into an attribute of the
		// object.
		object.setAttributes(getSizeAttributes(size)).addContent(getNameValueParam("src", src.replaceAll("\\\\", "/")));
		return object;
	}
	
	public static List<Attribute> getSizeAttributes(EVCDimension size) {
		List<Attribute> list = new ArrayList<Attribute>(2);
		list.add(new Attribute("width", Integer.toString(size.width)));
		list.add(new Attribute("height", Integer.toString(size.height)));
		return list;
	}
	
	public static Element getEmbeddedIFrame(String src, EVCDimension size) {
		Element iframe = new Element("iframe");
		iframe.setAttributes(getSizeAttributes(size))
			.setAttribute("src", src.replaceAll("\\\\", "/"))
			.setAttribute("marginwidth", "0")
			.setAttribute("marginheight", "0")
			.setAttribute("frameborder", "0")
			.setAttribute("scrolling", "auto");
		return iframe;
	}
	
	public static Element getEmbeddedPdf(String pdf, EVCDimension size) {
		// String.valueOf turns a null pdf into the text "null". The fragment asks the PDF viewer
		// to hide its toolbar and navigation panes.
		String url = new StringBuilder(String.valueOf(pdf)).append("#toolbar=0&navpanes=0").toString();
		// The embed nested inside the object carries the same URL and size.
		Element object = getObject(url, size).addContent(getEmbed(url, "application/pdf", size));
		return object;
	}
	
	public static Element getEmbedded(String url, EVCDimension size) {
		// The match is case-sensitive, so a URL ending in .PDF gets an iframe. A null URL throws
		// here.
		if (url.endsWith(".pdf")) {
			return getEmbeddedPdf(url, size);
		} else {
			return getEmbeddedIFrame(url, size);
		}
	}
	
	
	/***
	 * Check if the object is a web browser, website or a flash item
	 * 
	 * @param o The object to check
	 * @return boolean
	 */
	
	public static boolean isBrowser(Object o) {
		// A null object is not an instance of any type, so it gives false.
		if (o instanceof BrowserItem)
			return true;
		else
			if (o instanceof FlashItem)
				return true;
			else
				if (o instanceof WebsiteItem)
					return true;
				else
					return false;		
	}
	
	
	public static boolean isListadoElement(Object o) {
		// Any object that is not an AbstractModel gives false without searching its parents.
		if (o instanceof AbstractModel) { 
			if (o instanceof Row) {
				return true;
			}
					
			List<AbstractModel> parentsArray = Utils.findParents((AbstractModel)o);
		        for (int i = 0; i < parentsArray.size(); i++) {
		        	// Parents match only if their class is exactly Row; a subclass of Row does not
		        	// count here, though the object itself passes the instanceof test above. Null
		        	// entries are skipped.
		        	if (parentsArray.get(i) != null && parentsArray.get(i).getClass().equals(Row.class))
		        		return true;
		        }
		        return false;
		} else {
			return false;
		}
	}
}
