/*
 * Base model for a visual item whose position, size and CSS-like styles are kept in an attached
 * LookNFeel. The item listens to that LookNFeel and re-fires its property changes as its own. The
 * geometry setters write into the positioning and dimension styles, then call notifyResize, which
 * checks the parent item groups to decide whether to tell the canvas. The canvas, project and
 * style templates are found by climbing from getParentItemGroup; when there is no canvas, the
 * current project of the project manager is used. Comment and event support are optional helpers
 * that are created or dropped on request.
 */
package com.synezo.siteXmlDef.Igu.model;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.EVCPoint;
import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.Cell;
import com.synezo.evc.model.actions.GroupContainer;
import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.actions.ItemTabGroup;
import com.synezo.evc.model.actions.RowCell;
import com.synezo.evc.model.actions.TabbedBox;
import com.synezo.evc.model.actions.interfaces.IItemContainer;
import com.synezo.evc.model.events.EventAction;
import com.synezo.evc.model.events.EventFirerImpl;
import com.synezo.evc.model.events.interfaces.IEventFirer;
import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.evc.model.lookAndFeel.BorderStyle;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.evc.model.lookAndFeel.LookNFeelFactory;
import com.synezo.evc.model.lookAndFeel.PaddingStyle;
import com.synezo.evc.model.lookAndFeel.PositioningStyle;
import com.synezo.evc.model.projects.EVCProjectManagerModel;
import com.synezo.evc.model.projects.EVCProjectModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import locale.SXDLocale;

public abstract class GraphicalLook extends AbstractCommentableModel implements PropertyChangeListener, ILnFComponent {
    public static final String PROP_LOCATION = "locationChanged";
    public static final String PROP_SIZE = "sizeChanged";
    public static final String PROP_LOOKNFEEL = "lookNFeelChanged";
    private LookNFeel lookNFeel;
    protected List<EventAction> targetEventActions = new ArrayList<>();
    /**
     * Loaded once, when the class is initialised, with the locale current at that moment;
     * getClassName resolves locale keys against it.
     */
    protected static final ResourceBundle window;
    protected IEventFirer eventFirer;
    private String toolTip = "";

    static {
        window = ResourceBundle.getBundle("locale.MainWindow", SXDLocale.getCurrent());
    }

    public GraphicalLook() {
        // The inherited uuid is assigned at construction, so every item gets a fresh id from
        // getNewUUID.
        uuid = getNewUUID();
    }

    /**
     * Unlike setLookNFeel, this stores the LookNFeel without firing PROP_LOOKNFEEL or a resize
     * event, which suits initial setup; a null argument leaves the item with no styles.
     */
    protected void initLookNFeel(LookNFeel lookNFeel) {
        this.lookNFeel = lookNFeel;
        if (this.lookNFeel != null) {
            this.lookNFeel.addPropertyChangeListener(this);
        }
    }

    protected void createLookNFeel() {
        initLookNFeel(LookNFeelFactory.createLookNFeel(this));
    }

    public LookNFeel getLookNFeel() {
        return lookNFeel;
    }

    @Override
    public String getId() {
        return null;
    }

    /**
     * Callers see PROP_LOOKNFEEL first; when there was no previous LookNFeel or its layout differs
     * and the parent is a GroupContainer, a second "_child_resize_property" event follows, with
     * this item as both old and new value.
     */
    public void setLookNFeel(LookNFeel lookNFeel) {
        LookNFeel oldLnf = getLookNFeel();
        this.lookNFeel = lookNFeel;
        if (lookNFeel != null) lookNFeel.addPropertyChangeListener(this);
        firePropertyChange(PROP_LOOKNFEEL, oldLnf, lookNFeel);
        if ((oldLnf == null || !oldLnf.hasSameLayout(lookNFeel)) && getParentItemGroup() instanceof GroupContainer)
            firePropertyChange("_child_resize_property", this, this);
    }

    public EVCPoint getPosition() {
        // Without a LookNFeel the item reports position (0,0); getSize below falls back to 0x0 the
        // same way.
        if (lookNFeel != null) return new EVCPoint(lookNFeel.getPositioningStyle().getLeft(), lookNFeel.getPositioningStyle().getTop());
        else return new EVCPoint(0, 0);
    }

    public EVCDimension getSize() {
        if (lookNFeel != null) return new EVCDimension(lookNFeel.getDimensionStyle().getWidth(), lookNFeel.getDimensionStyle().getHeight());
        else return new EVCDimension(0, 0);
    }

