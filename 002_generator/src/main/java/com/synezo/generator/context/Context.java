/*
 * Holds the data one template rendering needs: named parameters, ordered named expressions, named
 * lists of child contexts, and template overrides that fall back to the application's templates.
 * Factories fill a context with addParam, setTemplate, addExpression and addChild, and the typed
 * getters read parameters back with fallbacks instead of throwing. isEmpty decides whether
 * addChild accepts a single context at all.
 */
package com.synezo.generator.context;

import com.synezo.generator.engine.GenerationException;
import com.synezo.generator.engine.model.TSApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class Context {

	private static final Logger LOG = Logger.getLogger(Context.class);

	private final transient TSApplication application;

	/**
	 * Recommended use is to not add directly to this Map, but to add/remove
	 * parameters using the addParam and removeParam methods.
	 */
	private final transient Map<String, Object> attributes;
	private final transient Map<String, List<Context>> children;
	private final transient Map<String, String> expressions;
	private final transient Map<String, String> templates;

	public Context(TSApplication application) {
		this.application = application;

		attributes = new HashMap<String, Object>();
		children = new HashMap<String, List<Context>>();
		// A LinkedHashMap keeps expressions in insertion order when getExpressions is iterated.
		expressions = new LinkedHashMap<String, String>();
		templates = new HashMap<String, String>();
	}

	public void addParam(String name, Object object) {
		attributes.put(name, object);
	}

	public void removeParam(String name) {
		attributes.remove(name);
	}

	/**
	 * A missing name returns null; a value that is not a String fails the cast and returns ""
	 * instead.
	 */
	public String getString(String name) {
		String value;
		try {
            value = (String) attributes.get(name);
		} catch (Exception e) {
            value = "";
		}
		return value;
	}

    @SuppressWarnings("unchecked")
	public List<String> getStrings(String name) {
   		List<String> value;
   		try {
            value = (List<String>) attributes.get(name);
   		} catch (Exception e) {
            value = new ArrayList<String>();
   		}
   		return value;
   	}

	public Boolean getBoolean(String name) {
		Boolean value;
		try {
            // A missing name becomes the text "null", which parses to false, so only a value whose
            // text is "true" in any case gives true.
            value = Boolean.parseBoolean(String.valueOf(attributes.get(name)));
		} catch (Exception e) {
            value = false;
		}
		return value;
	}

	public Integer getInteger(String name) {
		Integer value;
		try {
            // A missing name becomes "null" and fails parsing, returning 0; for example an Integer
            // 7 or the String "7" both give 7, while "7.5" gives 0.
            value = Integer.parseInt(String.valueOf(attributes.get(name)));
		} catch (Exception e) {
            value = 0;
		}
		return value;
	}

	public Map<String, Object> getAttributes() {
		return attributes;
	}

	public void addExpression(String name, String expression) {
		expressions.put(name, expression);
	}

	public void removeExpression(String name) {
		expressions.remove(name);
	}

	public String getExpression(String name) {
		return expressions.get(name);
	}

	public Map<String, String> getExpressions() {
		return expressions;
	}

	/**
	 * A local override wins; otherwise the lookup goes to the application.
	 */
	public String getTemplate(String name) {
		String value;
		if (templates.containsKey(name)) {
            value = templates.get(name);
		} else {
            value = application.getTemplate(name);
		}
		return value;
	}

	public void setTemplate(String name, String reference) {
		// The reference is resolved now and the resulting template is stored, so
		// setTemplate("root", "BrowserItem") makes "root" hold whatever "BrowserItem" resolves to
		// at this moment.
		templates.put(name, getTemplate(reference));
	}

	/**
	 * Templates are ignored here. Any child makes the context non-empty, and a context whose only
	 * content is a "name" attribute counts as empty.
	 */
	public Boolean isEmpty() {
		Boolean result;
        if ((attributes.isEmpty() && expressions.isEmpty() && children.isEmpty())) {
            result = true;
        } else if (!children.isEmpty()) {
            result = false;
        } else if (attributes.containsKey("name") && attributes.size() == 1 && expressions.isEmpty()) {
            result = true;
        } else {
            result = false;
        }
        return result;
	}

	public void addChild(String name, List<Context> contextList) {
		// An empty list is ignored. The first list given for a name is stored as-is, so later
		// additions under that name are appended into the caller's own list.
		if (!contextList.isEmpty()) {
            if (children.containsKey(name)) {
                children.get(name).addAll(contextList);
            } else {
                children.put(name, contextList);
            }
		}
	}

	public void addChild(String name, Context context) {
		if (context != null && !context.isEmpty()) {
            // Arrays.asList is fixed-size, so it is copied into an ArrayList; otherwise a later
            // addAll under the same name would fail.
            addChild(name, new ArrayList<Context>(Arrays.asList(context)));
		} else {
            // A null or empty context is dropped; the exception is passed only so the debug log
            // shows where it came from.
            LOG.debug("no context [" + name + "]", new GenerationException(
					"no context",
					GenerationException.ExceptionType.CONTEXT_GENERATION_FAILED));
		}
	}

	public void removeChild(String name) {
		if (children != null) {
			children.remove(name);
		}
	}

	/**
	 * A name with no children returns null, not an empty list.
	 */
	public List<Context> getChild(String name) {
		List<Context> value;
		try {
            value = children.get(name);
		} catch (Exception e) {
            value = new ArrayList<Context>();
		}
		return value;
	}

	public Map<String, List<Context>> getChildren() {
		return children;
	}

	/**
	 * The copy is shallow: the maps are new, but the child lists and attribute values are shared
	 * with the source context.
	 */
	public static Context newInstance(Context context) {

		Context newContext = new Context(context.application);

		newContext.attributes.putAll(context.attributes);
		newContext.children.putAll(context.children);
		newContext.expressions.putAll(context.expressions);
		newContext.templates.putAll(context.templates);

		return newContext;

	}

}
