/*
 * Converts each kind of CSS style in a look-and-feel to a JDOM element and back, for storage in
 * the site XML. getElementObject picks a save method by the style's runtime class, and loadObject
 * picks a load method by the element name. Each save method writes the element name that selects
 * its matching load method, so a saved style reads back as the same class. Values are stored as
 * attributes, mostly the strings from the style's own string getters, which the load side hands
 * back to the matching string setters. Background images are stored as child elements whose text
 * is the image's system file name, and EVCImageTranslator turns that text back into an image.
 */
package com.synezo.evc.model.site.translator;

import com.synezo.evc.model.actions.EVCImage;
import com.synezo.evc.model.lookAndFeel.BackgroundImage;
import com.synezo.evc.model.lookAndFeel.BackgroundStyle;
import com.synezo.evc.model.lookAndFeel.BorderStyle;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.EvenBackgroundStyle;
import com.synezo.evc.model.lookAndFeel.FontStyle;
import com.synezo.evc.model.lookAndFeel.Gradient;
import com.synezo.evc.model.lookAndFeel.LayoutStyle;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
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

import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

public class CssStyleTranslator implements IElementTranslator<CssStyle> {

    /**
     * Single shared instance, created on the first getInstance call and returned by every later
     * call.
     */
    protected static CssStyleTranslator et = null;

    public static CssStyleTranslator getInstance() {
        if (et == null) {
            et = new CssStyleTranslator();
        }

        return et;
    }

    /**
     * Tests the classes in a fixed order and uses the first match, so a subclass tested after its
     * parent is saved by the parent's method. An EvenBackgroundStyle, for example, goes through
     * saveBackgroundStyle, which writes no generated image. A style of none of these classes gives
     * null.
     */
    public Element getElementObject(CssStyle element)
            throws MalformedSiteXml {
        Element e = null;
        if (element instanceof BackgroundStyle) {
            e = saveBackgroundStyle((BackgroundStyle) element);
        } else if (element instanceof BorderStyle) {
            e = saveBorderStyle((BorderStyle) element);
        } else if (element instanceof DimensionStyle) {
            e = saveDimensionStyle((DimensionStyle) element);
        } else if (element instanceof FontStyle) {
            e = saveFontStyle((FontStyle) element);
        } else if (element instanceof PositioningStyle) {
            e = savePositioningStyle((PositioningStyle) element);
        } else if (element instanceof TableStyle) {
            e = saveTableStyle((TableStyle) element);
        } else if (element instanceof TextStyle) {
            e = saveTextStyle((TextStyle) element);
        } else if (element instanceof TransparencyStyle) {
            e = saveTransparencyStyle((TransparencyStyle) element);
        } else if (element instanceof PijamaStyle) {
            e = savePijamaStyle((PijamaStyle) element);
        } else if (element instanceof LayoutStyle) {
            e = saveLayoutStyle((LayoutStyle) element);
        } else if (element instanceof PaddingStyle) {
            e = savePaddingStyle((PaddingStyle) element);
        }

        return e;
    }

    /**
     * Stores the layout type as its string form and both alignments as decimal integers, which
     * loadLayoutStyle parses back: an hAlign of 2 is written as "2" and read back as 2.
     */
    private Element saveLayoutStyle(LayoutStyle element) {
        Element e = new Element("LayoutStyle");
        e.setAttribute("type", element.getLayoutTypeString());
        e.setAttribute("hAlign", Integer.toString(element.getHAlignment()));
        e.setAttribute("vAlign", Integer.toString(element.getVAlignment()));
        return e;
    }

    /**
     * All four paddings are written as decimal integers, and loadPaddingStyle needs all four of
     * them to read the element back.
     */
    private Element savePaddingStyle(PaddingStyle element) {
        Element e = new Element("PaddingStyle");
        e.setAttribute("top", Integer.toString(element.getTopPadding()));
        e.setAttribute("left", Integer.toString(element.getLeftPadding()));
        e.setAttribute("bottom", Integer.toString(element.getBottomPadding()));
        e.setAttribute("right", Integer.toString(element.getRightPadding()));
        return e;
    }

