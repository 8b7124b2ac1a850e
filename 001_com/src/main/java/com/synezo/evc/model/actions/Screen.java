package com.synezo.evc.model.actions;

import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.events.Event;
import com.synezo.evc.model.events.EventCase;
import com.synezo.evc.model.events.EventCaseBlock;
import com.synezo.evc.model.events.ScreenNavigationEvent;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Class Screen extends from AbstractCanvas and is aggregate of Project
 * Screen has a reference to Template and his position is restored to indicate
 * where he is in order to undo the deletion
 *
 */
public class Screen extends AbstractCanvas {

    public static final String P_SCREEN_CREATE          = "p_screen_create";
    public static final String P_SCREEN_DELETE          = "p_screen_delete";
    public static final String P_SCREEN_RENAME          = "p_screen_rename";
    public static final String P_SCREEN_INITIAL         = "p_screen_initial";

    NoteAction note;
    /**
     * List of events used to undo the deletion.
     */
    private List<ScreenNavigationEvent> restoreEventActions = new ArrayList<ScreenNavigationEvent>();
    /**
     * List of screen navigation events which point to this screen.
     */
    private List<ScreenNavigationEvent> screenNavigationEvents = new ArrayList<ScreenNavigationEvent>();
    /**
     * Template where the Screen is.
     */
    private Template template;
    /**
     * Screen original position in order to be able to restore it if screen is
     * deleted
     */
    private int folderPosition;

    /**
     * Constructor of Screen
     *
     * @param name           name of Screen
     * @param templateParent Template where is the Screen
     * @param project        EVCProject to which belongs the Screen
     */
    public Screen(String name, Template templateParent, EVCProjectModel project) {
        super(name, project);
        // Registers the screen with its template, so the template lists it from construction on.
        setTemplate(templateParent);
        // Every constructed screen starts with an empty note, so getNote is non-null unless the
        // field is replaced directly.
        note = new NoteAction("", this);
    }

    /**
     * Getter of Screen´s template
     *
     * @return screen´s template
     */
    public Template getTemplate() {
        return template;
    }

    /**
     * Set a templat to the screen
     *
     * @param newTemplate new template to add
     */
    public void setTemplate(Template newTemplate) {
        // Detach from the old template before switching so the screen is never listed by two
        // templates; passing null leaves it in none.
        if (getTemplate() != null) {
            this.getTemplate().removeScreen(this);
        }
        this.template = newTemplate;
        if (newTemplate != null) {
            this.template.addScreen(this);
        }
        firePropertyChange("_property", null, null);
    }

    /**
     * Check if Screen is the first page of its Project.
     *
     * @return true if the Screen is the first page, false otherwise
     */
    public boolean isInitialPage() {
        // Identity comparison: an equal but distinct screen is not the initial page.
        if (this == getProject().getInitialScreen()) {
            return true;
        }
        return false;
    }

    /**
     * Getter for Screen´s notes
     *
     * @return if exists, Screen´s NoteAction
     */
    public NoteAction getNote() {
        return note;
    }

    /**
     * Set a note for a Screen (change it if exists, or add it if isn´t).
     *
     * @param note new note
     */
    public void setNote(String note) {
        this.note = new NoteAction(note, this);
    }

    /**
     * Get Screen´s clone.
     *
     * @return Screen´s clone
     */
    @Override
    public Screen getClone() {
        return getClone(this.getName());
    }

    /**
     * Get Screen´s clone with a specific name.
     *
     * @param cloneName name of the clone
     * @return Screen´s clone
     */
    public Screen getClone(String cloneName) {
        // The constructor adds the clone to the same template, so cloning alone makes it listed
        // there.
        Screen clone = new Screen(cloneName, this.getTemplate(), this.getProject());
        clone.setItemGroup(itemGroup.getClone(clone));
        // Only the note text is copied, a null text becoming "", so the clone gets its own
        // NoteAction.
        if (this.getNote() != null) {
            if (this.getNote().getText() != null) {
                clone.setNote(this.getNote().getText());
            } else {
                clone.setNote("");
            }
        }
        return clone;
    }

    /**
     * Checks different conditions for the Screen.
     *
     * @param condition Condition to check
     * @return If certain conditions to delete or disable a screen are checked,
     * true in case they are and false if not. If the condition is another one,
     * the result of the checking is given by the super()
     */
    @Override
    public boolean checkCondition(String condition) {
        // The initial screen is never allowed to be disabled or enabled; condition must not be
        // null.
        if (condition.equals("DISABLE") || condition.equals("ENABLE")) {
            return !isInitialPage();
        } else {
            return super.checkCondition(condition);
        }

    }

    /**
     * Check if in the Screen´s ItemGroup exists a specific component
     *
     * @param className String with the class qualified name to find
     * @return true if exists, false otherwise.
     */
    public boolean checkExisting(String className) {
        List<ItemGroup> l = new ArrayList<ItemGroup>();
        l.add(this.getItemGroup());
        return checkExisting(className, l);
    }

    /**
     * Check if in certain itemGroupList exists a specific component
     *
     * @param className String with the class qualified name to find
     * @param l         ItemGroup list where the specific component will be checked
     * @return true if exists, false otherwise.
     */
    public boolean checkExisting(String className, List<ItemGroup> l) {

        boolean found = false;
        for (ItemGroup ig : l) {
            for (IItem f : ig.getIItems()) {
                // getClass().toString() yields "class " followed by the qualified name, so
                // className must carry that prefix to match.
                if (f.getClass().toString().equals(className)) {
                    return true;
                }
            }
        }

        return found;
    }

