package com.synezo.util.siteorg.sitexmldef;

/**
 * Defines the constants used in the schema for the site.xml files.
 */
public interface Tags  {

    /**
     * Fields of an interface are implicitly public, static and final, and each of these String
     * values is a compile-time constant. Java therefore copies the literal into every class that
     * reads it, so a changed value reaches a caller only once that caller is recompiled. A changed
     * value also changes the name written to, and expected in, every existing site.xml and
     * siteorg-config.xml.
     */
    public static final String SITEORG_CONFIG_FILE_NAME = "siteorg-config.xml";
    /**
     * Name of the file whose element and attribute names this interface lists.
     */
    public static final String SITEORG_SITEXML_FILENAME = "site.xml";
    /** Root of the xml */

    public static final String SITES   = "sites";

    /** Site metadata */
    public static final String SITE = "site";

    /* METADATA OF A SITE  */

    /** Example of the total example */
    public static final String EXAMPLES = "examples";

    /** Layout definition */
    public static final String LAYOUT = "layout";

    /** Sector definition */
    public static final String SECTOR = "sector";

    /** Requirement of the project */
    public static final String REQUIREMENT = "requirement";



    /** Version definition */
    public static final String VERSION = "version";

    /** Versions definition */
    public static final String VERSIONS = "versions";

    /** Active Version definition */
    public static final String ACTIVE = "activeVersion";

    /**
     * MOST IMPORTANT TAG! IF SUCH RECORD IS IN FILE THEN FILE IS CREATED!
     */
    public final static String LAST_CODE = "last-code";

    /* END METADATA OF A SITE  */

    /** Annotation definition. */
    public static final String ANNOTATION = "annotation";

    /* ANNOTATION */

    /** Comment definition. */
    public static final String COMMENT = "comment";

    /** Comment ID. */
    public static final String COMMENT_ID = "commentID";

    /** Element ID. */
    public static final String COMMENT_ELEMENT = "elementID";

    /** Author. */
    public static final String COMMENT_AUTHOR = "author";

    /** Date. */
    public static final String COMMENT_DATE = "date";

    /** Comment Content. */
    public static final String COMMENT_CONTENT = "content";

    /** File attachment. */
    public static final String FILE_ATTACHMENT = "attachment";

    /** Comment Answer */
    public static final String COMMENT_ANSWER = "isAnswer";

    /**
     * XML names are case-sensitive, so "isread" and "isAnswer" must keep their exact casing even
     * though their styles differ. A file written with one casing is not found by a lookup using
     * another.
     */
    public static final String COMMENT_READ = "isread";

    /**
     * Same value as AT_PAGE. Which meaning applies depends only on the element the value is read
     * from.
     */
    public static final String COMMENT_PAGE = "page";

    public static final String COMMENT_PARENTCODE = "parentcode";

    /* END ANNOTATION */

    /** Event definition */
    public static final String EVENT = "event";

    /** Event case */
    public static final String EVENT_CASE = "eventCase";

    /** Event case block */
    public static final String EVENT_CASE_BLOCK = "eventCaseBlock";
    /** submit */
    public static final String SUBMIT = "submit";

    /** Event action */
    public static final String EVENT_ACTION = "eventAction";

    /** Event hide action */
    public static final String EVENT_HIDE = "hide";

    /** Event style action */
    public static final String EVENT_STYLE = "style";

    /** Event enable action */
    public static final String EVENT_ENABLE = "enable";

    /** Event focus action */
    public static final String EVENT_FOCUS = "focus";

    /** Event delay */
    public static final String EVENT_DELAY = "delay";

    /** Item - just an string */
    public static final String ITEM = "item";

    /** Keyboard event char */
    public static final String CHAR = "char";

    /** Keyboard event: if the control key is pressed */
    public static final String CONTROL_KEY = "ctrl";

    /** Keyboard event: if the shift key is pressed */
    public static final String SHIFT_KEY = "shift";

    /** Keyboard event: if the alt key is pressed */
    public static final String ALT_KEY = "alt";

    /** Type of a movement */
    public static final String MOVE_TYPE = "type";

    /** Constrain of a movement */
    public static final String MOVE_CONSTRAINT = "constraint";

    /** Absolute position of a movement. */
    public static final String ABSOLUTE_POSITION = "absolute";

    /** Target item: composed by a series of int separated by a slash (/) representing the indexes of
     * the elements in the GUI structure
     */
    public final static String TARGET_ITEM = "target";

    /** The name of the Jquery effect */
    public static final String EFFECT_NAME = "name";

    /** The type of the effect (TYPE_ATTRIBUTE or TYPE_ITEM) */
    public static final String EFFECT_TYPE = "type";

    /** The mode of the effect (hide or show) */
    public static final String EFFECT_MODE = "mode";

    /** The length of the effect in ms */
    public static final String EFFECT_DURATION = "length";

    /** TABS DEFINITION */
    public static final String TABS = "tabs";

    /** Default initial tab */
    public static final String DEFAULT_TAB = "default";

    /** Tab selected */
    public static final String SELECTED_TAB = "selected";

    /** Tab definition */
    public static final String TAB = "tab";

    /** Group definition */
    public static final String GROUP = "group";

    /** Description of something */
    public static final String DESCRIPTION = "description";

    /** Indicates that the group/action is always accesible */
    public static final String ALWAYS_ACCESSIBLE = "always-accessible";

    /** Indicates that has dependences on some no-generation actions */
    public static final String DEPENDENCE = "dependence";

    /** Action definition */
    public static final String ACTION = "action";

    /** Name of the group/action */
    public static final String NAME = "name";

    /** Zones definition */
    public static final String ZONES = "zones";

    /** Zone definition */
    public static final String ZONE = "zone";

    /** Menu Bar different of the main menu */
    public static final String MENU_BAR = "menu-bar";

    /** Main menu */
    public static final String MAIN_MENU = "main-menu";

    /** Menu Item definition */
    public static final String MENU_ITEM = "menu-item";

    /** For a non generic menu item is the action called*/
    public static final String SET_SUBMENU = "set-submenu";

    /** Menu definition */
    public static final String MENU = "menu";

    /** URL Menu definition */
    public static final String MENU_LINK = "menu-link";

    /** Custom components definition */
    public static final String COMPONENTS = "components";

    /** Custom component definition */
    public static final String COMPONENT  = "customComponent";

    /** Template content definition */
    public static final String TEMPLATE_CONTENT  = "TemplateContent";

    /** Decision definition */
    public static final String DECISION = "decision";

    /** Target action of a decision */
    public static final String TARGET = "targetAction";

    /** Source action of a decision */
    public static final String SOURCE = "decisionAction";

    /** Forward of a decision */
    public static final String FORWARD = "DecisionForward";

    /** Outgoing forwards container */
    public static final String OUTGOING_FORWARDS = "outgoingForwards";

    /** Each outgoing forward */
    public static final String OUTGOING_FORWARDS_CHILD = "forward";

    /** Name of a forward */
    public static final String FORWARD_NAME = "name";

    /** Description of a forward */
    public static final String FORWARD_DESCRIPTION = "description";

    /** Target action of a forward */
    public static final String FORWARD_TARGET_ACTION = "targetAction";

    /** Action caption definition */
    public final static String CAPTION = "caption";

    /** Title definition */
    public final static String TITLE_CAPTION = "title-caption";

    /** Button definition */
    public final static String BUTTON_CAPTION = "button-caption";

    /** Button */
    public final static String BUTTON = "button";

    /** Menuitem definition */
    public final static String MENUITEM_CAPTION = "menuitem-caption";

    /** Areyousure definition */
    public final static String AREYOUSURE_CAPTION = "areyousure-caption";

