/*
 * Holds an ellipse's background, border and transparency styles, each owned by this object, beside
 * the inherited dimension and positioning styles. The constructor sets a COLOR background and a
 * SOLID border. getClone clones all five styles into a new ellipse, and getStyles lists them.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

public class LnFEllipse extends LookNFeel {

    private BackgroundStyle backgroundStyle = new BackgroundStyle(this);
    private BorderStyle borderStyle;
    private TransparencyStyle transparencyStyle;

    /**
     * The background style already exists from its field initializer before its type is set here.
     * The border and transparency styles are created in this body.
     */
    public LnFEllipse() {
        backgroundStyle.setBackgroundType(BackgroundStyle.COLOR);
        borderStyle = new BorderStyle(this);
        borderStyle.setStyle(BorderStyle.SOLID);
        transparencyStyle = new TransparencyStyle(this);
    }

    @Override
    public BackgroundStyle getBackgroundStyle() {
        return backgroundStyle;
    }

    @Override
    public void setBackgroundStyle(BackgroundStyle backgroundStyle_) {
        backgroundStyle = backgroundStyle_;
        if (backgroundStyle_ != null) {
            backgroundStyle.setLookNFeel(this);
        }

    }

    @Override
    public BorderStyle getBorderStyle() {
        return borderStyle;
    }

    @Override
    public void setBorderStyle(BorderStyle borderStyle_) {
        // The incoming style must not be null. adjustSize receives the current border style, so
        // this call has to stay ahead of the assignment that replaces it.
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
        transparencyStyle = transparencyStyle_;
        if (transparencyStyle_ != null) {
            transparencyStyle.setLookNFeel(this);
        }
    }

    @Override
    public LookNFeel getClone() {
        // In the copy, setBorderStyle passes the new ellipse's default SOLID border to adjustSize
        // before the cloned border takes its place.
        LnFEllipse result = new LnFEllipse();
        result.setBackgroundStyle(getBackgroundStyle().getClone());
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
        styles.add(backgroundStyle);
        styles.add(borderStyle);
        styles.add(transparencyStyle);
        return styles;
    }
}
