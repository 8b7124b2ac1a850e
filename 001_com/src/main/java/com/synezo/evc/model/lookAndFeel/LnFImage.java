/*
 * Adds border and transparency styles, both created with this object as owner, to the inherited
 * dimension and positioning styles. getClone clones all four into a new LnFImage, and getStyles
 * lists them.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

public class LnFImage extends LookNFeel {

    private BorderStyle borderStyle = new BorderStyle(this);
    private TransparencyStyle transparencyStyle = new TransparencyStyle(this);

    @Override
    public BorderStyle getBorderStyle() {
        return borderStyle;
    }

    @Override
    public void setBorderStyle(BorderStyle borderStyle_) {
        // The argument must not be null. adjustSize is given the current border before the new
        // style replaces it and is pointed at this object.
        borderStyle_.adjustSize(getBorderStyle());
        borderStyle = borderStyle_;
        borderStyle.setLookNFeel(this);
    }

    @Override
    public TransparencyStyle getTransparencyStyle() {
        return transparencyStyle;
    }

    @Override
    public void setTransparencyStyle(TransparencyStyle transparencyStyle_) {
        // Unlike the border setter, this one accepts null and stores it without a setLookNFeel
        // call.
        transparencyStyle = transparencyStyle_;
        if (transparencyStyle_ != null) {
            transparencyStyle.setLookNFeel(this);
        }
    }

    @Override
    public LookNFeel getClone() {
        LnFImage result = new LnFImage();
        result.setBorderStyle(getBorderStyle().getClone(result));
        result.setDimensionStyle(getDimensionStyle().getClone());
        result.setPositioningStyle(getPositioningStyle().getClone());
        result.setTransparencyStyle(getTransparencyStyle().getClone());
        return result;
    }

    @Override
    public List<CssStyle> getStyles() {
        List<CssStyle> styles = new LinkedList<CssStyle>();
        styles.add(dimensionStyle);
        styles.add(positioningStyle);
        styles.add(borderStyle);
        styles.add(transparencyStyle);
        return styles;
    }
}
