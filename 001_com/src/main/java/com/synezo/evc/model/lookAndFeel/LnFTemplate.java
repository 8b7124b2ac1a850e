package com.synezo.evc.model.lookAndFeel;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.ILnFComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;

import locale.SXDLocale;

/**
 * Template class used to store the default look and feels.
 * 
 */
public class LnFTemplate extends LookNFeel {

	/**
	 * Enum used to determine the default look and feel properties of each class
	 * 
	 */
	public enum Defaults {
		/**
		 * Each constant links one component type to the look-and-feel class created for it.
		 * Several constants share a class (LnFTextBox, LnFAttributeForm, LnFListadoCell,
		 * LnFSeparationLine), so the class alone does not identify a constant.
		 * setDefaultByLookNFeelClass relies on the order declared here to tell them apart.
		 * Constants without a size keep the size set by their class constructor.
		 */
		TABLE(ILnFComponent.LnFComponentType.TABLE, LnFTable.class), CELL(
				ILnFComponent.LnFComponentType.CELL, LnFTableCell.class), TEXT_TABLE(
				ILnFComponent.LnFComponentType.TEXT_TABLE, LnFTextTable.class), TEXT_CELL(
				ILnFComponent.LnFComponentType.TEXT_CELL, LnFTextCell.class), HEADER_CELL(
				ILnFComponent.LnFComponentType.HEADERCELL, LnFListadoCell.class), ROW_CELL(
				ILnFComponent.LnFComponentType.ROWCELL, LnFListadoCell.class), RECTANGLE(
				ILnFComponent.LnFComponentType.RECTANGLE, LnFRectangle.class,
				new EVCDimension(150, 100)), ELLIPSE(ILnFComponent.LnFComponentType.ELLIPSE,
				LnFEllipse.class, new EVCDimension(100, 100)), RICH_TEXT(
				ILnFComponent.LnFComponentType.RICHTEXT, LnFRichText.class, new EVCDimension(
						200, 205)), BUTTON(ILnFComponent.LnFComponentType.BUTTON,
				LnFButton.class, new EVCDimension(50, 20)), LABEL(
				ILnFComponent.LnFComponentType.LABEL, LnFTextBox.class, new EVCDimension(40,
						20)), TEXT_BOX(ILnFComponent.LnFComponentType.INDEX, LnFTextBox.class,
				new EVCDimension(50, 20)), IMAGE(ILnFComponent.LnFComponentType.IMAGE,
				LnFImage.class, new EVCDimension(100, 100)), BROWSER(
				ILnFComponent.LnFComponentType.HTML, LnFBrowser.class, new EVCDimension(200,
						205)), FLASH(ILnFComponent.LnFComponentType.FLASH, LnFFlash.class,
				new EVCDimension(200, 205)), WEBSITE(ILnFComponent.LnFComponentType.WEBSITE,
				LnFWebsite.class, new EVCDimension(200, 205)), MENU(
				ILnFComponent.LnFComponentType.MENU, LnFMenu.class, new EVCDimension(90, 45)), MENU_ITEM(
				ILnFComponent.LnFComponentType.MENUITEM, LnFMenuItem.class), ATTRIBUTE_FORM_ELEMENT(
				ILnFComponent.LnFComponentType.INPUTTEXT, LnFAttributeForm.class,
				new EVCDimension(180, 20)), ATTRIBUTE_FORM_GROUP(
				ILnFComponent.LnFComponentType.SELECTIONLIST, LnFAttributeForm.class,
				new EVCDimension(180, 60)), HORIZONTAL_LINE(
				ILnFComponent.LnFComponentType.HORIZONTALLINE, LnFSeparationLine.class,
				new EVCDimension(200, 3)), VERTICAL_LINE(
				ILnFComponent.LnFComponentType.VERTICALLINE, LnFSeparationLine.class,
				new EVCDimension(3, 200)), NODE_TREE(ILnFComponent.LnFComponentType.TREENODE,
				LnFNodeTree.class), NAVIGATION_TREE(ILnFComponent.LnFComponentType.TREE,
				LnFNavigationTree.class, new EVCDimension(200, 300)), DATA_LIST(
				ILnFComponent.LnFComponentType.DATALIST, LnFListado.class), TEXT_HEADER(
				ILnFComponent.LnFComponentType.TEXT_HEADER, LnFTextBox.class, new EVCDimension(
						40, 20)), TEXT_ROW(
				ILnFComponent.LnFComponentType.TEXT_ROW, LnFAttributeForm.class, new EVCDimension(
						180, 20));

