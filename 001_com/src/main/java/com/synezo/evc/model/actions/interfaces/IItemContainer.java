/*
 * Container of items that can add a child at a position, remove one with or without notification,
 * or replace all children.
 */
package com.synezo.evc.model.actions.interfaces;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.siteXmlDef.Igu.model.IPropertyChangeFirer;

import java.util.List;

public interface IItemContainer extends IPropertyChangeFirer, IItemGroupAdapter {

    /**
     * These four values are property names, so listeners can tell which kind of child change a
     * property-change event reports.
     */
    public static String P_REMOVE_CHILD = "remove child";
    public static String P_ADD_CHILD = "add child";
    public static String P_SET_CHILDREN = "set children";
    public static String P_CONTAINER_LAYOUT = "container layout";
    
    public void addIItem(IItem item);
    
    public void addIItem(IItem item, IItem position);
    
    public boolean removeIItem(IItem item);
    
    public boolean removeIItem(IItem item, boolean notify);
    
    public List<IItem> getIItems();
    
    public void setIItems(List<IItem> children);
    
    public AbstractItemGroup itemGroup();
    
}
