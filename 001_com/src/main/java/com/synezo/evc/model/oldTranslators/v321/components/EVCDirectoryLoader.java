/*
 * Creates an EVCDirectory named by the element's unescaped name attribute and backed by the file
 * manager from TranslatorsUtilities; nothing is registered with the project.
 */
package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.files.EVCDirectory;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.util.xml.XMLUtils;

import org.jdom.Element;

public class EVCDirectoryLoader {

	public static EVCDirectory loadObject(Element me, EVCProjectModel project,
			Object parentObject) {
		String filename = me.getAttributeValue("name");
		EVCDirectory directory = new EVCDirectory(
				XMLUtils.unescapeXml(filename), TranslatorsUtilities.getFileManager());
		return directory;
	}
}
