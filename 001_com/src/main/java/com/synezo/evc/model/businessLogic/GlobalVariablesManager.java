package com.synezo.evc.model.businessLogic;

import com.synezo.evc.model.oldTranslators.v321.GlobalVariablesLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.projects.Version;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.util.xml.JiMWriter;
import com.synezo.util.xml.LoaderFactory;
import com.synezo.util.xml.WriterFactory;
import com.synezo.util.xml.XMLUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

/**
 * Holds a project's global variables keyed by lower-cased name, and saves and loads them in
 * variables.xml under the project path.
 */
public class GlobalVariablesManager extends AbstractModel {

    /**
     * An hashtable with all the global variables.
     */
    private Hashtable<String, Variable> variables;
    /**
     * Project this manager belongs to.
     */
    private EVCProjectModel project;
    /**
     * Path of the variables.xml file, relative to the project path.
     */
    private static final String variablesPath = File.separator + "variables.xml";

    /**
     * Creates the global variables manager of a project, with an empty
     * hashtable where the global variables will be stored.
     *
     * @param p the project this manager belongs to.
     */
    public GlobalVariablesManager(EVCProjectModel p) {
        super();
        this.project = p;
        variables = new Hashtable<String, Variable>();

    }

    /**
     * Just returns the id of the global variables manager, that is
     * (globalVariablesManager)
     *
     * @return id of GlobalVariablesManager
     */
    public String getId() {
        return "globalVariablesManager";
    }

    /**
     * Adds a variable to the GlobalVariable Manager, adding the entry to the
     * hashtable.
     *
     * @param v the global variable wanted to add in the hashtable entries.
     */
    public void addVariable(Variable v) {

        addVariable(v, true);

    }

    /**
     * Adds a variable to the GlobalVariable Manager, adding the entry to the
     * hashtable.
     *
     * @param v the global variable wanted to add in the hashtable entries.
     */
    public void addVariable(Variable v, boolean fireProperties) {

        // Keys are lower-cased so that lookups ignore case: adding "Total" and then "TOTAL"
        // replaces the first. A null name throws NullPointerException.
        variables.put(v.getName().toLowerCase(), v);
        if (fireProperties) {
            // The event carries null as the old value and the variable as the new value.
            this.firePropertyChange("p_variable_create", null, v);
        }

    }

    /**
     * Returns true if there is a variable with that name in the hastable, false
     * in other case.
     *
     * @param name the name to compare with.
     * @return true if there is a variable with that name in the hastable, false
     * in other case.
     */
    public boolean existsVariable(String name) {
        // The name must be non-null; it is lower-cased the same way as the stored keys.
        return variables.containsKey(name.toLowerCase());
    }

    /**
     * Deletes the entry in the hashtable (that is, the variable if they exist).
     *
     * @param v the global variable wanted to delete.
     */
    public void removeVariable(Variable v) {
        removeVariable(v, true);

    }

    /**
     * Deletes the entry in the hashtable (that is, the variable if they exist).
     *
     * @param v the global variable wanted to delete.
     */
    public void removeVariable(Variable v, boolean fireProperties) {
        // Removal goes by name, not identity, so another Variable with the same name in any case
        // is removed too.
        if (existsVariable(v.getName())) {
            variables.remove(v.getName().toLowerCase());
            if (fireProperties) {
                // Fires only when an entry was actually removed.
                this.firePropertyChange("p_variable_delete", v, null);
            }
        }

    }

    /**
     * Returns the variable with the name desired, or null if it does not exist.
     *
     * @param name the name of the variable
     * @return returns the variable with the name desired, or null if it does
     * not exist.
     */
    public Variable getVariable(String name) {
        return variables.get(name.toLowerCase());
    }

    /**
     * Returns the list of the global variables in the hashtable.
     *
     * @return list of variables in the hashtable
     */
    public List<Variable> getVariables() {
        // Builds a new list on each call; its order follows the Hashtable and is not stable.
        List<Variable> varList = new ArrayList<Variable>();
        for (Variable var : this.variables.values()) {
            varList.add(var);
        }
        return varList;
    }

    /**
     * Writes the given list, not necessarily this manager's variables. Per-variable failures are
     * collected and returned while the rest are still written; a failure while writing the file is
     * thrown.
     */
    public List<Exception> storeManagerToDocument(String path, List<Variable> variablesList) throws Exception {
        List<Exception> listException = new ArrayList<Exception>();

        Element rootElement = new Element("globalVariables");
        rootElement.removeContent();
        for (Variable variable : variablesList) {
            try {
                Element variableElement = new Element("variable");
                variableElement.setAttribute("id", variable.getUuid());
                Element nameElement = new Element("name");
                nameElement.setText(variable.getName());
                variableElement.addContent(nameElement);
                Element valueElemen = new Element("value");
                // The default value is cast to String. A non-String default throws
                // ClassCastException, which is recorded, and that variable is left out.
                valueElemen.setText(XMLUtils.removeUnsupportedChars((String) variable.getDefaultValue()));
                variableElement.addContent(valueElemen);
                rootElement.addContent(variableElement);
            } catch (Exception e) {
                listException.add(e);
            }

        }
        Document doc = new Document(rootElement);
        JiMWriter writer = WriterFactory.getWriterFactory().getWriter();
        // The file is written even if some variables failed, so it then omits them.
        writer.writeFile(path, doc);
        return listException;

    }

    public List<Exception> storeManagerToDocument() throws Exception {
        // Passes a copy of the values, so later changes to the table do not affect the write loop.
        return storeManagerToDocument(this.getPath(), new ArrayList<Variable>(this.variables.values()));
    }

    public void loadManagerFromDocument(Version madeWithVersion) throws Exception {
        // Projects saved with a version before 3.5.0 are read by the older loader instead of the
        // parsing below.
        if (madeWithVersion.compareTo(new Version(3, 5, 0)) < 0) {
            GlobalVariablesLoader.loadVariables(project, new File(this.getPath()), madeWithVersion);
        } else {
            Document doc = LoaderFactory.getLoaderFactory().getLoader().loadFile(this.getPath());
            Element rootElement = doc.getRootElement();
            List<Element> variablesXML = rootElement.getChildren("variable");

            for (Element variableElement : variablesXML) {
                // A missing child gives null here. A null name then fails in addVariable, which
                // lower-cases it.
                String name = variableElement.getChildText("name");
                String value = variableElement.getChildText("value");
                String uuid = variableElement.getAttributeValue("id");
                Variable loadedVariable = new Variable(name, value, project);
                loadedVariable.setUuid(uuid);
                // Fires p_variable_create for each loaded variable. The table is not cleared
                // first, so entries with the same name are replaced and others remain.
                addVariable(loadedVariable);
                // Registers the loaded variable in the current project under its id.
                TranslatorsUtilities.addElementToCurrentProject(uuid, loadedVariable);
            }
        }
    }

    /**
     * Reset all global variables to their defaultValue.
     */
    public void resetGlobalVariables() {
        List<Variable> listVariables = this.getVariables();

        for (Variable var : listVariables) {
            // Iterates over a snapshot list; only the variables' values change, not the table.
            var.setValue(var.getDefaultValue());
        }
    }

    /**
     * Returns the path of the global variables file.
     *
     * @return the variables file path
     */
    public String getPath() {
        // Project path plus separator and file name: a project at /work/app gives
        // /work/app/variables.xml on Unix.
        return project.getPath()+ variablesPath;
    }
}
