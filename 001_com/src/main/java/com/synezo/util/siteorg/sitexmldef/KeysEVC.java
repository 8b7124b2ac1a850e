/*
 * Declares one interface whose members are all String constants set from literals, with no
 * methods, no mutable state and no code that runs. Interface fields are implicitly public, static
 * and final, so each of these is a compile-time constant that the compiler copies into every class
 * that reads it. After a value is edited, each such class must be recompiled or it keeps the old
 * text. Equal string literals are interned, so constants that share a value are the same object
 * and compare equal under both equals and ==. String.equals and a switch on these values are
 * case-sensitive, and several values here differ only in case or are shared outright.
 */
package com.synezo.util.siteorg.sitexmldef;

/**
 * Every field below writes out public static final, which an interface field has anyway, so adding
 * or dropping those modifiers changes nothing. A new constant declared here must have an
 * initializer, because an interface field cannot be assigned later. Implementing the interface
 * only brings the names into scope and adds no behaviour.
 */
public interface KeysEVC {
    /*Texts used in the Property Expressioon view*/
    public static final String PA_OBJECT_ATTRIBUTES = "objectAttributes";
    /**
     * Holds the same text, associationName, as PA_BO_ADDER_ASSOCIATION_NAME further down. Both are
     * interned literals, so PA_ASSOCIATION_NAME == PA_BO_ADDER_ASSOCIATION_NAME is true and any
     * lookup by value treats them as one entry. Changing either value splits them into two keys.
     * Putting both in one switch as separate case labels fails to compile, because Java rejects
     * duplicate case constants.
     */
    public static final String PA_ASSOCIATION_NAME = "associationName";
    
    /**
     * This value is the leading part of the two values below it: associationCardinality followed
     * by OneToOne or OneToMany. Exact equals keeps the three apart. A prefix test such as
     * startsWith("associationCardinality") accepts all three, so the test has to compare the whole
     * string to tell the plain key from the two cardinality variants.
     */
    public static final String PA_ASSOCIATION_CARDINALITY = "associationCardinality";
    
    public static final String PA_ASSOCIATION_CARDINALITY_ONE_TO_ONE = "associationCardinalityOneToOne";
    
    public static final String PA_ASSOCIATION_CARDINALITY_ONE_TO_MANY = "associationCardinalityOneToMany";
    
    public static final String PA_OBJECT_NAME = "objectName";
    
    public static final String EM_UNEXISTIN_OBJECT = "unexistingObject";
    
    public static final String EM_NO_OBJECTS = "noObjects";
    
    public static final String PA_ATTRIBUTE_NAME = "attributeName";
    
    public static final String EM_UNEXISTING_OBJECT_ATTRIBUTE = "unexistingObjectAttribute";
    
    public static final String EM_UNEXISTING_BO_ATRIBUTES = "unexistingBoAtributes";
    
    public static final String EM_PAGE_VIEWONE_CANT_HAVE_MULTI_OR_SELECTED_LISTADO = "viewonePageCantHaveMultiOrSelectedListado";
    
    /**
     * The values of these attribute constants all begin with the word attribute: attributeName,
     * attributeLabel, attributeRequired, attributeEditable, attributeHidden, attributeStyleName
     * and attributeType. The unrelated attributeRemove further down starts the same way, so a
     * prefix test on attribute picks up more than this group and exact matching is needed to
     * separate them.
     */
    public static final String PA_ATTRIBUTE_LABEL = "attributeLabel";
    
    public static final String PA_ATTRIBUTE_REQUIRED = "attributeRequired";
    
    public static final String PA_ATTRIBUTE_EDITABLE = "attributeEditable";
    
    public static final String PA_ATTRIBUTE_HIDDEN = "attributeHidden";
    
    /**
     * The value ends in StyleName although the constant name stops at STYLE. Comparisons see only
     * the string, so a search for attributeStyle finds this text, while a search for the constant
     * name finds the Java references.
     */
    public static final String PA_ATTRIBUTE_STYLE = "attributeStyleName";
    
    /**
     * Several neighbouring values are built from this one by appending a word. newSelectBO plus
     * ToolTip gives newSelectBOToolTip, plus View gives newSelectBOView, and plus Description
     * gives newSelectBODescription. These exact strings are the ones below, so the four stay
     * consistent only if they are edited together.
     */
    public static final String OP_NEW_SELECT_BO = "newSelectBO";
    
    public static final String OP_NEW_SELECT_BO_TOOLTIP = "newSelectBOToolTip";
    
    /**
     * Ends in Tooltip with a lower-case t, while OP_NEW_SELECT_BO_TOOLTIP above ends in ToolTip.
     * Because matching is case-sensitive, appending ToolTip to newCalendar gives
     * newCalendarToolTip, which does not equal this value. The user-calendar tooltip below follows
     * the lower-case form too.
     */
    public static final String OP_NEW_CALENDAR_TOOLTIP  = "newCalendarTooltip";
    
    public static final String OP_NEW_CALENDAR_USER_TOOLTIP  = "newCalendarUserTooltip";
    
    public static final String OP_NEW_SELECT_BO_VIEW = "newSelectBOView";
    
    public static final String OP_NEW_SELECT_BO_DESCRIPTION = "newSelectBODescription";
    
    public static final String PA_FORM_ITEMS_GROUP_TITLE = "formItemsGroupTitle";
    
    public static final String PA_BO_ADDER_SELEC_LABEL = "boAdderSelectLabel";
    
    /**
     * The value choseBO does not share a stem with its help key further down. choseBO plus Help
     * gives choseBOHelp, but PA_BO_ADDER_CHOSE_BO_HELP holds boAdderChooseBoHelp. The help text
     * cannot be reached by building a key from this one and must be referenced through its own
     * constant.
     */
    public static final String PA_BO_ADDER_CHOSE_BO = "choseBO";
    
    /**
     * Same text as PA_ASSOCIATION_NAME at the top, so the two constants are one interned object.
     * Anything keyed on associationName cannot tell whether a caller used this constant or the
     * earlier one.
     */
    public static final String PA_BO_ADDER_ASSOCIATION_NAME = "associationName";
    
    
    /**
     * The column and row keys for this group do not mirror each other. This one is
     * formItemsGroupNumColumns, while PA_FORM_ITEMS_GROUP_NUM_ROWS further down is formNumRows.
     * Replacing Columns with Rows in this value gives formItemsGroupNumRows, which matches no
     * constant here.
     */
    public static final String PA_FORM_ITEMS_GROUP_NUM_COLUMNS = "formItemsGroupNumColumns";
    
    public static final String PA_TEXT_BOX_BORDER = "textBoxBorder";
    
    /**
     * Capitalised, Type rather than type, like Orientation below and the Vertical and Horizontal
     * values further down. A lower-case lookup misses it, because equals on type versus Type is
     * false.
     */
    public static final String PA_ITEM_TYPE = "Type";
    
    public static final String PA_CELL_HEIGHT = "cellHeight";
    
    public static final String PA_CELL_WIDTH = "cellWidth";
    
    /**
     * Orientation is capitalised like its two candidate values further down, PA_ITEM_VERTICAL and
     * PA_ITEM_HORIZONTAL, which hold Vertical and Horizontal. All three must keep that case to
     * match each other exactly.
     */
    public static final String PA_ITEM_ORIENTATION = "Orientation";
    
    /*Listado*/
    public static final String PA_LISTADO = "listParameter";
    /**
     * Both list values end in Parameter, listParameter and listColumnParameter, although the
     * constant names do not. The column key is not the list key with a suffix, because Column sits
     * in the middle of the string.
     */
    public static final String PA_LIST_COLUMNS = "listColumnParameter";
    public static final String PA_COLUMN_HEADER_WIDTH = "headerWidth";
    public static final String PA_COLUMN_HEADER_HEIGHT = "headerHeight";
    public static final String PA_ROW_EXPAND = "rowExpand";
    public static final String PA_COL_EXPAND = "colExpand";
    /**
     * These two have no group prefix in either the name or the value, and the values are the bare
     * camel-case words repeatX and repeatY.
     */
    public static final String REPEAT_X = "repeatX";
    public static final String REPEAT_Y = "repeatY";
    public static final String PA_HORIZONTAL_SPACING = "horizontalSpacing";
    public static final String PA_VERTICAL_SPACING = "verticalSpacing";
    public static final String PA_ALIGNMENT = "alignment";
    /**
     * The stem of these values is spelled three ways: icontentColumnsSize, icontenRowSize, and
     * icontet for the alignment keys and the fill key below. Each key still matches only its exact
     * string, but a text search for one spelling of the stem misses the others.
     */
    public static final String PA_ICONTENT_COLUMN_SIZE = "icontentColumnsSize";
    public static final String PA_ICONTEN_ROW_SIZE = "icontenRowSize";
    public static final String PA_ICONTEN_HORIZONTAL_ALIGNMENT = "icontetHorizontalAlignment";
    public static final String PA_ICONTEN_VERTICAL_ALIGNMENT = "icontetVertcalAlignment";
    public static final String PA_NAVIGATION_ITEM_NAME = "navigationItemName";
    /**
     * The value navigationNodeExpanded shares its navigation prefix with navigationItemName above,
     * although the constant name is PA_NODE_EXPANDED.
     */
    public static final String PA_NODE_EXPANDED = "navigationNodeExpanded";
    public static final String PA_ICONTEN_ALIGNMENT_FILL = "icontetAlignmentFill";
    
    
    /**
     * Appending Description to this value gives newFormItemsGroupDescription, the value of
     * OP_NEW_FORM_ITEMS_GROUP_DESCRIPTION. The same holds for newBOAdder with
     * OP_NEW_BO_ADDER_DESCRIPTION and for removeFormItemsGroup with
     * OP_REMOVE_FORM_ITEMS_GROUP_DESCRIPTION.
     */
    public static final String OP_NEW_FORM_ITEMS_GROUP = "newFormItemsGroup";
    
    public static final String OP_NEW_BO_ADDER = "newBOAdder";
    
    public static final String OP_NEW_FORM_ITEMS_GROUP_DESCRIPTION = "newFormItemsGroupDescription";
    
    public static final String OP_NEW_BO_ADDER_DESCRIPTION = "newBOAdderDescription";
    
    public static final String OP_REMOVE_FORM_ITEMS_GROUP_DESCRIPTION = "removeFormItemsGroupDescription";
    
    /**
     * The value removeBOAdderFormItemDescription has no Group in it and no matching operation
     * constant without the Description suffix. It stands alone rather than extending another
     * value, unlike the description keys around it.
     */
    public static final String OP_REMOVE_BOADDER_FORM_ITEM_GROUP_DESCRIPTION = "removeBOAdderFormItemDescription";
    
    public static final String OP_REMOVE_FORM_ITEMS_GROUP = "removeFormItemsGroup";
    
    public static final String MSG_CONFIRM_DELETE_FORM_ITEMS_GROUP = "confirmDeleteFormItemsGroup";
    
    public static final String MSG_CONFIRM_DELETE_TEXT_BOX = "confirmDeleteTextBox";
    public static final String MSG_CONFIRM_DELETE_TABLE = "confirmDeleteTable";
    public static final String MSG_CONFIRM_DELETE_IMAGE_CONTENT = "confirmDeleteImageContent";
    public static final String MSG_CONFIRM_DELETE_BOX = "confirmDeleteBox";
    public static final String MSG_CONFIRM_DELETE_FORM = "confirmDeleteForm";
    public static final String MSG_CONFIRM_DELETE_FILTER = "confirmDeleteFilter";
    public static final String MSG_CONFIRM_DELETE_MENU = "confirmDeleteMenu";
    /**
     * Each AndContent value extends one plain confirm-delete value. For example, confirmDeleteForm
     * plus AndContent gives confirmDeleteFormAndContent. Box, table, menu and filter follow the
     * same rule. Text box and image content have no AndContent partner here.
     */
    public static final String MSG_CONFIRM_DELETE_FORM_ALL = "confirmDeleteFormAndContent";
    public static final String MSG_CONFIRM_DELETE_BOX_ALL = "confirmDeleteBoxAndContent";
    public static final String MSG_CONFIRM_DELETE_TABLE_ALL = "confirmDeleteTableAndContent";
    public static final String MSG_CONFIRM_DELETE_MENU_ALL = "confirmDeleteMenuAndContent";
    public static final String MSG_CONFIRM_DELETE_FILTER_ALL = "confirmDeleteFilterAndContent";
    /**
     * Pagination has only the AndContent form. There is no plain confirmDeletePagination value, so
     * a caller cannot fall back by removing the suffix.
     */
    public static final String MSG_CONFIRM_DELETE_PAGINATION_ALL = "confirmDeletePaginationAndContent";
    public static final String MSG_CONFIRM_DELETE_BOADDER_FORM_ITEM = "confirmDeleteBOAdderFormItem";
    
    public static final String OP_MODIFY_FORM_ITEMS_GROUP_DESCRIPTION = "modifyFormItemsGroupDescription";
    
    public static final String OP_MODIFY_TEXT_BOX_DESCRIPTION = "modifyTextBoxDescription";
    
    public static final String OP_MODIFY_IMAGE_CONTENT_DESCRIPTION = "modifyImageContentDescription";
    
    public static final String OP_MODIFY_MENU_DESCRIPTION = "modifyMenuDescription";
    
    public static final String OP_MODIFY_NAV_ITEM_DESCRIPTION  = "modifyNavigationItemDescription";
    
    public static final String OP_MODIFY_EVENT_DESCRIPTION = "modifyEventDescription";
    
    public static final String OP_NEW_QUICK_EVENT_DESCRIPTION = "newQuickEventDescription";
    
    public static final String OP_MODIFY_FORM_LIST_DESCRIPTION = "modifyFormListDescription";
    
    /**
     * The value confirmDeleteAttForm drops the group word that appears in the constant name, and
     * only the value takes part in comparisons.
     */
    public static final String MSG_CONFIRM_DELETE_ATT_FORM_GROUP = "confirmDeleteAttForm";
    
    public static final String MSG_CONFIRM_ADD_COMPONENT_TO_OTHER_PAGES = "confirmAddComponentBoToOtherPages";
    
    public static final String OP_SET_AS_DEFAULT_LOOKNFEEL = "setAsDefaultLookNFeel";
    
    public static final String OP_RESTORE_TO_DEFAULT_LOOKNFEEL = "restoreToDefaultLookNFeel";
    
    /**
     * Unlike the description constants around it, this value carries no Description suffix. It is
     * just removeAttForm, so code that builds a description key by appending Description to an
     * operation key would not land on it.
     */
    public static final String OP_REMOVE_ATT_FORM_DESCRIPTION  = "removeAttForm";
    
    public static final String OP_CHANGE_EDITABLE_ATT_FORM_DESCRIPTION = "changeEditableAttFormDescription";
    
    /**
     * The short operation values changeEditable and changeRequired do not extend into their
     * description values. changeEditable plus Description gives changeEditableDescription, while
     * the description constant holds changeEditableAttFormDescription. The same mismatch applies
     * to the required pair below.
     */
    public static final String OP_CHANGE_EDITABLE = "changeEditable";
    
    public static final String OP_CHANGE_REQUIRED_ATT_FORM_DESCRIPTION = "changeRequiredAttFormDescription";
    
    public static final String OP_CHANGE_REQUIRED = "changeRequired";
    
    public static final String OP_NEW_OR_MODIFY_BO = "newOrModdifyBO";
    
    /**
     * Starts with a capital N, NewOrModdifyBOMsg, while its partner OP_NEW_OR_MODIFY_BO starts
     * lower-case with newOrModdifyBO. Appending Msg to the partner gives newOrModdifyBOMsg, which
     * differs from this value in its first letter and so fails equals.
     */
    public static final String OP_NEW_OR_MODIFY_MSG = "NewOrModdifyBOMsg";
    
