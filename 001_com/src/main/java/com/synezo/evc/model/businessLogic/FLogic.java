package com.synezo.evc.model.businessLogic;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public abstract class FLogic extends AbstractFunction {

    /**
     * Binary logical operation over Boolean operands, yielding Boolean.
     */
    public FLogic() {
        this.numParams = 2;
        this.vParameters = new Vector<AbstractExpressionItem>(this.numParams);

    }

    /**
     * Returns the type of the return value of the FLogic.
     *
     * @return The type of the return value of the FLogic.
     */
    @Override
    public Object getType() {
        return Boolean.class;
    }

    /**
     * Returns the type or the list of possible types that the value returned by
     * this function can be received from another function, and wrapped into
     * list
     *
     * @return the type or the list of possibles types
     */
    public List<Class> getCompatibleTypes() {
        // Takes no position, unlike getCompatibleTypes(int) in the other function families, so
        // calls through that signature do not reach this list.
        List<Class> types = new ArrayList<Class>();
        types.add(Boolean.class);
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
        return Boolean.class;
    }
}
