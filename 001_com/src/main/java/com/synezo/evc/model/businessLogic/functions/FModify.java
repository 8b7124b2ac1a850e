/*
 * Writes new attribute values into a list of business-object instances. Parameter 0 yields that
 * instance list, and parameter i+1 yields the value for attribute i of the BusinessObject, so
 * there is one more parameter than there are attributes. Each add, replace, switch and remove
 * override keeps attributeExpressionRelation in step with vParameters under that i to i+1 mapping.
 * exec evaluates and processes every parameter against one instance and hands the results to
 * execOperation, which updates every instance in the list. remove and restore take an attribute's
 * slot out and put it back by the attribute's position in the business object.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FBOData;
import com.synezo.evc.model.businessLogic.FunctionType;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;
import com.synezo.evc.model.businessObjects.ImageAttributeInstance;
import com.synezo.evc.model.businessObjects.ObjectAttribute;
import com.synezo.util.datamanage.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class FModify extends FBOData {

    public FModify(BusinessObject businessObject, List<AbstractExpressionItem> params)
    {

        // Slot 0 holds the instance list, so 3 attributes give 4 parameters.
        numParams = businessObject.getlistObjectAttribute().size()+1;
        vParameters = new Vector<AbstractExpressionItem> (numParams);
        parent = null;
        this.businessObject = businessObject;

        for (int i=0; i<params.size(); i++)
        {
            AbstractExpressionItem item = params.get(i);
            addParameter(i, item);
        }
    }

    public FModify(BusinessObject businessObject)
    {

        numParams = businessObject.getlistObjectAttribute().size()+1;
        vParameters = new Vector<AbstractExpressionItem> (numParams);
        parent = null;
        this.businessObject = businessObject;
    }

    @Override
    public void addParameter(int index, AbstractExpressionItem param)
    {
        super.addParameter(index,param);

        // Slot 0 maps to no attribute; slot 2, for example, is bound to attribute 1.
        if (index > 0)
        {
            ObjectAttribute attr = businessObject.getlistObjectAttribute().get(index-1);
            attributeExpressionRelation.remove(attr);
            attributeExpressionRelation.put(attr, param);
        }
    }

    @Override
    public void replaceParameters(AbstractExpressionItem param1, AbstractExpressionItem param2)
    {
        // The position is read before the super call changes the vector.
        int pos = vParameters.indexOf(param1);
        super.replaceParameters(param1, param2);
        // A position of 0 (the list slot) or -1 (param1 not found) leaves the map unchanged.
        if (pos > 0) {
            ObjectAttribute attr = businessObject.getlistObjectAttribute().get(pos-1);
            attributeExpressionRelation.remove(attr);
            attributeExpressionRelation.put(attr, param2);
        }
    }

    @Override
    public void switchParameters(AbstractExpressionItem param1, AbstractExpressionItem param2)
    {
        // Positions are read before the super call reorders vParameters; the attribute map is then
        // remapped to match.
        int pos = vParameters.indexOf(param1);
        int pos2 = vParameters.indexOf(param2);
        super.switchParameters(param1, param2);

        // For example, swapping slots 1 and 3 binds attribute 0 to param2 and attribute 2 to
        // param1; slot 0 or an absent parameter skips that side.
        if (pos>0)
        {
            ObjectAttribute attr = businessObject.getlistObjectAttribute().get(pos-1);
            attributeExpressionRelation.remove(attr);
            attributeExpressionRelation.put(attr, param2);
        }

        if (pos2>0)
        {
            ObjectAttribute attr = businessObject.getlistObjectAttribute().get(pos2-1);
            attributeExpressionRelation.remove(attr);
            attributeExpressionRelation.put(attr, param1);
        }
    }

    @Override
    public void removeParameter(AbstractExpressionItem param)
    {
        // Drops only the first map entry whose value equals param; returning right after the
        // remove stops the iteration over the map it has just changed.
        super.removeParameter(param);

        Set<Map.Entry<ObjectAttribute, AbstractExpressionItem>> set = attributeExpressionRelation.entrySet();
        Iterator iterator = set.iterator();

        while (iterator.hasNext())
        {
            Map.Entry<ObjectAttribute, AbstractExpressionItem> me = (Map.Entry<ObjectAttribute, AbstractExpressionItem>)iterator.next();
            if (me.getValue().equals(param))
            {
                attributeExpressionRelation.remove(me.getKey());
                return;
            }
        }
    }

    @Override
    public void removeParameters () {
        super.removeParameters();
        attributeExpressionRelation.clear();
    }

    @Override
    public void setParameters (Vector<AbstractExpressionItem> params) {
        // The vector is replaced directly rather than through the super method, and each item's
        // parent is set to this function.
        vParameters = params;
        for (AbstractExpressionItem param : vParameters){
            param.setParent(this);
        }

        // Attribute i is rebound to element i+1, so params must hold at least the attribute count
        // plus one items or elementAt throws ArrayIndexOutOfBoundsException.
        for (int i=0; i<businessObject.getlistObjectAttribute().size(); i++)
        {
            ObjectAttribute attr = businessObject.getlistObjectAttribute().get(i);
            attributeExpressionRelation.put(attr, vParameters.elementAt(i+1));
        }
    }

    /**
     * Works in two passes over the parameter results. A null for slot 0 (no instance list) makes
     * exec return null before any attribute is written, while nulls in other slots stay in the
     * list.
     */
    public Object exec(BusinessObjectInstance boi)
    {
        List<Object> parameters = new ArrayList<Object>(getParameters().size());
        for (int n=0; n<getParameters().size(); n++)
        {
            AbstractExpressionItem expItem = getParameters().get(n);
            Object o = expItem.exec(boi);
            if (o==null && n==0)
            {
                return null;
            }
            parameters.add(o);
        }

        for (int n=0; n<parameters.size(); n++)
        {
            Object o = processParameter(parameters.get(n), n);
            if (o==null && n==0)
            {
                return null;
            }

            // Removing and re-adding at n replaces the element in place, keeping the list's size
            // and order.
            parameters.remove(n);

            parameters.add(n, o);
        }

        return execOperation(parameters);
    }

    protected Object execOperation(List<Object> params){




        // paramPos is reset to 1 for each instance, so attribute k always reads slot k+1. Only
        // String values are written: Float, Boolean, List or null slots leave that attribute
        // unchanged. For example, with two instances, attributes X and Y and slots [list, "v",
        // 3.0], both instances get X = "v" and keep their Y.
        List<BusinessObjectInstance> currentInstances = (List<BusinessObjectInstance>)params.get(0);
        int paramPos = 1;
        for (int i=0; i<currentInstances.size(); i++)
        {
            BusinessObjectInstance boInstance = currentInstances.get(i);
            paramPos = 1;
            for (ObjectAttribute oa : this.getBusinessObject().getlistObjectAttribute())
            {

                Object o = params.get(paramPos);

                if (o instanceof String) {
                    String value = (String)params.get(paramPos);
                    boInstance.setAtribute(oa, value);
                    // An image attribute is also flagged with setImageFromInnerValue(false) after
                    // its value is written.
                    if (boInstance.getObjectAttributeInstance(oa) instanceof ImageAttributeInstance){
                        ((ImageAttributeInstance)boInstance.getObjectAttributeInstance(oa)).setImageFromInnerValue(false);
                    }

                }
                paramPos++;
            }
        }

        return null;
    }

    protected AbstractFunction getFunctionClone() {
        return new FModify(businessObject);
    }

    public String getFunctionName()
    {
        return "Modify";
    }

    public String getName()
    {
        return getFunctionName();
    }

    public Object getType()
    {
        return null;
    }

    /**
     * Slot 0 accepts only List; every other slot accepts List, String, Float or Boolean.
     */
    public List<Class> getCompatibleTypes(int position)
    {
        List<Class> types = new ArrayList<Class>();
        types.add(List.class);

        if (position==0)
            return types;

        types.add(String.class);

        types.add(Float.class);
        types.add(Boolean.class);

        return types;

    }

    /**
     * The attribute's slot is its position in the business object plus one. The parameter's
     * expression references are detached, its map entry is dropped and numParams is decremented,
     * and the removed item is returned so that restore can put it back.
     */
    public AbstractExpressionItem remove(ObjectAttribute attribute)
    {
        int pos = attribute.getPositionInBO();

        AbstractExpressionItem param = getParameter(pos+1);

        param.removeExpressionReferences();

        attributeExpressionRelation.remove(attribute);

        numParams--;

        return vParameters.remove(pos+1);

    }

    /**
     * Reverses remove: numParams grows first, then addParameter inserts the item at slot
     * position+1 and maps it, references are re-added, and the final put binds the given attribute
     * object explicitly.
     */
    public void restore(ObjectAttribute attribute, AbstractExpressionItem expr)
    {
        int pos = attribute.getPositionInBO();

        numParams++;

        addParameter(pos+1, expr);
        expr.addExpressionReferences();
        attributeExpressionRelation.put(attribute, expr);
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FMODIFY;
    }

    @Override
    public Class getNeededType(int pos) {
        // Needs a List in slot 0 and a String everywhere else.
        if (pos==0)
            return List.class;

        return String.class;
    }

    @Override
    public String getDescription() {
        // Loops over slots 1 to size-2, then appends the last attribute with the last slot, so it
        // needs slot 0 and at least one attribute. With slots [L, a, b] and attributes X and Y,
        // the result is "modify(L, X = a, Y = b)".
        String descr = "modify("+vParameters.get(0).getDescription()+", ";
        for (int i = 1; i < vParameters.size()-1; i++)
            descr += businessObject.getListObjectAttribute().get(i-1)+" = "+vParameters.get(i).getDescription()+", ";
        descr += businessObject.getListObjectAttribute().get(businessObject.getListObjectAttribute().size()-1)+" = "
        +vParameters.get(vParameters.size()-1).getDescription()+")";
        return descr;
    }
    
    @Override
    protected String processToString(Object param)
    {
        // Float goes through Float.toString and then removeZero, List through
        // StringUtils.getStringFromList, and Boolean becomes "true" or "false"; any other type,
        // including null, gives null.
        String result = null;
                
        if (param instanceof String)
        {
            result = (String)param;
        }else if (param instanceof Float)
        {
            String temp = Float.toString((Float)param);
            result = removeZero(temp);
        }else if (param instanceof List)
        {
            result = StringUtils.getStringFromList((List)param);
        } else if (param instanceof Boolean)
        {
            result = Boolean.toString((Boolean)param);
        }
        
        return result;
        
    }

    @Override
    public void addExpressionReferences() {
        // After the base references are added, this function is registered as an expression target
        // on every attribute of the business object; removeExpressionReferences below undoes the
        // same registrations.
        super.addExpressionReferences();
        int n = 1;
        for(ObjectAttribute attr : businessObject.getlistObjectAttribute())
        {
           attr.addExpressionTarget(this);
           n++;
        }
    }

    @Override
    public void removeExpressionReferences() {
        super.removeExpressionReferences();
        int n = 1;
        for(ObjectAttribute attr : businessObject.getlistObjectAttribute())
        {
            attr.removeExpressionTarget(this);
            n++;
        }
    }
}
