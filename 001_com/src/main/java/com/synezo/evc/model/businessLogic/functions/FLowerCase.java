/*
 * Converts its single string operand to lower case, using the default locale of
 * String.toLowerCase. The constructors fix the parameter count at one, and getCompatibleTypes
 * accepts a String or a List in any position. getDescription shows the call as lower(a).
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FString;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class FLowerCase extends FString {

    /**
     * Sets numParams to one and creates a new parameter vector of that capacity before the given
     * items are added.
     */
    public FLowerCase(com.synezo.evc.model.businessLogic.AbstractFunction parent,
            List<AbstractExpressionItem> params) {
        numParams=1;
        vParameters=new Vector<AbstractExpressionItem>(numParams);
        this.parent = parent;
        for(int i=0; i<params.size(); i++) {
            AbstractExpressionItem item = params.get(i);
            addParameter(i, item);
        }
    }

    /**
     * Sets the same one-parameter layout without adding items; getFunctionClone uses this form.
     */
    public FLowerCase(com.synezo.evc.model.businessLogic.AbstractFunction parent) {
        numParams=1;
        vParameters=new Vector<AbstractExpressionItem>(numParams);
        this.parent = parent;
    }

    protected Object execOperation(List<Object> params) {
        // For example, "AbC" becomes "abc".
        return ((String)params.get(0)).toLowerCase();
    }

    @Override
    public AbstractFunction getFunctionClone() {
        // Creates a fresh one-parameter instance with the same parent and no items.
        return new FLowerCase(parent);
    }

    @Override
    public String getFunctionName() {
        return "Lower";
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FLOWERCASE;
    }

    @Override
    public List<Class> getCompatibleTypes(int position) {
        List<Class> types = new ArrayList<Class>();
        types.add(String.class);
        types.add(List.class);
        return types;
    }

    @Override
    public String getDescription() {
        StringBuilder sb = new StringBuilder();
        sb.append("lower(");
        sb.append(vParameters.get(0).getDescription());
        sb.append(")");
        return sb.toString();
    }


}
