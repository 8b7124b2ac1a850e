/*
 * Base for canvases: item containers that belong to a project, hold their items in an ItemGroup
 * and can be categorized by a legend item. Most queries delegate to that item group, and the
 * graphical-look lists also append the group itself. calculateCanvasSize derives the canvas extent
 * from item positions and sizes, with the canvas border as a floor, and notifyItemResize applies
 * that size. applyLookNFeel resets matching items to the template while recording their previous
 * look and feel, so that restoreLookNFeel can put them back.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.EVCPoint;
import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.actions.folders.CanvasFolder;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.actions.interfaces.IItemGroupAdapter;
import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.evc.model.graph.GraphAware;
import com.synezo.evc.model.legend.LegendItem;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.siteXmlDef.Igu.model.ICategorizableItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public abstract class AbstractCanvas extends ItemContainer implements
		GraphAware, ICategorizableItem, IItemGroupAdapter {
	
	private String lastDate = "";
	private String name;
	private LegendItem legendItem = null;
	private CanvasFolder canvasFolder;
	
	private EVCProjectModel project;
	
	
	public AbstractCanvas(String name, EVCProjectModel project) {
		
		this.name = name;
		itemGroup = new ItemGroup(this);
		this.updateLastDate();
		this.setCommentable(true);
		this.setEventFirer(true);
		uuid = getNewUUID();
		this.project = project;
		// The raw name lasts only until this line: name and userId both take createIdFromId's
		// result, computed after the uuid and project are set.
		this.name = createIdFromId(name);
		this.userId = this.name;
	}
	
	@Override
	public EVCProjectModel getProject() {
		return project;
	}
	
	public void setProject(EVCProjectModel project){
		this.project = project;
	}
	
	public LnFTemplate getLnFTemplate() {
		return project.getDefaultTemplate().getLnFTemplate();
	}
	
	public String getName() {
		return this.name;
	}

	public String getId() {
		return getName();
	}
	

	@Override
	public AbstractCanvas getCanvasObject() {
		return this;
	}

	public void setName(String name) {
		
		// The id manager is called before the fields change, so it still sees the old name when
		// renaming.
		getUserIdManager().renameId(this, name);
		this.name = name;
		this.userId = name;
	}
	
	public String getNameToLowerCase() {
		return getName().toLowerCase();
	}
	
	public String getLocaleKey() {
		return null;
	}
	
	public String getLastDate() {
		return lastDate;
	}
	
	public void setLastDate(String date) {
		this.lastDate = date;
		
		// Null is stored as an empty string, so getLastDate never returns null.
		if(date == null){
			this.lastDate = "";
		}
	}
	
	public void updateLastDate(){
		// Day/month/year with a 24-hour clock, down to seconds.
		this.lastDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
	}

	public LegendItem getLegendItem() {
		return legendItem;
	}

	public void setLegendItem(LegendItem legendItem) {
		// The legend registers this canvas before the field is stored; passing null just clears
		// the field.
		if (legendItem != null) {
			legendItem.addCategorizableItem(this);
		}
		this.legendItem = legendItem;
	}
	
	public void setCanvasFolder(CanvasFolder folder){
		this.canvasFolder = folder;
	}
	
	public CanvasFolder getCanvasFolder(){
		return this.canvasFolder;
	}
	
	
	public AbstractItemGroup getAbstractItemGroup() {
		// A canvas always answers null here.
		return null; 
	}

	public List<IItem> getIItemList() {
		return getItemGroup().getIItemList();
	}
	

	@Override
	public List<GraphicalLook> getSimulationGraphicalLookList(boolean searchForCCIChildren) {
		List<GraphicalLook> graphicalLookList = getItemGroup().getSimulationGraphicalLookList(searchForCCIChildren);
		// The item group itself is appended last, after the looks it returns.
		graphicalLookList.add(getItemGroup());
		return graphicalLookList;
	}

	@Override
	public boolean hasResources() {
		return getItemGroup().hasResources();
	}

	@Override
	public List<EVCFileHandler> getResources() {
		return getItemGroup().getResources();
	}

	
	@SuppressWarnings("unchecked")
	public <T extends GraphicalLook> List<T> getItems(Class<T> itemclass) {
		List<T> items = new ArrayList<T>();
		List<IItem> iil = itemGroup.getIItemList();
		for (IItem ii : iil)
			if (itemclass.isInstance(ii))
				items.add((T) ii);
		return items;
	}
	
	public List<IItem> getIItems(){
		List<IItem> iil = new ArrayList<IItem>();
		// Builds a new list, so adding or removing its entries does not change the item group's
		// list.
		iil.addAll(itemGroup.getIItemList());
		return iil;
	}


	public List<GraphicalLook> getGraphicalLookList() {
		return this.getGraphicalLookList(true);
	}

	public List<GraphicalLook> getGraphicalLookList(boolean searchForCCIChildren) {
		List<GraphicalLook> graphicalLookList = getItemGroup().getGraphicalLookList(searchForCCIChildren);
		graphicalLookList.add(getItemGroup());
		return graphicalLookList;
	}
	

	public List<GraphicalLook> getIdentifiedModelList(boolean searchForCCIChildren) {
		List<GraphicalLook> graphicalLookList = getItemGroup().getIdentifiedModelList(searchForCCIChildren);
		return graphicalLookList;
	}
	
	/**
	 * Devuelve true si el canvas contiene al menos un item del tipo pasado por parametro
	 * @param itemclass
	 * @return
	 */
	public Boolean hasItemsOfType(Class<? extends GraphicalLook> itemclass){
		return getItems(itemclass).isEmpty() ? false : true;
	}

	public String getUserId() {
		return userId;
	}
	public void setUserId(String id) {
		super.setUserId(id);
		// The name mirrors the user id, so getName and getId follow it.
		this.name = id;
	
		
	}
	

	/**
	 * Measures from the canvas origin to the far edge of each item: items at (10,20) sized 100x50
	 * and at (200,0) sized 30x30 give 230 wide and 70 high.
	 */
	public EVCDimension calculateCanvasSize() {

		EVCDimension dim = new EVCDimension();
		int maxWidth = 0;
		int maxHeight = 0;
		EVCDimension dimAux;
		EVCPoint pointAux;

		List<IItem> iitemList = this.itemGroup.getIItems();
		for (IItem item : iitemList) {
			// Items that are not GraphicalLook count as size zero at the origin, so they never
			// raise the maximum.
			pointAux = new EVCPoint(0, 0);
			dimAux = new EVCDimension(0, 0);
			if (item instanceof GraphicalLook) {
				dimAux = ((GraphicalLook) item).getLookNFeel().getSize();
				pointAux = ((GraphicalLook) item).getPosition();
			}
			if (pointAux.x + dimAux.width > maxWidth) {
				maxWidth = pointAux.x + dimAux.width;
			}
			if (pointAux.y + dimAux.height > maxHeight) {
				maxHeight = pointAux.y + dimAux.height;
			}
		}
		// The border widths set a lower bound: an empty canvas still gets left plus right border
		// as its width and top plus bottom as its height.
		int borderWidth = getLookNFeel().getBorderStyle().getSeenLeftWidth()
				+ getLookNFeel().getBorderStyle().getSeenRightWidth();
		int borderHeight = getLookNFeel().getBorderStyle().getSeenTopWidth()
				+ getLookNFeel().getBorderStyle().getSeenBottomWidth();
		if (maxWidth < borderWidth) {
			maxWidth = borderWidth;
		}
		if (maxHeight < borderHeight) {
			maxHeight = borderHeight;
		}

		dim.width = maxWidth;
		dim.height = maxHeight;

		return dim;
	}
	
	public void notifyItemResize(){
		// Recomputes the size from the current items each time it is called.
		this.setSize(this.calculateCanvasSize());
	}
	
	

	public String getCompleteUserId() {	
		return this.getUserIdManager().getIdCanvas(this.getCanvasObject(), this.getUuid()); 
	}

	 /**
	 * Restores the template look and feel, keeping the bounds, of the canvas items
	 * (and of data list and table cells) whose type is in lnfComponentsTypes.
	 * Matching rich texts are not modified but collected in toRestore.
	 * @param undo receives each modified item with its previous look and feel
	 * @param lnfComponentsTypes List with the LnFComponentType to be modified
	 * @param toRestore receives the matching rich texts
	 */
		public void applyLookNFeel(HashMap<Object,LookNFeel> undo, List<ILnFComponent.LnFComponentType> lnfComponentsTypes, List<RichText> toRestore) {
					
			// Flattens the canvas items together with the header and data row cells of data lists
			// and the cells of tables, so each cell is matched by its own type.
			List<GraphicalLook> glList = new ArrayList<GraphicalLook>();
			for (IItem iitem : this.getIItemList()){
				if (iitem instanceof GraphicalLook){
					GraphicalLook currentGL = ((GraphicalLook)iitem);
					glList.add(currentGL);
					if (currentGL instanceof DataList){
						glList.addAll(((DataList)currentGL).getHeaderRow().getCellList());
						glList.addAll(((DataList)currentGL).getDataRow().getCellList());
					} else if (currentGL instanceof Table){
						glList.addAll(((Table)currentGL).getCellList());
					}
				}
			}
			
			for(GraphicalLook gl : glList){		
				if(lnfComponentsTypes.contains(gl.getLnFComponentType())){
					if (gl instanceof RichText){
						// Rich texts are left unchanged here and handed to the caller through
						// toRestore.
						toRestore.add((RichText)gl);
					} else {
						LookNFeel currentItemLNF = gl.getLookNFeel();			
						// Records the look and feel held before the restore, keyed by the item,
						// for restoreLookNFeel.
						undo.put(gl, currentItemLNF);
						gl.restoreLnFToTemplateMaintainingBounds();
					}
				}				
			}	
		}
		
		public void restoreLookNFeel(HashMap<Object, LookNFeel> undo){		
			// Each key is cast to GraphicalLook, which is what applyLookNFeel stores, and each
			// item gets back the look and feel recorded for it.
			for(Object o : undo.keySet()){		
				((GraphicalLook)o).setLookNFeel(undo.get(o));		
			}
		}
}
