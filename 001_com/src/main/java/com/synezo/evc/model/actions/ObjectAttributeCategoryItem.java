/*
 * Category item bound to an object attribute. Setting an attribute first copies its values into
 * the default value, and getDefaultValue returns a new list built from the attribute's current
 * values. Cloning builds a new item with the same editability and parent group, then copies
 * geometry, style, attribute, orientation, type, a cloned look-and-feel, flags, tooltip and info.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.businessObjects.ObjectAttribute;

import java.util.ArrayList;
import java.util.List;

public class ObjectAttributeCategoryItem extends CategoryItem{

	
	public static final String TYPE = "datafield";
	

	public ObjectAttributeCategoryItem(boolean editable) {
		super(editable);
		
	}
	
	public ObjectAttributeCategoryItem(boolean editable, AbstractItemGroup parent) {
		super(editable, parent);
		
	}
	

	@Override
	public String getName() {
		return "";
	}



	@Override
	public CategoryItem getClone(AbstractItemGroup parent){
		ObjectAttributeCategoryItem copiedAttForm = new ObjectAttributeCategoryItem(isEditable(), parent);

		copiedAttForm.setPosition(getPosition());
		copiedAttForm.setSize(getSize());

		if(style != null)
			copiedAttForm.setStyle(style);

		if(getObjectAttribute()!=null){
			copiedAttForm.setObjectAttribute(getObjectAttribute());
		}

		copiedAttForm.setOrientation(getOrientation());
		if(getAttType()!=null)
			copiedAttForm.setAttType(getAttType());
		copiedAttForm.setLookNFeel(getLookNFeel().getClone());
		// The default value is read only when an attribute exists, because getDefaultValue reads
		// from the attribute.
		if(getObjectAttribute()!=null)
			copiedAttForm.setDefaultValue(getDefaultValue());
		copiedAttForm.setDefaultSelectedValue(getDefaultSelectedValue());
		copiedAttForm.setLocked(isLocked());
		copiedAttForm.setHidden(isHidden());
		copiedAttForm.setToolTip(getToolTip());
		copiedAttForm.setInfo(getInfo());
		return copiedAttForm;
	}

	
	@Override
	public List<String> getDefaultValue() {
		List<String> clonedList = new ArrayList<String>();
		
		// Needs an attribute; the new list lets callers edit the result without changing the
		// attribute's own list.
		clonedList.addAll(getObjectAttribute().getValue());
		
		return clonedList;
	}


	@Override
	public void setObjectAttribute(ObjectAttribute objectAttribute) {
		// The default value is filled before the super call stores the attribute; a null attribute
		// leaves the default unchanged.
		if(objectAttribute != null){
		 setDefaultValue(objectAttribute.getValue());
		}
		super.setObjectAttribute(objectAttribute);
	}

}
