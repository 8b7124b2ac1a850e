/*
 * Abstract graphical element that holds an ItemGroup and hands most of its work to it:
 * look-and-feel, position, size, child queries, styles and resources all go through
 * getItemGroup(). Child changes edit the group's IItems list directly and then fire a property
 * change on the container itself, so listeners observe the container rather than the group. The
 * container keeps its own scrollbar visibility settings and edit-capability flags. Most delegating
 * methods assume the group is set, while getIItems and setIItems handle a null group.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.EVCPoint;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.actions.interfaces.IItemContainer;
import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemContainer extends GraphicalLook implements IItemContainer {

	/**
	 * Scrollbar visibility modes for showVerticalScrollbar and showHorizontalScrollbar; both
	 * fields start at NEVER.
	 */
	public static final int NEVER = 0;
	public static final int AUTOMATIC = 1;
	public static final int ALWAYS = 2;

    /**
     * Group that actually holds the children and geometry; subclasses may assign it directly, as
     * ItemTabGroup does in its constructor.
     */
    protected ItemGroup itemGroup;

    private int showVerticalScrollbar = NEVER;
    private int showHorizontalScrollbar = NEVER;

    public ItemGroup getItemGroup() {
        return itemGroup;
    }
    /**
     * Returns the same object as getItemGroup, typed as AbstractItemGroup.
     */
    public AbstractItemGroup itemGroup() { return itemGroup; }


	public void setItemGroup(ItemGroup itemGroup) {
		this.itemGroup = itemGroup;
        // The "_children" event carries null old and new values, so listeners must re-read the
        // children rather than use the event payload.
        firePropertyChange("_children", null, null);
	}

	public LookNFeel getLookNFeel() {
		return getItemGroup().getLookNFeel();
	}

	public void setLookNFeel(LookNFeel lnf) {
		getItemGroup().setLookNFeel(lnf);
	}
	@Override
	public void setPosition(EVCPoint p) {
		getItemGroup().setPosition(p);
	}
	@Override
	public void setPosition(int x, int y) {
		getItemGroup().setPosition(x, y);
	}

	public EVCPoint getPosition() {
		return getItemGroup().getPosition();
	}

	
	
	
	
	public EVCDimension getSize() {
		return getItemGroup().getSize();
	}

	
	public void setSize(EVCDimension d) {
		getItemGroup().setSize(d);
	}

	@Override
	public void setSize(int iw, int ih) {
		getItemGroup().setSize(iw, ih);
	}
	/**
	 * @return the vertical scrollbar visibility
	 */
    public int getVerticalScrollbarVisible() {
		return showVerticalScrollbar;
	}

    public void setVerticalScrollbarVisibility(int verticalScrollbarVisibility) {
		this.showVerticalScrollbar = verticalScrollbarVisibility;
        // A "_property" event with null values tells listeners to refresh general properties.
        firePropertyChange("_property", null, null);
	}

	public int getHorizontalScrollbarVisible() {
		return showHorizontalScrollbar;
	}

    public void setHorizontalScrollbarVisibility(int horizontalScrollbarVisibility) {
        this.showHorizontalScrollbar = horizontalScrollbarVisibility;
        firePropertyChange("_property", null, null);
    }
    
    
    
    public boolean canEditBackground() {
        return true;
    }

    public boolean canEditBorder() {
        return true;
    }

    public boolean canEditText() {
        return false;
    }
    
    public boolean canEditAlignment() {
    	// Alignment is editable exactly when text is, so a subclass that overrides canEditText
    	// also turns on alignment editing.
    	return canEditText();
    }


	

	@Override
	public List<CssStyle> getStyles() {
		return getLookNFeel().getStyles();
	}


	@Override
	public List<IItem> getIItems() {
		//Item group can be null temporarily
		if(getItemGroup() == null)
			return null;
		
		return getItemGroup().getIItems();
	}

	@Override
	public int getIndex() {
		// Looks this container up in its own group's child list; indexOf gives -1 when it is not
		// there.
		return getItemGroup().getIItems().indexOf(this);
	}

	
	
	@Override
	public void setIItems(List<IItem> iItems) {
		
		// The old list is captured before a group is created on demand, so the event's old value
		// is null when there was no group.
		List<IItem> old = getItemGroup() != null ? getItemGroup().getIItems() : null;
		if(getItemGroup() == null) {
			// The group is built with the String constructor, which leaves its parent unset.
			itemGroup = new ItemGroup("");
		}
		getItemGroup().setIItems(iItems);
		firePropertyChange("set children", old, iItems);
	}

	
	@Override
	public List<IItem> getIItemList() {
		return getItemGroup().getIItemList();
	}


	@Override
	public List<GraphicalLook> getGraphicalLookList() {
		
		return getGraphicalLookList(true);
	}
	@Override
	public List<GraphicalLook> getGraphicalLookList(boolean searchForCCIChildren) {
		return getItemGroup().getGraphicalLookList(searchForCCIChildren);
	}
	
	@Override
	public List<GraphicalLook> getSimulationGraphicalLookList(boolean searchForCCIChildren) {
		List<GraphicalLook> graphList = new ArrayList<GraphicalLook>();
		// The group itself comes first, followed by whatever looks the group reports for
		// simulation.
		graphList.add(getItemGroup());
		graphList.addAll(getItemGroup().getSimulationGraphicalLookList(searchForCCIChildren));
		return graphList;
	}

	
	@Override
	public List<GraphicalLook> getIdentifiedModelList(boolean searchForCCIChildren) {
		return getItemGroup().getIdentifiedModelList(searchForCCIChildren);
	}

	@Override
	public void addIItem(IItem iItem) {
		// Duplicates are ignored: the item is added and the event fired only when it is not
		// already present.
		if(!getItemGroup().getIItems().contains(iItem)) {
			getItemGroup().getIItems().add(iItem);
			firePropertyChange("add child", null, iItem);
		}
	}

    public void addIItem(IItem iItem, int index) {
        if(!getItemGroup().getIItems().contains(iItem)) {
            // index follows List.add rules: it must be between 0 and size, or the list throws
            // IndexOutOfBoundsException.
            getItemGroup().getIItems().add(index, iItem);
            firePropertyChange("add child", null, iItem);
        }
    }

    @Override
    public void addIItem(IItem item,  IItem previousItem) {
        List<IItem> iItems = getItemGroup().getIItems();
        // Removing an existing copy first turns this into a move, and the anchor index is then
        // computed on the shortened list.
        if(iItems.contains(item)) {
            iItems.remove(item);
        }
        // A missing anchor gives -1, so the increment inserts at index 0; an anchor at index 2
        // inserts the item at 3.
        int index = iItems.indexOf(previousItem);
        index++;
        iItems.add(index, item);
        firePropertyChange("add child", null, item);
    }

	@Override
	public boolean removeIItem(IItem item) {
		return removeIItem(item, true);
	}
	
	@Override
	public boolean removeIItem(IItem item, boolean reselection) {
		// The event fires only when something was removed and reselection is true; passing false
		// removes the item without notifying listeners.
		boolean result = getItemGroup().getIItems().remove(item);
		if(result && reselection) {
			firePropertyChange("remove child", item, null);
		}
		return result;
	}

	public List<AbstractItemGroup> getItemGroups() {
		List<AbstractItemGroup> l = new ArrayList<AbstractItemGroup>();
		// The new list is replaced by the list from the group's getItemGroups, and this
		// container's group is appended to it.
		l = getItemGroup().getItemGroups();
		l.add(itemGroup);
		return l;
	}



	@Override
	public boolean hasResources() {
		return getItemGroup().hasResources();
	}
	
	
	
	
	
	@Override
	public List<EVCFileHandler> getResources() {
		return getItemGroup().getResources();
	}

	public LookNFeel getOwnLookNFeel() {
		// Skips the delegation in getLookNFeel and returns the look-and-feel that GraphicalLook
		// stores for this container itself.
		return super.getLookNFeel();
	}
}
