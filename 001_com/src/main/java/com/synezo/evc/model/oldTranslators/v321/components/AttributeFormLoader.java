/*
 * Builds an AttributeForm, or one of its category or business-object subclasses, from the JDOM
 * element of a saved form field. loadObject first picks the concrete class and attribute type from
 * the element's type, object, field and datasource attributes. It hands a datamaster data type to
 * makeTypeBO and a category with no object to makeCategoryItem. It then resolves a style, loads
 * the look and feel from the style child, and applies defaults from the defaultValue attribute and
 * then from value children through setDefaultValues. Last, it registers the form under its id with
 * TranslatorsUtilities.
 */
package com.synezo.evc.model.oldTranslators.v321.components;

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
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Element;

public class AttributeFormLoader {

	/**
	 * The concrete class comes from three cases. With no type and a non-empty object plus a field,
	 * the named business object's attribute is bound. With no type and an empty or absent object,
	 * the datasource decides. With a type, datamaster may give a SelectBOAttribute, and anything
	 * else gives a plain AttributeForm typed from the type name. parentObject must be an
	 * AbstractItemGroup, since every branch casts it. MalformedSiteXml is thrown when a named
	 * object or attribute cannot be found.
	 */
	public static AttributeForm loadObject(Element me, EVCProjectModel project,
			Object parentObject) throws MalformedSiteXml {
		AttributeType attrType = null;
		AttributeForm newAttForm = null;
		ObjectAttribute attribute = null;
		// Boolean.parseBoolean yields false unless the value is "true" in any case, so an absent
		// writable attribute gives a read-only form.
		String editable = me.getAttributeValue("writable");
		// Object and field names are stored XML-escaped, so they are unescaped before any lookup
		// by name.
		String objectName = XMLUtils.unescapeXml(me.getAttributeValue("object"));
		String objectAttName = XMLUtils.unescapeXml(me.getAttributeValue("field"));
		String source = me.getAttributeValue("datasource");
		String type = me.getAttributeValue("type");
		String popUp = me.getAttributeValue("popUp");
		me.getAttributeValue("stateAgg");
		String styleName = me.getAttributeValue("style");
		String category = me.getAttributeValue("category");
		String orientation = me.getAttributeValue("horizontal");
		BusinessObject businesObject = null;
		if (type == null) { // Regular attribute
			if (objectName != null && objectName.length() > 0
					&& objectAttName != null) {
				businesObject = project.getBusiness_objects_manager()
						.getBusinessObject(objectName);
				if (businesObject == null)
					throw new MalformedSiteXml("Object " + objectName
							+ " doesn't exist");
				attribute = businesObject.getObjectAttribute(objectAttName);
				if (attribute == null)
					throw new MalformedSiteXml("Object " + objectName
							+ " does not have the attribute " + objectAttName);
				// Category and MultiCategory attributes need the category item subclass, so that
				// orientation, itemsSumSize and list defaults below apply to them.
				if (attribute.getAttributeType() instanceof Category
						|| attribute.getAttributeType() instanceof MultiCategory)
					newAttForm = new ObjectAttributeCategoryItem(Boolean
							.parseBoolean(editable), (AbstractItemGroup) parentObject);
				else
					newAttForm = new AttributeForm(Boolean
							.parseBoolean(editable), (AbstractItemGroup) parentObject);
				newAttForm.setObjectAttribute(attribute);
				newAttForm.setAttType(attribute
						.getAttributeType());
			} else if (objectName == null || objectName.length() <= 0) {// Category
																		// common
				if (source != null) {
					newAttForm = makeCategoryItem(me, project, source,
							newAttForm, objectAttName, editable, popUp,
							category, (AbstractItemGroup) parentObject);
				} else
					newAttForm = new AttributeForm(Boolean
							.parseBoolean(editable), (AbstractItemGroup) parentObject);
			}
		} else {// Data type
			// An empty object name skips the lookup and leaves businesObject null; only a named
			// object that is not found throws.
			if (objectName != null && objectAttName != null) {
				if (!objectName.equals("")) {
					businesObject = project.getBusiness_objects_manager()
							.getBusinessObject(objectName);
					if (businesObject == null)
						throw new MalformedSiteXml("Object " + objectName
								+ " does not exists");
				}
				// makeTypeBO looks the field up on the associationBO object, not on the object
				// named here.
				if (type.equalsIgnoreCase("datamaster"))
					newAttForm = makeTypeBO(me, project, businesObject,
							attribute, newAttForm, type, objectAttName,
							editable, popUp, (AbstractItemGroup) parentObject);
			}
			// Reached for every type other than datamaster, and also when object or field is
			// absent. An unknown type name leaves the attribute type unset, and the style step
			// below resolves it.
			if (newAttForm == null) {
				newAttForm = new AttributeForm(Boolean.parseBoolean(editable),
						(AbstractItemGroup) parentObject);
				// money, text, email, number and percentage all map to the TextObj type; boolean,
				// date, file, Category and MultiCategory map to their own singletons; names match
				// ignoring case.
				if (type.equalsIgnoreCase("money")) {
					attrType = TextObj.getInstance();
					newAttForm.setAttType(attrType);
				} else if (type.equalsIgnoreCase("text")) {
					attrType = TextObj.getInstance();
					newAttForm.setAttType(attrType);
				} else if (type.equalsIgnoreCase("email")) {
					attrType = TextObj.getInstance();
					newAttForm.setAttType(attrType);
				} else if (type.equalsIgnoreCase("boolean")) {
					attrType = com.synezo.evc.model.businessObjects.Boolean
							.getInstance();
					newAttForm.setAttType(attrType);
				} else if (type.equalsIgnoreCase("number")) {
					attrType = TextObj.getInstance();
					newAttForm.setAttType(attrType);
				} else if (type.equalsIgnoreCase("percentage")) {
					attrType = TextObj.getInstance();
					newAttForm.setAttType(attrType);
				} else if (type.equalsIgnoreCase("date")) {
					attrType = Date.getInstance();
					newAttForm.setAttType(attrType);
				} else if (type.equalsIgnoreCase("file")) {
					attrType = FileAttributeType.getInstance();
					newAttForm.setAttType(attrType);
				} else if (type.equalsIgnoreCase("Category")) {
					attrType = Category.getInstance();
					newAttForm.setAttType(attrType);
				} else if (type.equalsIgnoreCase("MultiCategory")) {
					attrType = MultiCategory.getInstance();
					newAttForm.setAttType(attrType);
				}
			}
		}
		// Style priority: an explicit style name comes first, then the bound attribute's default
		// style, then the first style of the attribute type. A form with none of these is turned
		// into a text input.
		Style style;
		if (styleName == null && newAttForm.getObjectAttribute() != null) {
			style = newAttForm.getObjectAttribute().getDefaultStyle();
		} else if (styleName == null && newAttForm.getAttType() != null) {
			style = newAttForm.getAttType().getStyles().get(0);
		} else if (styleName != null) {
			// A MultiSelectBox style on a single-choice Category type is loaded as SelectBox; a
			// MultiCategory keeps MultiSelectBox.
			if (styleName.equals("MultiSelectBox")
					&& newAttForm.getAttType() instanceof Category)
				styleName = "SelectBox";
			style = StyleUtils.getStyleInstance(styleName);
		} else {
			// With no style, attribute or type the field becomes a text input, as it is saved.
			newAttForm.setAttType(TextObj.getInstance());
			style = newAttForm.getAttType().getStyles().get(0);
		}
		newAttForm.setStyle(style);
		// The uuid is set before the look and feel is loaded, so LookNFeelLoader receives a form
		// that already carries its id.
		newAttForm.setUuid(me.getAttributeValue("id"));
		newAttForm.setLookNFeel(LookNFeelLoader.loadObject(me
				.getChild("style"), project, newAttForm));

		// This runs after the look and feel is loaded, so boolean fields lose resizing,
		// background, border, font and text styling whatever the style child held.
		if ((type != null) && (type.equalsIgnoreCase("boolean"))) {
			newAttForm.getLookNFeel().getDimensionStyle()
					.setResizeDimension(DimensionStyle.ResizeProperties.NONE);
			newAttForm.getLookNFeel().getBackgroundStyle()
					.setCanHaveBackground(false);
			newAttForm.getLookNFeel().getBorderStyle()
					.setHasBorder(false);
			newAttForm.getLookNFeel().getFontStyle().setHasFont(
					false);
			newAttForm.getLookNFeel().getTextStyle().setHasText(
					false);
		}
		if (newAttForm instanceof CategoryItem) {
			// Orientation is read only for RadioButton and CheckBox styles; an absent horizontal
			// attribute parses as false.
			if ("RadioButton".equals(styleName)
					|| "CheckBox".equals(styleName))
				((CategoryItem) newAttForm).setOrientation(Boolean
						.parseBoolean(orientation));
			// Integer.parseInt throws NumberFormatException for a non-numeric itemsSumSize.
			if (me.getAttributeValue("itemsSumSize") != null)
				((CategoryItem) newAttForm).setItemsSumSize(Integer
						.parseInt(me.getAttributeValue("itemsSumSize")));
		}

		if (me.getAttributeValue("defaultValue") != null) {
			String value = XMLUtils.unescapeXml(me.getAttributeValue("defaultValue"));
			// For a category item the attribute holds a comma list of selections, so "Red, Blue"
			// becomes [Red, Blue] after trimming; other forms keep the whole string as one
			// default.
			if (newAttForm instanceof CategoryItem) {
				String[] values = value.split(",");
				List<String> selectValues = new ArrayList<String>();
				for (String val : values) {
					selectValues.add(val.trim());
				}
				((CategoryItem) newAttForm).setDefaultSelectedValue(selectValues);
			} else {
				newAttForm.setDefaultValue(value);
			}

		}
		// This runs after the defaultValue attribute, so child elements win. A non-empty list of
		// child values replaces the plain default, and any selected children replace the category
		// selection.
		setDefaultValues(me, newAttForm);
		// Registration comes last, so the project sees the form with its style, look and feel and
		// defaults already set.
		TranslatorsUtilities.addElementToCurrentProject(
				me.getAttributeValue("id"), newAttForm);

		return newAttForm;
	}

