package com.synezo.evc.model.actions;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.businessLogic.IMutableSelectedValueItem;
import com.synezo.evc.model.businessLogic.MutableSelectedValue;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;
import com.synezo.evc.model.businessObjects.MultiCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the actions definition of an attribute item form for an attribute whose type is that
 * of a category.
 * 
 */
public abstract class CategoryItem extends AttributeForm implements IMutableSelectedValueItem {
	
	/** 
	 *	<pre>
	 *		- true: Horizontal
	 *		- false: Vertical
	 *	</pre>
	 */
	private boolean orientation;
	
	private MutableSelectedValue msv;
	
	private List<String> defaultSelectedValue;
	
	private int itemsSumSize = 0;
	
	/**
	 * Creates a new instance with the provided editable status and no parent item.
	 * @param editable editable status
	 */
	public CategoryItem(boolean editable) {
		this(editable, null);
	}
	
	/**
	 * Creates a new instance with the provided editable status and parent item.
	 * @param editable editable status
	 * @param parent parent item (if <code>null</code>, no parent exists)
	 */
	public CategoryItem(boolean editable, AbstractItemGroup parent) {
		super(editable, parent);
		
		// Must run before msv is built, because msv receives this list. Since it is called from
		// the constructor, an override runs before the subclass's own field initializers and must
		// leave the list non-null.
		this.initDefaultSelectedValue();
		msv = new MutableSelectedValue(this, this.defaultSelectedValue, List.class);
	}
	
	/**
	 * Initializes the default selected value.
	 */
	protected void initDefaultSelectedValue() {
		this.defaultSelectedValue = new ArrayList<String>();
	}
	
	/**
	 * Returns the style of the categories presentation.
	 * @return style of the categories presentation
	 * <br>False: Vertical or true: Horizontal
	 */
	public boolean getOrientation() {
		return orientation;
	}
	
	public int getItemsSumSize() {
		return itemsSumSize;
	}

	public void setItemsSumSize(int itemsSumSize) {
		this.itemsSumSize = itemsSumSize;
	}

	/**
	 * Updates the category presentation style.<br>
	 * Fires a property change with a "_property" name.
	 * @param orientation new style: horizontal (true) or vertical (false)
	 */
	public void setOrientation(boolean orientation) {
		this.orientation = orientation;
		this.firePropertyChange("_property", null, null);
	}

	@Override
	public String getLocaleKey() {
		return "selectionAttributeForm";
	}

	@Override
	public abstract CategoryItem getClone(AbstractItemGroup cloneParent);

	@Override
	protected void initDefaultValue() {
		// The default starts as a one-element list, not an empty one.
		this.defaultValue = new ArrayList<String>();
		((List)this.defaultValue).add("");
	}

	@Override
	public MutableSelectedValue getMutableSelectedValue() {
		return msv;
	}	
	

	@Override
	public void resetSelectedValue() {
		
		this.getMutableSelectedValue().setValue(defaultSelectedValue);

	}

	@SuppressWarnings("unchecked")
	@Override
	public void setMutableSelectedValue(Object value) {
		msv.setValue(processValue(value));
	}
	
	public List<String> processValue(Object value){
		
		if (value instanceof List){
			List<String> correctList = new ArrayList<String>();
			for (Object val : (List<Object>)value) {
				if (val instanceof String){
					// Strings inside a list are split as well, so ["a,b", "c"] becomes ["a", "b",
					// "c"]. Elements that are neither String nor BusinessObjectInstance are
					// dropped.
					correctList.addAll(processValue(val));
				} else if (val instanceof BusinessObjectInstance){
					correctList.add(((BusinessObjectInstance)val).instanceToString(false));
				}
				
			}
			return correctList;
		} else if(value instanceof String){
			List<String> newList = new ArrayList<String>();
			// "a,b," gives ["a", "b"] because split drops trailing empty strings.
			String[] arrayValues = ((String)value).split(",");
			
			for (int i = 0; i < arrayValues.length; i++) {
				newList.add(arrayValues[i]);
			}
			
			return newList;
		} else {
			// Null and any other type give an empty list rather than an error.
			return new ArrayList<String>();
		}
	}

	@Override
	public void setDefaultValue(Object defaultValue) {
		
		// Values that are not lists are ignored and leave the default unchanged.
		if(defaultValue instanceof List){
			((List)(this.defaultValue)).clear();
			((List)(this.defaultValue)).addAll((List) defaultValue);
			this.getMutableValue().setValue(defaultValue);
		}
		
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<String> getDefaultValue(){
		return (List<String>)(this.defaultValue);
	}

	public List<String> getDefaultSelectedValue() {
		return this.defaultSelectedValue;
	}

	public void setDefaultSelectedValue(List<String> defaultValues) {
		// The list is refilled in place, so the instance handed to msv at construction stays the
		// same.
		this.defaultSelectedValue.clear();
		this.defaultSelectedValue.addAll(defaultValues);
		this.getMutableSelectedValue().setValue(defaultValues);		
	}


	@SuppressWarnings("unchecked")
	@Override
	public void setMutableValue(Object value) {
		this.getMutableValue().setValue(processValue(value));
	}
	
	
	/**
	 * Returns the string that identifies this instance
	 * @return 'Category'
	 */
	@Override
	public String getBaseId() {
		return "Category";
	}

	@Override
	public IModelComponent.ModelComponentType getModelComponentType() {
		IModelComponent.ModelComponentType type = getStyle().getModelComponentType();
		switch (type){
		case CHECKBOX:
			// A checkbox style becomes a checkbox list only for multi-category attributes.
			if (attType instanceof MultiCategory){
				type= IModelComponent.ModelComponentType.CHECKBOXLIST;
			}
			break;
		default:
			break;
		}
		
		return type;
	}

	@Override
	public ILnFComponent.LnFComponentType getLnFComponentType() {
		ILnFComponent.LnFComponentType type = this.getStyle().getLnFComponentType();
		// Multi-category attributes always use a selection list, whatever the style says.
		if (attType instanceof MultiCategory){
			return ILnFComponent.LnFComponentType.SELECTIONLIST;
		}
		return type;
	}
}
