/*
 * Dispatches expression items between the function and value translators. When writing, it chooses
 * by the item's class. When reading, it chooses by the child element's name, "Function" or
 * "Value". The function translator calls back into this class for each parameter, so the two
 * recurse over a whole expression tree.
 */
package com.synezo.evc.model.events.translator;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class ExpressionTranslator implements
		IElementTranslator<AbstractExpressionItem> {

	protected static ExpressionTranslator et = null;
	
	public static ExpressionTranslator getInstance(){
		if(et==null)
			et=new ExpressionTranslator();
		return et;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Element getElementObject(AbstractExpressionItem exp)
			throws MalformedSiteXml {
		org.jdom.Element expressionElement = null;
		// Anything that is not an AbstractFunction is cast to AbstractValue, so any other item
		// type throws ClassCastException here.
		if(exp instanceof AbstractFunction)
			expressionElement = ExpressionFunctionTranslator.getInstance().getElementObject((AbstractFunction)exp);
		else
			expressionElement = ExpressionValueTranslator.getInstance().getElementObject((AbstractValue)exp);
		
		return expressionElement;
	}

	@Override
	public AbstractExpressionItem loadObject(Element parent,
			EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
		
		// A Function child is chosen over a Value child, and only the first of each kind is read.
		// With neither, the result is null.
		if(parent.getChild("Function")!=null){
			Element child = parent.getChild("Function");
			return ExpressionFunctionTranslator.getInstance().loadObject(child, project,parentObject);
		}
		
		if(parent.getChild("Value")!=null){
			Element child =  parent.getChild("Value");
			return ExpressionValueTranslator.getInstance().loadObject(child, project, parentObject);
		}
		
		return null;
	}
	
	@SuppressWarnings("unchecked")
	public List<AbstractExpressionItem> loadObjectList(Element parent,EVCProjectModel project, Object parentObject){
		List<AbstractExpressionItem> expressionItems = new ArrayList<AbstractExpressionItem>();
		try {
			// Children are read in document order, and elements with other names, such as
			// businessObject, are skipped. A null returned by a child translator is still added to
			// the list.
			for(Element child : (List<Element>)parent.getChildren()){				
				if(child.getName().equals("Function"))
					expressionItems.add(ExpressionFunctionTranslator.getInstance().loadObject(child,project, parentObject));
				else if(child.getName().equals("Value"))
					expressionItems.add(ExpressionValueTranslator.getInstance().loadObject(child,project, parentObject));
			}
			return expressionItems;
		}
		catch (MalformedSiteXml e) {
			// On a malformed child, the stack trace is printed and the items loaded so far are
			// returned as a partial list instead of the exception.
			e.printStackTrace();
		}
		return expressionItems;
	}

}
