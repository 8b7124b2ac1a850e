/*
 * Base for timed show/hide effects. It holds the mode and a duration that subclasses set, and
 * declares the type and clone methods that EffectsTranslator relies on.
 */
package com.synezo.evc.model.events.effects;

public abstract class Effect {

	/**
	 * Stays 0 unless a subclass constructor assigns it.
	 */
	protected long duration = 0;
	
	public abstract long getDuration();
	
	public enum EffectTypes {FADE, SLIDE}
	
	public enum EffectModes {
		IN, OUT;
		/**
		 * Case-insensitive match on constant names, so "In" gives IN. An unmatched string returns
		 * null, and a null argument throws NullPointerException.
		 */
		public static EffectModes getEffectMode(String style) {
			for (EffectModes m : values()) {
				if (style.toLowerCase().equals(m.name().toLowerCase())) {
					return m;
				}
			}
			return null;
		}
	}
	
	protected EffectModes effectMode;
	public EffectModes getEffectMode() {
		return effectMode;
	}
		
	/**
	 * Set effect mode (Show/hide)
	 */
	public Effect(EffectModes effectMode) {
		this.effectMode = effectMode;
	}
	
	/**
	 * Returns the type of the effect
	 */
	public abstract EffectTypes getType();
	
	public abstract Effect getClone();
	
	
}
