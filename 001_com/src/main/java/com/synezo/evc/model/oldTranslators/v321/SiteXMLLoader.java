/*
 * Imports the pages and decision nodes of an older project from its site-xml/site.xml file. A
 * single shared instance is rebound to a project by getLoader. loadSiteXML then reads the canvas
 * size and default template parameters, and walks layout, sector, group and action in order,
 * sending each action to loadAction. Actions with a "show" element become Screens, with their item
 * group, legend item, note and initial flag. Actions of type "decision" have their outgoing
 * forwards stored in the decisions map for later retrieval. The decisions and box-UUID list are
 * state that the caller reads after loading; getScenarioInfo parses the same file on its own.
 */
package com.synezo.evc.model.oldTranslators.v321;

import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.actions.Template;
import com.synezo.evc.model.legend.Legend;
import com.synezo.evc.model.legend.LegendItem;
import com.synezo.evc.model.oldTranslators.v321.components.ItemGroupLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.util.Pair;
import com.synezo.util.file.FileUtils;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.Loader;
import com.synezo.util.xml.LoaderFactory;
import com.synezo.util.xml.XMLUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

public class SiteXMLLoader {

	/**
	 * Adreça del site.xml
	 */
	public static final String siteDir = File.separator + "site-xml";
	
	/**
	 * Path del site.xml
	 */
	public static final String siteFilePath = siteDir + File.separator + "site.xml";
	
	/**
	 * Set on every getLoader call; all file paths are built from this project's path.
	 */
	private EVCProjectModel project;
	
	/** La informació recuperada del site.xml sobre les decisions */
	HashMap<String, List<Pair<String, String>>> decisions = new HashMap<String, List<Pair<String, String>>>(); 
	/** La informació recuperada del site.xml sobre les caixes */
	List<String> oldBoxesUUID = new ArrayList<String>();

	
	/**
	 * Lazily created shared instance. Because it is reused across projects, decisions and
	 * oldBoxesUUID keep their content until loadSiteXML clears them.
	 */
	private static SiteXMLLoader siteXMLoader = null;
	
	/**
	 * Aquest mètode retorna el SiteXMLLoader donat un projecte 
	 * @param project 
	 * @return el SiteXMLLoader compartit
	 */
	public static SiteXMLLoader getLoader (EVCProjectModel project) {
		if (siteXMLoader == null) {
			siteXMLoader = new SiteXMLLoader();
		}
		siteXMLoader.project = project;
		return siteXMLoader;
	}
	
	/**
	 * Si existeix el site.xml retorna cert
	 * @return cert o fals
	 */
	public boolean existsSiteFile() {
		// siteFilePath starts with a separator, so it is appended directly to the project path.
		File f = new File(project.getPath() + SiteXMLLoader.siteFilePath);
		return f.exists();
	}
	
	/**
	 * Elimina el site.xml
	 */
	public void removeSiteFile() {
		// Deletes the whole site-xml directory, not only site.xml.
		FileUtils.deepDeleteDir(project.getPath() + SiteXMLLoader.siteDir);
	}

