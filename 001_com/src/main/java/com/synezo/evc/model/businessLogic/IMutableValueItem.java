/*
 * Contract for models that hold a mutable value that can be reset to a default.
 */
package com.synezo.evc.model.businessLogic;

public interface IMutableValueItem {

    MutableValue getMutableValue();

    void setMutableValue(Object obj);

    void resetValue();

    Object getDefaultValue();
}
