/*
 * A category item of type "fixed" that adds only constructors and a clone; cloning rebuilds the
 * item under a new parent and copies its position, size, style, attribute data, look-and-feel and
 * flags.
 */
package com.synezo.evc.model.actions;

/**
 * This class represents the attributes of the action SimpleCategory
 *
 *
 */
public class SimpleCategoryItem extends CategoryItem {

    /** category type for this action */
    public static final String TYPE = "fixed";

    public SimpleCategoryItem(boolean editable) {
        super(editable);
    }

    public SimpleCategoryItem(boolean editable, AbstractItemGroup parent) {
        super(editable, parent);
    }

    @Override
    public CategoryItem getClone(AbstractItemGroup parent) {
        SimpleCategoryItem copiedAttForm = new SimpleCategoryItem(isEditable(), parent);
        // Set copied standard item attributes
        copiedAttForm.setPosition(getPosition());
        copiedAttForm.setSize(getSize());

        copiedAttForm.setOrientation(getOrientation());
        // Style, object attribute and attribute type are copied only when set, so a null leaves
        // the clone's own value from construction.
        if (style != null) {
            copiedAttForm.setStyle(style);
        }
        if (getObjectAttribute() != null) {
            copiedAttForm.setObjectAttribute(getObjectAttribute());
        }
        if (getAttType() != null) copiedAttForm.setAttType(getAttType());
        // The look-and-feel is cloned, while default values are passed on as the getters return
        // them.
        copiedAttForm.setLookNFeel(getLookNFeel().getClone());
        copiedAttForm.setDefaultValue(getDefaultValue());
        copiedAttForm.setDefaultSelectedValue(getDefaultSelectedValue());
        copiedAttForm.setLocked(isLocked());
        copiedAttForm.setHidden(isHidden());
        copiedAttForm.setToolTip(getToolTip());
        copiedAttForm.setInfo(getInfo());
        return copiedAttForm;
    }

}
