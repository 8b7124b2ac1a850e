/*
 * Builds the template contexts for an Internet Explorer-specific stylesheet, reusing the group
 * traversal inherited from CssContextFactory. createContexts delegates to the inherited
 * processGroupCss, and processGroupCssStyle, overridden here, builds the contexts for one
 * component. For each component it chooses a CSS selector, adds transparent-background and opacity
 * parameters according to the component type, and recurses into children only when no event styles
 * are given. setOpacity also reads the inherited eventStyles field to decide whether a zero
 * transparency still needs output. getFileName gives the generated file a "-ie.css" suffix.
 */
package com.synezo.generator.context;

import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.customComponents.CustomComponent;
import com.synezo.evc.model.customComponents.CustomComponentItem;
import com.synezo.evc.model.lookAndFeel.BackgroundStyle;
import com.synezo.evc.model.lookAndFeel.BorderStyle;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.evc.model.lookAndFeel.TransparencyStyle;
import com.synezo.generator.engine.GenerationException;
import com.synezo.generator.util.GenerationUtils;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.datamanage.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * This class is used to create the context of the CssIE template. To
 * complete this features, it reuses some functions from the Css template class
 * 
 * 
 */
public class CssIEContextFactory extends CssContextFactory {

    /**
     * Creates a new CssIE context factory
     * 
     * @param generationUtils
     *            The generation utils
     */
    public CssIEContextFactory(GenerationUtils generationUtils) {
        super(generationUtils);
    }

    @Override
    public List<Context> createContexts() throws GenerationException {
        return processGroupCss();
    }

    /**
     * Processes the style to append the corresponding cssTemplate context
     * 
     * @param component
     *            screen, group or other
     * @param lnf
     *            the LookNFeel to process
     * @param relativePath
     *            the relative path to the associated image
     * @param eventStyles
     *            the style dictated by an special event
     * @return a context
     */
    @Override
    protected List<Context> processGroupCssStyle(GraphicalLook component, LookNFeel lnf, String relativePath,
            List<CssStyle> eventStyles) {
        List<Context> contexts = new ArrayList<Context>();
        // The selector is scoped under the canvas object when the component sits inside a
        // CustomComponent. For example, canvas id "cc1" and component id "btn" give ".cc1 #btn";
        // otherwise the selector is just "#btn".
        String identity = GenerationUtils.getID(component);
        Context itemCon = createContext();

        if (Utils.isContainedInClass(component, CustomComponent.class)) {
            itemCon.addParam("name", new StringBuilder(".").append(
                    GenerationUtils.getID(component.getCanvasObject())).append(
                    " ").append("#").append(identity).toString());
        } else {
            itemCon.addParam("name", new StringBuilder("#").append(identity)
                    .toString());
        }

        BackgroundStyle bgStyle = lnf.getBackgroundStyle();
        BorderStyle boStyle = lnf.getBorderStyle();
        TransparencyStyle transparencyStyle = lnf.getTransparencyStyle();

        // The empty cases from MENU to TAB fall through into the TAB body, so they all share one
        // rule. Children are visited only when eventStyles is empty, so a pass for an event style
        // emits just this component's own rule.
        switch (component.getModelComponentType()) {
        case MENU:
        case MENUITEM:
        case DATALIST:
        case CELL:

        case ROWCELL:
        case TREENODE:

        case TREE:

        case ROW:

        case TAB:
            setTransparentBackgroundStyle(itemCon, bgStyle, boStyle);
            setOpacity(itemCon, transparencyStyle);
            addContext(contexts, itemCon);
            if (eventStyles.isEmpty()) {
                processChildren(component, contexts);
            }
            break;

        // Containers, templates and masters add no rule of their own; they only pass the traversal
        // on to their children.
        case GROUPCONTAINER:
            if (eventStyles.isEmpty()) {
                processChildren(component, contexts);
            }
            break;
        case LAYEREDCONTAINER:
            if (eventStyles.isEmpty()) {
                processChildren(component, contexts);
            }
            break;

        // TABLE falls through to TEXT_TABLE, so both get "border-collapse: separate" on top of the
        // usual background and opacity.
        case TABLE:

        case TEXT_TABLE:
            itemCon.addParam("border-collapse", "separate");
            setTransparentBackgroundStyle(itemCon, bgStyle, boStyle);
            setOpacity(itemCon, transparencyStyle);
            addContext(contexts, itemCon);
            if (eventStyles.isEmpty()) {
                processChildren(component, contexts);
            }
            break;

        // Opacity goes on the "#id-wrapper" selector while the background goes on the inner item.
        // The wrapper context is listed before the item's. These inputs do not recurse.
        case INPUTDATE:
        case INPUTTIME:
        case INPUTFILE: {
            setTransparentBackgroundStyle(itemCon, bgStyle, boStyle);
            Context wrappingCon = createContext();
            wrappingCon.addParam("name", new StringBuilder("#").append(
                    identity).append("-wrapper").toString());
            setOpacity(wrappingCon, transparencyStyle);
            addContext(contexts, wrappingCon);
            addContext(contexts, itemCon);
            break;
        }
        // Here the split is the other way round: the item itself gets only opacity, and the
        // "#id-options" selector gets both background and opacity.
        case DROPDOWN: {
            setOpacity(itemCon, transparencyStyle);
            Context optionsCon = createContext();
            optionsCon.addParam("name", new StringBuilder("#").append(identity)
                    .append("-options").toString());
            setTransparentBackgroundStyle(optionsCon, bgStyle, boStyle);
            setOpacity(optionsCon, transparencyStyle);

            addContext(contexts, optionsCon);
            addContext(contexts, itemCon);
            break;
        }
        // A screen's background is replaced only when the screen is transparent and neither the
        // screen nor its template has a background image. The cast relies on every SCREEN-typed
        // component being a Screen.
        case SCREEN:
            BackgroundStyle bgTemplateStyle = ((Screen) component).getTemplate()
                    .getLookNFeel().getBackgroundStyle();
            if (bgStyle.getBackgroundType() == BackgroundStyle.TRANSPARENT
                    && !bgStyle.hasBackgroundImage()
                    && !bgTemplateStyle.hasBackgroundImage()) {
                setTransparentBackgroundStyle(itemCon, bgStyle, boStyle);
            }

            setOpacity(itemCon, transparencyStyle);
            addContext(contexts, itemCon);

            if (eventStyles.isEmpty()) {
                processChildren(component, contexts);
            }
            break;
        case TEMPLATE:
            if (eventStyles.isEmpty()) {
                processChildren(component, contexts);
            }
            break;
        case MASTER:
            if (eventStyles.isEmpty()) {
                processChildren(component, contexts);
            }
            break;
        // A custom component item takes its background, border and opacity from its owning
        // CustomComponent's LookNFeel, not from the lnf argument. It does not recurse.
        case CUSTOMCOMPONENTITEM:
            // Add LookNFeel of container
            CustomComponent master = ((CustomComponentItem) component)
                    .getCustomComponent();
            LookNFeel lnfCC = master.getLookNFeel();
            setTransparentBackgroundStyle(itemCon, lnfCC.getBackgroundStyle(),
                    lnfCC.getBorderStyle());
            setOpacity(itemCon, lnfCC.getTransparencyStyle());
            addContext(contexts, itemCon);
            break;
        // Any other type gets its own rule and no child traversal.
        default:

            setTransparentBackgroundStyle(itemCon, bgStyle, boStyle);
            setOpacity(itemCon, transparencyStyle);
            addContext(contexts, itemCon);
            break;
        }

        return contexts;
    }