    /**
     * Does nothing when the point is null, no LookNFeel is set or the position is unchanged, so
     * notifyResize runs only on a real move; e.g. (10,20) to (10,25) sets top to 25 and notifies.
     */
    public void setPosition(EVCPoint newPosition) {
        if (newPosition != null && lookNFeel != null) {
            EVCPoint oldPos = lookNFeel.getPositioningStyle().getPosition();
            if (oldPos.x != newPosition.x || oldPos.y != newPosition.y) {
                lookNFeel.getPositioningStyle().setLeft(newPosition.x);
                lookNFeel.getPositioningStyle().setTop(newPosition.y);
                this.notifyResize();
            }
        }
    }

    public void setPosition(int x, int y) {
        if (lookNFeel != null) {
            EVCPoint oldPos = lookNFeel.getPositioningStyle().getPosition();
            if (oldPos.x != x || oldPos.y != y) {
                lookNFeel.getPositioningStyle().setLeft(x);
                lookNFeel.getPositioningStyle().setTop(y);
                this.notifyResize();
            }
        }
    }

    /**
     * Same rule as setPosition: only an actual change in width or height reaches notifyResize.
     */
    public void setSize(EVCDimension newSize) {
        if (newSize != null && lookNFeel != null) {
            EVCDimension oldSize = lookNFeel.getDimensionStyle().getSize();
            if (oldSize.width != newSize.width || oldSize.height != newSize.height) {
                lookNFeel.getDimensionStyle().setSize(newSize.width, newSize.height);
                this.notifyResize();
            }
        }
    }

    public void setSize(int width, int height) {
        if (lookNFeel != null) {
            EVCDimension oldSize = lookNFeel.getDimensionStyle().getSize();
            if (oldSize.width != width || oldSize.height != height) {
                lookNFeel.getDimensionStyle().setSize(width, height);
                this.notifyResize();
            }
        }
    }

    /**
     * Returns null at this level, so unless a subclass overrides it, getCanvasObject is null,
     * getProject uses the current project, getIndex is 0 and getContainerParent is null.
     */
    public AbstractItemGroup getParentItemGroup() {
        return null;
    }

    public AbstractCanvas getCanvasObject() {
        if (this.getParentItemGroup() == null) {
            return null;
        } else {
            return this.getParentItemGroup().getCanvasObject();
        }
    }

    public EVCProjectModel getProject() {
        if (this.getCanvasObject() == null) {
            return EVCProjectManagerModel.getEvcProjectManagerModel().getCurrentProject();
        } else {
            return this.getCanvasObject().getProject();
        }
    }

    /**
     * Unlike the geometry getters, this has no fallback and needs a LookNFeel to be set.
     */
    public List<CssStyle> getStyles() {
        return lookNFeel.getStyles();
    }

    public int getIndex() {
        if (this.getParentItemGroup() != null) {
            // List.indexOf returns -1 when the parent's item list does not contain this item.
            return this.getParentItemGroup().getIItems().indexOf(this);
        }
        return 0;
    }

    public boolean hasResources() {
        if (lookNFeel != null) return lookNFeel.hasResources();
        else return false;
    }

    public List<EVCFileHandler> getResources() {
        List<EVCFileHandler> l = super.getResources();
        // The LookNFeel's files are appended to the list returned by the superclass.
        if (lookNFeel != null) l.addAll(lookNFeel.getResources());
        return l;
    }

    public void addTargetEventAction(EventAction ea) {
        targetEventActions.add(ea);
    }

    public void removeTargetEventAction(EventAction ea) {
        targetEventActions.remove(ea);
    }

    public List<EventAction> getTargetEventActions() {
        return targetEventActions;
    }

    public boolean isCommentable() {
        if (commentable != null) return true;
        else return false;
    }

    public boolean isEventFirer() {
        if (eventFirer != null) return true;
        else return false;
    }

    public void setCommentable(boolean b) {
        // Passing true always builds a new CommentableImpl and replaces any existing one; passing
        // false clears the comments before the helper is dropped.
        if (b) commentable = new CommentableImpl(this);
        else {
            if (commentable != null) commentable.clear();
            commentable = null;
        }
    }

    public void setEventFirer(boolean b) {
        // Same pattern as setCommentable: false removes the registered events before discarding
        // the firer.
        if (b) eventFirer = new EventFirerImpl(this);
        else {
            if (eventFirer != null) eventFirer.removeEvents();
            eventFirer = null;
        }
    }

