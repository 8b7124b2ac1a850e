/*
 * Creates an EVCDocument from the element's unescaped name attribute, backed by the file manager
 * from TranslatorsUtilities, without registering it.
 */
package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.files.EVCDocument;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.util.xml.XMLUtils;

import org.jdom.Element;

public class EVCDocumentFileLoader {

	public static EVCDocument loadObject(Element me, EVCProjectModel project,
			Object parentObject) {
		String filename = me.getAttributeValue("name");
		return new EVCDocument(XMLUtils.unescapeXml(filename), TranslatorsUtilities
				.getFileManager());
	}

}
