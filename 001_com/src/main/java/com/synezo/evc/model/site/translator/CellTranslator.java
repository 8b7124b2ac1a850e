package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.Cell;
import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.actions.Table;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

/**
 * Cell Translator
 */
public class CellTranslator implements IElementTranslator<Cell> {
    
    /**
     * An instance of this class
     */
    protected static CellTranslator et = null;
    
    /**
     * Get the instance of the translator
     * 
     * @return an instance of the translator
     */
    public static CellTranslator getInstance()
    {
        if (et == null) et = new CellTranslator();
        return et;
    }
    
    /**
     * Builds the XML element of a cell
     * 
     * @param element Cell to translate
     * @return Element with the cell attributes, its optional userID and its item group
     * @throws MalformedSiteXml If the item group of the cell can not be translated
     */
    @Override
    public Element getElementObject(Cell element) throws MalformedSiteXml {
        Element cellElem = new Element("cell");
        // Scrollbar visibility is stored as an integer string, and loadObjectList reads it back
        // with parseInt.
        cellElem.setAttribute("hScroll", Integer.toString(element.getHorizontalScrollbarVisible()));
        cellElem.setAttribute("vScroll", Integer.toString(element.getVerticalScrollbarVisible()));
        cellElem.setAttribute("id", element.getUuid());
        cellElem.setAttribute("column", String.valueOf(element.getColumn()));
        cellElem.setAttribute("row", String.valueOf(element.getRow()));
        cellElem.setAttribute("colspan", String.valueOf(element.getColSpan())); 
        cellElem.setAttribute("rowspan", String.valueOf(element.getRowSpan()));
        
        // A userID child is written only for a non-null, non-empty id. On load, changeId is called
        // only when that child exists.
        if (element.getUserId() != null && !element.getUserId().equals("")){
        	Element userIDElement = new Element("userID");
        	userIDElement.setText(element.getUserId());
        	cellElem.addContent(userIDElement);
        }
        
        // The item group is nested directly inside the cell element. loadObjectList reads it from
        // that same cell element.
        Element igElement = ItemGroupTranslator.getInstance().getElementObject(element.getItemGroup());
        cellElem.addContent(igElement);
        return cellElem;
    }
    
    @Override
    public Cell loadObject(Element me, EVCProjectModel project, final Object parentObject) {
        return null;
    }
    
    /**
     * Loads a Cells list
     * 
     * @param parent Element containing the cell elements
     * @param project Project being loaded
     * @param parentObject Table owner of Cells
     * @return A loaded Cell list from Xml
     */
    @Override
    public List<Cell> loadObjectList(Element parent, EVCProjectModel project, final Object parentObject) 
    				throws MalformedSiteXml 
    {
        // Every cell child must carry numeric column, row, colspan, rowspan, hScroll and vScroll
        // attributes. A missing or non-numeric value throws NumberFormatException.
        List<Cell> l = new ArrayList<>();
        List<Element> cells = parent.getChildren("cell");
        for (final Element c:cells){
            int col = java.lang.Integer.valueOf(c.getAttributeValue("column")).intValue();
            int row = java.lang.Integer.valueOf(c.getAttributeValue("row")).intValue();
            int colspan = java.lang.Integer.valueOf(c.getAttributeValue("colspan")).intValue();
            int rowspan = java.lang.Integer.valueOf(c.getAttributeValue("rowspan")).intValue();          
            // parentObject must be a Table, otherwise the cast fails.
            Cell cell = new Cell((Table) parentObject, col, row, colspan, rowspan);
            cell.setHorizontalScrollbarVisibility(Integer.parseInt(c.getAttributeValue("hScroll")));
	        cell.setVerticalScrollbarVisibility(Integer.parseInt(c.getAttributeValue("vScroll")));     
	        cell.setUuid(c.getAttributeValue("id"));
	                        
            // The cell is passed as the parent, and the result must be an ItemGroup.
            ItemGroup ig = (ItemGroup) ItemGroupTranslator.getInstance().loadObject(c,project,cell);
            
            cell.setItemGroup(ig); 
            // The back-reference is set after the group is attached, so the group and the cell
            // point at each other.
            ig.setParent(cell);
            String userID = c.getChildText("userID");
            // An empty userID element still yields an empty string here, so changeId is called
            // with it.
            if (userID != null)
            	cell.changeId(userID);
            l.add(cell);            
        }
        return l;
    }
    
}
