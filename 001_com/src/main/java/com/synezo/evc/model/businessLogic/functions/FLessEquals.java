/*
 * Evaluates a less-or-equal test between two operands of an expression tree. processParameter maps
 * one raw operand to a Float or a Date: it tries numeric text first, then date text in two
 * formats. A Float is kept, and a single-element list is tried as a number. execOperation compares
 * the two values and gives a Boolean for matching Float or Date pairs, otherwise null.
 * getDescription formats the test for display.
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

public class FLessEquals extends FComparator {

    /**
     * Records the parent and places each given item at the matching parameter index.
     */
    public FLessEquals(com.synezo.evc.model.businessLogic.AbstractFunction parent,
            List<AbstractExpressionItem> params) {
        this.parent = parent;
        for(int i=0; i<params.size(); i++) {
            AbstractExpressionItem item = params.get(i);
            addParameter(i, item);
        }
    }

    /**
     * Only the parent is set, leaving the parameters empty; getFunctionClone relies on this.
     */
    public FLessEquals(com.synezo.evc.model.businessLogic.AbstractFunction parent) {
        this.parent = parent;
    }

    @Override
    public Object execOperation(List<Object> params) {
        // Applies to two Float operands; for example, 1.5 and 1.5 give true, and 2.0 and 1.5 give
        // false.
        if(params.get(0) instanceof Float && params.get(1) instanceof Float) {
            if((Float)params.get(0) <= (Float)params.get(1)) {
                return true;
            } else {
                return false;
            }
        } else if(params.get(0) instanceof Date && params.get(1) instanceof Date) {
            // Either strictly earlier or the same millisecond instant per Date.equals gives true.
            if(((Date)params.get(0)).before((Date)params.get(1)) || ((Date)params.get(0)).equals((Date)params.get(1))) {
                return true;
            } else {
                return false;
            }
        } else {
            // Operands that are not both Float or both Date give null.
            return null;
        }
    }

    @Override
    protected Object processParameter(Object param, int pos) {
        Object result = null;
        if(param instanceof String) {
            // Tried before any date parsing, so a numeric string always ends up as a Float.
            result = processToFloat(param);
            if (result==null) {

                String dateText = new String((String)param);

                SimpleDateFormat formatoDelTexto1 = new SimpleDateFormat("MM/dd/yyyy");
                SimpleDateFormat formatoDelTexto2 = new SimpleDateFormat("MM/dd/yyyy HH:mm");

                Date fetxa = null;

                try {
                    // Parsing with the time pattern first keeps the hours and minutes; the
                    // date-only pattern would also accept such text but stop reading before the
                    // time.
                    fetxa = formatoDelTexto2.parse(dateText);
                } catch (ParseException ex) {
                    try {
                        fetxa = formatoDelTexto1.parse(dateText);
                    } catch (ParseException ex2) {
                       result = null;
                    }
                }
                // fetxa is null when neither format matched, so the result is null too.
                result = fetxa;
            }
        } else if(param instanceof Float) {
            result = (Float)param;
        } else if(param instanceof List) {
            try {
                // Converts only a one-element list; other sizes, or an exception during
                // conversion, give null.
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
        // Produces a parameterless copy that shares the parent.
        return new FLessEquals(parent);
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getFunctionName() {
        return "LessOrEquals";
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FLESSEQUALS;
    }

    @Override
    public String getDescription() {
        // Forms "(left <= right)" from the descriptions of the first two parameters.
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        sb.append(vParameters.get(0).getDescription());
        sb.append(" ");
        sb.append("<=");
        sb.append(" ");
        sb.append(vParameters.get(1).getDescription());
        sb.append(")");
        return sb.toString();
    }

}
