/*
 * Refuses template dependency names that contain one of four markers: the external form, the bare
 * layout, the bare main page or the local annotation script. An IncludeFilter holding this
 * criteria drops them from the review output. The four alternatives are compiled once into a
 * single pattern.
 */
package com.synezo.generator.application.review;

import com.synezo.generator.util.INonIncludeFilterCriteria;

import java.util.regex.Pattern;

/**
 * An INonIncludeFilterCriteria implementation for the review version which has criteria to not
 * include template dependencies that are in the exclude list. The review shows the remotely stored
 * annotations, so the local annotation script and the bare layout are left out.
 */
public class ReviewNonIncludeFilterCriteria implements INonIncludeFilterCriteria<String> {
    private final transient Pattern exclude;

    /**
     * Constructor
     */
    public ReviewNonIncludeFilterCriteria() {
        final StringBuilder patternBuilder = new StringBuilder();
        patternBuilder.append("(.)*function-external-form(.)*|");
        patternBuilder.append("(.)*function-jim-bare-layout(.)*|");
        patternBuilder.append("(.)*function-jim-bare-main(.)*|");
        patternBuilder.append("(.)*function-jim-annotation-local(.)*");
        exclude = Pattern.compile(patternBuilder.toString());
    }

    /*
     * (non-Javadoc)
     * @see com.synezo.generator.util.INonIncludeFilterCriteria#refuse(java.lang.Object)
     */
    @Override
    public boolean refuse(final String value) {
        // matches needs the whole value to fit one alternative, and the (.)* on each side let the
        // marker stand anywhere. So "x/function-jim-bare-main.jsp" is refused, but
        // "function-jim-bare" is not.
        return exclude.matcher(value).matches();
    }
}
