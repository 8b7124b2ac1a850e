/*
 * Creates an EVCImage from an image name, either read from an element's image-name attribute or
 * passed in directly. Both overloads end in the string version, which unescapes the name and
 * attaches the file manager from TranslatorsUtilities.
 */
package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.EVCImage;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.util.xml.XMLUtils;

import org.jdom.Element;

public class EVCImageLoader {
	
	public static EVCImage loadObject(Element parent, EVCProjectModel project,
			Object parentObject) {
		String nameImage = parent.getAttributeValue("image-name");
		// Delegating keeps the element and string entry points building images the same way.
		return loadObject(nameImage, project, parentObject);
	}
	
	public static EVCImage loadObject(String nameImage, EVCProjectModel project, Object parentObject) {
		return new EVCImage(XMLUtils.unescapeXml(nameImage), 
				TranslatorsUtilities.getFileManager());
	}
}
