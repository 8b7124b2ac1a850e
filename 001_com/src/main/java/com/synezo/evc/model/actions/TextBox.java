package com.synezo.evc.model.actions;

import com.synezo.evc.model.businessLogic.IMutableValueItem;
import com.synezo.evc.model.businessLogic.MutableValue;
import com.synezo.evc.model.items.abstracts.AbstractItem;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.lookAndFeel.LnFTextBox;
import com.synezo.evc.model.lookAndFeel.LookNFeel;

import java.util.HashMap;

public abstract class TextBox extends AbstractItem implements IMutableValueItem {

    /**
     * Starts empty. Only setText changes it; the mutable-value setters do not.
     */
    private String defaultValue = "";
    private MutableValue value;

    /**
     * The Id of this Item
     */
    protected String id;

    /**
     * Creates a TextBox inside the specified parent.
     *
     * @param parent
     */
    public TextBox(AbstractItemGroup parent) {
        super(parent);
        createLookNFeel();
        setCommentable(true);
        setEventFirer(true);
        value = new MutableValue(this, defaultValue, String.class);
    }

    /************************ LookAndFeel *****************/

    @Override
    public void setLookNFeel(LookNFeel lookNFeel) {
        ((LnFTextBox) lookNFeel).getBorderStyle().setHasCornerRadius(true);
        // The argument must be an LnFTextBox. Corner radius is switched on in the caller's own
        // object before it is stored.
        super.setLookNFeel(lookNFeel);
    }

    /***************** Getters and Setters ***********/

    /**
     * Returns the Id of this TextBox
     *
     * @return Id
     */
    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Returns the text of this TextBox.
     *
     * @return text
     */

    public String getText() {
        // Returns the text last given to setText, not the current mutable value.
        return defaultValue;
    }

    /**
     * Sets the text of this TextBox.
     *
     */

    public void setText(String content) {
        // Updates both the stored text and the mutable value. resetValue later restores this text.
        this.defaultValue = content;
        value.setValue(content);
    }

    /**
     * Returns a readable name for this TextBox.
     *
     * @return TextBox
     */
    @Override
    public String getName() {
        return "TextBox";
    }

    /**
     * Applies the TextBox LnF of the Template, keeping dimension and positioning.
     *
     * @return the previous LookNFeel
     */

    public LookNFeel applyLookNFeel(LnFTemplate lnftemplate, HashMap<Object, LookNFeel> undo) {
        // The template's text box style is cloned and applied. The previous dimension and
        // positioning are cloned back onto it, so size and place stay the same. The previous look
        // and feel is returned.
        LookNFeel result = getLookNFeel();
        setLookNFeel(lnftemplate.getTextBox().getClone());
        getLookNFeel().setDimensionStyle(result.getDimensionStyle().getClone());
        getLookNFeel().setPositioningStyle(result.getPositioningStyle().getClone());
        return result;
    }

    @Override
    public boolean canGroup() {
        return true;
    }

    @Override
    public String getLocaleKey() {
        return "textBox";
    }

    /******************** IMutableValueItem interface implementation ******************/
    @Override
    public MutableValue getMutableValue() {
        return value;
    }

    @Override
    public void setMutableValue(Object value) {
        // Changes only the mutable value; getText and resetValue still use the text from setText.
        this.value.setValue(value);
    }

    public void setValueToMutable(String value) {
        this.value.setValue(value);
    }

    /**
     * Set the value to the default
     */
    @Override
    public void resetValue() {
        getMutableValue().setValue(defaultValue);
    }

    @Override
    public Object getDefaultValue() {
        return defaultValue;
    }

}
