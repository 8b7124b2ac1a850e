/*
 * Rich text variant of the text box style set: it keeps the inherited styles but starts with a 200
 * by 205 size and a text style that has line height enabled. getClone copies every style,
 * including the padding style, into a new instance.
 */
package com.synezo.evc.model.lookAndFeel;

public class LnFRichText extends LnFTextBox {

    ///////////////////////////
    /// CONSTRUCTORS   /////
    ///////////////////////////
    public LnFRichText() {
        super();
        dimensionStyle.setWidth(200);
        dimensionStyle.setHeight(205);

        textStyle.setTextVerticalAlign(1);
        textStyle.setHasLineHeight(true);
    }

    @Override
    public LookNFeel getClone() {

        LnFRichText clone = new LnFRichText();

        clone.setBackgroundStyle(this.getBackgroundStyle().getClone());
        clone.setBorderStyle(this.getBorderStyle().getClone(clone));
        clone.setDimensionStyle(this.getDimensionStyle().getClone());
        clone.setFontStyle(this.getFontStyle().getClone());
        clone.setTextStyle(this.getTextStyle().getClone());
        clone.setPositioningStyle(this.getPositioningStyle().getClone());
        clone.setTransparencyStyle(this.getTransparencyStyle().getClone());

        // Padding, like the border, is cloned with the new owner passed in.
        clone.setPaddingStyle(this.getPaddingStyle().getClone(clone));

        return clone;
    }
}
