package com.synezo.evc.model.actions;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.items.abstracts.AbstractItem;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.lookAndFeel.LookNFeel;

import java.util.HashMap;

/**
 * Ellipse is a basic drawable component
 *
 */
public class Ellipse extends AbstractItem {

	/**
	 * Constructor
	 * @param parent
	 */
	public Ellipse ( AbstractItemGroup parent) {
		super(parent);
		createLookNFeel ();
		setCommentable( true );

		// Marks the ellipse as a source of events.
		setEventFirer ( true );
	}

	/**
	 * Gets item name
	 *
	 * @return item name
	 */
	@Override
	public String getName () {
		return "Ellipse";
	}


	/**
	 * Clones itself
	 *
	 * @return the clone
	 */
	@Override
	public Ellipse getClone (AbstractItemGroup parent) {
		// Copies look and feel, lock, hidden state, info and tooltip; the new ellipse gets its own
		// look and feel clone.
		Ellipse clone = new Ellipse( parent );

		clone.setLookNFeel( getLookNFeel().getClone() );
		clone.setLocked( isLocked() );
		clone.setHidden( isHidden() );
		clone.setInfo( getInfo() );
		clone.setToolTip( getToolTip() );

		return clone;
	}

	/**
	 * Applies a ready-made style
	 *
	 * @param lnftemplate template holding the style to apply
	 * @param undo  hashtable to extract previous values
	 * @return  Current LookNFeel so that they can be undone if needed.
	 */
	public LookNFeel applyLookNFeel(LnFTemplate lnftemplate, HashMap<Object, LookNFeel> undo){

		// Save current values to restore them later
		LookNFeel result = getLookNFeel();

		//Set the new LookNFeel
		setLookNFeel( lnftemplate.getEllipse().getClone() );

		// Restore old dimension & pos policies
		getLookNFeel().setDimensionStyle( result.getDimensionStyle().getClone() );
		getLookNFeel().setPositioningStyle( result.getPositioningStyle().getClone() );

		// Returns the look and feel that was installed before, not a copy, so the caller can put
		// it back to undo.
		return result;
	}


	@Override
	public boolean canGroup () {

		return true;

	}

	@Override
	public String getLocaleKey(){
		return "ellipse";
	}

	@Override
	public IModelComponent.ModelComponentType getModelComponentType(){
		return IModelComponent.ModelComponentType.ELLIPSE;
	}

	@Override
	public ILnFComponent.LnFComponentType  getLnFComponentType(){
		return ILnFComponent.LnFComponentType.ELLIPSE;
	}

	@Override
	public String getBaseId(){
		return "Ellipse";
	}
}
