package com.synezo.generator.constants;

/**
 * A list of the names of the templates used during the generation.
 */
public class Templates {

    // Root
    /** "root" */
    public static final String ROOT = "root";

    // Browser Item
    /** "BrowserItem" */
    public static final String BROWSERITEM = "BrowserItem";

    // Css
    /** "Css" */
    public static final String CSS = "Css";
    /** "CssStyle" */
    public static final String CSS_STYLE = "CssStyle";

    // Data
    /** "Data" */
    public static final String DATA = "Data";
    // Data Variable
    /** "DataVariable" */
    public static final String DATA_VARIABLE = "DataVariable";
    // Data Master
    /** "DataMaster" */
    public static final String DATA_MASTER = "DataMaster";
    /** "DataMasterInstance" */
    public static final String DATA_MASTER_INSTANCE = "DataMasterInstance";
    /** "DataMasterEntry" */
    public static final String DATA_MASTER_ENTRY = "DataMasterEntry";

    // Event
    /** "Event" */
    public static final String EVENT = "Event";
    // Event Delegate
    /** "EventDelegate" */
    public static final String EVENT_DELEGATE = "EventDelegate";
    /** "EventDelegateClick" */
    public static final String EVENT_DELEGATECLICK = "EventDelegateClick";
    /** "EventDelegateDestroyDrag" */
    public static final String EVENT_DELEGATEDESTROYDRAG = "EventDelegateDestroyDrag";
    /** "EventDelegateLoadGrid" */
    public static final String EVENT_DELEGATELOADGRID = "EventDelegateLoadGrid";

    // Event Firer
    /** "EventFirer" */
    public static final String EVENT_FIRER = "EventFirer";
    /** "EventFirerMetaCondition" */
    public static final String EVENT_FIRERMETACONDITION = "EventFirerMetaCondition";
    /** "EventFirerLoadUnload" */
    public static final String EVENT_FIRERLOADUNLOAD = "EventFirerLoadUnload";
    /** "EventFirerMouseLeave" */
    public static final String EVENT_FIRERMOUSELEAVE = "EventFirerMouseLeave";
    /** "EventFirerMouseOverEnter" */
    public static final String EVENT_FIRERMOUSEOVERENTER = "EventFirerMouseOverEnter";
    /** "EventFirerMouseOverLeave" */
    public static final String EVENT_FIRERMOUSEOVERLEAVE = "EventFirerMouseOverLeave";
    /** "EventFirerRightClick" */
    public static final String EVENT_FIRERRIGHTCLICK = "EventFirerRightClick";

    // Event Case
    /** "EventCase" */
    public static final String EVENT_CASE = "EventCase";
    /** "EventCaseDrop" */
    public static final String EVENT_CASEDROP = "EventCaseDrop";
    /** "EventCaseKeyPress" */
    public static final String EVENT_CASEKEYDOWN = "EventCaseKeyPress";

    // Event Block and Condition
    /** "EventBlock" */
    public static final String EVENT_BLOCK = "EventBlock";
    /** "EventCondition" */
    public static final String EVENT_CONDITION = "EventCondition";

    // Event Action
    /** "EventAction" */
    public static final String EVENT_ACTION = "EventAction";
    /** "EventActionData" */
    public static final String EVENT_ACTIONDATA = "EventActionData";
    /** "EventActionPagination" */
    public static final String EVENT_ACTIONPAGINATION = "EventActionPagination";
    /** "EventActionParameter" */
    public static final String EVENT_ACTION_PARAMETER = "EventActionParameter";
    /** "EventActionParameterStyle" */
    public static final String EVENT_ACTION_PARAMETER_STYLE = "EventActionParameterStyle";
    /** "EventActionParameterValue" */
    public static final String EVENT_ACTION_PARAMETER_VALUE = "EventActionParameterValue";

