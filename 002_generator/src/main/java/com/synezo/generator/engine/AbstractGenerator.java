package com.synezo.generator.engine;

import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.actions.Cell;
import com.synezo.evc.model.projects.EVCProjectManagerModel;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.generator.context.Context;
import com.synezo.generator.context.ContextFactory;
import com.synezo.generator.engine.GenerationException.ExceptionType;
import com.synezo.generator.engine.model.TSApplication;
import com.synezo.generator.engine.model.TSGroup;
import com.synezo.generator.util.GenerationUtils;
import com.synezo.generator.util.PathUtils;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.datamanage.Utils;
import com.synezo.util.file.FileUtils;
import com.synezo.util.xmljdom.XMLUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.JDOMException;

/**
 * The Class AbstractGenerator.
 */
public abstract class AbstractGenerator {

    /**
     * The Constant LOG.
     */
    protected static final Logger LOG = Logger.getLogger(AbstractGenerator.class);

    /**
     * The EVCProjectModel to generate.
     */
    protected transient EVCProjectModel project;

    /**
     * Whether to optimize output.
     */
    protected transient Boolean optimize;

    /**
     * Whether to activate the parallel generation of the contexts.
     */
    protected transient Boolean parallel;

    /**
     * The application object structures the generated output.
     */
    protected transient TSApplication application;

    /**
     * The utils class for generation.
     */
    protected transient GenerationUtils generationUtils;

    /**
     * The utils class for the file and directory structure.
     */
    protected transient PathUtils pathUtils;

    /**
     * The postprocessing.
     */
    protected transient PostProcess postProcess;

    /**
     * Random key identifying this generation.
     */
    protected final transient String genKey;

    /**
     * Stores the <code>GenerationExceptions</code> that occurr in the cases in which the generation is parallel.
     */
    private transient Map<Thread, GenerationException> threadExceptions;

    /**
     * Instantiates a AbstractGenerator.
     * 
     * @param project the EVCProjectModel to generate
     * @param installPath the installation base path
     * @param tempPath path to a temporary directory
     * @param optimize whether to optimize output
     * @param parallel whether to activate the parallel generation of the contexts.
     * @param templateModelPath the template definitions
     * 
     * @throws GenerationException the generation exception
     */
    public AbstractGenerator(EVCProjectModel project, String installPath, String tempPath, Boolean optimize, Boolean parallel,
            String templateModelPath) throws GenerationException {

        // The creation time is logged in the finally block, so it is logged even when loading the
        // template model fails.
        long startTime = System.currentTimeMillis();
        try {
            this.project = project;
            this.optimize = optimize;
            this.parallel = parallel;

            // Synchronized because ParallelGenerator threads record failures concurrently.
            threadExceptions = Collections.synchronizedMap(new HashMap<Thread, GenerationException>());

            // The template model is read through the context class loader. Templates are resolved
            // as the corrected installPath followed by "templates/".
            Document definition = XMLUtil.loadXMLDocument(Thread.currentThread().getContextClassLoader(), templateModelPath);
            application =
                    TSApplication.loadApplication(definition, new StringBuilder(String.valueOf(PathUtils.correctSeparators(installPath))).append(
                            "templates/").toString());

            // A new key for every generator instance. It is passed to CodeGenerator.getSingleton.
            genKey = UUID.randomUUID().toString();

        } catch (IOException ioe) {
            // I/O failures are reported as a missing or unreadable application XML. Parse failures
            // are reported as not found or unparsable.
            throw new GenerationException(ioe, Arrays.asList(ExceptionType.MISSING_APPLICATION_XML, ExceptionType.READ_ERROR));
        } catch (JDOMException jde) {
            throw new GenerationException(jde, Arrays.asList(ExceptionType.NO_FILE_FOUND, ExceptionType.PARSING_APPLICATION_XML));
        } finally {
            long endTime = System.currentTimeMillis();
            LOG.info("=========================================");
            LOG.info(new StringBuilder("creating generator took ").append(endTime - startTime).append(" ms").toString());
        }
    }

    /**
     * Start generation.
     * 
     * @throws GenerationException if generation failed
     */
    public void startGeneration() throws GenerationException {
        try {
            // pathUtils and generationUtils are not set by this class's constructor, so a subclass
            // must assign them before this runs. The whole output directory is deleted first.
            cleanOutputDirectory(pathUtils.output);
            long startTime = System.currentTimeMillis();
            LOG.info(new StringBuilder("generating prototype: ").append(project.getName()).toString());
            preprocess();
            generate();
            postprocess();
            System.gc();
            long endTime = System.currentTimeMillis();
            LOG.info(new StringBuilder("generation took ").append(endTime - startTime).append(" ms").toString());
        } catch (GenerationException ge) {
            LOG.error("generation failed: ", ge);
            throw ge;
        }
    }

    /**
     * The preprocessor phase.
     */
    protected void preprocess() {
        LOG.info("preprocess prototype");
        // The model is preprocessed before resources are determined.
        generationUtils.preprocessModel(project);
        generationUtils.determineResources();
    }

    /**
     * The generation phase.
     * 
     * @throws GenerationException if generation goes wrong
     */
    protected void generate() throws GenerationException {
        try {
            // create context
            long startTime = System.currentTimeMillis();
            List<Context> contexts = createContexts();
            long endTime = System.currentTimeMillis();
            LOG.info(new StringBuilder("context creation took ").append(endTime - startTime).toString());

            // create output
            startTime = System.currentTimeMillis();
            createOutput(contexts);
            endTime = System.currentTimeMillis();
            LOG.info(new StringBuilder("output creation took ").append(endTime - startTime).toString());
        } finally {
            // Runs whether context or output creation succeeded or failed. It clears the events on
            // every canvas and every Cell inside it.
            for (AbstractCanvas ac : project.getCanvasObjects()) {
                for (GraphicalLook cell : Utils.getDescendantsByClass(ac, Arrays.asList(Cell.class))) {
                    ((Cell) cell).getCellEventFirer().removeEvents();
                }
                ac.getEventFirer().removeEvents();
            }
        }
    }

