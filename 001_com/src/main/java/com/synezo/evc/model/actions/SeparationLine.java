package com.synezo.evc.model.actions;

import com.synezo.evc.model.items.abstracts.AbstractItem;

/**
 * Class SeparationLine extends from AbstractItem A SeparationLine represents
 * the Item "Separation line"
 *
 *
 */
public abstract class SeparationLine extends AbstractItem {

    /**
     * Check if the Separation Line is horizontal or vertical.
     */
    @SuppressWarnings("unused")
    private boolean horizontal;

    /**
     * Constructor of SeparationLine
     *
     * @param parent: the component which contains the line.
     */
    public SeparationLine(AbstractItemGroup parent) {
        super(parent);
        // createLookNFeel is overridable, so subclass versions run here before their own
        // constructor bodies.
        createLookNFeel();
        setCommentable(true);
        setEventFirer(true);
    }

    @Override
    public String getId() {
        // Separation Line always will have a null id
        return null;
    }

    /**
     * Check if the Separation Line is horizontal or vertical.
     *
     * @return true if the line is horizontal, false if it is vertical.
     */
    public boolean isHorizontal() {
        // Never assigned here, so false; subclasses return fixed values instead.
        return horizontal;
    }

    @Override
    public String getName() {
        return "Line";
    }

    @Override
    public String getBaseId() {
        return "Line";
    }
}
