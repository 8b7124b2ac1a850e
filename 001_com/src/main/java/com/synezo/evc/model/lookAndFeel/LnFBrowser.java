/*
 * Look-and-feel for browser selectors that adds only a border style to the inherited dimension and
 * positioning styles; getClone copies all three, and getStyles lists them.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

/**
 * L&F that defines the look and feel of all browser selectors.
 *
 */
public class LnFBrowser extends LookNFeel {

    private BorderStyle borderStyle = new BorderStyle(this);

    /**
     * Default constructor
     */
    public LnFBrowser() {
        super();
    }

    @Override
    public BorderStyle getBorderStyle() {
        return borderStyle;
    }

    @Override
    public void setBorderStyle(BorderStyle borderStyle) {
        // The incoming border is sized against the current one before it replaces it, so null
        // throws. This setter does not set the owner.
        borderStyle.adjustSize(getBorderStyle());
        this.borderStyle = borderStyle;
    }

    @Override
    public LookNFeel getClone() {
        LnFBrowser clone = new LnFBrowser();
        // The new L&F is passed in, so the copied border is built for the clone rather than for
        // this instance.
        clone.setBorderStyle(this.getBorderStyle().getClone(clone));
        clone.setPositioningStyle(this.getPositioningStyle().getClone());
        clone.setDimensionStyle(this.getDimensionStyle().getClone());
        return clone;
    }

    @Override
    public List<CssStyle> getStyles() {
        List<CssStyle> styles = new LinkedList<CssStyle>();
        styles.add(dimensionStyle);
        styles.add(positioningStyle);
        styles.add(borderStyle);
        return styles;
    }
    
}
