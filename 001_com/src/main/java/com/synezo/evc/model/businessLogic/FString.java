package com.synezo.evc.model.businessLogic;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Text functions: two parameters by default, each expected as a String, and a String result.
 */
public abstract class FString extends AbstractFunction {

    public FString() {
        this.numParams = 2;
        this.vParameters = new Vector<AbstractExpressionItem>(this.numParams);
    }

    /**
     * Returns the type of the return value of the FString
     *
     * @return The type of the return value of the FString
     */
    @Override
    public Object getType() {
        return String.class;
    }

    /**
     * Returns the type or the list of possible types that the value returned by
     * this function can be received from another function, and wrapped into
     * list
     *
     * @return the type or the list of possibles types
     */
    @Override
    public List<Class> getCompatibleTypes(int position) {
        // The same list is returned for every position, built fresh on each call.
        List<Class> types = new ArrayList<Class>();
        types.add(Float.class);
        types.add(String.class);
        types.add(List.class);
        return types;
    }

    /**
     * Returns the type expected for the parameter in the specified position.
     *
     * @return class of the expected parameter
     * @param pos the parameter position
     */
    @Override
    public Class getNeededType(int pos) {
        return String.class;
    }

}