    public abstract String getLocaleKey();

    public String getClassName() {
        String key = this.getLocaleKey();
        // Any exception from the lookup, such as a missing or null key, makes this return null
        // rather than fail.
        try {
            String className = window.getString(key);
            return className;
        } catch (Exception exc) {
            return null;
        }
    }

    public ICommentable getCommentable() {
        return commentable;
    }

    public IEventFirer getEventFirer() {
        return eventFirer;
    }

    public boolean hasEventActions() {
        if (this.isEventFirer() && this.getEventFirer().hasEventActions()) return true;
        else return false;
    }

    /***
     * when we have a form parent (instead of the canvas parent) the form might be inside a 
     * cell or inside a tab so we need to return the cell instead of the formgroup one
     */
    public IItemContainer getContainerParent() {
        // Trace: parent ItemGroup inside an ItemTabGroup inside a TabbedBox returns the tab group;
        // parent ItemGroup inside a Cell or RowCell returns that cell; any other case returns the
        // parent item group itself.
        if (this.getParentItemGroup() instanceof ItemGroup) {
            if ((((ItemGroup) this.getParentItemGroup()).getParent() instanceof ItemTabGroup) && (((ItemTabGroup) ((ItemGroup) this.getParentItemGroup()).getParent()).getParent() instanceof TabbedBox))
                return ((ItemTabGroup) ((ItemGroup) this.getParentItemGroup()).getParent());
            else if (((ItemGroup) this.getParentItemGroup()).getParent() instanceof Cell || ((ItemGroup) this.getParentItemGroup()).getParent() instanceof RowCell)
                return ((ItemGroup) this.getParentItemGroup()).getParent();
        }
        return this.getParentItemGroup();
    }

    public LookNFeel getLnFTemplateFor(LnFComponentType key) {
        LnFTemplate lookAndFeel;
        // The canvas template takes precedence; otherwise the project's default template is used,
        // with the project found through getProject.
        if (this.getCanvasObject() != null) lookAndFeel = this.getCanvasObject().getLnFTemplate();
        else lookAndFeel = this.getProject().getDefaultTemplate().getLnFTemplate();
        return lookAndFeel.getDefault(key);
    }

    public void setLnFTemplateFor(LnFComponentType key, LookNFeel lnf) {
        LnFTemplate lookAndFeel;
        if (this.getCanvasObject() != null) lookAndFeel = this.getCanvasObject().getLnFTemplate();
        else lookAndFeel = this.getProject().getDefaultTemplate().getLnFTemplate();
        lookAndFeel.setDefault(key, lnf);
    }

    /**
     * Delegates to the parent item group with this item's component type, so it needs a non-null
     * parent.
     */
    public LookNFeel getLnFTemplateFor() {
        return this.getParentItemGroup().getLnFTemplateFor(this.getLnFComponentType());
    }

    public void setLnFTemplateFor(LookNFeel lnf) {
        this.getParentItemGroup().setLnFTemplateFor(this.getLnFComponentType(), lnf);
    }

