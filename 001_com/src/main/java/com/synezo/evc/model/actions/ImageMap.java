package com.synezo.evc.model.actions;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.items.abstracts.AbstractItem;

/**
 * Image map component.
 *
 */
public class ImageMap extends AbstractItem {

	/**
	 * Constructor without parent.
	 */
	public ImageMap() {
		super(null);
		createLookNFeel();
		// Only the parentless constructor assigns a uuid.
		uuid = getNewUUID();
		this.setCommentable(true);
		this.setEventFirer(true);
	}
	
	/**
	 * Constructor.
	 * @param parent the parent for this component.
	 */
	public ImageMap(AbstractItemGroup parent) {
		super(parent);
		createLookNFeel();
		this.setCommentable(true);
		this.setEventFirer(true);
	}

	/**
	 * Returns a clone.
	 * @param aig the clone's parent.
	 * @return the cloned component
	 */
	@Override
	public ImageMap getClone(AbstractItemGroup aig) {
		ImageMap clone = new ImageMap(aig);
		
		// The clone copies look and feel, bounds, lock, visibility, tooltip and info. The copied
		// look and feel is set first, before position and size.
		clone.setLookNFeel(getLookNFeel().getClone());
		clone.setPosition(this.getPosition());
		clone.setSize(this.getSize());
		clone.setLocked(isLocked());
		clone.setHidden(isHidden());
		clone.setToolTip(getToolTip());
		clone.setInfo(getInfo());
				
		return clone;
	}

	/**
	 * Returns the key of this component.
	 * @return The key of this component used in the locale. 
	 */
	@Override
	public String getLocaleKey() {
		return "imageMap"; //$NON-NLS-1$
	}

	/**
	 * This component can be grouped.
	 * @return true.
	 */
	@Override
	public boolean canGroup() {
		return true;
	}
	
	/**
	 * Retrieves the {@link IModelComponent.ModelComponentType} of this class
	 * @return the ModelComponentType
	 */
	@Override
	public IModelComponent.ModelComponentType getModelComponentType() {
		return IModelComponent.ModelComponentType.IMAGEMAP;
	}

	@Override
	public ILnFComponent.LnFComponentType getLnFComponentType() {
		return ILnFComponent.LnFComponentType.IMAGEMAP;
	}
	
	/**
	 * Retrieves the baseId
	 * @return baseId {"Image_map"}
	 */
	@Override
	public String getBaseId() {
		return "Image_map";
	}
}
