/*
 * Holds border, transparency and PijamaStyle objects, each owned by this object, plus dimension
 * and positioning styles. The constructor replaces the inherited dimension style with one sized
 * 500 by 60 whose resize property is EAST_WEST. getClone clones every style into a new LnFListado,
 * and getStyles lists them.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

public class LnFListado extends LookNFeel {

    private BorderStyle borderStyle = new BorderStyle(this);
    private TransparencyStyle transparencyStyle = new TransparencyStyle(this);
    private PijamaStyle pijamaStyle = new PijamaStyle(this);

    public LnFListado() {
        // These defaults hold only until setDimensionStyle is called. For example, getClone
        // overwrites them with the source's cloned dimension style.
        dimensionStyle = new DimensionStyle(this);
        dimensionStyle.setWidth(500);
        dimensionStyle.setHeight(60);
        dimensionStyle.setResizeDimension(DimensionStyle.ResizeProperties.EAST_WEST);
    }

    @Override
    public LookNFeel getClone() {
        LnFListado result = new LnFListado();
        result.setBorderStyle(getBorderStyle().getClone(result));
        result.setDimensionStyle(getDimensionStyle().getClone());
        result.setPositioningStyle(getPositioningStyle().getClone());
        result.setTransparencyStyle(getTransparencyStyle().getClone());
        result.setPijamaStyle(getPijamaStyle().getClone());
        return result;
    }

    @Override
    public List<CssStyle> getStyles() {
        // The pijama style sits between positioning and border, so anyone walking the list reaches
        // it before the border and transparency styles.
        List<CssStyle> styles = new LinkedList<CssStyle>();
        styles.add(dimensionStyle);
        styles.add(positioningStyle);
        styles.add(pijamaStyle);
        styles.add(borderStyle);
        styles.add(transparencyStyle);
        return styles;
    }

    @Override
    public BorderStyle getBorderStyle() {
        return borderStyle;
    }

    @Override
    public void setBorderStyle(BorderStyle borderStyle_) {
        // Null is stored without an owner call, and getClone would then fail with a
        // NullPointerException on that style.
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
    public PijamaStyle getPijamaStyle() {
        return pijamaStyle;
    }

    @Override
    public void setPijamaStyle(PijamaStyle pijamaStyle_) {
        pijamaStyle = pijamaStyle_;
        if (pijamaStyle_ != null) {
            pijamaStyle.setLookNFeel(this);
        }
    }
}
