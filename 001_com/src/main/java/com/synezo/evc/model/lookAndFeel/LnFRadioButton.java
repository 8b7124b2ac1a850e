/*
 * Style set for a radio button: the inherited dimension and positioning styles plus its own
 * transparency style. getClone copies those three into a new instance, and getStyles lists them in
 * the same order used by the other look-and-feel types.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

public class LnFRadioButton extends LookNFeel {

    ///////////////////////
    /// PRIVATE FIELDS  ///
    ///////////////////////	
    private TransparencyStyle transparencyStyle = new TransparencyStyle(this);

    ///////////////////////
    /// OVERRIDEN GETTERS AND SETTERS  ///
    ///////////////////////	
    /**
     * {@inheritDoc LookNFeel#getTransparencyStyle()}
     */
    public TransparencyStyle getTransparencyStyle() {
        return transparencyStyle;
    }

    /**
     * {@inheritDoc LookNFeel#setTransparencyStyle(TransparencyStyle)}
     */
    public void setTransparencyStyle(TransparencyStyle transparencyStyle) {
        this.transparencyStyle = transparencyStyle;
        // Only a non-null style is bound back to this owner; a null one is stored unchanged and
        // later shows up as a null entry in getStyles.
        if (transparencyStyle != null) {
            this.transparencyStyle.setLookNFeel(this);
        }
    }

    @Override
    public LookNFeel getClone() {
        LnFRadioButton clone = new LnFRadioButton();

        clone.setDimensionStyle(this.getDimensionStyle().getClone());
        clone.setPositioningStyle(this.getPositioningStyle().getClone());
        clone.setTransparencyStyle(this.getTransparencyStyle().getClone());

        return clone;
    }

	@Override
    public List<CssStyle> getStyles() {
		List<CssStyle> styles = new LinkedList<CssStyle>();
		styles.add(dimensionStyle);
		styles.add(positioningStyle);
		styles.add(transparencyStyle);
		return styles;
    }
}
