/*
 * Averages a numeric expression over a list of business object instances. The overridden exec
 * evaluates only the first parameter, against the incoming instance, to get the list. The second
 * parameter is passed on as an unevaluated expression item, and execOperation evaluates it once
 * per instance in that list. If any step yields null, the result is null.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FData;
import com.synezo.evc.model.businessLogic.FunctionType;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;

import java.util.ArrayList;
import java.util.List;

public class FAvgData extends FData {

    /**
     * Constructor con parametros.
     */
    public FAvgData(AbstractFunction parent, List<AbstractExpressionItem> parameters) {
        this.parent = parent;
        for (int i = 0; i < parameters.size(); i++) {
            AbstractExpressionItem p = parameters.get(i);
            addParameter(i, p);
        }
    }

    /**
     * Constructor sin parametros.
     */
    public FAvgData(AbstractFunction parent) {
        this.parent = parent;
    }

    @Override
    public Object exec(BusinessObjectInstance r) {

        List<Object> listParameters = new ArrayList<>(this.getParameters().size());

        // The list expression is evaluated against the instance this function is called with.
        Object ob0 = this.getParameters().get(0).exec(r);
        ob0 = processParameter(ob0, 0);
        // processParameter returns null when the value is not a list or holds a non-instance
        // element, which makes the whole average null.
        if (ob0 == null) return null;
        listParameters.add(ob0);

        // El segundo parametro se evalua despues sobre cada instancia
        ob0 = this.getParameter(1);
        // Position 1 passes through unchanged, so null here means the expression parameter itself
        // is missing.
        ob0 = processParameter(ob0, 1);
        if (ob0 == null) return null;
        listParameters.add(ob0);

        return execOperation(listParameters);
    }


    @Override
    protected Object execOperation(List<Object> parameters) {
        Float result = 0f;
        List<BusinessObjectInstance> boi = (List<BusinessObjectInstance>) parameters.get(0);


        for (BusinessObjectInstance r : boi) {

            if ((AbstractExpressionItem) parameters.get(1) != null) {
                Object ob = ((AbstractExpressionItem) parameters.get(1)).exec(r);
                // One element that does not convert to a number aborts the whole average with null
                // rather than being skipped.
                ob = convertToNumber(ob);
                if (ob != null) result += (Float) ob;
                else return null;
            }

        }
        // Example: values 2, 4 and 9 sum to 15, giving 15 / 3 = 5.0. An empty list gives 0f / 0f,
        // which is NaN.
        result = result / (float) boi.size();
        return result;
    }

    @Override
    protected AbstractFunction getFunctionClone() {
        return new FAvgData(parent);
    }

    @Override
    public String getFunctionName() {
        return "AvgData";
    }

    @Override
    public Object getType() {
        return Float.class;
    }

    @Override
    public List<Class> getCompatibleTypes(int position) {
        // The same two types are returned whatever the position.
        List<Class> ncTypes = new ArrayList<Class>();

        ncTypes.add(List.class);
        ncTypes.add(String.class);

        return ncTypes;
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FAVGDATA;
    }

    @Override
    public String getDescription() {
        return "avg(" + vParameters.get(0).getDescription() + ", " + vParameters.get(1).getDescription() + ")";
    }

    @Override
    protected Object processParameter(Object param, int pos) {
        Object result = null;

        if (pos == 0) {
            if (param instanceof List) {
                // An empty list has nothing to check, so it passes and is returned as is.
                for (Object ob : ((List) param)) {
                    if (!(ob instanceof BusinessObjectInstance)) {
                        result = null;
                        return result;
                    }
                }
                result = param;
            }
        } else if (pos == 1) {
            result = param;
        } else {
            result = null;
        }
        return result;
    }

}
