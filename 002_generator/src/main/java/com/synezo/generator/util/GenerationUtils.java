/*
 * Works out the names, identifiers, paths and include lists needed to generate a web prototype
 * from a project model. The constructor builds a PathUtils from the application paths and fixes a
 * "-min" file suffix when optimize is true. preprocessModel fills a uuid-to-name map, and getName
 * later reads that map for variables, business objects and attributes, so it has to run first.
 * determineResources fills three shared collections (application-wide includes, application image
 * folders, and one include set per canvas) from PathUtils fields and getName. Insertion-ordered
 * sets keep the first-added order and drop repeats, so a script requested by many components is
 * listed once.
 */
package com.synezo.generator.util;

import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.actions.EVCImage;
import com.synezo.evc.model.businessLogic.Variable;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.businessObjects.ObjectAttribute;
import com.synezo.evc.model.items.BrowserItem;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.generator.engine.model.TSApplication;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.datamanage.EventsUtils;
import com.synezo.util.datamanage.Utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class GenerationUtils {

	public static final String JIM_CSS = "jim.css";
	public static final String JIM_JS = "jim.js";
	public static final String PROTOTYPE_JS = "prototype.js";
    public static final String PROTOTYPE_MIN_JS = "prototype-min.js";

	public static final String EXT_CSS = ".css";
	/**
	 * Put after a canvas name, so canvas "Home" gets both "Home.css" and "Home-ie.css".
	 */
	public static final String EXT_CSSIE = "-ie" + EXT_CSS;
	
	public static final String EXT_JS = ".js";
	public static final String EXT_HTML = ".html";
	
	private TSApplication application;
	private EVCProjectModel project;
	private PathUtils pathUtils;
	/**
	 * The suffix is derived from this flag once, in the constructor, so calling setOptimize later
	 * does not change the suffix. A null value throws NullPointerException when it is unboxed
	 * there.
	 */
	private Boolean optimize;
	
	private IncludeFilter<String> includeFilter;

	/**
	 * Maps each canvas to its own ordered CSS/JS paths. determineResources fills it and stores an
	 * entry, possibly empty, for every canvas it visits.
	 */
	private final transient Map<AbstractCanvas, LinkedHashSet<String>> canvasIncludes;
	private final transient LinkedHashSet<String> appIncludes;
	private final transient LinkedHashSet<String> appImages;
	/**
	 * Maps a model uuid to a sanitized, deduplicated name. preprocessModel fills it and getName
	 * reads it.
	 */
	private final transient Map<String, String> names;
    private final transient String suffix;
	
	public GenerationUtils(EVCProjectModel project, TSApplication application, IncludeFilter<String> includeFilter, 
			String projectPath, String installPath, String tempPath, String outputPath,
			Boolean optimize) {
		super();
		
		this.project = project;
		this.application = application;
		this.pathUtils = new PathUtils(application.getPaths(),
		        projectPath, installPath, tempPath, outputPath);
		this.optimize = optimize;
		this.includeFilter = includeFilter;
		
		this.canvasIncludes = new HashMap<>(project.getCanvasObjects().size() - 1);
		this.appIncludes = new LinkedHashSet<>();
		this.appImages = new LinkedHashSet<>();
		this.names = new HashMap<>();
		
		// Gives paths such as "function-jim-util-min.js" when optimizing and
		// "function-jim-util.js" otherwise.
		this.suffix = optimize ? "-min" : "";
	}

	public EVCProjectModel getProject() {
		return this.project;
	}

	public void setProject(EVCProjectModel project) {
		this.project = project;
	}
	
	public TSApplication getApplication() {
		return this.application;
	}

	public void setApplication(TSApplication application) {
		this.application = application;
	}

	public PathUtils getPathUtils() {
		return pathUtils;
	}

	public void setPathUtils(PathUtils pathUtils) {
		this.pathUtils = pathUtils;
	}
	
	public Boolean getOptimize() {
		return optimize;
	}

	public void setOptimize(Boolean optimize) {
		this.optimize = optimize;
	}

	/**
	 * The getters return the live collections rather than copies, so callers that modify them
	 * change the state used by later generation steps.
	 */
	public Map<AbstractCanvas, LinkedHashSet<String>> getCanvasIncludes() {
		return canvasIncludes;
	}

	public Set<String> getApplicationIncludes() {
		return appIncludes;
	}

	public Set<String> getApplicationImages() {
		return appImages;
	}

	public IncludeFilter<String> getIncludeFilter() {
		return includeFilter;
	}

	public void setIncludeFilter(IncludeFilter<String> includeFilter) {
		this.includeFilter = includeFilter;
	}

	/**
	 * Variables share one name space. Business objects share a second one, since the set is
	 * cleared between the two loops. Each business object's attributes get their own fresh set, so
	 * two objects may each keep an attribute called "name". Entries are keyed by uuid, so running
	 * this again overwrites earlier names.
	 */
	public void preprocessModel(EVCProjectModel project) {
		Set<String> uniqueNames = new HashSet<String>();
		
		for (Variable var : project.getVariablesManager().getVariables())
			this.names.put(var.getUuid(), this.avoidDuplicates(uniqueNames, var.getName()));
		
		// Without this clear, a business object named like a variable would be renamed with a
		// leading underscore even though the two never collide.
		uniqueNames.clear();
		for (BusinessObject bo : project.getBusiness_objects_manager().getBusinessObjectsList()) {
			this.names.put(bo.getUuid(), this.avoidDuplicates(uniqueNames, bo.getName()));
			
			Set<String> uniqueAttributes = new HashSet<String>();
			for (ObjectAttribute oa : bo.getlistObjectAttribute()) {
				String oaName = oa.getName();
				// The three reserved attribute names get an extra leading underscore before
				// deduplication. For example, "_id" becomes "__id", and if a later attribute is
				// literally "__id" it turns into "___id".
				if ("_id".equals(oaName)) oaName = "__id";
				if ("_datamaster".equals(oaName)) oaName = "__datamaster";
				if ("_index".equals(oaName)) oaName = "__index";
				
				this.names.put(oa.getUuid(), this.avoidDuplicates(uniqueAttributes, oaName));
			}
		}
	}
	
	/**
	 * Browser-type items are named as canvas name + "_" + ID + ".html". For example, an item with
	 * no user id on screen "Home" whose uuid starts "1a2b3c4d" gives "Home_s-1a2b3c4d.html".
	 * Canvases fall to the default case and use their raw name. Variables, business objects and
	 * attributes read the preprocessed map, and if preprocessModel never ran, StringBuilder
	 * appends the text "null". NONE yields an empty string.
	 */
	public String getName(AbstractModel model) {
		StringBuilder name = new StringBuilder();
		
		switch (model.getModelComponentType()) {
			case NONE:
				break;
			case HTML:
			case URL:
			case DOCUMENT:
			case FLASH:
			case WEBSITE:
				// Relies on every model of these five types being a BrowserItem; any other type
				// would throw ClassCastException.
				BrowserItem browser = (BrowserItem)model;
				name.append(getName(browser.getCanvasObject()));
				name.append("_");
				name.append(getID(browser));
				name.append(EXT_HTML);
				break;
			case VARIABLE:
			case BUSINESSOBJECT:
			case OBJECTATTRIBUTE:
				name.append(this.names.get(model.getUuid()));
				break;
			default:
				name.append(model.getName());
				break;
		}
		return name.toString();
	}
	
    /**
     * Returns an empty string for anything that is not a GraphicalLook. Canvases use their
     * complete user id.
     */
    public static String getID(AbstractModel model) {
    	StringBuilder identity = new StringBuilder();
    	
    	if (model instanceof GraphicalLook) {
    		GraphicalLook component = (GraphicalLook)model;
   			
    		switch (component.getModelComponentType()) {
    			case SCREEN:
    			case TEMPLATE:
    			case MASTER:
    			    identity.append(((AbstractCanvas)model).getCompleteUserId());
    				break;
    			default:
    				// Components without a user id are identified by the kind of canvas that owns
    				// them, "t-", "m-" or "s-", followed by the first eight characters of their
    				// uuid. substring throws if the uuid is shorter than eight characters.
    				if (component.getUserId() == null) {
    					switch (component.getCanvasObject().getModelComponentType()) {
    						case TEMPLATE: identity.append("t-"); break;
    						case MASTER: identity.append("m-"); break;
    						default: identity.append("s-"); break;
    					}
    					identity.append(component.getUuid().substring(0, 8));
    				} else identity.append(component.getCompleteUserId());
    				break;
    		}
    	}
    	return identity.toString();
    }

    /**
     * Only canvas names are escaped for use as a URL fragment. Every other model's name is
     * returned unchanged.
     */
    public String getURL(AbstractModel model) {
    	String urlFragment;
    	switch (model.getModelComponentType()) {
    		case SCREEN:
    		case TEMPLATE:
    		case MASTER:
    			urlFragment = StringFunctions.escapeURLFragment(model.getName());
    			break;
    		default:
    			urlFragment = model.getName();
    			break;
    	}
    	return urlFragment;
    }
    
    /**
     * A null image yields an empty string. Otherwise the path is the caller's relative prefix,
     * then the images package with separators corrected, then the escaped system file name.
     */
    public String prepareImagePath(EVCImage img, String relativePath) {
        StringBuilder path = new StringBuilder();
        if (img != null) {
            path.append(relativePath);
            path.append(PathUtils.correctSeparators(this.pathUtils.getPackage("IMAGES-PROTOTYPE")));
            path.append(StringFunctions.escapeURLFragment(img.getSystemFileName().replaceAll("'", "'")));
        }
        return path.toString();
    }
    
    /**
     * Unlike prepareImagePath, the prefix always comes from pathUtils.relative and the resource
     * name is appended without escaping.
     */
    public String prepareExternalPath(String externalResource) {
    	StringBuilder path = new StringBuilder();
        path.append(this.pathUtils.relative);
        path.append(PathUtils.correctSeparators(this.pathUtils.getPackage("EXTERNAL-PROTOTYPE")));
        path.append(externalResource);
        return path.toString();
    }
    
	/**
	 * Replaces double quotes with "DQ", single quotes with "SQ" and spaces with "_". On a clash it
	 * retries with an extra leading underscore until the name is unused, then records it in the
	 * set. For example, with {"my_var"} already taken, "my var" becomes "my_var", clashes, and is
	 * returned as "_my_var".
	 */
	private String avoidDuplicates(Set<String> set, String entry) {
		String newEntry = entry;
		
		newEntry = StringUtils.replace(newEntry, "\"", "DQ");
		newEntry = StringUtils.replace(newEntry, "'", "SQ");
		newEntry = StringUtils.replace(newEntry, " ", "_");
		
		if (set.contains(newEntry)) newEntry = this.avoidDuplicates(set, "_" + newEntry);
		else set.add(newEntry);
		return newEntry;
	}

	/**
	 * Lower-cases the constant, removes the first "on_" found anywhere in it (replaceFirst takes a
	 * regex), then strips all underscores. For example, ON_MOUSE_DOWN gives "on_mouse_down", then
	 * "mouse_down", then "mousedown".
	 */
	public String typeToString(Enum<?> type) {
		return type.toString().toLowerCase().replaceFirst("on_", "").replaceAll("_", "");
	}

	/**
	 * Adds the fixed library CSS, JS and image entries first, then walks every canvas. Scripts
	 * some canvas needs are added to the application set, and files specific to one canvas go into
	 * that canvas's own set. Calling this again adds no duplicate application entries and replaces
	 * each canvas's set.
	 */
	public void determineResources() {
		this.appImages.add(this.pathUtils.imgResources + "function-jim-all");
		this.appImages.add(this.pathUtils.imgResources + "function-external-jquery-ui-latest");
		this.appImages.add(this.pathUtils.imgResources + "function-jim-annotation");
		this.appImages.add(this.pathUtils.imgResources + "function-jim-layout");
		this.appImages.add(this.pathUtils.imgResources + "component-jim-navigationtree");
		
		// Library files carry the optimize suffix before the extension, for example
		// "function-jim-common-min.css".
		this.appIncludes.add(this.pathUtils.cssResources + "function-jim-common" + suffix + EXT_CSS);
		this.appIncludes.add(this.pathUtils.cssResources + "function-external-jquery-ui-latest" + suffix + EXT_CSS);
		this.appIncludes.add(this.pathUtils.cssResources + "function-jim-layout" + suffix + EXT_CSS);
		this.appIncludes.add(this.pathUtils.cssResources + "function-jim-annotation" + suffix + EXT_CSS);
		this.appIncludes.add(this.pathUtils.cssResources + "component-jim-navigationtree" + suffix + EXT_CSS);
		
		this.appIncludes.add(this.pathUtils.jsResources + "function-external-jquery-latest" + suffix + EXT_JS);
		this.appIncludes.add(this.pathUtils.jsResources + "function-external-jquery-ui-latest" + suffix + EXT_JS);
		this.appIncludes.add(this.pathUtils.jsResources + "function-external-json" + suffix + EXT_JS);
		this.appIncludes.add(this.pathUtils.jsResources + "function-external-history" + suffix + EXT_JS);
		this.appIncludes.add(this.pathUtils.jsResources + "function-external-jquerytemplates" + suffix + EXT_JS);
		this.appIncludes.add(this.pathUtils.jsResources + "function-external-form" + suffix + EXT_JS);
		this.appIncludes.add(this.pathUtils.jsResources + "function-external-scrollto" + suffix + EXT_JS);
		this.appIncludes.add(this.pathUtils.jsResources + "function-external-textoverflow" + suffix + EXT_JS);
		this.appIncludes.add(this.pathUtils.jsResources + "function-external-autogrowtextarea" + suffix + EXT_JS);
		this.appIncludes.add(this.pathUtils.jsResources + "function-external-highlight" + suffix + EXT_JS);
		this.appIncludes.add(this.pathUtils.jsResources + "component-jim-navigationtree" + suffix + EXT_JS);
		
		this.appIncludes.add(this.pathUtils.jsResources + "function-jim-util" + suffix + EXT_JS);
		this.appIncludes.add(this.pathUtils.jsResources + "function-jim-annotation-local" + suffix + EXT_JS);
		this.appIncludes.add(this.pathUtils.jsResources + "function-jim-annotation-remote" + suffix + EXT_JS);
		this.appIncludes.add(this.pathUtils.jsResources + "function-jim-bare-layout" + suffix + EXT_JS);
		this.appIncludes.add(this.pathUtils.jsResources + "function-jim-bare-main" + suffix + EXT_JS);
		this.appIncludes.add(this.pathUtils.jsResources + "function-jim-layout" + suffix + EXT_JS);
		this.appIncludes.add(this.pathUtils.jsResources + "function-jim-main" + suffix + EXT_JS);
		this.appIncludes.add(this.pathUtils.jsResources + "function-jim-data" + suffix + EXT_JS);
		// The session-data script is included only when the project has at least one variable or
		// business object. Its path comes from the JavaScript prototype package rather than
		// jsResources and never takes the suffix.
		if (!this.project.getVariablesManager().getVariables().isEmpty() || !this.project.getBusiness_objects_manager().getBusinessObjectsList().isEmpty())
		    this.appIncludes.add(this.pathUtils.relative + PathUtils.correctSeparators(this.pathUtils.getPackage("JAVASCRIPT-PROTOTYPE")) + "function-jim-sessiondata" + EXT_JS);
		
		for (AbstractCanvas canvas : project.getCanvasObjects()) {
			LinkedHashSet<String> canvasResources = new LinkedHashSet<>();
		    List<GraphicalLook> descendants = Utils.getDescendants(canvas);
			IModelComponent.ModelComponentType canvasType = canvas.getModelComponentType();
			String canvasName = this.getName(canvas);
			String canvasFolder = "";
			// Any canvas type other than TEMPLATE or MASTER is placed in the screens folder.
			switch (canvasType) {
				case TEMPLATE:
					canvasFolder = this.pathUtils.templatesFolder;
					break;
				case MASTER:
					canvasFolder = this.pathUtils.mastersFolder;
					break;
				default:
					canvasFolder = this.pathUtils.screensFolder;
					break;
			}
			
			// A canvas with descendants always gets both of its generated stylesheets, whatever
			// its type.
			if (!descendants.isEmpty()) {
				//View has contents in add detailed control
				canvasResources.add(this.pathUtils.output + this.pathUtils.cssPrototype + canvasFolder + canvasName + EXT_CSS);
				canvasResources.add(this.pathUtils.output + this.pathUtils.cssPrototype + canvasFolder + canvasName + EXT_CSSIE);
				
				// If any event is found, the shared event scripts are added once for the whole
				// application, and the canvas also gets its own generated script.
				if (!EventsUtils.getAllEvents(canvas).isEmpty()) {
					this.appIncludes.add(this.pathUtils.jsResources + "function-external-event-drag" + suffix + EXT_JS);
					this.appIncludes.add(this.pathUtils.jsResources + "function-jim-event" + suffix + EXT_JS);
					this.appIncludes.add(this.pathUtils.jsResources + "function-jim-event-base" + suffix + EXT_JS);
					this.appIncludes.add(this.pathUtils.jsResources + "function-jim-event-action" + suffix + EXT_JS);
					this.appIncludes.add(this.pathUtils.jsResources + "function-jim-event-data" + suffix + EXT_JS);
					
					canvasResources.add(this.pathUtils.output + this.pathUtils.jsPrototype + canvasFolder + canvasName + EXT_JS);
				}

				// Add the per-component inclusions
				for (GraphicalLook component : descendants) switch (component.getModelComponentType()) {
					case INPUTTEXT:
					case PASSWORD:
					case SELECTIONLIST:
					case MULTISELECTIONLIST:

						this.appIncludes.add(this.pathUtils.jsResources + "function-jim-rendercomponent" + suffix + EXT_JS);
						
						break;
					case INPUTDATE:
					case INPUTTIME:


						this.appIncludes.add(this.pathUtils.jsResources + "component-external-datetime" + suffix + EXT_JS);
						this.appImages.add(this.pathUtils.imgResources + "component-jim-datetime");
						

						this.appIncludes.add(this.pathUtils.jsResources + "function-jim-rendercomponent" + suffix + EXT_JS);
						
						break;
					case INPUTFILE:


						// Stylesheets for individual components are library files, so they use
						// cssResources and the suffix but are listed per canvas that contains the
						// component.
						canvasResources.add(this.pathUtils.cssResources + "component-jim-inputfile" + suffix + EXT_CSS);
						this.appImages.add(this.pathUtils.imgResources + "component-jim-inputfile");
						

						this.appIncludes.add(this.pathUtils.jsResources + "function-jim-rendercomponent" + suffix + EXT_JS);
						
						break;
					case DROPDOWN:

						
						canvasResources.add(this.pathUtils.cssResources + "component-jim-dropdown" + suffix + EXT_CSS);
						this.appImages.add(this.pathUtils.imgResources + "component-jim-dropdown");
						

						this.appIncludes.add(this.pathUtils.jsResources + "function-jim-rendercomponent" + suffix + EXT_JS);
						
						break;
					case TREE:

						
				        canvasResources.add(this.pathUtils.cssResources + "component-jim-tree" + suffix  + EXT_CSS);
				        this.appIncludes.add(this.pathUtils.jsResources + "component-jim-tree" + suffix  + EXT_JS);
				        this.appImages.add(this.pathUtils.imgResources + "component-jim-tree");
				        

				        this.appIncludes.add(this.pathUtils.jsResources + "function-jim-rendercomponent" + suffix + EXT_JS);
				        
				        break;
					case MENU:

						
						canvasResources.add(this.pathUtils.cssResources + "component-jim-menu" + suffix + EXT_CSS);
						this.appIncludes.add(this.pathUtils.jsResources + "component-jim-menu" + suffix + EXT_JS);
						this.appImages.add(this.pathUtils.imgResources + "component-jim-menu");
						

						this.appIncludes.add(this.pathUtils.jsResources + "function-jim-rendercomponent" + suffix + EXT_JS);
						
						break;
					// A data list brings in the event scripts, except event-drag, and the canvas's
					// generated script even when the canvas has no events.
					case DATALIST:

						
				        canvasResources.add(this.pathUtils.cssResources + "component-jim-datalist" + suffix + EXT_CSS);
				        
				        
				        
				        this.appIncludes.add(this.pathUtils.jsResources + "function-jim-event" + suffix + EXT_JS);
				        this.appIncludes.add(this.pathUtils.jsResources + "function-jim-event-base" + suffix + EXT_JS);
				        this.appIncludes.add(this.pathUtils.jsResources + "function-jim-event-action" + suffix + EXT_JS);
				        this.appIncludes.add(this.pathUtils.jsResources + "function-jim-event-data" + suffix + EXT_JS);
				        
				        canvasResources.add(this.pathUtils.output + this.pathUtils.jsPrototype + canvasFolder + canvasName + EXT_JS);
				        
				        break;
					default:
						// Because nothing follows the switch in the loop body, continue here
						// behaves the same as break and simply moves on to the next component.
						continue;
				}
			} else {
				// Empty canvases only get their css includes when they are screens
				if (canvas.getModelComponentType().equals(IModelComponent.ModelComponentType.SCREEN)) {
					canvasResources.add(this.pathUtils.output + this.pathUtils.cssPrototype + canvasFolder + canvasName + EXT_CSS);
					canvasResources.add(this.pathUtils.output + this.pathUtils.cssPrototype + canvasFolder + canvasName + EXT_CSSIE);
				}
				// Add event resources
				if (!canvas.getEventFirer().getEventActions().isEmpty()) {
					// Add the event scripts and the generated js file of the canvas

					this.appIncludes.add(this.pathUtils.jsResources + "function-external-event-drag" + suffix + EXT_JS);
					this.appIncludes.add(this.pathUtils.jsResources + "function-jim-event" + suffix + EXT_JS);
					this.appIncludes.add(this.pathUtils.jsResources + "function-jim-event-base" + suffix + EXT_JS);
					this.appIncludes.add(this.pathUtils.jsResources + "function-jim-event-action" + suffix + EXT_JS);
					this.appIncludes.add(this.pathUtils.jsResources + "function-jim-event-data" + suffix + EXT_JS);
					
					canvasResources.add(this.pathUtils.output + this.pathUtils.jsPrototype + canvasFolder + canvasName + EXT_JS);
				}
			}
			
			// Stored even when the set is empty, so every canvas of the project ends up with an
			// entry. A later call replaces the entry for the same canvas.
			this.canvasIncludes.put(canvas, canvasResources);
		}
	}

}