    public static final String GLOBAL_PARAMETERS = "global-parameters";

    public static final String SITE_PARAMETERS = "site-parameters";

    public static final String IN_USE_BY_SERVICE = "in-use-by-service";

    public static final String IN_USE_BY_SYSTEM = "in-use-by-system";

    /** Related tab */
    public final static String EXTENDS = "extends";

    public final static String SHOW = "show";

    /** Generation definition */
    public static final String GEN = "gen";

    /** Generation home page when not logged */
    public static final String GENERATION_HOME_WHEN_NOT_LOGGED = "generation-home-when-not-logged";

    /** Generation home page when logged */
    public static final String GENERATION_HOME_WHEN_LOGGED = "generation-home-when-logged";

    /** Generation definition */
    public static final String GENERATION = "generation";

    /** For a group, no generate, but all actions can be generated */
    public static final String NO_GENERATION = "no-generation";

    /** For a group: no generate, all actions are no generate. If true the group
     * were generated, at least one action is generated and the group were generate */
    public static final String FIXED_GENERATION = "fixed-generation";

    /** Only the name of the generation  */
    public static final String GENERATION_TAG_IS_ACTIVE = "generation";

    /** Only the name of no generation (just for convention) */
    public static final String NO_GENERATION_TAG_IS_ACTIVE = "no-generation";

    /** No generation only in the definition of a no-generation action*/
    public static final String NONE_TAG_IS_ACTIVE = "none";

    /** No generation only in the definition of a no-generation action and forced bye the designer*/
    public static final String HARD_NONE_TAG_IS_ACTIVE = "hard-none";

    public static final  String REDIRECT = "redirect";

    /** View definition */
    public static final String VIEW = "view";

    /** Jsp templates definition */
    public static final String TEMPLATE = "template";

    /** Screen definition */
    public static final String SCREEN = "screen";

    /** Pane definition */
    public static final String PANE = "pane";

    /** Action parameters (used for action generation) */
    public static final String PARAMETER = "parameter";

    /** Site number */
    public static final String AT_SITE_NUMBER = "site-number";

    /** Attribute name */
    public static final String AT_NAME = "name";
    /** Action command */
    public static final String AT_COMMAND = "command";
    /** The dropdown menu can use the alias instead of the complete name (homePage) */
    public static final String AT_NICK = "nick";
    /** Attribute action name */
    public static final String AT_TYPE = "type";

    /**
     * The six subtype attribute names follow one pattern: AT_SUBTYPE_BASE followed by an index
     * from 0 to 5. For example, "st" + 3 gives "st3", the same string as AT_SUBTYPE_3. Code that
     * builds the names from the base and the count matches these constants only while the pattern
     * and the count stay in step.
     */
    public static final String AT_SUBTYPE_0 = "st0";
    public static final String AT_SUBTYPE_1 = "st1";
    public static final String AT_SUBTYPE_2 = "st2";
    public static final String AT_SUBTYPE_3 = "st3";
    public static final String AT_SUBTYPE_4 = "st4";
    public static final String AT_SUBTYPE_5 = "st5";
    /**
     * Equals the number of AT_SUBTYPE_n constants above, so valid indexes run from 0 to
     * AT_SUBTYPE_NUMBER - 1, that is 0 to 5. A new subtype needs its own constant and this count
     * raised together, for example to 7 with "st6".
     */
    public static final int    AT_SUBTYPE_NUMBER = 6;
    /**
     * Prefix shared by every AT_SUBTYPE_n value. Changing it without changing those six constants
     * would make the built names and the named constants disagree.
     */
    public static final String AT_SUBTYPE_BASE = "st";

    /**
     * "con" is also the value of AT_CONCEPT_ICON.
     */
    public static final String AT_OBJ = "obj";
    public static final String AT_CONCEPT = "con";
    /**
     * Same value as AT_PARAMETER_VALUE, IN_AT_VALUE and VALUE_TAG.
     */
    public static final String AT_VALUE = "value"; 

    /** Attribute action name */
    public static final String AT_ACTION_NUMBER = "action-number";

    /** Attribute language */
    public static final String AT_LANGUAGE = "language";

    /** Attribute date */
    public static final String AT_DATE = "date";

    /** Attribute group */
    public static final String AT_GROUP = "group";

    /** Attribute action attribute */
    public static final String AT_ACTION = "action";

    /** Attribute group number */
    public static final String AT_GROUP_NUMBER = "group-number";

    /** Attribute sector number */
    public static final String AT_SECTOR_NUMBER = "sector-number";

    /** Attribute sector 'nick'. BY the moment it is the sectorNumber */
    public static final String AT_SECTOR = "sector";

    /** Identifier attribute */
    public static final String AT_ID = "identifier";

    /**
     * AT_VIEW, AT_TEMPLATE, AT_SCREEN and AT_PANE have the same values as the element names VIEW,
     * TEMPLATE, SCREEN and PANE.
     */
    public static final String AT_VIEW = "view";

    public static final String AT_TEMPLATE = "template";

    public static final String AT_SCREEN = "screen";

    public static final String AT_PANE = "pane";

    public static final String AT_JSP = "jsp";

    /** Version attribute */
    public static final String AT_VERSION = "version";

    /** Build attribute. Used to modify action code */
    public static final String AT_BUILD = "build";

    /** Effort attribute */
    public static final String AT_EFFORT = "e";

    /** Key of a zone (only for links, only used for code generation) */
    public final static String AT_ORIGIN_ZONE = "origin-zone";
    /** Attribute text */
    public static final String AT_TEXT = "text";
    /** Parameter name */
    public static final String AT_PARAMETER_KEY = "name";

    /** Parameter value */
    public static final String AT_PARAMETER_VALUE = "value";
    /**
     *
     *You can change the value of an attribute if you have this parameter
     */
    public static final String PARAM_CAN_BE_PARAMETRIC = "can-be-parametric";

    /** For a group, indicates if is the group homepage */
    public static final String PARAM_IS_GROUP_HOMEPAGE = "is-group-homepage";


    /* Used in createManager, to generate the insert or update application */
    public static final String FOLDER_TYPE = "folder-type";
    public static final String GROUP_TYPE_SYSTEM = "system";
    public static final String GROUP_TYPE_SERVICE= "service";
    public static final String ACTION_TYPE_VIEWLIST = "viewlist";
    public static final String ACTION_TYPE_VIEWONE = "viewone";
    public static final String ACTION_TYPE_NEW = "new";
    public static final String ACTION_TYPE_MODIFY = "modify";
    public static final String ACTION_TYPE_VIEWFORM = "viewform";
    /**
     * Same value as SUBMIT, SUBMIT_BUTTON and AT_IS_SUBMIT, so a string equal to any of them
     * equals all four. Two of these cannot both be case labels of one switch, since the compiler
     * rejects duplicate labels.
     */
    public static final String ACTION_TYPE_SUBMIT = "submit";
    /**
     * Same value as NONE_TAG_IS_ACTIVE, so a check against either one also accepts the other.
     */
    public static final String ACTION_TYPE_NONE = "none";
    public final static String PARAM_USER_VERIFICATION_REQUIRED = "user-verification-required";

    //languages, all accroding to iso 639-1, except for the unofficial Catalan. Examples: english, en.
    /** Spanish */
    public static final String LANG_SPANISH = "es";
    /** English */
    public static final String LANG_ENGLISH = "en";
    /** Catalan */
    public static final String LANG_CATALA  = "ct";
    /** Spanish name*/
    public static final String LANG_NAME_SPANISH = "Spanish";
    /** English name*/
    public static final String LANG_NAME_ENGLISH = "English";
    /** Catalan name*/
    public static final String LANG_NAME_CATALA  = "Catalan";

