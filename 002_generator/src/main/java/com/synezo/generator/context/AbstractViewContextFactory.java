/*
 * Builds the tree of rendering contexts that turns each screen of a project into an HTML page.
 * createContexts emits an index context and then one context per screen. Each screen context comes
 * from processGroupViewScreen, which descends through processGroupViewGroup (item groups and their
 * layout), processGroupViewItem (one context per item, chosen by component type) and
 * processGroupViewItemInner (cells, options, tabs, menu and tree nodes); these three call each
 * other recursively. processClasses, processValue, processProperty and processToolTip supply the
 * shared param values. Instance state caches template and master contexts for the factory's
 * lifetime, and records table cells already emitted.
 */
package com.synezo.generator.context;

import com.synezo.evc.model.IModelComponent.ModelComponentType;
import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.AbstractTable;
import com.synezo.evc.model.actions.AttributeForm;
import com.synezo.evc.model.actions.CategoryItem;
import com.synezo.evc.model.actions.Cell;
import com.synezo.evc.model.actions.DataList;
import com.synezo.evc.model.actions.EVCImage;
import com.synezo.evc.model.actions.GridView;
import com.synezo.evc.model.actions.GroupContainer;
import com.synezo.evc.model.actions.ImageContent;
import com.synezo.evc.model.actions.ImageMap;
import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.actions.ObjectAttributeCategoryItem;
import com.synezo.evc.model.actions.PaginationIndex;
import com.synezo.evc.model.actions.PaginationSummary;
import com.synezo.evc.model.actions.RadioButtonDataView;
import com.synezo.evc.model.actions.Rectangle;
import com.synezo.evc.model.actions.RichText;
import com.synezo.evc.model.actions.Row;
import com.synezo.evc.model.actions.RowCell;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.actions.Tab;
import com.synezo.evc.model.actions.TabbedBox;
import com.synezo.evc.model.actions.Table;
import com.synezo.evc.model.actions.Template;
import com.synezo.evc.model.actions.TextBox;
import com.synezo.evc.model.actions.TextCell;
import com.synezo.evc.model.actions.TextRange;
import com.synezo.evc.model.actions.TextTable;
import com.synezo.evc.model.actions.interfaces.IFormItem;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.actions.navigationComponents.AbstractNavigationComponent;
import com.synezo.evc.model.actions.navigationComponents.Menu;
import com.synezo.evc.model.actions.navigationComponents.MenuItem;
import com.synezo.evc.model.actions.navigationComponents.NavigationItem;
import com.synezo.evc.model.actions.navigationComponents.NavigationTree;
import com.synezo.evc.model.actions.navigationComponents.NodeTree;
import com.synezo.evc.model.businessObjects.MultiCategory;
import com.synezo.evc.model.businessObjects.ObjectAttribute;
import com.synezo.evc.model.customComponents.CustomComponent;
import com.synezo.evc.model.customComponents.CustomComponentItem;
import com.synezo.evc.model.events.Event;
import com.synezo.evc.model.events.EventType;
import com.synezo.evc.model.events.interfaces.IEventFirer;
import com.synezo.evc.model.items.BrowserItem;
import com.synezo.evc.model.items.FlashItem;
import com.synezo.evc.model.items.WebsiteItem;
import com.synezo.evc.model.lookAndFeel.LayoutStyle;
import com.synezo.evc.model.lookAndFeel.LayoutStyle.LayoutType;
import com.synezo.evc.model.lookAndFeel.TextStyle;
import com.synezo.generator.engine.GenerationException;
import com.synezo.generator.util.GenerationUtils;
import com.synezo.generator.util.IncludeFilter;
import com.synezo.generator.util.StringFunctions;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.datamanage.Utils;
import com.synezo.util.matrix.Matrix;
import com.synezo.util.xmljdom.XMLUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Subclasses supply the index context, the screen root template name and the per-canvas include
 * handling. The walk over screens, groups and items is shared here.
 */
public abstract class AbstractViewContextFactory extends ContextFactory {
	
	//IMG PATHS
	
	private final transient  String IMG_DATEICON = pathUtils.imgApplication + "component-jim-datetime/date.gif";
	/**
	 * Like the date icon path above, these are built once per instance from
	 * pathUtils.imgApplication when the field initializers run, which in Java is after the
	 * superclass constructor returns. At the use sites pathUtils.relative is prepended again to
	 * form the emitted path.
	 */
	private final transient String IMG_TIMEICON = pathUtils.imgApplication + "component-jim-datetime/time.gif";
	private final transient String IMG_TRANSPARENT = pathUtils.imgApplication + "function-jim-all/transparent.gif";
	private final transient String IMG_FILEICON = pathUtils.imgApplication + "component-jim-inputfile/icon-browse.gif";
	private final transient String IMG_DROPDOWN = pathUtils.imgApplication + "component-jim-dropdown/arrow-dropdown.png";
	private final transient String IMG_SUBMENUICON = pathUtils.imgApplication + "component-jim-menu/arrow-submenu.gif";
	/**
	 * Declared protected so subclasses can read these navigation-tree icon paths. Nothing in this
	 * class reads them.
	 */
	protected final String IMG_ACCESSIBLE = pathUtils.imgApplication + "component-jim-navigationtree/accessible.gif";
	protected final String IMG_INACCESSIBLE = pathUtils.imgApplication + "component-jim-navigationtree/inaccessible.gif";
	protected final String IMG_INITIALSCREEN = pathUtils.imgApplication + "component-jim-navigationtree/initialscreen.gif";
	protected final String IMG_FOLDER = pathUtils.imgApplication + "component-jim-navigationtree/folder.gif";
	
	/**
	 * Caches the context built for each template. A template shared by several screens is walked
	 * only once per factory instance, and every screen after the first gets the same Context
	 * object.
	 */
	private final transient Map<Template, Context> treatedTemplates = new HashMap<Template, Context>();
	/**
	 * Same caching as treatedTemplates, keyed by custom component (master). It makes
	 * processGroupViewGroup return the already-built context on every later request for that
	 * master.
	 */
	private final transient Map<CustomComponent, Context> treatedMasters = new HashMap<CustomComponent, Context>();
	/**
	 * Cells already emitted by the Cell[] branch of processGroupViewItemInner. A Cell object that
	 * appears in more than one row list of a table matrix yields only one context. The TABLE
	 * branch swaps in a fresh list for each table and restores the outer list afterwards.
	 */
	private transient List<Cell> treatedCells = new ArrayList<Cell>();
	/**
	 * TextCell counterpart of treatedCells. The TEXT_TABLE branch replaces this list with a new
	 * empty one at the start of each text table.
	 */
	private transient List<TextCell> treatedTextCells = new ArrayList<TextCell>();
	
	public AbstractViewContextFactory(GenerationUtils generationUtils){
		super(generationUtils);
	}
	
	@Override
	public List<Context> createContexts() throws GenerationException {
		List<Context> contexts= new ArrayList<Context>();
		// The index context is always first in the returned list, followed by one context per
		// screen in the order the project returns them.
		contexts.add(processGroupIndex());
		
		for (Screen screen : this.project.getScreens())
			contexts.add(processGroupViewScreen(screen));		
		
		return contexts;
	}
	

	/**
	 * Called once per createContexts run, before any screen is processed. Its result is the first
	 * element of the returned list.
	 */
	protected abstract Context processGroupIndex();

	/**
	 * Receives the screen, then its template, then its masters, in that order, together with the
	 * screen's context. Implementations add their include data to that context.
	 */
	protected abstract void processCanvasIncludes(List<AbstractCanvas> canvasList,Context con);
	
	protected abstract IncludeFilter<String> getIncludeFilter();
	
