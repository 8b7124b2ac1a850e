/*
 * Holds a navigation tree's background, border and transparency styles, each owned by this object,
 * next to the inherited dimension and positioning styles. The constructor sets the border to SOLID
 * and creates the transparency style. getClone clones all five styles into a new tree, and
 * getStyles lists them.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

public class LnFNavigationTree extends LookNFeel {

    private BackgroundStyle backgroundStyle = new BackgroundStyle(this);
    private BorderStyle borderStyle = new BorderStyle(this);
    private TransparencyStyle transparencyStyle;

    public LnFNavigationTree() {
        borderStyle.setStyle(BorderStyle.SOLID);
        transparencyStyle = new TransparencyStyle(this);
    }

    @Override
    public BackgroundStyle getBackgroundStyle() {
        return backgroundStyle;
    }

    @Override
    public void setBackgroundStyle(BackgroundStyle backgroundStyle_) {
        // Null is stored without a setLookNFeel call.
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
        // The argument must not be null. adjustSize is called with the current border, so it has
        // to run before the assignment replaces it.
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
        // The cloned border is adjusted against the new tree's own default SOLID border and then
        // becomes that tree's border.
        LnFNavigationTree result = new LnFNavigationTree();
        result.setBackgroundStyle(getBackgroundStyle().getClone());
        result.setBorderStyle(getBorderStyle().getClone(result));
        result.setDimensionStyle(getDimensionStyle().getClone());
        result.setPositioningStyle(getPositioningStyle().getClone());
        result.setTransparencyStyle(getTransparencyStyle().getClone());
        return result;
    }

    @Override
    public List<CssStyle> getStyles() {
        // The order is dimension, positioning, background, border, transparency.
        List<CssStyle> styles = new LinkedList<CssStyle>();
            styles.add(dimensionStyle);
            styles.add(positioningStyle);
            styles.add(backgroundStyle);
            styles.add(borderStyle);
            styles.add(transparencyStyle);
        return styles;
    }
}
