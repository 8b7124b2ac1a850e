package com.synezo.evc.model.actions;

import com.synezo.util.matrix.Matrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * This class represents a group of cells
 */
public class TextCellsGroup extends TextTable {

	/**
	 * Active cells to draw
	 */
	private Matrix<Boolean> activeCells = new Matrix<Boolean>();
	
	/**
	 * Constructor of the cells group
	 * @param parent Parent of the cells group
	 * @param listCells List of cells to add in the cells group
	 * @param parentTable Parent table of the selected cells
	 */
	public TextCellsGroup(AbstractItemGroup parent, List<TextCell> listCells, TextTable parentTable) {
		super(parent);
		if(!listCells.isEmpty()){
			// Determine the limits of the selected cells to create a table with its extent
			int minCol = listCells.get(0).getColumn();
			int maxCol = (listCells.get(0).getColumn() + (listCells.get(0).getColSpan() - 1));
			int minRow = listCells.get(0).getRow();
			int maxRow = (listCells.get(0).getRow() + (listCells.get(0).getRowSpan() - 1));			
			// These are the pixel positions of the cell holding the minimum row or column, later
			// used to trim cells that start above or left of the extent.
			int absMinLimitY = listCells.get(0).getPosition().y;
			int absMinLimitX = listCells.get(0).getPosition().x;
			
			for(int i = 1; i < listCells.size(); i++){
				TextCell currentCell = listCells.get(i);
				
				if(currentCell.getRow() < minRow){
					minRow = currentCell.getRow();
					absMinLimitY = currentCell.getPosition().y;
				}
				if((currentCell.getRow() + (currentCell.getRowSpan() - 1)) > maxRow)
					maxRow = (currentCell.getRow() + (currentCell.getRowSpan() - 1));
				if(currentCell.getColumn() < minCol){
					minCol = currentCell.getColumn();
					absMinLimitX = currentCell.getPosition().x;
				}
				if((currentCell.getColumn() + (currentCell.getColSpan() - 1)) > maxCol)
					maxCol = (currentCell.getColumn() + (currentCell.getColSpan() - 1));
			}
			// Ranges are one less than the slot counts. Example: rows 3..5 give rowRange 2 and 3
			// matrix rows.
			int rowRange = maxRow - minRow;
			int colRange = maxCol - minCol;
			// Create an auxiliary table with all the cells (in the parent table) inside the extent
			List<TextCell> treatedSpanCells = new ArrayList<TextCell>();
			Matrix<TextCell> allCells = new Matrix<TextCell>(colRange + 1, rowRange + 1);
			for(int i = 0; i < parentTable.getCells().cols; i++){
				for(int j = 0; j < parentTable.getCells().rows; j++){
					if(i >= minCol && i <= maxCol && j >= minRow && j <= maxRow){
						TextCell currentCell = parentTable.getCells().get(i, j); 						
						// This slot is the cell's own top-left. These adjustments change the
						// parent table's cell objects in place.
						if(i == currentCell.getColumn() && j == currentCell.getRow()){
							// We prevent the simple span duplication in the matrix
							treatedSpanCells.add(currentCell);	
							// Determine if the cell is in more than the extent selection range, and adjust it
							if(currentCell.getRow() + currentCell.getRowSpan() > rowRange + 1 + minRow){
								currentCell.setRowSpan(rowRange + 1 - (currentCell.getRow() - minRow));
								TextCell limitCell = parentTable.getCells().get(maxCol, maxRow);
								int absLimitX = limitCell.getPosition().y + limitCell.getSize().height;
								currentCell.setSize(currentCell.getSize().width, 
																(absLimitX - currentCell.getPosition().y));	
							}
							if(currentCell.getColumn() + currentCell.getColSpan() > colRange + 1 + minCol){
								currentCell.setColSpan(colRange + 1 - (currentCell.getColumn() - minCol));
								TextCell limitCell = parentTable.getCells().get(maxCol, maxRow);
								int absLimitY = limitCell.getPosition().x + limitCell.getSize().width; 
								currentCell.setSize((absLimitY - currentCell.getPosition().x), 
										currentCell.getSize().height);									
							}											
						}		
						else{
							// Determine if some cell doesn't entirely belongs inside the extent range,
							// and adjust it. Here are included the rowSpan, colSpan, position and size 
							if(!treatedSpanCells.contains(currentCell)){
								// A cell starting above the extent loses the rows before minRow,
								// shrinks by the same pixels and is re-anchored at minRow.
								// Example: row 1, rowSpan 4, minRow 3 gives rowSpan 2 at row 3.
								if(currentCell.getRow() < minRow){						
									int spanToReduce = minRow - currentCell.getRow();
									currentCell.setRowSpan(currentCell.getRowSpan() - spanToReduce);
									int heightToReduce = absMinLimitY - currentCell.getPosition().y;
									currentCell.setSize(currentCell.getSize().width, 
											currentCell.getSize().height - heightToReduce);	
									currentCell.setRow(minRow);
								}
								if(currentCell.getColumn() < minCol){
									int spanToReduce = minCol - currentCell.getColumn();
									currentCell.setColSpan( currentCell.getColSpan() - spanToReduce );
									int widthToReduce = absMinLimitX - currentCell.getPosition().x;
									currentCell.setSize(currentCell.getSize().width - widthToReduce , 
											currentCell.getSize().height);										
									currentCell.setColumn(minCol);
								}
								if(currentCell.getRow() + currentCell.getRowSpan() > rowRange + 1 + minRow){
									currentCell.setRowSpan(rowRange + 1 - (currentCell.getRow() - minRow));
									TextCell limitCell = parentTable.getCells().get(maxCol, maxRow);
									int absLimitX = limitCell.getPosition().y + limitCell.getSize().height;
									currentCell.setSize(currentCell.getSize().width, 
											(absLimitX - Math.max(currentCell.getPosition().y, absMinLimitY)));
								}
								if(currentCell.getColumn() + currentCell.getColSpan() > colRange + 1 + minCol){
									currentCell.setColSpan(colRange + 1 - (currentCell.getColumn() - minCol));
									TextCell limitCell = parentTable.getCells().get(maxCol, maxRow);
									int absLimitY = limitCell.getPosition().x + limitCell.getSize().width; 
									currentCell.setSize((absLimitY - Math.max(currentCell.getPosition().x, absMinLimitX)), 
											currentCell.getSize().height);
								}
							}							
						}
						// Every slot of the extent is filled, so a spanning cell appears in each
						// slot it covers.
						allCells.set((i - minCol), (j - minRow), parentTable.getCells().get(i, j));
					}
				}
			}												
			// Make the row and column of the selected cells relative to the group
			for(TextCell currentCell: listCells){
				currentCell.setRow( currentCell.getRow() - minRow);
				currentCell.setColumn( currentCell.getColumn() - minCol );			
			}
			// Initialize the table
			activeCells = new Matrix<Boolean>(colRange + 1, rowRange + 1);
			createCells(colRange + 1, rowRange + 1, listCells, allCells);
			createTableLines(colRange, rowRange);
			setLookNFeel(parentTable.getLookNFeel().getClone());
			fixTableSize();
			this.setCommentable(true);
			this.setEventFirer(false);
		}
	}
	
