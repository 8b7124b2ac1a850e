/*
 * Holds a box border's color, style code and width for each side, plus a corner radius and two
 * flags, and keeps the owning LookNFeel's DimensionStyle in step with them. The int-based style
 * and width setters work out the side's visible width before and after the change (zero while the
 * style is NONE). They add the difference to the dimension's height for top and bottom, or to its
 * width for left and right, so a visible border grows the box. The String setters, used when
 * loading or cloning, skip that adjustment. CssStyle hooks copy chosen properties by name,
 * compare, clone and merge two styles, while static helpers map style codes to CSS keywords and
 * compute rounded-corner radii and segment padding.
 */
package com.synezo.evc.model.lookAndFeel;

import java.util.ArrayList;
import java.util.List;

public class BorderStyle extends CssStyle{
	
	/**
	 * Names of the copyable border properties; copyStyleValues and getStyleProperties match these
	 * names, and each P_ALL_* entry stands for the same aspect on every side.
	 */
	public enum BorderProperties {
		P_ALL_STYLE("_all_style_border_style_property"),
		P_ALL_WIDTH("_all_width_border_style_property"),
		P_ALL_COLOR("_all_color_border_style_property"),
		P_TOP_STYLE("_top_style_border_style_property"),
		P_BOTTOM_STYLE("_bottom_style_border_style_property"),
		P_LEFT_STYLE("_left_style_border_style_property"),
		P_RIGHT_STYLE("_right_style_border_style_property"),
		P_TOP_WIDTH("_top_width_border_style_property"),
		P_BOTTOM_WIDTH("_bottom_width_border_style_property"),
		P_LEFT_WIDTH("_left_width_border_style_property"),
		P_RIGHT_WIDTH("_right_swidth_border_style_property"),
		P_TOP_COLOR("_top_color_border_style_property"),
		P_BOTTOM_COLOR("_bottom_color_border_style_property"),
		P_LEFT_COLOR("_left_color_border_style_property"),
		P_RIGHT_COLOR("_right_color_border_style_property"),
		P_ROUNDED_BORDER("_rounded_value_border_style_property");
		
		String propertyName;
		BorderProperties(String propertyName){
			this.propertyName = propertyName;
		}
		
		public String getPropertyName() {
			return propertyName;
		}
		
		/**
		 * Returns true when the given name equals the name of any constant here, found by a linear
		 * scan over values(); a null argument yields false because equals is called on the
		 * constant's name.
		 */
		public static boolean isFontProperty(String propertyName){
			for(BorderProperties property : BorderProperties.values()){
				if(property.getPropertyName().equals(propertyName))
					return true;
			}
			return false;
		}
	}
	
	/**
	 * Property name returned by getFireProperty.
	 */
	public final static String P_BORDER_STYLE = "_border_style_property";

	/**
	 * Style codes kept in the side fields and mapped to CSS keywords by translate and untranslate.
	 */
	public final static int NONE = 0;
	public final static int SOLID = 1;
	public final static int DOTTED = 2;
	public final static int DASHED = 3;

	/**
	 * Each side starts with style NONE and width 1, so its seen width is 0 until a style other
	 * than NONE is set.
	 */
	private EVCColor bottomColor = new EVCColor();
	private int bottomStyle = NONE;
	private int bottomWidth = 1;

	private EVCColor leftColor = new EVCColor();
	private int leftStyle = NONE;
	private int leftWidth = 1;

	private EVCColor rightColor = new EVCColor();
	private int rightStyle = NONE;
	private int rightWidth = 1;

	private EVCColor topColor = new EVCColor();
	private int topStyle = NONE;
	private int topWidth = 1;
	/**
	 * hasBorder and hasCornerRadius gate what copyStyleValues may change; cornerRadius only makes
	 * a rounded border while hasCornerRadius is true and the radius is above zero.
	 */
	private boolean hasCornerRadius = false;
	private boolean hasBorder = true;
	private int cornerRadius;
	
	/**
	 * The LookNFeel may be null, as getCommonStyleValues passes; the int setters then only store
	 * the value and leave dimensions alone, but adjustSize needs it non-null.
	 */
	public BorderStyle(LookNFeel lookNFeel) {
		super();
		setLookNFeel(lookNFeel);
	}

