/*
 * Holds several hundred short key texts as public static String fields, which other classes read
 * by name as Keys.NAME. The class has no methods and no instance state. Every field is static and
 * is set from a plain string literal when the class is initialized. All fields but ten in the
 * template block near the end are final, which makes them compile-time constants that Java copies
 * into each class reading them. Many values repeat under different names or differ only in letter
 * case. So equality of the value, not the field name, decides which key a reader gets.
 */
package locale;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance would carry
 * no state, and each field is read through the class itself.
 */
public class Keys 
{
	/**
	 * A final static field set from a literal is a compile-time constant, so its text is copied
	 * into every class that reads it. A changed value reaches such a reader only after that reader
	 * is also recompiled.
	 */
	public final static String	MSG_COPYFROM_ADDACTION							= "msgCopyFromAddAction";
	public final static String	MSG_COPYFROM_ADDZONE							= "msgCopyFromAddZone";
	/**
	 * The MSG_ fields in this first block all hold values that begin with "msg". Later MSG_
	 * fields, such as MSG_CONFIRM_DELETE_USER_MODEL, drop that start, so the prefix of the name
	 * does not predict the shape of the value.
	 */
	public final static String	MSG_NOTES										= "msgNotes";
	
	/**
	 * The value says "Attributes" in the plural while the name says ATTRIBUTE. A search by key
	 * text must use the value as written here.
	 */
	public final static String	MSG_ADD_BOATTRIBUTE_TO_PAGES					= "msgAddBOAttributesToPages";
	public final static  String MSG_CONFIRM_DOWNLOAD_VERSION					= "msgConfirmDownloadVersion";
	/**
	 * Separate from OP_MOVE_ZONE_TO_ACTION and OP_MOVE_ZONE_TO_MAKE_A_ZONE_REF further down, which
	 * hold their own unprefixed values.
	 */
	public final static String	MSG_CONFIRM_MOVE_ZONE_TO_ZONE					= "msgConfirmMoveZoneToZone";
	public final static  String MSG_CONFIRM_DELETE_SECTOR						= "msgConfirmDeleteSector";
	public final static  String MSG_CONFIRM_DELETE_MODULE						= "msgConfirmDeleteModule";
	public final static  String MSG_CONFIRM_WRITE_MODULE						= "msgConfirmWriteModule";
	/**
	 * The value reads "msgConfirmRemoveRefAction", so a search for that key text lands on this
	 * field, not on one whose name contains REMOVE. It is a different string from
	 * MSG_CONFIRM_DELETE_REFACTION's "msgConfirmDeleteRefAction".
	 */
	public final static  String MSG_CONFIRM_MOVE_REF_ACTION						= "msgConfirmRemoveRefAction";
	public final static  String MSG_CONFIRM_DELETE_GROUP						= "msgConfirmDeleteGroup";
	public final static  String MSG_CONFIRM_DELETE_ACTION						= "msgConfirmDeleteAction";
	public final static  String MSG_CONFIRM_DELETE_SCENARIO						= "msgConfirmDeleteScenario";
	public final static  String MSG_CONFIRM_CHANGE_USER						 	= "msgConfirmChageUser";
	/**
	 * MSG_DELETE_ACTION ("msgDeleteAction") and MSG_CONFIRM_DELETE_ACTION
	 * ("msgConfirmDeleteAction") are two distinct strings, so a caller picking one gets only that
	 * key.
	 */
	public final static  String MSG_DELETE_ACTION								= "msgDeleteAction";
	public final static  String MSG_PROTOTIPE_PERSPECTIVE						= "msgPrototipePerspective";
	public final static  String MSG_GENERATION_PERSPECTIVE						= "msgGenerationPerspective";
	public final static  String MSG_CONFIRM_DELETE_ZONE							= "msgConfirmDeleteZone";
	public final static  String MSG_CONFIRM_DELETE_REFZONE						= "msgConfirmDeleteRefZone";
	/**
	 * Only the values set these keys apart: "msgConfirmDeleteRefAction" here,
	 * "msgConfirmRemoveRefAction" at MSG_CONFIRM_MOVE_REF_ACTION and "msgConfirmDeleteRefZone"
	 * just above. String.equals reports each pair as different.
	 */
	public final static  String MSG_CONFIRM_DELETE_REFACTION					= "msgConfirmDeleteRefAction";
	public final static  String MSG_CONFIRM_DELETE_MENUITEM						= "msgConfirmDeleteMenuItem";
	public final static  String MSG_CONFIRM_DELETE_COLUMN_LISTADO				= "msgConfirmDeleteColumnListado";
	public final static  String MSG_CONFIRM_DELETE_ROLE							= "msgConfirmDeleteRole";
	public final static  String MSG_CONFIRM_DELETE_GENERATION					= "msgConfirmDeleteGeneration";
	/**
	 * The value is "msgDownloadCode", without the "Confirm" the field name carries. It also
	 * differs from OP_DOWNLOAD_CODE's "downloadCode", so the two never compare equal.
	 */
	public final static  String MSG_CONFIRM_DOWNLOAD_CODE						= "msgDownloadCode"; 
	public final static  String MSG_CONFIRM_IMPORT_SITEXML						= "msgConfirmImportSiteXML";
	/**
	 * Holds the same text as MSG_COMFIRM_IMPORT_PROJECT further down. Equal string literals are
	 * interned by the JVM, so Keys.MSG_CONFIRM_IMPORT_PROJECT == Keys.MSG_COMFIRM_IMPORT_PROJECT
	 * is true, and either name reaches one and the same key.
	 */
	public final static  String MSG_CONFIRM_IMPORT_PROJECT						= "msgConfirmImportProject";
	public final static  String MSG_CONFIRM_DELETE_PROJECT						= "msgConfirmDeleteProject";
	/**
	 * The value includes "Confirm" although the field name does not, so a search for
	 * "msgConfirmCloseProject" finds MSG_CLOSE_PROJECT.
	 */
	public final static  String MSG_CLOSE_PROJECT								= "msgConfirmCloseProject";
	public final static  String MSG_MAKE_UNDO									= "msgMakeUndo";
	/**
	 * The value is singular ("msgActionNavigate") while the name is plural. Callers must match the
	 * value exactly, because String.equals is exact and case-sensitive.
	 */
	public final static  String MSG_ACTIONS_NAVIGATE							= "msgActionNavigate"; 
	public final static  String MSG_DISABLE_MENU_ITEM							= "msgDisableMenuItem";
	public final static  String MSG_DISABLE_REF_ACTION							= "msgDisableRefAction";
	/**
	 * Distinct from OP_CLOSE_ALL's "closeAllProjects". The two strings do not compare equal.
	 */
	public final static  String MSG_CONFIRM_CLOSE_ALL_PROJECTS					= "msgConfirmCloseAllProjects";
	
	/**
	 * The modifier order "final static public" means the same to Java as "public final static"
	 * above. Fields declared either way are equally constant and equally visible.
	 */
	final static public String MSG_CONFIRM_DELETE_ACTION_PARAMETER				= "msgConfirmDeleteActionParameter";
	final static public String MSG_CONFIRM_DELETE_GLOBAL_PARAMETER				= "msgConfirmDeleteGlobalParameter";
	final static public String MSG_CONFIRM_DELETE_SITE_PARAMETER				= "msgConfirmDeleteSiteParameter";
	final static public String MSG_CONFIRM_DELETE_LISTADO						= "msgConfirmDeleteListado";
	final static public String MSG_CONFIRM_DELETE_LIST_COLUMN					= "msgConfirmDeleteListColumn";
	final static public String MSG_CONFIRM_MODIFY_BO							= "msgConfirmModifyBO";
	final static public String MSG_CONFIRM_CREATE_BO							= "msgConfirmCreateBO";
	final static public String MSG_CONFIRM_MOVE_ACTION							= "msgConfirmMoveAction";
	final static public String MSG_CONFIGURATION_ADVISE							= "msgConfigurationAdvise";
	/**
	 * Three keys in this block concern removing attributes, and each holds its own value:
	 * "msgRemoveAllObjectAttributes" here, "msgRemoveObjectAttribute" for MSG_REMOVE_ATTRIBUTE and
	 * "msgRemoveAllObjectAttributesForm" for the FORM variant.
	 */
	final static public String MSG_REMOVE_ALL_OBJECT_ATTRIBUTES					= "msgRemoveAllObjectAttributes";
	/**
	 * Not the same key as MSG_REMOVE_OBJECTATTRIBUTE near the end of the class. That one holds
	 * "removeObjectAttribute" without the "msg" start, so String.equals between them is false.
	 */
	final static public String MSG_REMOVE_ATTRIBUTE								= "msgRemoveObjectAttribute";
	final static public String MSG_REMOVE_BO									= "msgRemoveBusinessObject";
	final static public String MSG_REMOVE_ACTION_REF							= "msgRemoveActionRef";
	final static public String MSG_REMOVE_OBJECT_ATTRIBUTES						= "msgRemovebjectAttributes";
	/**
	 * MSG_REMOVE_COMFIRM and MSG_REMOVE_COMFIRM_FIRST_PART hold different values. The second is
	 * the first with "FirstPart" appended, so a startsWith check on the shorter value also matches
	 * the longer one.
	 */
	final static public String MSG_REMOVE_COMFIRM								= "msgRemoveConfirm";
	final static public String MSG_REMOVE_COMFIRM_FIRST_PART                    = "msgRemoveConfirmFirstPart";
	/**
	 * Equal to MSG_CONFIRM_IMPORT_PROJECT. Using both as case labels in one switch on a String
	 * fails to compile, because Java rejects duplicate constant case labels.
	 */
	final static public String MSG_COMFIRM_IMPORT_PROJECT						= "msgConfirmImportProject";
	final static public String MSG_ADD_PAGE_TO_MENU_ITEM 						= "msgAddPageToMenuItem";
	/**
	 * The value ends in "Form" and so differs from MSG_REMOVE_ALL_OBJECT_ATTRIBUTES, although the
	 * rest of the text is the same.
	 */
	final static public String MSG_REMOVE_ALL_OBJECT_ATTRIBUTES_FORM	= "msgRemoveAllObjectAttributesForm";
	final static public String MSG_REMOVE_ZONES 								= "msgRemoveZones";
	final static public String MSG_REMOVE_OBJECT								= "msgRemoveObject";
	/**
	 * The field name says EXITS while the value says "Exist". The value is what any text lookup
	 * compares against.
	 */
	final static public String MSG_NOT_EXITS_NEW_PAGE							= "msgNotExistNewPage";
	/**
	 * Not to be confused with OP_MODIFY_ZONE ("modifyZone") or OP_MODIFY_ZONE_DESCRIPTION. All
	 * three are separate strings.
	 */
	final static public String MSG_MODIFY_ZONE_REF								= "msgModifyZoneRef";

	// operation prompts
	final static public String OP_CONNECT_DESCRIPTION						    = "connectDescription";
	/**
	 * Unlike the first block, the OP_ values here carry no prefix. That lets them coincide with
	 * PA_, MW_ or EM_ values elsewhere in the class, and each such case is marked where it occurs.
	 */
	final static public String OP_DUPLICATE_MENU_ITEM_DESCRIPTION				= "duplicateMenuItemDescription";
	final static public String OP_COPY_GROUP_TO_SECTOR						    = "copyGroupToSector";
	/**
	 * OP_COPY_GROUP_FROM_SITE and OP_COPY_ACTION_FROM_SITE differ only in "Group" versus "Action"
	 * in their values.
	 */
	final static public String OP_COPY_GROUP_FROM_SITE							= "copyGroupFromSite";
	final static public String OP_COPY_ACTION_FROM_SITE							= "copyActionFromSite";
	/**
	 * OP_NEW_SECTOR and OP_NEW_SECTOR_DESCRIPTION follow the pattern used for groups, actions and
	 * zones below: a plain value plus a second value with "Description" appended.
	 */
	final static public String OP_NEW_SECTOR                                    = "newSector";
	final static public String OP_NEW_SECTOR_DESCRIPTION                        = "newSectorDescription";
	/**
	 * Only a description value exists for modifying a sector. No bare "modifySector" key is
	 * declared in this class.
	 */
	final static public String OP_MODIFY_SECTOR_DESCRIPTION                     = "modifySectorDescription";
	final static public String OP_NEW_GROUP                                     = "newGroup";
	final static public String OP_NEW_GROUP_DESCRIPTION                         = "newGroupDescription";
	final static public String OP_MODIFY_GROUP_DESCRIPTION                      = "modifyGroupDescription";
	/**
	 * Holds the same "newAction" text as OP_NEW_SCENARIO_ACTION. A map keyed by these values
	 * therefore keeps one entry for both, and the later put overwrites the earlier.
	 */
	final static public String OP_NEW_ACTION                                    = "newAction";
	/**
	 * Equal to MW_NEW_BO ("newBO") further down. Either field yields the identical interned
	 * string.
	 */
	final static public String OP_NEW_BO										= "newBO";
	/**
	 * Equal to MW_NEW_TEMPLATE ("newTemplate") further down. Code that compares values cannot tell
	 * which of the two names a caller used.
	 */
	final static public String OP_NEW_TEMPLATE									= "newTemplate";
	final static public String OP_NEW_ACTION_DESCRIPTION                        = "newActionDescription";
	final static public String OP_MODIFY_ACTION_DESCRIPTION                     = "modifyActionDescription";
	final static public String OP_NEW_ZONE									    = "newZone";
	final static public String OP_NEW_ZONE_DESCRIPTION						    = "newZoneDescription";
	final static public String OP_MODIFY_ZONE_DESCRIPTION					    = "modifyZoneDescription";
	/**
	 * The bare OP_MODIFY_ZONE sits after its description key here, unlike the new-zone pair above.
	 * Declaration order has no effect on the values or on initialization of literal constants.
	 */
	final static public String OP_MODIFY_ZONE									= "modifyZone";		
	/**
	 * The zone-reference and action-reference keys below follow the same two-value pattern: the
	 * operation text, then the same text with "Description" appended.
	 */
	final static public String OP_NEW_ZONE_REFERENCE						    = "newZoneReference";
	final static public String OP_NEW_ZONE_REFERENCE_DESCRIPTION			    = "newZoneReferenceDescription";
	final static public String OP_NEW_ACTION_REFERENCE						    = "newActionReference";
	final static public String OP_NEW_ACTION_REFERENCE_DESCRIPTION			    = "newActionReferenceDescription";
	/**
	 * This pair does not follow the link pair's pattern. OP_NEW_BUTTON_DESCRIPTION holds
	 * "newButton", and OP_NEW_BUTTON holds "newButtonTitle", while the link fields hold
	 * "newLinkDescription" and "newLinkTitle".
	 */
	final static public String OP_NEW_BUTTON_DESCRIPTION					    = "newButton";
	final static public String OP_NEW_LINK_DESCRIPTION						    = "newLinkDescription";
	/**
	 * The value ends in "Title" while the field name does not. A caller that wants "newButton"
	 * must use OP_NEW_BUTTON_DESCRIPTION.
	 */
	final static public String OP_NEW_BUTTON								    = "newButtonTitle";
	final static public String OP_NEW_LINK									    = "newLinkTitle";
	/**
	 * The two move-zone keys differ in their endings, "ToAction" and "ToMakeAZoneRef", and share
	 * no text with the MSG_CONFIRM_MOVE_ZONE_TO_ZONE value.
	 */
	final static public String OP_MOVE_ZONE_TO_ACTION							= "moveZoneToAction";
	final static public String OP_MOVE_ZONE_TO_MAKE_A_ZONE_REF					= "moveZoneToMakeAZoneRef";
	final static public String OP_NEW_MENU_ITEM                                 = "newMenuItem";
	/**
	 * OP_CHANGE_MENU_STYLE sits among the menu item keys but holds a value unrelated to the
	 * "MenuItem" texts around it.
	 */
	final static public String OP_CHANGE_MENU_STYLE                             = "changeMenuStyle";
	final static public String OP_MODIFY_MENU_ITEM_DESCRIPTION                  = "modifyMenuItemDescription";
	final static public String OP_NEW_MENU_ITEM_DESCRIPTION                     = "newMenuItemDescription";
	/**
	 * OP_SAVE_IN_OLD_FORMAT and OP_SAVE_ALL_PROJECTS hold unrelated values, and neither equals
	 * OP_SAVE_PROJECT's "saveProject".
	 */
	final static public String OP_SAVE_IN_OLD_FORMAT							= "saveInOldFormat";
	final static public String OP_SAVE_ALL_PROJECTS								= "saveAllProjects";
	final static public String OP_IMPORT_SITE_XML                               = "importSiteXml";
	final static public String OP_IMPORT_SITE_XML_DESCRIPTION                   = "importSiteXmlDescription";
	/**
	 * OP_FIND is "find" and OP_SEARCH is "search". These are two separate keys, and OP_SEARCH's
	 * value also equals PA_SEARCH further down.
	 */
	final static public String OP_FIND										    = "find";
	/**
	 * Shares "search" with PA_SEARCH. A Map.put with one followed by the other keeps a single
	 * entry.
	 */
	final static public String OP_SEARCH										= "search";
	final static public String OP_SEARCH_DESCRIPTION						    = "searchDescription";
	/**
	 * The action-reference search keys come in pairs, one per direction. For example,
	 * "searchActionReferenced" and "searchReferencesToAction" are different strings.
	 */
	final static public String OP_SEARCH_ACTION_REFERENCED						= "searchActionReferenced";
	final static public String OP_SEARCH_REFERENCES_TO_ACTION				    = "searchReferencesToAction";
	/**
	 * The value is "searchZonesReferences", with a plural "Zones", which does not mirror the
	 * action counterpart's "searchActionReferenced". Matching must use the value as written.
	 */
	final static public String OP_SEARCH_ZONE_REFERENCED						= "searchZonesReferences";
	final static public String OP_SEARCH_REFERENCES_TO_ZONE				        = "searchReferencesToZone";
	/**
	 * The redirection search pair follows the same pattern as the reference pairs above it, with
	 * "Redirected" and "RedirectionsToAction".
	 */
	final static public String OP_SEARCH_ACTION_REDIRECTED						= "searchActionRedirected";
	final static public String OP_SEARCH_REDIRECTIONS_TO_ACTION					= "searchRedirectionsToAction";
	final static public String OP_SEARCH_ACTION_R_OR_R_TO_ACTION				= "searchRorRToAction";
	/**
	 * The global, site and action parameter keys each come as new, new-description, modify,
	 * modify-description and remove entries, with the value built from the verb plus
	 * "GlobalParameter", "SiteParameter" or "ActionParameter".
	 */
	final static public String OP_NEW_GLOBAL_PARAM								= "newGlobalParameter";
	final static public String OP_NEW_GLOBAL_PARAM_DESCRIPTION					= "newGlobalParameterDescription";
	final static public String OP_NEW_SITE_PARAM							    = "newSiteParameter";
	final static public String OP_NEW_SITE_PARAM_DESCRIPTION				    = "newSiteParameterDescription";
	final static public String OP_NEW_ACTION_PARAM							    = "newActionParameter";
	final static public String OP_NEW_ACTION_PARAM_DESCRIPTION				    = "newActionParameterDescription";
	final static public String OP_MODIFY_GLOBAL_PARAM                           = "modifyGlobalParameter";
	/**
	 * OP_MODIFY_IMAGE_CONTENT_LINK sits between the global parameter keys, but its value has
	 * nothing to do with parameters.
	 */
	final static public String OP_MODIFY_IMAGE_CONTENT_LINK						= "modifyImageContentLink";
	final static public String OP_MODIFY_GLOBAL_PARAM_DESCRIPTION               = "modifyGlobalParameterDescription";
	final static public String OP_MODIFY_SITE_PARAM                             = "modifySiteParameter";
	final static public String OP_MODIFY_SITE_PARAM_DESCRIPTION                 = "modifySiteParameterDescription";
	final static public String OP_MODIFY_ACTION_PARAM                           = "modifyActionParameter";
	final static public String OP_MODIFY_ACTION_PARAM_DESCRIPTION               = "modifyActionParameterDescription";
	/**
	 * The three remove keys have no matching description values in this block. Only the new and
	 * modify operations carry a "Description" partner.
	 */
	final static public String OP_REMOVE_GLOBAL_PARAM                           = "removeGlobalParameter";
	final static public String OP_REMOVE_SITE_PARAM                             = "removeSiteParameter";
	final static public String OP_REMOVE_ACTION_PARAM                           = "removeActionParameter";
	/**
	 * The value is "properties", not "modify". It also differs from MW_PROPERTIES, whose value is
	 * "prproperties", so String.equals between the two is false.
	 */
	final static public String OP_MODIFY										= "properties";
	/**
	 * OP_EVENTS and MW_EVENTS below both hold "events", so Keys.OP_EVENTS.equals(Keys.MW_EVENTS)
	 * is true. Placing both in one switch as case labels does not compile.
	 */
	final static public String OP_EVENTS										= "events";
	final static public String MW_EVENTS										= "events";
	/**
	 * Equal to MW_REQUIREMENTS ("requirements") in the requirements block further down.
	 */
	final static public String OP_REQUIREMENTS									= "requirements";
	/**
	 * "comments" is also the value of PA_COMMENTS and MW_COMMENTS. All three field names yield the
	 * one interned string.
	 */
	final static public String OP_COMMENTS										= "comments";
	final static public String OP_QUICK_EVENTS									= "quickEvents";
	/**
	 * OP_REMOVE, OP_CLEAR and OP_MARQUEE hold plain lower-case words. OP_REMOVE_EVENT and similar
	 * keys further down extend that word rather than sharing its value.
	 */
	final static public String OP_REMOVE										= "remove";
	final static public String OP_CLEAR											= "clear";
	final static public String OP_MARQUEE										= "marquee";
	/**
	 * OP_ZOOM, OP_FONT and OP_FONT_SIZE start the formatting keys. OP_FONT_SIZE's "fontSize"
	 * equals MW_FONTSIZE in the formatting block near the end.
	 */
	final static public String OP_ZOOM                                          = "zoom";
	final static public String OP_FONT                                          = "font";
	final static public String OP_FONT_SIZE                                     = "fontSize";
	/**
	 * OP_BOLD is "Bold" with a capital B, while MW_BOLD and TEXT_BOLD are "bold".
	 * Keys.OP_BOLD.equals(Keys.MW_BOLD) is false, and equalsIgnoreCase is true.
	 */
	final static public String OP_BOLD                                          = "Bold";
	/**
	 * "Italic" and "Underline" are capitalized in the same way, so they differ from MW_ITALIC /
	 * TEXT_ITALIC ("italic") and TEXT_UNDERLINE ("underline") under String.equals.
	 */
	final static public String OP_ITALIC                                        = "Italic";
	final static public String OP_UNDERLINE                                     = "Underline";
	/**
	 * OP_ALIGN_LEFT's "Left" equals LEFTBORDER near the end, and OP_ALIGN_RIGHT's "Right" equals
	 * RIGHTBORDER. The lower-case "left" and "right" belong to MW_LEFT, MW_RIGHT, TEXT_LEFT and
	 * TEXT_RIGHT.
	 */
	final static public String OP_ALIGN_LEFT                                    = "Left";
	/**
	 * "Center" differs from TEXT_CENTER's "center" by case only. Equality checks must therefore
	 * pick the matching field.
	 */
	final static public String OP_ALIGN_CENTER                                  = "Center";
	final static public String OP_ALIGN_RIGHT                                   = "Right";
	/**
	 * Equal to MW_FONTCOLOR ("fontColor"). OP_FILL_COLOR and OP_BORDER_COLOR have no such twin in
	 * the MW_ block.
	 */
	final static public String OP_FONT_COLOR                                    = "fontColor";
	final static public String OP_FILL_COLOR                                    = "fillColor";
	final static public String OP_BORDER_COLOR                                  = "borderColor";
	/**
	 * The six item-alignment keys each end in the direction word, from "alignItemsLeft" to
	 * "alignItemsBottom". None of them equals the single-word OP_ALIGN_ values above.
	 */
	final static public String OP_ALIGN_ITEMS_LEFT                              = "alignItemsLeft";
	final static public String OP_ALIGN_ITEMS_VERTICALLY                        = "alignItemsVertically";
	final static public String OP_ALIGN_ITEMS_RIGHT                             = "alignItemsRight";
	final static public String OP_ALIGN_ITEMS_TOP                               = "alignItemsTop";
	final static public String OP_ALIGN_ITEMS_HORIZONTALLY                      = "alignItemsHorizontally";
	final static public String OP_ALIGN_ITEMS_BOTTOM                            = "alignItemsBottom";
	/**
	 * Pairs with OP_MARQUEE ("marquee"). The description key is that value with "Description"
	 * appended.
	 */
	final static public String OP_MARQUEE_DESCRIPTION							= "marqueeDescription";
	/**
	 * OP_SEE_AS_ROOT and OP_RESTORE_ORIGINAL_ROOT are separate keys whose values share no common
	 * stem.
	 */
	final static public String OP_SEE_AS_ROOT									= "seeAsRoot";
	final static public String OP_RESTORE_ORIGINAL_ROOT							= "restoreOriginalRoot";
	/**
	 * An EM_ field among OP_ fields. Its value starts with "error", which the other EM_ values in
	 * the error block do not do.
	 */
	final static public String EM_ASSOCIATION_EXISTING_ASSOCIATION              = "errorAssociationExistingAssociation";
	/**
	 * The three remove-event keys are nested texts: "removeEvent" is a prefix of both
	 * "removeEventCase" and "removeEventAction", so a startsWith test on the shortest also matches
	 * the other two.
	 */
	final static public String OP_REMOVE_EVENT_CASE								= "removeEventCase";		
	final static public String OP_REMOVE_EVENT_ACTION							= "removeEventAction";		
	final static public String OP_REMOVE_EVENT									= "removeEvent";	
	// project prompts
	final static public String OP_CLOSE_ALL										= "closeAllProjects";
	/**
	 * OP_CLOSE holds "closeProject", the same text as MW_CLOSE_PROJECT, while OP_CLOSE_ALL just
	 * above holds "closeAllProjects".
	 */
	final static public String OP_CLOSE											= "closeProject";
	final static public String OP_DELETE_PROJECT								= "deleteProject";
	/**
	 * OP_DELETE_PROJECT_CENTRAL extends OP_DELETE_PROJECT's value with "Central". Its description
	 * partner is "deleteProjectFromCentralDescription", not the central value plus "Description".
	 */
	final static public String OP_DELETE_PROJECT_CENTRAL						= "deleteProjectCentral";
	/**
	 * Distinct from MSG_CONFIRM_DOWNLOAD_CODE's "msgDownloadCode", although both concern the
	 * download-code operation.
	 */
	final static public String OP_DOWNLOAD_CODE             					= "downloadCode";
	final static public String OP_DOWNLOAD_CODE_DESCRIPTION                     = "downloadCodeDescription";
	/**
	 * The generation delete and download-version keys each have a description partner formed by
	 * appending "Description".
	 */
	final static public String OP_DELETE_GENERATION								= "deleteGeneration";
	final static public String OP_DOWNLOAD_GENERATION_VERSION					= "downloadGenerationVersion";
	final static public String OP_DELETE_PROJECT_DESCRIPTION					= "deleteProjectDescription";
	final static public String OP_DELETE_PROJECT_FROM_CENTRAL_DESCRIPTION		= "deleteProjectFromCentralDescription";
	final static public String OP_DELETE_GENERATION_DESCRIPTION					= "deleteGenerationDescription";
	final static public String OP_DOWNLOAD_GENERATION_VERSION_DESCRIPTION		= "downloadGenerationVersionDescription";
	/**
	 * "newProject" is also held by PA_NEW_PROJECT and MW_NEW_PROJECT. All three names resolve to
	 * one string, so a lookup cannot tell them apart.
	 */
	final static public String OP_NEW_PROJECT                                   = "newProject";
	/**
	 * Equal to MW_NEW_PROJECT_TOOLTIP ("newProjectToolTip") near the end of the class.
	 */
	final static public String OP_NEW_PROJECT_TOOLTIP							= "newProjectToolTip";
	/**
	 * Equal to MW_INFO_PROJECT ("infoProject") further down.
	 */
	final static public String OP_INFO_PROJECT                                  = "infoProject";
	final static public String OP_DOCUMENTATION_PROJECT                         = "documentationProject";
	final static public String OP_DOCUMENTATION_PROJECT_DESCRIPTION             = "documentationProjectDescription";
	/**
	 * "config" is shared with MW_CONFIG. DIAL_TITLE_CONFIG holds the longer "configuration" and
	 * does not compare equal to it.
	 */
	final static public String OP_CONFIG                                        = "config";
	/**
	 * OP_NEW_PROJECT_DESCRIPTION and OP_NEW_PROJECT_DESCRIPTION_2 differ only by a trailing "2" in
	 * their values. OP_NEW_PROJECT_DESCRIPTION_PAGE_2 uses "Page2" instead.
	 */
	final static public String OP_NEW_PROJECT_DESCRIPTION						= "newProjectDescription";
	final static public String OP_NEW_PROJECT_DESCRIPTION_2						= "newProjectDescription2";
	final static public String OP_INFO_PROJECT_DESCRIPTION                      = "infoProjectDescription";
	final static public String OP_NEW_PROJECT_DESCRIPTION_PAGE_2				= "newProjectDescriptionPage2";
	/**
	 * The value is "newProjectIniDescription", without the "Page" that the field name carries.
	 */
	final static public String OP_NEW_PROJECT_INI_DESCRIPTION_PAGE				= "newProjectIniDescription";
	final static public String OP_NEW_PROJECT_DESCRIPTION_MENUITEMS				= "newProjectDescriptionMenuItems";
	/**
	 * Equal to MW_OPEN_PROJECT ("openProject"). OP_OPEN_RO_PROJECT, next, inserts "RO" and is a
	 * different key.
	 */
	final static public String OP_OPEN_PROJECT                                  = "openProject";
	final static public String OP_OPEN_RO_PROJECT                               = "openROProject";
	final static public String OP_OPEN_PROJECT_DESCRIPTION                      = "openProjectDescription";
	/**
	 * Equal to MW_SAVE_PROJECT ("saveProject") in the actions block near the end.
	 */
	final static public String OP_SAVE_PROJECT								    = "saveProject";
	final static public String OP_SAVE_PROJECT_DESCRIPTION						= "saveProjectDescription";
	/**
	 * Equal to PA_EXPORT_FILES ("exportFiles"). A map keyed by value stores one entry for both
	 * names.
	 */
	final static public String OP_EXPORT_FILES		     						= "exportFiles";
	final static public String OP_EXPORT_FILES_DESCRIPTION                      = "exportFilesDescription";
	final static public String OP_IMPORT_PROJECT	     						= "importProject";
	/**
	 * Import and export description values end in either "Description" or the shorter "Des". Here
	 * it is "importProjectDescription", while the template and page descriptions below end in
	 * "Des". Text keyed on them must use the exact ending.
	 */
	final static public String OP_IMPORT_PROJECT_DESCRIPTION                    = "importProjectDescription";
	final static public String OP_IMPORT_TEMPLATE                               = "importTemplate";
	/**
	 * Ends in "Des", like OP_IMPORT_PAGE_DESCRIPTION, OP_EXPORT_PAGE_DESCRIPTION and
	 * OP_EXPORT_TEMPLATE_DESCRIPTION. OP_CHOOSE_TEMPLATE_DESCRIPTION instead ends in
	 * "Description".
	 */
	final static public String OP_IMPORT_TEMPLATE_DESCRIPTION                   = "importTemplateDes";
	final static public String OP_EXPORT_TEMPLATE				                = "exportTemplate";
	final static public String OP_IMPORT_PAGE                                   = "importPage";
	final static public String OP_IMPORT_PAGE_DESCRIPTION                   	= "importPageDes";
	final static public String OP_EXPORT_PAGE 				                	= "exportPage";
	final static public String OP_EXPORT_PAGE_DESCRIPTION                   	= "exportPageDes";
	/**
	 * OP_CHOOSE_FILE, OP_CHOOSE_TEMPLATE and OP_CHOOSE_PAGE share the "choose" stem.
	 * OP_CHOOSE_COMPONENT further down extends the same set.
	 */
	final static public String OP_CHOOSE_FILE                                   = "chooseFile";
	final static public String OP_CHOOSE_TEMPLATE                               = "chooseTemplate";
	final static public String OP_CHOOSE_PAGE                               	= "choosePage";
	final static public String OP_CHOOSE_TEMPLATE_DESCRIPTION                   = "chooseTemplateDescription";
	final static public String OP_EXPORT_TEMPLATE_DESCRIPTION                   = "exportTemplateDes";
	/**
	 * OP_BAD_PARAMS holds "badParameters" and OP_BAD_EXTENSION holds "invalidFileExtension". The
	 * names and values use different words.
	 */
	final static public String OP_BAD_PARAMS 				                    = "badParameters";
	/**
	 * The same string as EX_MUST_BE_AN_IMAGE, so the two names are interchangeable to any code
	 * that compares values.
	 */
	final static public String OP_BAD_EXTENSION 			                    = "invalidFileExtension";
	/**
	 * The restore-project pair follows the usual pattern, with the description value formed by
	 * appending "Description".
	 */
	final static public String OP_RESTORE_PROJECT                               = "restoreProject";
	final static public String OP_RESTORE_PROJECT_DESCRIPTION                   = "restoreProjectDescription";
	/**
	 * OP_DISABLE, OP_ENABLE and OP_DUPLICATE are single words. Their description keys,
	 * OP_DISABLE_DESCRIPTION and OP_ENABLE_DESCRIPTION, appear much further down with
	 * "ToolDescription" endings.
	 */
	final static public String OP_DISABLE                                       = "disable";
	final static public String OP_ENABLE                                        = "enable";
	final static public String OP_DUPLICATE                                     = "duplicate";
	// role prompts
	final static public String OP_NEW_ROLE                                      = "newRole";
	/**
	 * OP_NEW_MENU_ITEM_WIZARD ("newMenuItemWizard") and OP_MENU_ITEMS_WIZARD ("menuItemsWizard")
	 * are distinct. PA_NEW_ITEM_MENU_WIZARD in the parameter block has yet another word order.
	 */
	final static public String OP_NEW_MENU_ITEM_WIZARD                          = "newMenuItemWizard";
	final static public String OP_MENU_ITEMS_WIZARD								= "menuItemsWizard";
	final static public String OP_NEW_MODULE                                    = "newModule";
	/**
	 * "addModule" is also PA_ADD_MODULE's value. OP_ADD_MODULE_DESC spells out
	 * "addModuleDescription" although its name is abbreviated.
	 */
	final static public String OP_ADD_MODULE                                    = "addModule";
	final static public String OP_ADD_MODULE_DESC                               = "addModuleDescription";
	final static public String OP_DELETE_MODULE                                 = "deleteModule";
	/**
	 * Role and module description keys follow the stem-plus-"Description" rule.
	 * OP_MODIFY_ROLE_DESCRIPTION has no bare modify-role partner.
	 */
	final static public String OP_NEW_ROLE_DESCRIPTION                          = "newRoleDescription";
	final static public String OP_NEW_MODULE_DESCRIPTION                        = "newModuleDescription";
	final static public String OP_MODIFY_ROLE_DESCRIPTION                       = "modifyRoleDescription";
	/**
	 * OP_MERGE_ROLE and OP_SAVE_ROLE hold plain verb-plus-"Role" values.
	 */
	final static public String OP_MERGE_ROLE                                    = "mergeRole";
	final static public String OP_MERGE_ROLE_DESCRIPTION                        = "mergeRoleDescription";
	final static public String OP_SAVE_ROLE                                     = "saveRole";	
	/**
	 * The page-action keys here hold "createPageAction" and, at OP_NAME_CREATE_PAGE_ACTION,
	 * "createPageActionName". The first is a prefix of the second.
	 */
	final static public String OP_CREATE_PAGE_ACTION							= "createPageAction";
	final static public String OP_ADD_TEMPLATE									= "addTemplate";	
	final static public String OP_ADD_ZONES										= "addZones";	
	
