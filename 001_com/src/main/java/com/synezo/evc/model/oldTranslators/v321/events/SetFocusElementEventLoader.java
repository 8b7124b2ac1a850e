/*
 * Creates a focus action for the project element named by "item", but only when a "focus"
 * attribute exists. The attribute's value is never inspected, so even "false" yields an action.
 * The method returns null when the attribute is missing or no element matches.
 */
package com.synezo.evc.model.oldTranslators.v321.events;

import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.events.SetFocusElementActionEvent;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import org.jdom.Element;

public class SetFocusElementEventLoader {
	
	public static SetFocusElementActionEvent loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml{
		
		String id = parent.getAttributeValue("item"); 
		String focus = parent.getAttributeValue("focus");
		
		if(focus != null){
			AbstractModel aModel = TranslatorsUtilities.getElementFromCurrentProject(id);
			if(aModel!=null){
				// The cast throws ClassCastException if the matched model does not implement
				// IItem.
				return new SetFocusElementActionEvent((IItem) aModel);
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
