/*
 * A rectangle item whose look and feel gets the corner-radius flag turned on whenever it is set
 * through setLookNFeel. Applying a template swaps in the template's rectangle style while keeping
 * the item's own dimension and positioning styles.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.items.abstracts.AbstractItem;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.lookAndFeel.LookNFeel;

import java.util.HashMap;

public class Rectangle extends AbstractItem {

    public Rectangle(AbstractItemGroup itemGroup) {
        super(itemGroup);

        createLookNFeel();

        setCommentable(true);
        setEventFirer(true);
    }


    @Override
    public String getName() {
        return "Rectangle";
    }

    @Override
    public Rectangle getClone(AbstractItemGroup newParent) {

        Rectangle clone = new Rectangle(newParent);

        // Going through setLookNFeel also turns on rounded corners in the clone's copy.
        clone.setLookNFeel(getLookNFeel().getClone());
        clone.setLocked(isLocked());
        clone.setHidden(isHidden());
        clone.setToolTip(getToolTip());
        clone.setInfo(getInfo());

        return clone;
    }

    public LookNFeel applyLookNFeel(LnFTemplate lnfTemplate, HashMap<Object, LookNFeel> undo) {
        // The previous look and feel is returned to the caller; the new one keeps clones of the
        // old dimension and positioning styles.
        LookNFeel result = getLookNFeel();

        setLookNFeel(lnfTemplate.getRectangle().getClone());
        getLookNFeel().setDimensionStyle(result.getDimensionStyle().getClone());
        getLookNFeel().setPositioningStyle(result.getPositioningStyle().getClone());

        return result;
    }

    @Override
    public boolean canGroup() {
        return true;
    }

    @Override
    public String getLocaleKey() {
        return "rectangle";
    }

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return IModelComponent.ModelComponentType.RECTANGLE;
    }

    @Override
    public ILnFComponent.LnFComponentType getLnFComponentType() {
        return ILnFComponent.LnFComponentType.RECTANGLE;
    }

    @Override
    public void setLookNFeel(LookNFeel lookNFeel) {

        // Set before super so the stored object already carries the flag.
        lookNFeel.getBorderStyle().setHasCornerRadius(true);
        super.setLookNFeel(lookNFeel);
    }

    @Override
    public String getBaseId() {
        return "Rectangle";
    }

}
