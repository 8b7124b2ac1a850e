/*
 * Represents a requirement as a code, creator and date plus a table of versions keyed by version
 * number, one of them marked current. Both constructors put the first version into the table and
 * point it back at this requirement. getNewVersionNumber picks a key above every stored one, clone
 * builds a copy with copied versions, and the legend item calls act on the current version.
 */
package com.synezo.siteXmlDef.Igu.model.requirements;

import com.synezo.evc.model.legend.LegendItem;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.ICategorizableItem;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import locale.SXDLocale;

public class RequirementModel extends AbstractModel implements ICategorizableItem {
	
    public static final String CHANGE_VERSION = "changeVersion";
    public static final String ACTIVATE_VERSION = "activateVersion";
	public static final String CREATE_ELEMENT = "create_element";
	public static final String DELETE_ELEMENT = "delete_element";
	public static final String SELECTED_ELEMENT = "selected_element";
	public static final String CREATE_REQUIREMENT = "create_requirement";
	public static final String DELETE_REQUIREMENT = "delete_requirement";
	public static final String ASSOCIATE_REQUIREMENT = "associate_requirement";
	public static final String REQUIREMENT_FOCUS = "requirement_focus";
	public static final String FOCUS_LOCATION = "focus_requirement_tab";
	
	/**
	 * Loaded once for the locale current at class load; only its anonymous text is used, for a
	 * blank creator.
	 */
	private static final ResourceBundle messages =
				ResourceBundle.getBundle("locale.MainWindow", SXDLocale.getCurrent());
	
	private String code;
	private String creator;
	private Date date;

	/**
	 * setCurrent does not add the version to versions, so callers keep the two in step.
	 */
	private RequirementVersionModel current;
	private Hashtable<Double,RequirementVersionModel> versions; //must have always one version at least (if requirement is selected)
	
	/**
	 * @param code
	 * @param creator
	 * @param date
	 * @param model
	 */
	public RequirementModel(String code, String creator, Date date, RequirementVersionModel model) {
		this.code = code;
		// A null creator, or one of only spaces such as "  " that trims to empty, is replaced by
		// the localized anonymous text.
		if (creator == null || creator.trim().equals("")) this.creator = messages.getString("anonymous");
		else this.creator = creator;
		this.date = date;
		current = model;
		versions = new Hashtable<Double,RequirementVersionModel>();
		// The key is the version's number at this moment; a later setVersionNumber does not move
		// the entry.
		versions.put(model.getVersionNumber(), model);
		model.setRequirement(this);
	}
	
	/**
	 * Builds a requirement with code "0", an empty creator rather than the anonymous text, the
	 * current time and one default version numbered 0.0.
	 */
	public RequirementModel() {
		code="0";
		creator="";
		date=new Date();
		current=new RequirementVersionModel();
		versions = new Hashtable<Double, RequirementVersionModel>();
		versions.put(current.getVersionNumber(), current);		
		current.setRequirement(this);
	}

	/**
	 * @return String
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return String
	 */
	public String getCreator() {
		return creator;
	}

	/**
	 * @param creator
	 */
	public void setCreator(String creator) {
		this.creator = creator;
	}

	/**
	 * @return RequirementVersionModel
	 */
	public RequirementVersionModel getCurrent() {
		return current;
	}

	/**
	 * @param current
	 */
	public void setCurrent(RequirementVersionModel current) {
		this.current = current;
	}

	/**
	 * @return Hashtable
	 */
	public Hashtable<Double, RequirementVersionModel> getVersions() {
		return versions;
	}

	/**
	 * @param versions
	 */
	public void setVersions(Hashtable versions) {
		// Replaces the table as given, without checking that it holds current.
		this.versions = versions;
	}
	
	public void addVersion(RequirementVersionModel version){
		// A version whose number is already stored replaces the earlier entry.
		versions.put(version.getVersionNumber(), version);
	}
	
	public void removeVersion(RequirementVersionModel version){
		// Removes whatever entry sits under this version's number, even if it is a different
		// object.
		versions.remove(version.getVersionNumber());		
	}

	/**
	 * @return Date
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * @param date
	 */
	public void setDate(Date date) {
		this.date = date;
	}

	public String getId() {
		return "";
	}
	
	public double getNewVersionNumber() {
		// The next number is the count plus one, for example three stored versions give 4.0,
		// raised above the highest stored number so no stored version is replaced.
		double number = versions.size() + 1;
		// Each key at or above the running number pushes it to that key plus one, and the number
		// only grows, so the result exceeds every key: keys 1.0 and 5.0 start at 3.0 and end at
		// 6.0.
		for (Double key : versions.keySet()) {
			if (key.doubleValue() >= number) number = key.doubleValue() + 1;
		}
		return number;
	}

	public RequirementModel clone(){
		// The default constructor's placeholder version stays current unless a copied version
		// matches the original current.
		RequirementModel requirementClone = new RequirementModel();
		
		requirementClone.setCode(code);
		requirementClone.setCreator(creator);
		// date must be non-null here, since the copy calls clone on it.
		requirementClone.setDate((Date)date.clone());

		Hashtable<Double,RequirementVersionModel> versionsClone = new Hashtable<Double,RequirementVersionModel>();
		Enumeration versionsEnum = versions.elements();
		while(versionsEnum.hasMoreElements()){
			RequirementVersionModel versionEnum = new RequirementVersionModel();
			RequirementVersionModel originalVersion = (RequirementVersionModel)versionsEnum.nextElement();
			// Each copy comes from RequirementVersionModel.clone and keeps its original's
			// requirement reference.
			versionEnum = originalVersion.clone();
			versionsClone.put(versionEnum.getVersionNumber(), versionEnum);
			
			if(originalVersion.equals(current)){
				requirementClone.setCurrent(versionEnum);
			}
		}
		requirementClone.setVersions(versionsClone);
		// Only the current copy is pointed at the clone; the other copies still refer to the
		// original requirement.
		requirementClone.getCurrent().setRequirement(requirementClone);
		
		return requirementClone;
	}

	public LegendItem getLegendItem() {
		return current.getLegendItem();
	}
	
	public void setLegendItem(LegendItem legendItem){
		current.setLegendItem(legendItem);
	}
}
