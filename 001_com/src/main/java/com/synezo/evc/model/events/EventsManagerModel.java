/*
 * Loads and saves a project's events in an events XML file under the project path. Files made with
 * versions before 3.5.0 go to a separate loader. Otherwise each "event" child of the root is read:
 * its model is found by id, its cases are translated and added to the matching event. Saving
 * writes one "event" element per event that has cases, and returns case translation failures as a
 * list instead of stopping.
 */
package com.synezo.evc.model.events;

import com.synezo.evc.model.events.translator.EventCaseTranslator;
import com.synezo.evc.model.oldTranslators.v321.EventsLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.projects.Version;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.util.datamanage.EventsUtils;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.JiMWriter;
import com.synezo.util.xml.Loader;
import com.synezo.util.xml.LoaderFactory;
import com.synezo.util.xml.WriterFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;

public class EventsManagerModel extends AbstractModel {

	private EVCProjectModel project;
	/**
	 * Relative to the project directory, which getPath() prepends.
	 */
	private static final String eventsPath = File.separator + "events"
			+ File.separator + "events.xml";

	public EventsManagerModel(EVCProjectModel project) {
		this.project = project;
	}

	@Override
	public String getId() {
		return null;
	}

	public String getPath() {
		return project.getPath() + eventsPath;
	}

	public void loadEventsXMLFile(Version madeWithVersion, String path)
			throws Exception {

		// For example, a file made with 3.2.1 compares below 3.5.0 and uses the old loader.
		if (madeWithVersion.compareTo(new Version(3, 5, 0)) < 0) {
			EventsLoader.loadEvents(project, new File(path), madeWithVersion);
		} else {
			// JDOM document
			Loader loader = LoaderFactory.getLoaderFactory().getLoader();
			Document eventsDocument = loader.loadFile(path);

			// root events element
			Element events = eventsDocument.getRootElement();

			// retrieve the events inside the root element
			List<Element> listEvents = new Vector<Element>(
					(List<Element>) events.getChildren("event"));

			// for each event Element maps the object
			for (Element eventElement : listEvents) {
				readEvent(eventElement, project);
			}
		}
	}

	public void loadEventsManagerStructureModel(Version madeWithVersion)
			throws Exception {

		String pathXML = getPath();
		loadEventsXMLFile(madeWithVersion, pathXML);
	}
	
	/**
	 * Store the event list to a given path in XML format.
	 * 
	 * @param path
	 * @param eventList
	 * @throws Exception
	 */
	public List <Exception> storeObjectToDocument(String path, List<Event> eventList) throws Exception {

		List <Exception> listException = new ArrayList <Exception> ();
		
		Element eventsTag = new Element("Events");
		// Overwritten by each saveEvent call; every result is added to listException.
		List<Exception> tempListException = new ArrayList<Exception>();

		for (Event e : eventList) {
			tempListException = EventsManagerModel.saveEvent(eventsTag, e);
			listException.addAll(tempListException);
		}
		Document eventsXml = new Document(eventsTag);

		JiMWriter writer = WriterFactory.getWriterFactory().getWriter();
		writer.writeFile(path, eventsXml);
		
		return listException;
	}
	
	public List <Exception> storeModelToDocument () throws Exception {
		return storeObjectToDocument(getPath(), EventsUtils.getEventsFromProject(project));
	}

	/**
	 * Saves an event into events eventsTag
	 * @param eventsTag
	 * @param event
	 * @throws MalformedSiteXml 
	 */
	public static List <Exception> saveEvent(Element eventsTag, Event event)
			throws MalformedSiteXml {

		List <Exception> listException = new ArrayList <Exception>();
		// nothing to save if the event has no cases
		if (!event.hasCases())
			return listException;

		
		Element eventElement = new Element("event");
		eventElement.setAttribute("id", event.getModel().getItem().getUuid());
		eventElement.setAttribute("trigger", event.getType().getName());
		EventCase currentCase;
		Element elem;

		for (EventCase eventCase : event.getCases()) {
			currentCase = eventCase;

			try {
				elem = EventCaseTranslator.getInstance().getElementObject(currentCase);					
			} catch (Exception e) {
				listException.add(e);
				continue;
			}

			if (elem.getChildren().size() > 0) eventElement.addContent(elem);

		}
		eventsTag.addContent(eventElement);
		
		return listException;

	}
	
	/**
	 * Reads an event from an XML element and adds its cases
	 * 
	 * @param eventElement
	 * @param project
	 * @throws MalformedSiteXml
	 */
	public static void readEvent(Element eventElement, EVCProjectModel project) throws MalformedSiteXml {

		String modelId = eventElement.getAttributeValue("id");
		EventType type = EventType.getEventType(eventElement	.getAttributeValue("trigger"));

		AbstractModel aModel = TranslatorsUtilities.getElementFromCurrentProject(modelId);
		
		if (aModel == null) return;
		
		Event event = aModel.getEventFirer().getEvent(type);
		List <EventCase> cases = EventCaseTranslator.getInstance().loadObjectList(eventElement, project, event);
		
		for (EventCase currentCase: cases) { 
			event.addCase(currentCase);
		}
		
	}
}
