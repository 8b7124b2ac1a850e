/*
 * File with only a path constructor, adding nothing else.
 */
package com.synezo.util;

import java.io.File;

public class FileDirectory extends File {

	private static final long serialVersionUID = 2318133226875573277L;
	
	/**
	 * Crea un nuevo objeto File relativo al directorio actual
	 * @param path El path del objeto File
	 */
	public FileDirectory(String path){
		super(path);
	}

}
