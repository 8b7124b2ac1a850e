package com.synezo.evc.model.actions;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.EVCPoint;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.businessObjects.MultiCategory;
import com.synezo.evc.model.businessObjects.style.CheckBox;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.LayoutStyle;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.beans.PropertyChangeEvent;
import java.util.HashMap;
import java.util.List;

public class GroupContainer extends AbstractItemGroup implements IItem {


	private boolean hidden;
	private boolean locked;
	private String info="";

	/** Property for resize child */
	public final static String P_CHILD_RESIZE = "_child_resize_property";
	
	private IItem restorePreviousItem;
	protected AbstractItemGroup parent;
	
	
	/**
	 * Auxiliar method to calculate the size of a group of items.
	 * @param groupItems list of items in the group. Must have size and position.
	 * @return the dimension for the group.
	 */
	public static EVCDimension calculateGroupSize(List<IItem> groupItems){
		
		// This is the extent measured from the group origin (0,0), not from the leftmost item.
		// Items at (10,5) 30x20 and (50,0) 10x10 give 60x25, and an empty list gives 0x0.
		int maxWidth = 0;
		int maxHeight = 0;
		for (IItem currentItem:groupItems){

			// Every item must be a GraphicalLook, or the cast throws.
			EVCPoint position  = ((GraphicalLook) currentItem).getPosition();
			EVCDimension size = ((GraphicalLook) currentItem).getSize();
			
			if (maxWidth < position.x+size.width)  
				maxWidth = position.x+size.width;
			if (maxHeight < position.y+size.height)  
				maxHeight = position.y+size.height;

		}
		return new EVCDimension(maxWidth,maxHeight);
	}
	