	final static public String OP_NAME_CREATE_PAGE_ACTION						= "createPageActionName";	
	/**
	 * ACTION_VIEW_PAGE_ACTION_SCENARIOS and VIEW_SCENARIOS_EMPTY carry no group prefix. Their
	 * values "pageScenarios" and "pageScenariosEmpty" nest in the same prefix way.
	 */
	final static public String ACTION_VIEW_PAGE_ACTION_SCENARIOS				= "pageScenarios";	
	final static public String VIEW_SCENARIOS_EMPTY								= "pageScenariosEmpty";		
	/**
	 * The two change keys mirror each other: each value spells out the direction of the change in
	 * full. For example, "changeSelectBOUserToSelectBO" and "changeSelectBOToSelectBOUser" differ
	 * only in word order.
	 */
	final static public String OP_CHANGE_SBOU_TO_SBO 							= "changeSelectBOUserToSelectBO";
	final static public String OP_CHANGE_SBO_TO_SBOU 							= "changeSelectBOToSelectBOUser";
	//ASSOCIATION BO
	final static public String OP_NEW_LISTADO 									= "newListado";
	/**
	 * OP_NEW_LIST_COLUMN and OP_ORGANIZE_LIST_COLUMNS accompany OP_NEW_LISTADO just above.
	 * OP_MODIFY_LISTADO and its description close the group.
	 */
	final static public String OP_NEW_LIST_COLUMN								= "newListColumn";
	/**
	 * The value spells "Attributes" in full, while the field name abbreviates it.
	 */
	final static public String OP_ADD_ATRIBUTES 								= "addAttributes";
	final static public String OP_ORGANIZE_LIST_COLUMNS							= "organizeListColumns";
	final static public String OP_MODIFY_LISTADO_DESCRIPTION					= "modifyListadoDescription";
	final static public String OP_MODIFY_LISTADO								= "modifyListado";
	
	// project parameter prompts
	final static public String PA_SECTOR_NAME                    								= "sectorName";
	/**
	 * Many of the parameter keys come with an "...Example" partner formed by appending "Example"
	 * to the base value.
	 */
	final static public String PA_SECTOR_NAME_EXAMPLE                    						= "sectorNameExample";
	final static public String PA_SECTOR_TYPE                    								= "sectorType";
	final static public String PA_SECTOR_ID                    									= "sectorId";
	final static public String PA_GROUP_NAME                    								= "groupName";
	final static public String PA_GROUP_NAME_EXAMPLE                   		                 	= "groupNameExample";
	/**
	 * The value starts with a capital E ("ExistingProjects"), unlike most PA_ values. An equality
	 * check with "existingProjects" is false.
	 */
	final static public String PA_EXISTING_PROJECTS												= "ExistingProjects";
	final static public String PA_GROUP_CAPTION                                                 = "groupCaption";
	final static public String PA_GROUP_CAPTION_EXAMPLE                                         = "groupCaptionExample";
	/**
	 * The only PA_ value in this block that itself starts with "pa".
	 */
	final static public String PA_REMOVE_ATRIBUTES_WHIT_SELECTBO_OR_BOADDER                     = "paRemoveAttributesWhitSelectBOOrBOadder";
	/**
	 * The value is "pagesWithAttributes", which shares no stem with the field name.
	 */
	final static public String PA_REMOVE_ATRIBUTES_PAGES                                     	= "pagesWithAttributes";
	final static public String PA_GROUP_DESCRIPTION                                             = "groupDescription";
	final static public String PA_GROUP_DESCRIPTION_EXAMPLE                                     = "groupDescriptionExample";
	/**
	 * PA_GROUP_TYPE and PA_GROUP_SUBTYPE differ only by "Sub" in their values. A
	 * startsWith("group") test matches both.
	 */
	final static public String PA_GROUP_TYPE                                                    = "groupType";
	final static public String PA_GROUP_SUBTYPE													= "groupSubtype";
	/**
	 * "alwaysAccessible" is also PA_ALWAYS_ACCESSIBLE's value, so the group-specific name yields
	 * the same key as the general one.
	 */
	final static public String PA_GROUP_ALWAYSACCESSIBLE             							= "alwaysAccessible";
	final static public String PA_GROUP_ID														= "groupId";
	/**
	 * PA_ACTION_TYPE and PA_BUTTON_TYPE are separate keys. PA_ACTION_TYPE_PAGE and
	 * PA_ACTION_TYPE_EXEC extend the action one with "Page" and "Exec".
	 */
	final static public String PA_ACTION_TYPE                                                   = "actionType";
	final static public String PA_BUTTON_TYPE                                                   = "buttonType";
	final static public String PA_ACTION_TYPE_PAGE                                              = "actionTypePage";
	final static public String PA_ACTION_TYPE_EXEC                                              = "actionTypeExec";
	final static public String PA_ACTION_SUBTYPE_NAME                                           = "actionSubTypeName";
	final static public String PA_ACTION_GROUP                                                  = "actionGroup";
	final static public String PA_ACTION_NAME                                                   = "actionName";
	/**
	 * PA_ADD_ACTION_NAME and PA_ACTION_NAME differ by the "add" prefix in their values. A
	 * case-sensitive contains("ActionName") test matches PA_ADD_ACTION_NAME but not
	 * PA_ACTION_NAME, whose value begins with a lower-case "action".
	 */
	final static public String PA_ADD_ACTION_NAME                                               = "addActionName";
	/**
	 * The three link keys nest: "createNewLink" is a prefix of "createNewLinkOrAddLink".
	 * "createAddPAgeAndLink" uses a capital A inside "PAge", which an exact match must reproduce.
	 */
	final static public String PA_CREATE_NEW_LINK                                               = "createNewLink";
	final static public String PA_CREATE_NEW_LINK_OR_ADD_LINK                               	= "createNewLinkOrAddLink";
	final static public String PA_CREATE_ADD_PAGE_AND_LINK										= "createAddPAgeAndLink";
	final static public String PA_ACTION_PAGES													= "actionPages";
	final static public String PA_ACTION_NAME_EXAMPLE                                           = "actionNameExample";
	final static public String PA_ACTION_DESCRIPTION                                            = "actionDescription";
	final static public String PA_ACTION_DESCRIPTION_EXAMPLE                                    = "actionDescriptionExample";
	/**
	 * Caption keys for title, menu item and button each pair a base value with its "Example" form.
	 */
	final static public String PA_ACTION_TITLE_CAPTION                                          = "actionTitleCaption";
	final static public String PA_ACTION_TITLE_CAPTION_EXAMPLE                                  = "actionTitleCaptionExample";
	final static public String PA_ACTION_MENU_ITEM_CAPTION                                      = "actionMenuItemCaption";
	final static public String PA_ACTION_MENU_ITEM_CAPTION_EXAMPLE                              = "actionMenuItemCaptionExample";
	final static public String PA_ACTION_BUTTON_CAPTION                                         = "actionButtonCaption";
	final static public String PA_ACTION_BUTTON_CAPTION_EXAMPLE                                 = "actionButtonCaptionExample";
	/**
	 * PA_ACTION_ID, PA_ACTION_CON, PA_ACTION_REDIRECT and PA_ACTION_EFFORT keep the "action" stem
	 * plus the word from the field name.
	 */
	final static public String PA_ACTION_ID                                                     = "actionId";
	final static public String PA_ACTION_CON                                                    = "actionCon";
	final static public String PA_ACTION_REDIRECT                                               = "actionRedirect";
	final static public String PA_ACTION_EFFORT                                                 = "actionEffort";
	/**
	 * PA_DEFAULT_TEMPLATE is unrelated to the template-description keys that follow, which all
	 * start with "actionTemplate".
	 */
	final static public String PA_DEFAULT_TEMPLATE											    = "defaultTemplate";
	/**
	 * Shares "buttonFilter" with EM_BUTTON_FILTER in the error block, so a parameter key and an
	 * error key are the same string.
	 */
	final static public String PA_BUTTON_FILTER													= "buttonFilter";
	/**
	 * The nine template-description values differ only by the suffix written in the field name,
	 * placed between "actionTemplate" and "Description". They are distinct from one another and
	 * from PA_ACTION_TEMPLATE ("actionTemplate"), which is a prefix of each.
	 */
	final static public String PA_ACTION_TEMPLATE_9_DESCRIPTION                                 = "actionTemplate9Description";
	final static public String PA_ACTION_TEMPLATE_3_DESCRIPTION                                 = "actionTemplate3Description";
	final static public String PA_ACTION_TEMPLATE_7_DESCRIPTION                                 = "actionTemplate7Description";
	final static public String PA_ACTION_TEMPLATE_4_DESCRIPTION                                 = "actionTemplate4Description";
	final static public String PA_ACTION_TEMPLATE_12_DESCRIPTION                                = "actionTemplate12Description";
	final static public String PA_ACTION_TEMPLATE_SC1_DESCRIPTION                               = "actionTemplateSC1Description";
	final static public String PA_ACTION_TEMPLATE_SC3_DESCRIPTION                               = "actionTemplateSC3Description";
	final static public String PA_ACTION_TEMPLATE_SC6_DESCRIPTION                               = "actionTemplateSC6Description";
	final static public String PA_ACTION_TEMPLATE_POPUP_DESCRIPTION                             = "actionTemplatePopUpDescription";
	/**
	 * The two shortcut values differ by a trailing lower-case "number". The longer value starts
	 * with the shorter, so a startsWith test on "actionHomeShorCut" also matches the second.
	 */
	final static public String PA_ACTION_HOME_SHORCUT		                                    = "actionHomeShorCut";
	final static public String PA_ACTION_HOME_SHORCUT_NUMBER		                            = "actionHomeShorCutnumber";
	final static public String PA_EXECUTE 														= "execute";
	/**
	 * The value's word order is "newItemMenuWizard", unlike OP_NEW_MENU_ITEM_WIZARD's
	 * "newMenuItemWizard". The two keys never compare equal.
	 */
	final static public String PA_NEW_ITEM_MENU_WIZARD 											= "newItemMenuWizard";
	final static public String PA_USER_MANAGMENT_PROJECT                                     	= "userManagmentProject"; 
	
	/**
	 * Equal to OP_ADD_MODULE above. PA_REMOVE_MODULE, next, has no OP_ twin of the same value.
	 */
	final static public String PA_ADD_MODULE													= "addModule";
	final static public String PA_REMOVE_MODULE													= "removeModule";
	//associationBO
	final static public String PA_ACTION_OBJECT													= "actionObject";
	
	/**
	 * Zone and reference identifiers below follow the entity name plus "Id" pattern. The two
	 * "...Referenced..." values record which item is being referred to.
	 */
	final static public String PA_ZONE_NAME_EXAMPLE												= "zoneNameExample";
	final static public String PA_ZONE_ID														= "zoneId";
	final static public String PA_ACTION_REFERENCE_ID											= "actionReferenceId";
	final static public String PA_ACTION_REFERENCE_ACTION_REFERENCED							= "actionReferenceActionRef";
	final static public String PA_ZONE_REFERENCE_ID												= "zoneReferenceId";
	final static public String PA_ZONE_REFERENCE_REFERENCED_ZONE								= "zoneReferenceReferencedZone";
	/**
	 * PA_DELETE_BACKUPS, PA_EXPORT_CHOOSE_ONE and PA_EXPORT_PROJECT hold unrelated values.
	 * PA_EXPORT_FILES, among them, equals OP_EXPORT_FILES.
	 */
	final static public String PA_DELETE_BACKUPS                                               = "deleteBackups";
	final static public String PA_EXPORT_CHOOSE_ONE                                            = "exportChooseOne";
	final static public String PA_EXPORT_FILES                                                 = "exportFiles";
	final static public String PA_EXPORT_PROJECT                                               = "exportProject";
	final static public String PA_GROUP_AND_ACTION_NAMES                                       = "groupAndActionNames";
	/**
	 * "name" is shared with PA_DIC_NAME and MW_NAME. All three names resolve to the same interned
	 * literal.
	 */
	final static public String PA_NAME                                                         = "name";
	/**
	 * PA_COMPANY ("Company"), PA_TEMPLATE ("Template") and PA_TEMPLATE_INI_PAGE start with
	 * capitals. Lower-case text will not match them through String.equals.
	 */
	final static public String PA_COMPANY                                                      = "Company";
	final static public String PA_TEMPLATE                                                     = "Template";
	final static public String PA_TEMPLATE_INI_PAGE                                            = "TemplateIniPage";
	/**
	 * PA_INI_PAGE_TEXT and PA_MODULE ("chooseModule") follow no common pattern. The module key's
	 * value does not repeat its name.
	 */
	final static public String PA_INI_PAGE_TEXT                                                = "iniPageText";
	final static public String PA_MODULE                                                       = "chooseModule";
	/**
	 * "image" is also MW_IMAGE's value. It differs from BACKGROUND_IMAGE's capitalized "Image".
	 */
	final static public String PA_IMAGE                                                        = "image";
	/**
	 * The content keys below each end in "Content". The flash and website entries add parameter,
	 * value, directory and entry-file keys of their own.
	 */
	final static public String PA_HTML_CONTENT                                                 = "htmlContent";
	final static public String PA_URL_CONTENT                                                  = "urlContent";
	final static public String PA_DOCUMENT_CONTENT                                             = "documentContent";
	final static public String PA_FLASH_CONTENT                                             = "flashContent";
	final static public String PA_FLASH_PARAMS                                             = "flashParams";
	/**
	 * The two website values share the stem "webstite", and a lookup must use that stem exactly as
	 * written.
	 */
	final static public String PA_WEBSITE_DIR                                             = "webstiteDirectory";
	final static public String PA_WEBSITE_ENTRY                                             = "webstiteEntryFile";
	/**
	 * PA_FLASH_PARAMETER and PA_FLASH_VALUE are separate from PA_FLASH_PARAMS ("flashParams").
	 * Each of the three is its own key.
	 */
	final static public String PA_FLASH_PARAMETER                                             = "flashParameter";
	final static public String PA_FLASH_VALUE                                             = "flashValue";
	
