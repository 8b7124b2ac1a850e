/*
 * Maps between model elements, look-and-feel classes and type names.
 * createLookNFeel(GraphicalLook) picks a look-and-feel for a model element through one chain of
 * checks, and createLookNFeel(String) builds one from a stored type name. getType gives the name
 * for an existing instance; both string methods list the same 29 classes, so getType followed by
 * the string factory rebuilds an object of the same class. Each method returns a fresh default
 * instance, or null or an empty string when nothing matches.
 */
package com.synezo.evc.model.lookAndFeel;

import com.synezo.evc.model.actions.AttributeForm;
import com.synezo.evc.model.actions.Button;
import com.synezo.evc.model.actions.Cell;
import com.synezo.evc.model.actions.CellsGroup;
import com.synezo.evc.model.actions.Ellipse;
import com.synezo.evc.model.actions.GridView;
import com.synezo.evc.model.actions.GroupContainer;
import com.synezo.evc.model.actions.ImageContent;
import com.synezo.evc.model.actions.ImageMap;
import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.actions.PaginationIndex;
import com.synezo.evc.model.actions.RadioButtonDataView;
import com.synezo.evc.model.actions.Rectangle;
import com.synezo.evc.model.actions.RichText;
import com.synezo.evc.model.actions.Row;
import com.synezo.evc.model.actions.RowCell;
import com.synezo.evc.model.actions.RowInstance;
import com.synezo.evc.model.actions.SeparationLine;
import com.synezo.evc.model.actions.TabbedBox;
import com.synezo.evc.model.actions.Table;
import com.synezo.evc.model.actions.TableLine;
import com.synezo.evc.model.actions.TextBox;
import com.synezo.evc.model.actions.TextCell;
import com.synezo.evc.model.actions.TextCellsGroup;
import com.synezo.evc.model.actions.TextTable;
import com.synezo.evc.model.actions.navigationComponents.Menu;
import com.synezo.evc.model.actions.navigationComponents.MenuItem;
import com.synezo.evc.model.actions.navigationComponents.NavigationTree;
import com.synezo.evc.model.actions.navigationComponents.NodeTree;
import com.synezo.evc.model.customComponents.CustomComponentItem;
import com.synezo.evc.model.items.BrowserItem;
import com.synezo.evc.model.items.FlashItem;
import com.synezo.evc.model.items.WebsiteItem;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

public class LookNFeelFactory {