    public static final String OP_NEW_OR_MODIFY_DROP_TARGET = "newOrModifyDropTarget";
    
    /**
     * Here the suffix rule does hold: newOrModifyDropTarget plus Msg gives exactly
     * newOrModifyDropTargetMsg.
     */
    public static final String OP_NEW_OR_MODIFY_DROP_TARGET_MSG = "newOrModifyDropTargetMsg";
    
    public static final String OP_MODIFY_ATT_FORM_DESCRIPTION = "modifyAttFormDescription";
    
    /**
     * The value is modifyZoneLink with no Description suffix, although the constant name ends in
     * DESCRIPTION.
     */
    public static final String OP_ZONE_LINK_DESCRIPTION = "modifyZoneLink";
    
    /**
     * Same text, attributeType, as PA_TYPE further down. The two are one interned object and
     * cannot appear as separate case labels in a single switch.
     */
    public static final String PA_ATTRIBUTE_TYPE = "attributeType";
    
    public static final String PA_ASSOCIATIVE_BO_ATTRIBUTE = "associativeBoAttribute";
    
    /**
     * These values share the prefix objAttType followed by a type word. There are thirteen of
     * them, from Number down to Password, and no other value in the interface starts with
     * objAttType. A prefix test therefore selects exactly this group, and the remaining text after
     * the prefix, such as Date in objAttTypeDate, tells the types apart.
     */
    public static final String OBJ_ATT_TYPE_NUMBER = "objAttTypeNumber";
    
    public static final String OBJ_ATT_TYPE_TEXT = "objAttTypeText";
    
    public static final String OBJ_ATT_TYPE_LONGTEXT = "objAttTypeLongText";
    
    public static final String OBJ_ATT_TYPE_MONEY = "objAttTypeMoney";
    
    public static final String OBJ_ATT_TYPE_DATE = "objAttTypeDate"; 
    
    public static final String OBJ_ATT_TYPE_CATEGORY = "objAttTypeCategory";
    
    public static final String OBJ_ATT_TYPE_PERCENTAGE = "objAttTypePercentage";
    
    public static final String OBJ_ATT_TYPE_BOOLEAN = "objAttTypeBoolean";
    
    public static final String OBJ_ATT_TYPE_INTERVAL = "objAttTypeInterval";
    
    public static final String OBJ_ATT_TYPE_EMAIL = "objAttTypeEmail";
    
    public static final String OBJ_ATT_TYPE_FILE = "objAttTypeFile";
    
    /**
     * objAttTypeMulticategory contains category in lower case. It neither starts with nor equals
     * objAttTypeCategory, so a prefix test for the category type does not catch it.
     */
    public static final String OBJ_ATT_TYPE_MULTICATEGORY = "objAttTypeMulticategory";
    
    public static final String OBJ_ATT_TYPE_PASSWORD = "objAttTypePassword";
    
    /**
     * newState is the leading part of newStateAttr and newStateAttrDescription below. Only exact
     * matching keeps the three apart.
     */
    public static final String OP_NEW_STATE = "newState";
    
    public static final String OP_NEW_ATT_FORM = "newAttributeForm";
    
    public static final String OP_NEW_ATT_FORM_DESCRIPTION = "newAttributeFormDescription";
    
    public static final String OP_NEW_STATE_ATTR_DESCRIPTION = "newStateAttrDescription";
    
    public static final String OP_NEW_STATE_ATTR = "newStateAttr";
    
    //Event Object View texts 
    public static final String PA_OBJECT_ATT_NAME = "objectAttributeName";

    public static final String PA_OBJECT_SETTING = "objectSetting";
    
    public static final String PA_OBJECT_DESCRIPTOR = "objectDescriptor";
    
    /**
     * newEventObject plus Description gives newEventObjectDescription. Modify and remove pair up
     * the same way in the lines that follow, so each operation value is the start of its own
     * description value.
     */
    public static final String OP_NEW_EVENT_OBJECT_DESCRIPTION = "newEventObjectDescription";
    
    public static final String OP_NEW_EVENT_OBJECT = "newEventObject";
    
    public static final String OP_MODIFY_EVENT_OBJECT_DESCRIPTION = "modifyEventObjectDescription";
    
    public static final String OP_MODIFY_EVENT_OBJECT = "modifyEventObject";
    
    public static final String OP_REMOVE_EVENT_OBJECT_DESCRIPTION = "removeEventObjectDescription";
    
    public static final String OP_REMOVE_EVENT_OBJECT = "removeEventObject";
    
    
    
    public static final String PA_OBJECT_ADD_ATTRIBUTE = "objectAddAttribute";
    
    public static final String PA_OBJECT_REMOVE_ATTRIBUTE = "objectRemoveAttribute";
    

    /**
     * Ends in a bare Q, newAttributeFormIsAttributeQ, and shares its newAttributeForm start with
     * OP_NEW_ATT_FORM above. A prefix test on that value matches both.
     */
    public static final String NEW_ATT_FORM_IS_ATT_QUESTION = "newAttributeFormIsAttributeQ";

    //Texts for Business Object view
    public static final String BO_NAME = "boName";
    
    public static final String BO_ICON_PATH = "boIconPath";
    
    public static final String BO_OBJ_ATT_NAME = "boObjAttName";
    
    /**
     * Every BO_TYPE_ value begins with boType, and BO_TYPE further down is exactly boType. A
     * startsWith("boType") check therefore also accepts the bare BO_TYPE key, not just the type
     * values.
     */
    public static final String BO_TYPE_NONE = "boTypeNone";
    
    public static final String BO_TYPE_EVENT = "boTypeEvent";
    
    public static final String BO_TYPE_ACTION_NEW = "boTypeActionNew";
    
    public static final String BO_TYPE_ACTION_DELETE = "boTypeActionDelete";
    
    public static final String BO_TYPE_ACTION_MODIFY = "boTypeActionModify";
    
    public static final String BO_TYPE_ACTION_VIEW = "boTypeActionView";
    
    /**
     * boTypeActionView is the leading part of boTypeActionViewlist. A prefix test for the view
     * action also accepts the view-list action, so the two can only be told apart by comparing the
     * whole string.
     */
    public static final String BO_TYPE_ACTION_VIEWLIST = "boTypeActionViewlist";
    
    public static final String BO_ACTION_LABEL_NAME = "boActionLabelName";
    
    /**
     * The value is the single word events. The show and hide tooltip keys further down use events
     * only in the middle of longer strings, so those never equal this one.
     */
    public static final String OP_EVENTS = "events";
    
    public static final String OP_EXPORT_PROJECT_PART = "exportProjectPart";
    
    public static final String OP_IMPORT_PROJECT_PART = "importProjectPart";
    
    public static final String OP_EXPORT_PROJECT_PART_DESCRIPTION = "exportProjectPartDescription";
    
    /**
     * The export and import project-part keys pair by suffix: exportProjectPart and
     * importProjectPart plus Description give the two description values exactly.
     */
    public static final String OP_IMPORT_PROJECT_PART_DESCRIPTION = "importProjectPartDescription";
    
    public static final String OP_COPY_ATT_FORM_TO = "copyAttFormTo";
    
    /**
     * duplicate is a prefix of every value in this group, and of duplicateBO further down.
     * duplicateBO plus Description gives duplicateBODescription, which matches
     * OP_DUPLICATE_BO_DESCRIPTION.
     */
    public static final String OP_DUPLICATE = "duplicate";
    
    public static final String OP_DUPLICATE_ACTION_DESCRIPTION = "duplicateActionDescription";
    
    public static final String OP_DUPLICATE_SCREEN_DESCRIPTION = "duplicateScreenDescription";
    
    public static final String OP_DUPLICATE_TEMPLATE_DESCRIPTION = "duplicateTemplateDescription";
    
    public static final String OP_DUPLICATE_MASTER_DESCRIPTION = "duplicateMasterDescription";
    
    public static final String OP_DUPLICATE_BO_DESCRIPTION = "duplicateBODescription";
    
    
    
    public static final String PA_ACTION_COMPLETED = "actionCompleted";
    
    /**
     * The word order is reversed against the line above: actionCompleted but initialAction. Code
     * that swaps Completed for Initial in the first value gets actionInitial, which matches
     * nothing.
     */
    public static final String PA_ACTION_INITIAL = "initialAction";
    
    public static final String OP_IMPORT_WIDGETS_LIB = "importWidgetsLib";
    
    public static final String OP_EXPORT_WIDGETS_LIB = "exportWidgetsLib";
    
    public static final String OP_IMPORT_WIDGETS_LIB_DESCRIPTION = "importWidgetsLibDescription";
    
    /**
     * Widget-library keys pair by suffix: importWidgetsLib and exportWidgetsLib plus Description
     * give the two description values exactly.
     */
    public static final String OP_EXPORT_WIDGETS_LIB_DESCRIPTION = "exportWidgetsLibDescription";
    
    /**
     * objectPopup is the leading part of the three values after it. The last of them ends in the
     * upper-case UP, so objectPopupAlwaysPopUP and objectPopupPopUp differ in case as well as
     * length.
     */
    public static final String PA_OBJECT_POPUP = "objectPopup";
    
    public static final String PA_OBJECT_POPUP_DROP_DOWN = "objectPopupDropDown";
    
    public static final String PA_OBJECT_POPUP_POPUP = "objectPopupPopUp";
    
    public static final String PA_OBJECT_POPUP_ALWAYS_POPUP = "objectPopupAlwaysPopUP";
    
    public static final String PA_WITH_POPUP = "whitPopUP";

    public static final String PA_SELECT_BO_ZONE = "selectBOZone";    
    
    /**
     * selectBOUser is the leading part of selectBOUserLogin, selectBOUserSelected and
     * selectBOUserInstance. Only exact matching separates the user key from its three variants.
     */
    public static final String PA_SELECT_BO_USER = "selectBOUser";
    public static final String PA_SELECT_BO_USER_LOGIN= "selectBOUserLogin";
    public static final String PA_SELECT_BO_USER_SELECTED= "selectBOUserSelected";
    public static final String PA_SELECT_BO_USER_INSTANCE= "selectBOUserInstance";
    
    public static final String EM_ALREADY_EXISTING_COMPONENT ="alreadyExistingComponent";
    
    public static final String EM_ALREADY_EXISTING_ALL_COMPONENT ="alreadyExistingAllComponent";
    
    /**
     * The three already-existing component values differ only in the middle word, with none, All
     * or Any. Each still matches only its own string.
     */
    public static final String EM_ALREADY_EXISTING_ANY_COMPONENT ="alreadyExistingAnyComponent";
    
    public static final String EM_CANT_REMOVE_ULTIMATE_BO_ATTRIBUTE ="cantRemoveUltimateBOAttribute";
    
    public static final String MSG_CONFIRM_DELETE_SELECT_BO_AND_ASSOCIATION  = "confirmDeleteSelectBOAndAssociation";
    
    public static final String OP_COPY = "copy";

    public static final String OP_CUT = "cut";
    
    public static final String OP_PASTE = "paste";
    
    /**
     * These edit-operation values are single lower-case words, copy, cut, paste and undo, with no
     * op or other prefix in the text.
     */
    public static final String OP_UNDO = "undo";
    
//  Operations names Keys
    
    public static final String MW_SCREENS = "screens";
    
    public static final String MW_BUUSINESS_LOGIC = "businessLogic";
    
    public static final String MW_TEMPLATE_DESIGNER = "templateDesigner";
    
    public static final String MW_TEMPLATE_DESIGNER_PROPERTY_VIEW = "templateDesignerPropertyView";
    
    /**
     * activityScenarios is the leading part of activityScenariosEditorTooltip further down, which
     * uses the lower-case Tooltip form.
     */
    public static final String MW_ACTIVITY_SCENARIOS = "activityScenarios";
    
    public static final String MW_REQUIRIMENTS = "requiriments";
    
    public static final String MW_COMMENTS = "comments";
    
    public static final String OP_NAVIGATE = "navigate";
    
    /**
     * navigate and stopNavigate each extend by Description to the next value exactly, so each pair
     * stays aligned as long as both halves keep the same stem.
     */
    public static final String OP_NAVIGATE_DESCRIPTION = "navigateDescription";
    
    public static final String OP_STOP_NAVIGATE = "stopNavigate";
    
    public static final String OP_STOP_NAVIGATE_DESCRIPTION = "stopNavigateDescription";
    
    public static final String OP_NEW_ITEMS_GROUP = "newItemsGroup";
    
    public static final String OP_NEW_TEXT_BOX = "newTextBox";
    
    public static final String OP_NEW_BUTTON = "newButton";
    
    public static final String OP_NEW_IMAGE_MAP = "newImageMap";
    
    public static final String OP_NEW_LABEL = "newLabel";
    
    public static final String OP_NEW_BO_ADDER_WITH_BO = "newBOAdderWithBO";
    
    /**
     * The listing values here share newListing or end in Listing. newListingManyToOne,
     * newAssociatedListing and newFormListing are different strings, and the latter two extend by
     * Description to the description values below.
     */
    public static final String OP_NEW_LISTING_MANY_TO_ONE = "newListingManyToOne";
    
    public static final String OP_NEW_ASSOCIATED_LISTING = "newAssociatedListing";
    
    public static final String OP_NEW_FORM_LISTING = "newFormListing";
    
    public static final String OP_NEW_ASSOCIATED_LISTING_DESCRIPTION = "newAssociatedListingDescription";
    
    public static final String OP_NEW_FORM_LISTING_DESCRIPTION = "newFormListingDescription";
    
    public static final String OP_NEW_LISTING_COLUMN = "newListingColumn";
    
    public static final String OP_NEW_LISTING_COLUMN_DESCRIPTION = "newListingColumnDescription";
    
    /**
     * The value starts with new, newOrganizeColumnDescription, while the constant name has no NEW,
     * and the value has no operation partner without the suffix.
     */
    public static final String OP_ORGENIZE_LISTING_COLUMN_DESCRIPTION = "newOrganizeColumnDescription";
    
    public static final String OP_ASSOCIATE_FILTER_COMPONENT_COLUMN = "associateFilterComponentColumn";
    
    /**
     * The constant name abbreviates to DESC, but the value spells out Description.
     * associateFilterComponentColumn plus Description gives this value exactly, and the filter and
     * pagination pairs below follow the same pattern.
     */
    public static final String OP_ASSOCIATE_FILTER_COMPONENT_COLUMN_DESC = "associateFilterComponentColumnDescription";
    
    public static final String OP_NEW_FILTER = "newFilter"; 
    
    public static final String OP_NEW_FILTER_DESC = "newFilterDescription"; 
    
    public static final String OP_NEW_PAGINATION = "newPagination";
    
    public static final String OP_NEW_PAGINATION_DESC = "newPaginationDescription"; 
    
    /**
     * These three values end in Template, for example newContentTemplate, although the constant
     * names do not. Comparisons use the value only.
     */
    public static final String OP_NEW_CONTENT = "newContentTemplate";
    
    public static final String OP_NEW_ERROR_MSG = "newErrorMsgTemplate";
    
    public static final String OP_NEW_NAVIGATION_PATH = "newNavigationPathTemplate";
    
    
    
    
    public static final String MW_LAYOUT_PALETTE = "layoutPalette";
    
    public static final String MW_TREE_LAYOUT_PALETTE = "treeLayoutPalette";
    
    public static final String MW_LAYOUT_PALETTE_ROLES = "layoutPaletteRoles";
    
    public static final String MW_SIMULATE = "simulate";
    
    public static final String MW_SIMULATE_ACTION = "simulateAction";
    
    public static final String MW_STOP_SIMULATE = "stopSimulate";
    
    public static final String MW_SIMULATE_TOOLTIP = "simulateToolTip";
    
    /**
     * simulate and stopSimulate extend by ToolTip, with a capital T, to the two tooltip values.
     * simulateAction is a separate value that also starts with simulate.
     */
    public static final String MW_STOP_SIMULATE_TOOLTIP = "stopSimulateToolTip";
    
