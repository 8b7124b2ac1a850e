package com.synezo.siteXmlDef.Igu.model;

import com.synezo.evc.model.actions.interfaces.IItemGroupAdapter;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.siteXmlDef.Igu.model.identification.UserIDManager;

public abstract class AbstractIdentifiedModel extends AbstractModel {
	public String userId;

	@Override
	public String getId() {
		return null;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String id) {
		this.userId = id;
	}

	/**
	 * Does nothing when there is no user-id manager. For groups, every child that has an id is
	 * freed before this object.
	 */
	public void freeId() {
		if (getUserIdManager() != null) {
			if (this instanceof IItemGroupAdapter) {
				for (GraphicalLook gl : ((IItemGroupAdapter) this)
						.getIdentifiedModelList(false)) {
					if (gl.getUserId() != null)
						getUserIdManager().freeId(gl);
				}
			}
			if (getUserId() != null)
				getUserIdManager().freeId(this);
		}
	}

	/**
	 * Restore the identifier of this object and all his childs if we are
	 * deleting a some component from the structure that has identifiers.
	 */
	public void restoreId() {
		// First the item
		if (getUserIdManager() != null && getUserId() != null)
			getUserIdManager().restoreId(this);
		// And if there are children unfree theirs IDs
		if (getUserIdManager() != null && this instanceof IItemGroupAdapter) {
			for (GraphicalLook gl : ((IItemGroupAdapter) this)
					.getIdentifiedModelList(false)) {
				if (gl.getUserId() != null)
					getUserIdManager().restoreId(gl);
			}
		}
	}

	/**
	 * Basic Id to use to Create the a user id. Must be unique and valid inside
	 * the class, for future load purposes... null is a not a valid value.
	 */
	public String getBaseId() {
		return "undefined";
	}

	/**
	 * Generate a new ID for this object.
	 */
	public String createNewId() {
		if (getUserIdManager() != null) {
			return getUserIdManager().createDefaultId(this);
		}
		return null;
	}

	/**
	 * Generate a new ID for this object from the given name.
	 */
	public String createIdFromId(String name) {
		if (getUserIdManager() != null) {
			userId = getUserIdManager().createIdFromId(this, name);
			return userId;
		}
		return null;
	}

	/**
	 * Change the user id of this object.
	 */
	public String changeId(String newName) {
		// If the manager's rename gives null, the requested name is stored anyway. With no manager
		// the id is left unchanged and null is returned.
		if (getUserIdManager() != null) {
			userId = getUserIdManager().renameId(this, newName);
			if (userId == null) {
				userId = newName;
			}

			return userId;
		}

		return null;
	}

	public UserIDManager getUserIdManager() {
		if (getProject() != null) {
			return getProject().getUserIdManager();
		}

		return null;
	}

	public abstract EVCProjectModel getProject();

	public String getCompleteUserId() {
		// Graphical looks get an id qualified by their canvas, which needs a user-id manager.
		// Other models return the plain user id.
		if (this instanceof GraphicalLook) {
			return getUserIdManager().getIdCanvas(
					((GraphicalLook) this).getCanvasObject(), userId);
		} else
			return userId;
	}
}