	/**
	 * Sets a GroupContainer with all its elements to a given size. All its elements
	 * are changed with a similar distribution as before having those new sizes. 
	 * For tables, the cell sizes are recalculated so the cells keep the same
	 * distribution.
	 * 
	 * <ul>
	 * <li>The column and row size is scaled to the same % as the table total size
	 * scales.</li>
	 * </ul>
	 */
	public static void setGroupContainerConstraint( GroupContainer gp,  EVCDimension newSize, EVCDimension oldSize) {
		
		
		// if there is a real change in size, we must recalculate
		if( newSize.width != oldSize.width || newSize.height != oldSize.height) {
			
			/* Resize factor is the difference between the new size and the
			 * old size.	*/
			EVCDimension resizeFactor = new EVCDimension(newSize.width-oldSize.width, newSize.height -oldSize.height);
			
			for (IItem currentItem:gp.getIItems()){
				if (currentItem instanceof AbstractTable){
					List<List<ITableCell>> columns= ((AbstractTable) currentItem).getCells().getColumnList();
					List<List<ITableCell>> rows= ((AbstractTable) currentItem).getCells().getRowList();
					
					AbstractTable t = (AbstractTable) currentItem;							
					int col = columns.size();
					int row = rows.size();
					EVCDimension completePrevious = t.getSize();	
					EVCDimension currentOldDimension = ((GraphicalLook) currentItem).getSize(); 
					EVCPoint currentOldPosition = ((GraphicalLook) currentItem).getPosition(); 
					
					
					// Size and position grow in proportion to the item's share of the old group
					// size. Old group 200 wide, new 300, item 50 wide gives 50 + (int)(100 * 0.25)
					// = 75; shrinking truncates toward zero, so (int)(-2.5) gives -2.
					float widthRatio = (float)currentOldDimension.width/(float)oldSize.width;
					int itemNewWidth = currentOldDimension.width + (int) (resizeFactor.width*widthRatio);
					
											
					float heightRatio = (float)currentOldDimension.height/(float)oldSize.height;
					int itemNewHeight = currentOldDimension.height + (int)(resizeFactor.height*heightRatio);
				

						// We calculate the the cell size increase both for X and Y coordinates (just
						// considering the cells in the grid
						int incrX = itemNewWidth - completePrevious.width - 0;
						int incrY = itemNewHeight - completePrevious.height - 0;
						
						// The table must have at least one column and one row here, since integer
						// division by zero throws.
						int colIncrX = incrX / col;
						int rowIncrY = incrY / row;

						// the rest to add to the last cell
						int residuoX = incrX - (colIncrX * col);
						int residuoY = incrY - (rowIncrY * row);
						
						// We recalculate the size of each cell. 
						// This is not an incremental process, cells on the first row for 
						// example will be recalculated many times
						for (int k = 0; k < col; k++) {

							/* We compute the new width of the column */
							for (int z = 0; z < row; z++) {

								// For each grid slot (column k, row z) this returns the cell
								// covering it, so a spanned cell is visited once per slot. The row
								// test adds colIncrX once per column it spans, and the column test
								// adds rowIncrY once per row it spans. A 2-column cell therefore
								// grows by 2 * colIncrX.
								ITableCell c = t.getCellAtPosition(k, z);
								EVCDimension size = c.getSize();

								// The width increment is the same for all cells in line
								if (c.getRow() == z) {
									size.width += colIncrX;
									// Cells reaching the last row get the rest of the increment for Y
									if (c.getColumn() == k
											&& c.getRow() + c.getRowSpan() == row) {
										if (residuoY != 0)
											size.height += residuoY; // gets the rest of rows
									}
								}
								// In the case of Y the increment is the same for all cells in column. 
								if (c.getColumn() == k) {
									size.height += rowIncrY;
									// Cells reaching the last column get the rest of the increment for X
									if (c.getRow() == z
											&& c.getColumn() + c.getColSpan() == col) {
										if (residuoX != 0)
											size.width += residuoX; // gets the rest of columns
									}
								}
								
								
								// Set the new size
								c.setSize(size);

							}
						}
						
						((GraphicalLook) currentItem).firePropertyChange("_children", null,null);
						((GraphicalLook) currentItem).setSize(itemNewWidth, itemNewHeight);
						
						/* Modify the position into account */
						EVCPoint newPosition = new EVCPoint();
		
						// Position scales the same way. With the figures above, x = 100 gives 100
						// + (int)(100 * 0.5) = 150.
						float xRatio = (float)currentOldPosition.x/(float)oldSize.width;
						newPosition.x = currentOldPosition.x+ (int) (resizeFactor.width*xRatio);
						
						float yRatio = (float)currentOldPosition.y/(float)oldSize.height;
						newPosition.y =currentOldPosition.y+ (int)(resizeFactor.height*yRatio);
						
						((GraphicalLook) currentItem).setPosition(newPosition);
						((GraphicalLook) currentItem).firePropertyChange("locationChanged",currentOldPosition,newPosition);
						// Told last, so the group measures the table at its new place.
						((GraphicalLook) currentItem).firePropertyChange("sizeChanged",oldSize, newSize);
						
					
				}else{					
					if (currentItem instanceof GroupContainer){
						
						EVCPoint currentOldPosition = ((GraphicalLook) currentItem).getPosition(); 
						
						/* Modify the position into account */
						EVCPoint newPosition = new EVCPoint();
		
						float xRatio = (float)currentOldPosition.x/(float)oldSize.width;
						newPosition.x = currentOldPosition.x+ (int) (resizeFactor.width*xRatio);
						
						float yRatio = (float)currentOldPosition.y/(float)oldSize.height;
						newPosition.y =currentOldPosition.y+ (int)(resizeFactor.height*yRatio);
						
						((GraphicalLook) currentItem).setPosition(newPosition);
						((AbstractModel) currentItem).firePropertyChange("locationChanged",currentOldPosition,newPosition);
						// The nested group is scaled with the outer group's old and new sizes, not
						// its own, so its children keep their ratios to the outer group. It is
						// scaled once moved, so this group measures it at its new place.
						setGroupContainerConstraint((GroupContainer)currentItem, newSize, oldSize);
					}else{
						// Items that are not a GraphicalLook are neither resized nor moved.
						if (currentItem instanceof GraphicalLook){
							EVCDimension currentOldDimension = ((GraphicalLook) currentItem).getSize(); 
							EVCPoint currentOldPosition = ((GraphicalLook) currentItem).getPosition(); 
						
						
							float widthRatio = (float)currentOldDimension.width/(float)oldSize.width;
							int itemNewWidth = currentOldDimension.width;
								
					
							// Vertical separators and RadioButtonDataView keep their width, as do
							// checkbox-styled AttributeForms whose type is not MultiCategory.
							// Their position is still scaled.
							if (!(currentItem instanceof SeparationVerticalLine) && !(currentItem instanceof RadioButtonDataView))
							{
								if(!((currentItem instanceof AttributeForm)&&(((AttributeForm)currentItem).getStyle() instanceof CheckBox)&&!(((AttributeForm)currentItem).getAttType() instanceof MultiCategory)))
								{
									int toAdd = (int) (resizeFactor.width*widthRatio);
									 itemNewWidth+= toAdd;
								}
								
							}
							
							float heightRatio = (float)currentOldDimension.height/(float)oldSize.height;
							int itemNewHeight = currentOldDimension.height;
								
							
							// Horizontal separators keep their height, under the same exceptions
							// as for width.
							if (!(currentItem instanceof SeparationHorizontalLine) && !(currentItem instanceof RadioButtonDataView))
							{
								if(!((currentItem instanceof AttributeForm)&&(((AttributeForm)currentItem).getStyle() instanceof CheckBox)&&!(((AttributeForm)currentItem).getAttType() instanceof MultiCategory)))
								{
									itemNewHeight+= (int)(resizeFactor.height*heightRatio);
								}
							}
							
							((GraphicalLook) currentItem).setSize(itemNewWidth, itemNewHeight);
							
							
							/* Modify the position into account */
							EVCPoint newPosition = new EVCPoint();
		
							float xRatio = (float)currentOldPosition.x/(float)oldSize.width;
							newPosition.x = currentOldPosition.x+ (int) (resizeFactor.width*xRatio);
							
							float yRatio = (float)currentOldPosition.y/(float)oldSize.height;
							newPosition.y =currentOldPosition.y+ (int)(resizeFactor.height*yRatio);
							
							((GraphicalLook) currentItem).setPosition(newPosition);
							((AbstractModel) currentItem).firePropertyChange("locationChanged",currentOldPosition,newPosition);
							// Told last, so the group measures the item at its new place.
							((AbstractModel) currentItem).firePropertyChange("sizeChanged",oldSize, newSize);
							
						}
						
					
					}
				}
			}
			
			gp.firePropertyChange("sizeChanged",oldSize, newSize);			
		}
	}
	
	
	
