/*
 * Wraps another AbstractModel and reports that model's id as its own, so setModel must run before
 * getId, which otherwise dereferences a null field.
 */
package com.synezo.siteXmlDef.Igu.model.projects;

import com.synezo.siteXmlDef.Igu.model.AbstractModel;

public class ProjectComponentModel extends AbstractModel {

	AbstractModel model;

	/**
	 * @return String
	 */
	public String getId() {
		return model.getId();
	}

	/**
	 * @return AbstractModel
	 */
	public AbstractModel getModel() {
		return model;
	}

	/**
	 * @param model
	 */
	public void setModel(AbstractModel model) {
		this.model = model;
	}

}
