/*
 * Holds the font and text styles for a run of text, and keeps each style pointing back at this
 * owner through setLookNFeel. Styles come either fresh from the no-argument constructor or as
 * clones of an LnFTextBox's styles. Every setter and the copying constructor re-point the style at
 * this object, so it is no longer linked to the box it came from. getStyles exposes only the font
 * and text styles. getClone and equals work on those two styles alone and leave out the inherited
 * positioning and dimension styles.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

public class LnFTextRange extends LookNFeel{

    private TextStyle textStyle;
    private FontStyle fontStyle;

    public LnFTextRange() {
        this.textStyle = new TextStyle(this);
        this.fontStyle = new FontStyle(this);
    }

    /**
     * Constructor para el caso de que se cree un LnFTextRange a partir de un LnFTextBox
     * @param lnf Look&Feel del que se clonan el estilo de texto y el de fuente
     */
    public LnFTextRange(LnFTextBox lnf) {
        // Works on clones of the box's styles, and setLookNFeel re-points each clone at this range
        // instead of the box.
        this.textStyle = lnf.getTextStyle().getClone();
        this.textStyle.setLookNFeel(this);
        this.fontStyle = lnf.getFontStyle().getClone();
        this.fontStyle.setLookNFeel(this);
    }

    @Override
    public TextStyle getTextStyle() {
        return textStyle;
    }

    @Override
    public void setTextStyle(TextStyle ts) {
        // A null style is stored as given; only a non-null one gets its owner set.
        this.textStyle = ts;
        if(this.textStyle != null)
            this.textStyle.setLookNFeel(this);
    }

    /**
     * Assumes textStyle is not null, as both constructors leave it; after setTextStyle(null) this
     * throws a NullPointerException. When both flags are true, underline is applied first and
     * line-through second; when both are false, the decoration is left untouched.
     */
    public void setTextStyle(EVCColor foreground, boolean underline, boolean strikeout) {
        this.textStyle.setColor(foreground);
        if(underline)
            this.textStyle.setTextDecorationString("underline");
        if(strikeout)
            this.textStyle.setTextDecorationString("line-through");
    }

    @Override
    public FontStyle getFontStyle() {
        return this.fontStyle;
    }

    @Override
    public void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
        if(this.fontStyle != null)
            this.fontStyle.setLookNFeel(this);
    }


    @Override
    public LookNFeel getClone(){
        // The fresh instance already has default styles from its constructor. They are replaced by
        // clones of this object's font and text styles, and the setters re-point each clone at
        // newClone.
        LnFTextRange newClone = new LnFTextRange();
        newClone.setFontStyle(this.getFontStyle().getClone());
        newClone.setTextStyle(this.getTextStyle().getClone());

        return newClone;
    }

    @Override
    public List<CssStyle> getStyles(){
        // Font style comes first, then text style; either entry is null if a setter stored null.
        List<CssStyle> styles = new LinkedList<CssStyle>();

        styles.add(fontStyle);
        styles.add(textStyle);

        return styles;
    }
    

    public boolean equals(LnFTextRange lnfToComapare) {
        // Two ranges match only when both their font and text styles are equal by the styles' own
        // equals; the argument must not be null.
        if (!fontStyle.equals(lnfToComapare.getFontStyle()) || !textStyle.equals(lnfToComapare.getTextStyle())) {
            return false;
        } else {
            return true;
        }
    }

}
