/*
 * Builds the tree of template contexts from which the generator writes the client-side event
 * script for every screen, template and custom component in the project. For each canvas it first
 * adds page-load cases that fill its data grids. It then gathers the canvas's events, sorts them
 * into buckets by event type and emits one delegate context per bucket. Delegates hold firer
 * contexts, firers hold case contexts, cases hold block contexts, and each block holds a condition
 * and action contexts whose expressions are expanded recursively into function, value and
 * data-source contexts. Runtime function names come from lookup switches on the function or action
 * type, and every element reference becomes a selector or name string through getEventElementName.
 * The alreadyVisited list is the one piece of state shared across that recursion, and it lives as
 * long as the factory instance.
 */
package com.synezo.generator.context;

import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.actions.GridView;
import com.synezo.evc.model.actions.GroupContainer;
import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.actions.PaginationItems;
import com.synezo.evc.model.actions.Row;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.actions.Template;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;
import com.synezo.evc.model.businessLogic.FBOData;
import com.synezo.evc.model.businessLogic.FData;
import com.synezo.evc.model.businessLogic.FunctionType;
import com.synezo.evc.model.businessLogic.Mutable;
import com.synezo.evc.model.businessLogic.Variable;
import com.synezo.evc.model.businessLogic.functions.FDelete;
import com.synezo.evc.model.businessLogic.functions.FEmpty;
import com.synezo.evc.model.businessLogic.functions.FModify;
import com.synezo.evc.model.businessLogic.functions.FNew;
import com.synezo.evc.model.businessLogic.values.EmptyValue;
import com.synezo.evc.model.businessLogic.values.ExpressionConstant;
import com.synezo.evc.model.businessLogic.values.MutableExpressionValue;
import com.synezo.evc.model.businessLogic.values.ObjectAttributeExpressionValue;
import com.synezo.evc.model.businessLogic.values.VariableExpressionValue;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.customComponents.CustomComponent;
import com.synezo.evc.model.customComponents.CustomComponentItem;
import com.synezo.evc.model.events.DelayActionEvent;
import com.synezo.evc.model.events.DropEventCase;
import com.synezo.evc.model.events.EnableElementActionEvent;
import com.synezo.evc.model.events.Event;
import com.synezo.evc.model.events.EventAction;
import com.synezo.evc.model.events.EventActionType;
import com.synezo.evc.model.events.EventCase;
import com.synezo.evc.model.events.EventCaseBlock;
import com.synezo.evc.model.events.EventType;
import com.synezo.evc.model.events.ExecEvent;
import com.synezo.evc.model.events.HideElementActionEvent;
import com.synezo.evc.model.events.InsertIntoElementActionEvent;
import com.synezo.evc.model.events.KeyPressedEventCase;
import com.synezo.evc.model.events.MoveElementActionEvent;
import com.synezo.evc.model.events.MoveType;
import com.synezo.evc.model.events.NavigationEvent;
import com.synezo.evc.model.events.ScreenNavigationEvent;
import com.synezo.evc.model.events.SelectValueElementActionEvent;
import com.synezo.evc.model.events.SetValueElementActionEvent;
import com.synezo.evc.model.events.StyleElementActionEvent;
import com.synezo.evc.model.events.URLNavigationEvent;
import com.synezo.evc.model.events.effects.Effect;
import com.synezo.evc.model.events.effects.Slide;
import com.synezo.evc.model.lookAndFeel.BorderStyle;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.lookAndFeel.LayoutStyle;
import com.synezo.evc.model.lookAndFeel.PositioningStyle;
import com.synezo.generator.util.GenerationUtils;
import com.synezo.generator.util.StringFunctions;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.datamanage.EventsUtils;
import com.synezo.util.datamanage.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Uses project, pathUtils, optimize, generationUtils, LOG and createContext, none of which are
 * declared here, so they come from ContextFactory. createContexts is the entry point, and every
 * other method is a private step of the descent from canvas to expression.
 */
public class EventContextFactory extends ContextFactory {

    /**
     * Event names passed as the type parameter of each delegate context. The mouse enter and leave
     * delegates join two of these names with a space, so one delegate covers both.
     */
    private final static String EVENT_CLICK = "click";

    private final static String EVENT_DBLCLICK = "dblclick";

    private final static String EVENT_DRAGSTART = "dragstart";

    private final static String EVENT_DRAG = "drag";

    private final static String EVENT_DRAGEND = "dragend";

    /**
     * Right clicks are delegated on the mousedown type. Their firers use the separate
     * EventFirerRightClick template.
     */
    private final static String EVENT_RIGHTCLICK = "mousedown";

    private final static String EVENT_MOUSEENTER = "mouseenter";

    private final static String EVENT_DRAGENTER = "dragenter";

    private final static String EVENT_MOUSELEAVE = "mouseleave";

    private final static String EVENT_DRAGLEAVE = "dragleave";

    private final static String EVENT_CHANGE = "change";

    /**
     * Key presses are delegated as keyup with a dotted suffix. They are bound on the bare canvas
     * selector, not on an event class beneath it.
     */
    private final static String EVENT_KEYPRESS = "keyup.jim";

    private final static String EVENT_LOAD = "load";

    private final static String EVENT_UNLOAD = "unload";

    /**
     * Runtime function names for reading and writing element values. FCT_SETVALUE also names each
     * per-attribute setter in create and modify data actions.
     */
    private final static String FCT_GETVALUE = "jimEvent.fn.jimGetValue";

    private final static String FCT_SETVALUE = "jimEvent.fn.jimSetValue";

    private final static String FCT_GETSELECTION = "jimEvent.fn.jimGetSelection";

    /**
     * Emitted as the constantfunction parameter for the system date, system time and random value
     * expressions.
     */
    private final static String FCT_SYSTEMDATE = "jimEvent.fn.jimSystemDate";

    private final static String FCT_SYSTEMTIME = "jimEvent.fn.jimSystemTime";

    private final static String FCT_RANDOMVALUE = "jimEvent.fn.jimRandom";

    /**
     * Data key that marks a synthetic mouse-over event as the leave half of its pair.
     * processGroupEventDelegate sets it, and processGroupEventFirer reads it back.
     */
    private final static String IS_MOUSEOVER_LEAVE = "is_mouseover_leave";

    /**
     * These validation patterns are emitted verbatim as constantvalue. Unlike text constants they
     * get no escapeJavaScript pass, so whatever escaping they need is already written into the
     * literals.
     */
    private final static String REGEXP_ISCREDITCARD = "^(?:4[0-9]{12}(?:[0-9]{3})?|5[1-5][0-9]{14}|6(?:011|5[0-9][0-9])[0-9]{12}|3[47][0-9]{13}|3(?:0[0-5]|[68][0-9])[0-9]{11}|(?:2131|1800|35\\\\d{3})\\\\d{11})$";

    private final static String REGEXP_ISMAIL = "^[0-9a-zA-Z\\._+\\-]+@[0-9a-zA-Z\\-]+(\\\\.[0-9a-zA-Z\\-]+)+$";

    private final static String REGEXP_ISMONEY = "^\\\\$?[1-9][0-9]{0,2}(\\,[0-9]{3})*(\\.[0-9]{2})?$";

    private final static String REGEXP_ISNUMBER = "^[-+]?[0-9]*[\\.|\\,]?[0-9]+$";

    private final static String REGEXP_ISPERCENTAGE = "^\\\\d{0,2}(\\.\\\\d{1,2})?$";

    private final static String REGEXP_ISPHONE = "^[0-9]{2,3}-? ?[0-9]{6,7}$";

    private final static String REGEXP_ISPOSTALCODE = "(^[A-Z]{1,2}[0-9]{1,2}) ([0-9][A-Z]{2}$)|(^[0-9]{5}$)";

    private final static String REGEXP_ISURL = "(https?|ftp|gopher|telnet|file|notes|ms-help)\\://[a-zA-Z0-9\\-\\.]+\\.[a-zA-Z]{2,3}(:[a-zA-Z0-9]*)?/?([a-zA-Z0-9\\-\\._\\?\\,\\'/\\\\\\+&amp;%\\$#\\=~])*";

    /**
     * Holds the functions that processGroupEventExpressionFunction has already wrapped. Entries
     * are only added, never removed, so membership lasts as long as the factory. A second
     * encounter with the same function expands its parameters instead of wrapping it again, and
     * that is how a function's arguments become its children.
     */
    @SuppressWarnings("TransientFieldInNonSerializableClass")
    private final transient List<AbstractExpressionItem> alreadyVisited = new ArrayList<>();

    public EventContextFactory(GenerationUtils generationUtils) {
        super(generationUtils);
    }

    /**
     * Returns one root Event context for each canvas that has events, in this order: screens, then
     * templates, then custom components.
     */
    @Override
    public List<Context> createContexts() {
        return processGroupEvent();
    }

    /**
     * Walks the three canvas kinds the same way. Each canvas gets its grid-load cases injected,
     * its events delegated, and an output path chosen. Canvases left with no events produce no
     * context, so no script is generated for them.
     */
    private List<Context> processGroupEvent() {
        Context con;
        List<Context> contexts = new ArrayList<>();

        // Screens
        for (Screen screen : project.getScreens()) {
            // Runs before the event lookup, so the grid-filling load cases are already on the
            // canvas's event firer when its events are gathered.
            prepareLoadGridViewEvent(screen);
            //avoid produce js file when no contain any event
            if(!EventsUtils.getAllEvents(screen).isEmpty()){
                // Each root context carries its delegate contexts under EventIndirect, plus the
                // path of the script it is written to.
                con = createContext();
                con.setTemplate("root", "Event");
                con.addChild("EventIndirect", processGroupEventDelegate(screen));
                // With optimize set, every root names the same prototype.js path. Otherwise each
                // screen gets its own file, named after the screen, in the screens folder.
                con.addParam("outputpath", optimize
                        ? pathUtils.output + pathUtils.jsPrototype + "prototype.js"
                        : pathUtils.output + pathUtils.jsPrototype + pathUtils.screensFolder
                                + generationUtils.getName(screen) + ".js");

                contexts.add(con);
            }

        }

        // Templates
        for (Template template : project.getTemplates()) {
            // Templates follow the same steps as screens, but their per-canvas files go in the
            // templates folder.
            prepareLoadGridViewEvent(template);

            if(!EventsUtils.getAllEvents(template).isEmpty()){
                con = createContext();
                con.setTemplate("root", "Event");
                con.addChild("EventIndirect", processGroupEventDelegate(template));
                con.addParam(
                        "outputpath",
                        optimize
                                ? pathUtils.output + pathUtils.jsPrototype + "prototype.js"
                                : pathUtils.output + pathUtils.jsPrototype + pathUtils.templatesFolder
                                        + generationUtils.getName(template) + ".js"
                );

                contexts.add(con);
            }

        }

        // CustomComponents
        for (CustomComponent cc : project.getCustomComponents()) {
        	// Custom components follow the same steps, but their per-canvas files go in the
        	// masters folder.
        	prepareLoadGridViewEvent(cc);
        	
        	if(!EventsUtils.getAllEvents(cc).isEmpty()){
        		con = createContext();
        		con.setTemplate("root", "Event");
        		con.addChild("EventIndirect", processGroupEventDelegate(cc));
        		con.addParam(
        				"outputpath",
        				optimize
        				? pathUtils.output + pathUtils.jsPrototype + "prototype.js"
        						: pathUtils.output + pathUtils.jsPrototype + pathUtils.mastersFolder
        								+ generationUtils.getName(cc) + ".js"
        				);

        		contexts.add(con);
        	}
        	
        }

        return contexts;
    }