	/**
	 * Its result becomes the screen context's "root" template, the entry point for rendering a
	 * whole screen page.
	 */
	protected abstract String getScreenRootTemplate();

	/**
	 * Builds one page context for a screen. It sets ids, title, file names and output path, adds a
	 * data-row child for every data list in the screen or its template, and nests the template and
	 * screen groups. It also collects submenus from menus on the screen, the template and master
	 * items, then hands the screen, template and masters to processCanvasIncludes.
	 */
	protected Context processGroupViewScreen(Screen screen){
		Template template = screen.getTemplate();
		Context con = createContext();
		
		con.setTemplate("root", getScreenRootTemplate());
		
		String screenID = GenerationUtils.getID(screen);
		con.addParam("screenid",screenID);
		
		// The screen and its template each get their own class string from processClasses, passed
		// as separate params.
		con.addParam("classes", processClasses(screen));
		con.addParam("classestemplate", processClasses(template));
		
		String templateID = GenerationUtils.getID(template);
		con.addParam("templateid", templateID);
		
		String screenName = this.generationUtils.getName(screen);
		// Project name and screen name are joined with " - " and HTML-escaped as a whole. For
		// example, project "Shop" and screen "Cart" give the title "Shop - Cart".
		con.addParam("title", StringFunctions.escapeHTML(project.getName() + " - " + screenName));
		con.addParam("screenname", StringFunctions.escapeHTML(screenName));
		con.addParam("templatefilename", this.generationUtils.getName(template) + ".html");
		con.addParam("templatefoldername", this.pathUtils.getPackage("TEMPLATES"));
		// The unescaped screen name is used as the file name under the output HTML folder, so a
		// screen named "Cart" is written to output + htmlFolder + "Cart.html".
		con.addParam("outputpath", this.pathUtils.output + this.pathUtils.htmlFolder + screenName + ".html");
		
		List<Class<GridView>> filterGrid = Arrays.asList(GridView.class);
		List<GraphicalLook> grids = new ArrayList<GraphicalLook>();
		// Grid views are gathered from both the screen and its template. Either one having a grid
		// sets hasgrid to true.
		grids.addAll(Utils.getDescendantsByClass(screen, filterGrid));
		grids.addAll(Utils.getDescendantsByClass(screen.getTemplate(), filterGrid));
		
		//Process the rows that contain each datagrid
		if (!grids.isEmpty()) {
			con.addParam("hasgrid", true);
			
			for (GraphicalLook grid : grids) {
				// Only grids whose component type is DATALIST get a separate data-row context
				// here. Other GridView types found by the search are counted for hasgrid but add
				// no ViewItemInnerGridDataRow child.
				if (grid.getModelComponentType().equals(ModelComponentType.DATALIST)) {
					DataList dataList = (DataList) grid;
					Row dataRow = dataList.getDataRow();
					
					// The data row is rendered as its own child of the page context, apart from
					// the grid body built in processGroupViewItem. Its gridid is the list's id
					// plus "-gridtemplate", and gridsize is the list's instances per page.
					Context dataRowCon = createContext();
					dataRowCon.addChild("ViewItemInner", processGroupViewItemInner(dataRow));
					dataRowCon.addParam("itemid", GenerationUtils.getID(dataRow));
					dataRowCon.addParam("canvasidentifier", GenerationUtils.getID(screen));
					dataRowCon.addParam("gridid", GenerationUtils.getID(dataList) + "-gridtemplate");
					dataRowCon.addParam("gridsize",dataList.getInstancesPerPage());
					dataRowCon.addParam("classes",processClasses(dataRow));
											
					con.addChild("ViewItemInnerGridDataRow", dataRowCon);
				}
			}
		}
		else
			con.addParam("hasgrid", false);
		
		con.addChild("ViewGroupTemplate", processGroupViewGroup(template));
		con.addChild("ViewGroup", processGroupViewGroup(screen));
		
		// Joins the screen id, template id and every master id with "?". A screen "s1" with
		// template "t1" and masters "m1" and "m2" gives "s1?t1?m1?m2". The master order is that of
		// the set returned by getMastersForScreenAndTemplate.
		StringBuilder canvases = new StringBuilder();
		
		canvases.append(screenID);
		canvases.append("?");
		canvases.append(templateID);

		Set<CustomComponent> masters = Utils.getMastersForScreenAndTemplate(screen);
		
		for(Iterator<CustomComponent> iterator = masters.iterator(); iterator.hasNext(); ) {
			CustomComponent cc = iterator.next();
		    canvases.append("?").append(GenerationUtils.getID(cc));
		}

		con.addParam("canvases", canvases.toString());
				
		List<Class<Menu>> onlyMenu = Arrays.asList(Menu.class);
		List<Class<CustomComponentItem>> noMasterItem = Arrays.asList(CustomComponentItem.class);
		
		// Menus on the screen and the template are collected with CustomComponentItem.class given
		// as the third argument. The loop below walks master items separately so that their
		// submenus can be tagged with masteritemid.
		List<GraphicalLook> menus = Utils.getDescendants(screen, onlyMenu, noMasterItem, false);
		menus.addAll(Utils.getDescendants(template, onlyMenu, noMasterItem, false));

		for (GraphicalLook m : menus) {
			Menu menu = (Menu)m;
			for (NavigationItem mainmenuitem : menu.getIItems()) {
				// Each top-level menu item's children become one ViewSubMenu context through the
				// MenuItem[] branch of processGroupViewItemInner. A top-level item with no
				// children produces an empty list there.
				con.addChild("ViewSubMenu", processGroupViewItemInner((MenuItem[])mainmenuitem.getNavigationItems().toArray(new MenuItem[0])));
			}
		}
		
		for (CustomComponentItem cci : Utils.getMasterItemsForScreenAndTemplate(screen)) {
			String masteritemID = GenerationUtils.getID(cci);
			
			for (GraphicalLook m : Utils.getDescendants(cci, onlyMenu, null, false)) {
				Menu menu = (Menu)m;
				for (NavigationItem mainmenuitem : menu.getIItems()){
					List<Context> submenus = processGroupViewItemInner((MenuItem[])mainmenuitem.getNavigationItems().toArray(new MenuItem[0]));
					// Every submenu context built from a menu inside a master item carries that
					// master item's id. This keeps submenus of the same master placed on different
					// items distinguishable.
					for (Context c : submenus)
						c.addParam("masteritemid", masteritemID);
					con.addChild("ViewSubMenu", submenus);
				}
			}
		}
		
		// hasmenu is true when getChild finds a ViewSubMenu child on the page context after both
		// menu passes.
		con.addParam("hasmenu", con.getChild("ViewSubMenu") != null);

		List<AbstractCanvas> canvasList = new ArrayList<AbstractCanvas>();
		canvasList.add(screen);
		// The order screen, template, then masters is the order processCanvasIncludes receives.
		canvasList.add(template);
		canvasList.addAll(masters);
		
		processCanvasIncludes(canvasList, con);

		return con;
	}
	
