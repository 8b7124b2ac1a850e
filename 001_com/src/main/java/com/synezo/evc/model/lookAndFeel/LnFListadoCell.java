/*
 * Adjusts LnFCell's defaults after that constructor has run: a TRANSPARENT background, a VERTICAL
 * layout, both alignments set to 2, and a height of 30. The getters, setters and getStyles act as
 * they do in LnFCell. getClone is overridden so that the copy is an LnFListadoCell, which starts
 * with these defaults before the source's cloned styles replace them.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

public class LnFListadoCell extends LnFCell {

    public LnFListadoCell() {
        backgroundStyle.setBackgroundType(BackgroundStyle.TRANSPARENT);
        layoutStyle.setLayoutType(LayoutStyle.LayoutType.VERTICAL);
        layoutStyle.setHAlignment(2);
        layoutStyle.setVAlignment(2);
        // Only the height changes, so the width stays at LnFCell's 181 and a new instance measures
        // 181 by 30.
        dimensionStyle.setHeight(30);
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
    public LookNFeel getClone() {
        // Building an LnFListadoCell here keeps the copy's type, because the inherited getClone
        // would return a plain LnFCell.
        LnFListadoCell result = new LnFListadoCell();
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
