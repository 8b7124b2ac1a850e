/*
 * Builds one EventCase for each "eventCase" child. When the parent is an Event of type
 * ON_KEY_PRESSED, each case is a KeyPressedEventCase whose key code and modifiers come from
 * attributes; otherwise it is a plain EventCase. Each case gets its unescaped description and its
 * blocks from EventCaseBlockLoader, and only cases with blocks are returned.
 */
package com.synezo.evc.model.oldTranslators.v321.events;

import com.synezo.evc.model.events.Event;
import com.synezo.evc.model.events.EventCase;
import com.synezo.evc.model.events.EventCaseBlock;
import com.synezo.evc.model.events.EventType;
import com.synezo.evc.model.events.KeyPressedEventCase;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class EventCaseLoader {

    public static List<EventCase> loadObjectList(Element parent, EVCProjectModel project, Object parentObject)
            throws MalformedSiteXml {

        List<EventCase> cases = new ArrayList<EventCase>();

        List<Element> listCaseElements = parent.getChildren("eventCase");
        for (Element caseElement : listCaseElements) {

            EventCase newCase = null;

            String character = "";
            String control = "";
            String shift = "";
            String alt = "";


            //is keyboard listener case?
            if (parentObject instanceof Event && ((Event) parentObject).getType() == EventType.ON_KEY_PRESSED) {

                control = caseElement.getAttributeValue("ctrl");
                shift = caseElement.getAttributeValue("shift");
                alt = caseElement.getAttributeValue("alt");
                character = caseElement.getAttributeValue("char");

                // "char" must hold a numeric key code, so "65" gives 65; a missing or non-numeric
                // value throws NumberFormatException.
                int keyCode = Integer.parseInt(character);

                // The modifier order is ctrl, shift, alt. Boolean.parseBoolean gives true only for
                // "true" in any case, so ctrl="TRUE" with shift and alt absent gives [true, false,
                // false].
                List<Boolean> modifiers = new ArrayList<Boolean>();
                modifiers.add(Boolean.parseBoolean(control));
                modifiers.add(Boolean.parseBoolean(shift));
                modifiers.add(Boolean.parseBoolean(alt));

                newCase = new KeyPressedEventCase(keyCode, modifiers, false);
            } else {
                newCase = new EventCase(false);
            }

            newCase.setDescription(XMLUtils.unescapeXml(caseElement.getAttributeValue("description")));

            // The new case is passed as the blocks' parent.
            List<EventCaseBlock> blocks = EventCaseBlockLoader.loadObjectList(caseElement, project, newCase);
            for (EventCaseBlock newBlock : blocks) {
                newCase.addBlock(newBlock);
            }

            // A case whose blocks were all dropped is left out.
            if (newCase.hasBlocks()) {
                cases.add(newCase);
            }

        }

        return cases;
    }
}
