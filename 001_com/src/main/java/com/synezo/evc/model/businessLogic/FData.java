package com.synezo.evc.model.businessLogic;

import com.synezo.evc.model.businessLogic.functions.FEmpty;
import com.synezo.evc.model.businessLogic.values.EmptyValue;
import com.synezo.evc.model.businessLogic.values.MutableExpressionValue;
import com.synezo.evc.model.businessLogic.values.ObjectAttributeExpressionValue;
import com.synezo.evc.model.businessLogic.values.VariableExpressionValue;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Base for data functions. It defaults to two parameters and has no id.
 */
public abstract class FData extends AbstractFunction {

    public FData() {
        // Subclasses such as FPaginationData reassign numParams and the vector after this
        // constructor has run.
        this.numParams = 2;
        this.vParameters = new Vector<AbstractExpressionItem>(this.numParams);
    }

    /**
     * Returns the function's id.
     *
     * @return Function's id.
     */
    public String getId() {

        return null;
    }

    /**
     * Tries to convert the received parameter into a Float. Returns it if
     * successful.
     *
     * @param param Parameter recieved by the function.
     * @return param as a Float, or null if it can't be converted.
     */
    public Float convertToNumber(Object param) {

        // A null param matches no instanceof test and yields null, as do all three converters.
        if (param instanceof Float) {
            return (Float) param;

        } else if (param instanceof String) {
            // Float.valueOf trims surrounding blanks and accepts forms like "1e3" (1000.0); text
            // like "abc" throws, which becomes null.
            try {
                return Float.valueOf((String) param);

            } catch (Exception ex) {
                return null;
            }

        }
        // If param can't be converted, it returns null
        return null;
    }

    /**
     * Tries to convert the received parameter into a Boolean. Returns it if
     * successful, returns null otherwise.
     *
     * @param param Parameter recieved by the function.
     * @return param as a Boolean, or null if param can't be converted.
     */
    public Boolean convertToBoolean(Object param) {

        if (param instanceof Boolean) {
            return (Boolean) param;

        } else if (param instanceof String) {
            try {
                // Boolean.valueOf does not throw. Any string other than "true" (in any case) gives
                // false, so "yes" returns false rather than null.
                return Boolean.valueOf((String) param);

            } catch (Exception ex) {
                return null;
            }

        }
        // If param can't be converted, it returns null
        return null;
    }

    /**
     * Tries to convert the received parameter into a String. Returns it if
     * successful, returns null otherwise.
     *
     * @param param Parameter recieved by the function.
     * @return param as a String, or null if param can't be converted.
     */
    public String convertToString(Object param) {
        if (param instanceof Float) {
            try {
                // String.valueOf(2.5f) gives "2.5", and whole numbers keep a fraction: 3f gives
                // "3.0".
                return String.valueOf((Float) param);

            } catch (Exception ex) {
                return null;
            }

        } else if (param instanceof String) {
            return (String) param;
        }
        // If param can't be converted, it returns null
        return null;
    }

    /**
     * Finds the BusinessObject the first parameter draws from. vParameters must hold at least one
     * element, otherwise get(0) throws. It returns null for empty or unrecognised parameters.
     */
    protected BusinessObject getSources() {

        if (vParameters.get(0) instanceof EmptyValue
                || vParameters.get(0) instanceof FEmpty) {
            // If the first parameter is empty, returns null
            return null;
        } else {

            // Reached for any non-empty first parameter; each case below resolves the
            // owner differently.
            if (vParameters.get(0) instanceof ObjectAttributeExpressionValue) {
                return ((ObjectAttributeExpressionValue) vParameters.get(0)).getObjectAttribute().getParent();
            } else if (vParameters.get(0) instanceof MutableExpressionValue
                    && ((MutableExpressionValue) vParameters.get(0)).getMutableValue().getHolder() instanceof BusinessObject) {
                return (BusinessObject) ((MutableExpressionValue) vParameters.get(0)).getMutableValue().getHolder();
            } else if (vParameters.get(0) instanceof VariableExpressionValue) {
                // A variable may hold a BusinessObject or an ArrayList of instances. Other List
                // types and empty lists give null, and for a list only the first element decides.
                if (((VariableExpressionValue) vParameters.get(0)).getVariable().getValue() instanceof BusinessObject) {
                    return (BusinessObject) ((VariableExpressionValue) vParameters.get(0)).getVariable().getValue();
                } else if (((VariableExpressionValue) vParameters.get(0)).getVariable().getValue() instanceof ArrayList
                        && ((List) ((VariableExpressionValue) vParameters.get(0)).getVariable().getValue()).size() > 0
                        && ((List) ((VariableExpressionValue) vParameters.get(0)).getVariable().getValue()).get(0) instanceof BusinessObjectInstance) {
                    return ((BusinessObjectInstance) ((List) ((VariableExpressionValue) vParameters.get(0)).getVariable().getValue()).get(0)).getBusinessObject();
                }
            }
        }
        return null;

    }

    /**
     * Returns the type expected for the parameter in the specified position.
     *
     * @return class of the expected parameter
     * @param pos the parameter position
     */
    @Override
    public Class getNeededType(int pos) {
        // Null means no single type is required at any position.
        return null;
    }
}
