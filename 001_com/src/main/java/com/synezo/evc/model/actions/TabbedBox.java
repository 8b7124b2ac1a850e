package com.synezo.evc.model.actions;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.EVCPoint;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.lookAndFeel.LayoutStyle;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.evc.model.lookAndFeel.PositioningStyle;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.util.ArrayList;
import java.util.List;

public class TabbedBox extends ItemContainer implements IItem {

	public static final String P_REMOVE_TABBEDBOX = "removeTabbedBox";
	public static final String P_REMOVE_TAB = "removeTab";
	public static final String P_CREATE_TABBEDBOX = "createTabbedBox";
	public static final String P_CREATE_TAB = "createTab";

	protected AbstractItemGroup parent;

	/**
	 * Used when removing an item, to keep the previous component so that it
	 * can be correctly restored.
	 */
	protected IItem restorePreviousItem;

	private boolean hidden;
	private boolean locked;
	private String info = "";

	/**
	 * List of Tag containing all the Panel of this Dynamic Panel
	 */
	private List<Tab> tabList;

	/**
	 * Default panel to be displayed when loaded.
	 */
	private Tab defaultTab;

	/**
	 * The tabSelected's itemGroup is the one that handles the size of this box.
	 */
	private Tab tabSelected;

	/**
	 * This is the tab being sort of "seen" right now. It is different from the
	 * tabSelected in that it can be temporarily changed. It should always be
	 * defaultTab or tabSelected, depending on the context.
	 */
	private Tab tabView;

	/**
	 * Creates a new instance of this type, handled by the given parent item
	 * group.
	 * 
	 * @param parent
	 */
	public TabbedBox(AbstractItemGroup parent) {

		super();
		this.parent = parent;
		// The look and feel and tabList are created before overridePositionStyle, which reads the
		// own positioning style and installs one that iterates tabList.
		createLookNFeel();
		tabList = new ArrayList<Tab>();
		setEventFirer(true);
		userId = createNewId();

		overridePositionStyle();
	}

	/**
	 * Creates a clone containing the same tabs (lookandfeel, whatever), for the
	 * specified parent.
	 * 
	 * @param parent
	 * @return
	 */
	public TabbedBox getClone(AbstractItemGroup parent) {

		TabbedBox clone = new TabbedBox(parent);

		for (Tab tab : getTabList()) {
			// Each tab clone adds itself to the new box through the Tab constructor, so no
			// explicit addTab is needed.
			Tab tabClone = tab.getClone(clone);
			// The selected and default tabs are matched by equals and mapped to their clones. If
			// the source has none, the clone's field stays null.
			if (tab.equals(getTabSelected())) {
				clone.setTabSelected(tabClone);
			}
			if (tab.equals(defaultTab)) {
				clone.setDefaultTab(tabClone);
			}
		}

		// Position is set after the tabs are cloned, so setPosition reaches every cloned tab.
		clone.setPosition(getPosition());
		clone.setSize(getSize());

		clone.setLocked(isLocked());
		clone.setHidden(isHidden());
		clone.setToolTip(getToolTip());
		clone.setInfo(getInfo());

		return clone;
	}

	/**
	 * Replaces the own positioning style with one that also copies its values
	 * to all the tabs.
	 */
	public void overridePositionStyle() {

		// Any values applied to the box's positioning style are also copied onto each tab's
		// positioning style, which keeps the tabs aligned with the box.
		PositioningStyle posStyle = new PositioningStyle() {

			public void copyStyleValues(CssStyle inputStyle,
					List<String> properties) {

				super.copyStyleValues(inputStyle, properties);

				for (Tab tab : tabList) {

					tab.getLookNFeel().getPositioningStyle().copyStyleValues(
							inputStyle, properties);

				}
			}
		};
		// The current values are carried over before the new style replaces the old one.
		posStyle.copyStyleValues(getOwnLookNFeel().getPositioningStyle());
		getOwnLookNFeel().setPositioningStyle(posStyle);

	}

	/**
	 * Returns the list of tabs this tabbed box is holding.
	 * 
	 * @return The list of tabs this tabbed box is holding.
	 */
	public List<Tab> getTabList() {
		return tabList;
	}

	/**
	 * Removes all the tabs from the box.
	 */
	public void removeTabList() {
		tabList.clear();
	}

	public void addTab(Tab tab) {
		tabList.add(tab);
	}

	public void addTab(Tab tab, int index) {
		tabList.add(index, tab);
	}