	/**
	 * Wraps an item group in a context holding its items (from processGroupViewItem) and its
	 * layout params. Screens, templates and masters contribute their own item group, while group
	 * containers and item groups are used directly. Any other component type returns null.
	 */
	protected Context processGroupViewGroup(AbstractModel model) {
		Context con = null;
		AbstractItemGroup aig = null;
		
		switch (model.getModelComponentType()) {
		case SCREEN:
			Screen screen = (Screen)model;
			aig = screen.getItemGroup();
			con = createContext();
			con.addChild("ViewItem", processGroupViewItem(aig));
			processLayout(con, aig);
			break;
		case TEMPLATE:
			//Process only once per instance per template
			Template template =(Template)model;
			// A cached template context is returned as is, so its items are not rebuilt and no
			// layout params are added again.
			if(treatedTemplates.containsKey(template)) {
				con = treatedTemplates.get(template);
				break;
			}
			aig = template.getItemGroup();
			con = createContext();
			con.addChild("ViewItem", processGroupViewItem(aig));
			processLayout(con, aig);
			treatedTemplates.put(template, con);
			break;
		case MASTER: 
			//Process only once per component instance
			CustomComponent master = (CustomComponent) model;
			// Masters are cached the same way as templates. A master reached from several places
			// is walked only on its first visit.
			if(treatedMasters.containsKey(master)) {
				con = treatedMasters.get(master);
				break;
			}
			aig = master.getItemGroup();
			con = createContext();
			con.addChild("ViewItem", processGroupViewItem(aig));
			processLayout(con, aig);
			treatedMasters.put(master, con);
			break;
		case GROUPCONTAINER:
			aig = (GroupContainer)model;
			con = createContext();
			con.addChild("ViewItem", processGroupViewItem(aig));
			processLayout(con, aig);
			break;
		case ITEMGROUP:
			aig = (ItemGroup)model;
			con = createContext();
			con.addChild("ViewItem", processGroupViewItem(aig));
			processLayout(con, aig);
			break;
        // Other types leave con null, and callers receive null as the ViewGroup child.
        default: break;			
		}	
		
		return con;
	}
	
