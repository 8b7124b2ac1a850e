/*
 * Writes an EventCase as a case element holding a description, an optional key or dropTarget
 * child, and its blocks through EventCaseBlockTranslator, and reads a list of cases back. On
 * reading, the kind of case is chosen from the type of the owning Event passed as parentObject,
 * not from which children exist. The new case is passed as parentObject to the block loader, and
 * cases left without blocks are dropped.
 */
package com.synezo.evc.model.events.translator;

import com.synezo.evc.model.events.DropEventCase;
import com.synezo.evc.model.events.Event;
import com.synezo.evc.model.events.EventCase;
import com.synezo.evc.model.events.EventCaseBlock;
import com.synezo.evc.model.events.EventType;
import com.synezo.evc.model.events.KeyPressedEventCase;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class EventCaseTranslator implements IElementTranslator<EventCase>{

	// Singleton EventCaseTranslator
	protected static EventCaseTranslator et = null;
	
	public static EventCaseTranslator getInstance() {
		if (et==null) {
			et = new EventCaseTranslator();
		}
		return et;
	}
	
	/*
	 * Translates EventCase in a Element
	 * 
	 */
	public Element getElementObject( EventCase eventCase)throws MalformedSiteXml {
		
		Element caseElement = new Element("case");			
		
			// create event block elements
			Element caseDescription = new Element("description");
			caseDescription.setText( eventCase.getDescription());		
			caseElement.addContent(caseDescription);
			
			// A key case writes ctrl, shift and alt as true/false attributes and the character
			// code as text. For example, code 65 with only ctrl set gives <key ctrl="true"
			// shift="false" alt="false">65</key>.
			if (eventCase instanceof KeyPressedEventCase) {

				Element keyPressedElement = new Element("key");		
				keyPressedElement.setAttribute("ctrl", String.valueOf(
						((KeyPressedEventCase)eventCase).getControlKey()));
				keyPressedElement.setAttribute("shift", String.valueOf(
						((KeyPressedEventCase)eventCase).getShiftKey()));
				keyPressedElement.setAttribute("alt", String.valueOf(
						((KeyPressedEventCase)eventCase).getAltKey()));

				keyPressedElement.setText(String.valueOf(
						((KeyPressedEventCase)eventCase).getCharacterCode() ) );

				caseElement.addContent(keyPressedElement);
			}else if (eventCase instanceof DropEventCase) {
				// With no drop target the id is written as an empty string, which the loader reads
				// back as a null target.
				String targetId ="";
				if (((DropEventCase)eventCase).getDropTarget() != null)
					targetId = ((DropEventCase)eventCase).getDropTarget().getUuid();
				Element dropTargetElement = new Element("dropTarget");
				dropTargetElement.setAttribute("id", targetId);

				caseElement.addContent(dropTargetElement);				
				
			}
			
			for (EventCaseBlock currentBlock : eventCase.getBlocks() ){
				Element blockElement = EventCaseBlockTranslator.getInstance().getElementObject(currentBlock);
				caseElement.addContent(blockElement);
			
			}
		return caseElement;
	}
	
	/**
	 * Always null; cases are read only as a list through loadObjectList.
	 */
	public  EventCase loadObject( Element parent,EVCProjectModel project,Object parentObject )throws MalformedSiteXml{
		return null;		
	}

	/**
	 * translates caseEvents to a list of EventCase elements
	 * 
	 */
	public  List<EventCase>loadObjectList( Element parent, EVCProjectModel project, Object parentObject  ) throws MalformedSiteXml{
		List<EventCase> cases = new ArrayList <EventCase>();

		// get case elements
		List<Element> listCaseElements = parent.getChildren("case");		
		
		for (Element caseElement : listCaseElements){

			EventCase newCase = null;
			String character = "";
			String control = "";
			String shift = "";
			String alt = "";
			String targetId = "";

			// A key child is required only when the owning Event is ON_KEY_PRESSED. Without one,
			// getAttributeValue is called on null and throws NullPointerException; non-numeric
			// text makes parseInt throw NumberFormatException.
			if (parentObject instanceof Event && ((Event)parentObject).getType() == EventType.ON_KEY_PRESSED) {
				// get key concept
				Element keyElement = caseElement.getChild("key");
				control = keyElement.getAttributeValue("ctrl");
				shift = keyElement.getAttributeValue("shift");
				alt = keyElement.getAttributeValue("alt");
				character = keyElement.getText();

				int keyCode = Integer.parseInt(character);
				// The modifier flags go in the fixed order ctrl, shift, alt, and
				// Boolean.parseBoolean turns a missing attribute into false.
				List<Boolean> modifiers = new ArrayList<Boolean>();									
				modifiers.add(Boolean.valueOf(Boolean.parseBoolean(control)));
				modifiers.add(Boolean.valueOf(Boolean.parseBoolean(shift)));
				modifiers.add(Boolean.valueOf(Boolean.parseBoolean(alt)));		
				newCase = new KeyPressedEventCase(keyCode, modifiers, false);
			}else if (parentObject instanceof Event && ((Event)parentObject).getType() == EventType.ON_DRAG_END){
				Element dropTargetElement = caseElement.getChild("dropTarget");
				targetId = dropTargetElement.getAttributeValue("id");
				GraphicalLook target = null;
				// An empty id means no target. Otherwise the uuid is resolved in the current
				// project and cast to GraphicalLook.
				if (!targetId.isEmpty())
					target = (GraphicalLook)TranslatorsUtilities.getElementFromCurrentProject(targetId);
				newCase = new DropEventCase(target, false);
			} else {
				// create new case
				newCase = new EventCase(false);
			}
			
			// case description
			newCase.setDescription( caseElement.getChildText("description"));			

			// load blocks
			List<EventCaseBlock> blocks = EventCaseBlockTranslator.getInstance().loadObjectList(caseElement, project, newCase);
			// EventCaseBlockTranslator has already removed empty blocks, so every block added here
			// has elements.
			for (EventCaseBlock newBlock : blocks){
				newCase.addBlock(newBlock);
			}
			// add event to the list
			if (newCase.hasBlocks()) {
				// A case whose blocks were all dropped is left out, so the result can hold fewer
				// cases than the element has case children.
				cases.add(newCase);
			}
		}
		return cases;
	}
}
