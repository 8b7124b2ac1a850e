/*
 * Builds the template contexts for the review variant of the generated HTML prototype: the index
 * page and the CSS includes of each screen. processGroupIndex sets the root template and page
 * parameters, adds a navigation tree built recursively from the project's folder hierarchy, and
 * then calls processIndexIncludes. Include paths are rewritten from resource or output locations
 * to URLs through pathUtils, then sorted by file ending into style, IE-only style and script child
 * lists. The optimize setting switches between listing each include separately and three fixed
 * bundled files.
 */
package com.synezo.generator.context;

import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.actions.folders.AbstractFolder;
import com.synezo.evc.model.actions.folders.FolderType;
import com.synezo.generator.application.review.ReviewNonIncludeFilterCriteria;
import com.synezo.generator.util.GenerationUtils;
import com.synezo.generator.util.IncludeFilter;
import com.synezo.generator.util.StringFunctions;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A ContextFactory for the Review version of the generation.
 */
public class ViewReviewContextFactory extends AbstractViewContextFactory {

    /**
     * Constructor.
     * 
     * @param generationUtils the util class for generation
     */
    public ViewReviewContextFactory(GenerationUtils generationUtils) {
        super(generationUtils);
    }

    /** {@inheritDoc} */
    @Override
    protected Context processGroupIndex() {
        Context con = createContext();
        con.setTemplate("root", "ViewIndexReview");
        // home page
        con.addParam("homescreen", generationUtils.getName(project.getInitialScreen()));
        // The project name is HTML-escaped because it is shown as page text, while the home screen
        // name is passed unescaped.
        con.addParam("projectname", StringFunctions.escapeHTML(project.getName()));
        // filename
        con.addParam("outputpath", new StringBuilder(String.valueOf(pathUtils.output)).append("index").append(".html").toString());

        // left navigational tree
        con.addChild("ViewNavigationTree", processGroupViewNavigationTree());

        // This runs after the navigation tree is attached, so the include children are added to
        // the same index context.
        processIndexIncludes(con);
        return con;
    }

    /**
     * Generates the content for the ViewNavigationTree template.
     * 
     * @return the contexts containing attributes and children
     */
    protected Context processGroupViewNavigationTree() {
        Context con = createContext();
        // The tree starts from the root folder's children, so the root folder itself never appears
        // as a node.
        con.addChild("ViewNavigationTreeNode", processGroupViewNavigationTreeNode(project.getFolderManager().getRootFolder()));
        return con;
    }

    /**
     * Generates the content for the ViewNavigationTreeNode template.
     * 
     * @param folder the description of the menu
     * @return the context for further processing
     */
    protected List<Context> processGroupViewNavigationTreeNode(AbstractFolder folder) {
        List<Context> contexts = new ArrayList<Context>();

        // One node context is built per direct child, in the order getChildFolders returns them;
        // an empty folder yields an empty list.
        for (AbstractFolder child : folder.getChildFolders()) {
            Context node = createContext();
            node.addParam("nodetext", StringFunctions.escapeHTML(generationUtils.getName(child)));
            // Only canvas folders link to a generated page named after the folder; any other
            // folder type gets a folder icon and a dead "#" link.
            if (child.getType().equals(FolderType.CANVAS)) {
                node.addParam("link", generationUtils.getName(child));
            } else {
                node.addParam("nodeicon", "folder");
                node.addParam("link", "#");
            }
            // A folder with children is marked "closed" and its nodes are nested under the same
            // template name, so the recursion depth matches the folder depth; childless folders
            // end as "leaf".
            if (child.getChildFolders().isEmpty()) {
                node.addParam("hassublevel", false);
                node.addParam("nodeclass", "leaf");
            } else {
                node.addParam("hassublevel", true);
                node.addParam("nodeclass", "closed");
                node.addChild("ViewNavigationTreeNode", processGroupViewNavigationTreeNode(child));
            }

            contexts.add(node);
        }

        return contexts;
    }

    /** {@inheritDoc} */
    @Override
    protected IncludeFilter<String> getIncludeFilter() {
        IncludeFilter<String> includeFilter = new IncludeFilter<String>();
        // Every call returns a new filter holding only the review criteria, which decides which
        // application includes processIndexIncludes keeps.
        includeFilter.addFilterCriteria(new ReviewNonIncludeFilterCriteria());
        return includeFilter;
    }

    /** {@inheritDoc} */
    @Override
    protected String getScreenRootTemplate() {
        return "ViewScreen";
    }

