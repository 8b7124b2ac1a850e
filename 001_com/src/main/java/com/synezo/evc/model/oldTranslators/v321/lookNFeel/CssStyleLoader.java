/*
 * Turns a style-class XML element into the matching CssStyle subtype attached to a LookNFeel.
 * loadObject reads the element's name attribute and dispatches to one private loader per style
 * kind. Each loader creates the style bound to the LookNFeel, then walks the param children and
 * passes each recognised value string to a setter, ignoring unknown names. Background styles may
 * pull images through EVCImageLoader and the project, and the pijama loader reuses the background
 * loader for its odd and even rows. No state is kept between calls.
 */
package com.synezo.evc.model.oldTranslators.v321.lookNFeel;

import com.synezo.evc.model.actions.EVCImage;
import com.synezo.evc.model.lookAndFeel.BackgroundImage;
import com.synezo.evc.model.lookAndFeel.BackgroundStyle;
import com.synezo.evc.model.lookAndFeel.BorderStyle;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.EvenBackgroundStyle;
import com.synezo.evc.model.lookAndFeel.FontStyle;
import com.synezo.evc.model.lookAndFeel.Gradient;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.evc.model.lookAndFeel.PijamaStyle;
import com.synezo.evc.model.lookAndFeel.PositioningStyle;
import com.synezo.evc.model.lookAndFeel.TableStyle;
import com.synezo.evc.model.lookAndFeel.TextStyle;
import com.synezo.evc.model.lookAndFeel.TransparencyStyle;
import com.synezo.evc.model.oldTranslators.v321.components.EVCImageLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.util.xml.XMLUtils;

import java.util.List;

import org.jdom.Element;

public class CssStyleLoader
{

	/**
	 * parentObject must be the LookNFeel that will own the style, since it is cast without a
	 * check. The style kind comes from the name attribute; an unrecognised name matches no branch
	 * and null is returned. Every loader except the pijama one receives only the param children;
	 * that one gets the whole element because its params sit one level deeper.
	 */
	public static CssStyle loadObject(Element element, EVCProjectModel project, Object parentObject)
	{
		CssStyle cs = null; 

		String type = element.getAttributeValue("name");
		List<Element> params = element.getChildren("param");
		LookNFeel lookNFeel = (LookNFeel) parentObject;
		
		if (type.equals("BackgroundStyle"))
		{
			cs = loadBackgroundStyle(params, project, lookNFeel, false);
		}
		else if (type.equals("BorderStyle"))
		{
			cs = loadBorderStyle(params, project, lookNFeel);
		}
		else if (type.equals("DimensionStyle"))
		{
			cs = loadDimensionStyle(params, lookNFeel);
		}
		else if (type.equals("FontStyle"))
		{
			cs = loadFontStyle(params, lookNFeel);
		}
		else if (type.equals("PositioningStyle"))
		{
			cs = loadPositioningStyle(params, lookNFeel);
		}
		else if (type.equals("TableStyle"))
		{
			cs = loadTableStyle(params, lookNFeel);
		}
		else if (type.equals("TextStyle"))
		{
			cs = loadTextStyle(params, lookNFeel);
		}
		else if (type.equals("TransparencyStyle"))
		{
			cs = loadTransparencyStyle(params, lookNFeel);
		}
		else if (type.equals("PijamaStyle"))
		{
			cs = loadPijamaStyle(element, project, lookNFeel);
		}
		
		return cs;
	}