	public String getBottomColorString() {
		return bottomColor.toString();
	}

	/**
	 * Returns the live color object, so changes a caller makes to it change this border too.
	 */
	public EVCColor getBottomColor() {
		return bottomColor;
	}

	/**
	 * Parses into the existing color object in place, while setBottomColor replaces it with a new
	 * EVCColor built from the argument.
	 */
	public void setBottomColorString(String borderBottomColor) {
		bottomColor.fromString(borderBottomColor);
	}

	public void setBottomColor(EVCColor borderBottomColor) {
		this.bottomColor = new EVCColor(borderBottomColor);
	}

	public int getBottomStyle() {
		return bottomStyle;
	}

	public String getBottomStyleString() {
		return translate(bottomStyle);
	}
	
	public boolean getHasCornerRadius(){
		return hasCornerRadius;
	}
	
	public void setHasCornerRadius( boolean b ){
		hasCornerRadius = b;
	}
	
	public boolean getHasBorder(){
		return hasBorder;
	}
	
	public void setHasBorder( boolean b ){
		hasBorder = b;
	}

	/**
	 * Example: bottom width 3 with style NONE changed to SOLID moves the seen width from 0 to 3,
	 * so the dimension height grows by 3; going back to NONE shrinks it by 3, and switching
	 * between two visible styles adds nothing.
	 */
	public void setBottomStyle(int borderBottomStyle) {
		int prevHeight = getSeenBottomWidth();
		bottomStyle = borderBottomStyle;
		int toAdd = getSeenBottomWidth() - prevHeight;
		int exceed = 0;
		if (getLookNFeel() != null)
			getLookNFeel().getDimensionStyle().setHeight(getLookNFeel().getDimensionStyle().getHeight() + (toAdd - exceed));
	}

	/**
	 * Stores the code without touching the dimension height, unlike setBottomStyle; an unknown
	 * keyword gives -1 with assertions off, which counts as visible because it is not NONE.
	 */
	public void setBottomStyleString(String borderBottomStyle) {
		bottomStyle = untranslate(borderBottomStyle);
	}

	public String getBottomWidthString() {
		return Integer.toString(bottomWidth);
	}

	public int getBottomWidth() {
		return bottomWidth;
	}

	/**
	 * Width the border really occupies: the stored width while the style is not NONE, else 0
	 * whatever width is stored.
	 */
	public int getSeenBottomWidth() {
		if (bottomStyle == BorderStyle.NONE)
			return 0;
		else
			return bottomWidth;
	}

	/**
	 * Integer.valueOf throws NumberFormatException for non-numeric text; the dimension height is
	 * not adjusted here.
	 */
	public void setBottomWidthString(String borderBottomWidth) {
		bottomWidth = Integer.valueOf(borderBottomWidth);
	}

	/**
	 * Only the change in seen width reaches the height: with style NONE any width change adds 0,
	 * while with a visible style going from 1 to 4 adds 3.
	 */
	public void setBottomWidth(int borderBottomWidth) {
		int prevHeight = getSeenBottomWidth();
		bottomWidth = borderBottomWidth;
		int toAdd = getSeenBottomWidth() - prevHeight;
		int exceed = 0;
		if (getLookNFeel() != null)
			getLookNFeel().getDimensionStyle().setHeight(getLookNFeel().getDimensionStyle().getHeight() + (toAdd - exceed));
	}

	/**
	 * Builds a separate EVCColor for each side from the argument, so later in-place edits such as
	 * setTopColorString reach only that side.
	 */
	public void setColor(EVCColor borderColor) {
		topColor = new EVCColor(borderColor);
		bottomColor = new EVCColor(borderColor);
		rightColor = new EVCColor(borderColor);
		leftColor = new EVCColor(borderColor);
	}
	
	public String getLeftColorString() {
		return leftColor.toString();
	}

	public EVCColor getLeftColor() {
		return leftColor;
	}

	public void setLeftColorString(String borderLeftColor) {
		leftColor.fromString(borderLeftColor);
	}

	public void setLeftColor(EVCColor borderLeftColor) {
		leftColor = new EVCColor(borderLeftColor);
	}

