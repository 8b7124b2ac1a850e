/*
 * Top of the folder tree: it reports no parent and no type, and it is its own root.
 */
package com.synezo.evc.model.actions.folders;

public class RootFolder extends AbstractFolder{
	
	public FolderType getType() {
		return null;
	}
	
	@Override
	public AbstractFolder getParentFolder() {
		return null;
	}
	
	public AbstractFolder getRootFolder(){
		return this;
	}

}
