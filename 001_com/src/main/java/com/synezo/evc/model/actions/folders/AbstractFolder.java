/*
 * Base of a folder tree. Each folder holds a name, a link to its parent and an ordered list of
 * direct children. The move methods reorder a folder among its siblings, or shift it one level
 * down or up, by editing those lists. Adding a child also sets the child's parent, so the two
 * links stay in step when children are added through these methods.
 */
package com.synezo.evc.model.actions.folders;

import com.synezo.evc.model.IModelComponent;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractFolder extends AbstractModel{

	/** The folder name.*/
	private String name;
	
	/** The parent folder.*/
	private AbstractFolder parentFolder;
	
	/** The direct child folders.*/
	private List<AbstractFolder> childFolders;
	
	public AbstractFolder(String name){
		childFolders = new ArrayList<AbstractFolder>();
		this.name = name;
	}
	
	public AbstractFolder(String name, AbstractFolder parentFolder){
		childFolders = new ArrayList<AbstractFolder>();
		this.name = name;
		this.parentFolder = parentFolder;
	}
	
	public AbstractFolder (){
		childFolders = new ArrayList<AbstractFolder>();
	}

	/**
	 * Duplicates are checked with contains, so adding a folder that is already in this list does
	 * nothing and does not reset its parent.
	 */
	public void addChildToFolder(AbstractFolder f){
		if(!childFolders.contains(f)){
			childFolders.add(f);
			f.setParentFolder(this);
		}
	}
	
	public void addChildToFolder(AbstractFolder f, int index){
		if(!childFolders.contains(f)){
			childFolders.add(index, f);
			f.setParentFolder(this);
		}
	}
	
	/**
	 * Only drops f from this list; f's parent reference is left as it is.
	 */
	public void removeChildFromFolder(AbstractFolder f){
		if(childFolders.contains(f)){
			childFolders.remove(f);
		}
	}
	
	/**
	 * Swaps places with the previous sibling by removing this folder and reinserting it one slot
	 * earlier. The folder must not be first, or add(-1) throws IndexOutOfBoundsException.
	 */
	public void moveUpFolder(){
		int myPos = parentFolder.getChildFolders().indexOf(this);
		parentFolder.getChildFolders().remove(this);
		parentFolder.getChildFolders().add(myPos-1, this);
	}
	
	/**
	 * Reinserting at myPos+1 after the removal moves this folder past its next sibling. From the
	 * last position that index is past the end, and add throws.
	 */
	public void moveDownFolder(){
		int myPos = parentFolder.getChildFolders().indexOf(this);
		parentFolder.getChildFolders().remove(this);
		parentFolder.getChildFolders().add(myPos+1, this);
	}
	
	/**
	 * Makes this folder the last child of the sibling just before it, so a previous sibling must
	 * exist.
	 */
	public void moveRightFolder(){
		int myPos = parentFolder.getChildFolders().indexOf(this);
		AbstractFolder prevFolder = parentFolder.getChildFolders().get(myPos-1);
		parentFolder.getChildFolders().remove(this);
		prevFolder.addChildToFolder(this);
	}
	
	public void moveRightFolder(int index){
		int myPos = parentFolder.getChildFolders().indexOf(this);
		AbstractFolder prevFolder = parentFolder.getChildFolders().get(myPos-1);
		parentFolder.getChildFolders().remove(this);
		prevFolder.addChildToFolder(this, index);
	}
	
	/**
	 * Moves this folder to the end of the grandparent's children, so the parent must have its own
	 * parent.
	 */
	public void moveLeftFolder(){
		parentFolder.getChildFolders().remove(this);
		parentFolder.getParentFolder().addChildToFolder(this);
	}
	
	/**
	 * Same as before but lets us choose where to place this folder within its parent
	 * @param index
	 */
	public void moveLeftFolder(int index){
		parentFolder.getChildFolders().remove(this);
		parentFolder.getParentFolder().addChildToFolder(this, index);
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * @return the parentFolder
	 */
	public AbstractFolder getParentFolder() {
		return parentFolder;
	}
	
	/**
	 * @return the childFolders
	 */
	public List<AbstractFolder> getChildFolders() {
		return childFolders;
	}
	
	/**
	 * Direct children come first, then each child's descendants in turn. For children A and B,
	 * where A holds A1, the result is A, B, A1.
	 */
	public List<AbstractFolder> getAllChildFolders(){
		List<AbstractFolder> childs = new ArrayList<AbstractFolder>();
		childs.addAll(childFolders);
		for(AbstractFolder f : childFolders){
			childs.addAll(f.getAllChildFolders());
		}
		return childs;
	}
	
	public abstract FolderType getType();
	
	/**
	 * Gets the root folder that children will be inside of
	 * @return
	 */
	public AbstractFolder getRootFolder(){
		// Follows parent links upward until it reaches a folder with no parent, and returns that
		// folder.
		if(this.parentFolder != null){
			return this.getParentFolder().getRootFolder();
		}else{
			return this;
		}
	}
	
	public void setParentFolder(AbstractFolder f){
		this.parentFolder = f;
	}

	@Override
	public String getId() {
		return null;
	}
	
	public IModelComponent.ModelComponentType getModelComponentType() {
		return IModelComponent.ModelComponentType.ABSTRACTFOLDER;
	}
	
    /** The String identifier for the refresh folder event.*/
	public final static String P_REFRESH = "refreshFolder";
	
	/** The String identifier for the select folder event.*/
    public final static String P_SELECT = "selectFolder";
}
