package com.synezo.evc.model.customComponents;

import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.legend.Legend;
import com.synezo.evc.model.legend.LegendItem;
import com.synezo.evc.model.projects.EVCProjectManagerModel;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.projects.Version;
import com.synezo.evc.model.site.translator.ItemGroupTranslator;
import com.synezo.util.file.FileUtils;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.JiMWriter;
import com.synezo.util.xml.LoaderFactory;
import com.synezo.util.xml.XMLUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.filter.ElementFilter;

public class CustomComponentLoader {

	/**
	 * Loads the custom components files and adds the loaded custom components to the project.
	 *
	 * @param project the project to whom the custom components are associated
	 * @param madeWithVersion the version that was used to save the project
	 * @return an empty list; the loaded components are added to the project instead
	 * @throws JDOMException exception thrown during JDOM processing
	 * @throws IOException exception thrown during component file reading
	 * @throws MalformedSiteXml if a component file is malformed
	 */
	public static List<CustomComponent> loadCustomComponents(EVCProjectModel project, Version madeWithVersion) throws JDOMException, IOException, MalformedSiteXml {
		List<CustomComponent> masters = new ArrayList<CustomComponent>();
		// Only the "components" folder inside the project path is read; without it an empty list
		// is returned.
		File f = new File(project.getPath() + File.separator + "components");
		if (f.exists()) {
			List<File> componentFiles = new ArrayList<File>(Arrays.asList(f.listFiles()));
			int deferrals = componentFiles.size() * componentFiles.size();
			for (int i = 0; i < componentFiles.size(); i++) {
				// A master whose file names a master not yet loaded goes to the end of the list, so
				// it is loaded after that master. A name no file holds stops deferring it in time.
				if (componentFiles.get(i).isFile() && !innerMastersLoaded(componentFiles.get(i), project)
						&& deferrals-- > 0) {
					componentFiles.add(componentFiles.get(i));
					continue;
				}
				// Subfolders are skipped, and files that load as null are ignored.
				if (componentFiles.get(i).isFile()) {
					CustomComponent cc = loadCustomComponentXMLFile(componentFiles.get(i).getPath(), project, madeWithVersion);
					if (cc != null) {
						// Each component is registered both in the project and under its UUID for
						// the current project's translators.
						masters.add(cc);
						project.addCustomComponent(cc);
						TranslatorsUtilities.addElementToCurrentProject(cc.getUuid(), cc);
					}
				}
			}
			return masters;
		}
		return masters;
	}

