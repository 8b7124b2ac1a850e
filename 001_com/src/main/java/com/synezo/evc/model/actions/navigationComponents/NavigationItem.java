/*
 * Base for entries in a navigation tree: each item has a name and a parent that is either a
 * non-item component such as Menu or another item. Group membership, project and index are derived
 * by walking up those parent links rather than stored. remove and restore work as a pair,
 * remembering the preceding sibling so the item can return to the same place. Look-and-feel
 * settings are forced to no resizing and no positioning.
 */
package com.synezo.evc.model.actions.navigationComponents;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.evc.model.projects.EVCProjectModel;

import java.util.HashMap;

public abstract class NavigationItem extends AbstractNavigationComponent {

    private static String NAVIGATION_ITEM_ID = "navigationItem";
    private String name;
    private AbstractNavigationComponent parentNavigationComponent;
    /**
     * Sibling that preceded this item when it was removed; restore inserts after it, and null puts
     * the item first.
     */
    NavigationItem restorePreviousItem;

    /**
     * Passes no item group to the superclass; getParentItemGroup derives the group from the
     * navigation parent instead. A null name becomes an empty string, as in setName.
     */
    public NavigationItem(String name) {
        super(null);

        if (name != null) {
            this.name = name;
        } else {
            this.name = "";
        }
        setEventFirer(true);
        createLookNFeel();
    }

    /**
     * Links the parent without adding this item to its list, so the caller still has to add it;
     * also assigns a fresh user id, which the single-argument constructor does not.
     */
    public NavigationItem(AbstractNavigationComponent parent, String name, NavigationItem previousItem) {
        this(name);
        setParentNavigationComponent(parent);
        userId = createNewId();
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        if (name != null) {
            this.name = name;
        } else {
            this.name = "";
        }
    }

    @Override
    protected void createLookNFeel() {
        super.createLookNFeel();

        getLookNFeel().getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.NONE);
        getLookNFeel().getPositioningStyle().setCanHavePosition(false);
    }

    @Override
    public void setLookNFeel(LookNFeel lnf) {
        super.setLookNFeel(lnf);
        lnf.getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.NONE);
        lnf.getPositioningStyle().setCanHavePosition(false);
    }

    public AbstractNavigationComponent getParentNavigationComponent() {
        return parentNavigationComponent;
    }

    public void setParentNavigationComponent(AbstractNavigationComponent parentNavigationComponent) {
        this.parentNavigationComponent = parentNavigationComponent;
    }

    /**
     * Climbs parent links past every NavigationItem and returns the first non-item ancestor, such
     * as a Menu; returns null when the topmost item has no parent.
     */
    public AbstractNavigationComponent getNavigationComponent() {
        if (getParentNavigationComponent() instanceof NavigationItem) {
            return ((NavigationItem) getParentNavigationComponent()).getNavigationComponent();
        }
        return this.parentNavigationComponent;
    }

    @Override
    public void remove(boolean fireEvent) {
        int position = this.getParentNavigationComponent().getNavigationItems().indexOf(this);
        if (position > 0) {
            restorePreviousItem = (NavigationItem) this.getParentNavigationComponent().getNavigationItems().get(position - 1);
        }
        this.getParentNavigationComponent().removeNavigationItem(this,fireEvent);
    }

    @Override
    public void restore() {
        this.getParentNavigationComponent().addNavigationItem(this, restorePreviousItem);
    }

    public String getId() {
        return NAVIGATION_ITEM_ID;
    }

    public abstract NavigationItem getClone(AbstractItemGroup parent);

    /**
     * Items have no group of their own; the answer comes from the parent chain, or null when
     * detached.
     */
    public AbstractItemGroup getParentItemGroup() {
        if (this.getParentNavigationComponent() == null) {
            return null;
        }
        return this.getParentNavigationComponent().getParentItemGroup();
    }

    /**
     * True when the argument is this item or lies in its subtree: walks up from the argument
     * through item parents until it meets this item or a non-item component. For Menu → A → B,
     * A.isAncestor(B) checks B, then A, and returns true.
     */
    public boolean isAncestor(AbstractNavigationComponent navigationItem) {
        if (this.equals(navigationItem)) {
            return true;
        } else if (navigationItem instanceof NavigationItem) {
            return this.isAncestor(((NavigationItem) navigationItem).getParentNavigationComponent());
        } else {
            return false;
        }
    }

    /**
     * As in Menu, the template is ignored and null is returned.
     */
    public LookNFeel applyLookNFeel(LnFTemplate lnftemplate, HashMap<Object, LookNFeel> undo) {
        return null;
    }

    /**
     * Unlike Menu, single items cannot be grouped.
     */
    @Override
    public boolean canGroup() {
        return false;
    }

    /**
     * Position among siblings in the parent's list, or 0 when no non-item ancestor is reached.
     */
    @Override
    public int getIndex() {
        if (this.getNavigationComponent() != null) {
            return this.getParentNavigationComponent().getNavigationItems().indexOf(this);
        }
        return 0;
    }

    @Override
    public String getLocaleKey() {
        return "menuItem";
    }

    @Override
    public boolean canBeCopiedBetweenJPS() {
        return false;
    }

    /**
     * MenuItem overrides this null with its own type.
     */
    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return null;
    }

    @Override
    public ILnFComponent.LnFComponentType getLnFComponentType() {
        return ILnFComponent.LnFComponentType.MENUITEM;
    }

    /**
     * Resolved through the root navigation component, so the item must be attached to a tree.
     */
    @Override
    public EVCProjectModel getProject() {
        return getNavigationComponent().getProject();
    }
}
