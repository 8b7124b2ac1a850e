package com.synezo.evc.model.files;

import java.io.File;
import java.io.IOException;

public class EVCAttachmentFile extends EVCFileHandler<EVCAttachmentFile>{

	/**
	 * Resolved under the file manager's resources root, giving "<root>/comments/attachments" where
	 * the separator is "/".
	 */
	public static final String ATTACHMENT_FOLDER = "comments" + File.separator + "attachments";

	
	/**Constructor to load an existing file.
	 * This is used to load a uniquely identified file from a EVC file. 
	 */
	public EVCAttachmentFile(String fileName, FileManager fileManager) {
		super(fileName,fileManager);
	}
	
	/** Creates an abstracted attachment file from an original file.
	 * The original file is copied into the file manager's attachment folder.
	 * 
	 * @param file Original file
	 */
	public EVCAttachmentFile (File file, FileManager fileManager) throws IOException {
		// Copies the file into the attachment folder under a new numbered name. I/O errors
		// propagate.
		super(file,fileManager);
	}
	
	@Override
	protected EVCAttachmentFile flatClone(String name) {
		return null;
	}


	@Override
	public String getFolder() {
		return ATTACHMENT_FOLDER;
	}

	/**
	 * False makes the base class copy one file rather than a tree.
	 */
	@Override
	public boolean isDirectory() {
		return false;
	}
}
