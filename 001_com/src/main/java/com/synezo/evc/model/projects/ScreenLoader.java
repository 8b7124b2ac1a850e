/*
 * Loads and saves a project's screens, one XML file per screen. loadScreens walks the files in the
 * project's screens directory. For each file, loadScreenXMLFile picks a path by the version the
 * project was made with: versions before 3.5.0 go to an older translator, and newer ones are
 * parsed and built by loadScreenElement. loadScreenElement resolves the template, legend item,
 * uuid and item group. Each loaded screen is added to the project and registered in the id map
 * shared through TranslatorsUtilities. saveScreens empties and refills a directory, numbering the
 * files in list order.
 */
package com.synezo.evc.model.projects;

import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.actions.Template;
import com.synezo.evc.model.legend.Legend;
import com.synezo.evc.model.legend.LegendItem;
import com.synezo.evc.model.site.translator.ItemGroupTranslator;
import com.synezo.util.file.FileUtils;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.JiMWriter;
import com.synezo.util.xml.LoaderFactory;
import com.synezo.util.xml.XMLUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jdom.DataConversionException;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;

public class ScreenLoader {

    public static List<Screen> loadScreens(EVCProjectModel project, Version madeWithVersion) throws JDOMException, IOException, MalformedSiteXml {
		List<Screen>  screens = new ArrayList<Screen>();
        
        //Loading pages
        File f = new File(project.getPath() + File.separator + "screens");
        // No screens directory means an empty list and an unchanged project.
        if (f.exists() == false) {
            return screens;
        }
        // java.io.File gives no ordering guarantee for listFiles, so the order in which screens
        // join the project follows the file system; subdirectories are skipped.
        File[] screenFiles = f.listFiles();
        for (int i = 0; i < screenFiles.length; i++) {
            if (screenFiles[i].isFile()) {
                Screen screen = loadScreenXMLFile(screenFiles[i].getPath(), project, madeWithVersion);				//Adding loaded pages
				// A null result is dropped. Each kept screen goes into the returned list, into the
				// project and into the shared map under its uuid.
				if (screen != null) {
					screens.add(screen);
					project.addScreen(screen);
					TranslatorsUtilities.addElementToCurrentProject(screen.getUuid(), screen);
				}
            }
        }
        
        return screens;
    }
    
	/**
	 * 
	 * @param pathDoc
	 * @param project
	 * @param madeWithVersion we are passing the version because it is necessary when we are transforming from pre-3.5 structure to post-3.5 
	 * @return
	 * @throws IOException
	 * @throws JDOMException
	 * @throws MalformedSiteXml
	 */
	@SuppressWarnings("deprecation")
    public static Screen loadScreenXMLFile(String pathDoc, EVCProjectModel project, Version madeWithVersion) throws IOException, JDOMException, MalformedSiteXml {
		
		// For example, a project made with 3.2.1 compares below 3.5.0 and goes through the old
		// translator, while 3.5.0 itself uses the current element structure.
		if (madeWithVersion.compareTo(new Version(3,5,0)) < 0) {
			//we call to the translator procedure
			return com.synezo.evc.model.oldTranslators.v321.ScreenLoader.processPageActionDocument(pathDoc, project);
		} else {
			//we call to the loader structure
			Document doc = LoaderFactory.getLoaderFactory().getLoader().loadFile(pathDoc);
			Element screenElement = doc.getRootElement();
			Screen result = loadScreenElement(screenElement, project);
			return result;
		}
	}
	
