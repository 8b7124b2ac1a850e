/*
 * Represents one node of a navigation tree, adding an expanded flag and a pair of expand/collapse
 * icons to a navigation item. The two getClone overloads build a deep copy: icons and look & feel
 * are cloned rather than shared, and each child node is cloned recursively and appended to the
 * copy in its original order. getResources and hasResources extend the inherited resource set with
 * whichever icons are set, so code that gathers component files also picks up the node icons.
 */
package com.synezo.evc.model.actions.navigationComponents;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.EVCImage;
import com.synezo.evc.model.files.EVCFileHandler;

import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import locale.SXDLocale;

public class NodeTree extends NavigationItem {
    private static final ResourceBundle window = ResourceBundle.getBundle("locale.MainWindow",
            SXDLocale.getCurrent());
    // Attributes
    private boolean expanded = false;
    /**
     * Icon for the expand control of this node; while it is null it is left out of getResources
     * and does not count in hasResources.
     */
    protected EVCImage nodeExpandableIcon;
    private EVCImage nodeCollapsableIcon;

    // Normal Constructor
    public NodeTree(String name) {
        super(name);
    }

    // Normal constructor (aggregation)
    public NodeTree(AbstractNavigationComponent parent, String name, NavigationItem previousItem) {
        super(parent, name, previousItem);
    }

    /**
     * Convenience form that passes null as previousItem to the aggregating constructor.
     */
    public NodeTree(AbstractNavigationComponent parent, String name) {
        this(parent, name, null);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public EVCImage getEvcExpandableIcon() {
        return nodeExpandableIcon;
    }

    public void setEvcExpandableIcon(EVCImage nodeExpandableIcon) {
        this.nodeExpandableIcon = nodeExpandableIcon;
    }

    public EVCImage getEvcCollapsableIcon() {
        return nodeCollapsableIcon;
    }

    public void setEvcCollapsableIcon(EVCImage evcCollapsableIcon) {
        this.nodeCollapsableIcon = evcCollapsableIcon;
    }

    @Override
    public NavigationItem getClone(AbstractItemGroup parent) {

        // The copy is attached to this node's own parent navigation component, not to the parent
        // argument; that argument is only handed on to the child clones below.
        NodeTree cloneNodeTree = new NodeTree(this.getParentNavigationComponent(), this.getName());

        cloneNodeTree.setExpanded(this.isExpanded());
        // Clone and set de collapsable and expandable icons
        if (this.getEvcCollapsableIcon() != null)
            cloneNodeTree.setEvcCollapsableIcon(this.getEvcCollapsableIcon().getClone());

        if (this.getEvcExpandableIcon() != null)
            cloneNodeTree.setEvcExpandableIcon(this.getEvcExpandableIcon().getClone());

        // Clone and set the look and feel
        cloneNodeTree.setLookNFeel(this.getLookNFeel().getClone());

        // Adds all the clones to the clone of navigation items
        Iterator e = this.getNavigationItems().iterator();
        while (e.hasNext()) {
            // Every child must be a NodeTree or the cast throws ClassCastException; each child is
            // cloned against the same parent argument and appended, so a node with children a and
            // b yields a copy holding clones of a and b in that order.
            NodeTree currentNavItem = (NodeTree) e.next();
            NavigationItem cloneCurrentNavItem = currentNavItem.getClone(parent);
            cloneNodeTree.addNavigationItem(cloneCurrentNavItem);
        }

        // Other attributes
        cloneNodeTree.setLocked(this.isLocked());
        cloneNodeTree.setHidden(this.isHidden());
        cloneNodeTree.setToolTip(this.getToolTip());

        return cloneNodeTree;
    }

    public NavigationItem getClone(AbstractNavigationComponent parent) {

        // This overload attaches the copy to the given component, and the children below receive
        // the new copy as their parent argument rather than the caller's component.
        NodeTree cloneNodeTree = new NodeTree(parent, this.getName());

        cloneNodeTree.setExpanded(this.isExpanded());
        // Clone and set de collapsable and expandable icons
        if (this.getEvcCollapsableIcon() != null)
            cloneNodeTree.setEvcCollapsableIcon(this.getEvcCollapsableIcon().getClone());
        if (this.getEvcExpandableIcon() != null)
            cloneNodeTree.setEvcExpandableIcon(this.getEvcExpandableIcon().getClone());
        // Clone and set the look and feel
        cloneNodeTree.setLookNFeel(this.getLookNFeel().getClone());

        // Adds all the clones to the clone of navigation items
        Iterator e = this.getNavigationItems().iterator();
        while (e.hasNext()) {
            NodeTree currentNavItem = (NodeTree) e.next();
            NavigationItem cloneCurrentNavItem = currentNavItem.getClone(cloneNodeTree);
            cloneNodeTree.addNavigationItem(cloneCurrentNavItem);
        }

        // Other attributes
        cloneNodeTree.setHidden(this.isHidden());
        cloneNodeTree.setToolTip(this.getToolTip());

        return cloneNodeTree;
    }

    @Override
    public String getClassName() {
        return window.getString("treeItem");
    }

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return IModelComponent.ModelComponentType.TREENODE;
    }

    @Override
    public ILnFComponent.LnFComponentType getLnFComponentType() {
        return ILnFComponent.LnFComponentType.TREENODE;
    }

    /**
     * Returns the resources of the visual component plus the node icons.
     * 
     * @return a List with the resources for the visual component
     * 
     */
    @Override
    public List<EVCFileHandler> getResources() {
        // The inherited list is extended with the collapse icon first and then the expand icon; a
        // node with both icons set and no other resources yields a list of two.
        List<EVCFileHandler> resources = super.getResources();
        if (getEvcCollapsableIcon() != null)
            resources.add(getEvcCollapsableIcon());
        if (getEvcExpandableIcon() != null)
            resources.add(getEvcExpandableIcon());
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
        // Reports true when the inherited check finds resources or at least one icon is set; only
        // a node with neither icon and no inherited resources reports false.
        if (!super.hasResources() && getEvcCollapsableIcon() == null && getEvcExpandableIcon() == null)
            return false;
        else
            return true;
    }

    @Override
    public String getBaseId() {
        return "Tree_node";
    }

}