    /**
     * Sorts the canvas's events into buckets by type, then emits delegate contexts in a fixed
     * order: click, double click, drag start, drag end, drag, right click, key press, load, grid
     * load, unload, change, mouse enter, mouse leave, mouse-over enter and mouse-over leave. Empty
     * buckets produce nothing, and a canvas with no events gives an empty list.
     */
    private List<Context> processGroupEventDelegate(AbstractCanvas CanvasObject) {
        Context con;

        List<Context> contexts = new ArrayList<>();
        List<Event> events = EventsUtils.getAllEvents(CanvasObject);

        if (!events.isEmpty()) {
            List<Event> onClick = new ArrayList<>();
            List<Event> onDblClick = new ArrayList<>();
            List<Event> onDragStart = new ArrayList<>();
            List<Event> onDrag = new ArrayList<>();
            List<Event> onDragEnd = new ArrayList<>();
            List<Event> onRightClick = new ArrayList<>();
            // Key presses on elements other than text inputs, passwords, text areas and dropdowns
            // are folded into this single event. loadEvent and unloadEvent likewise collect the
            // page load and unload cases of the whole canvas into one event each.
            Event keypressEvent = null;
            List<Event> onKeyPress = new ArrayList<>();
            Event loadEvent = null;
            List<Event> onLoadInGrid = new ArrayList<>();
            Event unloadEvent = null;
            List<Event> onChange = new ArrayList<>();
            List<Event> onMouseEnter = new ArrayList<>();
            List<Event> onMouseOverEnter = new ArrayList<>();
            List<Event> onMouseLeave = new ArrayList<>();
            List<Event> onMouseOverLeave = new ArrayList<>();
            // Becomes true as soon as one click source sits inside a data row, and then stays true
            // because the check is skipped afterwards. The flag applies to the whole click
            // delegate, not to a single firer.
            Boolean clickInDataRow = false;

            for (Event e : events) {
                // Event types not listed in this switch are dropped and produce no output.
                switch (e.getType()) {
                    case ON_CLICK:
                        onClick.add(e);
                        if (!clickInDataRow) {
                            clickInDataRow = Utils.isContainedInDataRow(e.getModel().getItem());
                        }
                        break;
                    case ON_DOUBLE_CLICK:
                        onDblClick.add(e);
                        break;
                    case ON_RIGHT_CLICK:
                        onRightClick.add(e);
                        break;
                    case ON_KEY_PRESSED:
                        // Text inputs, passwords, text areas and dropdowns keep a firer of their
                        // own. Every other key press source is merged into the canvas-wide event.
                        switch (e.getModel().getItem().getModelComponentType()) {
                            case INPUTTEXT:
                            case PASSWORD:
                            case TEXTAREA:
                            case DROPDOWN:
                                onKeyPress.add(e);
                                break;
                            default:
                                // Join Event Case
                                keypressEvent = mergeEventCases(keypressEvent, e);
                                break;
                        }
                        break;
                    case ON_MOUSE_OVER:
                        // Each mouse-over event yields two firers. The original event handles
                        // entering, and a new event on the same model, marked with
                        // IS_MOUSEOVER_LEAVE, handles leaving.
                        onMouseOverEnter.add(e);
                        Event leaveEvent = new Event(EventType.ON_MOUSE_OVER, e.getModel());
                        leaveEvent.setData(IS_MOUSEOVER_LEAVE, true);
                        onMouseOverLeave.add(leaveEvent);
                        break;
                    case ON_MOUSE_ENTER:
                        onMouseEnter.add(e);
                        break;
                    case ON_MOUSE_LEAVE:
                        onMouseLeave.add(e);
                        break;
                    case ON_CHANGE:
                        onChange.add(e);
                        break;
                    case ON_PAGE_LOAD:
                        // Load events whose source lies inside a grid view stay separate so they
                        // can be fired per grid. All other load events merge into one.
                        if (Utils.isContainedInClass(e.getModel().getItem(), GridView.class)) {
                            onLoadInGrid.add(e);
                        } else {
                            // Join Event Case
                            loadEvent = mergeEventCases(loadEvent, e);
                        }
                        break;
                    case ON_PAGE_UNLOAD:
                        // Join Event Case
                        unloadEvent = mergeEventCases(unloadEvent, e);
                        break;
                    case ON_DRAG_START:
                        onDragStart.add(e);
                        break;
                    case ON_DRAG:
                        onDrag.add(e);
                        break;
                    case ON_DRAG_END:
                        onDragEnd.add(e);
                        break;
                }
            }

            // Generate Context for CLICK
            if (!onClick.isEmpty()) {
                con = createContext();
                // Only the click delegate gets its own template and the isclickindatarow flag. The
                // delegate selector is the canvas selector followed by a descendant class made
                // from the event type; for a screen with ID s1 it is ".s1 ." plus the ON_CLICK
                // type string.
                con.setTemplate("EventDelegate", "EventDelegateClick");
                con.addChild("EventFirer", processGroupEventFirer(onClick));
                con.addParam("type", EVENT_CLICK);
                con.addParam("isclickindatarow", clickInDataRow);
                con.addParam(
                        "delegateselector",
                        getEventElementName(CanvasObject) + " ."
                        + generationUtils.typeToString(EventType.ON_CLICK)
                );

                contexts.add(con);
            }

            // Generate Context for DOUBLE CLICK
            if (!onDblClick.isEmpty()) {
                con = createContext();
                // The double click delegate sets no template here, and neither do the right click,
                // key press, load, unload, change or mouse delegates.
                con.addChild("EventFirer", processGroupEventFirer(onDblClick));
                con.addParam("type", EVENT_DBLCLICK);
                con.addParam(
                        "delegateselector",
                        getEventElementName(CanvasObject) + " ."
                        + generationUtils.typeToString(EventType.ON_DOUBLE_CLICK)
                );

                contexts.add(con);
            }

            // Generate Context for DRAG_START
            if (!onDragStart.isEmpty()) {
                con = createContext();
                con.addParam("type", EVENT_DRAGSTART);
                con.addParam(
                        "delegateselector",
                        getEventElementName(CanvasObject) + " ."
                        + generationUtils.typeToString(EventType.ON_DRAG_START)
                );
                // is_direct_firer is set on the drag start, drag end, drag, mouse enter, mouse
                // leave and both mouse-over delegates, and on none of the others.
                con.addParam("is_direct_firer", true);
                con.addChild("EventFirer", processGroupEventFirer(onDragStart));

                contexts.add(con);
            }

            // Generate Context for DRAG_END
            if (!onDragEnd.isEmpty()) {
                con = createContext();
                con.addParam("type", EVENT_DRAGEND);
                con.addParam(
                        "delegateselector",
                        getEventElementName(CanvasObject) + " ."
                        + generationUtils.typeToString(EventType.ON_DRAG_END)
                );
                con.addParam("is_direct_firer", true);
                con.addChild("EventFirer", processGroupEventFirer(onDragEnd));

                contexts.add(con);
            }

            // Generate Context for DRAG
            if (!onDrag.isEmpty()) {
                con = createContext();
                con.addParam("type", EVENT_DRAG);
                con.addParam(
                        "delegateselector",
                        getEventElementName(CanvasObject) + " ."
                        + generationUtils.typeToString(EventType.ON_DRAG)
                );
                con.addParam("is_direct_firer", true);
                con.addChild("EventFirer", processGroupEventFirer(onDrag));

                contexts.add(con);

                // create secondary destroy drag event delegation context
                con = createContext();
                // Every drag delegate comes with this second delegate. It has no firers, sits on
                // the same drag selector, is bound to dragend and uses the
                // EventDelegateDestroyDrag template.
                con.setTemplate(
                        "EventDelegate",
                        "EventDelegateDestroyDrag"
                );
                con.addParam("type", EVENT_DRAGEND);
                con.addParam(
                        "delegateselector",
                        getEventElementName(CanvasObject) + " ."
                        + generationUtils.typeToString(EventType.ON_DRAG)
                );

                contexts.add(con);
            }

            // Generate Context for RIGHT CLICK
            if (!onRightClick.isEmpty()) {
                con = createContext();
                con.addChild("EventFirer", processGroupEventFirer(onRightClick));
                con.addParam("type", EVENT_RIGHTCLICK);
                con.addParam(
                        "delegateselector",
                        getEventElementName(CanvasObject) + " ."
                        + generationUtils.typeToString(EventType.ON_RIGHT_CLICK)
                );

                contexts.add(con);
            }

            // Generate Context for KEYPRESS
            if (keypressEvent != null || !onKeyPress.isEmpty()) {
                // The merged key press event is rebound to the canvas's event firer and appended
                // last, after the per-input key press events.
                if (keypressEvent != null) {
                    keypressEvent.setModel(CanvasObject.getEventFirer());
                    onKeyPress.add(keypressEvent);
                }

                con = createContext();
                con.addChild("EventFirer", processGroupEventFirer(onKeyPress));
                con.addParam("type", EVENT_KEYPRESS);
                // Key press, load, grid load and unload delegates use the bare canvas selector
                // with no event class appended.
                con.addParam(
                        "delegateselector",
                        getEventElementName(CanvasObject)
                );

                contexts.add(con);
            }

            // Generate Context for PAGE_LOAD
            if (loadEvent != null) {
                List<Event> onLoad = new ArrayList<>();
                onLoad.add(loadEvent);

                con = createContext();
                con.addChild("EventFirer", processGroupEventFirer(onLoad));
                // Grid load firers join this delegate only when a non-grid load event also exists.
                // The separate grid load delegate below is emitted either way.
                if (!onLoadInGrid.isEmpty()) {
                    con.addChild(
                            "EventFirer",
                            processGroupEventFirer(onLoadInGrid)
                    );
                }
                con.addParam("type", EVENT_LOAD);
                con.addParam(
                        "delegateselector",
                        getEventElementName(CanvasObject)
                );

                contexts.add(con);
            }

            // Generate Context for PAGE_LOAD IN DATALIST
            if (!onLoadInGrid.isEmpty()) {
                con = createContext();
                con.setTemplate(
                        "EventDelegate",
                        "EventDelegateLoadGrid"
                );
                con.addParam(
                        "delegateselector",
                        getEventElementName(CanvasObject)
                );

                // Builds a comma-separated list of quoted selectors. For grids g1 and g2 it gives
                // '#g1','#g2'. No comma trails, because one is added only while more events
                // remain.
                StringBuilder gridLoadFirer = new StringBuilder();
                for (Iterator<Event> i = onLoadInGrid.iterator(); i.hasNext();) {
                    gridLoadFirer.append("'");
                    gridLoadFirer.append(getEventElementName(i.next().getModel().getItem()));
                    gridLoadFirer.append("'");
                    if (i.hasNext()) {
                        gridLoadFirer.append(",");
                    }
                }

                con.addParam("gridonloadfirer", gridLoadFirer.toString());

                contexts.add(con);
            }

            // Generate Context for PAGE_UNLOAD
            if (unloadEvent != null) {
                List<Event> onUnload = new ArrayList<>();
                onUnload.add(unloadEvent);

                con = createContext();
                con.addChild("EventFirer", processGroupEventFirer(onUnload));
                con.addParam("type", EVENT_UNLOAD);
                con.addParam(
                        "delegateselector",
                        getEventElementName(CanvasObject)
                );

                contexts.add(con);
            }

            // Generate Context for CHANGE
            if (!onChange.isEmpty()) {
                con = createContext();
                con.addChild("EventFirer", processGroupEventFirer(onChange));
                con.addParam("type", EVENT_CHANGE);
                con.addParam(
                        "delegateselector",
                        getEventElementName(CanvasObject) + " ."
                        + generationUtils.typeToString(EventType.ON_CHANGE)
                );

                contexts.add(con);
            }

            // Generate Context for MOUSEENTER
            if (!onMouseEnter.isEmpty()) {
                con = createContext();
                con.addChild("EventFirer", processGroupEventFirer(onMouseEnter));
                // A single delegate handles both the mouse entering and a drag entering the
                // element.
                con.addParam(
                        "type",
                        EVENT_MOUSEENTER + " " + EVENT_DRAGENTER
                );
                con.addParam("is_direct_firer", true);
                con.addParam(
                        "delegateselector",
                        getEventElementName(CanvasObject) + " ."
                        + generationUtils.typeToString(EventType.ON_MOUSE_ENTER)
                );

                contexts.add(con);
            }

            // Generate Context for MOUSELEAVE
            if (!onMouseLeave.isEmpty()) {
                con = createContext();
                con.addChild("EventFirer", processGroupEventFirer(onMouseLeave));
                con.addParam(
                        "type",
                        EVENT_MOUSELEAVE + " " + EVENT_DRAGLEAVE
                );
                con.addParam("is_direct_firer", true);
                con.addParam(
                        "delegateselector",
                        getEventElementName(CanvasObject) + " ."
                        + generationUtils.typeToString(EventType.ON_MOUSE_LEAVE)
                );

                contexts.add(con);
            }

            // Generate Context for MOUSEOVER ENTER
            if (!onMouseOverEnter.isEmpty()) {
                con = createContext();
                con.addChild(
                        "EventFirer",
                        processGroupEventFirer(onMouseOverEnter)
                );
                // The mouse-over enter and leave delegates reuse the ON_MOUSE_ENTER and
                // ON_MOUSE_LEAVE classes in their selectors, so their selectors match those of the
                // plain enter and leave delegates.
                con.addParam(
                        "type",
                        EVENT_MOUSEENTER + " " + EVENT_DRAGENTER
                );
                con.addParam("is_direct_firer", true);
                con.addParam(
                        "delegateselector",
                        getEventElementName(CanvasObject) + " ."
                        + generationUtils.typeToString(EventType.ON_MOUSE_ENTER)
                );

                contexts.add(con);
            }

            // Generate Context for MOUSEOVER LEAVE
            if (!onMouseOverLeave.isEmpty()) {
                con = createContext();
                con.addChild(
                        "EventFirer",
                        processGroupEventFirer(onMouseOverLeave)
                );
                con.addParam(
                        "type",
                        EVENT_MOUSELEAVE + " " + EVENT_DRAGLEAVE
                );
                con.addParam("is_direct_firer", true);
                con.addParam(
                        "delegateselector",
                        getEventElementName(CanvasObject) + " ."
                        + generationUtils.typeToString(EventType.ON_MOUSE_LEAVE)
                );

                contexts.add(con);
            }
        }

        return contexts;
    }

