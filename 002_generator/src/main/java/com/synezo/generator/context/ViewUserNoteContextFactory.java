package com.synezo.generator.context;

import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.actions.Screen;
import com.synezo.generator.engine.GenerationException;
import com.synezo.generator.util.GenerationUtils;
import com.synezo.generator.util.IncludeFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A ContextFactory that generates the annotated, bare and review versions together.
 */
public class ViewUserNoteContextFactory extends AbstractViewContextFactory {

    /**
     * Field initializers run after the super constructor returns, so pathUtils must already be set
     * by then. Annotated and review screens go into an application subfolder under their index
     * folder. Bare index and screens share one folder.
     */
    private final transient String outAnnotatedIndex = pathUtils.output + pathUtils.getPath("HTML-ANNOTATED");

    private final transient String outAnnotatedScreen = outAnnotatedIndex + pathUtils.getPath("HTML-APPLICATION");

    private final transient String outBare = pathUtils.output + pathUtils.getPath("HTML-BARE");

    private final transient String outReviewIndex = pathUtils.output + pathUtils.getPath("HTML-REVIEW");

    private final transient String outReviewScreen = outReviewIndex + pathUtils.getPath("HTML-APPLICATION");

    /**
     * Context factory for the annotated version.
     */
    private final transient ViewAnnotatedContextFactory viewAnnotated;

    /**
     * Context factory for the bare version.
     */
    private final transient ViewBareContextFactory viewBare;

    /**
     * Context factory for the review version.
     */
    private final transient ViewReviewContextFactory viewReview;

    /**
     * For the Bare and Annotated Index, the canvas includes are included into the screen template. this list is transfered from
     * {@link #processCanvasIncludes(List, Context)} to {@link #createContexts()}, where it is expected to be filled.
     */
    private transient List<AbstractCanvas> screenCanvases;

    /**
     * Constructor.
     * 
     * @param generationUtils the util class for generation
     */
    public ViewUserNoteContextFactory(GenerationUtils generationUtils) {
        super(generationUtils);

        // One factory per output version, all sharing the same generationUtils.
        viewAnnotated = new ViewAnnotatedContextFactory(generationUtils);
        viewBare = new ViewBareContextFactory(generationUtils);
        viewReview = new ViewReviewContextFactory(generationUtils);
    }

    /** {@inheritDoc} */
    @Override
    public List<Context> createContexts() throws GenerationException {
        List<Context> contexts = new ArrayList<Context>();

        // Output order is the three indexes (annotated, bare, review), then three contexts per
        // screen in project.getScreens order.
        Context annotatedIndex = viewAnnotated.processGroupIndex();
        annotatedIndex.setTemplate("root", "ViewIndexAnnotated");
        replaceOutputPath(annotatedIndex, outAnnotatedIndex);
        contexts.add(annotatedIndex);

        Context bareIndex = viewBare.processGroupIndex();
        bareIndex.setTemplate("root", "ViewIndexBare");
        replaceOutputPath(bareIndex, outBare);
        contexts.add(bareIndex);

        Context reviewIndex = viewReview.processGroupIndex();
        reviewIndex.setTemplate("root", "ViewIndexReview");
        replaceOutputPath(reviewIndex, outReviewIndex);
        contexts.add(reviewIndex);

        for (Screen screen : project.getScreens()) {
            // screenCanvases is read right after this call for all three versions. It holds
            // whatever the override below last recorded.
            Context con = processGroupViewScreen(screen);

            // Each version builds its own context from con before changing the template, output
            // path and stylesheet includes.
            Context annotatedScreen = Context.newInstance(con);
            annotatedScreen.setTemplate("root", "ViewScreen");
            replaceOutputPath(annotatedScreen, outAnnotatedScreen);
            // the canvas includes are included into the screen template
            viewAnnotated.processCanvasIncludes(screenCanvases, annotatedScreen);
            contexts.add(annotatedScreen);

            Context bareScreen = Context.newInstance(con);
            bareScreen.setTemplate("root", "ViewScreenBare");
            replaceOutputPath(bareScreen, outBare);
            // the canvas includes are included into the screen template
            viewBare.processCanvasIncludes(screenCanvases, bareScreen);
            contexts.add(bareScreen);

            Context reviewScreen = Context.newInstance(con);
            reviewScreen.setTemplate("root", "ViewScreen");
            replaceOutputPath(reviewScreen, outReviewScreen);
            // the canvas includes are included into the screen template
            viewReview.processCanvasIncludes(screenCanvases, reviewScreen);
            contexts.add(reviewScreen);
        }

        return contexts;
    }

    /**
     * Unused operation {@inheritDoc}.
     */
    @Override
    protected Context processGroupIndex() {
        return null;
    }

    /**
     * Unused operation {@inheritDoc}.
     */
    @Override
    protected IncludeFilter<String> getIncludeFilter() {
        return null;
    }

    /**
     * Unused operation {@inheritDoc}.
     */
    @Override
    protected String getScreenRootTemplate() {
        return null;
    }

    /**
     * {@inheritDoc}
     * 
     * Just collects the list of canvases.
     */
    @Override
    protected void processCanvasIncludes(List<AbstractCanvas> canvases, Context con) {
        // Keeps only the most recent list and produces no include contexts itself. The per-version
        // factories add the stylesheets in createContexts.
        this.screenCanvases = canvases;
    }

    /**
     * Replaces the output path of a given context.
     * 
     * @param con the context to be modified
     * @param path the replacement path
     */
    private void replaceOutputPath(Context con, String path) {
        // Both search arguments and replacements are quoted, so paths are matched and inserted
        // literally. The second call removes the HTML folder after outBare, so
        // bare screens land next to the bare index.
        String newPath =
                con.getString("outputpath").replaceFirst(Pattern.quote(pathUtils.output), Matcher.quoteReplacement(path))
                        .replaceFirst(Pattern.quote(outBare + pathUtils.htmlFolder), Matcher.quoteReplacement(outBare));
        con.addParam("outputpath", newPath);
    }
}