	/**
	 * Equal to MW_VALUE ("value"). PA_VALUE_ELEMENT and PA_VALUE_EVENT further down extend
	 * different words and do not match it.
	 */
	final static public String PA_VALUE                                                     = "value";
	/**
	 * The value is "translation", not the words of the field name.
	 */
	final static public String PA_PARAMETER_TRANSLATION                                        = "translation";
	/**
	 * "newName" is also OP_ADD_LANGUAGE_NEW_NAME's value, so the same string serves both the
	 * parameter and the add-language key.
	 */
	final static public String PA_NEW_NAME                                                     = "newName";
	/**
	 * The value is "newsColumns", which must be matched exactly.
	 */
	final static public String PA_NEW_COLUMNS                                                  = "newsColumns";
	final static public String PA_MENU_ITEM_NAME_EXAMPLE                                       = "menuItemNameExample";
	/**
	 * PA_SITE, PA_MENU and PA_ROLES share their values with MW_SITE_MENU, MW_MENU_MENU and
	 * MW_ROLES_MENU. "menu" is further shared with MSG_PALETTE_MENU and MW_MENU.
	 */
	final static public String PA_SITE                                                         = "site";
	final static public String PA_MENU                                                         = "menu";
	final static public String PA_ROLES                                                        = "roles";
	final static public String PA_SCENARIOS                                                    = "scenarios";
	/**
	 * PA_DESTINATION_PATH, PA_NEW_PROJECT and PA_ROWS_PER_PAGE hold unrelated values.
	 * PA_NEW_PROJECT's "newProject" equals OP_NEW_PROJECT and MW_NEW_PROJECT.
	 */
	final static public String PA_DESTINATION_PATH                                             = "destinationPath";
	final static public String PA_NEW_PROJECT                                                  = "newProject";
	final static public String PA_ROWS_PER_PAGE                                                = "rowsPerPage";
	/**
	 * "selectNewProject" here and OP_MSG_SELECT_NEW_PROJECT's "seletcNewProject" are different
	 * strings. Code that needs one must name that one.
	 */
	final static public String PA_SELECT_NEW_PROJECT                                           = "selectNewProject";
	final static public String PA_SELECT_OTHER_PROJECT                                         = "selectOtherProject";
	final static public String PA_NEW_USER                                                     = "newUser";
	/**
	 * A second name for "alwaysAccessible", equal to PA_GROUP_ALWAYSACCESSIBLE above.
	 */
	final static public String PA_ALWAYS_ACCESSIBLE                                            = "alwaysAccessible";
	final static public String PA_REGULAR_EXP                                                  = "regularExpression";
	/**
	 * The plural keys PA_SECTORS through PA_PARAMETERS hold bare plural words. PA_ACTIONS and
	 * PA_ZONES do not equal any singular key.
	 */
	final static public String PA_SECTORS                                                      = "sectors";
	final static public String PA_GROUPS                                                       = "groups";
	final static public String PA_ACTIONS                                                      = "actions";
	final static public String PA_ZONES                                                        = "zones";
	final static public String PA_PARAMETERS                                                   = "parameters";
	/**
	 * The value uses an underscore ("choose_one"), unlike the camelCase values around it. The text
	 * must be matched exactly.
	 */
	final static public String PA_CHOOSEONE                                                    = "choose_one";
	final static public String PA_ENTER_NEW_NAME                                               = "enterNewName";
	/**
	 * Equal to OP_SEARCH. PA_SEARCH_RESULTS is "searchResult" in the singular, and PA_SEARCH_DESC
	 * is "searchDesc", with the short ending.
	 */
	final static public String PA_SEARCH                                                       = "search";
	final static public String PA_SEARCH_RESULTS                                               = "searchResult";
	final static public String PA_SEARCH_DESC                                                  = "searchDesc";
	/**
	 * The value is all lower case ("duplicateids"). "duplicateIds" would not match it under
	 * String.equals.
	 */
	final static public String PA_QUESTION_DUPLICATE_IDS                                       = "duplicateids";
	/**
	 * The three mistake keys start with a capital M. "mistakeFusion" in lower case would not
	 * match.
	 */
	final static public String PA_MISTAKE_FUSION                                               = "MistakeFusion";
	final static public String PA_MISTAKE_DELETE                                               = "MistakeDelete";
	final static public String PA_MISTAKE_PREFIX                                               = "MistakePrefix";
	/**
	 * The two question keys share "question" as a common prefix and differ in the final word.
	 */
	final static public String PA_QUESTION_CONFLICT                                            = "questionConflict";
	final static public String PA_QUESTION_CONFIRM                                             = "questionConfirm";
	final static public String PA_CREATE_BUTTON_EXAMPLE                                        = "createButtonExample";
	/**
	 * The value is "duplicatedName", with no "role" in it, though the field sits among role keys.
	 */
	final static public String PA_ROLE_DUPLICATED_NAME                                         = "duplicatedName";
	final static public String PA_ROLE_DESCRIPTION                                             = "roleDescription";
	/**
	 * The value is the bare word "default". As a string it is not affected by "default" being a
	 * Java keyword.
	 */
	final static public String PA_ROLE_DEFAULT                                                 = "default";
	final static public String PA_IS_ENABLED                                                   = "isEnabled";
	/**
	 * The role-link keys below join two entity words in their values, such as
	 * "actionRefRoleActionRef". The values are spelled exactly as written.
	 */
	final static public String PA_ACTIONREFROLE_ACTIONREF                                      = "actionRefRoleActionRef";
	final static public String PA_ACTIONROLE_ACTION                                            = "actionRoleAction";
	final static public String PA_GROUPROLE_GROUP                                              = "groupRoleGroup";
	/**
	 * Equal to MW_ROLE ("role"), so the parameter and the requirements-view names reach the same
	 * key.
	 */
	final static public String PA_ROLE                                                         = "role";
	final static public String PA_ACTIONREFROLE_DISABLED_BY_USER                               = "actionRefRoleDisabeldByUser";
	/**
	 * PA_MAKE_BACKUP and PA_RESTRICTIVE hold unrelated single concepts. PA_DELETE_BACKUPS above
	 * uses a different stem.
	 */
	final static public String PA_MAKE_BACKUP                                                  = "makeBackup";
	final static public String PA_RESTRICTIVE                                                  = "restrictive";
	/**
	 * The three tag keys hold "examplesTags", "dependenceTag" and "generationTags". Only the
	 * middle one is singular.
	 */
	final static public String PA_EXAMLES_TAGS                                                 = "examplesTags";
	final static public String PA_DEPENDENCE_TAGS                                              = "dependenceTag";	
	final static public String PA_GENERATION_TAGS                                              = "generationTags";	
	/**
	 * The same "comments" text as OP_COMMENTS and MW_COMMENTS.
	 */
	final static public String PA_COMMENTS                                                     = "comments";
	final static public String PA_ZONE_REFERENCE_LIST                                          = "zoneReferenceList";
	/**
	 * PA_NUM_SUB_MENUS and PA_PATH precede a run of one-word keys. PA_ACTION, PA_FILTER and
	 * PA_PAGINATION share their values with fields elsewhere.
	 */
	final static public String PA_NUM_SUB_MENUS                                                = "numSubMenus";
	final static public String PA_PATH                                                         = "path";
	/**
	 * "action" is also PA_ACTION_DIALOG's value in the event parameter block.
	 */
	final static public String PA_ACTION                                                       = "action";
	final static public String PA_PARENT                                                       = "parent";
	/**
	 * "filter" equals MW_FILTER and BL_FFILTER_DESCRIPTION. PA_PAGINATION equals MW_PAGINATION.
	 */
	final static public String PA_FILTER                                                       = "filter";
	final static public String PA_PAGINATION                                                   = "pagination";
	/**
	 * The value capitalizes the R ("hRef"), so "href" will not match it.
	 */
	final static public String PA_HREF                                                         = "hRef";
	/**
	 * The three module keys share the "module" stem. PA_MODULE_MENU_ITEM's value is plural
	 * ("moduleMenuItems").
	 */
	final static public String PA_MODULE_DESCRIPTION                                           = "moduleDescription";
	final static public String PA_MODULE_MENU_ITEM                                             = "moduleMenuItems";
	final static public String PA_MODULE_ACTIONS                                               = "moduleActions";


	// error messages
	final static public String EM_ACTION_REF_TO_UNEXISTING_ACTION               = "actionRefToUnexistingAction";
	/**
	 * The EM_ values below carry no "error" or "em" prefix. Several equal EX_ values further down,
	 * and each such pair is marked.
	 */
	final static public String EM_ACTION_PAGE_CANT_BE_CANCEL_ACTION             = "actionPageCantBeCancelAction";
	/**
	 * Starts with a capital A ("AssociativeObjectError").
	 */
	final static public String EM_ASSOCIATIVE_OBJECT_ERROR                      = "AssociativeObjectError";
	/**
	 * EM_NAME_LENGTH, EM_NAME_LENGTH_100 and EM_NAME_LENGTH_255 are three separate keys. The
	 * digits in the names appear at the end of their values, and "nameLength" is a prefix of the
	 * other two.
	 */
	final static public String EM_NAME_LENGTH                                   = "nameLength";
	/**
	 * The same "buttonFilter" as PA_BUTTON_FILTER, so the two fields resolve to one key.
	 */
	final static public String EM_BUTTON_FILTER                                 = "buttonFilter";
	final static public String EM_NAME_LENGTH_100                               = "nameLength100";
	final static public String EM_NAME_LENGTH_255                               = "nameLength255";
	/**
	 * EM_CAPTION_LENGTH and EM_DESCRIPTION_LENGTH are distinct from EM_DESCRIPTION_LENGTH_1000
	 * further down, whose value ends in "1000".
	 */
	final static public String EM_CAPTION_LENGTH                                = "captionLength";
	final static public String EM_DESCRIPTION_LENGTH                            = "descriptionLength";
	/**
	 * EM_NAME_ENGLISH_CHARS and EM_ENGLISH_CHARS differ by the "name" prefix. The second is a
	 * case-insensitive suffix of the first but not equal to it.
	 */
	final static public String EM_NAME_ENGLISH_CHARS                            = "nameEnglishChars";
	final static public String EM_BAD_FILE_NAME                                 = "badFileName";
	final static public String EM_ENGLISH_CHARS                                 = "englishChars";
	/**
	 * Equal to EX_EXISTING_SECTOR, and likewise for group, action, action reference, zone and file
	 * below. Each EM_/EX_ pair shares one string.
	 */
	final static public String EM_EXISTING_SECTOR                               = "existingSector";
	final static public String EM_EXISTING_GROUP                                = "existingGroup";
	final static public String EM_EXISTING_PARAMETER                            = "existingParameter";
	final static public String EM_EXISTING_ACTION                               = "existingAction";
	final static public String EM_EXISTING_TEMPLATE                             = "existingTemplate";
	/**
	 * EM_EXISTING_MASTER, EM_EXISTING_SCENARIO and EM_EXISTING_ACTION_SUBTYPE have no EX_ twin.
	 */
	final static public String EM_EXISTING_MASTER                          		= "existingMaster";
	final static public String EM_EXISTING_SCENARIO                             = "existingScenario";
	final static public String EM_EXISTING_ACTION_SUBTYPE                       = "existingActionSubType";
	/**
	 * Starts with a capital P ("PageTypeNoneCantHaveObj").
	 */
	final static public String EM_PAGE_TYPE_NONE_CANT_HAVE_OBJ                  = "PageTypeNoneCantHaveObj";	
	final static public String EM_EXISTING_ACTION_REF                           = "existingActionRef";
	/**
	 * The two no-listado keys end in "ToCreateActionRef" and "ToMoveZone". They are unrelated to
	 * EX_NO_LISTADO_IN_ZONE_REF.
	 */
	final static public String EM_NO_LISTADO_TO_CREATE_ACTION_REF               = "noListadoToCreateActionRef";
	final static public String EM_NO_LISTADO_TO_MOVE_ZONE                       = "noListadoToMoveZone";
	/**
	 * Equal to EX_CANT_MOVE_ZONE ("cantMoveZone"). EX_CANT_MOVE_ZONE_SUBMIT is a longer, different
	 * value.
	 */
	final static public String EM_CANT_MOVE_ZONE                       			= "cantMoveZone";
	
	/**
	 * The value starts "actions" in the plural, although the name says ACTION.
	 */
	final static public String EM_ACTION_NOT_ENABLED_IN_ZONE                    = "actionsNotEnabledInZone";
	final static public String EM_EXISTING_ZONE                                 = "existingZone";
	/**
	 * EM_EXISTING_ZONE, EM_EXISTING_ZONE_REF and EM_EXISTING_ZONE_NAME nest: "existingZone" is a
	 * prefix of the other two.
	 */
	final static public String EM_EXISTING_ZONE_REF                             = "existingZoneRef";
	final static public String EM_EXISTING_ZONE_NAME                            = "existingZoneName";
	final static public String EM_EXISTING_FILE                                 = "existingFile";
	/**
	 * The value is "onlyIntegerPermitted". EX_MUST_BE_NUMBER further down holds
	 * "mustBeNaturalNumber", a separate key.
	 */
	final static public String EM_ONLY_INTEGER_PERMITTED                        = "onlyIntegerPermitted";
	final static public String EM_EXISTING_PROJECT                              = "existingProject";
	final static public String EM_EXISTING_ROLE                                 = "existingRole";
	/**
	 * The two lowercase-rule values are "lowerWithotSpaces" and "lowerWithHyphens". Text keyed on
	 * them must use these exact spellings.
	 */
	final static public String EM_LOWERCASE_WITHOUT_SPACES                      = "lowerWithotSpaces";
	final static public String EM_LOWERCASE_SEPARATED_HYPHENS                   = "lowerWithHyphens";
	final static public String EM_SITE_XML_REQUIRED                             = "siteXmlRequired";
	/**
	 * EM_TWO_ROLES_AT_LEAST and EM_WRONG_ZONE_REF_FORMAT hold values that echo their names in
	 * camelCase.
	 */
	final static public String EM_TWO_ROLES_AT_LEAST                            = "twoRolesAtLeast";
	final static public String EM_WRONG_ZONE_REF_FORMAT                         = "wrongZoneRefFormat";
	final static public String EM_ZONE_REF_TO_UNEXISTING_ZONE                   = "zoneRefToUnexistingZone";
	/**
	 * EM_WRONG_REDIRECTION, EM_WRONG_BUTTON_REDIRECTION, EM_WRONG_DESTINATION and
	 * EM_WRONG_TEMPLATE all start with "wrong". A startsWith("wrong") test also matches
	 * EX_WRONG_LIST and the flash keys in the EX_ block.
	 */
	final static public String EM_WRONG_REDIRECTION                             = "wrongRedirection";
	final static public String EM_WRONG_BUTTON_REDIRECTION                      = "wrongButtonRedirection";
	final static public String EM_WRONG_DESTINATION                             = "wrongDestination";
	final static public String EM_WRONG_TEMPLATE                                = "wrongTemplate";
	/**
	 * The value uses a lower-case "to" and a capital "BO": "newPageNotToassociativeBO".
	 */
	final static public String EM_NEW_PAGE_NOT_TO_ASSOCIATIVEBO                = 	"newPageNotToassociativeBO";
	final static public String EM_PROJECT_FILE_NEEDED                           = "projectFileNeeded";
	final static public String EM_EXISTING_MENU_ITEM                            = "existingMenuItem";	
	/**
	 * EM_MOVING_TO_CHILDREN and EM_EXEC_ACTION_NEED_OBJECT hold camelCase forms of their names.
	 */
	final static public String EM_MOVING_TO_CHILDREN                            = "movingToChildren";	
	final static public String EM_EXEC_ACTION_NEED_OBJECT                       = "execActionNeedObject";
	final static public String EM_USER_OBJECT                                   = "userObject";
	/**
	 * The value abbreviates to "noMoreObjAttr", shorter than the field name.
	 */
	final static public String EM_NO_MORE_OBJECTATTRIBUTES                      = "noMoreObjAttr";
	final static public String EM_MENU_NO_ACCEPT_ACTION_AND_HREF                = "menuNoAcceptActionAndHref";
	final static public String EM_PROJECT_STILL_OPENED                          = "projectStillOpened";
	
	/* Listado*/
	final static public String PA_LISTADO_SELECT											= "selectable";
	/**
	 * The listado mode keys hold "selectable", "multiSelectable", "none" and "rowAction".
	 * PA_LISTADO_NONE's "none" is also held by MW_NONE, BORDER_NONE and TEXT_NONE.
	 */
	final static public String PA_LISTADO_MULT_SELECT										= "multiSelectable";
	final static public String PA_LISTADO_NONE												= "none";
	final static public String PA_LISTADO_ROWACTION											= "rowAction";
	/**
	 * The value is "listAssocition", spelled exactly so.
	 */
	final static public String PA_LISTADO_ASSOCIATION											= "listAssocition";
	
	//--Variables de configuracion---
	final static public String PA_CONFIG_LANGUAGE           = "language";
	/**
	 * PA_CONFIG_LANGUAGE above holds "language", the same as PA_DIC_LANG. PA_CONFIG_NUM_ACTIONS
	 * and PA_CONFIG_COPY_PREFIX have no twins.
	 */
	final static public String PA_CONFIG_NUM_ACTIONS        = "numActions";
	final static public String PA_CONFIG_COPY_PREFIX        = "copyPrefix";

	
	
	
		
	// Exceptions and Messages without Language --
	
	final static public String EX_OPERATION_CONFIG                                             = "operation-config";
	/**
	 * EX_OPERATION_CONFIG above holds "operation-config" with a hyphen, unlike the camelCase
	 * malformed-operation key below. EX_CANT_MOVE_ZONE here equals EM_CANT_MOVE_ZONE.
	 */
	final static public String EX_CANT_MOVE_ZONE                                             = "cantMoveZone";
	final static public String EX_CANT_MOVE_ZONE_SUBMIT                                             = "cantMoveZoneSubmit";
	/**
	 * The five malformed-input keys differ only in the word after "malformed". For example,
	 * "malformedSiteXml" and "malformedRoleXml" never compare equal.
	 */
	final static public String EX_MALFORMED_SITE_XML                                           = "malformedSiteXml";
	final static public String EX_MALFORMED_ROLE_XML                                           = "malformedRoleXml";
	final static public String EX_MALFORMED_DICTIONARY_XML                                     = "malformedDictionaryXml";
	final static public String EX_MALFORMED_SITE_TEMPLATE                                      = "malformedSiteTemplate";
	final static public String EX_MALFORMED_OPERATION_CONFIG                                   = "malformedOperationConfig";
	/**
	 * EX_OPERATION_NOT_FOUND and the no-…-found keys after it follow the pattern of "no"/"not"
	 * plus entity plus "Found".
	 */
	final static public String EX_OPERATION_NOT_FOUND                                          = "operationNotFound";
	/**
	 * The value is "associationCantMove", so a search for "associtionCantMove" as it appears in
	 * the field name finds nothing.
	 */
	final static public String EX_ASSOCITION_CANT_MOVE                                         = "associationCantMove";
	final static public String EX_NO_SECTOR_TYPE_FOUND                                         = "noSectorTypeFound";
	final static public String EX_NO_ACTION_TYPE_FOUND                                         = "noActionTypeFound";
	final static public String EX_NO_ACTION_CON_FOUND                                          = "noActionConFound";
	final static public String EX_NO_ZONE_TO_REFERENCE                                         = "noZoneToReference";
	/**
	 * The four existing-entity keys here equal the EM_ fields of the same endings, so raising with
	 * EX_EXISTING_SECTOR and reporting with EM_EXISTING_SECTOR use one key.
	 */
	final static public String EX_EXISTING_SECTOR                                              = "existingSector";
	final static public String EX_EXISTING_GROUP                                               = "existingGroup";
	final static public String EX_EXISTING_ACTION                                              = "existingAction";
	final static public String EX_EXISTING_ACTION_REF                                          = "existingActionRef";
	/**
	 * The can't-move values in this run start with "noMove" rather than "cantMove", except for the
	 * attribute, BOAdder, listado and form-group keys further down.
	 */
	final static public String EX_CANT_MOVE_ACTION_REF                                         = "noMoveActionRef";
	/**
	 * The value ends in "UseCaseOrFilter". It extends EX_CANT_MOVE_ACTION_REF's "noMoveActionRef",
	 * so a startsWith test on the shorter value also matches this one.
	 */
	final static public String EX_CANT_MOVE_ACTION_REF_USECASE_OR_FILTER					= "noMoveActionRefUseCaseOrFilter";
	/**
	 * Several action-move keys nest: "noMoveActionToFolder" is not a prefix of
	 * "noMoveActionToOtherFolder" or "noMoveActionToObjectFolder", because the words differ after
	 * "To".
	 */
	final static public String EX_CANT_MOVE_ACTION_TO_OTHER_FOLDER                             = "noMoveActionToOtherFolder";
	final static public String EX_CANT_MOVE_ADD_ACTION_TO_FOLDER                               = "noMoveAddActionToFolder";
	final static public String EX_CANT_MOVE_LINK_TO_ADD_ACTION_TO_FOLDER                       = "noMoveLinkToAddActionToFolder";
	final static public String EX_CANT_MOVE_ACTION_TO_OBJECT_FOLDER                            = "noMoveActionToObjectFolder";
	final static public String EX_CANT_MOVE_ACTION_TO_FOLDER                                   = "noMoveActionToFolder";
	final static public String EX_CANT_MOVE_ACTION_REF_TO_GO                                   = "noMoveActionRefToGo";
	final static public String EX_CANT_MOVE_ADD_ACTION_REF                                     = "noMoveAddActionRef";
	/**
	 * EX_NO_LISTADO_IN_ZONE_REF_2 holds the first key's value with a trailing "2".
	 */
	final static public String EX_NO_LISTADO_IN_ZONE_REF                                		= "noListadoInZoneRef";	
	final static public String EX_NO_LISTADO_IN_ZONE_REF_2                                		= "noListadoInZoneRef2";	
	/**
	 * Equal to EM_EXISTING_ZONE. EX_EXISTING_FILE, next, equals EM_EXISTING_FILE.
	 */
	final static public String EX_EXISTING_ZONE                                                = "existingZone";
	final static public String EX_EXISTING_FILE                                                = "existingFile";
	/**
	 * The value "wrongOpList" differs from the field name's "LIST". EX_MODIFY_BO_WRONG_OP_LIST and
	 * EX_CREATE_BO_WRONG_OP_LIST further down use longer values.
	 */
	final static public String EX_WRONG_LIST                                                   = "wrongOpList";
	/**
	 * The two flash keys end in "Param" and "Value". They are separate from PA_FLASH_PARAMETER and
	 * PA_FLASH_VALUE.
	 */
	final static public String EX_WRONG_FLASH_PARAM                                                   = "wrongFlashParam";
	final static public String EX_WRONG_FLASH_VALUE                                                   = "wrongFlashValue";
	/**
	 * The two BOAdder keys hold "cantMoveAttributeIntoBOAdder" and "cantMoveBOAdder". These are
	 * different strings with different casing from the "BOadder" in
	 * PA_REMOVE_ATRIBUTES_WHIT_SELECTBO_OR_BOADDER.
	 */
	final static public String EX_CANT_MOVE_ATTRIBUTE_INTO_BOADDER                             = "cantMoveAttributeIntoBOAdder";
	final static public String EX_CANT_MOVE_BOADDER                                            = "cantMoveBOAdder";
	final static public String EX_MENU_ITEM_REDIRECT                                           = "menuItemRedirect";
	final static public String EX_DESTINATION_MISSING                                          = "destinationMissing";
	/**
	 * EX_DUPLICATE_REFERENCE and EX_DUPLICATE_REFERENCE_IN_ACTION nest: "duplicatedReference" is a
	 * prefix of the second value.
	 */
	final static public String EX_DUPLICATE_REFERENCE                                          = "duplicatedReference";
	final static public String EX_DUPLICATE_REFERENCE_IN_ACTION                                = "duplicatedReferenceInAction";
	final static public String EX_WRONG_OPERATION_STATE                                        = "wrongOperationState";
	final static public String EX_CUSTOM_COMPONENT_LOOP                                        = "customComponentLoop";
	/**
	 * The listado, BOAdder and form-group move keys below return to the "cant" wording.
	 * EX_ALREADY_EXIST_LISTADO starts with "already".
	 */
	final static public String EX_ALREADY_EXIST_LISTADO                                        = "alreadyExistListado";
	final static public String EX_CANT_MOVE_LISTADO_TO_OTHER_PAGE                              = "cantMoveListadoToOtherPage";
	final static public String EX_CANT_MOVE_COMPONENT_IN_OR_OUT_OF_BOADDER                     = "cantMoveComponentInOrOutOfBOAdder";
	final static public String EX_CANT_MOVE_FORMGROUP_TO_OTHER_PAGE                            = "cantMoveFormGroupToOtherPage";
	/**
	 * The two can't-remove keys share "cantRemove" and differ in the remainder.
	 */
	final static public String EX_CANT_REMOVE_INITIAL_PAGE                            = "cantRemoveInitialPage";
	final static public String EX_CANT_REMOVE_ASSOC_EXIST_ADD_PAGE                            = "cantRemoveAssocExistAddPage";
	/**
	 * The value says "mustBeNaturalNumber", which is narrower wording than the field name.
	 */
	final static public String EX_MUST_BE_NUMBER											   = "mustBeNaturalNumber";
	final static public String EX_TABLE_NO_ACCEPT_MORE_COLS_ROWS									= "tableNoAcceptMoreColsRows";
	/**
	 * Equal to OP_BAD_EXTENSION ("invalidFileExtension"), so an image-type failure and a
	 * bad-extension prompt resolve to one key.
	 */
	final static public String EX_MUST_BE_AN_IMAGE                                             = "invalidFileExtension";
	/**
	 * EX_IMAGE_NOT_POSSIBLE holds "imageFileNotPossible". EX_FILE_ERROR holds the generic
	 * "fileError".
	 */
	final static public String EX_IMAGE_NOT_POSSIBLE 										   = "imageFileNotPossible";
	final static public String EX_FILE_ERROR 										   = "fileError";
	
	
	/**
	 * These two EM_ fields sit inside the EX_ block. EM_MODULE_EXISTS starts with a capital M
	 * ("ModuleExists").
	 */
	final static public String EM_FILE_NO_MODULE_FOUND                                        = "noModuleFound";
	final static public String EM_MODULE_EXISTS                                                = "ModuleExists";

	/**
	 * The four already-enabled/disabled keys pair action and action reference. Each "...ActionRef"
	 * value extends its action value, so startsWith on the action value matches both.
	 */
	final static public String EX_ALREADY_DISABLED_ACTION                                      = "alreadyDisabledAction";
	final static public String EX_ALREADY_DISABLED_ACTION_REF                                  = "alreadyDisabledActionRef";
	final static public String EX_ALREADY_ENABLED_ACTION                                       = "alreadyEnabledAction";
	final static public String EX_ALREADY_ENABLED_ACTION_REF                                   = "alreadyEnabledActionRef";
	/**
	 * The three is-disabled keys differ in their middle word. EX_ACTION_PARENT_IS_DISABLED keeps
	 * "parent" in lower case ("actionparentIsDisabled").
	 */
	final static public String EX_ACTION_IS_DISABLED                                           = "actionIsDisabled";
	final static public String EX_ACTION_REDIRECT_IS_DISABLED                                 = "actionRedirectIsDisabled";
	final static public String EX_ACTION_PARENT_IS_DISABLED                                    = "actionparentIsDisabled";
	/**
	 * Both group/role keys concern system groups. EX_FORBIDDEN_GROUPS_SYSTEM further down is a
	 * third, separate value.
	 */
	final static public String EX_GROUP_ALWAYS_ACCESSIBLE_ROLE                                = "groupAlwaysAccessibleInRole";
	final static public String EX_ROLE_NO_ACCEPT_REMOVE_SYSTEM_GROUPS                         = "roleNoRemoveSystemGroups";
	/**
	 * The menu limit keys start with "menuNoAccept", and a startsWith test on that text matches
	 * all three. EX_ALREADY_EXISTING_MENU_SECCTION uses "alreay" in its value.
	 */
	final static public String EX_MENU_NO_ACCEPT_MORE_ITEMS                                    = "menuNoAcceptMoreItems";
	final static public String EX_ALREADY_EXISTING_MENU_SECCTION                               = "alreayExistingMenuSecction";
	final static public String EX_MENU_NO_ACCEPT_MORE_MODULES                                  = "menuNoAcceptMoreModules";
	final static public String EX_MENU_NO_ACCEPT_MUCH_LEVELS                                   = "menuNoAcceptMuchLevels";
	/**
	 * EX_REMOVE_LAST_COLUMN and EX_CANT_CREATE_BUTTON hold camelCase forms of their names.
	 */
	final static public String EX_REMOVE_LAST_COLUMN                                           = "removeLastColumn";
	final static public String EX_CANT_CREATE_BUTTON										   = "cantCreateButton";
	
	//MenuWife
	final static public String MW_ITEM_NOT_FOUND                                               = "itemNotFound";
	/**
	 * The palette info keys pair a tool tip with a description for each item: action, BO and
	 * execution unit. The execution unit values spell "ExecutionUnit" in full.
	 */
	final static public String MW_INFO_PALETTE_ACTION_TOOL_TIP                                 = "infoPaletteActionToolTip";
	final static public String MW_INFO_PALETTE_ACTION_DESCRIPTION                              = "infoPaletteActionDescription";
	final static public String MW_INFO_PALETTE_BO_TOOL_TIP                                 = "infoPaletteBOToolTip";
	final static public String MW_INFO_PALETTE_BO_DESCRIPTION                              = "infoPaletteBODescription";
	
	final static public String MW_INFO_PALETTE_EXECUNIT_TOOL_TIP                                 = "infoPaletteExecutionUnitToolTip";
	final static public String MW_INFO_PALETTE_EXECUNIT_DESCRIPTION                              = "infoPaletteExecutionUnitDescription";
	
