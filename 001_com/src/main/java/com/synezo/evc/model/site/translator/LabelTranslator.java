/*
 * Writes a label model to a label element holding its id, text and style, and reads one back. The
 * text is escaped with XMLUtils on write and unescaped on read, so the two methods must stay
 * paired; loading registers the label by its id with TranslatorsUtilities before its style is
 * loaded.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.Label;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import java.util.List;

import org.jdom.Element;

public class LabelTranslator implements IElementTranslator<Label> {

	protected static LabelTranslator et = null;
	
	public static LabelTranslator getInstance() {

		if (et == null) {
			et = new LabelTranslator();
		}
		return et;
	}

	@Override
	public Element getElementObject(Label element) throws MalformedSiteXml {
		Label textBox = element;
		Element textBoxElem = new Element("label");			
		textBoxElem.setAttribute("id", textBox.getUuid());
		
		Element contentTextBox = new Element("text");
		contentTextBox.setText(XMLUtils.escapeXml(textBox.getText()));
		textBoxElem.addContent(contentTextBox);
		
		textBoxElem.addContent(LookNFeelTranslator.getInstance().getElementObject(textBox.getLookNFeel()));
		return textBoxElem;
	}

	@Override
	public Label loadObject(Element me, EVCProjectModel project, Object parentObject) {
		// parentObject must be an AbstractItemGroup, or the cast throws ClassCastException.
		Label tb = new Label((AbstractItemGroup) parentObject);
		tb.setText(XMLUtils.unescapeXml(me.getChildText("text")));		
		tb.setUuid(me.getAttributeValue("id"));
		TranslatorsUtilities.addElementToCurrentProject(me.getAttributeValue("id"), tb);
		tb.setLookNFeel(LookNFeelTranslator.getInstance().loadObject(me.getChild("style"), project, tb));
		return tb;
	}

	@Override
	public List<Label> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
		return null;
	}

}
