/*
 * Converts a BrowserItem to and from a "browser-item" XML element, picking the child of "content"
 * by the item's content type: a "url" text, a document-file element handled by
 * EVCDocumentFileTranslator, or HTML placed in a CDATA section. Writing and loading mirror each
 * other, and the style goes through LookNFeelTranslator both ways. Loaded items are registered
 * with the current project under their id, and one shared translator is reached through
 * getInstance.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.items.BrowserItem;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.datamanage.Utils;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import java.util.List;

import org.jdom.CDATA;
import org.jdom.Element;

public class BrowserItemTranslator implements IElementTranslator<BrowserItem> {
	/**
	 * Sequence that is rewritten inside stored HTML so the CDATA text never holds it.
	 */
	public static final String DOUBLE_PARENTHESIS = "]]";

	/**
	 * Replacement for "]]"; loading turns it back into "]]".
	 */
	public static final String ESCAPED_DOUBLE_PARENTHESIS = "/]/]";
	
	protected static BrowserItemTranslator et = null;
	
	/**
	 * Builds the translator on the first call and returns that same object on every later call.
	 */
	public static BrowserItemTranslator getInstance()
	{
		if (et == null) 
			et = new BrowserItemTranslator();
		return et;
	}
	
	/**
	 * Obtiene el elemento XML del Browser.
	 * @return Element con este formato
	 * 
	 * 		<browser-item id="" >
	 *      	<content type="URL || FILE || HTML" >
	 *      		<url></url> <or>
	 *      		<evc-file></evc-file> <or>
	 *      		<html></html>
	 *      	</content>
	 *      	<style></style>
	 *      </browser-item>
	 */
	@Override
	public Element getElementObject(BrowserItem browser) throws MalformedSiteXml {
		
		Element root = new Element("browser-item");
		root.setAttribute ("id", browser.getUuid());

		Element content = new Element("content");
		// The type is written as an attribute so loadObject can choose the matching branch before
		// it reads any child.
		content.setAttribute("type",browser.getContentType ().toString());
		
		Element contentChild;
		
		switch( browser.getContentType() ) {
		
			case URL:
				contentChild = new Element("url").setText(browser.getUrl());
				break;
			
			case FILE:
				contentChild = EVCDocumentFileTranslator.getInstance().getElementObject( browser.getDocumentFile());
				break;
				
			case HTML:
				// The HTML is XML-escaped first and then "]]" is rewritten, so "x]]y" is stored as
				// "x/]/]y"; loadObject undoes these steps in reverse order.
				final CDATA html = new CDATA(escapeDobleParenthesis(XMLUtils.escapeXml(browser.getHtml())));
				contentChild = new Element( "html").addContent(html);
				break;
				
			default:
				// Content types with no branch above stop the write instead of producing an empty
				// "content" element.
				throw new MalformedSiteXml("Missing translator for "+browser.getContentType() ) ;
				
		}

		content.addContent(contentChild);
		root.addContent(content);

		root.addContent (LookNFeelTranslator.getInstance().getElementObject(browser.getLookNFeel ()));

		return root;
	}

	/**
	 * Crea el Browser a partir de un elemento con formato: 
	 * 	<browser-item id="">
	 * 		<content type="">
	 * 		    <url></url> 
	 * 	        <evc-file></evc-file>
	 * 		    <html></html>
	 * 		</content>
	 * 		<style></style>	 
	 * 	</browser-item>
	 */
	@Override
	public BrowserItem loadObject(Element me, EVCProjectModel project, final Object parentObject) {
		String uuid = me.getAttributeValue("id");

		Element me_content = me.getChild("content");
		
		final BrowserItem.Type contentType = Utils.stringToEnum( BrowserItem.Type.class, me_content.getAttributeValue("type"));
		
		Object content;
				
		switch (contentType ) {
		
			case URL:
				content = me_content.getChildText("url");
				break;
				
			case FILE:
				
				// For FILE the content is an object built by the file translator, while URL and
				// HTML give a String.
				content = EVCDocumentFileTranslator.getInstance().loadObject(me_content.getChild("evc-file"), project, parentObject);
				break;
				
			case HTML:
				// The "/]/]" rewrite is undone before the XML unescape, the reverse of the order
				// used when writing.
				content = XMLUtils.unescapeXml(unescapeDobleParenthesis(me_content.getChildText("html")));
				break;
				
			default:
				throw new RuntimeException("Missing translator for "+contentType) ;
				
		}
		
		BrowserItem browser = new BrowserItem((AbstractItemGroup) parentObject, uuid, contentType, content );


		// The style is loaded after the item exists because the item itself is passed as the
		// style's parent.
		browser.setLookNFeel (LookNFeelTranslator.getInstance().loadObject(me.getChild("style"), project, browser));
		TranslatorsUtilities.addElementToCurrentProject(uuid, browser);
		return browser;
	}

	@Override
	public List<BrowserItem> loadObjectList(Element parent, EVCProjectModel project,
			Object parentObject) {
		return null;
	}
	
	private String escapeDobleParenthesis (String input) {
		// replaceAll runs only when the sequence occurs; otherwise the copy is returned unchanged.
		int i = input.indexOf(DOUBLE_PARENTHESIS);
		String r = new String(input);
		if (i!=-1)
			r =  r.replaceAll(DOUBLE_PARENTHESIS, ESCAPED_DOUBLE_PARENTHESIS);
		return r;
	}
	
	private String unescapeDobleParenthesis (String input) {
		int i = input.indexOf(ESCAPED_DOUBLE_PARENTHESIS);
		String r = new String(input);
		if (i!=-1)
			r =  r.replaceAll(ESCAPED_DOUBLE_PARENTHESIS, DOUBLE_PARENTHESIS);
		return r;
	}
	
}