	/**
	 * The menu-bar keys hold single words. "new" is shared with DIC_NEW, OP_NEW and
	 * BL_FNEW_DESCRIPTION, and "project" with MW_PROJECT and PA_PROJECT.
	 */
	final static public String MW_FILE_MENU                                                = "file";
	final static public String MW_NEW_MENU                                                 = "new";
	final static public String MW_EDIT_MENU                                                = "edit";
	final static public String MW_VIEW_MENU                                                = "view";
	final static public String MW_TOOLBARS_MENU                                            = "toolbars";
	final static public String MW_PROJECT_MENU                                             = "project";
	final static public String MW_FACTSERVER_MENU                                             = "connectionMenu";
	/**
	 * "site", "menu" and "roles" here equal PA_SITE, PA_MENU and PA_ROLES.
	 */
	final static public String MW_SITE_MENU                                                = "site";
	final static public String MW_MENU_MENU                                                = "menu";
	final static public String MW_ROLES_MENU                                               = "roles";
	final static public String MW_WINDOW_MENU                                              = "window";
	/**
	 * "help" is also OP_HELP's and MSG_HELP's value.
	 */
	final static public String MW_HELP_MENU                                                = "help";
	/**
	 * The value is "tableMenu". It does not equal MW_TABLE ("table") in the formatting block.
	 */
	final static public String MW_TABLE_MENU												= "tableMenu"; //MenuTABLE STYLE
	/**
	 * The style values start with a capital M ("MenuStyleWindows"), and MW_STYLE_TREE further on
	 * shares that prefix.
	 */
	final static public String MW_STYLE_WIDOWS                                             = "MenuStyleWindows";
	final static public String MW_STYLE_LEVELS                                             = "MenuStyleLevels";
	final static public String MW_HORIZONTAL_WIDOWS                                        = "MenuHorizontalWindows";
	final static public String MW_WINDOWS                                                  = "MenuWindows";
	final static public String MW_VERTICAL_WIDOWS                                          = "MenuVerticalWindows";
	/**
	 * The component-group keys below end in "Components", apart from MW_FIELD_PROPERTIES.
	 */
	final static public String MW_FIELD_PROPERTIES                                         = "fieldProperties";
	final static public String MW_SCREEN_COMPONENTS                                        = "screenComponents";
	final static public String MW_NAVIGATION_COMPONENTS                                    = "navigationComponents";
	final static public String MW_ASSOCIATION_COMPONENTS                                    = "associationComponents";
	/**
	 * Equal to ITEM_LISTCOMPONENTS ("listComponents"). MW_TEMPLATE_COMPONENTS, next, equals
	 * ITEM_TEMPLATE.
	 */
	final static public String MW_LIST_COMPONENTS                                          = "listComponents";
	final static public String MW_TEMPLATE_COMPONENTS                                      = "templateComponents";
	final static public String MW_STYLE_TREE                                               = "MenuStyleTree";
	/**
	 * Equal to OP_CONFIG ("config").
	 */
	final static public String MW_CONFIG                                              	   = "config";
	/**
	 * The "toGroupBy..." values name the command, and the "GroupedBy..." values, with a capital G,
	 * name the resulting state. For example, "toGroupByNavigation" and "GroupedByNavigation" are
	 * different keys.
	 */
	final static public String MW_ACTION_GROUP_BY_NAVIGATION                               = "toGroupByNavigation";
	final static public String MW_ACTION_GROUP_BY_OPERATION                                = "toGroupByOperation";	
	final static public String MW_ACTION_GROUP_BY_OBJECTS                                  = "toGroupByObjects";
	final static public String MW_ACTION_GROUP_BY_ALL                                      = "toGroupByAll";
	final static public String MW_ACTION_GROUPED_BY_NAVIGATION                             = "GroupedByNavigation";
	final static public String MW_ACTION_GROUPED_BY_OPERATION                              = "GroupedByOperation";
	/**
	 * MW_SELECTED_ROLE sits among the grouping keys and also starts with a capital
	 * ("SelectedRole").
	 */
	final static public String MW_SELECTED_ROLE                                            = "SelectedRole";
	final static public String MW_ACTION_GROUPED_BY_OBJECTS                                = "GroupedByObjects";

	
	/**
	 * OP_COPY_ACTION_TO_GROUP stands apart from the copy keys near the top of the class, and its
	 * value shares no prefix with them.
	 */
	final static public String OP_COPY_ACTION_TO_GROUP                                         = "copyActionToGroup";
	
	
	/**
	 * The role visibility keys: "hasSystemGroups", "hasDefaultVisibility", "roleVisibility" and
	 * "noneVisibility". Only the first two start with "has".
	 */
	final static public String PA_ROLE_HAS_SYSTEM_GROUPS                                       = "hasSystemGroups";	
	final static public String PA_ROLE_DEFAULT_VISIBILITY                                      = "hasDefaultVisibility";	
	final static public String PA_ROLE_VISIBILITY                                      	   	   = "roleVisibility";	
	final static public String PA_ROLE_NONE_VISIBILITY                                      	= "noneVisibility";

	/**
	 * Separate from EX_ROLE_NO_ACCEPT_REMOVE_SYSTEM_GROUPS's "roleNoRemoveSystemGroups".
	 */
	final static public String EX_FORBIDDEN_GROUPS_SYSTEM                                      = "forbiddenGroupsSystem";
	
	// Dial --
	final static public String Dial_OK														   = "ok";
	/**
	 * Dial_Cancel's "cancel" equals OP_CANCEL. Dial_OK above holds "ok", in lower case.
	 */
	final static public String Dial_Cancel                                                     = "cancel";
	/**
	 * DIAL_TITLE_WARNING, DIAL_TITLE_INTERNAL_ERROR and DIAL_TITLE_CONFIG use an upper-case
	 * prefix, unlike Dial_OK and Dial_Cancel. Java field names are case-sensitive, so the prefix
	 * must be typed as declared.
	 */
	final static public String DIAL_TITLE_WARNING                                              = "warning";
	final static public String DIAL_TITLE_INTERNAL_ERROR                                       = "internalError";
	final static public String DIAL_TITLE_CONFIG                                               = "configuration";
	
	//msgBox
	
	final static public String DIAL_MSG_CONFIG_DESCRIPTION                                              = "configDescription";		
	/**
	 * This value and PA_SELECT_NEW_PROJECT's "selectNewProject" are different strings, so each
	 * field reaches its own key.
	 */
	final static public String OP_MSG_SELECT_NEW_PROJECT                 						 		= "seletcNewProject";	
	/**
	 * Equal to DIC_AVAILABLE_LANGUAGES ("availableLanguages") a few lines down.
	 */
	final static public String DIC_FIELDS_AVAIL_LANGUAGES                                               = "availableLanguages";
	final static public String OP_UPDATE_DICTIONARY                                                     = "updateDictionary";	
	final static public String OP_TRANSLATE_FILES                                                       = "translateFiles";
	final static public String OP_TRANSLATE_PROJECT                                                     = "translateProject";
	/**
	 * OP_SEE_INCOMPLETE_ENTRACES holds the single word "incomplete". The listing pair after it
	 * holds "listIncompleteEntrances" and its description.
	 */
	final static public String OP_SEE_INCOMPLETE_ENTRACES                                               = "incomplete";
	final static public String OP_LIST_INCOMPLETE_ENTRACES                                              = "listIncompleteEntrances";	
	final static public String OP_LIST_INCOMPLETE_ENTRACES_DESCRIPTION                                  = "listIncompleteEntrancesDescription";	
	/**
	 * The remove-languages pair follows the stem-plus-"Description" rule. PA_TRANSLATED_LANGUAGES
	 * and EM_UNEXISTING_LANGUAGE are separate keys.
	 */
	final static public String OP_REMOVE_LANGUAGES							                            = "removeLanguages";		
	final static public String OP_REMOVE_LANGUAGES_DESCRIPTION					                        = "removeLanguagesDescription";		
	final static public String PA_TRANSLATED_LANGUAGES								     				= "translatedLanguages";		
	final static public String EM_UNEXISTING_LANGUAGE									     				= "unexistingLanguage";
	/**
	 * OP_COPY_ZONE_TO is "copyZoneTo", with nothing after "To".
	 */
	final static public String OP_COPY_ZONE_TO									     				= "copyZoneTo";	
	/**
	 * The four no-… keys hold "noBackupFiles" and one "no…Parameters" value each for action,
	 * global and site.
	 */
	final static public String EM_NO_BACKUP_FILES                                                       = "noBackupFiles";	
	final static public String EM_NO_ACTION_PARAMETERS                                                  = "noActionParameters";
	final static public String EM_NO_GLOBAL_PARAMETERS                                                  = "noGlobalParameters";
	final static public String EM_NO_SITE_PARAMETERS                                                    = "noSiteParameters";
	
	/**
	 * OP_ADD_LANGUAGE_ERROR holds "existingLanguage", an existence-style value despite the OP_
	 * name.
	 */
	final static public String OP_ADD_LANGUAGE_ERROR                                                    = "existingLanguage";
	final static public String OP_ADD_LANGUAGE                                                          = "addLanguage";	
	/**
	 * OP_NEW_ENTRANCE_DESCRIPTION has no bare "newEntrance" partner. OP_REMOVE_ENTRANCE and its
	 * info key use the plural "Entrances".
	 */
	final static public String OP_NEW_ENTRANCE_DESCRIPTION                                              = "newEntranceDescription";
	final static public String OP_REMOVE_ENTRANCE                                                       = "removeEntrances";
	final static public String OP_REMOVE_ENTRANCE_INFO                                                  = "removeEntrancesInfo";	
	/**
	 * The two ER_ keys end in "Error". They are the only fields with that prefix.
	 */
	final static public String ER_NEW_WORD_ERROR														= "newWordError";
	final static public String ER_NEW_ENTRANCE_ERROR													= "newEntranceError";
	/**
	 * DIC_EDITION_DESCRIPTION abbreviates to "dictionaryEditDescrip", which is not the edition
	 * value plus "Description".
	 */
	final static public String DIC_EDITION                                           = "dictionaryEdition";	
	final static public String DIC_EDITION_DESCRIPTION                               = "dictionaryEditDescrip";	
	final static public String DIC_TITLE                                             = "dicTitle";	
	/**
	 * Equal to DIC_FIELDS_AVAIL_LANGUAGES. The DIC_ keys after it are single verbs or short
	 * phrases.
	 */
	final static public String DIC_AVAILABLE_LANGUAGES                               = "availableLanguages";		
	final static public String DIC_REFRESH                                               = "refresh";
	/**
	 * DIC_NEW, DIC_DELETE and DIC_UPDATE hold "new", "delete" and "update". The first two also
	 * belong to other fields, so they match MW_NEW_MENU, MSG_PALETTE_DELETE and others.
	 */
	final static public String DIC_NEW                                                           = "new";	
	final static public String DIC_DELETE                                                      = "delete";	
	final static public String DIC_RESTORE_BU                                               = "restoreBU";
	final static public String DIC_INCOMPLETE_ENTRANCE                               = "incompleteEntrance";
	final static public String DIC_ALL_ENTRANCES                                         = "allEntrances";
	final static public String DIC_UPDATE                                                        = "update";
	
	/**
	 * PA_DIC_LANG equals PA_CONFIG_LANGUAGE, and PA_DIC_NAME equals PA_NAME and MW_NAME.
	 * PA_DIC_NEW_LANG and PA_DIC_ACRONIM have no twins.
	 */
	final static public String PA_DIC_NEW_LANG												 = "newLang";
	final static public String PA_DIC_LANG													 = "language";
	final static public String PA_DIC_NAME													 = "name";
	final static public String PA_DIC_ACRONIM												 = "acronim";
	
	/**
	 * OP_ADD_LANGUAGE_NEW_NAME's "newName" equals PA_NEW_NAME. OP_ADD_LANGUAGE_NEW_ACRO holds
	 * "newAcronim".
	 */
	final static public String OP_ADD_LANGUAGE_POSSIBLE_LANG								 = "possibleLanguages";
	final static public String OP_ADD_LANGUAGE_NEW_NAME										 = "newName";
	final static public String OP_ADD_LANGUAGE_NEW_ACRO										 = "newAcronim";
	
	
	// UM Model Connection --
	final static public String PA_NICK                                                	= "nick";
	/**
	 * The nick keys pair a base and an example value. EM_EXISTING_NICK below follows the EM_
	 * existence pattern.
	 */
	final static public String PA_NICK_EXAMPLE                                          = "nickExample";
	/**
	 * The eight group-kind keys start with "group" followed by the kind word. PA_GROUP_VIEWLIST
	 * further down ("groupViewlists") is a ninth.
	 */
	final static public String PA_GROUP_ALL												= "groupAll";
	final static public String PA_GROUP_NEW												= "groupNew";
	final static public String PA_GROUP_ADD												= "groupAdd";
	final static public String PA_GROUP_MODIFY											= "groupModify";
	final static public String PA_GROUP_DELETE											= "groupDelete";
	final static public String PA_GROUP_CANCEL											= "groupCancel";
	final static public String PA_GROUP_VIEW											= "groupView";
	final static public String PA_GROUP_OTHER											= "groupOther";
	final static public String PA_GROUP_NAVIGATION										= "groupNavigation";
	final static public String PA_GROUP_EXEC											= "groupExecution";
	final static public String EM_EXISTING_NICK											= "existingNick";
	
	//Backups
	final static public String CONFIRMATION_BACKUP										= "confirmationBackup";
	/**
	 * CONFIRMATION_BACKUP_MESSAGE extends CONFIRMATION_BACKUP's value with "Message".
	 * MSG_CONFIRM_DELETE_FILE lacks the "msg" start of the early MSG_ block.
	 */
	final static public String CONFIRMATION_BACKUP_MESSAGE								= "confirmationBackupMessage";
	final static public String MSG_CONFIRM_DELETE_FILE              					= "confirmDeleteFile";
	
	/**
	 * PA_GENERATION_TYPE stands alone, and its value shares no prefix with the generation keys
	 * further down.
	 */
	final static public String PA_GENERATION_TYPE												= "generationType";

	/**
	 * The value starts with a capital A ("AllreadyAddedObject"). NAV_MSG_TITLE is
	 * "NavigationMsgTitle".
	 */
	final static public String NAV_MSG_OBJECT_ALLREADY_ADDED									= "AllreadyAddedObject";
	final static public String NAV_MSG_TITLE													= "NavigationMsgTitle";	
	
	/**
	 * OP_MOVE_ACTION_REF_TO_MAKE_A_REDIRECT parallels OP_MOVE_ZONE_TO_MAKE_A_ZONE_REF in form, but
	 * the two values share only "move".
	 */
	final static public String OP_MOVE_ACTION_REF_TO_MAKE_A_REDIRECT    		                = "moveActionRefToMakeARedirect";
	
	
	//BusinessObjectMapping
	final static public String EX_MOVE_IN_WRONG_PAGE												= "moveInWrongPage";
	/**
	 * The modify/create BO keys pair "…WrongOpList" and "…Exception" values. The exception values
	 * drop "BO" ("modifyException", "createException").
	 */
	final static public String EX_MODIFY_BO_WRONG_OP_LIST											= "modifyBOWrongOpList";
	final static public String EX_CREATE_BO_WRONG_OP_LIST											= "createBOWrongOpList";
	final static public String EX_MODIFY_BO_EXCEPTION												= "modifyException";
	final static public String EX_CREATE_BO_EXCEPTION												= "createException";
	final static public String EX_NEW_BO_SAME_NAME													= "newBOSameName";
	/**
	 * "new" here equals MW_NEW_MENU, DIC_NEW and BL_FNEW_DESCRIPTION.
	 */
	final static public String OP_NEW																= "new";
	/**
	 * The value starts with capitals ("BONeededNoItemCreated").
	 */
	final static public String EX_BO_NEED															= "BONeededNoItemCreated";
	final static public String EX_MISSING_OBJECT_GROUP											 	= "missingObjectGroup";
	
	/**
	 * These four fields have lower-camel or mixed names unlike the rest. Each value is the name
	 * with its first letter made lower case, so EventAsPopUp holds "eventAsPopUp".
	 */
	final static public String EventAsPopUp														= "eventAsPopUp";
	final static public String EventInSamePage													= "eventInSamePage";
	final static public String openEventPopUp													= "openEventPopUp";
	final static public String openEventWindow													= "openEventWindow";	
				
	
	
	

	
	/**
	 * "newPage" is held here, by OP_NEW_SCENARIO_PAGE and by MW_NEW_PAGE, so the three names give
	 * one key.
	 */
	final static public String OP_NEW_PAGE                                                = "newPage";
	final static public String OP_NEW_PAGE_DESCRIPTION                                     = "newPageDescription";
	/**
	 * The value abbreviates to "newExecUnit", unlike the palette's "ExecutionUnit" keys.
	 */
	final static public String OP_NEW_EXECUTION_UNIT                                     = "newExecUnit";
	/**
	 * Equal to MW_NEW_SCENARIO. The scenario item keys after it include "newTransition" and
	 * "newDecision", which have no twins.
	 */
	final static public String OP_NEW_SCENARIO                                             = "newScenario";
	final static public String OP_NEW_SCENARIO_DESCRIPTION                                 = "newScenarioDescription";
	final static public String OP_NEW_SCENARIO_TRANSITION                                  = "newTransition";
	final static public String OP_NEW_SCENARIO_PAGE                                        = "newPage";
	/**
	 * Equal to OP_NEW_ACTION ("newAction").
	 */
	final static public String OP_NEW_SCENARIO_ACTION                                      = "newAction";
	final static public String OP_NEW_SCENARIO_DECISION                                    = "newDecision";
	/**
	 * OP_DELETE_SCENARIO and OP_RENAME_SCENARIO differ from MSG_CONFIRM_DELETE_SCENARIO's
	 * "msgConfirmDeleteScenario".
	 */
	final static public String OP_DELETE_SCENARIO                                          = "deleteScenario";
	final static public String OP_RENAME_SCENARIO                                          = "renameScenario";	

	
	//USER-MODEL C-MODEL Model
	final static public String PA_USER_MODEL_NAME_EXAMPLE                             	= "nameUserModelNameExample";
	/**
	 * The user-model value words run in a different order from the names. For example,
	 * PA_USER_MODEL_MAIL_EXAMPLE is "mailUserModelNameExample", not the mail value plus "Example".
	 */
	final static public String PA_USER_MODEL_MAIL                                       = "mailUserModel";
	final static public String PA_USER_MODEL_MAIL_EXAMPLE                               = "mailUserModelNameExample";
	final static public String PA_USER_MODEL_DESCRIPTION                                = "userModelDescription";	
	final static public String PA_USER_MODEL_DESCRIPTION_EXAMPLE                        = "descriptionUserModelNameExample";
	/**
	 * PA_USER_TO_GRANT_ACCESS holds "userToGrantAccess", separate from the grant-access operation
	 * keys below.
	 */
	final static public String PA_USER_TO_GRANT_ACCESS									= "userToGrantAccess";
	
	/**
	 * The company-model keys: "companyModel", "nameCompanyModelExample" and "companyName". The
	 * example value puts "name" first.
	 */
	final static public String PA_COMPANY_MODEL                                    	  	= "companyModel";
	final static public String PA_COMPANY_MODEL_NAME_EXAMPLE                            = "nameCompanyModelExample";
	final static public String PA_COMPANY_NAME                                          = "companyName";
	
	/**
	 * The user-model operations pair each verb key with a "Description" key, except deny and grant
	 * access, where both fields hold the same text.
	 */
	final static public String OP_NEW_USER_MODEL                                        = "newUserModel";		
	final static public String	OP_NEW_USER_MODEL_DESCRIPTION                           = "newUserModelDescription";
	final static public String OP_MODIFY_USER_MODEL                                     = "modifyUserModel";
	final static public String	OP_MODIFY_USER_MODEL_DESCRIPTION                        = "modifyUserModelDescription";
	final static public String OP_REMOVE_USER_MODEL                                     = "removeUserModel"; 
	final static public String	OP_REMOVE_USER_MODEL_DESCRIPTION                        = "removeUserModelDescription";
	final static public String OP_DENY_ACCESS_TO_USER_MODEL                             = "denyAccessToUserModel"; 
	/**
	 * Holds "denyAccessToUserModel", the same as OP_DENY_ACCESS_TO_USER_MODEL, so either field
	 * yields one key.
	 */
	final static public String	OP_DENY_ACCESS_TO_USER_MODEL_DESCRIPTION                = "denyAccessToUserModel";
	final static public String OP_GRANT_ACCESS_TO_USER_MODEL                             = "grantAccessToUserModel"; 
	/**
	 * Holds "grantAccessToUserModel", the same as OP_GRANT_ACCESS_TO_USER_MODEL.
	 */
	final static public String	OP_GRANT_ACCESS_TO_USER_MODEL_DESCRIPTION               = "grantAccessToUserModel";
		
	/**
	 * The user-model error keys are EM_EXISTING_USER_MODEL, EM_NOT_VALID_EMAIL and three
	 * association/local-project values, each distinct.
	 */
	final static public String EM_EXISTING_USER_MODEL                                   = "existingUserModel";
	final static public String EM_NOT_VALID_EMAIL                                       = "notValidEmail";
	final static public String EM_EXISTING_ASSOCIATED_USERS_GENERATION                 	= "existingAssociatedUsersGeneration";
	final static public String EM_EXISTING_ASSOCIATED_GENERATIONS_PROJECT              	= "existingAssociatedGenerationsProject";
	final static public String EM_STILL_LOCAL_PROJECT                                      	= "stillLocalProject";
	
	/**
	 * These MSG_ values start with "confirm", without the "msg" prefix used in the first block.
	 */
	final static public String MSG_CONFIRM_DELETE_USER_MODEL                          	= "confirmDeleteUserModel";
	final static public String MSG_CONFIRM_DENY_ACCESS_TO_USER_MODEL                   	= "confirmDenyAccessToUserModel";
	
	/**
	 * The company-model operations follow the verb-plus-"Description" rule for new, modify and
	 * remove.
	 */
	final static public String OP_NEW_COMPANY_MODEL                                     = "newCompanyModel";		
	final static public String	OP_NEW_COMPANY_MODEL_DESCRIPTION                        = "newCompanyModelDescription";
	final static public String OP_MODIFY_COMPANY_MODEL                                  = "modifyCompanyModel";
	final static public String	OP_MODIFY_COMPANY_MODEL_DESCRIPTION                     = "modifyCompanyModelDescription";
	final static public String OP_REMOVE_COMPANY_MODEL                                  = "removeCompanyModel"; 
	final static public String	OP_REMOVE_COMPANY_MODEL_DESCRIPTION                     = "removeCompanyModelDescription";
	final static public String MSG_CONFIRM_DELETE_COMPANY_MODEL                        	= "confirmDeleteCompanyModel";
	final static public String EM_EXISTING_COMPANY_MODEL                                = "existingCompanyModel";
	/**
	 * The three company-model EX_ keys share the prefix "companyModel".
	 */
	final static public String EX_COMPANY_MODEL_HAS_USERS                                = "companyModelHasUsers";
	final static public String EX_COMPANY_MODEL_HAS_PROJECTS                                = "companyModelHasProjects";
	final static public String EX_COMPANY_MODEL_IS_NO_COMPANY                                = "companyModelIsNoCompany";
	/**
	 * The value is "allUsersHaveAccessToThisGeneration", which names a generation rather than
	 * echoing the field name.
	 */
	final static public String EX_ALL_USERS_HAVE_ALREADY_ACCESS							= "allUsersHaveAccessToThisGeneration";
	final static public String EX_DENY_ACCESS_FIRST										= "denyAccessFirst";

	/**
	 * PA_MAKE_DECISION, OP_DO_LOGIN ("login") and OP_GENERATE ("generation") hold values shorter
	 * than or unlike their names.
	 */
	final static public String PA_MAKE_DECISION                                  		= "makeDecision";
	final static public String OP_DO_LOGIN                                              = "login";
	final static public String OP_GENERATE                                              = "generation";
	final static public String PA_SEND_TO_GENERATE                                      = "sendToGenerate";
	/**
	 * The generate description key follows the "Description" rule. The message-error keys after it
	 * end in "MsgError".
	 */
	final static public String OP_GENERATE_DESCRIPTION                                  = "generationDescription";
	final static public String OP_GENERATE_CONTINUE										= "continueMsgError";
	final static public String OP_GENERATE_PROJECT										= "projectMsgError";
	final static public String OP_GENERATE_INCOMPLETE_ACTIONS_MSG_ERROR					= "incompleteActionsMsgError";
	final static public String OP_GENERATE_UNACCESSIBLE_ACTIONS_MSG_ERROR				= "unaccesibleActionsMsgError";
	final static public String OP_GENERATE_INCOMP_UNACCESS_ACTIONS_MSG_ERROR			= "incompUnaccessActionsMsgError";
	final static public String OP_GENERATE_URL_OR_ACTION_NULL_MSG_ERROR					= "urlOrActionNullMsgError";
	
	/**
	 * PA_MOVE_PROJECT and EX_CONNECTION_LOST are single camelCase values with no twins.
	 */
	final static public String PA_MOVE_PROJECT											= "moveProject";		
	final static public String EX_CONNECTION_LOST										= "connectionLost";		
	
	/**
	 * PA_NON_ACCESSIBLE_ACTIONS and EX_PROJECT_GENERATED hold "nonAccessibleActions" and
	 * "projectGenerated".
	 */
	final static public String PA_NON_ACCESSIBLE_ACTIONS								= "nonAccessibleActions"; //WARNING
	final static public String EX_PROJECT_GENERATED										= "projectGenerated"; //ERROR
	
	/**
	 * These administrator and invitado keys carry no group prefix. INVITADO_NAME's value is
	 * "invitadoName".
	 */
	final static  public String ADMINISTRATOR_NAME = "administratorName";
	final static  public String ADMINISTRATOR_DESCRIPTION = "administratorDescription";
	/**
	 * PA_ROLE_IS_ADMINISTRATOR_HELP extends PA_ROLE_IS_ADMINISTRATOR's value with "Help".
	 */
	final static  public String PA_ROLE_IS_ADMINISTRATOR="isAdministrator";
	final static  public String PA_ROLE_IS_ADMINISTRATOR_HELP="isAdministratorHelp";
	final static  public String INVITADO_NAME = "invitadoName";
	
	/**
	 * The row-action and move-not-allowed keys below share no single prefix. Their values must be
	 * matched as written, including the mixed case in "notmoveActionInROwACtionZone".
	 */
	final static public String EX_ROW_ACTION_NOT_ALLOWED			=	"rowActionNotAllowed";
	final static public String EX_NOT_MOVE_ACTION_IN_ROWACTION_ZONE										=	"notmoveActionInROwACtionZone";
	final static public String EX_MOVE_ACTION_NOT_ALLOWED			=	"moveActionNotAllowed";
	final static public String EX_MOVE_ADD_ACTION_NOT_ALLOWED			=	"moveAddActionNotAllowed";
	final static public String EX_MOVE_ACTION_NOT_ALLOWED_TO_CREATE_ADD_PAGE			=	"moveActionNotAllowedToCreateAddPage";
	final static public String EX_MOVE_ACTION_NOT_ALLOWED_BY_ZONEREF			=	"moveActionNotAllowedByZoneRef";
	
	
	/**
	 * PA_EXECUTED holds "executed". PA_USE_CASE_DONE further down holds "executedUseCases", of
	 * which "executed" is a prefix.
	 */
	final static public String      PA_EXECUTED = "executed";
	
	
	
