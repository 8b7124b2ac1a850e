/*
 * Holds a list of CSS styles to apply to one GraphicalLook target. Setting the target unregisters
 * the event from the previous item and registers it with the new one. It then copies the new
 * item's style capability flags onto the event's own styles. getLookNFeel returns a clone of the
 * item's look and feel, with each style of a matching class overwritten. Equality and
 * compatibility compare style classes, and resources combine the styles' files with the generated
 * image.
 */
package com.synezo.evc.model.events;

import com.synezo.evc.model.actions.EVCImage;
import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.evc.model.lookAndFeel.BackgroundStyle;
import com.synezo.evc.model.lookAndFeel.BorderStyle;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.evc.model.lookAndFeel.PaddingStyle;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Event which applies a lookAndFeel over a GraphicalLook
 *
 */
public class StyleElementActionEvent extends EventAction {
	
	/**
	 * Target item; setItem keeps this event registered in the target's event actions.
	 */
	private GraphicalLook item;
	private List<CssStyle> LnF;
	EVCImage generateImage = null;
	private Boolean isRemoveStyle = false;

	/**
	 * LnF must be assigned before setItem, because setItem walks LnF while copying capability
	 * flags.
	 */
	public StyleElementActionEvent(GraphicalLook item, List<CssStyle> lnf) {
		LnF = lnf;		
		setItem(item);
	}

	@Override
	public GraphicalLook getItem() {
		return item;
	}

	@Override
	public void setItem(AbstractModel model) {
		// The assert only runs when assertions are enabled; otherwise a non-GraphicalLook model
		// fails at the cast with ClassCastException.
		assert model instanceof GraphicalLook;
		GraphicalLook item = (GraphicalLook) model;
		// Unregisters from the old target first, so the old target no longer lists this event.
		if (this.item != null){
			this.item.removeTargetEventAction(this);
		}	
		this.item = item;		
		item.addTargetEventAction(this);
		// Brings the event styles' capability flags in line with the new item.
		removeNotApplicableStyles();
		
	}
	
	public List<CssStyle> getEventStyles (){
		return LnF;
	}
	
	/**
	 * Returns a clone of the item's look and feel with the event styles applied.
	 */
	public LookNFeel getLookNFeel() {
		LookNFeel lnf = null;
		// Works on a clone, so the item's own look and feel is never modified.
		lnf = item.getLookNFeel().getClone();
		
		// Each non-null event style overwrites every target style of exactly the same class. For
		// example, with event styles {BorderStyle} over a clone holding BorderStyle and
		// BackgroundStyle, only the BorderStyle values change. An event style whose class is
		// missing from the clone is ignored.
		for (CssStyle style : LnF) {
			for (CssStyle styleTarget : lnf.getStyles()) {
				if(style != null && style.getClass().equals(styleTarget.getClass())) {
					styleTarget.copyStyleValues(style);
				}
			}
		}		
		lnf.setGenerateImage(getGenerateImage());
		return lnf;
	}
	
	public void setLnF(List<CssStyle> lnf){
		LnF = lnf;
	}
	
	@Override
	public EventAction getClone() {
		// Deep-copies the styles; the new event registers itself with the same item through its
		// constructor.
		List<CssStyle> lnfCloned = new LinkedList<CssStyle>();
		for(CssStyle cssStyle : LnF){
			lnfCloned.add(cssStyle.getClone());
		}
		StyleElementActionEvent event  =new StyleElementActionEvent(item, lnfCloned);
		// The image is cloned only when present; isRemoveStyle is not carried over.
		if(getGenerateImage() != null){
			event.setGenerateImage(getGenerateImage().getClone());
		}
		
		return event;
	}
	
