/*
 * Represents a project file kept in the "webcontent" folder, built from a name or a File together
 * with a file manager; flatClone makes a copy of the same type under a new name, sharing the same
 * file manager.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.evc.model.files.FileManager;

import java.io.File;
import java.io.IOException;

public class EVCWebFile extends EVCFileHandler<EVCWebFile>{

	public static final String WEB_FOLDER = "webcontent";

	/**
	 * Permitted file types
	 */
	public static final String[] WEB_TYPES = {
			".pdf",
			".txt",
			".html",
			".xml"
	};

	public EVCWebFile(String filename, FileManager fileManager) {
		super(filename, fileManager);
	}

	public EVCWebFile(File file, FileManager fileManager) throws IOException {
		super(file, fileManager);
	}

	@Override
	protected EVCWebFile flatClone(String newName) {
		return new EVCWebFile(newName, getFileManager());
	}

	public String toString(){
		// Joins the original name, the folder and the system file name, separated by single
		// spaces.
		StringBuffer sb = new StringBuffer();
		sb.append(getNameOriginal() + " ")
				.append(getFolder() + " ")
				.append(getSystemFileName());
		return sb.toString();
	}

	@Override
	public String getFolder() {
		return WEB_FOLDER;
	}

	@Override
	public boolean isDirectory() { return false; }
}
