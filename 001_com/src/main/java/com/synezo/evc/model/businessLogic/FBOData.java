package com.synezo.evc.model.businessLogic;

import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.businessObjects.ObjectAttribute;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;

import java.util.HashMap;

/**
 * Data function bound to one BusinessObject, mapping each attribute to the expression that
 * supplies it.
 */
public abstract class FBOData extends FData {

    protected BusinessObject businessObject;
    protected HashMap<ObjectAttribute, AbstractExpressionItem> attributeExpressionRelation = new HashMap<ObjectAttribute, AbstractExpressionItem>();

    /**
     * Returns the BusinessObject that this function proceses.
     *
     * @return The BusinessObject of the function.
     */
    public BusinessObject getBusinessObject() {
        return businessObject;
    }

    /**
     * Sets the BusinessObject that this function will process.
     *
     * @param businessObject BusinessObject of the function.
     */
    public void setBusinessObject(AbstractModel businessObject) {
        // The cast throws ClassCastException for any model that is not a BusinessObject; null is
        // accepted.
        this.businessObject = (BusinessObject) businessObject;
    }

    /**
     * Gets the attribute/expression relation table of the functions that use a
     * BO.
     *
     * @return the table
     */
    public HashMap<ObjectAttribute, AbstractExpressionItem> getAttributeRelation() {
        // Returns the live map, not a copy, so edits by callers change this function's table.
        return attributeExpressionRelation;
    }

    /**
     * Deletes the expression associated to an attribute.
     *
     * @param a the attribute.
     * @return the expression associated to an attribute.
     */
    abstract public AbstractExpressionItem remove(ObjectAttribute a);

    /**
     * Restores the expression associated to an attribute in the table.
     *
     * @param a the attribute.
     * @param exp the expression.
     */
    abstract public void restore(ObjectAttribute a, AbstractExpressionItem exp);

}
