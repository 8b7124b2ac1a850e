package com.synezo.evc.model.businessLogic;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Arithmetic functions: two parameters by default, and both the result and the needed type are
 * Float.
 */
public abstract class FMaths extends AbstractFunction {

    /**
     * Constructor of the class: Creates the parameters vector of the function,
     * that fits to the number required.
     */
    public FMaths() {
        this.numParams = 2;
        this.vParameters = new Vector<AbstractExpressionItem>(this.numParams);
    }

    /**
     * Returns the type of the return value of the Fmaths.
     *
     * @return The type of the return value of the Fmaths.
     */
    @Override
    public Object getType() {
        return Float.class;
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
        // Position is ignored, and a fresh list is built on each call, so callers may modify it.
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
        // Float is required at every position, regardless of pos.
        return Float.class;
    }

}
