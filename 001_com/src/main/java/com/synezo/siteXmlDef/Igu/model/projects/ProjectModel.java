package com.synezo.siteXmlDef.Igu.model.projects;

import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.SaveInfo;

/**
 * ProjectModel
 */
public abstract class ProjectModel extends AbstractModel {
	String name,path;
	boolean opened;
	ProjectManagerModel pm;
	
	/**
	 * @param name
	 * @param path
	 * @param pm
	 */
	public ProjectModel(String name, String path, ProjectManagerModel pm){
		this.name=name;
		this.path=path;
		this.pm=pm;
		opened=false;
	}

	public String getId() {
		return name;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
		// Old and new values are passed as null, so listeners must call getName for the new value.
		this.firePropertyChange("_name", null, null);
	}
	
	public String getPath() {
		return path;
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	
	public boolean isOpened() {
		return opened;
	}
	
	/**
	 * This base version only marks the project open and always reports success.
	 */
	public boolean openProject() throws Exception{
		opened=true;
		return true;
	}
	
	public void closeProject() {
		opened=false;
	}

	public static final String C_OPENED="OPENED";
	public static final String C_CLOSED="CLOSED";
	/**
	 * This method returns true if the object which implements it is valid for a given condition.
	 * @param condition String
	 * @return boolean
	 */
	public boolean checkCondition(String condition){

		// Any condition other than OPENED or CLOSED returns true; a null condition throws
		// NullPointerException.
		if(condition.equals(C_OPENED))
			return opened;
		else if(condition.equals(C_CLOSED))
			return !opened;
		return true;
	}

	public abstract SaveInfo save() throws Exception ;
	
	/**
	 * Returns the pm.
	 * @return ProjectManagerModel
	 */
	public ProjectManagerModel getPm() {
		return pm;
	}
	
	public void setOpened(boolean opened) {
		this.opened = opened;
	}

}