	/**
	 * Produces one context per item in the group, in the group's item order. Each context's
	 * ViewItem template is chosen by the item's component type. Items whose type has no case, and
	 * browser items without HTML, produce no context and are skipped. Every emitted context also
	 * gets itemid and the group's canvas id.
	 */
	protected List<Context> processGroupViewItem(AbstractItemGroup aig) {
		Context con = null;
		List<Context> contexts = new ArrayList<Context>();
		
		for(IItem ii : aig.getIItems()) {
			// Reset for every item, so that an item that builds nothing leaves con null and is
			// skipped by the check after the switch.
			con = null;
			String identity = GenerationUtils.getID((AbstractModel)ii);
			ModelComponentType type = ii.getModelComponentType();
			
			switch (type) {
			case RICHTEXT:
				RichText rt = (RichText) ii;

				con = createContext();
				con.setTemplate("ViewItem", "ViewItemRichText");
				con.addChild("ViewItemInner", processGroupViewItemInner(rt));
				con.addParam("tooltip", processToolTip(rt));
				con.addParam("classes", processClasses(rt));
				break;
			case IMAGE:		
				con = createContext();
				con.setTemplate("ViewItem", "ViewItemImage");
				
				ImageContent img = (ImageContent) ii;
				// Without an object attribute the image is static: the EVC image is used, or the
				// auxiliary image when the EVC image is null. With an attribute, path becomes a
				// data binding such as "${$data['photo']}" for an attribute named "photo", and
				// property holds the attribute name.
				if (img.getObjectAttribute() == null) {
					EVCImage tempImg = img.getEVCImage() == null ? img.getAuxImage() : img.getEVCImage();
					con.addParam("path", generationUtils.prepareImagePath(tempImg, pathUtils.relative));
				} else {
					con.addParam("property", this.generationUtils.getName(img.getObjectAttribute()));
					con.addParam("path", processProperty(img.getObjectAttribute()));
				}
				con.addParam("tooltip", processToolTip(img));
				con.addParam("classes", processClasses(img));
				break;
			case TABLE:
			case TEXT_TABLE:
				AbstractTable at = (AbstractTable) ii;

				con = createContext();
				con.setTemplate("ViewItem", "ViewItemTable");
				con.addChild("ViewItemInner", processGroupViewItemInner((Object) ii));
				con.addParam("tooltip", processToolTip(at));
				con.addParam("classes", processClasses(at));
				break;
			case LABEL:
			case BUTTON:
				TextBox label = (TextBox) ii;

				con = createContext();
				con.setTemplate("ViewItem", "ViewItemLabel");
				con.addParam("text", StringFunctions.escapeHTML(label.getText()));
				con.addParam("tooltip", processToolTip(label));
				con.addParam("classes", processClasses(label));
				break;
			case RECTANGLE:
				Rectangle rectangle = (Rectangle) ii;

				con = createContext();
				con.setTemplate("ViewItem", "ViewItemRectangle");
				con.addParam("tooltip", processToolTip(rectangle));
				con.addParam("classes", processClasses(rectangle));
				break;
			case LAYEREDCONTAINER:
				TabbedBox tb = (TabbedBox)ii;
				
				con = createContext();
				con.setTemplate("ViewItem", "ViewItemLayeredContainer");
				con.addChild("ViewItemInner", processGroupViewItemInner((Object) tb));
				break;
			case HORIZONTALLINE:
			case VERTICALLINE:
				GraphicalLook line = (GraphicalLook) ii;

				con = createContext();
				con.setTemplate("ViewItem", "ViewItemSeparationLine");
				con.addParam("tooltip", processToolTip(line));
				con.addParam("classes", processClasses(line));
				break;
			case INPUTTEXT:
			case PASSWORD:
			case TEXTAREA:
				con = createContext();
				switch(type) {
					case INPUTTEXT : con.setTemplate("ViewItem", "ViewItemInputText"); break;
					case PASSWORD : con.setTemplate("ViewItem", "ViewItemPassword"); break;
					case TEXTAREA : con.setTemplate("ViewItem", "ViewItemTextArea"); break;
                    default: break;				
				}
				
				AttributeForm input = (AttributeForm) ii;
				// isreadonly is the inverse of isEditable for every form item below, so an
				// editable field emits false.
				con.addParam("isreadonly", !input.isEditable());
				con.addParam("tooltip", processToolTip(input));
				con.addParam("classes", processClasses(input));
				processProperty(con, input);
				processValue(con, input);
				break;
			case CHECKBOX:
				AttributeForm checkbox = (AttributeForm) ii;

				con = createContext();
				con.setTemplate("ViewItem", "ViewItemCheckBox");
				con.addParam("isreadonly", !checkbox.isEditable());
				// Inside a data row, and only when bound to an attribute, the enclosing GridView's
				// id is added as property and isindatarow is set. processProperty then adds the
				// attribute name under property as well.
				if (Utils.isContainedInDataRow(checkbox) && checkbox.getObjectAttribute() != null) {
					AbstractModel parent = Utils.returnItemByClass(checkbox, GridView.class);
					con.addParam("property", GenerationUtils.getID(parent));
					con.addParam("isindatarow", true);
				}
				con.addParam("tooltip", processToolTip(checkbox));
				con.addParam("classes", processClasses(checkbox));
				processProperty(con, checkbox);
				processValue(con, checkbox);
				break;
			case RADIOBUTTON:				
				RadioButtonDataView radiobutton = (RadioButtonDataView) ii;

				con = createContext();
				con.setTemplate("ViewItem", "ViewItemRadioButton");
				con.addParam("isreadonly", !radiobutton.isEditable());
				// A radio button inside a group container is keyed by the container's id.
				// Otherwise, when it is in a data row, it is keyed by the enclosing DataList's id.
				// When neither applies, no property param is set.
				if (Utils.isContainedInClass(radiobutton, GroupContainer.class)) {
					AbstractModel parent = Utils.returnItemByClass(radiobutton, GroupContainer.class);
					con.addParam("property", GenerationUtils.getID(parent));
				} else if (Utils.isContainedInDataRow(radiobutton)) {
					AbstractModel parent = Utils.returnItemByClass(radiobutton, DataList.class);
					con.addParam("property", GenerationUtils.getID(parent));
				}
				con.addParam("tooltip", processToolTip(radiobutton));
				con.addParam("classes", processClasses(radiobutton));
				processValue(con, radiobutton);
				break;
			case INPUTDATE:
			case INPUTTIME:
			case INPUTFILE:
				con = createContext();
				switch(type) {
					case INPUTDATE : 	
						con.setTemplate("ViewItem", "ViewItemInputDate");
						con.addParam("path", pathUtils.relative + IMG_DATEICON);
						break;
					case INPUTTIME : 
						con.setTemplate("ViewItem", "ViewItemInputTime");
						con.addParam("path", pathUtils.relative + IMG_TIMEICON);
						break;
					case INPUTFILE :	
						con.setTemplate("ViewItem", "ViewItemInputFile");
						con.addParam("path", pathUtils.relative + IMG_FILEICON);
						break;
                    default: break;				
				}
				AttributeForm inputDTF = ((AttributeForm) ii);
				con.addParam("isreadonly", !inputDTF.isEditable());
				con.addParam("isindatarow", Utils.isContainedInDataRow(inputDTF));
				con.addParam("tooltip", processToolTip(inputDTF));
				con.addParam("classes", processClasses(inputDTF));
				processProperty(con, inputDTF);
				processValue(con, inputDTF);
				break;
			case DROPDOWN:
				CategoryItem dropdown = (CategoryItem)ii;
				
				con = createContext();
				con.setTemplate("ViewItem", "ViewItemDropDown");
				con.addParam("isreadonly", !dropdown.isEditable());
				if((dropdown instanceof ObjectAttributeCategoryItem))
					con.addParam("property", generationUtils.getName(dropdown.getObjectAttribute()));
				// Inside a GridView with an attribute, the description is a data binding.
				// Otherwise it comes from the default selection: exactly one non-null value gives
				// that value escaped, any other count gives "". A single null value adds no
				// description param at all.
				if (Utils.isContainedInClass(dropdown, GridView.class) && dropdown.getObjectAttribute() != null)
					con.addParam("description", processProperty(dropdown.getObjectAttribute()));
				else{
					List<String> descriptionList = dropdown.getDefaultSelectedValue();
					if(descriptionList.size()==1){
						String description = descriptionList.get(0);
						if(description!=null)
							con.addParam("description", StringFunctions.escapeHTML(description));
					}
					else
						con.addParam("description", "");
				}
				con.addParam("path", pathUtils.relative + IMG_DROPDOWN);
				// The options themselves come from the DROPDOWN branch of
				// processGroupViewItemInner, one context per default value.
				con.addChild("ViewItemInner", processGroupViewItemInner(dropdown));
				con.addParam("tooltip", processToolTip(dropdown));
				con.addParam("classes", processClasses(dropdown));
				con.addParam("canvasidentifier",GenerationUtils.getID(dropdown.getCanvasObject()));
				break;
			case SELECTIONLIST:
			case MULTISELECTIONLIST:
				CategoryItem categoryList = (CategoryItem)ii;
				
				con = createContext();
				con.setTemplate("ViewItem", "ViewItemSelectionList");
				con.addParam("isreadonly", !categoryList.isEditable());
				if (Utils.isContainedInDataRow(categoryList) && categoryList.getObjectAttribute() != null)
					con.addParam("isindatarow", true);
				if((categoryList instanceof ObjectAttributeCategoryItem))
					con.addParam("property", generationUtils.getName(categoryList.getObjectAttribute()));
				// ismultiple depends on the attribute type being a MultiCategory, not on which of
				// the two list component types the item has.
				con.addParam("ismultiple", (categoryList.getAttType() instanceof MultiCategory));
				con.addChild("ViewItemInner", processGroupViewItemInner(categoryList));
				con.addParam("tooltip", processToolTip(categoryList));
				con.addParam("classes", processClasses(categoryList));
				break;
			case RADIOBUTTONLIST:
			case CHECKBOXLIST:
				CategoryItem categoryBooleanList = (CategoryItem)ii;
				
				con = createContext();
				con.setTemplate("ViewItem", "ViewItemRadioButtonCheckBoxList");
				con.addParam("isreadonly", !categoryBooleanList.isEditable());
				// ishorizontal is the raw orientation flag. The option contexts built in
				// processGroupViewItemInner pass its inverse as isvertical.
				con.addParam("ishorizontal", categoryBooleanList.getOrientation());
				
				if (Utils.isContainedInDataRow(categoryBooleanList) && categoryBooleanList.getObjectAttribute() != null) {
					con.addParam("isindatarow", true);
					// In a data row the name joins the item id and the attribute name with "-".
					// For item "i7" and attribute "size" this gives "i7-size", so the inputs of
					// each rendered row share one group name per attribute.
					con.addParam("name", GenerationUtils.getID(categoryBooleanList) + "-" + generationUtils.getName(categoryBooleanList.getObjectAttribute()));
					con.addParam("property",  generationUtils.getName(categoryBooleanList.getObjectAttribute()));
				}
			
				con.addChild("ViewItemInner", processGroupViewItemInner(categoryBooleanList));
				con.addParam("tooltip", processToolTip(categoryBooleanList));
				con.addParam("classes", processClasses(categoryBooleanList));
				break;
			case TREE:
				NavigationTree tree = (NavigationTree)ii;
				con = createContext();
				con.setTemplate("ViewItem", "ViewItemTree");
				con.addChild("ViewItemInner", processGroupViewItemInner(tree));
				con.addParam("tooltip", processToolTip(tree));
				con.addParam("classes", processClasses(tree));
				break;
			case MENU:
				Menu menu = (Menu) ii;
				con = createContext();
				con.setTemplate("ViewItem", "ViewItemMenu");
				con.addChild("ViewItemInner", processGroupViewItemInner(menu));
				// The boolean isHorizontal flag becomes the words "horizontal" or "vertical" for
				// the template.
				String orientation = (menu.isHorizontal()) ? "horizontal" : "vertical";
				con.addParam("orientation", orientation);
				con.addParam("tooltip", processToolTip(menu));
				con.addParam("classes", processClasses(menu));
				break;
			case IMAGEMAP:
				ImageMap im = (ImageMap) ii;
				con = createContext();
				con.setTemplate("ViewItem", "ViewItemImage");
				// An image map is drawn with the ViewItemImage template over a transparent image,
				// with no path taken from the map itself.
				con.addParam("path", pathUtils.relative + IMG_TRANSPARENT);
				con.addParam("tooltip", processToolTip(im));
				con.addParam("classes", processClasses(im));
				break;
			case DATAGRID:
			case DATALIST:
				DataList dl = (DataList) ii;
				con = createContext();
				con.setTemplate("ViewItem", "ViewItemDataGrid");
				con.addParam("itemid", GenerationUtils.getID(dl));
				// The grid body holds only the header row, through processGroupViewItemInner. The
				// data row is emitted separately at page level in processGroupViewScreen.
				con.addParam("gridsize", dl.getInstancesPerPage());
				con.addChild("ViewItemInner", processGroupViewItemInner(dl));
				con.addParam("tooltip", processToolTip(dl));
				con.addParam("classes", processClasses(dl));
				break;
			case SUMMARY: 
				PaginationSummary summary = (PaginationSummary) ii;
				con = createContext();
				con.setTemplate("ViewItem", "ViewItemSummary");
				GridView gridSummary = summary.getGridView();
				// baseText is read at indexes 0, 1 and 2, so it must hold at least three entries.
				// Without a linked grid each text is prefixed with "0": an entry " items" becomes
				// "0 items". With a grid the texts pass through unchanged and gridid names the
				// grid.
				List<String> baseText = summary.getBaseStringText();
				if (gridSummary == null) {
					con.addParam("gridid","");
					con.addParam("summarytotal", "0" + baseText.get(0));
					con.addParam("summarystart", "0" + baseText.get(1));
					con.addParam("summaryend", "0" + baseText.get(2));
				} else {
					con.addParam("gridid", GenerationUtils.getID(gridSummary));
					con.addParam("summarytotal", baseText.get(0));
					con.addParam("summarystart", baseText.get(1));
					con.addParam("summaryend", baseText.get(2));
				}
				con.addParam("tooltip", processToolTip(summary));
				con.addParam("classes", processClasses(summary));
				break;
			case INDEX: 
				PaginationIndex index = (PaginationIndex) ii;
				con = createContext();
				con.setTemplate("ViewItem", "ViewItemIndex");
				GridView gridIndex = index.getGridView();
				// An index without a linked grid shows the text "0". An index with a grid gets an
				// empty text and the grid's id.
				if (gridIndex == null) {
					con.addParam("gridid","");
					con.addParam("text", "0");
				} else {
					con.addParam("gridid", GenerationUtils.getID(index.getGridView()));
					con.addParam("text", "");
				}
				con.addParam("tooltip", processToolTip(index));
				con.addParam("classes", processClasses(index));
				break;
			case HTML:
			case URL:
			case DOCUMENT:
				BrowserItem browser = (BrowserItem) ii;
				String originalHTML=browser.getHtmlString();
				// When the HTML string is null, con stays null and the item is left out of the
				// output.
				if (originalHTML!=null){
					con = createContext();
					// URL and FILE contents are model elements rewritten by processXMLtoHTML, with
					// image and source paths remapped under "documents/". Any other content type
					// only passes the path of a stored document named after the item.
					switch (browser.getContentType()) {
						case URL :
							con.setTemplate("ViewItem", "ViewItemBrowserItemOther");
							con.addParam("htmlcontent", processXMLtoHTML(browser.getEmbeddedLink(), identity ,this.generationUtils.prepareExternalPath("documents/")));
							break;
						case FILE :
							con.setTemplate("ViewItem", "ViewItemBrowserItemOther");
							con.addParam("htmlcontent", processXMLtoHTML(browser.getEmbeddedFile(),identity ,this.generationUtils.prepareExternalPath("documents/")));
							break;
						default : 
							con.setTemplate("ViewItem", "ViewItemBrowserItemHtml");
							con.addParam("htmlcontent", this.generationUtils.prepareExternalPath("documents/") + generationUtils.getName(browser));
							break;
					}
					con.addParam("classes",  processClasses(browser));
				}
				break;
            case FLASH:
				FlashItem flash = (FlashItem) ii;
				con = createContext();
				con.setTemplate("ViewItem", "ViewItemBrowserItemOther");
				// Flash and website items always use the "other" browser template. Their embedded
				// element is converted the same way, with websites mapped under "websites/"
				// instead of "documents/".
				con.addParam("htmlcontent", processXMLtoHTML(flash.getObject(), identity, this.generationUtils.prepareExternalPath("documents/")));
				con.addParam("classes",  processClasses(flash));
				break;
			case WEBSITE:
				WebsiteItem website = (WebsiteItem) ii;
				con = createContext();
				con.setTemplate("ViewItem", "ViewItemBrowserItemOther");
				con.addParam("htmlcontent", processXMLtoHTML(website.getEmbeddedLink(), identity, this.generationUtils.prepareExternalPath("websites/")));
				con.addParam("classes",  processClasses(website));
				break;
			case CUSTOMCOMPONENTITEM:
				con = createContext();
				con.setTemplate("ViewItem", "ViewItemMasterItem");
				// masterid names the master component, while the inner context wraps that master's
				// item group through the CUSTOMCOMPONENTITEM branch below.
				con.addParam("masterid", GenerationUtils.getID(((CustomComponentItem)ii).getCustomComponent()));
				con.addChild("ViewItemInner", processGroupViewItemInner(ii));
				break;
			case GROUPCONTAINER:
				GroupContainer group = (GroupContainer) ii;
				con = createContext();
				con.setTemplate("ViewItem", "ViewItemGroupContainer");
				con.addChild("ViewItemInner", processGroupViewItemInner(group));
				// True whenever the enclosing group is laid out horizontally or vertically rather
				// than freely.
				con.addParam("hasparentinnonfreelayout", !aig.getLayoutType().equals(LayoutType.FREE));
				break;
			default: break;
			}
			// Every emitted item gets its own id and the canvas id of the group's canvas.
			if (con != null) {
				con.addParam("itemid", identity);
				con.addParam("canvasidentifier", GenerationUtils.getID(aig.getCanvasObject()));
				// In a horizontal group each child context also receives the group's layout, align
				// and valign params.
				if(aig.getLayoutType().equals(LayoutStyle.LayoutType.HORIZONTAL))
					processLayout(con, aig);
				contexts.add(con);
			}
		}
		
		return contexts;
    }

