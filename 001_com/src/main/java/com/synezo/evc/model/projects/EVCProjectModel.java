package com.synezo.evc.model.projects;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.actions.Template;
import com.synezo.evc.model.businessLogic.GlobalVariablesManager;
import com.synezo.evc.model.businessObjects.BusinessObjectsManager;
import com.synezo.evc.model.customComponents.CustomComponent;
import com.synezo.evc.model.customComponents.CustomComponentLoader;
import com.synezo.evc.model.events.EventAction;
import com.synezo.evc.model.events.EventActionType;
import com.synezo.evc.model.events.EventsManagerModel;
import com.synezo.evc.model.events.ScreenNavigationEvent;
import com.synezo.evc.model.files.ProjectFileManager;
import com.synezo.evc.model.legend.LegendManager;
import com.synezo.evc.model.oldTranslators.v321.SiteXMLLoader;
import com.synezo.evc.persistence.templates.TemplateDesignerLoader;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.siteXmlDef.Igu.model.SaveInfo;
import com.synezo.siteXmlDef.Igu.model.comments.CommentsManagerModel;
import com.synezo.siteXmlDef.Igu.model.identification.UserIDManager;
import com.synezo.siteXmlDef.Igu.model.projects.ProjectModel;
import com.synezo.siteXmlDef.Igu.model.requirements.RequirementsManagerModel;
import com.synezo.util.datamanage.EventsUtils;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Holds the screens, templates and custom components of one project, together with its managers.
 * Each element table is keyed by the lower-cased name, so names are unique regardless of case.
 */
public class EVCProjectModel extends ProjectModel {
    public static final String P_SITE_MAP_RECALCULATED = "p_site_map_recalculated";

    public static final String SITE_PATH = "site-xml"+ File.separator +"site.xml";

    protected RequirementsManagerModel requirements_manager = null;

    protected BusinessObjectsManager business_objects_manager = null;

    protected CommentsManagerModel comments_manager = null;

    protected EventsManagerModel eventsManager = null;

    protected GlobalVariablesManager variablesManager = null;

    protected FolderManagerModel folderManager = null;
    
    private LegendManager legendManager;

    private ProjectFileManager fileManager;
    
    protected UserIDManager idManager = null;
        
    /**
     * The version of this code. openProject refuses projects saved with a newer version.
     */
    private final Version version = new Version(4,3,0,"20110627");
    
    private String pathFile;
    
    private Hashtable<String,Screen>          screens    = new Hashtable<String,Screen>();
    
    private Hashtable<String,Template>        templates  = new Hashtable<String,Template>();
    
    private Hashtable<String,CustomComponent> components = new Hashtable<String,CustomComponent>();
   
    private Template defaultTemplate;
    
    private Screen initialScreen;
    
    /**
     * Starts at 800 x 600. The two constants below are compile-time constants, so they already
     * have their values when this initializer runs.
     */
    private EVCDimension canvasSize= new EVCDimension(defaultCanvasWidht, defaultCanvasHeight);
    
    /**
     * Filled by recalculateAccessibleScreens. It stays empty until the first call.
     */
    private List<Screen> accessibleScreens = new ArrayList<Screen>();
    
    public static final int defaultCanvasWidht=800;
    
    public static final int defaultCanvasHeight=600;
    
    
    /**
     * Constructor
     * @param name Nombre del proyecto
     * @param path Ruta del proyecto
     * @param pm Gestor de proyectos
     */
    public EVCProjectModel(String name,String path, EVCProjectManagerModel pm){
        super(name,path,pm);
        fileManager = new ProjectFileManager(this);
    }
    
    
    /**
     * Método que abre el proyecto
     * @return boolean true: fue abierto correctamente, false de lo contrario
     */
    public boolean openProject() throws Exception {
        return this.openProject(true);
    }
    
