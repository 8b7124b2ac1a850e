/*
 * Builds a Button labelled with the unescaped text-box-info attribute of its text-box-content
 * child, sets its id and registers it. Only then does it load the look and feel from the style
 * child.
 */
package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.Button;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.util.xml.XMLUtils;

import org.jdom.Element;

public class ButtonLoader {

	public static Button loadObject(Element me, EVCProjectModel project,
			Object parentObject) {
		Button button = new Button((AbstractItemGroup) parentObject);
		Element textBoxContent = me.getChild("text-box-content");
		button.setText(XMLUtils.unescapeXml(textBoxContent
				.getAttributeValue("text-box-info")));
		button.setUuid(me.getAttributeValue("id"));
		// Registration happens before the look and feel is loaded, the reverse of the order used
		// for attribute forms.
		TranslatorsUtilities.addElementToCurrentProject(button.getUuid(),
				button);
		button.setLookNFeel(LookNFeelLoader.loadObject(me
				.getChild("style"), project, button));
		return button;
	}

}
