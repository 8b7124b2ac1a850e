package com.synezo.evc.model.actions.navigationComponents;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.EVCImage;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.lookAndFeel.LookNFeel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import locale.SXDLocale;

/**
 * A navigation component whose items form a tree of NodeTree nodes. The tree-wide collapse/expand
 * images and the line-drawing flag are kept on the tree itself.
 */
public class NavigationTree extends AbstractNavigationComponent {
    private static final ResourceBundle window = ResourceBundle.getBundle("locale.MainWindow",
            SXDLocale.getCurrent());
    private static String NAVIGATION_TREE_ID = "navigationTree";
    // NavigationTree attributes
    private EVCImage expandableImage; // Icons to expand/collapse the tree
    private EVCImage collapsableImage;
    private boolean showLines = true; // Show the lines that makes the nodes

    // branches of the tree

    public NavigationTree(AbstractItemGroup parent) {
        super(parent);

        // Create the look & feel to apply to the Navigation Tree
        createLookNFeel();
    }

    @Override
    public NavigationTree getClone(AbstractItemGroup parent) {
        // The constructor already creates a look and feel. It is replaced below by a copy of the
        // source's look and feel, so the source must have one (non-null).
        NavigationTree cloneNavigationTree = new NavigationTree(parent);

        // Setting all the Navigation tree attributes to the clone, based on the
        // source element tree
        cloneNavigationTree.setShowLines(this.isShowLines());
        // Images are cloned rather than shared, so the copy owns its own files. An image that is
        // not set stays null in the copy.
        if (this.getCollapsableImage() != null)
            cloneNavigationTree.setCollapsableImage(this.getCollapsableImage().getClone());
        if (this.getExpandableImage() != null)
            cloneNavigationTree.setExpandableImage(this.getExpandableImage().getClone());

        // Clone and Set the look & feel
        cloneNavigationTree.setLookNFeel(this.getLookNFeel().getClone());

        // Adds the clones of navigation items to the clone too
        Iterator e = this.getNavigationItems().iterator();
        // Every top-level item must be a NodeTree, or the cast throws ClassCastException. Each
        // item is cloned with the new tree as parent, so the copies attach to the clone and not to
        // the source.
        while (e.hasNext()) {
            NodeTree currentNavItem = (NodeTree) e.next();
            NavigationItem cloneCurrentNavItem = currentNavItem.getClone(cloneNavigationTree);
            cloneNavigationTree.addNavigationItem(cloneCurrentNavItem);
        }
        cloneNavigationTree.setLocked(this.isLocked());
        cloneNavigationTree.setHidden(isHidden());

        cloneNavigationTree.setToolTip(this.getToolTip());
        cloneNavigationTree.setInfo(this.getInfo());

        // Return the clone
        return cloneNavigationTree;
    }

    public EVCImage getExpandableImage() {
        return expandableImage;
    }

    public void setExpandableImage(EVCImage expandableImage) {
        this.expandableImage = expandableImage;
    }

    public EVCImage getCollapsableImage() {
        return collapsableImage;
    }

    public void setCollapsableImage(EVCImage collapsableImage) {
        this.collapsableImage = collapsableImage;
    }

    public boolean isShowLines() {
        return showLines;
    }

    public void setShowLines(boolean showLines) {
        this.showLines = showLines;
    }

    @Override
    public String getId() {
        return NAVIGATION_TREE_ID;
    }

    public LookNFeel applyLookNFeel(LnFTemplate lnftemplate, HashMap<Object, LookNFeel> undo) {
        // Not implemented yet
        return null;
    }

    @Override
    public String getClassName() {
        return window.getString("navigationTree");
    }

    /**
     * Returns only the first-level items. getIItemList returns every descendant.
     */
    public List<NavigationItem> getIItems() {
        return this.getNavigationItems();
    }

    /**
     * NAV TREE resources are: visualComponentResources + collapse/expand images.
     * 
     * @return a list with the component resources plus the collapse/expand
     *         images that are set
     * 
     */
    @Override
    public List<EVCFileHandler> getResources() {
        // Starts from the base component's resources and appends each tree image only when it is
        // set.
        List<EVCFileHandler> resources = super.getResources();
        if (getCollapsableImage() != null)
            resources.add(getCollapsableImage());
        if (getExpandableImage() != null)
            resources.add(getExpandableImage());
        return resources;
    }

    /**
     * Indicates whether visual component has files associated to it's attributes.
     * 
     * @return boolean
     * 
     */
    @Override
    public boolean hasResources() {
        // True when the base component or either tree image contributes a file.
        if (!super.hasResources() && getCollapsableImage() == null && getExpandableImage() == null)
            return false;
        else
            return true;
    }

    /**
     * Flattens the tree depth-first, with each item placed before its own children. Example:
     * top-level A with children A1 and A2, followed by B, yields A, A1, A2, B.
     */
    public List<IItem> getAllNavigationItems() {
        // Method to obtain the return list
        List navigationItemsList = new ArrayList();
        // We have to take all the list of descendant (aka, children, in the
        // first level)
        Iterator<NavigationItem> descendants_it = this.getNavigationItems().iterator();
        while (descendants_it.hasNext()) { // for each child
            NavigationItem child = descendants_it.next();
            // include that member in the list
            navigationItemsList.add(child);
            // and in case the child has descendants
            if (!child.getNavigationItems().isEmpty()) {
                // Recursive call to obtain also the descendants in that branch
                getAllNavigationItems(child, navigationItemsList);
            }
        }
        return navigationItemsList;
    }

    /**
     * Appends into the caller's list instead of building a new one, so the whole tree ends up in
     * one list. Recursion goes as deep as the tree.
     */
    private List<NavigationItem> getAllNavigationItems(NavigationItem src, List<NavigationItem> navigationItemsList) {
        // POSSIBLE RECURSIVE IN DEPTH CALL TO ITSELF
        // First off all, we have to take all the list of descendant (aka, childs,
        // in the first level)
        Iterator<NavigationItem> descendants_it = src.getNavigationItems().iterator();
        while (descendants_it.hasNext()) { // for each child
            NavigationItem child = descendants_it.next();
            // include that member in the list
            navigationItemsList.add(child);
            // and in case the child has descendants
            if (!child.getNavigationItems().isEmpty()) {
                // Call itself to obtain also the descendants in that branch
                getAllNavigationItems(child, navigationItemsList);
            }
        }
        return navigationItemsList;
    }

    @Override
    public boolean canGroup() {
        return true;
    }

    @Override
    public String getLocaleKey() {
        return "navigationTree";
    }

    /**
     * @return a list of IItems with all the navigation items of the tree and its
     *         children
     */
    @Override
    public List<IItem> getIItemList() {
        return this.getAllNavigationItems();
    }

    /**
     * When property changed to one in a navigation tree, also its navigation items
     * must change.
     */
    @Override
    public void firePropertyChange(String propName, Object oldValue, Object newValue) {
        super.firePropertyChange(propName, oldValue, newValue);
        // propName must be non-null. Only "_property" changes are forwarded, renamed to "_parent"
        // with the same old and new values. They reach every descendant item, not just the
        // top-level ones.
        if ((propName.equals("_property") != false)) {
            for (IItem currentNavItem : getAllNavigationItems()) {
                currentNavItem.firePropertyChange("_parent", oldValue, newValue);
            } // end for currentNavItem
        } // end
    }

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return IModelComponent.ModelComponentType.TREE;
    }

    @Override
    public ILnFComponent.LnFComponentType getLnFComponentType() {
        return ILnFComponent.LnFComponentType.TREE;
    }

    @Override
    public String getBaseId() {
        return "Tree";
    }
}
