/*
 * Rebuilds the requirements of an older project from its XML requirements file and registers them
 * with the project's requirements manager. Each "requirement" element gives a code, creator and
 * creation date, plus a list of "version" elements; each version becomes a RequirementVersionModel
 * with its own legend item and associated element. The requirement object is built only after all
 * its versions are read, so that each version can be linked back to it and to its element. The
 * method relies on the "RequirementModel" legend and on elements that other loaders have already
 * registered through TranslatorsUtilities. It also raises the manager's last code past every
 * numeric code it imports.
 */
package com.synezo.evc.model.oldTranslators.v321;

import com.synezo.evc.model.legend.Legend;
import com.synezo.evc.model.legend.LegendItem;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.projects.Version;
import com.synezo.siteXmlDef.Igu.model.IRequirementsElement;
import com.synezo.siteXmlDef.Igu.model.requirements.RequirementModel;
import com.synezo.siteXmlDef.Igu.model.requirements.RequirementVersionModel;
import com.synezo.util.xml.Loader;
import com.synezo.util.xml.LoaderFactory;
import com.synezo.util.xml.XMLUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import locale.SXDLocale;

import org.jdom.Document;
import org.jdom.Element;

public class RequirementsLoader {


	@SuppressWarnings("unchecked")
	public static List<RequirementModel> loadRequirements (EVCProjectModel project, File oldRequirementsFile, Version oldVersion)
	throws Exception {

		List<RequirementModel> listReq = new ArrayList<RequirementModel>();

    	if (oldRequirementsFile.exists()) {

    		// The creationDate and versionDate attributes must match day/month/year hour:minute,
    		// or parse throws a ParseException that aborts the whole load.
    		DateFormat dateFormat = new SimpleDateFormat( "dd/MM/yyyy HH:mm" );

    		Loader loader = LoaderFactory.getLoaderFactory().getLoader();

    		Document requirementsDocument = loader.loadFile(oldRequirementsFile.getPath());

    		Element requirements = requirementsDocument.getRootElement();

    		// maxCode starts at the manager's current last code and only grows. For example, with
    		// a last code of 7 and codes "3", "12" and "R-1", it ends at 12; "R-1" is skipped
    		// because isNumber rejects it.
    		int maxCode = project.getRequirements_manager().getLastCode();
    		List listRequirements = new Vector ();
    		listRequirements.iterator();

    		// Looked up once and shared by every version of every requirement to resolve its
    		// legend-item name.
    		Legend legend = project.getLegendManager().getLegend("RequirementModel");

    		for (Element requirement : (List<Element>) requirements.getChildren("requirement")) {

    			String code = requirement.getAttribute("code").getValue();
    			if (isNumber(code)) {
    				int codeInt = Integer.parseInt(code);
    				if (codeInt > maxCode)
    					maxCode = codeInt;
    			}

    			Date creationDate = dateFormat.parse(requirement.getAttributeValue("creationDate"));
    			String creator = XMLUtils.unescapeXml(requirement.getAttributeValue("creator"));
    			String elemntOnRequirement = requirement.getAttributeValue("asociationElem");
    			Element activeVersion = requirement.getChild("activeVersion");
    			Double numberActiveVersion = Double.parseDouble(activeVersion.getAttributeValue("number"));

    			IRequirementsElement oldElement = null;
    			// An association on the requirement itself is resolved once here and becomes the
    			// default element for every version that has no association of its own.
    			if(elemntOnRequirement != null && !elemntOnRequirement.equalsIgnoreCase("")
    					&& TranslatorsUtilities.getElementFromCurrentProject(elemntOnRequirement) != null){
    				oldElement=TranslatorsUtilities.getElementFromCurrentProject(elemntOnRequirement).getCommentable();
    			}

    			List<RequirementVersionModel> requirementVersions = new ArrayList<RequirementVersionModel>();
    			RequirementVersionModel requerimentActiveVersion = null;
    			Element versions = requirement.getChild("versions");

    			for (Element version : (List<Element>) versions.getChildren("version")) {

    				Double number = Double.parseDouble(version.getAttributeValue("number"));
    				String name = XMLUtils.unescapeXml(version.getAttributeValue("name"));
    				String owner = XMLUtils.unescapeXml(version.getAttributeValue("owner"));
        			Date versionDate = dateFormat.parse(version.getAttributeValue("versionDate"));

        			// The version's type attribute is used as a key into the locale.MainWindow
        			// bundle, so the stored type is the localized text for the current locale; a
        			// missing key throws MissingResourceException.
        			ResourceBundle viewNames = ResourceBundle.getBundle("locale.MainWindow",SXDLocale.getCurrent());
        			String type = viewNames.getString(version.getAttributeValue("type"));

        			String description = XMLUtils.unescapeXml(version.getAttributeValue("description"));
        			String comments = XMLUtils.unescapeXml(version.getAttributeValue("comments"));
        			String fiCriteria = XMLUtils.unescapeXml(version.getAttributeValue("fiCriteria"));
        			String testScenarios = XMLUtils.unescapeXml(version.getAttributeValue("testScenarios"));
        			String motivation = XMLUtils.unescapeXml(version.getAttributeValue("motivation"));
        			String source = XMLUtils.unescapeXml(version.getAttributeValue("source"));
        			String asociationElem=version.getAttributeValue("asociationElem");
        			String legendItemName = XMLUtils.unescapeXml(version.getAttributeValue("legend-item"));

        			RequirementVersionModel newVersion = new RequirementVersionModel(number,name,owner,versionDate,type,description,motivation,comments,fiCriteria,testScenarios,source, null);
        			LegendItem legendItem = legend.getLegendItem(legendItemName);
        			// Links the item back to the legend it was found in before it is attached to
        			// the version; an unknown name leaves the version with a null legend item.
        			if (legendItem!= null)
        				legendItem.setLegend(legend);
        			newVersion.setLegendItem(legendItem);

        			IRequirementsElement elementRelated=oldElement;

        			// A non-empty version-level association that resolves to an element overrides
        			// the requirement-level default chosen above.
        			if(asociationElem != null && !asociationElem.equalsIgnoreCase("")
        					&& TranslatorsUtilities.getElementFromCurrentProject(asociationElem) != null){
        				elementRelated=(TranslatorsUtilities.getElementFromCurrentProject(asociationElem)).getCommentable();
        			}
        			newVersion.setElement(elementRelated);

        			requirementVersions.add(newVersion);

        			// Picks the active version by comparing each version's number with the number
        			// read from activeVersion. If several compare equal, the last one wins; if
        			// none does, the requirement is built with a null active version.
        			if (newVersion.getVersionNumber() == numberActiveVersion) {
        				requerimentActiveVersion = newVersion;
        			}
    			}

				RequirementModel newRequirement = new RequirementModel(code, creator, creationDate, requerimentActiveVersion);

				// Each version is added to the requirement, given a back-reference to it, and
				// registered on its associated element, if it has one, so the element can list the
				// requirement versions that point at it.
				for (RequirementVersionModel currentRequirementVersionModel:requirementVersions) {
					newRequirement.addVersion(currentRequirementVersionModel);
					currentRequirementVersionModel.setRequirement(newRequirement);
					if(currentRequirementVersionModel.getElement() != null)
						currentRequirementVersionModel.getElement().addRequirementVersion(currentRequirementVersionModel);
				}

				project.getRequirements_manager().addRequirement(newRequirement);
				listReq.add(newRequirement);
    		}

    		// Stores the highest numeric code seen, so codes created later continue after the
    		// imported ones.
    		project.getRequirements_manager().setLastCode(maxCode);
    	}

    	return listReq;
	}

	/**
	 * True only when s parses as an int. For example, "12" and "-3" pass, while "12a", "" and
	 * values outside the int range fail.
	 */
	private static boolean isNumber(String s) {
		try {
			Integer.parseInt(s);
			return true;
		} catch (NumberFormatException err) {
			return false;
		}
	}



}
