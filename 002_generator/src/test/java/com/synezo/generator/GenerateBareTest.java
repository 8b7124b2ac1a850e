/*
 * Generates the bare prototype of the Shop workspace and checks the output files against the
 * loaded project model. The first test runs the generator while port 20000 is held open, then
 * checks the index redirect and the copied resources. It also checks that every item of every
 * screen and of its template is on the page with a CSS rule at the model's left and top, and that
 * the IE sheet's image URLs resolve. The second test edits a copied screen so that a cell spanning
 * two rows sits beside a cell holding a nested table, and checks that the spanning cell's id is
 * written only once. assertPlaced ties each page, its CSS sheet and the model items together.
 */
package com.synezo.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.synezo.evc.model.EVCPoint;
import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.actions.Table;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.generator.application.bare.BareGenerator;
import com.synezo.generator.engine.AbstractGenerator;
import com.synezo.generator.util.GenerationUtils;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.file.FileUtils;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The bare prototype of a two-screen project, generated through the JSP templates of the
 * install folder.
 */
public class GenerateBareTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void generatesIndexScreensAndPlacedItems() throws Exception {
		String projectPath = new File("src/test/resources/workspace/Shop").getAbsolutePath();
		EVCProjectModel project = AbstractGenerator.loadProject(projectPath);
		File out = tmp.newFolder("out");

		// The template server has to move on to the next free port when the default one is taken.
		ServerSocket taken = null;
		try {
			// The socket keeps port 20000 bound for the whole generation, so the template server
			// must find another port; it stays bound until the finally block.
			taken = new ServerSocket(20000);
		} catch (java.io.IOException alreadyTaken) {
			// taken by someone else: the same case
		}
		try {
			new BareGenerator(project, projectPath, new File("install").getAbsolutePath(),
					new File("target/generator-tmp").getAbsolutePath(), out.getAbsolutePath(), false, false)
					.startGeneration();
		} finally {
			// Closed in finally so that a failing generation does not leave the port bound for
			// later tests; taken is null when the bind failed because another process already
			// holds the port.
			if (taken != null) taken.close();
		}

		String index = read(new File(out, "index.html"));
		// The bare index only redirects to the home screen; the screen pages themselves are
		// checked in the loop below.
		assertTrue(index, index.contains("url=Home.html"));
		assertTrue(new File(out, "application/css/function-jim-common.css").isFile());
		// The resource name is asserted with its prefix and space, so images keep their names when
		// copied into images/.
		assertTrue(new File(out, "images/0- logo.png").isFile());

