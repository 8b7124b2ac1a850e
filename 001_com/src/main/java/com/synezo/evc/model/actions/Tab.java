package com.synezo.evc.model.actions;

import com.synezo.evc.model.EVCPoint;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.evc.model.lookAndFeel.PositioningStyle;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.util.HashMap;
import java.util.List;

public class Tab extends GraphicalLook implements IItem {

	public static final String P_CHANGE = "changeTab";
	public static final String P_RENAME_TAB = "renameTab";

	/**
	 * The list of items of this tab.
	 */
	private ItemTabGroup itemTabGroup;

	/**
	 * The tabbed box this tab belongs to.
	 */
	private TabbedBox tabbedBox;

	/**
	 * The tab name, also used as id in the process.
	 */
	private String name;

	/**
	 * Creates a new instance of the class, for the clone method.
	 */
	public Tab() {

		super();
		// This constructor leaves the tabbed box and item tab group unset and does not register
		// the tab with any box. The clone path sets the item group afterwards.
		uuid = getNewUUID();
		setEventFirer(true);
		setCommentable(true);
	}

	/**
	 * Creates a new instance of the class, "inside" the given tabbed box.
	 * 
	 * @param tabbedBox
	 */
	public Tab(TabbedBox tabbedBox) {

		super();
		uuid = getNewUUID();
		this.tabbedBox = tabbedBox;
		this.itemTabGroup = new ItemTabGroup(tabbedBox);
		itemTabGroup.setTab(this);
		// Constructing a tab appends it to the box's tab list, so callers must not call addTab for
		// it again or it will be listed twice.
		tabbedBox.addTab(this);
		setEventFirer(true);
		setCommentable(true);
		userId = createNewId();
	}

	/**
	 * Creates the display style for this class.
	 * 
	 */
	protected void createLookNFeel() {

		super.createLookNFeel();
		getLookNFeel().getDimensionStyle().setResizeDimension(
				DimensionStyle.ResizeProperties.NONE);
	}

	/**
	 * Sets the display style for this class.
	 * 
	 * @param lookNFeel
	 */
	public void setLookNFeel(LookNFeel lookNFeel) {

		super.setLookNFeel(lookNFeel);
		lookNFeel.getDimensionStyle().setResizeDimension(
				DimensionStyle.ResizeProperties.NONE);
	}

	/**
	 * Returns the tab name, also used as id in the process.
	 * 
	 * @return
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the tab name, also used as id in the process.
	 * 
	 * @param name
	 */
	public void setName(String name) {
		// The name and the user id are kept equal in both directions. This calls super.setUserId
		// rather than this.setUserId, so it does not re-enter the override below.
		this.name = name;
		super.setUserId(name);
	}

	public void setUserId(String id) {

		super.setUserId(id);
		this.name = id;
	}

	public String changeId(String newName) {

		// The name follows the new id only when the superclass accepts it and returns a non-null
		// id.
		String newId = super.changeId(newName);
		if (newId != null) {
			name = newName;
		}
		return newId;
	}

	/**
	 * Returns the tabbed box this tab belongs to.
	 * 
	 * @return
	 */
	public TabbedBox getTabbedBox() {
		return tabbedBox;
	}

	/**
	 * Sets the tabbed box this tab belongs to.
	 * 
	 * @param tabbedBox
	 */
	public void setTabbedBox(TabbedBox tabbedBox) {
		this.tabbedBox = tabbedBox;
	}

	/**
	 * Returns the list of items of this tab.
	 * 
	 * @return
	 */
	public ItemTabGroup getItemTabGroup() {
		return itemTabGroup;
	}

	/**
	 * Sets the ItemGroup that defines the items in this tab.
	 * 
	 */
	public void setItemTabGroup(ItemTabGroup itemTabGroup) {
		this.itemTabGroup = itemTabGroup;
	}

	public String getId() {

		return null;
	}

	public LookNFeel getLookNFeel() {

		// The look and feel comes from the item tab group, so this tab needs its group set before
		// any style is read.
		return getItemTabGroup().getLookNFeel();
	}