    /**
     * Creates fresh managers on every open, replacing whatever an earlier open left. closeProject
     * nulls only four of them.
     */
    private void initManagers(){
        //Initialite the managers
        legendManager = new LegendManager(this);
        business_objects_manager = new BusinessObjectsManager(this);
        requirements_manager = new RequirementsManagerModel(this);
        eventsManager = new EventsManagerModel(this);
        variablesManager = new GlobalVariablesManager(this);
        comments_manager = new CommentsManagerModel(this);
        folderManager = new FolderManagerModel(this);
        idManager = new UserIDManager(this);
    }
    
    
    /**
     * Abre el proyecto con cierto parámetro de carga de scenarios
     * @param loadScenarios true: cargar scenarios, false de lo contrario
     * @return boolean true: abierto correctamente, false de lo contrario
     */
    public boolean openProject(boolean loadScenarios) throws Exception {
        // Clear the elements for translator's utilities
        TranslatorsUtilities.clearProjectElements();

        // The managers must exist before any of the loads below use them.
        this.initManagers(); 

        // Load the project properties
        ProjectPropertiesLoader propertiesLoader = new ProjectPropertiesLoader(this);
        // An exception from any step below leaves the project not opened, because setOpened runs
        // only after every load has succeeded.
        propertiesLoader.loadProjectProperties();

        // Make sure we can open this project with this version.
        Version madeWithVersion = propertiesLoader.getVersion();
        // Accepts projects saved with the same or an older version. Example: this code is 4.3.0,
        // so a project saved with 4.4.0 throws VersionException before anything else is loaded.
        if(!(this.getVersion().compareTo(madeWithVersion)>=0)){
            throw new VersionException();
        }
          
         // Set the file manager to the translator utilities so that it can find 
         // the real file path in case there are two files with the same name
        TranslatorsUtilities.setFileManager(this.getFileManager());
               
        //Loads manager structure
        this.legendManager.loadManagerFromDocument(madeWithVersion);
        this.business_objects_manager.loadBusinessObjectsManagerStructureModel(madeWithVersion);

        // Load the custom components and the templates
        this.loadCustomComponents(madeWithVersion);
        this.loadTemplates(madeWithVersion);
                
        // Load of screens
        this.loadScreens(madeWithVersion);
        
        // Load of global variables
        this.variablesManager.loadManagerFromDocument(madeWithVersion);                

        // Load Scenarios
        if (loadScenarios){
            // Scenarios are loaded only on request. In this class loadScenarios does nothing.
            this.loadScenarios(madeWithVersion);
        }
        
        this.requirements_manager.loadRequirementsManagerStructureModel(madeWithVersion);
        this.comments_manager.loadCommentsManagerStructureModel(madeWithVersion);
        this.eventsManager.loadEventsManagerStructureModel(madeWithVersion);
        // The folder manager loads after the screens because it resolves canvas folders by screen
        // name, and with no folder file it builds its tree from the screen list. The default
        // template and the initial screen are read after this point, once both tables are filled.
        // Their setters accept only entries already stored.
        this.folderManager.loadFolderManagerStructureModel(madeWithVersion);
        
        // Load the default template if neccesary
        propertiesLoader.loadDefaultTemplate();

        // Checks if the initial screen exist
        propertiesLoader.loadInitialScreen();

        //Finally the project is now open
        this.setOpened(true);

        // Clear the elements for translator's utilities
        TranslatorsUtilities.clearProjectElements();
        
       // Reached only when every load has succeeded. Any exception above propagates with the
       // project still not opened.
       return true;
    }
    
    /**
     * Carga los scenarios
     * @param madeWithVersion Versión con la que se hizo el proyecto
     */
    protected void loadScenarios(Version madeWithVersion){
            //Nothing to do.
    }
      