    /** Dictionary */
    public static final String DICTIONARY = "dictionary";

    /** Words */
    public static final String WORDS = "words";
    /** Word */
    public static final String WORD  = "word";

    /** Translations */
    public static final String TRANSLATIONS = "translations";

    /** Translation: from */
    public static final String AT_FROM = "from";
    /** Translation: to */
    public static final String AT_TO = "to";
    /** Translation: base **/
    public static final String AT_BASE = "base";
    /** Translation: tx **/
    public static final String AT_TX ="tx";

    /** Just tbe string 'pane JSP here!!' */
    public static final String JSP_HERE = "pane JSP here!!";

    /** Just tbe string 'title here!!' */
    public static final String TITLE_HERE = "title here!!";

    /** Indicates where start generated code */
    public static final String START_GENERATED_CODE = "// START - GENERATED CODE.";

    /** Indicates where finish generated code */
    public static final String END_GENERATED_CODE = "// END - GENERATED CODE.";

    /** Indicates where start generated code */
    public static final String COMMAND_CLASS_CONTENT_BEGIN  = "<command-class-content>";

    /** Indicates where finish generated code */
    public static final String COMMAND_CLASS_CONTENT_END    = "</command-class-content>";

    /**
     * The BEGIN and END markers form pairs in which END is BEGIN with a slash after the opening
     * angle bracket. Text between a pair is found by searching for both strings, so renaming one
     * half without the other leaves a marker that is never closed.
     */
    public static final String CALL_TEMPLATE_BEGIN = "<call-template>";

    public static final String CALL_TEMPLATE_END = "</call-template>";

    public static final String COMMAND_RESPONSE_BEGIN = "<command-show-response>";

    public static final String COMMAND_RESPONSE_END = "</command-show-response>";

    public static final String COMMAND_REDIRECT_BEGIN = "<command-redirect-response>";

    public static final String COMMAND_REDIRECT_END = "</command-redirect-response>";

    /** Indicates where to write the class command name */
    public static final String COMMAND_CLASS = "<command-class/>";

    /**
     * Self-closing markers like this one mark a single insertion point rather than a span, so they
     * have no END partner.
     */
    public static final String ACTION_CALL_DESCRIPTION = "<action-call-description/>";

    public static final String ACTION_CALL = "<action-call/>";
    
    public static final String CALL_CONTENT = "<call-content/>";

    /** Indicates where to write the name of class which command extends */
    public static final String EXTENDS_CLASS = "<extends-class/>";

    /** Indicates where to put the generation date */
    public static final String GENERATION_DATE = "<generation-date/>";

    /** Indicates where to write screen ID that this command points at */
    public static final String SCREEN_ID = "<screen-id/>";

    /** Indicates where to write command name */
    public static final String COMMAND_NAME = "<command-name/>";

    /** Indicates where to write action name (used by RRHH Action Type) */
    public static final String ACTION_NAME = "<action-name/>";

    /** Used with some exceptions, to indicates that the command has multiple groups assigned */
    public static final String IS_COMMAND_WITH_MULTIPLE_GROUPS_COMMENT = "WARNING: ESTA CLASE COMMAND TIENE VARIOS GRUPOS.";

    /** Just a constant saying "not found" */
    public static final String NOT_FOUND = "--NOT FOUND--";

    /** Possible value in the attribute TYPE */
    public static final String MENU_TYPE_GENERIC = "generic";

    /** Possible value in the attribute TYPE */
    public static final String MENU_TYPE_ALLWEBMENUS = "AllWebMenus";

    /** Item list */
    public static final String ITEM_LIST = "item-list";

    /** Use only one id: groups: list, form and new but only with the first ID */
    public static final String USE_ONLY_ONE_ID = "use-only-one-id";

    /** Fields */
    public static final String FIELDS = "fields";

    /** Initially visible fields */
    public static final String VISIBLE_FIELDS = "visible-fields";

    /** Initially hidden fields */
    public static final String HIDDEN_FIELDS = "hidden-fields";

    /** Discarded fields */
    public static final String DISCARDED_FIELDS = "discarded-fields";

    /** At least on value */
    public static final String AT_FIELD_NAME = "field-name";

    /** At least on value */
    public static final String AT_VISIBLE = "visible";

    /** At least on value */
    public static final String AT_DEFAULT = "default";

    /** At least on value */
    public static final String AT_IS_PRIMARY_KEY = "is-primmary-key";

    /** Attribute used to code fields. Consult in Java's Util help the 'format' method */
    public static final String AT_TYPE_OF_FIELD = "type-of-field";

    public static final String TYPE_TEXT = "text";
    public static final String TYPE_SELECT = "select";
    public static final String TYPE_INPUT = "input";

    /** At least on value */
    public static final String AT_NUMBER = "number";



    // TAGS and ATTIBUTES FOR ROLES
    /** It is the parent tag of all the tags for roles information*/
    public static final String TAG_ROLE = "role";
    /** Attribute that have the name for a role*/
    public static final String AT_ROLE_NAME = "name";
    /** Flag that identify the default role*/
    public static final String AT_ROLE_DEFAULT = "default";

    /** Tag that point the description for a role*/
    public static final String TAG_DESCRIPTION = "description";

    /** Tag that contains all the accisible groups for a role*/
    public static final String TAG_ACC_GROUPS = "accessible-groups";
    /** Tag that contains each group for that are accesible for the role*/
    public static final String TAG_ROLE_GROUP = "group";
    /**Attribute of tag role->group, which indicates the name of the group*/
    public static final String AT_ROLE_GROUP_NAME = "name";

    /** Tag that contains all the groups for sections */
    public static final String SECTIONS = "sections";
    /** Tag that contains all the groups for modules */
    public static final String MODULES = "modules";
    /** Tag that contains all the groups for components */
    public static final String COMPONENTES = "components";

    /** Tag that contains all the forbidden actions for a role*/
    public static final String TAG_FORBB_ACTIONS = "forbidden-actions";
    /** Attribute that map the action name for role->forbbidden-action*/
    public static final String AT_ROLE_FORBB_ACTIONS_ACTION_NAME = "name";
    /** Attribute that map the group name for role->forbbidden-action*/
    public static final String AT_ROLE_FORBB_ACTIONS_GROUP_NAME = "group_name";
    /** Tag for each action of a role */
    public static final String TAG_ROLE_ACTION = "action";

    /**
     * This tag contains all the reffered action
     * Each tag forbidden-actions-ref its al set to a group ref and an action ref or a zone
     */
    public static final String TAG_FORBB_ACTION_REFS = "forbidden-actions-ref";

    /**
     * Tag that contains the remote ref action and the origin zone (in order to check target action in that zone)
     */
    public final static String TAG_ACTION_REF = "action-ref";

    /**
     * Tag that point to a local group name
     */
    public final static String AT_ACTION_REF_GROUP = "group";
    /**
     * Tag that point to a local action name
     */
    public final static String AT_ACTION_REF_ACTION = "action";
    /**
     * Tag that point to a local zonename
     */
    public final static String AT_ACTION_REF_ZONE = "zone";
    /**
     * Tag that point to the group where the action-ref is defined
     */
    public final static String AT_ACTION_REF_GROUP_REF = "group-ref";
    /**
     * Tag that point to the action where the action-ref is defined
     */
    public final static String AT_ACTION_REF_ACTION_REF = "action-ref";
    

    /** This indicates some system group (old sectors) are accesibles */
    public final static String AT_ROLE_HAS_SYSTEMS = "system-groups-included";