	/**
	 * The role and name validation keys hold camelCase values. EM_BAD_NAME ("badName") is a
	 * separate key from EM_BAD_ROLE_NAME.
	 */
	final static public String EM_BAD_ROLE_NAME = "badRoleName";
	final static public String EM_ALREADY_EXISTS_DEFAULT_ROLE = "alreadyExistsDefaultRole";
	final static public String EM_BAD_NAME                                  = "badName";
	final static public String EM_NULL_NAME                                 = "nullName";
	final static public String EM_DUPLICATE_LABEL                           = "duplicateLabel";

	
	//Generation
	final static public String MSG_LOADING                          = "msgLoading";
	/**
	 * OP_GET_GENERATION_PARAMS sits after MSG_LOADING. IM_TEMPLATE_1 is the only field with its
	 * prefix.
	 */
	final static public String OP_GET_GENERATION_PARAMS = "getGenerationParams";
	/**
	 * The value uses capitals and underscores ("Classic_Style_Blue"), and only that exact text is
	 * equal to it.
	 */
	final static public String IM_TEMPLATE_1="Classic_Style_Blue";
	/**
	 * The value is "showDeployedGeneration", and its description partner appends a lower-case
	 * "description".
	 */
	final static public String OP_SHOW_GENERATION= "showDeployedGeneration";
	final static public String OP_SHOW_GENERATION_DESCRIPTION= "showDeployedGenerationdescription";

	/**
	 * The length keys hold "nifLength", "mailLength" and "descriptionLength1000".
	 * EM_DESCRIPTION_LENGTH's "descriptionLength" is a prefix of the last.
	 */
	final static public String EM_NIF_LENGTH													= "nifLength";
	final static public String EM_MAIL_LENGHT													= "mailLength";
	final static public String EM_DESCRIPTION_LENGTH_1000										= "descriptionLength1000";
	/**
	 * The two listado-type keys hold "typeListadosNewPage" and
	 * "typeListadosModifyViewoneDeletePage".
	 */
	final static public String EX_TYPE_LISTADOS_NEW_PAGE										= "typeListadosNewPage";
	final static public String EX_TYPE_LISTADOS_MODIFY_VIEWONE_DELETE_PAGE						= "typeListadosModifyViewoneDeletePage";
	
	/**
	 * The project-rename pair and the move-project-model pair follow the verb-plus-"Description"
	 * pattern.
	 */
	final static public String OP_NECESSARY_PROJECT_RENAME										= "necessaryProjectRename";
	final static public String OP_NECESSARY_PROJECT_RENAME_DESCRIPTON							= "necessaryProjectRenameDescription";
	/**
	 * Extends OP_DELETE_PROJECT_CENTRAL's value with a "msgConfirm" prefix, so the two keys
	 * differ.
	 */
	final static public String MSG_CONFIRM_DELETE_PROJECT_CENTRAL								= "msgConfirmDeleteProjectCentral";
	/**
	 * MSG_ONLY_COPY_LINKS is "onlyCopyLinks", without a "msg" start.
	 */
	final static public String MSG_ONLY_COPY_LINKS												= "onlyCopyLinks";
	final static public String OP_MOVE_PROJECT_MODEL											= "moveProjectModel";
	final static public String OP_MOVE_PROJECT_MODEL_DESCRIPTION								= "moveProjectModelDescription";
	/**
	 * EX_ACTION_HAS_ITS_OWN_TABS and MSG_CONFIRM_CHANGE_TYPE_BO ("changeTypeBO") are single keys.
	 */
	final static public String EX_ACTION_HAS_ITS_OWN_TABS										= "actionHasItsOwnTabs";	
	final static public String MSG_CONFIRM_CHANGE_TYPE_BO										= "changeTypeBO";
	/**
	 * PA_SET_PROJECT_COMPLETED holds "setProjectComplete", without the final "d".
	 */
	final static public String PA_SET_PROJECT_COMPLETED											= "setProjectComplete";
	final static public String PA_GROUP_VIEWLIST												= "groupViewlists";
	
	/** Zones **/
	final static public String EX_CANT_MOVE_TAB_TO_OTHER_ZONE									= "cantMoveTabToOtherZone";
	/**
	 * The value reads "cantMoveRefActionToTabZone", which names a move, although the field name
	 * does not.
	 */
	final static public String EX_CANT_REFACTION_TO_TAB_ZONE									= "cantMoveRefActionToTabZone";
	
	
	
	
	
	
	
	/** PrototypingHSM **/
	final static public String OP_NEW_STATE														= "newState";
	/**
	 * The state operations follow the verb-plus-"State" and verb-plus-"StateDescription" pattern
	 * for new, modify and remove.
	 */
	final static public String OP_NEW_STATE_DESCRIPTION											= "newStateDescription";
	final static public String OP_MODIFY_STATE													= "modifyState";
	final static public String OP_MODIFY_STATE_DESCRIPTION										= "modifyStateDescription";
	final static public String OP_REMOVE_STATE													= "removeState";
	final static public String OP_REMOVE_STATE_DESCRIPTION										= "removeStateDescription";
	/**
	 * The confirm-state values start with "confirm": "confirmChangeToInitialState" and
	 * "confirmChangeToNotInitialState" differ by "Not".
	 */
	final static public String MSG_CONFIRM_CHANGE_TO_INITIAL_STATE								= "confirmChangeToInitialState";
	final static public String MSG_CONFIRM_CHANGE_TO_NOT_INITIAL_STATE							= "confirmChangeToNotInitialState";
	final static public String MSG_CONFIRM_SET_DEFAULTINITIAL_STATE                             = "confirmDefaultInitialState";
	final static public String MSG_CONFIRM_DELETE_TRANSITION									= "confirmDeleteTransition";
	final static public String MSG_CONFIRM_DELETE_STATE 										= "confirmDeleteState";
	/**
	 * EX_DEFAULT_STATE_CANT_BE_REMOVED, PA_INITIAL_STATE and EM_ALREADY_EXISTING_STATE are
	 * unrelated values.
	 */
	final static public String EX_DEFAULT_STATE_CANT_BE_REMOVED									= "defaultStateCantBeRemoved";
	final static public String PA_INITIAL_STATE 												= "initialState";
	final static public String EM_ALREADY_EXISTING_STATE 										= "alreadyExistingState";
	/**
	 * OP_TOGGLE_INITIAL_STATE and OP_DEFAULT_INITIAL_STATE below are distinct keys.
	 */
	final static public String OP_TOGGLE_INITIAL_STATE 											= "toggleInitialState";

	/**
	 * OP_NEW_CONNECTION holds "newConnection".
	 */
	final static public String OP_NEW_CONNECTION 												= "newConnection";
	final static public String OP_DEFAULT_INITIAL_STATE 										= "defaultInitialState";
	/**
	 * EX_DEFAULT_INITIAL_MUST_BE_INITIAL holds "defaultInitialMustBeInitial".
	 */
	final static public String EX_DEFAULT_INITIAL_MUST_BE_INITIAL 								= "defaultInitialMustBeInitial";

	/**
	 * The state filtering keys and EM_FILTERING_WITHOUT_STATES share no common prefix.
	 */
	final static public String PA_STATE_FILTERING 												= "stateFiltering";
	final static public String PA_SHOW_STATE_COLUMN 											= "showStateColumn";
	final static public String EM_FILTERING_WITHOUT_STATES  									= "filteringWithoutStates";
	/**
	 * EX_STATE_ATTRIBUTE_FORM_ALREADY_EXISTING holds a camelCase form of its name.
	 */
	final static public String EX_STATE_ATTRIBUTE_FORM_ALREADY_EXISTING                			= "stateAttributeFormAlreadyExisting";

	/**
	 * The DIC_ words here are "state", "listing", "from" and "button". DIC_BUTTON's value also
	 * belongs to MW_BUTTON and MSG_BUTTON.
	 */
	final static public String DIC_STATE                            	= "state";
	final static public String DIC_LISTING                            	= "listing";
	final static public String DIC_FROM                            		= "from";
	/**
	 * PA_STATE_ATTR holds "stateAttr". The two next-items keys differ only in "Removed" versus
	 * "Changed".
	 */
	final static public String PA_STATE_ATTR                            			= "stateAttr";
	final static public String MSG_NEXT_ITEMS_WILL_BE_REMOVED                     = "nextItemsWillBeRemoved";
	final static public String MSG_NEXT_ITEMS_WILL_BE_CHANGED                     = "nextItemsWillBeChanged";
	final static public String DIC_BUTTON = "button";
	/**
	 * Equal to MW_STATE_DIAGRAM ("stateDiagram").
	 */
	final static public String DIC_STATE_DIAGRAM	 = "stateDiagram";
	
	/** UseCases **/
	final static public String OP_NEW_USE_CASE													= "newUseCase";
	/**
	 * The use-case operations pair a verb-plus-"UseCase" key with its "Description" form.
	 */
	final static public String OP_MODIFY_USE_CASE												= "modifyUseCase";
	final static public String OP_NEW_USE_CASE_DESCRIPTION										= "newUseCaseDescription";
	final static public String OP_MODIFY_USE_CASE_DESCRIPTION									= "modifyUseCaseDescription";
	/**
	 * "description" is also MW_DESCRIPTION's value.
	 */
	final static public String PA_DESCRIPTION													= "description";
	final static public String PA_USE_CASE_TYPE													= "useCaseType";
	/**
	 * The use-case confirm and error keys hold "confirmDeleteUseCase", "alreadyExistingUseCase"
	 * and "errorUseCaseName".
	 */
	final static public String MSG_CONFIRM_DELETE_USE_CASE										= "confirmDeleteUseCase";
	final static public String EM_ALREADY_EXISTING_USE_CASE										= "alreadyExistingUseCase";
	final static public String EM_ERROR_USE_CASE_NAME											= "errorUseCaseName";
	/**
	 * The value is "transitionsExecuted", unrelated in wording to the name.
	 */
	final static public String PA_TRANSITIONS_THIS_USE_CASE_EXECUTES							= "transitionsExecuted";
	/**
	 * The three use-case EX_ keys start with "useCase".
	 */
	final static public String EX_USE_CASE_TWO_TRANS											= "useCaseTwoTrans";
	final static public String EX_USE_CASE_ALREADY_CAUSING_THIS_TRANSITION						= "useCaseAlreadyCausingTransition";
	final static public String EX_USE_CASE_TRANSITION_DIFF_BO									= "useCaseTransitionDiffBO";
	/**
	 * MSG_USE_CASE_MOVED holds "useCaseMoved".
	 */
	final static public String MSG_USE_CASE_MOVED												= "useCaseMoved";

	
	/**
	 * The transition and use-case link keys below are camelCase forms of their names.
	 */
	final static public String OP_MODIFY_TRANSITION_DESCRIPTION									= "modifyTransitionDescription";
	final static public String OP_MODIFY_TRANSITION												= "modifyTransition";
	final static public String PA_USE_CASES_CAUSE_TRANSITION									= "useCasesCauseTransition";
	final static public String PA_USE_CASES_EXECUTED											= "useCasesExecuted";
	
	/**
	 * The variable keys hold "newVariable", "createVariable" and so on.
	 * EM_INCORRECT_NUMBER_VARIABLE_NAME extends "incorrect" with "Number" before "VariableName".
	 */
	final static public String OP_NEW_VARIABLE													= "newVariable";
	final static public String OP_CREATE_VARIABLE												= "createVariable";
	final static public String OP_CREATE_VARIABLE_DESCRIPTION									= "createVariableDescription";
	final static public String OP_DELETE_VARIABLE												= "deleteVariable";
	final static public String OP_MODIFY_VARIABLE												= "modifyVariable";
	final static public String OP_MODIFY_VARIABLE_DESCRIPTION									= "modifyVariableDescription";
	final static public String EM_INCORRECT_VARIABLE_NAME										= "incorrectVariableName";
	final static public String EM_INCORRECT_NUMBER_VARIABLE_NAME								= "incorrectNumberVariableName";
	final static public String EM_REPEATED_VARIABLE_NAME										= "repeatedVariableName";
	/**
	 * PA_VARIABLE_DEFAULT_VALUE holds "defaultValueVariable", with the words reordered.
	 */
	final static public String PA_VARIABLE_DEFAULT_VALUE										= "defaultValueVariable";
	
	/**
	 * OP_NEW_COMPONENT holds "newComponent". OP_CREATE_COMPONENT's value is "createCComponent",
	 * with a double C that any match must repeat.
	 */
	final static public String OP_NEW_COMPONENT													= "newComponent";
	final static public String OP_CREATE_COMPONENT												= "createCComponent";
	/**
	 * Equal to MSG_CREATE_COMPONENT_DESC ("createComponentDescription") further down. That one is
	 * a non-final static field, so the pair stays equal only while that field is not reassigned.
	 */
	final static public String OP_CREATE_COMPONENT_DESCRIPTION									= "createComponentDescription";
	/**
	 * The component confirm keys start with "msgConfirm". The delete and break operations each
	 * have a "Description" partner.
	 */
	final static public String MSG_CONFIRM_DELETE_COMPONENT										= "msgConfirmDeleteComponent";
	final static public String MSG_CONFIRM_BREAK_COMPONENT_ITEM									= "msgConfirmBreakComponentItem";
	final static public String OP_DELETE_COMPONENT												= "deleteComponent";
	final static public String OP_BREAK_COMPONENT_ITEM											= "breakComponentItem";
	
	final static public String OP_DELETE_COMPONENT_DESCRIPTION									= "deleteComponentDescription";
	final static public String OP_BREAK_COMPONENT_ITEM_DESCRIPTION								= "breakComponentItemDescription";
	
	/**
	 * The modify-component pair and the name/description message keys differ:
	 * "modifyComponentName" and "modifyComponentDesc" use the short ending.
	 */
	final static public String OP_MODIFY_COMPONENT												= "modifyComponent";
	final static public String OP_MODIFY_COMPONENT_DESCRIPTION									= "modifyComponentDescription";
	final static public String MSG_MODIFY_COMPONENT_NAME										= "modifyComponentName";
	final static public String MSG_MODIFY_COMPONENT_DESC										= "modifyComponentDesc";
	/**
	 * The component name errors start with "incorrect" and "repeated", mirroring the variable and
	 * template errors.
	 */
	final static public String EM_INCORRECT_COMPONENT_NAME										= "incorrectComponentName";
	final static public String EM_REPEATED_COMPONENT_NAME										= "repeatedComponentName";
	/**
	 * The import and export component keys have "Desc" partners. PA_COMPONENT holds "component".
	 */
	final static public String OP_IMPORT_COMPONENT												= "importComponent";
	final static public String OP_IMPORT_COMPONENT_DESC											= "importComponentDesc";
	final static public String OP_EXPORT_COMPONENT												= "exportComponent";
	final static public String OP_EXPORT_COMPONENT_DESC											= "exportComponentDesc";
	final static public String PA_COMPONENT														= "component";
	final static public String OP_CHOOSE_COMPONENT												= "chooseComponent";
	
	/**
	 * The template keys below mix "msgConfirm", "already", "create", "delete" and "modify"
	 * prefixes. Each value is distinct.
	 */
	final static public String MSG_CONFIRM_DELETE_TEMPLATE										= "msgConfirmDeleteTemplate";
	final static public String EM_ALREADY_EXISTING_TEMPLATE										= "alreadyExistingTemplate";
	
	final static public String OP_CREATE_TEMPLATE												= "createTemplate";
	final static public String OP_CREATE_TEMPLATE_DESCRIPTION									= "createTemplateDescription";
	/**
	 * EM_NOT_EXISTING_TEMPLATE and EM_EXISTING_ASSOCIATED_PAGEACTION_TEMPLATE are separate from
	 * EM_EXISTING_TEMPLATE in the main error block.
	 */
	final static public String EM_NOT_EXISTING_TEMPLATE											= "notExistingTemplate";
	final static public String EM_EXISTING_ASSOCIATED_PAGEACTION_TEMPLATE						= "existingAssociatedPageActionTemplate";
	final static public String OP_DELETE_TEMPLATE												= "deleteTemplate";
	final static public String OP_DELETE_TEMPLATE_DESCRIPTION									= "deleteTemplateDescription";
	/**
	 * "alreadyExistingGenericTemplate" and "alreadyGenericTemplate" are separate keys. Neither is
	 * a prefix of the other.
	 */
	final static public String EM_ALREADY_EXISTING_GENERIC_TEMPLATE								= "alreadyExistingGenericTemplate";
	final static public String EM_ALREADY_GENERIC_TEMPLATE										= "alreadyGenericTemplate";
	
	final static public String EM_DELETE_DEFAULT_TEMPLATE										= "deleteDefaultTemplate";

	/**
	 * The cell confirm keys start with "msgConfirm". "msgConfirmDeleteCell" is not a prefix of
	 * "msgConfirmDeleteDivisionCell", because the words differ after "Delete".
	 */
	final static public String MSG_CONFIRM_DELETE_CELL											= "msgConfirmDeleteCell";
	final static public String MSG_CONFIRM_DELETE_DIVISION_CELL									= "msgConfirmDeleteDivisionCell";
	
	final static public String MSG_CONFIRM_DELETE_TEMPLATE_ZONE									= "msgConfirmDeleteTemplateZone";
	final static public String MSG_CONFIRM_SWITCH_CELL											= "msgConfirmSwitchCell";
	/**
	 * MSG_WARNING_TEXT holds "warningText".
	 */
	final static public String MSG_WARNING_TEXT													= "warningText";
	final static public String EM_INCORRECT_TEMPLATE_NAME										= "incorrectTemplateName";
	final static public String EM_REPEATED_TEMPLATE_NAME										= "repeatedTemplateName";
	/**
	 * The modify-template and modify-defaults pairs follow the "Description" rule. The defaults
	 * values include "Template" although the names do not.
	 */
	final static public String OP_MODIFY_TEMPLATE												= "modifyTemplate";
	final static public String OP_MODIFY_TEMPLATE_DESCRIPTION									= "modifyTemplateDescription";
	final static public String OP_MODIFY_DEFAULTS												= "modifyTemplateDefaults";
	final static public String OP_MODIFY_DEFAULTS_DESCRIPTION									= "modifyTemplateDefaultsDescription";
	
	
	/**
	 * The palette keys pair a base value with the same value plus "Desc". "select" here also
	 * equals BL_FSELECT_DESCRIPTION.
	 */
	final static public String MSG_PALETTE_SELECT												= "select";
	final static public String MSG_PALETTE_SELECT_DESC											= "selectDesc";
	/**
	 * "delete" equals DIC_DELETE and BL_FDELETE_DESCRIPTION.
	 */
	final static public String MSG_PALETTE_DELETE												= "delete";
	final static public String MSG_PALETTE_DELETE_DESC											= "deleteDesc";
	
	/**
	 * The group keys "panelGroup", "divisionGroup" and "zoneGroup" have no "Desc" partner.
	 */
	final static public String MSG_PALETTE_PANEL_GROUP											= "panelGroup";
	
	/**
	 * The zone palette keys below each end in "Zone" with a "ZoneDesc" partner.
	 */
	final static public String MSG_PALETTE_BUTTON_ZONE											= "buttonZone";
	final static public String MSG_PALETTE_BUTTON_ZONE_DESC										= "buttonZoneDesc";
	
	final static public String MSG_PALETTE_ICON_BUTTON_ZONE										= "iconButtonZone";
	final static public String MSG_PALETTE_ICON_BUTTON_ZONE_DESC								= "iconButtonZoneDesc";
	
	final static public String MSG_PALETTE_FOLDER_ZONE											= "folderZone";
	final static public String MSG_PALETTE_FOLDER_ZONE_DESC										= "folderZoneDesc";
	
	final static public String MSG_PALETTE_LINKS_ZONE											= "linksZone";
	final static public String MSG_PALETTE_LINKS_ZONE_DESC										= "linksZoneDesc";
	
	/**
	 * MSG_PALETTE_CONTENT holds "content".
	 */
	final static public String MSG_PALETTE_CONTENT												= "content";
	final static public String MSG_PALETTE_CONTENT_DESC											= "contentDesc";
	
	/**
	 * "menu" equals PA_MENU, MW_MENU_MENU and MW_MENU.
	 */
	final static public String MSG_PALETTE_MENU													= "menu";
	final static public String MSG_PALETTE_MENU_DESC											= "menuDesc";
	
	/**
	 * MSG_PALETTE_FILLED pairs with "filledDesc". MSG_PALETTE_MESSAGES pairs with
	 * MSG_PALETTE_MESSAGES_DESC further down, whose value ends in "Description", not "Desc".
	 */
	final static public String MSG_PALETTE_FILLED												= "filled";
	final static public String MSG_PALETTE_MESSAGES												= "messages";
	final static public String MSG_PALETTE_FILLED_DESC											= "filledDesc";
	
	final static public String MSG_PALETTE_DIVISION_GROUP										= "divisionGroup";
	
	/**
	 * The four division keys use the side word plus "Div", each with a "DivDesc" partner.
	 */
	final static public String MSG_PALETTE_TOP_DIV												= "topDiv";
	final static public String MSG_PALETTE_TOP_DIV_DESC											= "topDivDesc";
	
	final static public String MSG_PALETTE_RIGHT_DIV											= "rightDiv";
	final static public String MSG_PALETTE_RIGHT_DIV_DESC										= "rightDivDesc";
	
	final static public String MSG_PALETTE_BOTTOM_DIV											= "bottomDiv";
	final static public String MSG_PALETTE_BOTTOM_DIV_DESC										= "bottomDivDesc";
	
	final static public String MSG_PALETTE_LEFT_DIV												= "leftDiv";
	final static public String MSG_PALETTE_LEFT_DIV_DESC										= "leftDivDesc";
	
	final static public String MSG_PALETTE_ZONE_GROUP											= "zoneGroup";
	
	/**
	 * The value is "zone", although the name says ADD_ZONE.
	 */
	final static public String MSG_PALETTE_ADD_ZONE												= "zone";
	final static public String MSG_PALETTE_ADD_ZONE_DESC										= "zoneDesc";

	/**
	 * These ten fields are static but not final. They are not compile-time constants, so readers
	 * fetch them at run time, and they cannot serve as switch case labels. Any code may assign a
	 * new value that every later reader then sees.
	 */
	static public String MSG_MODIFY_TEMPLATE_NAME											= "modifyTemplateName";
	/**
	 * The margin and spacing keys hold "modifyTemplateMargin…" and "modify…Spacing" values. The
	 * spacing values drop "Name", although the field names contain it.
	 */
	static public String MSG_MODIFY_TEMPLATE_MARGIN_HEIGHT								= "modifyTemplateMarginHeight";
	static public String MSG_MODIFY_TEMPLATE_MARGIN_WIDTH									= "modifyTemplateMarginWidth";
	static public String MSG_MODIFY_TEMPLATE_NAME_V_SPACING								= "modifyTemplateVSpacing";
	static public String MSG_MODIFY_TEMPLATE_NAME_H_SPACING								= "modifyTemplateHSpacing";

	/**
	 * MSG_CREATE_COMPONENT_DESC holds the same text as OP_CREATE_COMPONENT_DESCRIPTION for as long
	 * as neither field changes. Only the MSG_ one can be reassigned.
	 */
	static public String MSG_CREATE_TEMPLATE_NAME											= "createTemplateName";
	static public String MSG_CREATE_COMPONENT_NAME										= "createComponentName";
	static public String MSG_CREATE_COMPONENT_DESC										= "createComponentDescription";
	
	/**
	 * The two error keys here are non-final like those above, unlike the other EM_ fields in the
	 * class.
	 */
	static public String EM_INCORRECT_MARGIN_VALUE										= "incorrectMargin";
	static public String EM_INCORRECT_SPACING_VALUE										= "incorrectSpacing";
	
	/**
	 * PA_SUB_USE_CASES and EM_USE_CASE_NESTED are final again.
	 */
	final static public String PA_SUB_USE_CASES 												= "subUseCases";
	
	final static public String EM_USE_CASE_NESTED												= "useCaseNested";
	
	/**
	 * The value is "executedUseCases", which starts with PA_EXECUTED's "executed".
	 */
	final static public String PA_USE_CASE_DONE													= "executedUseCases";

	/**
	 * The value ends in "Description", not the "Desc" used by the other palette partners.
	 */
	final static public String MSG_PALETTE_MESSAGES_DESC										= "messagesDescription";
	
	/**
	 * The navigation bar keys hold "navigationPath" and "navigationPathDescription".
	 */
	final static public String MSG_PALETTE_NAVIGATION_BAR 										= "navigationPath";
	final static public String MSG_PALETTE_NAVIGATION_BAR_DESC 									= "navigationPathDescription";
	
	/**
	 * The image-cell keys add "Tool" to the value, "imageCellTool", and its partner ends in
	 * "ToolDesc".
	 */
	final static public String MSG_PALETTE_IMAGE_CELL 											= "imageCellTool";
	final static public String MSG_PALETTE_IMAGE_CELL_DESC 										= "imageCellToolDesc";
	/**
	 * OP_FORWARD, OP_HOME and OP_BACK hold "forward", "homePage" and "back". OP_HOME's value does
	 * not repeat the name.
	 */
	final static public String OP_FORWARD 														= "forward";
	final static public String OP_HOME 															= "homePage";
	final static public String OP_BACK 															= "back";
	/**
	 * OP_NEW_IMAGE_CONTENT_DESCRIPTION has no bare new-image-content partner.
	 */
	final static public String OP_NEW_IMAGE_CONTENT_DESCRIPTION 								= "newImageContentDescription";
	
	final static public String MSG_TEMPLATE_PANELS												= "templatePanels";
	
	/**
	 * The enable/disable description values include "Tool": "enableToolDescription",
	 * "disableToolDescription".
	 */
	final static public String OP_ENABLE_DESCRIPTION 											= "enableToolDescription";
	final static public String OP_DISABLE_DESCRIPTION 											= "disableToolDescription";
	
	/**
	 * The values for the view and tool-item keys start with a capital letter, apart from
	 * "listComponents" and "templateComponents", which equal MW_LIST_COMPONENTS and
	 * MW_TEMPLATE_COMPONENTS.
	 */
	final static public String MENU_BAR_VIEW 													= "MenuBarView";
	final static public String TOOLITEMS_USERINTERFACE_MENU 									= "ToolItemsUserInterfaceMenu";
	final static public String TOOLITEMS_TEMPLATEDESIGNER_MENU 									= "ToolItemsTemplateDesignerMenu";
	/**
	 * The value is spelled "NavegationComponents", unlike MW_NAVIGATION_COMPONENTS's
	 * "navigationComponents", so the two keys differ.
	 */
	final static public String ITEM_NAVEGATIONCOMPONENTS 										= "NavegationComponents";
	final static public String ITEM_SCREENCOMPONENTS 											= "ScreenComponents";
	final static public String ITEM_LISTCOMPONENTS 												= "listComponents";
	final static public String ITEM_OBJECTRELATIONS 											= "ObjectRelationsComponents";
	final static public String ITEM_SIMULATE 										= "Simulate";
	final static public String ITEM_COPYCUTPASTE 										= "CopyCutPaste";
	