    /**
     * Método que guarda en el proyecto
     * @return SaveInfo
     * @throws Excepcion Dispara la excepción apropiada en caso de faltar algún archivo
     */
    public SaveInfo save() throws Exception {
        //Crea el objeto que contiene la información
        SaveInfo result = new SaveInfo();
        //Limpia la lista de archivos usados
        TranslatorsUtilities.clearUsedFiles();
        // Properties are written first. An exception from any later save step propagates, and the
        // parts after it are not written.
        ProjectPropertiesLoader.saveProjectProperties(this);
                
        this.saveScreens();
        this.saveTemplates();
        this.saveCustomComponents();
        this.saveScenariosInfo();
                        
        // This store returns no error list, so it never adds anything to the result.
        this.business_objects_manager.store();
       
        // Each manager returns a list of exceptions. A non-empty list marks the result as failed
        // and records both the error type and the exceptions. Saving then continues with the next
        // manager.
        if (!this.requirements_manager.storeModelToDocument().isEmpty()){
            result.setError(true);
            result.addError(SaveInfo.SaveErrorType.REQUIREMENTS_ERROR);
            result.addException(this.requirements_manager.storeModelToDocument());
        }
        
        if (!this.eventsManager.storeModelToDocument().isEmpty()){
            result.setError(true);
            result.addError(SaveInfo.SaveErrorType.EVENTS_ERROR);
            result.addException(this.eventsManager.storeModelToDocument());
        }
        
        if (!this.comments_manager.storeModelToDocument().isEmpty()){
            result.setError(true);
            result.addError(SaveInfo.SaveErrorType.COMMENTS_ERROR);
            result.addException(this.comments_manager.storeModelToDocument());
        }
               
        //Saves the legend manager document.
        if (!this.legendManager.storeManagerToDocument().isEmpty()){
            result.setError(true);
            result.addError(SaveInfo.SaveErrorType.LEGENDS_ERROR);
            result.addException(this.legendManager.storeManagerToDocument());
        }
        
        if (!this.variablesManager.storeManagerToDocument().isEmpty()){
            result.setError(true);
            result.addError(SaveInfo.SaveErrorType.VARIABLES_ERROR);
            result.addException(this.variablesManager.storeManagerToDocument());
        }
        
        if (!this.folderManager.storeManagerToDocument().isEmpty()){
            result.setError(true);
            result.addError(SaveInfo.SaveErrorType.FOLDERS_ERROR);
            result.addException(this.folderManager.storeManagerToDocument());
        }
         
        return result;
    }
    
    
    /**
     * Método que cierra el proyecto
     */
    public void closeProject(){
        // After closing, the business objects, comments, events and requirements getters return
        // null until openProject runs again. The legend, variables and folder managers are kept.
        super.closeProject();

        this.business_objects_manager.removeAllListeners();
        this.business_objects_manager = null;

        this.comments_manager.removeAllListeners();
        this.comments_manager = null;

        this.eventsManager.removeAllListeners();
        this.eventsManager = null;

        this.requirements_manager.removeAllListeners();
        this.requirements_manager = null;
        
        this.removeAllListeners();        
    }
    
        
    /**
     * Método que setea la ruta del archivo del proyecto
     * @param pathFile ruta del archivo del proyecto
     */
    public void setPathFile(String pathFile){
        this.pathFile=pathFile;
    }
    
    /**
     * Método que retorna la ruta del archivo del proyecto
     */
    public String getPathFile(){
        return this.pathFile;
    }
 
    /**
     * Método que devuelve el manejador de eventos
     * @return EventsManagerModel
     */
    public EventsManagerModel getEventsManager(){
        return this.eventsManager;
    }
    
    /**
     *Método que devuelve el manejador de variables globales
     * @return GlobalVariablesManager
     */
    public GlobalVariablesManager getGlobalVariablesManager(){
        return this.variablesManager;
    }
    
    /**
     * Método que provee el manejador de requisitos
     * @return RequirementsManagerModel
     */
    public RequirementsManagerModel getRequirements_manager(){
        return this.requirements_manager;
    }
    
    /**
     * Proporciona el manejador de objetos de negocio
     * @return BusinessObjectsManager
     */
    public BusinessObjectsManager getBusiness_objects_manager(){
        return this.business_objects_manager;
    }
    
    /**
     * Retorna el manejador de comentarios
     * @return CommentsManagerModel
     */
    public CommentsManagerModel getComments_manager(){
        return this.comments_manager;
    }
    
    /**
     * Retorna el manejador de leyendas
     * @return LegendManager
     */
    public LegendManager getLegendManager(){
        return legendManager;
    }
    
    
    /**
     * Retorna el manejador de variables globales
     * @return GlobalVariablesManager
     */
    public GlobalVariablesManager getVariablesManager(){
        return variablesManager;
    }
    
    /**
     * Retorna el manejador de carpetas
     * @return FolderManagerModel
     */
    public FolderManagerModel getFolderManager(){
        return folderManager;
    }
    
    /**
     * Retorna la versión
     * @return version
     */
    public Version getVersion(){
        return version;
    }
    
    /**
     * Retorna la pantalla inicial
     * @return initialScreen
     */
    public Screen getInitialScreen(){
        return initialScreen;
    }
    
