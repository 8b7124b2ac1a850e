/*
 * Converts form fields, meaning AttributeForm and its category subclasses, to and from
 * attribute-form XML elements. getElementObject writes the id, style class name, a type keyword,
 * the look and feel, the default values, an optional business object binding and the writable
 * flag. loadObject reads them back: it picks the concrete class from the type and binding, then
 * resolves type, style, look and feel and default values. Finally it registers the form in
 * TranslatorsUtilities under its id. A single instance is created on the first getInstance call
 * and reused.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.AttributeForm;
import com.synezo.evc.model.actions.CategoryItem;
import com.synezo.evc.model.actions.ObjectAttributeCategoryItem;
import com.synezo.evc.model.actions.SelectBOAttribute;
import com.synezo.evc.model.actions.SimpleCategoryItem;
import com.synezo.evc.model.businessObjects.AttributeType;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.businessObjects.Category;
import com.synezo.evc.model.businessObjects.Date;
import com.synezo.evc.model.businessObjects.FileAttributeType;
import com.synezo.evc.model.businessObjects.MultiCategory;
import com.synezo.evc.model.businessObjects.ObjectAttribute;
import com.synezo.evc.model.businessObjects.TextObj;
import com.synezo.evc.model.businessObjects.style.Style;
import com.synezo.evc.model.businessObjects.style.StyleUtils;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class AttributeFormTranslator implements IElementTranslator<AttributeForm>{

	protected static AttributeFormTranslator et = null;
		
	public static AttributeFormTranslator getInstance()
	{
		if(et == null)
		{
			et = new AttributeFormTranslator();
		}
		return et;
	}

	
	private String getStringFromAttType(AttributeType attrType) {
		if (attrType instanceof TextObj)
			return "text";
		if (attrType instanceof Date)
			return "date";
		if (attrType instanceof com.synezo.evc.model.businessObjects.Boolean)
			return "boolean";
		if (attrType instanceof FileAttributeType)
			return "file";
		if (attrType instanceof Category)
			return "category";
		if (attrType instanceof MultiCategory)
			return "multicategory";
		
		// Number, money, percentage and email come only from a bound attribute, whose type
		// overrides this one on load, so they are written as text.
		return "text";
	}
	
	@Override
	public Element getElementObject(AttributeForm element) throws MalformedSiteXml {
		Element afElem = new Element("attribute-form");

		afElem.setAttribute("id", element.getUuid());

		Element styleElement = new Element("attStyle");
		styleElement.setText(element.getStyle().getClass().getSimpleName());
		afElem.addContent(styleElement);

		Element typeElement = new Element("type");
		typeElement.setText(getStringFromAttType(element.getAttType()));
		afElem.addContent(typeElement);

		afElem.addContent(LookNFeelTranslator.getInstance().getElementObject(element.getLookNFeel()));
		
		// For example, defaults [A, B] with selection [C] write a descriptor C, then defaultValue
		// A and B, both with selected=false. On load, setDefaultValues adds the descriptor back to
		// the selection.
		if ( element instanceof CategoryItem )
		{
			/*If the selected value is not among the default values, it is saved as a descriptor*/
			if (!((CategoryItem) element).getDefaultSelectedValue().isEmpty() && !((CategoryItem) element).getDefaultValue().contains(((CategoryItem) element).getDefaultSelectedValue().get(0))) {
				Element valueElement = new Element("descriptor");
				valueElement.setText(XMLUtils.escapeXml(((CategoryItem) element).getDefaultSelectedValue().get(0)));
				afElem.addContent(valueElement);
			}
			List<String> listValues = ((CategoryItem) element).getDefaultValue();
			for (String value: listValues) {
				boolean selected = false;
				// A value is marked selected if any selected entry equals it.
				for (String selection : ((CategoryItem) element).getDefaultSelectedValue()) {
					if (selection.equals(value)) {
						selected = true;
					}
				}
				Element valueElement = new Element("defaultValue");
				valueElement.setAttribute("selected", Boolean.toString(selected));
				valueElement.setText(XMLUtils.escapeXml(value));
				afElem.addContent(valueElement);
			}
			//we set sum of valus
			afElem.setAttribute("itemsSumSize",String.valueOf((((CategoryItem) element).getItemsSumSize())));
			
			//Applying the orientation value
			if (((element.getStyle().getClass().getSimpleName().compareTo("RadioButton")==0)||(element.getStyle().getClass().getSimpleName().compareTo("CheckBox")==0))){
				afElem.setAttribute("horizontal", String.valueOf(((CategoryItem) element).getOrientation()));
			}
		}else { 
			// Non-category forms store a single default, which must be a String for this cast.
			Element valueElement = new Element("defaultValue");
			valueElement.setText(XMLUtils.escapeXml((String)element.getDefaultValue()));
			afElem.addContent(valueElement);
		}
		
		// A bound form writes both field and object names. A SelectBOAttribute without an
		// attribute writes only object, which loadObject maps back to a SelectBOAttribute for
		// category types.
		if( element.getObjectAttribute() != null )
		{
			//saving <field>
			Element fieldElement = new Element("field");
			fieldElement.setText(element.getObjectAttribute().getName());
			afElem.addContent(fieldElement);
			//saving <object>
			Element objectElement = new Element("object");
			objectElement.setText(element.getObjectAttribute().getParent().getName());
			afElem.addContent(objectElement);
		}else if (element instanceof SelectBOAttribute){
			Element objectElement = new Element("object");
			objectElement.setText(((SelectBOAttribute)element).getBusinessObject().getName());
			afElem.addContent(objectElement);
		}
		
		//element.writable
		afElem.setAttribute("writable", String.valueOf((element.isEditable())) );
		
		return afElem;
	}

	
	/**
	 * Matching ignores case. Any keyword outside these six returns null, leaving the form without
	 * a type unless a bound attribute supplies one.
	 */
	private AttributeType getAttTypeFromString(String type) {
		
		if (type.equalsIgnoreCase("text"))
			return TextObj.getInstance();
		if (type.equalsIgnoreCase("boolean"))
			return com.synezo.evc.model.businessObjects.Boolean.getInstance();
		if (type.equalsIgnoreCase("date"))
			return Date.getInstance();
		if (type.equalsIgnoreCase("file"))
			return FileAttributeType.getInstance();
		if (type.equalsIgnoreCase("Category"))
			return Category.getInstance();
		if (type.equalsIgnoreCase("MultiCategory"))
			return MultiCategory.getInstance();
		
		return null;
	}
	
	
	@Override
	public AttributeForm loadObject(Element me, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {

		AttributeForm newAttForm = null;
		// parseBoolean gives false when writable is absent.
		boolean editable = Boolean.parseBoolean(me.getAttributeValue("writable"));
		String boName = me.getChildText("object");
		String attName = me.getChildText("field");

		ObjectAttribute attribute = null;
		BusinessObject bo = null;
		
		// The attribute is looked up only when the business object was found and a field name is
		// present.
		if (boName != null)
			bo = project.getBusiness_objects_manager().getBusinessObject(boName);
		if (bo != null && attName != null)
			attribute= bo.getObjectAttribute(attName);
		
		String type = me.getChildText("type");

		// Comparison is case-sensitive against the lowercase keywords that getStringFromAttType
		// writes; a missing type child makes type null and this call throws NullPointerException.
		if(type.equals("category") || type.equals("multicategory")){
			// A found object with no matching attribute gives a SelectBOAttribute. Any other case
			// with an object name, including an unknown object, gives an
			// ObjectAttributeCategoryItem. No object name gives a SimpleCategoryItem.
			if(bo != null && attribute == null)
			{
				newAttForm = new SelectBOAttribute(editable, (AbstractItemGroup)parentObject, bo, true);
			}else if(boName != null)
			{
				newAttForm = new ObjectAttributeCategoryItem(editable, (AbstractItemGroup)parentObject);
			}else
			{
				newAttForm = new SimpleCategoryItem(editable, (AbstractItemGroup)parentObject);
			}
			newAttForm.setAttType(getAttTypeFromString(type));
			//Setting the orientation
			String orientation = me.getAttributeValue("horizontal");
			if( orientation != null ){
				((CategoryItem)newAttForm).setOrientation(Boolean.parseBoolean(orientation));
			}

			//set the itemsSumSize.
			String itemsSumSize = me.getAttributeValue("itemsSumSize");
			if(itemsSumSize != null)
			{
				((CategoryItem)newAttForm).setItemsSumSize(Integer.parseInt(itemsSumSize));
			}
		}
		else
		{
			newAttForm = new AttributeForm(editable, (AbstractItemGroup)parentObject);
			newAttForm.setAttType(getAttTypeFromString(type));
		}
		
		// Runs after the class is chosen, so the class follows the written keyword while the type
		// follows the bound attribute.
		if(attribute != null)
		{
			newAttForm.setObjectAttribute(attribute);
			newAttForm.setAttType(attribute.getAttributeType());
		}

		//We get the style of the attribute form.
		Style style;
		// Without attStyle, the style comes from the bound attribute's default, otherwise from the
		// first style of the type. With attStyle, StyleUtils creates the named style.
		String styleText = me.getChildText("attStyle");
		if(styleText == null && newAttForm.getObjectAttribute() != null){
			style = newAttForm.getObjectAttribute().getDefaultStyle();
		}else if( styleText == null && newAttForm.getAttType() != null){
			style = newAttForm.getAttType().getStyles().get(0);
		}else{
			//A MultiSelectBox on a single Category is replaced by a SelectBox
			if(styleText.equals("MultiSelectBox") && newAttForm.getAttType() instanceof Category ){
				styleText = "SelectBox";
			}
			style = StyleUtils.getStyleInstance(styleText);
		}
		
		newAttForm.setStyle(style);
		newAttForm.setUuid(me.getAttributeValue("id"));
		// Look and feel is read from the style child, with the new form as parent.
		newAttForm.setLookNFeel(LookNFeelTranslator.getInstance().loadObject(me.getChild("style"), project, newAttForm));
		
		// Boolean forms get no resizing, background, border, font or text, overriding what the
		// look and feel just loaded.
		if(type != null && type.equalsIgnoreCase("boolean")){
			newAttForm.getLookNFeel().getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.NONE);
			newAttForm.getLookNFeel().getBackgroundStyle().setCanHaveBackground(false);
			newAttForm.getLookNFeel().getBorderStyle().setHasBorder(false);
			newAttForm.getLookNFeel().getFontStyle().setHasFont(false);
			newAttForm.getLookNFeel().getTextStyle().setHasText(false);
		}
		

		// Defaults are applied after type and style are set; the form is then registered under its
		// id for lookups by other translators.
		setDefaultValues(me, newAttForm);
		TranslatorsUtilities.addElementToCurrentProject(me.getAttributeValue("id"), newAttForm);

		return newAttForm;

	}

	/**
	 * Set the default values for the new attributteForm.
	 * @param me
	 * @param newAttForm
	 */
	private void setDefaultValues(Element me, AttributeForm newAttForm) {

		// Each defaultValue is unescaped and collected; only those with selected=true also join
		// the selected list.
		List<String> list = new ArrayList<String>();
		List<String> selectedList = new ArrayList<String>();
		for(Element valueElement : (List<Element>) me.getChildren("defaultValue"))
		{
			String value = XMLUtils.unescapeXml(valueElement.getText());
			list.add(value);

			String selected = valueElement.getAttributeValue("selected");
			if( selected != null ){
				if(Boolean.parseBoolean(selected)){
					selectedList.add(value);
				}
			}
		}
		//A saved descriptor is also added to the selected values
		Element descriptorValue = me.getChild("descriptor");
		if(descriptorValue != null){
			selectedList.add(XMLUtils.unescapeXml(descriptorValue.getText()));
		}

		// Empty lists leave the form's existing defaults in place. A non-category form takes only
		// the first value, so values [x, y] set x.
		if(newAttForm instanceof CategoryItem){
			if(!list.isEmpty())
				((CategoryItem)newAttForm).setDefaultValue(list);
			if(!selectedList.isEmpty())
				((CategoryItem)newAttForm).setDefaultSelectedValue(selectedList);
		}else{
			if(!list.isEmpty())
			newAttForm.setDefaultValue(list.get(0));
		}
	}


	@Override
	public List<AttributeForm> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
		return null;
	}
}
