/*
 * Builds the index and include contexts for the bare package. The index context links to the
 * initial screen, carries the HTML-escaped project name and targets index.html under the output
 * path. Application includes pass through BareNonIncludeFilterCriteria. processCanvasIncludes
 * sorts include URIs into IE styles, other styles and scripts. The optimize flag decides whether
 * application includes are listed file by file or replaced by the bundled jim.css, jim.js and
 * prototype.js.
 */
package com.synezo.generator.context;

import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.generator.application.bare.BareNonIncludeFilterCriteria;
import com.synezo.generator.util.GenerationUtils;
import com.synezo.generator.util.IncludeFilter;
import com.synezo.generator.util.StringFunctions;

import java.util.ArrayList;
import java.util.List;

/**
 * A context factory to generate a bare package canvas. Uses a filter to
 * leave out items the bare package does not include.
 *
 */

public class ViewBareContextFactory extends AbstractViewContextFactory {
    
    public ViewBareContextFactory(final GenerationUtils generationUtils) {
        super(generationUtils);
    }
    
    /** {@inheritDoc}   */
    @Override
    protected Context processGroupIndex() {
        final Context con = createContext();
        con.setTemplate("root", "ViewIndexBare");
        con.addParam("homescreen", generationUtils.getURL(project.getInitialScreen()));
        con.addParam("projectname", StringFunctions.escapeHTML(project.getName()));
        con.addParam("outputpath", pathUtils.output + "index" + ".html");
        
        return con;
    }
    
    /** {@inheritDoc}   */
    @Override
    protected IncludeFilter<String> getIncludeFilter() {
        final IncludeFilter<String> includeFilter = new IncludeFilter<String>();
        includeFilter.addFilterCriteria(
            new BareNonIncludeFilterCriteria(project));
        return includeFilter;
    }
    
    @Override
    protected String getScreenRootTemplate() {
        return "ViewScreenBare";
    }
    
    /** Collects the style and script includes for the given canvases */
    @Override
    protected void processCanvasIncludes(final List<AbstractCanvas> canvases, final Context con) {        
        final List<Context> styleIncludes = new ArrayList<Context>();
        final List<Context> styleIEIncludes = new ArrayList<Context>();
        final List<Context> scriptIncludes = new ArrayList<Context>();
                
        // This Boolean is unboxed in the tests below.
        final Boolean optimize = generationUtils.getOptimize();
        
        if(!optimize) {
            // Application includes are filtered first, then their resources path is rewritten to
            // the application URL.
            for (final String uri : getIncludeFilter().filterCopy(generationUtils.getApplicationIncludes())) {
                final Context includeCon = createContext();
                final String include = uri.replace(pathUtils.resources, pathUtils.applicationUrl);
                // The "-ie.css" test comes before ".css" because IE stylesheets also end in
                // ".css". For example, "main-ie.css" goes only to the IE list.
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
            
        } else {
            // When optimizing, the application includes are not listed. Only the fixed jim.css,
            // jim.js and prototype.js entries are added.
            final Context jimMinCssCon = createContext();
            jimMinCssCon.addParam("uri", pathUtils.cssApplicationUrl + "jim.css");
            styleIncludes.add(jimMinCssCon);
            
            final Context jimMinJsCon = createContext();
            jimMinJsCon.addParam("uri", pathUtils.jsApplicationUrl + "jim.js");
            scriptIncludes.add(jimMinJsCon);
            
            final Context prototypeMinJsCon = createContext();
            prototypeMinJsCon.addParam("uri", pathUtils.jsPrototypeUrl + "prototype.js");
            scriptIncludes.add(prototypeMinJsCon);
        }
                                
        for (final AbstractCanvas canvas : canvases) {
            for (final String uri : generationUtils.getCanvasIncludes().get(canvas)) {
                final Context includeCon = createContext();
                
                // Output-relative prototype CSS and JS paths and resource paths are mapped to
                // their URLs before escaping. For example, output + cssPrototype + "s.css" becomes
                // cssPrototypeUrl + "s.css".
                final String include = StringFunctions.escapeURLFragment(
                				uri.replace(pathUtils.output + pathUtils.cssPrototype, pathUtils.cssPrototypeUrl)
                				.replace(pathUtils.output + pathUtils.jsPrototype, pathUtils.jsPrototypeUrl)
                				.replace(pathUtils.resources, pathUtils.applicationUrl));
                // Canvas scripts are added only when not optimizing. Canvas styles are always added,
                // except the resource ones when optimizing, which are only merged into jim.css.
                if (!optimize && include.endsWith(".js")) {
                    includeCon.addParam("uri", include);
                    scriptIncludes.add(includeCon);
                } 
                
                // The resources test checks the raw uri, because include has already had the
                // resources path replaced by the application URL.
                if (include.endsWith(".css") && !(optimize && uri.contains(pathUtils.resources))) {
                    if (include.endsWith("-ie.css")) {
                        includeCon.addParam("uri", include);
                        styleIEIncludes.add(includeCon);
                    } else if (include.endsWith(".css")) {
                        includeCon.addParam("uri", include);
                        styleIncludes.add(includeCon);
                    }
                }
            }
        }
        
        // All three child lists are added even when empty.
        con.addChild("ViewIncludeStyle", styleIncludes);
        con.addChild("ViewIncludeStyleIE", styleIEIncludes);
        con.addChild("ViewIncludeScript", scriptIncludes);
    }
}
