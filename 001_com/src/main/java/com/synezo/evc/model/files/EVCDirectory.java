/*
 * Wraps a folder kept under the web directory of a file manager's resource root; because
 * isDirectory returns true, the base class copies the whole tree rather than a single file.
 */
package com.synezo.evc.model.files;

import com.synezo.evc.model.items.WebsiteItem;

import java.io.File;
import java.io.IOException;

public class EVCDirectory extends EVCFileHandler<EVCDirectory>{

	
	public EVCDirectory(String filename, FileManager fileManager) {
		super(filename, fileManager);
	}
	
	public EVCDirectory (File file, FileManager fileManager) throws IOException {
		super(file,fileManager);
	}

	  @Override
	  protected EVCDirectory flatClone(String name) {
	    // Rebuilt from the system name, so the clone re-registers its number with the same file
	    // manager and points at the same stored folder.
	    return new EVCDirectory(name, getFileManager());
	  }
	  
	@Override
	public String toString() {
		
		StringBuffer sb = new StringBuffer();
			
		sb.append(getNameOriginal() + " ");
		sb.append(getFolder() + " ");	
		sb.append(getSystemFileName());
		
		return sb.toString();
	}

	@Override
	public String getFolder() {
		return WebsiteItem.WEB_DIRECTORY;
	}

	@Override
	public boolean isDirectory() {
		return true;
	}
	
}