	private static Screen loadScreenElement (Element screenElement, EVCProjectModel project) throws DataConversionException, MalformedSiteXml {
		//Getting PageAction Data
        String namePage = screenElement.getChildText("name");
        String uuidPage = screenElement.getChildText("code");
        String templateName = screenElement.getChildText("template");
        String date = screenElement.getChildText("date");
        String note = screenElement.getChildText("note");
        String category = screenElement.getChildText("legend-item");

        //Template
        Template template = project.getDefaultTemplate();

        if (project.getTemplate(templateName) != null) {
            template = project.getTemplate(templateName);
        }

        //create Page Action
        Screen newPage = new Screen(namePage, template, project);

        if (date != null) {
            newPage.setLastDate(date);
        }
        if (note != null) {
            newPage.setNote(note);
        }

        // The legend-item text is looked up in the PageAction legend; if either the legend or the
        // item is missing, the screen ends up with a null legend item.
        Legend legend = project.getLegendManager().getLegend("PageAction");
        LegendItem legendItem = null;
        if (legend != null) {
            legendItem = legend.getLegendItem(category);
        }
        if (legendItem != null) {
            legendItem.setLegend(legend);
        }

        newPage.setLegendItem(legendItem);

        // Without a code child, the screen keeps whatever uuid its constructor gave it.
        if (uuidPage != null) {
            newPage.setUuid(uuidPage);
        }


        // Adding JG data
        ItemGroup itemgroup = (ItemGroup) ItemGroupTranslator.getInstance().loadObject(screenElement, project, newPage);
        itemgroup.setPosition(0,0);
        
        newPage.setItemGroup(itemgroup);

        newPage.notifyItemResize();
		
		return newPage;
	}

    public static void saveScreenXMLFile(Screen pAction, String path) throws MalformedSiteXml, IOException {

        // Child names match what loadScreenElement reads, and the item group element is appended
        // last.
        Element screen = new Element("screen");

        //Saving name
        Element pageName = new Element("name");
        pageName.setText(pAction.getUserId());
        screen.addContent(pageName);

        //Saving code
        Element pageCode = new Element("code");
        pageCode.setText(pAction.getUuid());
        screen.addContent(pageCode);

        //Saving template
        Element pageTemplate = new Element("template");
        pageTemplate.setText(pAction.getTemplate().getName());
        screen.addContent(pageTemplate);

        //Saving last modified date
        Element screenDate = new Element("date");
        screenDate.setText(pAction.getLastDate());
        screen.addContent(screenDate);

        //Saving note
        Element screenNote = new Element("note");
        // Characters that XMLUtils treats as unsupported are stripped from the note before
        // writing.
        screenNote.setText(XMLUtils.removeUnsupportedChars(pAction.getNote().getText()));
        screen.addContent(screenNote);

        // Saving legend's
        LegendItem legendItem = pAction.getLegendItem();
        // A missing legend item, or one with a null name, is written as an empty legend-item
        // element.
        String legendItemName = legendItem == null ? "" : legendItem.getName();
        Element legendElement = new Element("legend-item");
        legendElement.setText(legendItemName == null ? "" : legendItemName);
        screen.addContent(legendElement);

        //Saving Itemgroup
        screen.addContent(ItemGroupTranslator.getInstance().getElementObject(pAction.getItemGroup()));


        Document doc = new Document(screen);
        JiMWriter writer = new JiMWriter();
        writer.writeFile(path, doc);
    }

    public static void saveScreens(List<Screen> toSave, String path) throws MalformedSiteXml, IOException {

        // Only a path inside the workspace is emptied first, keeping its root. This stops screen
        // files from an earlier, longer save from being left behind, since loadScreens loads every
        // file it finds.
        if (path.contains(EVCProjectManagerModel.getEvcProjectManagerModel().getWorkspace())) {
            FileUtils.deepDeleteDirExceptRoot(path);
        }

        if (!new File(path).exists()) {
            // mkdir creates only the last directory level.
            new File(path).mkdir();
        }

        // path is joined directly with the file name, so it must end with a separator. For
        // example, three screens under .../screens/ become screen_1.xml, screen_2.xml and
        // screen_3.xml in list order.
        int counter = 1;
        for (Screen currentScreen : toSave) {
            saveScreenXMLFile(currentScreen, path + "screen_" + counter + ".xml");
            counter++;
        }
    }
}
