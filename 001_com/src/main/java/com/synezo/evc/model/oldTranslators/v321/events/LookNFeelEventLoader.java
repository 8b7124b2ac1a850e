/*
 * Reads the style-class children of an element and turns each one with a recognised name into a
 * CssStyle through CssStyleLoader, collecting them in document order.
 */
package com.synezo.evc.model.oldTranslators.v321.events;

import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.lookAndFeel.LnFTable;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.CssStyleLoader;
import com.synezo.evc.model.projects.EVCProjectModel;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class LookNFeelEventLoader {

    /**
     * The list is empty when no style-class child has a recognised name.
     */
    public static List<CssStyle> loadObjectList(Element p, EVCProjectModel model, Object parentObject) {

        List<CssStyle> cssList = new ArrayList<>();

        // Only direct children named style-class are considered.
        List<Element> css =p.getChildren("style-class");

        // The incoming parentObject is replaced by a new LnFTable, which every style loaded in
        // this call receives as its parent.
        parentObject=new LnFTable();

        for (Element p1 : css) {
            String name=p1.getAttributeValue("name");
            // Every recognised name leads to the same call, and a name outside the eight listed is
            // skipped. Each style-class must carry a name attribute, because equals is called on
            // it directly.
            if(name.equals("BackgroundStyle")){
              cssList.add(CssStyleLoader.loadObject(p1, model, parentObject));
            }
            else if(name.equals("BorderStyle")){
              cssList.add(CssStyleLoader.loadObject(p1, model, parentObject));
            }
            else if(name.equals("TableStyle")){
              cssList.add(CssStyleLoader.loadObject(p1, model, parentObject));
            }
            else if(name.equals("FontStyle")){
              cssList.add(CssStyleLoader.loadObject(p1, model, parentObject));
            }
            else if(name.equals("TextStyle")){
              cssList.add(CssStyleLoader.loadObject(p1, model, parentObject));
            }
            else if(name.equals("DimensionStyle")){
              cssList.add(CssStyleLoader.loadObject(p1, model, parentObject));
            }
            else if(name.equals("TransparencyStyle")){
              cssList.add(CssStyleLoader.loadObject(p1, model, parentObject));
            }
            else if(name.equals("PijamaStyle")){
              cssList.add(CssStyleLoader.loadObject(p1, model, parentObject));
            }
           
        }
        
        // Whatever CssStyleLoader returns for each element is added to the list unchanged.
        return cssList;
    }
    
    
}