    /**
     * Builds one firer context per event and picks the firer template from the event type. The
     * firer is the selector of the event's source element, except for page load and unload outside
     * grids.
     */
    private List<Context> processGroupEventFirer(List<Event> events) {
        Context iefCon;

        List<Context> contexts = new ArrayList<>();
        for (Event e : events) {
            iefCon = createContext();
            GraphicalLook item = e.getModel().getItem();

            switch (e.getType()) {
                case ON_MOUSE_LEAVE:
                    iefCon.setTemplate(
                            "EventFirer",
                            "EventFirerMouseLeave"
                    );
                    iefCon.addChild("EventCase", processGroupEventCase(e));
                    iefCon.addParam("firer", getEventElementName(item));
                    break;
                case ON_MOUSE_OVER:
                    // Only the synthetic leave events built in processGroupEventDelegate carry
                    // this flag. They get no case children; the matching enter firer carries the
                    // cases.
                    Object isMouseOverLeave = e.getData(IS_MOUSEOVER_LEAVE);
                    if (isMouseOverLeave != null && (boolean) isMouseOverLeave) {
                        iefCon.setTemplate(
                                "EventFirer",
                                "EventFirerMouseOverLeave"
                        );
                    } else {
                        iefCon.setTemplate(
                                "EventFirer",
                                "EventFirerMouseOverEnter"
                        );
                        iefCon.addChild("EventCase", processGroupEventCase(e));
                    }
                    iefCon.addParam("firer", getEventElementName(item));
                    break;
                case ON_KEY_PRESSED:
                case ON_DRAG_END:
                    // Key press and drag end firers share the meta-condition template.
                    iefCon.setTemplate(
                            "EventFirer",
                            "EventFirerMetaCondition"
                    );
                    iefCon.addParam("firer", getEventElementName(item));
                    iefCon.addChild("EventCase", processGroupEventCase(e));
                    break;
                case ON_PAGE_LOAD:
                case ON_PAGE_UNLOAD:
                    iefCon.setTemplate(
                            "EventFirer",
                            "EventFirerLoadUnload"
                    );
                    // Inside a grid view, the grid item itself is the firer. Otherwise the load or
                    // unload is fired on the canvas that owns the item, such as ".s1" for screen
                    // s1.
                    if (Utils.isContainedInClass(item, GridView.class)) {
                        iefCon.addParam("firer", getEventElementName(item));
                    } else {
                        iefCon.addParam(
                                "firer",
                                getEventElementName(item.getCanvasObject())
                        );
                    }
                    iefCon.addChild("EventCase", processGroupEventCase(e));
                    break;
                case ON_RIGHT_CLICK:
                    iefCon.setTemplate(
                            "EventFirer",
                            "EventFirerRightClick"
                    );
                    iefCon.addParam("firer", getEventElementName(item));
                    iefCon.addChild("EventCase", processGroupEventCase(e));
                    break;
                default:
                    iefCon.setTemplate("EventFirer", "EventFirer");
                    iefCon.addParam("firer", getEventElementName(item));
                    iefCon.addChild("EventCase", processGroupEventCase(e));
                    break;
            }

            contexts.add(iefCon);
        }

        return contexts;
    }

    /**
     * Emits one context per case that has blocks. Cases without blocks produce nothing, so an
     * event whose cases are all empty yields an empty list.
     */
    private List<Context> processGroupEventCase(Event event) {
        Context con;
        KeyPressedEventCase kpec;
        List<Context> contexts = new ArrayList<>();

        // For drag end, every emitted case uses the drop case template, whatever its type, and
        // only DROP cases supply a target.
        if (event.getType().equals(EventType.ON_DRAG_END)) {
            for (EventCase ec : event.getCases()) {
                if (ec.hasBlocks()) {
                    con = createContext();
                    if (ec.getType().equals(EventCase.EventCaseType.DROP)) {
                        con.setTemplate("EventCase", "EventCaseDrop");
                        // The drop target is named through its closest non-IItem container parent.
                        // A missing target gives an empty string.
                        GraphicalLook dropTarget = ((DropEventCase) ec).getDropTarget();
                        con.addParam(
                                "target",
                                dropTarget == null
                                        ? ""
                                        : getEventElementName(
                                                Utils
                                                .getClosestNonIItemContainerParent(dropTarget)
                                        )
                        );
                    } else {
                        con.setTemplate("EventCase", "EventCaseDrop");
                    }
                    con.addChild("EventBlock", processGroupEventBlock(ec));

                    contexts.add(con);
                }
            }
        } else {
            for (EventCase ec : event.getCases()) {
                if (ec.hasBlocks()) {
                    con = createContext();
                    switch (ec.getType()) {
                        case DROP:
                            con.setTemplate("EventCase", "EventCaseDrop");
                            GraphicalLook dropTarget = ((DropEventCase) ec).getDropTarget();
                            con.addParam(
                                    "target",
                                    dropTarget == null
                                            ? ""
                                            : getEventElementName(
                                                    Utils.getClosestNonIItemContainerParent(
                                                            dropTarget
                                                    )
                                            )
                            );
                            break;
                        case KEYPRESS:
                            con.setTemplate(
                                    "EventCase",
                                    "EventCaseKeyPress"
                            );
                            kpec = (KeyPressedEventCase) ec;
                            // The character code and the modifier flags are passed through
                            // unchanged.
                            con.addParam("key", kpec.getCharacterCode());
                            con.addParam("ctrlkey", kpec.getControlKey());
                            con.addParam("shiftkey", kpec.getShiftKey());
                            con.addParam("altkey", kpec.getAltKey());
                            // anykey is true when the character code equals
                            // KeyPressedEventCase.ANYKEY, so the template can ignore the code in
                            // that case.
                            con.addParam(
                                    "anykey",
                                    kpec.getCharacterCode() == KeyPressedEventCase.ANYKEY
                            );
                            break;
                        default:
                            con.setTemplate("EventCase", "EventCase");
                            break;
                    }

                    con.addChild("EventBlock", processGroupEventBlock(ec));

                    contexts.add(con);
                }
            }
        }

        return contexts;
    }

