package com.synezo.evc.model.projects;

import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.actions.folders.AbstractFolder;
import com.synezo.evc.model.actions.folders.CanvasFolder;
import com.synezo.evc.model.actions.folders.Folder;
import com.synezo.evc.model.actions.folders.FolderType;
import com.synezo.evc.model.actions.folders.RootFolder;
import com.synezo.util.xml.JiMWriter;
import com.synezo.util.xml.Loader;
import com.synezo.util.xml.LoaderFactory;
import com.synezo.util.xml.WriterFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;

/**
 * Reads and writes the project's folder tree in screens/folders/folder.xml under the project path.
 * rootFolder stays null until loadFolderManagerStructureModel runs.
 */
public class FolderManagerModel {
    
    private static final String foldersPath = File.separator +"screens"+ File.separator +"folders"+File.separator+"folder.xml";

    private EVCProjectModel project;
    
    private RootFolder rootFolder;
    
    /**
     * Constuctor
     * @param project El proyecto en el que se crea el manejador de carpetas
     */
    public FolderManagerModel(EVCProjectModel project){
        this.project = project;
    }
    
    /**
     * Método que dice dónde se encuentra el archivo de carpetas
     * @return la dirección en la que se encuentra
     */
    public String getPath(){
        return project.getPath() + foldersPath;
    }
    
    /**
     * Método que retorna la carpeta principal
     * @return una carpeta principal, la cual almacena todas las demás carpetas de un proyecto
     */
    public RootFolder getRootFolder(){
        return this.rootFolder;
    }
     
     /**
      * Método que carga el FolderManager según una versión específica
      * @param madeWithVersion Versión con la cual fue hecha
      */
    public void loadFolderManagerStructureModel(Version madeWithVersion) throws Exception{

        Loader loader = LoaderFactory.getLoaderFactory().getLoader();
        File f = new File(getPath());
        // Without a folder file, every current screen becomes a top-level canvas folder, so the
        // screens must be loaded before this runs.
        if (f.exists()){
            Document foldersDocument = loader.loadFile(getPath());
            Element folders = foldersDocument.getRootElement();
            rootFolder = new RootFolder();
            List<Element> listFolders = new Vector<Element>(folders.getChildren("folder"));
                for (Element folderElement: listFolders){
                    AbstractFolder aFolder = this.readFolder(folderElement);
                    rootFolder.addChildToFolder(aFolder);
                }
        }
        else {
            buildNewFolders();
        }
    }
    
    /**
     * Método que toma un elemento folder y genera la carpeta correspondiente, incluyendo sus subcarpetas.
     * @param folderElement folder al que se quiere transformar en una carpeta
     * @return la carpeta a la que transformamos el elemento folder
     */
    private AbstractFolder readFolder(Element folderElement){
        
        String type = folderElement.getAttributeValue("type");
        String name = folderElement.getChildText("name");
        AbstractFolder aFolder;
        // Any type other than CANVAS becomes a plain folder. A canvas folder's name is looked up
        // as a screen, ignoring case. An unknown name yields a canvas folder built from null.
        if(type.equals(FolderType.CANVAS.toString())){
            aFolder = new CanvasFolder(this.project.getScreen(name));
        }
        else{
            aFolder = new Folder(name);
        }
        
        // Recurses into nested folder elements, mirroring the nesting written by saveFolder.
        List<Element> childElement = folderElement.getChildren("folder");
            for (Element e: childElement){
                AbstractFolder f = this.readFolder(e);
                aFolder.addChildToFolder(f);
            }
        
        return aFolder;
    }

    /**
     * Método para guardar el FolderManager en un documento xml
     * @return Información de la excepción, cualquiera que esta sea.
     */   
    public List<Exception> storeManagerToDocument() throws Exception{
        
        // This list stays empty. Failures leave the method as thrown exceptions.
        List<Exception> listException = new ArrayList<Exception>();
        
        Element foldersTag = new Element("folders");
        // Requires a loaded root folder. The root itself is not written, only its children, under
        // the folders tag.
        List<AbstractFolder> childFolders = this.getRootFolder().getChildFolders();
        for(AbstractFolder aFolder: childFolders){
            Element e = this.saveFolder(aFolder);
            foldersTag.addContent(e);
        } 
        
        Document foldersXml = new Document(foldersTag);
        JiMWriter writer = WriterFactory.getWriterFactory().getWriter();
        File f = new File(getPath());
        if (!f.exists()){
            File folderDir = new File(project.getPath() + File.separator + "screens" + File.separator +"folders");
            // mkdir creates only the last directory, so the screens directory must already exist.
            folderDir.mkdir();
            f.createNewFile();
        }
        
        writer.writeFile(getPath(), foldersXml);
        
        return listException;
    }
    
    /**
     * Método para ir guardando las carpetas
     * @param folder carpeta a guardar
     * @return El elemento folder a guardar
     */
    private Element saveFolder(AbstractFolder folder){
        
        Element folderElement = new Element("folder");
        // Writes the type via toString and the name as a child element, which is the format
        // readFolder parses back.
        folderElement.setAttribute("type", folder.getType().toString());
        Element folderName = new Element("name");
        folderName.setText(folder.getName());
        folderElement.addContent(folderName);
        
        for(AbstractFolder folderChild: folder.getChildFolders()){
            Element e = this.saveFolder(folderChild);
            folderElement.addContent(e);
        }
        
        return folderElement;
    }
        
    /**
     * Construye el modelo de carpetas con todas las pantallas en la raíz
     */
    private void buildNewFolders(){
        rootFolder = new RootFolder();
        List<Screen> screenList = project.getScreens();
        for (Screen s: screenList){
            CanvasFolder cFolder = new CanvasFolder(s);
            rootFolder.addChildToFolder(cFolder);
        }
        
    }
   
}