	/**
	 * Scans the children in document order, and only those named value or defaultValue count. Each
	 * value attribute goes to the option list, and selected="true" adds the same value to the
	 * selection. Example: children value=A and value=B selected=true give options [A, B] and
	 * selection [B] on a category item, or default A on a plain form.
	 */
	@SuppressWarnings("unchecked")
	private static void setDefaultValues(Element me, AttributeForm newAttForm) {
		Attribute att1, att2;
		List<String> list = new ArrayList<String>();
		List<String> selectedList = new ArrayList<String>();
		for (int i = 0; i < me.getChildren().size(); i++) {
			if (((Element) me.getChildren().get(i)).getName().equals("value") || ((Element) me.getChildren().get(i)).getName().equals("defaultValue")) {
				// value is reset for each child, so a selected flag with no value attribute adds
				// an empty string rather than the previous child's value.
				String value = "";
				if (((Element) me.getChildren().get(i)).getAttribute("value") != null) {
					att1 = ((Element) me.getChildren().get(i))
							.getAttribute("value");
					value = XMLUtils.unescapeXml(att1.getValue());
					list.add(value);
				}
				if (((Element) me.getChildren().get(i)).getAttribute("selected") != null) {
					att2 = ((Element) me.getChildren().get(i))
							.getAttribute("selected");
					// The flag is unescaped first and counts only when it parses as true, ignoring
					// case.
					if (Boolean.parseBoolean((XMLUtils.unescapeXml(att2.getValue())))) {
						selectedList.add(value);
					}
				}
			}
		}
		if (newAttForm instanceof CategoryItem) {
			if (!list.isEmpty()) {
				((CategoryItem) newAttForm).setDefaultValue(list);
			}
			if (!selectedList.isEmpty()) {
				((CategoryItem)newAttForm).setDefaultSelectedValue(selectedList);
			}
		}
		else {
			// A plain form holds one default, so only the first collected value is used.
			if (!list.isEmpty()) {
				newAttForm.setDefaultValue(list.get(0));
			}
		}
	}

