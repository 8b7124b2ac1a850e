/*
 * Reads a global variables XML file and adds each "variable" element to the project's variables
 * manager as a Variable. Each variable is also registered under its "id" so later loaders can look
 * it up. A missing file leaves the project unchanged.
 */
package com.synezo.evc.model.oldTranslators.v321;

import com.synezo.evc.model.businessLogic.Variable;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.projects.Version;
import com.synezo.util.xml.LoaderFactory;
import com.synezo.util.xml.XMLUtils;

import java.io.File;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

public class GlobalVariablesLoader {

    public static void loadVariables(EVCProjectModel project, File oldVariablesFile, Version oldVersion) throws Exception{
        if(oldVariablesFile.exists()) {
            try {
                Document doc = LoaderFactory.getLoaderFactory().getLoader().loadFile(oldVariablesFile.getPath());

                Element rootElement = doc.getRootElement();

                List<Element> variablesXML = rootElement.getChildren("variable");
                for (Element variableElement : variablesXML){
                    String name = XMLUtils.unescapeXml(variableElement.getAttributeValue("name"));
                    String value = XMLUtils.unescapeXml(variableElement.getAttributeValue("value"));

                    Variable loadedVariable = new Variable(name, value, project);
                    // The same "id" value serves as both the variable's uuid and its registration
                    // key, so lookups by id resolve to this object.
                    loadedVariable.setUuid(variableElement.getAttributeValue("id"));

                    project.getVariablesManager().addVariable(loadedVariable);

                    TranslatorsUtilities.addElementToCurrentProject(variableElement.getAttributeValue("id"), loadedVariable);
                }

            } catch(Exception e) {
                // Any failure, including one partway through the list, is rethrown with the
                // original exception as its cause. Variables added before the failure stay in the
                // manager.
                throw new Exception(e);
            }
        }
    }
}