    private List<Context> processGroupEventBlock(EventCase eventCase) {
        Context con;
        List<Context> contexts = new ArrayList<>();
        // Each block becomes one context that pairs its condition, which may be null, with its
        // list of actions.
        for (EventCaseBlock ecb : eventCase.getBlocks()) {
            con = createContext();
            con.addChild("EventCondition", processGroupEventCondition(ecb));
            con.addChild("EventAction", processGroupEventAction(ecb));

            contexts.add(con);
        }

        return contexts;
    }

    private Context processGroupEventCondition(EventCaseBlock ecb) {
        Context con = null;
        // Returns null when the block has no condition, so the EventCondition child is null for an
        // unconditional block.
        if (ecb.hasCondition()) {
            AbstractExpressionItem aei = ecb.getCondition();
            con = createContext();
            con.addChild("EventExpression", processGroupEventExpression(aei));
        }

        return con;
    }

    private List<Context> processGroupEventAction(EventCaseBlock ecb) {
        Context con;
        AbstractExpressionItem param;
        PaginationItems pager;

        List<Context> contexts = new ArrayList<>();
        // Builds one context per action. Exec actions become data or pagination contexts, and
        // every other action type becomes a call context with a parameter child.
        for (EventAction ea : ecb.getEventActions()) {
            con = createContext();
            switch (ea.getType()) {
                case EXEC_ACTION:
                    con.setTemplate("EventAction", "EventActionData");
                    // The value of an exec action is cast to AbstractFunction. actiontype is the
                    // runtime name from getFunctionName, such as jimEvent.fn.jimDeleteData for
                    // FDELETE.
                    AbstractFunction function = (AbstractFunction) ((ExecEvent) ea).getValue();
                    con.addParam(
                            "actiontype",
                            getFunctionName(function)
                    );
                    switch (function.getFunctionType()) {
                        case FDELETE:
                            // The first parameter picks the records to delete. Every grid bound to
                            // the business object gets a refresh context.
                            FDelete afDelete = (FDelete) function;
                            BusinessObject boDelete = afDelete.getBusinessObject();
                            con.addChild(
                                    "EventExpressionDataSource",
                                    processGroupEventExpressionDataSource(
                                            afDelete.getParameter(0),
                                            boDelete
                                    )
                            );
                            con.addChild(
                                    "EventExpressionDataGrid",
                                    processGroupEventExpressionDataGrid(boDelete)
                            );
                            break;
                        case FFIRSTPAGE:
                        case FLASTPAGE:
                        case FNEXTPAGE:
                        case FPREVIOUSPAGE:
                            con.setTemplate(
                                    "EventAction",
                                    "EventActionPagination"
                            );

                            // Pagination functions read their target grid from parameter 0.
                            param = function.getParameter(0);

                            // An empty target switches the EventExpression template of this same
                            // context to the empty one and stops before any grid parameters are
                            // added.
                            if (param instanceof EmptyValue) {
                                con.setTemplate(
                                        "EventExpression",
                                        "EventExpressionEmpty"
                                );
                                break;
                            }

                            MutableExpressionValue mev = (MutableExpressionValue) param;

                            // Only a grid holder yields parameters. Any other holder leaves the
                            // pagination context without gridid, summaryids or indexids.
                            if (mev.getMutableValue().getHolder() instanceof GridView) {
                                GridView grid = (GridView) mev.getMutableValue().getHolder();
                                con.addParam(
                                        "gridid",
                                        getEventElementName((AbstractModel) grid)
                                );

                                List<String> summaryIDs = new ArrayList<>();
                                List<String> indexIDs = new ArrayList<>();

                                List<PaginationItems> pagers = grid.getPaginationItemsList();

                                for (PaginationItems iterator : pagers) {
                                    pager = iterator;

                                    // Pagers are split by type: INDEX pagers go to indexids, and
                                    // every other pager goes to summaryids.
                                    if (pager.getModelComponentType().equals(IModelComponent.ModelComponentType.INDEX)) {
                                        indexIDs.add("\"" + getEventElementName(pager) + "\"");
                                    } else {
                                        summaryIDs.add("\"" + getEventElementName(pager) + "\"");
                                    }
                                }

                                // List.toString renders the quoted IDs as an array literal. With
                                // index pager p1 and summary pager p2, indexids is ["#p1"] and
                                // summaryids is ["#p2"]; with no pagers, both are [].
                                con.addParam("summaryids", summaryIDs.toString());
                                con.addParam("indexids", indexIDs.toString());
                            }

                            break;
                        case FMODIFY:
                            FModify afModify = (FModify) function;
                            BusinessObject boModify = afModify.getBusinessObject();
                            con.addChild(
                                    "EventExpressionDataSource",
                                    processGroupEventExpressionDataSource(
                                            afModify.getParameter(0),
                                            boModify
                                    )
                            );
                            con.addChild(
                                    "EventExpressionDataGrid",
                                    processGroupEventExpressionDataGrid(boModify)
                            );
                            try {
                                // Parameter 0 is the data source, so parameter i sets attribute
                                // i-1 of the business object. With three parameters, parameters 1
                                // and 2 set attributes 0 and 1.
                                for (int i = 1; i < function.getNumParams(); i++) {
                                    param = afModify.getParameter(i);
                                    Context modifyCon = createContext();
                                    // An empty parameter still adds an empty expression context,
                                    // so later setters keep their positions.
                                    if (param instanceof EmptyValue) {
                                        modifyCon.setTemplate(
                                                "EventExpression",
                                                "EventExpressionEmpty"
                                        );
                                    } else {
                                        modifyCon.setTemplate(
                                                "EventExpression",
                                                "EventExpressionFunctionDataSetValue"
                                        );
                                        modifyCon.addParam(
                                                "actiontype",
                                                FCT_SETVALUE
                                        );
                                        modifyCon.addChild(
                                                "EventExpressionObjectAttribute",
                                                processGroupEventExpressionValue(
                                                        new ObjectAttributeExpressionValue(
                                                                function,
                                                                boModify
                                                                .getlistObjectAttribute()
                                                                .get(i - 1)
                                                        )
                                                )
                                        );
                                        modifyCon.addChild(
                                                "EventExpression",
                                                processGroupEventExpression(param)
                                        );
                                    }

                                    con.addChild("EventExpression", modifyCon);
                                }
                            } catch (IndexOutOfBoundsException e) {
                                // When the parameter count exceeds the attribute count, the loop
                                // stops at the first index with no attribute, and the setters
                                // already added are kept.
                                LOG.error("invalid parameter count: ", e);
                            }
                            break;
                        case FNEW:
                            FNew afNew = (FNew) function;
                            BusinessObject boNew = afNew.getBusinessObject();
                            // A new record has no source to select from, so the business object
                            // itself is the data source.
                            con.addChild(
                                    "EventExpressionDataSource",
                                    processGroupEventExpressionDataSource(
                                            boNew,
                                            boNew
                                    )
                            );
                            try {
                                // Unlike modify, every parameter here is a value, so parameter i
                                // maps straight to attribute i.
                                for (int i = 0; i < function.getNumParams(); i++) {
                                    param = afNew.getParameter(i);
                                    Context newCon = createContext();
                                    if (param instanceof EmptyValue) {
                                        newCon.setTemplate(
                                                "EventExpression",
                                                "EventExpressionEmpty"
                                        );
                                    } else {
                                        newCon.setTemplate(
                                                "EventExpression",
                                                "EventExpressionFunctionDataSetValue"
                                        );
                                        newCon.addParam(
                                                "actiontype",
                                                FCT_SETVALUE
                                        );
                                        newCon.addChild(
                                                "EventExpressionObjectAttribute",
                                                processGroupEventExpressionValue(
                                                        new ObjectAttributeExpressionValue(
                                                                function,
                                                                boNew
                                                                .getlistObjectAttribute()
                                                                .get(i)
                                                        )
                                                )
                                        );
                                        newCon.addChild(
                                                "EventExpression",
                                                processGroupEventExpression(param)
                                        );
                                    }

                                    con.addChild("EventExpression", newCon);
                                }
                            } catch (IndexOutOfBoundsException e) {
                                LOG.error("invalid parameter count: ", e);
                            }
                            break;
                        // Other exec function types get only actiontype.
                        default:
                            break;
                    }
                    break;

                default:
                    // Non-exec actions take their runtime name from the action type and their
                    // arguments from processGroupEventActionParameter.
                    con.addParam("actiontype", getEventActionName(ea));
                    con.addChild(
                            "EventActionParameter",
                            processGroupEventActionParameter(ea)
                    );
                    break;
            }

            // Actions whose context stayed empty are left out of the list.
            if (!con.isEmpty()) {
                contexts.add(con);
            }
        }

        return contexts;
    }

    private List<Context> processGroupEventExpression(Object model) {
        List<Context> contexts = new ArrayList<>();

        // Dispatches an expression item to the matching builder. Anything that is neither a
        // function nor a value, including null, gives an empty list.
        if (model instanceof AbstractExpressionItem) {
            AbstractExpressionItem aei = (AbstractExpressionItem) model;
            if (aei instanceof AbstractFunction) {
                AbstractFunction function = (AbstractFunction) aei;
                if (function instanceof FEmpty) {
                    Context con = createContext();
                    con.setTemplate(
                            "EventExpression",
                            "EventExpressionEmpty"
                    );

                    contexts.add(con);
                } else if (function instanceof FData) {
                    // Handle the DATA FUNCTIONS: FCount, FSelect...
                    contexts.addAll(
                            processGroupEventExpressionDataFunction((FData) function));
                } else {
                    // Default case: Handle all funtions except DATA funtions
                    contexts.addAll(processGroupEventExpressionFunction(function));
                }
            } else if (aei instanceof AbstractValue) {
                contexts.addAll(processGroupEventExpressionValue((AbstractValue) aei));
            }
        }

        return contexts;
    }