	@Override
	public boolean equals(EventAction eventAction) {
		if (!(eventAction instanceof StyleElementActionEvent)){
			return false;
		}
		StyleElementActionEvent event = (StyleElementActionEvent) eventAction;
		// Equal when the items match and every style class of this event appears in the other's
		// list. This is one-way: {Border} equals {Border, Background}, but not the reverse.
		if (event.getItem().equals(item) && sharedStyles(event.getEventStyles() ,  getEventStyles())){
			return true;
		}
		return false;
	}
	
	public  List<EVCFileHandler> getResources(){
		List<EVCFileHandler> fileHandler = new ArrayList<EVCFileHandler>();
	
		// Gathers the files of every style, then adds the generated image if one is set.
		for (CssStyle css : LnF) {
			fileHandler.addAll(css.getResources());		}
		
		if(generateImage != null){
			fileHandler.add(generateImage);
		}
		
		return fileHandler;
	}
	
	/**
	 * Checks that every style class in lnFEvent is also present in lnFEventList.
	 */
	private boolean sharedStyles(List<CssStyle> lnFEventList, List<CssStyle> lnFEvent) {
		// found is reset after each base style. An empty lnFEvent returns true.
		boolean found = false;
		for(CssStyle baseStyle : lnFEvent){
			for (CssStyle style : lnFEventList) {				
				if(style.getClass().equals(baseStyle.getClass())){
					found = true;
					break;
				}
			}
			if(!found){
				return false;
			}
			found = false;
		}
		return true;
	}
	
	public EVCImage getGenerateImage() {
		return generateImage;
	}
	
	public void setGenerateImage(EVCImage generateImage) {
		// Compares by reference only.
		if(this.generateImage != generateImage) {
			this.generateImage = generateImage;
		}
	}

	public Boolean getIsRemoveStyle() {
		return isRemoveStyle;
	}

	public void setIsRemoveStyle(Boolean isRemoveStyle) {
		this.isRemoveStyle = isRemoveStyle;
	}

	@Override
	public EventActionType getType() {
		return EventActionType.STYLE_ELEMENT;
	}

	@Override
	public boolean compatibleType(AbstractModel model) {
		// Compatible when the model is a GraphicalLook whose styles include every class among the
		// event styles.
		if(model instanceof GraphicalLook 
				&& sharedStyles(((GraphicalLook)model).getStyles(), getEventStyles())) {
			return true;
		}
		return false;
	}
	
	/**
	 * Copies the item's style capabilities onto the event styles.
	 */
	private void removeNotApplicableStyles() {
		// Walks the styles from the end and copies the matching style's flags from the item's look
		// and feel. Styles of any other type are left untouched.
		for (int i = LnF.size()-1; i >= 0; i--) {
				if (LnF.get(i) instanceof BorderStyle){
					((BorderStyle)LnF.get(i)).setHasBorder(item.getLookNFeel().getBorderStyle().getHasBorder());
					((BorderStyle)LnF.get(i)).setHasCornerRadius(item.getLookNFeel().getBorderStyle().getHasCornerRadius());
				} else if (LnF.get(i) instanceof BackgroundStyle){
					((BackgroundStyle)LnF.get(i)).setCanHaveBackground(item.getLookNFeel().getBackgroundStyle().canHaveBackground());
					((BackgroundStyle)LnF.get(i)).setCanBeTransparent(item.getLookNFeel().getBackgroundStyle().canBeTransparent());
					((BackgroundStyle)LnF.get(i)).setCanHaveColor(item.getLookNFeel().getBackgroundStyle().canHaveColor());
					((BackgroundStyle)LnF.get(i)).setCanHaveImage(item.getLookNFeel().getBackgroundStyle().canHaveImage());
				} else if (LnF.get(i) instanceof DimensionStyle){
					((DimensionStyle)LnF.get(i)).setResizeDimension(item.getLookNFeel().getDimensionStyle().getResizeDimension());
				} else if (LnF.get(i) instanceof PaddingStyle){
					((PaddingStyle)LnF.get(i)).setHasPadding(item.getLookNFeel().getPaddingStyle().getHasPadding());
				}
		}
	}	
	

}
