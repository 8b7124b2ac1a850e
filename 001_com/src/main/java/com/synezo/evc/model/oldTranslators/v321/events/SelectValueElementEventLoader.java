/*
 * Turns an element into an action that selects a value on the project element whose id is in
 * "item". The value is either literal constant text or an expression that ExpressionLoader parses
 * from this same element. The method returns null when no project element matches the id, so
 * callers must expect null. Only the expression path uses the project, and parentObject is not
 * read.
 */
package com.synezo.evc.model.oldTranslators.v321.events;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.values.ExpressionConstantText;
import com.synezo.evc.model.events.SelectValueElementActionEvent;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import org.jdom.Element;

public class SelectValueElementEventLoader {
	
	public static SelectValueElementActionEvent loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml{
		
		AbstractExpressionItem value = null;
		String text = null;
		String type = null;
		String id = parent.getAttributeValue("item");
		// Any exception while unescaping is swallowed and leaves text null, which sends the
		// element down the expression path instead.
		try{
			 text = XMLUtils.unescapeXml(parent.getAttributeValue("text"));
		}
		catch(Exception e){	}
		
		try{
			 type = parent.getAttributeValue("type");
		}
		catch(Exception e){	}
		
		
		AbstractModel aModel = TranslatorsUtilities.getElementFromCurrentProject(id);
		
		if(aModel!=null){
			// Without literal text, the value is read as an expression from the same element. With
			// text, it becomes constant text, of type "simple" when no type is given.
			if(text == null){
				value = ExpressionLoader.loadObject(parent, project, null);
			}
			else{
				value = new ExpressionConstantText(null, text);
				if(type == null){
					type = "simple";
				}
			}
			
			SelectValueElementActionEvent action = new SelectValueElementActionEvent(aModel, value);
			// On the expression path with no "type" attribute, the value type set here is null.
			action.setValueType(type);
			return action;
		}
		else{
			return null;
		}
	}

}