    /**
     * Nests the odd and even backgrounds as two BackgroundStyle children. They are told apart by a
     * pijama attribute of oddColor or evenColor, which loadPijamaStyle uses to decide which side
     * each child fills.
     */
    private Element savePijamaStyle(PijamaStyle element)
            throws MalformedSiteXml {
        Element e = new Element("PijamaStyle");
        Element oddElement = saveBackgroundStyle(element.getOddStyle());
        oddElement.setAttribute("pijama", "oddColor");
        e.addContent(oddElement);
        Element evenElement = saveBackgroundStyle(element.getEvenStyle());
        evenElement.setAttribute("pijama", "evenColor");
        // Only the even side can carry a generated image. It is written as an image-Generated
        // child holding the file name, and the image is also passed to addUsedFile, as other
        // images are.
        if (element.getEvenStyle().getGenerateImage() != null) {
            Element imageGeneratedElem = new Element("image-Generated");
            imageGeneratedElem.setText(element.getEvenStyle().getGenerateImage().getSystemFileName());
            evenElement.addContent(imageGeneratedElem);
            TranslatorsUtilities.addUsedFile(element.getEvenStyle().getGenerateImage());
        }
        e.addContent(evenElement);
        return e;
    }

    /**
     * The value goes back through setTransparencyValue, which receives the string written here.
     */
    private Element saveTransparencyStyle(TransparencyStyle element) {
        Element e = new Element("TransparencyStyle");
        e.setAttribute("value", element.getStringTransparencyValue());
        return e;
    }

    /**
     * line-height is always written, while loadTextStyle treats it as optional and parses it as an
     * integer, so older elements without it still load.
     */
    private Element saveTextStyle(TextStyle element) {
        Element e = new Element("TextStyle");
        e.setAttribute("color", element.getColorString());
        e.setAttribute("hAlign", element.getTextHorizontalAlignString());
        e.setAttribute("vAlign", element.getTextVerticalAlignString());
        e.setAttribute("decoration", element.getTextDecorationString());
        e.setAttribute("line-height", String.valueOf(element.getLineHeight()));
        return e;
    }

    private Element saveTableStyle(TableStyle element) {
        Element e = new Element("TableStyle");
        e.setAttribute("hSpacing", element.getHorizontalBorderSpacingString());
        e.setAttribute("vSpacing", element.getVerticalBorderSpacingString());
        return e;
    }

    private Element savePositioningStyle(PositioningStyle element) {
        Element e = new Element("PositioningStyle");
        e.setAttribute("left", element.getLeftString());
        e.setAttribute("top", element.getTopString());
        return e;
    }

    /**
     * The family goes into a child element's text rather than an attribute, and loadFontStyle
     * reads it back with getChildText.
     */
    private Element saveFontStyle(FontStyle element) {
        Element e = new Element("FontStyle");
        Element familyElement = new Element("family");
        familyElement.setText(element.getFamily());
        e.addContent(familyElement);
        e.setAttribute("size", element.getSizeString());
        e.setAttribute("height", element.getHeightString());
        e.setAttribute("style", element.getStyleString());
        e.setAttribute("weight", element.getWeightString());
        return e;
    }

    private Element saveDimensionStyle(DimensionStyle element) {
        Element e = new Element("DimensionStyle");
        e.setAttribute("width", element.getWidthString());
        e.setAttribute("height", element.getHeightString());
        return e;
    }

    /**
     * Writes the corner radius and four colors, four styles and four widths, one of each per side,
     * all as the style's string forms that loadBorderStyle passes back unchanged.
     */
    private Element saveBorderStyle(BorderStyle element) {
        Element e = new Element("BorderStyle");
        e.setAttribute("radius", element.getCornerRadiusString());
        e.setAttribute("leftColor", element.getLeftColorString());
        e.setAttribute("topColor", element.getTopColorString());
        e.setAttribute("rightColor", element.getRightColorString());
        e.setAttribute("bottomColor", element.getBottomColorString());
        e.setAttribute("leftStyle", element.getLeftStyleString());
        e.setAttribute("topStyle", element.getTopStyleString());
        e.setAttribute("rightStyle", element.getRightStyleString());
        e.setAttribute("bottomStyle", element.getBottomStyleString());
        e.setAttribute("leftWidth", element.getLeftWidthString());
        e.setAttribute("topWidth", element.getTopWidthString());
        e.setAttribute("rightWidth", element.getRightWidthString());
        e.setAttribute("bottomWidth", element.getBottomWidthString());
        return e;
    }

