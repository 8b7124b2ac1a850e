package com.synezo.generator.constants;

/**
 * Constants used when generating the project.
 */
public class Generation {
    // Symbols
    /** "#" */
    public static final String ID_SELECTOR = "#";
    /** "." */
    public static final String CLASS_SELECTOR = ".";

    // Wrappers
    /** "-wrapper" */
    public static final String WRAPPER = "-wrapper";

    // Firer
    /** "firer" */
    public static final String FIRER = "firer";

    // Application types
    /** "simulation" */
    public static final String SIMULATION = "simulation";
    /** "prototype" */
    public static final String PROTOTYPE = "prototype";

    // Browser Items
    /** "screen" */
    public static final String SCREEN = "screen";
    /** "template" */
    public static final String TEMPLATE = "template";
    /** "master" */
    public static final String MASTER = "master";

    /** "commentable" */
    public static final String COMMENTABLE = "commentable";

    // Layouts
    /** "layout" */
    public static final String LAYOUT = "layout";
    /** "vertical" */
    public static final String VERTICAL = "vertical";
    /** "horizontal" */
    public static final String HORIZONTAL = "horizontal";

    // Menu
    /** "-submenu" */
    public static final String SUBMENU = "-submenu";

    // Tree
    /** "-subtree" */
    public static final String SUBTREE = "-subtree";
    /** "-nodecontent" */
    public static final String NODECONTENT = "-nodecontent";
    /** "-nodetext" */
    public static final String NODETEXT = "-nodetext";
    /** "-nodeicon" */
    public static final String NODEICON = "-nodeicon";
    /** "-submenuicon" */
    public static final String NODESUBICON = "-submenuicon";

    // Time and date
    /** "-date" */
    public static final String DATE = "-date";
    /** "dateicon" */
    public static final String DATEICON = "dateicon";
    /** "-time" */
    public static final String TIME = "-time";
    /** "timeicon" */
    public static final String TIMEICON = "timeicon";

    // Inputs
    /** "fileicon" */
    public static final String FILEICON = "fileicon";
    /** "fileinput" */
    public static final String FILEINPUT = "fileinput";

    /** "dropdownicon" */
    public static final String DROPDOWNICON = "dropdownicon";

    /** "commentpanel" */
    public static final String COMMENTPANEL = "commentpanel";

    // Data grid
    /** "grid_" */
    public static final String DATAGRID = "grid_";
    /** "-gridtemplate" */
    public static final String GRIDTEMPLATE = "-gridtemplate";

    // Treenodes
    /** "treenode" */
    public static final String TREENODE = "treenode";

    // Vertical menu item common class
    /** "vertical" */
    public static final String VERTICALMENU_CLASS = "vertical";

    // Options
    /** "-options" */
    public static final String OPTIONS = "-options";

    // RichText
    /** "richtext_content" */
    public static final String RICHTEXT_CONTENT = "richtext_content";

    // Comments
    /** "insertionpoint" */
    public static final String INSERTIONPOINT = "insertionpoint";

    /** "-container" */
    public static final String CONTAINER = "-container";

    // Other
    /** "System.getProperty("line.separator")" */
    public static final String NEWLINE = System.getProperty("line.separator");
    /** "  " */
    public static final String TAB = "  ";

    /** "<!-- TESTHEAD -->" */
    public static final String TEST_HEAD = "<!-- TESTHEAD -->";
    /** "<!-- TESTBODYTOP -->" */
    public static final String TEST_BODY_TOP = "<!-- TESTBODYTOP -->";
    /** "<!-- TESTBODYBOTTOM -->" */
    public static final String TEST_BODY_BOTTOM = "<!-- TESTBODYBOTTOM -->";
}
