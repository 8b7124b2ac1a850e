/*
 * Describes a style's background as one of three types (transparent, color or gradient), plus an
 * optional BackgroundImage and capability flags. copyStyleValues copies the type together with its
 * matching color or gradient, then reconciles the image. getClone runs that full copy and then
 * copies the capability flags separately, because the flags are not listed properties. equals
 * compares the type, the image and only the value the current type uses. getCommonStyleValues
 * builds a fresh style that keeps only the values both styles share.
 */
package com.synezo.evc.model.lookAndFeel;

import com.synezo.evc.model.actions.EVCImage;
import com.synezo.evc.model.files.EVCFileHandler;

import java.util.ArrayList;
import java.util.List;

public class BackgroundStyle extends CssStyle {

	/**
	 * Event property name returned by getFireProperty.
	 */
	public static final String P_BACKGROUND_STYLE = "_background_style_property";
	/**
	 * Possible values of backgroundType; the type selects whether backgroundColor or
	 * backgroundGradient is compared and copied.
	 */
	public static final int TRANSPARENT = 0;
	public static final int COLOR = 1;
	public static final int GRADIENT = 2;

	/**
	 * Property names that serve as keys in copy lists; BackgroundImage reacts only to the last
	 * three.
	 */
	public enum BackgroundProperties {
		P_BACKGROUND_TYPE("_type_background_style_property"), 
		P_IMAGE("image_background_style_property"), 
		P_REPEAT_X("_repeatx_background_style_property"), 
		P_REPEAT_Y("_repeaty_background_style_property");

		String propertyName;

		BackgroundProperties(String propertyName) {
			this.propertyName = propertyName;
		}

		public String getPropertyName() {
			return propertyName;
		}

		/**
		 * Returns true when the name matches any of the four background property names.
		 */
		public static boolean isFontProperty(String propertyName) {
			for (BackgroundProperties property : values()) {
				if (property.getPropertyName().equals(propertyName))
					return true;
			}
			return false;
		}
	}

	/**
	 * Defaults to white. Changing the type does not reset it, so its values persist while the type
	 * is gradient or transparent.
	 */
	private EVCColor backgroundColor = new EVCColor(255, 255, 255);
	private Gradient backgroundGradient = new Gradient();
	/**
	 * Null means the style has no image; hasBackgroundImage tests exactly this.
	 */
	private BackgroundImage backgroundImage;
	private int backgroundType;

	private boolean canHaveColor;
	/**
	 * Unlike the other flags this one is set at declaration. It decides whether copyStyleValues
	 * may clone a source image into a style that currently has none.
	 */
	private boolean canHaveImage = true;
	private boolean canRepeatImage;
	private boolean canBeTransparent;
	private boolean canHaveBackground;

	/**
	 * A new style starts transparent with every capability enabled and has no owning LookNFeel.
	 */
	public BackgroundStyle() {
		canHaveColor = true;
		canBeTransparent = true;
		canHaveBackground = true;
		canRepeatImage = true;
		backgroundType = TRANSPARENT;
	}

	public BackgroundStyle(LookNFeel lookNFeel) {
		this();
		this.setLookNFeel(lookNFeel);
	}

	public String getBackgroundColorString() {
		return backgroundColor.toString();
	}

	public EVCColor getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * Parses the "RrGgBb" text into the existing color object, so references previously returned
	 * by getBackgroundColor see the change; the type then becomes COLOR.
	 */
	public void setBackgroundColorString(String backgroundColor) {
		this.backgroundColor.fromString(backgroundColor);
		setBackgroundType(COLOR);
	}

	/**
	 * Stores the caller's object itself, so later changes to it show up in this style; the type
	 * then becomes COLOR.
	 */
	public void setBackgroundColor(EVCColor backgroundColor) {
		this.backgroundColor = backgroundColor;
		setBackgroundType(COLOR);
	}

	public BackgroundImage getBackgroundImage() {
		return backgroundImage;
	}

	public boolean hasBackgroundImage() {
		if (backgroundImage != null) {
			return true;
		}
		return false;
	}

	public void setBackgroundImage(BackgroundImage backgroundImage) {
		this.backgroundImage = backgroundImage;
	}

	public Gradient getBackgroundGradient() {
		return backgroundGradient;
	}

