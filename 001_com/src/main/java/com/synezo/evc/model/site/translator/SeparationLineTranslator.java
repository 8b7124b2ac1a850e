/*
 * Translates a separation line into a line element with its id, orientation flag and
 * look-and-feel, and back. On load the horizontal attribute picks which subclass is built, and
 * once the look is loaded the line's thickness is taken from its border style: the top width for
 * horizontal lines, the left width for vertical ones. The line is registered by id before that
 * resize.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.SeparationHorizontalLine;
import com.synezo.evc.model.actions.SeparationLine;
import com.synezo.evc.model.actions.SeparationVerticalLine;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class SeparationLineTranslator implements IElementTranslator<SeparationLine> {
    
    protected static SeparationLineTranslator et = null;
    
    public static SeparationLineTranslator getInstance() {
        
        if (et == null) {
            et = new SeparationLineTranslator();
        }
        
        return et;
    }
    
    @Override
    public Element getElementObject(SeparationLine element) throws MalformedSiteXml {
        
        Element lineElem = new Element("line");
        
        lineElem.setAttribute("id", element.getUuid());
        // On load Boolean.parseBoolean turns a missing or non-true value into false, which builds
        // a vertical line.
        lineElem.setAttribute("horizontal", Boolean.toString(element.isHorizontal()));
        
        lineElem.addContent(LookNFeelTranslator.getInstance().getElementObject(element.getLookNFeel()));
        
        return lineElem;
    }
    
    @Override
    public SeparationLine loadObject(Element parent, EVCProjectModel project, Object parentObject)
            throws MalformedSiteXml {
        
        //we have to check whether the line is horizontal or vertical to set its size
        boolean horizontal = Boolean.parseBoolean(parent.getAttributeValue("horizontal"));
        
        SeparationLine line;
        
        if (horizontal) {
            line = new SeparationHorizontalLine((AbstractItemGroup) parentObject);
        } else {
            line = new SeparationVerticalLine((AbstractItemGroup) parentObject);
        }
        
        line.setParentItemGroup((AbstractItemGroup) parentObject);
        
        line.setUuid(parent.getAttributeValue("id"));
        
        //load the look
        line.setLookNFeel(LookNFeelTranslator.getInstance().loadObject(parent.getChild("style"), project, line));
        
        // Registered under the same id that was set as the uuid.
        TranslatorsUtilities.addElementToCurrentProject(parent.getAttributeValue("id"), line);
        
        // Sizing has to follow setLookNFeel because it reads border widths from the loaded style.
        // For example, a horizontal line sized 300 by 10 with a top border width of 2 becomes 300
        // by 2: the length is kept and only the thickness changes.
        if (horizontal) {
            line.setSize(line.getSize().width, line.getLookNFeel().getBorderStyle().getTopWidth().intValue());
        } else {
            // A vertical line keeps its height and takes the left border width as its width.
            line.setSize(line.getLookNFeel().getBorderStyle().getLeftWidth(), line.getSize().height);
        }
        
        return line;
    }

    @Override
    public List<SeparationLine> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
        return null;
    }
}
