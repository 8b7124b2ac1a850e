/*
 * Serializes a radio button data view as a radioGrid element holding its id, its editable flag and
 * its selected default value, followed by its look-and-feel. loadObject restores the same fields
 * in reverse, hands the style child to LookNFeelTranslator with the new view as owner, and finally
 * registers the view by id in the current project.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.RadioButtonDataView;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class RadioButtonDataViewTranslator implements IElementTranslator<RadioButtonDataView> {
    
    protected static RadioButtonDataViewTranslator et = null;
    
    public static RadioButtonDataViewTranslator getInstance() {
        
        if (et == null) {
            et = new RadioButtonDataViewTranslator();
        }
        
        return et;
    }
    
    @Override
    public Element getElementObject(RadioButtonDataView element) throws MalformedSiteXml {
        
        Element radioElem = new Element("radioGrid"); //$NON-NLS-1$
        
        radioElem.setAttribute("id", element.getUuid()); //$NON-NLS-1$
        // The editable flag is stored under the name writable; on load Boolean.parseBoolean reads
        // a missing or non-true value as not editable.
        radioElem.setAttribute("writable", Boolean.toString(element.isEditable())); //$NON-NLS-1$
        
        Element selectedElement = new Element("selected"); //$NON-NLS-1$
        
        // The default value becomes the text of the selected child, which loadObject reads back
        // with getChildText.
        selectedElement.setText(element.getDefaultValue());
        
        radioElem.addContent(selectedElement);
        
        radioElem.addContent(LookNFeelTranslator.getInstance().getElementObject(element.getLookNFeel()));
        
        return radioElem;
    }
    
    @Override
    public RadioButtonDataView loadObject(Element me, EVCProjectModel project, Object parentObject)
            throws MalformedSiteXml {
        
        // parentObject must be an AbstractItemGroup, otherwise the cast throws ClassCastException.
        RadioButtonDataView radio = new RadioButtonDataView((AbstractItemGroup) parentObject);
        radio.setUuid(me.getAttributeValue("id")); //$NON-NLS-1$
        radio.setEditable(Boolean.parseBoolean(me.getAttributeValue("writable"))); //$NON-NLS-1$

        //get the selected.
        radio.setDefaultValue(me.getChildText("selected")); //$NON-NLS-1$
        // getChildText gives an empty string for an empty selected child and null when the child
        // is absent, and that value is stored as the default.
        radio.setLookNFeel(LookNFeelTranslator.getInstance().loadObject(me.getChild("style"), project, radio)); //$NON-NLS-1$
        
        // Registration comes last, once every field and the look-and-feel are set.
        TranslatorsUtilities.addElementToCurrentProject(me.getAttributeValue("id"), radio); //$NON-NLS-1$
        
        return radio;
    }

    @Override
    public List<RadioButtonDataView> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
        return null;
    }
}