		/** Type class of the element in the editor panel */
		private ILnFComponent.LnFComponentType clazz = null;
		/** Look and feel class of the element in the editor panel */
		private Class<? extends LookNFeel> lnFClazz = null;
		/** Size of the element */
		private EVCDimension size = null;

		/**
		 * Builds looknfeel defaults
		 * 
		 * @param clazz
		 *            Type class of the element in the editor panel
		 * @param lnFClazz
		 *            Look and feel class of the element in the editor panel
		 */
		Defaults(ILnFComponent.LnFComponentType clazz, Class<? extends LookNFeel> lnFClazz) {
			this.clazz = clazz;
			this.lnFClazz = lnFClazz;
		}

		/**
		 * Builds looknfeel defaults with default size
		 * 
		 * @param clazz
		 *            Type class of the element in the editor panel
		 * @param lnFClazz
		 *            Look and feel class of the element in the editor panel
		 * @param size
		 *            Default size
		 */
		Defaults(ILnFComponent.LnFComponentType clazz,
				Class<? extends LookNFeel> lnFClazz, EVCDimension size) {
			this.clazz = clazz;
			this.lnFClazz = lnFClazz;
			this.size = size;
		}

		/**
		 * Returns the type class of the element
		 * 
		 * @return the item class
		 */
		public ILnFComponent.LnFComponentType getItemClass() {
			return clazz;
		}

		/**
		 * Returns the look and feel class of the element
		 * 
		 * @return the look and feel class
		 */
		public Class<? extends LookNFeel> getLnFClass() {
			return lnFClazz;
		}

		/**
		 * Returns the default size of the element
		 * 
		 * @return the default size
		 */
		public EVCDimension getSize() {
			return size;
		}

		/**
		 * Returns the default look and feel of the element
		 * 
		 * @return the default look and feel
		 */
		public LookNFeel getLookNFeel() {
			try {
				// The class needs an accessible no-argument constructor; otherwise this throws a
				// RuntimeException.
				return lnFClazz.newInstance();
			} catch (InstantiationException | IllegalAccessException e) {
				throw new RuntimeException(
						"Wrong defaults declaration; LnFTemplate.Defaults");
			}
		}
	}

	/**
	 * Hash table used to store the default look and feels
	 */
	private HashMap<ILnFComponent.LnFComponentType, LookNFeel> templates = new HashMap<ILnFComponent.LnFComponentType, LookNFeel>();

	/** Localized texts of the main window */
	protected static final ResourceBundle window = ResourceBundle.getBundle("locale.MainWindow", SXDLocale.getCurrent());

	/**
	 * Builds a look and feel template
	 */
	public LnFTemplate() {
		// initializes the default look and feels
		initializeDefaults();
		int i=0;
		i=i+1;
	}

	/**
	 * Initializes the default look and feels
	 */
	private void initializeDefaults() {
		// Runs once per constant, so each component type gets its own instance even when two
		// constants share a class.
		for (Defaults x : Defaults.values()) {
			LookNFeel tmp = x.getLookNFeel();
			// The enum size replaces the one set by the constructor. For example, LABEL becomes
			// 40x20 instead of the 200x205 that LnFTextBox sets.
			if (x.getSize() != null) {
				tmp.getDimensionStyle().setSize(x.getSize());
			}
			// HEADER_CELL declares no size, so this 30 height is applied on top of the
			// LnFListadoCell constructor defaults.
			if (x.equals(Defaults.HEADER_CELL)) {
				tmp.getDimensionStyle().setHeight(30);
				tmp.getBackgroundStyle().setBackgroundType(BackgroundStyle.COLOR);
				tmp.getBackgroundStyle().setBackgroundColor(
						EVCColor.listHeaderBackgroundColor);
				tmp.getBorderStyle().setStyle(BorderStyle.SOLID);
				tmp.getBorderStyle().setColor(EVCColor.listHeaderBorderColor);
			}
			// Runs after setSize, so TEXT_ROW ends up 180 wide and 30 high rather than its
			// declared 180x20.
			if (x.equals(Defaults.TEXT_ROW)) {
				tmp.getDimensionStyle().setHeight(30);
				tmp.getBorderStyle().setStyle(BorderStyle.NONE);
				tmp.getBackgroundStyle().setBackgroundType(BackgroundStyle.TRANSPARENT);
				tmp.getTextStyle().setTextHorizontalAlign(2);
				tmp.getTextStyle().setTextVerticalAlign(2);
			}
			// Keyed by component type; if two constants ever shared a type, the later one would
			// replace the earlier.
			templates.put(x.getItemClass(), tmp);
		}
	}

