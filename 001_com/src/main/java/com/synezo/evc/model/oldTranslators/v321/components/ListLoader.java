/*
 * Converts a list XML element into a DataList with one header Row and one data Row of RowCells,
 * where the contents of each cell are built through ItemGroupLoader and the list's business object
 * is found by name in the project. An element with no type attribute is read in the older layout.
 * In that layout each listColumn child gives one header cell and one data cell, and each
 * pagination child becomes a TabbedBox returned alongside the list. In both paths styles come from
 * LookNFeelLoader after the cells exist, and the built objects are registered in the current
 * project under their id attribute.
 */
package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.DataList;
import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.actions.ItemTabGroup;
import com.synezo.evc.model.actions.Row;
import com.synezo.evc.model.actions.RowCell;
import com.synezo.evc.model.actions.Tab;
import com.synezo.evc.model.actions.TabbedBox;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.lookAndFeel.LnFListado;
import com.synezo.evc.model.lookAndFeel.PijamaStyle;
import com.synezo.evc.model.oldTranslators.v321.lookNFeel.LookNFeelLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.util.xml.XMLUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import locale.SXDLocale;

import org.jdom.Element;

/**
 * The ListLoader class is a class that loads the element Listado of the XML,
 * creates the actions and return its information in a DataList model.
 */
public class ListLoader {

    /**
     * It loads the actions that represents a list from an xml element.
     *
     * @param elem   element to load the data of.
     * @param project  the current project.
     * @param parentObject the current scene.
     * @return list with the loaded items.
     */
    public static List<IItem> loadObjects(Element elem, EVCProjectModel project, Object parentObject) {
        // Only a missing type attribute selects the older layout; any present value, even an empty
        // one, takes the row-based path below.
        if (elem.getAttributeValue("type") == null) {
            return ListLoader.readOldListados(elem, project, parentObject);
        }

        // The unescaped identifier becomes the list's name, while the raw id attribute is used as
        // the uuid and the registration key.
        String id = XMLUtils.unescapeXml(elem.getAttributeValue("identifier"));
        String object = elem.getAttributeValue("object");
        BusinessObject bo = project.getBusiness_objects_manager().getBusinessObject(object);
        DataList listado = new DataList(id, (AbstractItemGroup) parentObject, bo);
        listado.setUuid(elem.getAttributeValue("id"));
        // rowPerPage must be present and numeric, or Integer.parseInt throws NumberFormatException
        // and nothing is returned.
        listado.setInstancesPerPage(Integer.parseInt(elem.getAttributeValue("rowPerPage")));
        Row headerRow = new Row(listado);
        listado.setHeaderRow(headerRow);
        // Only the first rowHeader child is read; if there is none, get(0) throws
        // IndexOutOfBoundsException.
        Element headerRowElem = (Element) (elem.getChildren("rowHeader")).get(0);
        headerRow.setUuid(headerRowElem.getAttributeValue("id"));
        List<Element> cells = headerRowElem.getChildren("rowCell");
        Iterator<Element> iterCell = cells.iterator();
        while (iterCell.hasNext()) {
            Element currentCell = iterCell.next();
            RowCell cell = new RowCell(headerRow);
            cell.setUuid(currentCell.getAttributeValue("id"));
            // The cell is passed as parent so the loaded item group belongs to it. The dimension
            // override runs only after the item group is set.
            cell.setItemGroup((ItemGroup) ItemGroupLoader.loadObject(currentCell, project, cell));
            cell.overrideDimensionStyle();
            TranslatorsUtilities.addElementToCurrentProject(currentCell.getAttributeValue("id"), cell);
        }
        // The header row is registered as soon as its cells exist, while the data row is
        // registered only after styling, further down.
        TranslatorsUtilities.addElementToCurrentProject(headerRowElem.getAttributeValue("id"), headerRow);

        Row dataRow = new Row(listado);
        listado.setDataRow(dataRow);
        // As with the header, only the first row child is used and at least one must exist.
        Element dataRowElem = (Element) (elem.getChildren("row")).get(0);
        dataRow.setUuid(dataRowElem.getAttributeValue("id"));
        cells = dataRowElem.getChildren("rowCell");
        Iterator<Element> dataCellIterator = cells.iterator();
        while (dataCellIterator.hasNext()) {
            Element currentCell = dataCellIterator.next();
            RowCell cell = new RowCell(dataRow);
            cell.setUuid(currentCell.getAttributeValue("id"));
            cell.setItemGroup((ItemGroup) ItemGroupLoader.loadObject(currentCell, project, cell));
            cell.overrideDimensionStyle();
            TranslatorsUtilities.addElementToCurrentProject(currentCell.getAttributeValue("id"), cell);
        }

        // Styles are assigned only after every cell of both rows has been loaded, rows first and
        // then the list itself.
        headerRow.setLookNFeel(LookNFeelLoader.loadObject(headerRowElem.getChild("style"), project, headerRow));
        dataRow.setLookNFeel(LookNFeelLoader.loadObject(dataRowElem.getChild("style"), project, dataRow));
        listado.setLookNFeel(LookNFeelLoader.loadObject(elem.getChild("style"), project, listado));

        // Dimension overrides run after each object's look-and-feel has been assigned above.
        headerRow.overrideDimensionStyle();
        dataRow.overrideDimensionStyle();
        listado.overrideDimensionStyle();

        TranslatorsUtilities.addElementToCurrentProject(dataRowElem.getAttributeValue("id"), dataRow);
        TranslatorsUtilities.addElementToCurrentProject(elem.getAttributeValue("id"), listado);
        // This path always returns a single-element list holding the DataList.
        List<IItem> items = new ArrayList<>();
        items.add(listado);
        return items;
    }