	public int getLeftStyle() {
		return leftStyle;
	}

	public String getLeftStyleString() {
		return translate(leftStyle);
	}

	/**
	 * Left and right sides feed the dimension width instead of the height, using the same
	 * before-and-after difference as setBottomStyle.
	 */
	public void setLeftStyle(int borderLeftStyle) {
		int prevWidth = getSeenLeftWidth();
		leftStyle = borderLeftStyle;
		int toAdd = getSeenLeftWidth() - prevWidth;
		int exceed = 0;
		if (getLookNFeel() != null)
			getLookNFeel().getDimensionStyle().setWidth(getLookNFeel().getDimensionStyle().getWidth() + (toAdd - exceed));
	}

	public void setLeftStyleString(String borderLeftStyle) {
		leftStyle = untranslate(borderLeftStyle);
	}

	public String getLeftWidthString() {
		return Integer.toString(leftWidth);
	}

	public int getLeftWidth() {
		return leftWidth;
	}

	public int getSeenLeftWidth() {
		if (leftStyle == BorderStyle.NONE)
			return 0;
		else
			return leftWidth;
	}

	public void setLeftWidthString(String borderLeftWidth) {
		leftWidth = Integer.valueOf(borderLeftWidth);
	}
	
	/**
	 * Example: with a visible left style, going from width 2 to 5 adds 3 to the dimension width.
	 */
	public void setLeftWidth(int borderLeftWidth) {
		int prevWidth = getSeenLeftWidth();
		leftWidth = borderLeftWidth;
		
		int toAdd = getSeenLeftWidth() - prevWidth;
		int exceed = 0;
		if (getLookNFeel() != null)
			getLookNFeel().getDimensionStyle().setWidth(getLookNFeel().getDimensionStyle().getWidth() + (toAdd - exceed));
	}

	
	public String getRightColorString() {
		return rightColor.toString();
	}

	public EVCColor getRightColor() {
		return rightColor;
	}

	public void setRightColorString(String borderRightColor) {
		rightColor.fromString(borderRightColor);
	}

	public void setRightColor(EVCColor borderRightColor) {
		rightColor = new EVCColor(borderRightColor);
	}

	public int getRightStyle() {
		return rightStyle;
	}

	public String getRightStyleString() {
		return translate(rightStyle);
	}

	public void setRightStyle(int borderRightStyle) {
		int prevWidth = getSeenRightWidth();
		rightStyle = borderRightStyle;
		int toAdd = getSeenRightWidth() - prevWidth;
		int exceed = 0;
		if (getLookNFeel() != null)
			getLookNFeel().getDimensionStyle().setWidth(getLookNFeel().getDimensionStyle().getWidth() + (toAdd - exceed));
	}

	public void setRightStyleString(String borderRightStyle) {
		rightStyle = untranslate(borderRightStyle);
	}

	public String getRightWidthString() {
		return Integer.toString(rightWidth);
	}

	public int getRightWidth() {
		return rightWidth;
	}

	public int getSeenRightWidth() {
		if (rightStyle == BorderStyle.NONE)
			return 0;
		else
			return rightWidth;
	}

	public void setRightWidthString(String borderRightWidth) {
		rightWidth = Integer.valueOf(borderRightWidth);
	}

	public void setRightWidth(int borderRightWidth) {
		int prevWidth = getSeenRightWidth();
		rightWidth = borderRightWidth;
		int toAdd = getSeenRightWidth() - prevWidth;
		int exceed = 0;
		if (getLookNFeel() != null)
			getLookNFeel().getDimensionStyle().setWidth(getLookNFeel().getDimensionStyle().getWidth() + (toAdd - exceed));
	}

	/**
	 * Goes through the int setters one side at a time, so each side's own change counts; all
	 * widths 2 going from NONE to SOLID adds 4 to the height and 4 to the width.
	 */
	public void setStyle(int borderStyle) {
		setTopStyle(borderStyle);
		setLeftStyle(borderStyle);
		setBottomStyle(borderStyle);
		setRightStyle(borderStyle);
	}