	@SuppressWarnings("unchecked")
	protected List<Context> processGroupViewItemInner(Object model) {
		List<Context> contexts = new ArrayList<Context>();
		Context con = null;
		
		if (model instanceof Cell[]) {
			
			for(Cell cell : (Cell[])model) {
				// Cells already recorded in treatedCells are skipped, so a cell object present in
				// several row lists is emitted in the first row only.
				if (!treatedCells.contains(cell)) {
					ItemGroup ig = cell.getItemGroup();
					
					con = createContext();
					con.setTemplate("ViewItemInner", "ViewItemInnerCell");
					con.addChild("ViewGroup", processGroupViewGroup(ig));
					con.addParam("itemid", GenerationUtils.getID(cell));
					con.addParam("columnspan", String.valueOf(cell.getColSpan()));
					con.addParam("rowspan", String.valueOf(cell.getRowSpan()));
					con.addParam("canvasidentifier", GenerationUtils.getID(cell.getCanvasObject()));
					con.addParam("tooltip", processToolTip(cell));
					con.addParam("classes", processClasses(cell));
					
					contexts.add(con);
					// The cell is recorded only after its nested group has been built.
					treatedCells.add(cell);

				}
			}
		    return contexts;

		} else if (model instanceof TextCell[]) {

			for(TextCell cell : (TextCell[])model) {
				if (!treatedTextCells.contains(cell)) {
					
					con = createContext();
					con.setTemplate("ViewItemInner", "ViewItemInnerTextCell");
					con.addParam("itemid", GenerationUtils.getID(cell));
					con.addParam("columnspan", String.valueOf(cell.getColSpan()));
					con.addParam("rowspan", String.valueOf(cell.getRowSpan()));
					con.addParam("canvasidentifier", GenerationUtils.getID(cell.getCanvasObject()));
	   			 	// Text alignment comes from the cell's own text style. It is mapped by the
	   			 	// same helpers that processLayout uses for group alignment.
	   			 	TextStyle tStyle = cell.getLookNFeel().getTextStyle();
	   			 	con.addParam("align",CssContextFactory.getHorizontalAlignmentAttribute(tStyle.getTextHorizontalAlign()));
	   			 	con.addParam("valign",CssContextFactory.getVerticalAlignmentAttribute(tStyle.getTextVerticalAlign()));
					// Passing the cell itself reaches the TEXT_CELL branch, which splits its text
					// into one context per text range.
					con.addChild("ViewItemInner", processGroupViewItemInner(cell));
					con.addParam("tooltip", processToolTip(cell));
					con.addParam("classes", processClasses(cell));

					contexts.add(con);
					treatedTextCells.add(cell);
				}
			}
			return contexts;
		} else if (model instanceof MenuItem[]) {
			MenuItem[] subMenuItems = (MenuItem[])model;
			// All items in the array are taken to share the first item's parent. The submenu's id
			// is that parent's id plus "-submenu", so submenu items under "m3" give "m3-submenu".
			if (subMenuItems.length > 0) {
				con = createContext();
				con.setTemplate("ViewItemInner", "ViewItemInnerSubMenu");
				// Child contexts are built in array order, one MenuItem at a time, through the
				// MENUITEM branch.
				AbstractNavigationComponent parent = subMenuItems[0].getParentNavigationComponent();
				con.addParam("itemid",GenerationUtils.getID(parent) + "-submenu");
				con.addParam("canvasidentifier", GenerationUtils.getID(parent.getCanvasObject()));
				for (MenuItem mi : subMenuItems) {
					con.addChild("ViewItemInner", processGroupViewItemInner(mi));
				}
				contexts.add(con);
				return contexts;
			}
		} else {
			// Any argument that is not one of the three array types must be a GraphicalLook, or
			// this cast throws ClassCastException.
			GraphicalLook gl = (GraphicalLook)model;
			ModelComponentType type = gl.getModelComponentType();
			switch (type) {
			case RICHTEXT:
			case TEXT_CELL:
				String content = null;
				String identifier = null;
				List<TextRange> ranges = new ArrayList<TextRange>(0);

				if (type.equals(ModelComponentType.RICHTEXT)) {
					RichText rt = (RichText)model;
					content = rt.getText();
					identifier = GenerationUtils.getID(rt);
					ranges = rt.getRanges();
				} else {
					TextCell cell = (TextCell)model;
					content = cell.getText();
					identifier = GenerationUtils.getID(cell);
					ranges = cell.getRanges();
				}
					
				// Each range becomes one escaped fragment. For text "Hello world" with ranges
				// [0,5] and [5,11], the fragments are "Hello" and " world", with ids id_0 and
				// id_1.
				int counter = 0;
				for (TextRange range : ranges) {					
					try{
						con = createContext();
						con.setTemplate("ViewItemInner", "ViewItemInnerRichTextRange");
						con.addParam("text", StringFunctions.escapeHTML(content.substring(range.getStart(), range.getEnd())));
						con.addParam("itemid", identifier +"_"+counter);
						counter++;
						contexts.add(con);
					}catch(StringIndexOutOfBoundsException e){
						LOG.error("RichText: "+content+" TextRange: ["+range.getStart()+","+range.getEnd()+"]",e);
					}

				}
				break;
			case TABLE:
				Table table = (Table) model;
				
				// The outer table's treated-cell list is saved and a fresh one is used, so that a
				// table nested inside a cell neither sees nor adds to the outer table's entries.
				// The saved list is restored after the rows are built.
				List<Cell> outerTreatedCells = treatedCells;
				treatedCells = new ArrayList<Cell>();
				
				Matrix<Cell> cells = table.getCells();
				List<List<Cell>> rowlist = cells.getRowList();

				for(List<Cell> row : rowlist) {
					con = createContext();
					con.setTemplate("ViewItemInner", "ViewItemInnerRow");
					// Each matrix row is turned into an array so that the Cell[] branch handles
					// it.
					con.addChild("ViewItemInner", processGroupViewItemInner(row.toArray(new Cell[row.size()])));
					contexts.add(con);
				}
				treatedCells = outerTreatedCells;
				break;
			case TEXT_TABLE:
			    TextTable textTable = (TextTable) model;
				
				// Each text table starts with an empty list of treated text cells.
				treatedTextCells = new ArrayList<TextCell>();
				
				Matrix<TextCell> textCells = textTable.getCells();
				List<List<TextCell>> textRowList = textCells.getRowList();

				for(List<TextCell> textRow : textRowList) {
					con = createContext();
					con.setTemplate("ViewItemInner", "ViewItemInnerRow");
					con.addChild("ViewItemInner", processGroupViewItemInner(textRow.toArray(new TextCell[textRow.size()])));
					contexts.add(con);
				}
				break;
			case LAYEREDCONTAINER:
				TabbedBox tb = (TabbedBox) model;
				String canvasTB = GenerationUtils.getID(tb.getCanvasObject());
				List<Tab> tabs = tb.getTabList();
				for (Tab tab : tabs) {
					ItemGroup ig = tab.getItemTabGroup().getItemGroup();
					con = createContext();
					con.setTemplate("ViewItemInner", "ViewItemInnerTab");
					con.addChild("ViewGroup",processGroupViewGroup(ig));
					String tabID = GenerationUtils.getID(tab);
					con.addParam("itemid", tabID);
					// Only the tab equal to the box's default tab gets isdefaulttab set to true.
					// The same test gives it the "default" class in processClasses.
					con.addParam("isdefaulttab", tb.getDefaultTab().equals(tab));
					con.addParam("canvasidentifier", canvasTB);
					con.addParam("hasroundedborder",tab.getLookNFeel().getBorderStyle().isRoundedBorder());
					con.addParam("tooltip", processToolTip(tab));
					con.addParam("classes", processClasses(tab));
					contexts.add(con);
				}
				break;
			case DROPDOWN:
			case SELECTIONLIST:
			case MULTISELECTIONLIST:	
				CategoryItem selectCi = (CategoryItem) model;
				// isindatarow requires both a data-row position and a bound attribute. It is
				// computed once and reused for every option.
				Boolean selectIsInGrid = Utils.isContainedInDataRow(selectCi) && selectCi.getObjectAttribute() != null;
				List<String> selectValues = selectCi.getDefaultSelectedValue();
				
				for (String value : selectCi.getDefaultValue()) {
					con = createContext();
					con.setTemplate("ViewItemInner", "ViewItemInnerOptionSelect");
					con.addParam("isindatarow", selectIsInGrid);
					con.addParam("isselected", selectValues.contains(value));
					// isselected is tested against the raw value, before a blank value is replaced
					// by a line break and any other value is escaped for display.
					value = StringUtils.isBlank(value) ? "<br />" : StringFunctions.escapeHTML(value);
					con.addParam("value", value);
					if (selectCi instanceof ObjectAttributeCategoryItem) {
						con.addParam("property", generationUtils.getName(selectCi.getObjectAttribute()));
					}
					contexts.add(con);
				}
				break;
			case RADIOBUTTONLIST:
			case CHECKBOXLIST:
				CategoryItem booleanCi = (CategoryItem) model;
				Boolean booleanIsInGrid = Utils.isContainedInDataRow(booleanCi) && booleanCi.getObjectAttribute() != null;
				Boolean booleanIsReadOnly = !booleanCi.isEditable();
				List<String> selectedValues = booleanCi.getDefaultSelectedValue();
				
				for (String value: booleanCi.getDefaultValue()) {
					con = createContext();
					con.setTemplate("ViewItemInner", "ViewItemInnerOptionBoolean");
					// CHECKBOXLIST options are typed "checkbox" and RADIOBUTTONLIST options
					// "radio". isvertical is the inverse of the orientation flag.
					con.addParam("optiontype", type.equals(ModelComponentType.CHECKBOXLIST) ? "checkbox" : "radio");
					con.addParam("isindatarow", booleanIsInGrid);
					con.addParam("isvertical", !booleanCi.getOrientation());
					con.addParam("isselected", selectedValues.contains(value));
					con.addParam("isreadonly", booleanIsReadOnly);
					con.addParam("value", StringFunctions.escapeHTML(value));
					if (booleanCi instanceof ObjectAttributeCategoryItem) {
						// Options of a bound list share the name "itemid-attribute". Unbound lists
						// use the item id alone as the name.
						con.addParam("name", GenerationUtils.getID(booleanCi) + "-" + generationUtils.getName(booleanCi.getObjectAttribute()));
						con.addParam("property", generationUtils.getName(booleanCi.getObjectAttribute()));
					} else {
						con.addParam("name", GenerationUtils.getID(booleanCi));
					}
					contexts.add(con);
				}
				break;
			case TREE:
				NavigationTree t = (NavigationTree) model;
				// A tree has no wrapper context of its own. Its top-level nodes' contexts are
				// added directly to the result.
				for (NavigationItem ni : t.getIItems()) {
					contexts.addAll(processGroupViewItemInner(ni));
				}
				break;
			case TREENODE:
				NodeTree nt = (NodeTree) model;
				con = createContext();
				con.setTemplate("ViewItemInner", "ViewItemInnerTreeNode");
				con.addParam("itemid", GenerationUtils.getID(nt));
				con.addParam("text", StringFunctions.escapeHTML(nt.getName()));
				con.addParam("tooltip", processToolTip(nt));
				con.addParam("classes", processClasses(nt));
				con.addParam("isopen", nt.isExpanded());
				if (nt.getEvcCollapsableIcon() != null)
					con.addParam("openiconpath", generationUtils.prepareImagePath(nt.getEvcCollapsableIcon(), pathUtils.relative));
				if (nt.getEvcExpandableIcon() != null)
					con.addParam("closediconpath", generationUtils.prepareImagePath(nt.getEvcExpandableIcon(), pathUtils.relative));
				// The node's children are converted to a NodeTree array, so every child must be a
				// NodeTree.
				NodeTree[] subTreeItems = (NodeTree[]) nt.getNavigationItems().toArray(new NodeTree[0]);
				if (subTreeItems.length != 0) {
					con.addParam("hassublevel", true);
					for (Object subNt : subTreeItems)
						con.addChild("ViewItemInner", processGroupViewItemInner(subNt));
					// isclosed is true only for a collapsed node that has at least one hidden
					// child. Collapsed with no hidden child gives true ^ true = false, collapsed
					// with a hidden child gives true ^ false = true, and an expanded node stays
					// false.
					Boolean isClosed = !nt.isExpanded();
					
					if (isClosed) {
						boolean showIcon = true;
						for(NodeTree subNode : subTreeItems) {
							if (subNode.isHidden())
								showIcon = false;
						}
						isClosed = isClosed ^ showIcon;
					}
					
					con.addParam("isclosed", isClosed);
				} else
					con.addParam("hassublevel", false);
				
				contexts.add(con);
				break;
			case MENU:
				Menu m = (Menu) model;
				// Only the top-level entries are emitted here, each flat and without children.
				// Their submenus are built separately as ViewSubMenu contexts in
				// processGroupViewScreen.
				for (NavigationItem ni : m.getIItems()) {
					MenuItem mi = (MenuItem)ni;
					con = createContext();
					con.setTemplate("ViewItemInner", "ViewItemInnerMainMenuItem");
					con.addParam("itemid", GenerationUtils.getID(mi));
					con.addParam("text", StringFunctions.escapeHTML(mi.getName()));
					con.addParam("tooltip", processToolTip(mi));
					con.addParam("classes", processClasses(mi));
					if (mi.getIcon() != null)
						con.addParam("nodeiconpath", generationUtils.prepareImagePath(mi.getIcon(), pathUtils.relative));
					contexts.add(con);
				}
				break;
			case MENUITEM:
				MenuItem mi = (MenuItem) model;
				con = createContext();
				con.setTemplate("ViewItemInner", "ViewItemInnerSubMenuItem");
				con.addParam("itemid", GenerationUtils.getID(mi));
				con.addParam("text", StringFunctions.escapeHTML(mi.getName()));
				con.addParam("tooltip", processToolTip(mi));
				con.addParam("classes", processClasses(mi));
				if (mi.getIcon() != null)
					con.addParam("nodeiconpath", generationUtils.prepareImagePath(mi.getIcon(), pathUtils.relative));
				// A menu item with children gets the submenu arrow icon. It nests one submenu
				// context built by the MenuItem[] branch, which recurses back here for every
				// child.
				List subItems = mi.getNavigationItems();
				if (subItems.isEmpty()) {
					con.addParam("hassublevel", false);
				} else { 
					con.addParam("hassublevel", true);
					con.addParam("submenuiconpath", pathUtils.relative + IMG_SUBMENUICON);
					con.addChild("ViewItemInner", processGroupViewItemInner((MenuItem[]) mi.getNavigationItems().toArray(new MenuItem[0])));
				}
				contexts.add(con);
				break;
			case DATAGRID:
			case DATALIST:
				// The grid's inner content is its header row. The row's cells are added through
				// the ROW branch below.
				Row headerRow = ((DataList)model).getHeaderRow();
				con = createContext();
				con.setTemplate("ViewItemInner", "ViewItemInnerGridHeaderRow");
				con.addParam("headerid", GenerationUtils.getID(headerRow));
				con.addParam("classes", processClasses(headerRow));
				con.addChild("ViewItemInner", processGroupViewItemInner(headerRow));
				contexts.add(con);
				break;
			case ROW:
				Row row = (Row) model;
				// Each row cell becomes a grid-cell context wrapping its item group. All of them
				// share the row's canvas id.
				String canvasRow = GenerationUtils.getID(row.getCanvasObject());
				for (RowCell cell : row.getCellList()) {
					ItemGroup cellItemGroup = cell.getItemGroup();
					con = createContext();
					con.setTemplate("ViewItemInner", "ViewItemInnerGridCell");
					con.addChild("ViewGroup", processGroupViewGroup(cellItemGroup));
					con.addParam("itemid", GenerationUtils.getID(cell));
					con.addParam("tooltip", processToolTip(cell));
					con.addParam("classes", processClasses(cell));
					con.addParam("canvasidentifier", canvasRow);
					contexts.add(con);
				}
				break;
			case CUSTOMCOMPONENTITEM:
				// The master's item group is passed, not the master itself, so the MASTER cache in
				// processGroupViewGroup is bypassed on this path.
				CustomComponent cc = ((CustomComponentItem) model).getCustomComponent();
				ItemGroup cciItemGroup = cc.getItemGroup();
				
				con = createContext();
				con.setTemplate("ViewItemInner", "ViewItemInnerContainer");
				con.addChild("ViewGroup", processGroupViewGroup(cciItemGroup));
				contexts.add(con);
				break;
			case GROUPCONTAINER:
				GroupContainer gc = (GroupContainer) model;
				
				con = createContext();
				con.setTemplate("ViewItemInner", "ViewItemInnerContainer");
				con.addChild("ViewGroup", processGroupViewGroup(gc));
				contexts.add(con);
				break;
            default: break;				
			}
		}
		return contexts;
	}
    	