    /**
     * Writes the type as one of three words, adding a value attribute for a color or a gradient
     * child for a gradient. The image part is handled separately from the type, so a transparent
     * or colored background can still carry an image.
     */
    private Element saveBackgroundStyle(BackgroundStyle element)
            throws MalformedSiteXml {
        Element e = new Element("BackgroundStyle");
        // background types: 0 transparent, 1 color, 2 gradient
        if (element.isBackgroundType(BackgroundStyle.TRANSPARENT)) {
            e.setAttribute("type", "transparent");
        } else if (element.isBackgroundType(BackgroundStyle.COLOR)) {
            e.setAttribute("type", "color");
            e.setAttribute("value", element.getBackgroundColorString());
        } else if (element.isBackgroundType(BackgroundStyle.GRADIENT)) {
            e.setAttribute("type", "gradient");
            Element param = new Element("gradient");
            param.setAttribute("firstColor",
                    element.getBackgroundGradient().getFirstColorString());
            param.setAttribute("secondColor",
                    element.getBackgroundGradient().getSecondColorString());
            param.setAttribute("orientation",
                    element.getBackgroundGradient().getDirectionString());
            param.setAttribute("double",
                    element.getBackgroundGradient().isDoubleGradientString());
            e.addContent(param);
        }
        // The image's system file name becomes the element text, which is the form
        // EVCImageTranslator.loadObject reads, and the repeat flags go into attributes. The image
        // is also handed to addUsedFile.
        if (element.hasBackgroundImage()) {
            Element param = new Element("image");
            param.setText(element.getBackgroundImage().getImage().getSystemFileName());
            param.setAttribute("repeatX",
                    element.getBackgroundImage().getRepeatXString());
            param.setAttribute("repeatY",
                    element.getBackgroundImage().getRepeatYString());
            e.addContent(param);
            TranslatorsUtilities.addUsedFile(element.getBackgroundImage().getImage());
        }
        return e;
    }

    /**
     * Chooses the loader by element name, using the same names the save methods write; an unknown
     * name gives null. parentObject must be the LookNFeel the style belongs to, because it is cast
     * to LookNFeel before dispatch and passed to each style's constructor.
     */
    public CssStyle loadObject(Element me, EVCProjectModel project, Object parentObject) {
        CssStyle cs = null;
        String type = me.getName();
        LookNFeel lookNFeel = (LookNFeel) parentObject;
        if (type.equals("BackgroundStyle")) {
            // A top-level background is always loaded as a plain BackgroundStyle; only
            // loadPijamaStyle asks for the even subclass.
            cs = loadBackgroundStyle(me, project ,lookNFeel, false);
        } else if (type.equals("BorderStyle")) {
            cs = loadBorderStyle(me, lookNFeel);
        } else if (type.equals("DimensionStyle")) {
            cs = loadDimensionStyle(me, lookNFeel);
        } else if (type.equals("FontStyle")) {
            cs = loadFontStyle(me, lookNFeel);
        } else if (type.equals("PositioningStyle")) {
            cs = loadPositioningStyle(me, lookNFeel);
        } else if (type.equals("TableStyle")) {
            cs = loadTableStyle(me, lookNFeel);
        } else if (type.equals("TextStyle")) {
            cs = loadTextStyle(me, lookNFeel);
        } else if (type.equals("TransparencyStyle")) {
            cs = loadTransparencyStyle(me, lookNFeel);
        } else if (type.equals("PijamaStyle")) {
            cs = loadPijamaStyle(me, project ,lookNFeel);
        } else if (type.equals("LayoutStyle")) {
            cs = loadLayoutStyle(me, lookNFeel);
        } else if (type.equals("PaddingStyle")) {
            cs = loadPaddingStyle(me,lookNFeel);
        }
        return cs;
    }

    /**
     * Lists of styles are not read through this translator; it returns null.
     */
    public List loadObjectList(Element parent, EVCProjectModel project, Object parentObject) {
        return null;
    }

