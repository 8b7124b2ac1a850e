/*
 * Moves user ids between graphical looks and frees them. getIdentifiedModelList flattens a model
 * into a list that starts with the model itself and, for an item group, goes on with the group's
 * identified children. Both clone methods flatten the source and the clone this way and then pair
 * the entries by position. The clone must therefore have the same shape as the source, with at
 * least as many entries.
 */
package com.synezo.util;

import com.synezo.evc.model.actions.interfaces.IItemGroupAdapter;
import com.synezo.siteXmlDef.Igu.model.AbstractIdentifiedModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.siteXmlDef.Igu.model.identification.UserIDManager;

import java.util.ArrayList;
import java.util.List;

public class IDUtils {

	/**
	 * Returns the user id manager of a given identified model
	 * 
	 * @param aim Identified model
	 * @return User id manager of the model
	 */
	public static UserIDManager getUserIdManager(AbstractIdentifiedModel aim) {
		return aim.getUserIdManager(); 
	}

	/**
	 * Frees the ids of the given GraphicalLooks
	 * 
	 * @param iitemList GraphicalLook list
	 */
	public static void freeIds(List<GraphicalLook> iitemList) {
		// An empty list does nothing; each look's id is freed in list order.
		for(AbstractIdentifiedModel currentItem : iitemList) {
			currentItem.freeId();
		}
	}

	/**
	 *
	 * Clones ids of several graphic looks from one IItemGroup to another
	 * 
	 * @param original Source model
	 * @param clone Destination model
	 */
	public static void cloneIds(AbstractIdentifiedModel original, AbstractIdentifiedModel clone){
		// getCCIItems is false for both lists, so both are flattened the same way and their
		// positions line up.
		List<GraphicalLook> listGls = getIdentifiedModelList(original, false);
		List<GraphicalLook> listClonedGls = getIdentifiedModelList(clone, false);
		cloneIds(listGls, listClonedGls);		
	}
	
	/**
	 * Clones ids of several graphic looks from one IItemGroup to another
	 * 
	 * @param listGls
	 * @param listClonedGls
	 */
	private static void cloneIds(List<GraphicalLook> listGls, List<GraphicalLook> listClonedGls) {
		for(int i = 0; i < listGls.size(); i++) {
			GraphicalLook currentGL = listGls.get(i);
			// A clone list shorter than the source throws IndexOutOfBoundsException; extra entries
			// in the clone list keep their own ids.
			GraphicalLook clonedGL = listClonedGls.get(i);
			clonedGL.setUserId(currentGL.getUserId());
		}
	}
	
	/**
	 *
	 * Clones ids of several graphic looks from one IItemGroup to another creating each id from the original id
	 * 
	 * @param original Source model
	 * @param clone Destination model
	 */
	public static void cloneIdsUsingIds(AbstractIdentifiedModel original, AbstractIdentifiedModel clone) {
		List<GraphicalLook> listGls = getIdentifiedModelList(original, false);
		List<GraphicalLook> listClonedGls = getIdentifiedModelList(clone, false);
		cloneIdsUsingIds(listGls, listClonedGls);
	}
	
	/**
	 * Clones ids of several graphic looks from one IItemGroup to another creating each id from the original id
	 * 
	 * @param listGls
	 * @param listClonedGls
	 */
	private static void cloneIdsUsingIds(List<GraphicalLook> listGls, List<GraphicalLook> listClonedGls) {
		for(int i = 0; i < listGls.size(); i++) {
			GraphicalLook currentGL = listGls.get(i);
			GraphicalLook clonedGL = listClonedGls.get(i);
			// Each clone gets an id made from the source id, and then freeId runs on the clone
			// only, never on the source look.
			clonedGL.createIdFromId(currentGL.getUserId());
			clonedGL.freeId();
		}
	}
	
	/**
	 * Returns the given model as GraphicalLook, followed by its identified children when it is an item group
	 * @param graphicalLook The identified model
	 * @param getCCIItems Passed on to the item group
	 * @return List<GraphicalLook> listGraphicalLooks
	 */
	public static List<GraphicalLook> getIdentifiedModelList(AbstractIdentifiedModel graphicalLook,boolean getCCIItems) {
		List<GraphicalLook> gLList = new ArrayList<GraphicalLook>();
		
		if(graphicalLook instanceof IItemGroupAdapter) {
			// The model must be a GraphicalLook, or this cast throws ClassCastException; the model
			// always comes first in the list.
			gLList.add((GraphicalLook) graphicalLook);
			gLList.addAll(((IItemGroupAdapter)graphicalLook).getIdentifiedModelList(getCCIItems));
		} else {
			gLList.add((GraphicalLook) graphicalLook);
		}				
		
		return gLList;
	}
	
}
