package com.synezo.evc.model.actions;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.interfaces.IFormItem;
import com.synezo.evc.model.businessLogic.IMutableValueItem;
import com.synezo.evc.model.businessLogic.MutableValue;
import com.synezo.evc.model.businessObjects.AttributeType;
import com.synezo.evc.model.businessObjects.FileAttributeType;
import com.synezo.evc.model.businessObjects.ObjectAttribute;
import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.evc.model.items.abstracts.AbstractItem;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.lookAndFeel.LookNFeel;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * <p>An ImageContent is the image representation on a page, optionally related
 * to an object attribute.</p>
 */
public class ImageContent extends AbstractItem implements IFormItem,
		IMutableValueItem {

	/** Folder for this image. */
	public static final String IMAGE_FOLDER = "images";

	protected EVCImage evcImage;
	protected EVCImage auxImage;
	
	
	/**ObjectAttribute related to this Component. If 'null', the component is not related to any Attribute. */
	private ObjectAttribute objectAttribute;
	
	private MutableValue value;
	
	
	/**
	 * Constructor without parent.
	 */
	public ImageContent() {
		super(null);
		createLookNFeel();
		// Only the parentless constructor assigns a uuid.
		uuid = getNewUUID();
		setCommentable(true);
		setEventFirer(true);
		value = new MutableValue(this, null, EVCImage.class);
	}
	
	/**
	 * Constructor.
	 * @param parent the parent for this component.
	 */
	public ImageContent(AbstractItemGroup parent) {
		super(parent);
		createLookNFeel();
		setCommentable(true);
		setEventFirer(true);
		value = new MutableValue(this, null, EVCImage.class);
	}

	/**
	 * Returns the image for this component.
	 * @return the image for this component.
	 */
	public EVCImage getEVCImage() {
		return evcImage;
	}

	
	/**
	 * Sets the image for this component.
	 * @param bi the image to set.
	 */
	public void setEVCImage(EVCImage bi) {
		this.evcImage = bi;
	}

	
	/**
	 * Returns the auxiliar image for this component.
	 * @return the auxiliar image for this component.
	 */
	public EVCImage getAuxImage() {
		return auxImage;
	}

	
	/**
	 * Sets the auxiliar image for this component.
	 * @param auxImage the auxiliarimage to set.
	 */
	public void setAuxImage(EVCImage auxImage) {
		this.auxImage = auxImage;
	}

	/**
	 * Returns a clone.
	 * @param aig the clone's parent.
	 * @return the cloned component
	 */
	@Override
	public ImageContent getClone(AbstractItemGroup aig) {
		ImageContent cloneImageContent = new ImageContent(aig);
		
		cloneImageContent.setLookNFeel(getLookNFeel().getClone());
		cloneImageContent.setPosition(this.getPosition());
		cloneImageContent.setSize(this.getSize());
		cloneImageContent.setLocked(isLocked());
		cloneImageContent.setHidden(isHidden());
		cloneImageContent.setInfo(getInfo());
		cloneImageContent.setToolTip(getToolTip());
		
		if (this.evcImage!=null)
			cloneImageContent.setEVCImage(this.evcImage.getClone());
		if (this.auxImage!=null)
			cloneImageContent.setAuxImage(this.auxImage.getClone());
		
		// The clone is linked to the same attribute
		cloneImageContent.setObjectAttribute(getObjectAttribute()); 
		// The clone's value is this item's current image, not the copy made above.
		cloneImageContent.setMutableValue(this.getDefaultValue());
				
		return cloneImageContent;
	}

	/**
	 * Applies the given look and feel.
	 * @param lnftemplate the look and feel template to apply.
	 * @param undo not used.
	 * @return the undo look and feel.
	 */
	public LookNFeel applyLookNFeel(LnFTemplate lnftemplate, HashMap<Object, LookNFeel> undo) {
		LookNFeel result = getLookNFeel();
		setLookNFeel(lnftemplate.getImage().getClone());
		// maintains the size of the item
		getLookNFeel().setDimensionStyle(result.getDimensionStyle().getClone());
		// maintains the position of the item
		getLookNFeel().setPositioningStyle(result.getPositioningStyle().getClone());
		return result;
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
	 * Returns the key of this component.
	 * @return The key of this component used in the locale. 
	 */
	@Override
	public String getLocaleKey() {
		return "imageContent"; //$NON-NLS-1$
	}
	
	
	/**
	 * Does this component have resources?
	 * @return true if the parent has resources or this component has an image or an auxiliar image.
	 */
	@Override
	public boolean hasResources() {
		if (super.hasResources() || evcImage != null || auxImage != null)
			return true;
		else
			return false;
	}
	
	
	/**
	 * Returns the collection of resources this component has.
	 * @return the collection of resources this component has.
	 */
	@Override
	public List<EVCFileHandler> getResources(){
		// Extra images are appended to the list returned by the superclass, auxiliary image first.
		List<EVCFileHandler> l = super.getResources();
		if (auxImage != null)
			l.add(auxImage);
		if (evcImage != null)
			l.add(evcImage);
		return l;
	}

	

	
	
	/**
	 * Returns the expected type of AttributeType for the ImageContent Class
	 * @return file {@link FileAttributeType}
	 */
	@Override
	public AttributeType getAttType(){
		return FileAttributeType.getInstance();
	}

	@Override
	public ObjectAttribute getObjectAttribute() {
		return objectAttribute;
	}



	/**
	 * <p>Removes this component from its parent and notifies it if required.</p>
	 * <p>Also removes this component from its related attribute.</p>
	 */
	@Override
	public void remove(boolean firePropertyChange) {
		super.remove(firePropertyChange);
		removeReferences();
			
	}

	@Override
	public void removeReferences() {
		if (objectAttribute!=null){
			objectAttribute.removeItemForm(this);
		}
		
	}
	
	/**
	 * <p>Restores this component on its parent.</p>
	 * <p>Also adds this component back to its related attribute.</p>
	 */
	@Override
	public void restore() {
		// This reverses remove(): references are restored before the component goes back into its
		// parent.
		restoreReferences();
		super.restore();
		
	}

	@Override
	public void restoreReferences() {		
		if (objectAttribute!=null){
			objectAttribute.addItemForm(this);
		}
		
	}

	/**
	 * Sets an attribute to this ImageContent.<br/>
	 * If the objectAttribute is not null, adds the ImageContent to the Attribute items
	 * @param objectAttribute the new attribute to use
	 */
	@Override
	public void setObjectAttribute(ObjectAttribute objectAttribute) {
		
		// The item is removed from the old attribute first, so it is never listed under two
		// attributes. Passing the same attribute removes it and adds it back.
		if (this.objectAttribute!=null){
			this.objectAttribute.removeItemForm(this);
		}
		
		this.objectAttribute = objectAttribute;
		
		if (objectAttribute!=null){
			objectAttribute.addItemForm(this);
		}
		
		firePropertyChange("_name", null, null);
		
	}

	@Override
	public Object getDefaultValue() {
		return getEVCImage();
	}
	
	/**
	 * Retrieves the {@link MutableValue} related to this item
	 * @return the value
	 */
	@Override
	public MutableValue getMutableValue() {
		return value;
	}

	/**
	 * Sets the value of the Image
	 * @param value The String path or the value itself
	 */
	@Override
	public void setMutableValue(Object value) 
	{
		if (value instanceof String){
			File f = new File((String) value);
			// A String is treated as a file path. An existing file of an accepted image type
			// becomes a new EVCImage, and any other string falls back to the current image, so a
			// String is never stored as the value.
			if (f.exists() && EVCImage.checkFileType((String) value)){
				EVCImage image = new EVCImage(f);
				value = image;
			} else {
				value = getEVCImage();
			}
		}
		this.value.setValue(value);
	}
	

	/**
	 * Resets the state of this IMutableValue
	 */
	@Override
	public void resetValue() {
		// The default is the current image, so a reset returns to whatever image is set at that
		// moment.
		getMutableValue().setValue(getDefaultValue());
	}

	
	/**
	 * retrieves the modelcomponent type of this class.
	 * @return the {@link IModelComponent.ModelComponentType#IMAGE}
	 */
	@Override
	public IModelComponent.ModelComponentType getModelComponentType() {
		return IModelComponent.ModelComponentType.IMAGE;
	}
	
	@Override
	public ILnFComponent.LnFComponentType getLnFComponentType() {
		return ILnFComponent.LnFComponentType.IMAGE;
	}
	
	/**
	 * Retrieves the baseId
	 * @return baseId {"Image"}
	 */
	@Override
	public String getBaseId() {
		return "Image";
	}
}
