/*
 * Turns the look-and-feel styles of a project's screens, templates and custom components into
 * contexts for a "Css" template, with one style sheet for each canvas that yields any rule.
 * createContexts calls processGroupCss, which starts processGroupCssStyle at each canvas. That
 * method switches on the component type, fills a context whose "name" parameter is the CSS
 * selector and whose other parameters or expressions are properties, adds sibling rules for inner
 * parts, and recurses into children through processChildren. The private set... helpers each write
 * one family of properties. The shared eventStyles field decides whether a style becomes a
 * run-time JavaScript expression and whether children are visited.
 */
package com.synezo.generator.context;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.EVCPoint;
import com.synezo.evc.model.IModelComponent.ModelComponentType;
import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.AttributeForm;
import com.synezo.evc.model.actions.CategoryItem;
import com.synezo.evc.model.actions.EVCImage;
import com.synezo.evc.model.actions.GroupContainer;
import com.synezo.evc.model.actions.ItemContainer;
import com.synezo.evc.model.actions.ItemTabGroup;
import com.synezo.evc.model.actions.RichText;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.actions.SeparationLine;
import com.synezo.evc.model.actions.Tab;
import com.synezo.evc.model.actions.Template;
import com.synezo.evc.model.actions.TextCell;
import com.synezo.evc.model.actions.TextRange;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.actions.navigationComponents.MenuItem;
import com.synezo.evc.model.actions.navigationComponents.NavigationTree;
import com.synezo.evc.model.actions.navigationComponents.NodeTree;
import com.synezo.evc.model.customComponents.CustomComponent;
import com.synezo.evc.model.customComponents.CustomComponentItem;
import com.synezo.evc.model.events.Event;
import com.synezo.evc.model.lookAndFeel.BackgroundImage;
import com.synezo.evc.model.lookAndFeel.BackgroundStyle;
import com.synezo.evc.model.lookAndFeel.BorderStyle;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.lookAndFeel.CssStyle.CssStyleType;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.FontStyle;
import com.synezo.evc.model.lookAndFeel.LayoutStyle.LayoutType;
import com.synezo.evc.model.lookAndFeel.LnFUtilities;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.evc.model.lookAndFeel.PaddingStyle;
import com.synezo.evc.model.lookAndFeel.PijamaStyle;
import com.synezo.evc.model.lookAndFeel.PositioningStyle;
import com.synezo.evc.model.lookAndFeel.TableStyle;
import com.synezo.evc.model.lookAndFeel.TextStyle;
import com.synezo.evc.model.lookAndFeel.TransparencyStyle;
import com.synezo.generator.engine.GenerationException;
import com.synezo.generator.util.GenerationUtils;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.datamanage.EventsUtils;
import com.synezo.util.datamanage.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The context factory for css files.
 */
public class CssContextFactory extends ContextFactory {
    /**
     * The relative path of the CSS file base.
     */
    protected static final String RELATIVE_PATH = "../../";

    /**
     * The odd row selector.
     */
    protected static final String ODDROW = " tr.odd";

    /**
     * The even row selector.
     */
    protected static final String EVENROW = " tr.even";

    /**
     * The image selector.
     */
    protected static final String IMG_SELECTOR = " img";

    /**
     * The span selector.
     */
    protected static final String SPAN_SELECTOR = " span";

    /**
     * The td selector.
     */
    protected static final String TD_SELECTOR = " td";

    /**
     * The input selector.
     */
    protected static final String INPUT_SELECTOR = " input";

    /**
     * The option selector.
     */
    protected static final String OPTION_SELECTOR = " .option";

    /**
     * The margin of the date icon borders in a date input.
     */
    protected static final Integer DATEICON_MARGIN = 22;

    /**
     * The margin (negative) of the file icon.
     */
    protected static final Integer FILE_ICON_MARGIN = 71;

    /**
     * The font size above which a text range gets its own line height.
     */
    protected static final Double TEXT_LINEHEIGHT = 10.5;

    /**
     * CSS keywords and units shared by the rule builders. PIXEL and POINT are appended to numbers,
     * so a font size of 12 becomes "12pt" and a width of 200 becomes "200px".
     */
    protected static final String PERCENT_100 = "100%";
    protected static final String ABSOLUTE = "absolute";
    protected static final String RELATIVE = "relative";
    protected static final String NONE = "none";
    protected static final String BLACK = "#000000";
    protected static final String ZERO_PX = "0px";
    protected static final String PIXEL = "px";
    protected static final String POINT = "pt";
    protected static final String AUTO = "auto";
    protected static final String HIDDEN = "hidden";
    protected static final String NOWRAP = "nowrap";
    protected static final String INLINE = "inline";
    protected static final String REPEAT = "repeat";
    protected static final String NO_REPEAT = "no-repeat";
    protected static final String MIDDLE = "middle";
    protected static final String TOP = "top";
    protected static final String TRANSPARENT = "transparent";
    protected static final String SCROLL = "scroll";
    /**
     * Key of a Boolean data flag that the GROUPCONTAINER case puts on each child of a hidden group
     * in a free layout; setHidden reads it to emit display none.
     */
    protected static final String HIDDEN_BY_GROUP = "hiddenByGroup";
    /**
     * The tree images are instance fields because they read pathUtils. Java runs field
     * initializers only after super(...) returns, so pathUtils must already be available once the
     * superclass constructor has finished.
     */
    private final transient String TREELINE = "../../" + pathUtils.imgApplication
        + "component-jim-tree/treeline.gif";
    private final transient String LEAF_TREENODE = "../../" + pathUtils.imgApplication
        + "component-jim-tree/leafnode.gif";
    private final transient String LAST_TREENODE = "../../" + pathUtils.imgApplication
        + "component-jim-tree/lastnode.gif";

    /**
     * Styles that count as the "event" styles of the current pass. isSameStyle checks membership
     * in this list. A style that is in it is written as a live jimEvent.fn.getCurrentStyle
     * expression, and while the list is non-empty no children are visited. Nothing in this class
     * adds to the list, so the passes started by processGroupCss see it empty.
     */
    protected transient List<CssStyle> eventStyles = new ArrayList<CssStyle>(0);

