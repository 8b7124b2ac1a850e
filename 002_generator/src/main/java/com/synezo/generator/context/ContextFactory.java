/*
 * Turns the project model into lists of generation contexts. createContexts(TSGroup) picks a
 * subclass by the group's context type, builds it with the same GenerationUtils, and returns that
 * subclass's createContexts(). Every factory reads the project, path utilities, application and
 * optimize flag from the GenerationUtils it was built with. Failures of any kind come out as a
 * GenerationException marked CONTEXT_GENERATION_FAILED.
 */
package com.synezo.generator.context;

import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.generator.engine.GenerationException;
import com.synezo.generator.engine.model.TSGroup;
import com.synezo.generator.util.GenerationUtils;
import com.synezo.generator.util.PathUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ContextFactory {

	protected final static Logger LOG = Logger.getLogger(ContextFactory.class);

	protected transient EVCProjectModel project;
	protected transient PathUtils pathUtils;
	protected transient GenerationUtils generationUtils;

	protected transient Boolean optimize;

	/**
	 * The project, path utilities and optimize flag are read once here, so later changes to them
	 * in generationUtils are not seen by this factory.
	 */
	public ContextFactory(GenerationUtils generationUtils) {
		this.generationUtils = generationUtils;
		this.project = generationUtils.getProject();
		this.pathUtils = generationUtils.getPathUtils();
		this.optimize = generationUtils.getOptimize();
	}

	public List<Context> createContexts(TSGroup group) throws GenerationException {

		try {
			ContextFactory contextFactory = null;
			switch (group.getContextType()) {
				case CSS:
                    contextFactory = new CssContextFactory(generationUtils);
					break;
				case CSSIE:
                    contextFactory = new CssIEContextFactory(generationUtils);
					break;
				case VIEWANNOTATED:
                    contextFactory = new ViewAnnotatedContextFactory(generationUtils);
					break;
				case VIEWBARE:
                    contextFactory = new ViewBareContextFactory(generationUtils);
					break;
				case VIEWREVIEW:
                    contextFactory = new ViewReviewContextFactory(generationUtils);
					break;
				case DATA:
                    contextFactory = new DataContextFactory(generationUtils);
					break;
				case VIEWUSERNOTE:
                    contextFactory = new ViewUserNoteContextFactory(generationUtils);
					break;
				case EVENT:
                    contextFactory = new EventContextFactory(generationUtils);
					break;
				case BROWSERITEM:
                    contextFactory = new BrowserItemContextFactory(generationUtils);
					break;
				// An unlisted type leaves contextFactory null, so the call below throws a
				// NullPointerException that the generic catch wraps as CONTEXT_GENERATION_FAILED.
				default:
					break;
			}
			return contextFactory.createContexts();

		} catch (GenerationException e) {
			// An existing GenerationException keeps its cause and only gains this type before it
			// is rethrown.
			e.addExceptionType(GenerationException.ExceptionType.CONTEXT_GENERATION_FAILED);
			throw e;
		} catch (Exception e) {
            throw new GenerationException(e, GenerationException.ExceptionType.CONTEXT_GENERATION_FAILED);
		}

	}

	/**
	 * The base version yields an empty list; subclasses override it to build their own contexts.
	 */
	public List<Context> createContexts() throws GenerationException {

        return new ArrayList<Context>();
	}

	public Context createContext() {
		// Each context is tied to the application held by generationUtils, which is where
		// getTemplate falls back when no local template is set.
		return new Context(generationUtils.getApplication());
	}

}
