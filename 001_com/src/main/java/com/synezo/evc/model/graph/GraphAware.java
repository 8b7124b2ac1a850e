/*
 * Contract for model objects that belong to a project and carry an editable name.
 */
package com.synezo.evc.model.graph;

import com.synezo.evc.model.projects.EVCProjectModel;

public interface GraphAware {
	
	public EVCProjectModel getProject();
	
	public String getName();
	
	public void setName(String name);
}
