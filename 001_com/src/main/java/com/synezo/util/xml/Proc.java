package com.synezo.util.xml;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.jaxen.JaxenException;
import org.jaxen.SimpleVariableContext;
import org.jaxen.jdom.JDOMXPath;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.filter.ElementFilter;
import org.jdom.xpath.XPath;

/**
 * Static helpers for JDOM documents; the class is not meant to be instantiated.
 */
public class Proc {
	
	private Proc(){
		
	}
	
	public static Document joinDocuments(Document doc1, Document doc2){
		return Proc.joinDocuments(doc1, doc2, "root");
	}
	
	/**
	 * The roots are taken from clones, so doc1 and doc2 stay intact. Detaching is needed because
	 * an element can have only one parent.
	 */
	public static Document joinDocuments(Document doc1, Document doc2, String name){
		Element root = new Element(name);
		root.addContent(((Document)doc1.clone()).getRootElement().detach());
		root.addContent(((Document)doc2.clone()).getRootElement().detach());
		Document result = new Document(root);
		return result;
	}
	
	/**
	 * Renames in place and returns the same document. getDescendants excludes the root itself, so
	 * a matching root keeps its name.
	 */
	public static Document renameTag(Document doc, String tag, String newTag){
		//Filter
		ElementFilter ef = new ElementFilter(tag);
		Iterator i = doc.getRootElement().getDescendants(ef);
		while(i.hasNext()){
			Element aux = (Element)i.next();
			aux.setName(newTag);
		}
		
		return doc;
	}
	
	/**
	 * Splits the multiple-children root of a section into children sections
	 * The section must be the root of the document
	 * @param doc an homogeneous-children container document containing sections
	 * @return a list containing all children of the root split into new documents 
	 */
	public static List split(Document doc){
		List result = new Vector();
		Element e = (Element) doc.getRootElement().clone();
		// The children are copied first because detaching an element removes it from the live
		// child list being iterated. The root is cloned, so the input document is unchanged.
		Vector elements = new Vector(e.getChildren());
		Iterator i = elements.iterator();
		while (i.hasNext()) {
			e = (Element)i.next();
			Document aux = new Document((Element)e.detach());
			result.add(aux);
		}
		return result;
	}
	
	/**
	 * tag_name is inserted into the expression as XPath text. An invalid expression yields null
	 * instead of an exception.
	 */
	public static List searchTag(String tag_name, Document doc){
		Object jdomNode= doc;
		List result = null;
		XPath path;
		try {
			path = XPath.newInstance( "//"+tag_name);
			result = path.selectNodes(jdomNode);
		} catch (JDOMException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static List searchTag(String tag_name, Namespace ns, Document doc){
		Object jdomNode= doc;
		List result = null;
		XPath path;
		try {
			// The expression uses the namespace prefix, so the prefix must be non-empty for
			// addNamespace to bind it.
			path = XPath.newInstance( "//"+ns.getPrefix()+":"+tag_name);
			path.addNamespace(ns);
			result = path.selectNodes(jdomNode);
		} catch (JDOMException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static List searchTag(String tag_name, Element elem){
		Object jdomNode= elem;
		List result = null;
		org.jaxen.XPath path;
		try {
			// ".//" limits the search to descendants of elem rather than the whole document.
			path = new JDOMXPath( ".//"+tag_name);
			result = path.selectNodes(jdomNode);
		} catch (JaxenException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Only the value is bound as a variable; tag_name and att_name are still inserted as XPath
	 * text. Errors yield null.
	 */
	public static List findElementByAttribute(String tag_name, String att_name, String att_value, Document doc){
		Object jdomNode= doc;
		List result = null;
		org.jaxen.XPath path;
		try {
			// The attribute value is bound as a variable so it is never parsed as XPath
			path = new JDOMXPath( "//"+tag_name+"[@"+ att_name + "=$attValue]");
			SimpleVariableContext variables = new SimpleVariableContext();
			// String.valueOf turns a null value into the text "null", so a null matches attributes
			// equal to "null".
			variables.setVariableValue("attValue", String.valueOf(att_value));
			path.setVariableContext(variables);
			result = path.selectNodes(jdomNode);
		} catch (JaxenException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static List findElementByAttribute(String tag_name, String att_name, String att_value, Element elem){
		Object jdomNode= elem;
		List result = null;
		org.jaxen.XPath path;
		try {
			// The attribute value is bound as a variable so it is never parsed as XPath
			path = new JDOMXPath( ".//"+tag_name+"[@"+ att_name + "=$attValue]");
			SimpleVariableContext variables = new SimpleVariableContext();
			variables.setVariableValue("attValue", String.valueOf(att_value));
			path.setVariableContext(variables);
			result = path.selectNodes(jdomNode);
		} catch (JaxenException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Adds to the top container element a new child with the tag name and text value
	 * @param toModify top container element
	 * @param tagName tag name for new child
	 * @param tagText text value for new child
	 * @return The resulting top container
	 */
	public static Element addChildWithText(Element toModify, String tagName, String tagText){
		Element toAdd = new Element(tagName);
		toAdd.setText(tagText);
		toModify.addContent(toAdd);
		return toModify;
	}
	
}
