/*
 * Reads an XML file of business objects and rebuilds each one inside the project. For each
 * "object" element it creates a BusinessObject with its uuid and optional date, and registers it
 * under that uuid through TranslatorsUtilities. Each "field" child then becomes an ObjectAttribute
 * with a type, optional category values and a default style. Stored instances are loaded next, or
 * default instances are created when there are none. The field's "type" attribute decides both the
 * AttributeType returned by createAttributeTypes and whether "value" children are read.
 */
package com.synezo.evc.model.oldTranslators.v321;

import com.synezo.evc.model.actions.EVCImage;
import com.synezo.evc.model.businessObjects.AttributeType;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;
import com.synezo.evc.model.businessObjects.Category;
import com.synezo.evc.model.businessObjects.Date;
import com.synezo.evc.model.businessObjects.FileAttributeType;
import com.synezo.evc.model.businessObjects.ImageAttributeInstance;
import com.synezo.evc.model.businessObjects.MultiCategory;
import com.synezo.evc.model.businessObjects.ObjectAttribute;
import com.synezo.evc.model.businessObjects.TextObj;
import com.synezo.evc.model.businessObjects.style.Style;
import com.synezo.evc.model.businessObjects.style.StyleUtils;
import com.synezo.evc.model.oldTranslators.v321.components.EVCImageLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.projects.Version;
import com.synezo.util.xml.Loader;
import com.synezo.util.xml.LoaderFactory;
import com.synezo.util.xml.XMLUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

public class BusinessObjectsLoader {