	/**
	 * Removes a tab from the tab list.
	 * 
	 * @param tab
	 */
	public void removeTab(Tab tab) {
		tabList.remove(tab);

	}

	/**
	 * Returns the default tab.
	 * 
	 * @return The default tab.
	 */
	public Tab getDefaultTab() {
		return defaultTab;
	}

	/**
	 * Sets the default tab.
	 * 
	 * @param defaultTab
	 *            the default tab.
	 */
	public void setDefaultTab(Tab defaultTab) {
		this.defaultTab = defaultTab;
	}

	/**
	 * Returns the selected tab
	 * 
	 * @return the selected tab
	 */
	public Tab getTabSelected() {
		return tabSelected;
	}

	/**
	 * Sets the tab selected. Also sets the selected tab item group as the item
	 * group of this tabbed box.
	 * 
	 * @param tabSelected
	 *            The selected tab.
	 */
	public void setTabSelected(Tab tabSelected) {

		this.tabSelected = tabSelected;
		// Selecting a tab also switches the box's item group, so the tab must be non-null and have
		// an item tab group.
		this.setItemGroup(tabSelected.getItemTabGroup().getItemGroup());

	}

	/**
	 * The tab being watched at the time, can be tabSelected or defaultTab.
	 * 
	 * @return
	 */
	public Tab getTabView() {
		return tabView;
	}

	/**
	 * Sets the tab being displayed, either the tabSelected or the defaultTab.
	 * 
	 * @param tabView
	 */
	public void setTabView(Tab tabView) {
		this.tabView = tabView;
	}

	/**
	 * Returns the default tab position
	 * 
	 * @return the default tab position
	 */
	public int getDefaultTabPosition() {
		// A null or unlisted default tab reports index 0. For example, 3 tabs with no default
		// gives 0.
		int aux = tabList.indexOf(defaultTab);
		if (aux == -1) {
			return 0;
		}
		return aux;
	}

	/**
	 * Returns the selected tab position
	 * 
	 * @return the selected tab position
	 */
	public int getTabSelectedPosition() {
		int aux = tabList.indexOf(tabSelected);
		if (aux == -1) {
			return 0;
		}
		return aux;
	}

	/**
	 * Returns the previous tab relative to the current selected tab.
	 * 
	 * @return the previous tab
	 */
	public Tab getPreviousTab() {
		// Navigation does not wrap around. At index 0 the previous tab is the selected one itself,
		// and with 3 tabs and index 2 the next tab is index 2 again.
		int aux = tabList.indexOf(tabSelected);
		if (aux > 0) {
			return tabList.get(aux - 1);
		} else {
			return tabList.get(aux);
		}
	}

	/**
	 * Returns the next tab relative to the current selected tab.
	 * 
	 * @return the next tab
	 */
	public Tab getNextTab() {
		int aux = tabList.indexOf(tabSelected);
		if (aux + 1 < tabList.size()) {
			return tabList.get(aux + 1);
		} else {
			return tabList.get(aux);
		}
	}

	/**
	 * Returns the tab position relative to the internal list
	 * 
	 * @param tab
	 *            the panel
	 * @return the tab position
	 */
	public int getTabPosition(Tab tab) {
		// Unlike the position getters above, this returns -1 for a tab that is not in the list.
		return tabList.indexOf(tab);

	}

	/**
	 * Returns true if it is the default tab.
	 * 
	 * @param tabModel
	 *            the tab to compare
	 * @return true if it is the default tab
	 */
	public boolean isDefault(Tab tabModel) {
		boolean found = false;

		if (defaultTab.equals(tabModel)) {
			found = true;
		}
		return found;
	}

	public String getLocaleKey() {

		return "tabbedBox";
	}

	public String getName() {

		return "Tabbed Box";
	}

	public boolean canGroup() {

		return true;
	}

	public void remove() {

		remove(true);
	}

	public void remove(boolean fireEvent) {

		// The tabs are removed before the box leaves its container.
		for (Tab tab : getTabList()) {
			tab.remove();
		}

		// The preceding item is recorded only when the box is not first, so restore can reinsert
		// the box after it.
		int position = getContainerParent().getIItems().indexOf(this);

		if (position > 0) {
			restorePreviousItem = getContainerParent().getIItems().get(
					position - 1);
		}

		getContainerParent().removeIItem(this, fireEvent);
	}

	public void restore() {

		// Restore reverses remove: the box is re-added first, then its tabs.
		getContainerParent().addIItem(this, restorePreviousItem);

		for (Tab tab : getTabList()) {
			tab.restore();
		}
	}

