package com.synezo.generator.constants;

/**
 * A list of group names used during the custom rendering.
 */
public class Groups {
    /** "same_context" */
    public static final String SAME_CONTEXT = "same_context";

    // Browser Item
    /** "BrowserItem" */
    public static final String BROWSERITEM = "BrowserItem";

    // Css
    /** "Css" */
    public static final String CSS = "Css";

    // Css Style
    /** "CssStyle" */
    public static final String CSS_STYLE = "CssStyle";

    // Data
    /** "Data" */
    public static final String DATA = "Data";
    /** "DataInit" */
    public static final String DATA_INIT = "DataInit";

    // Data Variable
    /** "DataVariable" */
    public static final String DATA_VARIABLE = "DataVariable";

    // Data Master
    /** "DataMaster" */
    public static final String DATA_MASTER = "DataMaster";
    /** "DataMasterInit" */
    public static final String DATA_MASTER_INIT = "DataMasterInit";
    /** "DataMasterCategory" */
    public static final String DATA_MASTER_CATEGORY = "DataMasterCategory";
    /** "DataMasterInstances" */
    public static final String DATA_MASTER_INSTANCES = "DataMasterInstances";
    /** "DataMasterInstance" */
    public static final String DATA_MASTER_INSTANCE = "DataMasterInstance";
    /** "DataMasterEntry" */
    public static final String DATA_MASTER_ENTRY = "DataMasterEntry";

    // Event
    /** "Event" */
    public static final String EVENT = "Event";

    // Event Indirect
    /** "EventIndirect" */
    public static final String EVENT_DELEGATE = "EventIndirect";

    // Event Firer
    /** "EventFirer" */
    public static final String EVENT_FIRER = "EventFirer";

    // Event Case
    /** "EventCase" */
    public static final String EVENT_CASE = "EventCase";

    // Event Block
    /** "EventBlock" */
    public static final String EVENT_BLOCK = "EventBlock";

    // Event Condition
    /** "EventCondition" */
    public static final String EVENT_CONDITION = "EventCondition";

    // Event Action
    /** "EventAction" */
    public static final String EVENT_ACTION = "EventAction";
    /** "EventActionParameter" */
    public static final String EVENT_ACTION_PARAMETER = "EventActionParameter";

    // Event Expression
    /** "EventExpression" */
    public static final String EVENT_EXPRESSION = "EventExpression";
    /** "EventExpressionDataSource" */
    public static final String EVENT_EXPRESSION_DATASOURCE = "EventExpressionDataSource";
    /** "EventExpressionDataGrid" */
    public static final String EVENT_EXPRESSION_DATAGRID = "EventExpressionDataGrid";
    /** "EventExpressionObjectAttribute" */
    public static final String EVENT_EXPRESSION_OBJECTATTRIBUTE = "EventExpressionObjectAttribute";

    // Views
    /** "View" */
    public static final String VIEW = "View";
    /** "ViewNavigationTree" */
    public static final String VIEW_NAVIGATIONTREE = "ViewNavigationTree";
    /** "ViewNavigationTreeNode" */
    public static final String VIEW_NAVIGATIONTREENODE = "ViewNavigationTreeNode";
    /** "ViewMarkerLayer" */
    public static final String VIEW_MARKERLAYER = "ViewMarkerLayer";
    /** "ViewMarker" */
    public static final String VIEW_MARKER = "ViewMarker";
    /** "ViewCommentRoot" */
    public static final String VIEW_COMMENTROOT = "ViewCommentRoot";
    /** "ViewCommentReply" */
    public static final String VIEW_COMMENTREPLY = "ViewCommentReply";
    /** "ViewSubMenu" */
    public static final String VIEW_SUBMENU = "ViewSubMenu";

    /** "ViewGroup" */
    public static final String VIEW_GROUP = "ViewGroup";
    /** "ViewGroupTemplate" */
    public static final String VIEW_GROUP_TEMPLATE = "ViewGroupTemplate";

    /** "ViewIncludeScript" */
    public static final String VIEW_INCLUDESCRIPT = "ViewIncludeScript";
    /** "ViewIncludeStyle" */
    public static final String VIEW_INCLUDESTYLE = "ViewIncludeStyle";
    /** "ViewIncludeStyleIE" */
    public static final String VIEW_INCLUDESTYLE_IE = "ViewIncludeStyleIE";

    /** "ViewItem" */
    public static final String VIEW_ITEM = "ViewItem";
    /** "ViewItemInner" */
    public static final String VIEW_ITEMINNER = "ViewItemInner";
    /** "ViewItemInnerGridDataRow" */
    public static final String VIEW_ITEMINNER_GRIDDATAROW = "ViewItemInnerGridDataRow";
}
