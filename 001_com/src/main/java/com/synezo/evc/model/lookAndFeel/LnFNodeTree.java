/*
 * Holds the CSS style set for a node tree element: its own background, border, font, text and
 * transparency styles, plus the dimension and positioning styles inherited from LookNFeel. Each
 * setter binds the style it receives back to this look and feel through setLookNFeel, so a stored
 * style points to the owner that holds it. getClone builds a fresh instance and fills it with
 * cloned styles through those same setters. getStyles hands every style out in a fixed order.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

public class LnFNodeTree extends LookNFeel {

    ///////////////////////
    /// PRIVATE FIELDS  ///
    ///////////////////////	

    private BackgroundStyle backgroundStyle = new BackgroundStyle(this);
    /**
     * This field and the ones around it are initialized by passing this while the object is still
     * being built, so each default style is bound to its owner from the start.
     */
    private BorderStyle borderStyle = new BorderStyle(this);
    private FontStyle fontStyle = new FontStyle(this);
    private TextStyle textStyle = new TextStyle(this);
    private TransparencyStyle transparencyStyle = new TransparencyStyle(this);

    ///////////////////////
    /// OVERRIDEN GETTERS AND SETTERS  ///
    ///////////////////////	
    @Override
    public BackgroundStyle getBackgroundStyle() {
        return backgroundStyle;
    }

    @Override
    public void setBackgroundStyle(BackgroundStyle backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
        // A null style is stored as it is; only a non-null one is bound back to this owner.
        if (backgroundStyle != null) {
            this.backgroundStyle.setLookNFeel(this);
        }
    }

    @Override
    public BorderStyle getBorderStyle() {
        return borderStyle;
    }

    /**
     * Unlike the other setters, this one has no null check: adjustSize is called on the argument
     * first, so a null border throws NullPointerException. adjustSize receives the border that is
     * being replaced, which in getClone is the clone's default border.
     */
    @Override
    public void setBorderStyle(BorderStyle borderStyle) {
        // adjust the new border's size against the current border
        borderStyle.adjustSize(this.getBorderStyle());
        this.borderStyle = borderStyle;
        this.borderStyle.setLookNFeel(this);
    }

    @Override
    public FontStyle getFontStyle() {
        return fontStyle;
    }

    @Override
    public void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
        if (fontStyle != null) {
            this.fontStyle.setLookNFeel(this);
        }
    }

    @Override
    public TextStyle getTextStyle() {
        return textStyle;
    }

    @Override
    public void setTextStyle(TextStyle textStyle) {
        this.textStyle = textStyle;
        if (textStyle != null) {
            this.textStyle.setLookNFeel(this);
        }
    }

    @Override
    public TransparencyStyle getTransparencyStyle() {
        return transparencyStyle;
    }

    @Override
    public void setTransparencyStyle(TransparencyStyle transparencyStyle) {
        this.transparencyStyle = transparencyStyle;
        if (transparencyStyle != null) {
            this.transparencyStyle.setLookNFeel(this);
        }
    }
    
    @Override
    public LookNFeel getClone() {
        LnFNodeTree clone = new LnFNodeTree();
        
        clone.setBackgroundStyle(this.getBackgroundStyle().getClone());
        // The border clone is given the new owner directly, while the other clones are bound only
        // by their setters; setBorderStyle then adjusts it against the default border created by
        // the clone's constructor.
        clone.setBorderStyle(this.getBorderStyle().getClone(clone));
        clone.setDimensionStyle(this.getDimensionStyle().getClone());
        clone.setPositioningStyle(this.getPositioningStyle().getClone());
        clone.setFontStyle(this.getFontStyle().getClone());
        clone.setTextStyle(this.getTextStyle().getClone());
        clone.setTransparencyStyle(this.getTransparencyStyle().getClone());
    
        return clone;
    }

	@Override
    public List<CssStyle> getStyles() {
		// A new list is built on each call, dimension and positioning first, then the styles
		// specific to this type; a style that was set to null appears as a null entry.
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
