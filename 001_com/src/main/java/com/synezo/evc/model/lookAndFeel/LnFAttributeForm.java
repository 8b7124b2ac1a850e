/*
 * Look-and-feel for attribute forms that keeps its own background, border, font, text,
 * transparency and padding styles beside the dimension and positioning styles it inherits. Each
 * setter stores the given style and registers this L&F as its owner. getClone builds a fresh
 * instance and swaps in clones of every style, and getStyles lists all eight styles in a fixed
 * order.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

/**
 * L&F that defines the look and feel of all attribute forms.
 *
 */
public class LnFAttributeForm extends LookNFeel {

    /**
     * These three field initializers run after super() but before the constructor body, so the
     * body can already configure backgroundStyle; each new style receives the instance under
     * construction as owner.
     */
    private BackgroundStyle backgroundStyle = new BackgroundStyle(this);
    private BorderStyle borderStyle;
    private FontStyle fontStyle = new FontStyle(this);
    private TextStyle textStyle = new TextStyle(this);
    private TransparencyStyle transparencyStyle;
    /** This style will contain the padding of the component */
    protected PaddingStyle paddingStyle;

    /**
     * Default constructor
     */
    public LnFAttributeForm() {
        super();
        // The remaining styles are created here, and the settings that follow replace their
        // defaults: a solid border in the attribute form border colour, and a plain colour
        // background.
        borderStyle = new BorderStyle(this);
        transparencyStyle = new TransparencyStyle(this);
        paddingStyle = new PaddingStyle(this);
        borderStyle.setStyle(BorderStyle.SOLID);
        borderStyle.setColor(EVCColor.attributeFormBorderColor);
        backgroundStyle.setBackgroundType(BackgroundStyle.COLOR);
    }

    /**
     * Gets this look and feel background style
     *
     * @return The background style of this L&F
     */
    @Override
    public BackgroundStyle getBackgroundStyle() {
        return backgroundStyle;
    }

    @Override
    public void setBackgroundStyle(BackgroundStyle backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
        // A null style is stored as given and skips owner registration, so the getter may then
        // return null.
        if (backgroundStyle != null)
            this.backgroundStyle.setLookNFeel(this);
    }

    @Override
    public FontStyle getFontStyle() {
        return fontStyle;
    }

    @Override
    public void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
        if (fontStyle != null)
            this.fontStyle.setLookNFeel(this);
    }

    @Override
    public TextStyle getTextStyle() {
        return textStyle;
    }

    @Override
    public void setTextStyle(TextStyle textStyle) {
        this.textStyle = textStyle;
        if (textStyle != null)
            this.textStyle.setLookNFeel(this);
    }

    @Override
    public BorderStyle getBorderStyle() {
        return borderStyle;
    }

    @Override
    public void setBorderStyle(BorderStyle borderStyle) {
        // adjustSize runs on the incoming border against the current one before the field is
        // overwritten, so getBorderStyle() still returns the old border at this point. A null
        // argument throws NullPointerException.
        borderStyle.adjustSize(getBorderStyle());
        this.borderStyle = borderStyle;
        this.borderStyle.setLookNFeel(this);
    }

    @Override
    public PaddingStyle getPaddingStyle() {
        return paddingStyle;
    }

    @Override
    public void setPaddingStyle(PaddingStyle paddingStyle) {
        this.paddingStyle = paddingStyle;
        if (paddingStyle != null)
            this.paddingStyle.setLookNFeel(this);
    }

    @Override
    public TransparencyStyle getTransparencyStyle() {
        return transparencyStyle;
    }

    @Override
    public void setTransparencyStyle(TransparencyStyle transparencyStyle) {
        this.transparencyStyle = transparencyStyle;
        if (transparencyStyle != null)
            this.transparencyStyle.setLookNFeel(this);
    }

    @Override
    public LookNFeel getClone() {
        // The new instance already has default styles from its constructor, and each one is
        // replaced by a clone of this instance's style. Border and padding receive the clone
        // through getClone(clone); the others are attached to it by the setters.
        LnFAttributeForm clone = new LnFAttributeForm();
        clone.setBackgroundStyle(this.getBackgroundStyle().getClone());
        clone.setBorderStyle(this.getBorderStyle().getClone(clone));
        clone.setDimensionStyle(this.getDimensionStyle().getClone());
        clone.setFontStyle(this.getFontStyle().getClone());
        clone.setPositioningStyle(this.getPositioningStyle().getClone());
        clone.setTextStyle(this.getTextStyle().getClone());
        clone.setTransparencyStyle(this.getTransparencyStyle().getClone());
        clone.setPaddingStyle(this.getPaddingStyle().getClone(clone));
        return clone;
    }

    @Override
    public List<CssStyle> getStyles() {
        // A new list is built on each call, holding eight entries in this order; an entry is null
        // if that style was set to null.
        List<CssStyle> styles = new LinkedList<CssStyle>();
        styles.add(dimensionStyle);
        styles.add(positioningStyle);
        styles.add(backgroundStyle);
        styles.add(borderStyle);
        styles.add(textStyle);
        styles.add(fontStyle);
        styles.add(transparencyStyle);
        styles.add(paddingStyle);
        return styles;
    }

}
