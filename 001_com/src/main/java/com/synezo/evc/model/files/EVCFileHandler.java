package com.synezo.evc.model.files;

import com.synezo.util.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.Normalizer;

/**
 * Base for files stored by a FileManager under its resources root, or referred to in place when no
 * manager is set.
 */
public abstract class EVCFileHandler<T extends EVCFileHandler>{

	/** Real file name on the system, with the format "%d- %s",
	 * where %d is a unique integer and %s is the original file name */
	private String systemFileName;	
	/** Original name of the file, as it is in the external file system */ 
	private String nameOriginal;
	// without a file manager the file is external and lives in externalPath
	private FileManager fileManager = null;
	private String externalPath = "";

	/**
	 * External handler: nothing is copied, and the path is the file's own parent folder plus its
	 * accent-stripped name.
	 */
	public EVCFileHandler(File file) {
		initOriginalName(file);
		systemFileName = nameOriginal;
		externalPath = file.getParent();
	}
	
	/**Constructor to load an existing file.
	 * This is used to load a uniquely identified file from a EVC file. 
	 */
	public EVCFileHandler(String completeFileName, FileManager fileManager) {
		
		this.fileManager = fileManager;
		// For "12- 1.jpg" this gives the name "1.jpg" and number 12. An unparsable prefix
		// registers number 0.
		nameOriginal = completeFileName.substring(completeFileName.indexOf( FileManager.FILENAME_INFIX)+2);

		if(fileManager != null){
			int n;
			
			try
			{
				n = Integer.parseInt(completeFileName.substring(0, completeFileName.indexOf(FileManager.FILENAME_INFIX)));
			}catch(Exception e){
				n=0;
			}
			//Registers the number as used so it is not handed out again
			fileManager.loadFileHandler(nameOriginal,n);
		}
		systemFileName = completeFileName;
	}
	
	/** Creates an abstracted file from an original file.
	 * The original file is copied into the file manager's folder.
	 * 
	 * @param file Original file
	 */
	public EVCFileHandler (File file, FileManager fileManager) throws IOException {
		// The name is set before copying because the manager numbers files by it.
		initOriginalName(file);
		createPhysicFileIntoFileManagerPath(file,fileManager);
	}
		
	private void initOriginalName(File file) {
		// Decomposes accented letters and drops the marks, so "résumé.pdf" becomes "resume.pdf".
		String decomposed = Normalizer.normalize(file.getName(), Normalizer.Form.NFD);
		String newName = decomposed.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
		nameOriginal = newName;
	}
	
	private void createPhysicFileIntoFileManagerPath(File originalFile, FileManager fileManager) throws IOException {
		// Order matters: checkFolder and getPath read the manager, and getPath needs the numbered
		// name from addNewFileHandler.
		this.fileManager = fileManager;
		
		checkFolder();

		systemFileName = fileManager.addNewFileHandler(nameOriginal);
		
		if (isDirectory())
			FileUtils.copyDirectoryTo(originalFile.getAbsolutePath(), getPath());
		else
			FileUtils.copyFileTo(originalFile, getPath());
	}
	
	public void changeFileManger(FileManager fileManager) throws IOException{
		if(fileManager == null || this.fileManager == null || fileManager.equals(this.fileManager)){
			return;
		}
				
		// getPath is evaluated against the current manager before it is replaced, and the old copy
		// stays where it is. External handlers are never moved.
		createPhysicFileIntoFileManagerPath(new File(getPath()),fileManager );
	}

	/** Creates the folder to save the file in if it does not exist. */
	private void checkFolder() {
		String relative = fileManager.getResourcesRootPath() + File.separator + getFolder();
		File dir = new File(relative);
		if (!dir.exists())
			dir.mkdirs();
	}

	public String getSystemFileName() {
		return systemFileName;
	}

	public String getNameOriginal() {
		return nameOriginal;
	}
	
	/**
	 * Returns true if it has no attached FileManager.
	 */
	protected boolean isExternal(){
		if (fileManager == null)
			return true;
		else return false;	
	}
	
	protected FileManager getFileManager() {
		return fileManager;
	}
	
	protected abstract T flatClone(String name);
	
	public T getClone(){
		// The clone shares the system file name, so no file is created on disk.
		T item =  flatClone(this.systemFileName);
		
		// flatClone gets no external path, so it is carried over here.
		if(isExternal()){
			((EVCFileHandler)item).externalPath = this.externalPath;
		}
		
		return item;
	}
	
	public abstract boolean isDirectory();
	public abstract String getFolder();
	
	public String getPath() {
		if (fileManager == null)
			return externalPath + File.separator + systemFileName;
		
		return fileManager.getResourcesRootPath() + File.separator + getFolder() + File.separator + systemFileName;
	}
}