	final static public String ITEM_TEMPLATE 										= "templateComponents";
	final static public String ITEM_SELECTCOMPONENTS 										= "SelectComponents";
	
	/**
	 * ITEM_CREATESTATETRANSITIONCOMPONENTS and ITEM_DEFINESTATERELATIONS are capitalized camelCase
	 * values.
	 */
	final static public String ITEM_CREATESTATETRANSITIONCOMPONENTS 										= "CreateStateTransitionComponents";
	final static public String ITEM_DEFINESTATERELATIONS 										= "DefineStateRelations";
	final static public String NEW_FIELD 										= "NewField";
	/**
	 * OP_UNDO_TOOL's "undo" equals MW_UNDO. NEW_FIELD ("NewField") and MSG_POST_IT ("postIt") have
	 * no twins.
	 */
	final static public String OP_UNDO_TOOL 										= "undo";
	final static public String MSG_POST_IT 										= "postIt";
			
	/**
	 * The value is all lower case ("saveas"), unlike MW_SAVE_AS_PROJECT's "saveAsProject".
	 */
	final static public String OP_SAVEAS											= "saveas";

	
	
	//Filtros de busqueda para requerimientos y comentarios
	final static public String MW_NO_SELECTION   							= "noSelection";
	/**
	 * The value is "noElements". MW_NO_ELEMENT, two lines down, holds "withoutAssociating", so
	 * these similar names point to unrelated keys.
	 */
	final static public String MW_NO_ELEMETS								= "noElements";
	/**
	 * "project" equals MW_PROJECT_MENU and PA_PROJECT. MW_NONE's "none" equals PA_LISTADO_NONE,
	 * BORDER_NONE and TEXT_NONE.
	 */
	final static public String MW_PROJECT									= "project";
	final static public String MW_NONE										= "none";
	final static public String MW_NO_ELEMENT								= "withoutAssociating";
	/**
	 * The filter keys "bySelection" through "byFrees" share the "by" prefix. MW_BY's bare "by"
	 * matches each of them under startsWith.
	 */
	final static public String MW_BY_SELECTION								= "bySelection";
	final static public String MW_BY_ALL									= "byAll";
	final static public String MW_BY_SCREENS								= "byScreens";
	final static public String MW_BY_ROLES									= "byRoles";
	final static public String MW_BY_SCENARIOS								= "byScenarios";
	final static public String MW_BY_DIAGRAMS								= "byDiagrams";
	final static public String MW_BY_TEMPLATES								= "byTemplates";
	final static public String MW_BY_MASTERS								= "byMasters";
	final static public String MW_BY_FREES									= "byFrees";
	final static public String MW_BY										= "by";
	/**
	 * MW_TO holds "to", the partner word to MW_BY.
	 */
	final static public String MW_TO										= "to";
	
	
	//Requirements
	final static public String   MW_OPEN_REQUIREMENTS_VIEW                  = "openRequirementsView";  
	/**
	 * MW_OPEN_REQUIREMENTS_VIEW just above equals OP_OPEN_REQUIREMENTS_VIEW.
	 * MW_REQUIREMENT_DETAILS holds "requirementDetails".
	 */
	final static public String   MW_REQUIREMENT_DETAILS   	  	        	= "requirementDetails";	
	/**
	 * "activeVersion" is shared with OP_ACTIVE_VERSION and MSG_ACTIVE_VERSION.
	 */
	final static public String   MW_ACTIVE_VERSION 		                    = "activeVersion"; 
	/**
	 * MW_VERSION, MW_CURRENT and MW_VERSION_DETAILS hold the plain words. MW_VERSION is a prefix
	 * of "versionDetails", "versionDate" and "versionAuthor".
	 */
	final static public String   MW_VERSION   		 	        	      	= "version";
	final static public String   MW_CURRENT   		 	        	      	= "current";
	final static public String   MW_VERSION_DETAILS   		 	         	= "versionDetails";
	/**
	 * "name" equals PA_NAME and PA_DIC_NAME. MW_TYPE holds "type".
	 */
	final static public String   MW_NAME   		 	        	         	= "name";
	final static public String   MW_TYPE			   	  	        	     	= "type";
	/**
	 * The requirement code and date values keep "requirement". MW_REQUIREMENT_AUTHOR holds only
	 * "author".
	 */
	final static public String   MW_REQUIREMENT_CODE   		 	        = "requirementCode";
	final static public String   MW_REQUIREMENT_DATE   		 	        = "requirementDate";
	final static public String   MW_SEARCH_DATE   		 	        	= "searchDate";
	final static public String   MW_REQUIREMENT_AUTHOR	 		        = "author";
	final static public String   MW_VERSION_DATE						= "versionDate";     
	final static public String   MW_VERSION_AUTHOR						= "versionAuthor"; 
	/**
	 * The requirement category keys from "administrative" to "usability" are single lower-case
	 * words. Each is distinct from the others.
	 */
	final static public String   MW_ADMINISTRATIVE			        	= "administrative";
	final static public String   MW_FUNCTIONAL				        	= "functional";
	final static public String   MW_COST					    	    = "cost";
	final static public String   MW_DOCUMENTATION			        	= "documentation";
	final static public String   MW_INTERFACE				    	    = "interface";
	final static public String   MW_DEVELOPMENT				        	= "development";
	final static public String   MW_PORTABILITY			        	    = "portability";
	final static public String   MW_QUALITY					       		= "quality";
	final static public String   MW_MAINTENANCE					        = "maintenance";
	final static public String   MW_OPERATIONAL			        	    = "operational";
	final static public String   MW_PERFORMANCE				        	= "performance";
	final static public String   MW_SECURITY				        	= "security";
	final static public String   MW_RESOURCES					        = "resources";
	final static public String   MW_TESTING					        	= "testing";
	final static public String   MW_USABILITY				        	= "usability";
	/**
	 * MW_SOURCE, MW_DESCRIPTION and MW_COMMENTS hold single words. The last two equal
	 * PA_DESCRIPTION and the "comments" keys.
	 */
	final static public String   MW_SOURCE				        	    = "source";
	final static public String   MW_DESCRIPTION				        	= "description";
	final static public String   MW_COMMENTS				        	= "comments";
	/**
	 * MW_FIT_CRITERIA, MW_TEST and MW_JUSTIFICATION each have a "…Tip" partner further down.
	 */
	final static public String   MW_FIT_CRITERIA				       	= "fitCriteria";
	final static public String   MW_TEST					        	= "test";
	final static public String   MW_JUSTIFICATION					      = "justification";
	/**
	 * MW_VIEW_TYPE and MW_ALL start the view-mode words. MW_ANONYMOUS holds "anonymous".
	 */
	final static public String   MW_VIEW_TYPE					        = "viewType";
	final static public String   MW_ALL						        	= "all";
	final static public String   MW_ANONYMOUS				        	= "anonymous";
	/**
	 * "screen" equals PA_SCREEN_NAME. MW_TEMPLATE's "template" differs from PA_TEMPLATE's
	 * "Template" by case.
	 */
	final static public String   MW_SCREEN				        	    = "screen";
	final static public String   MW_TEMPLATE				        	= "template";
	final static public String   MW_CUSTOM_COMPONENT			       	= "customComponent";
	final static public String   MW_PROTOTYPE				        	= "prototype";
	final static public String   MW_WIDGET_LIBRARY					    = "widgetLibrary";
	/**
	 * "role" equals PA_ROLE, and MW_STATE_DIAGRAM equals DIC_STATE_DIAGRAM.
	 */
	final static public String   MW_ROLE						        = "role";
	final static public String   MW_STATE_DIAGRAM				        = "stateDiagram";
	final static public String   MW_ACTIVITY_SCENARIO					= "activityScenario";
	/**
	 * "element" equals MSG_ELEMENT. MW_ITEM_OF holds "itemOf".
	 */
	final static public String   MW_ELEMENT						       	= "element";
	final static public String   MW_ITEM_OF						       	= "itemOf";
	/**
	 * The table column keys start with "table" plus the column word. The date keys split into
	 * "tableRequirementsDate" and "tableCommentsDate".
	 */
	final static public String   MW_TABLE_CODE 							= "tableCode";
	final static public String   MW_TABLE_CURRENT 						= "tableCurrent";
	final static public String   MW_TABLE_VERSION						= "tableVersion";
	final static public String   MW_TABLE_NAME 							= "tableName";
	final static public String   MW_TABLE_TYPE 							= "tableType";
	final static public String   MW_TABLE_ELEMENT						= "tableElement";
	final static public String   MW_TABLE_AUTHOR 						= "tableAuthor";
	final static public String   MW_TABLE_REQUIREMENTS_DATE 			= "tableRequirementsDate";
	final static public String   MW_TABLE_COMMENTS_DATE  				= "tableCommentsDate";
	final static public String   MW_TABLE_DESCRIPTION					= "tableDescription";
	final static public String   MW_TABLE_COMMENT						= "tableComment";
	/**
	 * The search-tip values drop "Tip": "codeSearch", "versionSearch" and so on. The two date
	 * search values end in "1" and "2".
	 */
	final static public String   MW_REQUIREMENT_CODE_SEARC_TIP			= "codeSearch";
	final static public String   MW_VERSION_SEARCH_TIP					= "versionSearch";
	final static public String   MW_NAME_SEARCH_TIP						= "nameSearch";
	final static public String   MW_TYPE_SEARCH_TIP						= "typeSearch";
	final static public String   MW_ELEMENT_SEARCH_TIP					= "elementSearch";
	final static public String   MW_AUTHOR_SEARCH_TIP					= "authorSearch";
	final static public String   MW_DATE_SEARCH1_TIP					= "dateSearch1";
	final static public String   MW_DATE_SEARCH2_TIP					= "dateSearch2";
	final static public String   MW_SELECT_DATE_TIP						= "selectDate";
	/**
	 * From here the tip values end in "Tip", for example "authorTip" and "testTip".
	 */
	final static public String   MW_AUTHOR_TIP							= "authorTip";
	final static public String   MW_VERSION_AUTHOR_TIP					= "versionAuthorTip";
	final static public String   MW_JUSTIFICATION_TIP 				    = "justificationTip";
	final static public String   MW_TEST_TIP							= "testTip";
	final static public String   MW_FIT_CRITERIA_TIP				  	= "fitCriteriaTip";
	final static public String   MW_DESCRIPTION_TIP						= "descriptionTip";
	final static public String   MW_COMMENTS_TIP						= "commentsTip";
	final static public String   MW_VERSION_TIP 						= "versionTip";
	final static public String   MW_NAME_TIP 							= "nameTip";
	final static public String   MW_ELEMENT_TIP							= "elementTip";
	final static public String   MW_TYPE_TIP							= "typeTip";
	final static public String   MW_SOURCE_TIP							= "sourceTip";
	/**
	 * MW_TREE_TIP and MW_TABLE_TIP hold "treeTip" and "tableTip".
	 */
	final static public String   MW_TREE_TIP							= "treeTip";
	final static public String   MW_TABLE_TIP							= "tableTip";
	/**
	 * Equal to PA_COMMENT_ATTACHMENT ("commentAttachment") a few lines down.
	 */
	final static public String   MW_COMMENT_ATTACHMENT					= "commentAttachment";
	final static public String   	PA_REQ_CODE                          = "reqCode";
	/**
	 * The PA_REQ_ keys start with "req" plus the field word, so startsWith("req") matches all
	 * eleven of them.
	 */
	final static public String   	PA_REQ_ELEMENT                       = "reqElement";
	final static public String   	PA_REQ_NAME                          = "reqName";
	final static public String   	PA_REQ_AUTHOR                        = "reqAuthor";
	final static public String   	PA_REQ_TYPE                          = "reqType";
	final static public String   	PA_REQ_SOURCE                        = "reqSource" ;
	final static public String   	PA_REQ_DESCRIPTION                   = "reqDescription";
	final static public String   	PA_REQ_COMMENTS                      = "reqComments";
	final static public String      PA_REQ_FITCRITERIA                   = "reqFitCriteria";
	final static public String      PA_REQ_TEST                          = "reqTest";
	final static public String      PA_REQ_JUSTIFICATION                 = "reqJustification";
	/**
	 * PA_COMMENT_TEXT and PA_COMMENT_ATTACHMENT start with "comment". PA_CATEGORY holds
	 * "categoryParam".
	 */
	final static public String      PA_COMMENT_TEXT                      = "commentText";
	final static public String      PA_COMMENT_ATTACHMENT                = "commentAttachment";
	final static public String      PA_CATEGORY		                     = "categoryParam";
	final static public String      PA_VIEW_COMMENT_ATTACHMENT           = "viewCommentAttachment";
	/**
	 * The requirement operations below hold camelCase verbs. Several equal MSG_ fields further
	 * down, such as "saveVersion", "newVersion" and "deleteRequirement".
	 */
	final static public String      OP_SEARCH_REQUIREMENT	             = "searchRequirement";
	final static public String      OP_CLEAR_SEARCH						 = "clearSearch";
	/**
	 * OP_SAVE_VERSION and OP_NEW_VERSION equal MSG_SAVE_VERSION and MSG_NEW_VERSION.
	 * OP_ACTIVE_VERSION equals MW_ACTIVE_VERSION.
	 */
	final static public String      OP_SAVE_VERSION						 = "saveVersion";
	final static public String      OP_NEW_VERSION						 = "newVersion";	
	final static public String      OP_ACTIVE_VERSION					 = "activeVersion";
	/**
	 * OP_VIEW_ELEMENT holds "viewElement".
	 */
	final static public String      OP_VIEW_ELEMENT					     = "viewElement";
	final static public String	    OP_NEW_REQUIREMENT    			     = "newRequirement";
	final static public String	    OP_NEW_REQUIREMENT_DESCRIPTION	     = "newRequirementDescription";
	/**
	 * OP_DELETE_REQUIREMENT and OP_DELETE_COMMENT equal MSG_DELETE_REQUIREMENT and
	 * MSG_DELETE_COMMENT. OP_DELETE_REQUIREMENTS_ELEMENT's "deleteRequirementElement" is separate.
	 */
	final static public String	    OP_DELETE_REQUIREMENT			     = "deleteRequirement";
	final static public String	    OP_DELETE_COMMENT 			     	 = "deleteComment";
	final static public String	    OP_DELETE_REQUIREMENTS_ELEMENT       = "deleteRequirementElement";
	/**
	 * OP_VIEW_MODE holds "viewMode", and OP_OPEN_REQUIREMENTS_VIEW equals
	 * MW_OPEN_REQUIREMENTS_VIEW.
	 */
	final static public String	    OP_VIEW_MODE		                 = "viewMode";
	final static public String	    OP_OPEN_REQUIREMENTS_VIEW            = "openRequirementsView";
	/**
	 * The associate keys equal MSG_ASSOCIATE_REQUIREMENT and MSG_ASSOCIATE_COMMENT.
	 */
	final static public String	    OP_ASSOCIATE_REQUIREMENT    	     = "associateRequirement";
	final static public String	    OP_ASSOCIATE_COMMENT    	      	 = "associateComment";
	final static public String	    OP_NEW_COMMENT    	      		     = "newComment";
	final static public String	    OP_NEW_COMMENT_DESCRIPTION	      	 = "newCommentDescription";
	/**
	 * "cancel" equals Dial_Cancel.
	 */
	final static public String	    OP_CANCEL					      	 = "cancel";
	/**
	 * The reply and modify comment keys come in threes: the verb key, then its "Description" and
	 * "Tip" forms.
	 */
	final static public String	    OP_REPLY_COMMENT   			      	 = "replyComment";
	final static public String	    OP_REPLY_COMMENT_DESCRIPTION  	     = "replyCommentDescription";
	final static public String	    OP_REPLY_COMMENT_TIP  	    		 = "replyCommentTip";
	final static public String	    OP_MODIFY_COMMENT    			     = "modifyComment";
	final static public String	    OP_MODIFY_COMMENT_DESCRIPTION        = "modifyCommentDescription";
	final static public String	    OP_MODIFY_COMMENT_TIP  	  			 = "modifyCommentTip";
	
	/**
	 * The two relation keys use underscores ("relation_exists", "relation_comment_exists"), like
	 * PA_CHOOSEONE's "choose_one".
	 */
	final static public String	    EX_RELATION_EXISTS			    	 = "relation_exists";
	final static public String	    EX_RELATION_COMMENT_EXISTS   	     = "relation_comment_exists";
	
	/**
	 * The version and view tips end in "Tip". OP_VIEW_REQUIREMENTS_DETAILS_TIP holds the singular
	 * "viewRequirementDetailsTip".
	 */
	final static public String      OP_SAVE_VERSION_TIP						 = "saveVersionTip";
	final static public String      OP_NEW_VERSION_TIP						 = "newVersionTip";	
	final static public String      OP_ACTIVE_VERSION_TIP					 = "activeVersionTip";
	final static public String      OP_VIEW_REQUIREMENT_ELEMENT_TIP			 = "viewRequirementElementTip";
	final static public String	    OP_VIEW_MODE_TIP 	  			  		 = "viewModeTip";
	final static public String	    OP_SEARCH_TIP  	  			  			 = "searchTip";
	final static public String	    OP_DELETE_REQUIREMENT_TIP  	     		 = "deleteRequirementTip";
	final static public String	    OP_NEW_REQUIREMENT_TIP  	  			 = "newRequirementTip";
	final static public String      OP_VIEW_REQUIREMENTS_DETAILS_TIP 		 = "viewRequirementDetailsTip";
	/**
	 * The view-mode tips end in "ModeAllTip" and "ModeSelectionTip".
	 */
	final static public String      OP_VIEW_REQUIREMENT_MODE_ALL_TIP		 = "viewRequirementModeAllTip";
	final static public String      OP_VIEW_REQUIREMENT_MODE_SELECTION_TIP	 = "viewRequirementModeSelectionTip";
	
	//Comments
	final static public String   OP_VIEW_COMMENT                = "viewComment";  
	/**
	 * The comment tips mirror the requirement tips, with "Comment" in place of "Requirement".
	 */
	final static public String	    OP_NEW_COMMENT_TIP  	  			 = "newCommentTip";
	final static public String	    OP_DELETE_COMMENT_TIP  	     		 = "deleteCommentTip";
	final static public String      OP_VIEW_COMMENT_DETAILS_TIP 		 	 = "viewCommentDetailsTip";
	final static public String      OP_VIEW_COMMENT_ELEMENT_TIP             = "viewCommentElementTip";
	final static public String      OP_VIEW_COMMENT_MODE_SELECTION_TIP 	 = "viewCommentModeSelectionTip";
	final static public String      OP_VIEW_COMMENT_MODE_ALL_TIP		 	 = "viewCommentModeAllTip";
	/**
	 * The value is "commentToRequirement", without the "Tip" ending its name suggests.
	 */
	public final static  String 	OP_COMMENT_TO_REQUIREMENT_TIP			 = "commentToRequirement";
	/**
	 * MSG_DELETE_REQUIREMENT_AND_VERSION and MSG_DELETE_REQUIREMENT_ASK start with
	 * "deleteRequirement", which MSG_DELETE_REQUIREMENT holds on its own.
	 */
	public final static  String MSG_DELETE_REQUIREMENT_AND_VERSION				= "deleteRequirementAndVersion";

	public final static  String MSG_DELETE_REQUIREMENT_ASK												= "deleteRequirementAsk";
	public final static  String MSG_DELETE_REQUIREMENT													= "deleteRequirement";
	public final static  String MSG_DELETE_COMMENT														= "deleteComment";
	/**
	 * MSG_DELETE_VERSION holds "deleteVersion".
	 */
	public final static  String MSG_DELETE_VERSION														= "deleteVersion";
	public final static  String MSG_ASSOCIATE_REQUIREMENT												= "associateRequirement";
	public final static  String MSG_ASSOCIATE_COMMENT													= "associateComment";
	/**
	 * MSG_REQUIREMET and MSG_COMMET hold "requirement" and "comment".
	 */
	public final static  String MSG_REQUIREMET															= "requirement";
	public final static  String MSG_COMMET																= "comment";
	public final static  String MSG_ELEMENT																= "element";
	public final static  String MSG_NEW_VERSION															= "newVersion";
	public final static  String MSG_SAVE_VERSION														= "saveVersion";
	public final static  String MSG_ACTIVE_VERSION														= "activeVersion";
	/**
	 * MSG_NO_ELEMENT holds "noElement", distinct from MW_NO_ELEMETS's "noElements".
	 */
	public final static  String MSG_NO_ELEMENT															= "noElement";
	
	//Global Bindings
	public final static String  MW_LISTADO																= "listado";
	/**
	 * MW_LISTADO above holds "listado". MW_FILTER's "filter" equals PA_FILTER and
	 * BL_FFILTER_DESCRIPTION.
	 */
	public final static String  MW_FILTER                                                               = "filter";
	public final static String  MW_ATTRIBUTE_FORM                                                       = "attributeForm";
	/**
	 * The binding keys below are camelCase words. MW_TAB's "tab" is a prefix of "tabsZone" and
	 * "tabbedBox" only under a case-sensitive startsWith.
	 */
	public final static String  MW_IMAGE_CONTENT                                                       = "imageContent";
	public final static String  MW_MENU_ITEM                                                            = "menuItem";
	public final static String  MW_NAVIGATION_TREE                                                      = "navigationTree";
	public final static String  MW_TABS_ZONE                                                            = "tabsZone";
	public final static String  MW_BOX_CONTAINER                                                        = "boxContainer";
	public final static String  MW_TABBED_BOX                                                           = "tabbedBox";
	public final static String  MW_TAB                                                                  = "tab";
	/**
	 * MW_BUSINESS_OBJECT holds "businessObject". OP_BO near the end also holds "businessObject",
	 * so the two are the same key.
	 */
	public final static String  MW_BUSINESS_OBJECT                                                      = "businessObject";
	
	
	//--Listado
	public final static String	MW_PAGINATION               = "pagination";
	/**
	 * MW_PAGINATION above equals PA_PAGINATION. The row and header keys pair a cell value with a
	 * "…CellText" value.
	 */
	public final static String	MW_ROW                      = "row";
	public final static String	MW_ROW_CELL                 = "rowCell";
	public final static String	MW_HEADER_CELL              = "headerCell";
	public final static String	MW_HEADER_CELL_TEXT         = "headerCellText";
	public final static String	MW_ROW_CELL_TEXT            = "rowCellText";
	
	//--Requirements
	public final static String	MW_SELECT_COMMENTS          = "selectComments";
	/**
	 * The comment and requirement selection keys pair "select…" and "all…". MW_REQUIREMENTS equals
	 * OP_REQUIREMENTS.
	 */
	public final static String	MW_ALL_COMMENTS             = "allComments";
	public final static String	MW_SELECT_REQUIREMENTS      = "selectRequirements";
	public final static String	MW_ALL_REQUIREMENTS         = "allRequirements";	
	public final static String	MW_REQUIREMENTS             = "requirements";	
	
	/**
	 * The value is "prproperties", which OP_MODIFY's "properties" does not equal.
	 */
	public final static String	MW_PROPERTIES             	= "prproperties";	
	/**
	 * The two tab description values are "tabDescrition" and "tabAddDescrition", spelled exactly
	 * so.
	 */
	public final static String	MW_TAB_DESCRIPTION=	"tabDescrition";
	public final static String	MW_TAB_ADD_DESCRIPTION=	"tabAddDescrition";

	
	/**
	 * MW_CROP_IMAGE holds "cropImage".
	 */
	public final static String  MW_CROP_IMAGE = "cropImage";
	
