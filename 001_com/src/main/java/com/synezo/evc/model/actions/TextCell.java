/*
 * A table cell that is a rich-text item with a grid position, row and column spans, and a
 * TextTable parent. Constructors set an empty text with a default range and register the cell as
 * its own listener for border, padding and dimension style changes, so propertyChange can ask the
 * parent table to resize cells. Cloning rebuilds a cell with the same spans, text, look and feel,
 * size, position and ranges, each range re-bound to the clone. Span queries either read the stored
 * spans or count neighbouring slots in the parent's cell matrix that hold this same cell.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.lookAndFeel.BorderStyle;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.lookAndFeel.LnFTextCell;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.evc.model.lookAndFeel.PaddingStyle;
import com.synezo.util.matrix.Matrix;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a cell contained in a table, and 
 * it extends from the RichText class, which allows any
 * cell to have the same properties 
 * as a text box.
 */
public class TextCell extends RichText implements Cloneable, PropertyChangeListener, ITableCell{

	/**
	 * column and row give the first grid slot the cell covers, and colSpan and rowSpan give how
	 * many slots it covers, so a cell at column 2 with colSpan 3 reaches column 4.
	 */
	public int column;
	public int row;
	public int colSpan;
	public int rowSpan;
	/** Parent Table */
	public TextTable parentTable;
	
	/**
	 * The parent is cast to TextTable, so any other AbstractTable subtype throws
	 * ClassCastException; spans start at 1, and a uuid and a userId are assigned.
	 */
	public TextCell(AbstractTable<TextCell> parent, int column, int row){
		super(null);
		parentTable =(TextTable) parent;
		this.column = column;
		this.row = row;
		this.colSpan =1;
		this.rowSpan =1;
		initRichText();
		addListeners();
		uuid = getNewUUID();
		userId =createNewId();
		setEventFirer(true);
	}
	
	public TextCell(AbstractTable<TextCell> parent, int column, int row, int colspan, int rowspan){
		super(null);
		parentTable =(TextTable) parent;
		this.column = column;
		this.row = row;
		this.colSpan = colspan;
		this.rowSpan = rowspan;
		initRichText();
		addListeners();
		uuid = getNewUUID();
		userId =createNewId();
		setEventFirer(true);
	}

	private void addListeners(){
		this.addPropertyChangeListener(this,"_border_style_property");
		this.addPropertyChangeListener(this,"_padding_style_property");
		this.addPropertyChangeListener(this,"_dimension_style_property");
	}
	

	/**
	 * Sets an empty text and adds a default range
	 */
	private void initRichText(){
		setText("");
		createDefaultRange();
	}
	
	/**
	 * Leaves parentTable null until setParent is called, and assigns no userId, unlike the other
	 * constructors; propertyChange, the matrix span queries and splitting all need a parent.
	 */
	public TextCell(int column, int row, int colSpan, int rowSpan) {
		super(null);
		this.column = column;
		this.row = row;
		this.colSpan = colSpan;
		this.rowSpan = rowSpan;	
		uuid = getNewUUID();		
		initRichText();
		addListeners();
		setEventFirer(true);
	}

	@Override
	public TextCell getClone(AbstractTable parent) {
		TextCell c;
		if(parent!=null){
			c = new TextCell(parent, column, row, colSpan, rowSpan);
			c.setParent(parent);
		}else{
			c = new TextCell(column, row, colSpan, rowSpan);
		}
		c.setText(this.getText());
		c.setLookNFeel(this.getLookNFeel().getClone());
		c.setSize(this.getSize().getCopy());		
		c.setPosition(this.getPosition().getCopy());
		List<TextRange> textRanges = this.getRanges();
		// Tests the clone's own ranges, which the constructor asked to start with a default range,
		// not this cell's; when there are some, they are replaced by clones of this cell's ranges
		// bound to c.
		if(!c.getRanges().isEmpty()){
			c.removeAllRanges();
			for(TextRange tr: textRanges){
				c.addRange(tr.getClone(c));
			}
		}else{
			c.createDefaultRange();
		}
		c.setInfo(this.getInfo());
		return c;
	}
	
	@Override
	public TextCell getClone(AbstractItemGroup aig) {
		TextCell c;
		if(parentTable!=null){
			c = new TextCell(parentTable, column, row, colSpan, rowSpan);
			c.setParent(parentTable);
		}else{
			c = new TextCell(column, row, colSpan, rowSpan);
		}
		c.setText(this.getText());
		c.setLookNFeel(this.getLookNFeel().getClone());
		c.setSize(this.getSize().getCopy());		
		c.setPosition(this.getPosition().getCopy());
		List<TextRange> textRanges = this.getRanges();
		c.removeAllRanges();
		for(TextRange tr: textRanges){
			c.addRange(tr.getClone(c));
		}
		if(c.getRanges().isEmpty()){
			c.createDefaultRange();
		}
		c.setInfo(this.getInfo());
		return c;
	}

