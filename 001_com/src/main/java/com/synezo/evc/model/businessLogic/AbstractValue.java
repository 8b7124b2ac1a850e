package com.synezo.evc.model.businessLogic;

/**
 * Leaf of an expression tree: a value has no child items, so correctness checks and reference
 * bookkeeping do nothing here.
 */
public abstract class AbstractValue extends AbstractExpressionItem {

    /**
     * Identifies the concrete kind of value; each subclass reports its kind through
     * getValueType().
     */
    public enum ValueType {

        EMPTY_VALUE,
        EXPRESSION_CONSTANT_DATE,
        EXPRESSION_CONSTANT_SYSTEMDATE,
        EXPRESSION_CONSTANT_SYSTEMTIME,
        EXPRESSION_CONSTANT_TEXT,
        REGEXP_IS_CREDITCARD,
        REGEXP_IS_MAIL,
        REGEXP_IS_MONEY,
        REGEXP_IS_NUMBER,
        REGEXP_IS_PERCENTAGE,
        REGEXP_IS_PHONE,
        REGEXP_IS_POSTALCODE,
        REGEXP_IS_URL,
        MUTABLE_EXPRESSION_VALUE,
        OBJECTATTRIBUTE_EXPRESSION_VALUE,
        RANDOM_VALUE,
        VARIABLE_EXPRESSION_VALUE
    }

    /**
     * Id of the constants.
     */
    public final static String ID_CONSTANTS = "constants";

    /**
     * AbstractFunction that possesses this expressionItem.
     */
    protected AbstractFunction parent;

    /**
     * Type of the value that this AbstractValue will return.
     */
    protected Class type;

    abstract public AbstractValue getClone();

    abstract public ValueType getValueType();

    /**
     * Returns the expected return type of of this expressionItem.
     *
     * @return the expected return type
     */
    @Override
    public Class getType() {
        // This class never assigns type, so it stays null until a subclass sets it.
        return type;
    }

    /**
     * Sets the AbstractFunction that possesses this expressionItem
     *
     * @param parent the AbstractFunction that possesses this expressionItem
     */
    @Override
    public void setParent(AbstractFunction parent) {
        this.parent = parent;
    }

    /**
     * Returns the AbstractFunction that possesses this expressionItem.
     *
     * @return the AbstractFunction that possesses this expressionItem
     */
    @Override
    public AbstractFunction getParent() {
        return parent;
    }

    /**
     * A value has nothing to check, so it always returns null.
     *
     * @param restrictive unused
     * @return null
     */
    @Override
    public AbstractExpressionItem parseCorrectness(boolean restrictive) {
        return null;
    }

    /**
     * It does nothing, because a AbstractValue doesn't make any reference to
     * any object in the project.
     */
    @Override
    public void addExpressionReferences() {
    }

    /**
     * It does nothing, because a AbstractValue doesn't make any reference to
     * any object in the project.
     */
    @Override
    public void removeExpressionReferences() {
    }
}
