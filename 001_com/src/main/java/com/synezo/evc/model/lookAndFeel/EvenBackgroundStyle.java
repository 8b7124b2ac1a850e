/*
 * A background style that owns its own generate image instead of asking the owning LookNFeel for
 * one. Copying and cloning give each instance its own copy of that image.
 */
package com.synezo.evc.model.lookAndFeel;

import com.synezo.evc.model.actions.EVCImage;

import java.util.List;

public class EvenBackgroundStyle extends BackgroundStyle {

	/**
	 * Replaces the LookNFeel lookup in BackgroundStyle.getGenerateImage; null means no image.
	 */
	EVCImage generateImage;

	public EvenBackgroundStyle() {
		super();
	}

	public EvenBackgroundStyle(LookNFeel lookNFeel) {
		super(lookNFeel);
	}

	@Override
	public EvenBackgroundStyle getClone() {
		EvenBackgroundStyle clone = new EvenBackgroundStyle();
		clone.copyStyleValues(this);
		clone.setCanBeTransparent(canBeTransparent());
		clone.setCanHaveBackground(canHaveBackground());
		clone.setCanHaveColor(canHaveColor());
		clone.setCanHaveImage(canHaveImage());
		clone.setCanRepeatImage(canRepeatImage());
		if(getGenerateImage()!=null)
			clone.setGenerateImage(getGenerateImage().getClone());
		return clone;
	}

	public EVCImage getGenerateImage() {
		return this.generateImage;
	}

	public void setGenerateImage(EVCImage generateImage) {
		if(this.generateImage!=generateImage){
			this.generateImage=generateImage;
		}
	}
	
	@Override
	public void copyStyleValues(CssStyle source,
			List<String> propertiesToCopy) {
		// The base values are copied first. The generate image is then cloned from the source, or
		// cleared when the source has none, whatever the property list says. A source that is not
		// an EvenBackgroundStyle fails at the cast.
		super.copyStyleValues(source, propertiesToCopy);
		assert (source instanceof EvenBackgroundStyle);
		
		EvenBackgroundStyle copyValuesFrom = (EvenBackgroundStyle) source;
		if(copyValuesFrom.getGenerateImage()!=null)
			this.setGenerateImage(copyValuesFrom.getGenerateImage().getClone());
		else
			this.setGenerateImage(null);
	}
}