    /**
     * These are lower-case width and height. PA_ITEM_WIDTH and PA_ITEM_HEIGHT further down hold
     * Width and Height, so equals between width and Width is false and the two pairs are separate
     * keys.
     */
    public static final String MW_WIDTH = "width";
    
    public static final String MW_HEIGHT = "height";
    
    public static final String MW_CUSTOM_CANVAS = "customCanvas";
    
    public static final String MW_CANVAS = "canvas";
    
    public static final String MW_CANVASTOOLTIP = "canvasToolTip";
    
    public static final String MW_ZOOM = "zoom";
    
    public static final String MW_SHOW_EVENTS_TOOLTIP = "showEventsToolTip";
    
    public static final String MW_SHOW_REQUIREMENTS_TOOLTIP = "showRequirementsToolTip";
    
    public static final String MW_SHOW_COMMENTS_TOOLTIP = "showCommentsToolTip";
    
    public static final String MW_SHOW_TEMPLATE_ITEMS_TOOLTIP = "showTemplateItemsToolTip";

    public static final String MW_HIDE_EVENTS_TOOLTIP = "hideEventsToolTip";
    
    public static final String MW_HIDE_REQUIREMENTS_TOOLTIP = "hideRequirementsToolTip";
    
    public static final String MW_HIDE_COMMENTS_TOOLTIP = "hideCommentsToolTip";
    
    /**
     * Each show tooltip has a hide partner that differs only in the first word, for example
     * showEventsToolTip and hideEventsToolTip. There are four such pairs for events, requirements,
     * comments and template items.
     */
    public static final String MW_HIDE_TEMPLATE_ITEMS_TOOLTIP = "hideTemplateItemsToolTip";   
    
    public static final String MW_SHOW_HIDE_PANEL = "showHidePanel";

    public static final String MW_SHOW_PANEL = "showPanel";

    /**
     * showHidePanel, showPanel and hidePanel are three separate values. showPanel and hidePanel do
     * not extend showHidePanel.
     */
    public static final String MW_HIDE_PANEL = "hidePanel";

    public static final String MW_ACTIONS = "actions";
    
    public static final String MW_ACTIONS_SCENARIO = "actionsScenarios";
    
    /**
     * actions is a prefix of actionsScenarios and actionsScenariosToolTip. The plain actions key
     * never equals either of them.
     */
    public static final String MW_ACTIONS_SCENARIO_TOOLTIP = "actionsScenariosToolTip";
    
    public static final String MW_OBJECTS = "objects";
    
    public static final String MW_TEMPLATES = "templates";
    
    public static final String MW_MASTERS = "masters";
    
    public static final String MW_COMPONENTS = "components";
    
    /**
     * componentsScenario is singular, while widgetsScenarios and scenarios are plural. Building
     * one from another by substituting the first word gives componentsScenarios, which matches
     * nothing.
     */
    public static final String MW_COMPONENTS_SCENARIO = "componentsScenario";
    
    public static final String MW_MODULES = "modules";
    
    public static final String MW_SCENARIOS = "scenarios";
    
    public static final String MW_WIDGETS = "widgets";
    
    public static final String MW_WIDGETS_SCENARIOS = "widgetsScenarios";
    
    public static final String MW_EVENTS_REQ_COMMENTS = "eventsRequirementsComments";
    
    public static final String MW_REQ_COMMENTS = "requirementsComments";
    
    public static final String MW_TREE = "tree";
    
    /**
     * SEARCH_ENGINE has no group prefix in its name. Its value searchEngine shares only the search
     * start with searchResults.
     */
    public static final String SEARCH_ENGINE = "searchEngine";
    
    public static final String MW_SEARCH_RESULTS = "searchResults";
    
    public static final String OP_ADD_TEMPLATE_TO_PAGE_DESCRIPTION = "addTemplateToPageDescription";
    
    /**
     * The value begins with op, opNewActionDescription, a pattern shared with the field-creation
     * values further down but not with the other description values near it.
     */
    public static final String OP_NEW_ACTION_DESCRIPTION = "opNewActionDescription";
    
//  Exceptions names Keys
    
    public static final String EM_PROJECT_IS_REQUIRED = "projectIsRequired";
    
    public static final String EM_ALREADY_OPENED_PROJECT = "alreadyOpenedProject";
    
    public static final String EM_NAME_BO_CANT_BE_NULL = "nameBOCantBeNull";
    
    public static final String EM_NAME_BO_CANT_REPEAT = "nameBOCantRepeat";
    
    /**
     * The three name-rule values share nameBOCant, followed by BeNull, Repeat or BeOther. The
     * later nameBOCantStartWith and nameBOjavaCorrect follow a similar shape.
     */
    public static final String EM_NAME_BO_CANT_BE_OTHER = "nameBOCantBeOther";
    
    /**
     * Sits among the error keys but has the MW_ prefix and the plain value contents.
     */
    public static final String MW_CONTENTS = "contents";
    
    public static final String EM_CANT_EREMOVE_ALL_ATTRIBUTES = "cantRemoveAllAttributes";
    
    public static final String EM_NAME_BO_CANT_START_WITH_NUMBER = "nameBOCantStartWith";

    public static final String EM_NAME_JAVA_CORRECT = "nameBOjavaCorrect";

    public static final String EM_INVALID_FILENAME_CHARS = "invalidFilenameChars";

    public static final String EM_INVALID_XML_CHARS = "invalidXMLChars";

    public static final String EM_ONLY_CAN_SELETED_ONE = "onlyCanSelectedOne";

    /**
     * onlyCanSelectedOne and mustSelectedOne are the two selection-count values. Neither extends
     * the other.
     */
    public static final String EM_MUST_SELETED_ONE = "mustSelectedOne";

    public static final String EM_HREF_INCORRECT = "hrefIncorrect";

    public static final String EM_ASSOCIATION_TO_NAME_REPEATED = "nameAssociationToRepeated";

    public static final String EM_BO_TO_NAME_REPEATED = "nameBOToRepeated";

    /**
     * The association and BO repeated values put the changing word in the middle:
     * nameAssociationToRepeated, nameBOToRepeated and nameAssociationFromRepeated.
     */
    public static final String EM_ASSOCIATION_FROM_NAME_REPEATED = "nameAssociationFromRepeated";
 
    public static final String EM_BO_NEED_ATTRIBUTE = "boNeedAttribute";

    public static final String EM_REMOVE_ATTRIBUTE = "removeAttribute";

    /**
     * removeAttribute plus Msg gives removeAttributeMsg. This pair uses Msg, whereas the
     * descriptor pair below uses Message.
     */
    public static final String EM_REMOVE_ATTRIBUTE_MSG = "removeAttributeMsg";
    
    public static final String EX_ACTION_REF_NOT_ALLOWED = "actionRefNotAllowed";
    
    public static final String PA_CONFIG_SHOW_LABELS = "configShowLabels";
    
    public static final String PA_VALIDATION_REQUIRED = "validationRequired";
    
    public static final String PA_WARNING_MESSAGE = "warningMessage";
    
    /**
     * The value is noFormSubmit, which carries a Form word that the constant name lacks.
     */
    public static final String PA_NO_SUBMIT = "noFormSubmit";

    
    public static final String PA_NAME_GENERATION_VIEW = "nameGenerationView";
    public static final String PA_NAME_MASTER_SECTION = "nameMasterSection";
    public static final String PA_NAME_PROJECT_VIEWER = "nameProjectViewer";
    /**
     * The four nameX values here follow one pattern: name plus GenerationView, MasterSection,
     * ProjectViewer or UserViewer.
     */
    public static final String PA_NAME_USER_VIEWER = "nameUserViewer";
    public static final String PA_DETAILS_COMPANY_NAME = "detailsCompanyName";
    public static final String PA_DETAILS_EVC_PROJECT_NAME = "detailsEVCProjectName";
    public static final String PA_DETAILS_GENERATION_NAME = "detailsGenerationName";
    public static final String PA_DETAILS_USER_NAME = "detailsUserName";
    public static final String PA_DETAILS_NAME_LABEL = "detailsNameLabel";
    public static final String PA_DETAILS_NIF_LABEL = "detailsNifLabel";
    public static final String PA_DETAILS_PROJECT_LABEL = "detailsProjectLabel";
    public static final String PA_DETAILS_USER_LABEL = "detailsUserLabel";
    public static final String PA_DETAILS_EMAIL_LABEL = "detailsEmailLabel";
    public static final String PA_DETAILS_COMPANY_LABEL = "detailsCompanyLabel";
    public static final String PA_DETAILS_NO_COMPANY_LABEL = "detailsNoCompanyLabel";
    public static final String PA_DETAILS_DESCRIPTION_LABEL = "detailsDescriptionLabel";
    public static final String PA_DETAILS_ACCES_USER_LABEL = "detailsAccesUserLabel";
    public static final String PA_DETAILS_GENERATION_LABEL = "detailsGenerationLabel";
    public static final String PA_DETAILS_ID_LABEL = "detailsIdLabel";
    public static final String PA_DETAILS_STATE_LABEL = "detailsStateLabel";
    public static final String PA_DETAILS_TECH_LABEL = "detailsTechLabel";
    public static final String PA_DETAILS_DATE_LABEL = "detailsDateLabel";
    public static final String PA_DETAILS_DATE_ZIP_LABEL = "detailsDateZipLabel";
    public static final String PA_DETAILS_DOC_LABEL = "detailsDocLabel";
    public static final String PA_DETAILS_JAVA_DOC_LABEL = "detailsJavaDocLabel";
    /**
     * The details label values all start with details and end in Label, except
     * PA_DETAILS_COMPANY_NAME and the three name values before it. Those end in Name, for example
     * detailsCompanyName, and so are not Label keys.
     */
    public static final String PA_DETAILS_TEMPLATE_LABEL= "detailsTemplateLabel";
    public static final String PA_GENERATION_FINISHED = "generationFinished";
    /**
     * The value is generationInProcess, spelled out in full, while the constant name ends in
     * PROCES. Comparisons use the value.
     */
    public static final String PA_GENERATION_IN_PROCES = "generationInProcess";
    public static final String PA_VIEW_LABEL = "viewLabel";
    public static final String PA_MODIFY_USER_BUTTON = "modifyUserButton";
    public static final String PA_DELETE_USER_BUTTON = "deleteUserButton";
    public static final String PA_VIEW_COMPANY_BUTTON = "viewCompanyButton";
    public static final String PA_MODIFY_COMPANY_BUTTON = "modifyCompanyButton";
    public static final String PA_DELETE_COMPANY_BUTTON = "deleteCompanyButton";
    public static final String MSG_MUST_SELECT_LABEL = "mustSelectLabel";
    /**
     * Has the EX_ prefix, but the value detailsCreateOperationButton belongs with the details keys
     * above by its text.
     */
    public static final String EX_DETAILS_CREATE_OPERATION_BUTTON = "detailsCreateOperationButton";
    
    /**
     * The value existingAttribute has no already in it, unlike alreadyExistingComponent and its
     * variants above. A prefix test on alreadyExisting misses it.
     */
    public static final String EM_ALREADY_EXISTING_ATTRIBUTE ="existingAttribute";
    
    public static final String BO_DESCRIPTOR  = "descriptorDefinition";
    
    /**
     * emptyDescriptor plus Message gives emptyDescriptorMessage, the value of
     * EM_EMPTY_DESCRIPTOR_MSG below. The constant name says MSG, but the value spells out Message.
     */
    public static final String EM_EMPTY_DESCRIPTOR = "emptyDescriptor";
    
    public static final String EM_BO_ATTR_REPEAT = "boAttrRepeat";
    
    public static final String EM_ERROR_ATTRIBUTE_NAME_TITLE = "errorAttrNameTitle";

    /**
     * The attribute-name error values pair by suffix: errorAttrName plus Title gives
     * errorAttrNameTitle, and errorAttrNameEmpty plus Title gives errorAttrNameEmptyTitle.
     */
    public static final String EM_ERROR_ATTRIBUTE_NAME_EMPTY_TITLE = "errorAttrNameEmptyTitle";
    
    public static final String EM_ERROR_ATTRIBUTE_NAME = "errorAttrName";
    
    public static final String EM_ERROR_ATTRIBUTE_NAME_EMPTY = "errorAttrNameEmpty";
    
    /**
     * The value uses the full word Attribute, errorAttributeRepeat, while the related values above
     * and at EM_BO_ATTR_REPEAT use Attr.
     */
    public static final String EM_ERROR_REPEAT_ATTRIBUTE = "errorAttributeRepeat";
    
    public static final String EM_EMPTY_DESCRIPTOR_MSG = "emptyDescriptorMessage";
    
    public static final String PA_NEW_GENERATION = "newGeneration";
    public static final String PA_SEND_TO_GENERATE = "sendToGenerate";
    public static final String PA_SEND_TO_GENERATE_DESCRIPTION = "sendToGenerateDescription";
    public static final String PA_GENERATION_TECHNOLOGY = "generationTechnology";
    public static final String PA_GENERATION_BD_TECHNOLOGY = "generationBDTechnology";
    public static final String PA_GENERATION_TEMPLATE = "generationTemplate";
    public static final String PA_GENERATION_LOGO = "generationLogo";
    public static final String PA_GENERATION_BROWSE = "generationBrowse";
    public static final String PA_GENERATION_SO_BD = "generationSOBD";
    public static final String PA_GENERATION_SO_APPLICATION = "generationSOApplication";
    /**
     * The value logoDialogTitle does not start with generation like the other values in this
     * block.
     */
    public static final String PA_GENERATION_LOGO_TITLE = "logoDialogTitle";
    public static final String PA_NEED_TECHNOLOGY = "needTechnology";
    public static final String PA_NEED_BD_TECHNOLOGY = "needBDTechnology";
    public static final String PA_NEED_SO_BD = "needSOBD";
    public static final String PA_NEED_SO_APPLICATION = "needSOApplication";
    public static final String PA_NEED_TEMPLATE = "needTemplate";
    public static final String PA_NEED_LOGO = "needLogo";
    /**
     * The need values all start with need followed by the item, for example needTechnology and
     * needBDTechnology. needMessage is one of them and is not a suffix form.
     */
    public static final String PA_NEED_MESSAGE = "needMessage";
    public static final String PA_NO_IMAGE = "noImage";
    public static final String EX_INTERNAL_ERROR = "internalError";
    public static final String EX_OPERATION_NOT_EXISTS = "operationNotExists";
    public static final String EX_FILE_NOT_FOUND = "fileNotFound";
    public static final String EX_SAVING_ERROR = "savingError";
    /**
     * savingError plus Message gives savingErrorMessage exactly.
     */
    public static final String EX_SAVING_ERROR_MESSAGE = "savingErrorMessage";
    public static final String EX_EXPORTING_ERROR = "exportingError";
    public static final String EX_EXPORTING_TEMPLATE_ERROR_MESSAGE = "exportingTemplateErrorMessage";
    public static final String EX_EXPORTING_SCREEN_ERROR_MESSAGE = "exportingScreenErrorMessage";
    public static final String EX_EXPORTING_MASTER_ERROR_MESSAGE = "exportingMasterErrorMessage";
    public static final String EX_EXPORTING_WIDGETS_ERROR_MESSAGE = "exportingWidgetsErrorMessage";
    /**
     * The exporting message values put the kind of item in the middle: exporting, then Template,
     * Screen, Master, Widgets or Project, then ErrorMessage. The importing values below follow the
     * same shape with importing.
     */
    public static final String EX_EXPORTING_PROJECT_ERROR_MESSAGE = "exportingProjectErrorMessage";
    public static final String EX_NO_WRITING_PERMISSION = "noWritingPermission";
    public static final String EX_IMPORTING_ERROR = "importingError";
    public static final String EX_IMPORTING_TEMPLATE_ERROR_MESSAGE = "importingTemplateErrorMessage";
    public static final String EX_IMPORTING_SCREEN_ERROR_MESSAGE = "importingScreenErrorMessage";
    public static final String EX_IMPORTING_MASTER_ERROR_MESSAGE = "importingMasterErrorMessage";
    public static final String EX_IMPORTING_WIDGETS_ERROR_MESSAGE = "importingWidgetsErrorMessage";
    public static final String EX_IMPORTING_PROJECT_ERROR_MESSAGE = "importingProjectErrorMessage";
    public static final String EX_CREATE_ERROR_WIDGET = "createWidgetErrorMessage";
    public static final String EX_NO_MORE_LINKS = "noMoreLinks";
    public static final String EX_NO_MORE_OBJECT_ATTRIBUTES = "noMoreObjectAttributes";
    /**
     * The value exportError is distinct from exportingError above, so the two must be referenced
     * through their own constants.
     */
    public static final String EX_EXPORT_ERROR = "exportError";
    