    /**
     * Creates the background style
     * 
     * @param con
     *            the context
     * @param bgStyle
     *            the background style
     * @param boStyle
     *            the border style
     */
    private void setTransparentBackgroundStyle(Context con,
            BackgroundStyle bgStyle, BorderStyle boStyle) {
        // Nothing is added unless all arguments are non-null, the background is TRANSPARENT
        // without an image, and the border is not rounded. When the checks pass, the transparent
        // colour is paired with a repeating transparent.gif taken from the application image path.
        if (con != null && bgStyle != null
                && bgStyle.getBackgroundType() == BackgroundStyle.TRANSPARENT
                && !bgStyle.hasBackgroundImage() && boStyle != null
                && !boStyle.isRoundedBorder()) {

            con.addParam("background-color", "transparent");
            con.addParam("background-image", new StringBuilder("url('").append(RELATIVE_PATH).append(
                    pathUtils.imgApplication).append(
                    "function-jim-all/transparent.gif')").toString());
            con.addParam("background-repeat", "repeat");
            con.addParam("background-position", "top left");
            con.addParam("background-attachment", "scroll");
        }
    }

    /**
     * This method is used to apply the cascade style The strategy is to
     * optimize the number of instructions adding only what is necessary
     * 
     * @param con
     *            the context
     * @param transparencyStyle
     *            the transparency style
     */
    private void setOpacity(Context con, TransparencyStyle transparencyStyle) {
        if (con != null && transparencyStyle != null) {
            Integer transparency = transparencyStyle.getTransparencyValue();
            // The value is inverted into opacity. For example, transparency 30 gives
            // "alpha(opacity=70)" in both filter and -ms-filter. A zero transparency is written,
            // as opacity 100, only when isSameStyle matches the inherited eventStyles; otherwise
            // no filter is added.
            if (isSameStyle(transparencyStyle, this.eventStyles)
                    || transparency != 0) {
                transparency = 100 - transparency;
                con.addParam("filter", new StringBuilder("alpha(opacity=")
                        .append(transparency).append(")").toString());
                con.addParam("-ms-filter", new StringBuilder(
                        "progid:DXImageTransform.Microsoft.Alpha(Opacity=")
                        .append(transparency).append(")").toString());
            }
        }
    }

    /**
     * This method returns the file-name used in OutputGenerator class
     * 
     * @param canvas
     *            The current canvas
     * @return The file name
     */
    @Override
    protected String getFileName(AbstractCanvas canvas) {
        // For a canvas named "home", the file name is "home-ie.css".
        return new StringBuilder(String.valueOf(generationUtils.getName(canvas))).append(
                "-ie.css").toString();
    }

}
