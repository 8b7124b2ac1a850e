/*
 * Keeps one workspace's projects in a Hashtable keyed by project name, and uses the workspace
 * string as this model's id. Lookups, removal and duplicate checks all go through the name, so an
 * entry stays under the name it had when it was added.
 */
package com.synezo.siteXmlDef.Igu.model.projects;

import com.synezo.siteXmlDef.Igu.model.AbstractModel;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;

public class ProjectManagerModel extends AbstractModel {
	private Hashtable projects = new Hashtable();
	private String workspace;

	

	/**
	 * A name that is already taken returns false and keeps the stored project.
	 */
	public boolean addProject(ProjectModel project){
		if(projects.get(project.getName())!=null)
			return false;
		projects.put(project.getName(), project);
		return true;
	}
	
	public void removeProject(ProjectModel project){
		projects.remove(project.getName());
	}
	
	public ProjectModel getProject(String name){
		return (ProjectModel)projects.get(name);		
	}
	
	public Enumeration getProjects(){		
		return projects.elements();
	}
	
	public Collection getCollProjects(){		
		return projects.values();
	}

	public String getId() {
		return workspace;
	}
	
	public String getWorkspace() {
		return workspace;
	}

	public void setWorkspace(String workspace) {
		this.workspace = workspace;
	}

}
