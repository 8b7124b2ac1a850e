package com.synezo.evc.model.site.translator.hierarchy;

import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

/**
 * Two-way mapping between a model type T and a site-definition XML element. getElementObject
 * writes one element, and the load methods read elements back. The aggregator is the owning
 * object, passed so that loaded items can be tied to it.
 */
public interface IElementTranslator<T> {
    /**
     * Returns a unique object valid for being used in a site definition file.
     * Converts the childs if it is actually an aggregate element.
     * 
     * @param o: Object to be exported in the site definition xml file. The first object.
     * @throws MalformedSiteXml
     */
    public Element getElementObject(T o) throws MalformedSiteXml;

    /**
     * Loads and returns a unique Element translating the information from
     * child elements if it is actually an aggregate object.
     *
     * @param siteRoot
     * @param eVCProjectModel
     * @param aggregator
     * @return
     * @throws MalformedSiteXml
     */
    public T loadObject(Element siteRoot, EVCProjectModel eVCProjectModel, Object aggregator)
            throws MalformedSiteXml;

    /**
     * Loads a list of objects. In the case the element is not an aggregate
     * element it returns a list with only the element.
     *
     * @param siteRoot
     * @param project
     * @param aggregator: The object that contains the list of elements that are being translated.
     * @throws MalformedSiteXml
     */
    public List<T> loadObjectList(Element siteRoot, EVCProjectModel project, Object aggregator)
            throws MalformedSiteXml;
}
