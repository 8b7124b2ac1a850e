/*
 * Places one instance of a shared CustomComponent inside a parent item group. setCustomComponent
 * registers the instance in the component's list. Its name, child items and graphical look lists
 * are read from that component, so every instance shows the same content. Its look-and-feel is
 * kept non-resizable; its size is set by the component instead. remove and restore drop and re-add
 * the instance in the component's list, so resizing the component reaches only live instances.
 */
package com.synezo.evc.model.customComponents;

import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.GroupContainer;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.actions.interfaces.IItemGroupAdapter;
import com.synezo.evc.model.items.abstracts.AbstractItem;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.LayoutStyle;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import locale.SXDLocale;

/**
 * Represents a Custom Component Item - An instantiation of a custom component
 */
public class CustomComponentItem extends AbstractItem implements IItemGroupAdapter {

    /**
     * Loaded once at class initialisation, using the locale current at that moment.
     */
    private static final ResourceBundle window = ResourceBundle.getBundle("locale.MainWindow", SXDLocale.getCurrent());

    private CustomComponent customComponent;

    public CustomComponentItem(AbstractItemGroup parent) {
        // The custom component stays null until setCustomComponent is called, so getName and the
        // list getters throw NullPointerException before then.
        super(parent);
        setCommentable(false);
        createLookNFeel();
    }

    public CustomComponent getCustomComponent() {
        return customComponent;
    }

    public void setCustomComponent(CustomComponent customComponent) {
        // Registers this instance back with the component; a null component throws
        // NullPointerException here.
        this.customComponent = customComponent;
        this.customComponent.addCustomComponentItem(this);
    }

    /**
     * The ID of a CustomComponent should be empty, so we return null.
     * @return null
     */
    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getName() {
        return getCustomComponent().getName();
    }

    @Override
    protected void createLookNFeel() {
        super.createLookNFeel();
        // Resizing is disabled because the instance's size comes from
        // CustomComponent.notifyItemResize.
        getLookNFeel().getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.NONE);
    }

    @Override
    public void setLookNFeel(LookNFeel lookNFeel) {
        super.setLookNFeel(lookNFeel);
        // Reapplied because a replacement look-and-feel could otherwise make the instance
        // resizable again.
        getLookNFeel().getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.NONE);
    }

    @Override
    public AbstractItemGroup getParentItemGroup() {
        return parent;
    }

    @Override
    public CustomComponentItem getClone(AbstractItemGroup parent) {
        // The clone shares the same component, registers itself in its instance list, and gets a
        // copied look-and-feel and a fresh uuid.
        CustomComponentItem clone = new CustomComponentItem(parent);
        clone.setCustomComponent(customComponent);
        clone.setLookNFeel(getLookNFeel().getClone());
        clone.setUuid(getNewUUID());

        return clone;
    }

    @Override
    public void setParentItemGroup(AbstractItemGroup parent) {
        this.parent = parent;
    }

    public LookNFeel applyLookNFeel(LnFTemplate lnftemplate, HashMap<Object, LookNFeel> undo) {
        return null;
    }

    @Override
    public String getClassName() {
        return window.getString("customComponent");
    }

    @Override
    public boolean checkCondition(String condition) {
        // ORDER and DISTRIBUTE are allowed only when the parent group uses FREE layout. ISINGROUP
        // and ISNTINGROUP test whether the parent is a GroupContainer. Any other condition goes to
        // the superclass, and a null condition throws NullPointerException.
        if (condition.equals("ORDER") || condition.equals("DISTRIBUTE")) {
            if (getParentItemGroup().getLayoutType().equals(LayoutStyle.LayoutType.FREE)) {
                return true;
            } else {
                return false;
            }
        }
        else if (condition.equals("ISINGROUP")) {
            if (getParentItemGroup() instanceof GroupContainer) {
                return true;
            } else {
                return false;
            }
        }
        else if (condition.equals("ISNTINGROUP")) {
            if (getParentItemGroup() instanceof GroupContainer) {
                return false;
            } else {
                return true;
            }
        }
        return super.checkCondition(condition);
    }

    @Override
    public boolean canGroup() {
        return true;
    }

    @Override
    public String getLocaleKey() {
        return null;
    }

    @Override
    public List<IItem> getIItemList() {
        // uses the items of the shared custom component
        return getCustomComponent().getIItemList();
    }

    @Override
    public List<GraphicalLook> getGraphicalLookList() {
        // By default the search goes into the shared component's looks.
        return getGraphicalLookList(true);
    }

    @Override
    public List<GraphicalLook> getGraphicalLookList(boolean searchForCCIChildren) {
        // With true, the component's looks are returned. With false, a new empty list is returned,
        // so a search that skips instance children finds nothing here.
        if (searchForCCIChildren) {
            return getCustomComponent().getGraphicalLookList(searchForCCIChildren);
        }
        return new java.util.ArrayList<GraphicalLook>();
    }

    @Override
    public List<GraphicalLook> getSimulationGraphicalLookList(boolean searchForCCIChildren) {
        if (searchForCCIChildren) {
            return getCustomComponent().getSimulationGraphicalLookList(searchForCCIChildren);
        }
        return new java.util.ArrayList<GraphicalLook>();
    }

    @Override
    public List<GraphicalLook> getIdentifiedModelList(boolean searchForCCIChildren) {
        if (searchForCCIChildren) {
            return getCustomComponent().getIdentifiedModelList(searchForCCIChildren);
        }
        return new java.util.ArrayList<GraphicalLook>();
    }

    /**
     * Removes the current component item and its references.
     * @param fireEvent whether a removal event should be fired
     */
    @Override
    public void remove(boolean fireEvent) {
        // The superclass removal runs before the instance leaves the component's list.
        super.remove(fireEvent);
        removeReferences();
    }

    /**
     * Removes references to the current component item.
     */
    public void removeReferences() {

        getCustomComponent().removeCustomComponentItem(this);
    }

    /**
     * Restores the current item.
     */
    @Override
    public void restore() {
        // The order mirrors remove: the instance is re-registered with its component before the
        // superclass restore runs.
        restoreReferences();
        super.restore();
    }

    /**
     * Restores references to the current item.
     */
    public void restoreReferences() {

        // re-add this item to its custom component
        getCustomComponent().addCustomComponentItem(this);
    }

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return IModelComponent.ModelComponentType.CUSTOMCOMPONENTITEM;
    }

    @Override
    public String getBaseId() {
        return "Master_item";
    }

}
