/*
 * Holds an RGB color as three ints with no range check, and converts it to and from the text form
 * "<red>r<green>g<blue>b". It also formats the color as hex, inverts it and copies it.
 */
package com.synezo.evc.model.lookAndFeel;

/**
 * This class represents a color
 * 
 */
public class EVCColor {

	public static final String PROPERTY_CUSTOM_COLOR = "EVCColor.customColor";

	public static final int CUSTOM_COLORS_SIZE = 10;
	
	/**
	 * Shared instances with public setters; clone one with getClone before changing it so other
	 * users are not affected.
	 */
	public static final EVCColor listHeaderBackgroundColor = new EVCColor(235, 234, 219);
	public static final EVCColor listHeaderBorderColor = new EVCColor(199, 197, 178);
	public static final EVCColor listColumnBorderColor = new EVCColor(236, 233, 216);
	public static final EVCColor attributeFormBorderColor = new EVCColor(200, 200, 200);
	
	private int red;
	private int green;
	private int blue;

	public EVCColor() {
		red = 0;
		green = 0;
		blue = 0;
	}

	public EVCColor(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	/**
	 * A null argument leaves all three channels at 0.
	 */
	public EVCColor(EVCColor copy) {
		if (copy == null) {
			return;
		}
		this.red = copy.red;
		this.green = copy.green;
		this.blue = copy.blue;
	}

	public int getRed() {
		return red;
	}

	public void setRed(int red) {
		this.red = red;
	}

	public int getGreen() {
		return green;
	}

	public void setGreen(int green) {
		this.green = green;
	}

	public int getBlue() {
		return blue;
	}

	public void setBlue(int blue) {
		this.blue = blue;
	}

	/**
	 * Example: "12r34g56b" has r at index 2, g at 5 and b at 8, which gives 12, 34 and 56.
	 * Non-numeric parts set the color to red (255, 0, 0). A missing letter makes indexOf return
	 * -1, and substring then throws StringIndexOutOfBoundsException, which is not caught.
	 */
	public void fromString(String colorName) {
		String red, green, blue;

		try {
			int rIndex = colorName.indexOf("r");
			int gIndex = colorName.indexOf("g");
			int bIndex = colorName.indexOf("b");

			red = colorName.substring(0, rIndex);
			green = colorName.substring(rIndex + 1, gIndex);
			blue = colorName.substring(gIndex + 1, bIndex);

			this.setRed(Integer.valueOf(red));
			this.setGreen(Integer.valueOf(green));
			this.setBlue(Integer.valueOf(blue));

		} catch (NumberFormatException e) {
			this.red = 255;
			this.blue = 0;
			this.green = 0;
		}
	}

	@Override
	public String toString() {
		String red = Integer.toString(getRed());
		String green = Integer.toString(getGreen());
		String blue = Integer.toString(getBlue());

		// Produces the form that fromString reads; for example, (12, 34, 56) becomes "12r34g56b".
		return red + "r" + green + "g" + blue + "b";
	}

	public void copyValuesFrom(EVCColor source) {
		this.blue = source.blue;
		this.red = source.red;
		this.green = source.green;
	}

	public EVCColor getClone(){
		return new EVCColor(this.red, this.green, this.blue);
	}
	
	/**
	 * This overloads rather than overrides Object.equals, so hash-based collections do not use it.
	 */
	public boolean equals(EVCColor color){
		if (color.blue == this.blue && color.red == this.red && color.green == this.green){
			return true;
		}
		return false;
	}
	
	public String getColorHex(){
		// Each channel becomes at least two uppercase hex digits; for example, (255, 128, 0) gives
		// "#FF8000".
		return String.format("#%02X%02X%02X",  red, green, blue);
	}
	
	/**
	 * Works on a clone, so this color is unchanged; for example, (10, 20, 30) becomes (245, 235,
	 * 225).
	 */
	public EVCColor invert() {
		EVCColor invColor = this.getClone();
		invColor.blue = 255 - invColor.blue;
		invColor.red = 255 - invColor.red;
		invColor.green = 255 - invColor.green;
		return invColor;
	}
}
