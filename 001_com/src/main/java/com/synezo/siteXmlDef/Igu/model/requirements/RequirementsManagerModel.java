/*
 * Keeps the project's requirements in memory, keyed by code, and moves them to and from a
 * requirements XML file under the project directory. Loading sends files made before 3.5.0 to a
 * legacy loader. Newer files are parsed element by element with JDOM, which rebuilds the links
 * between each version, its requirement, its legend item and its associated project element.
 * Storing builds one element tree from a list of requirements and writes it; a requirement that
 * fails to serialize is skipped and its exception is returned instead of stopping the write. A
 * modern load sets the code counter to the highest numeric code, so getNewCode continues after it.
 */
package com.synezo.siteXmlDef.Igu.model.requirements;

import com.synezo.evc.model.legend.Legend;
import com.synezo.evc.model.legend.LegendItem;
import com.synezo.evc.model.oldTranslators.v321.RequirementsLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.projects.Version;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.IRequirementsElement;
import com.synezo.util.xml.JiMWriter;
import com.synezo.util.xml.Loader;
import com.synezo.util.xml.LoaderFactory;
import com.synezo.util.xml.WriterFactory;
import com.synezo.util.xml.XMLUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import locale.SXDLocale;

import org.jdom.Document;
import org.jdom.Element;

public class RequirementsManagerModel extends AbstractModel {
	
	/**
	 * Requirement types are stored in the file as resource keys; this bundle turns them into
	 * display text on load, and translate() uses it to turn them back on save.
	 */
	private final static ResourceBundle viewNames = ResourceBundle.getBundle("locale.MainWindow", SXDLocale.getCurrent());
	
	/**
	 * Keyed by requirement code, so putting a requirement whose code is already present replaces
	 * the earlier entry.
	 */
	private Hashtable<String, RequirementModel> requirements = new Hashtable<String, RequirementModel>();
	
	public static final String reqFilePath = "requirements.xml";

	/**
	 * Appended to the project path in getPath, giving requirements/requirements.xml inside the
	 * project directory.
	 */
	private static final String reqPath = File.separator + "requirements"
			+ File.separator + reqFilePath;

	/**
	 * One pattern serves creationDate and versionDate for both reading and writing; text in any
	 * other shape makes parse throw ParseException, which aborts the whole load.
	 */
	private static DateFormat dateFormat = new SimpleDateFormat(
			"dd/MM/yyyy HH:mm");
	
	/**
	 * Counter for new codes; after a modern load it holds the highest numeric code, e.g. codes
	 * "3", "12" and "A7" leave 12, so the next getNewCode gives 13.
	 */
	private int lastCode = 0;
	private String lastAuthor = "";
	
	private EVCProjectModel project;
	
	public RequirementsManagerModel(EVCProjectModel project) {
		this.project = project;
	}
	
	
	public void addRequirement(RequirementModel req) {
		requirements.put(req.getCode(), req);
	}
	
	public void removeRequirement(RequirementModel req) {
		requirements.remove(req.getCode());
	}
	
	public RequirementModel getRequirement(String code) {
		return requirements.get(code);
	}
	
	public Hashtable<String, RequirementModel> getAllRequirements() {
		return requirements;
	}
	