	/**
	 * Constructor.
	 * @param parent the parent group container.
	 */
	public GroupContainer(AbstractItemGroup parent) {
		super("");
		this.parent=parent;
		createLookNFeel();
		
		this.setEventFirer(false);
		userId = createNewId();
	}
	
	
	
	/**
	 * Adds the given item after the previous item, if it can be grouped,
	 * and listens to its changes.
	 * @param itemToAdd the item to be added.
	 * @param previousItem the item after which it is added.
	 */
	@Override
	public void addIItem(IItem itemToAdd,IItem previousItem){
	    // Items whose canGroup() is false are ignored without notice.
	    if (itemToAdd.canGroup()){
			super.addIItem(itemToAdd, previousItem);
			itemToAdd.addPropertyChangeListener(this);
		}
	}

	
	/**
	 * Adds the given item, if it can be grouped, and listens to its changes.
	 * @param item the item to be added.
	 */
	@Override
	public void addIItem(IItem item){
	    if (item.canGroup()) {
			super.addIItem(item);
			item.addPropertyChangeListener(this);
		}
	}

	/**
	 * Removes the given item and stops listening to its changes.
	 * @param item the item to be removed.
	 * @return the result of the removal from this group.
	 */
	@Override
	public boolean removeIItem(IItem item){
		 
			// The listener is dropped first so this group no longer reacts to the item once it has
			// left.
			item.removePropertyChangeListener(this);
			return super.removeIItem(item);
		 
	}
	
