package com.synezo.evc.model.lookAndFeel;

/**
 * Button look and feel is just the same than a text box, but has a rounded border, gradient as
 * background from white to light gray, and text horizontally
 * aligned with center
 */
public class LnFButton extends LnFTextBox {

    /**
     * Default LnF values
     */
    public LnFButton() {
        super();
        // These run after super(), so they override the text-box defaults for border, alignment
        // and background.
        getBorderStyle().setColor(new EVCColor(199, 197, 178));
        getBorderStyle().setStyle(BorderStyle.SOLID);
        getBorderStyle().setCornerRadius(30);
        getTextStyle().setTextHorizontalAlign(2);
        // The string follows the Gradient.fromString layout: first color, second color, direction,
        // double flag.
        getBackgroundStyle().setBackgroundGradient(
            Gradient.fromString("255r255g255b 235r234g219b vertical false"));
    }

    @Override
    public LookNFeel getClone() {
        // The clone starts with button defaults, and each style is then replaced by a copy of this
        // one's.
        LnFButton clone = new LnFButton();
        clone.setBackgroundStyle(this.getBackgroundStyle().getClone());
        clone.setBorderStyle(this.getBorderStyle().getClone(clone));
        clone.setDimensionStyle(this.getDimensionStyle().getClone());
        clone.setFontStyle(this.getFontStyle().getClone());
        clone.setTextStyle(this.getTextStyle().getClone());
        clone.setPositioningStyle(this.getPositioningStyle().getClone());
        clone.setTransparencyStyle(this.getTransparencyStyle().getClone());
        clone.setPaddingStyle(this.getPaddingStyle().getClone(clone));
        return clone;
    }

}
