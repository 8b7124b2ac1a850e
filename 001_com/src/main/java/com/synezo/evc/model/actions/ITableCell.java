package com.synezo.evc.model.actions;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.EVCPoint;
import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.interfaces.MatrixItem;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.lookAndFeel.LookNFeel;

import java.util.List;

/**
 * Interface for cells within a table(matrix of items)
 *
 */
public interface ITableCell extends MatrixItem{
	
	/** Default span */
	public static final int DEFAULT_SPAN = 1;

	/**
	 * Retrieves the column span for the current cell
	 *@return the column span
	 */	
	@Override
	int getColSpan();

	/**
	 * Sets the column span for the current cell
	 * @param newSpan the new span
	 */
	void setColSpan(int newSpan);

	/**
	 * Retrieves the row span for the current cell
	 *@return the row span
	 */	
	@Override
	int getRowSpan();

	/**
	 * Sets the row span for the current cell
	 * @param newSpan the new span
	 */
	void setRowSpan(int newSpan);

	/**
	 * Retrieves the span foe the matrix in terms of columns
	 * @return the span for the matrix
	 */
	int getMatrixColSpan();

	/**
	 * Retrieves the span foe the matrix in terms of rows
	 * @return the span for the matrix
	 */
	int getMatrixRowSpan();

	/**
	 * Retrieves the parent {@link AbstractTable} that owns this cell
	 * @return the parent {@link AbstractTable}
	 */
	AbstractTable getParent();

	/**
	 * Sets the parent {@link AbstractTable} for this cell
	 * @param parent the new parent
	 */
	void setParent(AbstractTable<ITableCell> parent);

	/**
	 * Retrieves the current column index
	 * @return the column number
	 */
	@Override
	int getColumn();

	/**
	 * Sets the current column index for this {@link MatrixItem}
	 * @param newColumn the new column index
	 */
	void setColumn(int newColumn);

	/**
	 * Retrieves the current row index
	 * @return the row number
	 */
	@Override
	int getRow();

	/**
	 * Sets the current row for this {@link MatrixItem}
	 * @param newRow the new row index
	 */
	void setRow(int newRow);

	/**
	 * Retrieves the number of columns in the matrix that this {@link MatrixItem} is
	 * part of.
	 * @return the number of columns in the matrix
	 */
	@Override
	int getMatrixColumns();

	/**
	 * Retrieves the number of rows in the matrix that this {@link MatrixItem} is
	 * part of.
	 * @return the number of rows in the matrix
	 */
	@Override
	int getMatrixRows();

	/**
	 * Splits this cell horizontally
	 */
	void splitHorizontally();

	/**
	 * Splits this cell vertically
	 */
	void splitVertically();

	/**
	 * Retrieves the list of available {@link CssStyle}s for this cell
	 * @return the list of available styles
	 */
	List<CssStyle> getStyles();

	/**
	 * Applies the {@link LookNFeel} coming from the {@link LnFTemplate} to this
	 * component
	 * @param newLnFTemplate the new LookNFeel
	 * @return a LookNFeel to be used to undo the application if needed.
	 */
	LookNFeel applyLookNFeel(LnFTemplate newLnFTemplate);

	/**
	 * Restores the Look and Feel for this component maintaining it's bounds (position and
	 * size)
	 */
	void restoreLnFToTemplateMaintainingBounds();

	/**
	 * Retrieves the ModelComponentType for this specific cell.
	 * @return the modelType
	 */
	IModelComponent.ModelComponentType getModelComponentType();

	/**
	 * Retrieves the LookAndFeel component type for this specific cell.
	 * @return the LnFComponentType
	 */
	ILnFComponent.LnFComponentType getLnFComponentType();

	/**
	 * Clone this cell maintaining this component's type and content
	 * @param parentTable the parent table for the cloned component
	 * @return the cloned {@link ITableCell}
	 */
	ITableCell getClone(AbstractTable parentTable);

	/**
	 * Clones the content from the given cell
	 * @param newTableCell the cell whose content is cloned
	 */
	void cloneContentFrom(ITableCell newTableCell);

	/**
	 * For this item, retrieves the size
	 * @return the size
	 */
	EVCDimension getSize();

	/**
	 * For this item, sets the size
	 * @param size the size
	 */
	void setSize(EVCDimension size);

	/** For this item, sets the size
	 * @param width the width
	 * @param height the height
	 */
	void setSize(int width, int height);

	/**
	 * For this item retrieves the position
	 * @return the position
	 */
	EVCPoint getPosition();

	/**
	 * For this item sets the position
	 * @param x the x
	 * @param y the y
	 */
	void setPosition(int x, int y);

	/**
	 * For this item sets the position
	 * @param newOrigin the new position
	 */
	void setPosition(EVCPoint newOrigin);

	/**
	 * Retrieves the current {@link LookNFeel}
	 * @return the lookNFeel for the item
	 */
	LookNFeel getLookNFeel();

	/**
	 * Sets the current {@link LookNFeel} for the item
	 * @param lookNFeel the new lookNFeel
	 */
	void setLookNFeel(LookNFeel lookNFeel);
}
