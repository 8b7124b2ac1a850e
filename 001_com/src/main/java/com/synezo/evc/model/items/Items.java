/*
 * Enumerates the kinds of items a page can hold, pairing each with a lowercase label and the model
 * class that implements it. Several kinds share one class: all nine form fields map to
 * AttributeForm, the five choice widgets to SimpleCategoryItem, text, label and button to TextBox,
 * and image and imagesmap to ImageContent, so the class alone does not identify the kind. Only
 * NAVIGATION_ITEM names a second class.
 */
package com.synezo.evc.model.items;

import com.synezo.evc.model.actions.AttributeForm;
import com.synezo.evc.model.actions.DataList;
import com.synezo.evc.model.actions.Ellipse;
import com.synezo.evc.model.actions.ImageContent;
import com.synezo.evc.model.actions.PaginationIndex;
import com.synezo.evc.model.actions.PaginationSummary;
import com.synezo.evc.model.actions.Rectangle;
import com.synezo.evc.model.actions.SeparationHorizontalLine;
import com.synezo.evc.model.actions.SeparationVerticalLine;
import com.synezo.evc.model.actions.SimpleCategoryItem;
import com.synezo.evc.model.actions.Table;
import com.synezo.evc.model.actions.TextBox;
import com.synezo.evc.model.actions.navigationComponents.Menu;
import com.synezo.evc.model.actions.navigationComponents.NavigationItem;
import com.synezo.evc.model.actions.navigationComponents.NavigationTree;
import com.synezo.evc.model.actions.navigationComponents.NodeTree;

public enum Items {
	

	TEXT_BOX("text", TextBox.class),
	IMAGE("image", ImageContent.class),
	TABLE("table", Table.class),
	LABEL("label", TextBox.class),
	TEXT_FIELD("text field", AttributeForm.class),
	NUMBER_FIELD("number field", AttributeForm.class),
	PERCENTAGE_FIELD("percentage field", AttributeForm.class),
	MONEY_FIELD("money field", AttributeForm.class),
	CHECK_BOX_FIELD("check box field", AttributeForm.class),
	DATE_FIELD("date field", AttributeForm.class),
	DATE_TIME_FIELD("date time field", AttributeForm.class),
	EMAIL_FIELD("email field", AttributeForm.class),
	FILE_UPLOAD_FIELD("file upload field", AttributeForm.class),
	SELECTION_LIST("selection list", SimpleCategoryItem.class),
	MULTISELECTION_LIST("multiselection list", SimpleCategoryItem.class),
	COMBO_BOX("combo box", SimpleCategoryItem.class),
	RADIO_BUTTON("radio button", SimpleCategoryItem.class),
	CHECK_BOX("check box", SimpleCategoryItem.class),
	MENU("menu", Menu.class),
	TREE("tree", NavigationTree.class),
	/**
	 * The only constant built with the three-argument constructor, so it is the only one whose
	 * alternative class is set, with NodeTree kept alongside NavigationItem.
	 */
	NAVIGATION_ITEM("link", NavigationItem.class, NodeTree.class),
	BUTTON("button", TextBox.class),
	IMAGESMAP("imagesmap", ImageContent.class),
	LIST("list", DataList.class),
	PAGINATION_SUMMARY("pagination summary", PaginationSummary.class),
	PAGES_IN_LIST("pages in list", PaginationIndex.class),
	RECTANGLE("rectangle", Rectangle.class),
	ELLIPSE("ellipse", Ellipse.class),
	LINE_HORITZONTAL("line horitzontal", SeparationHorizontalLine.class),
	LINE_VERTICAL("line vertical",SeparationVerticalLine.class);
	
	/**
	 * Leaves altern_clazz null, which is the case for every constant except NAVIGATION_ITEM.
	 */
	Items(String xml, Class clazz){
		this.xml = xml;
		this.clazz = clazz;
	}
	
	Items(String xml, Class clazz, Class alternClazz){
		this.xml = xml;
		this.clazz = clazz;
		this.altern_clazz = alternClazz;
	}
	
	private Class clazz;
	private Class altern_clazz;
	/**
	 * Label text for the kind, such as "text field"; labels may contain spaces.
	 */
	private String xml;
}
