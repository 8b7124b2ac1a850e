/*
 * Reads and writes a project's templates, one XML file per template. loadTemplates walks the
 * project's templates directory and hands each regular file to loadTemplateXMLFile. That method
 * sends files made before version 3.5.0 to the v321 reader; for newer files it parses the document
 * and rebuilds the Template through ItemGroupTranslator and LookNFeelTranslator. Each non-null
 * result is registered with the project and with TranslatorsUtilities under its uuid. Saving
 * writes the same elements back, and saveTemplates numbers the files in the collection's iteration
 * order.
 */
package com.synezo.evc.persistence.templates;

import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.actions.Template;
import com.synezo.evc.model.legend.Legend;
import com.synezo.evc.model.legend.LegendItem;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.projects.EVCProjectManagerModel;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.projects.Version;
import com.synezo.evc.model.site.translator.ItemGroupTranslator;
import com.synezo.evc.model.site.translator.LookNFeelTranslator;
import com.synezo.util.file.FileUtils;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.JiMWriter;
import com.synezo.util.xml.LoaderFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;

public class TemplateDesignerLoader{

	public static List<Template> loadTemplates(final EVCProjectModel project, final Version madeWithVersion)
	throws JDOMException, IOException, MalformedSiteXml{
		final List<Template> templates = new ArrayList<Template>();
		// The directory is the project path plus "templates"; when it does not exist, an empty
		// list is returned and the project is left untouched.
		final File f = new File(project.getPath() + File.separator + "templates");
		if(f.exists()){
			
			final File []templateFiles = f.listFiles();	
			for(int i=0; i<templateFiles.length; i++){
				if(templateFiles[i].isFile()){
					final Template t = loadTemplateXMLFile(templateFiles[i].getPath(), project, madeWithVersion);
					if(t != null){
						templates.add(t);
						project.addTemplate(t);
						TranslatorsUtilities.addElementToCurrentProject(t.getUuid(), t);
					}
				}
			}
			
			return templates;
		}
		
		return templates;
	}
	
	public static Template loadTemplateXMLFile(final String pathTemplateDoc, final EVCProjectModel project, final Version madeWithVersion) throws JDOMException, IOException, MalformedSiteXml{
		// Version.compareTo below zero means older than 3.5.0, so a file made with 3.2.1 takes the
		// legacy path while one made with 3.5.0 itself is parsed here.
		if(madeWithVersion.compareTo(new Version(3,5,0)) < 0){
			return com.synezo.evc.model.oldTranslators.v321.TemplateDesignerLoader.processTemplateDocument(pathTemplateDoc, project);
		}else{
			final Document doc = LoaderFactory.getLoaderFactory().getLoader().loadFile(pathTemplateDoc);
			final Element templateElem = doc.getRootElement();
			return loadTemplateElement(templateElem, project);
		}
	}
	
	private static Template loadTemplateElement(final Element templateElem, final EVCProjectModel project) throws MalformedSiteXml{
		final String tempName = templateElem.getChildText("name");
		final String date = templateElem.getChildText("date");
		final String legendItemName = templateElem.getChildText("legend-item");
		final String uuidTemplate = templateElem.getChildText("code");
		
		final Template templ = new Template(tempName, project);
		if(date != null){
			templ.setLastDate(date);
		}
		
		// Legend items are looked up by name in the legend called Template; a missing legend, name
		// or item leaves the template with a null legend item.
		final Legend legend = project.getLegendManager().getLegend("Template");
		LegendItem legendItem = null;
		if(legend != null){
			legendItem = legend.getLegendItem(legendItemName);
		}
			
		if(legendItem != null){
			legendItem.setLegend(legend);
		}
		templ.setLegendItem(legendItem);
		
		// Without a code child, the uuid stays as the Template had it after construction.
		if(uuidTemplate != null){
			templ.setUuid(uuidTemplate);
		}
		
		//We load the itemgroup of the template
		final ItemGroup itemgroup = (ItemGroup) ItemGroupTranslator.getInstance().loadObject(templateElem, project, templ);
		
		// The item group is pinned to the origin whatever position the translator gave it.
		itemgroup.setPosition(0, 0);
		
		templ.setItemGroup(itemgroup);
		
		//Load the LookAndFeel Data
		templ.setLnFTemplate((LnFTemplate) LookNFeelTranslator.getInstance().loadObject(templateElem.getChild("LnFTemplate"), project, templ));
		templ.notifyItemResize();
		
		return templ;
		
	}
	
	public static void saveTemplateXMLFile(final Template t, final String path) throws MalformedSiteXml, IOException{
		
		
		final Element templateElement = new Element("template");
		
		final Element templateName = new Element("name");
		templateName.setText(t.getUserId()); 
		templateElement.addContent(templateName);
		
		final Element templateCode = new Element("code");
		templateCode.setText(t.getUuid()); 
		templateElement.addContent(templateCode);
		
		final Element templateDate = new Element("date");
		templateDate.setText(t.getLastDate()); 
		templateElement.addContent(templateDate);
		
		final LegendItem legendItem = t.getLegendItem();
		// A missing legend item or a null item name is written as empty text rather than omitting
		// the element.
		final String legendItemName = ((legendItem == null)?"":legendItem.getName());
		final Element legendElement = new Element("legend-item");
		legendElement.setText(((legendItemName == null)?"":legendItemName));
		templateElement.addContent(legendElement);
		
		final Element itemgroup = ItemGroupTranslator.getInstance().getElementObject(t.getItemGroup());
		
		templateElement.addContent(itemgroup);
		
		final Element lookAndFeel = LookNFeelTranslator.getInstance().getElementObject(t.getLnFTemplate());
		
		templateElement.addContent(lookAndFeel);
		
		final Document doc = new Document(templateElement);
		
		final JiMWriter writer = new JiMWriter();
		writer.writeFile(path, doc);
		
	}
	
	public static void saveTemplates(final Collection<Template> toSave, String path) throws MalformedSiteXml, IOException{
		// The target is emptied, keeping the directory itself, only when its path contains the
		// workspace path; elsewhere old files stay and may be overwritten by the new numbering.
		if(path.contains(EVCProjectManagerModel.getEvcProjectManagerModel().getWorkspace())){
			FileUtils.deepDeleteDirExceptRoot(path);
		}
		// mkdir creates only the last path component, so the parent directory must already exist.
		if(!new File(path).exists()){
			new File(path).mkdir();
		}
		Iterator<Template> it = toSave.iterator();
		int counter = 1;
		while(it.hasNext()){
			Template t = it.next();
			// The file name is appended to path with no separator, so path needs a trailing
			// separator for the files to land inside it; for example "out/" with counter 2 gives
			// "out/template_2.xml".
			TemplateDesignerLoader.saveTemplateXMLFile(t, path+"template_"+counter+".xml");
			counter++;
		}
	}
	
}
