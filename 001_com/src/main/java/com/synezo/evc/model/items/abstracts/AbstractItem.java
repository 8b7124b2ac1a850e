/*
 * Base for items placed in an item group: it holds the owning group, hidden and locked flags and a
 * free-form info text, and implements undoable removal. remove records the sibling just before the
 * item, so that a later restore can pass it to the container when reinserting. checkCondition
 * answers the ORDER, DISTRIBUTE, ISINGROUP and ISNTINGROUP queries from the parent group and
 * defers any other condition to GraphicalLook.
 */
package com.synezo.evc.model.items.abstracts;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.GroupContainer;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.lookAndFeel.LayoutStyle;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

public abstract class AbstractItem extends GraphicalLook implements IItem {

	protected AbstractItemGroup parent;
	private boolean hidden;
	private boolean locked;
	private String info = "";
	/**
	 * Set by remove to the preceding sibling; stays as it was when the removed item is first in
	 * its container.
	 */
	private IItem restorePreviousItem;
	public static final String RESELECT_ITEM = "selectItem";
	public static final String APPEND_RESELECT_ITEM = "selectEvent";
	public static final String FOCUS_ITEM = "focusItem";
	public static final String ERASE_FEEDBACK = "eraseFeedback";
	public static final String RESELECT_ITEM_ON_VIEWER = "selectItemViewer";
	public static final String FOCUS_ITEM_LOCATION = "focusArea";

	public AbstractItem(AbstractItemGroup parent) {
		this(parent, getNewUUID());
	}

	public AbstractItem(AbstractItemGroup parent, String uuid) {
		this.parent = parent;
		this.uuid = uuid;
		// A user id is only created for items constructed with a parent.
		if (parent != null)
			this.userId = this.createNewId();
	}

	@Override
	public AbstractItemGroup getParentItemGroup() {
		return parent;
	}

	@Override
	public void setParentItemGroup(AbstractItemGroup parent) {
		this.parent = parent;
	}

	@Override
	public abstract AbstractItem getClone(AbstractItemGroup parent);

	@Override
	public void remove(boolean fireEvent) {
		// For items [A, B, C], removing C stores B, while removing A leaves restorePreviousItem
		// unchanged because its position is 0.
		int position = getContainerParent().getIItems().indexOf(this);
		if (position > 0)
			restorePreviousItem = getContainerParent().getIItems().get(position - 1);
		getContainerParent().removeIItem(this, fireEvent);
	}

	@Override
	public void remove() {
		remove(true);
	}

	@Override
	public void restore() {
		getContainerParent().addIItem(this, restorePreviousItem);
	}

	@Override
	public boolean canGroup() {
		return false;
	}

	@Override
	public String getLocaleKey() {
		return null;
	}

	@Override
	public boolean checkCondition(String condition) {
		// condition must not be null. ORDER and DISTRIBUTE are allowed only when the parent group
		// uses the FREE layout, and ISINGROUP and ISNTINGROUP are opposite answers to whether that
		// parent is a GroupContainer.
		if (condition.equals("ORDER") || condition.equals("DISTRIBUTE")) {
			if (getParentItemGroup().getLayoutType().equals(LayoutStyle.LayoutType.FREE))
				return true;
			return false;
		} else if (condition.equals("ISINGROUP")) {
			if (getParentItemGroup() instanceof GroupContainer)
				return true;
			return false;
		} else if (condition.equals("ISNTINGROUP")) {
			if (getParentItemGroup() instanceof GroupContainer)
				return false;
			return true;
		} else
			return super.checkCondition(condition);
	}

	@Override
	public boolean isHidden() {
		return hidden;
	}

	@Override
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	@Override
	public boolean isLocked() {
		return locked;
	}

	@Override
	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	@Override
	public String getInfo() {
		return info;
	}

	@Override
	public void setInfo(String info) {
		this.info = info;
	}

}
