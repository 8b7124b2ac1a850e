/*
 * Builds a BrowserItem from its element. The type attribute of the browser-content child decides
 * how the content is read: as an unescaped URL string, as an EVCDocument loaded from the evc-file
 * child, or as unescaped HTML with escaped double brackets restored. The item then gets its look
 * and feel from the style child and is registered under its id.
 */
package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.items.BrowserItem;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.util.datamanage.Utils;
import com.synezo.util.xml.XMLUtils;

import org.jdom.Element;

public class BrowserItemLoader {
	public static final String DOUBLE_PARENTHESIS = "]]";
	/**
	 * Stored form of "]]" inside saved HTML content.
	 */
	public static final String ESCAPED_DOUBLE_PARENTHESIS = "/]/]";

	public static BrowserItem loadObject(Element me, EVCProjectModel project,
			Object parentObject) {
		String uuid = me.getAttributeValue("id");

		Element me_content = me.getChild("browser-content");
		BrowserItem.Type contentType = Utils.stringToEnum(
				BrowserItem.Type.class, me_content.getAttributeValue("type"));
		Object content;

		// Any constant other than URL, FILE and HTML fails with a RuntimeException.
		switch (contentType) {
		case URL:
			content = XMLUtils.unescapeXml(me_content.getChild("url").getText());
			break;
		case FILE:
			content = EVCDocumentFileLoader.loadObject(me_content
					.getChild("evc-file"), project, parentObject);
			break;
		case HTML:
			content = unescapeDobleParenthesis(XMLUtils.unescapeXml(me_content.getChild(
					"html").getText()));
			break;
		default:
			throw new RuntimeException("Missing translator for " + contentType);
		}

		BrowserItem browser = new BrowserItem((AbstractItemGroup) parentObject, uuid,
				contentType, content);
		browser.setLookNFeel(LookNFeelLoader.loadObject(me
				.getChild("style"), project, browser));
		TranslatorsUtilities.addElementToCurrentProject(uuid, browser);

		return browser;
	}

	/**
	 * Each /]/] becomes ]], so "a/]/]b" gives "a]]b"; the indexOf check skips the replaceAll pass
	 * when no escape is present.
	 */
	private static String unescapeDobleParenthesis(String input) {
		int index = input.indexOf(ESCAPED_DOUBLE_PARENTHESIS);
		String result = new String(input);
		if (index != -1)
			result = result.replaceAll(ESCAPED_DOUBLE_PARENTHESIS,
					DOUBLE_PARENTHESIS);
		return result;
	}

}
