package com.synezo.evc.model.actions.interfaces;

import com.synezo.siteXmlDef.Igu.model.IPropertyChangeFirer;

/**
 * Common interface of all model objects to implement property change
 */
public interface IAbstractModel extends IPropertyChangeFirer {
    
}
