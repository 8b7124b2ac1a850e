/*
 * Queries over a group's contents: a flat list of items and several lists of graphical looks, with
 * a searchForCCIChildren flag on most of them.
 */
package com.synezo.evc.model.actions.interfaces;

import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.util.List;

public interface IItemGroupAdapter {

	public List<IItem> getIItemList();
	public List<GraphicalLook> getGraphicalLookList(boolean searchForCCIChildren);
	public List<GraphicalLook> getSimulationGraphicalLookList(boolean searchForCCIChildren);
	public List<GraphicalLook> getIdentifiedModelList(boolean searchForCCIChildren);
	public List<GraphicalLook> getGraphicalLookList();

}
