/*
 * Constant that gives the current system date each time it is read, as a month/day/year string.
 * The stored constant is empty; getValue and getDescription do not read it, because getValue calls
 * exec and the description is the type name.
 */
package com.synezo.evc.model.businessLogic.values;

import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ExpressionConstantSystemDate extends ExpressionConstant {
    
    /** Creates a new instance of ExpressionConstantSystemDate */
    public ExpressionConstantSystemDate(AbstractFunction parent) {
        // The empty string passed to the base type is not used, since getValue is overridden.
        super(parent,"");
    }
    
    @Override
    public AbstractValue getClone() {
        return new ExpressionConstantSystemDate(parent);
    }
    
    public String getConstantType() {
        return "systemDate";
    }
    
    public Object exec(BusinessObjectInstance boi) {
        Calendar cal = Calendar.getInstance();
        // A new formatter is made on each call: two-digit month and day and a four-digit year,
        // separated by slashes, in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        return sdf.format(cal.getTime());
    }
    
    public String getValue() {
        // Passing null is allowed because exec never reads its argument, so each call gives a
        // fresh reading.
        return (String)exec(null);
    }
    
    public ValueType getValueType() {
        return ValueType.EXPRESSION_CONSTANT_SYSTEMDATE;
    }
    
    public String getDescription(){
        // The description is the fixed type name, since the value changes with the clock.
        return getConstantType();
    }
}
