/*
 * Keeps the project's business objects in a map keyed by lower-cased name, and reads and writes
 * them as objects/objects.xml under the project folder. Loading goes through
 * loadBusinessObjectsManagerStructureModel. For each object element it builds the fields with
 * fillObjectAttributes, then the instances with loadBOInstances, and only then adds the object,
 * which fires p_bo_create. store is the reverse path: it sorts the objects by name and turns each
 * one into an object element through fillBOElement, fillBOAttribute and fillBOInstance. Field
 * types are stored by name and turned back into shared attribute type singletons by
 * createAttributeTypes.
 */
package com.synezo.evc.model.businessObjects;

import com.synezo.evc.model.actions.EVCImage;
import com.synezo.evc.model.businessObjects.attTypes.Email;
import com.synezo.evc.model.businessObjects.style.Style;
import com.synezo.evc.model.businessObjects.style.StyleUtils;
import com.synezo.evc.model.legend.Legend;
import com.synezo.evc.model.legend.LegendItem;
import com.synezo.evc.model.oldTranslators.v321.BusinessObjectsLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.projects.Version;
import com.synezo.evc.model.site.translator.EVCImageTranslator;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.util.datamanage.BeanComparer;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.JiMWriter;
import com.synezo.util.xml.Loader;
import com.synezo.util.xml.LoaderFactory;
import com.synezo.util.xml.WriterFactory;
import com.synezo.util.xml.XMLUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import locale.SXDLocale;

import org.jdom.DataConversionException;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;

public class BusinessObjectsManager extends AbstractModel {
	private EVCProjectModel project;
	/**
	 * Maps each lower-cased object name to its BusinessObject, so names that differ only in case,
	 * such as Client and client, share one slot.
	 */
	private Hashtable businessObjects;
	protected ResourceBundle parameters;
	/**
	 * Relative to the project path: getPath puts project.getPath() in front, so a project at
	 * /work/p gives /work/p/objects/objects.xml where the separator is /.
	 */
	private static final String boPath = File.separator+"objects"+File.separator+"objects.xml";
	
	public BusinessObjectsManager(EVCProjectModel project) {
		this.project=project;
		businessObjects=new Hashtable();
		parameters=ResourceBundle.getBundle("locale.Parameters",SXDLocale.getCurrent());
	}
	
	public String getId() {
		return "boManager";
	}

    /**
     * Builds a manager for the same project, holding a copy of each object made by
     * BusinessObject.getClone. The copies are added through addBusinessObject, so the clone's map
     * uses the same lower-cased keys.
     */
    public BusinessObjectsManager getClone(){
        BusinessObjectsManager clone=new BusinessObjectsManager(project);

        //  Business Objects
		for (int i=0;i<this.getBusinessObjectsList().size();i++){
			BusinessObject bo=this.getBusinessObjectsList().get(i);
			clone.addBusinessObject(bo.getClone());
		}
        return clone;
    }

	//Method to load the business objects XML file into this manager
	public void loadBusinessObjectsManagerStructureModel(Version madeWithVersion) throws Exception{
		// Files made with a version below 3.5.0 go to the old BusinessObjectsLoader and the method
		// returns at once. For example, 3.4.9 takes that path, while 3.5.0 or later is parsed
		// here.
		if(madeWithVersion.compareTo(new Version(3,5,0))<0){
			BusinessObjectsLoader.loadBusinessObjects(project,new File(getPath()),madeWithVersion);
			return;
		}
		
		Loader loader= LoaderFactory.getLoaderFactory().getLoader();
		Document businessObjectsDocument = loader.loadFile(getPath());
		// The root is expected to be the objects element that store writes, with one object child
		// per business object.
		Element objects=businessObjectsDocument.getRootElement();
		Iterator iterator = objects.getChildren("object").iterator();
		
		while (iterator.hasNext()) {
			
			Element object = (Element) iterator.next();
			// code holds the uuid that fillBOElement wrote. date is optional here, so an object
			// without a date element keeps its default last date.
			String name = object.getChildText("name");
			String code = object.getChildText("code");
			String date = object.getChildText("date");
			BusinessObject businessObject=new BusinessObject(name,this);
			businessObject.setUuid(code);
			if (date!= null)
				businessObject.setLastDate(date);
			TranslatorsUtilities.addElementToCurrentProject(businessObject.getUuid(),businessObject);
			// The legend item is found by name in the BusinessObject legend, as masters do.
			Legend legend = project.getLegendManager().getLegend("BusinessObject");
			// When the BusinessObject legend or a matching item is missing, the object is left
			// without a legend item instead of failing.
			LegendItem legendItem = legend == null ? null : legend.getLegendItem(object.getChildText("legend-item"));
			if (legendItem != null) {
				legendItem.setLegend(legend);
				businessObject.setLegendItem(legendItem);
			}

			// Fields must be read before the instances, because loadBOInstances finds each
			// attribute by name through parent.getObjectAttribute.
			fillObjectAttributes(object, businessObject);
			
			// store always writes a listInstances element for every object, and this step relies
			// on that element being present.
			loadBOInstances(object.getChild("listInstances"),businessObject);
			
			// Added last so that the p_bo_create event carries a fully built object; a name that
			// is already present, ignoring case, is skipped without notice.
			addBusinessObject(businessObject);
		}
	}

