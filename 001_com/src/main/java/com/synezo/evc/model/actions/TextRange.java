/*
 * A styled span from start to end of a RichText's text, with its own text-range look and feel and
 * a link back to the owning rich text. A property change fired on a range first merges it into the
 * range just before it when both have equal look and feel and touch; otherwise the rich text's
 * look and feel is refreshed. The event is then passed on to the rich text. The template and
 * template restoration come from the owning rich text.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.items.abstracts.AbstractItem;
import com.synezo.evc.model.lookAndFeel.LnFTextBox;
import com.synezo.evc.model.lookAndFeel.LnFTextRange;
import com.synezo.evc.model.lookAndFeel.LookNFeel;

public class TextRange extends AbstractItem {
	private int start;
	private int end;
	private RichText richText;
	
	/**
	 * The parent group is read from richText, so richText must not be null.
	 */
	public TextRange(int start, int end, LnFTextRange lookNFeel, RichText richText) {
		super(richText.getParentItemGroup());
		this.start=start;
		this.end=end;
		this.richText=richText;
		
		this.initLookNFeel(lookNFeel);
	}
	
	public int getStart() {
		return start;
	}
	public void setStart(int start) {
		this.start = start;
	}
	public int getEnd() {
		return end;
	}
	public void setEnd(int end) {
		this.end = end;
	}
	
	/**
	 * Keeps the same offsets and a cloned look and feel but binds the copy to reference; TextCell
	 * cloning relies on this, since getClone(AbstractItemGroup) returns null.
	 */
	public TextRange getClone(RichText reference) {
		return new TextRange(start, end, (LnFTextRange) getLookNFeel().getClone(), reference);
	}

	public String toString(){
		return new StringBuilder("Text Range [").
				append(start).append(", ").append(end).append("]").toString();
	}


	public String getLocaleKey() {
		return null;
	}

	public AbstractItem getClone(AbstractItemGroup parent) {
		return null;
	}

	public boolean canGroup() {
		return false;
	}

	public LookNFeel getLnFTemplateFor() {
		// The template is built from the rich text's look and feel, which must be an LnFTextBox or
		// the cast fails.
		LookNFeel lnf = new LnFTextRange((LnFTextBox)richText.getLookNFeel());
		return lnf;
	}

	@Override
	public void restoreLnFToTemplateMaintainingBounds() {
		richText.restoreLnFToTemplateMaintainingBounds();
	}
	public RichText getRichText(){
		return this.richText;
	}

	public IModelComponent.ModelComponentType getModelComponentType() {
		return null;
	}

	/**
	 * When a range is fired from here it is merged with the range
	 * just before it if both have the same style and are adjacent;
	 * otherwise the look and feel is updated
	 */
	@Override
	public void firePropertyChange(String propName, Object oldValue, Object newValue) {
		// With ranges [0, 5] and [5, 9] that have equal styles, firing on the second makes it [0,
		// 9] and removes the first; updateLnF is not called in that case.
		TextRange tr = richText.getRangeBefore(this); 
		if(tr!=null && this.similarTo(tr) && this.start==tr.end){
			merge(tr);
		}else{
			richText.updateLnF();
		}
		richText.firePropertyChange(propName, oldValue, newValue);
	}
	public boolean similarTo(TextRange rangeToCompare){
		return ((LnFTextRange)this.getLookNFeel()).equals((LnFTextRange)rangeToCompare.getLookNFeel());
	}

	/**
	 * A range is absorbed only when it has the same style and ends exactly where this one starts;
	 * otherwise nothing changes.
	 */
	public void merge(TextRange mergeRange) {
		if(this.similarTo(mergeRange)){
			if(this.start==mergeRange.end){
				this.start = mergeRange.start;
				richText.removeRange(mergeRange);
			}
		}
	}

	@Override
	public String getBaseId() {
		return "Text_range";
	}

	@Override
	public String createNewId() {
		return null;
	}

}