	/**
	 * Sets the default look and feel of an item looking by its class type
	 * 
	 * @param key
	 *            The class of the element
	 * @param lnf
	 *            The new look and feel
	 */
	public void setDefault(ILnFComponent.LnFComponentType key, LookNFeel lnf) {
		// Replaces whatever was stored. The typed getters cast the stored value, so an instance of
		// another class here makes the matching getter throw ClassCastException. A null value
		// makes the modifying getters and getClone throw NullPointerException.
		templates.put(key, lnf);
	}

	/**
	 * These counters are static. They are shared by every LnFTemplate and persist between calls
	 * until resetCounter sets them back to zero.
	 */
	static int i=0;
	static int j=0;
	static int k=0;
	static int l=0;
	static int m=0;
	/**
	 * Sets the default look and feel by its class
	 * 
	 * @param lnf
	 *            The new look and feel
	 */
	public void setDefaultByLookNFeelClass(LookNFeel lnf) {
		// Matching uses the exact runtime class, so a subclass such as LnFTextCell does not match
		// LnFTextBox. A class with no constant is ignored.
		Class<? extends LookNFeel> key = lnf.getClass();
		ILnFComponent.LnFComponentType tmp = null;
		// Constants are scanned in declaration order, and for shared classes the static counters
		// decide which constant this call fills. Instances must therefore be passed in enum order,
		// starting after resetCounter.
		for (Defaults x : Defaults.values()) {
			if (x.getLnFClass() == key) {
				// The first LnFSeparationLine call fills HORIZONTAL_LINE. On the second, i is 1
				// here, so it is skipped and VERTICAL_LINE is taken. From the third call on, i is
				// past 1 and HORIZONTAL_LINE is taken again.
				if(key == LnFSeparationLine.class && i++==1)
					continue;
				// Successive calls fill ATTRIBUTE_FORM_ELEMENT, ATTRIBUTE_FORM_GROUP and TEXT_ROW.
				// Once j reaches 3 nothing matches and the call stores nothing.
				if(key == LnFAttributeForm.class){
					if(j==0 && x.equals(Defaults.ATTRIBUTE_FORM_ELEMENT) 
							|| j==1 && x.equals(Defaults.ATTRIBUTE_FORM_GROUP)
							|| j==2 && x.equals(Defaults.TEXT_ROW)){
						j++;
					}else{
						continue;
					}
				}
				// Same scheme for LABEL, TEXT_BOX and TEXT_HEADER. BUTTON uses LnFButton and is
				// never matched by this branch.
				if(key == LnFTextBox.class){
					if(l==0 && x.equals(Defaults.LABEL) 
							|| l==1 && x.equals(Defaults.TEXT_BOX)
							|| l==2 && x.equals(Defaults.TEXT_HEADER)){
						l++;
					}else{
						continue;
					}
				}
				// Same skip as the separation lines: the first call fills HEADER_CELL, the second
				// ROW_CELL, and later calls HEADER_CELL again.
				if(key == LnFListadoCell.class && m++==1){
					continue;
				}
				tmp = x.getItemClass();
				break;
			}
				
		}
		// No constant matched, or every candidate was skipped by the counters.
		if (tmp == null)
			return;
		templates.put(tmp, lnf);
		
	}
	
	
	/**
	 * Call before each sequence of setDefaultByLookNFeelClass calls. Otherwise counters left by an
	 * earlier sequence, possibly on another instance, send look and feels to the wrong component
	 * types.
	 */
	public void resetCounter(){
		i=0;
		j=0;
		k=0;
		l=0;
		m=0;
	}

