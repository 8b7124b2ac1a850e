/*
 * Plain named folder with no extra state; its type is FolderType.FOLDER.
 */
package com.synezo.evc.model.actions.folders;

public class Folder extends AbstractFolder{
	
	public Folder(String name) {
		super(name);
	}

	public Folder(String name, AbstractFolder parentFolder) {
		super(name, parentFolder);
	}

	public FolderType getType() {
		return FolderType.FOLDER;
	}

}