	/**
	 * Turns each field element into an ObjectAttribute on parent. A non-boolean isInDescriptor
	 * value makes getBooleanValue throw DataConversionException, which ends the load.
	 */
	private void fillObjectAttributes(Element object, BusinessObject parent) throws DataConversionException {
		Iterator iterator2 = object.getChildren("field").iterator();
		while(iterator2.hasNext()){
			Element field=((Element)iterator2.next());
			boolean isInDescriptor=field.getAttribute("isInDescriptor").getBooleanValue();
			String attributeName = field.getChildText("name");
			String type = field.getChildText("type");
			String style=field.getChildText("style");
			     
			AttributeType attributeType=createAttributeTypes(type);
			// A single-choice Category cannot use MultiSelectBox, so such a field gets SelectBox
			// instead. MultiCategory extends AttributeType rather than Category, so a
			// MultiCategory field keeps its MultiSelectBox style.
			if (style.equals( "MultiSelectBox")&&attributeType instanceof Category )
				style="SelectBox";
			Style defaultStyle = StyleUtils.getStyleInstance(style);
			ObjectAttribute objectAttribute=new ObjectAttribute(attributeName, attributeType,parent);
			objectAttribute.setDefaultStyle(defaultStyle);
			
			// Choice values are taken from the value children in document order; for example,
			// value elements Red then Blue give the list [Red, Blue].
			if (type.equalsIgnoreCase("Category") || type.equalsIgnoreCase("MultiCategory")){
				java.util.List list = new ArrayList();
				Iterator iterator3 = field.getChildren("value").iterator();
				while(iterator3.hasNext()){
					list.add(((Element)iterator3.next()).getText());
				}
				objectAttribute.createValues(list);
			}
			parent.addObjectAttribute(objectAttribute);
			// The attribute is added to the object before it goes in the descriptor, and it goes
			// in the descriptor only when isInDescriptor is true.
			if (isInDescriptor){
				parent.addObjectAttributeToDescriptor(objectAttribute);
			}
		}
	}
	
	/**
	 * Each instance element becomes a BusinessObjectInstance whose values are set by field name.
	 * The instance is added to parent only after all of its values are set.
	 */
	private void loadBOInstances(Element object, BusinessObject parent) {
		List listInstances=object.getChildren("instance");
		BusinessObjectInstance newBOInst;
		Element instanceAttValue;
		Iterator iterator=listInstances.iterator();
		while(iterator.hasNext()){
			newBOInst=new BusinessObjectInstance(parent);
			List listInstValues=((Element)iterator.next()).getChildren("instanceAttValue");
			Iterator iterator2=listInstValues.iterator();
			while(iterator2.hasNext()){
				instanceAttValue=(Element)(iterator2.next());
				String attField=instanceAttValue.getChildText("field");
				String attValue=instanceAttValue.getChildText("value");
				ObjectAttribute attribute = parent.getObjectAttribute(attField);
				newBOInst.setAtribute(attribute,attValue);
				// An evc-image child means the instance that getObjectAttributeInstance returns
				// for this attribute is cast to ImageAttributeInstance. The image is loaded with
				// newBOInst as its owner and attached to that instance.
				if (instanceAttValue.getChild("evc-image")!=null){
					EVCImage image = EVCImageTranslator.getInstance().loadObject(instanceAttValue.getChild("evc-image"),parent.getProject(),newBOInst);
					((ImageAttributeInstance)newBOInst.getObjectAttributeInstance(attribute)).setImage(image);
				}
			}
			parent.addBusinessObjectInstance(newBOInst);
		}
	}
	