    // Event Expression
    /** "EventExpression" */
    public static final String EVENT_EXPRESSION = "EventExpression";
    /** "EventExpressionConstantFunction" */
    public static final String EVENT_EXPRESSIONCONSTANTFUNCTION = "EventExpressionConstantFunction";
    /** "EventExpressionConstantValue" */
    public static final String EVENT_EXPRESSIONCONSTANTVALUE = "EventExpressionConstantValue";
    /** "EventExpressionFunction" */
    public static final String EVENT_EXPRESSIONFUNCTION = "EventExpressionFunction";
    /** "EventExpressionFunctionData" */
    public static final String EVENT_EXPRESSIONFUNCTIONDATA = "EventExpressionFunctionData";
    /** "EventExpressionFunctionDataSetValue" */
    public static final String EVENT_EXPRESSIONFUNCTIONDATASETVALUE = "EventExpressionFunctionDataSetValue";
    /** "EventExpressionKeyValue" */
    public static final String EVENT_EXPRESSIONKEYVALUE = "EventExpressionKeyValue";
    /** "EventExpressionEmpty" */
    public static final String EVENT_EXPRESSIONEMPTY = "EventExpressionEmpty";
    /** "EventExpressionMutableValue" */
    public static final String EVENT_EXPRESSIONMUTABLEVALUE = "EventExpressionMutableValue";
    /** "EventExpressionObjectAttribute" */
    public static final String EVENT_EXPRESSIONOBJECTATTRIBUTE = "EventExpressionObjectAttribute";
    /** "EventExpressionSetValueDataGrid" */
    public static final String EVENT_EXPRESSIONSETVALUEDATAGRID = "EventExpressionSetValueDataGrid";
    /** "EventExpressionDataGrid" */
    public static final String EVENT_EXPRESSIONDATAGRID = "EventExpressionDataGrid";
    /** "EventExpressionDataSource" */
    public static final String EVENT_EXPRESSIONDATASOURCE = "EventExpressionDataSource";


    // Views
    // Index
    /** "ViewIndex" */
    public static final String VIEW_INDEX = "ViewIndex";
    /** "ViewIndexAnnotated" */
    public static final String VIEW_INDEX_ANNOTATED = "ViewIndexAnnotated";
    /** "ViewIndexBare" */
    public static final String VIEW_INDEX_BARE = "ViewIndexBare";
    /** "ViewIndexReview" */
    public static final String VIEW_INDEX_REVIEW = "ViewIndexReview";

    // Navigation
    /** "ViewNavigation" */
    public static final String VIEW_NAVIGATION = "ViewNavigation";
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

    /** "ViewScreen" */
    public static final String VIEW_SCREEN = "ViewScreen";
    /** "ViewScreenBare" */
    public static final String VIEW_SCREEN_BARE = "ViewScreenBare";

    /** "ViewGroup" */
    public static final String VIEW_GROUP = "ViewGroup";

    /** "ViewIncludeScript" */
    public static final String VIEW_INCLUDESCRIPT = "ViewIncludeScript";
    /** "ViewIncludeStyle" */
    public static final String VIEW_INCLUDESTYLE = "ViewIncludeStyle";

