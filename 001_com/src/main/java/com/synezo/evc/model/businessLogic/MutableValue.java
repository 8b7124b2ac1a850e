/*
 * Single-object mutable that stores its holder, value and type exactly as given and reports
 * MUTABLE_VALUE; the one-argument constructor leaves value and type null.
 */
package com.synezo.evc.model.businessLogic;

import com.synezo.siteXmlDef.Igu.model.AbstractModel;

public class MutableValue extends Mutable {

    public MutableValue(AbstractModel holder) {
        this.holder = holder;
    }

    public MutableValue(AbstractModel holder, Object value, Class clazz) {
        this.holder = holder;
        this.value = value;
        this.valueType = clazz;

    }

    @Override
    public String getId() {

        return null;
    }

    @Override
    public int getMutableType() {
        return MUTABLE_VALUE;
    }
}
