/*
 * Decides which template dependency names the bare output leaves out. The constructor compiles one
 * regular expression from the project and refuse tests each name against it. Some includes are
 * always excluded, while JSON is excluded only without variables and business objects, and jquery
 * templates only without grid views.
 */
package com.synezo.generator.application.bare;

import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.generator.util.INonIncludeFilterCriteria;
import com.synezo.util.datamanage.Utils;

import java.util.regex.Pattern;

/**
 * An INonIncludeFilterCriteria implementation for the BareGenerator class which has criteria to not
 * include template dependencies that are in the exclude list.
 */
public class BareNonIncludeFilterCriteria implements INonIncludeFilterCriteria<String> {
    /**
     * Fixed for the life of the object and reflects the project only as it was at construction.
     */
    private final transient Pattern exclude;

    /**
     * Constructor
     * @param project EVCProjectModel
     */
    public BareNonIncludeFilterCriteria(final EVCProjectModel project) {
        final StringBuilder patternBuilder = new StringBuilder();
        // A (.)* on each side excludes any name containing the fragment; the trailing | lets the
        // next alternative follow.
        patternBuilder.append("(.)*function-external-form(.)*|");

        // Template includes that are always removed
        patternBuilder.append("(.)*function-external-history(.)*|");
        patternBuilder.append("(.)*function-external-textoverflow(.)*|");
        patternBuilder.append("(.)*function-external-autogrowtextarea(.)*|");
        patternBuilder.append("(.)*function-external-highlight(.)*|");

        // function-jim-bare-layout does not contain function-jim-layout, so bare layout and bare
        // main includes stay; function-jim-annotation also covers its -local and -remote variants.
        patternBuilder.append("(.)*function-jim-layout(.)*|");
        patternBuilder.append("(.)*function-jim-annotation(.)*|");
        patternBuilder.append("(.)*function-jim-main(.)*|");
        patternBuilder.append("(.)*component-jim-navigationtree(.)*|");

        // Both lists must be empty; a single variable or business object keeps the JSON include.
        if (project.getVariablesManager().getVariables().isEmpty()
                && project.getBusiness_objects_manager().getBusinessObjectsList().isEmpty())
        {
            patternBuilder.append("(.)*function-external-json(.)*|");
        }
        if (Utils.getGridViews(project).size() == 0) {
            patternBuilder.append("(.)*function-external-jquerytemplates(.)*|");
        }

        // The last | leaves an empty alternative, so an empty name is refused too.
        exclude = Pattern.compile(patternBuilder.toString());
    }

    /*
     * (non-Javadoc)
     * @see com.synezo.generator.util.INonIncludeFilterCriteria#refuse(java.lang.Object)
     */
    @Override
    public boolean refuse(final String value) {
        // Whole-value match; for example lib/function-external-history.js is refused.
        return exclude.matcher(value).matches();
    }

}
