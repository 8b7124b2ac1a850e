/*
 * Slide effect that adds a direction to the mode and duration, and reports type SLIDE.
 */
package com.synezo.evc.model.events.effects;

public class Slide extends Effect {

	public enum SlideTypes {
		LEFT, RIGHT, UP, DOWN;
		/**
		 * Same case-insensitive lookup as EffectModes: "Down" gives DOWN, an unmatched string
		 * gives null, and null throws NullPointerException.
		 */
		public static SlideTypes getSlideType(String style) {
			for (SlideTypes m : values()) {
				if (style.toLowerCase().equals(m.name().toLowerCase())) {
					return m;
				}
			}
			return null;
		}
	}

	private SlideTypes slideType;

	public Slide(SlideTypes slideType, EffectModes effectMode, long duration) {
		super(effectMode);
		this.slideType = slideType;
		this.duration = duration;
	}

	public SlideTypes getSlideType() {
		return slideType;
	}

	@Override
	public long getDuration() {
		return duration;
	}

	@Override
	public EffectTypes getType() {
		return EffectTypes.SLIDE;
	}

	@Override
	public Effect getClone() {
		// A copy with the same direction, mode and duration.
		return new Slide(slideType,effectMode, duration);
	}

}
