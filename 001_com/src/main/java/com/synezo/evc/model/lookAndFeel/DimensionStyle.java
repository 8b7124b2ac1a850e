/*
 * Stores a width, a height and a resize mode for a style. copyStyleValues copies each axis only
 * when the source value is positive and differs from the current one, and it never copies the
 * resize mode. equals compares only the size. getCommonStyleValues keeps each axis only when both
 * styles agree and picks the more restrictive resize mode.
 */
package com.synezo.evc.model.lookAndFeel;

import com.synezo.evc.model.EVCDimension;

import java.util.ArrayList;
import java.util.List;

public class DimensionStyle extends CssStyle{
	/**
	 * Event property name returned by getFireProperty.
	 */
	public static final String P_DIMENSION_STYLE = "_dimension_style_property";

	/**
	 * P_ALL selects both width and height in copyStyleValues.
	 */
	public enum DimensionProperties{
		P_WIDTH("_width_dimension_style_property"), 
		P_HEIGHT("_height_dimension_style_property"),
		P_ALL("_all_dimension_style_property");

		String propertyName;

		DimensionProperties(String propertyName){
			this.propertyName = propertyName;
		}

		public String getPropertyName(){
			return propertyName;
		}

		/**
		 * Returns true when the name matches any of the three dimension names.
		 */
		public static boolean isFontProperty(String propertyName){
			for(DimensionProperties property:values()){
				if(property.getPropertyName().equals(propertyName))
					return true;
			}
			return false;
		}
	}
	
	/**
	 * Resize mode of a style; it is cloned and merged but plays no part in copyStyleValues or
	 * equals.
	 */
	public enum ResizeProperties{
		NONE("none"),
		EAST_WEST("east_west"),
		NORTH_SOUTH("north_south"),
		SOUTH_EAST("south_east"),
		ALL("all");
		
		String propertyName;

		ResizeProperties(String propertyName){
			this.propertyName = propertyName;
		}

		public String getPropertyName(){
			return propertyName;
		}
		
	}

	private int height;
	private int width;
	private ResizeProperties resizeDimensions;

	/**
	 * A new style is 0 by 0 and resizable in every direction.
	 */
	public DimensionStyle(){
		resizeDimensions = ResizeProperties.ALL;
		height = 0;
		width = 0;
	}

	public DimensionStyle(LookNFeel lookNFeel) {
		this();
		this.setLookNFeel(lookNFeel);
	}

	public String getHeightString(){
		return Integer.toString(height);
	}
	
	public int getHeight(){
		return height;
	}

	/**
	 * Integer.valueOf parses decimal text; non-numeric text or null throws NumberFormatException.
	 */
	public void setHeightString(String height){
		this.height = Integer.valueOf(height);
	}
	
	public void setHeight(int height){
		this.height = height;
	}
	
	public String getWidthString(){
		return Integer .toString(width);
	}
	
	public int getWidth(){
		return width;
	}

	public void setWidthString(String width){
		this.width = Integer.valueOf(width);
	}
	
	public void setWidth(int width){
		this.width = width;
	}
	
	/**
	 * Reads the public width and height fields of the given EVCDimension directly.
	 */
	public void setSize(EVCDimension size){
		this.width = size.width;
		this.height = size.height;
	}
	
	public void setResizeDimension(ResizeProperties resize){
		this.resizeDimensions = resize;
	}
	
	public ResizeProperties getResizeDimension(){
		return resizeDimensions;
	}
	
	public void setSize(int sizeWidth, int sizeHeight){
		this.width = sizeWidth;
		this.height = sizeHeight;
	}

	/**
	 * Builds a new EVCDimension on each call, so changing the result does not change this style.
	 */
	public EVCDimension getSize(){
		return new EVCDimension(width, height);
	}
	
	@Override
	public DimensionStyle getClone(){
		DimensionStyle clone = new DimensionStyle();
		clone.setHeightString(getHeightString());
		clone.setWidthString(getWidthString());
		clone.setResizeDimension(getResizeDimension());
		return clone;
	}

	@Override
	public List<String> getStyleProperties() {
		List<String> properties = new ArrayList<String>();
		for(DimensionProperties property : DimensionProperties.values()){
			properties.add(property.getPropertyName());
		}
		return properties;
	}

	@Override
	public void copyStyleValues(CssStyle source, List<String> propertiesToCopy) {
		assert(source instanceof DimensionStyle);
		DimensionStyle dimensionToCopy = (DimensionStyle)source;
		if((propertiesToCopy.contains(DimensionProperties.P_HEIGHT.getPropertyName()) || propertiesToCopy.contains(DimensionProperties.P_ALL.getPropertyName())) && dimensionToCopy.height>0 && dimensionToCopy.height!=height)
			this.setHeight(dimensionToCopy.height);
		if((propertiesToCopy.contains(DimensionProperties.P_WIDTH.getPropertyName()) || propertiesToCopy.contains(DimensionProperties.P_ALL.getPropertyName())) && dimensionToCopy.width>0 && dimensionToCopy.width!=width)
			this.setWidth(dimensionToCopy.width);
	}

	@Override
	public boolean equals(CssStyle source) {
		assert(source instanceof DimensionStyle);
		DimensionStyle style = (DimensionStyle)source;
		if(style.width==width && style.height==height)
			return true;
		return false;
	}

	@Override
	public String getFireProperty() {
		return P_DIMENSION_STYLE;
	}

	@Override
	public CssStyle getCommonStyleValues(CssStyle cssStyle) {
		DimensionStyle second = (DimensionStyle)cssStyle;
		DimensionStyle common = new DimensionStyle();
		if(height==second.height)
			common.height=height;
		if(width == second.width)
			common.width=width;
		common.resizeDimensions = this.resizeDimensions;
		if(second.resizeDimensions != this.resizeDimensions)
		{
			if (this.resizeDimensions.equals(ResizeProperties.ALL))
			{
				common.resizeDimensions = second.resizeDimensions;
			}
			else if (second.resizeDimensions.equals(ResizeProperties.ALL))
			{
				common.resizeDimensions = this.resizeDimensions;
			}
			else
			{
				common.resizeDimensions = ResizeProperties.NONE;
			}
		}
		
		return common;
	}

	@Override
	public Class<DimensionStyle> getClazz() {
		return DimensionStyle.class;
	}

	@Override
	public CssStyleType getCssStyleType() {
		return CssStyleType.DIMENSION;
	}

}