    /**
     * Creates the private generation context in which all dependent information for the output generation are collected.
     * 
     * @return the contexts
     * 
     * @throws GenerationException if generation goes wrong
     */
    protected List<Context> createContexts() throws GenerationException {
        // filled concurrently when the generation is parallel
        List<Context> contexts = Collections.synchronizedList(new ArrayList<Context>());
        ContextFactory factory = new ContextFactory(generationUtils);
        // Parallel mode starts one thread per group. Unboxing throws NullPointerException if
        // parallel is null. Because the threads append in completion order, context order across
        // groups is not fixed.
        if (parallel) {
            List<ParallelGenerator> generators = new ArrayList<ParallelGenerator>();

            for (TSGroup group : application.getGroups()) {
                ParallelGenerator generator = new ParallelGenerator(group, factory, contexts);
                generators.add(generator);
                generator.start();
            }

            // Threads are joined in start order, and the first recorded failure in that order is
            // thrown. Threads not yet joined when it is thrown keep running.
            for (ParallelGenerator generator : generators) {
                try {
                    generator.join();
                } catch (InterruptedException ie) {
                    throw new GenerationException(ie, ExceptionType.CONTEXT_GENERATION_FAILED);
                }

                GenerationException error = threadExceptions.get(generator);
                if (error != null) {
                    throw error;
                }
            }

        } else {
            // Sequential mode keeps contexts in the order of application.getGroups.
            for (TSGroup group : application.getGroups()) {
                LOG.info(new StringBuilder("processing ").append(group.getName()).toString());
                contexts.addAll(factory.createContexts(group));
            }
        }
        return contexts;
    }

    /**
     * Creates the private generation output.
     * 
     * @param contexts the contexts to be used
     * 
     * @throws GenerationException the generation exception
     */
    protected void createOutput(List<Context> contexts) throws GenerationException {
        // Jetty is started before any context is rendered and stopped in finally, even if
        // rendering fails.
        HttpJettyServer.getSingleton(pathUtils).initJetty();
        try {
            CodeGenerator generator = CodeGenerator.getSingleton(genKey, generationUtils, HttpJettyServer.getSingleton(pathUtils).getPort());
            for (Context con : contexts) {
                generator.generate(con);
            }
        } finally {
            HttpJettyServer.getSingleton(pathUtils).stopJetty();
        }
    }

    /**
     * The postprocessing phase.
     * 
     * @throws GenerationException if generation goes wrong
     */
    protected void postprocess() throws GenerationException {
        // Postprocessing is optional. Its duration is logged even when run throws.
        if (postProcess != null) {
            long startTime = System.currentTimeMillis();
            LOG.info("postprocess prototype");
            try {
                postProcess.run();
            } finally {
                long endTime = System.currentTimeMillis();
                LOG.info(new StringBuilder("postprocess took ").append(endTime - startTime).toString());
            }
        }
    }

    /**
     * Loads the project on the specified path.
     * 
     * @param projectPath the path of the EVC project to be generated
     * 
     * @return the newly loaded EVCProjectModel
     * 
     * @throws GenerationException the generation exception
     */
    public static EVCProjectModel loadProject(String projectPath) throws GenerationException {
        // Returns null when nothing exists at projectPath. The parent directory is taken as the
        // workspace and the file name as the project name, so "/ws/proj" gives workspace "/ws" and
        // project "proj".
        EVCProjectModel project = null;

        File projectFile = new File(projectPath);
        if (projectFile.exists()) {
            String workspace = projectFile.getParent();
            String projectName = projectFile.getName();
            try {
                project = (EVCProjectModel) (Object) EVCProjectManagerModel.updateEvcProjectManagerModel(workspace).getProject(projectName);
                if (project == null) {
                    // This exception is caught by the handler below, which throws a new
                    // GenerationException of type ERROR_OPENING_PROJECT.
                    throw new GenerationException("no project", ExceptionType.NO_PROJECT);
                }
                project.openProject(true);
            } catch (Exception e) {
                throw new GenerationException(e, ExceptionType.ERROR_OPENING_PROJECT);
            }
        }

        return project;
    }

    /**
     * Cleans the specified output path.
     * 
     * @param path the path to be cleaned
     */
    protected void cleanOutputDirectory(String path) {
        FileUtils.deepDeleteDir(path);
    }

    /**
     * Class for parallel context creation.
     */
    private class ParallelGenerator extends Thread {
        /**
         * Data for the creation.
         */
        private final transient TSGroup group;

        /**
         * Data for the creation.
         */
        private final transient ContextFactory factory;

        /**
         * Data for the creation.
         */
        private final transient List<Context> contexts;

        /**
         * Constructor.
         * 
         * @param group Data for the creation
         * @param factory Data for the creation
         * @param contexts Data for the creation
         */
        ParallelGenerator(TSGroup group, ContextFactory factory, List<Context> contexts) {
            this.group = group;
            this.factory = factory;
            this.contexts = contexts;
        }

        /**
         * Generates one TSGroup.
         * 
         * @see java.lang.Runnable#run()
         */
        @Override
        public void run() {
            // Only GenerationException is recorded, keyed by this thread, for createContexts to
            // throw after join. Any other exception ends the thread without being recorded.
            try {
                LOG.info(new StringBuilder("processing ").append(group.getName()).toString());
                contexts.addAll(factory.createContexts(group));
            } catch (GenerationException e) {
                threadExceptions.put(this, e);
            }
        }
    }
}
