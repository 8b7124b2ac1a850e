/*
 * Loads a custom component definition file and builds a CustomComponent from its first
 * "customComponent" element. The component's name, description, legend item and uuid come from
 * attributes on that element. Its contents are read as an item group, which is placed at the
 * origin as the component's root. Any further "customComponent" elements are ignored, and null is
 * returned when there is none.
 */
package com.synezo.evc.model.oldTranslators.v321;

import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.customComponents.CustomComponent;
import com.synezo.evc.model.legend.Legend;
import com.synezo.evc.model.legend.LegendItem;
import com.synezo.evc.model.oldTranslators.v321.components.ItemGroupLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.util.xml.LoaderFactory;
import com.synezo.util.xml.XMLUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;

public class CustomComponentLoader {

    /**
     * Reading or parsing errors from the loader propagate as JDOMException or IOException.
     */
    public static CustomComponent processCustomComponentDocument(
            String pathCustomComponentDoc, EVCProjectModel project) throws JDOMException, IOException {

        Document doc = LoaderFactory.getLoaderFactory().getLoader().loadFile(pathCustomComponentDoc);

        List componentsElems = doc.getRootElement().getChildren("customComponent");

        Iterator it = componentsElems.iterator();

        if (it.hasNext()) {

            Element aux = (Element) it.next();
            return processCustomComponent(aux, project);
        }
        return null;
    }

    private static CustomComponent processCustomComponent(Element componentElem, EVCProjectModel project) {
        String compoName = XMLUtils.unescapeXml(componentElem.getAttributeValue("name"));
        String compoDescription = XMLUtils.unescapeXml(componentElem.getAttributeValue("description"));
        String date = componentElem.getAttributeValue("date");
        // The "legend-item" value is looked up in the "CustomComponent" legend. A missing legend
        // or an unknown name leaves the legend item null.
        String category = XMLUtils.unescapeXml(componentElem.getAttributeValue("legend-item"));
        String uuid = componentElem.getAttributeValue("id");
               
        Legend legend = project.getLegendManager().getLegend("CustomComponent");
        LegendItem legendItem = null;
        if (legend != null )
            legendItem = legend.getLegendItem(category);
        if(legendItem != null)
            legendItem.setLegend(legend);
        
        CustomComponent component = new CustomComponent(compoName, compoDescription, project);
        // The uuid is replaced only when an "id" attribute is present. Otherwise the component
        // keeps the uuid it received on construction.
        if (uuid != null)
            component.setUuid(uuid);
        component.setLegendItem(legendItem);

        //componentes de este elemento
        ItemGroup itemgroup =(ItemGroup) ItemGroupLoader.loadObject(componentElem, project, component);
        if(date != null)
            component.setLastDate(date);
        // The group becomes the root at position 0,0 before the component is notified of the
        // resize, so that notification sees the final contents and placement.
        component.setItemGroup(itemgroup);
        itemgroup.setParent(component);
        itemgroup.setPosition(0, 0);
        component.notifyItemResize();
        return component;
    }
}
