/*
 * Builds the generator's application model from a JDOM document in one static pass.
 * loadApplication reads the properties, paths, groups and templates sections in turn into maps and
 * a list, and the getters then return those as they are. A missing section adds nothing, a
 * repeated name keeps its last entry, and paths and groups keep document order. A missing
 * document, or a group type that is not a ContextType constant, ends the load with a
 * GenerationException.
 */
package com.synezo.generator.engine.model;

import com.synezo.generator.engine.GenerationException;
import com.synezo.generator.engine.GenerationException.ExceptionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;

/**
 * The application model of a generator: its properties, output paths, context groups and the
 * templates that render them. Read from an applicationmodel.xml:
 * 
 * <pre>
 * &lt;application&gt;
 *   &lt;properties&gt;&lt;property name="COMMENTABLE" value="true"/&gt;&lt;/properties&gt;
 *   &lt;paths&gt;&lt;path name="SCREENS" package="screens"/&gt;&lt;/paths&gt;
 *   &lt;groups&gt;&lt;group name="Css" type="CSS"/&gt;&lt;/groups&gt;
 *   &lt;templates&gt;&lt;template name="Css" file="css/css.jsp"/&gt;&lt;/templates&gt;
 * &lt;/application&gt;
 * </pre>
 */
public class TSApplication {

    private static final Logger LOG = Logger.getLogger(TSApplication.class);

    private final Map<String, TSProperty> properties = new HashMap<String, TSProperty>();

    /**
     * A linked map, so iterating the paths follows the order of the path elements in the document.
     */
    private final Map<String, String> paths = new LinkedHashMap<String, String>();

    private final List<TSGroup> groups = new ArrayList<TSGroup>();

    /**
     * Maps a template name to its file, relative to the templates folder. templatesPath is only
     * logged and is never prepended.
     */
    private final Map<String, String> templates = new HashMap<String, String>();

    /**
     * Reads an application model.
     * 
     * @param def the applicationmodel.xml document, null when it was not found
     * @param templatesPath the folder the template files lie in; template references stay relative to it
     * @return the application
     * @throws GenerationException when the model is missing or names an unknown group type
     */
    public static TSApplication loadApplication(Document def, String templatesPath) throws GenerationException {
        // A null document is reported as a missing application model rather than as a parse error,
        // so callers can tell the two cases apart.
        if (def == null) {
            throw new GenerationException("application model not found", ExceptionType.MISSING_APPLICATION_XML);
        }
        LOG.debug("templates in " + templatesPath);

        TSApplication application = new TSApplication();
        Element root = def.getRootElement();
        for (Element e : children(root, "properties", "property")) {
            // A missing name or value attribute is stored as null, because JDOM's
            // getAttributeValue returns null for an absent attribute.
            application.properties.put(e.getAttributeValue("name"), new TSProperty(e.getAttributeValue("value")));
        }
        for (Element e : children(root, "paths", "path")) {
            application.paths.put(e.getAttributeValue("name"), e.getAttributeValue("package"));
        }
        for (Element e : children(root, "groups", "group")) {
            // valueOf is case sensitive and throws IllegalArgumentException for a name it does not
            // know, such as "css". That exception is wrapped so a bad type surfaces as a parse
            // error of the application model.
            try {
                application.groups.add(new TSGroup(e.getAttributeValue("name"),
                        TSGroup.ContextType.valueOf(e.getAttributeValue("type"))));
            } catch (IllegalArgumentException iae) {
                throw new GenerationException(iae, ExceptionType.PARSING_APPLICATION_XML);
            }
        }
        for (Element e : children(root, "templates", "template")) {
            application.templates.put(e.getAttributeValue("name"), e.getAttributeValue("file"));
        }
        return application;
    }

    @SuppressWarnings("unchecked")
    private static List<Element> children(Element root, String section, String name) {
        Element sectionElement = root.getChild(section);
        return sectionElement == null ? new ArrayList<Element>() : (List<Element>) sectionElement.getChildren(name);
    }

    /**
     * The template file for a template name, relative to the templates folder; null for an unknown name.
     */
    public String getTemplate(String name) {
        return templates.get(name);
    }

    /**
     * Path keys to folder names.
     */
    public Map<String, String> getPaths() {
        // The map itself is returned, so a caller's changes are seen by every later reader of this
        // application.
        return paths;
    }

    /**
     * Maps a property name to its property. A name that is not in the document gives null from
     * get.
     */
    public Map<String, TSProperty> getProperties() {
        return properties;
    }

    /**
     * The groups in document order.
     */
    public List<TSGroup> getGroups() {
        return groups;
    }
}