	/**
	 * The editor event keys end in "Event", from "createEvent" to "forwardEvent".
	 */
	public final static String  MW_CREATE_EVENT = "createEvent";
	public final static String  MW_MODIFY_EVENT = "modifyEvent";
	public final static String  MW_DELETE_EVENT = "deleteEvent";
	public final static String  MW_EXPAND_EVENT = "expandEvent";
	public final static String  MW_COLLAPSE_EVENT = "collapseEvent";
	public final static String  MW_OPEN_DIALOG_EVENT = "openDialogEvent";
	public final static String  MW_BRUSH_EVENT = "brushEvent";
	public final static String  MW_COPY_EVENT = "copyEvent";
	public final static String  MW_PASTE_EVENT = "pasteEvent";
	public final static String  MW_SELECT_EVENT = "selectEvent";
	public final static String  MW_BACK_EVENT = "backEvent";
	public final static String  MW_FORWARD_EVENT = "forwardEvent";
	/**
	 * OP_ADD_INTERACTION holds "addInteraction".
	 */
	public final static String OP_ADD_INTERACTION = "addInteraction";
	/**
	 * The event kind values start with "on". Most end in "Event", but "onEventGo" and "onEventDo"
	 * put "Event" in the middle.
	 */
	public final static String MW_EVENT_GO = "onEventGo";
	public final static String	MW_EVENT_DO	= "onEventDo";
	public final static String	MW_EVENT_HIDE	= "onHideEvent";
	public final static String	MW_EVENT_SHOW = "onShowEvent";
	public final static String	MW_EVENT_STYLE = "onStyleEvent";
	public final static String	MW_EVENT_ENABLE	= "onEnableEvent";
	public final static String	MW_EVENT_DISABLE = "onDisableEvent";
	public final static String	MW_EVENT_FOCUS = "onFocusEvent";
	public final static String	MW_EVENT_VALUE = "onValueEvent";
	public final static String	MW_EVENT_SELECT = "onSelectEvent";
	public final static String	MW_EVENT_DELAY = "onDelayEvent";
	public final static String	MW_EVENT_MOVE_TO = "onMoveToEvent";
	/**
	 * The drag-start value "onMoveToDragStartEvent" differs from "onMoveToEvent" after "MoveTo",
	 * so neither is a prefix of the other.
	 */
	public final static String	MW_EVENT_MOVE_TO_DRAG_START = "onMoveToDragStartEvent";
	public final static String	MW_EVENT_MOVE_BY = "onMoveByEvent";
	public final static String	MW_EVENT_MOVE_WITH = "onMoveWithEvent";
	/**
	 * The X and Y move-with values insert the axis letter before "Event".
	 */
	public final static String	MW_EVENT_MOVE_WITH_X = "onMoveWithXEvent";
	public final static String	MW_EVENT_MOVE_WITH_Y = "onMoveWithYEvent";
	public final static String	MW_EVENT_INSERT_INTO = "onInsertIntoEvent";
	/**
	 * Equal to EX_ON_CONDITION ("onCondition") below, so a condition key and its error key are the
	 * same string.
	 */
	public final static String 	MW_ON_CONDITION = "onCondition";
	/**
	 * The EX_NOT_SELECTED_ values start with "noSelected". EX_NOT_VALID_TIME holds "noValidDelay",
	 * whose wording differs from the name.
	 */
	public final static String 	EX_NOT_SELECTED_SCREEN = "noSelectedScreen";
	public final static String 	EX_NOT_SELECTED_URL = "noSelectedURL";
	public final static String 	EX_NOT_SELECTED_ACTION = "noSelectedAction";
	public final static String 	EX_NOT_VALID_TIME = "noValidDelay";
	public final static String 	EX_NOT_VALID_DURATION = "noValidDuration";
	public final static String 	EX_NOT_SELECTED_SCENARIO_SCREEN = "noSelectedScenarioScreen";
	public final static String 	EX_NOT_SELECTED_SCENARIO_DECISION = "noSelectedScenarioDecision";
	public final static String 	EX_NOT_SELECTED_SCENARIO_ACTION = "noSelectedScenarioAction";
	/**
	 * EX_NO_AVAILABLE_SCENARIO and EX_NO_AVAILABLE_ACTIONS start with a capital N.
	 */
	public final static String 	EX_NO_AVAILABLE_SCENARIO = "NoAvailableScenario";
	public final static String 	EX_INVALID_URL = "invalidURL";
	public final static String 	EX_NOT_SELECTED_ITEM = "noSelectedItem";
	public final static String 	EX_NOT_SELECTED_CONTAINER_ITEM = "noSelectedContainerItem";
	/**
	 * The bad-selection keys start with "badSelected", mirroring the "noSelected" keys above.
	 */
	public final static String 	EX_BAD_SELECTED_ITEM = "badSelectedItem";
	public final static String 	EX_BAD_SELECTED_CONTAINER_ITEM = "badSelectedContainerItem";
	public final static String 	EX_IMPOSSIBLE_INSERT = "impossibleInsert";
	public final static String 	EX_NO_SELECTED_CONDITION = "noSelectedCondition";
	public final static String 	EX_NOT_SELECTED_KEY = "noSelectedKey";
	public final static String 	EX_BAD_SELECTED_KEY = "badSelectedKey";
	/**
	 * Equal to MW_ON_CONDITION.
	 */
	public final static String 	EX_ON_CONDITION = "onCondition";
	public final static String 	EX_NO_AVAILABLE_ACTIONS = "NoAvailableActions";
	/**
	 * The event navigation keys hold "nextEvents" in the plural and "previousEvent" in the
	 * singular. Each has a "ToolTip" partner.
	 */
	public final static String 	MW_EVENT_NEXT = "nextEvents";
	public final static String 	MW_EVENT_PREVIOUS = "previousEvent";
	public final static String 	MW_EVENT_NEXT_TOOLTIP = "nextEventsToolTip";
	public final static String 	MW_EVENT_PREVIOUS_TOOLTIP = "previousEventToolTip";
	/**
	 * The event parameter keys below are camelCase. PA_SCREEN_NAME's "screen" equals MW_SCREEN,
	 * and PA_ACTION_DIALOG's "action" equals PA_ACTION.
	 */
	public final static String 	PA_LINK_TO = "linkTo";
	public final static String 	PA_EXEC_ACTION = "execAction";
	public final static String 	PA_EXEC_PAGINATION_ACTION = "execPaginationAction";
	public final static String 	PA_SCENARIO = "scenario";
	/**
	 * The element keys end in "Element". PA_DELAY_ACTION is "delayAction".
	 */
	public final static String 	PA_HIDE_ELEMENT = "hideElement";
	public final static String 	PA_STYLE_ELEMENT = "styleElement";
	public final static String 	PA_ENABLE_ELEMENT = "enableElement";
	public final static String 	PA_FOCUS_ELEMENT = "focusElement";
	public final static String 	PA_VALUE_ELEMENT = "valueElement";
	public final static String 	PA_SELECT_ELEMENT = "selectElement";
	public final static String PA_DELAY_ACTION = "delayAction";
	public final static String PA_MOVE_ELEMENT = "moveElement";
	public final static String PA_INSERT_INTO_ELEMENT = "insertIntoElement";
	/**
	 * "screen" here is also MW_SCREEN's value.
	 */
	public final static String 	PA_SCREEN_NAME = "screen";
	public final static String 	PA_PREVIOUS_SCREEN = "previousScreen";
	/**
	 * PA_WEBADDRESS starts with a capital W ("WebAddress"). PA_NEW_WINDOW holds "openNewWindow".
	 */
	public final static String 	PA_WEBADDRESS = "WebAddress";
	public final static String 	PA_NEW_WINDOW = "openNewWindow";
	/**
	 * "action" equals PA_ACTION.
	 */
	public final static String 	PA_ACTION_DIALOG = "action";
	public final static String 	PA_SUBMIT_DATA = "submitData";
	public final static String 	PA_SELECT_SCENARIO = "selectScenario";
	public final static String	PA_DECISION = "decision";
	/**
	 * The item keys hold "hideItem", "showItem" and so on. PA_KEY_PRESSED holds "keyEvent".
	 */
	public final static String	PA_HIDE = "hideItem";
	public final static String	PA_SHOW = "showItem";
	public final static String	PA_ENABLE = "enableItem";
	public final static String	PA_DISABLE = "disableItem";
	public final static String	PA_VALUE_EVENT = "valueItem";
	public final static String	PA_KEY_PRESSED = "keyEvent";
	
	
	//--New messagges
	public final static String	 MW_PRINT_REPORT_SELECT_TEMPLATE = "printReportSelectTemplate";
	/**
	 * MW_PRINT_REPORT_SELECT_TEMPLATE above and MW_PRINT_REPORT_SELECT_DESTINATION share the
	 * "printReportSelect" prefix.
	 */
	public final static String	 MW_PRINT_REPORT_SELECT_DESTINATION = "printReportSelectDestination";
	
	/**
	 * MW_ALREADY_EXISTS holds "fileAlreadyExists", and MW_ALREADY_OPENED holds
	 * "alreadyOpenedFile".
	 */
	public final static String	 MW_ALREADY_EXISTS = "fileAlreadyExists";
	
	public final static String	 MW_ALREADY_OPENED = "alreadyOpenedFile";
	
	/**
	 * The value is "validationError".
	 */
	public final static String	 PA_VALIDATION = "validationError";
	
	/**
	 * The message values here drop "msg": "unicExecActionTransition",
	 * "duplicateDecisionActionTransition" and so on.
	 */
	public final static String	 MSG_UNIC_EXEC_ACTION = "unicExecActionTransition";
	
	public final static String	 MSG_DUPLICATE_DECISION_TRAMSITION = "duplicateDecisionActionTransition";
	
	public final static String	 MSG_NO_LINK_PAGE_AVAILABLE = "noLinkPageAvailable";
	
	public final static String	 MSG_INVALID_CONTEXT = "invalidContext";
	
	public final static String	 MSG_LAST_SCENARIO = "lastScenario";
		
	
	//global formatting options
	
	public static final String MW_BORDER = "border";
	/**
	 * MW_BORDER above and these formatting words are lower-case. MW_STYLE equals OP_STYLE, and
	 * MW_TOP/MW_BOTTOM equal TEXT_TOP/TEXT_BOTTOM.
	 */
	public static final String MW_STYLE = "style";
	public static final String MW_COLOR = "color";
	public static final String MW_SAMEFORALL = "sameForAll";
	public static final String MW_TOP = "top";
	/**
	 * "left" and "right" equal TEXT_LEFT and TEXT_RIGHT. MW_ROUND's "round" equals
	 * BL_FROUND_DESCRIPTION.
	 */
	public static final String MW_LEFT = "left";
	public static final String MW_BOTTOM = "bottom";
	public static final String MW_RIGHT = "right";
	public static final String MW_ROUND = "round";
	/**
	 * The padding keys add the side to "padding", such as "paddingTop". MW_SAMEPADDINGFORALL
	 * parallels MW_SAMEFORALL.
	 */
	public static final String MW_PADDING = "padding";
	public static final String MW_SAMEPADDINGFORALL = "samePaddingForAll";
	public static final String MW_PADDING_TOP = "paddingTop";
	public static final String MW_PADDING_LEFT = "paddingLeft";
	public static final String MW_PADDING_BOTTOM = "paddingBottom";
	public static final String MW_PADDING_RIGHT = "paddingRight";
	/**
	 * "text" equals MSG_TEXT and differs from TEXT's capitalized "Text".
	 */
	public static final String MW_TEXT = "text";
	public static final String MW_FONTFAMILY = "fontFamily";
	/**
	 * MW_FONTSIZE, MW_FONTSTYLE and MW_FONTCOLOR equal OP_FONT_SIZE, OP_FONT_STYLE and
	 * OP_FONT_COLOR.
	 */
	public static final String MW_FONTSIZE = "fontSize";
	public static final String MW_FONTSTYLE = "fontStyle";
	public static final String MW_FONTCOLOR = "fontColor";
	public static final String MW_FONTDECORATION = "fontDecoration";
	public static final String MW_FONTALIGNMENT = "fontAlignment";
	/**
	 * The font style words "normal", "bold" and "italic" equal TEXT_NORMAL, TEXT_BOLD and
	 * TEXT_ITALIC. They differ in case from OP_BOLD and OP_ITALIC.
	 */
	public static final String MW_NORMAL = "normal";
	public static final String MW_BOLD = "bold";
	public static final String MW_ITALIC = "italic";
	public static final String MW_BOLD_ITALIC = "boldItalic";
	/**
	 * MW_BACKGROUND and MW_IMAGE are lower-case. BACKGROUND_STYLE ("Background") and
	 * BACKGROUND_IMAGE ("Image") are different strings.
	 */
	public static final String MW_BACKGROUND = "background";
	public static final String MW_IMAGE = "image";
	public static final String MW_TRANSPARENCY = "transparency";
	/**
	 * The repeat keys hold "repeatHorizontally" and "repeatVertically", unlike REPEAT_HORIZONTAL's
	 * "RepeatX".
	 */
	public static final String MW_REPEAT_HORIZONTALLY = "repeatHorizontally";
	public static final String MW_REPEAT_VERTICALLY = "repeatVertically";
	/**
	 * The dimension keys "width" and "height" differ by case from WIDTH's "Width".
	 */
	public static final String MW_DIMENSIONS = "dimensions";
	public static final String MW_WIDTH = "width";
	public static final String MW_HEIGHT = "height";
	public static final String MW_LENGTH = "length";
	/**
	 * MW_SPACING is a prefix of neither spacing partner, because those start with "horizontal" and
	 * "vertical".
	 */
	public static final String MW_SPACING = "spacing";
	public static final String MW_HORIZONTAL_SPACING = "horizontalSpacing";
	public static final String MW_VERTICAL_SPACING = "verticalSpacing";
	public static final String MW_HORIZONTAL_SEPARATION_LINE = "horizontalSeparationLine";
	public static final String MW_VERTICAL_SEPARATION_LINE = "verticalSeparationLine";
	/**
	 * The layout and shape keys hold single words or camelCase pairs. MW_TABLE's "table" is a
	 * prefix of "tableLine" and "tableCell".
	 */
	public static final String MW_LAYOUT = "layout";
	public static final String MW_TABLE = "table";
	public static final String MW_TABLE_LINE = "tableLine";	
	public static final String MW_BOX = "box";
	public static final String MW_RECTANGLE = "rectangle";
	public static final String MW_ELLIPSE = "ellipse";
	public static final String MW_CELL = "cell";
	/**
	 * The text/table cell keys hold "textTable", "textCell" and "tableCell", which are three
	 * distinct values.
	 */
	public static final String MW_TEXT_TABLE = "textTable";
	public static final String MW_TEXT_CELL = "textCell";
	public static final String MW_TABLE_CELL = "tableCell";
	/**
	 * The widget keys below hold camelCase words. MW_BUTTON's "button" equals DIC_BUTTON and
	 * MSG_BUTTON, and MW_MENU's "menu" is shared by several fields.
	 */
	public static final String MW_TEXTBOX = "textBox";
	public static final String MW_RICHTEXT = "richText";
	public static final String MW_LABEL = "label";
	public static final String MW_BUTTON = "button";
	public static final String MW_BROWSER = "browser";
	public static final String MW_FLASH = "flash";
	public static final String MW_WEBSITE = "website";
	public static final String MW_PAGES_IN_LIST = "pagesInList";
	/**
	 * MW_ATTRIBUTE_FORM_ELEMENT and MW_ATTRIBUTE_FORM_GROUP start with "attributeForm", like
	 * MW_ATTRIBUTE_FORM.
	 */
	public static final String MW_ATTRIBUTE_FORM_ELEMENT = "attributeFormElement";
	public static final String MW_ATTRIBUTE_FORM_GROUP = "attributeFormGroup";
	public static final String MW_SEPARATION_LINE = "separationLine";
	public static final String MW_TREE_ITEM = "treeItem";
	public static final String MW_MENU = "menu";
	public static final String MW_FORM = "form";
	public static final String MW_SELECTION_ATTRIBUTE_FORM = "selectionAttributeForm";
	public static final String MW_GROUP_CONTAINER = "groupContainer";
	/**
	 * The value is "radioButtonGrid", longer than the name.
	 */
	public static final String MW_RADIO_GRID = "radioButtonGrid";
	/**
	 * The border line words are lower-case. BORDER_NONE's "none" is shared with three other
	 * fields, and OP_NONE/OP_SOLID/OP_DOTTED/OP_DASHED hold capitalized forms.
	 */
	public static final String BORDER_NONE = "none";
	public static final String BORDER_SOLID = "solid";
	public static final String BORDER_DOTTED = "dotted";
	public static final String BORDER_DASHED = "dashed";
	
	/**
	 * LINE_BORDER, ROUNDER_BORDER and BORDER_TYPE hold camelCase values. ROUNDER_BORDER's is
	 * "roundedBorder".
	 */
	public static final String LINE_BORDER = "lineBorder";
	public static final String ROUNDER_BORDER= "roundedBorder";
	public static final String BORDER_TYPE= "borderType";
	
	/**
	 * TEXT_NORMAL, TEXT_ITALIC and TEXT_BOLD equal MW_NORMAL, MW_ITALIC and MW_BOLD.
	 */
	public static final String TEXT_NORMAL = "normal";
	public static final String TEXT_ITALIC = "italic";
	public static final String TEXT_BOLD   = "bold";
		
	/**
	 * TEXT_LINETHROUGH holds "line-through" with a hyphen, the only text-decoration value here
	 * with a separator.
	 */
	public static final String TEXT_NONE = "none";
	public static final String TEXT_UNDERLINE = "underline";
	public static final String TEXT_LINETHROUGH = "line-through";
	
	/**
	 * The alignment words are lower-case and equal the MW_ side keys where those exist.
	 * TEXT_CENTER has no MW_ twin.
	 */
	public static final String TEXT_LEFT   = "left";
	public static final String TEXT_CENTER = "center";
	public static final String TEXT_RIGHT  = "right";
	public static final String TEXT_TOP = "top";
	public static final String TEXT_BOTTOM = "bottom";
	/**
	 * Equal to MW_STYLE ("style").
	 */
	public static final String OP_STYLE = "style";	

	/**
	 * The style operation keys end in "Style" or "Styles". OP_FONT_STYLE and OP_LINE_STYLE equal
	 * MW_FONTSTYLE and MW_LINE_STYLE.
	 */
	public final static String	OP_DEFAULT_STYLES	= "defaultStyles";
	public final static String	OP_FONT_STYLE		= "fontStyle";
	public final static String	OP_BACKGROUND_STYLE	= "backgroundStyle";
	public final static String	OP_BORDER_STYLE		= "borderStyle";
	public final static String	OP_PADDING_STYLE	= "paddingStyle";
	public final static String	OP_LINE_STYLE		= "lineStyle";
	public final static String	OP_SPACING_STYLE	= "spacingStyle";
	/**
	 * OP_SPACING_STYLE_DESCRIPTION appends "Description" to OP_SPACING_STYLE's value.
	 */
	public final static String	OP_SPACING_STYLE_DESCRIPTION						= "spacingStyleDescription";
	public final static String	OP_IMAGE_STYLE		= "imageStyle";	
	/**
	 * The restore/default style keys hold camelCase phrases. "restoreByDefaultStyle" is a prefix
	 * of no other key, because the neighbours continue with "All".
	 */
	public final static String	OP_TRANSPARENT_STYLE			= "transparentStyle";
	public final static String	OP_AS_DEFAULT_STYLE				= "asDefaultStyle";
	public final static String	OP_RESTORE_BY_DEFAULT_STYLE		= "restoreByDefaultStyle";
	public final static String	OP_RESTORE_TEMPLATE_STYLE		= "restoreTemplateStyle";
	public final static String	OP_COPY_STYLE					= "copyStyle";	
	public final static String	OP_RESTORE_BY_DEFAULT_ALL_ELEMENTS				= "restoreByDefaultAllElements";	
	/**
	 * OP_CHANGE_BACKGROUND_IMAGE and OP_RESTORE_BY_DEFAULT_ALL_RELATED_SCREENS end the style
	 * operations.
	 */
	public final static String	OP_CHANGE_BACKGROUND_IMAGE									= "changeBackgroundImage";
	public final static String	OP_RESTORE_BY_DEFAULT_ALL_RELATED_SCREENS									= "restoreByDefaultAllRelatedScreens";
	
	//events
	public final static String EX_EVENT_OBJECT_NEEDED = "eventObjectNeeded";
	
	//projectParts
	
	public final static String OP_CONFLICTS = "conflicts";
	/**
	 * OP_CONFLICTS above and OP_PROJECT_PARTS are single camelCase values. OP_HELP's "help" equals
	 * MW_HELP_MENU and MSG_HELP.
	 */
	public final static String OP_PROJECT_PARTS = "projectParts";
	public final static String OP_HELP = "help";
	/**
	 * The dependency keys hold "dependenciesWarningMessage", "immediateDependencies" and
	 * "allDependencies".
	 */
	public final static String OP_DEPENDENCIES_WARNING_MESSAGE = "dependenciesWarningMessage";
	public final static String OP_IMMEDIATE_DEPENDENCIES = "immediateDependencies";
	public final static String OP_ALL_DEPENDENCIES = "allDependencies";
	/**
	 * The three type keys end in "Type": copy, discard and update.
	 */
	public final static String OP_COPY_TYPE = "copyType";
	public final static String OP_DISCARD_TYPE = "discardType";
	public final static String OP_UPDATE_TYPE = "updateType";
	/**
	 * The value is "resolveConflictsFrom", in the plural.
	 */
	public final static String OP_RESOLVE_CONFLICT_FROM = "resolveConflictsFrom";
	
	//actions
	
	public final static String MW_OPEN_PROJECT	 = "openProject";
	/**
	 * MW_OPEN_PROJECT above, MW_CLOSE_PROJECT and MW_SAVE_PROJECT equal their OP_ counterparts.
	 * MW_SAVE_AS_PROJECT has no OP_ twin.
	 */
	public final static String MW_CLOSE_PROJECT	 = "closeProject";
	public final static String MW_SAVE_PROJECT	 = "saveProject";
	public final static String MW_SAVE_AS_PROJECT	 = "saveAsProject";
	/**
	 * MW_OPEN_RECENT holds "openRecentFiles".
	 */
	public final static String MW_OPEN_RECENT	 = "openRecentFiles";
	/**
	 * The print keys start with "print". Each report key has a "…Description" partner formed by
	 * appending that word.
	 */
	public final static String MW_PRINT	 = "print";
	public final static String MW_PRINT_REPORT	 = "printReport";
	public final static String MW_PRINT_PERSONALIZED_REPORT	 = "printPersonalizedReport";
	public final static String MW_PRINT_REPORT_DESCRIPTION	 ="printReportDescription";
	public final static String MW_PRINT_SCREENS_REPORT	 = "printScreensReport";
	public final static String MW_PRINT_SCREENS_REPORT_DESCRIPTION	 ="printScreensReportDescription";
	public final static String MW_PRINT_TEMPLATES_REPORT	 = "printTemplatesReport";
	public final static String MW_PRINT_TEMPLATES_REPORT_DESCRIPTION	 = "printTemplatesReportDescription";
	public final static String MW_PRINT_MASTERS_REPORT	 = "printMastersReport";
	public final static String MW_PRINT_MASTERS_REPORT_DESCRIPTION	 = "printMastersReportDescription";
	public final static String MW_PRINT_SCENARIOS_REPORT  		 = "printScenariosReport";
	public final static String MW_PRINT_SCENARIOS_REPORT_DESCRIPTION = "printScenariosReportDescription";
	public final static String MW_PRINT_BO_REPORT	 = "printBOReport";
	public final static String MW_PRINT_BO_REPORT_DESCRIPTION	 = "printBOReportDescription";
	/**
	 * MW_SEND_PROTOTYPE_BY_EMAIL holds "sendPrototypeByEmail", and its tool-tip key appears
	 * further down.
	 */
	public final static String MW_SEND_PROTOTYPE_BY_EMAIL = "sendPrototypeByEmail";
	public final static String MW_PRINT_COMMENTS_REPORT	 = "printCommentsReport";
	public final static String MW_PRINT_COMMENTS_REPORT_DESCRIPTION	 = "printCommentsReportDescription";
	public final static String MW_PRINT_REQUIREMENTS_REPORT	 = "printRequirementsReport";
	public final static String MW_PRINT_REQUIREMENTS_REPORT_DESCRIPTION	 = "printRequirementsReportDescription";
	
	/**
	 * MW_EXPORT and MW_IMPORT hold "export" and "import".
	 */
	public final static String MW_EXPORT	 = "export";
	public final static String MW_IMPORT	 = "import";

	//projectParts
	
	public final static String MW_EXPORT_PROJECT_PARTS = "exportProjectParts";
	/**
	 * The project-parts export and import keys each have a "ToolTip" partner.
	 */
	public final static String MW_EXPORT_PROJECT_PARTS_TOOLTIP = "exportProjectPartsToolTip";
	public final static String MW_IMPORT_PROJECT_PARTS = "importProjectParts";
	public final static String MW_IMPORT_PROJECT_PARTS_TOOLTIP = "importProjectPartsToolTip";
	
	//visualPrototyperMenu
	
	public final static String MW_CONFIG_VP	 = "configVP";
	/**
	 * MW_CONFIG_VP holds "configVP", distinct from MW_CONFIG's "config". MW_EXIT,
	 * MW_RECOVER_PROJECT and MW_REPORTS are plain words.
	 */
	public final static String MW_EXIT	 = "exit";
	public final static String MW_RECOVER_PROJECT = "recoverProject";
	public final static String MW_REPORTS = "reports";
	
	//Documentation
	public final static String OP_DOCUMENTATION_MESSAGE = "documentationMessage";
	/**
	 * OP_DOCUMENTATION_MESSAGE above and OP_DOCUMENTATION_FORMAT share "documentation". OP_ADD_ALL
	 * and OP_REMOVE_ALL hold "addAll" and "removeAll".
	 */
	public final static String OP_DOCUMENTATION_FORMAT = "documentationFormat";
	public final static String OP_ADD_ALL = "addAll";
	public final static String OP_REMOVE_ALL = "removeAll";
	
	
	/**
	 * Equal to OP_INFO_PROJECT ("infoProject").
	 */
	final static public String MW_INFO_PROJECT                                                = "infoProject";
	
	/**
	 * The MW_NEW_ keys equal OP_NEW_PROJECT, OP_NEW_PAGE, OP_NEW_SCENARIO, OP_NEW_BO and
	 * OP_NEW_TEMPLATE respectively.
	 */
	final static public String MW_NEW_PROJECT                                                 = "newProject";
	final static public String MW_NEW_PAGE                                                = "newPage";
	final static public String MW_NEW_SCENARIO                                                = "newScenario";
	final static public String MW_NEW_BO                                                		= "newBO";
	final static public String MW_NEW_TEMPLATE                                                		= "newTemplate";
	
	
	/**
	 * The edit keys "copy", "cut", "paste" and "undo" are single words. MW_UNDO equals
	 * OP_UNDO_TOOL.
	 */
	final static public String MW_COPY														   = "copy";
	final static public String MW_CUT														   ="cut";
	final static public String MW_PASTE														   = "paste";
	final static public String MW_UNDO 														   = "undo";
	/**
	 * MW_HELP_CONTENTS, MW_ABOUT and MW_SEARCH_UPDATES hold camelCase forms of their names.
	 */
	final static public String MW_HELP_CONTENTS 											   = "helpContents";		
	final static public String MW_ABOUT 													   = "about";			
	final static public String MW_SEARCH_UPDATES 											   = "searchUpdates";		
	final static public String MW_GOTOJUSTINMIND 											   = "gotojustinmind";
	
	/**
	 * The tool-tip keys append "ToolTip" to the action word. MW_NEW_PROJECT_TOOLTIP equals
	 * OP_NEW_PROJECT_TOOLTIP.
	 */
	final static public String MW_BACK_TOOLTIP 														   = "backToolTip";
	final static public String MW_FORWARD_TOOLTIP 														   = "forwardToolTip";
	final static public String MW_HOME_TOOLTIP 														   = "homeToolTip";
	final static public String MW_NEW_PROJECT_TOOLTIP 														   = "newProjectToolTip";
	final static public String MW_OPEN_PROJECT_TOOLTIP 														   = "openProjectToolTip";
	final static public String MW_SAVE_PROJECT_TOOLTIP 														   = "saveProjectToolTip";
	final static public String MW_SAVE_AS_PROJECT_TOOLTIP 														   = "saveAsProjectToolTip";	
	final static public String MW_PRINT_REPORT_TOOLTIP 														   = "printReportToolTip";
	final static public String MW_SEND_PROTOTYPE_BY_EMAIL_TOOLTIP 														   = "sendPrototypeByEmailToolTip";
	final static public String MW_COPY_TOOLTIP 														   = "copyToolTip";
	final static public String MW_CUT_TOOLTIP 														   = "cutToolTip";
	final static public String MW_PASTE_TOOLTIP 														   = "pasteToolTip";
	final static public String MW_UNDO_TOOLTIP 														   = "undoToolTip";
	
	
	/**
	 * MW_SHOW_SCREENSHOTS and MW_SHOW_NAMES_ONLY hold "showScreenshots" and "showNamesOnly".
	 */
	final static public String MW_SHOW_SCREENSHOTS = "showScreenshots";
	final static public String MW_SHOW_NAMES_ONLY = "showNamesOnly";
	
	
	//Tools
	final static public String	PA_PROJECT = "project";
	/**
	 * PA_PROJECT above holds "project", shared with MW_PROJECT_MENU and MW_PROJECT.
	 * PA_PROJECT_NAME holds "projectName".
	 */
	final static public String	PA_PROJECT_NAME = "projectName";
	