	/**
	 * Returns the default look and feel of an element
	 * 
	 * @param key
	 *            The class of the element
	 * @return The default look and feel
	 */
	public LookNFeel getDefault(ILnFComponent.LnFComponentType key) {
		// Returns the stored instance itself, so caller changes alter this template's default.
		// Returns null for a type never stored.
		return templates.get(key);
	}

	/**
	 * Returns the default look and feel of a table
	 * 
	 * @return the look and feel of a table
	 */
	public LnFTable getTable() {
		LnFTable t = (LnFTable) templates.get(Defaults.TABLE.getItemClass());
		// The getters below modify the stored template on every call, so these settings persist on
		// the stored default, not only on the returned object. A null stored for the type makes
		// this throw NullPointerException.
		t.getBackgroundStyle().setCanHaveImage(false);
		t.getBackgroundStyle().setCanRepeatImage(false);
		return t;
	}

	/**
	 * Sets the default look and feel of a table
	 * 
	 * @param table
	 *            the new table look and feel
	 */
	public void setTable(LnFTable table) {
		templates.put(Defaults.TABLE.getItemClass(), table);
	}

	/**
	 * Returns the default look and feel of a text table
	 * 
	 * @return the look and feel of a text table
	 */
	public LnFTextTable getTextTable() {
		LnFTextTable t = (LnFTextTable) templates.get(Defaults.TEXT_TABLE
				.getItemClass());
		t.getBackgroundStyle().setCanHaveImage(false);
		t.getBackgroundStyle().setCanRepeatImage(false);
		return t;
	}

	/**
	 * Sets the default look and feel of a text table
	 * 
	 * @param table
	 *            the look and feel of a text table
	 */
	public void setTextTable(LnFTextTable table) {
		templates.put(Defaults.TEXT_TABLE.getItemClass(), table);
	}

	/**
	 * Returns the default look and feel of a cell
	 * 
	 * @return the look and feel of a cell
	 */
	public LnFTableCell getCell() {
		LnFTableCell lnf = (LnFTableCell) templates.get(Defaults.CELL
				.getItemClass());
		// Applied at read time, so a cell stored through setCell also ends up with SOUTH_EAST
		// resizing.
		lnf.getDimensionStyle().setResizeDimension(
				DimensionStyle.ResizeProperties.SOUTH_EAST);
		return lnf;
	}

	/**
	 * Sets the default look and feel of a cell
	 * 
	 * @param cell
	 *            the new look and feel
	 */
	public void setCell(LnFTableCell cell) {
		templates.put(Defaults.CELL.getItemClass(), cell);
	}

