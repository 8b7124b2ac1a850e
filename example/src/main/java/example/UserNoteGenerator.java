/*
 * Builds a generator from the application model in example/applicationmodel.xml. After the super
 * call it sets the inherited generationUtils, pathUtils and postProcess, so that one
 * startGeneration copies resources through a filter combined from the bare, annotated and review
 * criteria.
 */
package example;

import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.generator.application.annotated.AnnotatedNonIncludeFilterCriteria;
import com.synezo.generator.application.annotated.AnnotatedPostProcess;
import com.synezo.generator.application.bare.BareNonIncludeFilterCriteria;
import com.synezo.generator.application.review.ReviewNonIncludeFilterCriteria;
import com.synezo.generator.engine.AbstractGenerator;
import com.synezo.generator.engine.GenerationException;
import com.synezo.generator.util.GenerationUtils;
import com.synezo.generator.util.INonIncludeFilterCriteria;
import com.synezo.generator.util.IncludeFilter;

/**
 * The caller's generator for the publishing-service views: its application model holds the
 * VIEWUSERNOTE group, which writes the annotated, bare and review versions of the project at once.
 */
public class UserNoteGenerator extends AbstractGenerator {
    private static final String MODEL_PATH = "example/applicationmodel.xml";

    public UserNoteGenerator(final EVCProjectModel project, final String projectPath, final String installPath,
            final String tempPath, final String outputPath) throws GenerationException
    {
        // The super call must come first because it provides application, which GenerationUtils
        // needs below.
        super(project, installPath, tempPath, false, false, MODEL_PATH);

        // The three versions share the copied resources: one is left out only when each version leaves it out.
        final INonIncludeFilterCriteria<String> bare = new BareNonIncludeFilterCriteria(project);
        final INonIncludeFilterCriteria<String> annotated = new AnnotatedNonIncludeFilterCriteria(project);
        final INonIncludeFilterCriteria<String> review = new ReviewNonIncludeFilterCriteria();
        final IncludeFilter<String> includeFilter = new IncludeFilter<String>();
        // A resource is refused only when all three criteria refuse it, e.g. a file refused by
        // bare but kept by annotated is still copied.
        includeFilter.addFilterCriteria(value -> bare.refuse(value) && annotated.refuse(value) && review.refuse(value));

        generationUtils = new GenerationUtils(project, application, includeFilter, projectPath, installPath, tempPath,
                outputPath, false);
        // Taken from the new utilities so that path handling and generation refer to the same
        // folders.
        pathUtils = generationUtils.getPathUtils();
        // The annotated version shows the comments, so their folder is copied.
        postProcess = new AnnotatedPostProcess(generationUtils);
    }
}
