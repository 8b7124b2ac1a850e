package com.synezo.evc.model.lookAndFeel;

import java.util.ArrayList;
import java.util.List;

/**
 * Identifies the look and feel properties of a table component.
 * 
 */
public class TableStyle extends CssStyle {

	/**
	 * The listeners of this style will be fired when the table properties changes.
	 */
	public static final String P_TABLE_STYLE = "_table_style_property";

	/**
	 * Both spacings start at 0. getCommonStyleValues relies on that default for values that
	 * differ.
	 */
	private int horizontalBorderSpacing = 0;
	private int verticalBorderSpacing = 0;

	/**
	 * The properties that are included on this style.
	 */
	public enum TableProperties {
		P_HORIZONTAL_SPACING("_horizontal_spacing_table_style_property"),
		P_VERTICAL_SPACING("_vertical_spacing_table_style_property");

		String propertyName;

		TableProperties(String propertyName) {
			this.propertyName = propertyName;
		}

		/**
		 * Get the property name.
		 * 
		 * @return The property name.
		 */
		public String getPropertyName() {
			return propertyName;
		}
		
		/**
		 * Returns true if the property we are testing belongs to this enum.
		 * @param propertyName The property to be tested.
		 * @return True if the property belongs to the enum.
		 */
		public static boolean isFontProperty(String propertyName) {

			// Matches only the names of TableProperties. A null name gives false.
			for (TableProperties current : TableProperties.values()) {

				if (current.getPropertyName().equals(propertyName)) {
					return true;
				}
			}

			return false;
		}
	}

	/**
	 * Constructor.
	 */
	public TableStyle() {
	}
	
	/**
	 * Constructor with look and feel parameter.
	 * @param lookNFeel
	 */
	public TableStyle(LookNFeel lookNFeel) {
		this();
		setLookNFeel(lookNFeel);
	}

	/**
	 * @return the horizontalBorderSpacing
	 */
	public int getHorizontalBorderSpacing() {
		return horizontalBorderSpacing;
	}

	/**
	 * @param horizontalBorderSpacing the horizontalBorderSpacing to set
	 */
	public void setHorizontalBorderSpacing(int horizontalBorderSpacing) {
		this.horizontalBorderSpacing = horizontalBorderSpacing;
	}

	/**
	 * @return the verticalBorderSpacing
	 */
	public int getVerticalBorderSpacing() {
		return verticalBorderSpacing;
	}

	/**
	 * @param verticalBorderSpacing the verticalBorderSpacing to set
	 */
	public void setVerticalBorderSpacing(int verticalBorderSpacing) {
		this.verticalBorderSpacing = verticalBorderSpacing;
	}

	/**
	 * @return the horizontalBorderSpacing as string
	 */
	public String getHorizontalBorderSpacingString() {
		return Integer.toString(horizontalBorderSpacing);
	}

	/**
	 * @param horizontalBorderSpacing the horizontalBorderSpacing to set as string
	 */
	public void setHorizontalBorderSpacingString(String horizontalBorderSpacing) {
		// Integer.valueOf throws NumberFormatException for null or non-numeric text, and the field
		// is then left unchanged.
		this.horizontalBorderSpacing = Integer.valueOf(horizontalBorderSpacing).intValue();
	}

	/**
	 * @return the verticalBorderSpacing as string
	 */
	public String getVerticalBorderSpacingString() {
		return Integer.toString(verticalBorderSpacing);
	}

	/**
	 * @param verticalBorderSpacing the verticalBorderSpacing to set as string
	 */
	public void setVerticalBorderSpacingString(String verticalBorderSpacing) {
		// Same parsing rule as setHorizontalBorderSpacingString, for the vertical spacing.
		this.verticalBorderSpacing = Integer.valueOf(verticalBorderSpacing).intValue();
	}
	
	@Override
	public TableStyle getClone() {
		// Each value is round-tripped through its string form, which keeps the int unchanged. The
		// clone has no LookNFeel attached.
		TableStyle clone = new TableStyle();
		clone.setHorizontalBorderSpacingString(getHorizontalBorderSpacingString());
		clone.setVerticalBorderSpacingString(getVerticalBorderSpacingString());
		
		return clone;
	}
	
	@Override
	public List<String> getStyleProperties() {
		List<String> properties = new ArrayList<String>();

		for (TableProperties property : TableProperties.values()) {
			properties.add(property.getPropertyName());
		}

		return properties;
	}

	@Override
	public void copyStyleValues(CssStyle source, List<String> propertiesToCopy) {
		assert (source instanceof TableStyle);

		TableStyle tableStyleToCopy = (TableStyle) source;

		// Only listed properties are copied, and the others keep this style's values.
		if (propertiesToCopy.contains(TableProperties.P_HORIZONTAL_SPACING.getPropertyName())) {
			this.horizontalBorderSpacing = tableStyleToCopy.horizontalBorderSpacing;
		}
		
		if (propertiesToCopy.contains(TableProperties.P_VERTICAL_SPACING.getPropertyName())) {
			this.verticalBorderSpacing = tableStyleToCopy.verticalBorderSpacing;
		}
	}

	@Override
	public String getFireProperty() {
		return P_TABLE_STYLE;
	}

	@Override
	public boolean equals(CssStyle source) {

		assert (source instanceof TableStyle);

		TableStyle style = (TableStyle) source;

		if (style.horizontalBorderSpacing == this.horizontalBorderSpacing
				&& style.verticalBorderSpacing == this.verticalBorderSpacing) {

			return true;
		}

		return false;
	}

	@Override
	public CssStyle getCommonStyleValues(CssStyle toCompare) {
		TableStyle second = (TableStyle) toCompare;
		// A spacing that differs stays at 0 in the result.
		TableStyle common = new TableStyle();
		
		if (this.horizontalBorderSpacing == second.horizontalBorderSpacing) {
			common.horizontalBorderSpacing = this.horizontalBorderSpacing;
		}
		
		if (this.verticalBorderSpacing == second.verticalBorderSpacing) {
			common.verticalBorderSpacing = this.verticalBorderSpacing;
		}
		
		return common;
	}

	@Override
	public Class<TableStyle> getClazz() {
		return TableStyle.class;
	}

	@Override
	public CssStyleType getCssStyleType() {
		return CssStyleType.TABLE;
	}
}
