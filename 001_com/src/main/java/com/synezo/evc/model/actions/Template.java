package com.synezo.evc.model.actions;

import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.projects.EVCProjectModel;

import java.util.ArrayList;
import java.util.List;

public class Template extends AbstractCanvas {

    public static final String P_TEMPLATE_CREATE = "p_template_create";
    public static final String P_TEMPLATE_DELETE = "p_template_delete";
    public static final String P_TEMPLATE_RENAME = "p_template_rename";
    public static final String P_TEMPLATE_FOCUS_LOCATION = "p_template_focus";
    public static final String P_TEMPLATE_SELECTED = "p_template_selected";

    private List<Screen> screens = new ArrayList<Screen>();

    /**
     * The lookAndFeel of this Template
     */
    private LnFTemplate lnfTemplate = new LnFTemplate();

    /**
     * Creates a new Template with the specified name
     *
     * @param name
     */
    public Template(String name, EVCProjectModel project) {
        super(name, project);
    }

    /***************** Screen Methods **********************/

    /**
     * Adds a new screen to this Template, in case it doesn't exist yet.
     *
     * @param screen
     */
    public void addScreen(Screen screen) {
        // Duplicates are rejected by equals. Lists obtained from getScreens bypass this check.
        if (!screens.contains(screen)) {
            screens.add(screen);
        }
    }

    /**
     * Removes the specified screen from this template, in case it is there.
     *
     * @param screen
     */
    public void removeScreen(Screen screen) {
        if (screens.contains(screen)) {
            screens.remove(screen);
        }
    }

    /**
     * @return the screens
     */
    public List<Screen> getScreens() {
        // Returns the live list, so changes made through it act on this template directly.
        return screens;
    }

    /************************* LOOK AND FEEL **************************/

    @Override
    public LnFTemplate getLnFTemplate() {
        return lnfTemplate;
    }

    /**
     * Sets the specified LookAndFeel to the Template.
     *
     * @param lnfTemplate
     */
    public void setLnFTemplate(LnFTemplate lnfTemplate) {
        this.lnfTemplate = lnfTemplate;
    }


    /************************* CLONNING **************************/

    /**
     * Gets a clone of this Template keeping its name.
     *
     * @return the clone of this Template.
     */
    @Override
    public Template getClone() {
        return getClone(getName());
    }

    /**
     * Gets a clone of this Template with a new name.
     *
     * @param cloneName
     * @return the clone of this Template.
     */
    public Template getClone(String cloneName) {
        // The clone shares the project and gets copies of the item group and look and feel. Its
        // screen list starts empty.
        Template clone = new Template(cloneName, getProject());
        clone.setItemGroup(this.itemGroup.getClone(clone));
        clone.lnfTemplate = this.lnfTemplate.getClone();
        return clone;
    }


    /************************ From IModelComponent **************************/

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return IModelComponent.ModelComponentType.TEMPLATE;
    }

    @Override
    public String getLocaleKey() {
        return "template";
    }

    /**
     * Returns the base used to build the ID
     */
    @Override
    public String getBaseId() {
        return "Template";
    }


    /************************* SETTERS **************************/

    /**
     * Changes the name of this Template
     *
     * @param name
     */
    public void changeName(String name) {
        // Nothing happens, and no event fires, when the name is unchanged. The name must not be
        // null.
        if (!name.equals(getName())) {
            // The template leaves the project while the old name is still set and rejoins only
            // after the new name is set.
            getProject().removeTemplate(this, false);
            setName(name);
            getProject().addTemplate(this, false);
            // The old and new values are null, so listeners must read the name from the template
            // itself.
            firePropertyChange(P_TEMPLATE_RENAME, null, null);
        }
    }


    /************************* Override from AbstractCanvas **************************/

    @Override
    public String getCompleteUserId() {
        // For example, a uuid of "abc" gives "t-abc".
        return new StringBuilder().append("t-").append(getUuid()).toString();
    }

    public boolean isDefault() {
        // Compares with equals against the project's current default template.
        return this.equals(getProject().getDefaultTemplate());
    }

}