    /**
     * The value is higherVersion, shorter than the constant name. Only the value takes part in
     * comparisons.
     */
    public static final String EX_MADE_WITH_HIGHER_VERSION = "higherVersion";
    public static final String MSG_EXPORT_OK = "exportOK";
    public static final String MSG_IMPORT_WARNING = "importWarning";
    
    public static final String EX_NOT_UPDATE = "notUpdate";
    public static final String EX_SHOULD_CLOSE = "shouldClose";
    public static final String EX_CENTRAL_ERROR = "centralError";
    public static final String EX_FORMAT_ERROR = "formatError";
    public static final String EX_CONNECTION_ERROR = "connectionError";
    public static final String MSG_CONNECTION_CONFIGURATION = "connectionConfiguration";
    public static final String MSG_CONNECT = "connect";
    public static final String MSG_CONNECT_DESCRIPTION = "connectDescription";
    public static final String PA_URL_CENTRAL = "urlCentral";
    public static final String PA_URL_UPDATES = "urlUpdates";
    /**
     * Same text as PA_ATTRIBUTE_TYPE, attributeType. The two constants are the same interned
     * string, so any lookup through either gives the same result.
     */
    public static final String PA_TYPE = "attributeType";
    /**
     * The value is the singular value, while the constant name is plural.
     */
    public static final String PA_VALUES = "value";
    public static final String MSG_FIELDS_NOT_AUTOFILLED = "msgFieldsNotAutoFilled";
    public static final String MSG_FIELDS_UNFILLED = "msgFieldsUnfilled";
    public static final String EX_NO_UPDATES_PENDING = "noUpdatesPending";
    public static final String MSG_SAVING = "msgSaving";
    public static final String MSG_SAVING_ERROR = "msgSavingError";
    public static final String MSG_SAVING_DIALOG_TITLE = "msgSavingDialogTitle";
    /**
     * The msgSaving values share that prefix: msgSaving, msgSavingError, msgSavingDialogTitle and
     * msgSavingDialogMessage. Only exact matching separates them.
     */
    public static final String MSG_SAVING_DIALOG_MESSAGE = "msgSavingDialogMessage";
    public static final String PA_INITIAL_PAGE = "initialPage";
    public static final String PA_UNACCESSIBLE = "unaccessible";
    
    public static final String PA_GENERATE_CONFIRMATION = "generateConfirmation";
    public static final String PA_TECHNOLOGIES= "technologies";
    public static final String PA_DATABASES_TECHNOLOGIES = "databasesTechnologies";
    public static final String PA_DATABASES_SOS = "databasesOperativeSystems";
    public static final String PA_APPSERVER_SOS = "appServerOS";
    /**
     * These generation keys do not share a prefix. databasesOperativeSystems, appServerOS and
     * generationSent each stand alone.
     */
    public static final String PA_GENERATION_SENT = "generationSent";
    
    public static final String MSG_CONFIRMATION = "confirmation";
    public static final String MSG_NO_FOLDER_IN_ADD_PAGE = "noFolderInAddPage";
    public static final String MSG_CANCEL_TASK_QUESTION = "cancelTaskQuestion";
    
    public static final String MSG_DOUBLE_CLICK = "doubleClick";
    
    public static final String EM_GUEST_DONT_HAVE_PERMISSION = "guestDontHavePermission";
    public static final String EM_MENU_ITEM_WITHOUT_PERMISSION = "menuItemWithoutPermission";
    public static final String EM_BUTTON_WITHOUT_PERMISSION = "buttonWithoutPermission";
    public static final String MSG_ROLES_WARNING = "msgRolesWarning";
    /**
     * Error and warning values here differ in prefix style: the two WithoutPermission values carry
     * no msg, while the two warning values start with msg.
     */
    public static final String MSG_MENU_ITEMS_WARNING = "msgMenuItemsWarning";
    
    public static final String EM_BOADDER_HAS_PAGES = "boAdderHasPages";
    public static final String EM_BOADDER_HAS_PAGES_TO_REMOVE_PAGE = "boAdderHasPagesToRemovePage";
    /**
     * boAdderHasPages is the leading part of boAdderHasPagesToRemovePage. The form-group value is
     * boAdderHasFormGroupToRemovePage.
     */
    public static final String EM_BOADDER_HAS_FORMGROUP_TO_REMOVE = "boAdderHasFormGroupToRemovePage";
    
    
    public static final String MSG_MENU_ITEM = "msgMenuItem";
    
    public static final String PA_EVENT_OBJECT_LABEL = "eventObjectLabel";
    
    public static final String EVENT_ATTRIBUTE_INIT_DATE = "initDateEventAttribute";
    
    /**
     * These two values end in EventAttribute, initDateEventAttribute and endDateEventAttribute.
     * They differ from the two space-separated date values below.
     */
    public static final String EVENT_ATTRIBUTE_END_DATE = "endDateEventAttribute";
    
    public static final String EVENT_ATTRIBUTE_SUBJECT = "subject";
    
    public static final String EVENT_ATTRIBUTE_DESCRIPTION = "description";
    
    /**
     * The value contains a space, initial date, as does end date below. No other value in the
     * interface has one, so code that splits keys on whitespace would break only these two.
     */
    public static final String EVENT_ATTRIBUTE_INIDATE = "initial date";
    
    /**
     * end date has a space and is lower-case. It shares nothing with endDateEventAttribute above
     * and is matched only by that exact text.
     */
    public static final String EVENT_ATTRIBUTE_ENDDATE = "end date";
    
    public static final String MSG_ADD_EVENT_ATTRIBUTES = "msgAddEventAttributes";
    
    /**
     * msgAddEventAttributes and msgRemoveEventAttributes differ only in the verb.
     */
    public static final String MSG_REMOVE_EVENT_ATTRIBUTES = "msgRemoveEventAttributes";
    
    public static final String PA_SELECT_BO_EVENT_LABEL = "selectBoEventLabel";
    
    public static final String PA_EVENT_STYLE_LABEL = "eventStyleLabel";
    
    public static final String PA_POPUP_STYLE = "popupStyle";
    
    /**
     * Same text, imageStyle, as OP_IMAGE_STYLE further down. The two are one interned object, and
     * imageStyle is also the leading part of imageStyleTitle and imageStyleDescription.
     */
    public static final String PA_IMAGE_STYLE ="imageStyle";
    
    /**
     * The value deleteEventObjectMessage does not start with confirmDelete, unlike the other
     * confirm-delete values above. A prefix search on confirmDelete misses it.
     */
    public static final String MSG_CONFIRM_DELETE_ATT_EVENT_OBJECT = "deleteEventObjectMessage";
    
    /**
     * The value is createNewEventObjectSelected, longer than the constant name. Comparisons see
     * only the value.
     */
    public static final String PA_NEW_EVENT_OBJECT = "createNewEventObjectSelected";
    
    public static final String PA_ALL_LOGGED_LABEL = "allLogged";
    
    public static final String PA_ASSOC_LABEL = "assocLabel";
    
    public static final String PA_SHOW_ALL_ASSOC_VALUE = "showAllAssocValue";
    
    /**
     * The value alreadyExistBo uses Exist and a lower-case o, so it does not start with
     * alreadyExisting like the other existing-item values.
     */
    public static final String EM_ALREADY_EXISTING_BO ="alreadyExistBo";
    
    /**
     * boType is the leading part of every BO_TYPE_ value above. A prefix test on boType matches
     * all of them, so this key has to be compared by equals.
     */
    public static final String BO_TYPE = "boType";
    
    public static final String EM_UNCOMPLETED_UNDO = "uncompletedUndo";
    
    public static final String EM_CANT_DELETE_OWN_TAB  = "cantDeleteOwnTab";
    
    public static final String MSG_CONFIRM_REMOVE_LISTING = "confirmRemoveListing";
    
    public static final String MSG_SPREAD_CHANGES = "spreadAttFormChanges";
    
    public static final String MSG_CANT_SPREAD_CHANGES = "cantSpreadAttFormChanges";
    
    public static final String OP_CHANGE_COMPLETED = "changeCompleted";
    
    public static final String OP_CHANGE_INITIAL = "changeInitial";
    
    /**
     * changeCompleted plus Description gives changeCompletedDescription. changeInitial has no
     * description partner here.
     */
    public static final String OP_CHANGE_COMPLETED_DESCRIPTION = "changeCompletedDescription";
    
    public static final String PA_ALREADY_EXISTING_FILE = "alreadyExistingFile";
    
    public static final String OP_SELECT_ACTION = "opSelectAction";

    public static final String EM_MENU_ITEM_WITHOUT_PAGE = "menuItemWithoutPage";
    
    public static final String EM_BUTTON_WITHOUT_REDIRECTION = "buttonWithoutRedirection";
    
    public static final String OP_SELECT_BO = "showBusinessObjectInObjectsTab";
    
    /**
     * Both values read differently from their names: showBusinessObjectInObjectsTab and
     * showObjetctAttributeInTab. Only these strings matter in comparisons.
     */
    public static final String OP_SELECT_OBJECT_ATTRIBUTE = "showObjetctAttributeInTab";
    
    /**
     * The value is cantRemoveEventAttForms, which differs from the constant name. Comparisons use
     * the value only.
     */
    public static final String EM_REMOVE_EVENT_ATTRIBUTE = "cantRemoveEventAttForms";

    public static final String OP_NEW_CALENDAR_DESCRIPTION = "newCalendarDescription";
    
    public static final String OP_NEW_CALENDAR = "newCalendar";
    
    public static final String PA_BO_CALENDAR = "boCalendar";
    
    public static final String OP_NEW_CALENDAR_USER = "newCalendarUser";
    
    /**
     * newCalendar is the leading part of newCalendarUser, both description values and both tooltip
     * values near the top. newCalendarUser plus Description gives newCalendarUserDescription
     * exactly.
     */
    public static final String OP_NEW_CALENDAR_USER_DESCRIPTION = "newCalendarUserDescription";
    
    /**
     * The value is formNumRows, which does not mirror formItemsGroupNumColumns. The row and column
     * keys of the form group cannot be derived from each other.
     */
    public static final String PA_FORM_ITEMS_GROUP_NUM_ROWS = "formNumRows";
    
    public static final String EM_EMPTY_COLUMNS_NEEDED = "emptyColumnsNeeded";
    
    public static final String EM_ERROR_NUM = "errorNum";
    
    public static final String EM_ERROR_NUM_COLUMNS_OR_ROWS = "errorNumColumnsOrRows";
    
    public static final String EM_EMPTY_ROWS_NEEDED = "emptyRowsNeeded";
    
    public static final String EM_NO_ROOM_FOR_COL_SPAN = "noRoomForColSpan";
    
    /**
     * The two span values differ in case: noRoomForColSpan has a capital S, while noRoomForRowSpan
     * also does. Both end in Span, so a test on that suffix accepts both.
     */
    public static final String EM_NO_ROOM_FOR_ROWSPAN = "noRoomForRowSpan";

    public static final String EX_NO_ROOM_FOR_ICONTENT = "noRoomForIContent";

    /**
     * These two have the EX_ prefix among EM_ neighbours. Their values, noRoomForIContent and
     * cantMoveToCellWithContent, follow no shared prefix.
     */
    public static final String EX_CANT_MOVE_TO_CELL_WITH_CONTENT = "cantMoveToCellWithContent";

    public static final String MW_SEARCH_UPDATES = "searchUpdates";

    /**
     * searchUpdates plus Description gives searchUpdatesDescription exactly.
     */
    public static final String MW_SEARCH_UPDATES_DESCRIPTION = "searchUpdatesDescription";

    public static final String EM_EXISTING_EVENT_ATTRIBUTE = "existingEventAttribute";
    
    public static final String EM_IMAGE_FORMAT_UNAVAILABLE = "imageFormatUnavailable";

    public static final String EM_FILE_NOT_IN_DIRECTORY = "fileNotInDirectory";
    /**
     * The file values are fileNotInDirectory and fileIsNoHTML. The second ends in an all-capitals
     * HTML, so a lower-case comparison misses it.
     */
    public static final String EM_FILE_NO_HTML = "fileIsNoHTML";

    
    /**
     * The value is detailsWarLabel, without Date, although the constant name includes DATE.
     */
    public static final String PA_DETAILS_DATE_WAR_LABEL = "detailsWarLabel";
    
    public static final String MSG_SESSION_TIMEOUT = "sessionTimeout";
    
    /**
     * Same text, style, as MW_STYLE further down. Lookups by value cannot tell the two constants
     * apart.
     */
    public static final String PA_STYLE = "style";
    public static final String PA_LINKS_ALIGNMENT = "linksAlignment";
    
    public static final String EM_MUST_BE_A_NON_NEGATIVE_NUMBER = "mustBeANonNegativeNumber";
    
    public static final String EM_NON_VALID_ZONE_NAME = "nonValidZoneName";
    public static final String OP_MODIFY_ZONE_IN_CONTENT_DESCRIPTION = "modifyZoneInContentDescription";
    public static final String OP_NEW_ZONE_IN_CONTENT = "newZoneInContent";
    /**
     * newZoneInContent plus Description gives newZoneInContentDescription. The modify description
     * has no plain operation value here.
     */
    public static final String OP_NEW_ZONE_IN_CONTENT_DESCRIPTION = "newZoneInContentDescription";

    public static final String MSG_CONFIRM_DELETE_ZONE_IN_CONTENT = "confirmDeleteZoneInContent";
    
    public static final String MW_SCREENS_EDITOR_TOOLTIP = "screensEditorTooltip";
    
    public static final String MW_ROLES_EDITOR_TOOLTIP = "rolesEditorTooltip";
    
    public static final String MW_BUSINESSLOGIC_EDITOR_TOOLTIP = "businessLogicEditorTooltip";
    
    public static final String MW_COMMENTS_EDITOR_TOOLTIP = "commentsEditorTooltip"; 
    
    public static final String MW_TEMPLATES_DESIGNER_EDITOR_TOOLTIP = "templatesDesignerEditorTooltip";
    
    /**
     * These editor tooltip values all end in Tooltip with a lower-case t, for example
     * activityScenariosEditorTooltip. A search using ToolTip misses them.
     */
    public static final String MW_ACTIVITY_SCENARIOS_EDITOR_TOOTIP = "activityScenariosEditorTooltip";
    
    public static final String MW_ROLES_EDITOR = "rolesEditor";

    public static final String MW_CONNECTION_MENU = "connectionMenu";
    
    public static final String OP_LOGOUT = "logout";

    public static final String OP_SEE_IN_PALETTE = "seeInPalette";
    
    /**
     * selectTooltip uses lower-case t, while the widget and palette tooltips further down mix
     * ToolTip and Tooltip.
     */
    public static final String MW_SELECT_TOOLTIP = "selectTooltip";
    
