/*
 * Holds one business object's values, as a list of pairs that join an ObjectAttribute, matched by
 * identity, with its AttributeInstance. The constructor fills a default value for each attribute
 * of the owning object, and setAtribute updates an existing pair or appends a new one, firing
 * "_children" in both cases. remove and restore take this instance out of its owner's instance
 * list or add it back, while getClone copies every attribute instance into a new owner.
 */
package com.synezo.evc.model.businessObjects;

import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BusinessObjectInstance extends AbstractModel{
	
	private BusinessObject businessObject;
	private List<Pair<ObjectAttribute,AttributeInstance>> listAttributeInstances;
	
	public BusinessObjectInstance(BusinessObject businessObject){
		super();
		
		this.businessObject=businessObject;
		listAttributeInstances=new ArrayList<Pair<ObjectAttribute,AttributeInstance>>();
		
		if(businessObject!=null){
			initializeInstance();
			
		}
		
	}
	
	private void initializeInstance(){
		for(ObjectAttribute oa:businessObject.getlistObjectAttribute()){
			this.setAtribute(oa,oa.getAttributeType().getDefaultValue());
		}
	}
	
	
	public void setAtribute(ObjectAttribute oAttribute, String value){
		
		Pair<ObjectAttribute,AttributeInstance> aiPair = getAttributeInstance(oAttribute);
		AttributeInstance ai = null;
		if (aiPair != null) {
			ai = aiPair.second;
		}
		
		if(ai==null){
			ai = createNewAttributeInstance(oAttribute, value); 
			listAttributeInstances.add(new Pair<ObjectAttribute,AttributeInstance>(oAttribute,ai));
		}else{
			ai.setValue(value);
		}
		
	    this.firePropertyChange("_children", null, null);
	}
	
	/**
	 * Never returns null: when no pair matches it returns a pair of nulls, so callers read second
	 * as null.
	 */
	private Pair<ObjectAttribute,AttributeInstance> getAttributeInstance(ObjectAttribute objectAtt){
		for(Pair<ObjectAttribute,AttributeInstance> pair:listAttributeInstances){
			if(pair.getFirst()==objectAtt){
				return pair;
			}
		}
		// The same lookup makes setAtribute create a new instance whenever the attribute is
		// missing.
		return new Pair<ObjectAttribute,AttributeInstance> (null,null);
	}
	
	
	
	public void removeAttributeInstance(AttributeInstance attInst){
		listAttributeInstances.removeIf(pair -> pair.second == attInst);
	}
	
	
	public List<Pair<ObjectAttribute,AttributeInstance>> getListAttributeInstances() {
		return listAttributeInstances;
	}


	public void setListAttributeInstances(
			List<Pair<ObjectAttribute,AttributeInstance>> atts) {
		this.listAttributeInstances = atts;
	}

	
	
	public AttributeInstance getObjectAttributeInstance(ObjectAttribute oAtribute){
		return getAttributeInstance(oAtribute).second;
	}
	
	@Override
	public String getId(){
		// Gives the same id for every instance of one business object, for example
		// "CustomerInstance".
		return businessObject.getName()+"Instance";
	}
	
	
	public void removeBusinessObjectInstance(){
		// Iterates a copy because removeAttributeInstance removes pairs from the live list.
		Iterator<Pair<ObjectAttribute,AttributeInstance>> i = new ArrayList<Pair<ObjectAttribute,AttributeInstance>>(listAttributeInstances).iterator();
		while(i.hasNext()){
			AttributeInstance ai = i.next().second;
			removeAttributeInstance(ai);
			ai.removeAttInstance();
		}
		
	}
	
	public void remove(){
		businessObject.removeBusinessObjectInstance(this);
	}
	
	public BusinessObject getBusinessObject(){
		return businessObject;
	}
	
	public void restore(){
		businessObject.addBusinessObjectInstance(this);
	}

	@Override
	public BusinessObjectInstance getClone() {
		return getClone(businessObject);
	}

	public BusinessObjectInstance getClone(BusinessObject bo) {
		BusinessObjectInstance clone = new BusinessObjectInstance(bo);
		// The constructor already added default pairs for bo's attributes; clearing them prevents
		// duplicates. The copied pairs keep the original ObjectAttribute objects.
		clone.getListAttributeInstances().clear();

		for (Pair<ObjectAttribute, AttributeInstance> pair : this
				.getListAttributeInstances()) {
			AttributeInstance attInstance = pair.second.getClone(clone);
			Pair<ObjectAttribute, AttributeInstance> newPair = new Pair<ObjectAttribute, AttributeInstance>(
					pair.first, attInstance);
			clone.listAttributeInstances.add(newPair);
		}

		return clone;
	}
	
	/**
	 * Joins values with commas in attribute order, using an empty string for missing values;
	 * values "Ann", none and "42" give "Ann,,42". An empty attribute list gives "".
	 */
	public String instanceToString(boolean useDescriptor){
		String returnValue = "";
		List<ObjectAttribute> listOA;
		if(useDescriptor){
			listOA = this.getBusinessObject().getDescriptor();
		}else{
			listOA = this.getBusinessObject().getlistObjectAttribute();
		}
		
		for(ObjectAttribute oa:listOA){
			AttributeInstance inst = this.getObjectAttributeInstance(oa);
			if(inst!=null){
				returnValue+=inst.getValue();
			}else{
				returnValue+="";
			}
			returnValue+=",";
		}
		if(returnValue.length()>0){
			// Cuts the comma that each pass appends after its value.
			returnValue = returnValue.substring(0,returnValue.lastIndexOf(','));
		}
		return returnValue;
	}

	private AttributeInstance createNewAttributeInstance(ObjectAttribute oAttribute, String value) {
		
		// Attributes of the file type get an ImageAttributeInstance, which getResources reads
		// images from.
		if (oAttribute.getAttributeType().equals(FileAttributeType.getInstance())) {
			return new ImageAttributeInstance(oAttribute, value, this);
		}
		
		return new AttributeInstance(oAttribute, value, this);
		
	}
	
}