    // TAGS FOR CONFIG
    public static final String TAG_CONFIG_LANGUAGE = "language";
    /**
     * "numActions" and "projectName" are camel case, unlike the hyphenated names most tags here
     * use.
     */
    public static final String TAG_CONFIG_NUM_ACTIONS = "numActions";
    public static final String TAG_CONFIG_NEW_PROJECT_NAME = "projectName";

    /**
     * This is used in the language definition
     * example:
     *<language name="English" code="en">
     <menu-definition-file path="menu-definition.xml" />
     </language>
     */
    public final static String AT_MENU_STYLE = "style";

    /** used for a menu-link in a generic menu*/
    public final static String MENU_FIXED_ITEM = "menu-fixed-item";

    /************************************************************************************** */
    /** Object related definitions **/
    /**
     * Contains all the modules of the project and each module it contains business objects definitions
     */
    public final static String OBJECTS = "objects";

    /**
     * Contains the definition of the object
     */
    public final static String OBJECT = "object";

    /**
     * Each module can contain several business objects
     */
    public final static String MODULE = "module";
    /**
     * Description for a module
     */
    public final static String MODULEDESCRIPTION = "description";

    /**
     * Name of the module
     */
    public final static String AT_MODULE_NAME = "name";

    /**
     * Name of the object
     */
    public final static String AT_OBJECT_NAME = "name";


    /**
     * Code of the object (relative to the application)
     */
    public final static String AT_OBJECT_CODE = "code";

    /**
     * This is an icon code that indicates the type of object (table, conections, cell)
     */
    public final static String AT_CONCEPT_ICON = "con";

    /**
     * Used in objects, it is a 'extra' metadata about the entity.
     */
    public final static String AT_OBJECT_TYPE = "type";

    /**
     * This element contains directly the list of business object instances that what to taransfer and all its
     * Attributes values
     */
    public final static String INSTANCES = "listInstances";

    /**
     * Each instance own all its attributes values
     */
    public final static String INSTANCE = "instance";


    /**
     * Tha Within an instance there is an attribute for each element associated to it
     */
    public final static String IN_VALUE = "instanceAttValue";

    /**
     * Contains the attribute code in the transfer object
     */
    public final static String IN_AT_NAME = "name";

    /**
     * Contains the attribute value in the transfer object
     */
    public final static String IN_AT_VALUE = "value";

    /**
     * Contains the state code of any state (or initial state)
     */
    public final static String IN_STATE = "state";


    /**
     * Associated to this Business object there can exists a definition of actions to create the instances
     * of this business object. Actually is a a group Ref
     */
    public final static String AT_OBJECT_ACTIONS_GROUP = "actions-group";


    /** There can be many associations to each business object */
    public final static String ASSOCIATIONS = "asociations";

    /**
     * Define the kind of associaion (many to many, one to many, ont to one)
     */
    public static final int OBJ_ASSOC_CARDINALITY_MANY_TO_MANY = 0x01;
    /**
     * The cardinality codes are declared out of numeric order: one-to-many is 0, many-to-many is 1
     * and one-to-one is 2. Because 0 is the default of an int field that is never assigned, such a
     * field reads as one-to-many.
     */
    public static final int OBJ_ASSOC_CARDINALITY_ONE_TO_MANY  = 0x00;
    public static final int OBJ_ASSOC_CARDINALITY_ONE_TO_ONE   = 0x02;

    /**
     * Name in XML of the the kind of association (many, one, oneToOne)
     */
    public static final String OBJ_ASSOC_CARDINALITY_MANY_TO_MANY_TAG = "many";
    /**
     * "one" stands for one-to-many, not one-to-one; one-to-one is written as "oneToOne". Int codes
     * and tags pair up only by constant name, so each int has to be turned into the tag of the
     * same name when written, and back when read.
     */
    public static final String OBJ_ASSOC_CARDINALITY_ONE_TO_MANY_TAG  = "one";
    public static final String OBJ_ASSOC_CARDINALITY_ONE_TO_ONE_TAG   = "oneToOne";

    /**
     * Associative business object
     */
    public static final String OBJ_ASSOC_ASSOCIATIVE_OBJ_TAG  = "associativeBO";

    /**
     * User business object
     */
    public static final String USER_OBJ_TAG  = "userBO";

    /**
     * Attribute that contains the name of another associated object
     */
    public static final String AT_ASSOC_BO_TO = "BO-to";

    /**
     * Can be a name in the Associative Business object or the object this attribute is associated
     */
    final public static String AT_ASSOC_NAME = "name";

    /**
     * Used for test managers, to create a test manager of this use case
     */
    public static final String FIELD = "field";

    /**
     * FOR A TEST MANAGER: the name of the field definition
     */
    public static final  String AT_FIELD_NAME_EVC = "name";

    /**
     * FOR A TEST MANAGER: indicates if is a select, a input or an ...
     */
    public static final  String AT_FIELD_TYPE = "type";

    /**
     * FOR A TEST MANAGER: Defines the value to compound the select.
     */
    public static final  String VALUE_TAG = "value";

    /**
     * FOR A TEST MANAGER: Defines wich will be the selected value in a select form item
     */
    public static final  String SELECTED_TAG = "selected";


    // ************************ NEXT TAGS WERE CREATED FOR THE NEW STYLE OF CODE GENERATION.
    // ************************ IN A FUTURE THIS WILL BE UNIFIED :
    // ************************ NAMELY THE GENERATION OF A C.R.U.D. IN TWO DIFFERENT WAYS.
    /**
     * Container of scenarios. At this time all scenarios must be into a module
     */
    public static final String SCENARIOS = "scenarios";

    /**
     * A scenario with a sequence of comands
     */
    public static final String SCENARIO = "scenario";

    /**
     * Name of the scenario
     */
    public static final String SCENARIO_NAME = "ScenarioName";
    
    /** 
     * Name specifically for the tag in list of scenarios used in the diagram menu 
     * */
    public static final String SCENARIO_NAME_LIST_SCENARIOS = "Scenario";

    /** On scenario there is a description */
    public static final String AT_SCENARIO_DESCRIPTION = "description";


    /**
     * Defines the screen content. in this at this content there are forms definition
     */
    public static final String CONTENT = "content";

    /**
     * In the contents exist forms, each form have an id (to have a reference) and a title
     */
    public static final String FORMS = "forms";

    /**
     * Each forms have a several group of forms for example 'analytic' and 'services'
     */
    public static final String FORM = "form";

    // ------------------------ THIS TAG APPEARS INDISTINTLY IN UISERVICER AND EVOLICE----------------------

    /**
     * Contain all the elements in a form
     */
    public static final String FORM_ITEMS_GROUP = "form-group";

    /**
     * Name of the tag for text boxes. Used by Evolcie. For the moment the same as used by UiServicer
     */
    public static final String TEXT_BOX = "text-box";

    /** Define an image content. For example and image */
    public final static String IMAGE_CONTENT = "image";

    /** Define an image map */
    public final static String IMAGE_MAP = "image-map";

    /** Image emulate folder structure */
    public final static String EVC_IMAGE = "evc-image";

    /** image name name of the image*/
    public final static String IMAGE_NAME = "image-name";

    /** image height */
    public final static String IMAGE_HEIGHT = "image-height";

    /** image width */
    public final static String IMAGE_WIDTH = "image-width";

    /** image type: EvolViCe code */
    public final static String IMAGE_TYPE = "image-type";

    /** style or the image (containers): usually backgorund-color */
    public static final String IMAGE_STYLE = "style";

    /** An item content. A Browser content.
     The 'type' attribute indicates which type of content and which tag it is related
     */
    public final static String BROWSER_ITEM = "browser-item";
    
