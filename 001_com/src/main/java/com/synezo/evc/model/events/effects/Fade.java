/*
 * Fade effect that stores its mode and duration and reports type FADE.
 */
package com.synezo.evc.model.events.effects;

public class Fade extends Effect {

	public Fade(EffectModes effectMode, long duration) {
		super(effectMode);
		this.duration = duration;
	}

	@Override
	public long getDuration() {
		return duration;
	}

	@Override
	public EffectTypes getType() {
		return EffectTypes.FADE;
	}

	@Override
	public Effect getClone() {
		// A copy with the same mode and duration.
		return new Fade(effectMode, duration);
	}

}
