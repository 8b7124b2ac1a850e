/*
 * Reads the legends of an older project from its XML legends file into the project's legend
 * manager. It makes one Legend per "legend" child of the root, and one LegendItem per nested
 * "legend-item", using the unescaped name and the integer red, green and blue attributes. When the
 * file does not exist, it registers seven empty legends with fixed names instead, so the lookups
 * by name in the other loaders ("RequirementModel", "PageAction", "Template") still find a legend.
 */
package com.synezo.evc.model.oldTranslators.v321;

import com.synezo.evc.model.legend.Legend;
import com.synezo.evc.model.legend.LegendItem;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.Version;
import com.synezo.util.xml.Loader;
import com.synezo.util.xml.LoaderFactory;
import com.synezo.util.xml.XMLUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

public class LegendLoader {

	@SuppressWarnings("unchecked")
	public static void loadLegends(EVCProjectModel project, File oldLegendsFile, Version oldVersion) throws Exception {
		if (oldLegendsFile.exists()) {
			Loader loader = LoaderFactory.getLoaderFactory().getLoader();
			Document doc = loader.loadFile(oldLegendsFile.getPath());
			Element legendsElem = doc.getRootElement();
			List<Element> lLegends = legendsElem.getChildren("legend");
			Iterator<Element> it = lLegends.iterator();
			Element e;
			while(it.hasNext()) {
				e = it.next();
				Legend lg = new Legend(XMLUtils.unescapeXml(e.getAttributeValue("name")));
				List<Element> lLegendItems = e.getChildren("legend-item");
				Iterator<Element> itit = lLegendItems.iterator();
				while(itit.hasNext()) {
					Element eLegendItem = itit.next();
					String name = XMLUtils.unescapeXml(eLegendItem.getAttributeValue("name"));
					// A missing colour attribute makes getAttribute return null and the call fail,
					// and non-integer text makes getIntValue throw; either exception leaves the
					// method through its throws clause.
					int red = eLegendItem.getAttribute("red").getIntValue();
					int green = eLegendItem.getAttribute("green").getIntValue();
					int blue = eLegendItem.getAttribute("blue").getIntValue();
					LegendItem item = new LegendItem(name,red,green,blue);
					lg.addLegendItem(item);
				}
				project.getLegendManager().addLegend(lg);
			}
		} else { // Carreguem projectes que no tenen legenda ficticià
			// Fallback for projects with no legends file: each of these legends is created empty,
			// with no items.
			project.getLegendManager().addLegend(new Legend("BusinessObject"));
			project.getLegendManager().addLegend(new Legend("CommentModel"));
			project.getLegendManager().addLegend(new Legend("CustomComponent"));
			project.getLegendManager().addLegend(new Legend("PageAction"));
			project.getLegendManager().addLegend(new Legend("RequirementModel"));
			project.getLegendManager().addLegend(new Legend("ActivityScenario"));
			project.getLegendManager().addLegend(new Legend("Template"));
		}
	}
}
