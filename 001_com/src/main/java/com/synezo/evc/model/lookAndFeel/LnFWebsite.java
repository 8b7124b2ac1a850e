/*
 * Look-and-feel that carries a border in addition to the inherited positioning and dimension
 * styles. getClone builds a fresh instance first, so the constructor's default border exists when
 * the cloned border is set. getStyles lists dimension, positioning and border, in that order.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

public class LnFWebsite extends LookNFeel{

    private BorderStyle borderStyle;

    public LnFWebsite() {
        super();
        this.borderStyle = new BorderStyle(this);
    }

    @Override
    public BorderStyle getBorderStyle() {
        return borderStyle;
    }

    @Override
    public void setBorderStyle(BorderStyle bStyle) {
        // bStyle must not be null. adjustSize is called on it with the border currently held, so
        // that border must already exist; the constructor guarantees this.
        bStyle.adjustSize(this.getBorderStyle());
        this.borderStyle = bStyle;
        this.borderStyle.setLookNFeel(this);
    }

    @Override
    public LookNFeel getClone() {
        LnFWebsite newClone = new LnFWebsite();
        newClone.setBorderStyle(this.getBorderStyle().getClone(newClone));
        newClone.setPositioningStyle(this.getPositioningStyle().getClone());
        newClone.setDimensionStyle(this.getDimensionStyle().getClone());

        return newClone;
        
    }

    @Override
    public List<CssStyle> getStyles(){
        List<CssStyle> styles = new LinkedList<CssStyle>();

        styles.add(dimensionStyle);
        styles.add(positioningStyle);
        styles.add(borderStyle);

        return styles;
    }

}
