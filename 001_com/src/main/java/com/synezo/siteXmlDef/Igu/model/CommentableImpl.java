/*
 * Stores the requirement versions and comments attached to one commentable model and answers
 * queries about them. Versions are grouped in a table keyed by requirement code, and comments in a
 * table keyed by comment code; both tables belong to this instance and are emptied by clear. The
 * getAll queries start from this object's own entries. When the owning item is an item group
 * adapter, they then merge in those of each commentable graphical look it lists. Id, name and
 * class name are delegated to the owning item.
 */
package com.synezo.siteXmlDef.Igu.model;

import com.synezo.evc.model.actions.interfaces.IItemGroupAdapter;
import com.synezo.siteXmlDef.Igu.model.comments.CommentModel;
import com.synezo.siteXmlDef.Igu.model.requirements.RequirementModel;
import com.synezo.siteXmlDef.Igu.model.requirements.RequirementVersionModel;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * Commentable object implementation Requirements and Comment functionality
 */
public class CommentableImpl implements ICommentable {

	/**
	 * Maps a requirement code to the versions of that requirement attached here; the add and
	 * remove methods of this class never leave an empty list or an equal duplicate.
	 */
	private Hashtable<String, List<RequirementVersionModel>> requirementsVersions;
	/**
	 * Maps a comment code to its comment; Hashtable rejects null keys, so a comment whose code is
	 * null makes put throw NullPointerException.
	 */
	private Hashtable<Long, CommentModel> comments;

	/** The Item that has Commentable capabilities. */
	private AbstractCommentableModel item;