    /**
     * Instantiates a new css context factory.
     *
     * @param generationUtils the generation utils
     */
    public CssContextFactory(GenerationUtils generationUtils) {
        // The superclass receives the generation utilities. The three tree-image paths above are
        // computed right after this call, before the rest of the constructor body.
        super(generationUtils);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Context> createContexts() throws GenerationException {
        // All CSS contexts come from the one walk over screens, templates and custom components
        // that processGroupCss performs.
        return processGroupCss();
    }

    /**
     * Process the lnf styles of all the screens, templates and masters.
     *
     * @return A list of New contexts
     */
    protected List<Context> processGroupCss() throws GenerationException {
        // One root context is collected for each canvas whose walk returned at least one rule;
        // canvases that produce nothing get no file.
        List<Context> contexts = new ArrayList<Context>();
        Context con;
        List<Context> cssStyle;
        // The field eventStyles is passed in as the list argument, so processGroupCssStyle assigns
        // the field to itself and the pass runs with whatever the field holds.
        for (Screen screen : project.getScreens()) {
            cssStyle = processGroupCssStyle(screen, screen.getLookNFeel(), RELATIVE_PATH, eventStyles);
            // An empty rule list means no output file. Every rule added through addContext is
            // non-empty, so this only skips canvases that produced no properties at all.
            if (!cssStyle.isEmpty()) {
                con = createContext();
                con.setTemplate("root", "Css");
                // The output path is built from the output root, the CSS prototype folder, the
                // folder for the canvas kind and getFileName. For a screen whose generated name is
                // Home, the last part is Home.css under the screens folder.
                con.addParam("outputpath", pathUtils.output + pathUtils.cssPrototype + pathUtils.screensFolder
                    + getFileName(screen));
                con.addChild("CssStyle", cssStyle);
                contexts.add(con);
            }
        }

        // Templates follow the same steps as screens, but the file goes under the templates
        // folder.
        for (Template template : project.getTemplates()) {
            cssStyle = processGroupCssStyle(template, template.getLookNFeel(), RELATIVE_PATH, eventStyles);
            if (!cssStyle.isEmpty()) {
                con = createContext();
                con.setTemplate("root", "Css");
                con.addParam("outputpath", pathUtils.output + pathUtils.cssPrototype + pathUtils.templatesFolder
                    + getFileName(template));
                con.addChild("CssStyle", cssStyle);
                contexts.add(con);
            }
        }

        // Custom components, each a master canvas, are written under the masters folder. Their
        // rules use selectors scoped by the canvas ID; see getElementName.
        for (CustomComponent cc : project.getCustomComponents()) {
            cssStyle = processGroupCssStyle(cc, cc.getLookNFeel(), RELATIVE_PATH, eventStyles);
            if (!cssStyle.isEmpty()) {
                con = createContext();
                con.setTemplate("root", "Css");
                con.addParam("outputpath", pathUtils.output + pathUtils.cssPrototype + pathUtils.mastersFolder
                    + getFileName(cc));
                con.addChild("CssStyle", cssStyle);
                contexts.add(con);
            }
        }

        // The result holds the screen files first, then the template files, then the custom
        // component files, each in the project's own order.
        return contexts;
    }

    /**
     * Recursively processes the Look and feel of an element's children.
     *
     * @param component the component
     *
     * @param lnf the LnF
     *
     * @return The list of generated contexts.
     */
    protected List<Context> processGroupCssStyle(GraphicalLook component, LookNFeel lnf, String relativePath,
        List<CssStyle> eventStyles) {

        // The field is reassigned so that the helpers, which read this.eventStyles directly
        // (setOpacity, setBackground, setDimension, setVerticalAlignment), use the same list as
        // this call. Recursive calls pass the same list on.
        this.eventStyles = eventStyles;

        // Any of these style objects may be null. The helpers check for null, but several cases
        // below dereference them directly (boStyle in TAB and the line cases, textStyle in the
        // text cases). Those component types therefore need a fully populated look and feel.
        DimensionStyle dimStyle = lnf.getDimensionStyle();
        PositioningStyle posStyle = lnf.getPositioningStyle();
        BackgroundStyle bgStyle = lnf.getBackgroundStyle();
        BorderStyle boStyle = lnf.getBorderStyle();
        FontStyle fontStyle = lnf.getFontStyle();
        PijamaStyle pijamaStyle = lnf.getPijamaStyle();
        TableStyle tableStyle = lnf.getTableStyle();
        TextStyle textStyle = lnf.getTextStyle();
        TransparencyStyle transparencyStyle = lnf.getTransparencyStyle();

        List<Context> contexts = new ArrayList<Context>();

        // identity is the bare element ID, used inside compound selectors. selector is the full
        // prefix from getElementName: "#id", or ".canvasId #id" inside a custom component.
        String identity = GenerationUtils.getID(component);
        String selector = getElementName(component);

        // The parent group's layout type decides between relative flow positioning and absolute
        // top/left in setPosition. Every case that calls setPosition therefore needs a non-null
        // parent group.
        AbstractItemGroup group = component.getParentItemGroup();

        // Only the date, time and file input cases create a wrapper rule. It takes over position,
        // opacity, z-index and visibility from the item rule.
        Context wrappingCon = null;
        // Every rule context carries its selector in the "name" parameter. The item rule starts
        // with the element's own selector, and sibling rules append descendant selectors or
        // suffixes such as "-container" to it.
        Context itemCon = createContext();
        itemCon.addParam("name", selector);

        ModelComponentType componentType = component.getModelComponentType();
        // Each case fills itemCon and may add extra rules. Container types recurse only when
        // eventStyles is empty. Types not listed fall through to default and add nothing.
        switch (componentType) {
        case RICHTEXT: {
            // A rich text gets the full box treatment, plus its text ranges as separately numbered
            // rules, a " td" rule for alignment and a "-container" rule.
            setPosition(itemCon, posStyle, group);
            setBorderBackgroundDimensionVerticalAlignmentPadding(itemCon, lnf, component, relativePath);
            setZIndex(itemCon);
            setOpacity(itemCon, transparencyStyle);
            setOverflow(itemCon, ItemContainer.NEVER);
            setCursor(itemCon, component);
            setHidden(itemCon, component);

            // The loop keeps the last TEXT style among the global styles, so if several are
            // present the final one wins. It is used below for alignment when ranges supply the
            // text look.
            RichText text = (RichText) component;
            TextStyle rtTextStyle = null;
            for (CssStyle style : text.getGlobalStyles()) {
                if (style.getCssStyleType().equals(CssStyleType.TEXT)) {
                    rtTextStyle = (TextStyle) style;
                }
            }

            // Each range gets a rule named selector_n, where n starts at 0 and follows list order.
            // With three ranges the rules are "#id_0", "#id_1" and "#id_2".
            List<TextRange> rtRanges = text.getRanges();

            int rtRangeCounter = 0;

            for (TextRange range : rtRanges) {
                Context rtRangeCon = createContext();
                rtRangeCon.addParam("name", new StringBuilder(selector).append("_").append(rtRangeCounter).toString());

                TextStyle textRange;
                FontStyle fontRange;

                // In an event pass that covers the element's text or font style, every range takes
                // the element's own styles, so one change reaches all ranges. Otherwise each range
                // keeps its own look and feel.
                if (isSameStyle(textStyle, eventStyles) || isSameStyle(fontStyle, eventStyles)) {
                    textRange = textStyle;
                    fontRange = fontStyle;
                } else {
                    LookNFeel lnfRange = range.getLookNFeel();
                    textRange = lnfRange.getTextStyle();
                    fontRange = lnfRange.getFontStyle();
                }

                // setText writes color, alignment and decoration, then the font family, size,
                // style and weight.
                setText(rtRangeCon, textRange, fontRange);
                // The check is on the element's own text style, not the range's. When the element
                // has an explicit line height, each range gets line-height 0px and the item rule
                // carries the real value.
                Boolean hasLineHeight = textStyle.getLineHeight() != 0;
                if (hasLineHeight) {
                    rtRangeCon.addParam("line-height", "0px");
                } else {
                    Integer lineHeightRange = fontRange.getSize();
                    // Integer is compared against 10.5 after numeric promotion. A 12 pt font
                    // becomes line-height "12pt"; a 10 pt font leaves the range without a line
                    // height, so it inherits one.
                    if (lineHeightRange > TEXT_LINEHEIGHT) {
                        rtRangeCon.addParam("line-height", lineHeightRange + POINT);
                    }
                }

                addContext(contexts, rtRangeCon);
                rtRangeCounter++;
            }

            // The " td" rule holds the text alignment. It is filled in only on one of the two
            // branches below, and addContext drops it if it stays empty.
            Context rtAlignmentCon = createContext();
            rtAlignmentCon.addParam("name", new StringBuilder(selector).append(TD_SELECTOR).toString());

            // Event pass: the item's text look comes from the element's own styles. Line height
            // falls back to the font size in points when none is set. For example, size 11 with
            // line height 0 gives "11pt", and line height 18 gives "18px".
            if (isSameStyle(textStyle, eventStyles) || isSameStyle(fontStyle, eventStyles)) {
                setText(itemCon, textStyle, fontStyle);

                Integer lineHeight = textStyle.getLineHeight();
                if (lineHeight == 0) {
                    itemCon.addParam("line-height", new StringBuilder(String.valueOf(fontStyle.getSize()))
                        .append(POINT).toString());
                } else {
                    itemCon.addParam("line-height", lineHeight + PIXEL);
                }

                rtAlignmentCon.addParam("vertical-align",
                    getVerticalAlignmentAttribute(textStyle.getTextVerticalAlign()));
                rtAlignmentCon.addParam("text-align",
                    getHorizontalAlignmentAttribute(textStyle.getTextHorizontalAlign()));
            } else {
                // Normal pass: the item's text look is copied from the first range, so an empty
                // rich text gets no text properties and no alignment here.
                if (!rtRanges.isEmpty()) {

                    LookNFeel firstRangeLnF = rtRanges.get(0).getLookNFeel();
                    setText(itemCon, firstRangeLnF.getTextStyle(), firstRangeLnF.getFontStyle());

                    // The pixel line height is written only when non-zero. A zero leaves the item
                    // to inherit, while the ranges already got a point-based height above.
                    Integer lineHeight = textStyle.getLineHeight();
                    if (lineHeight != 0) {
                        itemCon.addParam("line-height", lineHeight + PIXEL);
                    }
                    // Alignment comes from the last TEXT global style found in the loop above, not
                    // from the element's look-and-feel text style.
                    rtAlignmentCon.addParam("vertical-align",
                        getVerticalAlignmentAttribute(rtTextStyle.getTextVerticalAlign()));
                    rtAlignmentCon.addParam("text-align",
                        getHorizontalAlignmentAttribute(rtTextStyle.getTextHorizontalAlign()));
                }
            }

            // The inner container copies the item's height string and hides overflow, so content
            // beyond the item's box is clipped.
            Context rtContainerCon = createContext();
            rtContainerCon.addParam("name", new StringBuilder(selector).append("-container").toString());
            rtContainerCon.addParam("height", itemCon.getString("height"));
            setOverflow(rtContainerCon, ItemContainer.NEVER);
            // Rule order is the range rules first, then the item, the " td" alignment rule and the
            // container.
            addContext(contexts, itemCon);
            addContext(contexts, rtAlignmentCon);
            addContext(contexts, rtContainerCon);
            break;
        }

        case IMAGE: {
            setOverflow(itemCon, ItemContainer.NEVER);
            setOpacity(itemCon, transparencyStyle);
            // Font size 0px is written on the image box, so no line-box height from text is added
            // around the image.
            itemCon.addParam("font-size", ZERO_PX);
            setZIndex(itemCon);
            setPosition(itemCon, posStyle, group);
            setBorderBackgroundDimensionVerticalAlignmentPadding(itemCon, lnf, component, relativePath);
            setHidden(itemCon, component);
            setCursor(itemCon, component);
            addContext(contexts, itemCon);
            break;
        }

        // Text tables and tables share this rule set. setTable adds the border spacing.
        case TEXT_TABLE:
        case TABLE: {
            setCursor(itemCon, component);
            setOverflow(itemCon, ItemContainer.NEVER);
            setOpacity(itemCon, transparencyStyle);
            setZIndex(itemCon);
            setPosition(itemCon, posStyle, group);
            setBorderBackgroundDimensionVerticalAlignmentPadding(itemCon, lnf, component, relativePath);
            setTable(itemCon, tableStyle);
            setHidden(itemCon, component);

            // In a normal pass the fixed width and height parameters are dropped, so the table
            // sizes to its content. In an event pass setDimension wrote expressions instead of
            // parameters, and these remain.
            if (!isSameStyle(dimStyle, eventStyles)) {
                itemCon.removeParam("height");
                itemCon.removeParam("width");
            }

            addContext(contexts, itemCon);

            // Child cells and rows are processed only in a normal pass, and their rules follow the
            // table rule in the list.
            if (eventStyles.isEmpty()) {
                processChildren(component, contexts);
            }
            break;
        }

          // A cell's size moves from the cell rule to its "-container" rule. The container is
          // relatively positioned and carries the cell's own scrollbar settings.
          case CELL:
          case ROWCELL: {
              setOverflow(itemCon, ItemContainer.NEVER);
              setOpacity(itemCon, transparencyStyle);
              setZIndex(itemCon);
              setBorderBackgroundDimensionVerticalAlignmentPadding(itemCon, lnf, component, relativePath);
              setCursor(itemCon, component);

              // The component is cast through Object to ItemContainer to read the horizontal and
              // vertical scrollbar settings.
              ItemContainer cellContainer = (ItemContainer) (Object) component;
              Context cellContainerCon = createContext();
              cellContainerCon.addParam("name", new StringBuilder(selector).append("-container").toString());
              cellContainerCon.addParam("position", RELATIVE);
              // getOverflowAttribute maps the scrollbar setting to auto, scroll or hidden,
              // separately for each axis.
              cellContainerCon.addParam("overflow-x", getOverflowAttribute(cellContainer.getHorizontalScrollbarVisible()));
              cellContainerCon.addParam("overflow-y", getOverflowAttribute(cellContainer.getVerticalScrollbarVisible()));

              // In an event pass the size is held as expressions, so expressions are moved;
              // otherwise the pixel parameters are. Either way the cell rule ends up without its
              // own width and height.
              if(isSameStyle(dimStyle, eventStyles)) {
                  cellContainerCon.addExpression("width", itemCon.getExpression("width"));
                  cellContainerCon.addExpression("height", itemCon.getExpression("height"));

                  itemCon.removeExpression("width");
                  itemCon.removeExpression("height");
              } else {
                  cellContainerCon.addParam("width", itemCon.getString("width"));
                  cellContainerCon.addParam("height", itemCon.getString("height"));

                  itemCon.removeParam("width");
                  itemCon.removeParam("height");
              }

              // The cell rule comes first and the container rule second, followed by any child
              // rules.
              addContext(contexts, itemCon);
              addContext(contexts, cellContainerCon);

              if (eventStyles.isEmpty()) {
                  processChildren(component, contexts);
              }
              break;
          }

          // A text cell combines a clipped "-container" rule with the range handling used for rich
          // text. Unlike CELL, it keeps its own width and height as well as copying them to the
          // container.
          case TEXT_CELL: {
              setBorderBackgroundDimensionVerticalAlignmentPadding(itemCon, lnf, component, relativePath);
              setZIndex(itemCon);
              setOpacity(itemCon, transparencyStyle);
              setOverflow(itemCon, ItemContainer.NEVER);
              setCursor(itemCon, component);

              // The container copies the cell's size, as expressions in an event pass or as
              // parameters otherwise, and hides overflow.
              Context tcContainerCon = createContext();
              tcContainerCon.addParam("name", new StringBuilder(selector).append("-container").toString());
              setOverflow(tcContainerCon, ItemContainer.NEVER);

              if (isSameStyle(dimStyle, eventStyles)) {
                  tcContainerCon.addExpression("width", itemCon.getExpression("width"));
                  tcContainerCon.addExpression("height", itemCon.getExpression("height"));
              } else {
                  tcContainerCon.addParam("width", itemCon.getString("width"));
                  tcContainerCon.addParam("height", itemCon.getString("height"));
              }

              // As in the rich text case, the last TEXT global style wins and is used for
              // alignment when the ranges supply the text look.
              TextCell textCell = (TextCell) component;
              TextStyle tcTextStyle = null;
              for (CssStyle style : textCell.getGlobalStyles()) {
                  if (style.getCssStyleType().equals(CssStyleType.TEXT)) {
                      tcTextStyle = (TextStyle) style;
                  }
              }

              List<TextRange> tcRanges = textCell.getRanges();

              int tcRangeCounter = 0;

              for (TextRange range : tcRanges) {
                  Context tcRangeCon = createContext();
                  tcRangeCon.addParam("name", new StringBuilder(selector).append("_").append(tcRangeCounter)
                      .toString());

                  TextStyle textRange;
                  FontStyle fontRange;
                  // Same choice as for rich text: in an event pass that covers the cell's text or
                  // font style, all ranges use the cell's own styles.
                  if (isSameStyle(textStyle, eventStyles) || isSameStyle(fontStyle, eventStyles)) {
                      textRange = textStyle;
                      fontRange = fontStyle;
                  } else {
                      LookNFeel lnfRange = range.getLookNFeel();
                      textRange = lnfRange.getTextStyle();
                      fontRange = lnfRange.getFontStyle();
                  }

                  setText(tcRangeCon, textRange, fontRange);
                  // A non-zero line height on the cell's own text style sets each range's line
                  // height to 0px. Otherwise a font larger than 10.5 gets its size in points as
                  // line height.
                  Boolean hasLineHeight = textStyle.getLineHeight() != 0;
                  if (hasLineHeight) {
                      tcRangeCon.addParam("line-height", "0px");
                  } else {
                      Integer lineHeightRange = fontRange.getSize();
                      if (lineHeightRange > TEXT_LINEHEIGHT) {
                          tcRangeCon.addParam("line-height", lineHeightRange + POINT);
                      }
                  }

                  addContext(contexts, tcRangeCon);
                  tcRangeCounter++;
              }

              Context tcAlignmentCon = createContext();
              tcAlignmentCon.addParam("name", new StringBuilder(selector).append(TD_SELECTOR).toString());

              // Event branch: only the line height is set on the cell rule here. Unlike rich text,
              // setText is not applied to the item in this branch.
              if (isSameStyle(textStyle, eventStyles) || isSameStyle(fontStyle, eventStyles)) {
                  Integer lineHeight = textStyle.getLineHeight();
                  if (lineHeight == 0) {
                      itemCon.addParam("line-height", new StringBuilder(String.valueOf(fontStyle.getSize()))
                          .append(POINT).toString());
                  } else {
                      itemCon.addParam("line-height", lineHeight + PIXEL);
                  }

                  tcAlignmentCon.addParam("vertical-align",
                      getVerticalAlignmentAttribute(textStyle.getTextVerticalAlign()));
                  tcAlignmentCon.addParam("text-align",
                      getHorizontalAlignmentAttribute(textStyle.getTextHorizontalAlign()));
              } else {
                  // Normal branch: text properties come from the first range, and nothing is
                  // written when the cell has no ranges.
                  if (!tcRanges.isEmpty()) {

                      LookNFeel firstRangeLnF = tcRanges.get(0).getLookNFeel();
                      setText(itemCon, firstRangeLnF.getTextStyle(), firstRangeLnF.getFontStyle());

                      Integer lineHeight = textStyle.getLineHeight();
                      if (lineHeight != 0) {
                          itemCon.addParam("line-height", lineHeight + PIXEL);
                      }
                      tcAlignmentCon.addParam("vertical-align",
                          getVerticalAlignmentAttribute(tcTextStyle.getTextVerticalAlign()));
                      tcAlignmentCon.addParam("text-align",
                          getHorizontalAlignmentAttribute(tcTextStyle.getTextHorizontalAlign()));
                  }
              }

              // Order is the cell rule, its container, then the " td" alignment rule, all after
              // the range rules.
              addContext(contexts, itemCon);
              addContext(contexts, tcContainerCon);
              addContext(contexts, tcAlignmentCon);

              break;
          }

        // Buttons, labels, indexes and summaries are single-line text boxes. white-space nowrap
        // keeps their text on one line. setBorderBackgroundDimensionVerticalAlignmentPadding sets
        // a line height from the vertical alignment for these types.
        case BUTTON:
        case LABEL:
        case INDEX:
        case SUMMARY: {
            setBorderBackgroundDimensionVerticalAlignmentPadding(itemCon, lnf, component, relativePath);
            setOverflow(itemCon, ItemContainer.NEVER);
            setZIndex(itemCon);
            setPosition(itemCon, posStyle, group);
            setText(itemCon, textStyle, fontStyle);
            setOpacity(itemCon, transparencyStyle);
            setHidden(itemCon, component);
            setCursor(itemCon, component);
            itemCon.addParam("white-space", NOWRAP);
            addContext(contexts, itemCon);
            break;
        }

        // A rectangle gets box, position, z-index, opacity, visibility and cursor, but no text
        // properties and no overflow rule.
        case RECTANGLE: {
            setBorderBackgroundDimensionVerticalAlignmentPadding(itemCon, lnf, component, relativePath);
            setZIndex(itemCon);
            setOpacity(itemCon, transparencyStyle);
            setPosition(itemCon, posStyle, group);
            setHidden(itemCon, component);
            setCursor(itemCon, component);
            addContext(contexts, itemCon);
            break;
        }

        // A layered container gets only position, z-index, cursor and visibility; its children
        // supply the visible styling.
        case LAYEREDCONTAINER: {
            setZIndex(itemCon);
            setCursor(itemCon, component);
            setHidden(itemCon, component);
            setPosition(itemCon, posStyle, group);
            addContext(contexts, itemCon);
            if (eventStyles.isEmpty()) {
                processChildren(component, contexts);
            }
            break;
        }

        case TAB: {
            // Scrollbar settings come from the tab's item tab group, not from the tab itself.
            ItemTabGroup itg = ((Tab) component).getItemTabGroup();
            setBorderBackgroundDimensionVerticalAlignmentPadding(itemCon, lnf, component, relativePath);
            setZIndex(itemCon);
            setOpacity(itemCon, transparencyStyle);
            setHidden(itemCon, component);
            setCursor(itemCon, component);
            // The tab rule is always relatively positioned, so an inner container placed with 100%
            // width and height is measured against the tab's box.
            itemCon.addParam("position", RELATIVE);

            // With a rounded border the tab clips overflow and the scrollbars go on a full-size
            // inner "-container" rule. Otherwise the tab rule itself gets overflow-x and
            // overflow-y from the group.
            if (boStyle.isRoundedBorder()) {
                itemCon.addParam("overflow", HIDDEN);
                Context tabContainerCon = createContext();
                tabContainerCon.addParam("name", new StringBuilder(selector).append("-container").toString());
                tabContainerCon.addParam("position", RELATIVE);
                tabContainerCon.addParam("width", PERCENT_100);
                tabContainerCon.addParam("height", PERCENT_100);
                setOverflow(tabContainerCon, itg.getHorizontalScrollbarVisible(), itg.getVerticalScrollbarVisible());
                addContext(contexts, tabContainerCon);
            } else {
                setOverflow(itemCon, itg.getHorizontalScrollbarVisible(), itg.getVerticalScrollbarVisible());
            }

            // With a rounded border the container rule is added before the tab rule.
            addContext(contexts, itemCon);

            if (eventStyles.isEmpty()) {
                processChildren(component, contexts);
            }
            break;
        }

        // Separation lines draw themselves with one border segment. A horizontal line gets the
        // width and a top border; a vertical line gets the height and a left border.
        case HORIZONTALLINE:
        case VERTICALLINE: {
            setZIndex(itemCon);
            setOpacity(itemCon, transparencyStyle);
            setPosition(itemCon, posStyle, group);
            setHidden(itemCon, component);
            setCursor(itemCon, component);

            // The cast through Object to SeparationLine reads the orientation. Each branch writes
            // only the dimension along the line, so the other size stays unset.
            if (((SeparationLine) (Object) component).isHorizontal()) {
                itemCon.addParam("width", new StringBuilder(String.valueOf(dimStyle.getWidth()))
                    .append(PIXEL).toString());
                itemCon.addParam("border-top-width", boStyle.getTopWidth() + PIXEL);
                itemCon.addParam("border-top-style", getBorderStyleAttribute(boStyle.getTopStyle()));
                itemCon.addParam("border-top-color", boStyle.getTopColor().getColorHex());
            } else {
                itemCon.addParam("height", new StringBuilder(String.valueOf(dimStyle.getHeight()))
                    .append(PIXEL).toString());
                itemCon.addParam("border-left-width", new StringBuilder(String.valueOf(boStyle.getLeftWidth()))
                    .append(PIXEL).toString());
                itemCon.addParam("border-left-style", getBorderStyleAttribute(boStyle.getLeftStyle()));
                itemCon.addParam("border-left-color", boStyle.getLeftColor().getColorHex());
            }
            addContext(contexts, itemCon);
            break;
        }

        // Text and password fields style the outer box as the item and the inner input element as
        // " input".
        case PASSWORD:
        case INPUTTEXT: {
            setPosition(itemCon, posStyle, group);
            setBorderBackgroundDimensionVerticalAlignmentPadding(itemCon, lnf, component, relativePath);
            setZIndex(itemCon);
            setOverflow(itemCon, ItemContainer.NEVER);
            setOpacity(itemCon, transparencyStyle);
            setHidden(itemCon, component);
            setCursor(itemCon, component);

            // The inner input fills the item's width, is shifted 2px up and has a transparent
            // background, so the item's own background and border show through.
            Context textInputCon = createContext();
            textInputCon.addParam("name", new StringBuilder(selector).append(INPUT_SELECTOR).toString());
            setText(textInputCon, textStyle, fontStyle);
            textInputCon.addParam("width", PERCENT_100);
            textInputCon.addParam("position", RELATIVE);
            textInputCon.addParam(TOP, "-2px");
            textInputCon.addParam("white-space", NOWRAP);
            textInputCon.addParam("background", "transparent none repeat scroll 0 0");
            // The input rule is added before the item rule.
            addContext(contexts, textInputCon);
            addContext(contexts, itemCon);
            break;
        }

        case TEXTAREA: {
            setPosition(itemCon, posStyle, group);
            setBorderBackgroundDimensionVerticalAlignmentPadding(itemCon, lnf, component, relativePath);
            setText(itemCon, textStyle, fontStyle);
            setZIndex(itemCon);
            setOpacity(itemCon, transparencyStyle);
            setHidden(itemCon, component);
            setCursor(itemCon, component);
            // A text area scrolls automatically ("auto") and lets its text wrap with white-space
            // normal.
            setOverflow(itemCon, ItemContainer.AUTOMATIC);
            itemCon.addParam("white-space", "normal");
            addContext(contexts, itemCon);
            break;
        }

        // A checkbox gets no size, border or background rules, only placement, visibility, cursor
        // and nowrap.
        case CHECKBOX: {
            setPosition(itemCon, posStyle, group);
            setZIndex(itemCon);
            setOpacity(itemCon, transparencyStyle);
            setHidden(itemCon, component);
            setCursor(itemCon, component);
            itemCon.addParam("white-space", NOWRAP);
            addContext(contexts, itemCon);
            break;
        }

        case RADIOBUTTON: {
            setPosition(itemCon, posStyle, group);
            setZIndex(itemCon);
            setOpacity(itemCon, transparencyStyle);
            setHidden(itemCon, component);
            setCursor(itemCon, component);
            // setDimension runs first, but fixed 13px height and width are written after it for
            // the same keys, together with no border and a transparent background.
            setDimension(itemCon, lnf, component);
            itemCon.addParam("background", TRANSPARENT);
            itemCon.addParam("border", NONE);
            itemCon.addParam("vertical-align", TOP);
            itemCon.addParam("font-size", "10px");
            itemCon.addParam("height", "13px");
            itemCon.addParam("width", "13px");
            addContext(contexts, itemCon);

            break;
        }

        // Date and time inputs split into a "-wrapper" rule that carries position, opacity,
        // z-index and visibility, the item box, an inner " input", and a " img" icon rule inside
        // the wrapper.
        case INPUTTIME:
        case INPUTDATE: {
            wrappingCon = createContext();
            wrappingCon.addParam("name", new StringBuilder(selector).append("-wrapper").toString());
            setPosition(wrappingCon, posStyle, group);
            setOpacity(wrappingCon, transparencyStyle);
            setZIndex(wrappingCon);
            setHidden(wrappingCon, component);

            // setDimension subtracts DATEICON_MARGIN (22) from the width for these types. A
            // 150px-wide input gets a 128px box before borders and padding are subtracted.
            setBorderBackgroundDimensionVerticalAlignmentPadding(itemCon, lnf, component, relativePath);

            setOverflow(itemCon, ItemContainer.NEVER);
            setCursor(itemCon, component);

            Context dateInputCon = createContext();
            dateInputCon.addParam("name", new StringBuilder(selector).append(INPUT_SELECTOR).toString());
            setText(dateInputCon, textStyle, fontStyle);
            dateInputCon.addParam("width", PERCENT_100);
            dateInputCon.addParam("position", RELATIVE);
            dateInputCon.addParam(TOP, "-2px");
            dateInputCon.addParam("white-space", NOWRAP);
            dateInputCon.addParam("background", "transparent none repeat scroll 0 0");

            // The icon selector is the wrapper's name plus " img", so the icon is placed relative
            // to the wrapper rather than the item box.
            Context iconCon = createContext();
            iconCon.addParam("name", wrappingCon.getString("name")+IMG_SELECTOR);
            iconCon.addParam("position", ABSOLUTE);
            // A right value of -22px puts the icon in the 22px strip that setDimension removed
            // from the box width.
            iconCon.addParam("right", "-" + DATEICON_MARGIN + PIXEL);

            // The icon's top is half the height minus 8. In an event pass this is a JavaScript
            // expression on the current height; otherwise the value is truncated to int, so a
            // 30px-high input gives (int)(15 - 8) = 7 and "7px".
            if (isSameStyle(dimStyle, eventStyles)) {
                iconCon.addExpression(TOP, "(0.5 * jimEvent.fn.getCurrentStyle('height', '"
                    + getElementName(component) + "') - 8)" + " + 'px'");
            } else {
                iconCon.addParam(TOP, new StringBuilder(String.valueOf((int) (0.5 * lnf
                    .getDimensionStyle().getHeight() - 8))).append(PIXEL).toString());
            }

            // Order is the wrapper, item, inner input and icon.
            addContext(contexts, wrappingCon);
            addContext(contexts, itemCon);
            addContext(contexts, dateInputCon);
            addContext(contexts, iconCon);
            break;
        }

        // File inputs follow the date input layout, with FILE_ICON_MARGIN (71) taken from the
        // width and a larger vertical offset for the icon.
        case INPUTFILE: {
            wrappingCon = createContext();
            wrappingCon.addParam("name", new StringBuilder(selector).append("-wrapper").toString());
            setPosition(wrappingCon, posStyle, group);
            setOpacity(wrappingCon, transparencyStyle);
            setZIndex(wrappingCon);
            setHidden(wrappingCon, component);

            setBorderBackgroundDimensionVerticalAlignmentPadding(itemCon, lnf, component, relativePath);

            setOverflow(itemCon, ItemContainer.NEVER);
            setCursor(itemCon, component);

            Context fileInputCon = createContext();
            fileInputCon.addParam("name", new StringBuilder(selector).append(INPUT_SELECTOR).toString());
            setText(fileInputCon, textStyle, fontStyle);
            fileInputCon.addParam("width", PERCENT_100);
            fileInputCon.addParam("position", RELATIVE);
            fileInputCon.addParam(TOP, "-2px");
            fileInputCon.addParam("white-space", NOWRAP);
            fileInputCon.addParam("background", "transparent none repeat scroll 0 0");

            Context browseIconCon = createContext();
            browseIconCon.addParam("name", wrappingCon.getString("name")+IMG_SELECTOR);
            browseIconCon.addParam("position", ABSOLUTE);
            // The browse icon sits 71px beyond the right edge of the shrunken box, which
            // setDimension narrowed by the same 71px.
            browseIconCon.addParam("right", "-" + FILE_ICON_MARGIN + PIXEL);

            if (isSameStyle(dimStyle, eventStyles)) {
                browseIconCon.addExpression(TOP, "(0.5 * jimEvent.fn.getCurrentStyle('height', '"
                    + getElementName(component) + "') - 10)" + " + 'px'");
            } else {
                // Half the height minus 10, truncated. A 30px-high input gives (int)(15 - 10) = 5
                // and "5px"; a 16px one gives -2 and "-2px".
                browseIconCon.addParam(TOP, new StringBuilder(String.valueOf((int) (0.5 * lnf
                    .getDimensionStyle().getHeight() - 10))).append(PIXEL).toString());
            }

            // File input placed like the browse icon
            Context fileCon = Context.newInstance(browseIconCon);
            // Only the name is replaced; the selector targets " input.fileinput" inside the
            // wrapper instead of the icon image.
            fileCon.addParam("name", wrappingCon.getString("name")+" input.fileinput");

            addContext(contexts, wrappingCon);
            addContext(contexts, itemCon);
            addContext(contexts, fileInputCon);
            addContext(contexts, browseIconCon);
            addContext(contexts, fileCon);
            break;
        }

        // A dropdown produces an " input.value" rule for the shown value, a "-options" rule for
        // the list and the item box.
        case DROPDOWN: {
            setOverflow(itemCon, ItemContainer.NEVER);
            setPosition(itemCon, posStyle, group);
            setBorderBackgroundDimensionVerticalAlignmentPadding(itemCon, lnf, component, relativePath);
            setZIndex(itemCon);
            setOpacity(itemCon, transparencyStyle);
            setHidden(itemCon, component);
            setCursor(itemCon, component);
            itemCon.addParam("white-space", NOWRAP);

            Context valueCon = createContext();
            valueCon.addParam("name", new StringBuilder(selector).append(" input.value").toString());
            setText(valueCon, textStyle, fontStyle);
            // The value input takes 94% of the item's width, leaving a strip on the right.
            valueCon.addParam("width", "94%");

            Context optionsCon = createContext();

            // Inside a custom component the options rule is "#id-options.canvasId". Otherwise it
            // is the element selector with "-options" appended, so it can match a list that does
            // not sit inside the item.
            if (Utils.isContainedInClass(component, CustomComponent.class)) {
                optionsCon.addParam("name",
                    new StringBuilder("#").append(identity).append("-options").append(".").append(GenerationUtils.getID(component.getCanvasObject()))
                    .toString());
            } else {
                optionsCon.addParam("name", new StringBuilder(selector).append("-options").toString());
            }

            // The options list reuses the dropdown's background, text and opacity.
            setBackground(optionsCon, bgStyle, relativePath);
            setText(optionsCon, textStyle, fontStyle);

            setOpacity(optionsCon, transparencyStyle);
            if (isSameStyle(dimStyle, eventStyles)) {
                // In an event pass itemCon holds a width expression, not a parameter, so the same
                // JavaScript is reused; it already ends with its unit suffix.
                optionsCon.addExpression("min-width", itemCon.getExpression("width"));
            } else {
                // In a normal pass min-width is parsed back from the item's width parameter.
                // "120px" becomes 120 and then "120px", so the list is at least as wide as the
                // item's content box.
                optionsCon.addParam("min-width", new StringBuilder(String.valueOf(Integer.parseInt(itemCon
                    .getString("width").replaceFirst(PIXEL, ""))))
                    .append(PIXEL).toString());
            }

            // The list's left matches the item's left. Its top is the item's top plus its height,
            // so a dropdown at top 40 with height 25 opens its list at "65px".
            optionsCon.addParam("left", itemCon.getString("left"));
            optionsCon.addParam(TOP, new StringBuilder(String.valueOf(posStyle.getTop()
                + dimStyle.getHeight())).append(PIXEL).toString());

            // A transparent dropdown still gets a white options list, so options are never drawn
            // over whatever lies underneath.
            if (bgStyle.getBackgroundType() == BackgroundStyle.TRANSPARENT) {
                optionsCon.addParam("background-color", "#FFFFFF");
            }
            optionsCon.addParam("border", "1px #ABABAB solid");
            optionsCon.addParam("cursor", "default");
            // The list starts hidden (display none) with auto height between 20px and 110px and
            // vertical scrolling. Its z-index of 3 is above the 2 that setZIndex gives every
            // element.
            optionsCon.addParam("display", NONE);
            optionsCon.addParam("height", AUTO);
            optionsCon.addParam("min-height", "20px");
            optionsCon.addParam("max-height", "110px");
            optionsCon.addParam("position", ABSOLUTE);
            optionsCon.addParam("overflow-y", AUTO);
            optionsCon.addParam("z-index", "3");
            // Order is the value input, options list, then the item.
            addContext(contexts, valueCon);
            addContext(contexts, optionsCon);
            addContext(contexts, itemCon);
            break;
        }

        // Single and multiple selection lists set the box parts one by one instead of through the
        // combined helper, so the item rule gets no padding. Padding goes on each " .option" rule
        // instead.
        case SELECTIONLIST:
        case MULTISELECTIONLIST: {
            setPosition(itemCon, posStyle, group);
            setText(itemCon, textStyle, fontStyle);
            setZIndex(itemCon);
            setOverflow(itemCon, ItemContainer.AUTOMATIC);
            setOpacity(itemCon, transparencyStyle);
            setHidden(itemCon, component);
            setCursor(itemCon, component);

            // A generated image replaces the plain background when the look and feel supplies one.
            EVCImage generatedImage = lnf.getGenerateImage();

            if (generatedImage == null) {
                setBackground(itemCon, bgStyle, relativePath);
            } else {
                setGeneratedImage(itemCon, generatedImage, relativePath);
            }

            setBorder(itemCon, boStyle);
            setDimension(itemCon, lnf, component);
            setVerticalAlignment(itemCon, lnf, component);
            itemCon.addParam("white-space", NOWRAP);

            Context optionCon = createContext();
            optionCon.addParam("name", new StringBuilder(selector).append(OPTION_SELECTOR).toString());
            setPadding(optionCon, lnf.getPaddingStyle());
            addContext(contexts, optionCon);

            // The " td" rule copies the vertical-align that setVerticalAlignment wrote on the item
            // for list types.
            Context listValignCon = createContext();
            listValignCon.addParam("name", new StringBuilder(selector).append(TD_SELECTOR).toString());
            listValignCon.addParam("vertical-align", itemCon.getString("vertical-align"));

            // Inside a data row, " td.enabled" and " td.disabled" rules show one and hide the
            // other according to the form's editable flag. For example, an editable list shows the
            // enabled cells inline and hides the disabled ones.
            if (Utils.isContainedInDataRow(component)) {
                Context enabledCon = createContext();
                enabledCon.addParam("name", new StringBuilder(selector).append(TD_SELECTOR).append(".enabled")
                    .toString());
                Context disabledCon = createContext();
                disabledCon.addParam("name", new StringBuilder(selector).append(TD_SELECTOR).append(".disabled")
                    .toString());

                if (((AttributeForm) component).isEditable()) {
                    enabledCon.addParam("display", INLINE);
                    disabledCon.addParam("display", NONE);
                } else {
                    enabledCon.addParam("display", NONE);
                    disabledCon.addParam("display", INLINE);
                }
                addContext(contexts, enabledCon);
                addContext(contexts, disabledCon);
            }

            addContext(contexts, listValignCon);
            addContext(contexts, itemCon);
            break;
        }

        // Checkbox and radio lists style the label span and the input, add a cell alignment rule
        // for one orientation and add enabled/disabled row rules inside data rows.
        case CHECKBOXLIST:
        case RADIOBUTTONLIST: {
            setPosition(itemCon, posStyle, group);
            setBorderBackgroundDimensionVerticalAlignmentPadding(itemCon, lnf, component, relativePath);
            setZIndex(itemCon);
            setOpacity(itemCon, transparencyStyle);
            setHidden(itemCon, component);
            setCursor(itemCon, component);

            setOverflow(itemCon, ItemContainer.AUTOMATIC);
            itemCon.addParam("white-space", NOWRAP);

            // The span rule gets decoration and color, then setText writes them again with
            // alignment and font, centered vertically with a 5px left margin.
            Context spanCon = createContext();
            spanCon.addParam("name", new StringBuilder(selector).append(SPAN_SELECTOR).toString());
            spanCon.addParam("text-decoration", getTextDecorationAttribute(textStyle.getTextDecoration()));
            spanCon.addParam("color", textStyle.getColor().getColorHex());
            setText(spanCon, textStyle, fontStyle);
            spanCon.addParam("vertical-align", MIDDLE);
            spanCon.addParam("margin-left", "5px");

            Context inputCon = createContext();
            inputCon.addParam("name", new StringBuilder(selector).append(INPUT_SELECTOR).toString());
            inputCon.addParam("vertical-align", MIDDLE);
            addContext(contexts, inputCon);

            // When the orientation flag is true, a " td" rule copies the item's vertical alignment
            // to the list cells.
            if (((CategoryItem) component).getOrientation()) {

                Context tdCon = createContext();
                tdCon.addParam("name", itemCon.getString("name")+TD_SELECTOR);
                tdCon.addParam("vertical-align", itemCon.getString("vertical-align"));
                addContext(contexts, tdCon);
            }

            // Inside a data row the item also gets the text properties, and rows with class
            // enabled or disabled are shown or hidden according to isEditable.
            if (Utils.isContainedInDataRow(component)) {
                setText(itemCon, textStyle, fontStyle);

                Context enabledCon = createContext();
                enabledCon.addParam("name", new StringBuilder(selector).append(" tr.enabled").toString());
                Context disabledCon = createContext();
                disabledCon.addParam("name", new StringBuilder(selector).append(" tr.disabled").toString());

                if (((AttributeForm) component).isEditable()) {
                    enabledCon.addParam("display", INLINE);
                    disabledCon.addParam("display", NONE);
                } else {
                    enabledCon.addParam("display", NONE);
                    disabledCon.addParam("display", INLINE);
                }
                addContext(contexts, enabledCon);
                addContext(contexts, disabledCon);
            }

            // The item takes its text-align from the span rule, which setText filled from the text
            // style.
            itemCon.addParam("text-align", spanCon.getString("text-align"));
            addContext(contexts, spanCon);
            addContext(contexts, itemCon);
            break;
        }

        // A tree styles its list items and their open, closed, leaf and last states. The connector
        // lines are background images placed half the expand icon's width from the left.
        case TREE: {
            setOverflow(itemCon, ItemContainer.AUTOMATIC);
            setZIndex(itemCon);
            setPosition(itemCon, posStyle, group);
            setBorderBackgroundDimensionVerticalAlignmentPadding(itemCon, lnf, component, relativePath);
            setOpacity(itemCon, transparencyStyle);
            setHidden(itemCon, component);
            setCursor(itemCon, component);

            NavigationTree tree = (NavigationTree) component;

            // Each rule below is a descendant selector of the tree, such as "#id li.open
            // td.treeicon", built on the same selector prefix.
            Context treeLine = createContext();
            treeLine.addParam("name", new StringBuilder(selector).append(" li").toString());

            Context lastLI = createContext();
            lastLI.addParam("name", new StringBuilder(selector).append(" li.last").toString());

            Context openLI = createContext();
            openLI.addParam("name",
                new StringBuilder(selector).append(" li.open td.treeicon").toString());

            Context closedLI = createContext();
            closedLI.addParam("name",
                new StringBuilder(selector).append(" li.closed td.treeicon").toString());

            Context treeLeaf = createContext();
            treeLeaf.addParam("name",
                new StringBuilder(selector).append(" li.leaf table td.treeicon").toString());

            Context treeLastLeaf = createContext();
            treeLastLeaf.addParam("name",
                new StringBuilder(selector).append(" li.last.leaf td.treeicon").toString());

            Context openSubTree = createContext();
            openSubTree.addParam("name", new StringBuilder(selector).append(" li.open ul").toString());

            Context closedSubTree = createContext();
            closedSubTree.addParam("name", new StringBuilder(selector).append(" li.closed ul").toString());

            Context lastOpenNodePadding = createContext();
            lastOpenNodePadding.addParam("name",
                new StringBuilder(selector).append(" li.open.last td.nodecontent").toString());

            Context lastClosedNodePadding = createContext();
            lastClosedNodePadding.addParam("name",
                new StringBuilder(selector).append(" li.closed.last td.nodecontent").toString());

            // The tree line offset defaults to 7px when there is no expand image. Otherwise it is
            // half the image width, rounded: a 15px-wide image gives round(7.5) = 8.
            int paddingLeftTreeLine = 7;// Default value

            if (tree.getExpandableImage() != null) {
                paddingLeftTreeLine = Math.round(tree.getExpandableImage().getWidth() / 2f);
            }

            // With lines shown, li elements get a vertically repeated line, the last li gets the
            // end piece and leaves get the branch piece. All of them are offset by
            // paddingLeftTreeLine.
            if (tree.isShowLines()) {
                // Draw the tree line
                treeLine.addParam("background-image", "url('" + TREELINE + "')");
                treeLine.addParam("background-repeat", "repeat-y");

                treeLine.addParam("background-position", paddingLeftTreeLine + "px 0px");
                // Draw bottom line of treeline: L
                lastLI.addParam("background-image", "url('" + LAST_TREENODE + "')");
                lastLI.addParam("background-repeat", NO_REPEAT);

                lastLI.addParam("background-position", paddingLeftTreeLine + "px 0px");
                // Draw leaf line -
                treeLeaf.addParam("background-image", "url('" + LEAF_TREENODE + "')");

                treeLeaf.addParam("background-position", paddingLeftTreeLine + "px center");
                treeLeaf.addParam("background-repeat", NO_REPEAT);

                // The leaf icon cell is twice the line offset wide, for example 16px when the
                // offset is 8, so the line sits in its middle.
                treeLeaf.addParam("width", (2 * paddingLeftTreeLine) + "px");

                // The last leaf gets no background image but keeps the same cell width as other
                // leaves.
                treeLastLeaf.addParam("background-image", NONE);
                treeLastLeaf.addParam("background-repeat", NO_REPEAT);

                treeLastLeaf.addParam("width", (2 * paddingLeftTreeLine) + PIXEL);
            } else {
                // Without lines the leaf icon cell is not displayed at all.
                treeLeaf.addParam("display", NONE);
            }

            // Closed nodes show the expand image at its natural size, centered at the top of the
            // icon cell.
            if (tree.getExpandableImage() != null) {
                EVCImage expandImg = tree.getExpandableImage();
                closedLI.addParam("background",
                    "transparent url('" + generationUtils.prepareImagePath(expandImg, relativePath)
                    + "') no-repeat top center scroll");
                closedLI.addParam("height", new StringBuilder(String.valueOf(expandImg.getHeight()))
                    .append(PIXEL).toString());
                closedLI.addParam("width", new StringBuilder(String.valueOf(expandImg.getWidth()))
                    .append(PIXEL).toString());
            }

            // Open nodes show the collapse image the same way.
            if (tree.getCollapsableImage() != null) {
                EVCImage collapseImg = tree.getCollapsableImage();
                openLI.addParam("background",
                    "transparent url('" + generationUtils.prepareImagePath(collapseImg, relativePath)
                    + "') no-repeat top center scroll");
                openLI.addParam("height", new StringBuilder(String.valueOf(collapseImg.getHeight()))
                    .append(PIXEL).toString());
                openLI.addParam("width",
                    new StringBuilder(String.valueOf(collapseImg.getWidth())).append(PIXEL).toString());
            }

            // Left margin by level for nested nodes
            openSubTree.addParam("padding-left", (2 * paddingLeftTreeLine) + PIXEL);

            // Padding for the last level nodes
            lastOpenNodePadding.addParam("padding-left", ZERO_PX);

            // Together with the rule above, this clears the left padding of last-level node
            // content whether the node is open or closed.
            lastClosedNodePadding.addParam("padding-left", ZERO_PX);

            // lastOpenNodePadding and lastClosedNodePadding are built but not added to the list,
            // so they do not reach the output.
            addContext(contexts, itemCon);
            addContext(contexts, treeLine);
            addContext(contexts, lastLI);
            addContext(contexts, openLI);
            addContext(contexts, closedLI);
            addContext(contexts, treeLeaf);
            addContext(contexts, treeLastLeaf);
            addContext(contexts, openSubTree);
            addContext(contexts, closedSubTree);

            // Child nodes are walked only in a normal pass; each TREENODE child needs its parent
            // tree to read the expand and collapse images.
            if (eventStyles.isEmpty()) {
                processChildren(component, contexts);
            }
            break;
        }

        // A tree node produces its own rule, a "-nodetext" rule, a "-nodecontent" box rule and
        // rules that align the icon image against the text span for closed, open and leaf states.
        case TREENODE: {
            setOpacity(itemCon, transparencyStyle);
            setHidden(itemCon, component);
            setCursor(itemCon, component);

            NodeTree node = (NodeTree) component;
            // The navigation component is cast through Object to NavigationTree, so a node must
            // belong to a tree for this case to work.
            NavigationTree parentTree = (NavigationTree) (Object) node.getNavigationComponent();

            int collapsableImageHeight = 0;
            int expandableImageHeight = 0;
            // The image heights count only for nodes that have child items. Leaf nodes keep 0, so
            // they always take the branches below where the height is less than the font size.
            if (parentTree.getExpandableImage() != null && !node.getNavigationItems().isEmpty()) {
                EVCImage expandImg = parentTree.getExpandableImage();

                expandableImageHeight = Math.max(expandableImageHeight, expandImg.getHeight());
            }

            if (parentTree.getCollapsableImage() != null && !node.getNavigationItems().isEmpty()) {
                EVCImage collapseImg = parentTree.getCollapsableImage();

                collapsableImageHeight = Math.max(collapsableImageHeight, collapseImg.getHeight());
            }

            Context niNodeText = createContext();
            niNodeText.addParam("name", new StringBuilder(selector).append("-nodetext").toString());
            setText(niNodeText, textStyle, fontStyle);
            niNodeText.addParam("white-space", NOWRAP);

            // Aux variable to calculate the vertical-align direction
            int fontsize = LnFUtilities.pt2px(fontStyle.getSize());

            // The font size in points is converted to pixels by LnFUtilities.pt2px so it can be
            // compared with image heights in pixels.
            Context niNodecon = createContext();
            niNodecon.addParam("name", new StringBuilder(selector).append("-nodecontent").toString());

            // The node content box gets border, background, padding and alignment, but the width
            // and height are removed. The box is sized by its content and stays on one line.
            setBorderBackgroundDimensionVerticalAlignmentPadding(niNodecon, lnf, component, relativePath);
            // Remove the inline dimension
            niNodecon.removeParam("width");
            niNodecon.removeParam("height");
            niNodecon.addParam("white-space", NOWRAP);

            // The closed-state selectors target the img and span inside the "#id-nodecontent" cell
            // of a closed node, e.g. "#n1.closed td#n1-nodecontent img".
            Context niClosedNodeImageForTextVAlignment = createContext();
            Context niClosedNodeTextForImageVAlignment = createContext();
            niClosedNodeImageForTextVAlignment.addParam("name",
                new StringBuilder(selector).append(".closed td").append("#")
                .append(identity).append("-nodecontent").append(IMG_SELECTOR)
                .toString());

            niClosedNodeTextForImageVAlignment.addParam("name",
                new StringBuilder(selector).append(".closed td").append("#")
                .append(identity).append("-nodecontent").append(SPAN_SELECTOR)
                .toString());

            // When the expand image is at least as tall as the text (say an image height of 16
            // against a font of 16px), the image follows the text's vertical alignment and the
            // text is centered. Otherwise the image is centered and the text aligned to top.
            if (expandableImageHeight >= fontsize) {
                // Image upper alignment
                niClosedNodeImageForTextVAlignment.addParam("vertical-align",
                    getVerticalAlignmentAttribute(textStyle.getTextVerticalAlign()));
                niClosedNodeTextForImageVAlignment.addParam("vertical-align", MIDDLE);
            } else {
                niClosedNodeImageForTextVAlignment.addParam("vertical-align", MIDDLE);
                niClosedNodeTextForImageVAlignment.addParam("vertical-align", TOP);
            }

            Context niOpenNodeImageForTextVAlignment = createContext();
            Context niOpenNodeTextForImageVAlignment = createContext();
            niOpenNodeImageForTextVAlignment.addParam("name",
                new StringBuilder(selector).append(TD_SELECTOR).append("#")
                .append(identity).append("-nodecontent").append(IMG_SELECTOR)
                .toString());
            niOpenNodeTextForImageVAlignment.addParam("name",
                new StringBuilder(selector).append(TD_SELECTOR).append("#")
                .append(identity).append("-nodecontent").append(SPAN_SELECTOR)
                .toString());

            // For open nodes a collapse image at least as tall as the text uses the text alignment
            // for the image; otherwise both image and text are centered.
            if (collapsableImageHeight >= fontsize) {
                // Image upper alignment
                niOpenNodeImageForTextVAlignment.addParam("vertical-align",
                    getVerticalAlignmentAttribute(textStyle.getTextVerticalAlign()));

                niOpenNodeTextForImageVAlignment.addParam("vertical-align", MIDDLE);
            } else {
                // Center alignment
                niOpenNodeImageForTextVAlignment.addParam("vertical-align", MIDDLE);

                niOpenNodeTextForImageVAlignment.addParam("vertical-align", MIDDLE);
            }

            // This rule has a name but no properties, so addContext drops it.
            Context niLeafExpandableImage = createContext();
            niLeafExpandableImage.addParam("name",
                new StringBuilder(selector).append(".leaf td").append("#").append(identity)
                .append("-nodecontent").append(" img.closed").toString());

            // Rules are added in the order item, node text, node content, then the closed and open
            // alignment pairs with the span before the img.
            addContext(contexts, itemCon);
            addContext(contexts, niNodeText);
            addContext(contexts, niNodecon);
            addContext(contexts, niClosedNodeTextForImageVAlignment);
            addContext(contexts, niClosedNodeImageForTextVAlignment);
            addContext(contexts, niOpenNodeTextForImageVAlignment);
            addContext(contexts, niOpenNodeImageForTextVAlignment);
            addContext(contexts, niLeafExpandableImage);

            if (eventStyles.isEmpty()) {
                processChildren(component, contexts);
            }
            break;
        }

        // A menu is a positioned, clipped box; its menu items follow as children in a normal pass.
        case MENU: {
            setPosition(itemCon, posStyle, group);
            setBorderBackgroundDimensionVerticalAlignmentPadding(itemCon, lnf, component, relativePath);
            setOverflow(itemCon, ItemContainer.NEVER);
            setZIndex(itemCon);
            setOpacity(itemCon, transparencyStyle);
            setHidden(itemCon, component);
            setCursor(itemCon, component);
            addContext(contexts, itemCon);

            if (eventStyles.isEmpty()) {
                processChildren(component, contexts);
            }
            break;
        }

        // A menu item is sized, colored and given a background without the combined box helper.
        // Its line height equals its height, so a single line of text fills the item's height.
        case MENUITEM: {
            MenuItem menuItem = (MenuItem) component;
            setCursor(itemCon, component);
            setOverflow(itemCon, ItemContainer.NEVER);
            setHidden(itemCon, component);
            setOpacity(itemCon, transparencyStyle);
            setText(itemCon, textStyle, fontStyle);
            setDimension(itemCon, lnf, component);
            setBackground(itemCon, bgStyle, relativePath);
            itemCon.addParam("white-space", NOWRAP);
            itemCon.addParam("line-height", itemCon.getString("height"));

            // hasSubMenu becomes true as soon as there is one child item. The submenu height is
            // the sum of the child heights, while the width is overwritten on each pass and ends
            // as the last child's width.
            Boolean hasSubMenu = false;

            Integer subMenuWidth = 0;
            Integer subMenuHeight = 0;
            // The navigation items are copied into a MenuItem array, so every child must be a
            // MenuItem.
            for (MenuItem subMi : (MenuItem[]) menuItem.getNavigationItems()
                    .toArray(new MenuItem[0])) {
                hasSubMenu = true;
                DimensionStyle dStyleSubMi = subMi.getLookNFeel().getDimensionStyle();

                subMenuWidth = dStyleSubMi.getWidth();
                subMenuHeight += dStyleSubMi.getHeight();
            }

            // With children, a hidden absolutely positioned "-submenu" rule is added. For example,
            // children 120px wide and 20, 20 and 25px high give a 120px by 65px submenu.
            if (hasSubMenu) {
                Context submenuCon = createContext();
                // Inside a custom component the submenu selector is "#id-submenu.canvasId", scoped
                // like the dropdown options.
                if (Utils.isContainedInClass(menuItem, CustomComponent.class)) {
                    submenuCon.addParam("name", new StringBuilder("#").append(identity).append("-submenu").append(".")
                        .append(GenerationUtils.getID(menuItem.getCanvasObject())).toString());
                } else {
                    submenuCon.addParam("name", new StringBuilder(selector).append("-submenu").toString());
                }

                setZIndex(submenuCon);
                submenuCon.addParam("display", NONE);
                submenuCon.addParam("position", ABSOLUTE);
                submenuCon.addParam("width", subMenuWidth + PIXEL);
                submenuCon.addParam("height", subMenuHeight + PIXEL);
                addContext(contexts, submenuCon);

            }

            // Items directly under a MENU are top-level. Their width and height parameters are
            // reparsed and reduced by 10, so "100px" by "30px" becomes "90px" by "20px". Line
            // height follows the new height, text is centered and the full border is applied.
            if (menuItem.getParentNavigationComponent().getModelComponentType()
                    .equals(ModelComponentType.MENU)) {

                // Subtract 10px padding from the menu item dims
                itemCon.addParam("width", (Integer.parseInt(itemCon.getString("width").replace(PIXEL, "")) - 10) + PIXEL);
                itemCon.addParam("height", (Integer.parseInt(itemCon.getString("height").replace(PIXEL, "")) - 10) + PIXEL);
                itemCon.addParam("line-height", itemCon.getString("height"));

                itemCon.addParam("text-align", "center");
                setBorder(itemCon, boStyle);

                // A top-level item with an icon adds a " img" rule with 5px right padding, aligned
                // to the text bottom.
                if (menuItem.getIcon() != null) {
                    Context imgCon = createContext();
                    imgCon.addParam("name", itemCon.getString("name") + IMG_SELECTOR);
                    imgCon.addParam("padding-right", "5px");
                    imgCon.addParam("vertical-align", "text-bottom");
                    addContext(contexts, imgCon);
                }
            } else {
                // Nested items split their border across three parts: the node icon, node text and
                // submenu icon rules. Top and bottom segments go on all three, right only on the
                // submenu icon and left only on the node icon.
                Context nodeIconCon = createContext();
                nodeIconCon.addParam("name", itemCon.getString("name") + "-nodeicon");
                nodeIconCon.addParam("padding-left", "5px");

                Context nodeTextCon = createContext();
                nodeTextCon.addParam("name", itemCon.getString("name") + "-nodetext");

                Context subIconCon = createContext();
                subIconCon.addParam("name", itemCon.getString("name") + "-submenuicon");

                // Each segment is copied only when visible; hidden segments leave the parts
                // without that border.
                if (boStyle.isTopBorderSegmentVisible()) {
                    String tbWidth = boStyle.getTopWidth() + PIXEL;
                    String tbStyle = getBorderStyleAttribute(boStyle.getTopStyle());
                    String tbColor = boStyle.getTopColor().getColorHex();

                    nodeIconCon.addParam("border-top-width", tbWidth);
                    nodeIconCon.addParam("border-top-style", tbStyle);
                    nodeIconCon.addParam("border-top-color", tbColor);

                    nodeTextCon.addParam("border-top-width", tbWidth);
                    nodeTextCon.addParam("border-top-style", tbStyle);
                    nodeTextCon.addParam("border-top-color", tbColor);

                    subIconCon.addParam("border-top-width", tbWidth);
                    subIconCon.addParam("border-top-style", tbStyle);
                    subIconCon.addParam("border-top-color", tbColor);
                }

                if (boStyle.isRightBorderSegmentVisible()) {
                    subIconCon.addParam("border-right-width", boStyle.getRightWidth() + PIXEL);
                    subIconCon.addParam("border-right-style", getBorderStyleAttribute(boStyle.getRightStyle()));
                    subIconCon.addParam("border-right-color", boStyle.getRightColor().getColorHex());
                }

                if (boStyle.isBottomBorderSegmentVisible()) {
                    String bbWidth = boStyle.getBottomWidth() + PIXEL;
                    String bbStyle = getBorderStyleAttribute(boStyle.getBottomStyle());
                    String bbColor = boStyle.getBottomColor().getColorHex();

                    nodeIconCon.addParam("border-bottom-width", bbWidth);
                    nodeIconCon.addParam("border-bottom-style", bbStyle);
                    nodeIconCon.addParam("border-bottom-color", bbColor);

                    nodeTextCon.addParam("border-bottom-width", bbWidth);
                    nodeTextCon.addParam("border-bottom-style", bbStyle);
                    nodeTextCon.addParam("border-bottom-color", bbColor);

                    subIconCon.addParam("border-bottom-width", bbWidth);
                    subIconCon.addParam("border-bottom-style", bbStyle);
                    subIconCon.addParam("border-bottom-color", bbColor);
                }

                if (boStyle.isLeftBorderSegmentVisible()) {
                    nodeIconCon.addParam("border-left-width", boStyle.getLeftWidth() + PIXEL);
                    nodeIconCon.addParam("border-left-style", getBorderStyleAttribute(boStyle.getLeftStyle()));
                    nodeIconCon.addParam("border-left-color", boStyle.getLeftColor().getColorHex());
                }

                // The node text takes its vertical alignment from the text style via
                // getVerticalAlignmentAttribute.
                nodeTextCon.addParam("vertical-align", getVerticalAlignmentAttribute(textStyle
                    .getTextVerticalAlign()));

                if (menuItem.getIcon() != null) {
                    Context imgCon = createContext();
                    imgCon.addParam("name", itemCon.getString("name")+IMG_SELECTOR);
                    imgCon.addParam("vertical-align", "text-bottom");
                    addContext(contexts, imgCon);
                }

                addContext(contexts, nodeIconCon);
                addContext(contexts, nodeTextCon);
                addContext(contexts, subIconCon);
            }

            // The item rule comes after the submenu, icon and part rules, followed by rules for
            // the submenu's items.
            addContext(contexts, itemCon);

            if (eventStyles.isEmpty()) {
                processChildren(component, contexts);
            }

            break;
        }

        // An image map takes its raw width and height from setDimension(Context, DimensionStyle),
        // with no border or padding subtracted, and font size 0px.
        case IMAGEMAP: {
            setOverflow(itemCon, ItemContainer.NEVER);
            setOpacity(itemCon, transparencyStyle);
            setZIndex(itemCon);
            setPosition(itemCon, posStyle, group);
            setDimension(itemCon, dimStyle);
            setBackground(itemCon, bgStyle, relativePath);
            setHidden(itemCon, component);
            setCursor(itemCon, component);
            itemCon.addParam("font-size", ZERO_PX);
            addContext(contexts, itemCon);
            break;
        }

        // A data list drops every background property from its own rule after the combined helper
        // wrote them. The background comes from the odd and even row rules instead.
        case DATALIST: {
            setPosition(itemCon, posStyle, group);
            setOverflow(itemCon, ItemContainer.NEVER);
            setZIndex(itemCon);
            setBorderBackgroundDimensionVerticalAlignmentPadding(itemCon, lnf, component, relativePath);
            itemCon.removeParam("background-color");
            itemCon.removeParam("background-image");
            itemCon.removeParam("background-position");
            itemCon.removeParam("background-repeat");
            itemCon.removeParam("background-attachment");
            setOpacity(itemCon, transparencyStyle);
            setHidden(itemCon, component);
            // The fixed height is removed, so the list's height is set by its rows.
            itemCon.removeParam("height");

            // " tr.odd" and " tr.even" rules take the odd and even backgrounds of the pijama
            // style.
            Context oddRow = createContext();
            oddRow.addParam("name", new StringBuilder(selector).append(ODDROW).toString());

            setBackground(oddRow, pijamaStyle.getOddStyle(), relativePath);
            Context evenRow = createContext();
            evenRow.addParam("name", new StringBuilder(selector).append(EVENROW).toString());

            setBackground(evenRow, pijamaStyle.getEvenStyle(), relativePath);

            // Order is the item, the even rows, then the odd rows, followed by the child rules in
            // a normal pass.
            addContext(contexts, itemCon);
            addContext(contexts, evenRow);
            addContext(contexts, oddRow);

            if (eventStyles.isEmpty()) {
                processChildren(component, contexts);
            }

            break;
        }

        // A row is a full box aligned to the top; its cells follow as children.
        case ROW: {
            setBorderBackgroundDimensionVerticalAlignmentPadding(itemCon, lnf, component, relativePath);
            setOverflow(itemCon, ItemContainer.NEVER);
            setZIndex(itemCon);
            setOpacity(itemCon, transparencyStyle);
            setCursor(itemCon, component);
            itemCon.addParam("vertical-align", TOP);
            addContext(contexts, itemCon);
            if (eventStyles.isEmpty()) {
                processChildren(component, contexts);
            }
            break;
        }

        // Embedded content types get a positioned, clipped box with no cursor and no text
        // properties.
        case FLASH:
        case HTML:
        case WEBSITE:
        case DOCUMENT:
        case URL: {
            setOverflow(itemCon, ItemContainer.NEVER);
            setZIndex(itemCon);
            setPosition(itemCon, posStyle, group);
            setBorderBackgroundDimensionVerticalAlignmentPadding(itemCon, lnf, component, relativePath);
            setOpacity(itemCon, transparencyStyle);
            setHidden(itemCon, component);
            addContext(contexts, itemCon);
            break;
        }

        // The screen rule combines the screen's own styles with its template's: the template
        // background is the fallback and template border segments are used wherever the screen
        // hides a segment.
        case SCREEN: {
            setOpacity(itemCon, transparencyStyle);
            Screen screen = (Screen) component;
            Template template = screen.getTemplate();
            LookNFeel templateLnF = template.getLookNFeel();

            // A clone of the template's border is made, so setting the screen's segments on it
            // does not change the template's own style object.
            BorderStyle boStyleMerged = templateLnF.getBorderStyle().getClone();
            BackgroundStyle bgStyleTemplate = templateLnF.getBackgroundStyle();

            // The template background is used only when the screen is transparent and has no
            // background image. Both calls pass the literal "../../" as the relative path.
            if (bgStyle.getBackgroundType() == BackgroundStyle.TRANSPARENT
                && !bgStyle.hasBackgroundImage()) {
                setBackground(itemCon, bgStyleTemplate, "../../");
            } else {
                setBackground(itemCon, bgStyle, "../../");
            }

            // Merge styles so the segment's styles are taken independently
            if (boStyle.isTopBorderSegmentVisible()) {
                boStyleMerged.setTopColor(boStyle.getTopColor());
                boStyleMerged.setTopStyle(boStyle.getTopStyle());
                boStyleMerged.setTopWidth(boStyle.getTopWidth());
            }
            if (boStyle.isBottomBorderSegmentVisible()) {
                boStyleMerged.setBottomColor(boStyle.getBottomColor());
                boStyleMerged.setBottomStyle(boStyle.getBottomStyle());
                boStyleMerged.setBottomWidth(boStyle.getBottomWidth());
            }
            if (boStyle.isLeftBorderSegmentVisible()) {
                boStyleMerged.setLeftColor(boStyle.getLeftColor());
                boStyleMerged.setLeftStyle(boStyle.getLeftStyle());
                boStyleMerged.setLeftWidth(boStyle.getLeftWidth());
            }
            if (boStyle.isRightBorderSegmentVisible()) {
                boStyleMerged.setRightColor(boStyle.getRightColor());
                boStyleMerged.setRightStyle(boStyle.getRightStyle());
                boStyleMerged.setRightWidth(boStyle.getRightWidth());
            }

            // The merged border is written with setBorder, which emits every segment, using 0px
            // none for the ones hidden on both.
            setBorder(itemCon, boStyleMerged);

            // Utils.calculateComponentSize gives a minimum size for the screen and for its
            // template. The visible merged border widths are added to each.
            EVCDimension minScreenDim = Utils.calculateComponentSize(screen);
            EVCDimension minTemplateDim = Utils.calculateComponentSize(template);

            // adds the merged border widths to the minimum sizes
            int widthScreen = minScreenDim.width + boStyleMerged.getSeenLeftWidth()
                + boStyleMerged.getSeenRightWidth();
            int heightScreen = minScreenDim.height + boStyleMerged.getSeenTopWidth()
                + boStyleMerged.getSeenBottomWidth();
            int widthTemplate = minTemplateDim.width + boStyleMerged.getSeenLeftWidth()
                + boStyleMerged.getSeenRightWidth();
            int heightTemplate = minTemplateDim.height + boStyleMerged.getSeenTopWidth()
                + boStyleMerged.getSeenBottomWidth();

            // The larger of the two is used as min-width and min-height. With a screen 800 wide, a
            // template 1024 wide and borders of 2px on each side, min-width is max(804, 1028) =
            // "1028px".
            itemCon.addParam("min-width", new StringBuilder(String.valueOf(Math.max(
                widthScreen, widthTemplate))).append(PIXEL).toString());
            itemCon.addParam("min-height", new StringBuilder(String.valueOf(Math.max(
                heightScreen, heightTemplate))).append(PIXEL).toString());
            // The screen fills its container at 100% width and height, absolutely positioned, but
            // never shrinks below the minimum above.
            itemCon.addParam("width", PERCENT_100);
            itemCon.addParam("height", PERCENT_100);
            itemCon.addParam("position", ABSOLUTE);

            addContext(contexts, itemCon);

            if (eventStyles.isEmpty()) {
                processChildren(component, contexts);
            }
            break;
        }

        // Templates and masters produce no rule of their own; only their children are styled.
        case TEMPLATE: {
            if (eventStyles.isEmpty()) {
                processChildren(component, contexts);
            }
            break;
        }

        case MASTER: {
            if (eventStyles.isEmpty()) {
                processChildren(component, contexts);
            }
            break;
        }

        case CUSTOMCOMPONENTITEM: {
            // The custom component item takes its cursor from the master it shows, not from
            // itself.
            CustomComponent master = ((CustomComponentItem) component).getCustomComponent();
            setOverflow(itemCon, ItemContainer.NEVER);
            setZIndex(itemCon);
            setBorderBackgroundDimensionVerticalAlignmentPadding(itemCon, lnf, component, relativePath);
            setOpacity(itemCon, transparencyStyle);
            setPosition(itemCon, posStyle, group);
            setCursor(itemCon, master);
            setHidden(itemCon, component);

            // When the master's item group uses a free layout, a " div.offset" rule shifts the
            // content back by the offset from Utils.calculateCCOffset. An offset of (10, 20) gives
            // top "-20px" and left "-10px".
            if (master.getItemGroup().getLayoutType().equals(LayoutType.FREE)) {
                EVCPoint offset = Utils.calculateCCOffset(master);

                Context offsetCon = createContext();
                offsetCon.addParam("name", new StringBuilder(selector).append(" div").append(".offset").toString());
                offsetCon.addParam("position", RELATIVE);
                offsetCon.addParam("top", new StringBuilder(String.valueOf(-offset.y)).append(PIXEL).toString());
                offsetCon.addParam("left", new StringBuilder(String.valueOf(-offset.x)).append(PIXEL).toString());
                addContext(contexts, offsetCon);
            }

            addContext(contexts, itemCon);
            break;
        }

        // A group container in a free layout emits no rule of its own: its children are styled
        // directly, with the group's position folded into theirs by setFreePosition. In other
        // layouts it becomes a sized, positioned box with its children as usual.
        case GROUPCONTAINER: {

            // This uses the layout of the group that contains the container, not the container's
            // own layout.
            if (group.getLayoutType().equals(LayoutType.FREE)) {

                // A child is hidden when the container is hidden or was itself flagged hidden by
                // an enclosing group, so the flag passes through nested free groups.
                boolean isHiddenByGroup = ((GroupContainer) component).isHidden()
                    || (component.getData(HIDDEN_BY_GROUP) != null && (Boolean) component
                        .getData(HIDDEN_BY_GROUP));

                for (GraphicalLook child : Utils.getChildren(component)) {
                    // Marks the children so that the group hides them.
                    child.setData(HIDDEN_BY_GROUP, isHiddenByGroup);
                    // Children are processed here regardless of eventStyles and always with
                    // RELATIVE_PATH, even if a different relativePath was given.
                    contexts.addAll(processGroupCssStyle(child, child.getLookNFeel(), RELATIVE_PATH, eventStyles));
                }

            } else {
                // The non-free branch sizes the container with the raw dimension style, with no
                // border or padding subtracted.
                setDimension(itemCon, dimStyle);
                setPosition(itemCon, posStyle, group);
                setZIndex(itemCon);
                setHidden(itemCon, component);
                addContext(contexts, itemCon);
                if (eventStyles.isEmpty()) {
                    processChildren(component, contexts);
                }
            }
            break;
        }

        default:
            break;
        }

        // The list holds this component's rules in the order each case added them, with the rules
        // of its children after them.
        return contexts;

    }

    /**
     * Collect all attributes related to position.
     *
     * @param con the context
     * @param poStyle the position style
     * @param group the containing group
     */
    private void setPosition(Context con, PositioningStyle poStyle, AbstractItemGroup group) {
        // HORIZONTAL and VERTICAL groups flow their children, so items are relative and aligned by
        // margins. Every other layout places them absolutely at the style's top and left.
        switch (group.getLayoutType()) {

        case HORIZONTAL:
        case VERTICAL:
            setNonFreePosition(con, group, RELATIVE);
            break;
        default:
            setFreePosition(con, poStyle, ABSOLUTE, group);
        }
    }

    /**
     * Collect all attributes related to free position.
     *
     * @param poStyle the position style
     * @param con the context
     * @param group the containing group
     */
    private void setFreePosition(Context con, PositioningStyle poStyle, String positionType, AbstractItemGroup group) {
        // Nothing is written for a null context, null style or empty position type.
        if (con != null && poStyle != null && positionType != null && !positionType.equals("")) {
            con.addParam("position", positionType);
            // The style's point is cloned before group container offsets are added, and the
            // returned point supplies top and left in pixels.
            EVCPoint position = getPositionConditionedByGroupContainer(poStyle.getPosition().clone(), group);
            con.addParam(TOP, new StringBuilder(String.valueOf(position.y)).append(PIXEL).toString());
            con.addParam("left", new StringBuilder(String.valueOf(position.x)).append(PIXEL).toString());
        }
    }

    /**
     * Collect all attributes related to non-free position.
     *
     * @param group the group
     * @param positionType the position type
     * @param con the context
     */
    private void setNonFreePosition(Context con, AbstractItemGroup group, String positionType) {
        // Only position and horizontal margins are written, with no top or left, so the element
        // stays in the group's flow.
        if (con != null && group != null && positionType != null && !positionType.equals("")) {
            con.addParam("position", positionType);
            // The margins come from the group's horizontal alignment: 1 gives left 0px and right
            // auto, 3 gives left auto and right 0px, and any other value gives auto on both sides.
            con.addParam("margin-left", getMarginLeft(group.getHorizontalAlignment()));
            con.addParam("margin-right", getMarginRight(group.getHorizontalAlignment()));
        }
    }

    /**
     * Sets the opacity style for the given context.
     *
     * @param con the context
     * @param transparencyStyle the transparency style
     */
    private void setOpacity(Context con, TransparencyStyle transparencyStyle) {
        // The transparency value is a percentage that becomes CSS opacity.
        if (con != null && transparencyStyle != null) {
            Integer transparency = transparencyStyle.getTransparencyValue();
            // Zero transparency is skipped in a normal pass, so opaque elements get no opacity
            // property. In an event pass it is written anyway, for example "1.0", so the opacity
            // can be restored.
            if (isSameStyle(transparencyStyle, eventStyles) || transparency != 0) {
                // Transparency 30 gives 100 - 30 = 70, then 70 / 100 = 0.7, written as "0.7".
                transparency = 100 - transparency;
                Float opacityFloat = ((float) transparency.intValue()) / 100;
                con.addParam("opacity", Float.toString(opacityFloat));
            }
        }
    }

    /**
     * Sets the background.
     *
     * @param bgStyle     the background style
     * @param con the context
     */
    private void setBackground(Context con, BackgroundStyle bgStyle, String relativePath) {
        // The background type is read as a number: 2 uses the generated image, 0 is transparent,
        // and any other value uses the background color.
        if (con != null && bgStyle != null) {

            Integer bgType = bgStyle.getBackgroundType();

            // Type 2 sets a transparent color with the generated image at top left, not repeated
            // and scrolling with the element.
            if (bgType == 2) {
                con.addParam("background-color", TRANSPARENT);
                con.addParam("background-image",
                    "url('" + generationUtils.prepareImagePath(bgStyle.getGenerateImage(), relativePath) + "')");
                con.addParam("background-repeat", NO_REPEAT);
                con.addParam("background-position", "top left");
                con.addParam("background-attachment", SCROLL);

            } else {
                // Background color

                if (bgType == 0) {
                    con.addParam("background-color", TRANSPARENT);
                } else {
                    // Any type other than 0 and 2 writes the color in hex form via getColorHex.
                    con.addParam("background-color", bgStyle.getBackgroundColor().getColorHex());
                }

                // Background image
                if (bgStyle.hasBackgroundImage()) {
                    // The image repeat follows the two flags: both set gives repeat, only X gives
                    // repeat-x, only Y gives repeat-y, and neither gives no-repeat.
                    BackgroundImage bgImg = bgStyle.getBackgroundImage();

                    con.addParam("background-image",
                        "url('" + generationUtils.prepareImagePath(bgImg.getImage(), relativePath) + "')");
                    if (bgImg.getRepeatX() && bgImg.getRepeatY()) {
                        con.addParam("background-repeat", REPEAT);
                    } else if (bgImg.getRepeatX() && !bgImg.getRepeatY()) {
                        con.addParam("background-repeat", "repeat-x");
                    } else if (!bgImg.getRepeatX() && bgImg.getRepeatY()) {
                        con.addParam("background-repeat", "repeat-y");
                    } else {
                        con.addParam("background-repeat", NO_REPEAT);
                    }

                    con.addParam("background-position", "top left");
                    con.addParam("background-attachment", SCROLL);

                } else {
                    // In an event pass with no image, "background-image: none" is written
                    // explicitly, which removes any image set by the element's normal rule.
                    if (isSameStyle(bgStyle, eventStyles)) {
                        con.addParam("background-image", NONE);
                    }
                }
            }
        }
    }

    /**
     * Collect attributes related to border styles
     *
     * @param boStyle the border style
     * @param con the context
     */
    private void setBorder(Context con, BorderStyle boStyle) {
        // Every side is always written. Visible segments get their width, style and color; hidden
        // ones get 0px, none and black, so no border from another rule remains.
        if (con != null && boStyle != null) {
            // Top
            if (boStyle.isTopBorderSegmentVisible()) {
                con.addParam("border-top-width", boStyle.getTopWidth() + PIXEL);
                con.addParam("border-top-style", getBorderStyleAttribute(boStyle.getTopStyle()));
                con.addParam("border-top-color", boStyle.getTopColor().getColorHex());
            } else {
                con.addParam("border-top-width", ZERO_PX);
                con.addParam("border-top-style", NONE);
                con.addParam("border-top-color", BLACK);
            }

            // Right
            if (boStyle.isRightBorderSegmentVisible()) {
                con.addParam("border-right-width", new StringBuilder(String.valueOf(boStyle.getRightWidth()))
                    .append(PIXEL).toString());
                con.addParam("border-right-style", getBorderStyleAttribute(boStyle.getRightStyle()));
                con.addParam("border-right-color", boStyle.getRightColor().getColorHex());
            } else {
                con.addParam("border-right-width", ZERO_PX);
                con.addParam("border-right-style", NONE);
                con.addParam("border-right-color", BLACK);
            }

            // Bottom
            if (boStyle.isBottomBorderSegmentVisible()) {
                con.addParam("border-bottom-width", new StringBuilder(String.valueOf(boStyle.getBottomWidth()))
                    .append(PIXEL).toString());
                con.addParam("border-bottom-style", getBorderStyleAttribute(boStyle.getBottomStyle()));
                con.addParam("border-bottom-color", boStyle.getBottomColor().getColorHex());
            } else {
                con.addParam("border-bottom-width", ZERO_PX);
                con.addParam("border-bottom-style", NONE);
                con.addParam("border-bottom-color", BLACK);
            }

            // Left
            if (boStyle.isLeftBorderSegmentVisible()) {
                con.addParam("border-left-width", new StringBuilder(String.valueOf(boStyle.getLeftWidth()))
                    .append(PIXEL).toString());
                con.addParam("border-left-style", getBorderStyleAttribute(boStyle.getLeftStyle()));
                con.addParam("border-left-color", boStyle.getLeftColor().getColorHex());
            } else {
                con.addParam("border-left-width", ZERO_PX);
                con.addParam("border-left-style", NONE);
                con.addParam("border-left-color", BLACK);
            }
        }
    }

    /**
     * Collect attributes related to dimensions
     *
     * @param dimStyle the dimension style
     * @param con the context
     */
    private void setDimension(Context con, DimensionStyle dimStyle) {

        // Negative sizes are clamped to 0, so a width of -5 becomes "0px".
        if (con != null && dimStyle != null) {
            con.addParam("width", new StringBuilder(String.valueOf(Math.max(dimStyle.getWidth(), 0)))
                .append(PIXEL).toString());
            con.addParam("height", new StringBuilder(String.valueOf(Math.max(dimStyle.getHeight(), 0)))
                .append(PIXEL).toString());
        }
    }

    /**
     * Collect attributes related to dimensions
     *
     * @param con the context
     * @param component the component
     * @param lnf the LnF
     */
    private void setDimension(Context con, LookNFeel lnf, GraphicalLook component) {
        // This overload produces the content size: the declared size minus the visible border
        // widths and padding. It also narrows date, time and file inputs for their icons.
        DimensionStyle dimStyle = lnf.getDimensionStyle();

        if (dimStyle != null) {
            Integer boTop = 0;
            Integer boBottom = 0;
            Integer boLeft = 0;
            Integer boRight = 0;

            Integer pTop = 0;
            Integer pBottom = 0;
            Integer pLeft = 0;
            Integer pRight = 0;

            Integer width = dimStyle.getWidth();
            Integer height = dimStyle.getHeight();

            // Go on width minus date icon margin for inputDate and inputTime
            switch (component.getModelComponentType()) {
            // Date and time inputs lose 22px of width and file inputs 71px before anything else is
            // subtracted.
            case INPUTDATE:
            case INPUTTIME:
                width -= DATEICON_MARGIN;
                break;
            case INPUTFILE:
                width -= FILE_ICON_MARGIN;
                break;
            default:
            }

            // In an event pass the size becomes a JavaScript expression that subtracts the
            // element's current border and padding at run time and appends 'px'.
            if (isSameStyle(dimStyle, eventStyles)) {
                String identity = getElementName(component);
                con.addExpression("width", getWidthExpression(String.valueOf(width), identity) + " + 'px'");
                con.addExpression("height", getHeightExpression(String.valueOf(height), identity) + " + 'px'");

            } else {
                BorderStyle boStyle = lnf.getBorderStyle();
                PaddingStyle padStyle = lnf.getPaddingStyle();

                // Border widths are subtracted only for square borders. With a rounded border they
                // stay 0 here.
                if (boStyle != null && !boStyle.isRoundedBorder()) {
                    boLeft = boStyle.getSeenLeftWidth();
                    boTop = boStyle.getSeenTopWidth();
                    boBottom = boStyle.getSeenBottomWidth();
                    boRight = boStyle.getSeenRightWidth();
                }

                if (padStyle != null) {
                    pTop = padStyle.getTopPadding();
                    pBottom = padStyle.getBottomPadding();
                    pLeft = padStyle.getLeftPadding();
                    pRight = padStyle.getRightPadding();
                }

                // For example, width 200 with 1px left and right borders and 5px left and right
                // padding gives max(200 - 1 - 1 - 5 - 5, 0) = "188px". The height is computed the
                // same way.
                con.addParam("width", new StringBuilder(String.valueOf(Math.max(width
                    - boLeft - boRight - pLeft - pRight, 0))).append(PIXEL).toString());

                con.addParam("height", new StringBuilder(String.valueOf(Math.max(height
                    - boTop - boBottom - pTop - pBottom, 0))).append(PIXEL).toString());
            }
        }
    }

    /**
     * Collect attributes related to rounded borders.
     *
     * @param lnf the look and feel style
     *
     * @param con the container context
     * @param component the component
     */
    private void setRoundedBorder(Context con, LookNFeel lnf, GraphicalLook component) {

        // setRoundedBorder is used only when a generated image is present and the border is
        // rounded. The border is then part of the image, so CSS borders are zeroed and the image's
        // border band is turned into padding.
        BorderStyle boStyle = lnf.getBorderStyle();
        DimensionStyle dimStyle = lnf.getDimensionStyle();
        PaddingStyle padStyle = lnf.getPaddingStyle();
        TextStyle textStyle = lnf.getTextStyle();

        // The corner radius is derived from the width, height and configured corner radius. Each
        // side's padding is derived from that radius and rounded to a whole pixel.
        float radiusBorder = BorderStyle.calculateRadius(dimStyle.getWidth(), dimStyle.getHeight(), boStyle
            .getCornerRadius());

        int topPadding = Math.round(boStyle.calculateTopBorderSegmentPadding(radiusBorder));
        int rightPadding = Math.round(boStyle.calculateRightBorderSegmentPadding(radiusBorder));
        int bottomPadding = Math.round(boStyle.calculateBottomBorderSegmentPadding(radiusBorder));
        int leftPadding = Math.round(boStyle.calculateLeftBorderSegmentPadding(radiusBorder));

        // The look-and-feel padding is added on top of the border band padding.
        if (padStyle != null) {
            topPadding += padStyle.getTopPadding();
            rightPadding += padStyle.getRightPadding();
            bottomPadding += padStyle.getBottomPadding();
            leftPadding += padStyle.getLeftPadding();
        }

        // innerHeight is the height left after top and bottom padding. For height 40 with 5px
        // each, it is 30.
        int innerHeight = dimStyle.getHeight() - topPadding - bottomPadding;

        if (textStyle != null) {
            int valign = textStyle.getTextVerticalAlign();
            // For label-like types vertical alignment is done with line height; for any other type
            // it becomes vertical-align.
            switch (component.getModelComponentType()) {
            case LABEL:
            case BUTTON:
            case MENUITEM:
            case SUMMARY:
            case INDEX:

                switch (valign) {
                case 2:
                    // Alignment code 2 sets line-height to innerHeight, e.g. "30px".
                    con.addParam("line-height", new StringBuilder(String.valueOf(innerHeight)).append(PIXEL).toString());
                    break;

                case 3:
                    // Alignment code 3 subtracts the paddings a second time and doubles the
                    // result. With innerHeight 30 and paddings 5 and 5 this gives 2 * (30 - 10) =
                    // "40px". Code 1 and other codes write nothing.
                    con.addParam("line-height", new StringBuilder(String.valueOf(2 * (innerHeight - topPadding
                        - bottomPadding))).append(PIXEL).toString());
                    break;
                }
                break;
            default:
                con.addParam("vertical-align", getVerticalAlignmentAttribute(valign));
            }
        }
        // Padding is always written, and all border segments are then cleared to 0px none black.
        con.addParam("padding-top", topPadding + PIXEL);
        con.addParam("padding-right", rightPadding + PIXEL);
        con.addParam("padding-bottom", bottomPadding + PIXEL);
        con.addParam("padding-left", leftPadding + PIXEL);

        con.addParam("border-top-width", ZERO_PX);
        con.addParam("border-top-style", NONE);
        con.addParam("border-top-color", BLACK);
        con.addParam("border-right-width", ZERO_PX);
        con.addParam("border-right-style", NONE);
        con.addParam("border-right-color", BLACK);
        con.addParam("border-bottom-width", ZERO_PX);
        con.addParam("border-bottom-style", NONE);
        con.addParam("border-bottom-color", BLACK);
        con.addParam("border-left-width", ZERO_PX);
        con.addParam("border-left-style", NONE);
        con.addParam("border-left-color", BLACK);

        // Height is innerHeight and width is the declared width minus left and right padding. A
        // 100px-wide item with 6px padding on each side gets "88px".
        con.addParam("height", innerHeight + PIXEL);
        con.addParam("width", new StringBuilder(String.valueOf(dimStyle.getWidth() - rightPadding - leftPadding))
            .append(PIXEL).toString());

    }

    /**
     * Collect attributes related to vertical alignment.
     *
     * @param component the component
     *
     * @param con the context
     * @param lnf the LnF
     */
    private void setVerticalAlignment(Context con, LookNFeel lnf, GraphicalLook component) {
        // Nothing is written without a text style. The height used here is the box height minus
        // visible top and bottom borders and padding.
        TextStyle textStyle = lnf.getTextStyle();

        if (textStyle != null) {
            DimensionStyle dimStyle = lnf.getDimensionStyle();
            BorderStyle boStyle = lnf.getBorderStyle();
            PaddingStyle padStyle = lnf.getPaddingStyle();

            int valign = textStyle.getTextVerticalAlign();
            int height = dimStyle.getHeight() - boStyle.getSeenTopWidth()
                - boStyle.getSeenBottomWidth();

            if (padStyle != null) {
                height -= padStyle.getTopPadding() + padStyle.getBottomPadding();
            }

            // Single-line input and text types align by line height; list and rich text types use
            // vertical-align. Types in neither group get nothing.
            switch (component.getModelComponentType()) {
            case INPUTTEXT:
            case PASSWORD:
            case LABEL:
            case DROPDOWN:
            case INPUTDATE:
            case INPUTTIME:
            case INPUTFILE:
            case INDEX:
            case SUMMARY:
            case MENUITEM:
            case BUTTON:

                switch (valign) {

                // Code 1 (top) sets line height to the font size in points, for example "12pt", or
                // in an event pass to the element's current font size.
                case 1:
                    if (isSameStyle(textStyle, eventStyles)) {
                        con.addExpression("line-height", "jimEvent.fn.getCurrentStyle('font-size', '"
                            + getElementName(component) + "') + 'pt'");
                    } else {
                        con.addParam("line-height", Integer.toString(lnf.getFontStyle().getSize()) + POINT);
                    }
                    break;

                // Code 2 (middle) makes the line height equal to the inner height, so a 30px box
                // with 1px borders and no padding gets "28px".
                case 2:
                    if (isSameStyle(textStyle, eventStyles)) {
                        con.addExpression("line-height", "jimEvent.fn.getCurrentStyle('height', '"
                            + getElementName(component) + "') + 'px'");
                    } else {
                        con.addParam("line-height", new StringBuilder(String.valueOf(height)).append(PIXEL)
                            .toString());
                    }
                    break;

                // Code 3 (bottom) uses max(2 * height - fontHeight, fontHeight). With height 20
                // and font height 12 this is max(28, 12) = "28px", which places the single line in
                // the lower part of the box.
                case 3:
                    if (isSameStyle(textStyle, eventStyles)) {
                        String identity = getElementName(component);
                        con.addExpression("line-height", "Math.max(2 * "
                            + getHeightExpression("jimEvent.fn.getCurrentStyle('height', '" + identity + "')", identity)
                            + " - jimEvent.fn.getCurrentStyle('font-size', '" + identity
                            + "'), jimEvent.fn.getCurrentStyle('font-size', '" + identity + "')) + 'px'");
                    } else {
                        // The font height here comes from FontStyle.getHeight, not the point size
                        // used by code 1.
                        Integer fontHeight = lnf.getFontStyle().getHeight();
                        con.addParam("line-height", new StringBuilder(String.valueOf(Math.max(2 * height
                            - fontHeight, fontHeight))).append(PIXEL).toString());
                    }

                    break;
                }
                break;
            // Code 1 and other values map to top, 2 to middle and 3 to bottom; see
            // getVerticalAlignmentAttribute.
            case SELECTIONLIST:
            case RADIOBUTTONLIST:
            case CHECKBOXLIST:
            case MULTISELECTIONLIST:
            case RICHTEXT:
            case TEXT_CELL:
                con.addParam("vertical-align", getVerticalAlignmentAttribute(valign));
            }
        }
    }

    /**
     * Collect attributes related to tables
     *
     * @param tableStyle the table style
     * @param con the context
     */
    private void setTable(Context con, TableStyle tableStyle) {
        // Border spacing is written as "horizontal px vertical px", e.g. "2px 3px", using the
        // table style's string values.
        if (con != null && tableStyle != null) {
            con.addParam("border-spacing", new StringBuilder(String.valueOf(tableStyle.getHorizontalBorderSpacingString()))
                .append("px ").append(tableStyle.getVerticalBorderSpacingString()).append(PIXEL).toString());
        }
    }

    /**
     * Collect attributes related to text and fonts
     *
     * @param con the context
     * @param fontStyle the font style
     *
     * @param textStyle the text style
     */
    private void setText(Context con, TextStyle textStyle, FontStyle fontStyle) {
        // Text properties are written before font properties. Either part is skipped when its
        // style is null.
        setText(con, textStyle);
        setFont(con, fontStyle);
    }

    /**
     * Sets the text.
     *
     * @param con the con
     * @param textStyle the text style
     */
    private void setText(Context con, TextStyle textStyle) {
        // Color, horizontal alignment and decoration are written together whenever a text style is
        // present.
        if (con != null && textStyle != null) {
            con.addParam("color", textStyle.getColor().getColorHex());
            con.addParam("text-align", getHorizontalAlignmentAttribute(textStyle.getTextHorizontalAlign()));
            con.addParam("text-decoration", getTextDecorationAttribute(textStyle.getTextDecoration()));
        }
    }

    /**
     * Sets the font.
     *
     * @param con the con
     * @param fontStyle the font style
     */
    private void setFont(Context con, FontStyle fontStyle) {
        if (con != null && fontStyle != null) {
            con.addParam("font-family", fontStyle.getFamily());
            // The font size is always in points, e.g. size 11 gives "11pt".
            con.addParam("font-size", new StringBuilder(String.valueOf(Integer.toString(fontStyle.getSize())))
                .append(POINT).toString());
            con.addParam("font-style", getFontStyleAttribute(fontStyle.getStyle()));
            con.addParam("font-weight", getFontWeightAttribute(fontStyle.getWeight()));
        }
    }

    /**
     * Sets the overflow attribute.
     *
     * @param con the context
     * @param overflow the overflow
     */
    private void setOverflow(Context con, int overflow) {
        // A single overflow property is written for both axes, using the same mapping as the
        // two-axis overload.
        if (con != null) {
            con.addParam("overflow", getOverflowAttribute(overflow));
        }
    }

    /**
     * Sets the horizontal and vertical overflow attributes.
     *
     * @param con the context
     * @param xOverflow the horizontal overflow
     * @param yOverflow the vertical overflow
     */
    private void setOverflow(Context con, int xOverflow, int yOverflow) {
        if (con != null) {
            con.addParam("overflow-x", getOverflowAttribute(xOverflow));
            con.addParam("overflow-y", getOverflowAttribute(yOverflow));
        }
    }

    /**
     * Sets the z index.
     *
     * @param con the context
     */
    private void setZIndex(Context con) {
        if (con != null) {
            // Every styled element gets the same z-index of 2; only dropdown option lists use 3.
            con.addParam("z-index", "2");
        }
    }

    /**
     * Sets the generated image as background.
     *
     * @param con the context
     * @param img the image
     *
     * @param relativePath the relativePath
     */
    private void setGeneratedImage(Context con, EVCImage img, String relativePath) {
        // The generated image is drawn at top left with no repeat and scrolls with the element. No
        // background color is written here.
        if (img != null) {
            con.addParam("background-image",
                "url('" + generationUtils.prepareImagePath(img, relativePath) + "')");
            con.addParam("background-repeat", NO_REPEAT);
            con.addParam("background-position", "top left");
            con.addParam("background-attachment", SCROLL);
        }
    }

    /**
     * Hides the element when it or its group is hidden.
     *
     * @param component the component
     *
     * @param con the context
     * @return the context
     */
    private Context setHidden(Context con, GraphicalLook component) {

        // Both checks rely on the component being an IItem, since it is cast before isHidden is
        // read.
        if (con != null && component != null) {
            if (((IItem) component).isHidden()) {
                con.addParam("display", NONE);
            } else {
                // Without its own hidden flag, an element is still hidden when an enclosing
                // free-layout group container marked it through HIDDEN_BY_GROUP.
                Boolean isHiddenByGroup = (Boolean) component.getData(HIDDEN_BY_GROUP);
                if (isHiddenByGroup != null && isHiddenByGroup) {
                    con.addParam("display", NONE);
                }
            }
        }
        return con;
    }

    /**
     * Sets the cursor for the different elements.
     *
     * @param component the component
     *
     * @param con the con
     */
    private void setCursor(Context con, GraphicalLook component) {
        // A component with a click, double-click or right-click event always gets a pointer,
        // whatever its type.
        if (con != null && component != null) {
            if (showCursorForEvent(component)) {
                con.addParam("cursor", "pointer");
            } else {
                // Without such events, text-entry types get the text cursor, tree nodes a pointer
                // and everything else the default cursor.
                switch (component.getModelComponentType()) {

                case PASSWORD:
                case INPUTTEXT:
                case TEXTAREA:
                case INPUTDATE:
                case INPUTFILE:
                    con.addParam("cursor", "text");
                    break;

                case TREENODE:
                    con.addParam("cursor", "pointer");
                    break;

                default:
                    con.addParam("cursor", "default");
                }
            }
        }
    }

    /**
     * Sets the padding of the shown element
     *
     * @param con the context with the padding style
     *
     * @param padStyle the pad style
     */
    private void setPadding(Context con, PaddingStyle padStyle) {
        // All four sides are written in pixels, including sides with 0 padding.
        if (con != null && padStyle != null) {
            con.addParam("padding-top", new StringBuilder(String.valueOf(padStyle.getTopPadding())).append(PIXEL)
                .toString());
            con.addParam("padding-right", new StringBuilder(String.valueOf(padStyle.getRightPadding())).append(PIXEL)
                .toString());
            con.addParam("padding-bottom", new StringBuilder(String.valueOf(padStyle.getBottomPadding())).append(PIXEL)
                .toString());
            con.addParam("padding-left", new StringBuilder(String.valueOf(padStyle.getLeftPadding())).append(PIXEL)
                .toString());
        }
    }

    /**
     * Collect attributes related to border, background, dimension, vertical alignment and padding styles.
     *
     * @param component the component
     *
     * @param con the container context
     * @param lnf the LnF
     *
     * @param relativePath the relativePath
     */

    private void setBorderBackgroundDimensionVerticalAlignmentPadding(Context con, LookNFeel lnf, GraphicalLook component,
        String relativePath) {

        // Nothing is written unless the component, context and look and feel are all present.
        if (component != null && con != null && lnf != null) {
            BorderStyle boStyle = lnf.getBorderStyle();
            BackgroundStyle bgStyle = lnf.getBackgroundStyle();
            DimensionStyle dimStyle = lnf.getDimensionStyle();
            PaddingStyle padStyle = lnf.getPaddingStyle();
            EVCImage generatedImage = lnf.getGenerateImage();

            // Without a generated image, background, border, content size, vertical alignment and
            // padding are written in that order.
            if (generatedImage == null) {
                setBackground(con, bgStyle, relativePath);

                setBorder(con, boStyle);

                setDimension(con, lnf, component);

                setVerticalAlignment(con, lnf, component);

                setPadding(con, padStyle);

            } else {
                setGeneratedImage(con, generatedImage, relativePath);

                // With a generated image, the image replaces the background. A rounded border then
                // goes through setRoundedBorder, which writes padding, zeroed borders and size
                // itself. A square border uses the same helpers as the branch above.
                if (boStyle != null && boStyle.isRoundedBorder() && dimStyle != null) {
                    setRoundedBorder(con, lnf, component);
                } else {

                    setBorder(con, boStyle);

                    setDimension(con, lnf, component);

                    setVerticalAlignment(con, lnf, component);

                    setPadding(con, padStyle);
                }
            }
        }
    }

    /**
     * Returns margin left corresponding to the horizontal alignment
     *
     * @param align the alignment of the element
     * @return the margin left
     */
    private String getMarginLeft(int align) {
        // Alignment 1 pins the left margin to 0px; any other value leaves it auto.
        return (align == 1) ? ZERO_PX : AUTO;
    }

    /**
     * Returns margin right corresponding to the horizontal alignment
     *
     * @param align the alignment of the element
     * @return the margin right
     */
    private String getMarginRight(int align) {
        // Alignment 3 pins the right margin to 0px; any other value leaves it auto.
        return (align == 3) ? ZERO_PX : AUTO;
    }

    /**
     * Returns the vertical-align attribute value corresponding to the vertical alignment in textStyle.
     *
     * @param align the vertical alignment in textStyle
     *
     * @return the vertical align attribute value
     */
    public static String getVerticalAlignmentAttribute(int align) {
        String valign;

        // Code 2 maps to middle, 3 to bottom, and every other value, including 1, to top.
        switch (align) {
        case 2:
            valign = MIDDLE;
            break;

        case 3:
            valign = "bottom";
            break;

        default:
            valign = TOP;
            break;
        }
        return valign;
    }

    /**
     * Returns the text-align attribute value corresponding to the horizontal alignment in textStyle.
     *
     * @param align the horizontal alignment in textStyle
     *
     * @return the text-align attribute value
     */
    public static String getHorizontalAlignmentAttribute(int align) {
        String halign;

        // Code 1 maps to left, 3 to right, and every other value to center.
        switch (align) {

        case 1:
            halign = "left";
            break;

        case 3:
            halign = "right";
            break;

        default:
            halign = "center";
            break;
        }

        return halign;
    }

    /**
     * Returns border-style attribute value
     *
     * @param border the border value
     * @return the border style attribute value
     */
    private static String getBorderStyleAttribute(int border) {
        String boStyle;

        // Unknown border style codes map to none, so such a segment is not drawn even when it has
        // a width.
        switch (border) {
        case BorderStyle.SOLID:
            boStyle = "solid";
            break;

        case BorderStyle.DOTTED:
            boStyle = "dotted";
            break;

        case BorderStyle.DASHED:
            boStyle = "dashed";
            break;
        default:
            boStyle = NONE;
            break;
        }

        return boStyle;
    }

    /**
     * Returns font-style attribute value
     *
     * @param font the style value
     * @return the font style attribute value
     */
    private static String getFontStyleAttribute(int font) {
        // Only the ITALIC constant gives italic; any other value gives normal.
        return (font == FontStyle.ITALIC) ? "italic" : "normal";
    }

    /**
     * Returns font-weight attribute value
     *
     * @param weight the weight value
     * @return the font weight attribute value
     */
    private static String getFontWeightAttribute(int weight) {
        // Only the BOLD constant gives bold; any other value gives normal.
        return (weight == FontStyle.BOLD) ? "bold" : "normal";
    }

    /**
     * Returns text-decoration attribute value
     *
     * @param decoration the decoration value
     * @return the text decoration attribute value
     */
    private static String getTextDecorationAttribute(int decoration) {
        String attribute;

        // Underline and line-through map to their CSS names; any other value becomes none.
        switch (decoration) {
        case TextStyle.UNDERLINE:
            attribute = "underline";
        break;

            case TextStyle.LINETHROUGH:
            attribute = "line-through";
        break;

        default:
            attribute = NONE;
            break;
        }

        return attribute;
    }

    /**
     * Returns overflow attribute value.
     *
     * @param overflow the overflow value
     * @return the overflow attribute
     */
    private static String getOverflowAttribute(int overflow) {
        String attribute;

        // AUTOMATIC maps to auto and ALWAYS to scroll; every other value, including NEVER, maps to
        // hidden.
        switch (overflow) {
        case ItemContainer.AUTOMATIC:
            attribute = AUTO;
        break;

            case ItemContainer.ALWAYS:
            attribute = "scroll";
        break;

        default:
            attribute = HIDDEN;

        }
        return attribute;
    }

    /**
     * Decides if a component should show the cursor pointer (CSS) or not.
     *
     * @param component the component
     * @return true, if the component should show the cursor pointer
     */
    private boolean showCursorForEvent(GraphicalLook component) {
        // The first click, double-click or right-click event returns true; other event types are
        // passed over.
        if (component != null) {
            for (Event event : EventsUtils.getEvents(component)) {
                switch (event.getType()) {
                case ON_CLICK:
                case ON_DOUBLE_CLICK:
                case ON_RIGHT_CLICK:
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks whether a given range has different style from its parent richtext.
     *
     * @param range the text range
     *
     * @param rtFontStyle the font style
     * @param rtTextStyle the text style
     * @return true, if a given range has different style
     */
    public static boolean hasRangeDifferentStyle(TextRange range, FontStyle rtFontStyle, TextStyle rtTextStyle) {

        // A range differs when its font style is not equal to the given one, or when its text
        // color or decoration differs. Alignment is not compared.
        LookNFeel rangeLnF = range.getLookNFeel();

        FontStyle rangeFontStyle = rangeLnF.getFontStyle();
        TextStyle rangeTextStyle = rangeLnF.getTextStyle();

        return !rangeFontStyle.equals(rtFontStyle) || !rangeTextStyle.getColor().equals(rtTextStyle.getColor())
            || rangeTextStyle.getTextDecoration() != rtTextStyle.getTextDecoration();
    }

    /**
     * Gets the css file name of an AbstractCanvas.
     *
     * @param canvas the canvas
     * @return the file name
     */
    protected String getFileName(AbstractCanvas canvas) {
        // The file name is the generated name of the canvas plus ".css".
        return new StringBuilder(String.valueOf(generationUtils.getName(canvas))).append(".css").toString();
    }

    /**
     * Returns true when the list holds a style of the same CSS type that is equal to the given
     * one. A null style is never treated as an event style, and an empty list always returns
     * false.
     */
    protected Boolean isSameStyle(CssStyle same, List<CssStyle> styles) {
        // The type check comes before equals, so styles of different types never match even if
        // equals would accept them.
        if (same != null) {
            for (CssStyle style : styles) {
                if (same.getCssStyleType().equals(style.getCssStyleType()) &&
                    same.equals(style)) {

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * For an element inside a group container that sits in a free layout, each enclosing
     * container's position is passed to addLocation, moving up while the parent keeps a free
     * layout. The point that was passed in is returned.
     */
    private EVCPoint getPositionConditionedByGroupContainer(EVCPoint position, AbstractItemGroup group) {

        // The walk stops at the first group that is not a group container or whose parent layout
        // is not free.
        if (group.getModelComponentType().equals(ModelComponentType.GROUPCONTAINER)
                && group.getParentItemGroup().getLayoutType().equals(LayoutType.FREE)) {
            getPositionConditionedByGroupContainer(position.addLocation(group.getPosition()),
                group.getParentItemGroup());
        }

        return position;
    }

    /**
     * Elements inside a custom component are selected as ".canvasId #id", which limits the rule to
     * that component's canvas. All others are selected as "#id".
     */
    private String getElementName(GraphicalLook component) {
        StringBuilder name = new StringBuilder();
        String identity = GenerationUtils.getID(component);

        if (Utils.isContainedInClass(component, CustomComponent.class)) {
            name.append(".");
            name.append(GenerationUtils.getID(component.getCanvasObject()));
            name.append(" ");
            name.append("#");
            name.append(identity);
        } else {
            name.append("#");
            name.append(identity);
        }

        return name.toString();
    }

    /**
     * Builds a JavaScript string for run-time content width. For width "200" and element "#a", it
     * is Math.max(200 minus the current left and right border widths and left and right padding of
     * '#a', 0), read through jimEvent.fn.getCurrentStyle.
     */
    private String getWidthExpression(String width, String identity) {
        return "Math.max(" + width + " - jimEvent.fn.getCurrentStyle('border-left-width', '" + identity
            + "') - jimEvent.fn.getCurrentStyle('border-right-width', '" + identity
            + "') - jimEvent.fn.getCurrentStyle('padding-left', '" + identity
            + "') - jimEvent.fn.getCurrentStyle('padding-right', '" + identity + "')" + ",0)";
    }

    /**
     * Same as getWidthExpression, but using the top and bottom border widths and padding. The
     * caller appends " + 'px'" to the result.
     */
    private String getHeightExpression(String height, String identity) {
        return "Math.max(" + height + " - jimEvent.fn.getCurrentStyle('border-top-width', '" + identity
            + "') - jimEvent.fn.getCurrentStyle('border-bottom-width', '" + identity
            + "') - jimEvent.fn.getCurrentStyle('padding-top', '" + identity
            + "') - jimEvent.fn.getCurrentStyle('padding-bottom', '" + identity + "')" + ",0)";

    }

    /**
     * Rules that got no content are not added. Every rule at least has its name, so the checks
     * done by isEmpty decide which ones are dropped.
     */
    protected void addContext(List<Context> contexts, Context con) {
        if (con!= null && !con.isEmpty()) {
            contexts.add(con);
        }
    }

    /**
     * Each child is processed with its own look and feel and RELATIVE_PATH, and its rules are
     * appended after the parent's.
     */
    protected void processChildren(GraphicalLook component, List<Context> contexts) {
        for (GraphicalLook child : Utils.getChildren(component)) {
            contexts.addAll(processGroupCssStyle(child, child.getLookNFeel(), RELATIVE_PATH, eventStyles));
        }
    }

}
