/*
 * Builds a style change action for the element named by "item". It loads the optional
 * "image-Generated" attribute as an image through EVCImageLoader, then parses the "style" child
 * into a CssStyle list via LookNFeelEventLoader, passing this element as its parent. The method
 * returns null when the style child is missing or no project element matches.
 */
package com.synezo.evc.model.oldTranslators.v321.events;

import com.synezo.evc.model.actions.EVCImage;
import com.synezo.evc.model.events.StyleElementActionEvent;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.oldTranslators.v321.components.EVCImageLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class StyleElementEventLoader {
	
	public static StyleElementActionEvent loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml{
		
		String id = parent.getAttributeValue("item");
		EVCImage generateImage = null;
		
		// The image is loaded before the style and id checks, so it is built even when the method
		// later returns null.
		if(parent.getAttributeValue("image-Generated") != null){
			generateImage = EVCImageLoader.loadObject(parent.getAttributeValue("image-Generated"), project, null);
		}
		
		
		
		Element style = parent.getChild("style");
		if(style!=null){
			AbstractModel aModel = TranslatorsUtilities.getElementFromCurrentProject(id);
			if(aModel!=null){
				List <CssStyle> stylesList = LookNFeelEventLoader.loadObjectList(style, project, parent);
				
				// The cast throws ClassCastException if the matched model is not a GraphicalLook.
				StyleElementActionEvent event = new StyleElementActionEvent((GraphicalLook) aModel, stylesList);
				
				// Without an image attribute the setter is skipped, and the event keeps its own
				// default.
				if(generateImage != null){
					event.setGenerateImage(generateImage);
				}
				
				return event;
			}
			else{
				return null;
			}
		}
		else{
			return null;
		}
		
		
	}

}
