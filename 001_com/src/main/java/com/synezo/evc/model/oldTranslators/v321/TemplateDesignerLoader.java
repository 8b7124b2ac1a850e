package com.synezo.evc.model.oldTranslators.v321;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.actions.Template;
import com.synezo.evc.model.legend.Legend;
import com.synezo.evc.model.legend.LegendItem;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.oldTranslators.v321.components.ItemGroupLoader;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.util.xml.Loader;
import com.synezo.util.xml.LoaderFactory;
import com.synezo.util.xml.XMLUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;

/**
 * Parseja un arxiu que conté una plantilla amb estil i retorna l'objecte model
 */
public class TemplateDesignerLoader {

		/**
		 * Obte d'un fitxer TD una plantilla 
		 * @param pathTemplateDoc
		 * @param project 
		 * @return la primera plantilla del fitxer, o null si no n'hi ha cap
		 * @throws JDOMException
		 * @throws IOException
		 */
		@SuppressWarnings("unchecked")
		public static Template processTemplateDocument(String pathTemplateDoc, EVCProjectModel project) throws JDOMException, IOException {
			Loader loader = LoaderFactory.getLoaderFactory().getLoader();
			Document doc = loader.loadFile(pathTemplateDoc);
			
			List<Element> templatesElems = (List<Element>)doc.getRootElement().getChildren("template");			
			Iterator<Element> it = templatesElems.iterator();
			// Only the first template element is read. Returns null when the file has none.
			if(it.hasNext()){
				Element aux = it.next();
				return processTemplate(aux, project);
			}

			return null;
		}

		/**
		 * Aquest metode serveix per a obtenir l'objecte model de un template
		 * @param templateElem
		 * @param project 
		 * @return la plantilla carregada
		 */
		private static Template processTemplate(Element templateElem, EVCProjectModel project) {
			// The name and legend item name are unescaped. The date is kept as it is and set only
			// when present.
			String tempName = XMLUtils.unescapeXml(templateElem.getAttributeValue("name"));
			String date = templateElem.getAttributeValue("date");
			String legendItemName = XMLUtils.unescapeXml(templateElem.getAttributeValue("legend-item"));

			Template templ = new Template(tempName, project);
			// If there is no "Template" legend or no matching item, the template keeps a null
			// legend item.
			Legend legend = project.getLegendManager().getLegend("Template");
			LegendItem legendItem = null;
			if (legend != null)
				 legendItem = legend.getLegendItem(legendItemName);
			if (legendItem!= null)
				legendItem.setLegend(legend);
			templ.setLegendItem(legendItem);
						
			if (date != null) {
				templ.setLastDate(date);
			}

			Element child = templateElem.getChild ("TemplateContent");
			// The item group is built with the template as owner. Width and height on
			// TemplateContent are required and throw NumberFormatException when they are missing
			// or non-numeric.
			ItemGroup itemgroup = (ItemGroup)ItemGroupLoader.loadObject(child,project,templ);
			itemgroup.setPosition(0, 0);
			templ.setItemGroup(itemgroup);
		
			int width = Integer.valueOf(child.getAttributeValue("width"));
			int height = Integer.valueOf(child.getAttributeValue("height"));
			templ.setSize(new EVCDimension (width, height));

			itemgroup.setParent(templ);
			// The look and feel is read from the style child after the item group is attached,
			// with the template as its owner.
			templ.setLnFTemplate((LnFTemplate)LookNFeelLoader.loadObject(templateElem.getChild("style"), project, templ));
			
			// The resize notification runs last, once the group, size, parent and style are all
			// set.
			templ.notifyItemResize();
			return templ;
		}


	}
