/*
 * Style set for a rectangle: background, border and transparency styles alongside the inherited
 * dimension and positioning styles. The constructor gives it a COLOR background and a SOLID
 * border, and each setter rebinds the style it stores to this owner. getClone rebuilds a copy from
 * cloned styles through those setters. getStyles reports the styles in a fixed order.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

public class LnFRectangle extends LookNFeel {

    ///////////////////////
    /// PRIVATE FIELDS  ///
    ///////////////////////	

    private BackgroundStyle backgroundStyle = new BackgroundStyle(this);
    /**
     * Border and transparency are created in the constructor rather than here, so they stay null
     * until the constructor body runs.
     */
    private BorderStyle borderStyle;
    private TransparencyStyle transparencyStyle;

    ///////////////////////
    /// DEFAULT CONSTRUCTOR  ///
    ///////////////////////	 
    /**
     * Default constructor. Creates a new Rectangle look and feel with border style 1
     */
    public LnFRectangle() {
        // The background field initializer has already run at this point, so the background style
        // exists and can be switched to the COLOR type.
        backgroundStyle.setBackgroundType(BackgroundStyle.COLOR);
        borderStyle = new BorderStyle(this);
        borderStyle.setStyle(BorderStyle.SOLID);
        transparencyStyle = new TransparencyStyle(this);

    }

    ///////////////////////
    /// OVERRIDEN GETTERS AND SETTERS  ///
    ///////////////////////	
    /**
     * {@inheritDoc LookNFeel#getBackgroundStyle()}
     */
    public BackgroundStyle getBackgroundStyle() {
        return backgroundStyle;
    }

    /**
     * {@inheritDoc LookNFeel#setBackgroundStyle(BackgroundStyle)}
     */
    public void setBackgroundStyle(BackgroundStyle backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
        if (backgroundStyle != null) {
            this.backgroundStyle.setLookNFeel(this);
        }
    }

    /**
     * {@inheritDoc LookNFeel#getBorderStyle()}
     */
    public BorderStyle getBorderStyle() {
        return borderStyle;
    }

    /**
     * {@inheritDoc LookNFeel#setBorderStyle(BorderStyle)}
     */
    public void setBorderStyle(BorderStyle borderStyle) {
        // adjust the new border's size against the current border
        borderStyle.adjustSize(this.getBorderStyle());
        // The field is replaced only after the adjustment, because adjustSize needs the border
        // being replaced; a null argument has already thrown NullPointerException on the line
        // above.
        this.borderStyle = borderStyle;
        this.borderStyle.setLookNFeel(this);
    }

   
    /**
     * {@inheritDoc LookNFeel#getTransparencyStyle()}
     */
    public TransparencyStyle getTransparencyStyle() {
        return transparencyStyle;
    }

    /**
     * {@inheritDoc LookNFeel#setTransparencyStyle(TransparencyStyle)}
     */
    public void setTransparencyStyle(TransparencyStyle transparencyStyle) {
        this.transparencyStyle = transparencyStyle;
        if (transparencyStyle != null) {
            this.transparencyStyle.setLookNFeel(this);
        }
    }

    
    @Override
    public LookNFeel getClone() {
        // The new instance starts with the constructor's defaults, and the setters then replace
        // them one by one; the border is cloned with the clone as owner and adjusted against the
        // clone's default SOLID border.
        LnFRectangle clone = new LnFRectangle();
        
        // clone each of the styles, configuring them for the new look and feel
        clone.setBackgroundStyle(this.getBackgroundStyle().getClone());
        clone.setBorderStyle(this.getBorderStyle().getClone(clone));
        clone.setDimensionStyle(this.getDimensionStyle().getClone());
        clone.setPositioningStyle(this.getPositioningStyle().getClone());
        clone.setTransparencyStyle(this.getTransparencyStyle().getClone());
        
        return clone;
    }

	@Override
    public List<CssStyle> getStyles() {
		// Returns a new list on each call, in the order dimension, positioning, background,
		// border, transparency.
		List<CssStyle> styles = new LinkedList<CssStyle>();
		styles.add(dimensionStyle);
		styles.add(positioningStyle);
		styles.add(backgroundStyle);
		styles.add(borderStyle);
		styles.add(transparencyStyle);
		return styles;
    }
}
