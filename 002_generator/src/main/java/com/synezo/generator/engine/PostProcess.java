package com.synezo.generator.engine;

import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.generator.util.GenerationUtils;
import com.synezo.generator.util.IncludeFilter;
import com.synezo.generator.util.PathUtils;
import com.synezo.util.file.FileUtils;
import com.yahoo.platform.yui.compressor.JavaScriptCompressor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.mozilla.javascript.ErrorReporter;
import org.mozilla.javascript.EvaluatorException;

/**
 * Class that process all project include files and resources.
 *
 * @see GenerationUtils
 */
public class PostProcess {
    /**
     * The logger for the class.
     */
    protected static final Logger LOG = Logger.getLogger(PostProcess.class);
    
    private static final int BUFFER_SIZE = 1024;

    /**
     * The Java class that holds all utility methods and objects for the
     * generation process.
     */
    protected transient GenerationUtils generationUtils;

    /**
     * Class that returns different paths needed in generation.
     */
    protected transient PathUtils pathUtils;

    protected transient IncludeFilter<String> includeFilter;

    /**
     * Boolean that manages the optimization of the resultant prototype's CSS
     * and Javascript include files.
     * <p>
     * If it's set to false, the files are copied as they are. If it's
     * set to true, the CSS files are concatenated into a single file, the application
     * javascript files likewise, and prototype.js is compressed, which removes
     * comments and unnecessary spaces in the code and obfuscates it.
     */
    protected transient Boolean optimize;

    /**
     * Constructor.
     * 
     * @param generationUtils the generation utilities
     */
    public PostProcess(GenerationUtils generationUtils) {
        this.generationUtils = generationUtils;
        this.pathUtils = generationUtils.getPathUtils();
        this.includeFilter = generationUtils.getIncludeFilter();
        this.optimize = generationUtils.getOptimize();
    }

    /**
     * Post-processes prototype's includes and resources.
     * 
     * @throws GenerationException in case files cannot be copied
     */
    public void run() throws GenerationException {
        // Includes are processed before the resources are copied, and each phase is timed and
        // logged separately.
        long startTime = System.currentTimeMillis();

        processIncludes();

        long endTime = System.currentTimeMillis();
        LOG.info("includes took " + (endTime - startTime) + " ms");

        startTime = System.currentTimeMillis();

        copyResources();

        endTime = System.currentTimeMillis();
        LOG.info("copying took " + (endTime - startTime) + " ms");
    }

    /**
     * This method processes prototype's includes.
     * 
     * @throws GenerationException in case files cannot be copied
     */
    public void processIncludes() throws GenerationException {
        // application includes (CSS, javascript)
        processApplicationIncludes();

        // prototype includes (include javascript)
        processPrototypeIncludes();
    }