	/**
	 * The even flag picks the concrete class: false gives a plain BackgroundStyle, true an
	 * EvenBackgroundStyle, which loadPijamaStyle casts back. Params are applied in document order,
	 * so a repeated background-image or background-gradient param calls its setter again with the
	 * later value.
	 */
	private static CssStyle loadBackgroundStyle(List<Element> params,
			EVCProjectModel project, LookNFeel lookNFeel, boolean even)
	{
		BackgroundStyle bgs = null;
		if(!even){
			bgs = new BackgroundStyle(lookNFeel);
		}
		else{
			bgs = new EvenBackgroundStyle(lookNFeel);
		}
		
		for(Element p : params)
		{
			
			String name = p.getAttributeValue("name");
			if (name.equals("background-color"))
			{
				bgs.setBackgroundColorString(p.getAttributeValue("value"));
			}
			else if (name.equals("background-image"))
			{
				// An empty value means no image: nothing is loaded and no BackgroundImage is set.
				if (!p.getAttributeValue("value").equals(""))
				{
					EVCImage image = EVCImageLoader.loadObject(p.getAttributeValue("value"),project, null);
					// Both repeat flags start as true and change only when matching repeat params
					// exist.
					BackgroundImage backgroundImage = new BackgroundImage(image, true, true);
					// The repeat params are searched across the whole list, not just after this
					// param, so they take effect whether they appear before or after
					// background-image; without a non-empty background-image they are never read.
					for(Element elemRepeat : params){
						String elementRepeatName = elemRepeat.getAttributeValue("name");
						if (elementRepeatName.equals("background-repeatX"))
						{
							backgroundImage.setRepeatXString(elemRepeat.getAttributeValue("value"));
						}
						else if (elementRepeatName.equals("background-repeatY"))
						{
							backgroundImage.setRepeatYString(elemRepeat.getAttributeValue("value"));
						}
					}
					bgs.setBackgroundImage(backgroundImage);
				}
			}
			else if (name.equals("background-gradient"))
			{
				// Unlike the other params, a gradient keeps its two colours, direction and double
				// flag in separate attributes of the same param element instead of in value.
				Gradient gradient = new Gradient();
				gradient.setFirstColorString(p.getAttributeValue("first-gradient-color"));
				gradient.setSecondColorString(p.getAttributeValue("second-gradient-color"));
				gradient.setDirectionString(p.getAttributeValue("gradient-align"));
				gradient.setDoubleGradientString(p.getAttributeValue("double-gradient"));
				
				bgs.setBackgroundGradient(gradient);
			}
			else if (name.equals("background-transparent"))
			{
				// Boolean.valueOf is true only for the text true in any letter case; any other
				// value, or a missing one, leaves the background type as constructed.
				if (Boolean.valueOf(p.getAttributeValue("value")))
				{
					bgs.setBackgroundType(BackgroundStyle.TRANSPARENT);
				}
			}
		}
		return bgs;
	}
	
	/**
	 * Each child of the style element carries a pijama attribute naming its row kind, and that
	 * child's own param children describe the row's background. Children with other pijama values
	 * are skipped; if a kind appears twice, its setter is called twice and the later one is
	 * applied last.
	 */
	private static CssStyle loadPijamaStyle(Element element, EVCProjectModel project, LookNFeel lookNFeel)
	{
		PijamaStyle ps = new PijamaStyle(lookNFeel);
		
		for(Object o : element.getChildren())
		{
			Element e = (Element)o;
			String name = e.getAttributeValue("pijama");
			if(name.equals("oddColor"))
			{
				ps.setOddStyle((BackgroundStyle)loadBackgroundStyle(e.getChildren("param"),project, lookNFeel, false));
				
			}
			else if(name.equals("evenColor"))
			{
				// Passing true makes the loader build an EvenBackgroundStyle, which is what lets
				// this cast succeed.
				ps.setEvenStyle((EvenBackgroundStyle)loadBackgroundStyle(e.getChildren("param"),project, lookNFeel, true));
			}
		}
		
		
		return ps;
	}

	private static CssStyle loadTransparencyStyle(List<Element> params,
			LookNFeel lookNFeel)
	{
		TransparencyStyle ts = new TransparencyStyle(lookNFeel);
		
		for(Element p : params)
		{
			String name = p.getAttributeValue("name");
			// The transparency amount sits in the param literally named value and is handed over
			// as text.
			if (name.equals("value"))
			{
				ts.setTransparencyValue(p.getAttributeValue("value"));
			}
		}
		return ts;
	}

	/**
	 * Colour, both alignments and decoration are passed through as the raw value strings; params
	 * with other names are ignored.
	 */
	private static CssStyle loadTextStyle(List<Element> params,
			LookNFeel lookNFeel)
	{
		TextStyle ts = new TextStyle(lookNFeel);

		for(Element p : params)
		{
			String name = p.getAttributeValue("name");
			if (name.equals("color"))
			{
				ts.setColorString(p.getAttributeValue("value"));
			}
			else if (name.equals("text-horizontal-align"))
			{
				ts.setTextHorizontalAlignString(p.getAttributeValue("value"));
			}
			else if (name.equals("text-vertical-align"))
			{
				ts.setTextVerticalAlignString(p.getAttributeValue("value"));
			}
			else if (name.equals("text-decoration"))
			{
				ts.setTextDecorationString(p.getAttributeValue("value"));
			}
		}
		return ts;
	}