	/**
	 * Stores the caller's gradient object itself and switches the type to GRADIENT.
	 */
	public void setBackgroundGradient(Gradient backgroundGradient) {
		this.backgroundGradient = backgroundGradient;
		setBackgroundType(GRADIENT);
	}

	public int getBackgroundType() {
		return backgroundType;
	}

	/**
	 * No event is fired here. Any int is accepted, and a value outside the three constants is
	 * compared in equals by type and image only.
	 */
	public void setBackgroundType(int backgroundType) {
		if (backgroundType != this.backgroundType) {
			this.backgroundType = backgroundType;
		}
	}

	/**
	 * The full property copy brings over type, color or gradient, and image; the capability flags
	 * need separate setter calls. The owning LookNFeel is not carried over.
	 */
	public BackgroundStyle getClone() {
		BackgroundStyle clone = new BackgroundStyle();
		clone.copyStyleValues(this);
		clone.setCanBeTransparent(canBeTransparent());
		clone.setCanHaveBackground(canHaveBackground());
		clone.setCanHaveColor(canHaveColor());
		clone.setCanHaveImage(canHaveImage());
		clone.setCanRepeatImage(canRepeatImage());

		return clone;
	}

	/**
	 * The boxed parameters unbox into primitive fields, so passing null throws
	 * NullPointerException.
	 */
	public void setCanBeTransparent(Boolean trans) {
		this.canBeTransparent = trans;
	}

	public Boolean canBeTransparent() {
		return canBeTransparent;
	}

	public void setCanHaveColor(Boolean col) {
		this.canHaveColor = col;
	}

	public Boolean canHaveColor() {
		return canHaveColor;
	}

	public void setCanHaveImage(Boolean img) {
		this.canHaveImage = img;
	}

	public Boolean canHaveImage() {
		return canHaveImage;
	}

	public void setCanRepeatImage(Boolean img) {
		this.canRepeatImage = img;
	}

	public Boolean canRepeatImage() {
		return canRepeatImage;
	}

	public void setCanHaveBackground(Boolean b) {
		canHaveBackground = b;
	}

	public Boolean canHaveBackground() {
		return canHaveBackground;
	}

	@Override
	public List<String> getStyleProperties() {
		List<String> properties = new ArrayList<String>();
		for (BackgroundProperties property : BackgroundProperties.values()) {
			properties.add(property.getPropertyName());
		}
		return properties;
	}

	@Override
	public void copyStyleValues(CssStyle source, List<String> propertiesToCopy) {
		// The assert runs only when assertions are enabled; otherwise a wrong style type fails at
		// the cast with ClassCastException.
		assert (source instanceof BackgroundStyle);

		BackgroundStyle copyValuesFrom = (BackgroundStyle) source;
		// Values are copied into the existing color or gradient object, and only for the copied
		// type, so the other one keeps its own values.
		if (propertiesToCopy.contains(BackgroundProperties.P_BACKGROUND_TYPE
				.getPropertyName())) {
			setBackgroundType(copyValuesFrom.getBackgroundType());
			if (isBackgroundType(COLOR)) {
				this.backgroundColor.copyValuesFrom(copyValuesFrom.getBackgroundColor());
			} else if (isBackgroundType(GRADIENT)) {
				this.backgroundGradient.copyValuesFrom(copyValuesFrom.getBackgroundGradient());
			}
		}
		// When both styles have images, the listed fields are copied into this image unless
		// P_IMAGE is requested while the source's EVCImage is null. For example, a list without
		// P_IMAGE copies only the repeat flags. Otherwise, a source with a non-null EVCImage is
		// cloned whole if canHaveImage allows it. Every other case, including a source with no
		// image, leaves this style with no image.
		if (hasBackgroundImage() && copyValuesFrom.hasBackgroundImage()
				&& (!propertiesToCopy
						.contains(BackgroundProperties.P_IMAGE.getPropertyName()) || (propertiesToCopy
						.contains(BackgroundProperties.P_IMAGE
								.getPropertyName()) && copyValuesFrom
						.getBackgroundImage().getImage() != null))) {
			backgroundImage.copyValuesFrom(
					copyValuesFrom.getBackgroundImage(), propertiesToCopy);
		} else if (copyValuesFrom.hasBackgroundImage()
				&& copyValuesFrom.getBackgroundImage().getImage() != null && canHaveImage) {
			setBackgroundImage(copyValuesFrom.getBackgroundImage().getClone());
		} else{
			setBackgroundImage(null);
		}
	}

