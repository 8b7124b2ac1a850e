/*
 * Gathers the events attached to the screen, template and component model, filters out empty ones,
 * and repoints event targets and expression references when components are copied or replaced. The
 * read side walks a project or one component, collects each item's event firer events, and can
 * filter them by type, by the hasCases or hasActions test, or by row membership. The copy side
 * needs two phases: cloneEvents first copies events between paired original and copy items, then
 * changeEventsTarget moves targets, drop targets and expression values from originals to their
 * copies using the full original-to-copy map. The retarget methods move actions and mutable
 * expression values that point at one component onto another.
 */
package com.synezo.util.datamanage;

import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.actions.Cell;
import com.synezo.evc.model.actions.ItemContainer;
import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.actions.ItemTabGroup;
import com.synezo.evc.model.actions.RowInstance;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.actions.Tab;
import com.synezo.evc.model.actions.TabbedBox;
import com.synezo.evc.model.actions.Template;
import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.IMutableSelectedValueItem;
import com.synezo.evc.model.businessLogic.IMutableValueItem;
import com.synezo.evc.model.businessLogic.Mutable;
import com.synezo.evc.model.businessLogic.Variable;
import com.synezo.evc.model.businessLogic.values.MutableExpressionValue;
import com.synezo.evc.model.businessLogic.values.VariableExpressionValue;
import com.synezo.evc.model.customComponents.CustomComponent;
import com.synezo.evc.model.customComponents.CustomComponentItem;
import com.synezo.evc.model.events.DropEventCase;
import com.synezo.evc.model.events.Event;
import com.synezo.evc.model.events.EventAction;
import com.synezo.evc.model.events.EventCase;
import com.synezo.evc.model.events.EventType;
import com.synezo.evc.model.events.InsertIntoElementActionEvent;
import com.synezo.evc.model.events.StyleElementActionEvent;
import com.synezo.evc.model.events.interfaces.IEventFirer;
import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class EventsUtils {
	
	/**
	 * Used only to log events that getClone fails on in excludeEmptyEventsAndResetModel.
	 */
	private static final Logger LOG = Logger.getLogger(EventsUtils.class);

    /**
     * For a project, each template, then each screen, then each custom component adds its own
     * events followed by its descendants' events. A single GraphicalLook gets the same two steps.
     * A null model or any other model type yields an empty list.
     */
    public static List<Event> getAllEvents(AbstractModel model) {
    	List<Event> events = new ArrayList<>();
    	
    	if (model != null) {
    		if (model instanceof EVCProjectModel) {
    			EVCProjectModel project = (EVCProjectModel) model;
    			
    			for (Template template : project.getTemplates()) {
    				events.addAll(getEvents(template));
    				events.addAll(getAllEventsFromDescendants(template));
    			}
    			
    			for (Screen screen : project.getScreens()) {
    				events.addAll(getEvents(screen));
    				events.addAll(getAllEventsFromDescendants(screen));
    			}
    			
    			for (CustomComponent cc : project.getCustomComponents()) {
    				events.addAll(getEvents(cc));
    				events.addAll(getAllEventsFromDescendants(cc));
    			}
    			
    			return events;
    		} else if (model instanceof GraphicalLook) {
    			events.addAll(getEvents((GraphicalLook) model));
    			events.addAll(getAllEventsFromDescendants((GraphicalLook) model));
    		}
    	}
    	
    	return events;
    }
    
    /**
     * Every descendant that Utils.getDescendants returns for these arguments is passed through
     * getEvents, so the per-type handling there also applies to nested cells and components. A
     * null model gives an empty list.
     */
    private static List<Event> getAllEventsFromDescendants(GraphicalLook model) {
    	List<Event> events = new ArrayList<>();
    	
		if (model != null) {
	    	for (GraphicalLook child : Utils.getDescendants(model, null, Arrays.asList(CustomComponentItem.class), false)) {
	    		events.addAll(getEvents(child));
	    	}

	    	return events;
		} else {
			return events;
		}
    }

    /**
     * Screens, cells, templates and masters draw events from two firers: the component's own, and
     * its item group's. The group's events are re-homed onto the component's firer, so callers see
     * one firer per component. For these four types the results come from getClone. In the default
     * case the original event objects are returned, and a null firer gives nothing. Example: a
     * screen whose firer has two events, one with no cases, and whose group has one event with
     * cases, returns two events, and the second one's model is set to the screen's firer.
     */
    public static List<Event> getEvents(GraphicalLook model) {
    	List<Event> events = new ArrayList<Event>();
    	
    	if (model != null) {
    		// Each cast relies on the component type matching the class, such as SCREEN for
    		// Screen. A mismatch throws ClassCastException.
    		switch (model.getModelComponentType()) {
    		case SCREEN:
    			Screen s = (Screen) model;
            	IEventFirer screIeF = s.getItemGroup().getEventFirer();
            	// Passing null keeps each event's own model, because these events already belong
            	// to the component's firer.
            	events.addAll(
            		excludeEmptyEventsAndResetModel(s.getEventFirer().getEvents(), null)
            	);
            	events.addAll(
            		excludeEmptyEventsAndResetModel(screIeF.getEvents(), s.getEventFirer())
            	);
    			break;
    		case CELL:
    			Cell c = (Cell) model;
            	IEventFirer cellIeF = c.getItemGroup().getEventFirer();
            	events.addAll(
            		excludeEmptyEventsAndResetModel(c.getCellEventFirer().getEvents(), null)
            	);
            	events.addAll(
            		excludeEmptyEventsAndResetModel(cellIeF.getEvents(), c.getCellEventFirer())
            	);
    			break;
    		case TEMPLATE:
    			Template t = (Template) model;
            	IEventFirer tempIeF = t.getItemGroup().getEventFirer();
            	events.addAll(
            		excludeEmptyEventsAndResetModel(t.getEventFirer().getEvents(), null)
            	);
            	events.addAll(
            		excludeEmptyEventsAndResetModel(tempIeF.getEvents(), t.getEventFirer())
            	);
    			break;
    		case MASTER:
    			CustomComponent m = (CustomComponent) model;
            	IEventFirer masIeF = m.getItemGroup().getEventFirer();
            	events.addAll(
            		excludeEmptyEventsAndResetModel(m.getEventFirer().getEvents(), null)
            	);
            	events.addAll(
            		excludeEmptyEventsAndResetModel(masIeF.getEvents(), m.getEventFirer())
            	);
    			break;
    		default:
    	        if (model.getEventFirer() != null) {
    	        	events.addAll(excludeEmptyEvents(model.getEventFirer().getEvents()));
    	        }
    		}
    	}
    	
    	return events;
    }

    /**
     * Keeps the original event objects in their order when hasCases is true. A null list throws
     * NullPointerException in the for-each.
     */
    private static List<Event> excludeEmptyEvents(List<Event> events) {
    	List<Event> filteredEvents = new ArrayList<>();
    	
    	for (Event e : events) {
			if (e.hasCases()) {
				filteredEvents.add(e);
			}
		}

    	return filteredEvents;
    }
    
    /**
     * Builds the result from getClone of each event that has cases. Originals without cases are
     * dropped. Passing a non-null firer sets it as the model on each result.
     */
    private static List<Event> excludeEmptyEventsAndResetModel(List<Event> events, IEventFirer trueEventFirer) {
        List<Event> filteredEvents = new ArrayList<>();

        for (Event e : events) {
            if (e.hasCases()) {
                try {
                    Event clone = e.getClone();
                    if (trueEventFirer != null) {
                        clone.setModel(trueEventFirer);
                    }

                    // An action aimed at an ItemGroup is redirected to the group's container. That
                    // is the parent when the parent is a Cell, or getCanvasObject when the parent
                    // is an AbstractCanvas. The group's LookNFeel is first set on that container,
                    // which changes the Cell or canvas in the model itself and not only the
                    // returned events. Groups with any other parent, and non-group targets, are
                    // left as they are.
                    for (EventAction ea : clone.getEventActions()) {
                        AbstractModel target = ea.getItem();
                        if (target != null) {
                            if (target instanceof ItemGroup) {
                            	ItemGroup igTarget = (ItemGroup) target;
                            	LookNFeel targetLnf = igTarget.getLookNFeel();
                            	ItemContainer igParent = igTarget.getParent();
                                if (igParent instanceof Cell) {
                                	igParent.setLookNFeel(targetLnf);
                                    ea.setItem(igParent);
                                } else if(igParent instanceof AbstractCanvas) {
                					AbstractCanvas canvas = ((ItemGroup) target).getCanvasObject();
                					canvas.setLookNFeel(targetLnf);
                                    ea.setItem(canvas);
                                }
                            }
                        }
                    }

                    filteredEvents.add(clone);
                } catch (IndexOutOfBoundsException iobe) {
                	LOG.error("Cloning event triggered by component " + e.getModel().getItem().getUuid() + " ignored due to an IndexOutOfBoundsException.");
                }
            }
        }
        return filteredEvents;
    }
    
    /**
     * Covers the item's list from Utils.getGraphicalLookList with descendants off, and keeps
     * events with no actions.
     */
    public static List<Event> getEventsFromItem(GraphicalLook graphicalLook) {
    	return getEventsFromIItems(Utils.getGraphicalLookList(graphicalLook, false));
    }
    
    public static List<Event> getEventsFromIItems(List<GraphicalLook> iitemsList) {
    	return getEventsFromIItems(iitemsList, true);
    }

	/**
	 * The test here for "not empty" is hasActions, not the hasCases test used by getEvents and
	 * getEventsWithCases.
	 */
	public static List<Event> getNotEmptyEventsFromIItems(
			List<GraphicalLook> iitemsList
	) {
		return getEventsFromIItems(iitemsList, false);
	}
    
    /**
     * Items that are not event firers add nothing. When returnEmptyEvents is true, every event of
     * each firer is added as is. When false, only events with actions are kept. No cloning
     * happens, so callers get the live Event objects in item order.
     */
    private static List<Event> getEventsFromIItems(
    	List<GraphicalLook> iitemsList,
    	boolean returnEmptyEvents
    ) {
        List<Event> eventList = new ArrayList<Event>();
        
        for(GraphicalLook item : iitemsList) {
            if(item.isEventFirer()) {
                if(returnEmptyEvents) {
                    eventList.addAll(item.getEventFirer().getEvents());
                } else {
                    for(Event currentEvent : item.getEventFirer().getEvents()) {
                        if(currentEvent.hasActions()) {
                            eventList.add(currentEvent);
                        }
                    }
                }
            }
        }
        
        return eventList;
    }
    
    /**
     * Flattens the actions in event order and keeps duplicates.
     */
    public static List<EventAction> getEventActionsFromEvents(List<Event> eventsList) {
        List<EventAction> eventActions = new ArrayList<EventAction>();
        
        for(Event event : eventsList) {
            eventActions.addAll(event.getEventActions());
        }
        
        return eventActions;
    }
    
    /**
     * Only StyleElementActionEvent actions contribute resources. Duplicates across actions are
     * kept.
     */
    public static List<EVCFileHandler> getResourcesFromEventActions(List<EventAction> eventActionsList) {
        List<EVCFileHandler> resources = new ArrayList<EVCFileHandler>();
        
        for(EventAction eventAction : eventActionsList) {
            if(eventAction instanceof StyleElementActionEvent) {
            	resources.addAll(((StyleElementActionEvent)eventAction).getResources());
            }
        }
        
        return resources;
    }
    
    public static List<Event> getEventsFromProject(EVCProjectModel project) {
        return getEventsFromIItems(Utils.getProjectIItems(project));
    }
    
    public static List<Event> getNotEmptyEventsFromProject(
			EVCProjectModel project) {
		return getNotEmptyEventsFromIItems(Utils.getProjectIItems(project));
	}
    
    /**
     * A null canvas gives an empty list instead of reaching Utils.getGraphicalLookList.
     */
    private static List<Event> getEventsFromCanvas(
    	AbstractCanvas canvas,
    	boolean includeDescendants,
    	boolean returnEmptyEvents
    ) {
        if(canvas != null)
            return getEventsFromIItems(
                Utils.getGraphicalLookList(canvas, includeDescendants),
                returnEmptyEvents
            );
        else
            return new ArrayList<Event>(0);
    }
    
    public static List<Event> getEventsFromCanvas(
		AbstractCanvas canvas,
		boolean includeDescendants
	) {
		return getEventsFromCanvas(canvas, includeDescendants, true);
	}
    
    public static List<Event> getNotEmptyEventsFromCanvas(
    	AbstractCanvas canvas,
    	boolean includeDescendants
    ) {
        return getEventsFromCanvas(canvas, includeDescendants, false);
    }
    
  /**
   * The canvas's own simulation events come first, without descendants, filtered to the given
   * type. For a Screen with a template, the template's events of the same type follow. A
   * non-screen canvas gets only its own events, and a null canvas gives an empty list because the
   * instanceof test fails.
   */
  public static List<Event> getEventsFromScreenAndTemplate(AbstractCanvas canvas, EventType type) {
      List<Event> eventsList = new ArrayList<Event>();

      eventsList.addAll(EventsUtils.eventsByType(EventsUtils.getSimulationEventsFromCanvas(canvas, false), type));

      List<Event> eventsPageTemplateList = new ArrayList<Event>();
      if(canvas instanceof Screen && ((Screen) canvas).getTemplate() != null) {
        eventsPageTemplateList.addAll(EventsUtils.eventsByType(EventsUtils.getSimulationEventsFromCanvas(((Screen) canvas).getTemplate(), false), type));
      }
      eventsList.addAll(eventsPageTemplateList);

      return eventsList;
  }
  
  /**
   * Same order and type filter as getEventsFromScreenAndTemplate, but only items for which
   * Utils.returnItem finds a RowInstance contribute events.
   */
  public static List<Event> getEventsFromScreenAndTemplateInRows(AbstractCanvas canvas, EventType type) {
      List<Event> eventsList = new ArrayList<Event>();

      eventsList.addAll(EventsUtils.eventsByType(EventsUtils.getSimulationEventsFromRows(canvas, false), type));

      List<Event> eventsPageTemplateList = new ArrayList<Event>();
      if(canvas instanceof Screen && ((Screen) canvas).getTemplate() != null) {
        eventsPageTemplateList.addAll(EventsUtils.eventsByType(EventsUtils.getSimulationEventsFromRows(((Screen) canvas).getTemplate(), false), type));
      }
      eventsList.addAll(eventsPageTemplateList);

      return eventsList;
  }

    public static List<Event> getSimulationEventsFromCanvas(AbstractCanvas canvas, boolean includeDescendants) {
        if(canvas != null)
            return getEventsFromIItems(Utils.getSimulationGraphicalLookList(canvas, includeDescendants));
        else
            return new ArrayList<Event>(0);
    }
    
    /**
     * An item is kept when Utils.returnItem(gLook, RowInstance.class) is non-null. The kept items
     * then go through getEventsFromIItems, which includes events without actions.
     */
    public static List<Event> getSimulationEventsFromRows(AbstractCanvas canvas, boolean includeDescendants) {
        if(canvas != null) {

            List<GraphicalLook> gLookList = Utils.getSimulationGraphicalLookList(canvas, includeDescendants);
            List<GraphicalLook> eventList = new ArrayList<GraphicalLook>();

            for(GraphicalLook gLook : gLookList){
                if(Utils.returnItem(gLook, RowInstance.class) != null){
                    eventList.add(gLook);
                }
            }

            return getEventsFromIItems(eventList);

        }
        else
            return new ArrayList<Event>();
    }
    
    public static List<EventAction> getEventActionsFromCanvas(AbstractCanvas canvas, boolean includeDescendants) {
        return getEventActionsFromEvents(EventsUtils.getEventsFromCanvas(canvas, includeDescendants));
    }
    
    /**
     * Gathers all events, including those without actions, and then keeps only those with cases.
     * Example: three events, of which one has cases, return a list of one.
     */
    public static List<Event> getEventsWithCases(AbstractCanvas canvas, boolean includeDescendants) {
    	List<Event> allEventList = EventsUtils.getEventsFromCanvas(canvas, includeDescendants);
    	List<Event> eventList = new ArrayList<Event>();
    	
    	for(Event e:allEventList){
    		if(e.hasCases()){
    			eventList.add(e);
    		}
		}
    	return eventList;
    }
    
    /**
     * Collects each event's action targets that are Variables first, then the variables read by
     * its expressions, and skips any already in the list (checked with equals). The result keeps
     * first-seen order. Each check is a linear search, so the cost grows with the square of the
     * number of variables.
     */
    public static List<Variable> getVariablesFromEvents(List<Event> eventsList) {
        List<Variable> variables = new ArrayList<Variable>();
        
        for(Event event : eventsList) {
            for(EventAction eventAction : event.getEventActions()) {
                if(eventAction.getItem() instanceof Variable && !variables.contains(eventAction.getItem()))
                    variables.add((Variable)eventAction.getItem());
            }
            for(AbstractExpressionItem expression:event.getExpressions()){
            	for(VariableExpressionValue vev: expression.getAllVariableItems()){
            		if(!variables.contains(vev.getVariable())){
            			variables.add(vev.getVariable());
            		}
            	}
            }
        }
        
        return variables;
    }
    
    /**
     * Includes descendants, and is true when at least one event of any item has an action.
     */
    public static boolean hasEventActions(AbstractCanvas canvas) {
        if(EventsUtils.getEventActionsFromCanvas(canvas, true).size() > 0)
            return true;
        else
            return false;
    }
    
    /**
     * Compares with equals on each event's type, so an event with a null type throws
     * NullPointerException. A null type argument matches nothing.
     */
    public static List<Event> eventsByType(List<Event> eventList, EventType type) {
        List<Event> eventL = new ArrayList<Event>();
        
        for(Event event : eventList) {
            if(event.getType().equals(type))
                eventL.add(event);
        }       
        return eventL;
    }

    /**
     * The two lists are paired by index. listClonedGls needs at least as many items as listGls, or
     * get throws IndexOutOfBoundsException, and extra copies are ignored. Copying events for every
     * pair must finish before changeEventsTarget runs, because an action on one copy may point at
     * an original that appears later in the list, and only the complete map can resolve it.
     */
    public static void cloneEvents(List<GraphicalLook> listGls, List<GraphicalLook> listClonedGls) {
        // this hash maps the items of listGls to the items of listClonedGls
        HashMap<GraphicalLook, GraphicalLook> mapClonedItems = new HashMap<GraphicalLook, GraphicalLook>();

        for(int i = 0; i < listGls.size(); i++) {
            GraphicalLook currentGL = listGls.get(i);
            GraphicalLook clonedGL = listClonedGls.get(i);
            EventsUtils.cloneEventCases(currentGL, clonedGL);
            // The map uses GraphicalLook equals and hashCode. An original listed twice keeps only
            // its last copy.
            mapClonedItems.put(currentGL, clonedGL);
        }

        EventsUtils.changeEventsTarget(mapClonedItems);
    }
    
    /**
     * Both trees are flattened with the same call, so positions line up only when the two
     * structures match item for item.
     */
    public static void cloneEvents(GraphicalLook item1, GraphicalLook item2) {
        List<GraphicalLook> listGls = Utils.getGraphicalLookList(item1, false);
        List<GraphicalLook> listClonedGls = Utils.getGraphicalLookList(item2, false);

        EventsUtils.cloneEvents(listGls, listClonedGls);
    }
    
    /**
     * Does nothing unless both items are event firers. Otherwise it calls cloneEvents on item1's
     * firer with item2's firer.
     */
    private static void cloneEventCases(GraphicalLook item1, GraphicalLook item2) {
        if(item1.isEventFirer() && item2.isEventFirer())
            item1.getEventFirer().cloneEvents(item2.getEventFirer());
        else
            return;
    }
    
    /**
     * Only the copies (the map values) are changed, while the keys identify originals to look up.
     * Example: with map {A to A', B to B'}, an action on A' that still targets B is set to B'.
     * Every event-firing copy must return a non-null ON_DRAG_END event, because getCases is called
     * on it directly.
     */
    public static void changeEventsTarget(HashMap<GraphicalLook, GraphicalLook> mapClonedItems) {
        for(GraphicalLook currentClonedGl : mapClonedItems.values()) {
            if(currentClonedGl.isEventFirer()) {
                EventsUtils.changeEventsDropTargetItem(
                    currentClonedGl.getEventFirer().getEvent(EventType.ON_DRAG_END).getCases(),
                    mapClonedItems
                );
                EventsUtils.changeEventsTargetItem(currentClonedGl.getEventFirer().getEventActions(),
                mapClonedItems);
                EventsUtils.changeEventsExpressionsItems(currentClonedGl.getEventFirer().getExpressions(),
                mapClonedItems);
            }
        }       
    }

    /**
     * A drop case whose target is a mapped original gets the copy. A drop case whose target is
     * unmapped is dropped, because it would point outside the copied set. Non-drop cases are
     * untouched. Removal waits for a second loop so the list is not changed while being iterated.
     */
    private static void changeEventsDropTargetItem(List<EventCase> cases, HashMap<GraphicalLook, GraphicalLook> mapClonedItems) {
        GraphicalLook currentTarget;
        
        List<EventCase> removeCases = new ArrayList<EventCase>();
        
        for(EventCase currentCase : cases) {
            if(currentCase instanceof DropEventCase) {
                currentTarget = ((DropEventCase)currentCase).getDropTarget();
                if(mapClonedItems.containsKey(currentTarget))
                    ((DropEventCase)currentCase).setDropTarget(mapClonedItems.get(currentTarget));
                else
                    removeCases.add(currentCase);
            }
        }
        
        for(EventCase remove : removeCases) {
            cases.remove(remove);
            remove.remove();
        }
    }
    
    /**
     * A target that is a mapped original is replaced by its copy when compatibleType accepts it,
     * and otherwise the action is queued for removal. An unmapped TabbedBox is resolved through
     * its tabs: a mapped tab's copy, or that copy's TabbedBox when it has one, becomes the target
     * if compatible. If several tabs are mapped, the last one checked decides. Other unmapped
     * targets stay as they are.
     */
    private static void changeEventsTargetItem(List<EventAction> eventActions, HashMap<GraphicalLook, GraphicalLook> mapClonedItems) {
        GraphicalLook targetItem;

        List<EventAction> removeActions = new ArrayList<EventAction>();

        for(EventAction currentEventAction : eventActions) {
            if(currentEventAction.getItem() instanceof GraphicalLook) {
                targetItem = (GraphicalLook)currentEventAction.getItem();

                if(mapClonedItems.containsKey(targetItem) && currentEventAction.compatibleType(mapClonedItems.get(targetItem))) {
                    currentEventAction.setItem(mapClonedItems.get(targetItem));
                } else if (mapClonedItems.containsKey(targetItem) && !currentEventAction.compatibleType(mapClonedItems.get(targetItem))){
                    removeActions.add(currentEventAction);
                } else {
                    if(targetItem instanceof TabbedBox)
                    {
                        for(Tab currentTab : ((TabbedBox)targetItem).getTabList())
                        {
                            if(mapClonedItems.containsKey(currentTab)) {
                                GraphicalLook clone = mapClonedItems.get(currentTab);
                                if(clone instanceof Tab && ((Tab)clone).getTabbedBox() != null) {
                                    clone = ((Tab)clone).getTabbedBox();
                                }
                                if(currentEventAction.compatibleType(clone)) {
                                    currentEventAction.setItem(clone);
                                } else {
                                    removeActions.add(currentEventAction);
                                }
                            }
                        }
                    }
                }
            }
            
            // Runs for every action, including ones queued for removal. The container's copy is
            // looked up, or its parent's copy when the parent is an ItemTabGroup. An ItemContainer
            // copy supplies its item group, and an ItemGroup copy is used directly. When there is
            // no copy, the container is left unchanged.
            if(currentEventAction instanceof InsertIntoElementActionEvent && ((InsertIntoElementActionEvent)currentEventAction).getTargetContainer() instanceof ItemGroup)
            {
                ItemGroup targetContainer = (ItemGroup)((InsertIntoElementActionEvent)currentEventAction).getTargetContainer();
                GraphicalLook cloned = mapClonedItems.get(targetContainer);
                if(targetContainer.getParent() instanceof ItemTabGroup) {
                    cloned = mapClonedItems.get(targetContainer.getParent());
                }
                if(cloned instanceof ItemContainer) {
                    ((InsertIntoElementActionEvent)currentEventAction).setTargetContainer(((ItemContainer)cloned).getItemGroup());
                }
                if(cloned instanceof ItemGroup) {
                    ((InsertIntoElementActionEvent)currentEventAction).setTargetContainer((ItemGroup)cloned);
                }
            }
  
        }
        
        // Removed only after the loop, so the list being iterated is not modified during the
        // iteration.
        for(EventAction remove : removeActions)
        {
            eventActions.remove(remove);
            remove.remove();
        }
    }
    
    /**
     * Each mutable expression value held by a mapped original is switched to the copy's mutable of
     * the same kind: the selected value for MUTABLE_SELECTED_VALUE, or the plain value for
     * MUTABLE_VALUE. This happens only when the copy implements the matching interface, and
     * otherwise it keeps pointing at the original. References are removed before the swap and
     * added after, so the bookkeeping runs against the old mutable and then the new one.
     */
    private static void changeEventsExpressionsItems(List<AbstractExpressionItem> expressions, HashMap<GraphicalLook, GraphicalLook> mapClonedItems) {
        GraphicalLook targetItem;
        
        for(AbstractExpressionItem currentExpression : expressions) {
        	List<MutableExpressionValue> mutList = currentExpression.getAllMutableItems();
        	for(MutableExpressionValue mutValue : mutList) {
        		 if(mutValue.getMutableValue().getHolder() instanceof GraphicalLook) {
                     targetItem = (GraphicalLook)mutValue.getMutableValue().getHolder();
                     if(mapClonedItems.containsKey(targetItem)) {
                    	 // mutable type 1: selected value, 0: value
                    	 if(mutValue.getMutableValue().getMutableType() == Mutable.MUTABLE_SELECTED_VALUE
                    			 && 
                    	 	mapClonedItems.get(targetItem) instanceof IMutableSelectedValueItem
                    	 ) {
                    		 mutValue.removeExpressionReferences();
                    		 mutValue.setMutableValue(((IMutableSelectedValueItem)mapClonedItems.get(targetItem)).getMutableSelectedValue());
                             mutValue.addExpressionReferences();
                    	 } else if (mutValue.getMutableValue().getMutableType() == Mutable.MUTABLE_VALUE 
                    			 && 
                    		 mapClonedItems.get(targetItem) instanceof IMutableValueItem) {

                    		 	mutValue.removeExpressionReferences();
                    		 	mutValue.setMutableValue(((IMutableValueItem)mapClonedItems.get(targetItem)).getMutableValue());
                    		 	mutValue.addExpressionReferences();
                    	 }
                     }
                 }
        	}
        }

    }
    
    /**
     * Touches only items in the flattened list, without descendants, that are event firers, and is
     * paired with restoreEventsReferences over the same list.
     */
    public static void removeEventsReferences(GraphicalLook graphicalLook) {
        List<GraphicalLook> listGls = Utils.getGraphicalLookList(graphicalLook, false);

        for(GraphicalLook currentGL : listGls) {
            if(!currentGL.isEventFirer())
                continue;

            currentGL.getEventFirer().removeReferences();
        }
    }

    public static void restoreEventsReferences(
		GraphicalLook graphicalLook
	) {
        List<GraphicalLook> listGls = Utils.getGraphicalLookList(graphicalLook, false);

        for(GraphicalLook currentGL : listGls) {
            if (!currentGL.isEventFirer())
                continue;

            currentGL.getEventFirer().restoreReferences();
        }
    }

    /**
     * Repoints every action that targets source, except actions with a null item and actions whose
     * own event is fired by source, so those self-references stay on source. Walking from the last
     * index down means no entry is skipped if setItem takes the current action out of this list.
     */
    public static void reTargetActions(GraphicalLook source, GraphicalLook target) {

        if(!source.getTargetEventActions().isEmpty()){
            List<EventAction> eventActionsList = source.getTargetEventActions();
            for(int i = eventActionsList.size() - 1; i >= 0; --i) {
                EventAction eventAction = eventActionsList.get(i);
                if(eventAction.getItem() != null && !eventAction.getEvent().getModel().getItem().equals(source)) {
                    eventAction.setItem(target);
                }
            }
        }
    }

    /**
     * target must implement IMutableValueItem, or the cast throws ClassCastException. The old
     * value's references are removed, and a new value is built with the same parent, linked to the
     * target's mutable. It is then placed where the old one sat: in the parent's parameters when
     * there is a parent, as the case block condition when the origin type is "_condition", and
     * otherwise as the action's value.
     */
    public static MutableExpressionValue reTargetMutable(MutableExpressionValue mEV, GraphicalLook target) {
        mEV.removeExpressionReferences();
        MutableExpressionValue newMev = new MutableExpressionValue(mEV.getParent(), ((IMutableValueItem) target).getMutableValue());
        newMev.addExpressionReferences();

        if (newMev.getParent() != null) {
        	mEV.getParent().replaceParameters(mEV, newMev);
        } else if (mEV.getOriginType().equals("_condition")) {
        	mEV.getCaseBlock().setCondition(newMev);
        } else {
        	mEV.getAction().setValue(newMev);
        }

        return newMev;
    }

    /**
     * The old value's references are removed even when target lacks IMutableSelectedValueItem. In
     * that case nothing replaces it and null is returned.
     */
    private static MutableExpressionValue reTargetMutableSelected(MutableExpressionValue mEV, GraphicalLook target) {
    	mEV.removeExpressionReferences();
        MutableExpressionValue newMev = null;
        if(target instanceof IMutableSelectedValueItem) {
        	newMev = new MutableExpressionValue(mEV.getParent(), ((IMutableSelectedValueItem) target).getMutableSelectedValue());
        	newMev.addExpressionReferences();
        	if(newMev.getParent() != null) {
                 mEV.getParent().replaceParameters(mEV, newMev);
            } else if (mEV.getOriginType().equals("_condition")) {
            	mEV.getCaseBlock().setCondition(newMev);
            } else {
            	mEV.getAction().setValue(newMev);
            }
            
        }
        return newMev;
    }

    /**
     * Each expression list is copied before the loop so that iteration is not affected if
     * retargeting changes the source's own list. An item implementing both interfaces goes through
     * both loops. The result may contain nulls from the selected-value branch.
     */
    public static List<MutableExpressionValue> reTargetMutables(GraphicalLook source, GraphicalLook target) {
        List<MutableExpressionValue> returnList = new ArrayList<MutableExpressionValue>();
        if(source instanceof IMutableValueItem){
            List<MutableExpressionValue> auxList = new ArrayList<MutableExpressionValue>();
            auxList.addAll(((IMutableValueItem) source).getMutableValue().getListExpressionItems());
            for(MutableExpressionValue mEV:auxList){
                returnList.add(reTargetMutable(mEV, target));
            }
        }
        if(source instanceof IMutableSelectedValueItem) {
            List<MutableExpressionValue> auxList = new ArrayList<MutableExpressionValue>();
            auxList.addAll(((IMutableSelectedValueItem)source).getMutableSelectedValue().getListExpressionItems());
            for(MutableExpressionValue mEV:auxList){
                returnList.add(reTargetMutableSelected(mEV, target));
            }
        }
        return returnList;
    }

    /**
     * Actions are moved first, then mutable values, and the list of new values is discarded.
     */
    public static void reTargetEvents(GraphicalLook oldCatItem, GraphicalLook newCatItem) {
        EventsUtils.reTargetActions(oldCatItem, newCatItem);
        EventsUtils.reTargetMutables(oldCatItem, newCatItem);
    }

    /**
     * Iterates a copy, so each remove call works on a list that is not being changed during
     * iteration.
     */
    public static void removeExpressionReferences(Mutable mut) {
        List<MutableExpressionValue> auxList = new ArrayList<MutableExpressionValue>();
        auxList.addAll(mut.getListExpressionItems());
        for(MutableExpressionValue mEV : auxList) {
            mEV.remove();
        }
    }

    /**
     * Applies the same filter as reTargetActions but only collects matches. Because the loop runs
     * backwards, the result is in reverse order: for target actions [a1, a2], both matching, it
     * returns [a2, a1].
     */
    public static List<EventAction> getReferencingActions(GraphicalLook gl) {
        List<EventAction> returnList = new ArrayList<EventAction>();
        if(!gl.getTargetEventActions().isEmpty()){
            List<EventAction> eventActionsList = gl.getTargetEventActions();
            for(int i = eventActionsList.size() - 1; i >= 0; --i) {
                EventAction eventAction = eventActionsList.get(i);
                if(eventAction.getItem() != null && !eventAction.getEvent().getModel().getItem().equals(gl)) {
                    returnList.add(eventAction);
                }
            }
        }
        return returnList;
    }

    /**
     * Plain-value references come first, followed by selected-value references. An item with
     * neither interface gives an empty list.
     */
    public static List<MutableExpressionValue> getReferencingMutables(GraphicalLook gl) {
        List<MutableExpressionValue> returnList = new ArrayList<MutableExpressionValue>();
        if(gl instanceof IMutableValueItem){
            List<MutableExpressionValue> auxList = new ArrayList<MutableExpressionValue>();
            auxList.addAll(((IMutableValueItem) gl).getMutableValue().getListExpressionItems());
            for(MutableExpressionValue mEV : auxList) {
                returnList.add(mEV);
            }
        }
        if(gl instanceof IMutableSelectedValueItem) {
            List<MutableExpressionValue> auxList = new ArrayList<MutableExpressionValue>();
            auxList.addAll(((IMutableSelectedValueItem)gl).getMutableSelectedValue().getListExpressionItems());
            for(MutableExpressionValue mEV : auxList){
                returnList.add(mEV);
            }
        }
        return returnList;
    }
    
}