    /**
     * Data functions get one EventExpressionFunctionData context built from their source and
     * arguments. Types not listed here produce no context and an empty list.
     */
    private List<Context> processGroupEventExpressionDataFunction(FData function) {
        List<Context> contexts = new ArrayList<>();

        Context con = null;
        switch (function.getFunctionType()) {
            // Add-to and remove-from take two data sources, the first and second parameters, and
            // pass no datamaster.
            case FADDTO:
            case FREMOVEFROM:
                con = createContext();
                con.addChild(
                        "EventExpressionDataSource",
                        processGroupEventExpressionDataSource(function.getParameter(0), null)
                );
                con.addChild(
                        "EventExpressionDataSource",
                        processGroupEventExpressionDataSource(function.getParameter(1), null)
                );
                break;
            case FAVGDATA:
            case FDISTINCTDATA:
            case FFILTER:
            case FMAXDATA:
            case FMINDATA:
            case FSELECT:
            case FSUMDATA:
                // Aggregates, select, filter and distinct take their source from parameter 0.
                con = createContext();
                con.addChild(
                        "EventExpressionDataSource",
                        processGroupEventExpressionDataSource(function.getParameter(0), null)
                );
                // Every parameter after the first becomes a nested expression, in order.
                for (int i = 1; i < function.getNumParams(); i++) {
                    con.addChild(
                            "EventExpression",
                            processGroupEventExpression(function.getParameter(i))
                    );
                }
                break;
            // Count takes only the data source; any further parameters are ignored.
            case FCOUNTDATA:
                con = createContext();
                con.addChild(
                        "EventExpressionDataSource",
                        processGroupEventExpressionDataSource(function.getParameter(0), null)
                );
                break;
            default:
                break;
        }

        // The template and function name are set after the switch, so every branch that created a
        // context shares them.
        if (con != null) {
            con.setTemplate(
                    "EventExpression",
                    "EventExpressionFunctionData"
            );
            con.addParam(
                    "expressionfunction",
                    getFunctionName(function)
            );

            contexts.add(con);
        }

        return contexts;
    }

    /**
     * Wraps a non-data function in a function context whose children are its expanded parameters.
     * The expansion comes from a second pass through this method that alreadyVisited tells apart
     * from the first.
     */
    private List<Context> processGroupEventExpressionFunction(AbstractFunction function) {
        List<Context> contexts = new ArrayList<>();

        Context con = null;
        // A function with no parameters becomes a bare function context with no children.
        if (function.getNumParams() == 0) {
            con = createContext();
        } else if (alreadyVisited.contains(function)) {
            // On a repeat visit there is no wrapper: the expansions of the parameters are returned
            // directly, in parameter order.
            for (AbstractExpressionItem param : function.getParameters()) {
                contexts.addAll(processGroupEventExpression(param));
            }
        } else {
            // On the first visit the function is recorded before recursing. The nested
            // processGroupEventExpression call comes back into this method, finds the function
            // visited and returns its parameter expansions. For example, a function f over a and b
            // gives one context named by getFunctionName(f) whose EventExpression children are the
            // contexts of a and b.
            alreadyVisited.add(function);
            con = createContext();
            con.addChild(
                    "EventExpression",
                    processGroupEventExpression(function)
            );
        }

        if (con != null) {
            con.setTemplate(
                    "EventExpression",
                    "EventExpressionFunction"
            );
            con.addParam(
                    "expressionfunction",
                    getFunctionName(function)
            );

            contexts.add(con);
        }

        return contexts;
    }

    /**
     * Always returns a one-element list. Value types not handled here give a context with no
     * template or parameters.
     */
    private List<Context> processGroupEventExpressionValue(AbstractValue aValue) {
        Context con;
        List<Context> contexts = new ArrayList<>();
        con = createContext();

        switch (aValue.getValueType()) {
            case EMPTY_VALUE:
                con.setTemplate(
                        "EventExpression",
                        "EventExpressionEmpty"
                );
                break;
            case EXPRESSION_CONSTANT_DATE:
            case EXPRESSION_CONSTANT_TEXT:
                ExpressionConstant constant = (ExpressionConstant) aValue;
                con.setTemplate(
                        "EventExpression",
                        "EventExpressionConstantValue"
                );
                // Text and date constants pass through escapeJavaScript before being emitted as
                // constantvalue.
                con.addParam(
                        "constantvalue",
                        StringFunctions.escapeJavaScript(constant.getValue())
                );
                break;
            case EXPRESSION_CONSTANT_SYSTEMDATE:
                con.setTemplate(
                        "EventExpression",
                        "EventExpressionConstantFunction"
                );
                con.addParam(
                        "constantfunction",
                        FCT_SYSTEMDATE
                );
                break;
            case EXPRESSION_CONSTANT_SYSTEMTIME:
                con.setTemplate(
                        "EventExpression",
                        "EventExpressionConstantFunction"
                );
                con.addParam(
                        "constantfunction",
                        FCT_SYSTEMTIME
                );
                break;
            // Each validation type emits its pattern constant through the same constant value
            // template used for text.
            case REGEXP_IS_CREDITCARD:
                con.setTemplate(
                        "EventExpression",
                        "EventExpressionConstantValue"
                );
                con.addParam(
                        "constantvalue",
                        REGEXP_ISCREDITCARD
                );
                break;
            case REGEXP_IS_MAIL:
                con.setTemplate(
                        "EventExpression",
                        "EventExpressionConstantValue"
                );
                con.addParam(
                        "constantvalue",
                        REGEXP_ISMAIL
                );
                break;
            case REGEXP_IS_MONEY:
                con.setTemplate(
                        "EventExpression",
                        "EventExpressionConstantValue"
                );
                con.addParam(
                        "constantvalue",
                        REGEXP_ISMONEY
                );
                break;
            case REGEXP_IS_NUMBER:
                con.setTemplate(
                        "EventExpression",
                        "EventExpressionConstantValue"
                );
                con.addParam(
                        "constantvalue",
                        REGEXP_ISNUMBER
                );
                break;
            case REGEXP_IS_PERCENTAGE:
                con.setTemplate(
                        "EventExpression",
                        "EventExpressionConstantValue"
                );
                con.addParam(
                        "constantvalue",
                        REGEXP_ISPERCENTAGE
                );
                break;
            case REGEXP_IS_PHONE:
                con.setTemplate(
                        "EventExpression",
                        "EventExpressionConstantValue"
                );
                con.addParam(
                        "constantvalue",
                        REGEXP_ISPHONE
                );
                break;
            case REGEXP_IS_POSTALCODE:
                con.setTemplate(
                        "EventExpression",
                        "EventExpressionConstantValue"
                );
                con.addParam(
                        "constantvalue",
                        REGEXP_ISPOSTALCODE
                );
                break;
            case REGEXP_IS_URL:
                con.setTemplate(
                        "EventExpression",
                        "EventExpressionConstantValue"
                );
                con.addParam(
                        "constantvalue",
                        REGEXP_ISURL
                );
                break;
            case MUTABLE_EXPRESSION_VALUE:
                MutableExpressionValue mev = (MutableExpressionValue) aValue;
                // The holder decides where the value is read from. Row, business object, grid view
                // and variable holders become data-source contexts, and any other element is read
                // through jimGetValue.
                AbstractModel holder = mev.getMutableValue().getHolder();
                Mutable value = mev.getMutableValue();
                // mutable type 0: value, 1: selection
                if (value.getMutableType() == Mutable.MUTABLE_VALUE) {
                    if (holder instanceof Row) {
                        Row row = (Row) holder;
                        con.setTemplate(
                                "EventExpression",
                                "EventExpressionDataSource"
                        );
                        // For a row holder, the datamaster is the business object of the row's
                        // grid, and sourceelement is that grid's selector.
                        con.addParam(
                                "datamaster",
                                generationUtils.getName(row.getGridView().getBusinessObject())
                        );
                        con.addParam(
                                "sourcetype",
                                "row"
                        );
                        con.addParam(
                                "sourceelement",
                                getEventElementName((AbstractModel) row.getGridView())
                        );
                    } else if (holder instanceof BusinessObject) {
                        con.setTemplate(
                                "EventExpression",
                                "EventExpressionDataSource"
                        );
                        con.addParam("datamaster", generationUtils.getName(holder));
                        con.addParam(
                                "sourcetype",
                                "datamaster"
                        );
                    } else if (holder instanceof GridView) {
                        con.setTemplate(
                                "EventExpression",
                                "EventExpressionDataSource"
                        );
                        con.addParam(
                                "datamaster",
                                generationUtils.getName(((GridView) holder).getBusinessObject())
                        );
                        con.addParam(
                                "sourcetype",
                                "datalist"
                        );
                        con.addParam(
                                "sourceelement",
                                getEventElementName(holder)
                        );
                    } else if (holder instanceof Variable) {
                        con.setTemplate(
                                "EventExpression",
                                "EventExpressionDataSource"
                        );
                        con.addParam(
                                "sourcetype",
                                "variable"
                        );
                        con.addParam(
                                "sourceelement",
                                getEventElementName(holder)
                        );
                    } else {
                        // Any holder that is not a row, business object, grid view or variable is
                        // read at runtime with jimGetValue on its element selector.
                        con.setTemplate(
                                "EventExpression",
                                "EventExpressionMutableValue"
                        );
                        con.addParam("expressionfunction", FCT_GETVALUE);
                        con.addParam(
                                "target",
                                getEventElementName(holder)
                        );
                    }
                } else if (value.getMutableType() == Mutable.MUTABLE_SELECTED_VALUE) {
                    // Selection reads use jimGetSelection whatever the holder is. A mutable type
                    // that is neither value nor selection leaves the context without a template.
                    con.setTemplate(
                            "EventExpression",
                            "EventExpressionMutableValue"
                    );
                    con.addParam("expressionfunction", FCT_GETSELECTION);
                    con.addParam(
                            "target",
                            getEventElementName(holder)
                    );
                }

                break;
            case OBJECTATTRIBUTE_EXPRESSION_VALUE:
                con.setTemplate(
                        "EventExpression",
                        "EventExpressionObjectAttribute"
                );
                // getEventElementName uses the generated name for an object attribute, not an ID
                // selector.
                con.addParam(
                        "objectattribute",
                        getEventElementName(((ObjectAttributeExpressionValue) aValue)
                                .getObjectAttribute())
                );
                break;
            case RANDOM_VALUE:
                con.setTemplate(
                        "EventExpression",
                        "EventExpressionConstantFunction"
                );
                con.addParam(
                        "constantfunction",
                        FCT_RANDOMVALUE
                );
                break;
            case VARIABLE_EXPRESSION_VALUE:
                // Variables are read with jimGetValue, but under the variable parameter instead of
                // target.
                VariableExpressionValue vev = (VariableExpressionValue) aValue;
                con.setTemplate(
                        "EventExpression",
                        "EventExpressionMutableValue"
                );
                con.addParam("expressionfunction", FCT_GETVALUE);
                con.addParam(
                        "variable",
                        getEventElementName(vev.getVariable())
                );
                break;
            default:
                break;
        }

        // The context is added even when no case set a template.
        contexts.add(con);
        return contexts;
    }

