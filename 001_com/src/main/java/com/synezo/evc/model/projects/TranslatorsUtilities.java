/*
 * Holds static state shared by the loaders and translators: a map from element id to model object,
 * a list of file handlers in use, and one file manager. Loaders register each element under its id
 * so other translators can look it up later. clearProjectElements and clearUsedFiles reset this
 * state between projects.
 */
package com.synezo.evc.model.projects;

import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.evc.model.files.FileManager;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class TranslatorsUtilities {

    private static Hashtable<String, AbstractModel> currentElementsProject = new Hashtable<String, AbstractModel>();

    public static void clearProjectElements() {
        currentElementsProject.clear();
    }

    public static void addElementToCurrentProject(String iD, AbstractModel model) {
        if(currentElementsProject == null){
            currentElementsProject = new Hashtable<String, AbstractModel>();
        }
        // Hashtable rejects a null id or model with NullPointerException; a duplicate id replaces
        // the earlier entry.
        currentElementsProject.put(iD, model);
    }

    public static AbstractModel getElementFromCurrentProject(String iD) {
        return currentElementsProject.get(iD);
    }

    public static Hashtable<String, AbstractModel> getCurrentElementsProject() {
        return currentElementsProject;
    }
    private static List<EVCFileHandler> usedFiles = new ArrayList<EVCFileHandler>();
    private static FileManager fileManager;

    public static void clearUsedFiles() {
        usedFiles.clear();
    }

    /**
     * Null handlers are ignored; duplicates are kept.
     */
    public static void addUsedFile(EVCFileHandler file) {
        if (file != null) {
            usedFiles.add(file);
        }
    }

    /**
     * Paths come back in the order the handlers were added.
     */
    public static List<String> getNameUsedFiles() {
        List<String> toStringList = new ArrayList<String>();

        for(EVCFileHandler currentUsedFile : usedFiles) {
            toStringList.add(currentUsedFile.getPath());
        }

        return  toStringList;
    }

    public static FileManager getFileManager() {
        return fileManager;
    }

    public static void setFileManager(FileManager fM) {
        fileManager = fM;
    }
}
