/*
 * Constant value that holds a date as the string it was given. It differs from its base type only
 * in its type tags, and its description is the raw stored text.
 */
package com.synezo.evc.model.businessLogic.values;

import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;

public class ExpressionConstantDate extends ExpressionConstant {
    
    /** Creates a new instance of ExpressionConstantDate */
    public ExpressionConstantDate(AbstractFunction parent, String value) {
        super(parent,value);
    }
    
    @Override
    public AbstractValue getClone() {
        // The copy gets the same parent and the same string.
        return new ExpressionConstantDate(parent,value);
    }
    
    public String getConstantType() {
        return "dateConstant";
    }
    
    public ValueType getValueType() {
        return ValueType.EXPRESSION_CONSTANT_DATE;
    }
    
    public String getDescription(){
        // The stored text is shown as it is, with no quotes or formatting added.
        return getValue();
    }
}
