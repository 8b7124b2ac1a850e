package com.synezo.evc.model.businessObjects;

import com.synezo.siteXmlDef.Igu.model.AbstractModel;

/**
 * Represents an instance field built from the Attribute type.
 */
public class AttributeInstance extends AbstractModel {

	/**
	 * Shared by all instances; each construction takes the next number, so ids rise from 0 across
	 * the whole run.
	 */
	private static int count=0;
	private int id;
	private String value;
	private ObjectAttribute objectAttribute;
	private BusinessObjectInstance businessObjectInstance;

	/**
	 * Creates an instance field.
	 *
	 * @param objectAttribute the object attribute from type definition
	 * @param value the value of the attribute
	 * @param businessObjectInstance the business object owner
	 */
	public AttributeInstance(ObjectAttribute objectAttribute, String value, BusinessObjectInstance businessObjectInstance) {
		this.objectAttribute = objectAttribute;
		this.value = value;
		this.businessObjectInstance = businessObjectInstance;

		this.id = count++;

	}

	/**
	 * Gets the ObjectAttribute definition.
	 *
	 * @return the ObjectAttribute definition
	 */
	public ObjectAttribute getObjectAttribute() {
		return objectAttribute;
	}

	/**
	 * Gets the attribute's value.
	 *
	 * @return a string with the current value
	 */
	public String getValue() {
		return value;
	}

	@Override
	public String getId() {
		// The owner's id followed directly by this counter, e.g. owner "12" and counter 3 give
		// "123".
		return String.valueOf(businessObjectInstance.getId())+String.valueOf(id);
	}

	public void removeAttInstance(){
		businessObjectInstance.removeAttributeInstance(this);
	}

	/**
	 * Sets a new value for the attribute.
	 *
	 * @param value the new value
	 */
	public void setValue(String value) {

		this.value = value;
		firePropertyChange("_property", null, null);
	}

	/**
	 * Clones the object definition.
	 *
	 * @param businessObjectInstance the cloned object's business object owner
	 * @return a new AttributeInstance
	 */
	public AttributeInstance getClone(BusinessObjectInstance businessObjectInstance) {
		// Goes through the constructor, so the clone gets a fresh counter id and may belong to a
		// different owner.
		AttributeInstance clone = new AttributeInstance(objectAttribute,
												value, businessObjectInstance);
		return clone;
	}
}