	/**
	 * Builds the SelectBOAttribute for a datamaster data type. The target object is named by
	 * associationBO, and the field must exist on it or MalformedSiteXml is thrown. A new form is
	 * returned only when type is datamaster; otherwise the form passed in comes back.
	 */
	private static AttributeForm makeTypeBO(Element me,
			EVCProjectModel project, BusinessObject businesObject,
			ObjectAttribute attribute, AttributeForm newAttForm, String type,
			String objectAttName, String editable, String popUp,
			AbstractItemGroup parentObject) throws MalformedSiteXml {
		String associationBoTo = XMLUtils.unescapeXml(me
				.getAttributeValue("associationBO"));
		BusinessObject businessObjectTo = project.getBusiness_objects_manager()
				.getBusinessObject(associationBoTo);
		attribute = businessObjectTo.getObjectAttribute(objectAttName);
		if (attribute == null)
			throw new MalformedSiteXml("Object " + associationBoTo
					+ " does not have the attribute " + objectAttName);
		if (type.equalsIgnoreCase("datamaster")) {
			// popUp parses to false when absent, as writable does.
			newAttForm = new SelectBOAttribute(Boolean.parseBoolean(editable),
					parentObject, businessObjectTo, Boolean.parseBoolean(popUp));
		}
		return newAttForm;
	}