    /**
     * even chooses between BackgroundStyle and EvenBackgroundStyle, the class that
     * PijamaStyle.setEvenStyle takes.
     */
    private CssStyle loadBackgroundStyle(Element element , EVCProjectModel project, LookNFeel lookNFeel, boolean even) {
        BackgroundStyle bgs = null;
        if (!even) {
            bgs = new BackgroundStyle(lookNFeel);
        } else {
            bgs = new EvenBackgroundStyle(lookNFeel);
        }

        // The type attribute is required: if it is absent, type is null and the equals call
        // throws. A type that matches none of the three words leaves the background as its
        // constructor set it.
        String type = element.getAttributeValue("type");
        if (type.equals("transparent")) {
            bgs.setBackgroundType(BackgroundStyle.TRANSPARENT);
        } else if (type.equals("color")) {
            bgs.setBackgroundColorString(
                    element.getAttributeValue("value"));
        } else if (type.equals("gradient")) {

            // A gradient background needs its gradient child, whose four attributes are the ones
            // saveBackgroundStyle writes.
            Element gradientElement = element.getChild("gradient");
            Gradient gradient = new Gradient();
            gradient.setFirstColorString(
                    gradientElement.getAttributeValue("firstColor"));
            gradient.setSecondColorString(
                    gradientElement.getAttributeValue("secondColor"));
            gradient.setDirectionString(
                    gradientElement.getAttributeValue("orientation"));
            gradient.setDoubleGradientString(
                    gradientElement.getAttributeValue("double"));
            bgs.setBackgroundGradient(gradient);
        }

        Element imageElement = element.getChild("image");
        if (imageElement != null) {
            String repeatX = imageElement.getAttributeValue("repeatX");
            String repeatY = imageElement.getAttributeValue("repeatY");

            // The image is rebuilt from this element's text by EVCImageTranslator, which ignores
            // the element name, and the stored repeat strings are then applied to the
            // BackgroundImage.
            EVCImage image = EVCImageTranslator.getInstance().loadObject(imageElement, project, null);

            BackgroundImage backgroundImage = new BackgroundImage(image,true,true);
            backgroundImage.setRepeatXString(repeatX);
            backgroundImage.setRepeatYString(repeatY);
            bgs.setBackgroundImage(backgroundImage);
        }
        
        // A generated image is only written for the even side of a pijama, so when this child is
        // present bgs is expected to be the EvenBackgroundStyle built when even is true.
        Element imageGeneratedElement = element.getChild("image-Generated");
        if (imageGeneratedElement != null) {
            EVCImage image = EVCImageTranslator.getInstance().loadObject(imageGeneratedElement, project, null);
            ((EvenBackgroundStyle)bgs).setGenerateImage(image);
        }
        
        return bgs;
    }

    /**
     * Children are matched by their pijama attribute, so their order does not matter. Every child
     * must carry that attribute, or the equals call throws. If a value appears twice, the later
     * child wins. A side with no child stays as the PijamaStyle constructor left it.
     */
    private CssStyle loadPijamaStyle(Element element, EVCProjectModel project ,LookNFeel lookNFeel) {
        PijamaStyle ps = new PijamaStyle(lookNFeel);
        List backs = element.getChildren();
        Iterator it = backs.iterator();
        while (it.hasNext()) {
            Element e = (Element) it.next();
            String name = e.getAttributeValue("pijama");
            if (name.equals("oddColor")) {
                ps.setOddStyle((BackgroundStyle) loadBackgroundStyle(e, project , lookNFeel, false));
            }
            else if (name.equals("evenColor")) {
                ps.setEvenStyle((EvenBackgroundStyle)loadBackgroundStyle(e, project , lookNFeel, true));
            }
        }
        return ps;
    }

    private CssStyle loadTransparencyStyle(Element element, LookNFeel lookNFeel) {
        TransparencyStyle ts = new TransparencyStyle(lookNFeel);
        ts.setTransparencyValue(element.getAttributeValue("value"));
        return ts;
    }

    private CssStyle loadTextStyle(Element element, LookNFeel lookNFeel) {
        TextStyle ts = new TextStyle(lookNFeel);
        ts.setColorString(element.getAttributeValue("color"));
        ts.setTextHorizontalAlignString(element.getAttributeValue("hAlign"));
        ts.setTextVerticalAlignString(element.getAttributeValue("vAlign"));
        ts.setTextDecorationString(element.getAttributeValue("decoration"));
        // The attribute is optional here. When it is present, it must be an integer string, or
        // parseInt throws NumberFormatException.
        if (element.getAttributeValue("line-height")!=null) {
            ts.setLineHeight(Integer.parseInt(element.getAttributeValue("line-height")));
        }
        return ts;
    }

