/*
 * Maps expression functions to and from JDOM "Function" elements. Writing sets the name attribute,
 * adds a businessObject child for business-object functions, and adds each parameter through
 * ExpressionTranslator, which calls back here for nested functions. Reading picks a function class
 * by matching the name attribute against fixed strings. It then loads the parameters through
 * ExpressionTranslator with the new function as their parent, so a whole expression tree is built
 * top-down by recursion between the two translators. New and Modify parameter lists are padded
 * with empty values up to the count their business object needs.
 */
package com.synezo.evc.model.events.translator;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FBOData;
import com.synezo.evc.model.businessLogic.functions.FAbs;
import com.synezo.evc.model.businessLogic.functions.FAddTo;
import com.synezo.evc.model.businessLogic.functions.FAnd;
import com.synezo.evc.model.businessLogic.functions.FAvg;
import com.synezo.evc.model.businessLogic.functions.FAvgData;
import com.synezo.evc.model.businessLogic.functions.FConcat;
import com.synezo.evc.model.businessLogic.functions.FContains;
import com.synezo.evc.model.businessLogic.functions.FCount;
import com.synezo.evc.model.businessLogic.functions.FCountData;
import com.synezo.evc.model.businessLogic.functions.FDelete;
import com.synezo.evc.model.businessLogic.functions.FDiff;
import com.synezo.evc.model.businessLogic.functions.FDistinctData;
import com.synezo.evc.model.businessLogic.functions.FDiv;
import com.synezo.evc.model.businessLogic.functions.FEmpty;
import com.synezo.evc.model.businessLogic.functions.FEquals;
import com.synezo.evc.model.businessLogic.functions.FFilter;
import com.synezo.evc.model.businessLogic.functions.FFirstPage;
import com.synezo.evc.model.businessLogic.functions.FGreater;
import com.synezo.evc.model.businessLogic.functions.FGreaterEquals;
import com.synezo.evc.model.businessLogic.functions.FIndexOf;
import com.synezo.evc.model.businessLogic.functions.FLastPage;
import com.synezo.evc.model.businessLogic.functions.FLess;
import com.synezo.evc.model.businessLogic.functions.FLessEquals;
import com.synezo.evc.model.businessLogic.functions.FLowerCase;
import com.synezo.evc.model.businessLogic.functions.FMax;
import com.synezo.evc.model.businessLogic.functions.FMaxData;
import com.synezo.evc.model.businessLogic.functions.FMin;
import com.synezo.evc.model.businessLogic.functions.FMinData;
import com.synezo.evc.model.businessLogic.functions.FMinus;
import com.synezo.evc.model.businessLogic.functions.FMod;
import com.synezo.evc.model.businessLogic.functions.FModify;
import com.synezo.evc.model.businessLogic.functions.FMul;
import com.synezo.evc.model.businessLogic.functions.FNew;
import com.synezo.evc.model.businessLogic.functions.FNextPage;
import com.synezo.evc.model.businessLogic.functions.FNot;
import com.synezo.evc.model.businessLogic.functions.FOr;
import com.synezo.evc.model.businessLogic.functions.FPercent;
import com.synezo.evc.model.businessLogic.functions.FPlus;
import com.synezo.evc.model.businessLogic.functions.FPreviousPage;
import com.synezo.evc.model.businessLogic.functions.FRegEx;
import com.synezo.evc.model.businessLogic.functions.FRemoveFrom;
import com.synezo.evc.model.businessLogic.functions.FRound;
import com.synezo.evc.model.businessLogic.functions.FSelect;
import com.synezo.evc.model.businessLogic.functions.FSqrt;
import com.synezo.evc.model.businessLogic.functions.FSubstring;
import com.synezo.evc.model.businessLogic.functions.FSumData;
import com.synezo.evc.model.businessLogic.functions.FUpperCase;
import com.synezo.evc.model.businessLogic.functions.FUpperFirstCase;
import com.synezo.evc.model.businessLogic.functions.FXor;
import com.synezo.evc.model.businessLogic.values.EmptyValue;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;
import java.util.Vector;

import org.jdom.Element;

public class ExpressionFunctionTranslator implements IElementTranslator<AbstractFunction> {


	protected static ExpressionFunctionTranslator et = null;
	