    /**
     * Devuelve el Look&Feel correspondiente al GraphicalLook dado
     */
    public static LookNFeel createLookNFeel(GraphicalLook graphicalLook) {
        // Stays null when no branch matches, and that null is returned. Branch order decides the
        // result for an element that passes several tests. instanceof branches also catch
        // subclasses, while getClass().equals branches catch only that exact class.
        LookNFeel lookNFeel = null;

        // objetos especiales
        if (graphicalLook.getClass().equals(Button.class)) {
            // Exact-class test: a subclass of Button does not get LnFButton here and falls through
            // to the later checks.
            lookNFeel = new LnFButton();
        } else if (graphicalLook instanceof TextCell) { // antes que textBox porque extends de ella
            lookNFeel = new LnFTextCell();
        } else if (graphicalLook instanceof RichText) { // antes que textBox porque extends de ella
            lookNFeel = new LnFRichText();
        } else if (graphicalLook instanceof TextBox) {
            lookNFeel = new LnFTextBox();
        } else if (graphicalLook.getClass().equals(Menu.class)) {
            lookNFeel = new LnFMenu();
        } else if (graphicalLook.getClass().equals(NavigationTree.class)) {
            lookNFeel = new LnFNavigationTree();
        } else if (graphicalLook.getClass().equals(MenuItem.class)) {
            lookNFeel = new LnFMenuItem();
        } else if (graphicalLook.getClass().equals(NodeTree.class)) {
            lookNFeel = new LnFNodeTree();
        } else if (graphicalLook.getClass().equals(BrowserItem.class)) {
            lookNFeel = new LnFBrowser();
        } else if (graphicalLook.getClass().equals(FlashItem.class)) {
            lookNFeel = new LnFFlash();
        } else if (graphicalLook.getClass().equals(WebsiteItem.class)) {
            // Only an exact WebsiteItem gets LnFWebsite, with its border, positioning and
            // dimension styles.
            lookNFeel = new LnFWebsite();
        } else if (graphicalLook instanceof AttributeForm) {
            lookNFeel = new LnFAttributeForm();
        } else if (graphicalLook instanceof RadioButtonDataView) {
            lookNFeel = new LnFRadioButton();
        } else if (graphicalLook.getClass().equals(CustomComponentItem.class)) {
            lookNFeel = new LnFMaster();
        } else if (graphicalLook.getClass().equals(ImageContent.class)) {
            lookNFeel = new LnFImage();
        } else if (graphicalLook.getClass().equals(ImageMap.class)) {
            lookNFeel = new LnFImageMap();

        // nuevos objetos
        } else if (graphicalLook instanceof GridView) { // tiene que estar por encima de Table
            lookNFeel = new LnFListado();
        } else if (graphicalLook.getClass().equals(Row.class) || graphicalLook.getClass().equals(RowInstance.class)) {
            // Row and RowInstance share one look-and-feel class.
            lookNFeel = new LnFRow();
        } else if (graphicalLook.getClass().equals(PaginationIndex.class)) {
            // getType later reports such an instance as "LnFTextBox", so a stored type name does
            // not tell it apart from a plain text box.
            lookNFeel = new LnFTextBox(); // para PaginationIndex sólo TextBox, sin tablestyle
        } else if (graphicalLook.getClass().equals(TextTable.class)) { // importante que esté antes que Table
            lookNFeel = new LnFTextTable();
        } else if (graphicalLook.getClass().equals(Table.class) || graphicalLook.getClass().equals(CellsGroup.class) ||
                graphicalLook.getClass().equals(TextCellsGroup.class)) {
            // Table, CellsGroup and TextCellsGroup share LnFTable; an exact TextTable was already
            // taken by the branch above.
            lookNFeel = new LnFTable();
        } else if (graphicalLook instanceof SeparationLine) {
            lookNFeel = new LnFSeparationLine();
        } else if (graphicalLook instanceof Rectangle) {
            lookNFeel = new LnFRectangle();
        } else if (graphicalLook instanceof Ellipse) {
            lookNFeel = new LnFEllipse();
        } else if (graphicalLook.getClass().equals(GroupContainer.class)) {
            lookNFeel = new LnFGroup();
        } else if (graphicalLook instanceof ItemGroup) {
            // Any ItemGroup that reached this point gets LnFCell, whatever its subclass.
            lookNFeel = new LnFCell();
        } else if (graphicalLook.getClass().equals(TabbedBox.class)) {
            lookNFeel = new LnFTabbedBox();
        } else if (graphicalLook.getClass().equals(TableLine.class)) { // es contenido de texto
            // Like PaginationIndex, TableLine is given a plain LnFTextBox.
            lookNFeel = new LnFTextBox();
        } else if (graphicalLook.getClass().equals(Cell.class)){
            // An exact Cell gets LnFTableCell, which differs from the LnFCell given to ItemGroup
            // above.
            lookNFeel = new LnFTableCell();
        } else if (graphicalLook.getClass().equals(RowCell.class)){
            // An exact RowCell gets LnFListadoCell.
            lookNFeel = new LnFListadoCell();
        }

        // No branch yields LnFTextRange; among these factory methods only createLookNFeel(String)
        // builds one.
        return lookNFeel;
    }

    public static LookNFeel createLookNFeel(String type){
        // type must not be null, since type.equals is called on it. Matching is exact and
        // case-sensitive, and each name is the simple class name of what it builds: for example,
        // "LnFMenu" gives a new LnFMenu, while "lnfmenu" gives null.
        LookNFeel lookNfeel = null;

        if(type.equals("LnFRichText")){
            lookNfeel = new LnFRichText();
        }
        else if(type.equals("LnFButton")){
            lookNfeel = new LnFButton();
        }
        else if(type.equals("LnFTextBox")){
            lookNfeel = new LnFTextBox();
        }
        else if(type.equals("LnFImageMap")){
            lookNfeel = new LnFImageMap();
        }
        else if(type.equals("LnFImage")){
            lookNfeel = new LnFImage();
        }
        else if(type.equals("LnFTextTable")){
            lookNfeel = new LnFTextTable();
        }
        else if(type.equals("LnFTable")){
            lookNfeel = new LnFTable();
        }
        else if(type.equals("LnFCell")){
            lookNfeel = new LnFCell();
        }
        else if(type.equals("LnFAttributeForm")){
            lookNfeel = new LnFAttributeForm();
        }
        else if(type.equals("LnFRadioButton")){
            lookNfeel = new LnFRadioButton();
        }
        else if(type.equals("LnFMenuItem")){
            lookNfeel = new LnFMenuItem();
        }
        else if(type.equals("LnFNodeTree")){
            lookNfeel = new LnFNodeTree();
        }
        else if(type.equals("LnFMenu")){
            lookNfeel = new LnFMenu();
        }
        else if(type.equals("LnFNavigationTree")){
            lookNfeel = new LnFNavigationTree();
        }
        else if(type.equals("LnFSeparationLine")){
            lookNfeel = new LnFSeparationLine();
        }
        else if(type.equals("LnFBrowser")){
            lookNfeel = new LnFBrowser();
        }
        else if(type.equals("LnFFlash")){
            lookNfeel = new LnFFlash();
        }
        else if(type.equals("LnFWebsite")){
            lookNfeel = new LnFWebsite();
        }
        else if(type.equals("LnFListado")){
            lookNfeel = new LnFListado();
        }
        else if(type.equals("LnFRow")){
            lookNfeel = new LnFRow();
        }
        else if(type.equals("LnFGroup")){
            lookNfeel = new LnFGroup();
        }
        else if(type.equals("LnFTabbedBox")){
            lookNfeel = new LnFTabbedBox();
        }
        else if(type.equals("LnFMaster")){
            lookNfeel = new LnFMaster();
        }
        else if(type.equals("LnFTextRange")){
            // Built with the default constructor, so the range gets fresh text and font styles
            // rather than clones of a text box.
            lookNfeel = new LnFTextRange();
        }
        else if(type.equals("LnFRectangle")){
            lookNfeel = new LnFRectangle();
        }
        else if(type.equals("LnFEllipse")){
            lookNfeel = new LnFEllipse();
        }
        else if(type.equals("LnFTableCell")){
            lookNfeel = new LnFTableCell();
        }
        else if(type.equals("LnFTextCell")){
            lookNfeel = new LnFTextCell();
        }
        else if(type.equals("LnFListadoCell")){
            lookNfeel = new LnFListadoCell();
        }
        // Unknown names return null, so callers must check before use.
        return lookNfeel;
    }