    /**
     * It loads the actions that represents an old list from a xml element.
     *
     * @param elem   element to load the data of.
     * @param project  the current project.
     * @param parentObject the current scene.
     * @return list with the loaded list and its paginations.
     */
    private static List<IItem> readOldListados(Element elem, EVCProjectModel project, Object parentObject) {
        // Holds the list first, then one TabbedBox per pagination child in document order.
        List<IItem> oldItems = new ArrayList<>();
        String id = XMLUtils.unescapeXml(elem.getAttributeValue("identifier"));
        String object = elem.getAttributeValue("object");
        BusinessObject bo = project.getBusiness_objects_manager().getBusinessObject(object);
        DataList listado = new DataList(id, (AbstractItemGroup) parentObject, bo);
        oldItems.add(listado);
        listado.setUuid(elem.getAttributeValue("id"));
        listado.setInstancesPerPage(Integer.parseInt(elem.getAttributeValue("rowPerPage")));

        Row headerRow = new Row(listado);
        listado.setHeaderRow(headerRow);

        Row dataRow = new Row(listado);
        listado.setDataRow(dataRow);

        // Each listColumn yields a header cell from its columnHeader child and a data cell from
        // the column element itself. Unlike the newer path, these cells get no uuid and are not
        // registered.
        List<Element> cells = elem.getChildren("listColumn");
        Iterator<Element> iterCell = cells.iterator();
        while (iterCell.hasNext()) {
            Element currentCol = iterCell.next();
            RowCell headerCell = new RowCell(headerRow);
            RowCell dataCell = new RowCell(dataRow);

            Element headerElem = currentCol.getChild("columnHeader");
            headerCell.setItemGroup((ItemGroup) ItemGroupLoader.loadObject(headerElem, project, headerCell));
            headerCell.overrideDimensionStyle();

            dataCell.setItemGroup((ItemGroup) ItemGroupLoader.loadObject(currentCol, project, dataCell));
            dataCell.overrideDimensionStyle();
        }
        // The cast below requires the list's look-and-feel to be an LnFListado; its
        // alternating-row style is built from that look-and-feel.
        listado.setLookNFeel(LookNFeelLoader.loadObject(elem.getChild("style"), project, listado));
        ((LnFListado) listado.getLookNFeel()).setPijamaStyle(new PijamaStyle(listado.getLookNFeel()));
        // Row width is the list width, and row height is the height of the first cell's dimension
        // style, so at least one listColumn is required. Example: header cell height 20 and data
        // cell height 30 give a list height of 50.
        headerRow.setRowSize(listado.getSize().width, headerRow.getCells().get(0).getLookNFeel().getDimensionStyle().getHeight());
        dataRow.setRowSize(listado.getSize().width, dataRow.getCells().get(0).getLookNFeel().getDimensionStyle().getHeight());
        listado.setDataListSize(listado.getSize().width, (headerRow.getSize().height + dataRow.getSize().height));
        // The original y is captured once, so every pagination is offset from it even after an
        // "up" pagination has moved the list. Example: list y 100 and pagination group y 10 put
        // the pagination at y 110.
        int listPositionY = listado.getPosition().y;
        List<Element> paginations = elem.getChildren("pagination");
        Iterator<Element> iterPag = paginations.iterator();
        // Each old pagination becomes a tabbed box placed relative to the list.
        while (iterPag.hasNext()) {
            Element currentPag = iterPag.next();
            TabbedBox pagination = new TabbedBox((AbstractItemGroup) parentObject);
            Tab tab = new Tab(pagination);
            ResourceBundle.getBundle("locale.MainWindow", SXDLocale.getCurrent());
            // The tab's name is set to its own user id.
            tab.setName(tab.getUserId());
            ItemTabGroup itg = new ItemTabGroup(pagination);
            itg.setCornerRadius(true);
            itg.setTab(tab);
            tab.setItemTabGroup(itg);
            // The pagination's item group is loaded with the tab group as parent, and its y is
            // then used as the vertical offset from the list.
            ItemGroup ig = (ItemGroup) ItemGroupLoader.loadObject(currentPag, project, itg);
            itg.setItemGroup(ig);
            pagination.setDefaultTab(tab);
            pagination.setTabSelected(tab);
            oldItems.add(pagination);
            pagination.setPosition(listado.getPosition().x, listPositionY + ig.getPosition().y);
            pagination.setUuid(currentPag.getAttributeValue("id"));
            TranslatorsUtilities.addElementToCurrentProject(currentPag.getAttributeValue("id"), pagination);
            // Only the value "up" has an effect. The list moves to the original y plus this
            // pagination's height, so with several "up" paginations the last one wins and the
            // offsets do not add up. Example: y 100 and height 25 give 125.
            String position = currentPag.getAttributeValue("paginationPosition");
            if (position != null) {
                if (position.equals("up")) {
                    // A pagination above the list pushes the list down.
                    listado.setPosition(listado.getPosition().x, listPositionY + pagination.getSize().height);
                }
            }
            // Visibility changes only when the attribute is present.
            String hidden = currentPag.getAttributeValue("hidden");
            if (hidden != null) {
                pagination.setHidden(Boolean.parseBoolean(hidden));
            }
        }
        // The list is registered last, after any repositioning by the paginations.
        TranslatorsUtilities.addElementToCurrentProject(elem.getAttributeValue("id"), listado);

        return oldItems;
    }
}
