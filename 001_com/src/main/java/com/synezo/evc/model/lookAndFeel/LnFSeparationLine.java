/*
 * Style set for a separation line: a border and a transparency style plus the inherited dimension
 * and positioning styles. The constructor makes the border SOLID with width 3, and the setters
 * rebind each stored style to this owner. getClone and getStyles work as they do in the other
 * look-and-feel types.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

public class LnFSeparationLine extends LookNFeel {

	////////////////////////////////////
	/// PRIVATE VARIABLE DECLARATION ///
	////////////////////////////////////

	///SeparationLine SPECIFIC
	private BorderStyle borderStyle = new BorderStyle(this);

	//COMMON
	private TransparencyStyle transparencyStyle;


	///////////////////////
	/// DEFAULT CONSTRUCTOR  ///
	///////////////////////	 
	/**
	 * Default constructor. Creates a new SeparationLine look and feel with border style 1
	 */
	public LnFSeparationLine(){
		// Border Style
		this.borderStyle.setStyle(BorderStyle.SOLID);
		// The width is set on the border instance created by the field initializer, after its
		// style has been set.
		this.borderStyle.setWidth(3);

		//TRANSPARENCY
		this.transparencyStyle = new TransparencyStyle(this);
	}


	///////////////////////
	/// GETTERS / SETTERS  ///
	///////////////////////
	public BorderStyle getBorderStyle() {
		return borderStyle;
	}

	/**
	 * This border setter has no adjustSize step and accepts null, so a new border is stored
	 * exactly as given.
	 */
	public void setBorderStyle(BorderStyle borderStyle) {
		this.borderStyle = borderStyle;
		if (borderStyle != null){
			this.borderStyle.setLookNFeel(this);
		}
	}

	public TransparencyStyle getTransparencyStyle() {
		return transparencyStyle;
	}

	public void setTransparencyStyle(TransparencyStyle transparencyStyle) {
		this.transparencyStyle = transparencyStyle;
		if (transparencyStyle != null){
			this.transparencyStyle.setLookNFeel(this);
		}
	}
	
	public LookNFeel getClone() {
		LnFSeparationLine clone = new LnFSeparationLine();

		clone.setBorderStyle(this.getBorderStyle().getClone(clone));
		// The inherited fields are read directly here instead of through their getters.
		clone.setDimensionStyle(this.dimensionStyle.getClone());
		clone.setPositioningStyle(this.positioningStyle.getClone());
		clone.setTransparencyStyle(this.getTransparencyStyle().getClone());

		return clone;
	}
	
	@Override
    public List<CssStyle> getStyles() {
		List<CssStyle> styles = new LinkedList<CssStyle>();
		styles.add(dimensionStyle);
		styles.add(positioningStyle);
		styles.add(borderStyle);
		styles.add(transparencyStyle);
		return styles;
    }
}
