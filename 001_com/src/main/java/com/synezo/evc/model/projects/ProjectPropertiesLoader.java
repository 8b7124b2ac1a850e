/*
 * Reads and writes the project's properties.xml, which holds the version, canvas size, default
 * template name and home screen name. loadProjectProperties parses the file and applies the canvas
 * size to the project at once, but it only stores the two names in fields. loadDefaultTemplate and
 * loadInitialScreen later turn those names into objects by looking them up in the project. They
 * therefore give useful results only after loadProjectProperties has run and once the project
 * holds its templates and screens. The static saveProjectProperties writes the same four elements
 * back from the project's current state.
 */
package com.synezo.evc.model.projects;

import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.actions.Template;
import com.synezo.util.xml.JiMWriter;
import com.synezo.util.xml.LoaderFactory;
import com.synezo.util.xml.WriterFactory;

import java.io.File;
import java.io.IOException;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;

public class ProjectPropertiesLoader {

    private final static String PROPERTIES_FILE = "properties.xml";
    EVCProjectModel project;
    /**
     * Stays Version.emptyVersion when the file has no version element.
     */
    Version version = Version.emptyVersion;
    String defaultTemplateName = "";
    String homeScreenName = "";

    public ProjectPropertiesLoader(EVCProjectModel project) {
        this.project = project;
    }

    public Version getVersion(){
        return this.version;
    }



    /**
     * Sets the project's default template from the name stored in "defaultTemplateName",
     * unless the project already has one.
     */
    public void loadDefaultTemplate() {
        // An already set default template wins; the stored name is used only when none is set.
        if (project.getDefaultTemplate() != null) {
            return;
        }
        Template defaultTemplate = project.getTemplate(defaultTemplateName);
        //in case we can't find the template, let's make it refer to the first created template (the base one)
        if (defaultTemplate == null && project.getTemplates().size() > 0) {
            defaultTemplate = project.getTemplates().get(0);
        } //otherwise keep defaultTemplate to null, we can't do anything.
        project.setDefaultTemplate(defaultTemplate);
    }

    /**
     * Same resolution as loadDefaultTemplate, applied to the project's screens and homeScreenName.
     */
    public void loadInitialScreen() {
        if (project.getInitialScreen() != null) {
            return;
        }
        Screen homeScreen = project.getScreen(homeScreenName);
        //in case we can't find the selected homescreen, let's make it refer to the first created page (the base one)
        if (homeScreen == null && project.getScreens().size() > 0) {
            homeScreen = project.getScreens().get(0);
        } // otherwise keep homeScreen to null, and we can't do anything.
        project.setInitialScreen(homeScreen);
    }



    public void loadProjectProperties() throws Exception {

        // The file is read from the project path, a separator and properties.xml.
        Document doc = LoaderFactory.getLoaderFactory().getLoader().loadFile(project.getPath() + File.separator + PROPERTIES_FILE);

        Element root = doc.getRootElement();
        Element prototypeVersion = root.getChild("version");
        Element canvasElement = root.getChild("canvasSize");
        Element defaulTemplateElement = root.getChild("defaultTemplate");
        Element homeScreenElement = root.getChild("homeScreen");

        if (prototypeVersion != null) {
            version = new Version(prototypeVersion.getText());
        }

        // Without canvasSize the project canvas is left untouched. With it, a missing w or h
        // attribute falls back to the project default, and a non-integer value makes getIntValue
        // throw DataConversionException.
        if (canvasElement != null) {

            int width = EVCProjectModel.defaultCanvasWidht;
            int height = EVCProjectModel.defaultCanvasHeight;

            if (canvasElement.getAttribute("w") != null) {
                width = canvasElement.getAttribute("w").getIntValue();
            }
            if (canvasElement.getAttribute("h") != null) {
                height = canvasElement.getAttribute("h").getIntValue();
            }
            project.setCanvasSize(width, height);
        }
        // Only the names are kept here; loadDefaultTemplate and loadInitialScreen resolve them to
        // objects later.
        if (defaulTemplateElement != null) {
            defaultTemplateName = defaulTemplateElement.getText();
        }
        if (homeScreenElement != null) {
            homeScreenName = homeScreenElement.getText();
        }
    }

    /**
     * Writes elements with the same names that loadProjectProperties reads, so a later load finds
     * each of them.
     */
    public static void saveProjectProperties(EVCProjectModel project) throws JDOMException, IOException {

        Element root = new Element("properties");
        Element versionElement = new Element("version");
        versionElement.setText(project.getVersion().toString());
        root.addContent(versionElement);

        Element canvasElement = new Element("canvasSize");
        canvasElement.setAttribute("w", Integer.toString(project.getCanvasSize().width));
        canvasElement.setAttribute("h", Integer.toString(project.getCanvasSize().height));
        root.addContent(canvasElement);

        Element defaulTemplateElement = new Element("defaultTemplate");
        // getName is called on both the default template and the initial screen, so both must be
        // set before saving.
        defaulTemplateElement.setText(project.getDefaultTemplate().getName());
        root.addContent(defaulTemplateElement);

        Element homeScreenElement = new Element("homeScreen");
        homeScreenElement.setText(project.getInitialScreen().getName());
        root.addContent(homeScreenElement);


        JiMWriter writer    = WriterFactory.getWriterFactory().getWriter();
        Document propertiesXML     = new org.jdom.Document(root);

        writer.writeFile(project.getPath() + File.separator + PROPERTIES_FILE, propertiesXML);

    }
}
