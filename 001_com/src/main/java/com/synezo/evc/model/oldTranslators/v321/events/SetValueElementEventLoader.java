/*
 * Builds an action that sets a value on the project element identified by the "item" attribute.
 * The value is literal constant text or an expression that ExpressionLoader parses from the same
 * element. The method returns null when the id matches no project element. The project is used
 * only when parsing an expression, and parentObject is ignored.
 */
package com.synezo.evc.model.oldTranslators.v321.events;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.values.ExpressionConstantText;
import com.synezo.evc.model.events.SetValueElementActionEvent;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import org.jdom.Element;

public class SetValueElementEventLoader {
	
	public static SetValueElementActionEvent loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml{
		
		AbstractExpressionItem value = null;
		String text = null;
		String type = null;
		String id = parent.getAttributeValue("item");
		// If unescaping throws, the exception is dropped and text stays null, so the expression
		// path is taken.
		try{
			 text = XMLUtils.unescapeXml(parent.getAttributeValue("text"));
		}
		catch(Exception e){
			
		}
		
		try{
			 type = parent.getAttributeValue("type");
		}
		catch(Exception e){
			
		}
		
		AbstractModel aModel = TranslatorsUtilities.getElementFromCurrentProject(id);
		
		if(aModel!=null){
			// No "text" attribute means the value is an expression read from this same element.
			// Text becomes constant text, typed "simple" when no type is given.
			if(text == null){
				value = ExpressionLoader.loadObject(parent, project, null);
			}
			else{
				value = new ExpressionConstantText(null, text);
				if(type == null){
					type = "simple";
				}

			}
			
			SetValueElementActionEvent action = new SetValueElementActionEvent(aModel, value);
			// When the value came from an expression and no "type" attribute exists, type is still
			// null at this point.
			action.setValueType(type);
			return action;
		}
		else{
			return null;
		}
	}
	

}