    /** Flash item content.
         The 'type' attribute indicates which type of content and which tag it is related
    */
    public static final String FLASH_ITEM ="flash-item";
    
    /** Params for the flash object **/
    public static final String FLASH_PARAMS ="params";

    /** Website embebed item content.
     The 'type' attribute indicates which type of content and which tag it is related
     */
    public final static String WEBSITE_ITEM = "website-item";


    /**
     * Indicates if browser-item should be displayed in design mode
     */
    public final static String BROWSER_SHOWN_IN_DESIGN_MODE = "shownInDesignMode";

    /**
     * Indicates if browser-item should be enabled in simulation mode
     */
    public final static String BROWSER_ENABLED_IN_SIMULATION_MODE = "enabledInSimulationMode";

    /**
     * Content of the browser
     */
    public final static String BROWSER_CONTENT = "browser-content";
    /**
     * Many other constants here also map to "type". This one is declared inside the
     * BROWSER_CONTENT group, and BROWSER_HTML and BROWSER_URL below are the two kinds listed next
     * to it.
     */
    public final static String BROWSER_CONTENT_TYPE = "type";

    public final static String BROWSER_HTML = "html";

    public final static String BROWSER_URL = "url";

    /**
     * All the content indicates the EVC file.
     */
    public static final String EVC_FILE = "evc-file";

    /**
     * Folder or directory where is stored the EVC file (ROOT if the latest)
     */
    public static final String EVC_FOLDER = "folder";

    /**
     * Folder info. at this moment, the folder may be root or login (for images)
     */
    public static final String EVC_DIRECTORY = "evc-dir";

    /**
     * Name of the EVC file
     */
    public static final String EVC_FILENAME = "name";

    // ---------------------  END COMMON TAGS TO UISERVICER AND EVOLVI----------------------

    /** Tag for a group of form elements */
    public static final String ITEM_GROUP = "item-group";

    /** Tag for a group of form elements */
    public static final String CONTENT_ITEM_GROUP = "content-item-group";

    /**
     * The Tag to define a group container
     */
    public static final String GROUP_CONTAINER = "group-container";

    /**
     * The value "tab-group" shares no name with TABS ("tabs") or TAB ("tab"), so a search by those
     * values does not find it.
     */
    public static final String TAB_CONTAINER = "tab-group";

    /** 
     * The Tag to define a table
     */
    public static final String TABLE = "table";
    /**
     * TEXT_TABLE and TEXT_CELL have the same values as AT_TEXT_TABLE and AT_TEXT_CELL, and TABLE
     * and CELL the same as AT_TABLE and AT_CELL.
     */
    public static final String TEXT_TABLE = "textTable";
    public static final String CELL = "cell";
    public static final String TEXT_CELL = "textCell";
    public static final String LINE = "line";
    public static final String BOX = "box";
    public static final String RECTANGLE = "rectangle";
    public static final String ELLIPSE = "ellipse";
    public static final String TABBED_BOX = "tabbedBox";

    /** Radio button group (for a gridView) */
    public static final String RADIO_GRIDVIEW = "radioGrid";

    /**
     * Name of the navigation item tag. At this moment is a JSONAi othe implemnetation. should 
     * be a custom component
     */
    public static final String NAVIGATION_ITEM = "navigation-item";

    /**
     * Node of a tree used by the navigation components of a menu
     */
    public static final String NAV_NODE_TREE = "node-tree-item";
    
    /**
     * Name of the navigation component tag. At this moment is a JSONAi option. should 
     * be a custom component
     */
    public static final String NAV_COMPONENT = "navigation-component";

    /**
     * Type of the Navigation content
     */
    public static final String NAV_COMP_TYPE = "type";

    /**
     * Corresponds to type tag of a navigation componentn. It indicates a menu coming form a nav component
     */
    public static final String NAV_COMP_MENU = "menu";

    /**
     * Corresponds to type tag of a navigation component. It indicates a tree coming from the navigation component
     */
    public static final String NAV_COMP_TREE = "navigationTree";

    /**
     * Corresponds to type tag of a navigation component. It indicates a zone of tabs coming from the navigation component
     */
    public static final String NAV_COMP_TABS = "tabsZone";

    /**
     * Information about the node status (if it is open or closed in the initial state)
     */
    public static final String NODE_EXPANDED = "nodeExpanded";

    /**
     * Icon for any element of a navigation component
     */
    public static final String NAV_ITEM_ICON = "icon";

    /**
     * Icon for open node
     */
    public static final String TREE_ICON_EXPANDABLE = "iconExpandable";

    /**
     * Icon for closed node
     */
    public static final String TREE_ICON_COLLAPSABLE = "iconCollapsable";

    /**
     * If the tree must show the plus-minus signs
     */
    public static final String TREE_SHOW_LINES = "show-lines";

    /**
     * Element for a ny custom component. It can be referenced from the diagram and 
     * used in the resulting project with another name
     */
    public static final String CUSTOM_COMPONENT = "component";

    /** Spacing between elements */
    public static final String ATT_SPACING = "spacing";

    /** Width of the icon */
    public static final String ATT_ICON_WIDTH = "iconWidth";

    /**
     * Elemnent form a text container
     */
    public static final String TEXT_BOX_CONTENT = "text-box-content";

    /**
     * Elemnent form a text container
     */
    public static final String TEXT_BOX_INFO = "text-box-info";

    /**
     * Tag that defines the bo adder item when a use case is builded into a form
     */
    public static final String BO_ADDER_FORM_ITEM = "bo-adder-form-group";

    /**
     * Form a text container
     */
    public static final String ATTRIBUTE_FORM = "attribute-form";

    /** 
     * Attribute form  
     */
    public static final String AT_ATT_FORM_LABEL = "label";

    /**
     * Attribute of an item form
     */
    public final static String AT_ATT_FIELD = "field";

    /**
     * Attribute of an item form
     */
    public final static String AT_ATT_OBJECT = "object";

    /**
     * Attribute of an item form
     */
    public final static String AT_ATT_ASSOCIATION = "association";

    /**
     * Attribute of an item form
     */
    public final static String AT_ATT_ASSOCIATION_DIRECT = "associationDirect";

    /**
     * Amibate required
     */
    public static final String AT_ATT_REQUIRED = "required";

    /** Attribute to indicates if it is only to show fields */
    public static final String AT_ATT_WRITABLE = "writable";

    /** Criteriasets title (criteriaset hasn't custom style) */
    public static final String AT_ATT_GROUP_TITLE = "title";

    /** Criteriasets border */
    public static final String AT_ATT_WITH_BORDER = "withBorder";

    /* Atributo means "Atributo de formulario", Coordinadamente
     */
    public static final  String AT_ATT_BO_TO = "BO-to";

    /** Defines the maximum */
    public final static String AT_ATT_GROUP_NUM_COLUMNS = "num-columns";

    /** Defines the maximum */
    public final static String AT_ATT_NUM_COLUMNS = "num-columns";

    /**
     * AT_ATT_GROUP_NUM_COLUMNS and AT_ATT_NUM_COLUMNS above both map to "num-columns". This
     * constant and the next differ from them only by the "-size" suffix.
     */
    public final static String AT_ATT_NUM_COLUMNS_SIZE = "num-columns-size";

    public final static String AT_ATT_NUM_ROWS_SIZE = "num-rows-size";

    /** Defines the maximum */
    public final static String AT_ATT_HORIZONTAL_ALIGNMENT = "horizontalAlignment";

    /** Defines the maximum */
    public final static String AT_ATT_VERTICAL_ALIGNMENT = "verticalAlignment";

