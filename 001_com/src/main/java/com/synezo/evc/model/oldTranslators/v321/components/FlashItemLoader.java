package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.files.EVCDocument;
import com.synezo.evc.model.items.FlashItem;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;

import java.util.LinkedHashMap;

import org.jdom.Element;

/**
 * Helps reading the Flash Components from a file
 *
 */

public class FlashItemLoader {
    /**
     * Loads a flash item from a file
     *
     * @param me           JDOM element containing the attributes of the flash item
     *                     to be created
     * @param project
     * @param objectParent
     * @return a new instance of FlashItem
     */
    public static FlashItem loadObject(Element me, EVCProjectModel project, Object objectParent) {

        // The id goes to the constructor rather than to setUuid, and the same value is used for
        // registration.
        String uuid = me.getAttributeValue("id");
        // The file and params are loaded before the flash item exists, so they get objectParent as
        // their owner.
        EVCDocument file = EVCDocumentFileLoader.loadObject(me.getChild("evc-file"), project, objectParent);
        // The "params" child must be present, because HashMapLoader reads its children directly.
        LinkedHashMap<String, String> params = HashMapLoader.loadObject(me.getChild("params"), project, objectParent);

        FlashItem flash = new FlashItem((AbstractItemGroup)objectParent, uuid);
        flash.setFile(file);
        flash.setParams(params);
        // The style is loaded last so that the flash item can be its owner.
        flash.setLookNFeel(LookNFeelLoader.loadObject(me.getChild("style"), project, flash));

        TranslatorsUtilities.addElementToCurrentProject(uuid, flash);
        return flash;

    }
}
