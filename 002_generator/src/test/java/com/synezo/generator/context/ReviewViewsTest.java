/*
 * Builds contexts for the VIEWREVIEW group without running a generator. Before each test it copies
 * the Shop workspace and loads the project. It loads the application model
 * review/applicationmodel.xml from the classpath with the install's templates folder and prepares
 * GenerationUtils with an include filter of ReviewNonIncludeFilterCriteria. preprocessModel and
 * determineResources run before ContextFactory is built from those utils. The test checks that the
 * index context comes first and is followed by one context per screen in project order, each with
 * its template, output path and includes, and the index with its page tree.
 */
package com.synezo.generator.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.generator.application.review.ReviewNonIncludeFilterCriteria;
import com.synezo.generator.engine.AbstractGenerator;
import com.synezo.generator.engine.model.TSApplication;
import com.synezo.generator.engine.model.TSGroup;
import com.synezo.generator.util.GenerationUtils;
import com.synezo.generator.util.IncludeFilter;
import com.synezo.generator.util.PathUtils;
import com.synezo.util.xmljdom.XMLUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The review view, reached through a caller's application model
 * (review/applicationmodel.xml) with the group VIEWREVIEW; the publishing-service views are
 * tested through the example's generator.
 */
public class ReviewViewsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private TSApplication application;

	private EVCProjectModel project;

	private String out;

	private ContextFactory factory;

	@Before
	public void loadModelAndProject() throws Exception {
		// The project is loaded from a fresh copy, so preprocessing and output never work on the
		// shared workspace folder.
		Path copy = tmp.newFolder("ws", "Shop").toPath();
		Path source = Paths.get("src/test/resources/workspace/Shop");
		try (Stream<Path> files = Files.walk(source)) {
			for (Path f : (Iterable<Path>) files::iterator) {
				if (Files.isRegularFile(f)) {
					Path to = copy.resolve(source.relativize(f).toString());
					Files.createDirectories(to.getParent());
					Files.copy(f, to);
				}
			}
		}
		project = AbstractGenerator.loadProject(copy.toString());
		String installPath = new File("install").getAbsolutePath();
		// The model XML is read through the context class loader from the test classpath, and its
		// templates are resolved under the install's templates folder with corrected separators.
		application = TSApplication.loadApplication(
				XMLUtil.loadXMLDocument(Thread.currentThread().getContextClassLoader(), "review/applicationmodel.xml"),
				PathUtils.correctSeparators(installPath) + "templates/");
		// The criteria drop application includes from the index; the test expects neither
		// function-jim-annotation-local nor function-jim-bare-main among its scripts.
		IncludeFilter<String> includeFilter = new IncludeFilter<String>();
		includeFilter.addFilterCriteria(new ReviewNonIncludeFilterCriteria());
		out = tmp.newFolder("out").getAbsolutePath();
		GenerationUtils generationUtils = new GenerationUtils(project, application, includeFilter, copy.toString(), installPath,
				tmp.newFolder("temp").getAbsolutePath(), out, false);
		// The model is preprocessed and the resources are determined before the factory is
		// created, so the contexts are built from the prepared model and includes.
		generationUtils.preprocessModel(project);
		generationUtils.determineResources();
		factory = new ContextFactory(generationUtils);
	}

	@Test
	public void reviewGivesTheIndexAndOneContextPerScreen() throws Exception {
		// The application model is expected to hold the VIEWREVIEW group as its first group.
		TSGroup review = application.getGroups().get(0);
		assertEquals(TSGroup.ContextType.VIEWREVIEW, review.getContextType());
		List<Context> contexts = factory.createContexts(review);
		List<Screen> screens = project.getScreens();
		// One index context plus one per screen, so Home and Detail give 3 contexts.
		assertEquals(1 + screens.size(), contexts.size());

		Context index = contexts.get(0);
		assertEquals("view/index-annotated.jsp", index.getTemplate("root"));
		// Output paths join the output folder and the file name with "/", whatever the platform
		// separator.
		assertEquals(out + "/index.html", index.getString("outputpath"));
		assertEquals("Home", index.getString("homescreen"));
		// the page tree: Home, then the folder Pages holding Detail
		List<Context> nodes = index.getChild("ViewNavigationTree").get(0).getChild("ViewNavigationTreeNode");
		assertEquals("Home", nodes.get(0).getString("link"));
		// A folder node has "#" as its link and holds its pages as child nodes.
		assertEquals("#", nodes.get(1).getString("link"));
		assertEquals("Detail", nodes.get(1).getChild("ViewNavigationTreeNode").get(0).getString("link"));
		// the index carries the review's scripts, without the local annotations and the bare layout
		List<String> scripts = uris(index, "ViewIncludeScript");
		assertTrue(scripts.toString(), scripts.contains("application/js/function-jim-main.js"));
		for (String script : scripts) {
			assertFalse(script, script.contains("function-jim-annotation-local") || script.contains("function-jim-bare-main"));
		}

		for (int i = 0; i < screens.size(); i++) {
			String name = screens.get(i).getName();
			Context screen = contexts.get(1 + i);
			assertEquals("view/screen.jsp", screen.getTemplate("root"));
			assertEquals(out + "/" + name + ".html", screen.getString("outputpath"));
			assertTrue(uris(screen, "ViewIncludeStyle").contains("css/screens/" + name + ".css"));
			// Screen contexts get style includes but no ViewIncludeScript child at all (null
			// rather than an empty list), since the scripts are carried by the index.
			assertEquals(null, screen.getChild("ViewIncludeScript"));
		}
	}

	/**
	 * Collects the uri of each include child in order; con.getChild must not return null here, or
	 * the loop throws.
	 */
	private static List<String> uris(Context con, String child) {
		List<String> uris = new ArrayList<String>();
		for (Context include : con.getChild(child)) {
			uris.add(include.getString("uri"));
		}
		return uris;
	}
}
