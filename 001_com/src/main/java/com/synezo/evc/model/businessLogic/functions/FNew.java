/*
 * Creates one new instance of a business object and appends it to that object's stored instance
 * list. Parameter i yields the value for attribute i, so the parameter count equals the attribute
 * count, and attributeExpressionRelation binds attribute i to parameter i through the add,
 * replace, switch and remove overrides. exec evaluates and processes every parameter, and
 * execOperation then builds the instance, appends it and stores the list back as the business
 * object's mutable value. remove and restore take an attribute's slot out and put it back by the
 * attribute's position.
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

public class FNew extends FBOData {

    public FNew(BusinessObject businessObject, List<AbstractExpressionItem> params)
    {

        numParams = businessObject.getlistObjectAttribute().size();
        vParameters = new Vector<AbstractExpressionItem>(numParams);
        parent = null;
        this.businessObject = businessObject;

        for (int i=0; i<params.size(); i++)
        {
            AbstractExpressionItem item = params.get(i);
            addParameter(i, item);
        }
    }

    public FNew(BusinessObject businessObject)
    {
        numParams = businessObject.getlistObjectAttribute().size();
        vParameters = new Vector<AbstractExpressionItem>(numParams);
        parent = null;
        this.businessObject = businessObject;
    }

    @Override
    public void addParameter(int index, AbstractExpressionItem param)
    {
        super.addParameter(index,param);
        // The index is used directly as the attribute index, so an index at or past the attribute
        // count throws.
        ObjectAttribute attr = businessObject.getlistObjectAttribute().get(index);
        attributeExpressionRelation.remove(attr);
        attributeExpressionRelation.put(attr, param);
    }

    @Override
    public void replaceParameters(AbstractExpressionItem param1, AbstractExpressionItem param2)
    {
        int pos = vParameters.indexOf(param1);
        super.replaceParameters(param1, param2);
        // param1 must be present: a position of -1 makes the attribute lookup throw.
        ObjectAttribute attr = businessObject.getlistObjectAttribute().get(pos);
        attributeExpressionRelation.remove(attr);
        attributeExpressionRelation.put(attr, param2);
    }

    @Override
    public void switchParameters(AbstractExpressionItem param1, AbstractExpressionItem param2)
    {
        // Both the parameter slots and the attribute map are swapped, and both parameters must be present in vParameters.
        int pos = vParameters.indexOf(param1);
        int pos2 = vParameters.indexOf(param2);

        // The two vector slots are swapped here directly. For example, swapping slots 0 and 2
        // binds attribute 0 to param2 and attribute 2 to param1.
        vParameters.set(pos, param2);
        vParameters.set(pos2, param1);

        ObjectAttribute attr = businessObject.getlistObjectAttribute().get(pos);
        attributeExpressionRelation.remove(attr);
        attributeExpressionRelation.put(attr, param2);

        attr = businessObject.getlistObjectAttribute().get(pos2);
        attributeExpressionRelation.remove(attr);
        attributeExpressionRelation.put(attr, param1);

    }

    @Override
    public void removeParameter(AbstractExpressionItem param)
    {
        // Removes only the first map entry holding param, and returns at once after changing the
        // map it iterates.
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
        super.setParameters(params);

        // Attribute i is rebound to element i, so params needs at least as many items as there are
        // attributes.
        for (int i=0; i<businessObject.getlistObjectAttribute().size(); i++)
        {
            ObjectAttribute attr = businessObject.getlistObjectAttribute().get(i);
            attributeExpressionRelation.put(attr, vParameters.elementAt(i));
        }
    }

    /**
     * Every slot is evaluated and processed with no null check, so null results reach
     * execOperation; adding at n is the same as appending, because n counts up from zero.
     */
    public Object exec(BusinessObjectInstance boi)
    {
        List<Object> parameters = new ArrayList<Object>(getParameters().size());

        for (int n=0; n<getParameters().size(); n++)
        {
            AbstractExpressionItem expItem = getParameters().get(n);

            Object o = expItem.exec(boi);

            o = processParameter(o,n);

            parameters.add(n, o);
        }

        return execOperation(parameters);

    }

    protected Object execOperation(List<Object> params)
    {
        // Each value is cast to String, so a non-String value throws ClassCastException, and null
        // becomes an empty string. For example, attributes X and Y with values ["a1", null] give a
        // new instance with X = "a1" and Y = "" appended to the list.
        BusinessObjectInstance boInstance = new BusinessObjectInstance(getBusinessObject());

        List<BusinessObjectInstance> currentInstances = (List<BusinessObjectInstance>)getBusinessObject().getMutableValue().getValue();

        for (int i=0; i<getBusinessObject().getlistObjectAttribute().size(); i++)
        {
            ObjectAttribute oa = getBusinessObject().getlistObjectAttribute().get(i);

            String value = (String)params.get(i);
            if (value == null)
                value = "";

            boInstance.setAtribute(oa, value);

            // Image attributes are flagged with setImageFromInnerValue(false) after being set.
            if (boInstance.getObjectAttributeInstance(oa) instanceof ImageAttributeInstance)
                ((ImageAttributeInstance)boInstance.getObjectAttributeInstance(oa)).setImageFromInnerValue(false);
        }
        // The instance is appended to the list read from the mutable value, and that list is then
        // stored back with setMutableValue.
        currentInstances.add(boInstance);

        getBusinessObject().setMutableValue(currentInstances);

        return null;

    }

    protected AbstractFunction getFunctionClone() {
        return new FNew(businessObject);
    }

    public String getFunctionName()
    {
        return "New";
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
     * The position is ignored: every slot accepts List, String, Float or Boolean.
     */
    public List<Class> getCompatibleTypes(int position)
    {
        List<Class> types = new ArrayList<Class>();

        types.add(List.class);

        types.add(String.class);

        types.add(Float.class);
        types.add(Boolean.class);

        return types;

    }

    /**
     * The attribute's position in the business object is its slot number. The slot's expression
     * references are detached and numParams is decremented, and the removed item is returned so
     * that restore can reinsert it.
     */
    public AbstractExpressionItem remove(ObjectAttribute attribute)
    {
        int pos = attribute.getPositionInBO();

        AbstractExpressionItem param = getParameter(pos);

        param.removeExpressionReferences();

        numParams--;

        return vParameters.remove(pos);

    }

    /**
     * numParams grows before addParameter reinserts the item at the attribute's position, which
     * also rebinds that slot in the map; then the references are re-added.
     */
    public void restore(ObjectAttribute attribute, AbstractExpressionItem expr)
    {
        int pos = attribute.getPositionInBO();

        numParams++;

        addParameter(pos, expr);
        expr.addExpressionReferences();
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FNEW;
    }

    @Override
    public Class getNeededType(int pos) {
        return String.class;
    }
    
    @Override
    public String getDescription() {
        // Pairs each attribute with its slot, such as "new(X = a, Y = b)"; the last pair is
        // appended outside the loop, so at least one attribute is needed.
        String descr = "new(";
        for (int i = 0; i < vParameters.size()-1; i++)
            descr += businessObject.getListObjectAttribute().get(i)+" = "+vParameters.get(i).getDescription()+", ";
        descr += businessObject.getListObjectAttribute().get(businessObject.getListObjectAttribute().size()-1)+" = "
        +vParameters.get(vParameters.size()-1).getDescription()+")";
        return descr;
    }
    
    @Override
    protected String processToString(Object param)
    {
        // Float goes through Float.toString and then removeZero, List through
        // StringUtils.getStringFromList, and Boolean becomes "true" or "false"; other types and
        // null give null.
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
        // Registers this function as an expression target on every attribute after the base
        // references are added; removeExpressionReferences removes the same registrations.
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
