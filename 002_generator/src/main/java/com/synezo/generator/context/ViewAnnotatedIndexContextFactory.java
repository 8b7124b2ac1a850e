package com.synezo.generator.context;

import com.synezo.generator.util.GenerationUtils;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Annotation Index Generator
 * 
 * An annotated context factory that uses the given time zone and locale
 * to format comment dates.
 */

public class ViewAnnotatedIndexContextFactory extends ViewAnnotatedContextFactory {
	   
    public ViewAnnotatedIndexContextFactory(
        final GenerationUtils generationUtils, final TimeZone timezone, final Locale locale) {
        super(generationUtils);
        // Set after the parent constructor, so its field defaults are in place until these lines
        // run.
        super.timezone = timezone;
        super.locale = locale;
    }
}