	/**
	 * Uses the String setters, so unlike setStyle the dimension is left as it is.
	 */
	public void setStyleString(String borderStyle) {
		setTopStyleString(borderStyle);
		setLeftStyleString(borderStyle);
		setBottomStyleString(borderStyle);
		setRightStyleString(borderStyle);
	}

	public String getTopColorString() {
		return topColor.toString();
	}

	public EVCColor getTopColor() {
		return topColor;
	}

	public void setTopColorString(String borderTopColor) {
		topColor.fromString(borderTopColor);
	}

	public void setTopColor(EVCColor borderTopColor) {
		topColor = new EVCColor(borderTopColor);
	}

	public int getTopStyle() {
		return topStyle;
	}

	public String getTopStyleString() {
		return translate(topStyle);
	}

	public void setTopStyle(int borderTopStyle) {
		int prevHeight = getSeenTopWidth();
		topStyle = borderTopStyle;
		int toAdd = getSeenTopWidth() - prevHeight;
		int exceed = 0;
		if (getLookNFeel() != null)
			getLookNFeel().getDimensionStyle().setHeight(getLookNFeel().getDimensionStyle().getHeight() + (toAdd - exceed));
	}

	public void setTopStyleString(String borderTopStyle) {
		topStyle = untranslate(borderTopStyle);
	}

	public String getTopWidthString() {
		return Integer.toString(topWidth);
	}

	public Integer getTopWidth() {
		return topWidth;
	}

	public Integer getSeenTopWidth() {
		if (topStyle == BorderStyle.NONE)
			return 0;
		else
			return topWidth;
	}

	public void setTopWidthString(String borderTopWidth) {
		topWidth = Integer.valueOf(borderTopWidth);
	}

	/**
	 * The top width is boxed as Integer, unlike the other sides, so a null argument throws
	 * NullPointerException when unboxed.
	 */
	public void setTopWidth(Integer borderTopWidth) {
		int prevHeight = getSeenTopWidth();
		topWidth = borderTopWidth;
		int toAdd = getSeenTopWidth() - prevHeight;
		int exceed = 0;
		if (getLookNFeel() != null)
			getLookNFeel().getDimensionStyle().setHeight(getLookNFeel().getDimensionStyle().getHeight() + (toAdd - exceed));
	}

	/**
	 * Parses once, then goes through the int setters, so unlike the per-side String setters this
	 * one does adjust the dimension.
	 */
	public void setWidthString(String borderWidth) {
		int border = Integer.valueOf(borderWidth);
		setTopWidth(border);
		setBottomWidth(border);
		setLeftWidth(border);
		setRightWidth(border);
	}

	public void setWidth(Integer borderWidth) {
		setTopWidth(borderWidth);
		setBottomWidth(borderWidth);
		setLeftWidth(borderWidth);
		setRightWidth(borderWidth);
	}

	/**
	 * Builds a copy tied to the given LookNFeel. The clone's int style setters change that
	 * LookNFeel's DimensionStyle as a side effect, so a clone of the dimension is taken first and
	 * put back at the end, leaving the target's size as it was. Widths go through the String
	 * setters, which never adjust.
	 */
	public BorderStyle getClone(LookNFeel lookNFeel) {
		DimensionStyle dimensionStyle = lookNFeel.getDimensionStyle().getClone();		

		BorderStyle clone = new BorderStyle(lookNFeel);

		clone.setBottomColorString(getBottomColorString());
		clone.setBottomStyle(getBottomStyle());
		clone.setBottomWidthString(getBottomWidthString());
		clone.setLeftColorString(getLeftColorString());
		clone.setLeftStyle(getLeftStyle());
		clone.setLeftWidthString(getLeftWidthString());
		clone.setRightColorString(getRightColorString());
		clone.setRightStyle(getRightStyle());
		clone.setRightWidthString(getRightWidthString());
		clone.setTopColorString(getTopColorString());
		clone.setTopStyle(getTopStyle());
		clone.setTopWidthString(getTopWidthString());
		clone.setHasBorder( getHasBorder() );
		clone.setHasCornerRadius( getHasCornerRadius() );
		clone.setCornerRadius( getCornerRadius() );

		lookNFeel.setDimensionStyle(dimensionStyle);

		return clone;
	}