    /**
     * Describes where data comes from, using sourcetype row, datalist, variable, datamaster or
     * action. The datamaster argument is used only for variable sources; FDELETE and FMODIFY pass
     * their business object, and the data-function callers pass null.
     */
    private Context processGroupEventExpressionDataSource(
            Object model,
            BusinessObject datamaster
    ) {
        AbstractModel source;

        Context con = createContext();
        // Only this branch and the EmptyValue branch set a template explicitly. The others keep
        // whatever template the context has by default.
        if (model instanceof MutableExpressionValue) {
            MutableExpressionValue srcParam = (MutableExpressionValue) model;
            source = srcParam.getMutableValue().getHolder();
            con.setTemplate(
                    "EventExpressionDataSource",
                    "EventExpressionDataSource"
            );
            if (source instanceof Row) {
                Row row = (Row) source;
                con.addParam(
                        "datamaster",
                        generationUtils.getName(row.getGridView().getBusinessObject())
                );
                con.addParam("sourcetype", "row");
                con.addParam(
                        "sourceelement",
                        getEventElementName((AbstractModel) row.getGridView())
                );
            } else if (source instanceof GridView) {
                con.addParam(
                        "datamaster",
                        generationUtils.getName(((GridView) source).getBusinessObject())
                );
                con.addParam("sourcetype", "datalist");
                con.addParam(
                        "sourceelement",
                        getEventElementName(source)
                );
            } else if (source instanceof Variable) {
                con.addParam("sourcetype", "variable");
                con.addParam(
                        "sourceelement",
                        getEventElementName(source)
                );
            } else if (source instanceof BusinessObject) {
                // A business object holder names itself as the datamaster and has no
                // sourceelement.
                con.addParam("datamaster", generationUtils.getName(source));
                con.addParam(
                        "sourcetype",
                        "datamaster"
                );
            }
        } else if (model instanceof FData) {
            // A data function used as a source is emitted as sourcetype action, with the function
            // itself as a nested expression.
            FData dataFunction = (FData) model;

            // The datamaster comes from the parent function when the parent is a business-object
            // data function; otherwise none is emitted.
            if (dataFunction.getParent() instanceof FBOData) {
                con.addParam(
                        "datamaster",
                        generationUtils.getName(((FBOData) dataFunction.getParent())
                                .getBusinessObject())
                );
            }

            con.addParam("sourcetype", "action");
            con.addChild("EventExpression", processGroupEventExpression(model));
        } else if (model instanceof BusinessObject) {
            con.addParam(
                    "datamaster",
                    generationUtils.getName((BusinessObject) model)
            );
            con.addParam(
                    "sourcetype",
                    "datamaster"
            );
        } else if (model instanceof VariableExpressionValue) {
            // A variable source names the variable, and it gets the caller's business object as
            // datamaster when one was passed.
            con.addParam("sourcetype", "variable");
            con.addParam(
                    "sourceelement",
                    getEventElementName(((VariableExpressionValue) model).getVariable())
            );
            if (datamaster != null) {
                con.addParam(
                        "datamaster",
                        generationUtils.getName(datamaster)
                );
            }
        } else if (model instanceof EmptyValue) {
            // Any model of another type falls through every branch and returns a context with no
            // parameters.
            con.setTemplate(
                    "EventExpressionDataSource",
                    "EventExpressionEmpty"
            );
        }

        return con;
    }

    /**
     * Builds one refresh context per grid bound to the business object. gridTemplate is the grid
     * ID plus -gridtemplate, such as g1-gridtemplate.
     */
    private List<Context> processGroupEventExpressionDataGrid(BusinessObject datamaster) {
        Context con;
        List<Context> contexts = new ArrayList<>();
        for (GridView grid : datamaster.getListListado()) {
            con = createContext();
            con.setTemplate(
                    "EventExpressionDataGrid",
                    "EventExpressionDataGrid"
            );
            con.addParam("target", getEventElementName((AbstractModel) grid));
            con.addParam(
                    "gridTemplate",
                    GenerationUtils.getID(grid) + "-gridtemplate"
            );

            contexts.add(con);
        }

        return contexts;
    }

    private Context processGroupEventActionParameter(Object model) {
        // Accepts an EventAction or an Effect; any other model gives an empty context. A
        // navigation failure returns null instead of a context.
        Context con = createContext();
        if (model instanceof EventAction) {
            EventAction action = (EventAction) model;
            AbstractModel eventTarget = action.getItem();
            EventActionType type = action.getType();
            // Every action parameter context is named parameter. Slide effect options are named
            // options.
            con.addParam("name", "parameter");
            String target;

            switch (type) {
                case NAVIGATE_LINK:
                case NAVIGATE_URL:
                    try {
                        // Links to screens are internal, and their target is the generated name of
                        // the screen.
                        if (type.equals(EventActionType.NAVIGATE_LINK)) {
                            con.addParam("external", false);
                            ScreenNavigationEvent e = (ScreenNavigationEvent) action;
                            target = generationUtils.getName(e.getScreen());
                            con.addParam("target", target);
                        } else {
                            con.addParam("external", true);
                            URLNavigationEvent e = (URLNavigationEvent) action;
                            // Double quotes in the URL become single quotes before it is emitted.
                            target = e.getURL().replaceAll("\"", "'");

                            Pattern p = Pattern
                                    .compile("((mailto\\:|(news|(ht|f)tp(s?)|gopher|telnet|file|notes|ms-help)\\://){1}\\S+)");
                            Matcher m = p.matcher(target);
                            if (!m.find()) {
                                target = "http://" + target;
                            }

                            con.addParam("target", target);
                        }

                        NavigationEvent navigation = (NavigationEvent) action;
                        // Any target other than "window" opens a popup. A null target throws here
                        // and ends in the catch below.
                        Boolean openInPopup = !navigation.getTarget().equals("window");

                        // Popup sizing and window features are emitted only for popups, and the
                        // window features are passed as 1 or 0 instead of booleans.
                        if (openInPopup) {
                            con.addParam("popup", openInPopup);
                            con.addParam(
                                    "width",
                                    navigation.getPopupWidth()
                            );
                            con.addParam(
                                    "height",
                                    navigation.getPopupHeight()
                            );
                            con.addParam(
                                    "center",
                                    navigation.isPopupCentered()
                            );
                            con.addParam(
                                    "top",
                                    navigation.getPopupLocationTop()
                            );
                            con.addParam(
                                    "left",
                                    navigation.getPopupLocationLeft()
                            );
                            con.addParam(
                                    "menubar",
                                    (navigation.showMenubar() ? 1 : 0)
                            );
                            con.addParam(
                                    "status",
                                    (navigation.showStatusBar() ? 1 : 0)
                            );
                            con.addParam(
                                    "scrollbars",
                                    (navigation.showScrollbars() ? 1 : 0)
                            );
                            con.addParam(
                                    "toolbar",
                                    (navigation.showToolbar() ? 1 : 0)
                            );
                            con.addParam(
                                    "resizable",
                                    (navigation.isPopupResizable() ? 1 : 0)
                            );
                            con.addParam(
                                    "location",
                                    (navigation.showLocationBar() ? 1 : 0)
                            );
                        }
                    } catch (Exception e) {
                        // Any failure in this case, such as a failed cast, is logged, and the
                        // parameter child becomes null.
                        LOG.error("no target found: ", e);
                        con = null;
                        break;
                    }

                    break;
                case NAVIGATE_PREVIOUS_SCREEN:
                    // Going back to the previous screen needs only this flag; there is no target.
                    con.addParam("backward", true);
                    break;

                case HIDE_ELEMENT:
                    HideElementActionEvent heae = (HideElementActionEvent) action;
                    if (eventTarget.getModelComponentType().equals(
                            IModelComponent.ModelComponentType.GROUPCONTAINER
                    )) {
                        // Hiding or showing a group container targets its children, joined into
                        // one string. The show flag is the negation of isHide and decides which
                        // hidden children are skipped.
                        con.addParam(
                                "target",
                                StringFunctions
                                .toString(
                                        getEventTargetNamesForGroupChildren(
                                                (GroupContainer) eventTarget,
                                                new ArrayList<String>(),
                                                !heae.isHide()
                                        )
                                )
                        );
                    } else {
                        con.addParam("target", getEventElementName(eventTarget));
                    }
                    Effect effect = heae.getEffect();
                    if (effect != null) {
                        con.addParam(
                                "effect",
                                generationUtils.typeToString(effect.getType())
                        );
                        // effect and speed go on this context. Slide effects add their direction
                        // as a nested options context.
                        con.addParam("speed", effect.getDuration());
                        con.addChild(
                                "EventActionParameter",
                                processGroupEventActionParameter(effect)
                        );
                    }
                    break;
                case STYLE_ELEMENT:
                    con.addChild(
                            "EventActionParameter",
                            processGroupEventActionParameterStyle((StyleElementActionEvent) action)
                    );
                    break;
                case ENABLE_ELEMENT:
                case FOCUS_ELEMENT:
                    // Enable and focus need only the target selector; enable versus disable is
                    // settled by getEventActionName.
                    con.addParam("target", getEventElementName(eventTarget));
                    break;
                case VALUE_ELEMENT:
                    con.setTemplate(
                            "EventActionParameter",
                            "EventActionParameterValue"
                    );
                    target = getEventElementName(eventTarget);
                    AbstractExpressionItem aeiValue = ((SetValueElementActionEvent) action).getValue();
                    // Variables are addressed by name under variable. Grids also get their grid
                    // template ID, and every other element gets only target.
                    if (eventTarget instanceof Variable) {
                        con.addParam("variable", target);
                    } else if (eventTarget instanceof GridView) {
                        con.addParam(
                                "gridTemplate",
                                GenerationUtils.getID(eventTarget) + "-gridtemplate"
                        );
                        con.addParam("target", target);
                    } else {
                        con.addParam("target", target);
                    }

                    con.addChild(
                            "EventExpression",
                            processGroupEventExpression(aeiValue)
                    );

                    break;
                case DELAY_TIME:
                    // The delay is passed through unchanged as the pause parameter.
                    con.addParam("pause", ((DelayActionEvent) action).getDelay());
                    break;
                case SELECT_ELEMENT:
                    con.setTemplate(
                            "EventActionParameter",
                            "EventActionParameterValue"
                    );

                    // Selection uses the value template, like set value, but always addresses its
                    // element through target.
                    con.addParam("target", getEventElementName(eventTarget));

                    SelectValueElementActionEvent sveae = (SelectValueElementActionEvent) action;

                    con.addChild(
                            "EventExpression",
                            processGroupEventExpression(sveae.getValue())
                    );
                    break;
                case MOVE_ELEMENT:
                    MoveElementActionEvent meae = (MoveElementActionEvent) action;
                    // target, type and containment are set for every move. TO adds a position mode
                    // plus top and left, BY_OFFSET adds only top and left, and any other move type
                    // stops there.
                    MoveType mType = meae.getMoveType();

                    con.addParam("target", getEventElementName(eventTarget));
                    con.addParam("type", generationUtils.typeToString(mType));
                    con.addParam("containment", meae.getIsConstraint());

                    switch (mType) {
                        case TO:
                            con.addParam(
                                    "position",
                                    meae.getIsAbsolute() ? "absolute"
                                            : "relative"
                            );

                            PositioningStyle positionTo = meae.getPosition();

                            con.addParam("top", positionTo.getTop());
                            con.addParam("left", positionTo.getLeft());
                            break;
                        case BY_OFFSET:
                            PositioningStyle positionOffset = meae.getPosition();

                            con.addParam("top", positionOffset.getTop());
                            con.addParam("left", positionOffset.getLeft());
                            break;
                    }
                    break;
                case INSERT_INTO_ELEMENT:
                    InsertIntoElementActionEvent iieae = (InsertIntoElementActionEvent) action;

                    AbstractModel insertTarget;
                    insertTarget = Utils.getClosestNonIItemContainerParent(iieae
                            .getTargetContainer());

                    // The parent is the closest non-IItem container parent of the target
                    // container, not the container itself.
                    con.addParam("parent", getEventElementName(insertTarget));
                    con.addParam("target", getEventElementName(eventTarget));
                    break;
            }
        } else if (model instanceof Effect) {
            Effect effect = (Effect) model;
            if (effect.getType().equals(Effect.EffectTypes.SLIDE)) {
                Slide slideEffect = (Slide) effect;
                // Only slide effects produce options. Other effects return the empty context
                // created at the top.
                con = createContext();
                con.addParam("name", "options");
                con.addParam(
                        "direction",
                        generationUtils.typeToString(slideEffect.getSlideType())
                );
            }
        }

        return con;
    }