	/**
	 * The dialog button keys start with "dialog" plus the button word. They differ from Dial_OK's
	 * "ok" and Dial_Cancel's "cancel".
	 */
	final static public String	OP_DIALOG_OK = "dialogOk";
	final static public String	OP_DIALOG_CANCEL = "dialogCancel";
	final static public String	OP_DIALOG_APPLY = "dialogApply";
	final static public String	OP_DIALOG_CLOSE = "dialogClose";
	
	/**
	 * PA_ACTION_TEMPLATE's "actionTemplate" is a prefix of each PA_ACTION_TEMPLATE_… description
	 * value.
	 */
	final static public String	PA_ACTION_TEMPLATE = "actionTemplate";
	
	/**
	 * PA_ID holds "id".
	 */
	final static public String	PA_ID = "id";
	
	/**
	 * MW_VALUE equals PA_VALUE, and MW_LINE_STYLE equals OP_LINE_STYLE.
	 */
	final static public String	MW_VALUE = "value";
	final static public String	MW_LINE_STYLE = "lineStyle";
	
	//Check the log file
	final static public String	CHECK_LOG_FILE = "checkLogFile";
	/**
	 * CHECK_LOG_FILE above holds "checkLogFile". EX_APPLICATION_RESTART holds
	 * "applicationRestart".
	 */
	final static public String	EX_APPLICATION_RESTART = "applicationRestart";	
	
	//Component Box
	public final static String	OP_ATTRIBUTE_REMOVE = "attributeRemove";
	/**
	 * OP_ATTRIBUTE_REMOVE above holds "attributeRemove". This one holds "removeObjectAttribute",
	 * distinct from MSG_REMOVE_ATTRIBUTE's "msgRemoveObjectAttribute".
	 */
	public final static String	MSG_REMOVE_OBJECTATTRIBUTE = "removeObjectAttribute";
	
	//duplicate business object
	public final static String OP_DUPLICATE_BO 					= "duplicateBO";
	
	/**
	 * EM_GENERAL_ERROR holds "generalError". OP_DUPLICATE_BO above holds "duplicateBO", distinct
	 * from OP_DUPLICATE_BUSINESS's "duplicateBusinessObject".
	 */
	public final static String EM_GENERAL_ERROR = "generalError";
	
	/**
	 * MSG_SAVING_DIALOG_TITLE keeps the "msg" start ("msgSavingDialogTitle").
	 */
	public final static String MSG_SAVING_DIALOG_TITLE = "msgSavingDialogTitle";
	
	/**
	 * OP_IMPORT_PAGEACTION holds "importPageAction", distinct from OP_IMPORT_PAGE's "importPage".
	 */
	public final static String OP_IMPORT_PAGEACTION = "importPageAction";
	
	/**
	 * The status words "finished", "unfinished", "accessible" and "inaccessible" are plain.
	 * MSG_TEXT's "text" equals MW_TEXT.
	 */
	public final static String MSG_FINISH 		= "finished";
	public final static String MSG_UNFINISH 	= "unfinished";
	public final static String MSG_ACCESSIBLE   = "accessible";
	public final static String MSG_INACCESSIBLE = "inaccessible";
	public final static String MSG_TEXT 		= "text";
	
	/**
	 * OP_GENERAL_OK holds "generalOK", with OK in capitals.
	 */
	public final static String OP_GENERAL_OK 	 	= "generalOK";
	
	/**
	 * MSG_GENERAL holds "general", and MSG_BUTTON's "button" equals MW_BUTTON and DIC_BUTTON.
	 */
	public final static String MSG_GENERAL 	= "general";
	public final static String MSG_BUTTON 	= "button";
	
	// New messages
	
	public final static String OP_NEW_APPLICATION = "newApplication";
	/**
	 * OP_NEW_APPLICATION above holds "newApplication". OP_BO holds "businessObject", the same as
	 * MW_BUSINESS_OBJECT.
	 */
	public final static String OP_BO_SETTINGS = "boSettings";
	public final static String OP_BO = "businessObject";
	/**
	 * The value is "boNameNull".
	 */
	public final static String EM_BO_NAME = "boNameNull";
	
	/**
	 * The four column keys end in digits 1 to 4.
	 */
	public final static String MSG_COLUMN1 = "column1";
	public final static String MSG_COLUMN2 = "column2";
	public final static String MSG_COLUMN3 = "column3";
	public final static String MSG_COLUMN4 = "column4";

	/**
	 * PA_GENERAL_NAME and PA_GENERAL_TYPE start with "general", and OP_GENERAL_SAVE holds just
	 * "save".
	 */
	public final static String PA_GENERAL_NAME 		=	"generalName";
	
	/**
	 * MSG_HELP's "help" equals MW_HELP_MENU and OP_HELP.
	 */
	public final static String MSG_HELP 		=	 "help";
	public final static String OP_GENERAL_SAVE 		=	"save";
	public final static String PA_GENERAL_TYPE 		=	"generalType";
	
	/**
	 * The value starts with a capital C ("Click"). OP_ONCLICK further down holds "onClick".
	 */
	public final static String OP_CLICK 		=	"Click";
	
	/**
	 * MSG_EVC_CALENDAR holds "evcCalendar".
	 */
	public final static String MSG_EVC_CALENDAR 		=	"evcCalendar";
    
	/**
	 * PA_HOUR and PA_MINUTE hold "hour" and "minute".
	 */
	public final static String PA_HOUR 		=	"hour";
	public final static String PA_MINUTE 		=	"minute";
	
	/**
	 * OP_GENERAL_OPEN holds "generalOpen", and the cardinality keys hold "cardinalityMany" and
	 * "cardinalityOne".
	 */
	public final static String OP_GENERAL_OPEN 	 	= "generalOpen";
	public final static String MSG_CARDINALITY_MANY =	"cardinalityMany";
	public final static String MSG_CARDINALITY_ONE 	=	"cardinalityOne";
	/**
	 * OP_SELECT_ONE holds "selectOne". That differs from PA_CHOOSEONE's "choose_one".
	 */
	public final static String OP_SELECT_ONE 	 =	"selectOne";
	public final static String MSG_TITLE 	 =	"title";
	/**
	 * OP_REDO holds "redo". OP_IMPORT_CC holds "importCustomComponent".
	 */
	public final static String OP_REDO 	 =	"redo";
	public final static String OP_IMPORT_CC 	 =	"importCustomComponent";
	/**
	 * The account keys hold "accountDetails", "userID", "server" and "password". These are key
	 * names, not stored credentials.
	 */
	public static final String MSG_ACCOUNT_DETAILS = "accountDetails";
	public static final String MSG_USER_ID = "userID";
	public static final String MSG_SERVER = "server";
	public static final String MSG_PASSWORD = "password";
	/**
	 * OP_GENERAL_LOGIN holds "generalLogin", separate from OP_DO_LOGIN's "login".
	 */
	public static final String OP_GENERAL_LOGIN= "generalLogin";
	/**
	 * The id and server errors pair an "invalid…" value with a "…MustNotBeBlank" value.
	 * EM_INVALID_ID's value is "invalidUserId".
	 */
	public final static String EM_INVALID_ID = "invalidUserId";
	public final static String EM_ID_BLANK = "idMustNotBeBlank";
	public final static String EM_INVALID_SERVER = "invalidServer";
	public final static String EM_SERVER_BLANK = "serverMustNotBeBlank";
	/**
	 * The value is "duplicateBusinessObject", not OP_DUPLICATE_BO's "duplicateBO".
	 */
	public static final String OP_DUPLICATE_BUSINESS = "duplicateBusinessObject";
	/**
	 * MW_VP holds "visualPrototyper".
	 */
	public static final String MW_VP = "visualPrototyper";
	/**
	 * The category keys hold "addCategory" and "removeSelectedCategory".
	 */
	public static final String OP_ADD_CATEGORY = "addCategory";
	public static final String OP_REMOVE_SELECTED_CATEGORY = "removeSelectedCategory";

	/**
	 * The four calendar navigation keys pair previous/next with year/month.
	 */
	public static final String PA_PREVIOUS_YEAR = "previousYear";
	public static final String PA_PREVIOUS_MONTH = "previousMonth";
	public static final String PA_NEXT_YEAR = "nextYear";
	public static final String PA_NEXT_MONTH = "nextMonth";
	
	/**
	 * OP_CREATE_TRANSACTION holds "createTransaction".
	 */
	public final static String OP_CREATE_TRANSACTION 				= "createTransaction";
    
	/**
	 * MW_PROJECT_NOT_FOUND holds "projectNotFound".
	 */
	public final static String MW_PROJECT_NOT_FOUND = "projectNotFound";
	/**
	 * The handler keys start with "on". OP_ONCLICK's "onClick" differs from OP_CLICK's "Click".
	 */
	public static final String OP_ONCLICK = "onClick";
	public static final String OP_ONDOUBLECLICK = "onDoubleClick";
	public static final String OP_ONRIGHTCLICK = "onRightClick";
	public static final String OP_ONKEYPRESSED = "onKeyPressed";
	public static final String OP_ONMOUSEMOVE = "onMouseMove";
	public static final String OP_ONMOUSEOVER = "onMouseOver";
	public static final String OP_ONMOUSEENTER = "onMouseEnter";
	public static final String OP_ONMOUSELEAVE = "onMouseLeave";
	/**
	 * The page load and unload values are "onPageLoad" and "onPageUnload". OP_ONCHANGE holds
	 * "onChange".
	 */
	public static final String OP_ONPAGELOAD = "onPageLoad";
	public static final String OP_ONPAGEUNLOAD = "onPageUnload";
	public static final String OP_ONCHANGE = "onChange";
	
	/**
	 * The WW_ values start with "ww". WW_OP_PROJ, WW_OP_SAMP and WW_OP_REC spell the words out in
	 * full ("wwOpenProject" and so on).
	 */
	public final static String WW_TITLE = "wwTitle";
	public final static String WW_STARTING = "wwStarting";
	public final static String WW_WHATS_NEW = "wwWhatsNew";
	public final static String WW_STARTING_JP = "wwStartingJP";
	public final static String WW_CREATE_INTERACTIONS = "wwCreateInteractions";
	public final static String WW_SIMULATE_DATA = "wwSimulateData";
	public final static String WW_OP_PROJ = "wwOpenProject";
	public final static String WW_OP_SAMP = "wwOpenSample";
	public final static String WW_OP_REC = "wwOpenRecent";
	/**
	 * The tutorial, guide and duration keys follow the same "ww" prefix.
	 */
	public final static String WW_VIDEO_TUTORIAL = "wwVideoTutorial";
	public final static String WW_QUICK_START_GUIDE = "wwQuickStartGuide";
	public final static String WW_VISIT_US = "wwVisitUs";
	public final static String WW_CLOSE_WINDOW = "wwCloseWindow";
	public final static String WW_VIDEO_DURATION = "wwVideoDuration";
	public final static String WW_GUIDE_DURATION = "wwGuideDuration";
	public final static String WW_WEB_CONTENTS = "wwWebContents";
	/**
	 * WW_DO_NOT_SHOW_AGAIN, WW_TURN_IT_ON and WW_GET_START close the "ww" group.
	 */
	public final static String WW_DO_NOT_SHOW_AGAIN = "wwDoNotShowAgain";
	public final static String WW_TURN_IT_ON = "wwTurnItOn";
	public final static String WW_GET_START = "wwGetStart";
	
	/**
	 * MW_SHOW_WELCOME and MW_INTRO hold "showWelcome" and "showIntro".
	 */
	public static final String MW_SHOW_WELCOME = "showWelcome";
	public static final String MW_INTRO = "showIntro";
	/**
	 * EM_JAVA_HEAP_SPACE holds "javaHeapSpaceError".
	 */
	public final static String EM_JAVA_HEAP_SPACE = "javaHeapSpaceError";
	
	/**
	 * The value is "selectFewComponents", with "Components" in place of the name's ITEMS.
	 */
	public final static String EM_SELECT_FEW_ITEMS = "selectFewComponents";
	
	/**
	 * OP_RECORDS holds "viewEditRecords". The import/export keys hold "importRecords" and
	 * "exportRecords".
	 */
	public final static String OP_RECORDS = "viewEditRecords";
	public final static String OP_IMPORT_RECORDS = "importRecords";
	public final static String OP_EXPORT_RECORDS = "exportRecords";
	
	/**
	 * The LG_ values start with "lg", except LG_LEGEND_EDIT_TOOLTIP, which holds "legendToolTip".
	 */
	public final static String LG_CATEGORY = "lgCategory";
	public final static String LG_EDIT_LEGEND = "lgEditLegend";
	public final static String LG_ADD = "lgAdd";
	public final static String LG_ERROR = "lgError";
	public final static String LG_NAME_ERROR = "lgNameError";
	public final static String LG_LEGEND_EDIT_TOOLTIP = "legendToolTip";
	public final static String LG_CATEGORY_TOOLTIP = "lgCategoryToolTip";
	/**
	 * The legend dialog keys hold "lgDialogTitle" and "lgDialogMessage". LG_NEW_CATEGORY holds
	 * "lgNewCategory".
	 */
	public final static String LG_LEGEND_DIALOG_TITLE = "lgDialogTitle";
	public final static String LG_LEGEND_DIALOG_MESSAGE = "lgDialogMessage";
	public final static String LG_NEW_CATEGORY = "lgNewCategory";


	/**
	 * From here, many values start with a capital letter. TRANSPARENT is "Transparent", and
	 * BACKGROUND_IMAGE is "Image".
	 */
	public final static String TRANSPARENT="Transparent";
	public final static String BACKGROUND_IMAGE ="Image";
	/**
	 * OP_NONE, OP_SOLID, OP_DOTTED and OP_DASHED are capitalized. They are not equal to
	 * BORDER_NONE, BORDER_SOLID, BORDER_DOTTED and BORDER_DASHED.
	 */
	public final static String OP_NONE="None";
	public final static String OP_SOLID="Solid";
	public final static String OP_DOTTED="Dotted";
	public final static String OP_DASHED="Dashed";

	/**
	 * The border side keys hold "All", "Top" and "Bottom". RIGHTBORDER and LEFTBORDER below equal
	 * OP_ALIGN_RIGHT and OP_ALIGN_LEFT.
	 */
	public final static String ALLBORDER="All";
	public final static String TOPBORDER="Top";
	public final static String BOTTOMBORDER="Bottom";

	public final static String RIGHTBORDER="Right";
	public final static String LEFTBORDER="Left";
	/**
	 * The remaining capitalized keys: "Side", "Width", "Color", "Selectcolor", "Text",
	 * "DiferentSize", "Showlines" and "Line". Each must be matched with its exact case.
	 */
	public final static String BORDER_SIDE="Side";
	public final static String WIDTH="Width";
	public final static String COLOR="Color";
	public final static String SELECT_COLOR="Selectcolor";
	public final static String TEXT ="Text";
	public final static String DIFERENT_SIZE ="DiferentSize";
	public final static String SHOW_LINES ="Showlines";
	public final static String LINE ="Line";
	
	/**
	 * REPEAT_HORIZONTAL and REPEAT_VERTICAL hold "RepeatX" and "RepeatY".
	 */
	public final static String REPEAT_HORIZONTAL ="RepeatX";
	public final static String REPEAT_VERTICAL="RepeatY";
	
	/**
	 * The orientation keys hold "Orientation", "Horizontal" and "Vertical".
	 */
	public final static String PA_ITEM_ORIENTATION="Orientation";
	public final static String PA_ITEM_HORIZONTAL="Horizontal";
	public final static String PA_ITEM_VERTICAL="Vertical";


	/**
	 * GENERAL_SETTINGS holds "GeneralSettings".
	 */
	public final static String GENERAL_SETTINGS="GeneralSettings";

	/**
	 * The style group names are capitalized: "GeneralProperties", "Background", "Border",
	 * "Padding", "TextStyle" and "Transparency". They do not equal the lower-case MW_ words.
	 */
	public final static String GENERAL_PROPERTIES="GeneralProperties";
	public final static String BACKGROUND_STYLE="Background";
	public final static String BORDER_STYLE="Border";
	public final static String PADDING_STYLE="Padding";
	public final static String TEXT_STYLE="TextStyle";
	public final static String TRANSPARENCY_STYLE="Transparency";
	
	/**
	 * LAYOUT_STYLE holds "LayoutStyle". That is distinct from MW_LAYOUT's "layout".
	 */
	public final static String LAYOUT_STYLE="LayoutStyle";
	
	/**
	 * NO_IMAGE holds "noImage".
	 */
	public final static String NO_IMAGE = "noImage";
	
	/**
	 * The backup preference keys start with "backups". The interval and quantity keys have second
	 * forms ending in "2".
	 */
	public final static String PA_BACKUPS_GROUP_LABEL = "backupsPreferencesGroup";
	public final static String PA_BACKUPS_ENABLE = "backupsEnable";
	public final static String PA_BACKUPS_INTERVAL = "backupsInterval";
	public final static String PA_BACKUPS_INTERVAL2 = "backupsInterval2";
	public final static String PA_BACKUPS_QUANTITY = "backupsQuantity";
	public final static String PA_BACKUPS_QUANTITY2= "backupsQuantity2";
	
	/**
	 * The usernote preference keys start with "usernote". PA_USERNOTE_REMEMBER_ENABLE holds
	 * "usernoteRemember".
	 */
	public final static String PA_USERNOTE_GROUP_LABEL = "usernotePreferencesGroup";
	public final static String PA_USERNOTE_REMEMBER_ENABLE = "usernoteRemember";
	public static final String PA_USERNOTE_USERNAME = "usernoteUsername";
	public static final String PA_USERNOTE_PASSWORD = "usernotePassword";
	
	/**
	 * The attribute-form kinds start with "attribute". MW_ATTRIBUTE_FORM_DATE holds
	 * "attributeData", so a search for "attributeDate" finds nothing.
	 */
	public static final String MW_ATTRIBUTE_FORM_CATEGORY = "attributeCategory";
	public static final String MW_ATTRIBUTE_FORM_DATE = "attributeData";

	/**
	 * MW_ATTRIBUTE_FORM_FILE holds "attributeFile".
	 */
	public static final String MW_ATTRIBUTE_FORM_FILE = "attributeFile";

	/**
	 * MW_ATTRIBUTE_FORM_MONEY holds "attributeMoney".
	 */
	public static final String MW_ATTRIBUTE_FORM_MONEY = "attributeMoney";
	
	/**
	 * The value is "attributeMultiCategory". "attributeCategory" is not a prefix of it, because
	 * "Multi" comes first.
	 */
	public static final String MW_ATTRIBUTE_FORM_MULTICATEGORY = "attributeMultiCategory";

	/**
	 * MW_ATTRIBUTE_FORM_BOOLEAN holds "attributeBoolean".
	 */
	public static final String	MW_ATTRIBUTE_FORM_BOOLEAN = "attributeBoolean";

	/**
	 * MW_ATTRIBUTE_FORM_NUMBER holds "attributeNumber".
	 */
	public static final String	MW_ATTRIBUTE_FORM_NUMBER = "attributeNumber";

	/**
	 * MW_ATTRIBUTE_FORM_PERCENTAGE holds "attributePercentage".
	 */
	public static final String	MW_ATTRIBUTE_FORM_PERCENTAGE = "attributePercentage";

	/**
	 * MW_ATTRIBUTE_FORM_TEXT holds "attributeText".
	 */
	public static final String MW_ATTRIBUTE_FORM_TEXT = "attributeText";

	/**
	 * MW_ATTRIBUTE_FORM_EMAIL holds "attributeEmail".
	 */
	public final static String MW_ATTRIBUTE_FORM_EMAIL = "attributeEmail";
	
	/**
	 * MW_IMAGE_MAP holds "imageMap".
	 */
	public static final String MW_IMAGE_MAP = "imageMap";

	/**
	 * MW_LIST_COLUMN holds "listColumn".
	 */
	public final static String MW_LIST_COLUMN = "listColumn";

	/**
	 * MW_PAGINATION_SUMMARY holds "paginationSummary", of which MW_PAGINATION's "pagination" is a
	 * prefix.
	 */
	public final static String MW_PAGINATION_SUMMARY = "paginationSummary";
	
	/**
	 * PA_NONE_ABOVE holds "noneAbove".
	 */
	public final static String PA_NONE_ABOVE = "noneAbove";
	
	//Business Logic Elements' description
	
	public final static String	BL_FPLUS_DESCRIPTION      = "+";
	/**
	 * These values are operator symbols or function words. "+" and "-" are also held by
	 * BL_FADD_TO_DESCRIPTION and BL_FREMOVE_FROM_DESCRIPTION, so
	 * Keys.BL_FPLUS_DESCRIPTION.equals(Keys.BL_FADD_TO_DESCRIPTION) is true.
	 */
	public final static String	BL_FMINUS_DESCRIPTION     = "-";
	public final static String	BL_FMULTIPLY_DESCRIPTION  = "*";
	public final static String	BL_FDIVIDE_DESCRIPTION    = "/";
	/**
	 * "max", "min" and "avg" here equal BL_FMAX_DATA_DESCRIPTION, BL_FMIN_DATA_DESCRIPTION and
	 * BL_FAVG_DATA_DESCRIPTION.
	 */
	public final static String	BL_FMAX_DESCRIPTION	  	  = "max";
	public final static String	BL_FMIN_DESCRIPTION	  	  = "min";
	public final static String	BL_FAVG_DESCRIPTION	  	  = "avg";
	public final static String	BL_FABS_DESCRIPTION	  	  = "abs";
	/**
	 * "round" also equals MW_ROUND in the formatting block.
	 */
	public final static String	BL_FROUND_DESCRIPTION  	  = "round";
	/**
	 * The value is the single character "%".
	 */
	public final static String	BL_FPERCENT_DESCRIPTION   = "%";
	public final static String	BL_FSQRT_DESCRIPTION   	  = "sqrt";
	public final static String	BL_FMOD_DESCRIPTION   	  = "mod";
	/**
	 * The comparison symbols are "=", "<>", ">", "<", ">=" and "<=". ">" is a prefix of ">=", and
	 * "<" is a prefix of both "<>" and "<=", so only String.equals tells them apart.
	 */
	public final static String	BL_FEQUALS_DESCRIPTION	  = "=";
	public final static String	BL_FDIFFERENCE_DESCRIPTION= "<>";
	public final static String	BL_FGREATER_DESCRIPTION   = ">";
	public final static String	BL_FLESS_DESCRIPTION      = "<";
	public final static String	BL_FGREATER_EQUALS_DESCRIPTION= ">=";
	public final static String	BL_FLESS_EQUALS_DESCRIPTION   = "<=";
	/**
	 * "count" equals BL_FCOUNT_DATA_DESCRIPTION further down.
	 */
	public final static String	BL_FCOUNT_DESCRIPTION   	  = "count";
	/**
	 * The string function keys hold their function names: "concat", "substring", "indexOf",
	 * "upper", "lower" and "firstUpper".
	 */
	public final static String	BL_FCONCAT_DESCRIPTION   	  = "concat";
	public final static String	BL_FSUBSTRING_DESCRIPTION 	  = "substring";
	public final static String	BL_FINDEXOF_DESCRIPTION   	  = "indexOf";
	public final static String	BL_FUPPER_DESCRIPTION   	  = "upper";
	public final static String	BL_FLOWER_DESCRIPTION   	  = "lower";
	public final static String	BL_FFIRST_UPPER_DESCRIPTION   = "firstUpper";
	/**
	 * BL_FCONTAINS_DESCRIPTION and BL_FREGEXP_DESCRIPTION hold "contains" and "regExp".
	 */
	public final static String	BL_FCONTAINS_DESCRIPTION   	  = "contains";
	public final static String	BL_FREGEXP_DESCRIPTION   	  = "regExp";
	/**
	 * The logic words "and", "or", "not" and "xor" are lower-case. "or" is contained in "xor", so
	 * contains() on "or" matches both.
	 */
	public final static String	BL_FAND_DESCRIPTION   	  	  = "and";
	public final static String	BL_FOR_DESCRIPTION   	  	  = "or";
	public final static String	BL_FNOT_DESCRIPTION   	  	  = "not";
	public final static String	BL_FXOR_DESCRIPTION   	  	  = "xor";
	/**
	 * "select" equals MSG_PALETTE_SELECT, and "filter" equals PA_FILTER and MW_FILTER.
	 */
	public final static String	BL_FSELECT_DESCRIPTION   	  = "select";
	public final static String	BL_FFILTER_DESCRIPTION   	  = "filter";
	/**
	 * BL_FDISTINCT_DESCRIPTION holds "distinct".
	 */
	public final static String	BL_FDISTINCT_DESCRIPTION  	  = "distinct";
	/**
	 * The data aggregate keys repeat "count", "avg", "max" and "min" from the scalar keys above,
	 * and add "sum".
	 */
	public final static String	BL_FCOUNT_DATA_DESCRIPTION   	  	  = "count";
	public final static String	BL_FSUM_DATA_DESCRIPTION   	  	  = "sum";
	public final static String	BL_FAVG_DATA_DESCRIPTION   	  	  = "avg";
	public final static String	BL_FMAX_DATA_DESCRIPTION   	  	  = "max";
	public final static String	BL_FMIN_DATA_DESCRIPTION   	  	  = "min";
	/**
	 * "+" and "-" again, equal to BL_FPLUS_DESCRIPTION and BL_FMINUS_DESCRIPTION.
	 */
	public final static String	BL_FADD_TO_DESCRIPTION       	  = "+";
	public final static String	BL_FREMOVE_FROM_DESCRIPTION       = "-";
	/**
	 * "new" and "delete" are shared with other fields. "modify" appears only in
	 * BL_FMODIFY_DESCRIPTION.
	 */
	public final static String	BL_FNEW_DESCRIPTION   	  		  = "new";
	public final static String	BL_FMODIFY_DESCRIPTION   	  	  = "modify";
	public final static String	BL_FDELETE_DESCRIPTION   	  	  = "delete";	
	/**
	 * The page navigation keys hold "firstPage", "previousPage", "nextPage" and "lastPage".
	 */
	public final static String	BL_FFIRST_PAGE_DESCRIPTION        = "firstPage";
	public final static String	BL_FPREVIOUS_PAGE_DESCRIPTION     = "previousPage";
	public final static String	BL_FNEXT_PAGE_DESCRIPTION   	  = "nextPage";
	public final static String	BL_FLAST_PAGE_DESCRIPTION   	  = "lastPage";
	
	/*Special Value Description*/
	public final static String	BL_RANDOM_VALUE="vRandomDescription";
	
	
	/**
	 * BL_RANDOM_VALUE above holds "vRandomDescription". BL_UNDEFINED holds "blUndefined". These
	 * are the only BL_ values that are not a bare symbol or function word.
	 */
	public final static String	BL_UNDEFINED =	"blUndefined";
	
}
