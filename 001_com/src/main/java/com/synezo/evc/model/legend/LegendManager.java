/*
 * Keeps a project's legends keyed by name and persists them to legends.xml in the project
 * directory. Saving writes a Legends root with one legend element per legend, each holding a name
 * and legend-item children. Each legend-item has a name and a color element with red, green and
 * blue attributes; links from legend items to categorizable items are not written. Loading reads
 * the same structure back, except that projects made before version 3.5.0 go to LegendLoader.
 */
package com.synezo.evc.model.legend;

import com.synezo.evc.model.oldTranslators.v321.LegendLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.Version;
import com.synezo.util.xml.JiMWriter;
import com.synezo.util.xml.LoaderFactory;
import com.synezo.util.xml.WriterFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

/**
 * Contains all the information about the manager of legends and legend items
 */
public class LegendManager {

	private final static String legendPath = File.separator + "legends.xml";
    /**
     * A legend added under a name already present replaces the earlier one.
     */
    private HashMap<String, Legend> setLegends = new HashMap();
    private EVCProjectModel project;
    
    public LegendManager(EVCProjectModel project)
    {
    	this.project = project;
    }
    
    public void addLegend(Legend legend)
    {
    	setLegends.put(legend.getName(), legend);
    }
    
    public Legend getLegend(String name)
    {
    	return setLegends.get(name);
    }

    /**
     * Writes the legends to the legends file and returns the exceptions
     * raised while building the individual legend elements
     */
    public List<Exception> storeManagerToDocument() throws Exception {

    	// A failure building one legend is collected and that legend skipped, so the others are
    	// still written; a failure writing the file is thrown instead.
    	List<Exception> listException = new ArrayList<Exception>();
		Element rootElement = new Element("Legends");
		// HashMap iteration order is unspecified, so legends can be written in any order.
		for (Legend lg : setLegends.values()) {
			try {
				rootElement.addContent(getLegendElement(lg));
			} catch (Exception e) {
				listException.add(e);
			}
		}
		Document doc = new Document(rootElement);
		
		JiMWriter writer = WriterFactory.getWriterFactory().getWriter();
		writer.writeFile(this.getPath(), doc);
		return listException;
	}
    
    private Element getLegendElement(Legend legend) {

		Element legendElement = new Element("legend");

		Element name = new Element("name");
		name.setText(legend.getName());
		legendElement.addContent(name);

		for (LegendItem li : legend.getLegendItems())
			legendElement.addContent(getLegendItemElement(li));

		return legendElement;
	}
    
	private Element getLegendItemElement(LegendItem legendItem) {

		Element liElement = new Element("legend-item");
		Element liName = new Element("name");
		liName.setText(legendItem.getName());
		liElement.addContent(liName);

		Element liColor = new Element("color");
		liColor.setAttribute("red", Integer.toString(legendItem.getRed()));
		liColor.setAttribute("green", Integer.toString(legendItem.getGreen()));
		liColor.setAttribute("blue", Integer.toString(legendItem.getBlue()));
		liElement.addContent(liColor);

		return liElement;
	}
    
    
    /**
     * Loads the legends from the legends file, using the old loader for
     * projects made with a version older than 3.5.0
     */
    public void loadManagerFromDocument(Version madeWithVersion) throws Exception {
    	
    	// Versions comparing below 3.5.0 use the old loader, while 3.5.0 itself is read here;
    	// madeWithVersion must not be null.
    	if(madeWithVersion.compareTo(new Version(3,5,0)) < 0) {
        	LegendLoader.loadLegends(project, new File(this.getPath()), madeWithVersion);
        	return;
        }
    	Document doc = LoaderFactory.getLoaderFactory().getLoader().loadFile(this.getPath());

		Element rootElement = doc.getRootElement();
		List<Element> lLegends = rootElement.getChildren("legend");
		for (Element e : lLegends) {

			String legendName = e.getChildText("name");
			Legend lg = new Legend(legendName);

			List<Element> lLegendItems = e.getChildren("legend-item");
			for (Element eLegendItem : lLegendItems) {
				String legendItemName = eLegendItem.getChildText("name");

				Element color = eLegendItem.getChild("color");
				// Each legend-item must carry a color element with integer red, green and blue
				// attributes. A missing element or attribute raises a NullPointerException and a
				// non-integer value a DataConversionException, either of which stops the load
				// after the legends already added.
				int red = color.getAttribute("red").getIntValue();
				int green = color.getAttribute("green").getIntValue();
				int blue = color.getAttribute("blue").getIntValue();

				// Loaded items get no Legend back-reference, since setLegend is not called.
				LegendItem item = new LegendItem(legendItemName, red, green, blue);
				lg.addLegendItem(item);
			}
			
			// Registers through the project's legend manager rather than calling addLegend on this
			// instance.
			project.getLegendManager().addLegend(lg);
		}
    }
    
    public String getPath(){
    	return this.project.getPath()+legendPath;
    }
}