    /**
     * Seta la pantalla inicial
     * @param initialScreen La pantalla inicial a setear
     */
    public void setInitialScreen(Screen initialScreen){
        // Hashtable.contains tests the stored values. A null screen, or one not added to this
        // project, is ignored and no event is fired.
        if(initialScreen != null && this.screens.contains(initialScreen)){
            Screen oldInitialScreen = this.initialScreen;
            this.initialScreen = initialScreen;
            this.firePropertyChange("p_screen_initial", oldInitialScreen, this.initialScreen);
        }
    }

    /**
     * Provee la plantilla default
     * @return Template
     */
    public Template getDefaultTemplate(){
        return this.defaultTemplate;
    }
    
    /**
     * Permite editar la plantilla default
     * @param defaultTemplate Plantilla default a modificar
     */
    public void setDefaultTemplate(Template defaultTemplate){
        // Same rule as for the initial screen: only a template already in the table is accepted.
        // Otherwise the call has no effect and fires no event.
        if(defaultTemplate != null && this.templates.contains(defaultTemplate)){
            this.defaultTemplate = defaultTemplate;
        }    
    }
    
    /**
     * Retorna una copia de las pantallas
     * @return screens
     */
    public List<Screen> getScreens(){
        // Returns a new list on each call, so callers can add or remove entries without touching
        // the table. The order follows the Hashtable and is unspecified.
        return new ArrayList<Screen>(this.screens.values());
    }
    
    /**
     * Retorna una copia de las plantillas
     * @return templates
     */
    public List<Template> getTemplates(){
        return new ArrayList<Template>(this.templates.values());
    }
    
    /**
     * Retorna una copia de los componentes personalizados
     * @return components
     */
    public List<CustomComponent> getCustomComponents(){
        return new ArrayList<CustomComponent>(this.components.values());
    }
    
    /**
     * Retonal todos los elementos de dises, es decir, pantallas, plantillas y master.
     * @return Una copia de cada uno de los elementos de diseño que existen
     */
    public List<AbstractCanvas> getCanvasObjects(){
        // Screens come first, then templates, then custom components.
        List<AbstractCanvas> canvasList = new ArrayList<AbstractCanvas>();
        canvasList.addAll(this.getScreens());
        canvasList.addAll(this.getTemplates());
        canvasList.addAll(this.getCustomComponents());
        return canvasList;
    }
    
    /**
     * Método que indica una pantalla en específico
     * @param screenName El nombre de la pantalla que se desea encontrar
     * @return Screen con el nombre, null si no se encuentra
     */
    public Screen getScreen(String screenName){
        // The lookup ignores case. A null name throws NullPointerException.
        return screens.get(screenName.toLowerCase());
    }
    
    /**
     * Método que indica una plantilla en específico con cierto nombre, si esta existe
     * @param templateName El nombre de la plantilla que se desea encontrar
     * @return Template con el nombre, null si no se encuentra
     */ 
    public Template getTemplate(String templateName){
        return templates.get(templateName.toLowerCase());
    }
    
    /**
     * Retorna el componente personalizado con cierto nombre
     * @param masterName El nombre del componente personalizado deseado
     * @return CustomComponent El componente personalizado con el nombre deseado, null si no se encontró
     */
    public CustomComponent getCustomComponent(String masterName){
        return components.get(masterName.toLowerCase());
    }
    
    /**
     * Método que indica si una pantalla existe dado cierto nombre
     * @param screenName El nombre para el cual se quiere saber si el sitio lo contiene
     * @return true: La pantalla existe, false de lo contrario  
     */
    public boolean existsScreen(String screenName){
        return screens.containsKey(screenName.toLowerCase());
    }
    
    /**
     * Método que indica si una plantilla exite dado cierto nombre
     * @param templateName El nombre para el cual se quiere saber si el sitio lo contiene
     * @return true: La plantilla existe, false de lo contrario  
     */
    public boolean existsTemplate(String templateName){
        return templates.containsKey(templateName.toLowerCase());
    }
    
    /**
     * Método que indica si un componente personalizado existe dado cierto nombre
     * @param masterName El nombre para el cual se quiere saber si el sitio lo contiene
     * @return true: El componente personalizado existe, false de lo contrario  
     */
    public boolean existsCustomComponent(String masterName){
        return components.containsKey(masterName.toLowerCase());
    }
    
