/*
 * Style set for a table: background, border, table and transparency styles kept here, plus the
 * inherited dimension and positioning styles. The constructor turns off background images, sets
 * only the right and bottom borders to SOLID, and gives a default size of 291 by 72. Setters
 * rebind each stored style to this owner. getClone rebuilds a copy through those setters, and
 * getStyles lists all six styles.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

public class LnFTable extends LookNFeel {
	
	///////////////////////
	/// PRIVATE FIELDS  ///
	///////////////////////	
	
	private BackgroundStyle backgroundStyle = new BackgroundStyle(this);
	/**
	 * These three are set in the constructor, so they stay null until its body runs.
	 */
	private BorderStyle borderStyle;
	private TableStyle tableStyle;
	private TransparencyStyle transparencyStyle;
	
	///////////////////////
	/// DEFAULT CONSTRUCTOR  ///
	///////////////////////	 
	/**
	 * Default constructor. Creates a new Table look and feel.
	 */
	public LnFTable(){
		
		//BACKGROUND
		this.backgroundStyle.setCanHaveImage(false);
		// The table background is set up with both image options turned off.
		this.backgroundStyle.setCanRepeatImage(false);
		
		//BORDER
		this.borderStyle = new BorderStyle(this);
		// The general style is NONE, and after that only the right and bottom sides are set to
		// SOLID.
		this.borderStyle.setStyle(BorderStyle.NONE);
		this.borderStyle.setRightStyle(BorderStyle.SOLID);
		this.borderStyle.setBottomStyle(BorderStyle.SOLID);
		
		//TABLE
		this.tableStyle = new TableStyle(this);
		
		//DIMENSION
		this.dimensionStyle.setWidth(291);
		// dimensionStyle is inherited and must already exist at this point; 291 by 72 is the size
		// a new table starts with.
		this.dimensionStyle.setHeight(72);
		
		//TRANSPARENCY
		this.transparencyStyle = new TransparencyStyle(this);
	}
	
	///////////////////////
	/// OVERRIDEN GETTERS AND SETTERS  ///
	///////////////////////	
	/**
	 * {@inheritDoc LookNFeel#getBackgroundStyle()}
	 */
	public BackgroundStyle getBackgroundStyle() {
		return backgroundStyle;
	}
	/**
	 * {@inheritDoc LookNFeel#setBackgroundStyle(BackgroundStyle)}
	 */
	public void setBackgroundStyle(BackgroundStyle backgroundStyle) {
		this.backgroundStyle = backgroundStyle;
		if (backgroundStyle != null) {
			this.backgroundStyle.setLookNFeel(this);
		}
	}
	/**
	 * {@inheritDoc LookNFeel#getBorderStyle()}
	 */
	public BorderStyle getBorderStyle() {
		return borderStyle;
	}
	/**
	 * {@inheritDoc LookNFeel#setBorderStyle(BorderStyle)}
	 */
	public void setBorderStyle(BorderStyle borderStyle) {
		// adjust the new border's size against the current border
    	borderStyle.adjustSize(this.getBorderStyle());
		// adjustSize runs before the field is replaced so that it sees the old border; a null
		// argument fails there with NullPointerException.
		this.borderStyle = borderStyle;
		this.borderStyle.setLookNFeel(this);
	}
	/**
	 * {@inheritDoc LookNFeel#getTableStyle()}
	 */
	public TableStyle getTableStyle() {
		return tableStyle;
	}
	/**
	 * {@inheritDoc LookNFeel#setTableStyle(TableStyle)}
	 */
	public void setTableStyle(TableStyle tableStyle) {
		this.tableStyle = tableStyle;
		// A null table style is stored without being bound, and getStyles would then include a
		// null entry.
		if (tableStyle != null) {
			this.tableStyle.setLookNFeel(this);
		}
	}
	/**
	 * {@inheritDoc LookNFeel#getTransparencyStyle()}
	 */
	public TransparencyStyle getTransparencyStyle() {
		return transparencyStyle;
	}
	/**
	 * {@inheritDoc LookNFeel#setTransparencyStyle(TransparencyStyle)}
	 */
	public void setTransparencyStyle(TransparencyStyle transparencyStyle) {
		this.transparencyStyle = transparencyStyle;
		if (transparencyStyle != null) {
			this.transparencyStyle.setLookNFeel(this);
		}
	}
	@Override
	public LookNFeel getClone() {
		LnFTable clone = new LnFTable();
		
		clone.setBackgroundStyle(this.getBackgroundStyle().getClone());
		// The border clone gets the clone as owner, and the setter adjusts it against the clone's
		// default border, the one with only the right and bottom sides set to SOLID.
		clone.setBorderStyle(this.getBorderStyle().getClone(clone));
		clone.setDimensionStyle(this.getDimensionStyle().getClone());
		clone.setTableStyle(this.getTableStyle().getClone());
		clone.setPositioningStyle(this.getPositioningStyle().getClone());
		clone.setTransparencyStyle(this.getTransparencyStyle().getClone());
		
		return clone;
	}

	@Override
	public List<CssStyle> getStyles() {
		// A new list is built on each call, in the order dimension, positioning, background,
		// border, table, transparency.
		List<CssStyle> styles = new LinkedList<CssStyle>();
		styles.add(dimensionStyle);
		styles.add(positioningStyle);
		styles.add(backgroundStyle);
		styles.add(borderStyle);
		styles.add(tableStyle);
		styles.add(transparencyStyle);
		return styles;
	}
}
