/*
 * Text constant inside an expression that keeps its string and shows it in single quotes. Cloning
 * and the type tags follow the pattern of the other constant types.
 */
package com.synezo.evc.model.businessLogic.values;

import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;

public class ExpressionConstantText extends ExpressionConstant {
    
    /** Creates a new instance of ExpressionConstantText */
    public ExpressionConstantText(AbstractFunction parent, String value) {
        super(parent,value);
    }
    
    public AbstractValue getClone() {
        // The copy shares the parent and holds the same string.
        return new ExpressionConstantText(parent, value);
    }
    
    public String getConstantType() {
        return "textConstant";
    }
    
    public ValueType getValueType() {
        return ValueType.EXPRESSION_CONSTANT_TEXT;
    }
    
    public String getDescription(){
        // The value is wrapped in single quotes, so abc shows as 'abc'; quotes inside the value
        // are not escaped.
        return "'"+getValue()+"'";
    }
    
}
