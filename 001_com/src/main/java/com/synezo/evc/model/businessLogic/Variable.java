/*
 * Holds a named value with a default and a current value, belongs to a project, and keeps two
 * usage lists: the expression items that read it and the event actions that target it. Renaming
 * takes the variable out of the project's global variables manager, changes the name, then adds it
 * back, so the manager always sees the current name. Clones copy the name, default and current
 * value but not the usage lists.
 */
package com.synezo.evc.model.businessLogic;

import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.businessLogic.values.VariableExpressionValue;
import com.synezo.evc.model.events.EventAction;
import com.synezo.evc.model.graph.GraphAware;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.siteXmlDef.Igu.model.AbstractIdentifiedModel;

import java.util.ArrayList;
import java.util.List;

public class Variable extends AbstractIdentifiedModel implements GraphAware{

    /**
     * Property-change keys for variable events; of these, only P_VARIABLE_RENAME is fired inside
     * this class.
     */
    public final static String P_VARIABLE_CREATE = "p_variable_create";
    public final static String P_VARIABLE_DELETE = "p_variable_delete";
    public final static String P_VARIABLE_RENAME = "p_variable_rename";
    public final static String P_VARIABLE_INITIAL = "p_variable_initial";
    public final static String P_VARIABLE_FOCUS_LOCATION = "p_variable_focus";

    public final static String P_VARIABLE_SELECTED = "p_variable_selected";
    private String name;
    private Object value; // Valor de la variable
    private Object defaultValue; // Valor inicial de la variable.
    /**
     * addExpressionItem keeps this list free of equal entries, but setExpressionItems swaps in the
     * caller's list as given, so duplicates there are kept.
     */
    private List<VariableExpressionValue> expressionItems = new ArrayList<VariableExpressionValue>();  // Esta es la lista de eventos en los cuales se utiliza la variable

    /**
     * Unlike expressionItems, adding here has no duplicate check, so the same action can be listed
     * twice; remove drops only the first equal entry.
     */
    protected List<EventAction> targetEventActions = new ArrayList<EventAction>();

    private EVCProjectModel project;

    public Variable(String name, EVCProjectModel project) {

        uuid = getNewUUID();

        this.name = name;
        this.project = project;
        // A variable built without a default starts with the empty string as both its default and
        // its current value.
        defaultValue = "";
        value = "";
        uuid = getNewUUID();
    }

    public Variable(String name, String defaultValue, EVCProjectModel project) {
        uuid = getNewUUID();

        this.name = name;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
        this.project = project;
        uuid = getNewUUID();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        // Equal names skip the manager update and the event. A null argument throws
        // NullPointerException here.
        if (!name.equals(getName())) {
            // Removal runs while the old name is still set and re-adding after the change, so the
            // manager takes the old name on removal and the new one on adding.
            project.getGlobalVariablesManager().removeVariable(this, false);
            this.name = name;
            project.getGlobalVariablesManager().addVariable(this, false);
            // Old and new values are both null, so listeners must read the new name from the
            // variable.
            firePropertyChange(Variable.P_VARIABLE_RENAME, null, null);
        }

    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }



    public Object getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getNameToLowerCase() {
        return name.toLowerCase();
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public Variable getClone() {
        // The constructor gives the clone its own uuid; the usage lists start empty and the
        // project reference is shared.
        Variable clone = new Variable(name, project);
        clone.defaultValue = defaultValue;
        clone.value = value;
        return clone;
    }

    /**
     * Same copy as getClone(), but the clone is bound to the given project instead of this one.
     */
    public Variable getClone(EVCProjectModel project) {
        Variable clone = new Variable(name, project);
        clone.defaultValue = defaultValue;
        clone.value = value;
        return clone;
    }

    public void addExpressionItem(VariableExpressionValue variableExpressionValue) {

        if (!expressionItems.contains(variableExpressionValue)) {
            expressionItems.add(variableExpressionValue);
        }

    }

    @Override
    public EVCProjectModel getProject() {
        return project;
    }

    public void setProject(EVCProjectModel project) {
        this.project = project;
    }

    public List<VariableExpressionValue> getListExpressionItems() {
        // Returns the live list, so changes made through it alter this variable.
        return expressionItems;
    }

    public void setExpressionItems(List<VariableExpressionValue> expressionEvents) {
        this.expressionItems = expressionEvents;
    }

    public void removeExpressionItem(VariableExpressionValue vev){
        // Removes the first equal entry; an item that is absent leaves the list unchanged.
        if(expressionItems.contains(vev)){
            expressionItems.remove(vev);
        }
    }

    public void addTargetEventAction(EventAction eventAction){
        targetEventActions.add(eventAction);
    }

    public void removeTargetEventAction(EventAction eventAction){
        targetEventActions.remove(eventAction);
    }

    public List<EventAction> getTargetEventActions(){
        return targetEventActions;
    }

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return IModelComponent.ModelComponentType.VARIABLE;
    }

    @Override
    public String getBaseId() {
        return "Variable";
    }

    @Override
    public String getUserId() {
        // The variable's name doubles as its user-facing id.
        return this.getName();
    }
}