	/**
	 * Chooses the category form by datasource. datamaster gives a SelectBOAttribute over the
	 * associationBO object, datafield gives an ObjectAttributeCategoryItem bound to that object's
	 * field, and fixed gives a SimpleCategoryItem. Any other datasource returns the form passed
	 * in, which is null when called from loadObject.
	 */
	private static AttributeForm makeCategoryItem(Element me,
			EVCProjectModel project, String source, AttributeForm newAttForm,
			String objectAttName, String editable, String popUp,
			String category, AbstractItemGroup parentObject)
			throws MalformedSiteXml {
		ObjectAttribute attribute = null;
		BusinessObject businesObject;
		if (source.compareTo("datamaster") == 0) { // Model Category
			me.getAttributeValue("associationName");
			String associationBoTo = XMLUtils.unescapeXml(me
					.getAttributeValue("associationBO"));
			businesObject = project.getBusiness_objects_manager()
					.getBusinessObject(associationBoTo);
			attribute = businesObject.getObjectAttribute(objectAttName);
			// On the datamaster path a missing field is an error, unlike the datafield path below.
			if (attribute == null)
				throw new MalformedSiteXml("Object " + associationBoTo
						+ " does not have the attribute " + objectAttName);
			newAttForm = new SelectBOAttribute(Boolean.parseBoolean(editable),
					parentObject, businesObject, Boolean.parseBoolean(popUp));

			// compareTo is case-sensitive, so only the exact value "Category" gives a single
			// Category; "category" or "MultiCategory" both give MultiCategory.
			if (category.compareTo("Category") != 0) {
				newAttForm.setAttType(MultiCategory.getInstance());
			} else {
				newAttForm.setAttType(Category.getInstance());
			}
		} else if (source.compareTo("datafield") == 0) { // Attribute Category
			newAttForm = new ObjectAttributeCategoryItem(Boolean
					.parseBoolean(editable), parentObject);
			String associationBoTo = XMLUtils.unescapeXml(me
					.getAttributeValue("associationBO"));
			businesObject = project.getBusiness_objects_manager()
					.getBusinessObject(associationBoTo);
			// A missing associationBO object or field is tolerated here and leaves the item bound
			// to a null attribute.
			if (businesObject != null) {
				attribute = businesObject.getObjectAttribute(objectAttName);
			}
			((ObjectAttributeCategoryItem) newAttForm)
					.setObjectAttribute(attribute);
			if (category.compareTo("Category") != 0) {
				newAttForm.setAttType(MultiCategory.getInstance());
			} else {
				newAttForm.setAttType(Category.getInstance());
			}
		} else if (source.compareTo("fixed") == 0) { // Fixed Category
			newAttForm = new SimpleCategoryItem(Boolean
					.parseBoolean(editable), parentObject);
			if (category.compareTo("Category") != 0) {

				newAttForm.setAttType(MultiCategory.getInstance());
			} else {
				newAttForm.setAttType(Category.getInstance());
			}
		}
		return newAttForm;
	}
}
