/*
 * Table look-and-feel whose only change from LnFTable is getClone. getClone builds a new
 * LnFTextTable and fills it with clones of six of this object's styles; the border clone alone
 * receives the new owner as an argument.
 */
package com.synezo.evc.model.lookAndFeel;

public class LnFTextTable extends LnFTable{
    
    public LnFTextTable() {
        super();
    }

    @Override
    public LookNFeel getClone() {
        LnFTextTable newClone = new LnFTextTable();

        newClone.setBackgroundStyle(this.getBackgroundStyle().getClone());
        newClone.setBorderStyle(this.getBorderStyle().getClone(newClone));
        newClone.setDimensionStyle(this.getDimensionStyle().getClone());
        newClone.setTableStyle(this.getTableStyle().getClone());
        newClone.setPositioningStyle(this.getPositioningStyle().getClone());
        newClone.setTransparencyStyle(this.getTransparencyStyle().getClone());

        return newClone;
    }

}
