package com.synezo.evc.model.files;

import com.synezo.evc.model.items.BrowserItem;

import java.io.File;
import java.io.IOException;

public class EVCDocument extends EVCFileHandler<EVCDocument>{

	/**extensions to filter document files*/
	public static final String[] DOCUMENT_TYPES = new String[] {"*.pdf","*.txt","*.xml"};

	public EVCDocument(String filename, FileManager fileManager) {
		super(filename, fileManager);
	}

	/** Creates an abstracted document file from an original document.
	 * The original document is copied into the file manager's document folder.
	 * 
	 * @param file Original document file
	 */
	public EVCDocument (File file, FileManager fileManager) throws IOException {
		super(file,fileManager);
	}

	@Override
	public String toString() {

		StringBuffer sb = new StringBuffer();

		sb.append(getNameOriginal() + " ");
		sb.append(getFolder() + " ");	
		// The output ends with a trailing space: "original folder systemName ".
		sb.append(getSystemFileName() + " ");

		return sb.toString();
	}

	@Override
	public String getFolder() {
		return BrowserItem.DOCUMENT_DIRECTORY;
	}

	@Override
	protected EVCDocument flatClone(String name) {
		// Same system name and file manager, so the clone refers to the stored document and does
		// not make a new copy.
		return new EVCDocument(name, getFileManager());
	}

	@Override
	public boolean isDirectory() {
		return false;
	};
}
