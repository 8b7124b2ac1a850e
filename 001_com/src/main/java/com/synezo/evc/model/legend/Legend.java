/*
 * A named legend holding its items in insertion order. Duplicates are allowed, and lookup by name
 * scans the list, returning the first match or null.
 */
package com.synezo.evc.model.legend;

import java.util.Collection;
import java.util.LinkedList;

public class Legend {

    private String name;
    private LinkedList<LegendItem> setLegendItems = new LinkedList();
   
    public Legend(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public LegendItem getLegendItem(String name) {
    	if (name != null) {
    		for(LegendItem li : setLegendItems)
    		{
    			if (li.getName().equals(name))
    				return li;
    		}
    	}
    	return null;
    }

    public void addLegendItem(LegendItem legendItem)
    {
    	setLegendItems.add(legendItem);
    }
    
    public void removeLegendItem(LegendItem li)
    {
    	setLegendItems.remove(li);
    }
    
    /**
     * Returns the internal list itself, so changes made through it affect the legend.
     */
    public Collection<LegendItem> getLegendItems()
    {
        return setLegendItems;
    }

}