	/**
	 * Matches the stored type name ignoring case, so lower-case names written by fillBOAttribute,
	 * such as category or file, map back to Category and FileAttributeType. Each known name
	 * returns its shared singleton.
	 */
	private AttributeType createAttributeTypes(String type){
		if(type.equalsIgnoreCase("Date")){
			return Date.getInstance();
		}else if(type.equalsIgnoreCase("Number")){
			return Number.getInstance();
		}else if(type.equalsIgnoreCase("Money")){
			return Money.getInstance();
		}else if(type.equalsIgnoreCase("Category")){
			return Category.getInstance();
		}else if(type.equalsIgnoreCase("MultiCategory")){
			return MultiCategory.getInstance();
		}else if(type.equalsIgnoreCase("Text")){
			return TextObj.getInstance();
		}else if(type.equalsIgnoreCase("Email")){
			return Email.getInstance();
		}else if(type.equalsIgnoreCase("Boolean")){
			return Boolean.getInstance();
		}else if(type.equalsIgnoreCase("Percentage")){
			return Percentage.getInstance();
		}else if(type.equalsIgnoreCase("File")){
			return FileAttributeType.getInstance();
		}
		// An unknown type name gives a new AttributeType with a null name instead of throwing.
		return new AttributeType(null);
	}
	
	public void addBusinessObject(BusinessObject busObj){
		addBusinessObject(busObj,true);
	}

    /**
     * Only the first object under a given lower-cased name is kept; adding Client after client is
     * ignored and fires no event. Passing fireProperties false adds without notifying listeners.
     */
    public void addBusinessObject(BusinessObject busObj,boolean fireProperties){
		if (businessObjects.get(busObj.getName().toLowerCase())==null){
			businessObjects.put(busObj.getName().toLowerCase(), busObj);
            if(fireProperties) {
                firePropertyChange("p_bo_create", null, busObj);
            }
        }
	}
	
	public void removeBusinessObject(BusinessObject busObj){
		removeBusinessObject(busObj,true);
	}
    /**
     * Removal is by lower-cased name, so the stored object with that name in any case is removed.
     * p_bo_delete fires only when something was actually removed and fireProperties is true.
     */
    public void removeBusinessObject(BusinessObject busObj,boolean fireProperties){
		if (businessObjects.remove(busObj.getName().toLowerCase()) != null){
            if(fireProperties) {
                firePropertyChange("p_bo_delete", busObj, null);
            }
        }
	}
	
	/**
	 * Lookup ignores case; for example, CLIENT finds an object stored as Client.
	 */
	public BusinessObject getBusinessObject(String name){
		return (BusinessObject) businessObjects.get(name.toLowerCase());
	}
	/**
	 * Returns a new Vector on each call, in the map's own order rather than sorted, so changing
	 * the list does not change the manager.
	 */
	public List<BusinessObject> getBusinessObjectsList (){
		java.util.List businessObjectList = new Vector();
		Enumeration e = businessObjects.keys();
		BusinessObject businessObject;
		while(e.hasMoreElements()){
			businessObject = (BusinessObject)businessObjects.get(e.nextElement());
		   
		   if (businessObject != null) businessObjectList.add(businessObject);
	    }

		return businessObjectList;
	}
	/**
	 * Writes every object to getPath, each one as an object element built by fillBOElement. The
	 * objects are ordered by a BeanComparer on the name field, so the order in the file does not
	 * depend on the map.
	 */
	public void store() throws JDOMException, IOException{
		Element rootElement=new Element("objects");
		
		BeanComparer objectsComparer = new BeanComparer();
		objectsComparer.setBeanName(BusinessObject.class.getName());
		objectsComparer.setFieldName("name");
		java.util.List orderedObjectList = Collections.list(businessObjects.elements());
		Collections.sort(orderedObjectList,objectsComparer);
		Iterator i = orderedObjectList.iterator();
		BusinessObject current;
		Element newBOElem;
		while(i.hasNext()){
			current=(BusinessObject)i.next();

			newBOElem=fillBOElement(current);
			
			rootElement.addContent(newBOElem);
		}
		 
		Document businessObjectsDocument=new Document(rootElement);
		
		JiMWriter writer= WriterFactory.getWriterFactory().getWriter();
		writer.writeFile(getPath(),businessObjectsDocument);		
	}

