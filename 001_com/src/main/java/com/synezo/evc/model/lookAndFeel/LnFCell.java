/*
 * Keeps a cell's background, border, transparency and layout styles alongside the dimension and
 * positioning styles inherited from LookNFeel. Each style is created with this object as its
 * owner, and each setter reattaches a non-null replacement through setLookNFeel. getClone puts
 * clones of the styles into a new LnFCell, and getStyles lists them in a fixed order.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

/**
 * Responsible for cells look and feel.
 * 
 * @see LookNFeel 
 * @see LayoutStyle
 */
public class LnFCell extends LookNFeel {

    protected BackgroundStyle backgroundStyle = new BackgroundStyle(this);
    protected BorderStyle borderStyle = new BorderStyle(this);
    protected TransparencyStyle transparencyStyle = new TransparencyStyle(this);
    protected LayoutStyle layoutStyle;

    /**
     * Field initializers have already built the background, border and transparency styles when
     * this body runs. The default size then becomes 181 by 101, and the layout style is built
     * last.
     */
    public LnFCell() {
        dimensionStyle.setWidth(181);
        dimensionStyle.setHeight(101);
        layoutStyle = new LayoutStyle(this);
    }

    @Override
    public BackgroundStyle getBackgroundStyle() {
        return backgroundStyle;
    }

    @Override
    public void setBackgroundStyle(BackgroundStyle backgroundStyle_) {
        // Null is stored without a setLookNFeel call, and getClone would then throw a
        // NullPointerException on this style.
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
        borderStyle = borderStyle_;
        if (borderStyle_ != null) {
            borderStyle.setLookNFeel(this);
        }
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
    public LayoutStyle getLayoutStyle() {
        return layoutStyle;
    }

    @Override
    public void setLayoutStyle(LayoutStyle layoutStyle_) {
        layoutStyle = layoutStyle_;
        if (layoutStyle_ != null) {
            layoutStyle.setLookNFeel(this);
        }
    }

    @Override
    public LookNFeel getClone() {
        // The new cell builds its own default styles, and each one is then replaced by a clone of
        // this cell's style. Only the border clone is handed its new owner directly; the setters
        // attach the rest.
        LnFCell result = new LnFCell();
        result.setBackgroundStyle(getBackgroundStyle().getClone());
        result.setBorderStyle(getBorderStyle().getClone(result));
        result.setDimensionStyle(getDimensionStyle().getClone());
        result.setPositioningStyle(getPositioningStyle().getClone());
        result.setTransparencyStyle(getTransparencyStyle().getClone());
        result.setLayoutStyle(getLayoutStyle().getClone());
        return result;
    }

    @Override
    public List<CssStyle> getStyles() {
        // A fresh list is built on each call, but it holds the live style objects in the order
        // dimension, positioning, background, border, transparency, layout.
        List<CssStyle> styles = new LinkedList<CssStyle>();
        styles.add(dimensionStyle);
        styles.add(positioningStyle);
        styles.add(backgroundStyle);
        styles.add(borderStyle);
        styles.add(transparencyStyle);
        styles.add(layoutStyle);
        return styles;
    }
}
