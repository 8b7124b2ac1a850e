/*
 * Dispatches event actions to and from their XML elements. Writing picks a per-kind singleton
 * translator by testing the action's runtime class. Reading picks one from the element name
 * through EventActionType. Each of the thirteen kinds goes through the same sub-translator in both
 * directions. EventCaseBlockTranslator calls both methods for every action in a block, and the
 * parentObject given to loadObject is passed unchanged to the chosen translator.
 */
package com.synezo.evc.model.events.translator;

import com.synezo.evc.model.events.DelayActionEvent;
import com.synezo.evc.model.events.EnableElementActionEvent;
import com.synezo.evc.model.events.EventAction;
import com.synezo.evc.model.events.EventActionType;
import com.synezo.evc.model.events.ExecEvent;
import com.synezo.evc.model.events.HideElementActionEvent;
import com.synezo.evc.model.events.InsertIntoElementActionEvent;
import com.synezo.evc.model.events.MoveElementActionEvent;
import com.synezo.evc.model.events.PreviousScreenNavigationEvent;
import com.synezo.evc.model.events.ScreenNavigationEvent;
import com.synezo.evc.model.events.SelectValueElementActionEvent;
import com.synezo.evc.model.events.SetFocusElementActionEvent;
import com.synezo.evc.model.events.SetValueElementActionEvent;
import com.synezo.evc.model.events.StyleElementActionEvent;
import com.synezo.evc.model.events.URLNavigationEvent;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class EventActionTranslator implements IElementTranslator<EventAction> {
	// Singleton EventActionTranslator
	protected static EventActionTranslator et = null;
	
	/**
	 * Shared instance created on first use; each sub-translator is reached through its own
	 * getInstance in the same way.
	 */
	public static EventActionTranslator getInstance() {
		if (et==null){
			et = new EventActionTranslator();			
		}
		return et;		
	}
	
	/*
	 * Translates EventActionElement in a Element
	 * 
	 */
	public Element getElementObject( EventAction eventAction)throws MalformedSiteXml {

		// The checks run top to bottom and the first match wins. If one listed action class
		// extends another, moving a branch changes which translator writes it. Each branch has a
		// matching case in loadObject, so a new action kind needs both.
		if (eventAction instanceof ScreenNavigationEvent) { // screen nav
			return ScreenNavigationTranslator.getInstance().getElementObject((ScreenNavigationEvent)eventAction);		
		} else if (eventAction instanceof PreviousScreenNavigationEvent) {// previous screen nav
			return PreviousScreenNavigationTranslator.getInstance().getElementObject((PreviousScreenNavigationEvent)eventAction);		
		} else if (eventAction instanceof URLNavigationEvent) { // URL nav
			return URLNavigationTranslator.getInstance().getElementObject((URLNavigationEvent)eventAction);		
		} else if (eventAction instanceof ExecEvent) { // Exec
			return ExecEventTranslator.getInstance().getElementObject((ExecEvent)eventAction);	
		} else if (eventAction instanceof HideElementActionEvent) { // hide
			return HideElementEventTranslator.getInstance().getElementObject((HideElementActionEvent)eventAction);		
		} else if (eventAction instanceof StyleElementActionEvent) { // style
			return StyleElementEventTranslator.getInstance().getElementObject((StyleElementActionEvent)eventAction);		
		} else if (eventAction instanceof EnableElementActionEvent) { // enable/disable
			return EnableElementEventTranslator.getInstance().getElementObject((EnableElementActionEvent)eventAction);		
		} else if (eventAction instanceof SetFocusElementActionEvent) { // focus
			return SetFocusElementEventTranslator.getInstance().getElementObject((SetFocusElementActionEvent)eventAction);		
		} else if (eventAction instanceof SetValueElementActionEvent) { //  set value
			return SetValueElementEventTranslator.getInstance().getElementObject((SetValueElementActionEvent)eventAction);		
		} else if (eventAction instanceof SelectValueElementActionEvent) { //  select value
			return SelectValueElementEventTranslator.getInstance().getElementObject((SelectValueElementActionEvent)eventAction);		
		} else if (eventAction instanceof DelayActionEvent) { //  delay time
			return DelayEventTranslator.getInstance().getElementObject((DelayActionEvent)eventAction);		
		}else if (eventAction instanceof MoveElementActionEvent) { //  move to/into/out of
			return MoveElementEventTranslator.getInstance().getElementObject((MoveElementActionEvent)eventAction);		
		} else if (eventAction instanceof InsertIntoElementActionEvent) { //  Insert into
			return InsertIntoElementEventTranslator.getInstance().getElementObject((InsertIntoElementActionEvent)eventAction);	
		} else {// not representable
			// A null action, or any class not listed above, ends here and fails the whole save
			// with MalformedSiteXml; for null the message reads "null is not representable".
			throw new MalformedSiteXml( eventAction + " is not representable");
		}
	}
	
	/*
	 * Translate a EventAction Element to EventAction
	 * 
	 */
	public EventAction loadObject( Element parent,EVCProjectModel project,Object parentObject )throws MalformedSiteXml {

		
		// The element's own name, not an attribute, identifies the action kind. Sub-translators
		// write event.getType().toString() as that name, and getEventActionType must map it back
		// to the same constant for a round trip.
		String actionString = parent.getName();
		
		EventActionType actionType = EventActionType.getEventActionType(actionString);		
		
		// An unknown element name gives null instead of an exception, so the block loader simply
		// skips that child.
		if (actionType == null) {
			return null;
		}
		
		EventAction loadEventAction = null;
		
		switch (actionType) {
			// Navigation
			case NAVIGATE_LINK:
				// Each case forwards project and parentObject unchanged. A sub-translator may
				// itself return null, for example when a referenced element is not in the project,
				// and that null is passed back as is.
				loadEventAction=ScreenNavigationTranslator.getInstance().loadObject( parent, project, parentObject );
				break;
			case NAVIGATE_PREVIOUS_SCREEN:
				loadEventAction=PreviousScreenNavigationTranslator.getInstance().loadObject( parent, project, parentObject );
				break;
			case NAVIGATE_URL:
				loadEventAction=URLNavigationTranslator.getInstance().loadObject( parent, project, parentObject );
				break;
			case EXEC_ACTION:
				loadEventAction=ExecEventTranslator.getInstance().loadObject( parent, project, parentObject );
				break;
				
			// Elements actions
			case HIDE_ELEMENT:
				loadEventAction=HideElementEventTranslator.getInstance().loadObject( parent, project, parentObject );
				break;
			case STYLE_ELEMENT:
				loadEventAction=StyleElementEventTranslator.getInstance().loadObject( parent, project, parentObject );
				break;
			case ENABLE_ELEMENT:
				loadEventAction=EnableElementEventTranslator.getInstance().loadObject( parent, project, parentObject );
				break;
			case FOCUS_ELEMENT:
				loadEventAction=SetFocusElementEventTranslator.getInstance().loadObject( parent, project, parentObject );
				break;
			case VALUE_ELEMENT:
				loadEventAction=SetValueElementEventTranslator.getInstance().loadObject( parent, project, parentObject );
				break;
			case DELAY_TIME:
				loadEventAction=DelayEventTranslator.getInstance().loadObject( parent, project, parentObject );
				break;
			case SELECT_ELEMENT:
				loadEventAction=SelectValueElementEventTranslator.getInstance().loadObject( parent, project, parentObject );
				break;
				
			case MOVE_ELEMENT: 
				loadEventAction=MoveElementEventTranslator.getInstance().loadObject( parent, project, parentObject );
				break;
			case INSERT_INTO_ELEMENT:
				loadEventAction=InsertIntoElementEventTranslator.getInstance().loadObject( parent, project, parentObject );

				break;
			// A constant without its own case leaves loadEventAction null, the same result as an
			// unknown name.
			default:
				break;
		}
		return loadEventAction;
	}
	
	public  List<EventAction>loadObjectList( Element parent,EVCProjectModel project,Object parentObject ){
		// Always null; actions are read one element at a time.
		return null;
	}
	
}
