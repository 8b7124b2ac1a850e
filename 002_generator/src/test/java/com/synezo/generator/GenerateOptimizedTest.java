/*
 * Generates the Shop workspace four times, bare and annotated each in plain and optimized mode,
 * and compares the outputs. Each run loads the project anew through shop(), which adds a variable
 * and two click navigations in memory. Plain output must be indented. Optimized output must have
 * no line break in its first page and no ": " in its CSS, and it must link the merged jim.css,
 * jim.js and prototype.js. prototype.js must hold the variable and the click bindings of both the
 * screen and its template. Finally, every local href and src of every html page of both outputs
 * must point to an existing file.
 */
package com.synezo.generator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.businessLogic.Variable;
import com.synezo.evc.model.events.EventCase;
import com.synezo.evc.model.events.EventType;
import com.synezo.evc.model.events.ScreenNavigationEvent;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.generator.application.annotated.AnnotatedGenerator;
import com.synezo.generator.application.bare.BareGenerator;
import com.synezo.generator.engine.AbstractGenerator;
import com.synezo.generator.util.GenerationUtils;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The optimized prototype (compressed pages and styles, the merged jim.css and jim.js, one
 * compressed prototype.js with the data and the events), beside the indented output of the plain
 * mode, for both generators.
 */
public class GenerateOptimizedTest {

	private static final String PROJECT = new File("src/test/resources/workspace/Shop").getAbsolutePath();
	/**
	 * Captures href or src values that do not start with #, so in-page anchors such as the page
	 * tree's folder links are skipped.
	 */
	private static final Pattern LINK = Pattern.compile("(?:href|src)=\"([^\"#][^\"]*)\"");

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void optimizedOutputIsCompressedAndMergedAndPlainOutputIndented() throws Exception {
		for (boolean annotated : new boolean[] {false, true}) {
			// A freshly loaded model per run keeps each generation independent of any change that
			// another run makes to the model.
			File plain = generate(shop(), annotated, false);
			File optimized = generate(shop(), annotated, true);
			// The annotated prototype starts at index.html, while the bare index only redirects,
			// so its first real page is Home.html.
			String firstPage = annotated ? "index.html" : "Home.html";

			String page = read(new File(plain, firstPage));
			// Two spaces per level: head at one level, meta at two.
			assertTrue(page, page.contains("\n  <head>") && page.contains("\n    <meta"));
			page = read(new File(optimized, firstPage));
			assertFalse(page, page.contains("\n"));
			for (String merged : new String[] {"application/css/jim.css", "application/js/jim.js", "js/prototype.js"}) {
				assertTrue(merged, page.contains("\"" + merged + "\""));
			}
			// ": " with a space marks plain CSS declarations; the optimized sheet must have none.
			assertTrue(read(new File(plain, "css/screens/Home.css")).contains(": "));
			// A line starting with two spaces and then a non-space shows that the plain script is
			// indented.
			assertTrue(Pattern.compile("\n  \\S").matcher(read(new File(plain, "js/screens/Home.js"))).find());
			assertFalse(read(new File(optimized, "css/screens/Home.css")).contains(": "));

			// the data and the events of every canvas, compressed into one script
			String prototype = read(new File(optimized, "js/prototype.js"));
			// No brace ends a line and no line starts with a space, so the whole script is
			// compressed.
			assertFalse(prototype, prototype.contains("{\n") || prototype.contains("\n "));
			// The compressed form drops the quotes around the variables key but keeps the value
			// "3" of the cart variable added in shop() as a string.
			assertTrue(prototype, prototype.contains("jimData.load({variables:{cart:\"3\"}"));
			Screen home = shop().getScreen("Home");
			for (AbstractCanvas canvas : new AbstractCanvas[] {home, home.getTemplate()}) {
				// Each canvas's clicks bind on "." plus its generated id and " .click", so both
				// the screen's events and the template's events must be in the one script.
				assertTrue(canvas.getName(), prototype.contains("\"." + GenerationUtils.getID(canvas) + " .click\""));
			}

			for (File out : new File[] {plain, optimized}) {
				for (File html : out.listFiles((dir, name) -> name.endsWith(".html"))) {
					Matcher link = LINK.matcher(read(html));
					while (link.find()) {
						// + is turned into %2B before decoding so that a literal plus in a file
						// name stays a plus instead of becoming a space; for example,
						// "images/0-%20logo.png" decodes to the file images/0- logo.png.
						String path = URLDecoder.decode(link.group(1).replace("+", "%2B"), "UTF-8");
						assertTrue(html + " links " + path, new File(out, path).isFile());
					}
				}
			}
		}
	}

	/** The test project with a variable, and clicks that navigate on a screen and on its template. */
	private static EVCProjectModel shop() throws Exception {
		// The variable and the events below exist only in the model in memory, which generate then
		// receives.
		EVCProjectModel project = AbstractGenerator.loadProject(PROJECT);
		project.getVariablesManager().addVariable(new Variable("cart", "3", project));
		Screen home = project.getScreen("Home");
		// GoButton navigates to Detail and the template's Brand back to Home, so both the screen
		// and its template carry click events.
		onClick(home, "GoButton", new ScreenNavigationEvent(project.getScreen("Detail")));
		onClick(home.getTemplate(), "Brand", new ScreenNavigationEvent(home));
		return project;
	}

	private static void onClick(AbstractCanvas canvas, String userId, ScreenNavigationEvent navigation) {
		for (IItem item : canvas.getItemGroup().getIItems()) {
			// Every item with that user id gets its own case; if none matches, nothing is added
			// and the click-binding check fails later.
			if (userId.equals(((GraphicalLook) item).getUserId())) {
				EventCase eventCase = new EventCase(true);
				eventCase.getBlocks().get(0).addEventElement(navigation);
				((GraphicalLook) item).getEventFirer().getEvent(EventType.ON_CLICK).addCase(eventCase);
			}
		}
	}

	/**
	 * optimize is passed as the sixth argument to either generator, and PROJECT is given as the
	 * project path though the model has been changed in memory.
	 */
	private File generate(EVCProjectModel project, boolean annotated, boolean optimize) throws Exception {
		File out = tmp.newFolder();
		String install = new File("install").getAbsolutePath();
		String temp = new File("target/generator-tmp").getAbsolutePath();
		AbstractGenerator generator = annotated
				? new AnnotatedGenerator(project, PROJECT, install, temp, out.getAbsolutePath(), optimize, false)
				: new BareGenerator(project, PROJECT, install, temp, out.getAbsolutePath(), optimize, false);
		generator.startGeneration();
		return out;
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}
}