	/**
	 * Carrega el site.xml
	 * @return Cert si l'ha carregat i fals altrament
	 * @throws Exception 
	 */
    public boolean loadSiteXML () throws Exception {
    	// A missing file is reported as MalformedSiteXml, not as a false return.
    	if (!existsSiteFile()) {
    		throw new MalformedSiteXml();
    	}
    	
    	// Clears results from any earlier load before this file is parsed.
    	oldBoxesUUID.clear();
    	decisions.clear();
    	
    	Loader loader = LoaderFactory.getLoaderFactory().getLoader();
    	Document siteXml = loader.loadFile(project.getPath() + siteFilePath);	
    	Element siteTag = siteXml.getRootElement().getChild("site");

    	// A file whose root has no "site" child yields false and loads nothing.
    	if (siteTag == null) {
    		return false;
    	}

    //	BUSCAR ELEMENTO CANVAS SIZE
    	Element siteParametersTag = siteTag.getChild("site-parameters");
    	String canvasSize = null;
    	String defaultTemplate = null;
    	Iterator parameterIterator = siteParametersTag.getChildren("parameter").iterator();
    	while (parameterIterator.hasNext()){
    		Element parameter = (Element)parameterIterator.next();
    		if (parameter.getAttributeValue("name").equals("canvasSize")) {
    			canvasSize = parameter.getAttributeValue("value");
    		} else if (parameter.getAttributeValue("name").equals("defaultTemplate")) {
				defaultTemplate = parameter.getAttributeValue("value");
			}
    	}
    	// The value is "width,height" split at the first comma; for example, "800,600" gives 800
    	// by 600. A value without a comma makes substring throw.
    	if (canvasSize != null) {
			String width = canvasSize.substring(0, canvasSize.indexOf(','));
			String height = canvasSize.substring(canvasSize.indexOf(',') + 1, canvasSize.length());
			project.setCanvasSize(Integer.parseInt(width), Integer.parseInt(height));
    	}
    	if (defaultTemplate != null) {
			// The named template must already be known to the project, because it is looked up
			// there by name.
			project.setDefaultTemplate(project.getTemplate(defaultTemplate));
    	}    	
  
    	
    	Element layoutTag = siteTag.getChild("layout");
    	List sectors = layoutTag.getChildren("sector");
    	Iterator sectorIterator = sectors.iterator();
    	while (sectorIterator.hasNext()){
    		Element sectorElement = (Element)sectorIterator.next();
    		List groups = sectorElement.getChildren("group");
        	Iterator groupIterator = groups.iterator();
        	while (groupIterator.hasNext()){
        		Element groupElement = (Element)groupIterator.next();
        		List actions = groupElement.getChildren("action");
            	Iterator actionIterator = actions.iterator();
            	while (actionIterator.hasNext()) {     
            		Element actionElement = (Element)actionIterator.next();
            		loadAction(actionElement);
            	}
        	}
    	}
    	// Returns true once every action in every group of every sector has been loaded.
    	return true;
    	
    }

	
	/** Carrega una acció
	 * 
	 * @param action 
	 */
	public void loadAction (Element action) {
		//Recuperem el nom de l'acció
		String actionName = action.getChildText("name");
		// A non-empty code replaces the new screen's uuid, so references made by code in other old
		// files can find the screen.
		String actionCode = action.getChildText("code");
        
		//Carreguem la pàgina
        
		Element showElement = action.getChild("show");
        if (showElement != null) {
			String template_name = showElement.getAttributeValue("template");
			if (template_name != null) {
				Screen screen;
				// An empty template attribute gives a screen with no template and no legend item.
				// A "show" element with no template attribute at all loads nothing.
				if (!template_name.equals("")) {
					Template template = project.getTemplate(template_name);
					screen = new Screen(actionName, template,project);
					
					Legend legend = project.getLegendManager().getLegend("PageAction");
					LegendItem legendItem = null;
					if (legend != null)
						 legendItem = legend.getLegendItem(action.getAttributeValue("legend-item"));
					if (legendItem!= null)
						legendItem.setLegend(legend);
					screen.setLegendItem(legendItem);
				} else {
					screen = new Screen(actionName, null, project);
				}
				if (!actionCode.equals(""))
					screen.setUuid(actionCode);
				// Registration happens after setUuid, so the screen is stored under its old code;
				// RequirementsLoader resolves association codes through
				// getElementFromCurrentProject.
				TranslatorsUtilities.addElementToCurrentProject(screen.getUuid(), screen);
				project.addScreen(screen);

				Element content = action.getChild("content");
				ItemGroup ig = (ItemGroup)ItemGroupLoader.loadObject(content,project,screen);
				ig.setParent(screen);
				screen.setItemGroup(ig);
				// The item group is attached and placed at the origin before notifyItemResize, so
				// the resize sees the final content.
				ig.setPosition(0, 0);
				screen.notifyItemResize();
				// Only the presence of the attribute counts; any value marks the screen as
				// initial, and a later initial action overrides an earlier one.
				if (action.getAttributeValue("initial") != null) {
					project.setInitialScreen(screen);					
				}
				
				String date = action.getAttributeValue("date");
				if(date != null){
					screen.setLastDate(date);
				}
				
				Iterator parameterIterator = action.getChildren("parameter").iterator();
		    	while (parameterIterator.hasNext()) {
		    		Element parameter = (Element)parameterIterator.next();
					// Only parameters named "note" are read; with several, the last one sets the
					// note.
					if (parameter.getAttributeValue("name").equals("note")) {
						String note = XMLUtils.unescapeXml(parameter.getAttributeValue("value"));
						screen.setNote(note);
					}
				}
				
			}
        } else if (action.getAttributeValue("type").equalsIgnoreCase("decision")) {
        	// Actions with no "show" element and a type of "decision" are kept only as forward
        	// lists, not as screens.
        	storeOldDecisions(actionName, action);
        }
	}

