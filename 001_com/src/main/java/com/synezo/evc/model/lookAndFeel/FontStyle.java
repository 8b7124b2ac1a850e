package com.synezo.evc.model.lookAndFeel;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines a font with attributes like font type ({@code Times New Roman}, for example), size, weight,
 * style, height, and whether this style has font (some style could have font styled inside a container,
 * in other style values that has not) <br/>
 * Its fire property is {@link FontStyle.P_FONT_STYLE}. <br/>
 * <br/> <b>Note</b> Its {@link FontStyle#getClone()} method also copies font height and
 * has font attributes
 *
 */
public class FontStyle extends CssStyle {

    /** Font style property */
    public static final String P_FONT_STYLE = "_font_style_property";

    /** Normal font style, not italic and not bold */
    public static final int NORMAL = 0;

    /** Italic font style, this property is mutually exclusive with {@link FontStyle.BOLD} */
    public static final int ITALIC = 1;

    /** Bold font style, this property is mutually exclusive with {@link FontStyle.ITALIC} */
    public static final int BOLD = 2;

    /**
     * Defaults are "Arial", size 8 and normal style and weight. A new FontStyle reports these
     * values until a setter or a copy changes them.
     */
    private String family = "Arial";
    private int size = 8;
    private int style = NORMAL;
    private int weight = NORMAL;
    /**
     * Font's height
     */
    private int height;

    /**
     * If the font is in a style which container this style, or is directly in this style
     */
    private boolean hasFont;

	/**
	 * Enumeration with the FontStyle properties
	 */
	public enum FontProperties {

		/**
		 * Each name is the key passed to firePropertyLookNFeel and listed by getStyleProperties.
		 * copyStyleValues matches the requested list against these same strings, so renaming one
		 * changes which values get copied.
		 */
		P_FAMILY("_family_font_style_property"),
		P_STYLE("_style_font_style_property"), 
		P_SIZE("_size_font_style_property"), 
		P_WEIGHT("_weight_font_style_property");

		String propertyName;

		FontProperties(String propertyName) {
			this.propertyName = propertyName;
		}

		public String getPropertyName() {
			return propertyName;
		}
		
		/**
		 * The match is exact and case-sensitive. A null name returns false, because equals is
		 * called on the constant's own name.
		 */
		public static boolean isFontProperty(String propertyName) {
			for (FontProperties p : FontProperties.values()) {
				if (p.getPropertyName().equals(propertyName))
					return true;
			}
			return false;
		}
	}

    /** Default constructor */
    public FontStyle() {
        super();

        style = NORMAL;
        // A new style holds its font directly. Height stays 0 until it is set.
        hasFont = true;
    }

    /**
     * Constructor with a L&F
     *
     * @param lookNFeel L&F with the border values
     */
    public FontStyle(LookNFeel lookNFeel) {
        this();
        setLookNFeel(lookNFeel);
    }

    /**
     * Gets this font style height
     *
     * @return The height of this font style
     */
    public int getHeight() {
        return height;
    }

    /**
     * Gets this font style height
     *
     * @return The font style height in a string
     */
    public String getHeightString() {
        return Integer.toString(height);
    }

    /**
     * Sets the value for the font height
     *
     * @param height the value of this property
     */
    public void setHeight(int height) {
        // Height changes fire no property event, unlike family, size and style.
        this.height = height;
    }

    /**
     * Sets the height for this font style from a height string, if height value is not valid (i.e. not a number)
     * this property is set to the default value (8)
     *
     * @param height the value of this property
     */
    public void setHeightString(String height) {
        // Non-numeric, empty, null or out-of-int-range text falls back to 8 instead of throwing.
        try {
            this.height = Integer.valueOf(height);
        } catch (NumberFormatException e) {
            this.height = 8;
        }
    }

    /**
     * Gets this font style family
     *
     * @return The family of this font style
     */
    public String getFamily() {
        return family;
    }

    /**
     * Sets the family for this font style
     *
     * @param fontFamily the value of this property
     */
    public void setFamily(String fontFamily) {
        String oldFontFamily = this.family;
        this.family = fontFamily;
        firePropertyLookNFeel(FontProperties.P_FAMILY.getPropertyName(), oldFontFamily, fontFamily);
    }

    /**
     * Gets the size of this font style, converted into a string
     *
     * @return The size of this font style in a string
     */
    public String getSizeString() {
        return Integer.toString(size);
    }

    /**
     * Gets this font size
     *
     * @return The size for this font style
     */
    public int getSize() {
        return size;
    }

    /**
     * Sets the size for this font style, if size is not valid (i.e. not a number) this property is set to the default
     * value (8)
     *
     * @param fontSize the value of this property
     */
    public void setSizeString(String fontSize) {
        // The old value is taken before parsing, so the event still reports it when the fallback
        // applies. For example, "abc" on a size of 12 fires 12 -> 8.
        int oldSize = size;
        try {
            size = Integer.valueOf(fontSize);
        } catch (NumberFormatException e) {
            size = 8;
        }
        firePropertyLookNFeel(FontProperties.P_SIZE.getPropertyName(), oldSize, size);
    }

    /**
     * Sets the size for this font style
     *
     * @param fontSize the value of this property
     */
    public void setSize(int fontSize) {
        int oldSize = size;
        size = fontSize;
        firePropertyLookNFeel(FontProperties.P_SIZE.getPropertyName(), oldSize, fontSize);
    }

    /**
     * Gets this font style as a number
     *
     * @return The style for this font style, represented by an integer
     * @see FontStyle.NORMAL
     * @see FontStyle.ITALIC
     * @see FontStyle.BOLD
     */
    public int getStyle() {
        return style;
    }

    /**
     * Gets this font style, converted into a string
     *
     * @return The style for this font style, in a string representation
     */
    public String getStyleString() {
        return translate(style);
    }

    /**
     * Sets the style for this font style, from an integer representation of it
     *
     * @param fontStyle the value of this property
     */
    public void setStyle(int fontStyle) {
        int oldStyle = style;
        style = fontStyle;
        firePropertyLookNFeel(FontProperties.P_STYLE.getPropertyName(), oldStyle, style);
    }

    /**
     * Sets the style for this font style, from a string representation of it
     *
     * @param fontStyle the value of this property, if it is not a valid style, it is established as -1
     */
    public void setStyleString(String fontStyle) {
        int oldStyle = style;
        // Unrecognised text yields -1, which is stored and fired as is. getStyleString then
        // returns "". A null argument throws NullPointerException inside untranslate.
        style = untranslate(fontStyle);
        firePropertyLookNFeel(FontProperties.P_STYLE.getPropertyName(), oldStyle, style);
    }

    /**
     * Gets this font weight
     * 
     * @return the font weight value
     */
    public int getWeight() {
        return weight;
    }

    /**
     * Gets this font style weight, converted to a string
     *
     * @return The font weight for this font style, in a string representation
     */
    public String getWeightString() {
        return translate(weight);
    }

    /**
     * Sets the weight for this font style from an integerrepresentation of it, may be {@link FontStyle.NORMAL},
     * {@link FontStyle.ITALIC} or {@link FontStyle.BOLD}
     * 
     * @param fontWeight
     *            the value of this property
     * @see #NORMAL
     * @see #ITALIC
     * @see #BOLD
     */
    public void setWeight(int fontWeight) {
        int oldWeight = weight;
        weight = fontWeight;
        firePropertyLookNFeel(FontProperties.P_WEIGHT.getPropertyName(), oldWeight, weight);
    }

    /**
     * Sets the weight for this font style given a string representing it, this property may be {@code NORMAL},
     * {@code BOLD} or {@code ITALIC}
     * 
     * @param fontWeight
     *            the value of this property
     */
    public void setWeightString(String fontWeight) {
        int oldWeight = weight;
        weight = untranslate(fontWeight);
        firePropertyLookNFeel(FontProperties.P_WEIGHT.getPropertyName(), oldWeight, weight);
    }

    /**
     * Clones this font style
     *
     * @return A FontStyle, clone of the original one. All properties of this style are cloned, including font height
     *         and has font
     */
    @Override
    public FontStyle getClone() {
        // The clone is attached to no L&F; the caller's setFontStyle attaches it. Height and
        // hasFont are assigned without events, so they are copied explicitly after the
        // event-firing setters.
        FontStyle clone = new FontStyle();
        clone.setFamily(this.getFamily());
        clone.setSizeString(this.getSizeString());
        clone.setStyle(this.getStyle());
        clone.setWeight(this.getWeight());
        //clone also height and has font
        clone.setHeight(this.getHeight());
        clone.setHasFont(this.isHasFont());
        return clone;
    }

    /**
     * Translates an integer into its string representation
     *
     * @param value integer value to translate
     * @return    The string representation of this integer value, for font styles
     */
    public static String translate(int value) {
        // Any value other than 0, 1 or 2 maps to "". So -1 from untranslate reads back as "".
        switch (value) {
            case NORMAL:
                return "normal";
            case ITALIC:
                return "italic";
            case BOLD:
                return "bold";
            default:
                return "";
        }
    }

    /**
     * Translates a string into its representation as an integer
     *
     * @param value string to translate
     * @return    The integer value of the string representation, for font styles
     */
    public static int untranslate(String value) {
        // The comparison is case-sensitive, so "Bold" gives -1. A null value throws
        // NullPointerException.
        if (value.equals("normal")) {
            return NORMAL;
        } else if (value.equals("italic")) {
            return ITALIC;
        } else if (value.equals("bold")) {
            return BOLD;
        }
        return -1;
    }

    @Override
    public List<String> getStyleProperties() {
		// Names come out in enum declaration order: family, style, size, weight.
		List<String> properties = new ArrayList<String>();
		for (FontProperties property : FontProperties.values()) {
			properties.add(property.getPropertyName());
		}
		return properties;
    }

    @Override
    public void copyStyleValues(CssStyle source,
                                List<String> propertiesToCopy) {
        // The assert only runs with -ea. Without it, a source of another type fails at the cast
        // with ClassCastException.
        assert (source instanceof FontStyle);
        FontStyle fontToCopy = (FontStyle) source;

        if (propertiesToCopy.contains(FontProperties.P_FAMILY.getPropertyName()))
            this.setFamily(fontToCopy.family);

        if (propertiesToCopy.contains(FontProperties.P_SIZE.getPropertyName()))
            this.setSize(fontToCopy.size);

        if (propertiesToCopy.contains(FontProperties.P_STYLE.getPropertyName()))
            this.setStyle(fontToCopy.style);

        if (propertiesToCopy.contains(FontProperties.P_WEIGHT.getPropertyName()))
            this.setWeight(fontToCopy.weight);

        // Height is copied whatever the list holds. hasFont is never copied.
        this.setHeight(fontToCopy.height);
    }

    @Override
    public boolean equals(CssStyle source) {
        assert (source instanceof FontStyle);
        FontStyle fStyle = (FontStyle) source;
        // Only family, size, style and weight are compared; height and hasFont are ignored. This
        // overloads rather than overrides Object.equals, so collections still use identity.
        if (fStyle.family.equals(this.family) && fStyle.size == this.size && fStyle.style == this.style && fStyle.weight == this.weight)
            return true;
        else
            return false;
    }

    @Override
    public String getFireProperty() {
        return P_FONT_STYLE;
    }

    /**
     * Merges the given fontStyle into this, the destination style.
     * Every component (family, size, weight and style) that differs between both styles is cleared:
     * the family is set empty and the integer components are set to 0.
     * This can be specially useful for instance when combining the context of a text,
     * if a subpart is in font size 8 but the rest of the text
     * is in font size 10, it will result in font size 0
     *
     * @param fontStyle   The FontStyle to merge with this, to create a common one
     */
    public void mergeFontStyle(FontStyle fontStyle) {
        // Each differing component is cleared through its setter, so every clear fires an event.
        // For example, merging size 8 into size 10 leaves size 0.
        if (!this.family.equals(fontStyle.getFamily()))
            setFamily("");

        if (this.size != fontStyle.getSize())
            setSize(0);

        if (this.weight != fontStyle.getWeight())
            setWeight(NORMAL);

        if (this.style != fontStyle.getStyle())
            setStyle(NORMAL);
    }

    public boolean isHasFont() {
        return hasFont;
    }

    public void setHasFont(boolean hasFont) {
        this.hasFont = hasFont;
    }

    @Override
    public CssStyle getCommonStyleValues(CssStyle toCompare) {
    	FontStyle second = (FontStyle)toCompare;
        // The result starts from defaults, so differing components keep "Arial", 8, normal, height
        // 0 or hasFont true rather than being cleared as in mergeFontStyle. For example, sizes 10
        // and 12 give size 8. Fields are assigned directly, so no events fire.
        FontStyle common = new FontStyle();
        if (this.family.equals(second.family))
        	common.family = "" + this.family;
        if (this.height == second.height)
        	common.height = this.height;
        if (this.size == second.size)
        	common.size = this.size;
    	if (this.style == second.style)
    		common.style = this.style;
        if (this.weight == second.weight)
        	common.weight = this.weight;
        if (this.hasFont == second.hasFont)
        	common.hasFont = this.hasFont;
        return common;
    }

	@Override
	public Class<FontStyle> getClazz() {
		return FontStyle.class;
	}

	@Override
	public CssStyleType getCssStyleType() {
		return CssStyleType.FONT;
	}

}
