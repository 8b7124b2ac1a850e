/*
 * Keeps an ordered list of child items for a container and provides the operations that add,
 * remove and reorder them, firing property-change events so listeners can react to each change.
 * List order carries meaning: index 0 is the back and the last index is the front, and every
 * reordering method funnels through moveIItemToIndex. The list-building methods walk nested
 * containers (children implementing IItemGroupAdapter) to flatten the tree. Layout type and
 * alignments are stored in the look-and-feel's layout style, with defaults when that style is
 * absent. Canvas and project are found by climbing to the parent group.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.actions.interfaces.IItemContainer;
import com.synezo.evc.model.actions.interfaces.IItemGroupAdapter;
import com.synezo.evc.model.customComponents.CustomComponent;
import com.synezo.evc.model.customComponents.CustomComponentItem;
import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.evc.model.lookAndFeel.LayoutStyle;
import com.synezo.evc.model.projects.EVCProjectManagerModel;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.datamanage.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base Item container logic.
 * 
 */
public abstract class AbstractItemGroup extends GraphicalLook implements IItemContainer {

	private String title;

	private List<IItem> iItems;

	public AbstractItemGroup(String title) {
		this(title, null);
		this.uuid = getNewUUID();
	}

	public AbstractItemGroup(String title, List<IItem> attributesList) {
		this.title = title;
		this.iItems = attributesList;
		// A null list is replaced by an empty ArrayList, so the add, contains and indexOf calls in
		// later methods never meet a null list.
		if (attributesList == null) {
		  iItems = new ArrayList<IItem>();
		}
		this.uuid = getNewUUID();
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
	  return title;
	}

	public void addIItem(IItem item) {
		// A duplicate add is ignored and fires no event.
		if (!iItems.contains(item)) {
			iItems.add(item);
			this.firePropertyChange("add child", null, item);
		}
	}

	@Override
	public AbstractCanvas getCanvasObject() {
	  if (this.getParentItemGroup() == null)
      return null;
    return this.getParentItemGroup().getCanvasObject();
	}

	@Override
	public void addIItem(IItem item, IItem previousItem) {
		// The item is removed before the index is computed, so the index reflects the previous
		// item's position after removal. For example, [A,B,C] with addIItem(A, C) becomes [B,C], C
		// is at index 1, and A is inserted at 2, giving [B,C,A]. If previousItem is absent,
		// indexOf gives -1, which becomes 0, so the item goes to the very start.
		if (iItems.contains(item)) {
			iItems.remove(item);
		}
		int index = iItems.indexOf(previousItem);
		index++;
		iItems.add(index, item);
		this.firePropertyChange("add child", null, item);
	}

	public void bringIItemToFront(IItem item) {
		// The target index is size()-1 of the list before removal, which is exactly the end after
		// removal. For example, [A,B,C] with A brought to the front gives [B,C,A].
		moveIItemToIndex(iItems.size() - 1, item);
	}

	public void bringIItemForward(IItem item) {
		int index = this.iItems.indexOf(item);
		if (index != this.iItems.size() - 1) {
			moveIItemToIndex(index + 1, item);
		}
	}

	public void sendIItemToBack(IItem item) {
		moveIItemToIndex(0, item);
	}

	public void sendIItemBackward(IItem item) {
		int index = this.iItems.indexOf(item);
		if (index != 0) {
			moveIItemToIndex(index - 1, item);
		}
	}

	/**
	 * Absent items are left alone, so the out-of-range indexes that bringIItemForward or
	 * sendIItemBackward compute for a missing item (0 or -2) are never used.
	 */
	public void moveIItemToIndex(int index, IItem item) {
		if (iItems.contains(item)) {
			iItems.remove(item);
			this.iItems.add(index, item);
			// The layout event is fired on the container that Utils.getContainerParent returns for
			// the item, not directly on this group.
			Utils.getContainerParent(item).firePropertyChange("container layout", null, null);
		}
	}

	public int getIItemPosition(IItem item) {
		return this.iItems.indexOf(item);
	}

	abstract public void remove();

	public void setTitle(String title) {
		this.title = title;
		firePropertyChange("_name", null, null);
	}

