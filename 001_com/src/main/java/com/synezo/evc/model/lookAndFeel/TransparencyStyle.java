/*
 * Holds one transparency value for a styled element, kept between 0 and 100 by clamping, together
 * with a canHaveTransparency flag. The int and string setters both go through the clamping setter,
 * which fires no property event. The CssStyle overrides clone, copy, compare and combine styles
 * using the single P_TRANSPARENCY property name.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.ArrayList;
import java.util.List;

public class TransparencyStyle extends CssStyle {

    public static final String P_TRANSPARENCY_STYLE = "_transparency_style_property";

    private int transparencyValue;

    public enum TransparencyProperties {

        P_TRANSPARENCY("_value_transparency_style_property");
        String propertyName;

        private TransparencyProperties(String propertyName) {
            this.propertyName = propertyName;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public static boolean isTransparencyProperty(String propertyName) {
            for (TransparencyProperties current : TransparencyProperties.values()) {
                if (current.getPropertyName().equals(propertyName)) {
                    return true;
                }
            }
            return false;
        }
    }
    /**
     * Defaults to true; equals and copyStyleValues do not look at this flag.
     */
    private boolean canHaveTransparency = true;

    public TransparencyStyle() {
        this.transparencyValue = 0;
    }

    public TransparencyStyle(LookNFeel lookNFeel) {
        this();
        setLookNFeel(lookNFeel);
    }

    public int getTransparencyValue() {
        return transparencyValue;
    }

    public String getStringTransparencyValue() {
        return Integer.toString(transparencyValue);
    }

    /**
     * @param transparencyValue values between 0-100
     */
    public void setTransparencyValue(int transparencyValue) {
        // clamp to the range 0-100
        if (transparencyValue > 100) {
            // For example, 150 is stored as 100, and -5 is stored as 0 below.
            transparencyValue = 100;
        }
        if (transparencyValue < 0) {
            transparencyValue = 0;
        }
        this.transparencyValue = transparencyValue;
    }

    public void setTransparencyValue(String transparencyValue) {
        // Integer.parseInt throws NumberFormatException for text that is not an integer, including
        // null; "150" parses and is then clamped to 100.
        setTransparencyValue(Integer.parseInt(transparencyValue));
    }

    @Override
    public TransparencyStyle getClone() {
        TransparencyStyle clone = new TransparencyStyle();
        // Copies the value through the one-argument copyStyleValues from CssStyle, then sets the
        // flag separately because the two-argument copyStyleValues handles only the value.
        clone.copyStyleValues(this);
        clone.setCanHaveTransparency(canHaveTransparency());
        return clone;
    }

    public void setCanHaveTransparency(Boolean trans) {
        canHaveTransparency = trans;
    }

    public Boolean canHaveTransparency() {
        return canHaveTransparency;
    }

    @Override
    public List<String> getStyleProperties() {
        List<String> properties = new ArrayList<String>();
        for (TransparencyProperties property : TransparencyProperties.values()) {
            properties.add(property.getPropertyName());
        }
        return properties;
    }

    @Override
    public void copyStyleValues(CssStyle source, List<String> propertiesToCopy) {
        // The assert runs only when assertions are enabled; otherwise a wrong type fails at the
        // cast.
        assert (source instanceof TransparencyStyle);
        TransparencyStyle copyValuesFrom = (TransparencyStyle) source;
        if (propertiesToCopy.contains(TransparencyProperties.P_TRANSPARENCY.getPropertyName())) {
            setTransparencyValue(copyValuesFrom.getTransparencyValue());
        }
    }

    @Override
    public String getFireProperty() {
        return P_TRANSPARENCY_STYLE;
    }

    @Override
    public boolean equals(CssStyle source) {
        assert (source instanceof TransparencyStyle);
        TransparencyStyle style = (TransparencyStyle) source;

        // Only the numeric value is compared; the canHaveTransparency flag does not count.
        if (style.getTransparencyValue() != this.getTransparencyValue()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public CssStyle getCommonStyleValues(CssStyle toCompare) {
        // The cast has no type check, so another style type throws ClassCastException.
        TransparencyStyle style = (TransparencyStyle) toCompare;

        TransparencyStyle common = new TransparencyStyle();
        common.setTransparencyValue(this.transparencyValue);

        if (this.transparencyValue == style.transparencyValue) {
            common.transparencyValue = this.transparencyValue;
        }
        return common;
    }

    @Override
    public Class<TransparencyStyle> getClazz() {
        return TransparencyStyle.class;
    }

    @Override
    public CssStyleType getCssStyleType() {
        return CssStyleType.TRANSPARENCY;
    }
}
