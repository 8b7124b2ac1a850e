/*
 * Turns a Value XML element of the older project format into an expression value leaf, choosing
 * the concrete class from the type attribute. Constants read their text from the value attribute.
 * Mutable values are resolved against the current project or the model's business object manager,
 * variables against its variables manager, and attributes against a named business object. An
 * element that cannot be resolved, or whose type is unknown, yields null instead of an exception,
 * and loadObjectList adds that null to its list as is.
 */
package com.synezo.evc.model.oldTranslators.v321.events;

import com.synezo.evc.model.actions.CategoryItem;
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
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import org.jdom.Element;

public class ExpressionValueLoader {

    /**
     * The type attribute must be present, because equals is called on it directly. Each type is
     * tested in turn and the first match returns.
     */
    public static AbstractValue loadObject(Element p, EVCProjectModel model, Object parentObject) throws MalformedSiteXml {

        /* pre loading asserts to discard no wanted parenting */
        if (null != parentObject && false == (parentObject instanceof AbstractFunction)) {
            return null;
        }
        AbstractFunction functionParent = (AbstractFunction) parentObject;

        String type = p.getAttributeValue("type");

        if (type.equals("dateConstant")) {
            // The date text is passed on as read, without the unescaping applied to the text and
            // pattern values below.
            String value = p.getAttributeValue("value");
            ExpressionConstant newExpValue = new ExpressionConstantDate(functionParent, value);
            return newExpValue;
        }
        if (type.equals("textConstant")) {
            // Text is unescaped from its XML form before it is stored, so the constant holds the
            // plain characters.
            String value = XMLUtils.unescapeXml(p.getAttributeValue("value"));
            ExpressionConstant newExpValue = new ExpressionConstantText(functionParent, value);
            return newExpValue;
        }
        if (type.equals("systemDate")) {
            ExpressionConstantSystemDate newExpValue = new ExpressionConstantSystemDate(functionParent);
            return newExpValue;
        }
        if (type.equals("systemTime")) {
            ExpressionConstantSystemTime newExpValue = new ExpressionConstantSystemTime(functionParent);
            return newExpValue;
        }
        if (type.equals("mutable")) {
            // holderId is looked up first among the elements of the current project, and only then
            // among business objects.
            String idHolder = p.getAttributeValue("holderId");
            AbstractModel holderModel = TranslatorsUtilities.getElementFromCurrentProject(idHolder);
            if (holderModel == null) {//is a business object...
                holderModel = model.getBusiness_objects_manager().getBusinessObject(idHolder);
                if (holderModel == null) {
                    // element not found
                    return null;
                }
            } else if (!(holderModel instanceof IMutableValueItem)) {
                // element is not mutable so its not compatible
                return null;
            }

            // mutableType picks which mutable of the holder is used: 1 selects the selected-value
            // mutable, and any other number selects the plain value mutable. A non-numeric
            // attribute makes Integer.parseInt throw NumberFormatException.
            String sMutableType = p.getAttributeValue("mutableType");
            int iMutableType = 0;
            if (sMutableType != null) {
                iMutableType = Integer.parseInt(sMutableType);
            } else {
                // With no mutableType attribute, the kind follows from the holder. For example, a
                // CategoryItem gives 1 and so its selected value, while anything else keeps 0 and
                // so its plain value.
                if (holderModel instanceof CategoryItem) {
                    iMutableType = 1;
                }
            }
            Mutable mutable;
            if (iMutableType == 1) {
                // In this branch the holder must implement IMutableSelectedValueItem, or the cast
                // throws ClassCastException.
                mutable = ((IMutableSelectedValueItem) holderModel).getMutableSelectedValue();
            } else {
                mutable = ((IMutableValueItem) holderModel).getMutableValue();
            }


            MutableExpressionValue newExpValue = new MutableExpressionValue(functionParent,
                    mutable);
            return newExpValue;
        }
        if (type.equals("variable")) {
            // The variable is found by its unescaped name, and an unknown name yields null.
            String variableName = XMLUtils.unescapeXml(p.getAttributeValue("variableName"));
            Variable variable = model.getVariablesManager().getVariable(variableName);
            if (variable == null) {
                return null;
            }
            VariableExpressionValue newExpValue = new VariableExpressionValue(functionParent,
                    variable);
            return newExpValue;
        }
        if (type.equals("attribute")) {
            // Both names are unescaped before lookup. The attribute is resolved inside the named
            // business object, and a missing object or a missing attribute yields null.
            String attributeName = XMLUtils.unescapeXml(p.getAttributeValue("attributeName"));
            String boName = XMLUtils.unescapeXml(p.getAttributeValue("businessObject"));
            BusinessObject bObject = model.getBusiness_objects_manager().getBusinessObject(boName);
            if (bObject == null) {
                return null;
            }
            ObjectAttribute oa = bObject.getObjectAttribute(attributeName);
            if (oa == null) {
                return null;
            }
            ObjectAttributeExpressionValue newExpValue = new ObjectAttributeExpressionValue(functionParent,
                    oa);
            return newExpValue;
        }
        if (type.equals("random")) {
            RandomValue newExpValue = new RandomValue(functionParent);
            return newExpValue;
        }
        if (type.equals("isNumber")) {
            // Each pattern type reads its value attribute, unescapes it and wraps it in its own
            // RegExpConstant subclass; the pattern branches differ only in the class they build.
            String value = XMLUtils.unescapeXml(p.getAttributeValue("value"));
            RegExpConstant newExpValue = new RegExpIsNumber(functionParent, value);
            return newExpValue;
        }
        if (type.equals("isEmail")) {
            String value = XMLUtils.unescapeXml(p.getAttributeValue("value"));
            RegExpConstant newExpValue = new RegExpIsMail(functionParent, value);
            return newExpValue;
        }
        if (type.equals("isPercentage")) {
            String value = XMLUtils.unescapeXml(p.getAttributeValue("value"));
            RegExpConstant newExpValue = new RegExpIsPercentage(functionParent, value);
            return newExpValue;
        }
        if (type.equals("isMoney")) {
            String value = XMLUtils.unescapeXml(p.getAttributeValue("value"));
            RegExpConstant newExpValue = new RegExpIsMoney(functionParent, value);
            return newExpValue;
        }
        if (type.equals("isPhone")) {
            String value = XMLUtils.unescapeXml(p.getAttributeValue("value"));
            RegExpConstant newExpValue = new RegExpIsPhone(functionParent, value);
            return newExpValue;
        }

        if (type.equals("isPostalCode")) {
            String value = XMLUtils.unescapeXml(p.getAttributeValue("value"));
            RegExpConstant newExpValue = new RegExpIsPostalCode(functionParent, value);
            return newExpValue;
        }

        if (type.equals("isCreditCard")) {
            String value = XMLUtils.unescapeXml(p.getAttributeValue("value"));
            RegExpConstant newExpValue = new RegExpIsCreditCard(functionParent, value);
            return newExpValue;
        }

        if (type.equals("isUrl")) {
            String value = XMLUtils.unescapeXml(p.getAttributeValue("value"));
            RegExpConstant newExpValue = new RegExpIsURL(functionParent, value);
            return newExpValue;
        }
        
        // The empty type takes no attribute besides its parent link.
        if (type.equals("empty")) {
            EmptyValue newExpValue = new EmptyValue(functionParent);
            return newExpValue;
        }


        // Any type string not matched above falls through to null.
        return null;
    }
}
