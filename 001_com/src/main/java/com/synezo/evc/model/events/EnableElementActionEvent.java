package com.synezo.evc.model.events;

import com.synezo.evc.model.actions.AttributeForm;
import com.synezo.evc.model.actions.RadioButtonDataView;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

/**
 *  This action changes the state any enableable GraphicalLook to enabled state or disabled state.
 */
public class EnableElementActionEvent extends EventAction {
	private boolean enable = false;
		
	/** 
	 * Target model to enable/disable.
	 */
	private GraphicalLook item;
	
	/**
	 * Constructor of the class with the target item and the enabled value.
	 * @param item of type {@link AttributeForm} or {@link RadioButtonDataView} to enable/disable.
	 * @param enable true to enabling the item, false to disabling it.
	 */
	public EnableElementActionEvent(GraphicalLook item, boolean enable) {
		super();
		// setItem registers this action on the target, so constructing always links the item.
		setItem(item);
		this.enable = enable;
	}

	/**
	 * Check if graphicallook is enabled.
	 * @return true if graphicallook is enabled.
	 */
	public boolean isEnable() {
		return enable;
	}
	
	/**
	 * Set the enabled value.
	 * @param enable enable value.
	 */
	public void setEnable(boolean enable){
		this.enable = enable;
	}
	
	
	/**
	 * Get the GraphicalLook that is responsible of the action (can enable/disable it).
	 * @return GraphicalLook
	 */
	@Override
	public GraphicalLook getItem() {
		return this.item;
	}

	/**
	 * Set the GraphicalLook to enable/disable.
	 * @param item GraphicalLook
	 */
	@Override
	public void setItem(AbstractModel item) {
		// The assertion only runs with assertions enabled; the cast below needs only a
		// GraphicalLook.
		assert (item instanceof AttributeForm) || (item instanceof RadioButtonDataView);
		GraphicalLook att = (GraphicalLook) item;
		
		// The old target is unlinked first, so a model never keeps this action once it targets
		// something else.
		if (this.item != null) {
			this.item.removeTargetEventAction(this);
		}
		
		this.item = att;
		// The new target records this action; removeReferences in EventAction undoes this link.
		att.addTargetEventAction(this);
	}
	
	@Override
	/**
	 * Clones the actionEvent.
	 */
	public EventAction getClone() {
		// Going through the constructor, the clone is also registered on the same target.
		EnableElementActionEvent event = new EnableElementActionEvent(item, this.enable);
		return event;
	}
	
	/**
	 * Checks if the actions are equal by comparing attributes.
	 * @return true if actions are equal, false otherwise.
	 */
	@Override
	public boolean equals(EventAction eventAction) {
		if (!(eventAction instanceof EnableElementActionEvent)) {
			return false;
		}
		EnableElementActionEvent event = (EnableElementActionEvent) eventAction;
		// Only the target is compared; actions enabling and disabling the same item are equal.
		return event.getItem().equals(this.item);
	}

	@Override
	public boolean compatibleType(AbstractModel item) {
		// Accepts the same types named in setItem's assertion.
		if (!(item instanceof AttributeForm) && 
				!(item instanceof RadioButtonDataView))
			return false;
		else return true;
	}

	@Override
	public EventActionType getType() {
		return (EventActionType.ENABLE_ELEMENT);
	}

}
