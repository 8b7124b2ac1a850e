/*
 * Reads an events XML file and attaches event cases and actions to the event firer of each model
 * named by an event's "identifier". Models are found through TranslatorsUtilities, and events
 * naming an unregistered model are skipped. The root "version" attribute picks the format. Below
 * 3.0 (2.6 when the attribute is absent), each event element holds a single action and optional
 * condition that readOldEvent merges into existing cases; from 3.0, whole cases are read by
 * EventCaseLoader. After each event, hide actions aimed at a box tab are retargeted to the tab's
 * tabbed box, and after all events the project recomputes its accessible screens.
 */
package com.synezo.evc.model.oldTranslators.v321;

import com.synezo.evc.model.actions.Tab;
import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.events.Event;
import com.synezo.evc.model.events.EventAction;
import com.synezo.evc.model.events.EventActionType;
import com.synezo.evc.model.events.EventCase;
import com.synezo.evc.model.events.EventCaseBlock;
import com.synezo.evc.model.events.EventType;
import com.synezo.evc.model.events.HideElementActionEvent;
import com.synezo.evc.model.events.KeyPressedEventCase;
import com.synezo.evc.model.oldTranslators.v321.events.ConditionsLoader;
import com.synezo.evc.model.oldTranslators.v321.events.EventActionLoader;
import com.synezo.evc.model.oldTranslators.v321.events.EventCaseLoader;
import com.synezo.evc.model.oldTranslators.v321.events.ExecEventLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.projects.Version;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.Loader;
import com.synezo.util.xml.LoaderFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;

public class EventsLoader {

	public static void loadEvents(EVCProjectModel project, File oldEventsFile, Version madeWithVersion) throws Exception {
		Loader loader = LoaderFactory.getLoaderFactory().getLoader();
		Document eventsDocument = loader.loadFile(oldEventsFile.getPath());
		Element events = eventsDocument.getRootElement();
		
		double version;
		if(events.getAttribute("version") != null){
			// The version is parsed as a double, so "3.2" selects the newer format. A non-numeric
			// value throws NumberFormatException.
			version = Double.valueOf(events.getAttributeValue("version"));
		}else{
			version = 2.6;
		}

		List listEvents= new Vector(events.getChildren("event"));
		Iterator iterListEvents=listEvents.iterator();
		while(iterListEvents.hasNext()) {
			Element event=(Element)iterListEvents.next();
			readEvent(event, project, version);
		}
		// Runs once, after every event has been attached.
		project.recalculateAccessibleScreens();
	}
	
	/**
	 * Returns null when the identifier is not registered. Otherwise it returns the model's event
	 * for the given type, with the loaded cases appended after any it already had.
	 */
	public static Event readEvent(Element eventElement, EVCProjectModel project, double version) throws MalformedSiteXml {
		if(version < 3.0){
			return readOldEvent(eventElement, project);
		}else{
			String modelId = eventElement.getAttributeValue("identifier");
		    EventType type = EventType.getEventType(eventElement.getAttributeValue("type"));
		    
			AbstractModel aModel = TranslatorsUtilities.getElementFromCurrentProject(modelId);
	        if(aModel == null){return null;}
	        Event event = aModel.getEventFirer().getEvent(type);

			List<EventCase> cases = EventCaseLoader.loadObjectList(eventElement, project, event);
			for(EventCase currentCase : cases){
				event.addCase(currentCase);
			}
			
			moveEventsToTabbedBox(aModel, project);
			
			return event;
		}
	}
	
	/**
	 * Checks every action on the model's firer, not only the ones just loaded. A hide action whose
	 * target uuid the site loader reports as a box has that target cast to Tab and replaced by the
	 * tab's TabbedBox.
	 */
	private static void moveEventsToTabbedBox(AbstractModel model, EVCProjectModel project){
		for(EventAction eventAction: model.getEventFirer().getEventActions()){
			if(eventAction instanceof HideElementActionEvent){
				if(eventAction.getItem() != null && SiteXMLLoader.getLoader(project).isBoxUUID(eventAction.getItem().getUuid())){
					Tab tab = (Tab) eventAction.getItem();
					eventAction.setItem(tab.getTabbedBox());
				}
			}
		}
	}
	