	public LookNFeel applyLookNFeel(LnFTemplate lnftemplate,
			HashMap<Object, LookNFeel> undo) {

		return null;
	}

	/**
	 * Returns the position of this tab, as established by the position of its
	 * tabbedBox.
	 * 
	 * @return
	 */
	public EVCPoint getPosition() {

		return getTabbedBox().getPosition();
	}

	/**
	 * Sets the style of this tab. A positioning style is also copied to the
	 * other tabs in the tabbedBox and to the tabbedBox, so they're all in the
	 * same position.
	 * 
	 */
	public void setCssStyle(CssStyle newStyle, List<String> propertiesToCopy) {

		super.setCssStyle(newStyle, propertiesToCopy);

		// Positioning changes are copied to the sibling tabs and to the box, so every tab of the
		// box sits at the same spot.
		if (newStyle instanceof PositioningStyle) {
			for (Tab tabModel : getTabbedBox().getTabList()) {
				if (!tabModel.equals(this)) {
					tabModel.getLookNFeel().getPositioningStyle()
							.copyStyleValues(newStyle, propertiesToCopy);
				}
			}
			getTabbedBox().setCssStyle(newStyle, propertiesToCopy);
		}
	}

	public boolean canGroup() {

		return false;
	}

	public AbstractItemGroup getParentItemGroup() {

		if (tabbedBox == null) {
			return null;
		} else {
			return tabbedBox.getParentItemGroup();
		}
	}

	public void remove() {

		remove(true);
	}

	public void remove(boolean fireEvent) {

	}

	public void restore() {

	}

	public void setParentItemGroup(AbstractItemGroup parent) {

	}

	public boolean isHidden() {
		return false;
	}

	public void setHidden(boolean hidden) {

		// Hidden and locked state live on the box. The getters here always return false.
		tabbedBox.setHidden(hidden);
	}

	public boolean isLocked() {
		return false;
	}

	public void setLocked(boolean locked) {

		tabbedBox.setLocked(locked);
	}

	public String getInfo() {
		return "";
	}

	public void setInfo(String info) {

	}

	public String getLocaleKey() {
		return "tab";
	}

	public List<CssStyle> getStyles() {

		return getItemTabGroup().getStyles();
	}

	public void firePropertyChange(String propName, Object oldValue,
			Object newValue) {

		// Every change except "simulateEvent" is forwarded to the owning box first and then fired
		// here.
		if (!propName.equals("simulateEvent") && tabbedBox != null) {
			tabbedBox.firePropertyChange(propName, oldValue, newValue);
		}

		super.firePropertyChange(propName, oldValue, newValue);
	}

	public boolean hasResources() {

		return itemTabGroup.hasResources();
	}

	public List<EVCFileHandler> getResources() {

		return itemTabGroup.getResources();
	}

	@Override
	public IModelComponent.ModelComponentType getModelComponentType() {

		return IModelComponent.ModelComponentType.TAB;
	}

	@Override
	public String getBaseId() {

		return "Panel";
	}
	
	public Tab getClone(TabbedBox newParent) {

		Tab clone = new Tab(newParent);
		// The clone takes the fresh id created by its constructor as its name instead of the
		// source's name.
		clone.setName(clone.getUserId());

		clone.setItemTabGroup(itemTabGroup.getClone(clone));
		// This links the cloned group back to this clone so the group and the tab point at each
		// other.
		clone.getItemTabGroup().setTab(clone);

		return clone;
	}
	
	public IItem getClone(AbstractItemGroup newParent) {
		
		// This variant is not attached to any tabbed box, and newParent is not used.
		Tab clone = new Tab();

		clone.setName(clone.getUserId());
		
		clone.setItemTabGroup(itemTabGroup.getClone(clone));
		clone.getItemTabGroup().setTab(clone);
		
		return clone;
	}
	
	public String getToolTip() {
		return itemTabGroup.getToolTip();
	}
}