	/**
	 * Returns the requirements read; in the 3.5.0-and-later branch each one is also registered
	 * through addRequirement and lastCode is reset, while the older branch only returns what
	 * RequirementsLoader produces.
	 */
	public List<RequirementModel> loadRequirementsXMLFile(Version madeWithVersion, String filePath) throws Exception {
		List<RequirementModel> listRequirements = new ArrayList<RequirementModel>();
		
		// Any version below 3.5.0, such as 3.2.1, takes the legacy path.
		if (madeWithVersion.compareTo(new Version(3,5,0)) < 0) {
			// old version
			listRequirements = RequirementsLoader.loadRequirements(project, new File(filePath), madeWithVersion);			
		} else {
			// new version
			Loader loader = LoaderFactory.getLoaderFactory().getLoader();
			Document requirementsDocument = loader.loadFile(filePath);
			Legend legend = project.getLegendManager().getLegend("RequirementModel");

			Element requirements = requirementsDocument.getRootElement();
			int maxCode = 0;
			for (Element requirement : (List<Element>) requirements.getChildren("requirement")) {
				String code = requirement.getAttribute("code").getValue();
				Double activeVersionNumber = requirement.getAttribute("activeVersion").getDoubleValue();
				
				// Only codes that parse as an int count toward maxCode; other codes are still
				// loaded but never raise the counter.
				if (isNumber(code) == true) {
					int codeInt = Integer.parseInt(code);
					if (codeInt > maxCode) {
						maxCode = codeInt;
					}
				}
				
				Date creationDate = dateFormat.parse(requirement.getChildText("creationDate"));	
				String creator = requirement.getChildText("creator");
				List<RequirementVersionModel> requirementVersions = new ArrayList<RequirementVersionModel>();
				RequirementVersionModel requerimentActiveVersion = null;

				Element versions = requirement.getChild("versions");
				for (Element version : (List<Element>) versions.getChildren("version")) {
					Double number = version.getAttribute("number").getDoubleValue();
					String name = version.getChildText("name");
					String owner = version.getChildText("owner");
					Date versionDate = dateFormat.parse(version.getChildText("versionDate"));
					String description = version.getChildText("description");
					String comments = version.getChildText("comments");
					String fiCriteria = version.getChildText("fiCriteria");
					String testScenarios = version.getChildText("testScenarios");
					String motivation = version.getChildText("motivation");
					String source = version.getChildText("source");
					String asociationElem = version.getChildText("asociationElem");
					String legendItemName = version.getChildText("legend-item");
					String type = version.getChildText("type");
					// The stored value is normally a key such as "functional" and becomes its
					// localized name here; text with no matching key is kept as it is.
					try{
						type = viewNames.getString(type);
					}catch(MissingResourceException e){
						//Type might already be translated
					}
					// The associated element is passed as null here and set below once it has been
					// resolved.
					RequirementVersionModel newVersion = new RequirementVersionModel(number, name, owner, versionDate, type, description, motivation, comments, fiCriteria, testScenarios, source, null);
					// The legend item gets a link back to its legend before being attached; an
					// unknown name yields null and the version has no legend item.
					LegendItem legendItem = legend.getLegendItem(legendItemName);
					if (legendItem != null){
						legendItem.setLegend(legend);
					}
					newVersion.setLegendItem(legendItem);
					
					IRequirementsElement elementRelated = null;
					// A missing or empty value means no association; otherwise the id is looked up
					// in the current project, and an id that does not resolve also leaves the
					// element null.
					if(asociationElem!=null && !asociationElem.equalsIgnoreCase("")){
						if(TranslatorsUtilities.getElementFromCurrentProject(asociationElem)!=null)
							elementRelated = TranslatorsUtilities.getElementFromCurrentProject(asociationElem).getCommentable();
					}
					
					newVersion.setElement(elementRelated);				
					requirementVersions.add(newVersion);
					
					// The version whose number equals the activeVersion attribute becomes the
					// current one; if none matches, the requirement is built with a null active
					// version.
					if (newVersion.getVersionNumber() == activeVersionNumber) {
						requerimentActiveVersion = newVersion;
					}
				}
				
				// The requirement is created only after all its versions are parsed, so each
				// version can point back to it; each version is then registered on its associated
				// element, so the link runs both ways.
				RequirementModel newRequirement = new RequirementModel(code, creator, creationDate, requerimentActiveVersion);
				for (RequirementVersionModel currentRequirementVersionModel : requirementVersions) {
					newRequirement.addVersion(currentRequirementVersionModel);
					currentRequirementVersionModel.setRequirement(newRequirement);
					
					if (currentRequirementVersionModel.getElement() != null) {
						currentRequirementVersionModel.getElement().addRequirementVersion(currentRequirementVersionModel);
					}
				}
				addRequirement(newRequirement);
				listRequirements.add(newRequirement);
			}
			setLastCode(maxCode);
		}
		return listRequirements;
	}
	
	public void loadRequirementsManagerStructureModel(Version madeWithVersion) throws Exception {
		// Reads from getPath, so the project must already be set.
		loadRequirementsXMLFile(madeWithVersion, getPath());
	}
	
