/*
 * Converts an EventCaseBlock, an optional condition plus an ordered list of actions, to a block
 * element and back. Writing puts the condition first, then one child per action from
 * EventActionTranslator. Reading walks every child of each block, reorders and splits some
 * actions, and returns only blocks that end up with elements. The single-object loadObject is
 * unused and returns null.
 */
package com.synezo.evc.model.events.translator;

import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.events.EventAction;
import com.synezo.evc.model.events.EventActionType;
import com.synezo.evc.model.events.EventCaseBlock;
import com.synezo.evc.model.events.EventElement;
import com.synezo.evc.model.events.MoveElementActionEvent;
import com.synezo.evc.model.events.MoveType;
import com.synezo.evc.model.events.NavigationEvent;
import com.synezo.evc.model.events.StyleElementActionEvent;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.lookAndFeel.PositioningStyle;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class EventCaseBlockTranslator implements IElementTranslator<EventCaseBlock> {
	// Singleton EventCaseBlockTranslator
	protected static EventCaseBlockTranslator et = null;
	
	public static EventCaseBlockTranslator getInstance() {
		if (et==null) {
			et = new EventCaseBlockTranslator();
		}
		return et;
	}
	
	/*
	 * Translates EventCaseBlock in a Element
	 * 
	 */
	public Element getElementObject( EventCaseBlock currentBlock) throws MalformedSiteXml {

		Element blockElement = new Element("block");			
		
		// The condition is written before the actions, but the loader accepts it at any position
		// because it checks each child's name.
		if (currentBlock.hasCondition() ){
			// condition child
			blockElement.addContent(ConditionsTranslator.getInstance().getElementObject(currentBlock.getCondition()));
		}
		
		// list of actions
		for (EventElement currentEventElement : currentBlock.getEventElements() ){
			// Event elements that are not EventAction instances are not written.
			if (currentEventElement instanceof EventAction) {
				blockElement.addContent(EventActionTranslator.getInstance().getElementObject((EventAction)currentEventElement));				
			}
		}
		
		return blockElement;
	}
	
	public  EventCaseBlock loadObject( Element parent,EVCProjectModel project,Object parentObject )throws MalformedSiteXml{
		return null;		
	}
	
	public  List<EventCaseBlock>loadObjectList( Element caseElement,EVCProjectModel project,Object parentObject )throws MalformedSiteXml {
		
		List<EventCaseBlock> blocks = new ArrayList<EventCaseBlock>();
		
		// list of block elements
		List<Element> listBlockElements = caseElement.getChildren("block");
		
		// for each block: add Actions and conditions
		for (Element blockElement : listBlockElements) {
			// new block
			EventCaseBlock newBlock = new EventCaseBlock();

			// get elements of the block
			List<Element> listBlockChildElements = blockElement.getChildren();
			// Keeps the first navigation action found in this block. Later navigation actions are
			// dropped, and the kept one is appended after every other action.
			NavigationEvent navigationEvent = null;
			
			for (Element currentBlockChildElement : listBlockChildElements){				
				
				// is Condition
				if (currentBlockChildElement.getName().equals("eventCondition")) {
					AbstractExpressionItem newEventCondition = ConditionsTranslator.getInstance().loadObject(currentBlockChildElement, project, blockElement);
					if (newEventCondition!=null) {
						// If a block has several eventCondition children, the last non-null one
						// replaces the earlier ones.
						newBlock.setCondition(newEventCondition);
					}
				} 			
				else { // EventActions
					
					EventAction newEventAction = EventActionTranslator.getInstance().loadObject(currentBlockChildElement, project, newBlock);
					if (newEventAction != null) {
						if (newEventAction instanceof NavigationEvent) {
							if (navigationEvent == null) {
								navigationEvent = (NavigationEvent) newEventAction;
							}
						} else {
							// Style actions are split on load. The first PositioningStyle becomes
							// a separate MoveElementActionEvent of type TO, added before the style
							// action, and is removed from the style list. Example: styles
							// [position, color] give a move action followed by a style action with
							// [color]; styles [position] alone give only the move action.
							if (newEventAction.getType() == EventActionType.STYLE_ELEMENT) {
								boolean hasPosition = false;
								PositioningStyle position = null;
								for (CssStyle style :  ((StyleElementActionEvent) newEventAction).getEventStyles()) {
									if (style instanceof PositioningStyle) {
										hasPosition = true;
										position = (PositioningStyle) style;

										MoveElementActionEvent extraAction = new MoveElementActionEvent((IItem) newEventAction.getItem(), MoveType.TO, position,
												false, false);
										newBlock.addEventElement(extraAction);
										// Only the first positioning style is turned into a move;
										// any others stay in the style list.
										break;
									}

								}
								if (hasPosition) {
									((StyleElementActionEvent) newEventAction).getEventStyles().remove(position);
								}
								// A style action left with no styles, whether by the extraction or
								// as loaded, is not added.
								if (((StyleElementActionEvent) newEventAction).getEventStyles().size() != 0) {
									newBlock.addEventElement(newEventAction);
								}

							} else {
								newBlock.addEventElement(newEventAction);

							}
						}
					}
				}
				
		}
		if (navigationEvent != null) {
			newBlock.addEventElement(navigationEvent);
		}
		// Blocks without elements, for example when every action was unknown or dropped, are left
		// out of the result.
		if (newBlock.hasElements()) {
			blocks.add(newBlock);
		}
		}
		return blocks;
	}
}