	/**
	 * Arrangement of this group.
	 * @return the arrangement for the children of this group.
	 */
	@Override
	public LayoutStyle.LayoutType getLayoutType() {
		return LayoutStyle.LayoutType.FREE;
	}
	
	
	/**
	 * Horizontal alignment inside this group.
	 * @return the horizontal alignment for the children of this group.
	 */
	@Override
	public int getHorizontalAlignment() {
		// Alignment is always taken from the parent group, so a parent is required.
		return getParentItemGroup().getHorizontalAlignment();
	}
		
	/**
	 * Vertical alignment inside this group.
	 * @return the vertical alignment for the children of this group.
	 */	
	@Override
	public int getVerticalAlignment() {
		return getParentItemGroup().getVerticalAlignment();
	}
	
	/**
	 * It does not belong to a cell.
	 * @return the cell that belongs to. Always null.
	 */
	@Override
	public Cell getCell(){
		
		return null;
	}

	
	/**
	 * Removes this group from its parent and notifies it.
	 */
	@Override
	public void remove() {
		remove(true);
	}


	/**
	 * Removes this group from its parent. It sends a notification if required. 
	 * @param firePropertyChange send a notification?
	 */
	@Override
	public void remove(boolean firePropertyChange) {
		int position = getContainerParent().getIItems().indexOf(this);
		// The preceding sibling is kept so restore() can reinsert this group at the same place. If
		// this group is first or not found, the value from an earlier call is left unchanged.
		if (position>0){
			restorePreviousItem = getContainerParent().getIItems().get(position-1);
		}
		
		this.getContainerParent().removeIItem(this, firePropertyChange);
	}


	
	/**
	 * Restores this group into its parent. 
	 */
	@Override
	public void restore() {
		this.getContainerParent().addIItem(this,restorePreviousItem);
	}
	
	
	
	/**
	 * Applies the given look and feel.
	 * @param lnftemplate the look and feel template to apply.
	 * @param undo not used.
	 * @return the undo look and feel.
	 */
	public LookNFeel applyLookNFeel(LnFTemplate lnftemplate, HashMap<Object, LookNFeel> undo) {
		// The current look and feel is returned unchanged as the undo value. Only its size and
		// position styles are cloned onto the template copy.
		LookNFeel result = getLookNFeel();
		setLookNFeel(lnftemplate.getCell().getClone());
		// maintains the size of the item
		getLookNFeel().setDimensionStyle(result.getDimensionStyle().getClone());
		// maintains the position of the item
		getLookNFeel().setPositioningStyle(result.getPositioningStyle().getClone());
		return result;
	}


	/**
	 * This group can be grouped.
	 * @return true.
	 */
	@Override
	public boolean canGroup() {
		return true;
	}


	/**
	 * Returns a clone of this group.
	 * @param parent the parent of the resultant group.
	 * @return the clone created for this group given a new parent.
	 */ 
	@Override
	public GroupContainer getClone(AbstractItemGroup parent) {
		GroupContainer c = new GroupContainer(parent);
		
		c.setParentItemGroup(parent);
			
		for (IItem ii : getIItems()){
			
			// Each child is cloned with the new group as its parent.
			c.addIItem(ii.getClone(c));
		}
		// The total size and position
		c.setPosition(getPosition());
		c.setSize(getSize());
	
		// Common properties
		c.setInfo(getInfo());
		c.setHidden(isHidden());
		c.setLocked(isLocked());	
		
		return c;
	}


	/**
	 * Sets the parent group.
	 * @param parent the new parent.
	 */
	@Override
	public void setParentItemGroup(AbstractItemGroup parent) {
		this.parent=parent;
		
	}
	
	/**
	 * Returns the parent group.
	 * @return the parent.
	 */
	@Override
	public AbstractItemGroup getParentItemGroup() {
		return parent;		
	}

	/**
	 * Can edit the text?
	 * @return false.
	 */
	public boolean canEditText() {
		return false;
	}
	
	/**
	 * Can edit the alignment?
	 * @return false.
	 */
	public boolean canEditAlignment() {
		return false;
	}
	
	/**
	 * Can edit the border?
	 * @return false.
	 */
	public boolean canEditBorder() {
		return false;
	}
	
