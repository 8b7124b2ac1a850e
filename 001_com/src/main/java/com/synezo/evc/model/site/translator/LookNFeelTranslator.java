/*
 * Serializes a look-and-feel either as a style element, named by LookNFeelFactory and holding one
 * child per CSS style plus an optional generated image, or, for a template, as an LnFTemplate
 * element wrapping one style per contained look-and-feel. Loading reverses this: templates are
 * rebuilt from their style children, while plain styles are created by type name and each child is
 * routed to EVCImageTranslator or CssStyleTranslator and stored in its matching slot.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.AttributeForm;
import com.synezo.evc.model.businessObjects.style.DropDown;
import com.synezo.evc.model.lookAndFeel.BackgroundStyle;
import com.synezo.evc.model.lookAndFeel.BorderStyle;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.FontStyle;
import com.synezo.evc.model.lookAndFeel.LayoutStyle;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.evc.model.lookAndFeel.LookNFeelFactory;
import com.synezo.evc.model.lookAndFeel.PaddingStyle;
import com.synezo.evc.model.lookAndFeel.PijamaStyle;
import com.synezo.evc.model.lookAndFeel.PositioningStyle;
import com.synezo.evc.model.lookAndFeel.TableStyle;
import com.synezo.evc.model.lookAndFeel.TextStyle;
import com.synezo.evc.model.lookAndFeel.TransparencyStyle;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.evc.model.site.translator.hierarchy.IElementTranslator;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;

import java.util.List;

import org.jdom.Element;

public class LookNFeelTranslator implements IElementTranslator<LookNFeel> {

	protected static LookNFeelTranslator et = null;

	public static LookNFeelTranslator getInstance() {
		if (et == null) {
			et = new LookNFeelTranslator();
		}
		return et;
	}


	@Override
	public Element getElementObject(LookNFeel element) throws MalformedSiteXml {
		Element lnfElem = null;

		if (!(element instanceof LnFTemplate)) {
			lnfElem = new Element("style");
			lnfElem.setAttribute("name", LookNFeelFactory.getType(element));

			CssStyleTranslator cssTranslator = CssStyleTranslator.getInstance();

			for (CssStyle currentStyle : element.getStyles()) {
				lnfElem.addContent(cssTranslator.getElementObject(currentStyle));
			}
			
			//guarda la imagen generada
			if(element.getGenerateImage() != null){
				Element imageGeneratedElem = new Element("image-Generated");
				imageGeneratedElem.setText(element.getGenerateImage().getSystemFileName());
				lnfElem.addContent(imageGeneratedElem);
				// Only the image's system file name goes into the XML; the image object itself is
				// passed to addUsedFile.
				TranslatorsUtilities.addUsedFile(element.getGenerateImage());
			}
			
			return lnfElem;

		}
		
		// Templates write no name attribute and no generated image; each contained look-and-feel
		// is written through getElementObject again.
		lnfElem = saveLnFTemplate((LnFTemplate) element);
		return lnfElem;
	}
	
	private Element saveLnFTemplate(LnFTemplate element) throws MalformedSiteXml {
		Element e = new Element("LnFTemplate");
		
		for (LookNFeel lnf : element.getLookNFeels()) {
			e.addContent(getElementObject(lnf));
		}
		
		return e;
	}

	@Override
	public LookNFeel loadObject(Element me, EVCProjectModel project, Object parentObject) {
		
		if(me.getName().equals("LnFTemplate")){
			LnFTemplate template = new LnFTemplate();
			List<Element> styles = me.getChildren("style");
			for (Element e : styles) {
				// Each style child is loaded with the template as parent and stored as the default
				// for its look-and-feel class; resetCounter runs once, after all are stored.
				LookNFeel tmp = loadObject(e, project, template);
				template.setDefaultByLookNFeelClass(tmp);
			}
			template.resetCounter();
			return  template;
		}
		
		// The name attribute must be a type LookNFeelFactory can create, the same value getType
		// wrote on save.
		String type = me.getAttributeValue("name");
		LookNFeel lnf = LookNFeelFactory.createLookNFeel(type);
		// Drop-down attribute forms get a left padding of 5 on the factory default; a padding
		// child loaded below replaces the whole padding style and so discards that value.
		if (parentObject instanceof AttributeForm) {
			AttributeForm af = (AttributeForm) parentObject;
			if (af.getStyle() instanceof DropDown) {
				if (lnf.getPaddingStyle() != null)
					lnf.getPaddingStyle().setLeftPadding(5);
			}
		}
		DimensionStyle dimStyle = null;
		List<Element> styleChildren = me.getChildren();
		// Children are matched by instanceof in this order and the first match wins; a style of
		// any other type is loaded but not kept.
		for (Element p : styleChildren) {
			String name = p.getName();
			//carga la imagen generada sin tratarla como estilo
			if(name.equals("image-Generated")){
				lnf.setGenerateImage(EVCImageTranslator.getInstance().loadObject(p, project, null));
			}else{
				CssStyle style = CssStyleTranslator.getInstance().loadObject(p, project, lnf);
				if(style instanceof BackgroundStyle){
					lnf.setBackgroundStyle((BackgroundStyle) style);
				}else if(style instanceof BorderStyle){
					lnf.setBorderStyle((BorderStyle) style);
				}else if(style instanceof FontStyle){
					lnf.setFontStyle((FontStyle) style);
				}else if(style instanceof TextStyle){
					lnf.setTextStyle((TextStyle) style);
				}else if(style instanceof TransparencyStyle){
					lnf.setTransparencyStyle((TransparencyStyle) style);
				}else if(style instanceof TableStyle){
					lnf.setTableStyle((TableStyle) style);
				}else if(style instanceof PijamaStyle){
					lnf.setPijamaStyle((PijamaStyle) style);
				}else if(style instanceof PositioningStyle){
					lnf.setPositioningStyle((PositioningStyle) style);
				}else if(style instanceof DimensionStyle){
					// The dimension style is held back and set after the loop, so
					// setDimensionStyle runs once, after every other style is in place; if several
					// dimension children exist, the last one wins.
					dimStyle = (DimensionStyle)style;
				}else if(style instanceof LayoutStyle){
					lnf.setLayoutStyle((LayoutStyle)style);
				}else if(style instanceof PaddingStyle){
					lnf.setPaddingStyle((PaddingStyle)style);
				}
			}
		}
		
		if(dimStyle != null){
			lnf.setDimensionStyle(dimStyle);
		}
		
		return lnf;
	}

	@Override
	public List loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
		return null;
	}


}
