/*
 * Wraps a single expression item in a model object so that replacing it notifies listeners; the
 * no-argument constructor leaves the slot null until setExpression fills it.
 */
package com.synezo.evc.model.businessLogic;

import com.synezo.siteXmlDef.Igu.model.AbstractModel;

public class ExpressionContainer extends AbstractModel {

    /**
     * Expression that the container contains.
     */
    private AbstractExpressionItem expression;

    public ExpressionContainer(AbstractExpressionItem expression) {
        this.expression = expression;
    }

    public ExpressionContainer() {
        this.expression = null;
    }

    public AbstractExpressionItem getExpression() {
        return expression;
    }

    public void setExpression(AbstractExpressionItem expression) {
        this.expression = expression;
        // Passes null as both old and new values, so listeners must reread getExpression instead
        // of taking the value from the event.
        this.firePropertyChange("_refresh", null, null);
    }

    public String getId() {

        return null;
    }
}