    /**
     * Modifica el nombre agregando una cifra al final, o incrementando la que ya tenga tras el último "_".
     * @param name nombre original
     * @return nuevo nombre que incluye un número al final.
     */
    private String getNameWithNumberSuffix(String name){
        // Examples: "Home" gives "Home_1" and "Home_1" gives "Home_2". "my_page" gives "my_page_1"
        // because the text after the last underscore is not a number. "Home_-1" gives "Home_0".
        // "x_2147483647" overflows to "x_-2147483648".
        if(name.contains("_")){
            String nom=name.substring(0,name.lastIndexOf("_"));
            String num=name.substring(name.lastIndexOf("_")+1,name.length());
            try{
                return nom+"_"+(Integer.parseInt(num)+1);
            }
            catch(NumberFormatException ex){
                return name+"_1";//no hay num, agrego el 1
            }
        }
        else{
            return name+"_1";
        }
    }
    
    
    /**
     * Agrega una pantalla
     * @param screen La pantalla a agregar
     */
    public void addScreen(Screen screen){
        this.addScreen(screen, true);
    }
    
    /**
     * Agrega una pantalla indicando si lanza eventos o no
     * @param screen La pantalla a agregar
     * @param fireProperties true: lanza eventos a attachar, false de lo contrario
     */
    public void addScreen(Screen screen, boolean fireProperties){
        String name = screen.getName();
        // Repeats until the name is free, ignoring case. Example: adding "home" when "Home" and
        // "Home_1" exist stores it as "home_2".
        while (this.existsScreen(name)){
            name=this.getNameWithNumberSuffix(name);
        }
        // The element is renamed in place, so the caller's object carries the final name.
        screen.setName(name);    
        // Stored under the lower-cased name so that every lookup ignores case.
        screens.put(name.toLowerCase(),screen);
        if (fireProperties){
            this.firePropertyChange("p_screen_create",null,screen);
        }
    }
    
    /**
     * Agrega una plantilla
     * @param template La plantilla a agregar
     */
    public void addTemplate(Template template){
        this.addTemplate(template, true);
    }
    
    /**
     * Método que agrega plantilla dado el parámetro de lanza eventos o no
     * @param template La plantilla a agregar
     * @param fireProperties true: lanza eventos a attachar, false de lo contrario
     */
    public void addTemplate(Template template, boolean fireProperties){
        String name = template.getName();
        // Same renaming rule as addScreen.
        while (this.existsTemplate(name)){
            name=this.getNameWithNumberSuffix(name);
        }

        template.setName(name); 
        
        this.templates.put(name.toLowerCase(),template);
        if (fireProperties){
            this.firePropertyChange("p_template_create",null,template);
        }
    }
    
    /**
     * Método que agrega componentes personalizados
     * @param customComponent El componente a agregar
     */
    public void addCustomComponent(CustomComponent customComponent){
        this.addCustomComponent(customComponent, true);
    }
    
    /**
     * Método que agrega componentes personalizados dado el parámetro de lanza eventos o no
     * @param customComponent El componente a agregar
     * @param fireProperties true: lanza eventos a attachar, false de lo contrario
     */
    public void addCustomComponent(CustomComponent customComponent, boolean fireProperties){
        String name = customComponent.getName();
        // Same renaming rule as addScreen.
        while (this.existsCustomComponent(name)){
            name=this.getNameWithNumberSuffix(name);
        }
        customComponent.setName(name);        
        this.components.put(name.toLowerCase(),customComponent);
        if (fireProperties){
            this.firePropertyChange("p_master_create",null,customComponent);
        }
    }
    
    
    /**
     * Método que elimina una pantalla si existe
     * @param _screen Pantalla a eliminar
     */
    public void removeScreen(Screen _screen){
        this.removeScreen(_screen, true);
    }
    
    /**
     * Remueve una pantalla indicando si lanza eventos o no
     * @param _screen Pantalla a eliminar
     * @param fireProperties true: lanza eventos, false de lo contrario 
     */
    public void removeScreen(Screen _screen, boolean fireProperties){
        // Matches by name only, ignoring case, so whatever is stored under that name is removed.
        // If the name is absent, nothing is removed and no event is fired.
        if (this.existsScreen(_screen.getName())){
            screens.remove(_screen.getName().toLowerCase());
            if (fireProperties){
                this.firePropertyChange("p_screen_delete",_screen,null);
            }
        }
    }

    /**
     * Método que remueve plantilla 
     * @param _template Plantilla a eliminar
     */
    public void removeTemplate(Template _template){
        this.removeTemplate(_template, true);
    }
    