    public static final String OP_NEW_TABLE = "newTable";
    
    public static final String OP_MODIFY_TABLE = "modifyTable";
    
    public static final String OP_MODIFY_CELL = "modifyCell";
    
    public static final String OP_MERGE_CELLS = "mergeCells";
    
    public static final String OP_CREATE_GROUP = "createGroup";
    
    public static final String OP_UNGROUP = "ungroup";
    
    public static final String OP_GROUP_INTO_BOX = "groupIntoBox";
    
    public static final String OP_DISTRIBUTE_VERTICALLY = "distributeVertically";
    
    public static final String OP_DISTRIBUTE_HORIZONTALLY = "distributeHorizontally";
    
    public static final String OP_NEW_COLUMN_TABLE = "newColumnTable";
    
    public static final String OP_NEW_COLUMN_TABLE_AFTER = "newColumnTableAfter";
    
    /**
     * newColumnTable is the leading part of newColumnTableAfter and newColumnTableBefore. The row
     * values below have the same shape with Row.
     */
    public static final String OP_NEW_COLUMN_TABLE_BEFORE = "newColumnTableBefore";
    
    public static final String OP_NEW_ROW_TABLE = "newRowTable";
    
    public static final String OP_NEW_ROW_TABLE_AFTER = "newRowTableAfter";
    
    public static final String OP_NEW_ROW_TABLE_BEFORE = "newRowTableBefore"; 
    
    public static final String OP_SELECT_COLUMN_TABLE = "selectColumnTable";
    
    /**
     * The select values are selectColumnTable and selectRowTable. Neither starts with
     * newColumnTable or newRowTable.
     */
    public static final String OP_SELECT_ROW_TABLE = "selectRowTable";
    
    /**
     * The value screensTabTooltip does not contain actions, although the constant name does.
     * MW_ACTIONS_DESCRIPTION below does the same with screensTabDescription.
     */
    public static final String MW_ACTIONS_TOOLTIP = "screensTabTooltip";
    
    public static final String MW_SCREEN_SCENARIO_DESCRIPTION = "screenScenarioDescription";
    
    public static final String MW_ACTION_SCENARIO_DESCRIPTION = "actionScenarioDescription";
    
    public static final String MW_ACTIONS_DESCRIPTION = "screensTabDescription";
    
    /**
     * The tooltip values in this block mix ToolTip and Tooltip. For example, screenEntryToolTip
     * and objectsTooltip differ in case. Each must be referenced through its constant, because
     * equals on the other casing fails.
     */
    public static final String MW_SCREEN_TOOLTIP = "screenEntryToolTip";
 
    public static final String MW_OBJECTS_TOOLTIP = "objectsTooltip";
    
    public static final String MW_SCENARIOS_TOOLTIP  = "scenariosTooltip";
    
    public static final String MW_TEMPLATES_DESCRIPTION = "templatesDescription";
    
    public static final String MW_TEMPLATES_TOOLTIP = "templatesTooltip";
    
    public static final String MW_TEMPLATE_ENTRY_TOOLTIP = "templateEntryToolTip";
    
    public static final String MW_MASTERS_TOOLTIP = "mastersTooltip";
    
    public static final String MW_MASTERS_DESCRIPTION = "mastersDescription";
    
    public static final String MW_MASTER_ENTRY_TOOLTIP = "masterEntryToolTip";
    
    public static final String MW_WIDGETS_TOOLTIP = "widgetsToolTip";
    
    public static final String MW_WIDGETS_SCENARIOS_TOOLTIP = "widgetsScenariosToolTip";
    
    public static final String MW_WIDGETS_DESCRIPTION = "widgetsDescription";
    
    public static final String MW_WIDGETS_SCENARIOS_DESCRIPTION = "widgetsScenariosDescription";
    
    public static final String MW_FUNCTIONS_DESCRIPTION = "functionsDescription";

    public static final String MW_FUNCTIONS_TOOLTIP = "functionsToolTip";
    
    public static final String MW_CONSTANTS_DESCRIPTION = "constantsDescription";
    
    public static final String MW_VARIABLES_DESCRIPTION = "variablesDescription";
    
    public static final String MW_VARIABLES_TOOLTIP = "variablesToolTip";
    
    /**
     * The value is variableTabTooltip, singular, while the variables tooltip above is
     * variablesToolTip.
     */
    public static final String MW_VARIABLES_TAB_TOOLTIP = "variableTabTooltip";
    
    public static final String MW_DATA_DESCRIPTION = "dataDescription";
    
    public static final String MW_DATA_TOOLTIP = "dataToolTip";

    public static final String MW_EVENTS_REQ_COMMENTS_TOOLTIP = "eventsRequirementsCommentsToolTip";
    
    public static final String MW_REQ_COMMENTS_TOOLTIP = "requirementsCommentsToolTip";
    
    public static final String MW_EVENTS_TOOLTIP  = "eventsToolTip";
    
    public static final String MW_COMMENTS_TOOLTIP  = "commentsToolTip";
    
    public static final String MW_REQUIRIMENTS_TOOLTIP = "requirementsToolTip";
    
    public static final String MW_PROPERTIES_TOOLTIP = "prpropertiesToolTip";
    
    public static final String MW_PALETTE_ACTIONS_TOOLTIP = "paleteActionsTooltip";
    
    public static final String MW_PALETTE_BO_TOOLTIP = "paleteBOTooltip";
    
    public static final String MW_PALETTE_BO_ATTRIBUTE_TOOLTIP = "paleteBOAttributeTooltip";
    
    public static final String MW_PALETTE_BO_ASSOCIATION_TOOLTIP = "paleteBOAssociationTooltip";
    
    public static final String MW_SUBMIT_BUTTON_TOOLTIP = "submitButtonTooltip";

    public static final String MW_SELECTION_EDITPART_TOOLTIP = "selectionEditpartTooltip";
    
    /**
     * currentTemplate is a plain value with no tooltip or description partner.
     */
    public static final String MW_CURRENT_TEMPLATE = "currentTemplate";
    
    public static final String MW_TEMPLATE_DESIGNER_PALETTE = "templateDesingerPalette";
    
    public static final String MW_BUSINESS_LOGIC_PALETTE = "businessLogicPalette";
    
    public static final String MW_EMPTY = "empty";
    
    public static final String MW_COMPONENT_TO_SCREEN_TOOLTIP = "componentToScreenToolTip";
    
    /**
     * componentToScreenToolTip and componentToBOToolTip differ only in the target word.
     */
    public static final String MW_COMPONENT_TO_BO_TOOLTIP = "componentToBOToolTip";
    
    public static final String ABOUT_MESSAGE = "aboutMessage";
    
    public static final String LICENSE_STATE = "licenseState";
    
    public static final String LICENSE_TYPE = "licenseType";
    
    public static final String LICENSE = "license";
    
    /**
     * Each of these four values is also held by an OP_ constant further down: licenseState,
     * licenseType, license and licenseReadCarefully. The pairs are interned to the same objects,
     * so either name reaches the same entry.
     */
    public static final String LICENSE_READ_CAREFULLY = "licenseReadCarefully";

    public static final String MSG_HAS_ERRORS = "hasErrors";
    
    public static final String PA_USERNAME = "username";
    
    public static final String PA_USERNAME_HELP = "usernameHelp";
    
    public static final String PA_PASSWORD = "password";
    
    /**
     * username and password each extend by Help to the next value exactly, usernameHelp and
     * passwordHelp.
     */
    public static final String PA_PASSWORD_HELP = "passwordHelp";
    
    public static final String PA_SELECT_BO_ASSOC_HELP = "selectBOAssocHelp";
    
    public static final String PA_BO_ADDER_CHOSE_BO_HELP = "boAdderChooseBoHelp";
    
    public static final String PA_ATTRIBUTE_LABEL_HELP = "boAttributeLabelHelp";
    
    public static final String PA_BO_ADDER_SELECT_LABEL_HELP = "boAdderSelectLabelHelp";
    
    public static final String PA_BO_ADDER_ASSOCIATIVE_LABEL_HELP = "boAdderAssociativeHelp";
    
    /**
     * Ends in a lower-case help, associativeBOattributehelp. PA_ASSOCIATIVE_BO_ATTRIBUTE plus Help
     * gives associativeBoAttributeHelp, which differs in two letters of case, so the help key
     * cannot be built from the attribute key.
     */
    public static final String PA_ASSOCIATIVE_BO_ATTRIBUTE_HELP = "associativeBOattributehelp";
    
    public static final String PA_ATTRIBUTE_TYPE_HELP = "attributeTypeHelp";
    
    public static final String PA_ASSOCIATIONS = "associations";
    
    /**
     * Same text, style, as PA_STYLE above. The two are one interned string, so anything keyed on
     * style cannot tell which name the caller used.
     */
    public static final String MW_STYLE = "style";
    
    public static final String MW_SELECT_STYLE = "selectStyle";
    
    public static final String MW_STYLE_EXAMPLE = "styleExample";
    
    public static final String MW_STYLE_EXAMPLE_TEXT = "styleExampleText";
    
    public static final String MW_ATTRIBUTE = "attribute";
    
    public static final String OP_NEW_TEXT_FIELD = "opNewTextField";
    
    public static final String OP_NEW_PERCENTAGE_FIELD = "opNewPercentageField";
    
    public static final String OP_NEW_MONEY_FIELD = "opNewMoneyField";
    
    public static final String OP_NEW_EMAIL_FIELD = "opNewEmailField";
    
    public static final String OP_NEW_FILE_UPLOAD_FIELD = "opNewFileUploadField";
    
    public static final String OP_NEW_NUMBER_FIELD = "opNewNumberField";
    
    public static final String OP_NEW_CHECK_BOX_FIELD = "opNewCheckBoxField";
    
    public static final String OP_NEW_DATE_FIELD = "opNewDateField";
    
    /**
     * These field values start with opNew and end in Field. The field-type values further down,
     * such as NumberField, are the same text without the opNew prefix.
     */
    public static final String OP_NEW_DATE_TIME_FIELD = "opNewDateTimeField";
    
    /**
     * The value opNewCheckBoxItem differs from opNewCheckBoxField above only in its last word, so
     * the two check-box keys are distinct.
     */
    public static final String OP_NEW_CHECKBOX = "opNewCheckBoxItem";
    
    public static final String OP_NEW_RADIOBUTTON = "opNewRadioButtonItem";
    
    public static final String OP_NEW_SELECTABLE_LIST = "opNewSelectableList";
    
    public static final String OP_NEW_MULTISELECTABLE_LIST = "opNewMultiSelectableList";
    
    public static final String OP_NEW_BOX_CONTAINER = "opNewBoxContainer";
    
    public static final String OP_NEW_TABBED_BOX = "opNewTabbedBoxContainer";
    
    public static final String OP_NEW_SEPARATION_VERTICAL_LINE = "opNewSeparationVerticalLine";
    
    public static final String OP_NEW_SEPARATION_HORIZONTAL_LINE = "opNewSeparationHorizontalLine";
    
    public static final String OP_NEW_MENU = "opNewMenu";
    
    public static final String OP_NEW_NAV_TREE = "opNewNavigationTree";
    
    public static final String OP_NEW_MENU_DESCRIPTION = "newMenuDescription";
    
    /**
     * The values opNewMenu and opNewNavigationTree carry the op prefix, but their descriptions do
     * not: newMenuDescription and newNavigationTreeDescription. Appending Description to the
     * operation value does not give the description value.
     */
    public static final String OP_NEW_NAV_TREE_DESCRIPTION = "newNavigationTreeDescription";
    
    public static final String EX_ICONS_EQUAL_SIZE = "iconsEqualSize";
    
    public static final String OP_LAYOUT_HORIZONTAL = "layoutHorizontal";
    
    public static final String OP_LAYOUT_VERTICAL = "layoutVertical";
    
    /**
     * The layout values share the layout prefix, layoutHorizontal, layoutVertical and layoutFree,
     * and nothing else here starts with layout.
     */
    public static final String OP_LAYOUT_FREE = "layoutFree";
    
    public static final String OP_ALIGN_HLEFT = "alignHLeft";
    
    public static final String OP_ALIGN_HCENTER = "alignHCenter";
    
    public static final String OP_ALIGN_HFILL = "alignHFill";
    
    public static final String OP_ALIGN_HRIGHT = "alignHRight";
    
    public static final String OP_ALIGN_VTOP = "alignVTop";
    
    public static final String OP_ALIGN_VMIDDLE = "alignVMiddle";
    
    /**
     * Declared final static rather than static final. Modifier order has no effect, so this
     * constant behaves like the others.
     */
    public final static String OP_ALIGN_VBOTTOM = "alignVBottom";
    
    public static final String OP_MODIFY = "modify";
    
    public static final String OP_ORDER = "order";
    
    public static final String OP_ORDER_BRING_TO_FRONT = "bringToFront";
    
    public static final String OP_ORDER_SEND_TO_BACK = "sendToBack";
    
    public static final String OP_ORDER_BRING_FORWARD = "bringForward";
    
    /**
     * The order values bringToFront, sendToBack, bringForward and sendBackward do not start with
     * order. A prefix test on the order key misses them.
     */
    public static final String OP_ORDER_SEND_BACKWARD = "sendBackward";
    
    public static final String OP_LOCK = "lock";
    
    /**
     * lock is not a prefix of unlock; the strings differ from the first letter, so each matches
     * only itself.
     */
    public static final String OP_UNLOCK = "unlock";

    public static final String OP_SPLIT_HORIZONTALLY = "splitHorizontally";
    
    /**
     * splitHorizontally and splitVertically differ only in the direction word.
     */
    public static final String OP_SPLIT_VERTICALLY = "splitVertically";
    
    public static final String MW_FORM_CONTENT_CELL_BORDER_NAME = "FormContentCellBorderName";
    
    public static final String MW_FORM_ZONE_CELL_BORDER_NAME = "FormZoneCellBorderName";
    
    public static final String MW_FORM_NAVIGATION_CELL_BORDER_NAME = "FormNavigationBarCellBorderName";
    
    public static final String MW_FORM_MESSAGE_CELL_BORDER_NAME = "FormMessageCellBorderName";
    
    public static final String MW_FORM_MENU_CELL_BORDER_NAME = "FormMenuCellBorderName";
    
    public static final String MW_FORM_IMAGE_CELL_BORDER_NAME = "FormImageCellBorderName";
    
    public static final String MW_FORM_NAVIGATION_ZONE_BORDER_NAME = "FormNavigationZoneBorderName";
    
    /**
     * These values start with a capital F. Each of them except the zone, navigation-zone and
     * undefined entries is Form added in front of a non-form value below. For example, Form plus
     * ContentCellBorderName gives FormContentCellBorderName, and Form plus UndefinedZoneBorderName
     * gives FormUndefinedZoneBorderName.
     */
    public static final String MW_FORM_UNDEFINED_BORDER_NAME = "FormUndefinedZoneBorderName";

    
    public static final String MW_CONTENT_CELL_BORDER_NAME = "ContentCellBorderName";
    
    public static final String MW_BUTTON_CELL_BORDER_NAME = "ButtonCellBorderName";
    
    public static final String MW_LINKS_CELL_BORDER_NAME = "LinksCellBorderName";
    
    public static final String MW_FOLDER_CELL_BORDER_NAME = "FolderCellBorderName";
    
    public static final String MW_NAVIGATION_CELL_BORDER_NAME = "NavigationBarCellBorderName";
    
    public static final String MW_MESSAGE_CELL_BORDER_NAME = "MessageCellBorderName";
    
    public static final String MW_MENU_CELL_BORDER_NAME = "MenuCellBorderName";
    
    /**
     * The button, links and folder border names have no Form counterpart above. Adding Form to
     * them gives a string that no constant holds.
     */
    public static final String MW_IMAGE_CELL_BORDER_NAME = "ImageCellBorderName";
    
