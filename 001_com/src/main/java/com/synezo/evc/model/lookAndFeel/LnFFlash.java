/*
 * Gives a flash element only a border style, owned by this object, on top of the inherited
 * dimension and positioning styles. getClone clones all three, and getStyles lists them.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

public class LnFFlash extends LookNFeel {

    private BorderStyle borderStyle = new BorderStyle(this);

    @Override
    public BorderStyle getBorderStyle() {
        return borderStyle;
    }

    @Override
    public void setBorderStyle(BorderStyle borderStyle_) {
        // Needs a non-null argument, because adjustSize is called on it and is given the current
        // border before the swap.
        borderStyle_.adjustSize(getBorderStyle());
        borderStyle = borderStyle_;
        borderStyle.setLookNFeel(this);
    }

    @Override
    public LookNFeel getClone() {
        LnFFlash result = new LnFFlash();
        result.setBorderStyle(getBorderStyle().getClone(result));
        result.setPositioningStyle(getPositioningStyle().getClone());
        result.setDimensionStyle(getDimensionStyle().getClone());
        return result;
    }

    @Override
    public List<CssStyle> getStyles() {
            // The order is dimension, positioning, border.
            List<CssStyle> styles = new LinkedList<CssStyle>();
            styles.add(dimensionStyle);
            styles.add(positioningStyle);
            styles.add(borderStyle);
        return styles;
    }
}
