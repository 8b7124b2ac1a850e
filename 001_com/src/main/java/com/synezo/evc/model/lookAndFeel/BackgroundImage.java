/*
 * Holds one background image with a repeat flag per axis and turns the two flags into a single
 * repeat-mode code. Selective copying is keyed by the property names in
 * BackgroundStyle.BackgroundProperties. getProperties lists every name, copyValuesFrom copies only
 * the fields whose names appear in the given list, and getClone passes the full list to a fresh
 * instance. The String getters and setters convert each flag to and from "true"/"false" text.
 */
package com.synezo.evc.model.lookAndFeel;

import com.synezo.evc.model.actions.EVCImage;

import java.util.ArrayList;
import java.util.List;

public class BackgroundImage {

	/**
	 * Repeat-mode codes returned by getRepeat; they are private, so callers see only the integers.
	 */
	private static final int NO_REPEAT = 0;
	private static final int REPEAT = 1;
	private static final int REPEAT_X = 2;
	private static final int REPEAT_Y = 3;
	private EVCImage image;
	private boolean repeatX;
	private boolean repeatY;

	/**
	 * A default instance repeats on both axes and holds no image until setImage or copyValuesFrom
	 * supplies one.
	 */
	public BackgroundImage() {
		repeatX = true;
		repeatY = true;
	}

	public BackgroundImage(EVCImage image, boolean repeatX, boolean repeatY) {
		this.image = image;
		this.repeatX = repeatX;
		this.repeatY = repeatY;
	}

	public EVCImage getImage() {
		return image;
	}

	public void setImage(EVCImage backgroundImage) {
		this.image = backgroundImage;
	}

	public String getRepeatXString() {
		return Boolean.toString(repeatX);
	}

	public boolean getRepeatX() {
		return repeatX;
	}

	/**
	 * Boolean.valueOf yields true only for "true" in any letter case; any other text, including
	 * null, clears the flag.
	 */
	public void setRepeatXString(String backgroundRepeat) {
		this.repeatX = Boolean.valueOf(backgroundRepeat);
	}

	public void setRepeatX(boolean backgroundRepeat) {
		this.repeatX = backgroundRepeat;
	}

	public String getRepeatYString() {
		return Boolean.toString(repeatY);
	}

	public boolean getRepeatY() {
		return repeatY;
	}

	public void setRepeatYString(String backgroundRepeat) {
		this.repeatY = Boolean.valueOf(backgroundRepeat);
	}

	public void setRepeatY(boolean backgroundRepeat) {
		this.repeatY = backgroundRepeat;
	}
	
	/**
	 * Both flags are tested first, so both true gives REPEAT (1) rather than a single-axis code;
	 * repeatX true with repeatY false gives REPEAT_X (2).
	 */
	public int getRepeat(){
		if (repeatX && repeatY){
			return REPEAT;
		} else if (repeatX){
			return REPEAT_X;
		} else if (repeatY){
			return REPEAT_Y;
		}
		return NO_REPEAT;
	}

	/**
	 * The list also contains the background-type name, which copyValuesFrom ignores.
	 */
	public List<String> getProperties() {
		List<String> properties = new ArrayList<String>();
		for (BackgroundStyle.BackgroundProperties property : BackgroundStyle.BackgroundProperties
				.values()) {
			properties.add(property.getPropertyName());
		}
		return properties;
	}

	/**
	 * Fields whose names are missing from the list keep their current values. The image is cloned
	 * through EVCImage.getClone rather than shared, so the source must hold a non-null image
	 * whenever P_IMAGE is requested.
	 */
	public void copyValuesFrom(BackgroundImage source,
			List<String> propertiesToCopy) {
		if (propertiesToCopy.contains(BackgroundStyle.BackgroundProperties.P_REPEAT_X
				.getPropertyName()))
			repeatX = source.repeatX;
		if (propertiesToCopy.contains(BackgroundStyle.BackgroundProperties.P_REPEAT_Y
				.getPropertyName()))
			repeatY = source.repeatY;
		if (propertiesToCopy.contains(BackgroundStyle.BackgroundProperties.P_IMAGE
				.getPropertyName()))
			image = source.image.getClone();
	}

	/**
	 * Because getProperties lists every name, the clone receives both flags and its own copy of
	 * the image.
	 */
	public BackgroundImage getClone() {
		BackgroundImage clone = new BackgroundImage();
		clone.copyValuesFrom(this, this.getProperties());
		return clone;
	}

	/**
	 * This overloads rather than overrides Object.equals, so collections do not use it. The flags
	 * are compared first, then the argument's image decides equality through its own equals.
	 */
	public boolean equals(BackgroundImage backgroundImage) {
		if (backgroundImage == null) {
			return false;
		} else if (backgroundImage.repeatX == repeatX
				&& backgroundImage.repeatY == repeatY
				&& backgroundImage.image.equals(image)) {
			return true;
		}
		return false;
	}

	public void resetBackgroundImage() {
	}
}
