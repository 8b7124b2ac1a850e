/*
 * Concrete navigation item for menus, adding an optional icon image, an icon width and a spacing
 * value. It deep-clones itself and its sub-items and adds its icon to the resources gathered from
 * its subtree. Both clone forms build the copy through the constructor that assigns a fresh user
 * id.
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

public class MenuItem extends NavigationItem {

    /**
     * Loaded once at class initialisation for the then-current locale; supplies the display name
     * returned by getClassName.
     */
    private final static ResourceBundle window = ResourceBundle.getBundle("locale.MainWindow", SXDLocale.getCurrent());
    public static final String PROP_SUBMENU_SIZE = "subMenuSizeChanged";
    /**
     * Both default to 0; the clone methods copy them through the accessors.
     */
    private int iconWidth;
    private int spacing;
    /**
     * Protected, so subclasses can set it directly; null means no icon, which both resource
     * methods test for.
     */
    protected EVCImage icon;

    /**
     * Creates a detached item with no parent and no user id; the other constructors go through
     * NavigationItem's id-assigning constructor.
     */
    public MenuItem(String name) {
        super(name);
    }

    public MenuItem(AbstractNavigationComponent parent, String name, NavigationItem previousItem) {
        super(parent, name, previousItem);
    }

    public MenuItem(AbstractNavigationComponent parent, String name) {
        this(parent, name, null);
    }

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return IModelComponent.ModelComponentType.MENUITEM;
    }

    @Override
    public ILnFComponent.LnFComponentType getLnFComponentType() {
        return ILnFComponent.LnFComponentType.MENUITEM;
    }

    @Override
    public String getClassName() {
        return window.getString("menuItem");
    }

    /**
     * Copies the name, a cloned icon if any, a cloned look-and-feel, icon width, spacing, lock,
     * hidden state and tooltip. Every child must be a MenuItem or the cast throws; each is cloned
     * with the new item as parent and then added, so the copy mirrors the whole subtree. The given
     * parent is stored as the clone's navigation parent, but the clone is not added to its list.
     */
    public NavigationItem getClone(AbstractNavigationComponent parent) {
        MenuItem cloneNavigationItem = new MenuItem(parent, this.getName());
        if (getIcon() != null) {
            cloneNavigationItem.setIcon(getIcon().getClone());
        }
        cloneNavigationItem.setLookNFeel(getLookNFeel().getClone());        
        for (Iterator e = getNavigationItems().iterator(); e.hasNext();) {
            MenuItem currentNavItem = (MenuItem) e.next();
            NavigationItem cloneCurrentNavItem = currentNavItem.getClone(cloneNavigationItem);
            cloneNavigationItem.addNavigationItem(cloneCurrentNavItem);
        }
        cloneNavigationItem.setIconWidth(this.getIconWidth());
        cloneNavigationItem.setSpacing(this.getSpacing());
        cloneNavigationItem.setLocked(isLocked());
        cloneNavigationItem.setHidden(isHidden());
        cloneNavigationItem.setToolTip(getToolTip());
        return cloneNavigationItem;
    }

    /**
     * Same copy as above, except the clone first takes the original's navigation parent and the
     * group argument is only forwarded to the sub-item clones. addNavigationItem resets each
     * sub-clone's parent to the new item, and adding the returned clone to a component resets its
     * parent the same way.
     */
    @Override
    public NavigationItem getClone(AbstractItemGroup parent) {
        MenuItem cloneNavigationItem = new MenuItem(getParentNavigationComponent(), this.getName());
        if (getIcon() != null) {
            cloneNavigationItem.setIcon(getIcon().getClone());
        }
        cloneNavigationItem.setLookNFeel(getLookNFeel().getClone());        
        for (Iterator e = getNavigationItems().iterator(); e.hasNext();) {
            MenuItem currentNavItem = (MenuItem) e.next();
            NavigationItem cloneCurrentNavItem = currentNavItem.getClone(parent);
            cloneNavigationItem.addNavigationItem(cloneCurrentNavItem);
        }
        cloneNavigationItem.setIconWidth(this.getIconWidth());
        cloneNavigationItem.setSpacing(this.getSpacing());
        cloneNavigationItem.setLocked(isLocked());
        cloneNavigationItem.setHidden(isHidden());
        cloneNavigationItem.setToolTip(getToolTip());
        return cloneNavigationItem;
    }
    
    public int getIconWidth() {
        return iconWidth;
    }

    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public EVCImage getIcon() {
        return icon;
    }

    public void setIcon(EVCImage icon) {
        this.icon = icon;
    }

    /**
     * The icon is appended after the resources that the superclass collected for this item and its
     * whole subtree.
     */
    @Override
    public List<EVCFileHandler> getResources() {
        List<EVCFileHandler> resources = super.getResources();

        if (getIcon() != null) {
            resources.add(getIcon());
        }
        return resources;
    }

    /**
     * True when this item or any descendant has resources, or when this item has an icon.
     */
    @Override
    public boolean hasResources() {
        if (super.hasResources()
                || getIcon() != null) {
            return true;
        }
        return false;
    }

    @Override
    public String getBaseId() {
        return "Menu_item";
    }
}
