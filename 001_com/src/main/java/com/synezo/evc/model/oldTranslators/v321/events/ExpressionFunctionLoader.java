/*
 * Builds an expression-function object from a Function XML element of the older project format.
 * The element's name attribute picks one concrete AbstractFunction subclass from a fixed table of
 * names. The element's Function and Value children are then passed to
 * ExpressionLoader.loadObjectList with the new function as their parent. That call comes back here
 * for nested functions, so a whole expression tree is built depth-first. The returned function
 * holds its child items as its parameter list, in document order.
 */
package com.synezo.evc.model.oldTranslators.v321.events;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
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
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.Vector;

import org.jdom.Element;

/**
 * Holds only a static factory method and no fields, so nested calls during recursive loading share
 * no state.
 */
public class ExpressionFunctionLoader {

    /**
     * Returns null when the parent is not a function or the name is not in the table; otherwise
     * returns the built function with its parameters set. The element must carry a name attribute,
     * because equals is called on its value directly. model is used here only to resolve business
     * objects, and it is passed on to parameter loading.
     */
    public static AbstractFunction loadObject(Element p, EVCProjectModel model, Object parentObject) throws MalformedSiteXml {

        /* pre loading asserts to discard no wanted parenting */
        if (null != parentObject && false == (parentObject instanceof AbstractFunction)) {
            return null;
        }
        // The check above guarantees this cast succeeds; functionParent stays null for a top-level
        // function.
        AbstractFunction functionParent = (AbstractFunction) parentObject;

        // Names are matched exactly and case-sensitively, e.g. "plus" matches no branch, so the
        // method returns null below.
        String nameFunction = p.getAttributeValue("name");

        AbstractFunction function = null;

        // Each branch builds the function with its parent, so the new node is linked into the
        // tree. The XML name and the class name do not always match, e.g. Difference builds FDiff,
        // Distinct builds FDistinctData and FirstUpper builds FUpperFirstCase.
        if (nameFunction.equals("Plus")) {
            function = new FPlus(functionParent);
        } else if (nameFunction.equals("Minus")) {
            function = new FMinus(functionParent);
        } else if (nameFunction.equals("Multiply")) {
            function = new FMul(functionParent);
        } else if (nameFunction.equals("Division")) {
            function = new FDiv(functionParent);
        } else if (nameFunction.equals("Max")) {
            function = new FMax(functionParent);
        } else if (nameFunction.equals("Min")) {
            function = new FMin(functionParent);
        } else if (nameFunction.equals("Avg")) {
            function = new FAvg(functionParent);
        } else if (nameFunction.equals("Abs")) {
            function = new FAbs(functionParent);
        } else if (nameFunction.equals("Round")) {
            function = new FRound(functionParent);
        } else if (nameFunction.equals("Percent")) {
            function = new FPercent(functionParent);
        } else if (nameFunction.equals("Sqrt")) {
            function = new FSqrt(functionParent);
        } else if (nameFunction.equals("Mod")) {
            function = new FMod(functionParent);
        } else if (nameFunction.equals("Equals")) {
            function = new FEquals(functionParent);
        } else if (nameFunction.equals("Difference")) {
            function = new FDiff(functionParent);
        } else if (nameFunction.equals("Greater")) {
            function = new FGreater(functionParent);
        } else if (nameFunction.equals("GreaterOrEquals")) {
            function = new FGreaterEquals(functionParent);
        } else if (nameFunction.equals("Less")) {
            function = new FLess(functionParent);
        } else if (nameFunction.equals("LessOrEquals")) {
            function = new FLessEquals(functionParent);
        } else if (nameFunction.equals("Count")) {
            function = new FCount(functionParent);
        } else if (nameFunction.equals("Concat")) {
            function = new FConcat(functionParent);
        } else if (nameFunction.equals("Substring")) {
            function = new FSubstring(functionParent);
        } else if (nameFunction.equals("IndexOf")) {
            function = new FIndexOf(functionParent);
        } else if (nameFunction.equals("Upper")) {
            function = new FUpperCase(functionParent);
        } else if (nameFunction.equals("Lower")) {
            function = new FLowerCase(functionParent);
        } else if (nameFunction.equals("FirstUpper")) {
            function = new FUpperFirstCase(functionParent);
        } else if (nameFunction.equals("Contains")) {
            function = new FContains(functionParent);
        } else if (nameFunction.equals("And")) {
            function = new FAnd(functionParent);
        } else if (nameFunction.equals("Or")) {
            function = new FOr(functionParent);
        } else if (nameFunction.equals("XOr")) {
            function = new FXor(functionParent);
        } else if (nameFunction.equals("Not")) {
            function = new FNot(functionParent);
        } else if (nameFunction.equals("RegExp")) {
            function = new FRegEx(functionParent);
        } else if (nameFunction.equals("Select")) {
            function = new FSelect(functionParent);
        } else if (nameFunction.equals("Filter")) {
            function = new FFilter(functionParent);
        } else if (nameFunction.equals("Distinct")) {
            function = new FDistinctData(functionParent);
        } else if (nameFunction.equals("CountData")) {
            function = new FCountData(functionParent);
        } else if (nameFunction.equals("SumData")) {
            function = new FSumData(functionParent);
        } else if (nameFunction.equals("AvgData")) {
            function = new FAvgData(functionParent);
        } else if (nameFunction.equals("MaxData")) {
            function = new FMaxData(functionParent);
        } else if (nameFunction.equals("MinData")) {
            function = new FMinData(functionParent);
        } else if (nameFunction.equals("AddTo")) {
            function = new FAddTo(functionParent);
        } else if (nameFunction.equals("RemoveFrom")) {
            function = new FRemoveFrom(functionParent);
        } else if (nameFunction.equals("FirstPage")) {
            function = new FFirstPage(functionParent);
        } else if (nameFunction.equals("PreviousPage")) {
            function = new FPreviousPage(functionParent);
        } else if (nameFunction.equals("NextPage")) {
            function = new FNextPage(functionParent);
        } else if (nameFunction.equals("LastPage")) {
            function = new FLastPage(functionParent);
        } else if (nameFunction.equals("New")) {
            // New, Modify and Delete are built from the business object named by the
            // businessObject attribute. Unlike the other branches, they are not given the parent
            // function.
            BusinessObject bo = model.getBusiness_objects_manager().getBusinessObject(p.getAttributeValue("businessObject"));
            function = new FNew(bo);
        } else if (nameFunction.equals("Modify")) {
            BusinessObject bo = model.getBusiness_objects_manager().getBusinessObject(p.getAttributeValue("businessObject"));
            function = new FModify(bo);
        } else if (nameFunction.equals("Delete")) {
            BusinessObject bo = model.getBusiness_objects_manager().getBusinessObject(p.getAttributeValue("businessObject"));
            function = new FDelete(bo);
        } else if (nameFunction.equals("Empty")) {
            function = new FEmpty(functionParent);
        }
        // An unrecognised name stops here, so its children are never loaded and the caller
        // receives null.
        if (null == function) {
            return null;
        }

        // Parameters can only be loaded after the function exists, because the function itself is
        // passed as the parent of every child item. A child whose own loader returns null is still
        // present here as a null entry, since loadObjectList adds whatever it gets.
        Vector<AbstractExpressionItem> parameters = new Vector<>(ExpressionLoader.loadObjectList(p, model, function));

        // Parameter positions follow the order of the Function and Value child elements. Child
        // elements with any other name are skipped and take no position.
        function.setParameters(parameters);

        return function;
    }
}