	/**
	 * Only the two border-spacing params are read; anything else in the list is ignored.
	 */
	private static CssStyle loadTableStyle(List<Element> params,
			LookNFeel lookNFeel)
	{
		TableStyle ts = new TableStyle(lookNFeel);

		for(Element p : params)
		{
			String name = p.getAttributeValue("name");
			if (name.equals("horizontal-border-spacing"))
			{
				ts.setHorizontalBorderSpacingString(p.getAttributeValue("value"));
			}
			else if (name.equals("vertical-border-spacing"))
			{
				ts.setVerticalBorderSpacingString(p.getAttributeValue("value"));
			}
		}
		return ts;
	}

	/**
	 * Only left and top are read; other offsets in the list are ignored.
	 */
	private static CssStyle loadPositioningStyle(List<Element> params,
			LookNFeel lookNFeel)
	{
		PositioningStyle ps = new PositioningStyle(lookNFeel);
		
		for(Element p : params)
		{
			
			String name = p.getAttributeValue("name");
			if (name.equals("left"))
			{
				ps.setLeftString(p.getAttributeValue("value"));
			}
			else if (name.equals("top"))
			{
				ps.setTopString(p.getAttributeValue("value"));
			}
		}
		return ps;
	}

	private static CssStyle loadFontStyle(List<Element> params, LookNFeel lookNFeel)
	{
		FontStyle fs = new FontStyle(lookNFeel);

		for(Element p : params)
		{
			String name = p.getAttributeValue("name");
			if (name.equals("font-family"))
			{
				// The family is the only value here that is XML-unescaped before use; size, style,
				// weight and pixel height are passed as stored.
				fs.setFamily(XMLUtils.unescapeXml(p.getAttributeValue("value")));
			}
			else if (name.equals("font-size"))
			{
				fs.setSizeString(p.getAttributeValue("value"));
			}
			else if (name.equals("font-style"))
			{
				fs.setStyleString(p.getAttributeValue("value"));
			}
			else if (name.equals("font-weight"))
			{
				fs.setWeightString(p.getAttributeValue("value"));
			}
			else if (name.equals("font-px-height"))
			{
				fs.setHeightString(p.getAttributeValue("value"));
			}
		}
		return fs;
	}

	/**
	 * Height and width are passed through as strings; params with other names are ignored.
	 */
	private static CssStyle loadDimensionStyle(List<Element> params,LookNFeel lookNFeel) {

		DimensionStyle ds = new DimensionStyle(lookNFeel);

		for(Element p : params)
		{
			String name = p.getAttributeValue("name");
			if (name.equals("height"))
			{
				ds.setHeightString(p.getAttributeValue("value"));
			}
			else if (name.equals("width"))
			{
				ds.setWidthString(p.getAttributeValue("value"));
			}
		}
		return ds;
	}

	/**
	 * Reads the corner radius plus colour, style and width for each of the four sides, thirteen
	 * param names in all; sides absent from the list get no setter call.
	 */
	private static CssStyle loadBorderStyle(List<Element> params,
			EVCProjectModel project, LookNFeel lookNFeel)
	{
		BorderStyle bs = new BorderStyle(lookNFeel);
		
		for (Element p: params)
		{
			String name =  p.getAttributeValue("name");
			if (name.equals("border-corner-radius"))
			{
				bs.setCornerRadiusString(p.getAttributeValue("value"));
			}
			else if(name.equals("border-bottom-color"))
			{
				bs.setBottomColorString(p.getAttributeValue("value"));
			}
			else if(name.equals("border-bottom-style"))
			{
				bs.setBottomStyleString(p.getAttributeValue("value"));
			}
			else if(name.equals("border-bottom-width"))
			{
				bs.setBottomWidthString(p.getAttributeValue("value"));
			}
			else if(name.equals("border-left-color"))
			{
				bs.setLeftColorString(p.getAttributeValue("value"));
			}
			else if(name.equals("border-left-style"))
			{
				bs.setLeftStyleString(p.getAttributeValue("value"));
			}
			else if(name.equals("border-left-width"))
			{
				bs.setLeftWidthString(p.getAttributeValue("value"));
			}
			else if(name.equals("border-right-color"))
			{
				bs.setRightColorString(p.getAttributeValue("value"));
			}
			else if(name.equals("border-right-style"))
			{
				bs.setRightStyleString(p.getAttributeValue("value"));
			}
			else if(name.equals("border-right-width"))
			{
				bs.setRightWidthString(p.getAttributeValue("value"));
			}
			else if(name.equals("border-top-color"))
			{
				bs.setTopColorString(p.getAttributeValue("value"));
			}
			else if(name.equals("border-top-style"))
			{
				bs.setTopStyleString(p.getAttributeValue("value"));
			}
			else if(name.equals("border-top-width"))
			{
				bs.setTopWidthString(p.getAttributeValue("value"));
			}
		}
		return bs;
	}
}
