/*
 * A named RGB colour that keeps a list of categorizable items. remove detaches the items currently
 * pointing at this instance, and add assigns it to the items that have no legend item. Both finish
 * by firing a "_categoryChanged" property change on those items that are AbstractModel instances.
 */
package com.synezo.evc.model.legend;

import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.ICategorizableItem;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class LegendItem {

    private String name;
    private int red;
    private int green;
    private int blue;
    private List<ICategorizableItem> setItems = new LinkedList();
    private Legend legend = null;

    /**
     * Colour components are stored as given, with no range check.
     */
    public LegendItem(String name, int red, int green, int blue)
    {
        this.name = name;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * Copies name and colour but shares the same item list and legend with li, so adding or
     * removing items on either affects both.
     */
    public LegendItem(LegendItem li) {
    	this.name = li.name;
    	this.red = li.red;
    	this.green = li.green;
    	this.blue = li.blue;
    	this.setItems = li.setItems;
    	this.legend = li.legend;
	}

	public void setLegend(Legend l) {
    	this.legend = l;
    }
    
    public void setName(String newName)
    {
        this.name = newName;
    }

    public void setColor(int newRed, int newGreen, int newBlue)
    {
        red = newRed;
        green = newGreen;
        blue = newBlue;
    }

    public String getName()
    {
        return name;
    }

    public int getRed()
    {
        return red;
    }

    public int getGreen()
    {
        return green;
    }

    public int getBlue()
    {
        return blue;
    }

    public void removeCategorizableItem(ICategorizableItem item)
    {
    	setItems.remove(item);
    }

    public Legend getLegend() {
        return legend;
    }

    public void addCategorizableItem(ICategorizableItem item)
    {
        setItems.add(item);
    }

    public void remove()
    {
        for(Iterator<ICategorizableItem> it = setItems.iterator(); it.hasNext();)
        {
            ICategorizableItem item = it.next();
            // Compares by identity, so items linked to a copy made by the copy constructor are
            // left alone.
            if(item.getLegendItem() == this)
                item.setLegendItem(null);
        }
        updateLegendItem();
    }

    public void add()
    {
        for(Iterator<ICategorizableItem> it = setItems.iterator(); it.hasNext();)
        {
            ICategorizableItem item = it.next();
            if(item.getLegendItem() == null)
            {
                item.setLegendItem(this);
                // Restarts the scan from the first item after each assignment; provided
                // setLegendItem makes getLegendItem return this, the loop ends once no item is
                // unassigned, at quadratic cost in the worst case.
                it = setItems.iterator();
            }
        }

        updateLegendItem();
    }

   
    public void updateLegendItem()
    {
        for(Iterator<ICategorizableItem> it = setItems.iterator(); it.hasNext();)
        {
            ICategorizableItem item = it.next();
            if(item instanceof AbstractModel)
                ((AbstractModel) item).firePropertyChange("_categoryChanged", null, null);
        }

    }

   

}
