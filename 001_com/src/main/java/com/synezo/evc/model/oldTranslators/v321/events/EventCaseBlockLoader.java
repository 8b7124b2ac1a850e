/*
 * Turns each "eventCaseBlock" child of a case element into an EventCaseBlock that holds an
 * optional condition and an ordered list of actions. Navigation actions are held back, and only
 * the first is appended after all the others. A style action that carries a position is split: a
 * MoveElementActionEvent is added first, and the remaining styles follow. Blocks that end up
 * without elements are dropped.
 */
package com.synezo.evc.model.oldTranslators.v321.events;

import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.events.EventAction;
import com.synezo.evc.model.events.EventActionType;
import com.synezo.evc.model.events.EventCaseBlock;
import com.synezo.evc.model.events.MoveElementActionEvent;
import com.synezo.evc.model.events.MoveType;
import com.synezo.evc.model.events.NavigationEvent;
import com.synezo.evc.model.events.StyleElementActionEvent;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.lookAndFeel.PositioningStyle;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class EventCaseBlockLoader {

    public static List<EventCaseBlock> loadObjectList(Element caseElement, EVCProjectModel project, Object parentObject)
        throws MalformedSiteXml {

        List<EventCaseBlock> blocks = new ArrayList<EventCaseBlock>();


        // Only direct eventCaseBlock children are read.
        List<Element> listBlockElements = caseElement.getChildren("eventCaseBlock");
        for (Element blockElement : listBlockElements) {
            EventCaseBlock newBlock = new EventCaseBlock();

            List<Element> listBlockChildElements = blockElement.getChildren();
            // Holds the block's first navigation action; any later ones are discarded.
            NavigationEvent sne = null;
            for (Element currentBlockChildElement : listBlockChildElements) {
                if (currentBlockChildElement.getName().equals("eventCondition")) {
                    // A later eventCondition replaces an earlier one, and a null result keeps the
                    // previous condition.
                    AbstractExpressionItem newEventCondition = ConditionsLoader.loadObject(currentBlockChildElement, project, blockElement);
                    if (newEventCondition != null) {
                        newBlock.setCondition(newEventCondition);
                    }
                } else if (currentBlockChildElement.getName().equals("eventCase")) {
                    // Nested cases are not loaded
                } else if (currentBlockChildElement.getName().equals("eventAction")) {
                    // The block under construction is passed as the action's parent.
                    EventAction newEventAction = EventActionLoader.loadObject(currentBlockChildElement, project, newBlock);
                    if (newEventAction != null) {
                        if (newEventAction.getType() == EventActionType.NAVIGATE_LINK
                                || newEventAction.getType() == EventActionType.NAVIGATE_URL) {
                            // For a block of [navigate A, hide X, navigate B], the result is [hide
                            // X, navigate A].
                            if (sne == null) {
                                sne = (NavigationEvent) newEventAction;
                            }
                            /*
                             * Do not add the screen navigation event element immediately
                             * Screen navigation event is always the last element
                             */
                        } else if (newEventAction.getType() == EventActionType.STYLE_ELEMENT) {

                            boolean hasPosition = false;
                            PositioningStyle position = null;
                            // Only the first PositioningStyle is turned into a move. For styles
                            // [color, position], the block gets Move(to position) followed by
                            // Style[color]; for [position] alone, it gets only the Move.
                            for (CssStyle style : ((StyleElementActionEvent) newEventAction).getEventStyles()) {
                                if (style instanceof PositioningStyle) {
                                    hasPosition = true;
                                    position = (PositioningStyle) style;
                                    MoveElementActionEvent extraAction = new MoveElementActionEvent((IItem) newEventAction.getItem(), MoveType.TO, position, false, false);
                                    newBlock.addEventElement(extraAction);
                                    break;
                                }

                            }
                            // The extracted position is removed after the loop, outside the
                            // iteration over the same styles.
                            if (hasPosition) {
                                ((StyleElementActionEvent) newEventAction).getEventStyles().remove(position);
                            }
                            // A style action left with no styles adds nothing, since its move has
                            // already been added.
                            if (((StyleElementActionEvent) newEventAction).getEventStyles().size() != 0) {
                                newBlock.addEventElement(newEventAction);
                            }
                        } else {
                            newBlock.addEventElement(newEventAction);
                        }
                    }
                }
            }
            // Appended last, so navigation runs after every other action in the block.
            if (sne != null) {
                newBlock.addEventElement(sne);
            }

            // Blocks whose hasElements is false are not returned.
            if (newBlock.hasElements()) {
                blocks.add(newBlock);
            }
        }

        return blocks;
    }
}