	/**
	 * Returns the default look and feel of a data list
	 * 
	 * @return the look and feel of a data list
	 */
	public LnFListado getListado() {
		LnFListado lnf = (LnFListado) templates.get(Defaults.DATA_LIST
				.getItemClass());
		lnf.getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.EAST_WEST);
		return lnf;
	}

	/**
	 * Sets the default look and feel of a data list
	 * 
	 * @param list
	 *            the new look and feel
	 */
	public void setListado(LnFListado list) {
		templates.put(Defaults.DATA_LIST.getItemClass(), list);
	}

	/**
	 * Returns the default look and feel of a row cell
	 * 
	 * @return the default look and feel of a row cell
	 */
	public LnFListadoCell getListadoCell() {
		LnFListadoCell lnf = (LnFListadoCell) templates.get(Defaults.ROW_CELL
				.getItemClass());
		return lnf;
	}

	/**
	 * Sets the default look and feel of a row cell
	 * 
	 * @param cell
	 *            the new look and feel
	 */
	public void setListadoCell(LnFListadoCell cell) {
		templates.put(Defaults.ROW_CELL.getItemClass(), cell);
	}

	/**
	 * Returns the default look and feel of a header cell
	 * 
	 * @return the default look and feel of a header cell
	 */
	public LnFListadoCell getListadoHeaderCell() {
		LnFListadoCell lnf = (LnFListadoCell) templates
				.get(Defaults.HEADER_CELL.getItemClass());
		return lnf;
	}

	/**
	 * Sets the default look and feel of a header cell
	 * 
	 * @param cell
	 *            the new look and feel
	 */
	public void setListadoHeaderCell(LnFListadoCell cell) {
		templates.put(Defaults.HEADER_CELL.getItemClass(), cell);
	}

	/**
	 * Returns the default look and feel of a header text
	 * 
	 * @return the default look and feel of a header text
	 */
	public LnFTextBox getListadoHeaderText() {
		LnFTextBox lnf = (LnFTextBox) templates.get(Defaults.TEXT_HEADER
				.getItemClass());
		return lnf;
	}

	/**
	 * Sets the default look and feel of a header text
	 * 
	 * @param text
	 *            the new look and feel
	 */
	public void setListadoHeaderText(LnFTextBox text) {
		templates.put(Defaults.TEXT_HEADER.getItemClass(), text);
	}

	/**
	 * Returns the default look and feel of a row text
	 * 
	 * @return the default look and feel of a row text
	 */
	public LnFAttributeForm getListadoRowText() {
		LnFAttributeForm lnf = (LnFAttributeForm) templates
				.get(Defaults.TEXT_ROW.getItemClass());
		return lnf;
	}

	/**
	 * Sets the default look and feel of a row text
	 * 
	 * @param text
	 *            the new look and feel
	 */
	public void setListadoRowText(LnFAttributeForm text) {
		templates.put(Defaults.TEXT_ROW.getItemClass(), text);
	}

	/**
	 * Returns the default look and feel of a text box
	 * 
	 * @return the look and feel of a text box
	 */
	public LnFTextBox getTextBox() {
		LnFTextBox t = (LnFTextBox) templates.get(Defaults.TEXT_BOX
				.getItemClass());
		t.getBorderStyle().setHasCornerRadius(true);
		return t;
	}

	/**
	 * Sets the default look and feel of a text box
	 * 
	 * @param textBox
	 *            the new look and feel
	 */
	public void setTextBox(LnFTextBox textBox) {
		templates.put(Defaults.TEXT_BOX.getItemClass(), textBox);
	}

	/**
	 * Returns the default look and feel of a rich text
	 * 
	 * @return the look and feel of a rich text
	 */
	public LnFRichText getRichText() {
		LnFRichText t = (LnFRichText) templates.get(Defaults.RICH_TEXT
				.getItemClass());
		t.getBorderStyle().setHasCornerRadius(true);
		t.getTextStyle().setHasLineHeight(true);
		return t;
	}

	/**
	 * Sets the default look and feel of a rich text
	 * 
	 * @param richText
	 *            the new look and feel
	 */
	public void setRichText(LnFRichText richText) {
		templates.put(Defaults.RICH_TEXT.getItemClass(), richText);
	}

	/**
	 * Returns the default look and feel of a text cell
	 * 
	 * @return the look and feel of a text cell
	 */
	public LnFTextCell getTextCell() {
		LnFTextCell t = (LnFTextCell) templates.get(Defaults.TEXT_CELL
				.getItemClass());
		t.getPositioningStyle().setCanHavePosition(false);
		t.getTextStyle().setHasLineHeight(true);
		return t;
	}

	/**
	 * Sets the default look and feel of a text cell
	 * 
	 * @param cell
	 *            the new look and feel
	 */
	public void setTextCell(LnFTextCell cell) {
		templates.put(Defaults.TEXT_CELL.getItemClass(), cell);
	}

	/**
	 * Returns the default look and feel of a button
	 * 
	 * @return the look and feel of a button
	 */
	public LnFButton getButton() {
		LnFButton t = (LnFButton) templates
				.get(Defaults.BUTTON.getItemClass());
		t.getBorderStyle().setHasCornerRadius(true);
		return t;
	}

	/**
	 * Sets the default look and feel of a button
	 * 
	 * @param button
	 *            the new look and feel
	 */
	public void setButton(LnFButton button) {
		templates.put(Defaults.BUTTON.getItemClass(), button);
	}

	/**
	 * Returns the default look and feel of a label
	 * 
	 * @return the look and feel of a label
	 */
	public LnFTextBox getLabel() {
		LnFTextBox t = (LnFTextBox) templates.get(Defaults.LABEL
				.getItemClass());
		t.getBorderStyle().setHasCornerRadius(true);
		return t;
	}

	/**
	 * Sets the default look and feel of a label
	 * 
	 * @param label
	 *            the new look and feel
	 */
	public void setLabel(LnFTextBox label) {
		templates.put(Defaults.LABEL.getItemClass(), label);
	}

	/**
	 * Returns the default look and feel of an image
	 * 
	 * @return the look and feel of an image
	 */
	public LnFImage getImage() {
		return (LnFImage) templates.get(Defaults.IMAGE.getItemClass());
	}

	/**
	 * Sets the default look and feel of an image
	 * 
	 * @param image
	 *            the new look and feel
	 */
	public void setImage(LnFImage image) {
		templates.put(Defaults.IMAGE.getItemClass(), image);
	}

	/**
	 * Returns the default look and feel of an attribute form element
	 * 
	 * @return the look and feel of an attribute form element
	 */
	public LnFAttributeForm getAttributeFormElement() {
		return (LnFAttributeForm) templates
				.get(Defaults.ATTRIBUTE_FORM_ELEMENT.getItemClass());
	}

	/**
	 * Sets the default look and feel of an attribute form element
	 * 
	 * @param attributeForm
	 *            the new look and feel
	 */
	public void setAttributeFormElement(LnFAttributeForm attributeForm) {
		templates.put(Defaults.ATTRIBUTE_FORM_ELEMENT.getItemClass(),
				attributeForm);
	}

	/**
	 * Returns the default look and feel of a horizontal separation line
	 * 
	 * @return the look and feel of a horizontal separation line
	 */
	public LnFSeparationLine getHorizontalSeparationLine() {
		LnFSeparationLine lnf = (LnFSeparationLine) templates
				.get(Defaults.HORIZONTAL_LINE.getItemClass());
		lnf.getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.EAST_WEST);
		return lnf;
	}

	/**
	 * Sets the default look and feel of a horizontal separation line
	 * 
	 * @param line
	 *            the new look and feel
	 */
	public void setHorizontalSeparationLine(LnFSeparationLine line) {
		templates.put(Defaults.HORIZONTAL_LINE.getItemClass(), line);
	}

	/**
	 * Returns the default look and feel of a menu item
	 * 
	 * @return the look and feel of a menu item
	 */
	public LnFMenuItem getMenuItem() {
		return (LnFMenuItem) templates.get(Defaults.MENU_ITEM.getItemClass());
	}

	/**
	 * Sets the default look and feel of a menu item
	 * 
	 * @param menuItem
	 *            the new look and feel
	 */
	public void setMenuItem(LnFMenuItem menuItem) {
		templates.put(Defaults.MENU_ITEM.getItemClass(), menuItem);
	}

	/**
	 * Returns the default look and feel of a node tree
	 * 
	 * @return the look and feel of a node tree
	 */
	public LnFNodeTree getNodeTree() {
		return (LnFNodeTree) templates.get(Defaults.NODE_TREE.getItemClass());
	}

	/**
	 * Sets the default look and feel of a node tree
	 * 
	 * @param nodeTree
	 *            the new look and feel
	 */
	public void setNodeTree(LnFNodeTree nodeTree) {
		templates.put(Defaults.NODE_TREE.getItemClass(), nodeTree);
	}

	/**
	 * Returns the default look and feel of a navigation tree
	 * 
	 * @return the look and feel of a navigation tree
	 */
	public LnFNavigationTree getNavigationTree() {
		return (LnFNavigationTree) templates.get(Defaults.NAVIGATION_TREE
				.getItemClass());
	}

	/**
	 * Sets the default look and feel of a navigation tree
	 * 
	 * @param navigationTree
	 *            the new look and feel
	 */
	public void setNavigationTree(LnFNavigationTree navigationTree) {
		templates.put(Defaults.NAVIGATION_TREE.getItemClass(), navigationTree);
	}

	/**
	 * Returns the default look and feel of a menu
	 * 
	 * @return the look and feel of a menu
	 */
	public LnFMenu getMenu() {
		return (LnFMenu) templates.get(Defaults.MENU.getItemClass());
	}

	/**
	 * Sets the default look and feel of a menu
	 * 
	 * @param menu
	 *            the new look and feel
	 */
	public void setMenu(LnFMenu menu) {
		templates.put(Defaults.MENU.getItemClass(), menu);
	}

	/**
	 * Returns the default look and feel of a rectangle
	 * 
	 * @return the look and feel of a rectangle
	 */
	public LnFRectangle getRectangle() {
		LnFRectangle t = (LnFRectangle) templates.get(Defaults.RECTANGLE
				.getItemClass());
		t.getBorderStyle().setHasCornerRadius(true);
		return t;
	}

	/**
	 * Sets the default look and feel of a rectangle
	 * 
	 * @param rectangle
	 *            the new look and feel
	 */
	public void setRectangle(LnFRectangle rectangle) {
		templates.put(Defaults.RECTANGLE.getItemClass(), rectangle);
	}

	/**
	 * Returns the default look and feel of a ellipse
	 * 
	 * @return the look and feel of a ellipse
	 */
	public LnFEllipse getEllipse() {
		return (LnFEllipse) templates.get(Defaults.ELLIPSE.getItemClass());
	}

	/**
	 * Sets the default look and feel of a ellipse
	 * 
	 * @param ellipse
	 *            the new look and feel
	 */
	public void setEllipse(LnFEllipse ellipse) {
		templates.put(Defaults.ELLIPSE.getItemClass(), ellipse);
	}

	/**
	 * Returns the default look and feel of an attribute form group
	 * 
	 * @return the look and feel of an attribute form group
	 */
	public LnFAttributeForm getAttributeFormGroup() {
		LnFAttributeForm lnf = (LnFAttributeForm) templates
				.get(Defaults.ATTRIBUTE_FORM_GROUP.getItemClass());
		// Forces vertical align 1 on the stored group on every read, overriding whatever a
		// replacement template carried.
		lnf.getTextStyle()
				.setTextVerticalAlign(1);
		return lnf;
	}

	/**
	 * Sets the default look and feel of an attribute form group
	 * 
	 * @param attributeFormGroup
	 *            the new look and feel
	 */
	public void setAttributeFormGroup(LnFAttributeForm attributeFormGroup) {
		templates
				.put(Defaults.ATTRIBUTE_FORM_GROUP.getItemClass(),
						attributeFormGroup);
	}

	/**
	 * Returns the default look and feel of a vertical separation line
	 * 
	 * @return the look and feel of a vertical separation line
	 */
	public LnFSeparationLine getVerticalSeparationLine() {
		LnFSeparationLine lnf = (LnFSeparationLine) templates
				.get(Defaults.VERTICAL_LINE.getItemClass());
		lnf.getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.NORTH_SOUTH);
		return lnf;
	}

	/**
	 * Sets the default look and feel of a vertical separation line
	 * 
	 * @param verticalSeparationLine
	 *            the new look and feel
	 */
	public void setVerticalSeparationLine(LnFSeparationLine verticalSeparationLine) {
		templates.put(Defaults.VERTICAL_LINE.getItemClass(),
				verticalSeparationLine);
	}

	@Override
	public LnFTemplate getClone() {
		// The new template starts with a full set of fresh defaults. Each type present here is
		// then replaced by a clone of this template's entry; types missing here keep the fresh
		// default.
		LnFTemplate lnf = new LnFTemplate();
		for (ILnFComponent.LnFComponentType type : templates.keySet()) {
			lnf.templates.put(type, templates.get(type).getClone());
		}
		return lnf;
	}

	@Override
	public List<CssStyle> getStyles() {
		// Always returns an empty list; the styles belong to the look and feels stored in the map.
		List<CssStyle> styles = new LinkedList<CssStyle>();
		return styles;
	}

	/**
	 * Returns all the primary default look and feels
	 * 
	 * @return a collection of look and feels
	 */
	public Collection<LookNFeel> getLookNFeels() {
		Collection<LookNFeel> set = new ArrayList<LookNFeel>();
		// One entry per constant, in declaration order. These are the live stored instances, and
		// an entry is null if its type was removed or set to null.
		for (Defaults x : Defaults.values()) {
			set.add(templates.get(x.getItemClass()));
		}
		return set;
	}

	/** Default templates for each type of element */
	public HashMap<ILnFComponent.LnFComponentType, LookNFeel> getTemplates() {
		// This is the live map, so changes made through it affect this template directly.
		return templates;
	}
}