    public static final String PA_INITIAL_SCREEN_NAME = "initialScreenName";
    
    public static final String MW_UNDEFINED_BORDER_NAME = "UndefinedZoneBorderName";
    
	public static final String UPGRADE_LICENSE = "upgradeLicense";
	
	public static final String MW_NOTES = "notesTabTitle";
	
	/**
	 * notesTabTitle plus Tooltip gives notesTabTitleTooltip, with a lower-case t.
	 */
	public static final String MW_NOTES_TOOLTIP = "notesTabTitleTooltip";
	
	
    // Variables to preferences
    
    /**
     * Item data source Key
     */
    public static final String PA_ITEM_DATASOURCE = "dataSource";
    /**
     * Item fix value Key
     */
    public static final String PA_ITEM_FIX = "fixValues";
    /**
     * Item OA values Key
     */
    public static final String PA_ITEM_OA = "oaValues";
    /**
     * Item BO values Key
     */
    public static final String PA_ITEM_BO = "boValues";
    
    /**
     * Item Vertical Orientation Key
     */
    public static final String PA_ITEM_VERTICAL = "Vertical";
    /**
     * Item Horizontal Orientation Key
     */
    public static final String PA_ITEM_HORIZONTAL = "Horizontal";
    
    /**
     * NO string Key
     */
    public static final String NO = "No";
    /**
     * YES String Key
     */
    public static final String YES = "Yes";
    
    // Operations to preferences 
    
    public static final String OP_STATIC_INFORMATION = "staticInformation";
    
    public static final String OP_CONTAINERS  = "containers";
    
    /**
     * The case differs within this block: staticInformation and containers are lower-case, while
     * InformationEntry, OptionSelection, NavigationComponents and ListComponents start with a
     * capital letter.
     */
    public static final String OP_INFORMATION_ENTRY  = "InformationEntry";
    
    public static final String OP_OPTION_SELECTION = "OptionSelection";
    
    public static final String OP_NAVIGATION_COMPONENTS = "NavigationComponents";
    
    public static final String OP_LIST_COMPONENTS = "ListComponents";
    
    // Hierarchy items on Palette
    
    /**
     * Main root of palette Key
     */
    public static final String OP_FIGURES = "Figures";
    
    /**
     * Main root of palette Key
     */
    public static final String OP_SWT_WIDGET = "SWTWidgets";
    
    /**
     * Main root of palette Key
     */
    public static final String OP_CREATE_ELEMENTS = "CreateElements";
    
    /**
     * Text to create a text Key
     */
    public static final String NEW_TEXT = "Text";
    /**
     * Text to create a RichText Key
     */
    public static final String NEW_RICH_TEXT = "RichText";
    /**
     * Text to create a Image Key
     */
    public static final String NEW_IMAGE = "Image";
    /**
     * Text to create a the HTML Key
     */
    public static final String NEW_BROWSER_HTML = "BrowserHtml";
    /**
     * Text to create a the URL Key
     */
    public static final String NEW_BROWSER_URL = "BrowserUrl";
    /**
     * Text to create a the Document Key
     */
    public static final String NEW_BROWSER_DOCUMENT = "BrowserDocument";
    /**
     * Text to create a the Flash Key
     */
    public static final String NEW_BROWSER_FLASH = "BrowserFlash";
    
    /**
     * Text to create a the Website Key
     */
    public static final String NEW_BROWSER_WEBSITE = "BrowserWebsite";
    
    /**
     * Text to create a Table Key
     */
    public static final String NEW_TABLE = "Table";
    /**
     * Text to create a TextTable Key
     */
    public static final String NEW_TEXT_TABLE = "TextTable";
    /**
     * Text to create a Label Key
     */
    public static final String NEW_LABEL = "Label";
    /**
     * Text to create a TextField Key
     */
    public static final String NEW_TEXT_FIELD = "TextField";
    
    public static final String NEW_NUMBER_FIELD = "NumberField";
    
    public static final String NEW_PERCENTAGE_FIELD = "PercentageField";
    
    public static final String NEW_MONEY_FIELD = "MoneyField";
    
    public static final String NEW_CHECK_BOX_FIELD = "CheckBoxField";
    
    public static final String NEW_DATE_FIELD = "DateField";
    
    public static final String NEW_DATE_TIME_FIELD = "DateTimeField";
    
    public static final String NEW_EMAIL_FIELD = "EmailField";
    
    /**
     * These values are capitalised, for example NumberField and FileUploadField. Each equals the
     * matching opNew value above with the opNew prefix removed.
     */
    public static final String NEW_FILE_UPLOAD_FIELD = "FileUploadField";
    
    /**
     * Text to create a SelectionList Key
     */
    public static final String NEW_SELECTION_LIST = "SelectionList";
    /**
     * Text to create a MultiSelectionList Key
     */
    public static final String NEW_MULTISELECTION_LIST = "MultiSelectionList";
    /**
     * Text to create a ComboBox Key
     */
    public static final String NEW_COMBO_BOX = "ComboBox";
    /**
     * Text to create a RadioButton Key
     */
    public static final String NEW_RADIO_BUTTON = "RadioButton";
    /**
     * Text to create a Checkbox button Key
     */
    public static final String NEW_CHECKBOX = "CheckBox";
    /**
     * Text to create a menu Key
     */
    public static final String NEW_MENU = "Menu";
    /**
     * Text to create a Tree Key
     */
    public static final String NEW_TREE = "Tree";
    /**
     * Text to create a MenuItem Key
     */
    public static final String NEW_MENU_ITEM = "MenuItem";
    /**
     * Text to create a TreeNode Key
     */
    public static final String NEW_NODE_TREE = "TreeNode";
    
    /**
     * Text to create a Button Key
     */
    public static final String NEW_BUTTON = "Button";
    
    /**
     * Text to create a ImagesMap Key
     */
    public static final String NEW_IMAGES_MAP = "ImagesMap";
    public static final String NEW_LIST = "List";
    public static final String NEW_FILTER = "Filter";
    public static final String NEW_PAGINATION_SUMMARY = "PaginationSummary";
    public static final String NEW_PAGES_IN_LIST = "PagesInList";
    /**
     * These values are bare capitalised words like the other creation values around them. List is
     * not a prefix of the other list-related values here, because they start with other words.
     */
    public static final String NEW_RADIO_BUTTON_GRID = "RadioButtonGrid";
    /**
     * Text to create a Rectangle Key
     */
    public static final String NEW_RECTANGLE = "Rectangle";
    /**
     * Text to create a Ellipse Key
     */
    public static final String NEW_ELLIPSE = "Ellipse";
    /**
     * Text to create a Tabbed Box Key
     */
    public static final String NEW_TABBED_BOX = "TabbedBox";
    /**
     * Text to create a Separation Key
     */
    public static final String NEW_LINE_HORITZONTAL = "LineHoritzontal";
    /**
     * Text to create a Separation Key
     */
    public static final String NEW_LINE_VERTICAL = "LineVertical";
    
    /**
     * Text to an execution unit
     */
    public static final String EXECUTION_UNIT = "ExecutionUnit";
    
    /**
     * Text to a screen
     */
    public static final String SCREEN = "Screen";
    
    /**
     * Text to a decision
     */
    public static final String DECISION = "Decision";
    
    /**
     * Text to the widget tooltip Key
     */
    public static final String WIDGET_TOOLTIP = "WidgetToolTip";
    
    /**
     * Text to the widget image tooltip Key
     */
    public static final String WIDGET_IMAGE_TOOLTIP = "WidgetImageToolTip";
    
    /**
     * Text to the widget browser tooltip Key
     */
    public static final String WIDGET_BROWSER_TOOLTIP = "WidgetBrowserHtmlToolTip";
    /**
     * Text to the widget flash tooltip Key
     */
    public static final String WIDGET_FLASH_TOOLTIP = "WidgetFlashToolTip";
    
    /**
     * Text to the widget menu item tooltip Key
     */
    public static final String WIDGET_MENU_ITEM_TOOLTIP = "WidgetMenuItemToolTip";
    
    /**
     * Text to the widget node tree tooltip Key
     */
    public static final String WIDGET_NODE_TREE_TOOLTIP = "WidgetNodeTreeToolTip";
    
    /**
     * Text to the widget pagination tooltip Key
     */
    public static final String WIDGET_PAGINATION_TOOLTIP = "WidgetPaginationToolTip";
    
    /**
     * Text to the widget resume pagination tooltip Key
     */
    public static final String WIDGET_RESUME_PAGINATION_TOOLTIP = "WidgetResumePaginationToolTip";
    
    /**
     * Text to the widget scenario tooltip Key
     */
    public static final String WIDGET_SCENARIO_TOOLTIP = "WidgetScenarioToolTip";
    
    // Operations names Keys
    /**
     * operation Select Key
     */
    public static final String OP_SELECT = "select";
    /**
     * operation Zoom Key
     */
    public static final String OP_ZOOM = "zoom";
    /**
     * operation Remove Key
     */
    public static final String OP_REMOVE = "remove";
    /**
     * operation Font Key
     */
    public static final String OP_FONT = "font";
    /**
     * operation Font Size Key
     */
    public static final String OP_FONT_SIZE = "fontSize";
    /**
     * operation Bold Key
     */
    public static final String OP_BOLD = "Bold";
    /**
     * operation Italic Key
     */
    public static final String OP_ITALIC = "Italic";
    /**
     * operation Underline Key
     */
    public static final String OP_UNDERLINE = "Underline";
    /**
     * operation Align Left Key
     */
    public static final String OP_ALIGN_LEFT = "Left";
    /**
     * operation Align Center Key
     */
    public static final String OP_ALIGN_CENTER = "Center";
    /** 
     * operation Align Right Key
     */
    public static final String OP_ALIGN_RIGHT = "Right";
    /**
     * operation Foreground Color Key 
     */
    public static final String OP_FONT_COLOR = "fontColor";
    /**
     * operation Background Key
     */
    public static final String OP_FILL_COLOR = "fillColor";
    /**
     * operation Border Color Key 
     */
    public static final String OP_BORDER_COLOR = "borderColor";
    /**
     * operation Align left items Key 
     */
    public static final String OP_ALIGN_ITEMS_LEFT = "alignItemsLeft";
    /**
     * operation Align vertically items Key 
     */
    public static final String OP_ALIGN_ITEMS_VERTICALLY = "alignItemsVertically";
    /**
     * operation Align right items Key 
     */
    public static final String OP_ALIGN_ITEMS_RIGHT = "alignItemsRight";
    /**
     * operation Align top items Key 
     */
    public static final String OP_ALIGN_ITEMS_TOP = "alignItemsTop";
    /**
     * operation Align horizontally items Key 
     */
    public static final String OP_ALIGN_ITEMS_HORIZONTALLY = "alignItemsHorizontally";
    /**
     * operation Align bottom items Key 
     */
    public static final String OP_ALIGN_ITEMS_BOTTOM = "alignItemsBottom";
    
    /**
     * operation Copy style items Key 
     */
    public static final String OP_COPY_STYLE = "copyStyle";
    /**
     * operation for line-thhrough style Key 
     */
    public static final String OP_LINETHROUGH = "lineThrough";
    /**
     * operation new Project Key
     */
    public static final String OP_NEW_PROJECT = "newProject";
    /**
     * operation title new Project Key
     */
    public static final String OP_NEW_PROJECT_TITLE = "newProjectTitle";
    /**
     * operation description new Project Key
     */
    public static final String OP_NEW_PROJECT_DESCRIPTION = "newProjectDescription";
    /**
     * operation new Project from another Key
     */
    public static final String OP_NEW_PROJECT_FROM_ANOTHER_DESCRIPTION = "newProjectFromAnotherDescription";
    /**
     * operation new Project from another Key
     */
    public static final String OP_NEW_PROJECT_FROM_ANOTHER_TITLE = "newProjectFromAnotherTitle";
   
    /**
     * Project name Key
     */
    public static final String PA_PROJECT_NAME = "projectName";
    /**
     * Existing Project Key
     */
    public static final String PA_EXISTING_PROJECT = "existingProject";
    
    /**
     * operation new page Key
     */
    public static final String OP_NEW_PAGE = "newPage";
    /** 
     * operation title new page Key
     */
    public static final String OP_NEW_PAGE_TITLE = "newPageTitle";
    /**
     * operation description new page Key
     */
    public static final String OP_NEW_PAGE_DESCRIPTION = "newPageDescription";
    /**
     * Name Key
     */
    public static final String PA_NAME = "name";
    
    /**
     * operation new template Key
     */
    public static final String OP_NEW_TEMPLATE = "newTemplate";
    /** 
     * operation title new template Key
     */
    public static final String OP_NEW_TEMPLATE_TITLE = "newTemplateTitle";
    /**
     * operation description new template Key
     */
    public static final String OP_NEW_TEMPLATE_DESCRIPTION = "newTemplateDescription";
    
    /**
     * operation new scenario Key
     */
    public static final String OP_NEW_SCENARIO = "newScenario";
    /** 
     * operation title new scenario Key
     */
    public static final String OP_NEW_SCENARIO_TITLE = "newScenarioTitle";
    /**
     * operation description new scenario Key
     */
    public static final String OP_NEW_SCENARIO_DESCRIPTION = "newScenarioDescription";
    /**
     * Description Key
     */
    public static final String PA_DESCRIPTION = "description";
    /**
     * operation new Folder/Directory Key
     */
    public static final String OP_NEW_FOLDER = "newFolder";
    /** 
     * operation title new Folder/Directory Key
     */
    public static final String OP_NEW_FOLDER_TITLE = "newFolderTitle";
    /**
     * operation info Project Key
     */
    public static final String OP_INFO_PROJECT = "infoProject";
    /** 
     * operation title info Project Key
     */
    public static final String OP_INFO_PROJECT_TITLE = "infoProjectTitle";
    /**
     * operation description info Project Key
     */
    public static final String OP_INFO_PROJECT_DESCRIPTION = "infoProjectDescription";
    /**
     * operation choose template Key
     */
    public static final String OP_CHOOSE_TEMPLATE = "chooseTemplate";
    /**
     * operation title choose template Key
     */
    public static final String OP_CHOOSE_TEMPLATE_TITLE = "chooseTemplateTitle";
    /**
     * operation description choose template Key
     */
    public static final String OP_CHOOSE_TEMPLATE_DESCRIPTION = "chooseTemplateDescription";
    public static final String OP_PRINT_REPORT_SELECT_TEMPLATE = "printReportSelectTemplate";
    /**
     * printReportSelectTemplate and printReportSelectDestination differ only in the last word.
     */
    public static final String OP_PRINT_REPORT_SELECT_DESTINATION = "printReportSelectDestination";
    /**
     * message to ask for updates Key
     */
    public static final String MSG_ASK_FOR_UPDATES = "askForUpdates";
    /**
     * message Updates Key
     */
    public static final String MSG_UPDATES = "updates";
    /**
     * About operation Key
     */
    public static final String OP_ABOUT = "about";
    /**
     * About text key
     */
    public static final String OP_ABOUT_TEXT = "aboutText";
    /**
     * License operation Key
     */
    public static final String OP_LICENSE = "license";
    
    /**
     * operations Change License Key
     */
    public final static String OP_CHANGE_LICENSE = "changeLicense";
    
    /**
     * License State Key
     */
    public static final String OP_LICENSE_STATE = "licenseState";
    /**
     * License type Key
     */
    public static final String OP_LICENSE_TYPE = "licenseType";
    /**
     * License read carefully Key
     */
    public static final String OP_LICENSE_READ_CAREFULLY = "licenseReadCarefully";
    