	/**
	 * Tells whether every master that the given master file holds an instance of is already in the project.
	 */
	private static boolean innerMastersLoaded(File componentFile, EVCProjectModel project) throws JDOMException, IOException {
		Document doc = LoaderFactory.getLoaderFactory().getLoader().loadFile(componentFile.getPath());
		for (Iterator it = doc.getDescendants(new ElementFilter("component")); it.hasNext();) {
			String inner = ((Element) it.next()).getChildText("customComponent");
			if (inner != null && project.getCustomComponent(inner) == null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Loads a CustomComponent from the given XML file and returns it.
	 *
	 * @param pathCustomComponentDoc path of the CC file
	 * @param project project to whom this CC belongs
	 * @param madeWithVersion the version that was used to save the project
	 * @return the loaded CC
	 * @throws JDOMException exception during JDOM processing
	 * @throws IOException exception during file reading
	 * @throws MalformedSiteXml if the file cannot be translated
	 */
	public static CustomComponent loadCustomComponentXMLFile(String pathCustomComponentDoc, EVCProjectModel project, Version madeWithVersion)
		throws JDOMException, IOException, MalformedSiteXml {
		// Files from before 3.5.0, for example 3.2.1, go through the older loader with its own
		// format.
		if (madeWithVersion.compareTo(new Version(3,5,0)) < 0) {
			return com.synezo.evc.model.oldTranslators.v321.CustomComponentLoader.processCustomComponentDocument(pathCustomComponentDoc, project);
		} else {
			Document doc = LoaderFactory.getLoaderFactory().getLoader().loadFile(pathCustomComponentDoc);
			Element componentElem = doc.getRootElement();
			return CustomComponentLoader.loadCustomComponentElement(componentElem, project);
		}
	}

	/**
	 * Returns the CustomComponent contained in the given XML Element, as an element of the given EVC project.
	 *
	 * @param componentElem JDOM Element containing the element
	 * @param project project to whom the element belongs
	 * @return the loaded Component
	 * @throws MalformedSiteXml if an error occurs while translating the element
	 */
	private static CustomComponent loadCustomComponentElement(Element componentElem, EVCProjectModel project) throws MalformedSiteXml {

		// Any missing child gives null: a null date or code leaves the constructor's value in
		// place.
		String compoName = 			componentElem.getChildText("name");
		String compoDescription = 	componentElem.getChildText("description");
		String date = 				componentElem.getChildText("date");
		String category = 	componentElem.getChildText("legend-item");
		String uuidCC = 			componentElem.getChildText("code");

		CustomComponent component = new CustomComponent(compoName, compoDescription, project);
		if (date != null) {
			component.setLastDate(date);
		}

		Legend legend = project.getLegendManager().getLegend("CustomComponent");
		LegendItem legendItem = null;
		if (legend != null) {
			legendItem = legend.getLegendItem(category);
		}
		// Without a "CustomComponent" legend, or with no matching item, the component gets a null
		// legend item.
		if(legendItem!=null)
			legendItem.setLegend(legend);
		component.setLegendItem(legendItem);
		if (uuidCC != null) {
			component.setUuid(uuidCC);
		}

		ItemGroup itemgroup = (ItemGroup) ItemGroupTranslator.getInstance().loadObject(componentElem, project, component);
		// The group is anchored at the origin whatever position the file holds.
		itemgroup.setPosition(0, 0);
		component.setItemGroup(itemgroup);

		// Must follow setItemGroup, since the minimum used size is read from the item group.
		component.notifyItemResize();

		return component;
	}

	/**
	 * Builds and saves the given CustomComponent in the given path.
	 *
	 * @param cc CustomComponent to save
	 * @param path path where to save the Component file
	 * @throws MalformedSiteXml if an error occurs during writing the Component
	 * @throws IOException if an error occurs during file writing
	 */
	public static void saveCustomComponentXMLFile(CustomComponent cc, String path) throws MalformedSiteXml, IOException {

		Element ccElement = new Element("customComponent");

		Element ccName = new Element("name");
		// The user id is written as "name", which the loader passes back as the component name.
		ccName.setText(cc.getUserId());
		ccElement.addContent(ccName);

		Element ccCode = new Element("code");
		ccCode.setText(cc.getUuid());
		ccElement.addContent(ccCode);

		Element ccDescription = new Element("description");
		ccDescription.setText(XMLUtils.removeUnsupportedChars(cc.getDescription()));
		ccElement.addContent(ccDescription);

		Element ccDate = new Element("date");
		ccDate.setText(cc.getLastDate());
		ccElement.addContent(ccDate);

		LegendItem legendItem = cc.getLegendItem();
		// An empty string is written when there is no legend item or it has no name, so the
		// element is always present.
		String legendItemName = legendItem == null? "" : legendItem.getName();
		Element legendElement = new Element("legend-item");
		legendElement.setText(legendItemName == null? "" : legendItemName);
		ccElement.addContent(legendElement);

		ccElement.addContent(ItemGroupTranslator.getInstance().getElementObject(cc.getItemGroup()));

		Document doc = new Document(ccElement);
		JiMWriter writer = new JiMWriter();
		writer.writeFile(path, doc);
	}



	/**
	 * Saves the given custom components in the given path. The path must be a directory,
	 * it will be created if it doesn't exist.
	 *
	 * @param toSave CustomComponent to be saved
	 * @param path path to where you want to save the CustomComponent
	 * @throws MalformedSiteXml if an error occurs during writing a Component
	 * @throws IOException if an error occurs during file writing
	 */
	public static void saveCustomComponents(Collection<CustomComponent> toSave, String path) throws MalformedSiteXml, IOException {

		// Inside the workspace the folder is emptied first, because numbering restarts at 1 and
		// files of components no longer saved would otherwise remain.
		if (path.contains(EVCProjectManagerModel.getEvcProjectManagerModel().getWorkspace())) {
			// delete dir and its content, except the root folder
			FileUtils.deepDeleteDirExceptRoot(path);
		}

		if (!new File(path).exists()) {
			// mkdir creates only the last folder level; the parent must already exist.
			new File(path).mkdir();
		}

		int counter = 1;
		for (CustomComponent cc : toSave) {
			// The file name is appended directly, so path must end with a separator:
			// "/p/components/" gives "/p/components/master_1.xml", then master_2.xml in iteration
			// order.
			saveCustomComponentXMLFile(cc, path + "master_" + counter + ".xml");
			counter++;
		}
	}

}