    /**
     * Defines the kind of layout the group must have to show items
     */
    public final static String AT_IG_LAYOUT_TYPE  = "layoutType";
    /**
     * These three layout values are declared beside AT_IG_LAYOUT_TYPE. Each starts with "layout",
     * unlike the attribute name "layoutType" only in what follows.
     */
    public final static String AT_IG_VERTICAL     = "layoutVertical";
    public final static String AT_IG_HORIZONTAL   = "layoutHorizontal";
    public final static String AT_IG_FREE         = "layoutFree";


    /** Defines if the end of the elemnets is horizontal (default) or vertical */
    public final static String AT_IG_HORIZONTAL_ALIGNMENT = "horizontalAlignment";

    /** Defines if the end of the elemnets is horizontal (default) or vertical */
    public final static String AT_IG_VERTICAL_ALIGNMENT = "verticalAlignment";

    /**
     * Upper-case "X" and "Y"; a lookup for "x" or "y" does not find these attributes.
     */
    public final static String AT_POSITION_X = "X";
    public final static String AT_POSITION_Y = "Y";

    /**
     * Same values as AT_CELL_WIDTH and AT_CELL_HEIGHT.
     */
    public static final String AT_WIDTH = "width";
    public static final String AT_HEIGHT = "height";

    /** Attribute used between 'item-group' items */
    public final static String AT_ORIENTATION = "horizontal";

    /** Scrollbar visibility */
    public final static String AT_SHOW_VERTICAL_SCROLLBAR = "showVerticalScrollbar";
    public final static String AT_SHOW_HORIZONTAL_SCROLLBAR = "showHorizontalScrollbar";

    /** 
     * Model of the Container Views 
     * */
    // Main tags
    public static final String PAIR ="pair";
    public static final String LIST ="list";

    // Views tags
    public static final String ROW ="row";
    public static final String ROW_HEADER ="rowHeader";
    public static final String ROW_CELL ="rowCell";
    /**
     * Same value as AT_LIST_COLUMN, so the element and the attribute share one name.
     */
    public static final String COLUMN ="listColumn";
    public static final String COLUMN_HEADER ="columnHeader";

    // pagination and filter elements
    public static final String FILTER ="filter";
    /**
     * PAGINATION and FILTER have the same values as AT_LIST_PAGINATION and AT_LIST_FILTER.
     */
    public static final String PAGINATION ="pagination";
    public static final String AT_PAGINATION_POSITION ="paginationPosition";

    // List element tags
    public static final String AT_LIST ="listAssociated";
    public static final String AT_LIST_ID ="id";
    public static final String AT_LIST_SELECTABLE ="selectable";
    public static final String AT_LIST_MULTISELECTABLE ="multiselectable";
    public static final String AT_LIST_OBJECT ="object";
    public static final String AT_LIST_OBJECT_FROM ="objectFrom";
    public static final String AT_LIST_OBJECT_TO ="objectTo";
    public static final String AT_LIST_OBJECT_ASSOCIATED ="objectAssociated";
    /**
     * Shares "type" with AT_TYPE, MOVE_TYPE, EFFECT_TYPE and several others, so the element
     * holding it decides what it means.
     */
    public static final String AT_LIST_TYPE ="type";
    public static final String AT_LIST_ASSOCIATION_NAME ="association";
    /**
     * Referred to by this constant name as it stands; the XML value is "associationAddress".
     */
    public static  final String AT_LIST_ASSOCIATION_ADRESS="associationAddress";
    public static final String AT_LIST_ROW_PER_PAGE ="rowPerPage";
    public static final String AT_LIST_ROWACTIONS ="rowactions";
    public final static String AT_LIST_ROWACTIONSZONE ="rowactionszone";
    public static final String AT_ZONE_LINK_TITLE ="title";
    public static final String AT_LIST_FILTER ="filter";
    public static final String AT_LIST_PAGINATION ="pagination";


 // form tags 
    public static final String AT_ATT_FORM_CATEGORY="category";
    public static final String AT_ATT_FORM_TYPE="type";
    public static final String AT_ATT_FORM_SOURCE="datasource";
    //component combo
    public static final String AT_SELECTBO_DIRECT ="selectBODirect";
    /**
     * Declared apart from the other ACTION_TYPE_ values listed after FOLDER_TYPE, so a complete
     * list of action types has to include this one as well.
     */
    public static final String ACTION_TYPE_REMOVE ="remove";
    public static final String AT_ASSOC_OBJ_ATT_NAME ="objAtt";
    // list row action items
    public static final String AT_ACTION_COMPLETED ="completed";
    public static final String AT_INITIAL ="initial";
    /**
     * "associationName" is a different attribute from AT_LIST_ASSOCIATION_NAME ("association"), so
     * list elements and row action items read the association under different names.
     */
    public static final String AT_ASSOCIATION_NAME ="associationName";
    public static final String AT_ASSOCIATION_TO ="associationBO";
    // request (internal forms)
     public static final String AT_SELECTOR_ATTRIBUTE ="selectorAttribute";
    public static final String AT_SELECTOR_LABEL ="selectorLabel";
    
    /**
     * The capital U in "popUp" and "popUpAlways" matches IS_POPUP's "isPopUp", and all of them are
     * matched case-sensitively.
     */
    public final static String AT_ATT_FORM_POPUP = "popUp";
    public final static String AT_ATT_FORM_POPUP_ALWAYS = "popUpAlways";    
    public final static String IS_POPUP = "isPopUp";
    public final static String SELECT_BO_ZONE = "selectBOZone";
    
    public final static String AT_IS_IN_DESCRIPTOR = "isInDescriptor";

    public final static String AT_EVENT_ATTRIBUTES = "eventAtt";  
    public final static String AT_EVENT_SUBTYPE = "subtype";
    /**
     * Same value as URL and BROWSER_URL.
     */
    public final static String AT_URL = "url";
    public final static String AT_SCRIPT = "script";
    /**
     * Same value as PATH and BACKUP_PATH.
     */
    public final static String AT_PATH = "path";
    
  
/**  PROJECT PROPERTIES ***/   
    public static final String PROJECT_PROPERTIES ="project-properties";
    public static final String PROPERTY_GENERATED ="generated";
    public static final String PROPERTY_INACCESSIBLE_ACTIONS ="inaccessibleActions";
    public static final String PROPERTY_INCOMPLETE_ACTIONS ="incompleteActions";
    public static final String AT_ROLE_ADMIN ="admin";
    public static final String AT_ROLE_MASTER ="master";
    public static final String PROPERTY_URL_OR_ACTION_NULL ="urlOrActionNull";
    public static final String PROPERTY_COMPANY ="company";
    public static final String PROPERTY_COMPANY_NAME ="companyName";
    public static final String PROPERTY_COMPANY_NIF ="companyNIF";

    public static final String PATH ="path";
    public static final String URL ="url";
    public static final String RECENT ="recent";
    public static final String ERROR ="error";
    public final static String AT_CODE ="code";
    public final static String AT_PAGE ="page";
    
    public final static String AT_BUTTON = "button";
    
    public final static String AT_PAGE_DESTINATION = "page-destination";
    
    /**
     * Same value as EVENT.
     */
    public final static String EVENT_OBJECT  = "event";
    
    
//***********************************
// styles for Event/object
//***********************************
    public final static String AT_EVENT_STYLE = "eventStyle";
    public final static String EVENT_IMAGE = "imageStyle";
    public final static String EVENT_POPUP = "popupStyle";
    
//***********************************
// CALENDAR
//***********************************
    public final static String CALENDAR  = "calendar";
    public final static String STATEDIAGRAM  = "stateDiagram";
    /**
     * Same value as IN_STATE.
     */
    public final static String STATE  = "state";
    public final static String STATE_TRANSITIONS  = "transitions";
    public final static String STATENAME  = "stateName";
    public final static String STATE_INITIAL  = "initialState";
    public final static String STATE_TRANSITION_SOURCE = "sourceState";
    public final static String STATE_TRANSITION_TARGET ="targetState";
    public final static String STATE_TRANSITION  = "transition";
    
