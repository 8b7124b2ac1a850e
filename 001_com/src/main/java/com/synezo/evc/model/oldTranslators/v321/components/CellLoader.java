/*
 * Builds the cells of a table from the cell children of its element. Each cell gets its grid
 * position, spans, optional scrollbar visibility codes and id. ItemGroupLoader then loads its
 * content with the cell as parent, and that group's cell look and feel is wrapped in an
 * LnFTableCell.
 */
package com.synezo.evc.model.oldTranslators.v321.components;

import com.synezo.evc.model.actions.Cell;
import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.actions.Table;
import com.synezo.evc.model.lookAndFeel.LnFCell;
import com.synezo.evc.model.lookAndFeel.LnFTableCell;
import com.synezo.evc.model.projects.EVCProjectModel;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class CellLoader {

	/**
	 * parentObject must be the Table, since each Cell is built against it.
	 */
	public static List<Cell> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
		List<Cell> cellList = new ArrayList<Cell>();
		Cell cell;
		
		LnFTableCell lnfTableCell;
		@SuppressWarnings("unchecked")
		List<Element> cells = parent.getChildren("cell");
		
		for (Element c: cells) {
			cell = null;
			// Integer.valueOf throws NumberFormatException when column, row, colspan or rowspan is
			// absent or non-numeric, so all four are required.
			int col = Integer.valueOf(c.getAttributeValue("column"));
			int row = Integer.valueOf(c.getAttributeValue("row"));
			int colspan = Integer.valueOf(c.getAttributeValue("colspan"));
			int rowspan = Integer.valueOf(c.getAttributeValue("rowspan"));
			int width = 0;
			int height = 0;
			
			// Width and height are read only when both are present; otherwise both stay 0.
			if(c.getAttributeValue("width")!=null && c.getAttributeValue("height")!=null){
				width = Integer.valueOf(c.getAttributeValue("width"));
				height = Integer.valueOf(c.getAttributeValue("height"));
			}
			
			cell = new Cell((Table)parentObject, col, row, colspan, rowspan);
			if(c.getAttributeValue("showHorizontalScrollbar")!=null){
				cell.setHorizontalScrollbarVisibility(Integer
						.parseInt(c.getAttributeValue("showHorizontalScrollbar")));
			}
			if(c.getAttributeValue("showVerticalScrollbar")!=null){
				cell.setVerticalScrollbarVisibility(Integer
						.parseInt(c.getAttributeValue("showVerticalScrollbar")));
			}
			cell.setUuid(c.getAttributeValue("id"));
			
			ItemGroup ig = (ItemGroup)ItemGroupLoader.loadObject(c, project, cell);
			// The cast expects ItemGroupLoader to have given the group an LnFCell, which is then
			// replaced by an LnFTableCell built from it.
			LnFCell lnfCell = (LnFCell) ig.getLookNFeel();
			lnfTableCell = new LnFTableCell(lnfCell);
			ig.setLookNFeel(lnfTableCell);
			cell.setItemGroup(ig);
			// The parent link is set on both sides, with the cell holding the group and the group
			// pointing back to the cell.
			ig.setParent(cell);
			cellList.add(cell);
			
		}
		return cellList;
	}

}