	/**
	 * Can edit the background?
	 * @return false.
	 */
	public boolean canEditBackground() {
		return false;
	}

	
	/**
	 * Returns the ID for this group. This ID is the same as the title of the group.
	 * @return the ID for this group. 
	 */
	@Override
	public String getId() {
		return getTitle();
	}
	
	
	/**
	* Checks the given condition.
	* @param type the type of condition to check.
	* @return true if the condition is verified, false otherwise.
	*/
	@Override
	public boolean checkCondition(String type) {
		
		// ORDER and DISTRIBUTE are allowed only when the parent lays out freely. All checks here
		// need a parent group and a non-null type.
		if (type.equals("ORDER") || type.equals("DISTRIBUTE")){
			if (getParentItemGroup().getLayoutType().equals(LayoutStyle.LayoutType.FREE))
				return true;
			else
				return false;
		
		}else if (type.equals("ISINGROUP")){
			if (getParentItemGroup() instanceof GroupContainer)
				return true;
			else
				return false;
		} else if (type.equals("ISNTINGROUP")){
			if (getParentItemGroup() instanceof GroupContainer)
				return false;
			else
				return true;
		} else 
		//is generic
		return super.checkCondition(type);
	}

	

	/**
	 * Returns the name of this group.
	 * @return the name of this group
	 */
	@Override
	public String getName() {
		
		return "Group";
	}


	/**
	 * Returns the key of this group.
	 * @return the key of this group used in the locale
	 */
	@Override
	public String getLocaleKey() {
		return "groupContainer"; //$NON-NLS-1$
	}

	/**
	 * Is this group hidden.
	 * @return true if it's hidden, false otherwise.
	 */
	@Override
	public boolean isHidden() {
		return hidden;
	}


	/**
	 * Does this group hidden?
	 * @param visibility true if it's hidden, false otherwise.
	 */
	@Override
	public void setHidden(boolean visibility) {
		hidden = visibility;
		
	}


	/**
	 * Is this group locked?
	 * @return true if it's locked, false otherwise.
	 */
	@Override
	public boolean isLocked() {
		return locked;
	}


	/**
	 * Does this group locked?
	 * @param locking true if it's locked, false otherwise.
	 */
	@Override
	public void setLocked(boolean locking) {
		locked = locking;
	}
	
	/**
	 * Returns the info about this group.
	 * @return the info.
	 */
	@Override
	public String getInfo() {
		return info;
	}


	/**
	 * Sets the info for this group.
	 * @param role th info.
	 */
	@Override
	public void setInfo(String role) {
		this.info = role;
	}



	
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Only a sizeChanged from a direct child triggers resizing to fit the children; any other
		// event goes to the superclass.
		if (getIItems().contains(evt.getSource()) && evt.getPropertyName().equals("sizeChanged")){
			this.recalculateGroupSize();
		}else{
			super.propertyChange(evt);
		}	
	}



	/**
	 * This method calculates the new size of this {@link GroupContainer}
	 * based on the items it contains after one of them has changed size
	 */
	private void recalculateGroupSize() {
		
		setSize(GroupContainer.calculateGroupSize(getIItems()));
		// The old value is null, so this event does not carry the previous size.
		firePropertyChange("sizeChanged",null, getSize());
		
	}
	
	
	/**
	 * retrieves the modelComponent type of this class.
	 * @return the modelcomponent type as {@link IModelComponent.ModelComponentType#GROUPCONTAINER}
	 */
	@Override
	public IModelComponent.ModelComponentType getModelComponentType() {
		return IModelComponent.ModelComponentType.GROUPCONTAINER;
	}
	
	
	/**
	 * Retrieves the baseId
	 * @return baseId {"Group"}
	 */
	@Override
	public String getBaseId() {
		return "Group";
	}

	@Override
	public void setCssStyle(CssStyle newStyle, List<String> propertiesToCopy) {
		// The current size is copied before the style is applied, so the children can be scaled
		// from the old size to the size the style sets. A side the style leaves unset keeps its size.
		EVCDimension oldDim = getSize().getCopy();
		super.setCssStyle(newStyle, propertiesToCopy);
		if (newStyle instanceof DimensionStyle){
			EVCDimension newDim = getSize();
			setGroupContainerConstraint(this, newDim, oldDim);
		}
	}
}