		for (Screen screen : project.getScreens()) {
			String page = read(new File(out, screen.getName() + ".html"));
			assertTrue(page.contains("css/screens/" + screen.getName() + ".css"));
			// The screen's items are checked against the screen's sheet and the template's items
			// against the template's sheet, both on the same screen page.
			assertPlaced(screen, page, read(new File(out, "css/screens/" + screen.getName() + ".css")));
			AbstractCanvas template = screen.getTemplate();
			assertPlaced(template, page, read(new File(out, "css/templates/" + template.getName() + ".css")));
		}
		// the images that the IE sheet names are found from its folder
		Matcher url = Pattern.compile("url\\('([^']+)'\\)").matcher(read(new File(out, "css/screens/Home-ie.css")));
		// This first find requires the sheet to name at least one image; the do-while then checks
		// that first match before looking for the next.
		assertTrue(url.find());
		do {
			assertTrue(url.group(1), new File(out, "css/screens/" + url.group(1)).isFile());
		} while (url.find());
		// all eight items of Home were read (unknown tags would be skipped silently)
		assertEquals(8, project.getScreen("Home").getItemGroup().getIItems().size());
	}

	@Test
	public void spanningCellBesideANestedTableIsWrittenOnce() throws Exception {
		Path copy = tmp.newFolder("ws", "Shop").toPath();
		// Works on a copy so that screen_1.xml can be rewritten without changing the shared
		// workspace.
		FileUtils.copyDirectoryTo("src/test/resources/workspace/Shop", copy.toString());
		// Prices: c-00 spans both rows, and c-10 holds a 1x1 table
		Path screen = copy.resolve("screens/screen_1.xml");
		// A 1x1 table with its own cell, style, position and size, to be inserted into the item
		// group of c-10.
		String inner = "<table id=\"tbl-inner\" numColumns=\"1\" numRows=\"1\"><userID>Inner</userID>"
				+ "<cell id=\"c-in\" column=\"0\" row=\"0\" colspan=\"1\" rowspan=\"1\" hScroll=\"0\" vScroll=\"0\">"
				+ "<item-group id=\"\"><style name=\"LnFCell\"/></item-group></cell>"
				+ "<style name=\"LnFTable\"><PositioningStyle left=\"0\" top=\"0\"/><DimensionStyle width=\"50\" height=\"20\"/></style></table>";
		// Three edits in order: c-00 gets rowspan 2, the inner table goes right after the opening
		// tags of c-10, and the whole line of c-01 is dropped ((?m) lets ^ match at each line
		// start, and the trailing \n removes the line itself); the literal strings must match the
		// fixture exactly, or an edit silently does nothing.
		String xml = read(screen.toFile())
				.replace("\"c-00\" column=\"0\" row=\"0\" colspan=\"1\" rowspan=\"1\"", "\"c-00\" column=\"0\" row=\"0\" colspan=\"1\" rowspan=\"2\"")
				.replaceFirst("(<cell id=\"c-10\"[^>]*><item-group id=\"\">)", "$1" + inner)
				.replaceAll("(?m)^\\s*<cell id=\"c-01\".*\\n", "");
		Files.write(screen, xml.getBytes(StandardCharsets.UTF_8));

		EVCProjectModel project = AbstractGenerator.loadProject(copy.toString());
		File out = tmp.newFolder("out");
		new BareGenerator(project, copy.toString(), new File("install").getAbsolutePath(),
				new File("target/generator-tmp").getAbsolutePath(), out.getAbsolutePath(), false, false)
				.startGeneration();

		// The last Table among Home's items is kept; if Home had none, prices stays null and the
		// next line throws.
		Table prices = null;
		for (IItem item : project.getScreen("Home").getItemGroup().getIItems()) {
			if (item instanceof Table) prices = (Table) item;
		}
		// The first cell of the first row is the spanning one, and its generated id must appear
		// exactly once in Home.html.
		String id = GenerationUtils.getID(prices.getCells().getRowList().get(0).get(0));
		String page = read(new File(out, "Home.html"));
		// Pattern.quote keeps any regex characters in the generated id literal.
		Matcher written = Pattern.compile("id=\"" + Pattern.quote(id) + "\"").matcher(page);
		int count = 0;
		while (written.find()) count++;
		assertEquals(1, count);
	}

	/** Every item of the canvas is on the page with its id, and its CSS rule sits at the model's place. */
	private static void assertPlaced(AbstractCanvas canvas, String page, String css) {
		// Every item of these canvases is cast to GraphicalLook to get its id and position, so a
		// non-GraphicalLook item would throw here.
		for (IItem item : canvas.getItemGroup().getIItems()) {
			String id = GenerationUtils.getID((GraphicalLook) item);
			assertTrue(id + " missing", page.contains("id=\"" + id + "\""));
			// Captures the body of the item's rule, such as " left: 10px; top: 20px; " from
			// "#s-GoButton { left: 10px; top: 20px; }"; exactly one space must separate the
			// selector from the brace.
			Matcher rule = Pattern.compile("#" + Pattern.quote(id) + " \\{([^}]*)\\}").matcher(css);
			assertTrue(id + " has no rule", rule.find());
			EVCPoint at = ((GraphicalLook) item).getLookNFeel().getPositioningStyle().getPosition();
			// The whole "left: Npx;" text is matched, so a model x of 1 does not pass on a rule
			// saying 10px.
			assertTrue(rule.group(1), rule.group(1).contains("left: " + at.x + "px;"));
			assertTrue(rule.group(1), rule.group(1).contains("top: " + at.y + "px;"));
		}
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}
}