	public List<IItem> getIItemList() {

		List<IItem> itemList = new ArrayList<IItem>();

		// For each tab the order is the tab, then its item tab group, then that group's items.
		for (Tab tab : getTabList()) {
			itemList.add(tab);
			itemList.add(tab.getItemTabGroup());
			itemList.addAll(tab.getItemTabGroup().getIItemList());
		}

		return itemList;
	}

	/**
	 * Returns the list of items contained in the default tab of this box.
	 * 
	 */
	public List<IItem> getIItems() {

		// Only the default tab's items are returned, unlike getIItemList, which covers all tabs.
		return defaultTab.getItemTabGroup().getIItemList();
	}

	/**
	 * This method is different than getIItemList() because this one gives the
	 * graphicalLooks, not each of the IItems belonging to them.
	 * 
	 * @return
	 */
	public List<GraphicalLook> getGraphicalLookList() {

		return getGraphicalLookList(true);
	}

	/**
	 * This method is different than getIItemList() because this one gives the
	 * graphicalLooks, not each of the IItems belonging to them.
	 * 
	 * @return
	 */
	public List<GraphicalLook> getGraphicalLookList(
			boolean searchForCCIChildren) {

		List<GraphicalLook> itemList = new ArrayList<GraphicalLook>();

		for (Tab tab : getTabList()) {

			itemList.add(tab);

			itemList.add(tab.getItemTabGroup());
			itemList.addAll(tab.getItemTabGroup().getGraphicalLookList(searchForCCIChildren));
		}

		return itemList;
	}

	/**
	 * Returns the tabs, their item groups and the graphicalLooks used in the
	 * simulation.
	 * 
	 * @return
	 */
	public List<GraphicalLook> getSimulationGraphicalLookList(
			boolean searchForCCIChildren) {

		List<GraphicalLook> itemList = new ArrayList<GraphicalLook>();

		for (Tab tab : getTabList()) {

			itemList.add(tab);

			itemList.add(tab.getItemTabGroup());
			itemList.addAll(tab.getItemTabGroup().getSimulationGraphicalLookList(searchForCCIChildren));
		}

		return itemList;
	}

	/**
	 * Returns the tabs and the identified models of their item groups.
	 * 
	 * @return
	 */
	public List<GraphicalLook> getIdentifiedModelList(
			boolean searchForCCIChildren) {

		List<GraphicalLook> itemList = new ArrayList<GraphicalLook>();

		for (Tab tab : getTabList()) {

			itemList.add(tab);

			// Only the tab and its group's identified models are added here, not the item tab
			// group itself.
			itemList.addAll(tab.getItemTabGroup().getIdentifiedModelList(searchForCCIChildren));
		}

		return itemList;
	}

	/**
	 * Returns the list of items belonging to the requested tab.
	 * 
	 * @param tab
	 * @return
	 */
	public List<IItem> getIItemListForTab(Tab tab) {

		return tab.getItemTabGroup().getIItemList();
	}

	/**
	 * Returns the item group representing this container. It is basically the
	 * item group corresponding to the selected tab.
	 * 
	 */
	public ItemGroup getItemGroup() {

		// The item group, look and feel, size and scrollbars all follow the selected tab, so one
		// must be set.
		return getTabSelected().getItemTabGroup().getItemGroup();
	}

	/**
	 * Returns all the item groups of the tabs.
	 */
	public List<AbstractItemGroup> getItemGroups() {

		List<AbstractItemGroup> itemGroupList = new ArrayList<AbstractItemGroup>();
		for (Tab tab : getTabList()) {
			ItemGroup itemGroup = tab.getItemTabGroup().getItemGroup();

			// Nested groups are listed before the tab's own group.
			itemGroupList.addAll(itemGroup.getItemGroups());
			itemGroupList.add(itemGroup);
		}

		return itemGroupList;
	}

	/**
	 * Returns the LookNFeel of the selected tab.
	 */
	public LookNFeel getLookNFeel() {

		return getTabSelected().getItemTabGroup().getLookNFeel();
	}

	/**
	 * Returns the own LookNFeel of the tabbedbox (the own one of this item, not
	 * the one of the selected tab)
	 * 
	 * @return
	 */
	public LookNFeel getTabbedLookNFeel() {
		return getOwnLookNFeel();
	}

	public EVCPoint getPosition() {

		return getTabbedLookNFeel().getPosition();
	}

