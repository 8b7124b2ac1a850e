package com.synezo.evc.model.lookAndFeel;

import java.util.LinkedList;
import java.util.List;

/**
 * Table cell look and feel; the styles assigned here are fields inherited from LnFCell.
 */
public class LnFTableCell extends LnFCell{
	///////////////////////
	/// DEFAULT CONSTRUCTOR  ///
	///////////////////////	 
	/**
	 * Default constructor. Creates a new TableCell look and feel.
	 */
	public LnFTableCell(){
		backgroundStyle = new BackgroundStyle(this);

		borderStyle = new BorderStyle(this);
		borderStyle.setStyle(BorderStyle.NONE);
		borderStyle.setTopStyle(BorderStyle.SOLID);
		borderStyle.setLeftStyle(BorderStyle.SOLID);
		transparencyStyle = new TransparencyStyle(this);

		// Default cell size is 181 by 101, resizable toward the south-east. The border is drawn
		// only on the top and left sides.
		dimensionStyle.setWidth(181);
		dimensionStyle.setHeight(101);
		dimensionStyle.setResizeDimension(DimensionStyle.ResizeProperties.SOUTH_EAST);

		layoutStyle = new LayoutStyle(this);
	}
	
	///////////////////////
	/// COPY CONSTRUCTOR  ///
	///////////////////////	
	/**
	 * Copy constructor. Obtain the styles from the concrete cell and create their clone. The clone
	 * will be assigned to the LnFTableCell that this operator creates.
	 * @param cell Cell from which we want to obtain its styles
	 */
	public LnFTableCell(LnFCell cell){
		// The source styles are cloned and assigned through the setters, so they are bound to
		// this cell. The no-arg constructor of this class does not
		// run, so its size and border defaults are not applied.
		setBackgroundStyle(cell.getBackgroundStyle().getClone());
		// The border is cloned with this cell as owner, as in getClone below.
		setBorderStyle(cell.getBorderStyle().getClone(this));
		setTransparencyStyle(cell.getTransparencyStyle().getClone());
		setDimensionStyle(cell.getDimensionStyle().getClone());
		setPositioningStyle(cell.getPositioningStyle().getClone());
		// The resize direction is forced to SOUTH_EAST, whatever the source cell had.
		this.dimensionStyle.setResizeDimension(DimensionStyle.ResizeProperties.SOUTH_EAST);
		if(cell.getLayoutStyle() == null){
			this.layoutStyle = new LayoutStyle(this);
		} else {
			setLayoutStyle(cell.getLayoutStyle().getClone());
		}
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
		// Unlike LnFTable, this setter accepts null and does not call adjustSize.
		this.borderStyle = borderStyle;
		if (borderStyle != null) {
			this.borderStyle.setLookNFeel(this);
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
		LnFTableCell clone = new LnFTableCell();
		
		clone.setBackgroundStyle(this.getBackgroundStyle().getClone());
		clone.setBorderStyle(this.getBorderStyle().getClone(clone));
		clone.setDimensionStyle(this.getDimensionStyle().getClone());
		clone.setPositioningStyle(this.getPositioningStyle().getClone());
		clone.setTransparencyStyle(this.getTransparencyStyle().getClone());
		// The layout style must be non-null; both constructors set it.
		clone.setLayoutStyle(this.getLayoutStyle().getClone());
		
		return clone;
	}

	/**
	 * Live style objects, with dimension and positioning first and layout last.
	 */
	@Override
    public List<CssStyle> getStyles() {
		List<CssStyle> styles = new LinkedList<CssStyle>();
		styles.add(dimensionStyle);
		styles.add(positioningStyle);
		styles.add(backgroundStyle);
		styles.add(borderStyle);
		styles.add(transparencyStyle);
		styles.add(layoutStyle);
		return styles;
    }
}