     public final static String STATES  = "states";
    // Attributes BO to set the table in aggregation
    public static final String AT_ATT_STATE_AGG ="stateAgg";
    /**
     * "defaultInitialState" is a separate name from STATE_INITIAL ("initialState").
     */
    public static final String STATE_DEFAULTINITIAL = "defaultInitialState";

    // New attributes for column in list
    public static final String AT_LIST_COLUMN = "listColumn";
    public static final String AT_LIST_COLUMN_LABEL = "listColumnLabel";
    public static final String AT_LIST_COLUMN_HEADER_WIDTH = "listColumnHeaderWidth";
    public static final String AT_LIST_COLUMN_HEADER_HEIGHT = "listColumnHeaderHeight";
    public static final String AT_LIST_COLUMN_STATE = "showStateColumn";

    public static final String AT_LIST_STATE_FILTER = "filterByStates";
    public static final String AT_LIST_STATE_FILTER_LIST = "showingStates";

    /*** Modules and use cases ***/


    public static final String AT_ATT_NUM_ROWS ="num-rows";
    public static final String AT_ATT_COLUMN_POS ="column-position";
    public static final String AT_ATT_ROW_POS ="row-position";
    public static final String AT_ATT_LINK_ID ="link-id";

    // Helpers for File part
    public static final String USE_CASES  = "useCases";
    public static final String USE_CASE  ="useCase";
    public static final String USE_CASE_NAME ="name";
    public static final String USE_CASE_DESCRIPTION ="description";
    public static final String GENERAL_USE_CASES ="generalUseCases";
    public static final String USE_CASE_BO ="businessObject";

    /**  NAVIGATION ZONE MENUSSSS ***/
    public static final String NAVIGATION_ZONE = "navigation-zone";       
    /**
     * "style" is shared with STYLE, AT_STYLE, IMAGE_STYLE, EVENT_STYLE and AT_MENU_STYLE.
     */
    public static final String AT_NAV_ZONE_STYLE = "style";
    public static final String AT_NAV_ZONE_ALIGN="align";
    public static final String AT_NAV_ZONE_ZONE_NAME="zoneName";
    public static final String AT_NAV_ZONE_HAS_BORDER="hasBorder";
    public static final String AT_NAV_ZONE_TITLE="title";

    public static final String ZONE_IN_CONTENT = "zoneincontent";

    public static final String STYLE = "style";
    public static final String STYLE_CLASS ="style-class";
    public static final String AT_TABLE_NUM_COLUMN = "numColumns";
    public static final String AT_TABLE_NUM_ROW = "numRows";
    public static final String AT_TABLE = "table";
    public static final String AT_TEXT_TABLE = "textTable";
    /**
     * AT_TABLE_COLUMN and AT_CELL_COL both map to "column", and AT_TABLE_ROW and AT_CELL_ROW both
     * map to "row".
     */
    public static final String AT_TABLE_COLUMN = "column";
    public static final String AT_TABLE_ROW = "row";

    public static final String AT_CELL = "cell";
    public static final String AT_TEXT_CELL = "textCell";
    public static final String AT_CELL_COL = "column";
    public static final String AT_CELL_ROW = "row";
    public static final String AT_CELL_COLSPAN = "colspan";
    public static final String AT_CELL_ROWSPAN = "rowspan";
    public static final String AT_CELL_WIDTH = "width";
    public static final String AT_CELL_HEIGHT = "height";
    
    /**
     * SUBMIT_BUTTON and AT_IS_SUBMIT share "submit". "noSubmit" is the only other value declared
     * beside them.
     */
    public static final String SUBMIT_BUTTON = "submit";
    public static final String NO_SUBMIT_BUTTON = "noSubmit";
    public static final String AT_IS_SUBMIT = "submit";
    
    public static final String AT_STYLE = "style";

    /**
     * "useicon" is all lower case, like "ispage" below, unlike the camel-case names around it.
     */
    public static final String AT_ICON="useicon";

    public static final String AT_IS_PAGE="ispage";

    /**
     * "Expand" starts with a capital letter, while the column and row variants start in lower
     * case.
     */
    public static final String EXPAND = "Expand";
    public static final String X_EXPAND = "colExpand";
    public static final String Y_EXPAND = "rowExpand";
    public static final String V_X_EXPAND = "vectorColExpand";
    public static final String V_Y_EXPAND = "vectorRowExpand";

    /**
     * Same value as AT_CODE and AT_OBJECT_CODE.
     */
    public static final String CODE = "code";

    public static final String USE_CASE_TYPE = "type";

    public static final String PAGINATION_SUMMARY="pagination-summary";
    public static final String PAGES_IN_LIST="pages-in-list";

    //RICH TEXT
    public static final String RICH_TEXT = "rich-text";
    public static final String RICH_TEXT_CONTENT = "rich-text-content";
    public static final String TEXT_RANGE_LIST = "rich-text-range-list";
    public static final String RICH_TEXT_INFO = "rich-text-info";
    public static final String TEXT_RANGE = "text-range";
    public static final String TEXT_RANGE_START = "text-range-start";
    public static final String TEXT_RANGE_END = "text-range-end";

    //LIST ALTERNATIVE backgrounds
    public static final String ODD_COLOR = "oddColor";
    public static final String EVEN_COLOR = "evenColor";

    // Legend Tags managers
    public static final String LEG_LEGENDS = "legends";
    public static final String LEG_LEGEND = "legend";
    public static final String LEG_LEGEND_ITEM = "legend-item";
    public static final String LEG_NAME = "name";
    /**
     * Red, green and blue each have their own attribute name rather than one combined colour
     * value.
     */
    public static final String LEG_RED = "red";
    public static final String LEG_GREEN = "green";
    public static final String LEG_BLUE = "blue";

    /**
     * Legend category names start with a capital letter. To any case-sensitive comparison,
     * "CustomComponent" here and COMPONENT's "customComponent" are different strings, as are
     * "RequirementModel" and REQUIREMENT's "requirement".
     */
    public static final String LEG_PAGE_ACTION = "PageAction";
    public static final String LEG_CUSTOM_COMPONENT = "CustomComponent";
    public static final String LEG_SCENARIO = "ActivityScenario";
    public static final String LEG_REQUIREMENT = "RequirementModel";
    public static final String LEG_COMMENT = "CommentModel";
    public static final String LEG_TEMPLATE = "Template";
    public static final String LEG_BUSINESS_OBJECT = "BusinessObject";
    
    
    // popUp ACTIONS
    public static final String ATT_POPUP_WIDTH = "popUpWidth";
    public static final String ATT_POPUP_HEIGHT = "popUpHeight";
    public static final String ATT_RESIZABLE = "popUpResizable";
    public static final String ATT_CENTERED = "popUpCentered";
    public static final String ATT_POPUP_LOCATION_LEFT = "popUpLocationLeft";
    public static final String ATT_POPUP_LOCATION_TOP = "popUpLocationTop";
    public static final String ATT_POPUP_SCROLLBARS = "popUpScrollbars";
    public static final String ATT_POPUP_TOOLBAR = "popUpToolbar";
    public static final String ATT_POPUP_MENUBAR = "popUpMenubar";
    public static final String ATT_POPUP_LOCATIONBAR = "popUpLocationBar";
    public static final String ATT_POPUP_STATUSBAR = "popUpStatusBar";
    
    
    public static final String HIDDEN = "hidden";
    public static final String LOCKED = "locked";
    