	public void setParent(AbstractTable parent) {
		parentTable =(TextTable) parent;
	}
	/**
	 * @return Column span
	 */
	public int getColSpan() {
		return colSpan;
	}
	public void setColSpan(int colSpan) {
		this.colSpan = colSpan;
	}
	public int getRowSpan() {
		return rowSpan;
	}

	/**
	 * Sets the row span
	 * @param rowSpan
	 */
	public void setRowSpan(int rowSpan) {
		this.rowSpan = rowSpan;
	}
	public TextTable getParent() {
		return parentTable;
	}

	/**
	 * Counts consecutive slots in this row, to the left and right of column, that hold this same
	 * cell; e.g. a cell at column 1 filling columns 0 to 2 of a 4-column matrix counts 1, then
	 * column 0 gives 2, column 2 gives 3, and column 3 stops the scan, giving 3. Each scanned slot
	 * must be non-null.
	 */
	public int getMatrixColSpan() {
		Matrix<TextCell> m = parentTable.cells;
		int count= 1;
		for(int i=column-1; i>=0 && m.get(i,row).equals(this); i--){
			count++;
		}
		for(int i=column+1; i<m.cols && m.get(i,row).equals(this); i++){
			count++;
		}
		return count;
	}

	public AbstractItemGroup getParentItemGroup(){
		if(parentTable!=null){
			return parentTable.getParentItemGroup();
		}
		return null;
	}

	/**
	 * It returns the row span from the cell matrix
	 */
	public int getMatrixRowSpan() {
		Matrix<TextCell> m = parentTable.cells;
		int count= 1;
		for(int i=row-1; i>=0 && m.get(column, i).equals(this); i--){
			count++;
		}
		for(int i=row+1; i<m.rows && m.get(column,i).equals(this); i++){
			count++;
		}
		return count;
	}
	
	public int getColumn() {
		return column;
	}
	public void setColumn(int column) {
		this.column = column;
	}
	public int getRow() {
		return row;
	}
	public void setRow(int row) {
		this.row = row;
	}
	/**
	 * Returns the number of columns in the cell matrix
	 */
	public int getMatrixColumns() {
		return parentTable.getNumColumns();
	}
	/**
	 * Returns the number of rows in the cell matrix
	 */
	public int getMatrixRows() {
		return parentTable.getNumRows();
	}
	/**
	 * Splitting is done by the parent table, so this throws NullPointerException when the cell has
	 * no parent.
	 */
	public void splitHorizontally() {
		parentTable.splitHorizontally(this);
	}
	public void splitVertically() {
		parentTable.splitVertically(this);
	}

	/**
	 * Takes the template's text-cell style but puts back clones of the current dimension and
	 * positioning styles, so size and position survive; returns the previous look and feel.
	 */
	public LookNFeel applyLookNFeel(LnFTemplate lnftemplate) {
		LookNFeel result = getLookNFeel();
		setLookNFeel(lnftemplate.getTextCell().getClone());
		this.getLookNFeel().setDimensionStyle(result.getDimensionStyle().getClone());
		this.getLookNFeel().setPositioningStyle(result.getPositioningStyle().getClone());
		return result;
	}

	public String getLocaleKey() {
		return "textCell";
	}

	public IModelComponent.ModelComponentType getModelComponentType() {
		return IModelComponent.ModelComponentType.TEXT_CELL;
	}

	public ILnFComponent.LnFComponentType getLnFComponentType() {
		return ILnFComponent.LnFComponentType.TEXT_CELL;
	}
	
	@Override
	public String getBaseId() {
		return "Text_cell";
	}

	/**
	 * Any look and feel that is not an LnFTextCell throws ClassCastException here; every look and
	 * feel set through this method loses corner radius and the ability to have a position.
	 */
	public void setLookNFeel(LookNFeel lookNFeel) {
		super.setLookNFeel(lookNFeel);
		((LnFTextCell) lookNFeel).getBorderStyle().setHasCornerRadius(false);
		((LnFTextCell) lookNFeel).getPositioningStyle().setCanHavePosition(false);
	}	
	
