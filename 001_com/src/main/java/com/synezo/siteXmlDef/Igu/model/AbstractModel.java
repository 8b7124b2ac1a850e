package com.synezo.siteXmlDef.Igu.model;

import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.events.interfaces.IEventFirer;
import com.synezo.evc.model.files.EVCFileHandler;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public abstract class AbstractModel implements IPropertyChangeFirer,
		IModelComponent {
	public static final String P_LAYOUT = "_layout";
	public static final String P_CHILDREN = "_children";
	public static final String P_NAME = "_name";
	public static final String P_PARENT = "_parent";
	public static final String P_PROPERTY = "_property";
	public static final String P_CATEGORY_CHANGED = "_categoryChanged";
	public static final String P_SELECT = "select iItem";

	protected PropertyChangeSupport listeners = new PropertyChangeSupport(this);

	/**
	 * Per-object extra values. Only non-empty keys are accepted: setData and deleteData silently
	 * ignore null or empty keys.
	 */
	private HashMap<String, Object> data = new HashMap<String, Object>(0);
	public String uuid;

	public void addPropertyChangeListener(PropertyChangeListener l) {
		addPropertyChangeListener(l, "");
	}

	/** La property nos indica la propiedad por la cual nos interesa saber
	 * si hay cambios. Un listener ya registrado no se vuelve a añadir.
	 */
	public void addPropertyChangeListener(PropertyChangeListener l, String propertyName) {
		// A listener is matched by identity. One that is already listed is not added again.
		boolean found = false;
		for (int i = 0; i < listeners.getPropertyChangeListeners().length
				&& !found; i++) {
			Object current = listeners.getPropertyChangeListeners()[i];
			if (current == l) {
				found = true;
			}
		}
		if (!found) {
			// A null or empty property name registers the listener for every property.
			if(propertyName != null && !propertyName.equals("")){
				listeners.addPropertyChangeListener(propertyName, l);
			}else{
				listeners.addPropertyChangeListener(l);
			}			
		}
	}

	public boolean canBeCopiedBetweenJPS() {
		return true;
	}

	/**
	 * Check the validity of the condition passed.
	 * For example, check if a condition is valid in a transitionLink condition field.
	 * S.O.S. the given condition has a specific format and this has to be adapted
	 *
	 * @param condition
	 * @return true if no condition. We must overwrite this method to check the
	 * real validity of one condition. For example, checks if a variable is valid.
	 * TODO: The format of the condition string has to be predefined.
	 */
	public boolean checkCondition(String condition) {
		return true;
	}

	public void firePropertyChange(String propName, Object oldValue,
			Object newValue) {
		listeners.firePropertyChange(propName, oldValue, newValue);
	}

	/**
	 * @return An empty list.
	 * @throws SecurityException
	 * @throws NoSuchMethodException
	 */
	public List getAbstractModelProperties() throws SecurityException,
			NoSuchMethodException {
		// Shared immutable empty list, so callers must not add to it.
		return Collections.EMPTY_LIST;
	}

	public Object getClone() {
		Object abstractModelClone = null;
		// Only IItem models produce a clone, made inside their own parent group. Every other model
		// returns null.
		if (this instanceof IItem)
			abstractModelClone = ((IItem) this)
					.getClone(((IItem) this).getParentItemGroup());
		return abstractModelClone;
	}

	public ICommentable getCommentable() {
		return null;
	}

	/**
	 * @return NULL
	 */
	public IEventFirer getEventFirer() {
		return null;
	}

	/**
	 * Builds an unique model identifier
	 */
	public abstract String getId();

	/**
	 * @return NULL ALWAYS
	 */
	public String getName() {
		return null;
	}

	public List<EVCFileHandler> getResources() {
		return new LinkedList<EVCFileHandler>();
	}

	public String getUuid() {
		return uuid;
	}

	public boolean hasResources() {
		return false;
	}

	public boolean isCommentable() {
		return false;
	}

	public boolean isEventFirer() {
		return false;
	}

	public void removeAllListeners() {
		int length = listeners.getPropertyChangeListeners().length;
		int i = 0;
		// Each check reads a fresh snapshot of the listeners. After a removal the scan restarts at
		// 0. The index moves on only when the count stays the same, so a listener that cannot be
		// removed does not stall the loop.
		while (i < listeners.getPropertyChangeListeners().length) {
			Object current = listeners.getPropertyChangeListeners()[i];
			listeners.removePropertyChangeListener((PropertyChangeListener) current);
			// Start over whenever a listener was actually removed
			if (length > listeners.getPropertyChangeListeners().length) {
				i = 0;
				length = listeners.getPropertyChangeListeners().length;
				continue;
			}
			i++;
		}
	}

	public void removePropertyChangeListener(PropertyChangeListener l) {
		listeners.removePropertyChangeListener(l);
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public static String getNewUUID() {
		UUID u1 = new UUID(4242, 0);
		// The value returned is always a random UUID string.
		u1 = UUID.randomUUID();
		return u1.toString();
	}

	public ModelComponentType getModelComponentType() {
		return ModelComponentType.NONE;
	}

	public Object getData(String key) {
		return data.get(key);
	}

	public void setData(String key, Object value) {
		if (this.validateKey(key)) {
			data.put(key, value);
		}
	}

	public void deleteData(String key) {
		if (this.validateKey(key)) {
			data.remove(key);
		}
	}

	private boolean validateKey(String key) {
		if (key != null && !key.equals("")) {
			return true;
		} else {
			return false;
		}
	}
}
