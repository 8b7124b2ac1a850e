/*
 * Declares the look-and-feel category that a component reports, as a constant of the nested enum.
 * Each constant carries a text label that toString returns.
 */
package com.synezo.evc.model;

public interface ILnFComponent {

	public LnFComponentType getLnFComponentType();
	
	public static enum LnFComponentType {
		NONE("none"),
		RICHTEXT("richtext"),
		IMAGE("image"),
		TABLE("table"),
		CELL("cell"),
		TEXT_TABLE("textTable"),
		TEXT_CELL("textCell"),
		LABEL("label"),
		RECTANGLE("rectangle"),
		ELLIPSE("ellipse"),
		HORIZONTALLINE("horizontalline"),
		VERTICALLINE("verticalline"),
		INPUTTEXT("inputtext"),
		TEXTAREA("textarea"),
		RADIOBUTTON("radiobutton"),
		SELECTIONLIST("selectionlist"),
		BUTTON("button"),
		TREE("tree"),
		TREENODE("treenode"),
		MENU("menu"),
		MENUITEM("menuitem"),
		IMAGEMAP("imagemap"),
		DATALIST("datalist"),
		ROW("row"),
		ROWCELL("rowcell"),
		HEADERCELL("headercell"),
		SUMMARY("summary"),
		INDEX("index"),
		HTML("html"),
		URL("url"),
		DOCUMENT("document"),
		FLASH("flash"),
		WEBSITE("website"),
		TEXT_HEADER("textheader"),
		TEXT_ROW("textrow");

		/**
		 * Text returned by toString; the lookup below does not match against it.
		 */
		private String name;

		private LnFComponentType(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}

		/**
		 * Upper-cases the argument and matches it against the constant names, so "label" gives
		 * LABEL. A null argument throws NullPointerException, and a name with no matching constant
		 * throws IllegalArgumentException from valueOf.
		 */
		public static LnFComponentType getLnFComponentType(String value) {
			return LnFComponentType.valueOf(value.toUpperCase());
		}
	}	
}
