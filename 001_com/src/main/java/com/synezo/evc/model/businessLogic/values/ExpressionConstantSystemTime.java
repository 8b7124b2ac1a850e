/*
 * Constant that gives the current wall-clock time each time it is read, as hours:minutes:seconds.
 * The constant stored in the base type is empty; getValue calls exec, and the description is the
 * type name, so neither reads the stored text.
 */
package com.synezo.evc.model.businessLogic.values;

import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ExpressionConstantSystemTime extends ExpressionConstant {
    
    /** Creates a new instance of ExpressionConstantSystemTime */
    public ExpressionConstantSystemTime(AbstractFunction parent) {
        // The empty stored value is never read, since getValue is overridden.
        super(parent,"");
    }
    
    @Override
    public AbstractValue getClone() {
        return new ExpressionConstantSystemTime(parent);
    }
    
    public String getConstantType() {
        return "systemTime";
    }
    
    public Object exec(BusinessObjectInstance boi) {
        Calendar cal = Calendar.getInstance();
        // HH is the 24-hour clock, so mid-afternoon shows as 15 and not 03; the formatter is
        // rebuilt on each call and uses the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(cal.getTime());
    }
    
    public String getValue() {
        // exec ignores its argument, so null is accepted; each read comes from the clock.
        return (String)exec(null);
    }
    
    public ValueType getValueType() {
        return ValueType.EXPRESSION_CONSTANT_SYSTEMTIME;
    }
    
    public String getDescription(){
        // The fixed type name is shown, not a time.
        return getConstantType();
    }
}
