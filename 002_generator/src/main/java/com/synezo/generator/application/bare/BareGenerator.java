package com.synezo.generator.application.bare;

import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.generator.engine.AbstractGenerator;
import com.synezo.generator.engine.GenerationException;
import com.synezo.generator.engine.PostProcess;
import com.synezo.generator.util.GenerationUtils;
import com.synezo.generator.util.IncludeFilter;

/**
 * The BareGenerator is an implementation of AbstractGenerator that contains the specific information
 * for the Bare generator, which creates plain output without navigation or annotations.
 */
public class BareGenerator extends AbstractGenerator {
    private static final String MODEL_PATH = "com/synezo/generator/application/bare/applicationmodel.xml";

    /**
     * Constructor
     * @param project EVCProjectModel
     * @param projectPath String
     * @param installPath String
     * @param tempPath String
     * @param outputPath String
     * @param optimize Boolean
     * @param parallel Boolean
     */
    public BareGenerator(final EVCProjectModel project, final String projectPath, final String installPath,
            final String tempPath, final String outputPath, final Boolean optimize, final Boolean parallel)
            throws GenerationException
    {
        // The base constructor must run first. The inherited application, used below, is read only
        // after it returns.
        super(project, installPath, tempPath, optimize, parallel, MODEL_PATH);

        final IncludeFilter<String> includeFilter = new IncludeFilter<String>();
        includeFilter.addFilterCriteria(new BareNonIncludeFilterCriteria(project));

        // pathUtils and postProcess depend on generationUtils, so it is built before them.
        generationUtils = new GenerationUtils(project, application, includeFilter, projectPath, installPath, tempPath,
                outputPath, optimize);
        pathUtils = generationUtils.getPathUtils();
        // The plain PostProcess is used, so unlike the annotated output the comments folder is
        // never copied.
        postProcess = new PostProcess(generationUtils);
    }
}
