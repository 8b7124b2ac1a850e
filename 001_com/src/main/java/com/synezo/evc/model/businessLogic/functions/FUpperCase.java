/*
 * Expression-tree function node that upper-cases a single string argument. Both constructors set a
 * one-parameter count, make a parameter vector of that capacity and record the parent function;
 * the list-taking one then passes each given item to addParameter with its index. Evaluation
 * reaches execOperation with argument values already computed, and getDescription builds its text
 * from the description of the stored parameter.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FString;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class FUpperCase extends FString{
    
    /** Creates a new instance of FUpperCase */
    public FUpperCase(AbstractFunction parent, List < AbstractExpressionItem > params) {
        numParams=1;
        vParameters = new Vector<AbstractExpressionItem>(numParams);
        
        this.parent=parent;
        
        for(int i=0; i<params.size();i++){
            AbstractExpressionItem item = params.get(i);
            addParameter(i,item);
        }
    }
    
    public FUpperCase(AbstractFunction parent) {
        numParams=1;
        vParameters = new Vector<AbstractExpressionItem>(numParams);
        
        this.parent=parent;
    }
    
    @Override
    protected Object execOperation(List<Object> params) {
        // The argument must be a String: any other type throws ClassCastException, and a null one
        // throws NullPointerException. toUpperCase() with no argument uses the default locale, so
        // "abc" becomes "ABC".
        return ((String)params.get(0)).toUpperCase();
    }
    
    public AbstractFunction getFunctionClone() {
        // The clone keeps only the parent link, so it starts with an empty parameter vector.
        return new FUpperCase(parent);
    }
    
    public String getFunctionName() {
        return "Upper";
    }
    
    public String getId() {
        return null;
    }
    
    public FunctionType getFunctionType() {
        return FunctionType.FUPPERCASE;
    }
    
    /**
     * The same two types are returned whatever the position.
     */
    public List<Class> getCompatibleTypes(int position){
        List<Class> types=new ArrayList<Class>();
        types.add(String.class);
        types.add(List.class);
        return types;
    }
    
    public String getDescription(){
        // Needs a parameter at index 0; with none added, Vector.get throws
        // ArrayIndexOutOfBoundsException.
        return "upper("+ vParameters.get(0).getDescription()+")";
    }
    
}
