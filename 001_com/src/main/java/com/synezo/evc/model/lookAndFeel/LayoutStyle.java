package com.synezo.evc.model.lookAndFeel;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines a set of layout values, that is layout type and vertical and horizontal alignment
 */
public class LayoutStyle extends CssStyle {

    /** LayoutStyle fire property */
    public static final String P_LAYOUT_STYLE = "_layout_style_property";

	/**
	 * Enumeration with the LayoutStyle properties
	 */
	public enum LayoutProperties {

		/**
		 * P_ALL_LAYOUT acts as a wildcard in copyStyleValues: its presence copies the type and
		 * both alignments.
		 */
		P_ALL_LAYOUT("_all_layout_style_property"),
		P_LAYOUT_TYPE("_layout_type_style_property"),
		P_VERTICAL_ALIGNMENT("_vertical_alignment_style_property"),
		P_HORIZONTAL_ALIGNMENT("_horizontal_alignment_style_property");

		String propertyName;

		private LayoutProperties(String propertyName) {
			this.propertyName = propertyName;
		}

		public String getPropertyName() {
			return propertyName;
		}
	}

	/**
	 * These type strings are what setLayoutType(String) matches, ignoring case.
	 */
	public enum LayoutType {

		FREE("layoutFree"),
		HORIZONTAL("layoutHorizontal"),
		VERTICAL("layoutVertical");

		String type;

		private LayoutType(String type) {
			this.type = type;
		}

		public String getType() {
			return type;
		}
	}

	private LayoutType layoutType = LayoutType.FREE;

	/**
	 * Both alignments default to 1. The setters accept any int without a range check.
	 */
	private int vAlignment = 1;
	private int hAlignment = 1;

    /**
     * Constructor
     */
    public LayoutStyle() {
        super();
    }

    /**
     * Constructor with a L&F
     *
     * @param lookNFeel L&F which contains this layout style
     */
    public LayoutStyle(LookNFeel lookNFeel) {
        super();
        setLookNFeel(lookNFeel);
    }

    /**
     * Gets this layout style type
     * @return the layout type for this layout style
     */
    public LayoutType getLayoutType() {
        return layoutType;
    }

    /**
     * Gets this layout style type, as string
     * @return the layout type for this layout style, as string
     */
    public String getLayoutTypeString() {
        return layoutType.getType();
    }

    /**
     * Sets this layout style layout type, one of {@code layoutFree}, {@code layoutHorizontal} and {@code layoutVertical}
     * @param layoutType the new layout type for this layout style
     */
    public void setLayoutType(LayoutType layoutType) {
        // Layout setters fire no property events, unlike those in FontStyle.
        this.layoutType = layoutType;
    }

    /**
     * Sets this layout style layout type, one of {@code layoutFree}, {@code layoutHorizontal} and {@code layoutVertical}
     * @param layoutType the new layout type for this layout style
     */
    public void setLayoutType(String layoutType) {
        // Unrecognised or null text leaves the current type unchanged, because
        // equalsIgnoreCase(null) is false.
        if (LayoutType.FREE.getType().equalsIgnoreCase(layoutType))
            this.layoutType = LayoutType.FREE;
        else if (LayoutType.HORIZONTAL.getType().equalsIgnoreCase(layoutType))
            this.layoutType = LayoutType.HORIZONTAL;
        else if (LayoutType.VERTICAL.getType().equalsIgnoreCase(layoutType))
            this.layoutType = LayoutType.VERTICAL;
    }

    /**
     * Sets the layout style alignment, the vertical one
     * @param alignment value of alignment
     */
    public void setVAlignment(int alignment) {
        vAlignment = alignment;
    }

    /**
     * Sets the layout style alignment, the horizontal one
     * @param alignment value of alignment
     */
    public void setHAlignment(int alignment) {
        hAlignment = alignment;
    }

    /**
     * Gets this layout style alignment, the vertical one
     * @return alignment value
     */
    public int getVAlignment() {
        return vAlignment;
    }

    /**
     * Gets this layout style alignment, the horizontal one
     * @return alignment value
     */
    public int getHAlignment() {
        return hAlignment;
    }

    /**
     * Clones this layout style and sets the given L&F as owner of this cloned style
     *
     * @param lookNFeel L&F which is conatining the cloned layout style
     * @return A LayoutStyle which contains the given L&F as owner
     */
    public LayoutStyle getClone(LookNFeel lookNFeel) {
        // Unlike getClone(), the copy is owned by the given L&F.
        LayoutStyle clone = new LayoutStyle(lookNFeel);
        clone.setLayoutType(this.getLayoutType());
        clone.setVAlignment(this.getVAlignment());
        clone.setHAlignment(this.getHAlignment());
        return clone;
    }

    @Override
    public List<String> getStyleProperties() {
		List<String> properties = new ArrayList<String>();
		for (LayoutProperties property: LayoutProperties.values())
			properties.add(property.getPropertyName());
		return properties;
    }

    @Override
    public void copyStyleValues(CssStyle source, List<String> propertiesToCopy) {
        assert (source instanceof LayoutStyle);
        LayoutStyle layoutToCopy = (LayoutStyle) source;

		// Each value is copied when either its own name or P_ALL_LAYOUT is in the list.
		if (propertiesToCopy.contains(LayoutProperties.P_ALL_LAYOUT.getPropertyName()) || propertiesToCopy.contains(LayoutProperties.P_LAYOUT_TYPE.getPropertyName()))
            this.setLayoutType(layoutToCopy.getLayoutType());

        if (propertiesToCopy.contains(LayoutProperties.P_ALL_LAYOUT.getPropertyName()) || propertiesToCopy.contains(LayoutProperties.P_HORIZONTAL_ALIGNMENT.getPropertyName()))
            this.setHAlignment(layoutToCopy.getHAlignment());

		if (propertiesToCopy.contains(LayoutProperties.P_ALL_LAYOUT.getPropertyName()) || propertiesToCopy.contains(LayoutProperties.P_VERTICAL_ALIGNMENT.getPropertyName()))
            this.setVAlignment(layoutToCopy.getVAlignment());
    }

    @Override
    public LayoutStyle getClone() {
        LayoutStyle clone = new LayoutStyle();
        clone.copyStyleValues(this);
        return clone;
    }

    @Override
    public boolean equals(CssStyle source) {
        assert (source instanceof LayoutStyle);
        LayoutStyle style = (LayoutStyle) source;
        // A null layout type, set through setLayoutType(LayoutType), throws NullPointerException
        // here.
        if (style.getLayoutType().equals(this.getLayoutType()) && style.getVAlignment() == this.getVAlignment() && style.getHAlignment() == this.getHAlignment())
            return true;
        else
            return false;
    }

    @Override
    public String getFireProperty() {
        return P_LAYOUT_STYLE;
    }

    @Override
    public CssStyle getCommonStyleValues(CssStyle toCompare) {
    	LayoutStyle style = (LayoutStyle) toCompare;
    	// The result has no owner. Differing components keep the defaults FREE, 1 and 1.
    	LayoutStyle common = new LayoutStyle(null);

        if (this.getLayoutType().equals(style.getLayoutType()))
        	common.setLayoutType(this.getLayoutType());

        if (this.getVAlignment() == style.getVAlignment())
        	common.setVAlignment(this.getVAlignment());

        if (this.getHAlignment() == style.getHAlignment())
        	common.setHAlignment(this.getHAlignment());

    	return common;
    }

	@Override
	public Class<LayoutStyle> getClazz() {
		return LayoutStyle.class;
	}

	@Override
	public CssStyleType getCssStyleType() {
		return CssStyleType.LAYOUT;
	}

}