    /**
     * As in the other string-based loaders, an absent attribute reaches the setter as null,
     * because getAttributeValue returns null for a missing attribute.
     */
    private CssStyle loadTableStyle(Element element, LookNFeel lookNFeel) {
        TableStyle ts = new TableStyle(lookNFeel);
        ts.setHorizontalBorderSpacingString(element.getAttributeValue("hSpacing"));
        ts.setVerticalBorderSpacingString(element.getAttributeValue("vSpacing"));

        return ts;
    }

    private CssStyle loadPositioningStyle(Element element, LookNFeel lookNFeel) {
        PositioningStyle ps = new PositioningStyle(lookNFeel);
        ps.setLeftString(element.getAttributeValue("left"));
        ps.setTopString(element.getAttributeValue("top"));
        return ps;
    }

    /**
     * getChildText gives null when there is no family child, and that null is passed to setFamily.
     */
    private CssStyle loadFontStyle(Element element, LookNFeel lookNFeel) {
        FontStyle fs = new FontStyle(lookNFeel);
        fs.setFamily(element.getChildText("family"));
        fs.setSizeString(element.getAttributeValue("size"));
        fs.setStyleString(element.getAttributeValue("style"));
        fs.setWeightString(element.getAttributeValue("weight"));
        fs.setHeightString(element.getAttributeValue("height"));
        return fs;
    }

    private CssStyle loadDimensionStyle(Element element, LookNFeel lookNFeel) {
        DimensionStyle ds = new DimensionStyle(lookNFeel);
        ds.setWidthString(element.getAttributeValue("width"));
        ds.setHeightString(element.getAttributeValue("height"));
        return ds;
    }

    private CssStyle loadBorderStyle(Element element, LookNFeel lookNFeel) {
        BorderStyle bs = new BorderStyle(lookNFeel);
        bs.setCornerRadiusString(element.getAttributeValue("radius"));
        bs.setLeftColorString(element.getAttributeValue("leftColor"));
        bs.setTopColorString(element.getAttributeValue("topColor"));
        bs.setRightColorString(element.getAttributeValue("rightColor"));
        bs.setBottomColorString(element.getAttributeValue("bottomColor"));
        bs.setLeftStyleString(element.getAttributeValue("leftStyle"));
        bs.setTopStyleString(element.getAttributeValue("topStyle"));
        bs.setRightStyleString(element.getAttributeValue("rightStyle"));
        bs.setBottomStyleString(element.getAttributeValue("bottomStyle"));
        bs.setLeftWidthString(element.getAttributeValue("leftWidth"));
        bs.setTopWidthString(element.getAttributeValue("topWidth"));
        bs.setRightWidthString(element.getAttributeValue("rightWidth"));
        bs.setBottomWidthString(element.getAttributeValue("bottomWidth"));
        return bs;
    }

    private CssStyle loadLayoutStyle(Element element, LookNFeel lookNFeel) {
        LayoutStyle lay = new LayoutStyle(lookNFeel);
        lay.setLayoutType(element.getAttributeValue("type"));

        // hAlign and vAlign are required integers: a missing attribute makes getAttributeValue
        // return null, and parseInt then throws NumberFormatException.
        lay.setHAlignment(Integer.parseInt(element.getAttributeValue("hAlign")));

        lay.setVAlignment(Integer.parseInt(element.getAttributeValue("vAlign")));

        return lay;
    }

    private CssStyle loadPaddingStyle(Element element, LookNFeel lookNFeel) {
        PaddingStyle pad = new PaddingStyle(lookNFeel);

        // All four sides are required and are parsed as savePaddingStyle wrote them. A missing or
        // non-numeric value throws NumberFormatException before any style is returned.
        pad.setTopPadding(Integer.parseInt(element.getAttributeValue("top")));
        pad.setLeftPadding(Integer.parseInt(element.getAttributeValue("left")));
        pad.setBottomPadding(Integer.parseInt(element.getAttributeValue("bottom")));
        pad.setRightPadding(Integer.parseInt(element.getAttributeValue("right")));

        return pad;
    }
}
