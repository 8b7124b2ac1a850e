/*
 * Container for one tab page's content: its constructor creates an ItemGroup with free layout, and
 * setTab links it to a Tab. Position always reads as the origin, and property changes are
 * forwarded to the tab's TabbedBox, so listeners on the box see edits to the page. Many IItem
 * operations are empty or return fixed values, while getParent, getParentItemGroup and getUserId
 * are resolved through the tab.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.EVCPoint;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.lookAndFeel.LayoutStyle;

import java.util.List;

public class ItemTabGroup extends ItemContainer implements IItem {

	private Tab tab;

	protected ItemContainer parent;

	public ItemTabGroup(ItemContainer parent) {
		this.parent = parent;
		this.uuid = getNewUUID();
		
		// The group gets this container as its parent, so its isTab() is true and it takes its
		// user id from the tab.
		itemGroup = new ItemGroup(this);
		getItemGroup().setLayoutType(LayoutStyle.LayoutType.FREE);
	}
	public ItemTabGroup getClone(Tab tabParent) {
		// The clone's parent is the target tab's tabbed box, and setTab runs before the group is
		// cloned, so the events fired by the later setters can reach the box.
		ItemTabGroup clone = new ItemTabGroup(tabParent.getTabbedBox());
		clone.setTab(tabParent);

		if(getItemGroup() != null) {
			ItemGroup cloneItemGroup = getItemGroup().getClone(clone);
			clone.setItemGroup(cloneItemGroup);
			cloneItemGroup.setLayoutType(getItemGroup().getLayoutType());
		} else {
			clone.setItemGroup(null);
		}

		clone.setHorizontalScrollbarVisibility(getHorizontalScrollbarVisible());
		clone.setVerticalScrollbarVisibility(getVerticalScrollbarVisible());

		// setPosition delegates to the group, while this class's getPosition always returns the
		// origin.
		clone.setPosition(getPosition());
		clone.setSize(getSize());
		return clone;
	}

	public void setTab(Tab tab) {
		this.tab = tab;
	}

	public Tab getTab() {
		return tab;
	}

	public List<IItem> getIItems() {
		return itemGroup.getIItems();
	}

	public void setCornerRadius(boolean b) {
		getLookNFeel().getBorderStyle().setHasCornerRadius(b);
	}

	public TabbedBox getParent() {
		// Needs setTab to have been called; getUserId has the same requirement.
		return tab.getTabbedBox();
	}

	public AbstractItemGroup getParentItemGroup() {
		return tab!=null?tab.getParentItemGroup():null;
	}

	@Override
	public EVCPoint getPosition() {
		return new EVCPoint(0,0);
	}

	@Override
	public String getLocaleKey() {
		return null;
	}
	@Override
	public boolean canGroup() {
		return false;
	}
	@Override
	public IItem getClone(AbstractItemGroup parent) {
		return null;
	}
	@Override
	public void remove() {
		remove(true);

	}
	@Override
	public void remove(boolean fireEvent) {

	}
	@Override
	public void restore() {
	}
	@Override
	public void setParentItemGroup(AbstractItemGroup parent) {
	}
	@Override
	public boolean isHidden() {
		return false;
	}
	@Override
	public void setHidden(boolean hidden) {
	}
	@Override
	public boolean isLocked() {
		return false;
	}
	@Override
	public void setLocked(boolean locked) {
	}
	
	@Override
	public String getInfo() {
		return "";
	}
	
	@Override
	public void setInfo(String info) {}
	
	@Override
	public void firePropertyChange(String propName, Object oldValue, Object newValue) {
		// Replaces the inherited event firing: events go to the tabbed box and are dropped while
		// no tab or box is attached.
		if(tab!=null && tab.getTabbedBox()!=null)
			tab.getTabbedBox().firePropertyChange(propName, oldValue, newValue);
	}
	@Override
	public IModelComponent.ModelComponentType getModelComponentType() {
		return null;
	}
	@Override
	public String getUserId() {
		return tab.getUserId();
	}

}