	private Element fillBOElement(BusinessObject current) {
		// Children are written as name, date, code, legend-item, the fields, then listInstances;
		// the loader reads them by element name.
		Element newBOElem=new Element("object");
		Element boNameElement=new Element("name");
		boNameElement.setText(current.getName());
		newBOElem.addContent(boNameElement);
		
		Element dateElement=new Element("date");
		dateElement.setText(current.getLastDate());
		newBOElem.addContent(dateElement);
		
		Element idElement=new Element("code");
		idElement.setText(current.getUuid());
		newBOElem.addContent(idElement);

		Element legendElement=new Element("legend-item");
		// An object without a legend item is written with an empty legend-item element.
		legendElement.setText(current.getLegendItem() == null ? "" : current.getLegendItem().getName());
		newBOElem.addContent(legendElement);

		Element newBOAttribute;
		Iterator j=current.getlistObjectAttribute().iterator();
		ObjectAttribute currentObjAtt;
		while(j.hasNext()){
			currentObjAtt=(ObjectAttribute) j.next();
			newBOAttribute=fillBOAttribute(currentObjAtt);
			newBOElem.addContent(newBOAttribute);
		}

		
		//Writing BO instances
		BusinessObjectInstance currentObjInst;
		Element newBOInstance;
		Element listInstances=new Element("listInstances");
		List<BusinessObjectInstance> boInstanceList = new ArrayList();
		// The loop walks a copy of the object's instance list, not the list itself.
		boInstanceList.addAll(current.getListBusinessObjectInstance());
		for(Iterator iterator= boInstanceList.iterator();iterator.hasNext();){
			currentObjInst=(BusinessObjectInstance)iterator.next();
			try{
				newBOInstance=fillBOInstance(currentObjInst,current.getlistObjectAttribute());
				listInstances.addContent(newBOInstance);
			}catch (MalformedSiteXml e) { }
		}
		newBOElem.addContent(listInstances);
		return newBOElem;
	}

	private Element fillBOAttribute(ObjectAttribute currentObjAtt) {
		Element newBOAttElement = new Element("field");
		
		// isInDescriptor comes from whether the parent's descriptor contains this attribute;
		// fillObjectAttributes reads it back.
		boolean isInDescriptor=currentObjAtt.getParent().getDescriptor().contains(currentObjAtt);
		newBOAttElement.setAttribute("isInDescriptor",java.lang.Boolean.toString(isInDescriptor));
		
		Element attNameElement=new Element("name");
		attNameElement.setText(currentObjAtt.getName());
		newBOAttElement.addContent(attNameElement);
	    
		Element attTypeElement=new Element("type");
		attTypeElement.setText(currentObjAtt.getAttributeType().getName());
		newBOAttElement.addContent(attTypeElement);
	    
		Element attStyleElement=new Element("style");
		// The style is written as the simple class name of the default style. For example, a
		// SelectBox style gives SelectBox, and the loader passes that name to
		// StyleUtils.getStyleInstance.
		attStyleElement.setText(currentObjAtt.getDefaultStyle().getClass().getSimpleName());
		newBOAttElement.addContent(attStyleElement);
		
		// Both choice types are checked because MultiCategory does not extend Category. Each
		// stored value is cast to String.
		if (currentObjAtt.getAttributeType() instanceof Category || currentObjAtt.getAttributeType() instanceof MultiCategory ){
			Element newValue;
			java.util.List currentValues = currentObjAtt.getValue();
			String currentValue;
			Iterator k=currentValues.iterator();
			while(k.hasNext()){
				currentValue=(String) k.next();
				newValue=new Element("value");
				newValue.setText(currentValue);
				newBOAttElement.addContent(newValue);
			}
		}
		return newBOAttElement;
	}

	/**
	 * Writes one instanceAttValue for each attribute in listObjAtt, in that order. An attribute
	 * for which the instance has no value still gets an entry, with an empty value element.
	 */
	private Element fillBOInstance(BusinessObjectInstance currentObjInstance,java.util.List<ObjectAttribute> listObjAtt) throws MalformedSiteXml {
		Element newBOInstElement=new Element("instance");
		for (Iterator i=listObjAtt.iterator();i.hasNext();){
			ObjectAttribute objAtt=(ObjectAttribute)i.next();
			Element newBOInstValueElement=new Element("instanceAttValue");
			Element instFieldElement=new Element("field");
			instFieldElement.setText(objAtt.getName());
			newBOInstValueElement.addContent(instFieldElement);
			String value = "";
			Element instValueElement=new Element("value");
			AttributeInstance attInstance=currentObjInstance.getObjectAttributeInstance(objAtt);
			if (attInstance != null){
				value=attInstance.getValue();
				// For an image attribute, the evc-image element is written next to the value.
				// ImageAttributeInstance.getValue returns the image path whenever an image is set.
				if (attInstance instanceof ImageAttributeInstance){
					ImageAttributeInstance imageAI=((ImageAttributeInstance)attInstance);
					if (imageAI.getImage()!=null){
						newBOInstValueElement.addContent(EVCImageTranslator.getInstance().getElementObject(imageAI.getImage()));
					}
				}
			}			
			
			// Characters that XMLUtils.removeUnsupportedChars strips are dropped before the text
			// goes into the file.
			instValueElement.setText(XMLUtils.removeUnsupportedChars(value));
			newBOInstValueElement.addContent(instValueElement);
			
			newBOInstElement.addContent(newBOInstValueElement);
		}
		return newBOInstElement;
	}

	public String getPath() {
		return project.getPath()+boPath;
	}

    public EVCProjectModel getProject(){
        return project;
    }
}
