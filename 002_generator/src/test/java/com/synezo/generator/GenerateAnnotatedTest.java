/*
 * Generates the annotated prototype of the Shop test workspace into a temporary folder and checks
 * the written index.html and screen pages as plain text. The first test checks the page tree, the
 * comment texts with their reply, one marker per commented element and the copied annotations
 * file. The second test copies the workspace and replaces its annotations file with an empty root.
 * It then checks that the comment panel, the markers, the local annotation script and the comments
 * folder are all absent while the page tree stays. Both tests go through generate, which loads the
 * project and runs AnnotatedGenerator with the shared install and temp folders.
 */
package com.synezo.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.generator.application.annotated.AnnotatedGenerator;
import com.synezo.generator.engine.AbstractGenerator;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The annotated prototype, whose index holds the page tree, the comment panel and the
 * markers, and loads the screens.
 */
public class GenerateAnnotatedTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void generatesTreeCommentsAndMarkers() throws Exception {
		File out = generate("src/test/resources/workspace/Shop");
		String index = read(new File(out, "index.html"));

		// the page tree: Home at the top, Detail inside the folder Pages
		assertTrue(index.contains("data-link=\"Home\""));
		// The regex ties the Detail list item to a nested ul right after the Pages folder link, so
		// Detail written as a top-level node fails here; \\s* accepts whatever whitespace the
		// generator puts between the tags.
		assertTrue(index, Pattern.compile("folder\"><span class=\"nodeicon\"></span><a class=\"nodetext\" href=\"#\">Pages</a>\\s*<ul>\\s*<li[^>]*data-link=\"Detail\"").matcher(index).find());

		// the screen comment with its reply, and the item comment
		for (String text : new String[] {"ann", "Is the title final?", "bob", "Yes, it is.", "cid", "Make the button bigger"}) {
			// Wrapping each text in > and < requires it to be the whole text of an element, not
			// part of an attribute or of a longer text.
			assertTrue(text, index.contains(">" + text + "<"));
		}
		// The replies block must follow the question's div directly, which shows that bob's answer
		// is nested under that comment rather than listed on its own.
		assertTrue(Pattern.compile("Is the title final\\?</div>\\s*<div class=\"replies\">\\s*<div class=\"reply\">").matcher(index).find());

		// one marker a commented element: the button and the screen
		assertEquals(2, count(index, "class=\"marker\""));
		// A marker id is "marker-" plus the generated id of the element, so the button gives
		// marker-s-GoButton and the screen itself marker-s-scr-home.
		assertTrue(index.contains("id=\"marker-s-GoButton\""));
		assertTrue(index.contains("id=\"marker-s-scr-home\""));

		assertTrue(new File(out, "comments/annotations.xml").isFile());
		// the screens carry their styles, the index the scripts
		assertTrue(read(new File(out, "Home.html")).contains("id=\"s-GoButton\""));
		assertTrue(index.contains("application/js/function-jim-main.js"));
	}

	@Test
	public void projectWithoutCommentsHasNoCommentPanel() throws Exception {
		// Works on a copy so that annotations.xml can be overwritten without changing the
		// workspace that the first test reads.
		Path copy = tmp.newFolder("ws", "Shop").toPath();
		Path source = Paths.get("src/test/resources/workspace/Shop");
		try (Stream<Path> files = Files.walk(source)) {
			for (Path f : (Iterable<Path>) files::iterator) {
				if (Files.isRegularFile(f)) {
					// Relativizing against the source and resolving under the copy keeps the
					// subfolders; createDirectories runs first because Files.copy does not create
					// missing parents.
					Path to = copy.resolve(source.relativize(f).toString());
					Files.createDirectories(to.getParent());
					Files.copy(f, to);
				}
			}
		}
		// The file still exists but holds an annotations root with no children, so the test shows
		// that an empty annotations file counts as a project without comments.
		Files.write(copy.resolve("comments/annotations.xml"), "<annotations version=\"4.0.0\"/>".getBytes(StandardCharsets.UTF_8));

		File out = generate(copy.toString());
		String index = read(new File(out, "index.html"));
		assertTrue(index.contains("data-link=\"Detail\""));
		assertFalse(index.contains("commentpanel"));
		assertFalse(index.contains("class=\"marker\""));
		assertFalse(index.contains("function-jim-annotation-local"));
		// Without comments not even the comments folder is written, unlike the first test, where
		// comments/annotations.xml is copied.
		assertFalse(new File(out, "comments").exists());
	}

	/**
	 * Each call gets a fresh temporary output folder, so outputs never mix; the first false is the
	 * optimize flag, as GenerateOptimizedTest passes it in that place.
	 */
	private File generate(String projectFolder) throws Exception {
		String projectPath = new File(projectFolder).getAbsolutePath();
		EVCProjectModel project = AbstractGenerator.loadProject(projectPath);
		File out = tmp.newFolder();
		new AnnotatedGenerator(project, projectPath, new File("install").getAbsolutePath(),
				new File("target/generator-tmp").getAbsolutePath(), out.getAbsolutePath(), false, false).startGeneration();
		return out;
	}

	private static int count(String text, String part) {
		int n = 0;
		// Counts the non-overlapping matches of the quoted literal; for example, two marker
		// elements give 2.
		for (Matcher m = Pattern.compile(Pattern.quote(part)).matcher(text); m.find();) n++;
		return n;
	}

	private static String read(File f) throws Exception {
		// Decoded as UTF-8 so that non-ASCII comment texts compare correctly.
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}
}
