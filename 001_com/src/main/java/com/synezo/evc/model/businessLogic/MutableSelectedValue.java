/*
 * Holds a list of strings for its holder in one list created at construction. setValue replaces
 * that list's contents in place, and getValue hands out a copy, so callers never get the stored
 * list itself.
 */
package com.synezo.evc.model.businessLogic;

import com.synezo.siteXmlDef.Igu.model.AbstractModel;

import java.util.ArrayList;
import java.util.List;

public class MutableSelectedValue extends Mutable {

    public MutableSelectedValue(AbstractModel holder) {
        this.holder = holder;
        this.value = new ArrayList<String>();
    }

    public MutableSelectedValue(AbstractModel holder, List<String> value, Class clazz) {
        this(holder);
        // Resolves to the List<String> overload, so the given elements are copied into the list
        // made by this(holder) and the argument itself is not stored.
        this.setValue(value);
        this.valueType = clazz;

    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public List<String> getValue() {
        return new ArrayList<String>((List<String>) value);
    }

    public void setValue(List<String> value) {
        ((List) this.value).clear();
        ((List) this.value).addAll(value);
        
    }

    @Override
    public int getMutableType() {

        return MUTABLE_SELECTED_VALUE;
    }
}
