/*
 * Writes a string map as an element with one param child per entry, each holding a name child and
 * a value child. It also reads such an element back into a LinkedHashMap. Both directions follow
 * LinkedHashMap order, so {a=1, b=2} is written as param(a,1), param(b,2) and loads back as {a=1,
 * b=2}.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Element;

public class HashMapTranslator implements IElementTranslator<LinkedHashMap<String, String>> {

    protected static HashMapTranslator instance = null;

    public HashMapTranslator() {
    }

    public static HashMapTranslator getInstance() {
        if (instance == null) {
            instance = new HashMapTranslator();
        }
        return instance;
    }

    /**
     * tag sets only the name of the root element; the children are always named param, name and
     * value, which is all that loadObject looks for.
     */
    public Element getElementObject(String tag, LinkedHashMap<String, String> element) throws MalformedSiteXml {
        Element root = new Element(tag);

        for (Map.Entry<String, String> e : element.entrySet()) {
            Element param = new Element("param");
            Element name = new Element("name");
            name.setText(e.getKey());
            param.addContent(name);
            Element value = new Element("value");
            value.setText(e.getValue());
            param.addContent(value);

            root.addContent(param);
        }
        return root;
    }

    @Override
    public Element getElementObject(LinkedHashMap<String, String> element) throws MalformedSiteXml {
        // Defaults the root tag to "params", the name that FlashItemTranslator reads back.
        return getElementObject("params", element);
    }

    @Override
    public LinkedHashMap<String, String> loadObject(Element me, EVCProjectModel project, Object parentObject) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        // The root tag name is not checked, and only direct param children count. A repeated name
        // overwrites the earlier value but keeps its first position. A missing name or value child
        // gives a null key or value, because getChildText returns null for an absent child.
        for (Element e : (List<Element>) me.getChildren("param")) {
            map.put(e.getChildText("name"), e.getChildText("value"));
        }
        return map;
    }

    @Override
    public List<LinkedHashMap<String, String>> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
        return null;
    }
}
