/*
 * Kinds of folder, each with a lowercase label that toString returns.
 */
package com.synezo.evc.model.actions.folders;

public enum FolderType {
	CANVAS("canvas"),
	FOLDER("folder");
	
	private String name;
	
	private FolderType(String type) {
		name = type;
	}
	
	@Override
	public String toString() {
		return name;
	}

}
