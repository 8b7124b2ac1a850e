/*
 * Holds the text look of a styled element: color, horizontal and vertical alignment, decoration
 * and line height, plus the hasText and hasLineHeight flags. Each value setter stores the new
 * value and then reports the old and new values through firePropertyLookNFeel, under a name from
 * TextProperties or under P_DECORATION. Alignment and decoration are kept as small int codes, and
 * translate and untranslate map them to and from CSS-like words. The CssStyle overrides let
 * callers clone a style, copy chosen properties by name, compare two styles and build a style that
 * keeps only the values two styles share.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.ArrayList;
import java.util.List;

public class TextStyle extends CssStyle {

    /**
     * Name that getFireProperty returns for this style type as a whole.
     */
    public static final String P_TEXT_STYLE = "_text_style_property";
    public static final String P_DECORATION = "_decoration_text_style_property";

    /**
     * Decoration codes 10 to 12 do not overlap the alignment codes 1 to 3, so one translate switch
     * and one untranslate chain can serve both.
     */
    public static final int NONE = 10;
    public static final int UNDERLINE = 11;
    public static final int LINETHROUGH = 12;

    private EVCColor color;
    private int horizontalAlign;
    private int verticalAlign;
    private int textDecoration;
    private int lineHeight;

    private boolean hasText;
    private boolean hasLineHeight;


    /**
     * Property names used for change events and as the keys that copyStyleValues looks for in its
     * list.
     */
    public enum TextProperties {

        P_COLOR("_color_text_style_property"),
        P_HORIZONTAL_ALIGN("_horizontal_align_text_style_property"),
        P_VERTICAL_ALIGN("_vertical_align_text_style_property"),
        P_UNDERLINE("_decoration_underline_text_style_property"),
        P_STRIKE("_decoration_strike_text_style_property"),
        P_LINE_HEIGHT("_decoration_line_height_text_style_property");

        String propertyName;

        private TextProperties(String propertyName) {
            this.propertyName = propertyName;
        }

        public String getPropertyName() {
            return propertyName;
        }

        /**
         * Linear scan for an exact name match; an unknown name or null gives false, because
         * String.equals(null) is false.
         */
        public static boolean isTextFireProperty(String propertyName) {
            for (TextProperties current : TextProperties.values()) {
                if (current.getPropertyName().equals(propertyName)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Defaults are black, horizontal 1 ("left"), vertical 2 ("center"), decoration NONE and line
     * height 0.
     */
    public TextStyle() {
        this.color = new EVCColor();
        //Default Initialization
        this.color.setRed(0);
        this.color.setGreen(0);
        this.color.setBlue(0);
        this.horizontalAlign = 1;
        this.verticalAlign = 2;
        this.textDecoration = NONE;
        this.lineHeight = 0;

        this.hasText = true;
        this.hasLineHeight = false;
    }

    public TextStyle(LookNFeel lookNFeel) {
        // Runs the defaults first, so a style tied to a LookNFeel starts from the same values as a
        // bare one.
        this();
        setLookNFeel(lookNFeel);
    }

    public String getColorString() {
        return color.toString();
    }

    public EVCColor getColor() {
        return color;
    }

    public void setColorString(String color) {
        EVCColor oldColor = this.color;
        // fromString changes the existing color object in place instead of creating a new one.
        this.color.fromString(color);
        firePropertyLookNFeel(TextProperties.P_COLOR.getPropertyName(), oldColor, this.color);
    }

    public void setColor(EVCColor color) {
        EVCColor oldColor = this.color;
        // Stores the caller's reference without copying it, so later changes to that object show
        // up in this style.
        this.color = color;
        firePropertyLookNFeel(TextProperties.P_COLOR.getPropertyName(), oldColor, this.color);
    }

    public int getTextHorizontalAlign() {
        return horizontalAlign;
    }

    public String getTextHorizontalAlignString() {
        return translate(horizontalAlign);
    }

    public void setTextHorizontalAlign(int horizontalAlign) {
        int oldAlignment = this.horizontalAlign;
        this.horizontalAlign = horizontalAlign;
        firePropertyLookNFeel(TextProperties.P_HORIZONTAL_ALIGN.getPropertyName(), oldAlignment, this.horizontalAlign);
    }

    public void setTextHorizontalAlignString(String horizontalAlign) {
        int oldAlignment = this.horizontalAlign;
        // A word that untranslate does not know becomes NONE: "justify" stores 10, which translate
        // then renders as "none"; a null word throws NullPointerException.
        this.horizontalAlign = untranslate(horizontalAlign);
        firePropertyLookNFeel(TextProperties.P_HORIZONTAL_ALIGN.getPropertyName(), oldAlignment, this.horizontalAlign);
    }

    public int getTextVerticalAlign() {
        return verticalAlign;
    }

    public String getTextVerticalAlignString() {
        return translate(verticalAlign);
    }

    public void setTextVerticalAlign(int verticalAlign) {
        int oldAlignment = this.verticalAlign;
        this.verticalAlign = verticalAlign;
        firePropertyLookNFeel(TextProperties.P_VERTICAL_ALIGN.getPropertyName(), oldAlignment, this.verticalAlign);
    }

    public void setTextVerticalAlignString(String verticalAlign) {
        int oldAlignment = this.verticalAlign;
        this.verticalAlign = untranslate(verticalAlign);
        firePropertyLookNFeel(TextProperties.P_VERTICAL_ALIGN.getPropertyName(), oldAlignment, this.verticalAlign);
    }

    public int getTextDecoration() {
        return textDecoration;
    }

    public String getTextDecorationString() {
        return translate(textDecoration);
    }

    public void setTextDecoration(int textDecoration) {
        int oldDecoration = this.textDecoration;
        this.textDecoration = textDecoration;
        // Decoration changes are reported under P_DECORATION, not under a TextProperties name.
        firePropertyLookNFeel(P_DECORATION, oldDecoration, this.textDecoration);
    }

    public void setTextDecorationString(String textDecoration) {
        int oldDecoration = this.textDecoration;
        this.textDecoration = untranslate(textDecoration);
        firePropertyLookNFeel(P_DECORATION, oldDecoration, this.textDecoration);
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(int lineHeight) {
        int oldLineHeight = this.lineHeight;
        this.lineHeight = lineHeight;
        firePropertyLookNFeel(TextProperties.P_LINE_HEIGHT.getPropertyName(), oldLineHeight, this.lineHeight);
    }

    @Override
    public TextStyle getClone() {
        // The no-arg constructor gives the clone its own color object, and setColorString copies
        // the color into it through its string form. Each setter fires an event on the clone, and
        // no LookNFeel is passed to it.
        TextStyle clone = new TextStyle();
        clone.setColorString(this.getColorString());
        clone.setTextHorizontalAlign(this.getTextHorizontalAlign());
        clone.setTextVerticalAlign(this.getTextVerticalAlign());
        clone.setTextDecoration(this.getTextDecoration());
        clone.setLineHeight(this.getLineHeight());
        clone.setHasText(this.isHasText());
        clone.setHasLineHeight(this.hasLineHeight());
        return clone;
    }

    /**
     * Both axes share codes 1 to 3, so a vertical value of 1 also reads "left"; any unknown code,
     * for example 7, gives "none".
     */
    public static String translate(int value) {
        switch (value) {
            case 1:
                return "left";
            case 2:
                return "center";
            case 3:
                return "right";
            case NONE:
                return "none";
            case UNDERLINE:
                return "underline";
            case LINETHROUGH:
                return "line-through";
            default:
                return "none";
        }
    }

    /**
     * Inverse of translate; the words are distinct, so the order of the checks does not change the
     * result.
     */
    public static int untranslate(String value) {
        if (value.equals("none")) {
            return NONE;
        } else if (value.equals("underline")) {
            return UNDERLINE;
        } else if (value.equals("line-through")) {
            return LINETHROUGH;
        } else if (value.equals("left")) {
            return 1;
        } else if (value.equals("center")) {
            return 2;
        } else if (value.equals("right")) {
            return 3;
        } else {
            return NONE;
        }
    }

    @Override
    public List<String> getStyleProperties() {
        List<String> properties = new ArrayList<String>();
        for (TextProperties property : TextProperties.values()) {
            properties.add(property.getPropertyName());
        }
        return properties;
    }

    @Override
    public void copyStyleValues(CssStyle source, List<String> propertiesToCopy) {
        // The assert runs only when assertions are enabled; without them, a source of another type
        // fails at the cast with ClassCastException.
        assert (source instanceof TextStyle);
        TextStyle textStyleToCopy = (TextStyle) source;
        if (propertiesToCopy.contains(TextProperties.P_HORIZONTAL_ALIGN.getPropertyName())) {
            setTextHorizontalAlign(textStyleToCopy.horizontalAlign);
        }
        if (propertiesToCopy.contains(TextProperties.P_VERTICAL_ALIGN.getPropertyName())) {
            setTextVerticalAlign(textStyleToCopy.verticalAlign);
        }
        if (propertiesToCopy.contains(TextProperties.P_COLOR.getPropertyName())) {
            // Wraps the source color in a new EVCColor instead of storing the source's reference.
            setColor(new EVCColor(textStyleToCopy.color));
        }

        // One int holds both decorations, so asking for either underline or strike copies the
        // whole decoration value.
        if (propertiesToCopy.contains(TextProperties.P_UNDERLINE.getPropertyName()) || propertiesToCopy.contains(TextProperties.P_STRIKE.getPropertyName())) {
            setTextDecoration(textStyleToCopy.textDecoration);
        }
        // Line height is copied only when this target style has hasLineHeight set; the source's
        // flag is not checked.
        if (propertiesToCopy.contains(TextProperties.P_LINE_HEIGHT.getPropertyName()) && hasLineHeight) {
            setLineHeight(textStyleToCopy.lineHeight);
        }
    }

    @Override
    public String getFireProperty() {
        return P_TEXT_STYLE;
    }

    @Override
    public boolean equals(CssStyle source) {
        assert (source instanceof TextStyle);
        TextStyle style = (TextStyle) source;
        if (style.horizontalAlign == this.horizontalAlign
                && style.verticalAlign == this.verticalAlign
                && style.color.equals(this.color)
                && style.textDecoration == this.textDecoration
                && style.lineHeight == this.lineHeight
                ) {
            return true;
        }
        return false;
    }

    /**
     * Keeps the decoration only when both styles agree, otherwise resets it to NONE (UNDERLINE
     * against LINETHROUGH gives NONE). The field is written directly, so no event fires.
     */
    public void mergeTextStyle(TextStyle textStyle) {
        if (this.textDecoration != textStyle.getTextDecoration()) {
            this.textDecoration = TextStyle.NONE;
        }
    }

    public boolean isHasText() {
        return hasText;
    }

    public void setHasText(boolean hasText) {
        this.hasText = hasText;
    }

    public boolean hasLineHeight() {
        return hasLineHeight;
    }

    public void setHasLineHeight(boolean hasLineHeight) {
        this.hasLineHeight = hasLineHeight;
    }

    @Override
    public CssStyle getCommonStyleValues(CssStyle toCompare) {
        // The cast has no type check, so another style type throws ClassCastException.
        TextStyle second = (TextStyle) toCompare;
        // Starts from the constructor defaults, and each field is overwritten only when both
        // styles agree, so a mismatch leaves the default: horizontal 3 against 1 gives 1.
        TextStyle common = new TextStyle();

        // Color 
        if (color.equals(second.color)) {
            // Takes the color through getClone rather than sharing this style's color reference.
            common.color = color.getClone();
        }
        // Text decoration
        if (this.textDecoration == second.textDecoration) {
            common.textDecoration = this.textDecoration;
        }
        // Horizontal Align
        if (this.horizontalAlign == second.horizontalAlign) {
            common.horizontalAlign = this.horizontalAlign;
        }
        // Vertical Align
        if (this.verticalAlign == second.verticalAlign) {
            common.verticalAlign = this.verticalAlign;
        }
        // LineHeight
        if (this.lineHeight == second.lineHeight) {
            common.lineHeight = second.lineHeight;
        }
        //HasText
        if (this.hasText == second.hasText) {
            common.hasText = second.hasText;
        }
        //hasLineheight
        if (this.hasLineHeight == second.hasLineHeight) {
            common.hasLineHeight = second.hasLineHeight;
        }

        return common;
    }

    @Override
    public Class<TextStyle> getClazz() {
        return TextStyle.class;
    }

    @Override
    public CssStyleType getCssStyleType() {
        return CssStyleType.TEXT;
    }
}
