/*
 * Builds a WebsiteItem from an element: its "evc-dir" child is loaded as the site directory, that
 * child's "evc-file" attribute names the entry file, and the "style" child gives its look and feel
 * before it is registered under its id.
 */
package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.files.EVCDirectory;
import com.synezo.evc.model.items.WebsiteItem;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;

import org.jdom.Element;

public class WebsiteItemLoader {

    /**
     * Method to load a Website Item
     * 
     * @param me Element to load
     * @param project Current EVC project
     * @param parentObject Parent gui element
     * @return The loaded object
     */
    public static WebsiteItem loadObject(Element me, EVCProjectModel project, Object parentObject) {

        String uuid = me.getAttributeValue("id");
        // The evc-dir child must be present, because its evc-file attribute is read directly from
        // it below.
        Element me_dir = me.getChild("evc-dir");
        EVCDirectory dir = EVCDirectoryLoader.loadObject(me_dir, project, parentObject);
        String entryFile = me_dir.getAttributeValue("evc-file");
        WebsiteItem website = new WebsiteItem((AbstractItemGroup) parentObject, uuid);
        website.setDir(dir);
        website.setEntryFile(entryFile);
        // Loaded after construction so that the item itself can be passed as the style's parent.
        website.setLookNFeel(LookNFeelLoader.loadObject(me.getChild("style"), project, website));

        TranslatorsUtilities.addElementToCurrentProject(uuid, website);

        return website;
    }
}
