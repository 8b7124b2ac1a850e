/*
 * Evaluates a strict less-than test between two operands of an expression tree. processParameter
 * converts one raw operand: text becomes a Float, or a Date when it is not numeric; Floats pass
 * through; a one-element list is tried as a number. execOperation compares two such values. A pair
 * of Floats or a pair of Dates gives a Boolean; any other combination gives null.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FComparator;
import com.synezo.evc.model.businessLogic.FunctionType;
import com.synezo.util.datamanage.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FLess extends FComparator {

    /**
     * Stores the parent and adds each given item under its list index.
     */
    public FLess(com.synezo.evc.model.businessLogic.AbstractFunction parent,
            List<AbstractExpressionItem> params) {
        this.parent = parent;
        for(int i=0; i<params.size(); i++) {
            AbstractExpressionItem item = params.get(i);
            addParameter(i, item);
        }
    }

    /**
     * Creates the function with a parent and no parameters, as getFunctionClone needs.
     */
    public FLess(com.synezo.evc.model.businessLogic.AbstractFunction parent) {
        this.parent = parent;
    }

    @Override
    public Object execOperation(List<Object> params) {
        // Both operands must be Float. The test is strict, so 2.0 against 2.0 gives false.
        if(params.get(0) instanceof Float && params.get(1) instanceof Float) {
            if((Float)params.get(0) < (Float)params.get(1)) {
                return true;
            } else {
                return false;
            }
        } else  if(params.get(0) instanceof Date && params.get(1) instanceof Date) {
            // Date.before is strict, so two equal instants give false.
            return ((Date)params.get(0)).before((Date)params.get(1));
        } else {
            // Mixed or unsupported operand types give null instead of a Boolean.
            return null;
        }
    }

    @Override
    protected Object processParameter(Object param, int pos) {
        Object result = null;
        if(param instanceof String) {
            // Numeric text becomes a Float here, and date parsing is tried only when this yields
            // null.
            result = processToFloat(param);
            if (result==null) {

                String dateText = new String((String)param);

                SimpleDateFormat formatoDelTexto1 = new SimpleDateFormat("MM/dd/yyyy");
                SimpleDateFormat formatoDelTexto2 = new SimpleDateFormat("MM/dd/yyyy HH:mm");

                Date fetxa = null;

                try {
                    // The pattern with hours and minutes is tried first; parse can succeed without
                    // reading the whole text, so the date-only pattern alone would silently ignore
                    // a trailing time.
                    fetxa = formatoDelTexto2.parse(dateText);
                } catch (ParseException ex) {
                    try {
                        fetxa = formatoDelTexto1.parse(dateText);
                    } catch (ParseException ex2) {
                       result = null;
                    }
                }
                // When both patterns fail, fetxa remains null, which becomes the result.
                result = fetxa;
            }
        } else if(param instanceof Float) {
            result = (Float)param;
        } else if(param instanceof List) {
            try {
                // Only a list with exactly one element is converted; other sizes, and any
                // exception thrown, give null.
                if(((List)param).size()==1) {
                    StringUtils.getStringFromList((List)param);
                    result = processToFloat(param);
                } else {
                    result = null;
                }
            } catch(Exception e) {
                result = null;
            }
        } else {
            return null;
        }
        return result;
    }

    public AbstractFunction getFunctionClone() {
        // Returns a new instance with the same parent and an empty parameter list.
        return new FLess(parent);
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getFunctionName() {
        return "Less";
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FLESS;
    }

    @Override
    public String getDescription() {
        // Produces "(left < right)" from the first two parameters' descriptions.
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        sb.append(vParameters.get(0).getDescription());
        sb.append(" ");
        sb.append("<");
        sb.append(" ");
        sb.append(vParameters.get(1).getDescription());
        sb.append(")");
        return sb.toString();

    }

}