    /**
     * Remueve una plantilla indicando si lanza eventos o no
     * @param _template Plantilla a eliminar
     * @param fireProperties true: lanza eventos, false de lo contrario 
     */
    public void removeTemplate(Template _template, boolean fireProperties){
        // Same name-based rule as removeScreen.
        if (this.existsTemplate(_template.getName())){
            templates.remove(_template.getName().toLowerCase());
            if (fireProperties){
                this.firePropertyChange("p_template_delete",_template,null);
            }
        }
    }
    
    /**
     * Método que remueve un componente personalizado
     * @param _component Componente a eliminar
     */
    public void removeCustomComponent(CustomComponent _component){
        this.removeCustomComponent(_component, true);
    }
    
    /**
     * Remueve un componente personalizado indicando si lanza eventos o no
     * @param _component Componente a eliminar
     * @param fireProperties true: lanza eventos, false de lo contrario 
     */
    public void removeCustomComponent(CustomComponent _component, boolean fireProperties){
        // Same name-based rule as removeScreen.
        if (this.existsCustomComponent(_component.getName())){
            components.remove(_component.getName().toLowerCase());
            if (fireProperties){
                this.firePropertyChange("p_master_delete",_component,null);
            }
        }
    }
    
    /**
     * Método que guarda las pantallas XML
     * @throws MalformedSiteXml Excepción arrojada cuando un documento xml es incorrecto
     * @throws IOException Excepción arrojada cuando el archivo indicado no se encuentra disponible
     */
    public void saveScreens() throws MalformedSiteXml, IOException{
         // Writes a copy of the screen list into the "screens" subfolder of the project path.
         ScreenLoader.saveScreens(this.getScreens(),this.getPath()+File.separator+"screens"+File.separator);     
    }
    
    /**
     * Método que guarda las plantillas XML
     * @throws MalformedSiteXml Excepción arrojada cuando un documento xml es incorrecto
     * @throws IOException Excepción arrojada cuando el archivo indicado no se encuentra disponible
     */
    public void saveTemplates() throws MalformedSiteXml, IOException{
         TemplateDesignerLoader.saveTemplates(this.getTemplates(),this.getPath()+File.separator+"templates"+File.separator);       
    }
    
    /**
     * Método que guarda los componentes personalizados
     * @throws MalformedSiteXml Excepción arrojada cuando un documento xml es incorrecto
     * @throws IOException Excepción arrojada cuando el archivo indicado no se encuentra disponible
     */
    public void saveCustomComponents() throws MalformedSiteXml, IOException{
         CustomComponentLoader.saveCustomComponents(this.getCustomComponents(),this.getPath()+File.separator+"components"+File.separator);       
    }

    /**
     * Método que carga las pantallas XML de acuerdo al valor de la versión
     * @param madeWithVersion Valor de la versión
     * @throws Excepcion Dispara la excepción apropiada en caso de faltar algún archivo
     */
    public void loadScreens(Version madeWithVersion) throws Exception {
        // Projects saved before 3.5.0 are read through SiteXMLLoader. 3.5.0 and later go through
        // ScreenLoader.
        if(madeWithVersion.compareTo(new Version(3,5,0))<0){
            SiteXMLLoader.getLoader(this).loadSiteXML();                              
        }
        else{
            ScreenLoader.loadScreens(this,madeWithVersion);
        }
    }

    /**
     * Guarda la información del Scenario
     */
    public void saveScenariosInfo() throws IOException {
            //Nothing to do
    }
    
    /**
     * Método que carga las plantillas XML de acuerdo al valor de la versión
     * @param madeWithVersion Valor de la versión
     * @throws Excepcion Dispara la excepción apropiada en caso de faltar algún archivo
     */
    public void loadTemplates(Version madeWithVersion) throws Exception {
            TemplateDesignerLoader.loadTemplates(this,madeWithVersion);
    }
    
    /**
     * Método que carga los componentes personalizados XML de acuerdo al valor de la versión
     * @param madeWithVersion Valor de la versión
     * @throws Excepcion Dispara la excepción apropiada en caso de faltar algún archivo
     */
    public void loadCustomComponents(Version madeWithVersion) throws Exception {
            CustomComponentLoader.loadCustomComponents(this,madeWithVersion);
    }
    