    // Dialog title
    // Import screen
    /**
     * operation import screen Key
     */
    public static final String OP_IMPORT_SCREEN = "importScreen";
    /**
     * operation title import screen Key
     */
    public static final String OP_IMPORT_SCREEN_TITLE = "importScreenTitle";
    /**
     * operation description import screen Key
     */
    public static final String OP_IMPORT_SCREEN_DESCRIPTION = "importScreenDescription";
    /**
     * Import file for import Key
     */
    public static final String PA_IMPORT_SCREEN_FILE = "importScreenFile";
    
    // New component
    /**
     * operation new component Key
     */
    public static final String OP_NEW_COMPONENT = "newComponent";
    /** 
     * operation title new component Key
     */
    public static final String OP_NEW_COMPONENT_TITLE = "newComponentTitle";
    /**
     * operation description new component Key
     */
    public static final String OP_NEW_COMPONENT_DESCRIPTION = "newComponentDescription";
    
    // Import component
    /**
     * operation impot component Key
     */
    public static final String OP_IMPORT_COMPONENT = "importComponent";
    /** 
     * operation title import component Key
     */
    public static final String OP_IMPORT_COMPONENT_TITLE = "importComponentTitle";
    /**
     * operation description import Component Key
     */
    public static final String OP_IMPORT_COMPONENT_DESCRIPTION = "importComponentDescription";
    /**
     * Import file for import Key
     */
    public static final String PA_IMPORT_COMPONENT_FILE = "importComponentFile";
    
    
    // Export component
    /**
     * operation export component Key
     */
    public static final String OP_EXPORT_COMPONENT = "exportComponent";
    /** 
     * operation title export component Key
     */
    public static final String OP_EXPORT_COMPONENT_TITLE = "exportComponentTitle";
    /**
     * operation description export Component Key
     */
    public static final String OP_EXPORT_COMPONENT_DESCRIPTION = "exportComponentDescription";
    /**
     * Choose file for export Key
     */
    public static final String PA_CHOOSE_COMPONENT = "chooseComponent"; 
    /**
     * Export file for export Key
     */
    public static final String PA_EXPORT_COMPONENT_FILE = "exportComponentFile";
    
    // Import Template
    /**
     * operation import template Key
     */
    public static final String OP_IMPORT_TEMPLATE = "importTemplate";
    /**
     * operation title import template Key
     */
    public static final String OP_IMPORT_TEMPLATE_TITLE = "importTemplateTitle";
    /**
     * operation description import Template Key
     */
    public static final String OP_IMPORT_TEMPLATE_DESCRIPTION = "importTemplateDescription";
    /**
     * Import file for import Key
     */
    public static final String PA_IMPORT_TEMPLATE_FILE = "importTemplateFile";
    
    // Export template
    /**
     * operation export template Key
     */
    public static final String OP_EXPORT_TEMPLATE = "exportTemplate";
    /** 
     * operation title export template Key
     */
    public static final String OP_EXPORT_TEMPLATE_TITLE = "exportTemplateTitle";
    /**
     * operation description export Template Key
     */
    public static final String OP_EXPORT_TEMPLATE_DESCRIPTION = "exportTemplateDescription";
    /**
     * Choose file for export Key
     */
    public static final String PA_CHOOSE_TEMPLATE = "chooseTemplate"; 
    /**
     * Export file for export Key
     */
    public static final String PA_EXPORT_TEMPLATE_FILE = "exportTemplateFile";
    
    
    /**
     * operation new NavigationItem Key
     */
    public static final String OP_NEW_NAVIGATION_ITEM = "newNavigationItem";
    /** 
     * operation title new NavigationItem Key
     */
    public static final String OP_NEW_NAVIGATION_ITEM_TITLE = "newNavigationItemTitle";
    
    /**
     * operation new NodeTree Key
     */
    public static final String OP_NEW_NODE_TREE = "newNodeTree";
    /** 
     * operation title new NodeTree Key
     */
    public static final String OP_NEW_NODE_TREE_TITLE = "newNodeTreeTitle";
    
    /**
     * operation description new NavigationItem Key
     */
    public static final String OP_NEW_NAVIGATION_ITEM_DESCRIPTION = "newNavigationItemDescription";
    /**
     * operation add Menu Item Key
     */
    public static final String OP_ADD_MENU_ITEM_AFTER  = "addMenuItemAfter";
    /** 
     * operation title add Menu Item Key
     */
    public static final String OP_ADD_MENU_ITEM_AFTER_TITLE = "addMenuItemAfterTitle";
    /**
     * operation add Menu Item Before Key
     */
    public static final String OP_ADD_MENU_ITEM_BEFORE  = "addMenuItemBefore";
    /** 
     * operation title add Menu Item Before Key
     */
    public static final String OP_ADD_MENU_ITEM_BEFORE_TITLE = "addMenuItemBeforeTitle";
    
    /**
     * operation new  Image Content Key
     */
    public static final String OP_NEW_IMAGE_CONTENT = "newImageContent";
    /** 
     * operation title new Image Content Key
     */
    public static final String OP_NEW_IMAGE_CONTENT_TITLE = "newImageContentTitle";
    /**
     * operation descriptionnew Image Content Key
     */
    public static final String OP_NEW_IMAGE_CONTENT_DESCRIPTION = "newImageContentDescription";
    
    /**
     * Image Key
     */
    public static final String PA_IMAGE = "image";
    
    
    /**
     * operation New Key
     */
    public static final String OP_NEW = "new";
    
    /**
     * operation Properties Key
     */
    public static final String OP_PROPERTIES  = "properties";
    
    /**
     * operation Edit Key
     */
    public static final String OP_EDIT = "edit";
    
    /**
     * operation new Html Content Key
     */
    public static final String OP_NEW_HTML_CONTENT = "newHtmlContent";
    /** 
     * operation title new Html Key
     */
    public static final String OP_NEW_HTML_CONTENT_TITLE = "newHtmlContentTitle";
    /**
     * operation descriptionnew Html Content Key
     */
    public static final String OP_NEW_HTML_CONTENT_DESCRIPTION = "newHtmlContentDescription";
    
    /**
     * operation new Url Content Key
     */
    public static final String OP_NEW_URL_CONTENT = "newUrlContent";
    /** 
     * operation title new Url Key
     */
    public static final String OP_NEW_URL_CONTENT_TITLE = "newUrlContentTitle";
    /**
     * operation description new Url Content Key
     */
    public static final String OP_NEW_URL_CONTENT_DESCRIPTION = "newUrlContentDescription";

    /**
     * operation new Document Content Key
     */
    public static final String OP_NEW_DOCUMENT_CONTENT = "newDocumentContent";
    /** 
     * operation title new Document Key
     */
    public static final String OP_NEW_DOCUMENT_CONTENT_TITLE = "newDocumentContentTitle";
    /**
     * operation description new Document Content Key
     */
    public static final String OP_NEW_DOCUMENT_CONTENT_DESCRIPTION = "newDocumentContentDescription";

    /**
     * operation new Flash Content Key
     */
    public static final String OP_NEW_FLASH_CONTENT = "newFlashContent";
    /** 
     * operation title new Flash Key
     */
    public static final String OP_NEW_FLASH_CONTENT_TITLE = "newFlashContentTitle";
    /**
     * operation descriptionnew Flash Content Key
     */
    public static final String OP_NEW_FLASH_CONTENT_DESCRIPTION = "newFlashContentDescription";        

    /**
     * operation new Website Content Key
     */
    public static final String OP_NEW_WEBSITE_CONTENT = "newWebsiteContent";
    /** 
     * operation title new Website Key
     */
    public static final String OP_NEW_WEBSITE_CONTENT_TITLE = "newWebsiteContentTitle";
    /**
     * operation descriptionnew Website Content Key
     */
    public static final String OP_NEW_WEBSITE_CONTENT_DESCRIPTION = "newWebsiteContentDescription";        
    
    /**
     * operation new Listing Key
     */
    public static final String OP_NEW_LISTING = "newListing";
    /** 
     * operation title new Listing Key
     */
    public static final String OP_NEW_LISTING_TITLE = "newListingTitle";
    /**
     * operation descriptionnew Listing Key
     */
    public static final String OP_NEW_LISTING_DESCRIPTION = "newListingDescription";        
    
    /**
     * operation properties Master Key
     */
    public static final String OP_PROPERTIES_MASTER = "propertiesMaster";
    /**
     * operation description properties Master Key
     */
    public static final String OP_PROPERTIES_MASTER_DESCRIPTION = "propertiesMasterDescription";
    /**
     * operation properties Template Key
     */
    public static final String OP_PROPERTIES_TEMPLATE = "propertiesTemplate";
    /**
     * operation description properties Template Key
     */
    public static final String OP_PROPERTIES_TEMPLATE_DESCRIPTION = "propertiesTemplateDescription";
    /**
     * operation properties TextBox Key
     */
    public static final String OP_PROPERTIES_TEXTBOX = "propertiesTextbox";
    /**
     * operation description properties TextBox Key
     */
    public static final String OP_PROPERTIES_TEXTBOX_DESCRIPTION = "propertiesTextboxDescription";

    /**
     * Text box information Key
     */
    public static final String PA_TEXT_BOX_INFO = "textBoxInfo";
    
    /**
     * Item height Key
     */
    public static final String PA_ITEM_HEIGHT = "Height";
    
    /**
     * Item width Key
     */
    public static final String PA_ITEM_WIDTH = "Width";
    
    /**
     * Operation properties Table Key
     */
    public static final String OP_PROPERTIES_TABLE = "propertiesTable";
    /**
     * operation description properties Table Key
     */
    public static final String OP_PROPERTIES_TABLE_DESCRIPTION = "propertiesTableDescription";
    /**
     * Num rows Key
     */
    public static final String PA_NUM_ROWS = "numRows";
    /**
     * Columns
     */
    public static final String PA_NUM_COLUMNS = "numColumns";
    
    /**
     * Operation properties  Attribute form Key
     */
    public static final String OP_PROPERTIES_ATTRIBUTE_FORM = "propertiesAttributeForm";
    /**
     * operation description propertiesAttributeForm Key
     */
    public static final String OP_PROPERTIES_ATTRIBUTE_FORM_DESCRIPTION = "propertiesAttributeFormDescription";
    
    /**
     * Operation properties cell Key
     */
    public static final String OP_PROPERTIES_CELL = "propertiesCell";
    /**
     * operation description properties cell Key
     */
    public static final String OP_PROPERTIES_CELL_DESCRIPTION = "propertiesCellDescription";
    
    /**
     * Align horizontal Key
     */
    public static final String PA_ALIGN_HORIZONTAL = "alignHorizontal";
    /**
     * Align vertical Key
     */
    public static final String PA_ALIGN_VERTICAL = "alignVertical";
    
    /**
     * Info content alignment key. Center
     */
    public static final String PA_ICONTEN_ALIGNMENT_CENTER = "icontetAlignmentCenter";
    /**
     * Info content alignment key. Beginning
     */
    public static final String PA_ICONTEN_ALIGNMENT_BEGINNIG = "icontetAlignmentBeginnig";
    /**
     * Info content alignment key. End
     */
    public static final String PA_ICONTEN_ALIGNMENT_END = "icontetAlignmentEnd";
    /**
     * Info content alignment key. Bottom
     */
    public static final String PA_ICONTEN_ALIGNMENT_BOTTOM = "icontetAlignmentBottom";
    
    /**
     * Info content alignment key. Top
     */
    public static final String PA_ICONTEN_ALIGNMENT_TOP = "icontetAlignmentTop";
    
    /**
     * Item group alignment key
     */
    public static final String PA_ITEM_GROUP_ALIGNMENT = "itemAlignment";
    
    /**
     * Item group alignment key
     */
    public static final String PA_ITEM_GROUP_ALIGNMENT_KEY = "itemAlignmentKey";
    
    /**
     * Info content alignment key
     */
    public static final String PA_ITEM_ALIGNMENT_HORIZONTAL = "itemAlignmentHorizontal";
    
    /**
     * Info content alignment key
     */
    public static final String PA_ITEM_ALIGNMENT_VERTICAL = "itemAlignmentVertical";
    
    /**
     * Info content alignment key
     */
    public static final String PA_ITEM_ALIGNMENT_FREE = "itemAlignmentFree";
    
    /**
     * Horizontal scrollbar visibility key
     */
    public static final String PA_HORIZONTAL_SCROLLBAR_VISIBILITY = "horizontalScrollbarVisibility";
    
    /**
     * Veritical scrollbar visibility key
     */
    public static final String PA_VERTICAL_SCROLLBAR_VISIBILITY = "verticalScrollbarVisibility";
    
    /**
     * Scrollbar always key
     */
    public static final String PA_SCROLLBAR_ALWAYS = "scrollbarAlways";
    
    /**
     * Scrollbar automatic key
     */
    public static final String PA_SCROLLBAR_AUTOMATIC  = "scrollbarAutomatic";
    
    /**
     * Scrollbar never key
     */
    public static final String PA_SCROLLBAR_NEVER  = "scrollbarNever";

    /**
     * scroll text
     */
    public static final String PA_SCROLL="scroll";
    
    /**
     * operation properties Menu Key
     */
    public static final String OP_PROPERTIES_MENU = "propertiesMenu";
    /**
     * operation description properties Menu Key
     */
    public static final String OP_PROPERTIES_MENU_DESCRIPTION = "propertiesMenuDescription";
    /**
     * Is Horizontal Key
     */
    public static final String PA_IS_HORIZONTAL = "isHorizontal";
    
    /**
     * operation properties Tree Key
     */
    public static final String OP_PROPERTIES_TREE = "propertiesTree";
    /**
     * operation description properties Tree Key
     */
    public static final String OP_PROPERTIES_TREE_DESCRIPTION = "propertiesTreeDescription";
    
    /**
     * property show lines in the tree Key
     */
    public static final String PA_SHOW_LINES = "navigationTreeShowLines";
    
    /**
     * expandable image Key
     */
    public static final String PA_EXPANDABLE_IMAGE="navigationTreeExpandableImage";
    
    /**
     * collapsable image Key
     */
    public static final String PA_COLLAPSABLE_IMAGE="navigationTreeCollapsableImage";
    
    /**
     * Operation dialog select expandable image Key
     */
    public static final String OP_DIALOG_SELECT_EXPANDABLE_IMAGE = "dialogNavigationTreeExpandableImage";
    /**
     * Operation dialog select collapsable image Key
     */
    public static final String OP_DIALOG_SELECT_COLLAPSABLE_IMAGE = "dialogNavigationTreeCollapsableImage";
    
    
    /**
     * operation properties Menu Item Key 
     */
    public static final String OP_PROPERTIES_MENU_ITEM = "propertiesMenuItem";

    /**
     * operation description properties Menu Item Key
     */
    public static final String OP_PROPERTIES_MENU_ITEM_DESCRIPTION = "propertiesMenuItemDescription";
    /**
     * operation properties Node Tree Key
     */
    public static final String OP_PROPERTIES_NODE_TREE = "propertiesNodeTree";
    
    /**
     * operation description properties Node Tree Key
     */
    public static final String OP_PROPERTIES_NODE_TREE_DESCRIPTION = "propertiesNodeTreeDescription";
    
    /**
     * Icon Key
     */
    public static final String PA_ICON = "icon";
    
    /**
     * Properties list Key
     */
    public static final String OP_PROPERTIES_LIST="propertiesList";
    /**
     * operation descriptionproperties list Key
     */
    public static final String OP_PROPERTIES_LIST_DESCRIPTION="propertiesListDescription";
    
    /**
     * opertion properties list column Key
     */
    public static final String OP_PROPERTIES_LIST_COLUMN="propertiesListColumn";
    /**
     * operation description properties list column Key
     */
    public static final String OP_PROPERTIES_LIST_COLUMN_DESCRIPTION="propertiesListColumnDescription";
    