	/**
	 * Each requirement is built inside its own try block; an exception discards that requirement's
	 * partial element, but the file is still written with the others. Errors from the writer
	 * itself are thrown, not collected.
	 */
	public List<Exception> storeModelToDocument(String path, List<RequirementModel> requirementsList) throws Exception {
		List<Exception> listException = new ArrayList<Exception>();
		
		Element requirementsTag = new Element("Requirements");
		for (RequirementModel requirement : requirementsList) {
			try {
				Element requirementElement = new Element("requirement");
				requirementElement.setAttribute("code", requirement.getCode());
				// Written with Double.toString, e.g. 2.0 becomes "2.0", which getDoubleValue reads
				// back on load.
				requirementElement.setAttribute("activeVersion",
						Double.toString(requirement.getCurrent()
								.getVersionNumber()));

				Element creationDateElement = new Element("creationDate");
				creationDateElement.setText(dateFormat.format(requirement
						.getDate()));
				requirementElement.addContent(creationDateElement);

				Element creatorElement = new Element("creator");
				// Free-text fields pass through removeUnsupportedChars before they go into the XML
				// text.
				creatorElement.setText(XMLUtils.removeUnsupportedChars(requirement.getCreator()));
				requirementElement.addContent(creatorElement);

				Element versionsElement = new Element("versions");
				for (RequirementVersionModel version : requirement.getVersions()
						.values()) {
					Element versionElement = new Element("version");
					versionElement.setAttribute("number", Double.toString(version.getVersionNumber()));

					Element nameElement = new Element("name");
					nameElement.setText(XMLUtils.removeUnsupportedChars(version.getName()));
					versionElement.addContent(nameElement);

					Element versionDateElement = new Element("versionDate");
					versionDateElement.setText(dateFormat.format(version.getVersionDate()));
					versionElement.addContent(versionDateElement);

					Element ownerElement = new Element("owner");
					ownerElement.setText(XMLUtils.removeUnsupportedChars(version.getOwner()));
					versionElement.addContent(ownerElement);
					
					Element typeElement = new Element("type");
					// Converts the display name back to its resource key, the reverse of the
					// lookup done on load, so the stored type does not depend on the locale.
					typeElement.setText(translate(version.getType()));
					versionElement.addContent(typeElement);
					

					Element descriptionElement = new Element("description");
					descriptionElement.setText(XMLUtils.removeUnsupportedChars(version.getDescription()));
					versionElement.addContent(descriptionElement);

					Element commentsElement = new Element("comments");
					commentsElement.setText(XMLUtils.removeUnsupportedChars(version.getComments()));
					versionElement.addContent(commentsElement);

					Element fiCriteriaElement = new Element("fiCriteria");
					fiCriteriaElement.setText(XMLUtils.removeUnsupportedChars(version.getFitCriteria()));
					versionElement.addContent(fiCriteriaElement);

					Element testElement = new Element("testScenarios");
					testElement.setText(XMLUtils.removeUnsupportedChars(version.getTestScenarios()));
					versionElement.addContent(testElement);

					Element motivationElement = new Element("motivation");
					motivationElement.setText(XMLUtils.removeUnsupportedChars(version.getJustification()));
					versionElement.addContent(motivationElement);

					Element sourceElement = new Element("source");
					sourceElement.setText(XMLUtils.removeUnsupportedChars(version.getSource()));
					versionElement.addContent(sourceElement);

					// A version without a legend item writes empty text; on load that name finds
					// no item, so the version again has none.
					String legendItemName = (version.getLegendItem() == null) ?
                            "" : version.getLegendItem().getName();
					Element legendElement = new Element("legend-item");
					legendElement.setText(legendItemName);
					versionElement.addContent(legendElement);
					Element asociationElement = new Element("asociationElem");
					// Stores the uuid of the associated element's item, which the loader resolves
					// again through getElementFromCurrentProject; empty text means no association.
					if(version.getElement()!=null&&version.getElement().getItem()!=null){
						asociationElement.setText(version.getElement().getItem().getUuid());
					}else{
						asociationElement.setText("");
					}
					versionElement.addContent(asociationElement);
					
					versionsElement.addContent(versionElement);
				}
				requirementElement.addContent(versionsElement);

				requirementsTag.addContent(requirementElement);
			} catch (Exception e) {
				listException.add(e);
			}
		}		
		
		Document requirementsXml = new Document(requirementsTag);
		JiMWriter writer = WriterFactory.getWriterFactory().getWriter();
		writer.writeFile(path, requirementsXml);
		
		return listException;
	}
	