    /**
     * Method to restore the lnf styles of this item to the template style but maintaining position and bounds
     */
    public void restoreLnFToTemplateMaintainingBounds() {
        // Current geometry is captured before the template clone replaces the LookNFeel, so a
        // LookNFeel must already be set.
        PositioningStyle positioningStyle = this.getLookNFeel().getPositioningStyle();
        DimensionStyle dimensionStyle = this.getLookNFeel().getDimensionStyle();
        if (this.getLnFTemplateFor() == null) return;
        // Cloned so the shared template is not changed by the adjustments below.
        LookNFeel lnf = this.getLnFTemplateFor().getClone();
        lnf.getDimensionStyle().setHeight(dimensionStyle.getHeight());
        lnf.getDimensionStyle().setWidth(dimensionStyle.getWidth());
        lnf.getPositioningStyle().setTop(positioningStyle.getTop());
        lnf.getPositioningStyle().setLeft(positioningStyle.getLeft());
        for (CssStyle style : this.getStyles()) {
            if (style instanceof BorderStyle) {
                BorderStyle borderStyle = ((BorderStyle) style);
                int prevHeight = borderStyle.getSeenBottomWidth() + borderStyle.getSeenTopWidth();
                int prevWidth = borderStyle.getSeenLeftWidth() + borderStyle.getSeenRightWidth();
                // Height is shifted by the difference in border width: current height 100, old
                // top+bottom border 2, template border 4 gives 100 + 4 - 2 = 102; width and
                // padding follow the same arithmetic.
                lnf.getDimensionStyle().setHeight(lnf.getDimensionStyle().getHeight() + lnf.getBorderStyle().getSeenBottomWidth() + lnf.getBorderStyle().getSeenTopWidth() - prevHeight);
                lnf.getDimensionStyle().setWidth(lnf.getDimensionStyle().getWidth() + lnf.getBorderStyle().getSeenLeftWidth() + lnf.getBorderStyle().getSeenRightWidth() - prevWidth);
            }
            if (style instanceof PaddingStyle) {
                PaddingStyle paddingStyle = ((PaddingStyle) style);
                int prevPaddingHeight = paddingStyle.getTopPadding() + paddingStyle.getBottomPadding();
                int prevPaddingWidth = paddingStyle.getLeftPadding() + paddingStyle.getRightPadding();
                lnf.getDimensionStyle().setHeight(lnf.getDimensionStyle().getHeight() + lnf.getPaddingStyle().getTopPadding() + lnf.getPaddingStyle().getBottomPadding() - prevPaddingHeight);
                lnf.getDimensionStyle().setWidth(lnf.getDimensionStyle().getWidth() + lnf.getPaddingStyle().getLeftPadding() + lnf.getPaddingStyle().getRightPadding() - prevPaddingWidth);
            }
        }
        // Going through setLookNFeel registers the listener and fires the LookNFeel and resize
        // events.
        this.setLookNFeel(lnf);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        //avoid cycles here
        if (evt.getOldValue() != null && evt.getNewValue() != null && evt.getOldValue().equals(evt.getNewValue())) {
            return;
        }
        firePropertyChange(evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());
    }

    public String getToolTip() {
        // A null set through setToolTip reads back as an empty string.
        if (toolTip == null) return "";
        return toolTip;
    }

    public void setToolTip(String toolTip) {
        this.toolTip = toolTip;
    }

    public void notifyResize() {
        // First case: the parent is a main ItemGroup and this item is not itself a main ItemGroup,
        // so the parent's canvas is told.
        if (this.getParentItemGroup() != null && (this.getParentItemGroup() instanceof ItemGroup) && ((ItemGroup) this.getParentItemGroup()).isMain() && (!(this instanceof ItemGroup) || !((ItemGroup) this).isMain())) { //si se ha modificado el parent
            if (((ItemGroup) this.getParentItemGroup()).getCanvasObject() != null) ((ItemGroup) this.getParentItemGroup()).getCanvasObject().notifyItemResize();
        } else if (this instanceof ItemGroup && ((ItemGroup) this).getParent() instanceof ItemTabGroup) { //si es el tabgroup del formgroup principal
            TabbedBox box = ((ItemTabGroup) ((ItemGroup) this).getParent()).getParent();
            if (box != null && box.getParentItemGroup() != null && (box.getParentItemGroup() instanceof ItemGroup) && ((ItemGroup) box.getParentItemGroup()).isMain() && ((ItemGroup) this.getParentItemGroup()).getCanvasObject() != null) ((ItemGroup) this.getParentItemGroup()).getCanvasObject().notifyItemResize();

        }
    }

    public void setCssStyle(CssStyle newStyle, List<String> propertiesToCopy) {
        CssStyle style = null;
        List<CssStyle> styles = this.getStyles();
        // Styles are matched by getClazz; if several match, the last one wins, and with no match
        // nothing is copied or notified.
        for (CssStyle cssStyle : styles) {
            if (cssStyle.getClazz().equals(newStyle.getClazz())) style = cssStyle;
        }
        if (style != null) {
            // A null or empty property list copies every value from the new style.
            if (propertiesToCopy != null && !propertiesToCopy.isEmpty()) style.copyStyleValues(newStyle, propertiesToCopy);
            else style.copyStyleValues(newStyle);
            // Only the style types that affect the box geometry trigger notifyResize.
            if (newStyle instanceof DimensionStyle || newStyle instanceof PositioningStyle || newStyle instanceof BorderStyle || newStyle instanceof PaddingStyle) this.notifyResize();
        }
    }

    public void setCssStyle(CssStyle newStyle) {
        // Null selects the copy-all path of the two-argument version.
        setCssStyle(newStyle, null);
    }

    @Override
    public LnFComponentType getLnFComponentType() {
        // NONE is the default; subclasses can override it to select their own template entry.
        return LnFComponentType.NONE;
    }
}
