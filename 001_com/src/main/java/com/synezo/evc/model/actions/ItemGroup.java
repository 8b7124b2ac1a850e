/*
 * Concrete item group owned by an ItemContainer parent, whose type decides the group's role. When
 * the parent is an AbstractCanvas the group is "main": its look-and-feel can be neither resized
 * nor positioned, and adding or removing children notifies the canvas. Cell and RowCell parents
 * get a look-and-feel built from the cell, and the canvas, user id, templates, locale key and name
 * are resolved through the parent. getClone deep-copies children with their lock and hidden flags,
 * while getNoCopyClone shares the same child objects.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.EVCPoint;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.customComponents.CustomComponent;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.evc.model.lookAndFeel.LookNFeelFactory;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.util.List;

public class ItemGroup extends AbstractItemGroup {

	/**
	 * Owning container; it stays null after the no-arg or String constructor until setParent is
	 * called.
	 */
	protected ItemContainer parent;
	
	/**
	 * True when the parent is an AbstractCanvas; set by the parent constructor or setParent, and
	 * setParent never clears it.
	 */
	protected boolean main = false;


	public ItemGroup() {
		super("");
		main = false;
		createLookNFeel();
		setEventFirer(true);
	}
	public ItemGroup(ItemContainer parent) {
		super("");
		this.parent = parent;
		// parent and main must be set before createLookNFeel, which branches on both.
		if(parent instanceof AbstractCanvas) {
			main = true;
		}
		else {
			main = false;
		}
		createLookNFeel();
		setEventFirer(true);
	}
	public ItemGroup(String title) {
		super("");
		main = false;
		createLookNFeel();
		setEventFirer(true);
	}

	protected void createLookNFeel() {
		// A Cell parent takes precedence, then a RowCell parent, then the default look-and-feel,
		// which is then restricted for main groups.
		if (isTableCell()) {
			initLookNFeel(LookNFeelFactory.createLookNFeel(getCell()));
			getLookNFeel().getPositioningStyle().setCanHavePosition(false);
		} else if (isRowCell()){
			initLookNFeel(LookNFeelFactory.createLookNFeel(getRowCell()));
		} else {
			super.createLookNFeel();
			if (main) {
				getLookNFeel().getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.NONE);
				getLookNFeel().getPositioningStyle().setCanHavePosition(false);
			}
		}
	}

	public void setLookNFeel(LookNFeel lnf) {
		super.setLookNFeel(lnf);
		// The restrictions from createLookNFeel are applied again to any look-and-feel assigned
		// later, so a replacement cannot make a main group resizable or positionable.
		if(main){
			lnf.getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.NONE);
			lnf.getPositioningStyle().setCanHavePosition(false);
		}
		else if(getCell() != null){
			lnf.getPositioningStyle().setCanHavePosition(false);
		}
	}


	public String getId() {
		// The id is the title, a dot, then the parent's id, so a parent must be set.
		return getTitle() + "." + getParent().getId();
	}

	public ItemContainer getParent() {
		return parent;
	}

	public void setParent(ItemContainer parent) {
		this.parent = parent;
		// Only switches main on: moving to a non-canvas parent leaves main as it was, and the
		// look-and-feel is not rebuilt.
		if(this.parent instanceof AbstractCanvas) {
			main = true;
		}
	}
	@Override
	public void remove() {
	}

	public void restore() {
	}

	public ItemGroup getClone(ItemContainer parent) {
		ItemGroup clone = new ItemGroup(parent);
		// Each child is cloned against the new group, and its locked and hidden flags are copied
		// before it is added.
		for(IItem ii : getIItems()) {
			IItem iitem = ii.getClone(clone);
			iitem.setLocked(ii.isLocked());
			iitem.setHidden(ii.isHidden());
			clone.addIItem(iitem);
		}
		clone.setLayoutType(getLayoutType());
		clone.setVerticalAlignment(getVerticalAlignment());
		clone.setHorizontalAlignment(getHorizontalAlignment());
		// The cloned look-and-feel goes through setLookNFeel, so the main or cell restrictions are
		// applied for the clone's parent.
		clone.setLookNFeel(getLookNFeel().getClone());
		clone.setToolTip(this.getToolTip());
		return clone;
	}
	
	public ItemGroup getNoCopyClone(ItemContainer parent) {
		// Children are shared, not copied; layout type, look-and-feel and tooltip are not
		// transferred here.
		ItemGroup clone = new ItemGroup(parent);
		for(IItem ii : getIItems()) {
			clone.addIItem(ii);
		}
		clone.setVerticalAlignment(getVerticalAlignment());
		clone.setHorizontalAlignment(getHorizontalAlignment());

		return clone;
	}

	public Cell getCell() {
		// Returns the parent only when it is a Cell and this group is not main.
		if(!main && parent instanceof Cell) {
			return (Cell)parent;
		}
		else {
			return null;
		}
	}
	public AbstractCanvas getCanvasObject() {
		// Walks up through a cell, row cell, row cell instance or tab parent; any other parent is
		// cast directly to AbstractCanvas, and a null parent yields null.
		if(main) {
			return (AbstractCanvas)parent;
		}
		else if(parent instanceof Cell) {
			return ((Cell)parent).getCanvasObject();
		}
		else if(parent instanceof RowCell) {
			return ((RowCell)parent).getCanvasObject();
		}
		else if(parent instanceof RowCellInstance) {
			return ((RowCellInstance)parent).getCanvasObject();
		}
		else if(parent instanceof ItemTabGroup) {
			return ((ItemTabGroup)parent).getCanvasObject();
		}
		else {
			return ((AbstractCanvas)parent);
		}

	}
	public boolean isMain() {
		return main;
	}

	public String getName() {
		return parent.getName();
	}

	// An item group acts as its own parent item group
	public AbstractItemGroup getParentItemGroup() {
		return this;
	}

	@Override
	public boolean checkCondition(String condition) {
		// TRANSPARENCY and DEFAULT hold only for groups inside a table cell; STYLE holds for any
		// parent except Cell and CustomComponent; other conditions go to the superclass.
		if(condition.equals("TRANSPARENCY")) {
			if(getParent() instanceof Cell) {
				return true;
			} else {
				return false;
			}

		} else if(condition.equals("DEFAULT")) {
			if(getParent() instanceof Cell) {
				return true;
			} else {
				return false;
			}

		} else
			if(condition.equals("STYLE")) {
				if((getParent() instanceof Cell )
						|| (getParent() instanceof CustomComponent)
						) {
					return false;
				} else {
					return true;
				}
			} else {
				return super.checkCondition(condition);
			}
	}
	@Override
	public String getLocaleKey() {
		return parent.getLocaleKey();
	}
	@Override
	public IModelComponent.ModelComponentType getModelComponentType() {
		return IModelComponent.ModelComponentType.ITEMGROUP;
	}

	@Override
	public List<GraphicalLook> getIdentifiedModelList(
			boolean searchForCCIChildren) {
		return super.getIdentifiedModelList(searchForCCIChildren);
	}
	
	public EVCDimension getMinimumUsedSize() {
		//TODO Tener en cuenta el Scroll(Horizontal y vertical) cuando hay elementos ocultos
		EVCDimension dim = new EVCDimension();
		// Computes the children's bounding extent: farthest right and bottom edges minus the
		// smallest x and y. Items at (10,5) sized 20x10 and at (40,0) sized 10x30 give maxWidth 50
		// and minX 10, so width 40; maxHeight 30 and minY 0, so height 30.
		int minX = Integer.MAX_VALUE;
		int maxWidth = 0;
		int minY = Integer.MAX_VALUE;
		int maxHeight = 0;
		
		List<IItem> elems = getIItems();
		for(int i = 0; i < elems.size(); i++) {
			IItem item = elems.get(i);
			EVCPoint pointAux = new EVCPoint(0,0);
			EVCDimension dimAux = new EVCDimension(0,0);
			// An item that is not a GraphicalLook counts as a zero-size box at the origin, which
			// pulls minX and minY down to 0.
			if (item instanceof GraphicalLook) {
				dimAux = ((GraphicalLook) item).getLookNFeel().getDimensionStyle().getSize();
				pointAux = ((GraphicalLook)item).getPosition();
			}
			if(pointAux.x + dimAux.width > maxWidth) {
				maxWidth = pointAux.x + dimAux.width;
			}
			if(pointAux.y + dimAux.height > maxHeight) {
				maxHeight = pointAux.y + dimAux.height;
			}
			if(pointAux.x < minX) {
				minX = pointAux.x; 
			}
			if(pointAux.y < minY) {
				minY = pointAux.y;
			}
		}
		// With no children MAX_VALUE remains and the size is 0; a negative minimum is not
		// subtracted, so the extent is then measured from the origin.
		dim.width = (minX <0 || minX == Integer.MAX_VALUE)?maxWidth:maxWidth-minX;
		dim.height = (minY <0 || minY == Integer.MAX_VALUE)?maxHeight:maxHeight-minY;
		return dim;
	}

	@Override
	public void addIItem(IItem item) {
		super.addIItem(item);
		// Only a main group notifies its canvas after the change, and only when the canvas
		// resolves to non-null.
		if (isMain()) {
			AbstractCanvas canvas = this.getCanvasObject();
			if (canvas != null) 
				canvas.notifyItemResize();
		}
	}

	@Override
	public void addIItem(IItem item, IItem previousItem) {
		super.addIItem(item, previousItem);
		if (isMain()) {
			AbstractCanvas canvas = this.getCanvasObject();
			if (canvas != null) 
				canvas.notifyItemResize();
		}
		
	}
	
	@Override
	public boolean removeIItem(IItem item) {
		boolean result = super.removeIItem(item);
		if (isMain()) {
			AbstractCanvas canvas = this.getCanvasObject();
			if (canvas != null) 
				canvas.notifyItemResize();
		}
			
		return result;
	}
	
	@Override
	public boolean removeIItem(IItem item, boolean reselection) {
		boolean result = super.removeIItem(item, reselection);
		if (isMain()) {
			AbstractCanvas canvas = this.getCanvasObject();
			if (canvas != null) 
				canvas.notifyItemResize();
		}
		return result;
	}
	
	public boolean isRowCell() {
		// Decided by instanceof, so a null parent gives false; isTableCell and isTab work the same
		// way.
		if (getParent() instanceof RowCell) {
			return true;
		} else {
			return false;
		}
	}
	public boolean isTableCell() {
		if (getParent() instanceof Cell) {
			return true;
		} else {
			return false;
		}
	}
	public boolean isTab() {
		if (getParent() instanceof ItemTabGroup) {
			return true;
		} else {
			return false;
		}
	}

	public RowCell getRowCell() {
		if (isRowCell()) {
			return (RowCell) getParent();
		} else {
			return null;
		}
	
	}
	public LookNFeel getLnFTemplateFor() {
		if (isTableCell()) {
			return getCell().getLnFTemplateFor();
		} else if (isRowCell()) {
			return getRowCell().getLnFTemplateFor();
		} else {
			return null;
		}
	}
	
	public void setLnFTemplateFor(LookNFeel lnf) {
		if (isTableCell()) {
			// Templates are stored on the owning cell under the cell's own component type; other
			// parents ignore the call.
			getCell().setLnFTemplateFor(getCell().getLnFComponentType(), lnf);
		} else if (isRowCell()) {
			getRowCell().setLnFTemplateFor(getRowCell().getLnFComponentType(), lnf);
		}
	}
	@Override
	public String getUserId() {
		// Cell, row cell, main and tab groups share their parent's user id; any other group uses
		// its own.
		if (isTableCell() || isRowCell() || isMain() || isTab()) {
			return getParent().getUserId();
		} else {
			return super.getUserId();
		}
	}
	


	
}
