/*
 * Holds a menu item's background, border, font, text and transparency styles, each created with
 * this object as owner, plus the inherited dimension and positioning styles. The constructor sets
 * a COLOR background and a SOLID border. Setters reattach a replacement through setLookNFeel,
 * getClone clones all seven styles into a new item, and getStyles returns them in a fixed order.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

public class LnFMenuItem extends LookNFeel {

    private BackgroundStyle backgroundStyle = new BackgroundStyle(this);
    private BorderStyle borderStyle;
    private FontStyle fontStyle;
    private TextStyle textStyle;
    private TransparencyStyle transparencyStyle;

    /**
     * The background style already exists from its initializer, and the remaining styles are built
     * here with this object as owner.
     */
    public LnFMenuItem() {
        backgroundStyle.setBackgroundType(BackgroundStyle.COLOR);
        borderStyle = new BorderStyle(this);
        borderStyle.setStyle(BorderStyle.SOLID);
        fontStyle = new FontStyle(this);
        textStyle = new TextStyle(this);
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
        // Requires a non-null argument. adjustSize receives the border being replaced, which
        // getBorderStyle still returns at this point.
        borderStyle_.adjustSize(getBorderStyle());
        borderStyle = borderStyle_;
        borderStyle.setLookNFeel(this);
    }

    @Override
    public FontStyle getFontStyle() {
        return fontStyle;
    }

    @Override
    public void setFontStyle(FontStyle fontStyle_) {
        // Null is accepted and stored, and getClone would then throw a NullPointerException at
        // getFontStyle().getClone().
        fontStyle = fontStyle_;
        if (fontStyle_ != null) {
            fontStyle.setLookNFeel(this);
        }
    }

    @Override
    public TextStyle getTextStyle() {
        return textStyle;
    }

    @Override
    public void setTextStyle(TextStyle textStyle_) {
        textStyle = textStyle_;
        if (textStyle_ != null) {
            textStyle.setLookNFeel(this);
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
        // Inside setBorderStyle, the cloned border is adjusted against the new item's default
        // SOLID border before replacing it.
        LnFMenuItem result = new LnFMenuItem();
        result.setBackgroundStyle(getBackgroundStyle().getClone());
        result.setBorderStyle(getBorderStyle().getClone(result));
        result.setDimensionStyle(getDimensionStyle().getClone());
        result.setPositioningStyle(getPositioningStyle().getClone());
        result.setFontStyle(getFontStyle().getClone());
        result.setTextStyle(getTextStyle().getClone());
        result.setTransparencyStyle(getTransparencyStyle().getClone());
        return result;
    }

    @Override
    public List<CssStyle> getStyles() {
        // In this list, text comes before font, which differs from the field order.
        List<CssStyle> styles = new LinkedList<CssStyle>();
            styles.add(dimensionStyle);
            styles.add(positioningStyle);
            styles.add(backgroundStyle);
            styles.add(borderStyle);
            styles.add(textStyle);
            styles.add(fontStyle);
            styles.add(transparencyStyle);
        return styles;
    }
}
