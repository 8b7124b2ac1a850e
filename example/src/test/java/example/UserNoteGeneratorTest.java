/*
 * Generates the views of the Demo project into a temporary folder and counts the HTML files. It
 * then checks that every relative href or src target and every data-htmlfolder exists on disk, and
 * that the comments block is in the annotated index but not in the review index.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.generator.engine.AbstractGenerator;

/** The publishing-service views of the example's project, as the example generates them. */
public class UserNoteGeneratorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesTheThreeVersionsAndEveryLinkResolves() throws Exception {
		// Demo and ../002_generator/install are resolved against the working directory, so the
		// test must run from the example module folder.
		String projectPath = new File("Demo").getAbsolutePath() + File.separator;
		EVCProjectModel project = AbstractGenerator.loadProject(projectPath);
		File out = tmp.newFolder("usernote");
		new UserNoteGenerator(project, projectPath, new File("../002_generator/install").getCanonicalPath() + File.separator,
				tmp.newFolder("temp").getPath() + File.separator, out.getPath() + File.separator).startGeneration();

		List<Path> pages;
		try (Stream<Path> files = Files.walk(out.toPath())) {
			pages = files.filter(f -> f.toString().endsWith(".html")).collect(Collectors.toList());
		}
		// an index per version, the screens of annotated and review in their application folder, Detail's browser document
		assertEquals(3 + 3 * project.getScreens().size() + 1, pages.size());
		assertTrue(new File(out, "review/application/Detail.html").isFile());
		// Group 1 takes an href or src value up to its first quote, '#' or ':', e.g.
		// "page.html#top" gives page.html; group 2 takes the folder prefix of data-htmlfolder.
		Pattern link = Pattern.compile("(?:href|src)=\"([^\"#:]+)|data-htmlfolder=\"([^\"]*)\"");
		int links = 0;
		for (Path page : pages) {
			String html = new String(Files.readAllBytes(page), StandardCharsets.UTF_8);
			// a screen in an application folder is loaded into its version's index: its links start there
			File base = page.getParent().endsWith("application") ? page.getParent().getParent().toFile()
					: page.getParent().toFile();
			for (Matcher m = link.matcher(html); m.find(); links++) {
				// A folder from data-htmlfolder is checked through its Home.html, e.g.
				// "application/" gives application/Home.html.
				String url = m.group(1) != null ? m.group(1) : m.group(2) + "Home.html";
				// Targets are URL-decoded first, so %20 in a link matches a space in the file
				// name.
				assertTrue(out.toPath().relativize(page) + ": " + url,
						new File(base, URLDecoder.decode(url, "UTF-8")).isFile());
			}
		}
		// Guards against the pattern silently matching nothing and so passing every check.
		assertTrue(links > 100);
		// comments in the annotated version only
		assertTrue(new String(Files.readAllBytes(new File(out, "annotated/index.html").toPath()), StandardCharsets.UTF_8)
				.contains("id=\"jim-comments\""));
		assertFalse(new String(Files.readAllBytes(new File(out, "review/index.html").toPath()), StandardCharsets.UTF_8)
				.contains("id=\"jim-comments\""));
	}
}
