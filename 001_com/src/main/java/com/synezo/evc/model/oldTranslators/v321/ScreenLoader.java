package com.synezo.evc.model.oldTranslators.v321;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.actions.Template;
import com.synezo.evc.model.oldTranslators.v321.components.ItemGroupLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.LoaderFactory;

import java.io.IOException;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;

/**
 * LLegeix uns segons quins fitxers xml i retorna les pagines carregades des d'aquest fitxer
 * 
 */
public class ScreenLoader {

	/**
	 * @param pathDoc
	 * @param project 
	 * @return una pàgina
	 * @throws IOException
	 * @throws JDOMException
	 * @throws MalformedSiteXml
	 */
	public static Screen processPageActionDocument(String pathDoc,
			EVCProjectModel project) throws IOException,	JDOMException, MalformedSiteXml {
		// The action element must be a direct child of the root. Its screen always uses the
		// project's default template.
		Document doc = LoaderFactory.getLoaderFactory().getLoader().loadFile(pathDoc);
		Element actionElem = doc.getRootElement().getChild("action");
		Screen result = processPageAction(actionElem, project);
		return result;
	}
	
	
	/**
	 * @param elem
	 * @param project 
	 * @return una pàgina
	 * @throws MalformedSiteXml
	 */
	private static Screen processPageAction(Element elem, EVCProjectModel project) throws MalformedSiteXml {
		String namePage = elem.getChild("name").getValue();
		
		Template template = project.getDefaultTemplate();
		Screen newPage = new Screen(namePage, template, project);
		
		Element child = elem.getChild ("content");
		// The item group is built with the screen as owner before its size, parent and position
		// are set.
		ItemGroup itemgroup = (ItemGroup)ItemGroupLoader.loadObject(child,project,newPage);
		
		//S'estableix la mida del item group
		int width = Integer.valueOf(child.getAttributeValue("width"));
		int height = Integer.valueOf(child.getAttributeValue("height"));
		// Width and height on the content element are required. A missing or non-numeric value
		// throws NumberFormatException.
		itemgroup.setSize(new EVCDimension (width, height));
				
		newPage.setItemGroup(itemgroup);
		itemgroup.setParent(newPage);
		itemgroup.setPosition(0, 0);
		// The resize notification runs last, once the group, parent and origin position are all in
		// place.
		newPage.notifyItemResize();
		return newPage;
	}
}
