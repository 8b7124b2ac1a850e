/*
 * Logical function node that combines two boolean arguments with exclusive or. Unlike the string
 * functions, the constructors only set the parent and, when a list is given, add each item by
 * index; the parameter storage and count come from the parent type. getDescription reads
 * parameters 0 and 1, so both must exist.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FLogic;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;

public class FXor extends FLogic {

    /** Creates a new instance of FXor */
    public FXor(AbstractFunction parent, List < AbstractExpressionItem > params) {
        this.parent=parent;
        for(int i=0; i<params.size();i++){
            AbstractExpressionItem item = params.get(i);
            addParameter(i,item);
        }
    }

    public FXor(AbstractFunction parent) {
        this.parent=parent;
    }

    public AbstractFunction getFunctionClone() {
        // The clone carries the parent only, with no parameters.
        return new FXor(parent);
    }

    public String getId() {
        return null;
    }



    public String getFunctionName() {
        return "XOr";
    }

    @Override
    protected Object execOperation(List<Object> params) {
        // Both values are unboxed, so a null value throws NullPointerException. true^false gives
        // true, while true^true and false^false give false.
        return ((Boolean)params.get(0))^((Boolean)params.get(1));
    }

    public FunctionType getFunctionType() {
        return FunctionType.FXOR;
    }

    public String getDescription(){
        return "xor("+ vParameters.get(0).getDescription()+", "+ vParameters.get(1).getDescription()+")";
    }
}