    /**
     * Generates the style and script sections for include tags.
     * 
     * @param con the context in which attributes and children are inserted into
     */
    protected void processIndexIncludes(Context con) {
        List<Context> styleIncludes = new ArrayList<Context>();
        List<Context> styleIEIncludes = new ArrayList<Context>();
        List<Context> scriptIncludes = new ArrayList<Context>();

        Boolean optimize = generationUtils.getOptimize();
        // When not optimizing, every kept application include is listed separately; the optimized
        // branch lists only the bundled files.
        if (!optimize) {
            for (String uri : getIncludeFilter().filterCopy(generationUtils.getApplicationIncludes())) {
                Context includeCon = createContext();
                // Filesystem resource paths become application URLs, so each include is referenced
                // by URL in the page.
                String include = uri.replace(pathUtils.resources, pathUtils.applicationUrl);

                // The "-ie.css" test must come first, because such names also end with ".css"; for
                // example "menu-ie.css" goes to the IE list, not the normal one. Files with any
                // other ending are dropped.
                if (include.endsWith("-ie.css")) {
                    includeCon.addParam("uri", include);
                    styleIEIncludes.add(includeCon);
                } else if (include.endsWith(".css")) {
                    includeCon.addParam("uri", include);
                    styleIncludes.add(includeCon);
                } else if (include.endsWith(".js")) {
                    includeCon.addParam("uri", include);
                    scriptIncludes.add(includeCon);
                }
            }
            for (AbstractCanvas canvas : generationUtils.getCanvasIncludes().keySet()) {
                for (String uri : generationUtils.getCanvasIncludes().get(canvas)) {
                    Context includeCon = createContext();
                    // Only script includes of canvases go to the index; canvas CSS is added per
                    // screen by processCanvasIncludes.
                    if (uri.endsWith(".js")) {
                        includeCon.addParam(
                                "uri",
                                StringFunctions.escapeURLFragment(uri
                                        .replace(pathUtils.output + pathUtils.jsPrototype, pathUtils.jsPrototypeUrl).replace(pathUtils.resources,
                                                pathUtils.relative + pathUtils.applicationUrl)));
                        scriptIncludes.add(includeCon);
                    }
                }
            }
        } else {
            Context jimMinCssCon = createContext();
            // In optimized mode no IE-only style is listed, so the IE list stays empty.
            jimMinCssCon.addParam("uri", new StringBuilder(String.valueOf(pathUtils.cssApplicationUrl)).append("jim.css").toString());
            styleIncludes.add(jimMinCssCon);

            Context jimMinJsCon = createContext();
            jimMinJsCon.addParam("uri", new StringBuilder(String.valueOf(pathUtils.jsApplicationUrl)).append("jim.js").toString());
            scriptIncludes.add(jimMinJsCon);

            Context prototypeMinJsCon = createContext();
            prototypeMinJsCon.addParam("uri", new StringBuilder(String.valueOf(pathUtils.jsPrototypeUrl)).append("prototype.js").toString());
            scriptIncludes.add(prototypeMinJsCon);
        }

        // All three children are always added, even when a list is empty.
        con.addChild("ViewIncludeStyle", styleIncludes);
        con.addChild("ViewIncludeStyleIE", styleIEIncludes);
        con.addChild("ViewIncludeScript", scriptIncludes);
    }

    /**
     * Adds the CSS includes of the given canvases.
     * 
     * @param canvases the canvases to be processed
     * @param con the context in which attributes and children are inserted into
     */
    @Override
    protected void processCanvasIncludes(List<AbstractCanvas> canvases, Context con) {
        List<Context> styleIncludes = new ArrayList<Context>();
        List<Context> styleIEIncludes = new ArrayList<Context>();

        // Canvases are processed in list order, so style order in the screen follows the canvas
        // order given by the caller.
        for (AbstractCanvas canvas : canvases) {
            for (String uri : generationUtils.getCanvasIncludes().get(canvas)) {
                if (uri.endsWith(".css")) {
                    // Uses the inherited optimize field rather than generationUtils.getOptimize();
                    // when optimizing, CSS located under the resources path is skipped and other
                    // CSS is still listed.
                    if (!optimize || !uri.contains(pathUtils.resources)) {
                        Context includeCon = createContext();
                        String include = StringFunctions.escapeURLFragment(uri.replace(pathUtils.output + pathUtils.cssPrototype,
                                pathUtils.cssPrototypeUrl).replace(pathUtils.resources, pathUtils.applicationUrl));
                        // The ending is tested on the original uri, not the escaped one, with the
                        // "-ie.css" case checked first as in processIndexIncludes.
                        if (uri.endsWith("-ie.css")) {
                            includeCon.addParam("uri", include);
                            styleIEIncludes.add(includeCon);
                        } else if (uri.endsWith(".css")) {
                            includeCon.addParam("uri", include);
                            styleIncludes.add(includeCon);
                        }
                    }
                }
            }
        }

        // No script child is set here, so screen scripts come only from other parts of the screen
        // context.
        con.addChild("ViewIncludeStyle", styleIncludes);
        con.addChild("ViewIncludeStyleIE", styleIEIncludes);
    }
}
