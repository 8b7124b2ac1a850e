/*
 * Top-level navigation component: a horizontal or vertical menu whose children are menu items,
 * each of which can hold further items. It adds a depth-first flattening of the item tree and a
 * deep clone that rebuilds the tree under a new menu, and reports fixed ids, locale keys and
 * component types for the menu kind.
 */
package com.synezo.evc.model.actions.navigationComponents;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.lookAndFeel.LookNFeel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import locale.SXDLocale;

public class Menu extends AbstractNavigationComponent {

    /**
     * Loaded once when the class initialises, with the locale current at that moment; getClassName
     * reads its "menu" entry.
     */
    private final static ResourceBundle parameter = ResourceBundle.getBundle("locale.Parameters", SXDLocale.getCurrent());
    /**
     * Shared by every Menu; getId returns this same value for each instance.
     */
    private static String MENU_ID = "menu";
    private boolean isHorizontal = true;
    /**
     * Only getAllNavigationItems writes to this field; each call fills a fresh list and returns it.
     */
    private List<NavigationItem> navigationItemsList = new ArrayList<NavigationItem>();

    /**
     * The superclass already marks the component commentable and an event firer; the look-and-feel
     * is created only after super(parent) completes.
     */
    public Menu(AbstractItemGroup parent) {
        super(parent);
        createLookNFeel();
        setCommentable(true);
    }

    public boolean isHorizontal() {
        return isHorizontal;
    }

    public void setIsHorizontal(boolean isHorizontal) {
        this.isHorizontal = isHorizontal;
    }

    /**
     * Flattens the tree in depth-first pre-order, each item followed by all its descendants before
     * its next sibling: for [A holding A1, A2; B] the result is [A, A1, A2, B], unlike the
     * level-first order of getIItemList.
     */
    public List<NavigationItem> getAllNavigationItems() {
        navigationItemsList = new ArrayList<NavigationItem>();
        for (Iterator<NavigationItem> descendants_it = getNavigationItems().iterator(); descendants_it.hasNext();) {
            NavigationItem child = descendants_it.next();
            navigationItemsList.add(child);
            if (!child.getNavigationItems().isEmpty()) {
                getAllNavigationItems(child, navigationItemsList);
            }
        }
        return navigationItemsList;
    }

    /**
     * Appends src's descendants in the same pre-order into the list it receives and returns that
     * same list.
     */
    private List<NavigationItem> getAllNavigationItems(NavigationItem src,List<NavigationItem> navigationItemsList) {
        for (Iterator<NavigationItem> descendants_it = src.getNavigationItems().iterator(); descendants_it.hasNext();) {
            NavigationItem child = descendants_it.next();
            navigationItemsList.add(child);
            if (!child.getNavigationItems().isEmpty()) {
                getAllNavigationItems(child, navigationItemsList);
            }
        }
        return navigationItemsList;
    }
    
    /**
     * Copies position, size, a cloned look-and-feel, orientation, lock, hidden state, tooltip and
     * info into a new menu under the given group. Every child must be a MenuItem or the cast
     * throws ClassCastException; each is cloned with the new menu as parent and added through
     * addNavigationItem, which sets the parent and fires P_NEW_ITEM once per child.
     */
    public Menu getClone(AbstractItemGroup parent) {
        Menu cloneMenu = new Menu(parent);
        cloneMenu.setPosition(getPosition());
        cloneMenu.setSize(getSize());
        cloneMenu.setLookNFeel(getLookNFeel().getClone());
        cloneMenu.setIsHorizontal(isHorizontal());
        for (Iterator e = getNavigationItems().iterator(); e.hasNext();) {
            MenuItem currentNavItem = (MenuItem) e.next();
            NavigationItem cloneCurrentNavItem = currentNavItem.getClone(cloneMenu);
            cloneMenu.addNavigationItem(cloneCurrentNavItem);
        }
        cloneMenu.setLocked(isLocked());
        cloneMenu.setHidden(isHidden());
        cloneMenu.setToolTip(getToolTip());
        cloneMenu.setInfo(getInfo());
        return cloneMenu;
    }

    @Override
    public String getId() {
        return MENU_ID;
    }

    /**
     * Returns the same live list as getNavigationItems, not a copy.
     */
    public List<NavigationItem> getIItems() {
        return getNavigationItems();
    }

    /**
     * Templates are not applied to menus: nothing changes, undo is left untouched and null is
     * returned.
     */
    public LookNFeel applyLookNFeel(LnFTemplate lnftemplate, HashMap<Object, LookNFeel> undo) {
        return null;
    }

    @Override
    public String getClassName() {
        return parameter.getString("menu");
    }

    /**
     * Unlike navigation items, a whole menu may be grouped.
     */
    @Override
    public boolean canGroup() {
        return true;
    }

    @Override
    public String getLocaleKey() {
        return "menu";
    }

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return IModelComponent.ModelComponentType.MENU;
    }

    @Override
    public ILnFComponent.LnFComponentType getLnFComponentType() {
        return ILnFComponent.LnFComponentType.MENU;
    }

    @Override
    public String getBaseId() {
        return "Menu";
    }
}
