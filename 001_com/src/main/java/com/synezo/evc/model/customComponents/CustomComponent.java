/*
 * Models a reusable component that holds a group of items, plus the list of item instances that
 * place copies of it elsewhere. The component and each CustomComponentItem point at each other.
 * Resizing the component's items pushes the component's minimum used size to every registered
 * instance. Renaming re-registers the component with its project and fires P_MASTER_RENAME.
 */
package com.synezo.evc.model.customComponents;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.projects.EVCProjectModel;

import java.util.List;
import java.util.Vector;

/**
 * Represents a Custom Component - the container of a group of item(s)
 */
public class CustomComponent extends AbstractCanvas {

    private String description;

    /**
     * Contains the list of the custom component's item.
     */
    private List<CustomComponentItem> ccItemList;

    /**
     * Property-change names for this component; of these, only P_MASTER_RENAME is fired in this
     * class.
     */
    public static final java.lang.String P_MASTER_CREATE = "p_master_create";
    public static final java.lang.String P_MASTER_DELETE = "p_master_delete";
    public static final java.lang.String P_MASTER_RENAME = "p_master_rename";
    public static final java.lang.String P_MASTER_FOCUS_LOCATION = "p_master_focus";
    public static final java.lang.String P_MASTER_SELECTED = "p_master_selected";

    public CustomComponent(String name, String description, EVCProjectModel project) {
        super(name, project);
        this.description = description;
        ccItemList = new Vector<CustomComponentItem>();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<CustomComponentItem> getCcItemList() {
        return ccItemList;
    }

    public void setCcItemList(List<CustomComponentItem> ccItemList) {
        this.ccItemList = ccItemList;
    }

    public void addCustomComponentItem(CustomComponentItem componentItem) {
        // Duplicates are ignored (contains uses equals), so an instance registered twice stays in
        // the list once.
        if (!ccItemList.contains(componentItem)) {
            ccItemList.add(componentItem);
        }
    }

    public void removeCustomComponentItem(CustomComponentItem componentItem) {
        // Removing an item that is not in the list does nothing.
        if (ccItemList.contains(componentItem)) {
            ccItemList.remove(componentItem);
        }
    }

    @Override
    public String getLocaleKey() {
        return "customComponent";
    }

    @Override
    public CustomComponent getClone() {
        return getClone(getName());
    }

    /**
     * The copy gets the given name, the same description and project, and an item group cloned
     * with the copy as owner. Its instance list starts empty, because none of the original's
     * instances are carried over.
     */
    public CustomComponent getClone(String cloneName) {
        CustomComponent copy = new CustomComponent(cloneName, description, getProject());
        copy.itemGroup = itemGroup.getClone(copy);
        return copy;
    }

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return IModelComponent.ModelComponentType.MASTER;
    }

    public void changeName(String name) {
        // An unchanged name does nothing, and a null name throws NullPointerException. Otherwise
        // the project sees the old name on removal and the new one on re-adding. The rename event
        // carries null old and new values.
        if (!name.equals(getName())) {
            getProject().removeCustomComponent(this, false);
            setName(name);
            getProject().addCustomComponent(this, false);
            firePropertyChange(P_MASTER_RENAME, null, null);
        }
    }

    @Override
    public String getBaseId() {
        return "Master";
    }

    /**
     * Resizes every item instance of this custom component to the
     * component's minimum used size.
     */
    @Override
    public void notifyItemResize() {
        // The superclass handling runs first, so the minimum size below is read after it.
        super.notifyItemResize();

        // The size is computed once and the same value is given to every instance, e.g. a group
        // needing 120x80 makes each instance 120x80.
        EVCDimension minSize = getMinimumUsedSize();
        for (CustomComponentItem cci : getCcItemList()) {
            cci.setSize(minSize);
        }
    }

    /**
     * Gets the minimum used size of this Master.
     * @return the minimum used size
     */
    public EVCDimension getMinimumUsedSize() {
        return getItemGroup().getMinimumUsedSize();
    }

    @Override
    public String getCompleteUserId() {
        // A uuid "abc" gives "m-abc".
        return "m-"+getUuid();
    }

}
