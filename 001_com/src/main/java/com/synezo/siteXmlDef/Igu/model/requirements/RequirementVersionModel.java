/*
 * Holds one version of a requirement: its number, text fields, owner and date, plus a
 * back-reference to the owning RequirementModel, an optional requirements element and a legend
 * item. The full constructor turns null text into empty strings and a blank owner into the
 * localized anonymous text, while the default one leaves every text empty. clone copies the fields
 * into a new version, and setLegendItem registers the version with the legend item it is given.
 */
package com.synezo.siteXmlDef.Igu.model.requirements;

import com.synezo.evc.model.legend.LegendItem;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.ICategorizableItem;
import com.synezo.siteXmlDef.Igu.model.IRequirementsElement;

import java.util.Date;
import java.util.ResourceBundle;

import locale.SXDLocale;

public class RequirementVersionModel extends AbstractModel implements ICategorizableItem {
	
	/**
	 * Loaded once for the locale current at class load and used only for the anonymous owner text.
	 */
	private static final ResourceBundle messages = 
				ResourceBundle.getBundle("locale.MainWindow", SXDLocale.getCurrent());
	
	/**
	 * RequirementModel uses this as the key of its versions table, so changing it after the
	 * version is stored leaves the entry under the old key.
	 */
	private double versionNumber;
	private String name;
	private String owner;
	private Date versionDate;
	private String type;
	private String description;
	private String comments;
	private String fitCriteria;
	private String testScenarios;
	/**
	 * Filled from the constructor's motivation argument and from setMotivation, and read through
	 * getJustification.
	 */
	private String justification;
	private String source;
	private RequirementModel requirement;
	private IRequirementsElement element;
	private LegendItem legendItem;
	
	/**
	 * @param versionNumber
	 * @param name
	 * @param owner
	 * @param versionDate
	 * @param type
	 * @param description
	 * @param motivation
	 * @param comments
	 * @param fitcriteria
	 * @param testScenarios
	 * @param source
	 * @param requirement
	 */
	public RequirementVersionModel(double versionNumber, String name, 
			String owner, Date versionDate, String type, String description, String motivation, 
			String comments, String fitcriteria, String testScenarios, 
			String source, RequirementModel requirement) {
		if (versionNumber != 0) this.versionNumber = versionNumber;
		else this.versionNumber = 0;
		// Null name and text arguments become "", so those getters return null only after a setter
		// stores null.
		if(name!=null)this.name=name;
		else this.name = "";
		// A null or all-space owner, such as " ", becomes the localized anonymous text.
		if (owner == null || owner.trim().equals("")) this.owner = messages.getString("anonymous");
		else this.owner = owner;
		// versionDate and type are stored as given and may be null; a null date makes clone throw.
		this.versionDate = versionDate;
		this.type = type;
		if(description!=null)this.description=description;
		else this.description = "";
		if(comments!=null)this.comments=comments;
		else this.comments = "";
		if(fitcriteria!=null)this.fitCriteria=fitcriteria;
		else this.fitCriteria = "";
		if(testScenarios!=null)this.testScenarios=testScenarios;
		else this.testScenarios = "";
		if(motivation!=null)this.justification=motivation;
		else this.justification = "";
		if(source!=null)this.source=source;
		else this.source = "";
		this.requirement = requirement;
	}
	
	/**
	 * constructor por defecto.
	 */
	public RequirementVersionModel() {
		// Unlike the full constructor, this leaves the owner empty instead of anonymous, stamps
		// the current time and sets no requirement, element or legend item.
		versionNumber=0;
		name="";
		owner="";
		versionDate=new Date();
		type="";
		description="";
		comments="";
		fitCriteria="";
		testScenarios="";
		justification="";
		source="";
		requirement=null;
		element=null;
	}

	/**
	 * @return double
	 */
	public double getVersionNumber() {
		return versionNumber;
	}

	/**
	 * @param versionNumber
	 */
	public void setVersionNumber(double versionNumber) {
		this.versionNumber = versionNumber;
	}

	/**
	 * @return String
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return String
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return String
	 */
	public String getOwner() {
		return owner;
	}

	/**
	 * @param createdby
	 */
	public void setOwner(String createdby) {
		this.owner = createdby;
	}

	/**
	 * @return Date
	 */
	public Date getVersionDate() {
		return versionDate;
	}

	/**
	 * @param createdate
	 */
	public void setVersionDate(Date createdate) {
		this.versionDate = createdate;
	}

	/**
	 * @return String
	 */
	public String getComments() {
		return comments;
	}

	/**
	 * @param comments
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * @return String
	 */
	public String getFitCriteria() {
		return fitCriteria;
	}

	/**
	 * @param fitcriteria
	 */
	public void setFitCriteria(String fitcriteria) {
		this.fitCriteria = fitcriteria;
	}

	/**
	 * @return String
	 */
	public String getTestScenarios() {
		return testScenarios;
	}

	/**
	 * @param testScenarios
	 */
	public void setTestScenarios(String testScenarios) {
		this.testScenarios = testScenarios;
	}

	/**
	 * @return String
	 */
	public String getJustification() {
		return justification;
	}

	/**
	 * @param motivation
	 */
	public void setMotivation(String motivation) {
		// Writes the field that getJustification returns.
		this.justification = motivation;
	}

	/**
	 * @return String
	 */
	public String getSource() {
		return source;
	}

	/**
	 * @param source
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * @return RequirementModel
	 */
	public RequirementModel getRequirement() {
		return requirement;
	}

	/**
	 * @param requirement
	 */
	public void setRequirement(RequirementModel requirement) {
		this.requirement = requirement;
	}

	public String getId() {
		return "";
	}
	
	public IRequirementsElement getElement() {
		return element;
	}

	public void setElement(IRequirementsElement element) {
		this.element = element;
	}
	
	public RequirementVersionModel clone(){
		RequirementVersionModel versionClone = new RequirementVersionModel();
		
		// Strings are shared because String is immutable; the date gets its own copy so mutating
		// one date object does not change the other.
		versionClone.setComments(comments);
		versionClone.setDescription(description);
		versionClone.setFitCriteria(fitCriteria);
		versionClone.setMotivation(justification);
		versionClone.setName(name);
		versionClone.setOwner(owner);
		versionClone.setSource(source);
		versionClone.setTestScenarios(testScenarios);
		versionClone.setType(type);
		versionClone.setVersionDate((Date)versionDate.clone());
		versionClone.setVersionNumber(versionNumber);
		// The requirement and element references are shared with the original, not copied.
		versionClone.setRequirement(requirement);
		// Going through setLegendItem also hands the clone to the legend item's
		// addCategorizableItem, so the item is given the clone as well as the original.
		versionClone.setLegendItem(legendItem);
		versionClone.setElement(element);
		
		return versionClone;
	}

	public LegendItem getLegendItem() {
		return legendItem;
	}
	
	public void setLegendItem(LegendItem legendItem) {
		// A null argument clears the field without any registration call.
		if (legendItem != null) legendItem.addCategorizableItem(this);
		this.legendItem = legendItem;
	}
	
}