	public List<Exception> storeModelToDocument() throws Exception {
		// Saves a snapshot of the table's values, in Hashtable iteration order, to the project's
		// own path.
		List<RequirementModel> listRequirements = new ArrayList<RequirementModel>(getAllRequirements().values());
		return storeModelToDocument(getPath(), listRequirements);
	}
	
	/**
	 * Compares case-insensitively against each localized name in turn and returns the key of the
	 * first match; text that matches none, such as a value that is already a key, comes back
	 * unchanged.
	 */
	private String translate(String type) {
		String typeTrans = type;
		if (type.equalsIgnoreCase(viewNames.getString("functional"))){
			typeTrans = "functional";
		}else if(type.equalsIgnoreCase(viewNames.getString("administrative"))){
			typeTrans = "administrative";
		}else if(type.equalsIgnoreCase(viewNames.getString("cost"))){
			typeTrans = "cost";
		}else if(type.equalsIgnoreCase(viewNames.getString("documentation"))){
			typeTrans = "documentation";
		}else if(type.equalsIgnoreCase(viewNames.getString("interface"))){
			typeTrans = "interface";
		}else if(type.equalsIgnoreCase(viewNames.getString("development"))){
			typeTrans = "development";
		}else if(type.equalsIgnoreCase(viewNames.getString("portability"))){
			typeTrans = "portability";
		}else if(type.equalsIgnoreCase(viewNames.getString("quality"))){
			typeTrans = "quality";
		}else if(type.equalsIgnoreCase(viewNames.getString("maintenance"))){
			typeTrans = "maintenance";
		}else if(type.equalsIgnoreCase(viewNames.getString("operational"))){
			typeTrans = "operational";
		}else if(type.equalsIgnoreCase(viewNames.getString("performance"))){
			typeTrans = "performance";
		}else if(type.equalsIgnoreCase(viewNames.getString("security"))){
			typeTrans = "security";
		}else if(type.equalsIgnoreCase(viewNames.getString("resources"))){
			typeTrans = "resources";
		}else if(type.equalsIgnoreCase(viewNames.getString("testing"))){
			typeTrans = "testing";
		}else if(type.equalsIgnoreCase(viewNames.getString("usability"))){
			typeTrans = "usability";
		}	
		return typeTrans;
	}

	@Override
	public String getId() {
		return "";
	}
	

	/**
	 * Increments before returning: with lastCode at 12 it returns 13 and keeps 13.
	 */
	public Integer getNewCode() {
		lastCode++;
		return lastCode;
	}
	
	public int getLastCode(){
		return lastCode;
	}
	
	public void setLastCode(int code){
		lastCode = code;
	}
	
	public String getLastAuthor(){
		return lastAuthor;
	}
	
	public void setLastAuthor(String lastAuthor){
		this.lastAuthor = lastAuthor;
	}

	public EVCProjectModel getProject() {
		return project;
	}

	public void setProject(EVCProjectModel project) {
		this.project = project;
	}
	
	public String getPath() {
		// Needs a non-null project; the result is the project path followed by the fixed relative
		// path.
		return project.getPath() + reqPath;
	}

	public void clearRequirements() {
		requirements.clear();
	}
	
	public void setAllRequirements(Hashtable<String, RequirementModel> ht) {
		// The previous table is emptied before ht itself, not a copy, takes its place, so anyone
		// still holding the old table from getAllRequirements sees it become empty.
		clearRequirements();
		requirements = ht;
	}

	/**
	 * True only for text that Integer.parseInt accepts, so null, surrounding spaces or values
	 * outside int range all give false.
	 */
	private static boolean isNumber(String s)
	{
	    try
	    {
	        Integer.parseInt(s);
	        return true;
	    } 
	    catch(NumberFormatException nfex) 
	    {
	        return false;
	    }
	}
}