	/** 
	 * Clone constructor
	 * @param parent Parent of the cells group
	 */
	public TextCellsGroup(AbstractItemGroup parent){
		super(parent);
	}
	
	/**
	 * Creates the cells for this table
	 * @param numColumns Number of columns for the cells group
	 * @param numRows Number of rows for the cells group
	 * @param listCells List of cells to add in the cells group
	 * @param allCells All cells that are in the extent of the cells group
	 */
	protected void createCells(int numColumns, int numRows, List<TextCell> listCells, Matrix<TextCell> allCells){
		// Selected cells are reused and reparented to this group. Each uncovered parent cell gets
		// one empty placeholder copying its size and spans. The map shares that placeholder across
		// all its slots, and the first slot visited, its top-left, sets its coordinates.
		this.cells  = new Matrix<TextCell>(numColumns, numRows);
		HashMap<TextCell, TextCell> usedNewCells = new HashMap<TextCell, TextCell>();
			for (int i = 0; i < numColumns; i++){
				for (int j = 0; j < numRows; j++){
					TextCell c = null;
					// If several selected cells cover a slot, the last in the list wins.
					for(TextCell proCell: listCells){
						if(proCell.getRow() <= j && (proCell.getRow() + proCell.getRowSpan()) - 1 >= j && 
										proCell.getColumn() <= i && (proCell.getColumn() + proCell.getColSpan()) - 1 >= i){
							c = proCell;
							c.setParent(this);
							this.activeCells.set(i, j, true);
						}
					}
					if(c == null){
						if(!usedNewCells.containsKey(allCells.get(i, j))){
							c = new TextCell(this, i, j);
							c.setSize(allCells.get(i, j).getSize().getCopy());
							c.setColSpan(allCells.get(i, j).getColSpan());
							c.setRowSpan(allCells.get(i, j).getRowSpan());
							usedNewCells.put(allCells.get(i, j), c);
						}
						else{
							c = usedNewCells.get(allCells.get(i, j));
						}
					}
					cells.set(i, j, c);
				}
			}
	}