	@Override
	public String getFireProperty() {
		return P_BACKGROUND_STYLE;
	}

	@Override
	public boolean equals(CssStyle source) {
		assert (source instanceof BackgroundStyle);
		BackgroundStyle style = (BackgroundStyle) source;
		if(style.getBackgroundType() != getBackgroundType()){
			return false;
		}
		// For example, two styles without images pass this check, while one with an image and one
		// without fail it.
		if(!(hasBackgroundImage() == style.hasBackgroundImage() && (!style.hasBackgroundImage() || (style.getBackgroundImage().equals(backgroundImage))))){
			return false;
		} else if (isBackgroundType(BackgroundStyle.COLOR)){
			return style.getBackgroundColor().equals(
					backgroundColor);
		} else if (isBackgroundType(BackgroundStyle.GRADIENT)){
			return style.getBackgroundGradient()
			.equals(backgroundGradient);
		}
		return true;
	}
	
	public boolean isBackgroundType(int type) {
		if (backgroundType==type) {
			return true;
		}
		return false;
	}

	@Override
	public boolean hasResources() {
		// Returns true whenever a BackgroundImage object exists, even if its EVCImage is null;
		// getResources adds the image only when it is non-null.
		return hasBackgroundImage();
	}

	@Override
	public List<EVCFileHandler> getResources() {
		// Starts from the base class list, a new LinkedList, so the caller may modify the returned
		// list.
		List<EVCFileHandler> l = super.getResources();
		if (hasBackgroundImage() && getBackgroundImage().getImage() != null) {
			l.add(getBackgroundImage().getImage());
		}
		return l;
	}

	/**
	 * Only a transparent style with no image counts as invisible; a color, a gradient or any image
	 * makes it visible.
	 */
	public boolean isVisible() {
		if (isBackgroundType(TRANSPARENT) && !hasBackgroundImage()) {
			return false;
		}
		return true;
	}

	//common values, identical backgrounds
	@Override
	public CssStyle getCommonStyleValues(CssStyle toCompare) {
		// An unchecked cast; passing a style that is not a background style throws
		// ClassCastException.
		BackgroundStyle style = (BackgroundStyle) toCompare;
		// Starts from constructor defaults (white, a new gradient, transparent, every flag true,
		// no image), so any field that differs between the two styles keeps its default.
		BackgroundStyle common = new BackgroundStyle();

		//Booleans with flags
		if(this.canBeTransparent == style.canBeTransparent){
			common.canBeTransparent = this.canBeTransparent;
		}
		if(this.canHaveBackground == style.canHaveBackground){
			common.canHaveBackground = this.canHaveBackground;
		}
		if(this.canHaveColor == style.canHaveColor){
			common.canHaveColor = this.canHaveColor;
		}
		// canHaveImage() returns a boxed Boolean and is unboxed here, which gives the same
		// comparison as the primitive checks above.
		if(this.canHaveImage().booleanValue() == style.canHaveImage){
			common.canHaveImage = this.canHaveImage;
		}
		if(this.canRepeatImage().booleanValue() == style.canRepeatImage){
			common.canRepeatImage = this.canRepeatImage;
		}
		//backgrounds
		if(this.backgroundColor.equals(style.backgroundColor)){
			common.backgroundColor = backgroundColor.getClone();
		}
		if(this.backgroundGradient.equals(style.backgroundGradient)){
			common.backgroundGradient.copyValuesFrom(this.backgroundGradient);
		}
		// Copies the image only when this style has one and it equals the other's;
		// BackgroundImage.equals returns false for a null argument.
		if(backgroundImage!=null && backgroundImage.equals(style.backgroundImage)){
			common.setBackgroundImage(this.backgroundImage.getClone());
		}
		if(backgroundType == style.backgroundType){
			common.backgroundType = this.backgroundType;
		}

		return common;
	}

	@Override
	public Class<BackgroundStyle> getClazz() {
		return BackgroundStyle.class;
	}

	@Override
	public CssStyleType getCssStyleType() {
		return CssStyleType.BACKGROUND;
	}
	
	/**
	 * Delegates to the owning LookNFeel and returns null when no owner is set; EvenBackgroundStyle
	 * overrides this with its own field.
	 */
	public EVCImage getGenerateImage(){
		if(this.getLookNFeel()!=null)
			return this.getLookNFeel().getGenerateImage();
		return null;
	}
}