	/**
	 * An unknown code fails the assertion when assertions are enabled and otherwise returns an
	 * empty string.
	 */
	public static String translate(int value) {
		switch (value) {
		case NONE:
			return "none";
		case SOLID:
			return "solid";
		case DOTTED:
			return "dotted";
		case DASHED:
			return "dashed";
		default:
			assert false;
		}
		return "";
	}

	/**
	 * Exact, case-sensitive match against the four keywords; a null argument throws
	 * NullPointerException, and an unknown keyword fails the assertion or, with assertions off,
	 * returns -1.
	 */
	public static int untranslate(String value) {
		if (value.equals("none"))
			return NONE;
		if (value.equals("solid"))
			return SOLID;
		if (value.equals("dashed"))
			return DASHED;
		if (value.equals("dotted"))
			return DOTTED;

		assert false;
		return -1;
	}

	/**
	 * Replaces the given border's share of the box size with this one's. Example: this left 2
	 * SOLID and right NONE, the other left 1 and right 1 both visible: the width changes by 2 + 0
	 * - 1 - 1 = 0.
	 */
	public void adjustSize(BorderStyle borderStyle) {
		// calculate horizontal plus
		getLookNFeel().getDimensionStyle().setWidth(
				getLookNFeel().getDimensionStyle().getWidth() 
				+ getSeenLeftWidth() + getSeenRightWidth() 
				- borderStyle.getSeenLeftWidth() - borderStyle.getSeenRightWidth());
		// calculate vertical plus
		getLookNFeel().getDimensionStyle().setHeight(
				getLookNFeel().getDimensionStyle().getHeight() 
				+ getSeenTopWidth() + getSeenBottomWidth() 
				- borderStyle.getSeenTopWidth() - borderStyle.getSeenBottomWidth());
	}

	/**
	 * Builds a new list on each call, in enum declaration order, so a caller may change it freely.
	 */
	@Override
	public List<String> getStyleProperties() {
		List<String> properties = new ArrayList<String>();
		for(BorderProperties property : BorderProperties.values()){
			properties.add(property.getPropertyName());
		}
		return properties;
	}

