/*
 * Contract shared by items placed in an item group: a link to the parent group, cloning under a
 * new parent, remove and restore calls, a uuid, hidden and locked flags, free-text info, and
 * optional comment, event-firing and resource support. Model components that can fire property
 * changes implement it.
 */
package com.synezo.evc.model.actions.interfaces;

import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.events.interfaces.IEventFirer;
import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.siteXmlDef.Igu.model.ICommentable;

import java.util.List;

public interface IItem extends IAbstractModel,IModelComponent {
    
    public AbstractItemGroup getParentItemGroup();
    
    public void setParentItemGroup(AbstractItemGroup parent);
    
    /**
     * Implementations may narrow the return type, as Menu and NavigationItem do.
     */
    public IItem getClone(AbstractItemGroup parent);
    
    public void remove();
    
    public void remove(boolean modify);
    
    public void restore();
    
    public boolean canGroup();
    
    public String getUuid();
    
    public boolean isCommentable();
    
    public boolean isEventFirer();
    
    public ICommentable getCommentable();
    
    public IEventFirer getEventFirer();
    
    public boolean hasResources();
    
    public List<EVCFileHandler> getResources();
    
    public boolean isHidden();
    
    public void setHidden(boolean visible);
    
    public boolean isLocked();
    
    public void setLocked(boolean lock);
    
    public String getInfo();
    
    public void setInfo(String info);
    
}