    /**
     * Remove Screen from his Folder of pages, removes his events, frees the id
     * and deletes it from the template.
     */
    public void remove() {
        removeEvents();
        freeId();
        getTemplate().removeScreen(this);
        // The folder index is read after the template removal but before the folder is detached;
        // read later it would be -1 and restore could not reinsert at the old slot.
        folderPosition = getCanvasFolder().getParentFolder().getChildFolders().indexOf(getCanvasFolder());
        getCanvasFolder().getParentFolder().removeChildFromFolder(getCanvasFolder());
        getProject().recalculateAccessibleScreens();
    }

    /**
     * Add Screen to its Folder of pages, and restore its events and id.
     * Basically, it undoes the deletion.
     */
    public void restore() {
        // Restore undoes the steps of remove: template, folder slot, then events and id. The
        // accessible screens are recalculated last, once the links to this screen are back.
        getTemplate().addScreen(this);
        getCanvasFolder().getParentFolder().addChildToFolder(getCanvasFolder(), folderPosition);
        restoreEvents();
        restoreId();
        getProject().recalculateAccessibleScreens();
    }

    /**
     * Removes Screen events from its event block (only the events which are not
     * inmediate, if they are inmediate, the tree model is updated), and adds it
     * to the restoreEventActions list in order to be able to undo this
     * deletion.
     */
    public void removeEvents() {
        // Only the events of the latest removal are kept for restoring.
        restoreEventActions.clear();
        // Iterates over a copy because the else branch removes from screenNavigationEvents inside
        // the loop.
        List<ScreenNavigationEvent> listSNE = new ArrayList<ScreenNavigationEvent>();
        listSNE.addAll(this.getScreenNavigationEvents());
        for (ScreenNavigationEvent sne : listSNE) {
            // Events without a parent block and case are only dropped from this screen's list and
            // are never restored.
            if (sne.getParentCaseBlock() != null && sne.getParentCaseBlock().getParentCase() != null) {
                this.restoreEventActions.add(sne);
                // Parents are captured before sne.remove() so the tree model can still be told
                // what was removed and from where.
                EventCaseBlock oldBlock = sne.getParentCaseBlock();
                EventCase oldCase = oldBlock.getParentCase();
                Event oldEvent = oldCase.getParentEvent();
                sne.remove();
                // Update inmediate events if they are removed
                if (oldEvent != null && oldEvent.getModel() != null && oldEvent.getModel().getItem() != null) {
                    AbstractModel model = oldEvent.getModel().getItem();
                    // A block left with no actions and no condition counts as removed:
                    // "removeBlock" while its case still has blocks, otherwise "removeCase".
                    if (!oldBlock.hasEventActions() && !oldBlock.hasCondition()) {
                        // The entire block has been removed
                        if (oldCase.hasBlocks()) {
                            model.firePropertyChange("removeBlock", oldBlock, oldCase);
                        } else {
                            // Block is the last of his case and it doesn't contain conditions
                            model.firePropertyChange("removeCase", oldCase, oldEvent);
                        }
                    } else {
                        model.firePropertyChange("removeAction", sne, oldBlock);
                    }
                }
            } else {
                this.screenNavigationEvents.remove(sne);
            }
        }
    }

    /**
     * Restores Screen´s events from its event block. Restores also its
     * appearance in its tree model.
     */
    public void restoreEvents() {
        // Reverse order restores the last removed event first, so each returns to the state it was
        // removed from.
        for (int i = this.restoreEventActions.size() - 1; i >= 0; i--) {
            ScreenNavigationEvent sne = restoreEventActions.get(i);
            sne.restore();
        }
    }

    /**
     * Add ScreenNavigationEvent to the list of events which point to this
     * Screen
     *
     * @param event ScreenNavigationEvent to add
     */
    public void addScreenNavigationEvent(ScreenNavigationEvent event) {
        // Null and duplicate events are ignored, so each event is listed at most once.
        if (event != null && !screenNavigationEvents.contains(event)) {
            this.screenNavigationEvents.add(event);
        }
    }

    /**
     * Remove ScreenNavigationEvent from the list of events which point to this
     * Screen
     *
     * @param event ScreenNavigationEvent to remove
     */
    public void removeScreenNavigationEvent(ScreenNavigationEvent event) {
        screenNavigationEvents.remove(event);
    }

    /**
     * Get the list of screenNavigations events which point to the Screen
     *
     * @return list of ScreenNavigationEvent (with the events which point to the
     * screen)
     */
    public List<ScreenNavigationEvent> getScreenNavigationEvents() {
        return screenNavigationEvents;
    }

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return IModelComponent.ModelComponentType.SCREEN;
    }

    @Override
    public LnFTemplate getLnFTemplate() {
        // Requires the screen to have a template.
        return this.getTemplate().getLnFTemplate();
    }

    /**
     * Check if the Screen is accessible to the user
     *
     * @return true if the Screen is accessible, false otherwise
     */
    public boolean isAccessible() {
        return this.getProject().getAccessibleScreens().contains(this);
    }

    @Override
    public String getLocaleKey() {
        return "screen";
    }

    /**
     * Set a new name for the Screen.
     *
     * @param name new name
     */
    public void changeName(String name) {
        // An unchanged name does nothing and fires nothing; a null name throws. The screen leaves
        // the project under its old name and is added back under the new one.
        if (!name.equals(getName())) {
            this.getProject().removeScreen(this, false);
            this.setName(name);
            this.getProject().addScreen(this, false);
            firePropertyChange(P_SCREEN_RENAME, null, null);
        }
    }

    @Override
    public String getBaseId() {
        return "Screen";
    }

    @Override
    public String getCompleteUserId() {
        // For a uuid "42" this gives "s-42".
        return "s-" + getUuid();
    }
}