    /** "ViewItem" */
    public static final String VIEW_ITEM = "ViewItem";
    /** "ViewItemBrowserItemHtml" */
    public static final String VIEW_ITEM_BROWSERITEMHTML = "ViewItemBrowserItemHtml";
    /** "ViewItemBrowserItemOther" */
    public static final String VIEW_ITEM_BROWSERITEMOTHER = "ViewItemBrowserItemOther";
    /** "ViewItemCheckBox" */
    public static final String VIEW_ITEM_CHECKBOX = "ViewItemCheckBox";
    /** "ViewItemGroupContainer" */
    public static final String VIEW_ITEM_GROUPCONTAINER = "ViewItemGroupContainer";
    /** "ViewItemHorizontalLayout" */
    public static final String VIEW_ITEM_HORIZONTALLAYOUT = "ViewItemHorizontalLayout";
    /** "ViewItemContainer" */
    public static final String VIEW_ITEM_CONTAINER = "ViewItemContainer";
    /** "ViewItemDataGrid" */
    public static final String VIEW_ITEM_DATAGRID = "ViewItemDataGrid";
    /** "ViewItemDropDown" */
    public static final String VIEW_ITEM_DROPDOWN = "ViewItemDropDown";
    /** "ViewItemImage" */
    public static final String VIEW_ITEM_IMAGE = "ViewItemImage";
    /** "ViewItemIndex" */
    public static final String VIEW_ITEM_INDEX = "ViewItemIndex";
    /** "ViewItemInputDate" */
    public static final String VIEW_ITEM_INPUTDATE = "ViewItemInputDate";
    /** "ViewItemInputFile" */
    public static final String VIEW_ITEM_INPUTFILE = "ViewItemInputFile";
    /** "ViewItemInputText" */
    public static final String VIEW_ITEM_INPUTTEXT = "ViewItemInputText";
    /** "ViewItemInputTime" */
    public static final String VIEW_ITEM_INPUTTIME = "ViewItemInputTime";
    /** "ViewItemLabel" */
    public static final String VIEW_ITEM_LABEL = "ViewItemLabel";
    /** "ViewItemLayeredContainer" */
    public static final String VIEW_ITEM_LAYEREDCONTAINER = "ViewItemLayeredContainer";
    /** "ViewItemMasterItem" */
    public static final String VIEW_ITEM_MASTERITEM = "ViewItemMasterItem";
    /** "ViewItemMenu" */
    public static final String VIEW_ITEM_MENU = "ViewItemMenu";
    /** "ViewItemPassword" */
    public static final String VIEW_ITEM_PASSWORD = "ViewItemPassword";
    /** "ViewItemRadioButton" */
    public static final String VIEW_ITEM_RADIOBUTTON = "ViewItemRadioButton";
    /** "ViewItemRadioButtonCheckBoxList" */
    public static final String VIEW_ITEM_RADIOBUTTONCHECKBOXLIST = "ViewItemRadioButtonCheckBoxList";
    /** "ViewItemRectangle" */
    public static final String VIEW_ITEM_RECTANGLE = "ViewItemRectangle";
    /** "ViewItemRichText" */
    public static final String VIEW_ITEM_RICHTEXT = "ViewItemRichText";
    /** "ViewItemSelectionList" */
    public static final String VIEW_ITEM_SELECTIONLIST = "ViewItemSelectionList";
    /** "ViewItemSeparationLine" */
    public static final String VIEW_ITEM_SEPARATIONLINE = "ViewItemSeparationLine";
    /** "ViewItemSummary" */
    public static final String VIEW_ITEM_SUMMARY = "ViewItemSummary";
    /** "ViewItemTable" */
    public static final String VIEW_ITEM_TABLE = "ViewItemTable";
    /** "ViewItemTextArea" */
    public static final String VIEW_ITEM_TEXTAREA = "ViewItemTextArea";
    /** "ViewItemTree" */
    public static final String VIEW_ITEM_TREE = "ViewItemTree";

    // Views Inners
    /** "ViewItemInner" */
    public static final String VIEW_ITEMINNER = "ViewItemInner";
    /** "ViewItemInnerContainer" */
    public static final String VIEW_ITEMINNER_CONTAINER = "ViewItemInnerContainer";
    /** "ViewItemInnerCell" */
    public static final String VIEW_ITEMINNER_CELL = "ViewItemInnerCell";
    /** "ViewItemInnerGridCell" */
    public static final String VIEW_ITEMINNER_GRIDCELL = "ViewItemInnerGridCell";
    /** "ViewItemInnerGridDataRow" */
    public static final String VIEW_ITEMINNER_GRIDDATAROW = "ViewItemInnerGridDataRow";
    /** "ViewItemInnerGridHeaderRow" */
    public static final String VIEW_ITEMINNER_GRIDHEADERROW = "ViewItemInnerGridHeaderRow";
    /** "ViewItemInnerMainMenuItem" */
    public static final String VIEW_ITEMINNER_MAINMENUITEM = "ViewItemInnerMainMenuItem";
    /** "ViewItemInnerOptionSelect" */
    public static final String VIEW_ITEMINNER_OPTIONSELECT = "ViewItemInnerOptionSelect";
    /** "ViewItemInnerOptionBoolean" */
    public static final String VIEW_ITEMINNER_OPTIONBOOLEAN = "ViewItemInnerOptionBoolean";
    /** "ViewItemInnerRichTextRange" */
    public static final String VIEW_ITEMINNER_RICHTEXTRANGE = "ViewItemInnerRichTextRange";
    /** "ViewItemInnerRow" */
    public static final String VIEW_ITEMINNER_ROW = "ViewItemInnerRow";
    /** "ViewItemInnerSubMenu" */
    public static final String VIEW_ITEMINNER_SUBMENU = "ViewItemInnerSubMenu";
    /** "ViewItemInnerSubMenuItem" */
    public static final String VIEW_ITEMINNER_SUBMENUITEM = "ViewItemInnerSubMenuItem";
    /** "ViewItemInnerTab" */
    public static final String VIEW_ITEMINNER_TAB = "ViewItemInnerTab";
    /** "ViewItemInnerTextCell" */
    public static final String VIEW_ITEMINNER_TEXTCELL = "ViewItemInnerTextCell";
    /** "ViewItemInnerTreeNode" */
    public static final String VIEW_ITEMINNER_TREENODE = "ViewItemInnerTreeNode";
}