    /**
     * Método que devuelve una copia del tamaño del canvas
     * @return canvasSize
     */
    public EVCDimension getCanvasSize(){
        // Returns a copy, so changing the result does not resize the canvas.
        return this.canvasSize.getCopy();
    }
    
    /**
     * Método que cambia el tamaño del canvas
     * @param width Nuevo ancho
     * @param height Nueva altura
     */
    public void setCanvasSize(int width, int height){
        // Changes the size in place, with no range check and no property event.
        this.canvasSize.width = width;
        this.canvasSize.height = height;
    }
    
    
    
    /**
     * Método que recalcula las pantallas accesibles y dispara
     * la propiedad de cambio P_SITE_MAP_RECALCULATED, para que
     * las pantallas cambien su nombre dependiendo si son accesibles
     * o no.
     */
    public void recalculateAccessibleScreens(){
        // Limpia las pantallas accesibles
        this.accessibleScreens.clear();
        // Crea la cola de pantallas a visitar
        ConcurrentLinkedQueue<Screen> queue = new ConcurrentLinkedQueue<Screen>();
        //Se obtiene la pantalla inicial y se agrega a la cola y a la lista
        // de pantallas visitadas si es que existe una pantalla inicial.
        if (this.getInitialScreen() != null){
            // Breadth-first walk from the initial screen over navigation links. A screen joins the
            // result when it is queued, so each screen is queued at most once and the walk ends
            // even on cyclic links. Without an initial screen the list stays empty, but the events
            // below still fire.
            accessibleScreens.add(this.getInitialScreen());
            queue.add(this.getInitialScreen());
            // Se itera sobre las pantallas
            while (!queue.isEmpty()){
                // Se setea valor temporal para no agregar el mismo elemento a 
                // la cola, ni repetir el insertar en la lista de resultados 
                // un elemento
                Screen currentScreen = queue.peek();

                // Este vector almacena las pantallas que se pueden  visitar
                // desde la actual
                List<Screen> adyacencias = new ArrayList<Screen>(); 
                
                // Obtiene adyacencias
                List<GraphicalLook> items = currentScreen.getGraphicalLookList(true);
                //Se agregan todos los items del template
                items.addAll(currentScreen.getTemplate().getGraphicalLookList(true));
                
                // Only NAVIGATE_LINK actions with a target screen count as edges. Both the
                // screen's own items and its template's items are scanned, so every reached screen
                // needs a template.
                for(EventAction currentEventAction: EventsUtils.getEventActionsFromEvents(EventsUtils.getEventsFromIItems(items))){
                    if(currentEventAction.getType() == EventActionType.NAVIGATE_LINK
                            && ((ScreenNavigationEvent)currentEventAction).getScreen() != null){
                        adyacencias.add(((ScreenNavigationEvent)currentEventAction).getScreen());
                    }
                }
                
                // Se agregan las pantallas adyacentes
                for(Screen currentAdyacency : adyacencias){
                    // Se comprueba para que no se agreguen duplicados
                    if(!accessibleScreens.contains(currentAdyacency)){
                        // contains is a linear scan, so the walk costs roughly the square of the
                        // screen count.
                        accessibleScreens.add(currentAdyacency);
                        queue.add(currentAdyacency);
                    }
                }
                
                // Se quita la variable temporal de la cola para que 
                // no se repitan los elementos y se cicle infinitamente
                queue.remove(currentScreen);
            }
        }
       
        // Every screen gets a "_name" event, reachable or not, since a screen can leave the list
        // as well as join it.
        for(Screen currentScreen : this.getScreens()){
            currentScreen.firePropertyChange("_name", null, null);
        }
        
        this.firePropertyChange(P_SITE_MAP_RECALCULATED, null, null);
    }
    
    /**
     * Método que devuelve las pantallas accesibles,
     * si es que estas están calculadas, sino devuelve vacio.
     * @return Lista de pantallas accesibles
     */
    public List<Screen> getAccessibleScreens(){
        // Returns the live list, which the next recalculation clears and refills.
        return this.accessibleScreens;
    }
    
    /**
     * Método que controla todas las operaciones con los arhcivos dentro
     * del directorio del proyecto
     * @return Projectfile Manager
     */
    public ProjectFileManager getFileManager(){
        return this.fileManager;
    }
    

    /**
     * Modelo de la cuenta de usuario
     * @return  ID De Usuario Proyecto
     */
    public UserIDManager getUserIdManager() {
        return idManager;
    }
    
}
