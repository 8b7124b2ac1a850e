package com.synezo.evc.model.businessLogic.values;

import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;
import com.synezo.evc.model.businessLogic.Variable;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;

/**
 * Represents and execute a variable reference in the EVC
 */
public class VariableExpressionValue extends AbstractValue {

	private Variable variable = null;
	private EmptyValue empty = null;

	/**
	 * Creates a reference to a variable
	 *
	 * @param parent the parent function
	 * @param variable the given variable
	 */
	public VariableExpressionValue(AbstractFunction parent, Variable variable) {
		this.variable = variable;
		this.type = null;
		this.parent = parent;
	}

	/**
	 * Get the variable reference
	 *
	 * @return a variable model
	 */
	public Variable getVariable() {
		return variable;
	}
	
	@Override
	public Object exec(BusinessObjectInstance boi) {
		// The instance argument is ignored; the result is whatever the variable holds when this
		// runs.
		return variable.getValue();
	}

	@Override
	public String getId() {
		return null;
	}

	@Override
	public AbstractValue getClone() {
		// The clone points to the same Variable but is not in its expression items until
		// addExpressionReferences is called.
		return new VariableExpressionValue(parent,variable);
	}
	/**
	 * Removes this value from the variable's list of expression items
	 */
	public void removeVariableReference(){

		variable.getListExpressionItems().remove(this);
	}
	/**
	 * Adds this value back to the variable's list of expression items
	 */
	public void addVariableReference(){

		variable.getListExpressionItems().add(this);
	}

	@Override
	public void addExpressionReferences(){

		variable.addExpressionItem(this);
	}
	
	@Override
	public void removeExpressionReferences(){
		
		variable.removeExpressionItem(this);
	}
	
	@Override
	public void remove() {

		removeExpressionReferences();
		
		// Kept in a field so restore can swap this same placeholder back out.
		empty = new EmptyValue(getParent());

		if (getParent() != null) {
			getParent().replaceParameters(this,empty);
		} else {
			// With no parent function, the value sits directly in a case block condition or in an
			// action, told apart by the origin type.
			if (getOriginType().equals("_condition")) {
				getCaseBlock().setCondition(empty);
			} else {
				getAction().setValue(empty);
			}
		}
	}
        
	@Override
	public void restore() {

		addExpressionReferences();
		
		// Valid only after remove, since empty stays null until then.
		if (getParent() != null) {
			getParent().replaceParameters(empty,this);
		} else {
			if (getOriginType().equals("_condition")) {
				getCaseBlock().setCondition(this);
			} else {
				getAction().setValue(this);
			}
		}
	}

	@Override
	public ValueType getValueType() {
		return ValueType.VARIABLE_EXPRESSION_VALUE;
	}

	@Override
	public String getDescription() {
		return variable.getUserId();
	}

}
