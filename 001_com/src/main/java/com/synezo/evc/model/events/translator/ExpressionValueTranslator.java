/*
 * Converts expression values to and from JDOM "Value" elements. getElementObject writes a "type"
 * attribute, plus child elements chosen by the concrete value class. loadObject reads that type
 * back and rebuilds the matching value. It looks up mutables, variables, business objects and
 * attributes in the project or in the current project model. References it cannot resolve, and
 * type strings it does not recognise, become an EmptyValue attached to the same parent function.
 * One shared instance is reached through getInstance.
 */
package com.synezo.evc.model.events.translator;

import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;
import com.synezo.evc.model.businessLogic.IMutableSelectedValueItem;
import com.synezo.evc.model.businessLogic.IMutableValueItem;
import com.synezo.evc.model.businessLogic.Mutable;
import com.synezo.evc.model.businessLogic.Variable;
import com.synezo.evc.model.businessLogic.values.EmptyValue;
import com.synezo.evc.model.businessLogic.values.ExpressionConstant;
import com.synezo.evc.model.businessLogic.values.ExpressionConstantDate;
import com.synezo.evc.model.businessLogic.values.ExpressionConstantSystemDate;
import com.synezo.evc.model.businessLogic.values.ExpressionConstantSystemTime;
import com.synezo.evc.model.businessLogic.values.ExpressionConstantText;
import com.synezo.evc.model.businessLogic.values.MutableExpressionValue;
import com.synezo.evc.model.businessLogic.values.ObjectAttributeExpressionValue;
import com.synezo.evc.model.businessLogic.values.RandomValue;
import com.synezo.evc.model.businessLogic.values.RegExpConstant;
import com.synezo.evc.model.businessLogic.values.RegExpIsCreditCard;
import com.synezo.evc.model.businessLogic.values.RegExpIsMail;
import com.synezo.evc.model.businessLogic.values.RegExpIsMoney;
import com.synezo.evc.model.businessLogic.values.RegExpIsNumber;
import com.synezo.evc.model.businessLogic.values.RegExpIsPercentage;
import com.synezo.evc.model.businessLogic.values.RegExpIsPhone;
import com.synezo.evc.model.businessLogic.values.RegExpIsPostalCode;
import com.synezo.evc.model.businessLogic.values.RegExpIsURL;
import com.synezo.evc.model.businessLogic.values.VariableExpressionValue;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.businessObjects.ObjectAttribute;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import java.util.List;

import org.jdom.Element;

public class ExpressionValueTranslator implements IElementTranslator<AbstractValue>{

	
    /**
     * Shared instance, created lazily by getInstance; the public constructor still allows separate
     * instances to be made.
     */
    protected static ExpressionValueTranslator et = null;
    
	/**
	 * Returns the shared translator, creating it on the first call and reusing the same object
	 * afterwards.
	 */
	public static ExpressionValueTranslator getInstance(){
		if (et == null){
			et = new ExpressionValueTranslator();			
		}
		
		return et;
	}
	
	
    public ExpressionValueTranslator(){
    	
    }

