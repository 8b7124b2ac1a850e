/*
 * Text-cell look and feel: a text box with no corner radius, solid top and left borders only, a
 * 181x101 size that resizes to the south-east, no positioning and vertical align 1, all overriding
 * the LnFTextBox defaults.
 */
package com.synezo.evc.model.lookAndFeel;

/** Look and feel class of a text cell */
public class LnFTextCell extends LnFTextBox {

	/** Builds the look and feel of a text cell */
	public LnFTextCell() {
		borderStyle.setHasCornerRadius(false);
		borderStyle.setStyle(BorderStyle.NONE);
		borderStyle.setTopStyle(BorderStyle.SOLID);
		borderStyle.setLeftStyle(BorderStyle.SOLID);
		dimensionStyle.setWidth(181);
		dimensionStyle.setHeight(101);
		dimensionStyle.setResizeDimension(DimensionStyle.ResizeProperties.SOUTH_EAST);
		getPositioningStyle().setCanHavePosition(false);
		textStyle.setTextVerticalAlign(1);
	}
	
	@Override
	public LookNFeel getClone() {
		// Starting from a new LnFTextCell keeps the cell defaults. Each style is then replaced by
		// a clone of this cell's style.
		LnFTextCell clone = new LnFTextCell();
		clone.setBackgroundStyle(getBackgroundStyle().getClone());
		// The border and padding clones are built against the new clone.
		clone.setBorderStyle(getBorderStyle().getClone(clone));
		clone.setDimensionStyle(getDimensionStyle().getClone());
		
		clone.setFontStyle(getFontStyle().getClone());
		clone.setTextStyle(getTextStyle().getClone());
		clone.setPositioningStyle(getPositioningStyle().getClone());
		clone.setTransparencyStyle(getTransparencyStyle().getClone());
		clone.setPaddingStyle(getPaddingStyle().getClone(clone));
		return clone;
	}
}
