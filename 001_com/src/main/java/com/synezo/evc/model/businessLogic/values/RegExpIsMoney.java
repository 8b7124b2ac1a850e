/*
 * Regular-expression constant for money amounts, with a default pattern and a constructor that
 * accepts any pattern. Its description and type name are both "isMoney".
 */
package com.synezo.evc.model.businessLogic.values;

import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;

public class RegExpIsMoney extends RegExpConstant {

    /** Creates a new instance of RegExpIsMoney */
    public RegExpIsMoney(AbstractFunction parent) {
        // Default pattern: an optional $, a first digit of 1 to 9, up to two more digits,
        // comma-separated groups of three, and optional cents. "$1,234.56" matches; "0.50" does
        // not.
        super(parent, "^\\$?[1-9][0-9]{0,2}(,[0-9]{3})*(\\.[0-9]{2})?$");
    }

    public RegExpIsMoney(AbstractFunction parent, String value) {
        super(parent, value);
    }

    public String getConstantType() {
        return "isMoney";
    }

    public AbstractValue getClone() {
        // The clone copies the current pattern, not the default one.
        return new RegExpIsMoney(parent, this.getValue());
    }

    public ValueType getValueType() {
        return ValueType.REGEXP_IS_MONEY;
    }

    public String getDescription(){
        return getConstantType();
    }
}