	/**
	 * Handles the properties changes so the resizing of the 
	 * cell is done as soon as there's a change in these
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if(evt.getPropertyName().equals("_border_style_property") && evt.getOldValue() instanceof BorderStyle && evt.getNewValue() instanceof BorderStyle){
			BorderStyle oldBorder = (BorderStyle) evt.getOldValue();
			BorderStyle newBorder = (BorderStyle) evt.getNewValue();
			this.getParent().resizeCellsForBorder(this, oldBorder, newBorder);
		}
		if(evt.getPropertyName().equals("_padding_style_property") && evt.getOldValue() instanceof PaddingStyle && evt.getNewValue() instanceof PaddingStyle){
			PaddingStyle oldPadding = (PaddingStyle) evt.getOldValue();
			PaddingStyle newPadding = (PaddingStyle) evt.getNewValue();
			this.getParent().resizeCellsForPadding(this, oldPadding, newPadding);
		}
		if(evt.getPropertyName().equals("_dimension_style_property")){
			this.getParent().resizeCells(this, (DimensionStyle) evt.getOldValue(), (DimensionStyle) evt.getNewValue());
		}
	}
	/**
	 * Copies and sets the rich text Ranges
	 * from the specified cell
	 * @param c
	 */
	public void cloneContentFrom(ITableCell c) {

		// Only TextCell sources are copied; any other ITableCell leaves this cell unchanged. Range
		// copies are bound to this cell, not the source.
		if(c instanceof TextCell){
			this.setText(((TextCell)c).getText());
			List<TextRange> ranges = new ArrayList<TextRange>();
			for(TextRange rang: ((TextCell)c).getRanges()){
				ranges.add(rang.getClone(this));
			}
			this.setRanges(ranges);
		}
		
	}
	/**
	 * Restores the look n feel to the corresponding template
	 * but maintaining the height and width 
	 */
	@Override
	public void restoreLnFToTemplateMaintainingBounds() {
			DimensionStyle dimensionStyle = this.getLookNFeel().getDimensionStyle();
			// dimensionStyle is read first, but nothing changes when there is no template.
			if(this.getLnFTemplateFor() == null) return;
			LookNFeel lnf = this.getLnFTemplateFor().getClone();
			lnf.getDimensionStyle().setHeight(dimensionStyle.getHeight());
			lnf.getDimensionStyle().setWidth(dimensionStyle.getWidth());
			// Adjust the size for the difference in border and padding widths
			for(CssStyle style: this.getStyles()){
				if(style instanceof BorderStyle){
					BorderStyle borderStyle = (BorderStyle)style;
					int prevHeight = borderStyle.getSeenBottomWidth() + borderStyle.getSeenTopWidth();
					int prevWidth = borderStyle.getSeenLeftWidth() + borderStyle.getSeenRightWidth();
					lnf.getDimensionStyle().setHeight(
								this.getLookNFeel().getDimensionStyle().getHeight()
									+ lnf.getBorderStyle().getSeenBottomWidth() + lnf.getBorderStyle().getSeenTopWidth() - prevHeight
							);
					lnf.getDimensionStyle().setWidth(
							this.getLookNFeel().getDimensionStyle().getWidth()
								+ lnf.getBorderStyle().getSeenLeftWidth() + lnf.getBorderStyle().getSeenRightWidth() - prevWidth
							);
				}	
				if(style instanceof PaddingStyle){
					PaddingStyle paddingStyle = (PaddingStyle)style;
					int prevPaddingHeight = paddingStyle.getTopPadding() + paddingStyle.getBottomPadding();
					int prevPaddingWidth = paddingStyle.getLeftPadding() +paddingStyle.getRightPadding();
					lnf.getDimensionStyle().setHeight(
							lnf.getDimensionStyle().getHeight() + lnf.getPaddingStyle().getTopPadding() 
									+ lnf.getPaddingStyle().getBottomPadding() 
									- prevPaddingHeight);
					lnf.getDimensionStyle().setWidth(
							lnf.getDimensionStyle().getWidth() + lnf.getPaddingStyle().getLeftPadding() 
									+ lnf.getPaddingStyle().getRightPadding()
									- prevPaddingWidth);
				}	
			}
			
			// Old border and padding are cloned before the swap so that listeners such as
			// propertyChange get the previous values and can resize the table.
			CssStyle oldBorder = this.getLookNFeel().getBorderStyle().getClone();
			CssStyle oldPadding = this.getLookNFeel().getPaddingStyle().getClone();
			this.setLookNFeel(lnf);
			CssStyle newBorder = lnf.getBorderStyle();
			CssStyle newPadding = lnf.getPaddingStyle();
			
			firePropertyChange(newBorder.getFireProperty(), oldBorder, newBorder);
			firePropertyChange(newPadding.getFireProperty(), oldPadding, newPadding);
	}
	
	public boolean isCommentable(){
		return false;
	}
}
