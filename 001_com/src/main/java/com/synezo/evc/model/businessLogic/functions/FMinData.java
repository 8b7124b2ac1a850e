/*
 * Finds the smallest number obtained by evaluating an expression against each business object
 * instance in a list. exec evaluates the first parameter against the incoming instance to obtain
 * the list, and processParameter checks it. The second parameter is kept as an unevaluated
 * expression item. execOperation evaluates that item for each list element, converts the result
 * with convertToNumber and tracks the lowest Float.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FData;
import com.synezo.evc.model.businessLogic.FunctionType;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;

import java.util.ArrayList;
import java.util.List;

public class FMinData extends FData {

    /**
     * Adds the given items in order; index 0 yields the instance list and index 1 the expression
     * applied to each instance.
     */
    public FMinData(com.synezo.evc.model.businessLogic.AbstractFunction parent,
            List<AbstractExpressionItem> params) {
        this.parent = parent;
        for(int i=0; i<params.size(); i++) {
            AbstractExpressionItem item = params.get(i);
            addParameter(i, item);
        }
    }

    public FMinData(com.synezo.evc.model.businessLogic.AbstractFunction parent) {
        this.parent = parent;
    }

    @Override
    public Object exec(BusinessObjectInstance boi) {
        
        List<Object> parameters = new ArrayList<Object>(getParameters().size());
        Object processed = processParameter(getParameters().get(0).exec(boi), 0);
        if(processed==null) {
            return null;
        } else {
            parameters.add(processed);
        }
        
        processed = processParameter(getParameter(1),1);
        if(processed==null) {
            return null;
        } else {
            parameters.add(processed);
        }
        return execOperation(parameters);

    }

    protected Object execOperation(List<Object> params) {
        List<BusinessObjectInstance> boiListIn =  (List<BusinessObjectInstance>)params.get(0);

        // Starts at the largest finite float, so an empty list returns Float.MAX_VALUE.
        Float min = Float.MAX_VALUE;

        for (BusinessObjectInstance boi : boiListIn) {

            if (params.get(1)!=null) {
                Object value = ((AbstractExpressionItem)params.get(1)).exec(boi);
                // If a converted value is null, the whole minimum is null. Non-null values of
                // another type are skipped.
                value = this.convertToNumber(value);
                if (value!=null) {
                    if ((value instanceof Float) && ((Float)value)<min) {
                        // For example, values 3, 7 and 5 leave min at 3.0.
                        min=(Float)value;
                    }
                } else {
                    return null;
                }
            }
        }
        return min;
    }

    @Override
    protected AbstractFunction getFunctionClone() {
        // Produces a copy with the same parent and no parameters.
        return new FMinData(parent);
    }

    @Override
    public String getFunctionName() {
        return "MinData";
    }

    @Override
    public Object getType() {
        return Float.class;
    }

    @Override
    public List<Class> getCompatibleTypes(int position) {

        // Every position reports List and String, because the position argument is not used.
        List<Class> types = new ArrayList<Class>();
        types.add(List.class);
        types.add(String.class);
        return types;
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FMINDATA;
    }

    @Override
    public String getDescription() {
        // The output begins with "min(", the same prefix FMin uses.
        StringBuilder sb = new StringBuilder();
        sb.append("min(");
        sb.append(vParameters.get(0).getDescription());
        sb.append(", ");
        sb.append(vParameters.get(1).getDescription());
        sb.append(")");
        return sb.toString();
    }

    @Override
    protected Object processParameter(Object param, int pos) {
        Object result = null;
        // The list at position 0 must hold only BusinessObjectInstance elements; otherwise, or
        // when it is not a list, the result is null. An empty list passes the check.
        if(pos==0) {
            if(param instanceof List) {
                for(Object item:((List)param)) {
                    if(!(item instanceof BusinessObjectInstance)) {
                        // Incorrectly selected function
                        return null;
                    }

                }
                result =  param;
            }
        } else if (pos == 1) {
            // The expression at position 1 passes through unchanged, and positions beyond 1 give
            // null.
            result = param;
        } else {
            result = null;
        }
        return result;
    }


}