	/**
	 * Builds a space-separated CSS class list. It starts with the component type, then adds
	 * "firer" and event names when the component has an event firer, then "commentable" when the
	 * application property says so. A LinkedHashSet keeps first-insertion order and drops repeats,
	 * so overlapping event expansions add each name once.
	 */
	protected String processClasses(GraphicalLook component) {
		ModelComponentType modelType = component.getModelComponentType();
		Set<String> classes= new  LinkedHashSet<String>();
		switch (modelType) {
		case ROW:
			Row row = (Row)component;
			// The grid's header row gets "headerrow" in place of its type name. Every other row
			// gets the type name.
			if (row.getGridView().getHeaderRow().equals(row))
				classes.add("headerrow");
			else
				classes.add(generationUtils.typeToString(modelType));
			break;
		case TAB:
			classes.add(generationUtils.typeToString(modelType));
			Tab tab = (Tab) component;
			if (tab.equals(tab.getTabbedBox().getDefaultTab()))
				classes.add("default");
			break;
		default:
			classes.add(generationUtils.typeToString(modelType));
			break;
		}
		
		// "firer" is added whenever an event firer exists, even if none of its events has cases.
		IEventFirer ief =  component.getEventFirer();
		if (ief != null) {
			classes.add("firer");
			for (Event e : ief.getEvents()) {
				// Events without cases add no class.
				if (e.hasCases()){
					
					EventType eventType=e.getType();
					// A drag event adds the start, drag and end names. A drag-end event adds the
					// drag and end names. Mouse-over is expressed as the enter and leave names,
					// and every other type adds its own name.
					switch(eventType) {
					case ON_DRAG:
						classes.add(generationUtils.typeToString(EventType.ON_DRAG_START));
						classes.add(generationUtils.typeToString(EventType.ON_DRAG));
						classes.add(generationUtils.typeToString(EventType.ON_DRAG_END));
					break;
					
					case ON_DRAG_END:
						classes.add(generationUtils.typeToString(EventType.ON_DRAG));
						classes.add(generationUtils.typeToString(EventType.ON_DRAG_END));
					break;
					
					case ON_MOUSE_OVER:
						classes.add(generationUtils.typeToString(EventType.ON_MOUSE_ENTER));
						classes.add(generationUtils.typeToString(EventType.ON_MOUSE_LEAVE));
					break;
					
					default:
						classes.add(generationUtils.typeToString(e.getType()));
					break;
					}
				}
			}
		}
		
		// The COMMENTABLE property must be present, otherwise this line throws.
		if (generationUtils.getApplication().getProperties().get("COMMENTABLE").getBoolean()){
			classes.add("commentable");
		}
		// Joins the set with single spaces and no trailing space. For example, the entries "label"
		// and "firer" become "label firer".
		StringBuilder classNames = new StringBuilder();
		for (Iterator<String> it =classes.iterator();it.hasNext();) {
			classNames.append(it.next());
			if (it.hasNext())
				classNames.append(" ");
		}		
		return classNames.toString();
	}

