/*
 * Text table whose cells are TextCell objects, kept in a column/row grid where a cell that spans
 * several slots is stored in each of them. It supplies the table and cell factories that
 * AbstractTable calls. It builds item and look lists that name each cell once, deep-copies itself
 * in getClone and merges selected cells into one spanning cell. It can also be built by adopting
 * the cells and lines of a TextCellsGroup.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TextTable extends AbstractTable<TextCell>{
	
	/**
	 * Constructor
	 * @param parentDesktop Parent Desktop
	 * @param cols number of columns
	 * @param rows number of rows
	 */
	public TextTable(
			AbstractItemGroup parentDesktop, int cols, int rows)
	{
		super(parentDesktop, cols, rows);
	}

	/**
	 * Constructor
	 * @param parentDesktop Parent Desktop
	 */
	protected TextTable(
			AbstractItemGroup parentDesktop)
	{
		super(parentDesktop);
	}
	
	/**
	 * Constructor 
	 * @param cols Number of columns
	 * @param rows Number of rows
	 */
	public TextTable(int cols, int rows){
		super(cols, rows);
	}
	
	/**
	 * Uses the protected constructor that takes no dimensions; getClone calls this and then fills
	 * in the cells, lines and size itself.
	 */
	public AbstractTable<TextCell> createNewTable(
			AbstractItemGroup parentDesktop)
	{
		return new TextTable(parentDesktop);
	}
	
	/**
	 * Creates a new TextTable from a TextCellsGroup.
	 * @param cellsGroup the selected textcells 
	 */
	public TextTable(AbstractItemGroup parentDesktop, TextCellsGroup cellsGroup) {
		// The base is set up with the parent desktop first, and createTableFromCells then installs
		// the group's grid, lines and size.
		this(parentDesktop);
		createTableFromCells(cellsGroup);
	}
	
	public TextCell createNewCell(
			AbstractTable<TextCell> newTable, int col, int row)
	{
		return new TextCell(newTable, col, row);
	}
	
	public TextCell createNewCell(AbstractTable<TextCell> newTable, int col, int row,
			     int colspan, int rowspan)
	{
		return new TextCell(newTable, col, row, colspan, rowspan);
	}
	
	public TextCell createNewCell(int col, int row, int colSpan, int rowSpan) {
		return new TextCell(col, row, colSpan, rowSpan);
	}
	
	public List<IItem> getIItems() {
		List<IItem> iil = new ArrayList<IItem>();
		// Takes whatever cells.toList() returns, without the duplicate check done in getIItemList.
		List<TextCell> cellList= cells.toList();
		iil.addAll(cellList);
		
		return iil;
		
	}

	/* (non-Javadoc)
	 * @see com.synezo.evc.model.actions.AbstractTable#getIItemList()
	 */
	@Override
	public List<IItem> getIItemList() {
		List<IItem> iil = new ArrayList<IItem>();
		// A spanning cell is met once per slot it covers; contains keeps only its first
		// occurrence, so a 2x2 cell is listed once, not four times.
		for (TextCell c: cells){
			if (!iil.contains(c)) iil.add(c);
		}
		return iil;
	}
	
	/**
	 * Same walk as getIItemList, but it also skips empty slots. The flag does not change the
	 * result, and each distinct TextCell is itself the returned GraphicalLook.
	 */
	public List<GraphicalLook> getGraphicalLookList(boolean searchForCCIChildren) {
		List<TextCell> cellsList = new ArrayList<TextCell>();
		List<GraphicalLook> graphicalLookList = new ArrayList<GraphicalLook>();
		for (TextCell c: cells){
			if (c != null && !cellsList.contains(c)){
				cellsList.add(c);
				graphicalLookList.add(c);
			}
		}
		
		return graphicalLookList;
	}
	
	@Override
	public List<GraphicalLook> getSimulationGraphicalLookList(boolean searchForCCIChildren) {
		return getGraphicalLookList(searchForCCIChildren);
	}

	@Override
	public List<GraphicalLook> getIdentifiedModelList(
			boolean searchForCCIChildren) {
		return this.getGraphicalLookList(searchForCCIChildren);
	}

	/**
	 * Creates a clone for this TextTable
	 */
	public AbstractTable<TextCell> getClone(AbstractItemGroup parentDesktop) {
		TextTable copy = (TextTable) this.createNewTable(parentDesktop);
		
		//MODEL
		//Position
		copy.setPosition(this.getPosition());
		//Cells
		copy.setCells(this.cells.getClone());
		
		//Cols Table Lines
		List<TableLine> tlcopycolsaux = new Vector<TableLine>();
		// Each column and row line is cloned and reparented to the copy, so the copy shares no
		// line objects with this table.
		for(Object tl : this.tlcols){
			TableLine tlaux = ((TableLine) tl).getClone();
			tlaux.setParent(copy);
			tlcopycolsaux.add(tlaux );
		}
		copy.setTableLineCols(tlcopycolsaux);
		
		//Rows Table Lines
		List<TableLine> tlcopyrowsaux = new Vector<TableLine>();
		for(Object tl : this.tlrows){
			TableLine tlaux = ((TableLine) tl).getClone();
			tlaux.setParent(copy);
			tlcopyrowsaux.add(tlaux );
		}
		copy.setTableLineRows(tlcopyrowsaux);
		
		//Size
		copy.setSize(this.getSize().getCopy());
		
		//Clone cells
		List<TextCell> copied = new ArrayList<TextCell>();
		// Scanning column by column, each cell is first met at its top-left slot, and one clone is
		// written into every slot it spans. Example: a cell at column 1, row 0 with colspan 2 and
		// rowspan 2 fills (1,0), (2,0), (1,1) and (2,1) with the same clone. The copied list keeps
		// later slots from cloning it again.
		for (int i = 0; i < copy.getCells().cols; ++i ){
			for (int j = 0; j < copy.getCells().rows; ++j ){
				TextCell current = this.cells.get(i, j); 
				if(!copied.contains(current)){
					TextCell c = current.getClone(copy);

					for (int k = i; k < i+current.getColSpan(); ++k){
						for (int q = j; q < j+current.getRowSpan(); ++q){
							copy.getCells().set(k, q, c);
						}
					}
					copied.add(current);
				}
			}
		}
		
		//Look & feel
		copy.setLookNFeel(this.getLookNFeel().getClone());
		
		copy.setLocked(this.isLocked());
		copy.setHidden(this.isHidden());
		copy.setToolTip(this.getToolTip());
		copy.setInfo(this.getInfo());
		
		return copy;
	}

	@Override
	public void mergeCells(TextCell span, List<TextCell> selected) {
		// Removes span from the caller's list, so selected must be mutable and is changed by this
		// method; the grid pass below empties it further.
		selected.remove(span);
		for(TextCell c : selected){
			if(c != span){
				String originalText = span.getText();
				// The ranges of c are shifted in place by the length of the span's current text
				// before they are cloned into span. Example: span text "ab" and c text "cd" with
				// range 0–2 give range 2–4 and span text "abcd".
				for(TextRange tr : c.getRanges()){
					tr.setStart(tr.getStart()+originalText.length());
					tr.setEnd(tr.getEnd()+originalText.length());		
					span.addRange(tr.getClone(c));
				}
				span.setText(originalText.concat(c.getText()));
				
			}
			// The span grows by the width of each selected cell in its row and by the height of
			// each selected cell in its column.
			EVCDimension newSize = span.getSize(); 
			if(c.getRow() == span.getRow()){
				newSize.width += c.getSize().width; 				
			}
			if(c.getColumn() == span.getColumn()){	
				newSize.height += c.getSize().height;
			}
			span.setSize(newSize);
		}
		
		//Replace each cell for the span cell
		for (int j = span.getRow(); j < cells.rows; ++j){
			if (selected.isEmpty()){
				break;
			}
			for (int i = span.getColumn(); i < cells.cols; ++i){
				if (selected.isEmpty()){
					break;
				}
				TextCell ij = cells.get(i, j);
				if (ij != span){
					int rs = ij.getRowSpan();
					int cs = ij.getColSpan(); 
					if (selected.contains(ij)){
						//Manage span cells
						for (int k = j; k < j+rs; ++k){
							for (int q = i; q < i+cs; ++q){
								cells.set(q, k, span);
							}
						}
						selected.remove(ij);
					}
					else{
						break;
					}
				}
			}
		}

		// After the grid rewrite, the span values come from the getMatrix methods and are stored
		// on span before collapseSpanCells runs.
		int cspan =  span.getMatrixColSpan();
		int rspan =  span.getMatrixRowSpan(); 
		
		span.setColSpan(cspan);
		span.setRowSpan(rspan);
		
		collapseSpanCells(span);
		
	}

	/**
	 * Unlike getClone, this adopts the group's own cell matrix, line objects and cells,
	 * reparenting each one to this table rather than copying it.
	 */
	private void createTableFromCells(TextCellsGroup cellsGroup) {
		//Position
		this.setPosition(cellsGroup.getPosition());
		//Cells
		this.setCells(cellsGroup.cells);
		//Cols Table Lines
		List<TableLine> tlcopycolsaux = new Vector<TableLine>();
		for(Object tl : cellsGroup.tlcols){
			TableLine tlaux = (TableLine) tl;
			tlaux.setParent(this);
			tlcopycolsaux.add(tlaux );
		}
		this.setTableLineCols(tlcopycolsaux);
		
		//Rows Table Lines
		List<TableLine> tlcopyrowsaux = new Vector<TableLine>();
		for(Object tl : cellsGroup.tlrows){
			TableLine tlaux = (TableLine) tl;
			tlaux.setParent(this);
			tlcopyrowsaux.add(tlaux );
		}
		this.setTableLineRows(tlcopyrowsaux);
		
		//Size
		this.setSize(cellsGroup.getSize());
		//Assign cells to this table
		List<TextCell> copied = new ArrayList<TextCell>();
		// Uses the same column-major, top-left fill as getClone, but with the original cells; each
		// distinct cell is reparented once.
		for (int i = 0; i < this.getCells().cols; ++i ){
			for (int j = 0; j < this.getCells().rows; ++j ){
				TextCell current = cellsGroup.cells.get(i, j); 
				if(!copied.contains(current)){
					TextCell c = current;

					for (int k = i; k < i+current.getColSpan(); ++k){
						for (int q = j; q < j+current.getRowSpan(); ++q){
							this.getCells().set(k, q, c);
						}
					}
					copied.add(current);
					current.setParent(this);
				}
			}
		}
		//Look & Feel
		this.setLookNFeel(cellsGroup.getLookNFeel());
		this.setHidden(this.isHidden());
		this.setToolTip(this.getToolTip());
		this.setInfo(this.getInfo());
	}


	public IModelComponent.ModelComponentType getModelComponentType() {
		return IModelComponent.ModelComponentType.TEXT_TABLE;
	}

	public ILnFComponent.LnFComponentType getLnFComponentType() {
		return ILnFComponent.LnFComponentType.TEXT_TABLE;
	}
}