    /**
     * Copies application resources to the generated project.
     * <p>
     * Files are copied individually since, depending on the customization options, only those needed are copied.
     * </p>
     * @throws GenerationException indicates access denied problem
     */
    public void processApplicationIncludes() throws GenerationException {
        // optimize is unboxed here, so a null value from GenerationUtils throws
        // NullPointerException.
        if (optimize) {
            LOG.info("minimizing application includes");

            FileChannel jimMinCssChannel = null;
            FileChannel jimMinJsChannel = null;
            try {
                File jimMinCss = new File(pathUtils.output + pathUtils.cssApplication + "jim.css");
                if (!jimMinCss.exists()) {
                    FileUtils.deepCreateFile(jimMinCss);
                }
                File jimMinJs = new File(pathUtils.output + pathUtils.jsApplication + "jim.js");
                if (!jimMinJs.exists()) {
                    FileUtils.deepCreateFile(jimMinJs);
                }

                // Opening a FileOutputStream truncates an existing file, so each run rebuilds
                // jim.css and jim.js from empty.
                jimMinCssChannel = new FileOutputStream(jimMinCss).getChannel();
                jimMinJsChannel = new FileOutputStream(jimMinJs).getChannel();

                // Files are appended in filter order, byte for byte; each script is followed by
                // ";" and a line break, since a file may end its last statement without them.
                // Later stylesheets override earlier ones within jim.css.
                for (final String include : includeFilter.filterCopy(generationUtils.getApplicationIncludes())) {
                    if (include.endsWith(".css")) {
                        concatFiles(include, jimMinCssChannel);
                    } else if (include.endsWith(".js") && !include.contains("function-jim-sessiondata")) {
                        concatFiles(include, jimMinJsChannel);
                        jimMinJsChannel.write(ByteBuffer.wrap(";\n".getBytes("UTF-8")));
                    }
                }

                for (final AbstractCanvas canvas : generationUtils.getProject().getCanvasObjects()) {
                    // Every canvas needs an entry in the canvas includes map. A missing entry
                    // makes this loop throw NullPointerException.
                    for (final String include : (LinkedHashSet<String>) (LinkedHashSet) generationUtils
                                    .getCanvasIncludes().get(canvas)) {
                        // Only stylesheets under the resources folder are merged. They come after
                        // the application CSS, so their rules take precedence.
                        if (include.endsWith(".css") && include.contains(pathUtils.resources)) {
                            concatFiles(include, jimMinCssChannel);
                        }
                    }
                }

                // Closing here completes the merged files. The catch below closes them again only
                // when an IOException cuts the loop short.
                jimMinCssChannel.close();
                jimMinJsChannel.close();
            } catch (final IOException e) {
                try {
                    if (jimMinCssChannel != null) {
                        jimMinCssChannel.close();
                    }
                    if (jimMinJsChannel != null) {
                        jimMinJsChannel.close();
                    }
                } catch (final IOException e2) {
                    // swallow
                }
                throw new GenerationException(e, Arrays.asList(GenerationException.ExceptionType.ACCESS_DENIED,
                                GenerationException.ExceptionType.NO_FILE_FOUND));
            }
        } else {
            LOG.info("copying application includes");

            try {
                for (final String include : includeFilter.filterCopy(generationUtils.getApplicationIncludes())) {
                    if (include.endsWith(".css")) {
                        FileUtils.copyToDirectory(include, pathUtils.output + pathUtils.cssApplication);
                    } else if (include.endsWith(".js")) {
                        FileUtils.copyToDirectory(include, pathUtils.output + pathUtils.jsApplication);
                    }
                }

                for (final AbstractCanvas canvas : generationUtils.getProject().getCanvasObjects()) {
                    for (final String include : (LinkedHashSet<String>) (LinkedHashSet) generationUtils
                                    .getCanvasIncludes().get(canvas)) {
                        if (include.endsWith(".css") && include.contains(pathUtils.resources)) {
                            FileUtils.copyToDirectory(include, pathUtils.output + pathUtils.cssApplication);
                        }
                    }
                }
            } catch (final IOException e) {
                throw new GenerationException(e, Arrays.asList(GenerationException.ExceptionType.ACCESS_DENIED,
                                GenerationException.ExceptionType.NO_FILE_FOUND));
            }
        }
    }

    private void concatFiles(final String inputPath, final FileChannel output) throws IOException {
        FileChannel input = null;

        final ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
        try {
            input = new FileInputStream(inputPath).getChannel();
            // Each pass moves at most BUFFER_SIZE bytes. For example, a 2500-byte file is copied
            // as 1024, 1024 and 452 bytes. The flip before the write and the clear after it keep
            // the buffer's position and limit correct for the next read.
            while (input.read(buffer) != -1) {
                buffer.flip();
                output.write(buffer);
                buffer.clear();
            }
        } finally {
            if (input != null) {
                input.close();
            }
        }
    }

