package com.synezo.evc.model.files;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public abstract class FileManager {

	/**
	 * Maps each lower-cased original name to the set of numbers already used for it.
	 */
	private HashMap<String,Set<Integer>> files = new HashMap<String,Set<Integer>>();

	/**This is the string used to link the file name with the unique integer that identifies it.
	 * Example: "12- 1.jpg".
	 */
	public final static String FILENAME_INFIX = "- ";

	/**
	 * Adds a new file to the list and returns the name that it shall have on the system.<br>
	 * E.G. will return "0- document.pdf" the first time, and "1- document.pdf" the second time.
	 * 
	 * @param originalName The original name the file had
	 * @return the system file name
	 */
	public String addNewFileHandler(String originalName){
		int nNumeroCopies;

		// Names differing only in case share one numbering, and the returned name is lower-cased:
		// "Doc.PDF" gives "0- doc.pdf".
		originalName = originalName.toLowerCase();

		if(files.containsKey(originalName)){
			Set<Integer> copiesSet = files.get(originalName);

			nNumeroCopies = calculateLowestAvailableNumber(copiesSet);

			copiesSet.add(nNumeroCopies);
		}else{		
			Set<Integer> copiesSet = new HashSet<Integer>();
			nNumeroCopies = 0;
			copiesSet.add(nNumeroCopies);
			files.put(originalName,copiesSet);
		}
		
		return nNumeroCopies+FILENAME_INFIX+originalName;
	}

	/**
	 * Informs the file manager about a file handler loaded from a file,
	 * marking its number as used.
	 */
	public void loadFileHandler(String originalName, int numberOfCopy){
		// Lower-cased to match addNewFileHandler. Registering a number twice has no effect.
		originalName = originalName.toLowerCase();

		if(files.containsKey(originalName)){
			Set<Integer> copiesSet = files.get(originalName);
			copiesSet.add(numberOfCopy);
		}else {		
			Set<Integer> copiesSet = new HashSet<Integer>();
			copiesSet.add(numberOfCopy);
			files.put(originalName,copiesSet);
		}
	}

	/**Searches for the lowest integer number free. Will be used as the system file name.
	 * E.G. "0- document.pdf", "1- document.pdf", "2- document.pdf", etc.*/
	private int calculateLowestAvailableNumber(Set<Integer> copiesSet){
		// With {0, 1, 3} in use this returns 2. The loop always ends because the set is finite.
		int lowest = 0;
		boolean found = false;

		while(!found){
			if(copiesSet.contains(lowest)){
				lowest++;
			}else{
				found = true;
			}
		}
		return lowest;
	}

	/**Returns the local path of the folder containing resource files.
	 * @return local path to folder*/
	public abstract String getResourcesRootPath();

}