	/**
	 * Copies only the named aspects from a BorderStyle source. A P_ALL_* name selects that aspect
	 * on all four sides, and P_ALL_STYLE also brings the widths along. Colors are copied into the
	 * existing objects, while styles and widths go through the int setters so the dimension
	 * follows.
	 */
	@Override
	public void copyStyleValues(CssStyle source, List<String> propertiesToCopy) {
		assert source instanceof BorderStyle;
		BorderStyle borderToCopy = (BorderStyle)source;

		// When hasBorder is false no side is touched, whatever names are listed.
		if( hasBorder == true ){
			// Copy border information.
			if(propertiesToCopy.contains(BorderProperties.P_TOP_COLOR.getPropertyName()) || propertiesToCopy.contains(BorderProperties.P_ALL_COLOR.getPropertyName()))
				topColor.copyValuesFrom(borderToCopy.getTopColor());
			// Style is set before width on each side, so the width step measures against the new
			// style. Example: target top NONE width 1, source SOLID width 4: setTopStyle adds 1,
			// setTopWidth adds 3, so 4 in all.
			if(propertiesToCopy.contains(BorderProperties.P_TOP_STYLE.getPropertyName()) || propertiesToCopy.contains(BorderProperties.P_ALL_STYLE.getPropertyName()))
				setTopStyle(borderToCopy.topStyle);
			if(propertiesToCopy.contains(BorderProperties.P_TOP_WIDTH.getPropertyName()) || propertiesToCopy.contains(BorderProperties.P_ALL_WIDTH.getPropertyName()) 
					|| propertiesToCopy.contains(BorderProperties.P_ALL_STYLE.getPropertyName()))
				setTopWidth(borderToCopy.topWidth);
			if(propertiesToCopy.contains(BorderProperties.P_BOTTOM_COLOR.getPropertyName()) || propertiesToCopy.contains(BorderProperties.P_ALL_COLOR.getPropertyName()))
				bottomColor.copyValuesFrom(borderToCopy.getBottomColor());
			if(propertiesToCopy.contains(BorderProperties.P_BOTTOM_STYLE.getPropertyName()) || propertiesToCopy.contains(BorderProperties.P_ALL_STYLE.getPropertyName()))
				setBottomStyle(borderToCopy.bottomStyle);
			if(propertiesToCopy.contains(BorderProperties.P_BOTTOM_WIDTH.getPropertyName()) || propertiesToCopy.contains(BorderProperties.P_ALL_WIDTH.getPropertyName()) 
					|| propertiesToCopy.contains(BorderProperties.P_ALL_STYLE.getPropertyName()))
				setBottomWidth(borderToCopy.bottomWidth);
			if(propertiesToCopy.contains(BorderProperties.P_LEFT_COLOR.getPropertyName()) || propertiesToCopy.contains(BorderProperties.P_ALL_COLOR.getPropertyName()))
				leftColor.copyValuesFrom(borderToCopy.getLeftColor());
			if(propertiesToCopy.contains(BorderProperties.P_LEFT_STYLE.getPropertyName()) || propertiesToCopy.contains(BorderProperties.P_ALL_STYLE.getPropertyName()))
				setLeftStyle(borderToCopy.leftStyle);
			if(propertiesToCopy.contains(BorderProperties.P_LEFT_WIDTH.getPropertyName()) || propertiesToCopy.contains(BorderProperties.P_ALL_WIDTH.getPropertyName()) 
					|| propertiesToCopy.contains(BorderProperties.P_ALL_STYLE.getPropertyName()))
				setLeftWidth(borderToCopy.leftWidth);
			if(propertiesToCopy.contains(BorderProperties.P_RIGHT_COLOR.getPropertyName()) || propertiesToCopy.contains(BorderProperties.P_ALL_COLOR.getPropertyName()))
				rightColor.copyValuesFrom(borderToCopy.getRightColor());
			if(propertiesToCopy.contains(BorderProperties.P_RIGHT_STYLE.getPropertyName()) || propertiesToCopy.contains(BorderProperties.P_ALL_STYLE.getPropertyName()))
				setRightStyle(borderToCopy.rightStyle);
			if(propertiesToCopy.contains(BorderProperties.P_RIGHT_WIDTH.getPropertyName()) || propertiesToCopy.contains(BorderProperties.P_ALL_WIDTH.getPropertyName())
					 || propertiesToCopy.contains(BorderProperties.P_ALL_STYLE.getPropertyName()))
				setRightWidth(borderToCopy.rightWidth);
		}
		
		// The radius moves only when the rounded property is listed and this target has both
		// hasCornerRadius and hasBorder; the source's flags are not checked and no dimension
		// changes.
		if(propertiesToCopy.contains(BorderProperties.P_ROUNDED_BORDER.getPropertyName()) && hasCornerRadius && hasBorder)
			cornerRadius = borderToCopy.cornerRadius;
	}
	
	/**
	 * Clones the LookNFeel when there is one, so the clone's dimension edits don't reach the
	 * original's. The flags are set before the copy since this class's copyStyleValues reads
	 * hasBorder and hasCornerRadius.
	 */
	@Override
	public BorderStyle getClone() {
		LookNFeel cloneLNF = getLookNFeel();
		if(getLookNFeel()!=null)
			cloneLNF=getLookNFeel().getClone();
		BorderStyle clone=new BorderStyle(cloneLNF);
		clone.setHasBorder(getHasBorder());
		clone.setHasCornerRadius(getHasCornerRadius());
		clone.copyStyleValues(this);
		
		return clone;
	}
	
	public int getCornerRadius(){
		return cornerRadius;
	}
	
	public String getCornerRadiusString(){
		return Integer.toString(cornerRadius);
	}
	
	public void setCornerRadius(int cornerRadius){
		this.cornerRadius = cornerRadius;
	}
	
	public void setCornerRadiusString(String cornerRadius){
		this.cornerRadius = Integer.valueOf(cornerRadius);
	}

