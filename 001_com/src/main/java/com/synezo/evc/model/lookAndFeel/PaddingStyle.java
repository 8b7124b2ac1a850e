/*
 * Keeps four side paddings for a component and keeps the owning LookNFeel's DimensionStyle in step
 * with them: each side setter adds the change in padding to the height (top, bottom) or the width
 * (left, right). copyStyleValues routes copied values through those setters, so copying also
 * resizes. Both clone methods call the setters on a fresh instance and then restore a saved copy
 * of the DimensionStyle, which undoes that resizing. Comparison and common-value methods read the
 * four fields directly and ignore the hasPadding flag.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.ArrayList;
import java.util.List;

/**
 * This class will represent the style that allows components to be padded.
 * 
 */
public class PaddingStyle extends CssStyle {

	/** To the listeners will be fired when any of the properties of this style changes. */
	public static final String P_PADDING_STYLE = "_padding_style_property";

	/**
	 * All four paddings start at 0, so on a new instance the first setter call adds the whole
	 * padding to the dimension; for example, setting top to 8 raises the height by 8.
	 */
	private int topPadding = 0;
	private int bottomPadding = 0;
	private int leftPadding = 0;
	private int rightPadding = 0;
	/**
	 * Only read and written through getHasPadding and setHasPadding, and copied by getClone(); the
	 * side setters, equals and getCommonStyleValues do not look at it.
	 */
	private boolean hasPadding = true;

	/** The properties that are included on this style. */
	public enum PaddingProperties {
		P_TOP_PADDING("_top_padding_style_property"),
		P_BOTTOM_PADDING("_bottom_padding_style_property"),
		P_LEFT_PADDING("_left_padding_style_property"),
		P_RIGHT_PADDING("_right_padding_style_property"),
		/**
		 * In copyStyleValues this name selects all four sides at once, in addition to each side's
		 * own name.
		 */
		P_ALL_STYLE("_all_padding_style_property");

		String propertyName;

		PaddingProperties(String propertyName) {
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
	}
	
	/**
	 * The LookNFeel may be null; the side setters then only store the value and skip resizing.
	 */
	public PaddingStyle(LookNFeel lookNFeel) {
		setLookNFeel(lookNFeel);
	}

	public int getTopPadding() {
		return topPadding;
	}

	public int getBottomPadding() {
		return bottomPadding;
	}

	public int getLeftPadding() {
		return leftPadding;
	}

	public int getRightPadding() {
		return rightPadding;
	}

	/**
	 * The Integer is unboxed on assignment, so null throws NullPointerException before any resize.
	 * The height grows by new minus old padding: top going from 4 to 10 on a height of 50 gives
	 * 56, and going back to 4 gives 50 again.
	 */
	public void setTopPadding(Integer padding) {
		int prevPadding = getTopPadding();

		this.topPadding = padding;

		// Resizes the widget
		int toAdd = getTopPadding() - prevPadding;
		if (getLookNFeel() != null) {
			getLookNFeel().getDimensionStyle().setHeight(getLookNFeel().getDimensionStyle().getHeight() + toAdd);
		}
	}

	/**
	 * Same delta rule as setTopPadding, also applied to the height.
	 */
	public void setBottomPadding(Integer padding) {
		int prevPadding = getBottomPadding();

		this.bottomPadding = padding;

		// Resizes the widget
		int toAdd = getBottomPadding() - prevPadding;
		if (getLookNFeel() != null) {
			getLookNFeel().getDimensionStyle().setHeight(getLookNFeel().getDimensionStyle().getHeight() + toAdd);
		}
	}

	/**
	 * Same delta rule, applied to the width: left going from 0 to 3 on a width of 20 gives 23.
	 */
	public void setLeftPadding(Integer padding) {
		int prevPadding = getLeftPadding();

		this.leftPadding = padding;

		// Resizes the widget
		int toAdd = getLeftPadding() - prevPadding;
		if (getLookNFeel() != null) {
			getLookNFeel().getDimensionStyle().setWidth(getLookNFeel().getDimensionStyle().getWidth() + toAdd);
		}
	}

	/**
	 * Same delta rule as setLeftPadding, also applied to the width.
	 */
	public void setRightPadding(Integer padding) {
		int prevPadding = getRightPadding();

		this.rightPadding = padding;

		// Resizes the widget
		int toAdd = getRightPadding() - prevPadding;
		if (getLookNFeel() != null) {
			getLookNFeel().getDimensionStyle().setWidth(getLookNFeel().getDimensionStyle().getWidth() + toAdd);
		}
	}

	/**
	 * Creates a new instance of PaddingStyle with all the values equal to the current object except the given
	 * LookAndFeel.
	 * 
	 * @param lookNFeel
	 * @return The new instance.
	 */
	public PaddingStyle getClone(LookNFeel lookNFeel) {
		// Dereferences lookNFeel, so it must not be null. The copy is taken before the setters
		// below add this instance's paddings to the given LookNFeel's dimensions, and it is set
		// back afterwards: with top 5, bottom 5 and height 100 the setters push the height to 110
		// and the restore returns it to 100. Unlike getClone(), hasPadding is not copied here and
		// stays true.
		DimensionStyle dimensionStyle = lookNFeel.getDimensionStyle().getClone();
		
		PaddingStyle clone = new PaddingStyle(lookNFeel);
		clone.setTopPadding(this.getTopPadding());
		clone.setBottomPadding(this.getBottomPadding());
		clone.setLeftPadding(this.getLeftPadding());
		clone.setRightPadding(this.getRightPadding());
		
		// set the previous dimension values
		lookNFeel.setDimensionStyle(dimensionStyle);
		
		return clone;
	}