	/**
	 * Adds the layout class name for the group's layout type. Only horizontal and vertical layouts
	 * also get align and valign, mapped from the group's alignments. Any other type adds nothing.
	 */
	protected void processLayout(Context con, AbstractItemGroup group){
		switch(group.getLayoutType()){
			case FREE:
				con.addParam("layout", "freelayout");
				break;
			case HORIZONTAL:
				con.addParam("layout", "horizontallayout");
				con.addParam("align",CssContextFactory.getHorizontalAlignmentAttribute(group.getHorizontalAlignment()));
				con.addParam("valign",CssContextFactory.getVerticalAlignmentAttribute(group.getVerticalAlignment()));
				break;
			case VERTICAL:
				con.addParam("layout", "verticallayout");
				con.addParam("align",CssContextFactory.getHorizontalAlignmentAttribute(group.getHorizontalAlignment()));
				con.addParam("valign",CssContextFactory.getVerticalAlignmentAttribute(group.getVerticalAlignment()));
				break;
            default: break;				
		}
	}
	
	@SuppressWarnings("unchecked")
	protected String processXMLtoHTML(Element root,String itemID, String indexPattern) {
		root.removeAttribute("style");
		List<Element> srcElements = XMLUtil.selectNodesWithXPath(root, "descendant-or-self::node() [(@src and not(starts-with(@src,'http://'))) or (@name='src')]");
		String url = null;
		for (Element current : srcElements) {
			current.removeAttribute("style");
			// The URL is computed from the first match only, and every later match gets that same
			// URL.
			if (url == null) {
				// For param elements the path is in value, otherwise in src. Backslashes are
				// turned into forward slashes before searching for indexPattern.
				url = current.getName().equals("param") ? current.getAttributeValue("value") : current.getAttributeValue("src");
				url = url.replace("\\", "/");
				int idx = url.indexOf(indexPattern);
				// The part from indexPattern onward is kept and prefixed with the relative path.
				// For example, "C:\data\documents/a.swf" with pattern "documents/" becomes
				// relative + "documents/a.swf". A pattern found at index 0, or not found, leaves
				// the URL as is.
				if (idx > 0){
					url = this.pathUtils.relative + url.substring(idx);
				}
			}
			// The rewritten URL is written back to the same attribute it was read from.
			if (current.getName().equals("param")) {
				current.setAttribute("value", url);
			} else {
				current.setAttribute("src", url);
			}
		}
		XMLOutputter serializer = new XMLOutputter();
		// Empty elements are written with explicit start and end tags, because HTML parsers ignore
		// the self-closing slash on non-void elements such as iframe or object.
		serializer.setFormat(Format.getPrettyFormat().setExpandEmptyElements(true));
		
		return serializer.outputString(root);
	}