    public static String getType(LookNFeel lnf){
        // Returned unchanged when the class of lnf is not listed, including subclasses of listed
        // classes, because every test compares exact classes.
        String type = "";

        // Order does not matter here, since each test is an exact class match and at most one can
        // succeed; a null lnf throws on getClass.
        if(lnf.getClass().equals(LnFRichText.class))
            type = "LnFRichText";
        else if(lnf.getClass().equals(LnFButton.class))
            type = "LnFButton";
        else if(lnf.getClass().equals(LnFTextBox.class))
            type = "LnFTextBox";
        else if(lnf.getClass().equals(LnFImage.class))
            type = "LnFImage";
        else if(lnf.getClass().equals(LnFImageMap.class))
            type = "LnFImageMap";
        else if(lnf.getClass().equals(LnFTextTable.class))
            type = "LnFTextTable";
        else if(lnf.getClass().equals(LnFTable.class))
            type = "LnFTable";
        else if(lnf.getClass().equals(LnFCell.class))
            type = "LnFCell";
        else if(lnf.getClass().equals(LnFAttributeForm.class))
            type = "LnFAttributeForm";
        else if(lnf.getClass().equals(LnFRadioButton.class))
            type = "LnFRadioButton";
        else if(lnf.getClass().equals(LnFMenuItem.class))
            type = "LnFMenuItem";
        else if(lnf.getClass().equals(LnFNodeTree.class))
            type = "LnFNodeTree";
        else if(lnf.getClass().equals(LnFMenu.class))
            type = "LnFMenu";
        else if(lnf.getClass().equals(LnFNavigationTree.class))
            type = "LnFNavigationTree";
        else if(lnf.getClass().equals(LnFSeparationLine.class))
            type = "LnFSeparationLine";
        else if(lnf.getClass().equals(LnFBrowser.class))
            type = "LnFBrowser";
        else if(lnf.getClass().equals(LnFFlash.class))
            type = "LnFFlash";
        else if(lnf.getClass().equals(LnFWebsite.class))
            type = "LnFWebsite";
        else if(lnf.getClass().equals(LnFListado.class))
            type = "LnFListado";
        else if(lnf.getClass().equals(LnFRow.class))
            type = "LnFRow";
        else if(lnf.getClass().equals(LnFGroup.class))
            type = "LnFGroup";
        else if(lnf.getClass().equals(LnFTabbedBox.class))
            type = "LnFTabbedBox";
        else if(lnf.getClass().equals(LnFMaster.class))
            type = "LnFMaster";
        else if(lnf.getClass().equals(LnFTextRange.class))
            type = "LnFTextRange";
        else if(lnf.getClass().equals(LnFRectangle.class))
            type = "LnFRectangle";
        else if(lnf.getClass().equals(LnFEllipse.class))
            type = "LnFEllipse";
        else if(lnf.getClass().equals(LnFTableCell.class))
            type = "LnFTableCell";
        else if(lnf.getClass().equals(LnFTextCell.class))
            type = "LnFTextCell";
        else if(lnf.getClass().equals(LnFListadoCell.class))
            type = "LnFListadoCell";
        // Example: an LnFTextTable yields "LnFTextTable" even though it extends LnFTable, and
        // passing that string back to createLookNFeel(String) builds a new LnFTextTable with
        // default styles.
        return type;
    }
}
