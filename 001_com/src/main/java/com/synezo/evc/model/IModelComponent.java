/*
 * Declares the model category that a component reports, as a constant of the nested
 * ModelComponentType enum. Besides the visual kinds also found in the look-and-feel enum, it
 * covers form fields, containers, grids, screens, templates, business objects and folders. Each
 * constant keeps a text label that toString returns, and the static lookup maps a string back to a
 * constant by its upper-cased name.
 */
package com.synezo.evc.model;

public interface IModelComponent {

	public ModelComponentType getModelComponentType();
	
	public static enum ModelComponentType {
		NONE("none"),
		RICHTEXT("richtext"),
		IMAGE("image"),
		TABLE("table"),
		TEXT_TABLE("textTable"),
		CELL("cell"),
		TEXT_CELL("textCell"),
		LABEL("label"),
		RECTANGLE("rectangle"),
		ELLIPSE("ellipse"),
		LAYEREDCONTAINER("layeredcontainer"),
		TAB("tab"),
		HORIZONTALLINE("horizontalline"),
		VERTICALLINE("verticalline"),
		INPUTTEXT("inputtext"),
		PASSWORD("password"),
		TEXTAREA("textarea"),
		CHECKBOX("checkbox"),
		RADIOBUTTON("radiobutton"),
		INPUTDATE("inputdate"),
		INPUTTIME("inputtime"),
		INPUTFILE("inputfile"),
		DROPDOWN("dropdown"),
		SELECTIONLIST("selectionlist"),
		RADIOBUTTONLIST("radiobuttonlist"),
		MULTISELECTIONLIST("multiselectionlist"),
		CHECKBOXLIST("checkboxlist"),
		BUTTON("button"),
		TREE("tree"),
		TREENODE("treenode"),
		MENU("menu"),
		MENUITEM("menuitem"),
		IMAGEMAP("imagemap"),
		DATAGRID("datagrid"),
		DATALIST("datalist"),
		ROW("row"),
		ROWCELL("rowcell"),
		ROWCELLINSTANCE("rowcellinstance"),
		ROWINSTANCE("rowinstance"), 
		SUMMARY("summary"),
		INDEX("index"),
		HTML("html"),
		URL("url"),
		DOCUMENT("document"),
		FLASH("flash"),
		WEBSITE("website"),
		SCREEN("screen"),
		TEMPLATE("template"),
		MASTER("master"),
		CUSTOMCOMPONENTITEM("customcomponentitem"),
		VARIABLE("variable"),
		GROUPCONTAINER("groupcontainer"),
		BUSINESSOBJECT("businessobject"),
		OBJECTATTRIBUTE("objectattribute"),
		ITEMGROUP("itemgroup"),
		TABLELINE("tableline"),
		ABSTRACTFOLDER("abstractfolder"),
		CANVASFOLDER("canvasfolder");
			

		/**
		 * Label returned by toString; the lookup matches the constant's declared name instead.
		 */
		private String name;

		private ModelComponentType(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}

		/**
		 * Upper-cases the argument before valueOf, so "dropdown" resolves to DROPDOWN. Null throws
		 * NullPointerException, and a name with no matching constant throws
		 * IllegalArgumentException.
		 */
		public static ModelComponentType getModelComponentType(String value) {
			return ModelComponentType.valueOf(value.toUpperCase());
		}
	}	
}