	/**
	 * Builds one "Value" element whose "type" attribute decides which children it carries. The
	 * instanceof branches are tested in this order, so an object matching several classes takes
	 * the first matching branch. A value of none of the listed kinds yields a bare "Value" element
	 * with no type attribute.
	 */
	public Element getElementObject(AbstractValue exp) throws MalformedSiteXml{
		Element exprValueElement = new Element("Value");
		if (exp instanceof ExpressionConstant){
			// Constants take their type name from the constant itself, so it has to be one of the
			// strings loadObject tests. The value text goes through
			// XMLUtils.removeUnsupportedChars before it is written.
			exprValueElement.setAttribute("type", ((ExpressionConstant)exp).getConstantType());
			Element constantElement = new Element("value");
			constantElement.setText(XMLUtils.removeUnsupportedChars(((ExpressionConstant)exp).getValue()));
			exprValueElement.addContent(constantElement);
		}
		else if (exp instanceof MutableExpressionValue){
			exprValueElement.setAttribute("type", "mutable");
			Element holderElement = new Element("holderId");
			// The holder is written by name when it is a business object and by UUID otherwise.
			// loadObject follows the same split: it first looks the id up in the current project,
			// then looks it up as a business-object name.
			if (((MutableExpressionValue)exp).getMutableValue().getHolder() instanceof BusinessObject){
				holderElement.setText(((MutableExpressionValue)exp).getMutableValue().getHolder().getName());
			}
			else {
				holderElement.setText(((MutableExpressionValue)exp).getMutableValue().getHolder().getUuid());
			}			
			exprValueElement.addContent(holderElement);
			// mutableType is stored as a decimal integer. On load, the value 1 selects the
			// holder's selected-value mutable, and any other value selects its plain mutable
			// value.
			exprValueElement.setAttribute("mutableType", Integer.toString(((MutableExpressionValue)exp).getMutableValue().getMutableType()));
		}
		else if (exp instanceof VariableExpressionValue){
			exprValueElement.setAttribute("type", "variable");
			Element variableElement = new Element("variableName");
			variableElement.setText(((VariableExpressionValue)exp).getVariable().getName());
			exprValueElement.addContent(variableElement);
		}
		else if (exp instanceof ObjectAttributeExpressionValue){
			// An attribute is identified by its own name plus the name of its parent business
			// object, the two keys loadObject needs to find it again.
			exprValueElement.setAttribute("type", "attribute");
			Element attElement = new Element("attributeName");
			attElement.setText(((ObjectAttributeExpressionValue)exp).getObjectAttribute().getName());
			exprValueElement.addContent(attElement);
			Element boElement = new Element("businessObject");
			boElement.setText(((ObjectAttributeExpressionValue)exp).getObjectAttribute().getParent().getName());
			exprValueElement.addContent(boElement);
		}
		else if (exp instanceof RandomValue){
			// Random and empty values carry no data beyond their type attribute.
			exprValueElement.setAttribute("type", "random");
		}
		else if (exp instanceof EmptyValue){
			exprValueElement.setAttribute("type", "empty");
		}
		return exprValueElement;
	}
	
	
	/**
	 * Rebuilds a value from a "Value" element and attaches it to the parent function. Only a null
	 * parent or an AbstractFunction is accepted; any other parent returns null without reading the
	 * element. The type attribute has to be present, because equals is called on it directly.
	 */
	public AbstractValue loadObject(Element element, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
		if (parentObject == null || parentObject instanceof AbstractFunction){
			// A null parent casts to null here, so values loaded without a parent get a null
			// function.
			AbstractFunction functionParent = (AbstractFunction)parentObject;
			String type = element.getAttributeValue("type");
			if (type.equals("dateConstant")){
				String value = element.getChildText("value");
				ExpressionConstant newExpValue = new ExpressionConstantDate(functionParent, value);
				return newExpValue;
			}
			else if (type.equals("textConstant")){
				String value =element.getChildText("value");
				ExpressionConstant newExpValue = new ExpressionConstantText(functionParent, value);
				return newExpValue;
			}
			else if (type.equals("systemDate")){
				ExpressionConstantSystemDate newExpValue = new ExpressionConstantSystemDate(functionParent);
				return newExpValue;
			}
			else if (type.equals("systemTime")){
				ExpressionConstantSystemTime newExpValue = new ExpressionConstantSystemTime(functionParent);
				return newExpValue;
			}
			else if (type.equals("mutable")){			
				String idHolder = element.getChildText("holderId");
				AbstractModel holderModel;
				// Holder ids are first resolved in the current project's model layers, which
				// covers holders that were written by UUID.
				holderModel = TranslatorsUtilities.getElementFromCurrentProject(idHolder);//Search in model layers
				if (holderModel == null) {
					// Falling back to a business-object lookup by name covers holders that were
					// written by name. If both lookups fail, the value becomes an EmptyValue.
					holderModel = project.getBusiness_objects_manager().getBusinessObject(idHolder);			
					if (holderModel == null){
						return new EmptyValue(functionParent);
					}
				} else if (!(holderModel instanceof IMutableValueItem)){
					return new EmptyValue(functionParent);
				}
				String sMutableType = element.getAttributeValue("mutableType");
				// Integer.parseInt throws NumberFormatException if mutableType is missing or not a
				// number. Example: "1" casts the holder to IMutableSelectedValueItem and takes its
				// selected value, while "0" or "2" take getMutableValue.
				int iMutableType = Integer.parseInt(sMutableType);
				Mutable mutable;
				if (iMutableType == 1) {
					mutable = ((IMutableSelectedValueItem)holderModel).getMutableSelectedValue();
				} else {
					mutable = ((IMutableValueItem)holderModel).getMutableValue();
				}
				MutableExpressionValue newExpValue = new MutableExpressionValue(functionParent, mutable);
				return newExpValue;
			}
			else if (type.equals("variable")){
				String variableName = element.getChildText("variableName");
				// Variables are resolved by name in the project's variables manager; an unknown
				// name gives an EmptyValue.
				Variable variable = project.getVariablesManager().getVariable(variableName);
				if (variable == null) {
					return new EmptyValue(functionParent);
				}
				VariableExpressionValue newExpValue = new VariableExpressionValue(functionParent, variable);
				return newExpValue;
			}
			else if (type.equals("attribute")){
				String attributeName = element.getChildText("attributeName");
				String boName = element.getChildText("businessObject");
				// Both the business object and its attribute have to be found by name; if either
				// is missing, an EmptyValue is returned.
				BusinessObject bObject = project.getBusiness_objects_manager().getBusinessObject(boName);
				if (bObject == null) {
					return new EmptyValue(functionParent);
				}
				ObjectAttribute oa = bObject.getObjectAttribute(attributeName);
				if (oa == null) {
					return new EmptyValue(functionParent);
				}				
				ObjectAttributeExpressionValue newExpValue = new ObjectAttributeExpressionValue(functionParent, oa);
				return newExpValue;
			}
			else if (type.equals("random")){
				RandomValue newExpValue = new RandomValue(functionParent);
				return newExpValue;
			}
			else if (type.equals("isNumber")){
				// Each validation type reads the text of the "value" child and wraps it in the
				// matching RegExp value class; the remaining branches follow the same pattern.
				String value = element.getChildText("value");
				RegExpConstant newExpValue = new RegExpIsNumber(functionParent, value);
				return newExpValue;
			}
			else if (type.equals("isEmail")){
				String value = element.getChildText("value");
				RegExpConstant newExpValue = new RegExpIsMail(functionParent, value);
				return newExpValue;
			}
			else if (type.equals("isPercentage")){
				String value = element.getChildText("value");
				RegExpConstant newExpValue = new RegExpIsPercentage(functionParent, value);
				return newExpValue;
			}
			else if (type.equals("isMoney")){
				String value = element.getChildText("value");
				RegExpConstant newExpValue = new RegExpIsMoney(functionParent, value);
				return newExpValue;
			}
			else if (type.equals("isPhone")){
				String value = element.getChildText("value");
				RegExpConstant newExpValue = new RegExpIsPhone(functionParent, value);
				return newExpValue;
			}
			else if (type.equals("isPostalCode")){
				String value = element.getChildText("value");
				RegExpConstant newExpValue = new RegExpIsPostalCode(functionParent, value);
				return newExpValue;
			}
			else if (type.equals("isCreditCard")){
				String value = element.getChildText("value");
				RegExpConstant newExpValue = new RegExpIsCreditCard(functionParent, value);
				return newExpValue;
			}
			else if (type.equals("isUrl")){
				String value = element.getChildText("value");
				RegExpConstant newExpValue = new RegExpIsURL(functionParent, value);
				return newExpValue;
			}
			else if (type.equals("empty")){
				EmptyValue newExpValue = new EmptyValue(functionParent);
				return newExpValue;
			}
			else {
				return new EmptyValue(functionParent);
			}
		}
		return null;
	}

	
	/**
	 * Returns null; this translator has no list form.
	 */
	public List<AbstractValue> loadObjectList(Element parent, EVCProjectModel project, Object parentObject){
		return null;
	}

    
}
