/*
 * Contract for models that hold a selected-values mutable that can be reset to a default.
 */
package com.synezo.evc.model.businessLogic;

public interface IMutableSelectedValueItem {

    MutableSelectedValue getMutableSelectedValue();

    void setMutableSelectedValue(Object obj);

    void resetSelectedValue();

    Object getDefaultValue();
}
