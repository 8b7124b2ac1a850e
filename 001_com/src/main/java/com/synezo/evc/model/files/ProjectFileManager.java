/*
 * File manager whose resource root is the project's path, read from the project on every call.
 */
package com.synezo.evc.model.files;

import com.synezo.evc.model.projects.EVCProjectModel;

public class ProjectFileManager extends FileManager {

	EVCProjectModel project;
	
	public ProjectFileManager(EVCProjectModel project) {
		super();
		this.project = project;
	}
	
	@Override
	public String getResourcesRootPath() {
		return project.getPath();
	}

}
