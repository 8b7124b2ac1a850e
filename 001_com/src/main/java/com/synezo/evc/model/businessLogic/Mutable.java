package com.synezo.evc.model.businessLogic;

import com.synezo.evc.model.businessLogic.values.MutableExpressionValue;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime value owned by a holder model; it also tracks the MutableExpressionValue items that
 * reference it.
 */
public abstract class Mutable extends AbstractModel {

    protected AbstractModel holder;
    protected Object value;
    protected Class valueType;

    /**
     * Codes returned by getMutableType to tell the two subclasses apart.
     */
    public final static int MUTABLE_VALUE = 0;
    public final static int MUTABLE_SELECTED_VALUE = 1;
    /**
     * Back-references from expressions; addExpressionItem keeps this list free of duplicates.
     */
    protected List<MutableExpressionValue> expressionItems = new ArrayList<MutableExpressionValue>();

    /**
     * Returns the holder object, in which this mutable value has been created.
     *
     * @return returns the holder object.
     */
    public AbstractModel getHolder() {
        return holder;
    }

    /**
     * Sets the holder object, in which this mutable value has been created.
     *
     * @param o the holder
     */
    public void setHolder(AbstractModel o) {
        this.holder = o;
    }

    /**
     * Returns the id.
     *
     * @return the id.
     */
    public String getId() {
        return null;
    }

    /**
     * Returns the raw object contained.
     *
     * @return the raw object.
     */
    public Object getValue() {
        return value;

    }

    /**
     * Sets the raw object contained.
     *
     * @param value the rawObject.
     */
    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * Returns the type of the value object.
     *
     * @return the type of the value object.
     */
    public Class getType() {
        // Null until setType or a subclass constructor assigns it.
        return valueType;
    }

    /**
     * Returns the mutable type.
     *
     * @return MUTABLE_VALUE OR MUTABLE_SELECTED_VALUE
     */
    public abstract int getMutableType();

    /**
     * Sets the type.
     *
     * @param clazz the type.
     */
    public void setType(Class clazz) {
        this.valueType = clazz;
    }

    /**
     * Adds the MutableExpressionValue to the list, if it is not previously
     * added.
     *
     * @param mutableExpressionValue the MutableExpressionValue
     */
    public void addExpressionItem(MutableExpressionValue mutableExpressionValue) {
        // contains uses equals, so an item equal to one already listed is skipped. The lookup is
        // linear.
        if (!this.expressionItems.contains(mutableExpressionValue)) {
            expressionItems.add(mutableExpressionValue);
        }
    }

    /**
     * Removes the MutableExpressionValue from the list, if it is previously
     * added
     *
     * @param mev the MutableExpressionValue to be removed
     */
    public void removeExpressionItem(MutableExpressionValue mev) {
        if (this.expressionItems.contains(mev)) {
            // remove drops only the first match, which is enough because addExpressionItem adds no
            // duplicates.
            expressionItems.remove(mev);
        }

    }

    /**
     * Returns the list with all MutableExpressionValues that use this mutable
     *
     * @return the list with MutableExpressionValues
     */
    public List<MutableExpressionValue> getListExpressionItems() {
        // Returns the live list. Adding or removing items through this Mutable while iterating it
        // makes the iterator fail.
        return expressionItems;
    }
}
