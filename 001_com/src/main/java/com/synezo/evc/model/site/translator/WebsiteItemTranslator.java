package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.files.EVCDirectory;
import com.synezo.evc.model.items.WebsiteItem;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

/**
 * Site Organization {@link Element} Translator for the element {@link WebsiteItem}
 */
public class WebsiteItemTranslator implements IElementTranslator<WebsiteItem> {

    protected static WebsiteItemTranslator et = null;

    /**
     * Creates a new instance of {@link WebsiteItemTranslator}.
     *
     * @return An unique instance of {@link WebsiteItemTranslator}
     */
    public static WebsiteItemTranslator getInstance() {
        if (et == null) {
            et = new WebsiteItemTranslator();
        }
        return et;
    }

    /**
     * Returns a Site Organization Element representation of the given WebsiteItem object.
     *
     * @param website The object to translate to a Site Organization {@link Element} representation.
     * @return The {@link Element} which represents the translation of the given {@link WebsiteItem} object.
     * @throws com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml
     */
    @Override
    public Element getElementObject(WebsiteItem website) throws MalformedSiteXml {
        // Layout: a "content" child holding the directory and "entryFile", followed by the style.
        Element root = new Element("website-item");

        root.setAttribute("id", website.getUuid());

        Element content = new Element("content");
        // loadObject looks for the directory as the "evc-dir" child of content.
        content.addContent(EVCDirectoryTranslator.getInstance().getElementObject(website.getDir()));
        Element entryElement = new Element("entryFile");
        entryElement.setText(website.getEntryFile());
        content.addContent(entryElement);
        root.addContent(content);

        root.addContent(LookNFeelTranslator.getInstance().getElementObject(website.getLookNFeel()));

        return root;
    }

    /**
     * Returns a {@link WebsiteItem} Object representation of the given Site Organization {@link Element}.
     *
     * @param me            The Site Organization Element to translate.
     * @param project       The current project.
     * @param parentObject  The related parent object in the function
     * @return The {@link WebsiteItem} Object which represents the translation of the given Site Organization {@link Element}.
     */
    @Override
    public WebsiteItem loadObject(Element me, EVCProjectModel project, Object parentObject) {
        String uuid = me.getAttributeValue("id");

        // The "content" child is required, because the next line reads from it directly.
        Element content = me.getChild("content");
        // The directory is loaded with the website's own parent, because the website does not
        // exist yet.
        EVCDirectory dir = EVCDirectoryTranslator.getInstance().loadObject(content.getChild("evc-dir"), project, parentObject);
        // Yields null if there is no entryFile child.
        String entryFile = content.getChildText("entryFile");

        // The stored id is passed to the constructor rather than set afterwards.
        WebsiteItem website = new WebsiteItem((AbstractItemGroup) parentObject, uuid);

        website.setDir(dir);
        website.setEntryFile(entryFile);
        // The style is loaded after the website is created, so the website can be passed as its
        // parent.
        website.setLookNFeel(LookNFeelTranslator.getInstance().loadObject(me.getChild("style"), project, website));

        // The website is registered with the current project under its stored id.
        TranslatorsUtilities.addElementToCurrentProject(uuid, website);
        return website;
    }

    /**
     * Not implemented; always returns null.
     */
    @Override
    public List<WebsiteItem> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
        return null;
    }
}