	public CommentableImpl(AbstractCommentableModel item) {
		this.item = item;
		requirementsVersions = new Hashtable<String, List<RequirementVersionModel>>();
		comments = new Hashtable<Long, CommentModel>();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.synezo.siteXmlDef.Igu.model.ICommentable#addRequirementVersion
	 * (com.synezo.siteXmlDef.Igu.model.requirements.RequirementVersionModel)
	 */
	public void addRequirementVersion(RequirementVersionModel version) {
		List<RequirementVersionModel> list = requirementsVersions.get(version
				.getRequirement().getCode());
		if (list != null) {
			// equals decides duplicates, so adding the same version twice leaves one entry.
			if (!list.contains(version)) {
				list.add(version);
			}
		} else {
			List<RequirementVersionModel> newList = new ArrayList<RequirementVersionModel>();
			newList.add(version);
			requirementsVersions.put(version.getRequirement().getCode(),
					newList);
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.synezo.siteXmlDef.Igu.model.ICommentable#hasRequirements
	 * ()
	 */
	public boolean hasRequirements() {
		// True only when at least one attached requirement also has its current version attached;
		// see getRequirements.
		return !getRequirements().isEmpty();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.synezo.siteXmlDef.Igu.model.ICommentable#getAllRequirements
	 * (boolean)
	 */
	public Hashtable<String, RequirementModel> getAllRequirements(
			boolean searchCCIChildren) {
		// getRequirements builds a new table, so merging children into it below does not alter
		// stored state.
		Hashtable<String, RequirementModel> allRequirements = getRequirements();
		if (getItem() instanceof IItemGroupAdapter && getItem().isCommentable()) {
			for (GraphicalLook currentItem : ((IItemGroupAdapter) getItem())
					.getGraphicalLookList(searchCCIChildren)) {
				// putAll overwrites by code, so a child's entry replaces one with the same code
				// already in the result.
				if (currentItem.isCommentable())
					allRequirements.putAll(currentItem.getCommentable()
							.getRequirements());
			}
			return allRequirements;
		} else {
			return allRequirements;
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.synezo.siteXmlDef.Igu.model.ICommentable#getAllRequirements
	 * ()
	 */
	public Hashtable<String, RequirementModel> getAllRequirements() {
		return getAllRequirements(false);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.synezo.siteXmlDef.Igu.model.ICommentable#getAllRequirementVersions
	 * ()
	 */
	public Hashtable<String, List<RequirementVersionModel>> getAllRequirementVersions() {
		Hashtable<String, List<RequirementVersionModel>> allVersions = new Hashtable<String, List<RequirementVersionModel>>();
		for (String code : requirementsVersions.keySet()) {
			// Each list is copied so that appending children's versions does not grow this
			// object's stored lists.
			allVersions.put(code, new ArrayList<RequirementVersionModel>(
					requirementsVersions.get(code)));
		}
		if (getItem() instanceof IItemGroupAdapter && getItem().isCommentable()) {
			for (GraphicalLook currentItem : ((IItemGroupAdapter) getItem())
					.getGraphicalLookList()) {
				if (currentItem.isCommentable()) {
					Enumeration<List<RequirementVersionModel>> versions = currentItem
							.getCommentable().getRequirementVersions()
							.elements();

					while (versions.hasMoreElements()) {
						List<RequirementVersionModel> vers = versions
								.nextElement();
						// Children's versions are appended without a duplicate check, so a version
						// attached both here and on a child appears twice; looks come from
						// getGraphicalLookList() without the flag the other getAll methods pass.
						for (RequirementVersionModel ver : vers) {
							if (allVersions.containsKey(ver.getRequirement()
									.getCode())) {
								allVersions.get(
										ver.getRequirement().getCode()).add(ver);
							} else {
								List<RequirementVersionModel> list = new ArrayList<RequirementVersionModel>();
								list.add(ver);
								allVersions.put(ver.getRequirement().getCode(),
										list);
							}
						}
					}
				}
			}
			return allVersions;
		} else {
			return allVersions;
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.synezo.siteXmlDef.Igu.model.ICommentable#getRequirements
	 * ()
	 */
	public Hashtable<String, RequirementModel> getRequirements() {
		Enumeration<String> keys = requirementsVersions.keys();
		Hashtable<String, RequirementModel> reqs = new Hashtable<String, RequirementModel>();
		while (keys.hasMoreElements()) {
			String key = keys.nextElement();
			List<RequirementVersionModel> vers = requirementsVersions.get(key);
			for (RequirementVersionModel rvm : vers) {
				// A requirement counts only if one of its attached versions equals its current
				// version. With v1 and v2 attached and v2 current, it is included; with only v1
				// attached and v2 current, it is left out. break stops after the first match.
				if (rvm.getRequirement().getCurrent().equals(rvm)) {
					reqs.put(rvm.getRequirement().getCode(),
							rvm.getRequirement());
					break;
				}
			}
		}
		return reqs;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.synezo.siteXmlDef.Igu.model.ICommentable#removeRequirementVersion
	 * (com.synezo.siteXmlDef.Igu.model.requirements.RequirementVersionModel)
	 */
	public void removeRequirementVersion(RequirementVersionModel ver) {
		List<RequirementVersionModel> list = requirementsVersions.get(ver
				.getRequirement().getCode());
		if (list != null) {
			// With one entry left, the whole code is removed rather than the list emptied, so this
			// method never leaves an empty list.
			if (list.size() > 1) {
				list.remove(ver);
			} else {
				requirementsVersions.remove(ver.getRequirement().getCode());
			}
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.synezo.siteXmlDef.Igu.model.ICommentable#addRequirement
	 * (com.synezo.siteXmlDef.Igu.model.requirements.RequirementModel)
	 */
	public void addRequirement(RequirementModel requirement) {
		// Every version of the requirement is attached, not only the current one, each through
		// addRequirementVersion so duplicates are skipped.
		Enumeration<RequirementVersionModel> vers = requirement.getVersions()
				.elements();
		while (vers.hasMoreElements()) {
			RequirementVersionModel ver = vers.nextElement();
			addRequirementVersion(ver);
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.synezo.siteXmlDef.Igu.model.ICommentable#removeRequirement
	 * (com.synezo.siteXmlDef.Igu.model.requirements.RequirementModel)
	 */
	public void removeRequirement(RequirementModel req) {
		// Drops all attached versions for that code at once.
		requirementsVersions.remove(req.getCode());
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.synezo.siteXmlDef.Igu.model.ICommentable#getRequirementVersions
	 * (com.synezo.siteXmlDef.Igu.model.requirements.RequirementModel)
	 */
	public List<RequirementVersionModel> getRequirementVersions(
			RequirementModel req) {
		// Returns the stored list itself, or null when nothing is attached for that code.
		return requirementsVersions.get(req.getCode());
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.synezo.siteXmlDef.Igu.model.ICommentable#getRequirementVersions
	 * ()
	 */
	public Hashtable<String, List<RequirementVersionModel>> getRequirementVersions() {
		// The live table is returned, so a caller's changes alter this object's state.
		return requirementsVersions;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.synezo.siteXmlDef.Igu.model.ICommentable#addComment(com.
	 * synezo.siteXmlDef.Igu.model.comments.CommentModel)
	 */
	public void addComment(CommentModel comment) {
		// A comment with an existing code replaces the earlier one.
		comments.put(comment.getCode(), comment);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.synezo.siteXmlDef.Igu.model.ICommentable#getAllComments
	 * (boolean)
	 */
	@SuppressWarnings("unchecked")
	public Hashtable<Long, CommentModel> getAllComments(boolean searchCCIChildren) {
		// The clone is shallow: the table is new but the CommentModel objects are shared.
		Hashtable<Long, CommentModel> allComments = (Hashtable<Long, CommentModel>) comments
				.clone();
		if (getItem() instanceof IItemGroupAdapter && getItem().isCommentable()) {
			for (GraphicalLook currentItem : ((IItemGroupAdapter) getItem())
					.getGraphicalLookList(searchCCIChildren)) {
				if (currentItem.isCommentable())
					allComments
					.putAll(currentItem.getCommentable().getComments());
			}
			return allComments;
		} else {
			return allComments;
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.synezo.siteXmlDef.Igu.model.ICommentable#getAllComments()
	 */
	public Hashtable<Long, CommentModel> getAllComments() {
		return getAllComments(false);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.synezo.siteXmlDef.Igu.model.ICommentable#getComments()
	 */
	@SuppressWarnings("unchecked")
	public Hashtable<Long, CommentModel> getComments() {
		return (Hashtable<Long, CommentModel>) comments.clone();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.synezo.siteXmlDef.Igu.model.ICommentable#hasComments()
	 */
	public boolean hasComments() {
		return !comments.isEmpty();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.synezo.siteXmlDef.Igu.model.ICommentable#removeComment(
	 * com.synezo.siteXmlDef.Igu.model.comments.CommentModel)
	 */
	public void removeComment(CommentModel comment) {
		comments.remove(comment.getCode());
	}

	/**
	 * Fired changes are discarded.
	 */
	public void firePropertyChange(String selected, Object object,
			Object object2) {
		// Does nothing
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.synezo.siteXmlDef.Igu.model.ICommentable#getClassName()
	 */
	public String getClassName() {

		if (this.item instanceof AbstractCommentableModel) {
			// Delegates to the item, whose AbstractCommentableModel version returns the empty
			// string unless a subclass overrides it.
			return item.getClassName();
		} else {
			return item.getName();
		}

	}

	public String getId() {
		return item.getId();
	}

	public String getName() {
		return item.getName();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.synezo.siteXmlDef.Igu.model.ICommentable#getItem()
	 */
	public AbstractCommentableModel getItem() {
		return item;
	}

	/**
	 * AbstractCommentableModel.setCommentable(false) calls this before dropping its reference.
	 */
	public void clear() {
		requirementsVersions.clear();
		comments.clear();
	}
}