    /**
     * operation properties screen Key
     */
    public static final String OP_PROPERTIES_SCREEN="propertiesScreen";
    /**
     * operation properties description screen Key
     */
    public static final String OP_PROPERTIES_SCREEN_DESCRIPTION="propertiesScreenDescription";
    /**
     * operation properties filter Key
     */
    public static final String OP_PROPERTIES_FILTER="propertiesFilter";
    /**
     * operation properties description filter Key
     */
    public static final String OP_PROPERTIES_FILTER_DESCRIPTION="propertiesFilterDescription";
    
    /**
     * operation properties folder Key
     */
    public static final String OP_PROPERTIES_FOLDER="propertiesFolder";
    /**
     * operation properties description folder Key
     */
    public static final String OP_PROPERTIES_FOLDER_DESCRIPTION="propertiesFolderDescription";
    
    /**
     * Data Master Key
     */
    public static final String PA_DATA_MASTER="dataMaster";
    
    /**
     * operation image style Key
     */
    public static final String OP_IMAGE_STYLE="imageStyle";
    /**
     * operation image style title Key
     */
    public static final String OP_IMAGE_STYLE_TITLE="imageStyleTitle";
    /**
     * operation image style description Key
     */
    public static final String OP_IMAGE_STYLE_DESCRIPTION="imageStyleDescription";
    
    /**
     * operation font style Key
     */
    public static final String OP_FONT_STYLE="fontStyle";
    
    /**
     * operation category values Key
     */
    public static final String OP_CATEGORY_VALUES="categoryValues";
    
    /**
     * operation new widget group Key
     */
    public static final String OP_NEW_WIDGET_GROUP="newWidgetGroup";
    /**
     * operation new widget group title Key
     */
    public static final String OP_NEW_WIDGET_GROUP_TITLE="newWidgetGroupTitle";
    
    /**
     * Operation properties user widget
     */
    public static final String OP_PROPERTIES_USER_WIDGET="modifyUserWidgetProperties";
    
    /**
     * Operation properties user widget group
     */
    public static final String OP_PROPERTIES_USER_WIDGET_GROUP="modifyUserWidgetGroupProperties";
    
    /**
     * Application restart Key
     */
    public static final String EX_APPLICATION_RESTART="applicationRestart";
    
    /**
     * operation delete attribute from BO Key
     */
    public static final String OP_ATTRIBUTE_REMOVE="attributeRemove";
    
    /**
     * Remove operation attribute Key
     */
    public static final String MSG_REMOVE_OBJECTATTRIBUTE="removeObjectAttribute";
    
    /**
     * Operation to duplicate a business object  Key
     */
    public static final String OP_DUPLICATE_BO="duplicateBO";
    
    
    /**
     * General error Key
     */
    public static final String EM_GENERAL_ERROR="generalError";
    
    /**
     * Action Wizard
     */
    public static final String OP_IMPORT_PAGEACTION="importPageAction";
    
    // Keys for text used in the Tree
    /**
     * msg finished Key
     */
    public static final String MSG_FINISH="finished";
    /**
     * msg unfinished Key
     */
    public static final String MSG_UNFINISH="unfinished";
    /**
     * msg accessible Key
     */
    public static final String MSG_ACCESSIBLE="accessible";
    
    /**
     * msg inaccessible Key
     */
    public static final String MSG_INACCESSIBLE="inaccessible";
    /**
     * The value is lower-case text. The creation value NEW_TEXT above is Text, so the two are
     * different keys under equals.
     */
    public static final String MSG_TEXT="text";
    
    public static final String OP_GENERAL_OK = "generalOK";
    
    public static final String MSG_GENERAL = "general";
    
    /**
     * button here is lower-case, while NEW_BUTTON above is Button, so the two do not match under
     * equals.
     */
    public static final String MSG_BUTTON = "button";
    
    //USER INTERFASE KEYS
    
    public static final String OP_NEW_APPLICATION = "newApplication";
    
    /**
     * The value boSettings shares its bo start with the business-object values above, but no
     * prefix test here depends on it.
     */
    public static final String OP_BO_SETTINGS = "boSettings";
    
    // Business Object Wizard Key
    /**
     * Business Object operation Key
     */
    public static final String OP_BO = "businessObject";
    
    /**
     * Exception Busines Object name null. Key
     */
    public static final String EM_BO_NAME = "boNameNull";
    
    /**
     * OnClick operation Key
     */
    public static final String OP_ONCLICK = "onClick";
    
    /**
     * Labels for table/tree
     * Column 1 AttName Key
     */
    public static final String MSG_COLUMN1  = "column1";
    
    
    /**
     * Labels for table/tree
     * Column 2 AttType Key
     */
    public static final String MSG_COLUMN2  = "column2";
    
    /**
     * Labels for table/tree
     * Column 3 Key
     */
    public static final String MSG_COLUMN3  = "column3";
    
    /**
     * Labels for table/tree
     * Column 4 Key
     */
    public static final String MSG_COLUMN4  = "column4";
    
    /**
     * General Name Key
     */
    public static final String PA_GENERAL_NAME = "generalName";
    
    /**
     * message Help Key
     */
    public static final String MSG_HELP = "help";
    
    /**
     * operation General Save Key
     */
    public static final String OP_GENERAL_SAVE  = "save";
    
    /**
     * General Type Key
     */
    public static final String PA_GENERAL_TYPE = "generalType";
    
    /**
     * Operation to Click Key
     */
    public static final String OP_CLICK  = "Click";
    
    /**
     * Label EVC Calendar Key
     */
    public static final String MSG_EVC_CALENDAR  = "evcCalendar";
    
    /**
     * Paramater Hour Key
     */
    public static final String PA_HOUR  = "hour";
    
    /**
     * Paramater Minute Key
     */
    public static final String PA_MINUTE  = "minute";
    
    
    /**
     * operation General Open Key
     */
    public static final String OP_GENERAL_OPEN   = "generalOpen";
    
    
    /**
     * message cardinality many Key. 
     */
    public static final String MSG_CARDINALITY_MANY = "cardinalityMany";

    
    /**
     * message cardinality one. Key
     */
    public static final String MSG_CARDINALITY_ONE  = "cardinalityOne";
    
    /**
     * Operation to Select One Key
     */
    public static final String OP_SELECT_ONE  = "selectOne";

    
    // Keys for tab folders names
    /**
     * Details tab name Key
     */
    public static final String TAB_DETAILS = "boTabDetails";

    /**
     * Records tab name Key
     */
    public static final String TAB_RECORDS = "boTabRecords";
    
    /**
     * Records Table name Key
     */
    public static final String TAB_RECORDS_TABLE = "tabRecordsTable";
    
    /**
     * Records Buttons name Key
     */
    public static final String TAB_RECORDS_BUTTONS = "tabRecordsButtons";
    
    /**
     * Object add record Key
     */
    public static final String OBJECT_ADD_RECORD = "objectAddRecord";
    
    /**
     * Object Delete Selected Records Key
     */
    public static final String OBJECT_DELETE_SEL_RECORDS = "objectDeleteSelRecords";
    
    /**
     * Object Delete All Records Key
     */
    public static final String OBJECT_DELETE_ALL_RECORDS = "objectDeleteAllRecords";
    
    /**
     * Import Records Key
     */
    public static final String IMPORT_RECORDS = "importRecords";
    
    /**
     * export Records Key
     */
    public static final String EXPORT_RECORDS = "exportRecords";
    
    /**
     * Import Records Tool Tip Key
     */
    public static final String IMPORT_RECORDS_TOOLTIP = "importRecordsToolTip";
    
    /**
     * Export Records Tool Tip Key
     */
    public static final String EXPORT_RECORDS_TOOLTIP = "exportRecordsToolTip";
    
    /**
     * Group input file Key
     */
    public static final String G_INPUT_FILE = "gInputFile";

    /**
     * Group options Key
     */
    public static final String G_IMPORT_OPTIONS  = "gImportOptions";
    
    /**
     * Option 1 to import text in CSV Format Key
     */
    public static final String IMPORT_OPTION_1 = "ImportOption1";
    
    /**
     * Option 2 to import text in CSV Format Key
     */
    public static final String IMPORT_OPTION_2 = "ImportOption2";
    
    /**
     * Operation Import Instances CSV Key
     */
    public static final String OP_IMPORT_INSTANCES_CSV  = "importInstancesCSV";
    
    /**
     * Operation Import Instances CSV Message Key
     */
    public static final String OP_IMPORT_INSTANCES_MSG  = "importInstancesCSVMsg";
    
    /**
     * List of Instances Key
     */
    public static final String BO_INSTANCES = "listInstances";

    /**
     * Instance of BO Key
     */
    public static final String BO_INSTANCE = "instance";
    
    
//    Exceptions messages for Records tab options
    
    /**
     * Exception remove an instance of BO
     */
    public static final String EM_REMOVE_INSTANCE  = "removeInstance";
    
    /**
     * Exception remove an instance of BO message
     */
    public static final String EM_REMOVE_INSTANCE_MSG  = "removeInstanceMsg";
    
    /**
     * Exception types mismatch
     */
    public static final String EM_TYPES_MISMATCH  = "typesMismatch";
    
    /**
     * Exception Writing file
     */
    public static final String EM_WRITE_FILE  = "errorWriteFile";
    
    /**
     * Dialog title combo box to select import options
     */
    public static final String COMBO_IMPORT_TITLE  = "comboImportTitle";
    
    /**
     * Option 1 combo
     */
    public static final String COMBO_IMPORT_OP1  = "csvUsingDefault";
    
    /**
     * Option 2 combo
     */
    public static final String COMBO_IMPORT_OP2  = "csvUsingComma";
    
    /**
     * Option 3 combo
     */
    public static final String COMBO_IMPORT_OP3  = "csvUsingTab";
    
    
    
    /**
     * Path missing in preferences
     */
    public static final String EM_PATH_MISSING  = "pathMissing";
    
    /**
     * Path missing in preferences message
     */
    public static final String EM_PATH_MISSING_MSG  = "pathMissingMsg";
    
    
    /**
     * The value showWelcomeWindow has the SH_ prefix, which no other constant name here uses.
     */
    public static final String SH_WELCOME_WINDOW = "showWelcomeWindow";
    
    /**
     * Capitalised RowHeight, in line with Height and Width above rather than the lower-case width
     * and height.
     */
    public static final String PA_ROW_HEIGHT = "RowHeight";
    
    public static final String MW_ALL_IMAGES = "allImagesFiles";
    
    public static final String MW_GIF_FILE = "gifFile";
    
    public static final String MW_JPEG_FILE = "jpegFile";
    
    public static final String MW_TIFF_FILE = "tiffFile";
    
    public static final String MW_PNG_FILE = "pngFile";
    
    /**
     * Each image-file value ends in File, for example gifFile and pngFile. The all-images value is
     * allImagesFiles, in the plural.
     */
    public static final String MW_BMP_FILE = "bmpFile";
    
    /**
     * Capitalised DataGridId.
     */
    public static final String PA_DATA_GRID_ID  = "DataGridId";

	public static final String OP_GRADIENT_TITLE_DIALOG = "gradientTitleDialog";
	
	public static final String OP_GRADIENT_SELECT_COLORS = "gradientSelectColors";
	
	public static final String OP_GRADIENT_SELECT_STYLE = "gradientSelectStyle";
	
	public static final String OP_GRADIENT_PREVIEW = "gradientPreview";
	
	public static final String OP_GRADIENT_ONE_COLOR_OPTION = "gradientOneColor";
	
	public static final String OP_GRADIENT_TWO_COLORS_OPTION = "gradientTwoColors";
	
	public static final String OP_GRADIENT_DARK_COLOR_SLIDER = "gradientDarkerColor";
	
	public static final String OP_GRADIENT_BRIGHT_COLOR_SLIDER = "gradientBrighterColor";
	
	public static final String OP_GRADIENT_REVERSE_COLORS_OPTION = "gradientReverseColors";
	
	/**
	 * The gradient values all start with gradient. The title dialog value is gradientTitleDialog,
	 * with Title before Dialog.
	 */
	public static final String OP_GRADIENT_DOUBLE_GRADIENT_OPTION = "gradientDoubleGradient";
	
	public static final String DIAL_TITLE_RECOVER_PROJECT = "recoverProjectTitle";
	
	public static final String DIAL_MSG_RECOVER_PROJECT_DESCRIPTION = "recoverProjectDescription";
	
	/**
	 * The recover values are recoverProjectTitle, recoverProjectDescription and recoverButton.
	 * They share only recover.
	 */
	public static final String DIAL_RECOVER_BUTTON = "recoverButton";
	
	public static final String PA_BACKUPS_FILTER_1 = "backupsDayFilter1";
	
	/**
	 * backupsDayFilter1 and backupsDayFilter2 differ only in the final digit, so equals separates
	 * them while a prefix test on backupsDayFilter accepts both.
	 */
	public static final String PA_BACKUPS_FILTER_2 = "backupsDayFilter2";
	
	public static final String PA_BACKUPS_DATE_TIME = "backupsDateTime";
	
	public static final String PA_BACKUPS_NAME = "backupsName";
	
	public static final String MSG_CONFIRM_DELETE_BACKUP_TITLE = "msgConfirmDeleteBackupTitle";
	
	public static final String MSG_CONFIRM_DELETE_BACKUP_MESSAGE = "msgConfirmDeleteBackup";
	
	public static final String PA_BACKUPS_TOOLTIP_RECOVER = "backupsToolTipRecover";
	
	/**
	 * The value is backupsToolTipDelete with no Sel suffix, and backupsToolTipDelete is the
	 * leading part of backupsToolTipDeleteAll below.
	 */
	public static final String PA_BACKUPS_TOOLTIP_DELETE_SEL = "backupsToolTipDelete";
	
	public static final String PA_BACKUPS_TOOLTIP_DELETE_ALL = "backupsToolTipDeleteAll";
	
	public static final String PA_BACKUPS_TOTAL_SIZE= "backupsTotalSize";
	
	public static final String EX_SAVE_EVENTS= "eventsError";
	
	public static final String EX_SAVE_COMMENTS = "commentsError";
	
	public static final String EX_SAVE_REQ = "reqError";
	
	public static final String EX_SAVE_LEGENDS = "legendsError";
	
	public static final String EX_SAVE_VARIABLES = "variablesError";
	
	public static final String EX_SAVE_FOLDERS = "foldersError";
	
	public static final String EX_SAVE_COMPONENTS_MESSAGE = "genericSaveError";
	
	/**
	 * genericSaveError and genericSaveMultipleError share genericSave. The per-item save values
	 * above end in Error, for example eventsError and reqError.
	 */
	public static final String EX_MULTI_SAVE_COMPONENTS_MESSAGE = "genericSaveMultipleError";
	
	public static final String DIAL_EXPRESION_BUILDER = "expresionsTitleDialog";
	
	/**
	 * expresionsTitleDialog and eventsTitleDialog end in TitleDialog.
	 */
	public static final String DIAL_TITLE_EVENTS = "eventsTitleDialog";
	
	/** export keys */
	public static final String EM__ID_CORRECT = "IDCorrect";
	
	public static final String EM_WML2XSLT = "errorWML2XSLT";
	
	/**
	 * errorWML2XSLT and errorNotWML2XSLT differ only in the Not inserted after error.
	 */
	public static final String EM_NOT_WML2XSLT = "errorNotWML2XSLT";
	
	public static final String EM_OUT_MEMORY = "outOfMemory";
	
	public static final String EM_WRITE_DENIED = "writeAccessDenied";
	
	public static final String EM_BAD_TEMPLATE = "badXMLTemplate";
	
	public static final String EM_DESTINATION_INVALID = "destinationNotValid";
	
	public static final String MSG_GENERATION_COMPLETE_TITLE = "msgOpenDocumentationTitle";
	
	/**
	 * The generation-complete values are msgOpenDocumentation and msgOpenDocumentationTitle.
	 * Appending Title to the first gives the second exactly.
	 */
	public static final String MSG_GENERATION_COMPLETE = "msgOpenDocumentation";

}