	/**
	 * Builds the shared instance on the first call and returns it on every call after that.
	 */
	public static ExpressionFunctionTranslator getInstance(){
		if(et==null)
			et=new ExpressionFunctionTranslator();
		return et;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Element getElementObject(AbstractFunction function)
			throws MalformedSiteXml {
		org.jdom.Element functionElement = new org.jdom.Element("Function");
		// loadObject can rebuild a function only when this name is one of the exact,
		// case-sensitive strings it compares against, such as "Plus" or "RegExp".
		functionElement.setAttribute("name", function.getFunctionName());
		
		// Business-object functions carry the object's name as a child element, because loadObject
		// looks the object up again by that text for New, Modify and Delete.
		if(function instanceof FBOData){
			org.jdom.Element boElement = new org.jdom.Element("businessObject");
			boElement.setText(((FBOData)function).getBusinessObject().getName());
			functionElement.addContent(boElement);
		}
		
		// Parameters are written in list order as sibling Function or Value elements.
		// loadObjectList reads them back in document order, so their positions are kept.
		for(AbstractExpressionItem parameter : function.getParameters()){
			functionElement.addContent(ExpressionTranslator.getInstance().getElementObject(parameter));
		}
		
		return functionElement;	
	}

	@Override
	public AbstractFunction loadObject(Element element,
			EVCProjectModel project, Object parentObject)
			throws MalformedSiteXml {
		// A non-null parent that is not a function yields null at once, before the name is read. A
		// null parent is allowed and marks a top-level function.
		if(parentObject != null && !(parentObject instanceof AbstractFunction))
			return null;
		AbstractFunction functionParent  = (AbstractFunction)parentObject;
		// If the name attribute is missing, this is null and the first equals call below throws
		// NullPointerException.
		String nameFunction = element.getAttributeValue("name");
		AbstractFunction function = null;
		
		
		/*
		 * Mathematical Functions
		 */
		if(nameFunction.equals("Plus")){
			// Every branch except New, Modify and Delete passes the enclosing function to the
			// constructor, so the new node knows its parent in the tree.
			function = new FPlus(functionParent);
			
		}
		else if(nameFunction.equals("Minus")){
			function = new FMinus(functionParent);
		}
		else if(nameFunction.equals("Multiply")){
			function = new FMul(functionParent);
		}
		else if(nameFunction.equals("Division")){
			function = new FDiv(functionParent);
		}
		else if(nameFunction.equals("Max")){
			function = new FMax(functionParent);
		}
		else if(nameFunction.equals("Min")){
			function = new FMin(functionParent);
		}
		else if(nameFunction.equals("Avg")){
			function = new FAvg(functionParent);
		}
		else if(nameFunction.equals("Abs")){
			function = new FAbs(functionParent);
		}
		else if(nameFunction.equals("Round")){
			function = new FRound(functionParent);
		}
		else if(nameFunction.equals("Percent")){
			function = new FPercent(functionParent);
		}
		else if(nameFunction.equals("Sqrt")){
			function = new FSqrt(functionParent);
		}
		else if(nameFunction.equals("Mod")){
			function = new FMod(functionParent);
		}
		else if(nameFunction.equals("Equals")){
			function = new FEquals(functionParent);
		}
		else if(nameFunction.equals("Difference")){
			function = new FDiff(functionParent);
		}
		else if(nameFunction.equals("Greater")){
			function = new FGreater(functionParent);
		}
		else if(nameFunction.equals("GreaterOrEquals")){
			function = new FGreaterEquals(functionParent);
		}
		else if(nameFunction.equals("Less")){
			function = new FLess(functionParent);
		}
		else if(nameFunction.equals("LessOrEquals")){
			function = new FLessEquals(functionParent);
		}
		else if(nameFunction.equals("Count")){
			function = new FCount(functionParent);
		}
		/*
		 * String Functions
		 */
		else if(nameFunction.equals("Concat")){
			function = new FConcat(functionParent);
		}
		else if(nameFunction.equals("Substring")){
			function = new FSubstring(functionParent);
		}
		else if(nameFunction.equals("IndexOf")){
			function = new FIndexOf(functionParent);
		}
		else if(nameFunction.equals("Upper")){
			function = new FUpperCase(functionParent);
		}
		else if(nameFunction.equals("Lower")){
			function = new FLowerCase(functionParent);
		}
		else if(nameFunction.equals("FirstUpper")){
			function = new FUpperFirstCase(functionParent);
		}
		else if(nameFunction.equals("Contains")){
			function = new FContains(functionParent);
		}
		/*
		 * Boolean Functions
		 */
		else if(nameFunction.equals("And")){
			function = new FAnd(functionParent);
		}
		else if(nameFunction.equals("Or")){
			function = new FOr(functionParent);
		}
		else if(nameFunction.equals("XOr")){
			function = new FXor(functionParent);
		}
		else if(nameFunction.equals("Not")){
			function = new FNot(functionParent);
		}
		else if(nameFunction.equals("RegExp")){
			function = new FRegEx(functionParent);
		}
		/*
		 * Data Functions
		 */
		else if(nameFunction.equals("Select")){
			function = new FSelect(functionParent);
			
		}
		else if(nameFunction.equals("Filter")){
			function = new FFilter(functionParent);
		}
		else if(nameFunction.equals("Distinct")){
			function = new FDistinctData(functionParent);
		}
		else if(nameFunction.equals("CountData")){
			function = new FCountData(functionParent);
			
		}
		else if(nameFunction.equals("SumData")){
			function = new FSumData(functionParent);
		}
		else if(nameFunction.equals("AvgData")){
			function = new FAvgData(functionParent);
		}
		else if(nameFunction.equals("MaxData")){
			function = new FMaxData(functionParent);
		}
		else if(nameFunction.equals("MinData")){
			function = new FMinData(functionParent);
		}
		else if(nameFunction.equals("AddTo")){
			function = new FAddTo(functionParent);
		}
		else if(nameFunction.equals("RemoveFrom")){
			function = new FRemoveFrom(functionParent);
		}
		else if(nameFunction.equals("FirstPage")){
			function = new FFirstPage(functionParent);
		}
		else if(nameFunction.equals("PreviousPage")){
			function = new FPreviousPage(functionParent);
		}
		else if(nameFunction.equals("NextPage")){
			function = new FNextPage(functionParent);
		}
		else if(nameFunction.equals("LastPage")){
			function = new FLastPage(functionParent);
		}
		else if(nameFunction.equals("New")){
			// The businessObject child text is looked up in the project's business objects
			// manager. These three functions are built from that object alone and are not given
			// the parent function.
			BusinessObject bo = project.getBusiness_objects_manager().getBusinessObject(element.getChildText("businessObject"));
			function = new FNew(bo);
		}
		else if(nameFunction.equals("Modify")){
			BusinessObject bo = project.getBusiness_objects_manager().getBusinessObject(element.getChildText("businessObject"));
			function = new FModify(bo);
		}
		else if(nameFunction.equals("Delete")){
			BusinessObject bo = project.getBusiness_objects_manager().getBusinessObject(element.getChildText("businessObject"));
			function = new FDelete(bo);
		}
		else if(nameFunction.equals("Empty")){
			function = new FEmpty(functionParent);
		}
		// An unmatched name stops here with null, before any parameter is read.
		if(function == null)
			return null;
		// Children are read with the new function as their parent, so nested functions become its
		// children. The businessObject element is skipped, since only Function and Value children
		// are loaded.
		Vector<AbstractExpressionItem> parameters = 
			new Vector<AbstractExpressionItem>(ExpressionTranslator.getInstance().loadObjectList(element, project, function));
		
		if(nameFunction.equals("Modify")){
			// Modify needs one parameter per attribute of its business object plus one more. For
			// example, an object with 3 attributes and 2 stored parameters gives neededSize 4, so
			// 2 EmptyValue items are appended.
			int neededSize = (((FBOData)function).getBusinessObject().getlistObjectAttribute().size() +1);
			if(parameters.size()< neededSize){
				// The starting size is kept because each add grows the list. Using
				// parameters.size() in the loop bound would shrink the remaining count every pass
				// and stop short.
				int having= parameters.size();
				for(int i=0;i<neededSize-having; i++){
					parameters.add(new EmptyValue(function));
				}
			}
		}
		else if(nameFunction.equals("New")){
			// New needs exactly one parameter per attribute, so 3 attributes with 1 stored
			// parameter appends 2 empty values. Delete gets no padding.
			int neededSize = (((FBOData)function).getBusinessObject().getlistObjectAttribute().size());
			if(parameters.size()< neededSize){
				int having= parameters.size();
				for(int i=0;i<neededSize-having; i++){
					parameters.add(new EmptyValue(function));
				}
			}
		}
			
		
	
		// The padded list replaces the function's parameters as a whole, after every child has
		// been loaded.
		function.setParameters(parameters);
		return function;
	}
	
	@Override
	public List<AbstractFunction> loadObjectList(Element parent,
			EVCProjectModel project, Object parentObject) {
		return null;
	}

}
