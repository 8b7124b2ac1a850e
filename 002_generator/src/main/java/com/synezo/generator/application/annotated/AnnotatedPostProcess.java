/*
 * Post-processing step for the annotated generator. It runs the inherited copying of external
 * resources and then, only when the project holds at least one comment, copies the comments folder
 * from the project directory into the output directory.
 */
package com.synezo.generator.application.annotated;

import com.synezo.generator.engine.PostProcess;
import com.synezo.generator.util.GenerationUtils;
import com.synezo.util.file.FileUtils;

import java.io.IOException;

/**
 * The AnnotatedPostProcess extends PostProcess and is specifically adapted for the annotated
 * generator.
 */
public class AnnotatedPostProcess extends PostProcess {

    /**
     * Constructor
     * @param generationUtils GenerationUtils
     */
    public AnnotatedPostProcess(final GenerationUtils generationUtils) {
        super(generationUtils);
    }

    /*
     * (non-Javadoc)
     * @see com.synezo.generator.engine.PostProcess#copyExternalResources()
     */
    @Override
    public void copyExternalResources() throws IOException {
        // The base resources are copied first in every case; the comments copy is added after
        // them.
        super.copyExternalResources();

        // Copy comments
        if (!generationUtils.getProject().getComments_manager().getCommentsInPreOrder().isEmpty()) {
            // Both paths are a root (project or output) followed by the same comments suffix, so
            // the folder keeps its relative location in the output.
            FileUtils.deepCopy(new StringBuilder(String.valueOf(pathUtils.project)).append(pathUtils.comments)
                    .toString(),
                    new StringBuilder(String.valueOf(pathUtils.output)).append(pathUtils.comments).toString());
        }
    }
}