    /**
     * If the file does not exist, the method returns without touching the project. Each business
     * object is added to the manager only after its attributes and instances are built.
     */
    public static void loadBusinessObjects(EVCProjectModel project, File oldObjectsFile, Version oldVersion) throws Exception {
        if(oldObjectsFile.exists()) {
            Loader loader = LoaderFactory.getLoaderFactory().getLoader();
            Document businessObjectsDocument = loader.loadFile(oldObjectsFile.getPath());
            Element objects = businessObjectsDocument.getRootElement();

            //itero de sobre cada business object
            List listObjects=objects.getChildren("object");
            Iterator iterObjects=listObjects.iterator();

            while(iterObjects.hasNext()) {
                Element object=(Element)iterObjects.next();
                String name = XMLUtils.unescapeXml(object.getAttributeValue("name"));
                String code = object.getAttributeValue("code");
                String date = object.getAttributeValue("date");

                //creo un objeto de Businees Objects con el nombre BO
                BusinessObject businessObject = new BusinessObject(name, project.getBusiness_objects_manager());
                // The "code" attribute becomes the uuid, and that uuid is the key used on the next
                // registration line, so later lookups by id resolve to this object.
                businessObject.setUuid(code);
                if(date != null)
                    businessObject.setLastDate(date);
                TranslatorsUtilities.addElementToCurrentProject(businessObject.getUuid(), businessObject);

                //itero y voy creando los atributos
                List listFields=object.getChildren("field");
                Iterator iterFields=listFields.iterator();
                while(iterFields.hasNext()) {
                    Element field=(Element)iterFields.next();
                    
                    String attributeName = XMLUtils.unescapeXml(field.getAttributeValue("name"));
                    // The "type" attribute is read directly by createAttributeTypes and again just
                    // below, so each field element is expected to carry it.
                    AttributeType attributeType = createAttributeTypes(field);
                    
                    //creo un objeto attribute a partir de sus atributos
                    ObjectAttribute objectAttribute = new ObjectAttribute(attributeName, attributeType, businessObject);
                    //si tiene valores, los seteo
                    if (field.getAttributeValue("type").equalsIgnoreCase("Category")
                            || field.getAttributeValue("type").equalsIgnoreCase("MultiCategory")){

                        // Category values are gathered in document order and handed over in one
                        // call. A category field with no usable "value" children passes an empty
                        // list.
                        ArrayList<String> listValues = new ArrayList<String>();
                        List cValues = field.getChildren("value");

                        for (Object value : cValues){
                            Element elementValue = (Element)value;
                            // Value children without a "value" attribute are skipped rather than
                            // added as null.
                            if(elementValue.getAttribute("value") != null){
                                listValues.add(XMLUtils.unescapeXml(elementValue.getAttributeValue("value")));
                            }
                        }
                        objectAttribute.createValues(listValues);
                    }
                    // establezco el estilo por defecto
                    String defaultStyleName = field.getAttributeValue("style");
                    // With no "style" attribute, the first style offered by the attribute type
                    // becomes the default, so getStyles() must not be empty for that type.
                    if(defaultStyleName == null){
                        objectAttribute.setDefaultStyle(objectAttribute.getAttributeType().getStyles().get(0));
                    }else{
                        // A single-choice Category given the name "MultiSelectBox" is switched to
                        // "SelectBox". A MultiCategory keeps the multi-select style.
                        if (defaultStyleName.equals("MultiSelectBox") && attributeType instanceof Category)
                            defaultStyleName = "SelectBox";
                        Style defaultStyle = StyleUtils.getStyleInstance(defaultStyleName);
                       objectAttribute.setDefaultStyle(defaultStyle);
                    }
                    //lo añado al BO
                    businessObject.addObjectAttribute(objectAttribute);

                    // Only the presence of "isInDescriptor" is tested, so any value, even "false",
                    // puts the attribute in the descriptor.
                    String attributeIsInDescriptor = field.getAttributeValue("isInDescriptor");
                    if(attributeIsInDescriptor != null)
                        businessObject.addObjectAttributeToDescriptor(objectAttribute);
                }

                //listInstances
                BusinessObjectInstance newBOInst;
                // A missing "listInstances" element gives default instances. A present but empty
                // one gives an object with no instances and no defaults.
                Element instances = object.getChild("listInstances");
                if(instances != null){
                    List listInstances = instances.getChildren("instance");
                    for (Object listInstance : listInstances){
                        Element instance = (Element)listInstance;
                        newBOInst = new BusinessObjectInstance(businessObject);
                        List listInstanceAttValues = instance.getChildren("instanceAttValue");

                        for (Object listInstanceAttValue : listInstanceAttValues){
                            Element instanceAttValue = (Element)listInstanceAttValue;
                            
                            String attName = XMLUtils.unescapeXml(instanceAttValue.getAttributeValue("name"));
                            // The attribute is found by its unescaped name among the attributes
                            // added in the field loop above, so instance values can only refer to
                            // declared fields.
                            ObjectAttribute attribute = businessObject.getObjectAttribute(attName);
                            String attValue = XMLUtils.unescapeXml(instanceAttValue.getAttributeValue("value"));
                            newBOInst.setAtribute(attribute, attValue);

                            // When the value carries an "evc-image" child, the image is loaded
                            // against the new instance. It is stored on that attribute's instance,
                            // which the cast requires to be an ImageAttributeInstance.
                            if(instanceAttValue.getChild("evc-image") != null){
                                //carga una evc-image si la tiene
                                EVCImage image = EVCImageLoader.loadObject(instanceAttValue.getChild("evc-image"), project, newBOInst);
                                ((ImageAttributeInstance)newBOInst.getObjectAttributeInstance(attribute)).setImage(image);
                            }
                        }
                        // An instance is attached only after all of its attribute values have been
                        // set.
                        businessObject.addBusinessObjectInstance(newBOInst);
                    }
                }else{
                    businessObject.createDefaultInstances();
                }
                //añado el boj a la lista
                project.getBusiness_objects_manager().addBusinessObject(businessObject);
            }
        }

    }

    /**
     * Maps the field's type name case-insensitively to a shared attribute type. Number, Money,
     * Text, Email and Percentage all map to TextObj, so "money" and "TEXT" both yield
     * TextObj.getInstance(). Any unlisted name produces a new AttributeType(null) instead of a
     * shared instance.
     */
    private static AttributeType createAttributeTypes(Element field){
        String type = field.getAttributeValue("type");
 
        if(type.equalsIgnoreCase("Date")){ return Date.getInstance();

        }else if(type.equalsIgnoreCase("Number")){ return TextObj.getInstance();
    
        }else if(type.equalsIgnoreCase("Money")){ return TextObj.getInstance();
        
        }else if(type.equalsIgnoreCase("Category")){ return Category.getInstance();
        
        }else if(type.equalsIgnoreCase("MultiCategory")){ return MultiCategory.getInstance();
        
        }else if(type.equalsIgnoreCase("Text")){ return TextObj.getInstance();
        
        }else if(type.equalsIgnoreCase("Email")){ return TextObj.getInstance();

        }else if(type.equalsIgnoreCase("Boolean")){ return com.synezo.evc.model.businessObjects.Boolean.getInstance();
            
        }else if(type.equalsIgnoreCase("Percentage")){ return TextObj.getInstance();
       
        }else if(type.equalsIgnoreCase("File")){ return FileAttributeType.getInstance();
      
        }else{ return new AttributeType(null);
        }
    }
}
