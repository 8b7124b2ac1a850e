package com.synezo.evc.model.lookAndFeel;

import com.synezo.evc.model.EVCPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Identifies the look and feel properties of an item that can be placed on the
 * screen.
 */
public class PositioningStyle extends CssStyle {

	/** The listeners of this style will be fired when any of its properties changes. */
	public static final String P_POSITIONING_STYLE = "_positioning_style_property";

	private int left = 0;
	private int top = 0;
	/**
	 * Copied by getClone and merged by getCommonStyleValues, but ignored by equals and
	 * copyStyleValues.
	 */
	private boolean canHavePosition = true;

	/** The properties that are included on this style. */
	public enum PositioningProperties {
		P_LEFT("_left_positioning_style_property"),
		P_TOP("_right_positioning_style_property");

		String propertyName;

		PositioningProperties(String propertyName) {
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

			// Matches only the names of PositioningProperties. A null name gives false.
			for (PositioningProperties current : PositioningProperties.values()) {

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
	public PositioningStyle() {
	}
	
	/**
	 * Constructor with look and feel parameter.
	 * @param lookNFeel
	 */
	public PositioningStyle(LookNFeel lookNFeel) {
		this();
		setLookNFeel(lookNFeel);
	}

	/**
	 * Get left.
	 * @return Left.
	 */
	public String getLeftString() {
		return Integer.toString(left);
	}

	/**
	 * Set left.
	 * @param left Left.
	 */
	public void setLeftString(String left) {
		// Integer.parseInt throws NumberFormatException for null or non-numeric text, and left is
		// then left unchanged.
		setLeft(Integer.parseInt(left));
	}

	/**
	 * Get top.
	 * @return Top.
	 */
	public String getTopString() {
		return Integer.toString(top);
	}

	/**
	 * Set top.
	 * @param top Top.
	 */
	public void setTopString(String top) {
		// Same parsing rule as setLeftString, for top.
		setTop(Integer.parseInt(top));
	}

	/**
	 * @return the left
	 */
	public int getLeft() {
		return left;
	}

	/**
	 * @param left the left to set
	 */
	public void setLeft(int left) {
		this.left = left;
	}

	/**
	 * @return the top
	 */
	public int getTop() {
		return top;
	}

	/**
	 * @param top the top to set
	 */
	public void setTop(int top) {
		this.top = top;
	}

	/**
	 * @return the canHavePosition
	 */
	public boolean getCanHavePosition() {
		return canHavePosition;
	}

	/**
	 * @param canHavePosition the canHavePosition to set
	 */
	public void setCanHavePosition(boolean canHavePosition) {
		this.canHavePosition = canHavePosition;
	}

	@Override
	public PositioningStyle getClone() {
		// The clone has no LookNFeel attached.
		PositioningStyle clone = new PositioningStyle();
		clone.setLeft(getLeft());
		clone.setTop(getTop());
		clone.setCanHavePosition(getCanHavePosition());
		
		return clone;
	}
	
	/**
	 * Gets the position style as an EVCPoint instance.
	 * @return The position as an EVCPoint instance.
	 */
	public EVCPoint getPosition() {
		return new EVCPoint(left, top);
	}
	
	@Override
	public List<String> getStyleProperties() {
		List<String> properties = new ArrayList<>();

		for (PositioningProperties property : PositioningProperties.values()) {
			properties.add(property.getPropertyName());
		}

		return properties;
	}

	@Override
	public void copyStyleValues(CssStyle source, List<String> propertiesToCopy) {
		assert (source instanceof PositioningStyle);

		PositioningStyle positionToCopy = (PositioningStyle) source;

		// Fields are assigned directly. Only listed properties are copied, and canHavePosition is
		// never copied.
		if (propertiesToCopy.contains(PositioningProperties.P_LEFT.getPropertyName())) {
			this.left = positionToCopy.left;
		}

		if (propertiesToCopy.contains(PositioningProperties.P_TOP.getPropertyName())) {
			this.top = positionToCopy.top;
		}
	}
	
	/**
	 * Adds the position style values from the source position to this component's position.
	 * @param source The position from which to copy.
	 * @param propertiesToCopy The properties to copy.
	 */
	public void addStyleValues(CssStyle source, List<String> propertiesToCopy) {
		assert (source instanceof PositioningStyle);

		PositioningStyle positionToCopy = (PositioningStyle) source;

		// Offsets rather than replaces: left 10 plus a source left of 5 gives 15. The int sums
		// wrap on overflow.
		if (propertiesToCopy.contains(PositioningProperties.P_LEFT.getPropertyName())) {
			this.left += positionToCopy.left;
		}

		if (propertiesToCopy.contains(PositioningProperties.P_TOP.getPropertyName())) {
			this.top += positionToCopy.top;
		}
	}

	@Override
	public boolean equals(CssStyle source) {

		assert (source instanceof PositioningStyle);

		PositioningStyle style = (PositioningStyle) source;

		if (style.left == left && style.top == top) {
			return true;
		}

		return false;
	}

	@Override
	public String getFireProperty() {
		return P_POSITIONING_STYLE;
	}

	@Override
	public CssStyle getCommonStyleValues(CssStyle toCompare) {
		
		PositioningStyle second = (PositioningStyle) toCompare;
		// A coordinate that differs stays at 0, and a differing canHavePosition stays true.
		PositioningStyle common = new PositioningStyle();
		
		if (this.left == second.left) {
			common.left = this.left;
		}
		
		if (this.top == second.top) {
			common.setTop(this.top);
		}
		
		if (this.canHavePosition == second.canHavePosition) {
			common.setCanHavePosition(this.canHavePosition);
		}
		
		return common;
	}

	@Override
	public Class<PositioningStyle> getClazz() {
		return PositioningStyle.class;
	}

	@Override
	public CssStyleType getCssStyleType() {
		return CssStyleType.POSITION;
	}
}
