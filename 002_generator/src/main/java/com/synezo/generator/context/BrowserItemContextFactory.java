/*
 * Builds one generation context per browser item that carries HTML, by scanning every template,
 * screen and custom component of the project. For each canvas, it keeps only browser items whose
 * canvas object has the same model component type as the canvas, and skips items with no HTML.
 * Each context renders the "BrowserItem" template as its root and carries the item's HTML plus an
 * output file path.
 */
package com.synezo.generator.context;

import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.actions.Template;
import com.synezo.evc.model.customComponents.CustomComponent;
import com.synezo.evc.model.items.BrowserItem;
import com.synezo.generator.util.GenerationUtils;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.util.ArrayList;
import java.util.List;

public class BrowserItemContextFactory extends ContextFactory {

	public BrowserItemContextFactory(GenerationUtils generationUtils) {
		super(generationUtils);
	}

	@Override
	public List<Context> createContexts() {

		List<Context> contexts = new ArrayList<Context>();

		// Templates, then screens, then custom components are scanned in that order, so the
		// returned list keeps that grouping.
		for (Template t : project.getTemplates()) {
			contexts.addAll(addBrowserItemContexts(t));
		}
		for (Screen s : project.getScreens()) {
			contexts.addAll(addBrowserItemContexts(s));
		}
		for (CustomComponent cc : project.getCustomComponents()) {
			contexts.addAll(addBrowserItemContexts(cc));
		}

		return contexts;
	}

	private List<Context> addBrowserItemContexts(AbstractCanvas template) {

		List<Context> contexts = new ArrayList<Context>();

		for (GraphicalLook item : template.getItems(BrowserItem.class)) {

			// getItems is filtered by BrowserItem.class but returns GraphicalLook, so the cast is
			// needed to reach the browser-specific getters.
			BrowserItem b = (BrowserItem) item;
			// The types are compared with ==, so an item whose canvas object has a different model
			// component type than this canvas produces no context here.
			if (template.getModelComponentType() == b.getCanvasObject()
					.getModelComponentType()) {

				String originalHTML = b.getHtmlString();
				if (originalHTML != null) {

					Context con = createContext();
					con.setTemplate("root", "BrowserItem");
					// The three parts are appended with no separator, so pathUtils.output and
					// externalDocuments must already end in a path separator for the name to land
					// in the right folder.
					con.addParam("outputpath", new StringBuilder()
							.append(pathUtils.output)
							.append(pathUtils.externalDocuments)
							.append(generationUtils.getName(b)).toString());
					con.addParam("htmlcontent", originalHTML);
					contexts.add(con);
				}
			}
		}
		return contexts;
	}

}
