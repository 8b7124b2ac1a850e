/*
 * Models an action whose value is an expression to evaluate, with valueType "calculated". When
 * that value is FBOData, the action's item is the data's business object, and the action registers
 * itself as a target of that object.
 */
package com.synezo.evc.model.events;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.FBOData;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;

public class ExecEvent extends AbstractValuedActionEvent {
	
	/**
	 * The value is set before setItem, because setItem reads and changes it.
	 */
	public ExecEvent (AbstractExpressionItem expression) {
		super();
		setValue(expression);
		setItem(expression);
		valueType = "calculated";
	}

	@Override
	public AbstractModel getItem() {
		if (value instanceof FBOData) {
			return((FBOData) value).getBusinessObject();
		}
		return null;
	}

	/**
	 * Only FBOData items are handled; others are ignored. The action unregisters from the current
	 * business object, copies the new one into the value, then registers with it.
	 */
	@Override
	public void setItem (AbstractModel item) {
		if (item instanceof FBOData) {
			if (getItem() != null) {
				if (getItem() instanceof BusinessObject) {
					((BusinessObject) getItem()).removeTargetEventAction(this);
				}
			}
			
			((FBOData) value).setBusinessObject(((FBOData) item).getBusinessObject());
			
			if (getItem() instanceof BusinessObject) {
				((BusinessObject) getItem()).addTargetEventAction(this);
			}
		}
	}

	@Override
	public EventAction getClone() {
		return (new ExecEvent (getValue().getClone()));
	}
	
	@Override
	public boolean equals (EventAction eventAction) {
			
		if (!(eventAction instanceof ExecEvent)) return false;
		
		ExecEvent event = (ExecEvent) eventAction;
		if (event.getValue() != null && eventAction != null) {
			return event.getValue().equals(getValue());
		} else return false;
	}

	@Override
	public boolean compatibleType(AbstractModel item) {
		//It is always compatible as value is always an expression
		return true;
	}

	@Override
	public EventActionType getType() {
		return EventActionType.EXEC_ACTION;
	}
}