	public boolean removeIItem(IItem item) {
		return removeIItem(item, true);
	}

	/**
	 * With reselection false the item is removed silently, and the event fires only when something
	 * was actually removed.
	 */
	public boolean removeIItem(IItem item, boolean reselection) {
		boolean result = this.iItems.remove(item);
		if (result && reselection) {
			this.firePropertyChange("remove child", item, null);
		}
		return result;
	}

	/**
	 * @return the layout type
	 */
	public LayoutStyle.LayoutType getLayoutType() {
	  if (this.getLookNFeel() != null && this.getLookNFeel().getLayoutStyle() != null) {
	    return this.getLookNFeel().getLayoutStyle().getLayoutType();
	  }
	  // FREE is the fallback when there is no look-and-feel or no layout style.
	  return LayoutStyle.LayoutType.FREE;
	}

	/**
	 * @param newLayoutType
	 *            the layoutType to set
	 */
	public void setLayoutType(LayoutStyle.LayoutType newLayoutType) {
	  if (this.getLookNFeel() != null && this.getLookNFeel().getLayoutStyle() != null) {
	    this.getLookNFeel().getLayoutStyle().setLayoutType(newLayoutType);
	  }
		// The event fires even when there was no layout style to store the value in.
		this.firePropertyChange("_layout", null, null);
	}

	/**
	 * @return the horizontal alignment
	 */
	public int getHorizontalAlignment() {
	  if (this.getLookNFeel() != null && this.getLookNFeel().getLayoutStyle() != null) {
	    return this.getLookNFeel().getLayoutStyle().getHAlignment();
	  }
	  // Both alignment getters report 1 when no layout style exists.
	  return 1;
	}

	/**
	 * @param horizontalAlignment
	 *            the horizontalAlignment to set
	 */
	public void setHorizontalAlignment(int horizontalAlignment) {
	  if (this.getLookNFeel() != null && this.getLookNFeel().getLayoutStyle() != null) {
	    this.getLookNFeel().getLayoutStyle().setHAlignment(horizontalAlignment);
	  }
		this.firePropertyChange("_property", null, null);
	}

	/**
	 * @return the vertical alignment
	 */
	public int getVerticalAlignment() {
    if (this.getLookNFeel() != null && this.getLookNFeel().getLayoutStyle() != null) {
      return this.getLookNFeel().getLayoutStyle().getVAlignment();
    }
    return 1;
	}

	/**
	 * @param verticalAlignment
	 *            the verticalAlignment to set
	 */
	public void setVerticalAlignment(int verticalAlignment) {
    if (this.getLookNFeel() != null && this.getLookNFeel().getLayoutStyle() != null) {
      this.getLookNFeel().getLayoutStyle().setVAlignment(verticalAlignment);
    }
	  this.firePropertyChange("_property", null, null);
	}

	/**
	 * Returns the live list itself, so changes made through it fire no events.
	 */
	public List<IItem> getIItems() {
		return iItems;
	}

	public void setIItems(List<IItem> iItems) {
		List<IItem> old = this.iItems;
		// The caller's list is stored as given, with no null check, unlike the constructor.
		this.iItems = iItems;
		this.firePropertyChange("set children", old, this.iItems);
	}

	/**
	 * Pre-order flattening: each item is followed by all its descendants. For example, [A, G]
	 * where G holds [X] yields [A, G, X].
	 */
	public List<IItem> getIItemList() {
		List<IItem> iil = new ArrayList<IItem>();
		for (IItem ii : iItems) {
			iil.add(ii);
			if (ii instanceof IItemGroupAdapter) {
				iil.addAll(((IItemGroupAdapter) ii).getIItemList());
			}
		}
		return iil;
	}

  public List<GraphicalLook> getGraphicalLookList() {
    return getGraphicalLookList(true);
  }

