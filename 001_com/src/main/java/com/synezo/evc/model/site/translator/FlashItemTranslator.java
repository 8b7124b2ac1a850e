/*
 * Converts a FlashItem to and from a "flash-item" element. The element holds an id attribute, a
 * content child that wraps the file element, a params child of name/value pairs, and the
 * look-and-feel element. getElementObject hands each part to EVCDocumentFileTranslator,
 * HashMapTranslator and LookNFeelTranslator. loadObject reads the same parts back, builds the item
 * under the parent group, loads the style with the new item as its parent, and registers the item
 * in the current project by uuid.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.files.EVCDocument;
import com.synezo.evc.model.items.FlashItem;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.LinkedHashMap;
import java.util.List;

import org.jdom.Element;

public class FlashItemTranslator implements IElementTranslator<FlashItem> {

    public static final String DOUBLE_PARENTHESIS = "]]";
    public static final String ESCAPED_DOUBLE_PARENTHESIS = "$]$]";
    protected static FlashItemTranslator instance = null;

    public FlashItemTranslator() {
    }

    /**
     * Created on the first call and reused on later calls.
     */
    public static FlashItemTranslator getInstance() {
        if (instance == null) {
            instance = new FlashItemTranslator();
        }
        return instance;
    }

    @Override
    public Element getElementObject(FlashItem flash) throws MalformedSiteXml {
        Element root = new Element("flash-item");
        root.setAttribute("id", flash.getUuid());

        Element content = new Element("content");
        content.addContent(EVCDocumentFileTranslator.getInstance().getElementObject(flash.getFile()));
        root.addContent(content);

        // The map is written under the tag "params", which is the child name loadObject reads
        // back; entries keep the map's order.
        Element params = HashMapTranslator.getInstance().getElementObject("params", flash.getParams());
        root.addContent(params);

        root.addContent(LookNFeelTranslator.getInstance().getElementObject(flash.getLookNFeel()));

        return root;
    }

    @Override
    public FlashItem loadObject(Element me, EVCProjectModel project, Object parentObject) {
        // The id attribute serves twice: as the uuid passed to the constructor and as the key used
        // to register the item at the end.
        String uuid = me.getAttributeValue("id");

        // obtener el contenido del item
        Element content = me.getChild("content");
        // cargar el fichero
        EVCDocument file = EVCDocumentFileTranslator.getInstance().loadObject(content.getChild("evc-file"), project, parentObject);

        // obtener los params
        LinkedHashMap<String, String> params = HashMapTranslator.getInstance().loadObject(me.getChild("params"), project, parentObject);

        // crear el FlashItem
        FlashItem flash = new FlashItem((AbstractItemGroup) parentObject, uuid);
        // The file is read from content/evc-file before the FlashItem exists, so it is loaded with
        // the parent group as its parent object rather than with this item.
        flash.setFile(file);
        // The params map holds the param entries in the order they appear in the document.
        flash.setParams(params);

        // The style is loaded only after construction, because it takes the new flash item as its
        // parent.
        flash.setLookNFeel(LookNFeelTranslator.getInstance().loadObject(me.getChild("style"), project, flash));

        // Registration is the last step, so the project receives the item with its file, params
        // and style already set.
        TranslatorsUtilities.addElementToCurrentProject(uuid, flash);

        return flash;
    }

    @Override
    public List<FlashItem> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
        return null;

    }

    private String escapeDobleParenthesis(String input) {
        int i = input.indexOf(DOUBLE_PARENTHESIS);
        String r = new String(input);
        if (i != -1) {
            r.replaceAll(DOUBLE_PARENTHESIS, ESCAPED_DOUBLE_PARENTHESIS);
        }
        return r;

    }

    private String unescapeDobleParenthesis(String input) {
        int i = input.indexOf(ESCAPED_DOUBLE_PARENTHESIS);
        String r = new String(input);
        if (i != -1) {
            r.replaceAll(ESCAPED_DOUBLE_PARENTHESIS, DOUBLE_PARENTHESIS);
        }
        return r;

    }
}
