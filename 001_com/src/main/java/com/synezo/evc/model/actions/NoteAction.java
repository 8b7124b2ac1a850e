/*
 * Model object holding a note's text and the Screen it was created for; setText fires a "_text"
 * property change whose new value is the new text.
 */
package com.synezo.evc.model.actions;

import com.synezo.siteXmlDef.Igu.model.AbstractModel;

public class NoteAction extends AbstractModel {

	private String text;
	public static final String P_TEXT = "_text";
	public static final String P_MIN = "_min";
	
	private Screen screen;

	public NoteAction(String text, Screen parent) {
		this.text = text;
		screen = parent;
	}

	public String getText() {
		return text;
	}


	public void setText(String t) {
		this.text = t;
		firePropertyChange( P_TEXT, null, text);
	}
	@Override
	public String getId() {
		return null;
	}
}
