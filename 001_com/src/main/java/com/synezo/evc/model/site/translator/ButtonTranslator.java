package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.Button;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import java.util.List;

import org.jdom.Element;

/**
 * ButtonTranslator translates Button items to Button elements using getElementObject(Button). 
 * And loadObject(Element, EVCProjectModel, Object) builds Button items from Button elements.
 */
public class ButtonTranslator implements IElementTranslator<Button> {
    
	protected static ButtonTranslator et = null;
	
	/**
	 * Creates the shared instance on first use and returns that same instance afterwards.
	 */
	public static ButtonTranslator getInstance()
	{
		if (et == null) et = new ButtonTranslator();
		return et;
	}
	/**
	 * getElementObject(Button element) translates a Button item to Element.
	 * @param element Button instance
	 * @return Element for a Button (XML format)
	 * 
	 * button element structure: <button id="" > <text></text> <style></style> </button>
	 * 
	 * @throws MalformedSiteXml
	 */
    @Override
    public Element getElementObject(final Button element) throws MalformedSiteXml{
        
        //Create the button element
        Element textBoxElem = new Element("button");
        textBoxElem.setAttribute("id", element.getUuid() );
        //Create content element
        
        Element contentTextBox = new Element("text");
        // The text is XML-escaped when written, and loadObject unescapes it on read.
        contentTextBox.setText(XMLUtils.escapeXml(element.getText()));
        textBoxElem.addContent(contentTextBox);
                
        //Add the element of the look and feel(style)
        textBoxElem.addContent(LookNFeelTranslator.getInstance().getElementObject(element.getLookNFeel ()));
        return textBoxElem;
        
    }

    @Override
    public Button loadObject(Element me, EVCProjectModel project, final Object parentObject){

        // parentObject must be an AbstractItemGroup, otherwise the cast fails.
        final Button tb = new Button((AbstractItemGroup) parentObject);
        tb.setText(XMLUtils.unescapeXml(me.getChildText("text")));
        tb.setUuid(me.getAttributeValue("id"));
        // The uuid is set first, so the button is registered under the id attribute read from the
        // element.
        TranslatorsUtilities.addElementToCurrentProject(tb.getUuid(), tb);
        
        // The style is loaded last, with the button already built, because the button is passed as
        // its parent.
        tb.setLookNFeel  (LookNFeelTranslator.getInstance().loadObject(me.getChild("style"), project, tb));
        return tb;
    }
    
    @Override
    public List<Button> loadObjectList(Element parent, EVCProjectModel project, final Object parentObject) 
    {
        return null;
    }
}
