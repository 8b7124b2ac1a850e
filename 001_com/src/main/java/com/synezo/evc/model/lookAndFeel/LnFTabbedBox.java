/*
 * Style set for a tabbed box with only the inherited dimension and positioning styles; getClone
 * copies both, and getStyles lists both in that order.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

public class LnFTabbedBox extends LookNFeel {

    public LookNFeel getClone() {
        LnFTabbedBox clone = new LnFTabbedBox();

        clone.setDimensionStyle(this.getDimensionStyle().getClone());
        clone.setPositioningStyle(this.getPositioningStyle().getClone());

        return clone;
    }

	@Override
    public List<CssStyle> getStyles() {
		List<CssStyle> styles = new LinkedList<CssStyle>();
		styles.add(dimensionStyle);
		styles.add(positioningStyle);
		return styles;
    }
}
