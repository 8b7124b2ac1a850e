/*
 * Represents a separation line that may only be stretched east-west. Creation, setLookNFeel and
 * template application each set that resize mode again after a new look-and-feel or dimension
 * style is installed, and cloning builds a new line under a given parent and copies its
 * look-and-feel and flags.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.lookAndFeel.LookNFeel;

import java.util.HashMap;

/**
 * Implementation of horizontal separation line
 *
 *
 */
public class SeparationHorizontalLine extends SeparationLine {

    /**
     * Constructor
     */
    public SeparationHorizontalLine() {
        // Passes a null parent, so the line starts outside any item group.
        this(null);
    }

    /**
     * Constructor
     *
     * @param itemGroup ItemGroup parent
     */
    public SeparationHorizontalLine(AbstractItemGroup itemGroup) {
        super(itemGroup);
    }

    /**
     * Return the SeparationHorizontalLine clone
     *
     * @param parent parent AbstractItemGroup of the clone
     * @return SeparationHorizontalLine clone
     */
    @Override
    public SeparationHorizontalLine getClone(AbstractItemGroup parent) {
        // The constructor already creates a default look-and-feel; it is overwritten just below by
        // a clone of this line's own.
        SeparationHorizontalLine copiedLine = new SeparationHorizontalLine(parent);

        // Set copied attributes
		copiedLine.setLookNFeel(getLookNFeel().getClone());
        copiedLine.setLocked(isLocked());
        copiedLine.setHidden(isHidden());
        copiedLine.setToolTip(getToolTip());
        copiedLine.setInfo(getInfo());

        return copiedLine;
    }

    @Override
    protected void createLookNFeel() {
        super.createLookNFeel();
        // Set after the default is built, because the resize mode must go on the freshly created
        // dimension style.
        getLookNFeel().getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.EAST_WEST);
    }

    @Override
    public void setLookNFeel(LookNFeel lookNFeel) {
        super.setLookNFeel(lookNFeel);
        lookNFeel.getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.EAST_WEST);
    }

    @Override
    public String getId() {
        // Separation line id is always null
        return null;
    }

    @Override
    public boolean isHorizontal() {
        return true;
    }

    public LookNFeel applyLookNFeel(LnFTemplate lnftemplate, HashMap<Object, LookNFeel> undo) {
        // The previous look-and-feel is returned so a caller can put it back.
        LookNFeel result = getLookNFeel();
        this.setLookNFeel(lnftemplate.getHorizontalSeparationLine().getClone());
        // Dimension and positioning are taken back from the old look, so a template changes the
        // styling but keeps the line's size and place.
        this.getLookNFeel().setDimensionStyle(result.getDimensionStyle().getClone());
        this.getLookNFeel().setPositioningStyle(result.getPositioningStyle().getClone());
        // The swapped-in dimension style came from the old look, so the east-west mode is set on
        // it again.
        getLookNFeel().getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.EAST_WEST);
        return result;
    }

    @Override
    public boolean canGroup() {
        return true;
    }

    @Override
    public String getLocaleKey() {
        return "separationLine";
    }

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return IModelComponent.ModelComponentType.HORIZONTALLINE;
    }

    @Override
    public ILnFComponent.LnFComponentType getLnFComponentType() {
        return ILnFComponent.LnFComponentType.HORIZONTALLINE;
    }
}
