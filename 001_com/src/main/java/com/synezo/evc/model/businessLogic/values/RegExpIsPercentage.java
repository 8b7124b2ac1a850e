/*
 * Regular-expression constant for percentages, with a default pattern and a constructor that
 * accepts any pattern. Its description and type name are both "isPercentage"; cloning keeps the
 * current pattern.
 */
package com.synezo.evc.model.businessLogic.values;

import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;

public class RegExpIsPercentage extends RegExpConstant {
    
    /** Creates a new instance of RegExpIsPercentage */
    public RegExpIsPercentage(AbstractFunction parent) {
        // Default pattern: at most two integer digits, then an optional point followed by one or
        // two digits. "45.5" matches; "100" does not because it has three integer digits.
        super(parent, "^\\d{0,2}(\\.\\d{1,2})?$");
    }
    
    public RegExpIsPercentage(AbstractFunction parent, String value) {
        super(parent, value);
    }
    
    public String getConstantType() {
        return "isPercentage";
    }
    
    
    public AbstractValue getClone() {
        // The copy holds the pattern currently stored, not the default one.
        return new RegExpIsPercentage(parent, this.getValue());
    }
    
    public ValueType getValueType() {
        return ValueType.REGEXP_IS_PERCENTAGE;
    }
    
    public String getDescription() {
        return getConstantType();
    }
}
