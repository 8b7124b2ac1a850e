package com.synezo.generator.application.annotated;

import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.generator.engine.AbstractGenerator;
import com.synezo.generator.engine.GenerationException;
import com.synezo.generator.util.GenerationUtils;
import com.synezo.generator.util.IncludeFilter;

/**
 * The AnnotatedGenerator is an implementation of AbstractGenerator that contains the specific
 * information for the Annotated generator, which will create a prototype that allows for comments
 * on screens and items.
 */
public class AnnotatedGenerator extends AbstractGenerator {

    private static final String MODEL_PATH = "com/synezo/generator/application/annotated/applicationmodel.xml";

    /**
     * Constructor
     * @param project EVCProjectModel
     * @param projectPath String
     * @param installPath String
     * @param tempPath String
     * @param outputPath String
     * @param optimize Boolean
     * @param parallel Boolean
     * @throws GenerationException
     */
    public AnnotatedGenerator(final EVCProjectModel project, final String projectPath, final String installPath,
            final String tempPath, final String outputPath, final Boolean optimize, final Boolean parallel)
            throws GenerationException
    {
        // The base constructor must run first and reads MODEL_PATH. The inherited application
        // passed below is read only after it has returned.
        super(project, installPath, tempPath, optimize, parallel, MODEL_PATH);

        // Only the annotated criteria are registered, so a template dependency is left out exactly
        // when its name matches that pattern.
        final IncludeFilter<String> includeFilter = new IncludeFilter<String>();
        includeFilter.addFilterCriteria(new AnnotatedNonIncludeFilterCriteria(project));

        generationUtils = new GenerationUtils(project, application, includeFilter, projectPath, installPath, tempPath,
                outputPath, optimize);
        // pathUtils and postProcess are both built from generationUtils, so they must be set after
        // it.
        pathUtils = generationUtils.getPathUtils();
        postProcess = new AnnotatedPostProcess(generationUtils);
    }
}