	@Override
	public List<String> getStyleProperties() {
		List<String> properties = new ArrayList<>();
		
		// Yields all five names, including the all-sides one, in enum order.
		for (PaddingProperties property : PaddingProperties.values()) {
			properties.add(property.getPropertyName());
		}

		return properties;
	}

	@Override
	public void copyStyleValues(CssStyle source, List<String> propertiesToCopy) {
		// The assert only runs with assertions enabled; otherwise a non-PaddingStyle source fails
		// at the cast with ClassCastException.
		assert (source instanceof PaddingStyle);

		PaddingStyle paddingToCopy = (PaddingStyle) source;

		// Each side is copied when its own name or the all-sides name is listed, and goes through
		// its setter, so the dimension is resized by the difference.
		if (propertiesToCopy.contains(PaddingProperties.P_TOP_PADDING.getPropertyName())
				|| propertiesToCopy.contains(PaddingProperties.P_ALL_STYLE.getPropertyName())) {
			setTopPadding(paddingToCopy.getTopPadding());
		}

		if (propertiesToCopy.contains(PaddingProperties.P_BOTTOM_PADDING.getPropertyName())
				|| propertiesToCopy.contains(PaddingProperties.P_ALL_STYLE.getPropertyName())) {
			setBottomPadding(paddingToCopy.getBottomPadding());
		}

		if (propertiesToCopy.contains(PaddingProperties.P_LEFT_PADDING.getPropertyName())
				|| propertiesToCopy.contains(PaddingProperties.P_ALL_STYLE.getPropertyName())) {
			setLeftPadding(paddingToCopy.getLeftPadding());
		}

		if (propertiesToCopy.contains(PaddingProperties.P_RIGHT_PADDING.getPropertyName())
				|| propertiesToCopy.contains(PaddingProperties.P_ALL_STYLE.getPropertyName())) {
			setRightPadding(paddingToCopy.getRightPadding());
		}
	}

	@Override
	public PaddingStyle getClone() {
		// With no LookNFeel the clone gets null too, no dimension copy is saved and the setters do
		// not resize.
		LookNFeel cloneLNF = this.getLookNFeel();
		if (this.getLookNFeel() != null) {
			cloneLNF = this.getLookNFeel().getClone();
		}
		
		// The cloned LookNFeel's dimensions already count the padding, so they are saved here and
		// restored after the setters below have resized them.
		DimensionStyle dimensionStyle = cloneLNF != null ? cloneLNF.getDimensionStyle().getClone() : null;
		
		PaddingStyle clone = new PaddingStyle(cloneLNF);
		clone.setHasPadding(this.getHasPadding());
		// This one-argument overload is defined in CssStyle, not here; any resizing it causes
		// through the setters is undone by the restore below.
		clone.copyStyleValues(this);
		
		if (cloneLNF != null) {
			cloneLNF.setDimensionStyle(dimensionStyle);
		}
		
		return clone;
	}

	@Override
	public boolean equals(CssStyle source) {
		assert (source instanceof PaddingStyle);

		PaddingStyle style = (PaddingStyle) source;

		// Compares only the four paddings; hasPadding is not part of equality.
		if (style.topPadding == topPadding && style.bottomPadding == bottomPadding && style.leftPadding == leftPadding
				&& style.rightPadding == rightPadding) {

			return true;
		}
		return false;
	}

	@Override
	public String getFireProperty() {
		return P_PADDING_STYLE;
	}

	@Override
	public CssStyle getCommonStyleValues(CssStyle toCompare) {
		
		PaddingStyle style = (PaddingStyle) toCompare;
		// Built with a null LookNFeel and filled by direct field writes, so no dimension is
		// touched. A side that differs keeps 0: top 4 against 4 gives 4, left 2 against 3 gives 0.
		PaddingStyle common = new PaddingStyle(null);
		
		if (this.topPadding == style.topPadding) {
			common.topPadding = this.topPadding;
		}
		if (this.bottomPadding == style.bottomPadding) {
			common.bottomPadding = this.bottomPadding;
		}
		if (this.leftPadding == style.leftPadding) {
			common.leftPadding = this.leftPadding;
		}
		if (this.rightPadding == style.rightPadding) {
			common.rightPadding = this.rightPadding;
		}
		
		return common;
	}
	
	/**
	 * @return True if all the paddings are the same.
	 */
	public boolean isAllSamePadding() {
		// Each side is compared with the top padding, so all four must be equal.
		if (topPadding == bottomPadding && topPadding == leftPadding && topPadding == rightPadding) {
			return true;
		}
		return false;
	}

	@Override
	public Class<PaddingStyle> getClazz() {
		return PaddingStyle.class;
	}

	@Override
	public CssStyleType getCssStyleType() {
		return CssStyleType.PADDING;
	}

	/**
	 * @return the hasPadding
	 */
	public boolean getHasPadding() {
		return hasPadding;
	}

	/**
	 * @param padding the hasPadding to set
	 */
	public void setHasPadding(boolean padding) {
		hasPadding = padding;
	}
}
