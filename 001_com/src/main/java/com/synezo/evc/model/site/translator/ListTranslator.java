/*
 * Maps a data list, a GridView that must be a DataList, to a list element and back. Writing emits
 * the id, rows per page, user id and business object name, an optional rowHeader, the data row and
 * the styles; each row holds rowCell elements whose item groups go through ItemGroupTranslator.
 * Reading rebuilds the same tree, finds the business object by name in the project, registers
 * every cell, row and the list by UUID, and finally links pagination items already registered for
 * this list.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.DataList;
import com.synezo.evc.model.actions.GridView;
import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.actions.PaginationItems;
import com.synezo.evc.model.actions.Row;
import com.synezo.evc.model.actions.RowCell;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

public class ListTranslator implements IElementTranslator<GridView>{

	protected static ListTranslator et = null;
	
	public static ListTranslator getInstance() {

		if (et == null) {
			et = new ListTranslator();
		}
		return et;
	}

	@Override
	public Element getElementObject(GridView element) throws MalformedSiteXml {
		GridView listado = element;
		Element listadoElem = new Element("list");
		
		listadoElem.setAttribute("id", listado.getUuid());
				
		// rowPerPage is written as a decimal string and parsed back with Integer.parseInt on load.
		listadoElem.setAttribute("rowPerPage", Integer.toString(listado.getInstancesPerPage()) );

		Element nameElement = new Element("userID");
		nameElement.setText(listado.getUserId());
		listadoElem.addContent(nameElement);
		
		Element objectElement = new Element("object");
		objectElement.setText(listado.getBusinessObject().getName());
		listadoElem.addContent(objectElement);
		
		//no ha sido modificado, no hay header
		if(((DataList) element).getHeaderRow() != null){
			// The header row uses the same shape as the data row: id, userID, one rowCell per
			// cell, then its own style as the last child.
			Element headerElem = new Element("rowHeader");
			headerElem.setAttribute("id", ((DataList) element).getHeaderRow().getUuid());
			Element idElement = new Element("userID");
			idElement.setText(((DataList) element).getHeaderRow().getUserId());
			headerElem.addContent(idElement);
			listadoElem.addContent(headerElem);
			
			for (RowCell cell : ((DataList) element).getHeaderRow().getCellList()) {
				Element cellElem = new Element("rowCell");
				cellElem.setAttribute("id",cell.getUuid());
				// The cell userID is written only when non-empty; on load a missing userID leaves
				// the cell id unchanged.
				if(cell.getUserId()!=null && !cell.getUserId().equals("")){
					Element userIDElement = new Element("userID");
					userIDElement.setText(cell.getUserId());
					cellElem.addContent(userIDElement);
				}
			
				// Each cell's item group becomes a nested item-group element, which
				// ItemGroupTranslator.loadObject later finds with getChild.
				Element igElement = ItemGroupTranslator.getInstance().getElementObject(cell.getItemGroup());
				cellElem.addContent(igElement);
				headerElem.addContent(cellElem);
			}
			headerElem.addContent(LookNFeelTranslator.getInstance().getElementObject(((DataList) element).getHeaderRow().getLookNFeel()));		
		}
		
		
		Element dataElem = new Element("row");
		dataElem.setAttribute("id", ((DataList) element).getDataRow().getUuid());
		Element idElement = new Element("userID");
		idElement.setText(((DataList) element).getDataRow().getUserId());
		dataElem.addContent(idElement);
		listadoElem.addContent(dataElem);
		
		for (RowCell cell : ((DataList) element).getDataRow().getCellList()) {
			Element cellElem = new Element("rowCell");
			cellElem.setAttribute("id",cell.getUuid());
			if(cell.getUserId() != null && !cell.getUserId().equals("")){
				Element userIDElement = new Element("userID");
				userIDElement.setText(cell.getUserId());
				cellElem.addContent(userIDElement);
			}
			
			Element igElement = ItemGroupTranslator.getInstance().getElementObject(cell.getItemGroup());
			cellElem.addContent(igElement);
			dataElem.addContent(cellElem);
		}
		
		// Each row's style follows its cells, and the list's own style is added last.
		dataElem.addContent(LookNFeelTranslator.getInstance().getElementObject(((DataList) element).getDataRow().getLookNFeel()));
		listadoElem.addContent(LookNFeelTranslator.getInstance().getElementObject(element.getLookNFeel()));
		
		return listadoElem;
	}

	@Override
	public List<GridView> loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
		return null;
	}

	@Override
	public GridView loadObject(Element parent, EVCProjectModel project, Object parentObject) throws MalformedSiteXml {
		String name = parent.getChildText("userID");
		String object = parent.getChildText("object");
		
		// The business object is looked up by the name stored in the object element through the
		// project's business objects manager.
		BusinessObject bo = project.getBusiness_objects_manager().getBusinessObject(object);
		DataList listado = new DataList( name, (AbstractItemGroup) parentObject, bo);
		listado.setUuid(parent.getAttributeValue("id"));
		
		listado.setInstancesPerPage(Integer.parseInt(parent.getAttributeValue("rowPerPage")));
		
		//no ha sido modificado, no hay header
		Row headerRow = null;
		Element rowHeader = parent.getChild("rowHeader");
		if(rowHeader != null){
			headerRow = new Row(listado);
			listado.setHeaderRow(headerRow);
			headerRow.setUuid(rowHeader.getAttributeValue("id"));
			String userID = rowHeader.getChildText("userID");
			if(userID != null){
				headerRow.changeId(userID);
			}
			List<Element> cells = rowHeader.getChildren("rowCell");
			for (Element currentCell : cells) {
				RowCell cell = new RowCell(headerRow);
				cell.setUuid(currentCell.getAttributeValue("id"));
				// Passing the cell element makes ItemGroupTranslator read its item-group child and
				// build an ItemGroup with the cell as its container, which is why the result can
				// be cast to ItemGroup.
				cell.setItemGroup((ItemGroup) ItemGroupTranslator.getInstance().loadObject(currentCell, project, cell));
				// Dimension overrides are applied only once the item group is attached to the
				// cell.
				cell.overrideDimensionStyle();

				//Si es null el identificador no cambia
				String userIDCell = currentCell.getChildText("userID");
				if(userIDCell != null){
					cell.changeId(userIDCell);
				}
				
				TranslatorsUtilities.addElementToCurrentProject(currentCell.getAttributeValue("id"), cell);			
			}
			TranslatorsUtilities.addElementToCurrentProject(rowHeader.getAttributeValue("id"), headerRow);			
		}	
		
		Row dataRow =  new Row(listado);
		listado.setDataRow(dataRow);

		// Unlike rowHeader, the row element is required; without it getAttributeValue is called on
		// null.
		Element row = parent.getChild("row");
		dataRow.setUuid(row.getAttributeValue("id"));	
		String userIDRow = row.getChildText("userID");
		if(userIDRow != null){
			dataRow.changeId(userIDRow);			
		}

		List<Element> cells = row.getChildren("rowCell");
		Iterator iterCell = cells.iterator();
		while(iterCell.hasNext()){
			Element currentCell = (Element)iterCell.next();
			RowCell cell = new RowCell(dataRow);
			cell.setUuid(currentCell.getAttributeValue("id"));
			cell.setItemGroup((ItemGroup) ItemGroupTranslator.getInstance().loadObject(currentCell, project, cell));
			cell.overrideDimensionStyle();
			String userID = currentCell.getChildText("userID");
			if(userID != null){
				cell.changeId(userID);			
			}
			
			TranslatorsUtilities.addElementToCurrentProject(currentCell.getAttributeValue("id"), cell);		
		}		
		
		// Row and list styles load only after every cell exists, and dimension overrides then run
		// in the order header row, data row, list.
		if(headerRow != null){
			headerRow.setLookNFeel(LookNFeelTranslator.getInstance().loadObject(rowHeader.getChild("style"), project, headerRow));
		}
		
		dataRow.setLookNFeel(LookNFeelTranslator.getInstance().loadObject(row.getChild("style"), project, dataRow));
		listado.setLookNFeel(LookNFeelTranslator.getInstance().loadObject(parent.getChild("style"), project, listado));
		
		if(headerRow != null){
			headerRow.overrideDimensionStyle();
		}
		
		dataRow.overrideDimensionStyle();
		listado.overrideDimensionStyle();

		TranslatorsUtilities.addElementToCurrentProject(row.getAttributeValue("id"), dataRow);
		TranslatorsUtilities.addElementToCurrentProject(parent.getAttributeValue("id"), listado);
		
		//Añadimos los paginationItems que le pertenecen a la dataList
		for(AbstractModel model : TranslatorsUtilities.getCurrentElementsProject().values()){
			if(model instanceof PaginationItems){
				if (((PaginationItems)model).getGridViewID() != null){
					String id = ((PaginationItems)model).getGridViewID();
					if(id.equals(listado.getUuid())){
						((PaginationItems)model).setGridView(listado);
						listado.addPaginationItemtoList((PaginationItems)model);
					}
				}
			}
		}
		
		return listado;
	}
}
