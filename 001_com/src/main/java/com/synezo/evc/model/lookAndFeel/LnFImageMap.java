/*
 * Uses just the inherited dimension and positioning styles. getClone clones both into a new
 * LnFImageMap, and getStyles builds a new two-element list on each call.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

public class LnFImageMap extends LookNFeel {

    @Override
    public LookNFeel getClone() {
        LnFImageMap result = new LnFImageMap();
        result.setDimensionStyle(getDimensionStyle().getClone());
        result.setPositioningStyle(getPositioningStyle().getClone());
        return result;
    }

    @Override
    public List<CssStyle> getStyles() {
        List<CssStyle> styles = new LinkedList<CssStyle>();
        styles.add(dimensionStyle);
        styles.add(positioningStyle);
        return styles;
    }
}