	/**
	 * Turns one old-style event element into an action placed in a case block. It returns null
	 * when the model is unknown or no action was loaded.
	 */
	public static Event readOldEvent(Element eventElement, EVCProjectModel project) throws MalformedSiteXml {
		String id = eventElement.getAttributeValue("id");
		String modelId = eventElement.getAttributeValue("identifier");
		EventType type = EventType.getEventType(eventElement.getAttributeValue("type"));

		AbstractModel aModel = TranslatorsUtilities.getElementFromCurrentProject(modelId);
		if (aModel == null){ return null;}
		Event event = aModel.getEventFirer().getEvent(type);

		//tecla y modificadores para los eventos de teclado
		int keyCode = 0;
		List<Boolean> modifiers = new ArrayList<Boolean>();
		// For key events, "char" is parsed as an integer key code, and the modifiers are stored in
		// the order ctrl, shift, alt. A missing modifier attribute parses as false. Other event
		// types keep key code 0 and an empty modifier list.
		if (type == EventType.ON_KEY_PRESSED) {
			keyCode = Integer.parseInt(eventElement.getAttributeValue("char"));
			modifiers = new ArrayList<Boolean>();
			modifiers.add(Boolean.valueOf(Boolean.parseBoolean(eventElement.getAttributeValue("ctrl"))));
			modifiers.add(Boolean.valueOf(Boolean.parseBoolean(eventElement.getAttributeValue("shift"))));
			modifiers.add(Boolean.valueOf(Boolean.parseBoolean(eventElement.getAttributeValue("alt"))));
		}

		Element eventAction = eventElement.getChild("eventAction");
		String action = eventAction.getAttributeValue("action");
		//carga el eventAction que este caso utiliza
		EventAction newEventAction = null;
		// Only exec actions receive the event type, key code and modifiers; every other action
		// type goes through EventActionLoader.
		if(EventActionType.getEventActionType(action) == EventActionType.EXEC_ACTION){
			newEventAction = ExecEventLoader.loadObject(eventAction, project, aModel.getEventFirer(), type, keyCode, modifiers);
		}else{
			newEventAction = EventActionLoader.loadObject(eventAction, project, aModel.getEventFirer());
		}		
		
		//carga la condition 
		Element eventCondition = eventElement.getChild("eventCondition");
		AbstractExpressionItem newEventCondition = null;
		if (eventCondition != null){
			newEventCondition = ConditionsLoader.loadObject(eventCondition, project, eventElement);
		} 

		if (newEventAction != null) {
			EventCase eventCase = null;
			EventCaseBlock eventCaseBlock = null;
	
			//busco si ya hay algun caso para ese evento que sea relativo a alguna tecla
			if (type == EventType.ON_KEY_PRESSED) {
				for (EventCase currentCase : event.getCases()) {
					if (currentCase instanceof KeyPressedEventCase) {
						if (((KeyPressedEventCase) currentCase).equals(keyCode, modifiers)) {
							eventCase = currentCase;
							break;
						}
					}
				}
			}
	
			//busco si ya hay algún caso que no tenga condicion
			EventCaseBlock unconditionalBlock = null;
			// Finds the first case whose first block has no condition. A key case counts only when
			// it has the same key and modifiers, while a non-key case is accepted for any event
			// type.
			for (EventCase currentCase : event.getCases()) {
				if (currentCase.hasBlocks() && !currentCase.getBlocks().get(0).hasCondition()) {
					if (!(currentCase instanceof KeyPressedEventCase) || (currentCase instanceof KeyPressedEventCase && ((KeyPressedEventCase) currentCase).equals(keyCode, modifiers))) {
						unconditionalBlock = currentCase.getBlocks().get(0);
						break;
					}
				}
			}
	
			// A condition always gets a brand-new conditional case whose first block holds it.
			// Without a condition, the action joins the existing unconditional block, so several
			// unconditional old events of one type share one block. Only when no such block exists
			// is a new plain case created.
			if (newEventCondition != null) {
				if (type == EventType.ON_KEY_PRESSED) {
					eventCase = new KeyPressedEventCase(keyCode, modifiers, true);
				} else {
					eventCase = new EventCase(true);
				}
				event.addCase(eventCase);
				eventCaseBlock = eventCase.getBlocks().get(0);
				eventCaseBlock.setCondition(newEventCondition);
			} else if (unconditionalBlock != null) {
				eventCaseBlock = unconditionalBlock;
				eventCase = unconditionalBlock.getParentCase();
			} else {
				if (type == EventType.ON_KEY_PRESSED) {
					eventCase = new KeyPressedEventCase(keyCode, modifiers);
				} else {
					eventCase = new EventCase();
				}
				event.addCase(eventCase);
				eventCaseBlock = eventCase.getBlocks().get(0);
			}
			
			//añadir al block 
			if(newEventAction.getType() == EventActionType.NAVIGATE_LINK || newEventAction.getType() == EventActionType.NAVIGATE_URL) {
				boolean foundSNE = false;
				for (EventAction currentEventAction : eventCaseBlock.getEventActions()) {
					if (currentEventAction.getType() == EventActionType.NAVIGATE_LINK ||
							currentEventAction.getType() == EventActionType.NAVIGATE_URL) {
						foundSNE = true;
						break;
					}
				}
				if (!foundSNE) 
					eventCaseBlock.addEventElementWithOrder(newEventAction);
			} else {
				eventCaseBlock.addEventElementWithOrder(newEventAction);
			}
			
			// The stored "id" overrides the action's uuid after placement; without an id the
			// action keeps the uuid it got when loaded.
			if (id!=null) newEventAction.setUuid(id);
			
			moveEventsToTabbedBox(aModel, project);
			
			return event;
		}
		return null;
	}
}
