/*
 * Represents a separation line that may only be stretched north-south, mirroring the horizontal
 * line. Its look-and-feel hooks fix that resize mode whenever a look is created, set or taken from
 * a template, and the template path keeps the old dimension and positioning styles.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.lookAndFeel.LookNFeel;

import java.util.HashMap;

/**
 * Implementation of vertical separation line
 *
 *
 */
public class SeparationVerticalLine extends SeparationLine {

    /**
     * Constructor
     */
    public SeparationVerticalLine() {
        // A null parent is passed on to the base constructor.
        this(null);
    }

    /**
     * Constructor
     *
     * @param itemGroup ItemGroup parent
     */
    public SeparationVerticalLine(AbstractItemGroup itemGroup) {
        super(itemGroup);
    }

    @Override
    protected void createLookNFeel() {
        super.createLookNFeel();
        getLookNFeel().getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.NORTH_SOUTH);
    }

    @Override
    public void setLookNFeel(LookNFeel lookNFeel) {
        super.setLookNFeel(lookNFeel);
        // Setting it on the incoming object means any look passed in, including a clone taken from
        // another line, is limited to vertical resizing.
        lookNFeel.getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.NORTH_SOUTH);
    }

    /**
     * Return the SeparationVerticalLine clone
     *
     * @param parent parent AbstractItemGroup of the clone
     * @return SeparationVerticalLine clone
     */
    @Override
    public SeparationVerticalLine getClone(AbstractItemGroup parent) {
        // Built with the target parent; its default look-and-feel is then replaced by a clone of
        // this one, and lock, hidden, tooltip and info follow.
        SeparationVerticalLine copiedLine = new SeparationVerticalLine(parent);

        // Set copied attributes
		copiedLine.setLookNFeel(getLookNFeel().getClone());
        copiedLine.setLocked(isLocked());
        copiedLine.setHidden(isHidden());
        copiedLine.setToolTip(getToolTip());
        copiedLine.setInfo(getInfo());

        return copiedLine;
    }

    @Override
    public String getId() {
        // Separation line id is always null
        return null;
    }

    @Override
    public boolean isHorizontal() {
        return false;
    }

    public LookNFeel applyLookNFeel(LnFTemplate lnftemplate, HashMap<Object, LookNFeel> undo) {
        // Kept and returned as the look-and-feel before the template was applied.
        LookNFeel result = getLookNFeel();
        this.setLookNFeel(lnftemplate.getVerticalSeparationLine().getClone());
        // Cloned copies of the old dimension and positioning styles replace the template's,
        // keeping size and placement.
        this.getLookNFeel().setDimensionStyle(result.getDimensionStyle().getClone());
        this.getLookNFeel().setPositioningStyle(result.getPositioningStyle().getClone());
        // Needed again because the dimension style just set came from the old look.
        getLookNFeel().getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.NORTH_SOUTH);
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
        // A distinct type from the horizontal line, though both share the separationLine locale
        // key.
        return IModelComponent.ModelComponentType.VERTICALLINE;
    }

    @Override
    public ILnFComponent.LnFComponentType getLnFComponentType() {
        return ILnFComponent.LnFComponentType.VERTICALLINE;
    }
}
