/*
 * Reads JDOM documents from the classpath or the file system, writes them back as pretty-printed
 * UTF-8, and runs XPath queries against loaded content. Both readers build with external general
 * and parameter entities switched off, and both turn I/O failures into unchecked exceptions.
 */
package com.synezo.util.xmljdom;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.jdom.xpath.XPath;

public class XMLUtil {

  private static final Logger LOG = Logger.getLogger(XMLUtil.class);

  
  /**
   * Returns null when the class loader finds no resource at the path. A null or empty path throws
   * a RuntimeException wrapping IllegalArgumentException, and read errors surface as a
   * RuntimeException wrapping FileNotFoundException.
   */
  public static Document loadXMLDocument(ClassLoader loader, String path) throws IOException, JDOMException {
    
    Document doc = null;
    if (path != null && path.length() > 0) {

      // make sure the path doesn't begin with /
      if (path.startsWith("/")) {
        // ClassLoader.getResource names resources without a leading slash, so "/conf/a.xml"
        // becomes "conf/a.xml".
        path = path.substring(1);
      }

      try {
        URL url = loader.getResource(path);
        if (url != null) {

          SAXBuilder builder = new SAXBuilder();
          builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
          builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
          doc = builder.build(url);
          
        }
      } catch (IOException io) {
        LOG.error("error loading XML file: {}", io);
        throw new RuntimeException(new FileNotFoundException());
      }

    } else {
      LOG.error("file path required");
      throw new RuntimeException(new IllegalArgumentException());
    }

    return doc;
  }
  
  /**
   * Returns null when no file exists at the path; parse and read failures are printed and rethrown
   * wrapped in a RuntimeException.
   */
  public static Document loadXMLDocument(String path) throws IOException, JDOMException {
    
    Document doc = null;
    
    File xmlFile = new File(path);
    if (xmlFile.exists()) {
    	try {
  
        SAXBuilder builder = new SAXBuilder();
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        doc = builder.build(xmlFile);
        
      } catch (JDOMException jdomException) {
        jdomException.printStackTrace();
        throw new RuntimeException(jdomException);
      } catch (IOException ioException) {
      	
      	doc = null;
        ioException.printStackTrace();
        throw new RuntimeException(ioException);
        
      }
    }
    
    return doc;
  }

  /**
   * Method responsible for saving a .xml file, specifying its path.
   */
  public static void writeXMLDocument(File file, Document doc) throws IOException {

    Format format = Format.getPrettyFormat();
    format.setEncoding("UTF-8");
    // Empty elements are written as an open and close tag pair rather than self-closing.
    format.setExpandEmptyElements(true);
    // Both escape hooks return text unchanged, so characters such as & and < in text or attribute
    // values are written as they stand.
    XMLOutputter output = new XMLOutputter() {

      @Override
      public String escapeElementEntities(final String str) {
        return str;
      }

      @Override
      public String escapeAttributeEntities(final String str) {
        return str;
      }

    };
    output.setFormat(format);

    if (!file.exists()) {
    	
      if (file.isDirectory()) {
      	file.mkdirs();
      } else {
        // Missing parent directories are created before the empty file.
        if (file.getParent() != null) new File(file.getParent()).mkdirs();
        file.createNewFile();
      }

    }

    FileOutputStream out = new FileOutputStream(file);
    Writer writer = new OutputStreamWriter(out, "UTF-8");
    try {
      output.output(doc, writer);
    }
    catch (IOException e) {
      throw e;
    }
    finally {
      out.close();
      writer.close();
    }

  }

  
  @SuppressWarnings("unchecked")
  public static <T> List<T> selectNodesWithXPath(Object root, String expression) {
  	
  	// An empty list is returned for a null root, and also when the expression fails to compile or
  	// evaluate, since the JDOMException is only printed.
  	List<T> srcElements = new ArrayList<T>(0);
  	if (root == null) return srcElements;
  	
  	try {
			srcElements = (List<T>)XPath.newInstance(expression).selectNodes(root);
		} catch (JDOMException e) {
			e.printStackTrace();
		}
  	
  	return srcElements;
  	
  }
  
  @SuppressWarnings("unchecked")
  public static <T> T selectSingleNodeWithXPath(Object root, String expression) {
  	
  	// Yields null for a null root, for no match, or after a printed JDOMException; the cast to T
  	// is unchecked, so a wrong type argument fails at the caller.
  	T srcElement = null;
  	if (root == null) return srcElement;
  	
  	try {
			srcElement = (T)XPath.newInstance(expression).selectSingleNode(root);
		} catch (JDOMException e) {
			e.printStackTrace();
		}
  	
  	return srcElement;
  	
  }
  
}