	/**
	 * Returns the active cells of the cells group
	 * @return Active cells of the cells group
	 */
	public Matrix<Boolean> getActiveCells() {
		return activeCells;
	}

	/**
	 * Returns a clone of the cells group with all the cells position and the content of them
	 * @param parent Parent of the cloned cells group
	 * @return Cells group with all the cells and the content for each one of them
	 */
	public TextCellsGroup getCellsGroupClone(AbstractItemGroup parent) {
		TextCellsGroup copy = new TextCellsGroup(parent);
		copy.setPosition(this.getPosition());
        copy.setCells(cells.getClone());
        
        List<TableLine> tlcopycolsaux = new Vector<TableLine>();
		for(Object tl: tlcols){
			TableLine tlaux = ((TableLine) tl).getClone();
			tlaux.setParent(copy);
			tlcopycolsaux.add(tlaux);
		}
        copy.setTableLineCols(tlcopycolsaux);
        
        List<TableLine> tlcopyrowsaux = new Vector<TableLine>();
		for(Object tl: tlrows){
			TableLine tlaux = ((TableLine) tl).getClone();
			tlaux.setParent(copy);
			tlcopyrowsaux.add(tlaux);
		}
        copy.setTableLineRows(tlcopyrowsaux);
        
        
        copy.setSize(this.getSize().getCopy());
        List<TextCell> copied = new ArrayList<TextCell>();
		// Each distinct cell is cloned once, on its first visit (its top-left slot), and the clone
		// is written to every slot its span covers, replacing the shared entries from the cloned
		// matrix.
		for(int i = 0; i < copy.getCells().cols; i++){
			for(int j = 0; j < copy.getCells().rows; j++){
				TextCell current = cells.get(i, j);
				if(!copied.contains(current)){
					TextCell c = current.getClone(copy);
					for(int k = i; k < i + current.getColSpan(); k++){
						for(int q = j; q < j + current.getRowSpan(); q++){
							copy.getCells().set(k, q, c);
						}
					}
					copied.add(current);
				}
			}
		}
        copy.setLookNFeel(getLookNFeel().getClone());
        copy.setLocked(isLocked());
        copy.setHidden(isHidden());
        copy.setToolTip(getToolTip());
        copy.setInfo(getInfo());
        // Copied slot by slot, so the two groups never share the active-cells matrix.
        copy.setActiveCells(getActiveCells());
        return copy;
	}

	/**
	 * Set the active cells in the cells group
	 * @param activeCells Active cells
	 */
	private void setActiveCells(Matrix<Boolean> activeCells) {
		this.activeCells = new Matrix<Boolean>(activeCells.cols, activeCells.rows);
		for(int i = 0; i < activeCells.cols; i++){
			for(int j = 0; j < activeCells.rows; j++){
				this.activeCells.set(i, j, activeCells.get(i, j));
			}
		}
	}


	
}
