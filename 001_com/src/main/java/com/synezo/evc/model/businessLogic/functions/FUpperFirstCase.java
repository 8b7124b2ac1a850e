/*
 * Expression-tree function node that upper-cases only the first character of one string argument
 * and keeps the rest unchanged. Both constructors set a one-parameter count, make a parameter
 * vector of that capacity and record the parent; the list-taking one then passes each given item
 * to addParameter with its index. execOperation receives argument values that are already
 * computed, and getDescription builds its text from the description of the stored parameter.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FString;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class FUpperFirstCase extends FString{
    
    /** Creates a new instance of FUpperFirstCase */
    public FUpperFirstCase(AbstractFunction parent, List < AbstractExpressionItem > params) {
        numParams=1;
        vParameters = new Vector<AbstractExpressionItem>(numParams);
        
        this.parent=parent;
        
        for(int i=0; i<params.size();i++){
            AbstractExpressionItem item = params.get(i);
            addParameter(i,item);
        }
    }
    
    public FUpperFirstCase(AbstractFunction parent) {
        numParams=1;
        vParameters = new Vector<AbstractExpressionItem>(numParams);
        
        this.parent=parent;
    }
    
    @Override
    protected Object execOperation(List<Object> params) {
        // The empty string is returned as "" and a single character becomes its upper-case form,
        // so "a" gives "A". Longer input joins the upper-cased first char with substring(1); the
        // String on the right turns + into concatenation, so "hello world" gives "Hello world". A
        // non-String argument throws ClassCastException.
        if (((String)params.get(0)).length()==0)
            return "";
        else if (((String)params.get(0)).length()==1)
            return String.valueOf(Character.toUpperCase(((String)params.get(0)).charAt(0)));
        else
            return  Character.toUpperCase(((String)params.get(0)).charAt(0))+((String)params.get(0)).substring(1);
    }
    
    public AbstractFunction getFunctionClone() {
        // The clone copies only the parent, so its parameter vector starts empty.
        return new FUpperFirstCase(parent);
    }
    
    public String getFunctionName() {
        return "FirstUpper";
    }
    
    public String getId() {
        return null;
    }
    
    public FunctionType getFunctionType() {
        return FunctionType.FUPPERFIRSTCASE;
    }
    
    public List<Class> getCompatibleTypes(int position){
        // The same list is returned for every position.
        List<Class> types=new ArrayList<Class>();
        types.add(String.class);
        types.add(List.class);
        return types;
    }
    
    public String getDescription(){
        // Throws ArrayIndexOutOfBoundsException if no parameter has been added yet.
        return "firstUpper("+ vParameters.get(0).getDescription()+")";
    }
    
}
