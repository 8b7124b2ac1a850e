/*
 * Builds one root "Data" context that feeds a JavaScript data file with the project's global
 * variables and business objects. processGroupData nests a DataVariable context for each variable
 * and a DataMaster context for each business object. Each business object context in turn nests
 * numbered instance contexts and category entries. processGroupDataMasterEntry serves both levels,
 * branching on the runtime type of its argument: attribute values for an instance, category value
 * lists for a business object. String values are escaped for JavaScript before they reach the
 * template.
 */
package com.synezo.generator.context;

import com.synezo.evc.model.businessLogic.GlobalVariablesManager;
import com.synezo.evc.model.businessLogic.Variable;
import com.synezo.evc.model.businessObjects.AttributeInstance;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;
import com.synezo.evc.model.businessObjects.BusinessObjectsManager;
import com.synezo.evc.model.businessObjects.Category;
import com.synezo.evc.model.businessObjects.ImageAttributeInstance;
import com.synezo.evc.model.businessObjects.MultiCategory;
import com.synezo.evc.model.businessObjects.ObjectAttribute;
import com.synezo.generator.util.GenerationUtils;
import com.synezo.generator.util.StringFunctions;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class create the data context associated to the main data template
 * 
 * 
 */
public class DataContextFactory extends ContextFactory {

    /**
     * Creates a new data context factory
     * 
     * @param generationUtils
     *            The object containing needed parameters/functions to process
     *            each model component
     */
    public DataContextFactory(GenerationUtils generationUtils) {
        super(generationUtils);
    }

    @Override
    public List<Context> createContexts() {
        return processGroupData();
    }

    /**
     * Process data
     * 
     * @return a list of contexts
     */
    protected List<Context> processGroupData() {
        List<Context> contexts = new ArrayList<Context>();
        boolean hasVariables = !project.getVariablesManager().getVariables()
                .isEmpty();
        boolean hasDataMaster = !project.getBusiness_objects_manager()
                .getBusinessObjectsList().isEmpty();
        // When the project has neither variables nor business objects, an empty list is returned
        // and no root context is built.
        if (hasVariables || hasDataMaster) {
            Context con = createContext();
            con.setTemplate("root", "Data");
            con.addChild("DataVariable",
                    processGroupDataVariable(project.getVariablesManager()));
            con.addChild("DataMaster",
                    processGroupDataMaster(project.getBusiness_objects_manager()));

            // With optimize set, the path is output + jsPrototype + "prototype.js"; otherwise the
            // same directory with "function-jim-sessiondata.js".
            con.addParam(
                    "outputpath",
                    optimize ? new StringBuilder(String.valueOf(pathUtils.output))
                            .append(pathUtils.jsPrototype).append("prototype.js").toString()
                            : new StringBuilder(String.valueOf(pathUtils.output)).append(
                                    pathUtils.jsPrototype).append("function-jim-sessiondata.js").toString());
            contexts.add(con);
        }
        return contexts;
    }

    /**
     * Processes the model variables and returns the contexts used to create the
     * associated data templates
     * 
     * @param varManager
     *            The variable manager
     */
    private List<Context> processGroupDataVariable(GlobalVariablesManager varManager) {
        List<Context> contexts = new ArrayList<Context>();
        List<Variable> vars = varManager.getVariables();

        for (Variable var : vars) {
            Context con = createContext();
            con.setTemplate("DataVariable", "DataVariable");
            con.addParam("variable", generationUtils.getName(var));
            // Only String defaults produce a "value" parameter. A null or non-String default
            // leaves "value" unset for that variable.
            if (var.getDefaultValue() instanceof String) {
                con.addParam("value", StringFunctions
                        .escapeJavaScript((String) var.getDefaultValue()));
            }
            contexts.add(con);
        }
        return contexts;
    }

    /**
     * Returns the contexts used to create the data master template associated
     * to the model
     * 
     * @param model
     *            The data master model component
     */
    private List<Context> processGroupDataMaster(Object model) {
        List<Context> contexts = new ArrayList<Context>();
        // The argument is typed Object, so anything other than a BusinessObjectsManager yields an
        // empty list.
        if (model instanceof BusinessObjectsManager) {
            BusinessObjectsManager bom = (BusinessObjectsManager) model;
            Iterator<BusinessObject> itbo = bom.getBusinessObjectsList()
                    .iterator();

            while (itbo.hasNext()) {
                BusinessObject bo = itbo.next();
                Context con = createContext();
                con.addParam("name", generationUtils.getName(bo));
                con.addChild("DataMasterInstance",
                        processGroupDataMasterInstance(bo));
                // For a BusinessObject, processGroupDataMasterEntry returns only its category
                // attributes. "hascategory" tells the template whether a DataMasterEntry child
                // exists; the child is attached only when the list is non-empty.
                List<Context> categories = processGroupDataMasterEntry(bo);
                if (categories.isEmpty()) {
                    con.addParam("hascategory", false);
                } else {
                    con.addParam("hascategory", true);
                    con.addChild("DataMasterEntry", categories);
                }

                contexts.add(con);
            }
            return contexts;
        }
        return contexts;
    }