	/**
	 * Compares colors with EVCColor.equals and the rest with ==; hasBorder and hasCornerRadius are
	 * left out. A source that is not a BorderStyle throws ClassCastException when assertions are
	 * off.
	 */
	@Override
	public boolean equals(CssStyle source) {
		assert source instanceof BorderStyle;
		BorderStyle style = (BorderStyle)source;
		if(style.bottomColor.equals(this.bottomColor) &&
			style.bottomStyle == this.bottomStyle &&
			style.bottomWidth == this.bottomWidth &&
			style.leftColor.equals(this.leftColor) &&
			style.leftStyle == this.leftStyle &&
			style.leftWidth == this.leftWidth &&
			style.rightColor.equals(this.rightColor) &&
			style.rightStyle == this.rightStyle &&
			style.rightWidth == this.rightWidth &&
			style.topColor.equals(this.topColor) &&
			style.topStyle == this.topStyle &&
			style.topWidth == this.topWidth&&
			style.cornerRadius == this.cornerRadius)
			return true;
		return false;
	}

	@Override
	public String getFireProperty() {
		return P_BORDER_STYLE;
	}
	
	/**
	 * True when at least one side has a style other than NONE; widths are not consulted, so a
	 * SOLID side of width 0 still counts.
	 */
	public boolean isVisible(){
		if(isTopBorderSegmentVisible() || isBottomBorderSegmentVisible() || isLeftBorderSegmentVisible() || isRightBorderSegmentVisible())
			return true;
		return false;
	}
	
	/**
	 * Example: hasCornerRadius true, top SOLID and radius 5 give true; radius 0, or every side
	 * NONE, gives false.
	 */
	public boolean isRoundedBorder(){
		if(hasCornerRadius && isVisible() && cornerRadius > 0)
			return true;
		return false;
	}
	
	public boolean isTopBorderSegmentVisible(){
		if(topStyle != NONE)
			return true;
		return false;
	}
	
	public boolean isBottomBorderSegmentVisible(){
		if(bottomStyle != NONE)
			return true;
		return false;
	}
	
	public boolean isLeftBorderSegmentVisible(){
		if(leftStyle != NONE)
			return true;
		return false;
	}
	
	public boolean isRightBorderSegmentVisible(){
		if(rightStyle != NONE)
			return true;
		return false;
	}
	
	/**
	 * A visible segment is shortened by half the corner radius only where it meets a visible
	 * perpendicular side. Example: radius 6 with top and left visible gives 3; top visible alone
	 * gives 0.
	 */
	public float calculateTopBorderSegmentPadding(float radiusBorder){
		float padding = 0.0f;
		if(isTopBorderSegmentVisible() && (isLeftBorderSegmentVisible() || isRightBorderSegmentVisible()))
			padding = radiusBorder/2.0f;
		return padding;
	}
	
	public float calculateBottomBorderSegmentPadding(float radiusBorder){
		float padding = 0.0f;
		if(isBottomBorderSegmentVisible() && (isLeftBorderSegmentVisible() || isRightBorderSegmentVisible()))
			padding = radiusBorder/2.0f;
		return padding;
	}
	
	/**
	 * Same rule for the vertical sides, which need a visible top or bottom to get padding.
	 */
	public float calculateLeftBorderSegmentPadding(float radiusBorder){
		float padding = 0.0f;
		if(isLeftBorderSegmentVisible() && (isTopBorderSegmentVisible() || isBottomBorderSegmentVisible()))
			padding = radiusBorder/2.0f;
		return padding;
	}
	
	public float calculateRightBorderSegmentPadding(float radiusBorder){
		float padding = 0.0f;
		if(isRightBorderSegmentVisible() && (isTopBorderSegmentVisible() || isBottomBorderSegmentVisible()))
			padding = radiusBorder/2.0f;
		return padding;
	}
	
	/**
	 * Takes the smaller side, halves it, then scales it by a percentage; equal sides use the
	 * height.
	 */
	public static float calculateRadius(int figureWidth, int figureHeight, int radiusPercentage){
		float radius;
		// The halving is integer division before conversion to float. Example: width 7, height 10
		// gives 3, and 50 percent makes 1.5.
		if(figureWidth < figureHeight)
			radius = figureWidth/2;
		else
			radius = figureHeight/2;
		radius *= radiusPercentage/100.0f; 
		return radius;
	}

