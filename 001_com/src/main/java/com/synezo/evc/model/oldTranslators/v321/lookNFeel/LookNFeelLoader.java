/*
 * Rebuilds a LookNFeel, or a template holding default LookNFeels, from a style XML element,
 * delegating each nested style-class element to CssStyleLoader. A template is loaded by recursing
 * into its style children; any other kind is created by LookNFeelFactory from the name attribute,
 * adjusted for its parent, and then given its css styles in two passes. An image named by
 * image-Generated is resolved through EVCImageLoader against the project.
 */
package com.synezo.evc.model.oldTranslators.v321.lookNFeel;

import com.synezo.evc.model.actions.AttributeForm;
import com.synezo.evc.model.actions.ImageMap;
import com.synezo.evc.model.businessObjects.style.DropDown;
import com.synezo.evc.model.lookAndFeel.BackgroundStyle;
import com.synezo.evc.model.lookAndFeel.BorderStyle;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.FontStyle;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.evc.model.lookAndFeel.LookNFeelFactory;
import com.synezo.evc.model.lookAndFeel.PijamaStyle;
import com.synezo.evc.model.lookAndFeel.PositioningStyle;
import com.synezo.evc.model.lookAndFeel.TableStyle;
import com.synezo.evc.model.lookAndFeel.TextStyle;
import com.synezo.evc.model.lookAndFeel.TransparencyStyle;
import com.synezo.evc.model.oldTranslators.v321.components.EVCImageLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.util.xml.XMLUtils;

import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

public class LookNFeelLoader
{
	/**
	 * parentObject drives two special cases: an ImageMap parent turns LnFImage into LnFImageMap,
	 * and an AttributeForm styled as a DropDown gets a left padding of 5. Both branches use the
	 * style-class list gathered once here.
	 */
	public static LookNFeel loadObject(Element element, EVCProjectModel project, Object parentObject)
	{
		String type = element.getAttributeValue("name");
		LookNFeel lnf = null;
		
		List<Element> css = element.getChildren("style-class");
		if(type.equals("LnFTemplate"))
		{
			LnFTemplate template = new LnFTemplate();
			//loading children
			List<Element> styles = element.getChildren("style");
			LookNFeel tmp;
			Element e;
			for(Iterator<Element> it = styles.iterator(); it.hasNext();)
			{
				e = it.next();
                // LnFCell is renamed to LnFTableCell in the XML element itself before recursion,
                // so the factory receives the newer name; the change stays in the caller's JDOM
                // tree.
                if(e.getAttributeValue("name").equals("LnFCell"))
                {
                	e.setAttribute("name","LnFTableCell");
                }
				// Each child is loaded with the template as parent, so neither the ImageMap nor
				// the DropDown case applies to template defaults.
				tmp = loadObject(e, project, template);
				template.setDefaultByLookNFeelClass(tmp);
			}
			template.resetCounter();
			lnf = template;
			
			// Templates read only dimension and positioning style classes; any other style-class
			// under a template is ignored.
			for (Element p: css)
			{
				String name = p.getAttributeValue("name");
				if (name.equals("DimensionStyle"))
				{
					lnf.setDimensionStyle((DimensionStyle) CssStyleLoader.loadObject(p, project, lnf));
				}
				else if(name.equals("PositioningStyle"))
				{
					lnf.setPositioningStyle((PositioningStyle) CssStyleLoader.loadObject(p, project, lnf));
				}
			}
			
			// Here the image-Generated path is used as stored, while the non-template branch
			// unescapes it first.
			if(element.getAttributeValue("image-Generated")!=null)
				lnf.setGenerateImage(EVCImageLoader.loadObject(element.getAttributeValue("image-Generated"), project, null));
			return lnf;
		}
		
		if(type.equals("LnFImage") && parentObject instanceof ImageMap)
		{
			type = "LnFImageMap";
		}
				
		// The factory receives the final type name, so any renaming must happen before this call.
		lnf = LookNFeelFactory.createLookNFeel(type);
		
		if(parentObject instanceof AttributeForm && ((AttributeForm)parentObject).getStyle() instanceof DropDown)
		{
			// The null check limits the DropDown padding to kinds whose factory-built LookNFeel
			// has a padding style.
			if(lnf.getPaddingStyle()!=null)
				lnf.getPaddingStyle().setLeftPadding(5);
		}
		
		for (Element p: css)
		{
			String name = p.getAttributeValue("name");
			// Each cast matches the class CssStyleLoader builds for the same name attribute, so
			// every name reaches the setter for the style it produces.
			if (name.equals("BackgroundStyle"))
			{
				lnf.setBackgroundStyle((BackgroundStyle) CssStyleLoader.loadObject(p, project, lnf));
			}
			else if (name.equals("BorderStyle"))
			{
				lnf.setBorderStyle((BorderStyle) CssStyleLoader.loadObject(p, project, lnf));
			}	
			else if (name.equals("FontStyle"))
			{
				lnf.setFontStyle((FontStyle) CssStyleLoader.loadObject(p, project, lnf));
			}
			else if (name.equals("TextStyle"))
			{
				lnf.setTextStyle((TextStyle) CssStyleLoader.loadObject(p, project, lnf));
			}
			else if (name.equals("TransparencyStyle"))
			{
				lnf.setTransparencyStyle((TransparencyStyle) CssStyleLoader.loadObject(p, project, lnf));
			}
			else if (name.equals("TableStyle"))
			{
				lnf.setTableStyle((TableStyle) CssStyleLoader.loadObject(p, project, lnf));
			}
			else if (name.equals("PijamaStyle"))
			{
				lnf.setPijamaStyle((PijamaStyle) CssStyleLoader.loadObject(p, project, lnf));
			}
		}
		
		//set positioning and dimension after other css
		for (Element p: css)
		{
			String name = p.getAttributeValue("name");
			// Because this pass runs after the first, dimension and positioning styles are created
			// and set on a LookNFeel whose background, border, font and other styles are already
			// in place.
			if (name.equals("DimensionStyle"))
			{
				lnf.setDimensionStyle((DimensionStyle) CssStyleLoader.loadObject(p, project, lnf));
			}
			else if(name.equals("PositioningStyle"))
			{
				lnf.setPositioningStyle((PositioningStyle) CssStyleLoader.loadObject(p, project, lnf));
			}
		}
		
		// Unlike the template branch, the path is XML-unescaped before the image is loaded.
		if(element.getAttributeValue("image-Generated")!=null)
			lnf.setGenerateImage(EVCImageLoader.loadObject(XMLUtils.unescapeXml(element.getAttributeValue("image-Generated")), project, null));
		return lnf;
	}
}
