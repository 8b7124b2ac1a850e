package com.synezo.evc.model.projects;

import com.synezo.siteXmlDef.Igu.model.projects.ProjectManagerModel;
import com.synezo.siteXmlDef.Igu.model.projects.ProjectModel;

import java.io.File;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Keeps one shared instance in evcProjectManagerModel, built lazily from the static workspace.
 * Projects are keyed by name.
 */
public class EVCProjectManagerModel extends ProjectManagerModel {
    //Map que mapea (Nombre, ProjetModel)
    private Hashtable projects = new Hashtable();
    
    //Workspace asociado al ProjectManagerModel
    private static String workspace;

    public static final String P_PROJECT = "_project";

    protected static EVCProjectManagerModel evcProjectManagerModel = null;

    /**
     * After this, the next getEvcProjectManagerModel call builds a new instance from the stored
     * workspace.
     */
    public static void clear(){
        evcProjectManagerModel = null;
    }

    public EVCProjectManagerModel() {}

    /**
     * Constructor que carga los proyectos de un workspace
     * @param workspace El workspace a partir del cual se cargan los proyectos
     */
    public EVCProjectManagerModel(String workspace){        
        // Cargamos los proyectos
        File f = new File(workspace);
        // A missing workspace leaves the project table empty and the stored workspace unchanged.
        if (f.exists()) {
            File[] projectsFiles = f.listFiles();
            for (int i = 0; i < projectsFiles.length; i++) {
                File current = projectsFiles[i];
                current.getPath();
                // Only subdirectories become projects, each keyed by its directory name. Plain
                // files are skipped.
                if (current.isDirectory()){                    
                    String projectName = current.getName();
                    EVCProjectModel currentEvc = createEVCProjectModel(projectName, current.getPath());
                    //La llave en este caso es el nombre
                    projects.put(projectName, currentEvc);
                }
            }
            // The workspace field is static, so this sets it for every instance and for later lazy
            // construction.
            this.workspace = workspace;

        }

    }

    /**
     * Método encargado de crear el modelo de proyecto
     * @param projectName Nombre del proyecto
     * @param path Ruta del proyecto
     * @return EVCProjectModel El modelo creado a partir del proyecto
     */
    protected EVCProjectModel createEVCProjectModel(String projectName, String path){
        return new EVCProjectModel (projectName, path, this);
    }

    /**
     * Método que retira un proyecto
     * @param project Proyecto a retirar
     */
    public void removeProject(ProjectModel project) {
        try{
            projects.remove(project.getName());

            // The property event is fired only for an opened project. A closed one is removed
            // without an event.
            if (project.isOpened()){
                firePropertyChange(P_PROJECT, project, null);
            }
        }
        catch(NullPointerException e){}
    }

    /**
     * Método que añade un proyecto
     * @param project Proyecto a añadir
     */ 
    public boolean addProject(ProjectModel project) {
        // Names are unique: a project with an existing name is rejected and no event is fired.
        if (projects.get(project.getName()) != null){
            return false;
        }
        else{
            projects.put(project.getName(), project);
            firePropertyChange(P_PROJECT, null, project);
            return true;
        }
    }
    
    /**
     * Método que indica el proyecto de cierto nombre
     * @param name Nombre del proyecto
     * @return ProjectModel
     */
    public ProjectModel getProject(String name) {
        return (ProjectModel) projects.get(name);
    }
    
    /**
     * Método que retorna los proyectos
     * @return Enumeration Enumeracion de proyectos
     */
    public Enumeration getProjects() {
        return projects.elements();
    }
    
    /**
     * Método que retorna los proyectos como una colección
     * @return Collection Proyectos como colección
     */
    public Collection getCollProjects() {
        return projects.values();
    }
    
    /**
     * Método que retorna id
     * @return id
     */
    public String getId() {
        // Returns the same value as getWorkspace.
        return EVCProjectManagerModel.workspace;
    }

    /**
     * Método que indica el workspace
     * @return String Workspace del proyecto
     */
    public String getWorkspace() {
        return EVCProjectManagerModel.workspace;
    }

    /**
     * Método que setea el workspace
     * @param workspace Workspace a setear
     */
    public void setWorkspace(String workspace) {
        // Static field: the new value applies to all instances and to the next lazy construction.
        this.workspace = workspace;
    }

    /**
     * Método que retorna el modelo
     * @return EVCProjectManagerModel Modelo a retornar
     */
    public static EVCProjectManagerModel getEvcProjectManagerModel() {
        if (evcProjectManagerModel == null){
            evcProjectManagerModel = new EVCProjectManagerModel(workspace);
        }

        return evcProjectManagerModel;
    }

    /**
     * Método que retorna el modelo
     * @param workspace Workspace a buscar en el modelo
     * @return EVCProjectManagerModel Modelo encontrado
     */
    public static EVCProjectManagerModel getEvcProjectManagerModel(String workspace) {
        // If an instance already exists, the argument is ignored and the earlier workspace stays
        // in use.
        if (evcProjectManagerModel == null){
            evcProjectManagerModel = new EVCProjectManagerModel(workspace);       
        }

        return evcProjectManagerModel;
    }

    /**
     * Método que actualiza el modelo
     * @param workspace Workspace a buscar en el modelo
     * @return EVCProjectManagerModel Modelo encontrado después que fue actualizado
     */
    public static EVCProjectManagerModel updateEvcProjectManagerModel(String workspace) {
        // Always replaces the shared instance by rescanning the given workspace.
        evcProjectManagerModel = new EVCProjectManagerModel(workspace);
        return evcProjectManagerModel;
    }
    
    
    /**
     * Obtiene el proyecto que fue abierto
     * @return EVCProjectModel El proyecto que está abierto en este momento, o null si no hay abierto
     */
    public EVCProjectModel getCurrentProject() {
        // Hashtable order is unspecified, so when several projects are opened, any one of them may
        // be returned.
        Iterator iterator = projects.values().iterator();
        while (iterator.hasNext()){
            Object currentProject = iterator.next();
            if (currentProject instanceof EVCProjectModel && ((EVCProjectModel)currentProject).isOpened()) {
                return (EVCProjectModel) currentProject;
            }
        }
        return null;
    }
}