    /**
     * Processes a datamaster and returns the associated contexts
     * 
     * @param datamaster
     *            The Datamaster
     * @return The list of available contexts associated to Datamaster items
     */
    private List<Context> processGroupDataMasterInstance(
            BusinessObject datamaster) {
        List<Context> contexts = new ArrayList<Context>();
        String boName = generationUtils.getName(datamaster);

        // Instance ids start at 1 and restart for each business object, because the counter is
        // local to this call. The first instance gets 1, the second 2, and so on.
        int counter = 1;
        for (BusinessObjectInstance boi : datamaster
                .getListBusinessObjectInstance()) {
            Context con = createContext();
            // Passing the instance, rather than its BusinessObject, selects the attribute-value
            // branch of processGroupDataMasterEntry.
            con.addChild("DataMasterEntry", processGroupDataMasterEntry(boi));
            con.setTemplate("DataMasterInstance", "DataMasterInstance");

            con.addParam("masterinstanceid", counter++);
            con.addParam("masterinstancemaster", boName);
            contexts.add(con);
        }

        return contexts;
    }

    /**
     * Processes the master of a Datamaster and returns the associated contexts
     * 
     * @param model
     *            The Datamaster master or datamaster instance
     * @return The set of associated contexts
     */
    private List<Context> processGroupDataMasterEntry(Object model) {
        List<Context> contexts = new ArrayList<Context>();

        // The instance check comes first. Any argument that is neither an instance nor a
        // BusinessObject returns an empty list.
        if (model instanceof BusinessObjectInstance) {
            Iterator<Pair<ObjectAttribute, AttributeInstance>> ita = ((BusinessObjectInstance) model)
                    .getListAttributeInstances().iterator();

            while (ita.hasNext()) {
                Pair<ObjectAttribute, AttributeInstance> attInstance = ita
                        .next();
                Context con = createContext();
                // The pair's first element is the attribute definition, cast to AbstractModel so
                // getName can name it. The second element holds the instance's value.
                con.addParam("name", generationUtils
                        .getName((AbstractModel) attInstance.getFirst()));
                AttributeInstance instance = attInstance.getSecond();
                if (instance instanceof ImageAttributeInstance) {
                    ImageAttributeInstance aiImg = (ImageAttributeInstance) instance;
                    // An image attribute without an image points to the placeholder crossimage.png
                    // under the application image path. Otherwise the value is relative +
                    // "images/" + the image's system file name, and it is not escaped.
                    if (aiImg.getImage() == null) {
                        con.addParam("value", new StringBuilder(
                                String.valueOf(pathUtils.relative)).append(
                                pathUtils.imgApplication).append(
                                "function-jim-all/crossimage.png").toString());
                    } else {
                        con.addParam("value", new StringBuilder(
                                String.valueOf(pathUtils.relative)).append("images/").append(
                                ((ImageAttributeInstance) instance).getImage()
                                        .getSystemFileName()).toString());
                    }
                } else {
                    // Every other attribute kind uses its escaped raw value.
                    con.addParam("value", StringFunctions
                            .escapeJavaScript(instance.getValue()));
                }
                contexts.add(con);
            }
            return contexts;
        }

        if (model instanceof BusinessObject) {
            BusinessObject datamaster = (BusinessObject) model;
            List<ObjectAttribute> categories = new ArrayList<ObjectAttribute>();
            // Only attributes typed Category or MultiCategory are kept, in their original order.
            // Any other attribute is skipped.
            for (ObjectAttribute oa : datamaster.getlistObjectAttribute()) {
                if (oa.getAttributeType() instanceof Category
                        || oa.getAttributeType() instanceof MultiCategory) {
                    categories.add(oa);
                }
            }

            for (ObjectAttribute oa : categories) {
                Context oaCon = createContext();
                oaCon.setTemplate("DataMasterEntry", "DataMasterEntry");

                oaCon.addParam("name", generationUtils.getName(oa));
                // Each category value is escaped one by one into a new list sized to match, which
                // leaves the model's own list unchanged.
                List<String> values = oa.getValue();
                List<String> treatedValues = new ArrayList<String>(
                        values.size());
                for (String value : values) {
                    treatedValues.add(StringFunctions
                            .escapeJavaScript(value));
                }
                oaCon.addParam("values", treatedValues);

                contexts.add(oaCon);
            }

            return contexts;
        }
        return contexts;
    }
}
