/*
 * Placeholder value for a slot in an expression that has no content yet. It evaluates to null, has
 * no type, and describes itself with a localized label; the value holders in this package put it
 * in place of a value they remove.
 */
package com.synezo.evc.model.businessLogic.values;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;

public class EmptyValue extends AbstractValue{

    /** Creates a new instance of EmptyValue */
    public EmptyValue(AbstractFunction parent) {
        // A null type means this value declares no result class.
        type = null;
        this.parent=parent;
    }

    public Object exec(BusinessObjectInstance boi) {
        return null;
    }

    /**
     * Returns itself when restrictive is true and null otherwise.
     */
    public AbstractExpressionItem parseCorrectness(boolean restrictive){
        if(restrictive)
    	{
    		return this;
    	}
    	return null;
    }

    public String getId() {
        return null;
    }

    @Override
    public AbstractValue getClone(){
        // The copy keeps the same parent link.
        return new EmptyValue(parent);
    }

    public ValueType getValueType(){
        return ValueType.EMPTY_VALUE;
    }

    public String getDescription(){        
        // The text comes from mainWindow under the "blUndefined" key, not from a field of this
        // class.
        return mainWindow.getString("blUndefined");
    }

}