	/**
	 * Adds the value param for form items. Inside a GridView with a bound attribute the value is a
	 * data binding. Otherwise it is the escaped default value. Types without a case get an empty
	 * string.
	 */
	protected void processValue(Context con, AbstractModel am){
        String value = "";
		switch(am.getModelComponentType()){
			case INPUTTEXT :
            case PASSWORD :
			case CHECKBOX :
			case INPUTDATE :
			case INPUTTIME :
			case INPUTFILE:
			case DROPDOWN :
			case SELECTIONLIST :
			case RADIOBUTTONLIST :
			case MULTISELECTIONLIST :
			case CHECKBOXLIST :
				AttributeForm af=(AttributeForm)am;
				// The default value is cast to String for these types, so a non-String default
				// throws ClassCastException.
				if (Utils.isContainedInClass(af, GridView.class) && af.getObjectAttribute() != null)
					value = processProperty(af.getObjectAttribute());
				else
	                value = StringFunctions.escapeHTML((String)af.getDefaultValue());
                break;

            case TEXTAREA:
                AttributeForm textarea = (AttributeForm)am;
				if (Utils.isContainedInClass(textarea, GridView.class) && textarea.getObjectAttribute() != null)
					value = processProperty(textarea.getObjectAttribute());
				else {
					// The ampersand is replaced before the angle brackets, so that the entities
					// added next are not escaped a second time. For example, "a<b&c" becomes "a
					// &lt;b&amp;c".
					value = (String)textarea.getDefaultValue();

					value = StringUtils.replace(value, "&", "&amp;");
					value = StringUtils.replace(value, "<", " &lt;");
					value = StringUtils.replace(value, ">", " &gt;");
				}
				break;
            case RADIOBUTTON:
                RadioButtonDataView rb = (RadioButtonDataView)am;
                // A radio button's default value is escaped as is, with no data-binding case.
                value = StringFunctions.escapeHTML(rb.getDefaultValue());
                break;
            default: break;
		}

		// value is always added, as "" when nothing was produced.
		con.addParam("value",value);
	}

	/**
	 * Adds the bound attribute's name as property, or nothing when the item has no attribute.
	 */
	private void processProperty(Context con, IFormItem item) {
		ObjectAttribute oa = item.getObjectAttribute();
		if (oa != null)
			con.addParam("property", generationUtils.getName(oa));
	}

	/**
	 * Builds a template data binding from the attribute name. An attribute named "price" gives
	 * "${$data['price']}".
	 */
	private String processProperty(ObjectAttribute oa) {
		StringBuilder propertyValue = new StringBuilder();
		propertyValue.append("${$data");
		propertyValue.append("['");
		propertyValue.append(generationUtils.getName(oa));
		propertyValue.append("']");
		propertyValue.append("}");
		
		return propertyValue.toString();
	}
	
	/**
	 * Every tooltip param goes through this method, so it is always HTML-escaped.
	 */
	private String processToolTip(GraphicalLook gl) {
		return StringFunctions.escapeHTML(gl.getToolTip());
	}	
}