    /**
     * Turns a style action into one context per CSS context generated for the element. Each
     * context copies only the properties that belong to the style categories the action changes.
     */
    private List<Context> processGroupEventActionParameterStyle(StyleElementActionEvent seae) {
        List<Context> contexts = new ArrayList<>();

        AbstractModel eventElement = seae.getItem();

        // An item group is styled through its closest non-IItem container parent.
        if (eventElement instanceof ItemGroup) {
            eventElement = Utils.getClosestNonIItemContainerParent(eventElement);
        }

        // The component type is read after that substitution, so the type-specific extras below
        // follow the element that is actually styled.
        IModelComponent.ModelComponentType type = eventElement.getModelComponentType();
        // process all cssStyle of eventElement model
        CssContextFactory eventCssContextFactory = new CssContextFactory(generationUtils);
        // A separate CssContextFactory renders the element's look with the action's styles. Its
        // output is then filtered below.
        List<Context> eventCss = eventCssContextFactory.processGroupCssStyle(
                (GraphicalLook) eventElement, seae.getLookNFeel(), pathUtils.relative,
                seae.getEventStyles());

        // One style parameter context is built for each CSS context returned.
        for (Context targetCon : eventCss) {
            Context con = createContext();

            con.setTemplate(
                    "EventActionParameter",
                    "EventActionParameterStyle"
            );

            // The name is copied whatever the action's styles are.
            this.copyStyleAttribute(con, targetCon, "name");

            // This switch makes sure that we just copy properties correspondent
            // to the action
            for (CssStyle actionStyle : seae.getEventStyles()) {
                switch (actionStyle.getCssStyleType()) {
                    case TEXT:
                        // Every category copies both the plain value and the expression form of
                        // each property it names, through copyStyleAttribute.
                        this.copyStyleAttribute(con, targetCon, "color");
                        this.copyStyleAttribute(con, targetCon, "text-align");
                        this.copyStyleAttribute(con, targetCon, "text-decoration");
                        switch (type) {
                            case RICHTEXT:
                            case TEXT_CELL:
                            case SELECTIONLIST:
                            case MULTISELECTIONLIST:
                                // Rich text, text cells and selection lists also take vertical
                                // alignment. Single-line controls take line height instead.
                                this.copyStyleAttribute(con, targetCon, "vertical-align");
                                break;
                            case LABEL:
                            case INPUTTEXT:
                            case PASSWORD:
                            case INPUTDATE:
                            case INPUTTIME:
                            case INPUTFILE:
                            case DROPDOWN:
                            case BUTTON:
                            case MENUITEM:
                            case SUMMARY:
                            case INDEX:
                                this.copyStyleAttribute(con, targetCon, "line-height");
                                break;
                            default:
                                break;
                        }
                        break;

                    case FONT:
                        // Font changes also carry line height.
                        this.copyStyleAttribute(con, targetCon, "font");
                        this.copyStyleAttribute(con, targetCon, "font-family");
                        this.copyStyleAttribute(con, targetCon, "font-size");
                        this.copyStyleAttribute(con, targetCon, "font-style");
                        this.copyStyleAttribute(con, targetCon, "font-weight");
                        this.copyStyleAttribute(con, targetCon, "line-height");
                        break;

                    case BACKGROUND:
                        this.copyStyleAttribute(con, targetCon, "background-color");
                        this.copyStyleAttribute(con, targetCon, "background-image");
                        this.copyStyleAttribute(con, targetCon, "background-position");
                        this.copyStyleAttribute(con, targetCon, "background-repeat");
                        this.copyStyleAttribute(con, targetCon, "background-attachment");
                        break;

                    case BORDER:
                        // All four sides are copied for width, style and color, even if the action
                        // set only some of them.
                        this.copyStyleAttribute(con, targetCon, "border-top-width");
                        this.copyStyleAttribute(con, targetCon, "border-top-style");
                        this.copyStyleAttribute(con, targetCon, "border-top-color");
                        this.copyStyleAttribute(con, targetCon, "border-bottom-width");
                        this.copyStyleAttribute(con, targetCon, "border-bottom-style");
                        this.copyStyleAttribute(con, targetCon, "border-bottom-color");
                        this.copyStyleAttribute(con, targetCon, "border-left-width");
                        this.copyStyleAttribute(con, targetCon, "border-left-style");
                        this.copyStyleAttribute(con, targetCon, "border-left-color");
                        this.copyStyleAttribute(con, targetCon, "border-right-width");
                        this.copyStyleAttribute(con, targetCon, "border-right-style");
                        this.copyStyleAttribute(con, targetCon, "border-right-color");

                        // A rounded border also carries background, alignment, padding and size.
                        if (((BorderStyle) actionStyle).isRoundedBorder()) {
                            this.copyStyleAttribute(con, targetCon, "background-color");
                            this.copyStyleAttribute(con, targetCon, "background-image");
                            this.copyStyleAttribute(con, targetCon, "background-position");
                            this.copyStyleAttribute(con, targetCon, "background-repeat");
                            this.copyStyleAttribute(con, targetCon, "background-attachment");

                            this.copyStyleAttribute(con, targetCon, "vertical-align");
                            this.copyStyleAttribute(con, targetCon, "line-height");
                            this.copyStyleAttribute(con, targetCon, "padding-top");
                            this.copyStyleAttribute(con, targetCon, "padding-right");
                            this.copyStyleAttribute(con, targetCon, "padding-bottom");
                            this.copyStyleAttribute(con, targetCon, "padding-left");
                            this.copyStyleAttribute(con, targetCon, "height");
                            this.copyStyleAttribute(con, targetCon, "width");

                        }

                        // Date, time and file inputs also take top after border, padding and
                        // dimension changes.
                        switch (type) {
                            case INPUTDATE:
                            case INPUTTIME:
                            case INPUTFILE:
                                this.copyStyleAttribute(con, targetCon, "top");
                                break;
                            default:
                                break;
                        }
                        break;

                    case PADDING:
                        this.copyStyleAttribute(con, targetCon, "padding-top");
                        this.copyStyleAttribute(con, targetCon, "padding-bottom");
                        this.copyStyleAttribute(con, targetCon, "padding-left");
                        this.copyStyleAttribute(con, targetCon, "padding-right");

                        switch (type) {
                            case INPUTDATE:
                            case INPUTTIME:
                            case INPUTFILE:
                                this.copyStyleAttribute(con, targetCon, "top");
                                break;
                            default:
                                break;
                        }
                        break;

                    case DIMENSION:
                        // Size changes carry the alignment or line height the component type
                        // needs; date, time and file inputs take both line height and top.
                        this.copyStyleAttribute(con, targetCon, "width");
                        this.copyStyleAttribute(con, targetCon, "height");

                        switch (type) {
                            case RICHTEXT:
                            case SELECTIONLIST:
                            case MULTISELECTIONLIST:
                                this.copyStyleAttribute(con, targetCon, "vertical-align");
                                break;
                            case LABEL:
                            case INPUTTEXT:
                            case PASSWORD:
                            case DROPDOWN:
                            case BUTTON:
                            case MENUITEM:
                            case SUMMARY:
                            case INDEX:
                                this.copyStyleAttribute(con, targetCon, "line-height");
                                break;
                            case INPUTDATE:
                            case INPUTTIME:
                            case INPUTFILE:
                                this.copyStyleAttribute(con, targetCon, "line-height");
                                this.copyStyleAttribute(con, targetCon, "top");
                                break;
                            default:
                                break;
                        }

                        break;

                    case PIJAMA:
                        // The pijama category copies the same background properties as BACKGROUND.
                        this.copyStyleAttribute(con, targetCon, "background-color");
                        this.copyStyleAttribute(con, targetCon, "background-image");
                        this.copyStyleAttribute(con, targetCon, "background-position");
                        this.copyStyleAttribute(con, targetCon, "background-repeat");
                        this.copyStyleAttribute(con, targetCon, "background-attachment");
                        break;

                    case POSITION:
                        // Position changes carry horizontal margins along with the coordinates.
                        this.copyStyleAttribute(con, targetCon, "position");
                        this.copyStyleAttribute(con, targetCon, "top");
                        this.copyStyleAttribute(con, targetCon, "left");
                        this.copyStyleAttribute(con, targetCon, "margin-left");
                        this.copyStyleAttribute(con, targetCon, "margin-right");
                        break;

                    case TABLE:
                        this.copyStyleAttribute(con, targetCon, "border-spacing");
                        break;

                    case TRANSPARENCY:
                        this.copyStyleAttribute(con, targetCon, "opacity");
                        break;
                }

            }

            // A CSS context that shares none of the selected properties adds nothing and is left
            // out.
            if (!con.isEmpty()) {
                contexts.add(con);
            }
        }

        return contexts;
    }

    /**
     * Maps an element to how scripts refer to it. Screens, templates and masters become class
     * selectors such as ".s1", variables and object attributes use their generated name, NONE
     * gives an empty string, and everything else becomes an ID selector such as "#b1".
     */
    private String getEventElementName(AbstractModel element) {
        StringBuilder name = new StringBuilder();
        switch (element.getModelComponentType()) {
            case SCREEN:
            case TEMPLATE:
            case MASTER:
                name.append(".");
                name.append(GenerationUtils.getID(element));
                break;
            case VARIABLE:
            case OBJECTATTRIBUTE:
                name.append(generationUtils.getName(element));
                break;
            case NONE:
                break;
            default:
                name.append("#");
                name.append(GenerationUtils.getID(element));
                break;
        }

        return name.toString();
    }