	/**
	 * Moves this item to the given position. Also, updates the tab positions.
	 * 
	 */
	public void setPosition(EVCPoint point) {

		// The box's own style and every tab's style get the same left and top values, then a
		// resize is notified.
		getTabbedLookNFeel().getPositioningStyle().setLeft(point.x);
		getTabbedLookNFeel().getPositioningStyle().setTop(point.y);

		for (Tab tabP : tabList) {

			tabP.getLookNFeel().getPositioningStyle().setLeft(point.x);
			tabP.getLookNFeel().getPositioningStyle().setTop(point.y);

		}
		notifyResize();
	}

	/**
	 * Moves this item to the given position. Also, updates the tab positions.
	 * 
	 */
	public void setPosition(int w, int h) {

		getTabbedLookNFeel().getPositioningStyle().setLeft(w);
		getTabbedLookNFeel().getPositioningStyle().setTop(h);

		for (Tab tabP : tabList) {

			tabP.getLookNFeel().getPositioningStyle().setLeft(w);
			tabP.getLookNFeel().getPositioningStyle().setTop(h);

		}
		notifyResize();
	}

	public EVCDimension getSize() {

		return getTabSelected().getItemTabGroup().getSize();
	}

	/**
	 * Returns the styles, with the positioning style replaced by the own one
	 * of this box.
	 */
	public List<CssStyle> getStyles() {

		List<CssStyle> cssList = super.getStyles();

		// We replace the taps positioningStyle for the one it has without
		// tabs...
		List<CssStyle> cssListAux = new ArrayList<CssStyle>();
		// The loop runs over a copy because entries of cssList are replaced during it. Each
		// replacement keeps its index, so a positioning style at index 2 is replaced at index 2.
		cssListAux.addAll(cssList);
		for (CssStyle style : cssListAux) {
			if (style instanceof PositioningStyle) {
				int pos = cssList.indexOf(style);
				cssList.remove(style);
				cssList.add(pos, getOwnLookNFeel().getPositioningStyle());
			}
		}
		return cssList;
	}

	public AbstractItemGroup getParentItemGroup() {

		return parent;
	}

	public void setParentItemGroup(AbstractItemGroup parent) {
		this.parent = parent;
	}

	public int getVerticalScrollbarVisible() {
		return getTabSelected().getItemTabGroup().getVerticalScrollbarVisible();
	}

	public int getHorizontalScrollbarVisible() {
		return getTabSelected().getItemTabGroup()
				.getHorizontalScrollbarVisible();
	}

	/**
	 * Checks whether the given condition holds for this box.
	 * 
	 * @param condition
	 *            The condition that needs to be accomplished for enable the
	 *            menu.
	 * @return true if the condition is accomplished otherwise false.
	 */
	public boolean checkCondition(String condition) {

		if (condition.equals("ORDER") || condition.equals("DISTRIBUTE")) {

			// ORDER and DISTRIBUTE are allowed only when the parent group uses a FREE layout.
			if (this.getParentItemGroup().getLayoutType().equals(
					LayoutStyle.LayoutType.FREE)) {
				return true;
			} else {
				return false;
			}
		} else if (condition.equals("ISINGROUP")) {
			if (this.getParentItemGroup() instanceof GroupContainer) {
				return true;
			} else {
				return false;
			}
		} else if (condition.equals("ISNTINGROUP")) {
			if (this.getParentItemGroup() instanceof GroupContainer) {
				return false;
			} else {
				return true;
			}
		}
		return super.checkCondition(condition);
	}

	public boolean isHidden() {

		return hidden;
	}

	public void setHidden(boolean hidden) {

		this.hidden = hidden;
	}

	public boolean isLocked() {

		return locked;
	}

	public void setLocked(boolean locked) {

		this.locked = locked;
	}

	public String getInfo() {

		return info;
	}

	public void setInfo(String info) {

		this.info = info;
	}

	public boolean hasResources() {

		// Resources on the box itself count here, in addition to those of its tabs.
		if (super.hasResources()) {
			return true;
		}

		for (Tab tab : getTabList()) {
			if (tab.hasResources()) {
				return true;
			}
		}

		return false;
	}

	public List<EVCFileHandler> getResources() {

		List<EVCFileHandler> resourceList = new ArrayList<EVCFileHandler>();

		for (Tab tab : getTabList()) {

			resourceList.addAll(tab.getResources());
		}

		return resourceList;
	}

	@Override
	public IModelComponent.ModelComponentType getModelComponentType() {

		return IModelComponent.ModelComponentType.LAYEREDCONTAINER;
	}

	@Override
	public String getBaseId() {

		return "Dynamic_Panel";
	}

}
