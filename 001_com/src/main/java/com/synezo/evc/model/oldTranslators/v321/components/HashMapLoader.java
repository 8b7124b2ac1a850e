package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.util.xml.XMLUtils;

import java.util.LinkedHashMap;

import org.jdom.Element;

/**
 * Helps loading a HashMap
 *
 */
public class HashMapLoader {
    /**
     * Loads a linked hash map from a file
     *
     * @param me  JDOM element containing the params
     * @param objectParent
     * @return a LinkedHashMap
     */
    public static LinkedHashMap<String, String> loadObject(Element me, EVCProjectModel project, Object objectParent) {

        // A LinkedHashMap keeps the params in document order; with a repeated name, the later
        // value wins but the key keeps its first position.
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        // me must not be null; an element without "param" children gives an empty map.
        for (Element e : (Iterable<Element>) me.getChildren("param")) {
            map.put(
                    XMLUtils.unescapeXml(e.getAttributeValue("name")),
                    XMLUtils.unescapeXml(e.getAttributeValue("value")));
        }

        return map;
    }

}