    // Overview tags
    public static final String INFO = "info";
    public static final String TOOLTIP = "tooltip";
    /**
     * The capital "ID" matches "commentID" and "elementID" in the annotation tags.
     */
    public static final String USER_ID  = "userID";
    
    //BACKUPS
    public static final String LIST_BACKUPS = "backups";
    public static final String BACKUP = "backup";
    /**
     * Same value as AT_LIST_ID.
     */
    public static final String BACKUP_ID = "id";
    public static final String BACKUP_FILE = "file";
    public static final String BACKUP_PATH = "path";
    
    // Description default value
    public static final String AT_ATT_DEFAULT_VALUE = "defaultValue";    
    public static final String AT_ATT_DESCRIPTOR_VALUE = "descriptor";
    

    //Conditions TAGS
    public static final String MANUAL_CONDITION = "manualCondition";
    public static final String EVENT_CONDITION = "eventCondition";
    
    //Expression Tags
    public static final String BL_EXPRESSION = "BLExpression";
    /**
     * "Value" differs from AT_VALUE and VALUE_TAG ("value") only by case. equals treats them as
     * different names; equalsIgnoreCase does not.
     */
    public static final String EXPRESSION_VALUE = "Value";
    public static final String EXPRESSION_FUNCTION = "Function";
    
        //Expression Functions Names
        public static final String DIFF_FUNCTION_NAME = "Difference";
        public static final String EQUALS_FUNCTION_NAME = "Equals";
        public static final String GREATER_FUNCTION_NAME = "Greater";
        public static final String GREATER_EQUALS_FUNCTION_NAME = "GreaterOrEquals";
        public static final String LESS_FUNCTION_NAME = "Less";
        public static final String LESS_EQUALS_FUNCTION_NAME = "LessOrEquals";
        public static final String EMPTY_FUNCTION_NAME = "Empty";
        
        public static final String AND_FUNCTION_NAME = "And";
        public static final String OR_FUNCTION_NAME = "Or";
        /**
         * Written "XOr" with a capital O, so a lookup for "Xor" does not match.
         */
        public static final String XOR_FUNCTION_NAME = "XOr";
        public static final String NOT_FUNCTION_NAME = "Not";
        
        public static final String DIV_FUNCTION_NAME = "Division";
        public static final String MUL_FUNCTION_NAME = "Multiply";
        public static final String PLUS_FUNCTION_NAME = "Plus";
        public static final String MINUS_FUNCTION_NAME = "Minus";
        
        public static final String CONCAT_FUNCTION_NAME = "Concat";
        public static final String COUNT_FUNCTION_NAME = "Count";
        public static final String SQRT_FUNCTION_NAME = "Sqrt";
        public static final String MOD_FUNCTION_NAME = "Mod";
        public static final String SUBSTRING_FUNCTION_NAME = "Substring";
        public static final String INDEXOF_FUNCTION_NAME = "IndexOf";
        public static final String ROUND_FUNCTION_NAME = "Round";
        public static final String PERCENT_FUNCTION_NAME = "Percent";
        public static final String ABS_FUNCTION_NAME = "Abs";
        public static final String AVG_FUNCTION_NAME = "Avg";
        public static final String MAX_FUNCTION_NAME = "Max";
        public static final String MIN_FUNCTION_NAME = "Min";
        
        public static final String UPPER_FUNCTION_NAME = "Upper";
        public static final String LOWER_FUNCTION_NAME = "Lower";
        public static final String FIRST_UPPER_FUNCTION_NAME = "FirstUpper";
        public static final String CONTAINS_FUNCTION_NAME = "Contains";
        public static final String REGEXP_FUNCTION_NAME = "RegExp";
        
        public static final String NEW_FUNCTION_NAME = "New";
        public static final String MODIFY_FUNCTION_NAME = "Modify";
        public static final String DELETE_FUNCTION_NAME = "Delete";
        /**
         * "Filter" differs from FILTER ("filter") only in case.
         */
        public static final String FILTER_FUNCTION_NAME = "Filter";
        /**
         * "Select" differs from TYPE_SELECT ("select") only in case.
         */
        public static final String SELECT_FUNCTION_NAME = "Select";
        public static final String SUM_DATA_FUNCTION_NAME = "SumData";
        public static final String AVG_DATA_FUNCTION_NAME = "AvgData";
        public static final String MAX_DATA_FUNCTION_NAME = "MaxData";
        public static final String MIN_DATA_FUNCTION_NAME = "MinData";
        public static final String COUNT_DATA_FUNCTION_NAME = "CountData";
        /**
         * "Distinct" has no "Data" suffix, unlike the other data function names around it.
         */
        public static final String DISTINCT_DATA_FUNCTION_NAME = "Distinct";
        
        // Associate BO Functions
        public static final String ADD_TO_FUNCTION_NAME = "AddTo";
        public static final String REMOVE_FROM_FUNCTION_NAME = "RemoveFrom";
        
        public static final String FIRST_PAGE_FUNCTION_NAME = "FirstPage";
        public static final String LAST_PAGE_FUNCTION_NAME = "LastPage";
        public static final String PREVIOUS_PAGE_FUNCTION_NAME = "PreviousPage";
        public static final String NEXT_PAGE_FUNCTION_NAME = "NextPage";
        
    //Master Value Tags
    public final static String EXPR_MUTABLE_TYPE = "mutableType";
    public final static String EXPR_TEXT_CONSTANT_VALUE = "textConstant";
    public final static String EXPR_DATE_CONSTANT_VALUE = "dateConstant";
    public final static String EXPR_SYSTEM_DATE_CONSTANT_VALUE = "systemDate";
    public final static String EXPR_SYSTEM_TIME_CONSTANT_VALUE = "systemTime";
    public final static String EXPR_MUTABLE_VALUE = "mutable";
    /**
     * Same value as AT_GLOBAL_VARIABLE.
     */
    public final static String EXPR_VARIABLE_VALUE = "variable";
    public final static String EXPR_ATTRIBUTE_VALUE = "attribute";
    public final static String EXPR_EMPTY_VALUE = "empty";
    public final static String EXPR_RANDOM_VALUE = "random";
    
    //Regexp Types
    public final static String EXPR_TEXT_VALUE = "text";        
    /**
     * Same value as AT_DATE and COMMENT_DATE, just as EXPR_TEXT_VALUE above reuses "text" from
     * AT_TEXT and TYPE_TEXT.
     */
    public final static String EXPR_DATE_VALUE = "date";
    public final static String EXPR_REG_NUMBER = "isNumber";
    public final static String EXPR_REG_EMAIL = "isEmail";
    public final static String EXPR_REG_PERCENTAGE = "isPercentage";
    public final static String EXPR_REG_MONEY = "isMoney";
    public final static String EXPR_REG_PHONE = "isPhone";
    public final static String EXPR_REG_POSTAL = "isPostalCode";
    public final static String EXPR_REG_CREDIT = "isCreditCard";
    public final static String EXPR_REG_URL = "isUrl";
        
    public final static String AT_MUTABLE_VALUE_HOLDER_ID = "holderId";
    public final static String AT_VARIABLE_NAME = "variableName";
    public final static String AT_ATTRIBUTE_NAME = "attributeName";
    public final static String AT_GLOBAL_VARIABLE = "variable";
    /**
     * Plural "globalVariables", separate from the singular "variable" above.
     */
    public final static String AT_GLOBAL_VARIABLES = "globalVariables";
       
    public final static String COLOR = "color";

    public final static String FOLDERS = "folders";    
    /**
     * Same value as EVC_FOLDER.
     */
    public final static String FOLDER = "folder";
}
