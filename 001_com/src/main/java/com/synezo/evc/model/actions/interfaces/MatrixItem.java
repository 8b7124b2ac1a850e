/*
 * Grid placement of an item: its cell, its spans and the grid's size.
 */
package com.synezo.evc.model.actions.interfaces;

public interface MatrixItem {

    public int getColumn();
    
    public int getRow();
    
    public int getColSpan();
    
    public int getRowSpan();
    
    public int getMatrixColumns();
    
    public int getMatrixRows();
    
}
