/*
 * Abstract base for constants holding a regular-expression pattern; the constructor only passes
 * the parent and pattern to ExpressionConstant.
 */
package com.synezo.evc.model.businessLogic.values;

import com.synezo.evc.model.businessLogic.AbstractFunction;

public abstract class RegExpConstant extends ExpressionConstant {

    public RegExpConstant(AbstractFunction parent, String value) {
        super(parent, value);
    }

}
