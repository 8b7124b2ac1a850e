/*
 * Decides which template dependency names the annotated prototype leaves out. The constructor
 * reads the project once and compiles a single regular expression from fixed and project-dependent
 * alternatives, and refuse tests each name against it. AnnotatedGenerator registers an instance
 * with its IncludeFilter.
 */
package com.synezo.generator.application.annotated;

import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.generator.util.INonIncludeFilterCriteria;
import com.synezo.util.datamanage.Utils;

import java.util.regex.Pattern;

/**
 * An INonIncludeFilterCriteria implementation for the AnnotatedGenerator class which has criteria
 * to not include template dependencies that are in the exclude list.
 */
public class AnnotatedNonIncludeFilterCriteria implements INonIncludeFilterCriteria<String> {
    /**
     * Built once from the project as it is at construction, so later project changes do not alter
     * what is excluded.
     */
    private final transient Pattern exclude;

    /**
     * Constructor
     * @param project EVCProjectModel
     */
    public AnnotatedNonIncludeFilterCriteria(final EVCProjectModel project) {
        final StringBuilder patternBuilder = new StringBuilder();
        // Each alternative is wrapped in (.)* on both sides, so a name is excluded if it contains
        // the fragment anywhere; the trailing | lets the next alternative be appended.
        patternBuilder.append("(.)*function-external-form(.)*|");
        patternBuilder.append("(.)*function-jim-bare-layout(.)*|");
        patternBuilder.append("(.)*function-jim-bare-main(.)*|");
        patternBuilder.append("(.)*function-jim-annotation-remote(.)*|");
        if (Utils.getGridViews(project).size() == 0) {
            patternBuilder.append("(.)*function-external-jquerytemplates(.)*|");
        }
        if (project.getComments_manager().getCommentsInPreOrder().size() == 0) {
            patternBuilder.append("(.)*function-external-autogrowtextarea(.)*|");
            patternBuilder.append("(.)*function-external-highlight(.)*|");
            patternBuilder.append("(.)*function-external-textoverflow(.)*|");
            patternBuilder.append("(.)*function-jim-annotation-local(.)*|");
        }
        // The final appended | leaves an empty last alternative, so an empty name also matches and
        // is refused.
        exclude = Pattern.compile(patternBuilder.toString());
    }

    /*
     * (non-Javadoc)
     * @see com.synezo.generator.util.INonIncludeFilterCriteria#refuse(java.lang.Object)
     */
    @Override
    public boolean refuse(final String value) {
        // matches() must cover the whole value, which the (.)* wrappers allow;
        // js/function-jim-bare-main.js is refused, while js/function-jim-main.js is not.
        return exclude.matcher(value).matches();
    }
}