	/**
	 * Copies only the left side from the source, ignoring hasBorder, through the int setters so
	 * the dimension width follows.
	 */
	public void copyVerticalLineStyleValues(CssStyle source) {
		assert source instanceof BorderStyle;
		BorderStyle borderToCopy = (BorderStyle)source;
		
		leftColor.copyValuesFrom(borderToCopy.getLeftColor());
		setLeftStyle(borderToCopy.leftStyle);
		setLeftWidth(borderToCopy.leftWidth);
	}
	
	/**
	 * Copies only the top side, ignoring hasBorder, so the dimension height follows the change.
	 */
	public void copyHorizontalLineStyleValues(CssStyle source) {
		assert source instanceof BorderStyle;
		BorderStyle borderToCopy = (BorderStyle)source;
		
		topColor.copyValuesFrom(borderToCopy.getTopColor());
		setTopStyle(borderToCopy.topStyle);
		setTopWidth(borderToCopy.topWidth);
	}

	/**
	 * "horizontal" selects the top side and any other string the left side; a null line throws
	 * NullPointerException.
	 */
	public void copyOneBorderStyleValues(EVCColor color, int style, int width, String line) {
		if(line.equals("horizontal")){
			topColor.copyValuesFrom(color);
			setTopStyle(style);
			setTopWidth(width);
		} else {
			leftColor.copyValuesFrom(color);
			setLeftStyle(style);
			setLeftWidth(width);
		}
	}
	
	/**
	 * The result has a null LookNFeel, so no dimension changes, and its fields are written
	 * directly. A field where the two styles differ keeps the constructor default: style NONE,
	 * width 1, a fresh EVCColor, hasBorder true. cornerRadius always ends up as the argument's
	 * value, and hasCornerRadius is true unless both inputs are false.
	 */
	@Override
	public CssStyle getCommonStyleValues(CssStyle toCompare){
		BorderStyle style = (BorderStyle)toCompare;
		BorderStyle common = new BorderStyle(null);
		common.setCornerRadius( (style.getCornerRadius()) );
		common.hasCornerRadius = true;
		if(this.bottomColor.equals(style.bottomColor))
			common.bottomColor = this.bottomColor.getClone();
		if(this.bottomStyle == style.bottomStyle)
			common.bottomStyle = this.bottomStyle;
		if(this.bottomWidth == style.bottomWidth)
			common.bottomWidth = this.bottomWidth;
		if(this.cornerRadius == style.cornerRadius)
			common.cornerRadius = this.cornerRadius;
		if(this.hasBorder == style.hasBorder)
			common.hasBorder = this.hasBorder;
		if(this.hasCornerRadius == style.hasCornerRadius)
			common.hasCornerRadius = this.hasCornerRadius;
		if(this.leftColor.equals(style.leftColor))
			common.leftColor = this.leftColor.getClone();
		if(this.leftStyle == style.leftStyle)
			common.leftStyle = this.leftStyle;
		if(this.leftWidth == style.leftWidth)
			common.leftWidth = this.leftWidth;
		if(this.rightColor.equals(style.rightColor))
			common.rightColor = this.rightColor.getClone();
		if(this.rightStyle == style.rightStyle)
			common.rightStyle = this.rightStyle;
		if(this.rightWidth == style.rightWidth)
			common.rightWidth = this.rightWidth;
		if(this.topColor.equals(style.topColor))
			common.topColor = this.topColor.getClone();
		if(this.topStyle == style.topStyle)
			common.topStyle = this.topStyle;
		if(this.topWidth == style.topWidth)
			common.topWidth = this.topWidth;
		return common;
	}
	
	/**
	 * Checks each other side against the bottom one for color, width and style; corner radius and
	 * the flags don't matter.
	 */
	public boolean isSameStyleAllBorders(){
		if(bottomColor.equals(leftColor) && bottomColor.equals(rightColor) && bottomColor.equals(topColor)
				&& bottomWidth == leftWidth && bottomWidth == rightWidth && bottomWidth == topWidth
				&& bottomStyle == leftStyle && bottomStyle == rightStyle && bottomStyle == topStyle)
			return true;
		return false;
	}

	@Override
	public Class<BorderStyle> getClazz() {
		return BorderStyle.class;
	}

	@Override
	public CssStyleType getCssStyleType() {
		return CssStyleType.BORDER;
	}
}
