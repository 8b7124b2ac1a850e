/*
 * Holds an ordered list of NavigationItem children and exposes that tree to item-group queries,
 * resource collection and id handling. NavigationItem itself extends this class, so every list,
 * resource and id method here recurses down the whole item tree. Adding and removing children
 * fires P_NEW_ITEM or P_REMOVE_ITEM property changes, and adding sets the child's parent
 * back-pointer.
 */
package com.synezo.evc.model.actions.navigationComponents;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.actions.interfaces.IItemGroupAdapter;
import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.evc.model.items.abstracts.AbstractItem;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractNavigationComponent extends AbstractItem implements IItemGroupAdapter {

    /**
     * Property names passed to firePropertyChange when a child is added or removed.
     */
    public static final String
            P_NEW_ITEM = "newItem",
            P_REMOVE_ITEM = "removeItem";

    /**
     * Children in display order; getNavigationItems hands out this list object itself, and
     * setNavigationItems can replace it wholesale.
     */
    private List<NavigationItem> navigationItems = new ArrayList<NavigationItem>();

    public AbstractNavigationComponent(AbstractItemGroup parent) {
        super(parent);
        setCommentable(true);
        setEventFirer(true);
    }

    /**
     * Returns the live backing list as a raw List, so callers cast elements to NavigationItem;
     * changes made through it bypass parent links and events.
     */
    public List getNavigationItems() {
        return navigationItems;
    }
    
    /**
     * Lists direct children first, then appends each child's own recursive list; for children [A
     * holding A1, B holding B1] the result is [A, B, A1, B1].
     */
    @Override
    public List<IItem> getIItemList() {
        List<IItem> navigationItemsList = new ArrayList<IItem>();
        navigationItemsList.addAll(getNavigationItems());
        for (Object object : getNavigationItems()) {
            navigationItemsList.addAll(((NavigationItem)object).getIItemList());
        }
        
        return navigationItemsList;
        
    }
    
    @Override
    public List<GraphicalLook> getGraphicalLookList() {
    	return getGraphicalLookList(true);
    }

    /**
     * Same traversal and order as getIItemList, with the flag forwarded to every level; the
     * no-argument form above passes true.
     */
    @Override
    public List<GraphicalLook> getGraphicalLookList(boolean searchForCCIChildren) {
        List<GraphicalLook> navigationItemsList = new ArrayList<GraphicalLook>();
        navigationItemsList.addAll(getNavigationItems());
        for (Object object : getNavigationItems()) {
            navigationItemsList.addAll(((NavigationItem)object).getGraphicalLookList(searchForCCIChildren));
        }
        
        return navigationItemsList;
        
    }
    
    @Override
    public List<GraphicalLook> getIdentifiedModelList(boolean searchForCCIChildren) {
        return getGraphicalLookList(searchForCCIChildren);
        
    }
    
    /**
     * Same shape as getGraphicalLookList, but each child is asked for its simulation list.
     */
    @Override
    public List<GraphicalLook> getSimulationGraphicalLookList(boolean searchForCCIChildren) {
        List<GraphicalLook> navigationItemsList = new ArrayList<GraphicalLook>();
        navigationItemsList.addAll(getNavigationItems());
        for (Object object : getNavigationItems()) {
            navigationItemsList.addAll(((NavigationItem) object).getSimulationGraphicalLookList(searchForCCIChildren));
        }

        return navigationItemsList;

    }

    /**
     * Stores the list reference as given: the new items' parent pointers are not set and no
     * property change is fired.
     */
    public void setNavigationItems(List<NavigationItem> navigationItems) {
        this.navigationItems = navigationItems;
    }

    /**
     * Appends at the end and makes this component the child's parent; the event carries null old
     * and new values.
     */
    public void addNavigationItem(NavigationItem navigationItem) {
        navigationItems.add(navigationItem);
        navigationItem.setParentNavigationComponent(this);
        firePropertyChange(P_NEW_ITEM, null, null);
    }

    public void addNavigationItem(NavigationItem navigationItem, NavigationItem insertAfter) {
        // Removing an existing entry first turns the call into a move, so the item never appears
        // twice; the insertion index is then computed on the shortened list.
        if (navigationItems.contains(navigationItem)) {
            navigationItems.remove(navigationItem);
        }
        // With no insertAfter, or one not in the list (indexOf gives -1, so pos 0), the item goes
        // first. Example: moving C after A in [A, B, C] removes C to leave [A, B], pos = 1, result
        // [A, C, B].
        int pos = 0;
        if (insertAfter != null) {
            pos = navigationItems.indexOf(insertAfter) + 1;
        }
        navigationItems.add(pos, navigationItem);
        navigationItem.setParentNavigationComponent(this);
        firePropertyChange(P_NEW_ITEM, navigationItem, insertAfter);
    }

    /**
     * Removal leaves the item's parent reference intact, which NavigationItem.restore relies on to
     * reinsert it; fireEvent false suppresses the P_REMOVE_ITEM notification.
     */
    public void removeNavigationItem(NavigationItem navigationItem,boolean fireEvent) {
        navigationItems.remove(navigationItem);
        if (fireEvent)
            
            firePropertyChange(P_REMOVE_ITEM, null, null);
    }
    
    public void removeNavigationItem(NavigationItem navigationItem) {
        removeNavigationItem(navigationItem, true);
    }

    /**
     * Appends each child's resources to the superclass list; each child's getResources recurses in
     * turn, so the whole subtree is covered.
     */
    @Override
    public List<EVCFileHandler> getResources() {
        List<EVCFileHandler> resources = super.getResources();

        for (NavigationItem ii : (List<NavigationItem>) getNavigationItems()) {
            resources.addAll(ii.getResources());
        }
        return resources;
        }

    /**
     * Stops at the first match: own resources first, then each child, whose own check recurses.
     */
    @Override
    public boolean hasResources() {
        if (super.hasResources()) {
            return true;
            }
        for (NavigationItem ii : (List<NavigationItem>) getNavigationItems()) {
            if (ii.hasResources()) {
                return true;
                }
            }
        return false;
        }

    /**
     * Frees ids for the whole subtree, this component first; restoreId below mirrors it. Children
     * are cast to AbstractNavigationComponent, which NavigationItem extends.
     */
    @Override
    public void freeId() {
        super.freeId();
        for (AbstractNavigationComponent item : (List<AbstractNavigationComponent>) getNavigationItems()) {
            item.freeId();
            }
        }

    @Override
    public void restoreId() {
        super.restoreId();
        for (AbstractNavigationComponent item : (List<AbstractNavigationComponent>) getNavigationItems()) {
            item.restoreId();
            }
        }
}
