/*
 * A grid radio-button item whose checked state is held in a MutableValue typed as Boolean,
 * starting from the string "false". setDefaultValue replaces both the default and the current
 * value, while resetValue restores the current value from the default. Its look and feel is made
 * non-resizable both when the item creates it and when it is set from outside.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.businessLogic.IMutableValueItem;
import com.synezo.evc.model.businessLogic.MutableValue;
import com.synezo.evc.model.items.abstracts.AbstractItem;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.LookNFeel;

public class RadioButtonDataView extends AbstractItem implements IMutableValueItem {

    private MutableValue mutable;
    private String defaultValue = "false";
    private boolean editable;

    public RadioButtonDataView(AbstractItemGroup itemGroup) {
        super(itemGroup);

        createLookNFeel();

        // Field initialisers run before this constructor body, so defaultValue already holds
        // "false" when the mutable value is created after createLookNFeel.
        this.mutable = new MutableValue(this, defaultValue, Boolean.class);
        setCommentable(true);
        setEventFirer(true);
    }

    @Override
    public AbstractItem getClone(AbstractItemGroup newParent) {

        RadioButtonDataView clone = new RadioButtonDataView(newParent);

        clone.setPosition(getPosition());
        clone.setSize(getSize());
        // Copying the default also sets the clone's current value to it, so the source's current
        // value is not carried over.
        clone.setDefaultValue(getDefaultValue());
        clone.setLocked(isLocked());
        clone.setHidden(isHidden());
        clone.setToolTip(getToolTip());
        clone.setEditable(isEditable());
        clone.setInfo(getInfo());

        return clone;
    }

    @Override
    protected void createLookNFeel() {

        super.createLookNFeel();

        getLookNFeel().getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.NONE);
    }

    @Override
    public void setLookNFeel(LookNFeel lnf) {

        super.setLookNFeel(lnf);

        // Applied after super so the passed look and feel ends up non-resizable whatever it held.
        lnf.getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.NONE);
    }

    @Override
    public boolean canGroup() {
        return true;
    }

    @Override
    public String getLocaleKey() {
        return "radioButtonGrid";
    }

    @Override
    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
        // The current value follows the new default at once, discarding any value set before.
        this.mutable.setValue(defaultValue);
    }

    @Override
    public MutableValue getMutableValue() {
        return mutable;
    }

    @Override
    public void resetValue() {
        mutable.setValue(defaultValue);
    }

    @Override
    public void setMutableValue(Object value) {
        this.mutable.setValue(value);
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return IModelComponent.ModelComponentType.RADIOBUTTON;
    }

    @Override
    public ILnFComponent.LnFComponentType getLnFComponentType() {
        return ILnFComponent.LnFComponentType.RADIOBUTTON;
    }

    @Override
    public String getBaseId() {
        return "Radio_button";
    }

}
