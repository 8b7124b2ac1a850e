/*
 * Converts Effect objects to and from JDOM "effect" elements. Writing stores the lowercase type as
 * "name", the mode, the slide direction as "type" and the duration as "length". Reading reverses
 * this and picks Fade or Slide from the name. Callers reach a shared instance created on first
 * use.
 */
package com.synezo.evc.model.events.effects.translators;

import com.synezo.evc.model.events.effects.Effect;
import com.synezo.evc.model.events.effects.Fade;
import com.synezo.evc.model.events.effects.Slide;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

/**
 * Translator to translate Effects into element objects and vice versa.
 *
 */
public class EffectsTranslator implements IElementTranslator<Effect> {
	
	protected static EffectsTranslator et = null;
	
	/**
	 * Creates the shared instance on the first call and returns the same one afterwards.
	 */
	public static EffectsTranslator getInstance() {
		if (et == null) {
			et = new EffectsTranslator();
		}
		return et;
	}

	
	@Override
	public Element getElementObject(Effect effect) throws MalformedSiteXml {
		Element effectElement = new Element("effect");
		// For example, Slide(RIGHT, OUT, 500) becomes name="slide" type="right" mode="out"
		// length="500".
		effectElement.setAttribute("name", effect.getType().toString().toLowerCase());
		switch (effect.getType()) {
		case FADE:
			effectElement.setAttribute("mode", effect.getEffectMode().toString().toLowerCase());
			break;
		case SLIDE:
			effectElement.setAttribute("type", ((Slide)effect).getSlideType().toString().toLowerCase());
			effectElement.setAttribute("mode", effect.getEffectMode().toString().toLowerCase());
			break;
		default:
			break;
		}		
		// "length" is written for every effect type.
		effectElement.setAttribute("length",String.valueOf(effect.getDuration()));

		return effectElement;
	}

	@Override
	public Effect loadObject(Element parent, EVCProjectModel p,
			Object parentObject) throws MalformedSiteXml {
		
		Effect effect = null;
		
		String nameEffect = parent.getAttributeValue("name");
		// Without a name attribute no effect is built and null is returned.
		if(nameEffect == null){
			return effect;
		}
		
		String modeEffect = parent.getAttributeValue("mode");
		String durationEffect  = parent.getAttributeValue("length");
		
		
		// Name matching is case-sensitive against the lowercase type name, and an unknown name
		// returns null. A missing or non-numeric length throws NumberFormatException. A missing
		// mode attribute throws NullPointerException in the mode lookup, while an unknown mode
		// value yields a null mode.
		if(nameEffect.equals(Effect.EffectTypes.FADE.name().toLowerCase())){
			effect = new Fade(Effect.EffectModes.getEffectMode(modeEffect), Long.valueOf(durationEffect));
		}else if(nameEffect.equals(Effect.EffectTypes.SLIDE.name().toLowerCase())){
			String typeEffect = parent.getAttributeValue("type");
			effect = new Slide(Slide.SlideTypes.getSlideType(typeEffect),Effect.EffectModes.getEffectMode(modeEffect), Long.valueOf(durationEffect));
		}
		
		return effect;

	}

	@Override
	public List<Effect> loadObjectList(Element parent, EVCProjectModel p,
			Object parentObject) throws MalformedSiteXml {
		// No list is built here; always returns null.
		return null;
	}

}