	/**
	 * Aquesta classe guarda la informació de l'antic scenari
	 */
	public class SiteXMLScenarioInfo {
		/**
		 * Plain holder for scenario attributes; legend holds the raw legend-item name, not a
		 * resolved LegendItem.
		 */
		private String scenarioName, date, legend, description;

		/**
		 * Construeix un SiteXMLScenarioInfo
		 * @param scenarioName
		 * @param description
		 * @param legend
		 * @param date
		 */
		public SiteXMLScenarioInfo (String scenarioName, String description, String legend, String date) {
			this.scenarioName = scenarioName;
			this.description = description;
			this.legend = legend;
			this.date = date;
		}
		/** @return date */
		public String getDate() {
			return date;
		}
		/** @return description */
		public String getDescription() {
			return description;
		}
		/** @return legend */
		public String getLegend() {
			return legend;
		}
		/** @return scenarioName */
		public String getScenarioName() {
			return scenarioName;
		}
	}

	/**
	 * Retornar la informació dels scenaris
	 * @return La informació dels scenaris en format List<SiteXMLScenarioInfo> 
	 * @throws Exception 
	 */
	@SuppressWarnings("unchecked")	
	public List<SiteXMLScenarioInfo> getScenarioInfo() throws Exception {
		// Loads the file again rather than using loadSiteXML's state, so it can be called on its
		// own. It returns an empty list when there is no "site" or "scenarios" element.
		List<SiteXMLScenarioInfo> info = new ArrayList<SiteXMLScenarioInfo>();
		Loader loader = LoaderFactory.getLoaderFactory().getLoader();
		Document siteXml = loader.loadFile(project.getPath() + siteFilePath);	
		Element siteTag = siteXml.getRootElement().getChild("site");
		
		if (siteTag == null) {
			return info;
		}

		Element scenariosTag = siteTag.getChild("scenarios");
		if (scenariosTag != null) {
			Iterator scenarioIterator =	scenariosTag.getChildren("scenario").iterator();
			while (scenarioIterator.hasNext()) {
				Element parameter = (Element)scenarioIterator.next();
				String scenarioName = parameter.getAttributeValue("name");
				String date = parameter.getAttributeValue("date");
				String legendItemName = parameter.getAttributeValue("legend-item");
				// Only the description is unescaped; name, date and legend-item are kept as they
				// are written in the file.
				String description = XMLUtils.unescapeXml(parameter.getAttributeValue("description"));
				SiteXMLScenarioInfo currentInfo = new SiteXMLScenarioInfo(scenarioName, description, legendItemName, date);
				info.add(currentInfo);
			}
			return info;
		}
		return info;
	}

	@SuppressWarnings("unchecked")
	protected void storeOldDecisions (String decisionName, Element action) {
    	// Each pair holds a forward's name and its targetAction, in document order.
    	ArrayList<Pair<String, String>> pageActionForwards = new ArrayList<Pair<String, String>>(); 
    	
    	Element outgoing = action.getChild("outgoingForwards");
    	for (Element e : (List<Element>)outgoing.getChildren("forward")) {
			Pair<String, String> currentPair = new Pair<String, String>("",""); 
			currentPair.first = e.getAttributeValue("name");
			currentPair.second = e.getAttributeValue("targetAction");
			pageActionForwards.add(currentPair);
    	}
    	
		// A second decision with the same name replaces the earlier forward list.
		decisions.put(decisionName, pageActionForwards);
	}

	public void addBoxUUID (String uuid) {
		// Duplicates are kept; isBoxUUID only tests membership with a linear search.
		oldBoxesUUID.add(uuid);
	}
	
	public boolean isBoxUUID (String uuid) {
		return oldBoxesUUID.contains(uuid);
	}

	/**
	 * Returns the live map, so changes the caller makes are seen by this shared loader.
	 */
	public HashMap<String, List<Pair<String, String>>> getDecisions() {
		return decisions;
	}
	
}
