/*
 * Operand that gives a new pseudo-random float each time it is evaluated; it ignores the instance
 * passed in and describes itself with a localized label.
 */
package com.synezo.evc.model.businessLogic.values;

import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;

public class RandomValue extends AbstractValue {
    
    /** Creates a new instance of RandomValue */
    public RandomValue(AbstractFunction parent) {
        // The type is declared as Float, which matches the boxed value exec returns.
        this.type = Float.class;
        this.parent = parent;
    }

    public Object exec(BusinessObjectInstance boi) {
        // Math.random returns a double from 0 up to but not including 1, which is narrowed to
        // float; each call gives a new value.
        return (float)Math.random();
    }

    public String getId() {
        return null;
    }

    public AbstractValue getClone(){
        return new RandomValue(parent);
    }

    public ValueType getValueType(){
        return ValueType.RANDOM_VALUE;
    }

    public String getDescription(){
        // The text comes from mainWindow under the "vRandomDescription" key.
        return mainWindow.getString("vRandomDescription");
    }

}