  /**
   * searchForCCIChilds is only forwarded to nested adapters; this method does not read it itself.
   */
  public List<GraphicalLook> getGraphicalLookList(boolean searchForCCIChilds) {
    List<GraphicalLook> graphicalLookList = new ArrayList<GraphicalLook>();
    for (IItem ii : iItems) {
      if (ii instanceof GraphicalLook) {
        graphicalLookList.add((GraphicalLook) ii);
      }
      if (ii instanceof IItemGroupAdapter) {
        graphicalLookList.addAll(((IItemGroupAdapter) ii).getGraphicalLookList(searchForCCIChilds));
      }
    }
    return graphicalLookList;
  }
  
  @Override
  public List<GraphicalLook> getSimulationGraphicalLookList(boolean searchForCCIChilds) {
    List<GraphicalLook> graphicalLookList = new ArrayList<GraphicalLook>();
    for (IItem ii : iItems) {
      if (ii instanceof GraphicalLook) {
        graphicalLookList.add((GraphicalLook) ii);
      }
      if (ii instanceof IItemGroupAdapter) {
        graphicalLookList.addAll(((IItemGroupAdapter) ii).getSimulationGraphicalLookList(searchForCCIChilds));
      }
    }
    return graphicalLookList;
  }
  
  
  @Override
  public List<GraphicalLook> getIdentifiedModelList(boolean searchForCCIChilds) {
    List<GraphicalLook> graphicalLookList = new ArrayList<GraphicalLook>();
    for (IItem ii : iItems) {
      if (ii instanceof GraphicalLook) {
        graphicalLookList.add((GraphicalLook) ii);
      }
      if (ii instanceof IItemGroupAdapter) {
        graphicalLookList.addAll(((IItemGroupAdapter) ii).getIdentifiedModelList(searchForCCIChilds));
      }
    }
    return graphicalLookList;
  }

	/**
	 * Collects nested groups by concrete type, and this group is not included. For Table rows and
	 * GroupContainer, descendants are added before the group itself. GridView, CustomComponentItem
	 * and TabbedBox contribute only what their own getItemGroups return. Other item types are
	 * skipped.
	 */
	public List<AbstractItemGroup> getItemGroups() {
		List<AbstractItemGroup> igs = new ArrayList<AbstractItemGroup>();
		List<IItem> iil = getIItems();
		for (IItem ii : iil) {
		  if (ii instanceof Table) {
        Table t = (Table) ii;
        List<ItemGroup> aux = t.getItemGroups();
        for (ItemGroup ig : aux) {
          igs.addAll(ig.getItemGroups());
          igs.add(ig);
        }
      } else if (ii instanceof GridView) {
        GridView list = (GridView) ii;
        igs.addAll(list.getItemGroups());
      } else if (ii instanceof CustomComponentItem) {
        CustomComponent cc = ((CustomComponentItem)ii).getCustomComponent();
        igs.addAll(cc.getItemGroups());
      } else if (ii instanceof GroupContainer) {
        GroupContainer groupContainer = (GroupContainer) ii;
				igs.addAll(groupContainer.getItemGroups());
				igs.add(groupContainer);
			} else if (ii instanceof TabbedBox) {
			  TabbedBox tb = (TabbedBox)ii;
			  igs.addAll(tb.getItemGroups());
			}
		}
		return igs;
	}

	public abstract Cell getCell();

	public EVCProjectModel getProject() {
    // When there is no canvas and no project exists, nextElement throws NoSuchElementException.
    if (getCanvasObject() != null) {
      return getCanvasObject().getProject();
    }
    // No canvas: fall back to the first project
    return (EVCProjectModel) EVCProjectManagerModel.getEvcProjectManagerModel().getProjects().nextElement();
	}

  @Override
  public AbstractItemGroup itemGroup() {
    return this;
  }

  @Override
  public boolean hasResources() {
    // Stops at the first source that reports resources.
    if(super.hasResources()) return true;
    for(IItem i: iItems) {
      if(i.hasResources()) return true;
    }
    return false;
  }
  @Override
  public List<EVCFileHandler> getResources() {
    // Only children that report hasResources are asked for their list, and their entries are
    // appended to the list from super.
    List<EVCFileHandler> l = super.getResources();
    for(IItem i: iItems) {
      if(i.hasResources()) l.addAll(i.getResources());
    }
    return l;
  }
}
