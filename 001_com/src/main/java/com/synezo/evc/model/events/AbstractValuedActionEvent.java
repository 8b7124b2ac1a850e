/*
 * Base for actions that put an expression value into a model item. setValue unlinks the old
 * expression's references before it links the new one to this action. removeReferences, destroy
 * and restoreReferences extend the inherited item handling to the held value, so delete and
 * undelete keep both in step.
 */
package com.synezo.evc.model.events;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;

import java.util.List;
import java.util.Vector;

public abstract class AbstractValuedActionEvent extends EventAction {

	protected AbstractModel item;
	protected String valueType;
	protected AbstractExpressionItem value;
	protected Boolean isRemoveValue = false;
	
	public static final String SIMPLE_VALUE = "simple";	
	public static final String CALCULATED_VALUE = "calculated";

	public abstract EventAction getClone();

	public abstract boolean compatibleType(AbstractModel item);

	/**
	 * Set the new item to this action, keeping link between them.
	 * 
	 */
	public abstract void setItem(AbstractModel newitem);

	/**
	 * Get modifiable item
	 * 
	 */
	public AbstractModel getItem() {
		return item;
	}

	public AbstractExpressionItem getValue() {
		return value;
	}

	/**
	 * Set the new content of the value.
	 * 
	 */
	public void setValue(AbstractExpressionItem val) {

		// The old expression drops its references first, so a replaced value does not stay linked
		// after the swap.
		if (value != null)
			value.removeExpressionReferences();

		value = val;

		// The instanceof test is false for null, so setValue(null) clears the value and links
		// nothing.
		if (val instanceof AbstractExpressionItem) {
			// The expression is tagged as this action's value and pointed back here before it adds
			// its references.
			value.setOriginType("_value");
			value.setAction(this);

			value.addExpressionReferences();
		}
	}
	
	public String getValueType() {
		return valueType;
	}

	public void setValueType(String type) {
		valueType = type;
	}

	public Boolean getIsRemoveValue() {
		return isRemoveValue;
	}

	public void setIsRemoveValue(Boolean isRemoveValue) {
		this.isRemoveValue = isRemoveValue;
	}

	public boolean equals(EventAction eventAction) {
		if (!(eventAction instanceof SetValueElementActionEvent)) {
			return false;
		}
		SetValueElementActionEvent event = (SetValueElementActionEvent) eventAction;
		return event.getItem().equals(this.item);
	}
	
	/**
	 * Each of these lifecycle hooks runs the inherited item step first, then the matching step on
	 * the value if one is set.
	 */
	@Override
	public void removeReferences() {
		super.removeReferences();
		if (this.value!=null){
			this.value.removeExpressionReferences();
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		if (this.value!=null){
			this.value.destroy();
		}
	}
	
	/**
	 * Restore references to the element (called in undeletes).
	 */
	@Override
	public void restoreReferences(){
		super.restoreReferences();
		if (this.value!=null){
			this.value.addExpressionReferences();
		}
	}
	
	/**
	 * Builds a new list with at most one entry, the value, and returns it empty when no value is
	 * set.
	 */
	public List<AbstractExpressionItem> getExpressions() {
		Vector<AbstractExpressionItem> expressions = new Vector<AbstractExpressionItem>(); 
		
		if (this.getValue() != null) {
			expressions.add(this.getValue());
		}
		
		return expressions;
	}

}