    /**
     * Compresses the prototype javascript include file.
     * @throws GenerationException indicates access denied and create file problem
     */
    public void processPrototypeIncludes() throws GenerationException {
        File prototypeJS = new File(pathUtils.output + pathUtils.jsPrototype + "prototype.js");
        // The rename moves the uncompressed source aside as prototype-min.js so the compressor can
        // write the result back under the original name prototype.js. If the rename fails, no
        // compression is attempted.
        if (optimize) {
            File prototypeMinJS = new File(pathUtils.output + pathUtils.jsPrototype + "prototype-min.js");
            if (prototypeJS.renameTo(prototypeMinJS)) {
                LOG.info("minimizing prototype includes");
                BufferedReader reader = null;
                BufferedWriter writer = null;
                try {
                    reader = new BufferedReader(new FileReader(prototypeMinJS));
                    writer = new BufferedWriter(new FileWriter(prototypeJS, false));
                    final JavaScriptCompressor jsCompressor = new JavaScriptCompressor(reader,
                                    new CompressionErrorReporter());
                    // In YUI Compressor's argument order these are a line break after about 300
                    // columns, munging of local names, no verbose output, keeping all semicolons,
                    // and optimizations left enabled.
                    jsCompressor.compress(writer, 300, true, false, true, false);
                    writer.flush();
                } catch (final EvaluatorException e) {
                    // if something goes wrong during compression, at least
                    // generate the non-compressed prototype.js
                    this.optimize = false;
                } catch (final IOException e) {
                    // we catch an io exception but we do nothing
                } finally {
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                        if (writer != null) {
                            writer.close();
                        }
                        // An IOException leaves optimize true, so this branch runs. It deletes the
                        // moved source and keeps whatever prototype.js holds.
                        if (this.optimize) {
                            if (prototypeMinJS.exists() && !prototypeMinJS.delete()) {
                                LOG.error("failed to delete prototype.js");
                            }
                        } else {
                            // Restores the uncompressed source. The partly written prototype.js
                            // has to be deleted first, or the rename back onto that name can fail.
                            if (prototypeJS.exists()) {
                                if (!prototypeJS.delete()) {
                                    throw new GenerationException("failed to delete prototype.js",
                                                    GenerationException.ExceptionType.PROTOTYPE_JAVASCRIPT_FAILED);
                                }
                                if (!prototypeMinJS.renameTo(prototypeJS)) {
                                    throw new GenerationException("failed to rename prototype.js",
                                                    GenerationException.ExceptionType.PROTOTYPE_JAVASCRIPT_FAILED);
                                }
                            }
                        }
                    } catch (final IOException e) {
                        // swallow
                    }
                }
            } else if (prototypeJS.exists()) {
                LOG.error("rename failed: keep generated file without compression");
            } else {
                // the pages link prototype.js even when no data or event script was written to it
                try {
                    FileUtils.deepCreateFile(prototypeJS);
                } catch (final IOException e) {
                    throw new GenerationException(e, GenerationException.ExceptionType.ACCESS_DENIED);
                }
            }
        } else {
            LOG.info("copying prototype includes");
        }
    }

    /**
     * Copies prototype resources, images and custom files to the generated project.
     * <p>
     * Files are copied individually since, depending on the customization options, only those needed are copied.
     * </p>
     * @throws GenerationException indicates access denied problem
     */
    public void copyResources() throws GenerationException {
        try {
            LOG.info("copying prototype resources");

            copyInternalResources();
            copyExternalResources();
        } catch (final IOException e) {
            throw new GenerationException(e, Arrays.asList(GenerationException.ExceptionType.ACCESS_DENIED,
                            GenerationException.ExceptionType.NO_FILE_FOUND));
        }
    }

    /**
     * Copies necessary prototype internal resources, the application images and the
     * files located at the resources folder.
     * @throws IOException the I/O exception
     */
    public void copyInternalResources() throws IOException {
        // copy images
        FileUtils.copyToDirectory(includeFilter.filterCopy(generationUtils.getApplicationImages()), pathUtils.output
                        + pathUtils.imgApplication);
        // copy resources (css, resources and/or js depending on user customization options)
        FileUtils.copyToDirectory(Arrays.asList(new File(pathUtils.resources)
                        .listFiles(new ExcludedResourcesFilter())), pathUtils.output + pathUtils.application);
    }

    /**
     * Copies external prototype resources, images and custom files, to the generated project
     * output.
     * @throws IOException the I/O exception
     */
    public void copyExternalResources() throws IOException {
        // The image and external packages of the project are copied recursively into the matching
        // output folders.
        FileUtils.deepCopy(pathUtils.project + pathUtils.getPackage("IMAGES-PROTOTYPE"), pathUtils.output
                        + pathUtils.imgPrototype);
        FileUtils.deepCopy(pathUtils.project + pathUtils.getPackage("EXTERNAL-PROTOTYPE"), pathUtils.output
                        + pathUtils.external);
    }

    private class ExcludedResourcesFilter implements FilenameFilter {
        private final transient Pattern excludes;

        private ExcludedResourcesFilter() {
            // Patterns must match the whole entry name. Package names are inserted as regular
            // expression alternatives exactly as returned.
            this.excludes = Pattern.compile(".git|" + pathUtils.getPackage("RESOURCES-IMAGES") + "|"
                            + pathUtils.getPackage("RESOURCES-CSS") + "|"
                            + pathUtils.getPackage("RESOURCES-JAVASCRIPT"));
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean accept(final File dir, final String name) {
            return !excludes.matcher(name).matches();
        }
    }

    private static class CompressionErrorReporter implements ErrorReporter {
        /**
         * {@inheritDoc}
         */
        @Override
        public void warning(final String message, final String sourceName, final int line, final String lineSource,
                        final int lineOffset) {
            // A negative line means the message carries no source position. Warnings are logged at
            // error level as well.
            if (line < 0) {
                LOG.error("[WARNING] " + message);
            } else {
                LOG.error("[WARNING] " + line + ':' + lineOffset + ':' + message);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void error(final String message, final String sourceName, final int line, final String lineSource,
                        final int lineOffset) {
            if (line < 0) {
                LOG.error("[ERROR] " + message);
            } else {
                LOG.error("[ERROR] " + line + ':' + lineOffset + ':' + message);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public EvaluatorException runtimeError(final String message, final String sourceName, final int line,
                        final String lineSource, final int lineOffset) {
            // Rhino throws the returned exception. That throw reaches the EvaluatorException
            // handler in processPrototypeIncludes, which falls back to the uncompressed file.
            error(message, sourceName, line, lineSource, lineOffset);
            return new EvaluatorException(message, sourceName, line, lineSource, lineOffset);
        }
    }
}