    /**
     * Maps an action type to its runtime function. Hide and enable pick between two names by their
     * flag, and EXEC_ACTION or any other unlisted type gives an empty string.
     */
    private String getEventActionName(EventAction action) {
        String name = "";
        switch (action.getType()) {
            case VALUE_ELEMENT:
                name = FCT_SETVALUE;
                break;
            case SELECT_ELEMENT:
                name = "jimEvent.fn.jimSetSelection";
                break;
            case HIDE_ELEMENT:
                name =  ((HideElementActionEvent) action).isHide() ? "jimEvent.fn.jimHide" : "jimEvent.fn.jimShow";
                break;
            case DELAY_TIME:
                name = "jimEvent.fn.jimPause";
                break;
            case FOCUS_ELEMENT:
                name = "jimEvent.fn.jimFocusOn";
                break;
            case ENABLE_ELEMENT:
                name =  ((EnableElementActionEvent) action).isEnable() ? "jimEvent.fn.jimEnable" : "jimEvent.fn.jimDisable";
                break;
            case MOVE_ELEMENT:
                name = "jimEvent.fn.jimMove";
                break;
            case STYLE_ELEMENT:
                name = "jimEvent.fn.jimChangeStyle";
                break;
            case NAVIGATE_LINK:
            case NAVIGATE_PREVIOUS_SCREEN:
            case NAVIGATE_URL:
                name = "jimEvent.fn.jimNavigation";
                break;
            case INSERT_INTO_ELEMENT:
                name = "jimEvent.fn.jimInsert";
                break;
        }

        return name;
    }

    private String getFunctionName(AbstractFunction function) {

        String name;

        // One runtime name per function type. FEMPTY and every unlisted type give an empty string.
        switch (function.getFunctionType()) {
            case FMAX:
                name = "jimEvent.fn.jimMax";
                break;
            case FMIN:
                name = "jimEvent.fn.jimMin";
                break;
            case FAVG:
                name = "jimEvent.fn.jimAvg";
                break;
            case FSQRT:
                name = "jimEvent.fn.jimSqrt";
                break;
            case FMOD:
                name = "jimEvent.fn.jimMod";
                break;
            case FROUND:
                name = "jimEvent.fn.jimRound";
                break;
            case FABS:
                name = "jimEvent.fn.jimAbs";
                break;
            case FPERCENT:
                name = "jimEvent.fn.jimPercent";
                break;
            case FMINUS:
                name = "jimEvent.fn.jimMinus";
                break;
            case FPLUS:
                name = "jimEvent.fn.jimPlus";
                break;
            case FMUL:
                name = "jimEvent.fn.jimMultiply";
                break;
            case FDIV:
                name = "jimEvent.fn.jimDivide";
                break;
            case FCONCAT:
                name = "jimEvent.fn.jimConcat";
                break;
            case FSUBSTRING:
                name = "jimEvent.fn.jimSubstring";
                break;
            case FCONTAINS:
                name = "jimEvent.fn.jimContains";
                break;
            case FINDEXOF:
                name = "jimEvent.fn.jimIndexOf";
                break;
            case FLOWERCASE:
                name = "jimEvent.fn.jimLower";
                break;
            case FUPPERCASE:
                name = "jimEvent.fn.jimUpper";
                break;
            case FUPPERFIRSTCASE:
                name = "jimEvent.fn.jimFirstUpper";
                break;
            case FREGEX:
                name = "jimEvent.fn.jimRegExp";
                break;
            case FEQUALS:
                name = "jimEvent.fn.jimEquals";
                break;
            case FDIFF:
                name = "jimEvent.fn.jimNotEquals";
                break;
            case FGREATER:
                name = "jimEvent.fn.jimGreater";
                break;
            case FGREATEREQUALS:
                name = "jimEvent.fn.jimGreaterOrEquals";
                break;
            case FLESS:
                name = "jimEvent.fn.jimLess";
                break;
            case FLESSEQUALS:
                name = "jimEvent.fn.jimLessOrEquals";
                break;
            case FAND:
                name = "jimEvent.fn.jimAnd";
                break;
            case FOR:
                name = "jimEvent.fn.jimOr";
                break;
            case FXOR:
                name = "jimEvent.fn.jimXOr";
                break;
            case FNOT:
                name = "jimEvent.fn.jimNot";
                break;
            case FNEW:
                name = "jimEvent.fn.jimCreateData";
                break;
            case FDELETE:
                name = "jimEvent.fn.jimDeleteData";
                break;
            case FMODIFY:
                name = "jimEvent.fn.jimUpdateData";
                break;
            case FSELECT:
                name = "jimEvent.fn.jimSelectData";
                break;
            case FADDTO:
                name = "jimEvent.fn.jimAddToData";
                break;
            case FFIRSTPAGE:
                name = "jimEvent.fn.jimFirstPageData";
                break;
            case FNEXTPAGE:
                name = "jimEvent.fn.jimNextPageData";
                break;
            case FPREVIOUSPAGE:
                name = "jimEvent.fn.jimPrevPageData";
                break;
            case FLASTPAGE:
                name = "jimEvent.fn.jimLastPageData";
                break;
            case FCOUNTDATA:
                name = "jimEvent.fn.jimCountData";
                break;
            case FMAXDATA:
                name = "jimEvent.fn.jimMaxData";
                break;
            case FMINDATA:
                name = "jimEvent.fn.jimMinData";
                break;
            case FAVGDATA:
                name = "jimEvent.fn.jimAvgData";
                break;
            case FSUMDATA:
                name = "jimEvent.fn.jimSumData";
                break;
            case FREMOVEFROM:
                name = "jimEvent.fn.jimRemoveFromData";
                break;
            case FFILTER:
                name = "jimEvent.fn.jimFilterData";
                break;
            case FDISTINCTDATA:
                name = "jimEvent.fn.jimDistinctData";
                break;
            case FCOUNT:
                name = "jimEvent.fn.jimCount";
                break;
            case FEMPTY:
                name = "";
                break;
            default:
                name = "";
                break;
        }

        return name;
    }

    /**
     * Folds source into target. When target is null, a clone of source starts the merged event;
     * otherwise the cases of source are appended to target through addOnlyCase.
     */
    private Event mergeEventCases(Event target, Event source) {
        Event newTarget = target;

        if (newTarget != null) {
            for (EventCase eventCase : source.getCases()) {
                newTarget.addOnlyCase(eventCase);
            }
        } else {
            newTarget = source.getClone();
        }

        return newTarget;
    }

    /**
     * Adds a page-load case to the canvas for each data grid in it, setting the grid to its
     * business object's mutable value. Grids inside custom component items are not searched.
     */
    private void prepareLoadGridViewEvent(AbstractCanvas canvas) {
        List<GraphicalLook> grids = new ArrayList<GraphicalLook>();
        grids.addAll(Utils.getDescendants(
                canvas, 
                Arrays.asList(GridView.class), 
                Arrays.asList(CustomComponentItem.class), 
                false)
        );

        // Each case is inserted at index 0, so the list is reversed first. Grids A then B are
        // processed as B then A, and end up ordered A, B ahead of the existing load cases.
        Collections.reverse(grids);

        for (GraphicalLook grid : grids) {
            // Grid descendants of any other component type are skipped.
            if (grid.getModelComponentType().equals(IModelComponent.ModelComponentType.DATALIST)) {
                // The value wraps the business object's mutable value with no owning function.
                MutableExpressionValue value = 
                        new MutableExpressionValue(
                                null, ((GridView) grid).getBusinessObject().getMutableValue());

                SetValueElementActionEvent event = new SetValueElementActionEvent(grid, value);
                // The set-value action is marked as calculated before it goes into the new case.
                event.setValueType("calculated");

                // The case built with true must have a first block, since get(0) reads it straight
                // away.
                EventCase newCase = new EventCase(true);
                newCase.getBlocks().get(0).addEventElement(event);

                // The canvas's event firer must return an ON_PAGE_LOAD event here, because addCase
                // is called on it without a null check.
                canvas.getEventFirer().getEvent(EventType.ON_PAGE_LOAD).addCase(newCase, 0);
            }
        }
    }

    /**
     * Copies both the plain value and the expression stored under key, each only when the source
     * has it, so a missing property leaves dest unchanged.
     */
    private void copyStyleAttribute(Context dest, Context src, String key) {
        String param = src.getString(key);
        if (param != null) {
            dest.addParam(key, param);
        }
        String expression = src.getExpression(key);
        if (expression != null) {
            dest.addExpression(key, expression);
        }
    }

    /**
     * Collects the selectors to hide or show for a group, appending them to eventTargetNames and
     * returning that same list.
     */
    private List<String> getEventTargetNamesForGroupChildren(GroupContainer group, 
            List<String> eventTargetNames, Boolean isShow) {
        // Only groups whose parent item group uses the FREE layout are expanded into their
        // children. Any other group is targeted as a whole.
        if (group.getParentItemGroup().getLayoutType().equals(LayoutStyle.LayoutType.FREE)) {
            for (GraphicalLook groupChild : Utils.getChildren(group)) {
                if (groupChild.getModelComponentType().equals(
                        IModelComponent.ModelComponentType.GROUPCONTAINER)) {
                    // When showing, nested group containers that are hidden are skipped along with
                    // all their children; when hiding, every nested group is entered.
                    if (isShow) {
                        if (!((GroupContainer) groupChild).isHidden()) {
                            getEventTargetNamesForGroupChildren((GroupContainer) groupChild, 
                                    eventTargetNames, isShow);
                        }
                    } else {
                        getEventTargetNamesForGroupChildren((GroupContainer) groupChild, 
                                eventTargetNames, isShow);
                    }
                   
                } else {
                    // When showing, a child is added only if it is not hidden itself, whether or
                    // not the group is hidden. When hiding, every child is added.
                    if (isShow) {
                        if (group.isHidden()) {
                            if (!((IItem) groupChild).isHidden()) {
                                eventTargetNames.add(getEventElementName(groupChild));
                            }
                        } else {
                            if (!((IItem) groupChild).isHidden()) {
                                eventTargetNames.add(getEventElementName(groupChild));
                            }
                        }
                    } else {
                        eventTargetNames.add(getEventElementName(groupChild));
                    }
                }
            }
            
            return eventTargetNames;
        } else {
            // A group not in a free layout is named as one target.
            eventTargetNames.add(getEventElementName(group));
            return eventTargetNames;
        }
    }
}
