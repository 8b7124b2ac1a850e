/*
 * Regular-expression constant for numbers, with a default pattern and a constructor that accepts
 * any pattern. Its description is the fixed name "isNumber".
 */
package com.synezo.evc.model.businessLogic.values;

import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;

public class RegExpIsNumber extends RegExpConstant {
    
    /** Creates a new instance of RegExpIsNumber*/
    public RegExpIsNumber(AbstractFunction parent) {
        // Default pattern: an optional sign, digits, one optional character from the class [.|,],
        // then at least one digit. "-3,5" and "12.75" match; "5." does not.
        super(parent,"^[-+]?[0-9]*[\\.|\\,]?[0-9]+$");
    }

    public RegExpIsNumber(AbstractFunction parent, String value) {
        super(parent,value);
    }

    public String getConstantType() {
        return "isNumber";
    }


    public AbstractValue getClone() {
        // The clone keeps the pattern currently stored, not the default one.
        return new RegExpIsNumber(parent, this.getValue());
    }

    public ValueType getValueType() {
        return ValueType.REGEXP_IS_NUMBER;
    }

    public String getDescription(){
        return getConstantType();
    }
}
