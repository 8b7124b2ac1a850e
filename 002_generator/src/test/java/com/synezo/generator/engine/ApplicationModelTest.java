/*
 * Checks what BareGenerator and AnnotatedGenerator take from their application models once
 * constructed, without generating anything. It compares the ordered context types of their groups,
 * the COMMENTABLE property, which root templates exist and their JSP form, and the folder paths of
 * PathUtils. It also checks which application scripts pass each generator's include filter. A
 * second test constructs an anonymous AbstractGenerator with a model path that does not exist and
 * expects a GenerationException carrying MISSING_APPLICATION_XML. The tests read the generators'
 * application, pathUtils and generationUtils fields directly.
 */
package com.synezo.generator.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.generator.application.annotated.AnnotatedGenerator;
import com.synezo.generator.application.bare.BareGenerator;
import com.synezo.generator.engine.GenerationException.ExceptionType;
import com.synezo.generator.engine.model.TSGroup;
import com.synezo.generator.util.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The bare and annotated generators take their groups, templates and paths from their application
 * models.
 */
public class ApplicationModelTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final String projectPath = new File("src/test/resources/workspace/Shop").getAbsolutePath();

	private final String installPath = new File("install").getAbsolutePath();

	@Test
	public void bareAndAnnotatedGeneratorsFollowTheirModels() throws Exception {
		EVCProjectModel project = AbstractGenerator.loadProject(projectPath);
		String out = tmp.newFolder("out").getAbsolutePath();
		String temp = tmp.newFolder("temp").getAbsolutePath();
		// Both generators share the output and temp folders, which is harmless because neither one
		// generates here.
		AbstractGenerator bare = new BareGenerator(project, projectPath, installPath, temp, out, false, false);
		AbstractGenerator annotated = new AnnotatedGenerator(project, projectPath, installPath, temp, out, false, false);

		// the view group comes last, DATA before EVENT (optimized output appends both to prototype.js)
		assertEquals("[CSS, CSSIE, DATA, EVENT, BROWSERITEM, VIEWBARE]", types(bare).toString());
		assertEquals("[CSS, CSSIE, DATA, EVENT, BROWSERITEM, VIEWANNOTATED]", types(annotated).toString());
		assertFalse(bare.application.getProperties().get("COMMENTABLE").getBoolean());
		assertTrue(annotated.application.getProperties().get("COMMENTABLE").getBoolean());

		// root templates are plain JSP paths under the template server's resource base
		for (String root : Arrays.asList("ViewIndexBare", "ViewScreenBare", "Css", "Data", "Event", "BrowserItem")) {
			// Only word characters, slashes and hyphens before .jsp are allowed, so a root
			// template can hold no absolute path, drive letter or query.
			assertTrue(root, bare.application.getTemplate(root).matches("[\\w/-]+\\.jsp"));
		}
		for (String root : Arrays.asList("ViewIndexAnnotated", "ViewIndexReview", "ViewScreen")) {
			assertTrue(root, annotated.application.getTemplate(root).matches("[\\w/-]+\\.jsp"));
		}
		// ViewItemLabel may carry more after view/item.jsp, so only its start is checked; a root
		// the bare model lacks, such as ViewScreen, gives null.
		assertTrue(bare.application.getTemplate("ViewItemLabel").startsWith("view/item.jsp"));
		assertNull(bare.application.getTemplate("ViewScreen"));

		PathUtils paths = bare.pathUtils;
		// Every path ends with "/"; for example, an output folder /tmp/x/out gives /tmp/x/out/.
		assertEquals(installPath + "/templates/", paths.templates);
		assertEquals(out + "/", paths.output);
		assertEquals(projectPath + "/", paths.project);
		// the generated CSS lies two folders deep and refers to "../../"
		assertEquals("css/screens/", paths.cssPrototype + paths.screensFolder);
		// resources are copied to the application folder, and their URLs are made by replacing one with the other
		assertEquals(paths.imgApplication, paths.application + paths.imgResources.substring(paths.resources.length()));
		assertEquals(paths.cssApplication, paths.application + paths.cssResources.substring(paths.resources.length()));
		// The JAVASCRIPT-PROTOTYPE package, with its separators corrected, must equal jsPrototype.
		assertEquals(paths.jsPrototype, PathUtils.correctSeparators(paths.getPackage("JAVASCRIPT-PROTOTYPE")));
		// An empty htmlFolder puts the pages at the output root, where the other tests find
		// index.html and Home.html.
		assertEquals("", paths.htmlFolder);

		// each generator keeps its own scripts of the application includes
		Collection<String> bareIncludes = includes(bare);
		Collection<String> annotatedIncludes = includes(annotated);
		// Both generators' includes are compared against the bare generator's jsResources, so both
		// must share that folder.
		assertTrue(bareIncludes.contains(paths.jsResources + "function-jim-bare-main.js"));
		assertFalse(bareIncludes.contains(paths.jsResources + "function-jim-main.js"));
		assertTrue(annotatedIncludes.contains(paths.jsResources + "function-jim-main.js"));
		assertFalse(annotatedIncludes.contains(paths.jsResources + "function-jim-bare-main.js"));
	}

	@Test
	public void aMissingApplicationModelIsReported() throws Exception {
		EVCProjectModel project = AbstractGenerator.loadProject(projectPath);
		try {
			// The empty anonymous body allows constructing the generator directly; the model path
			// is checked in the constructor, so fail() is reached only if no exception is thrown.
			new AbstractGenerator(project, installPath, tmp.getRoot().getPath(), false, false,
					"com/synezo/generator/application/none/applicationmodel.xml") {
			};
			fail();
		} catch (GenerationException e) {
			// The exception may carry several types; the test only requires
			// MISSING_APPLICATION_XML among them.
			assertTrue(e.getExceptionTypes().contains(ExceptionType.MISSING_APPLICATION_XML));
		}
	}

	private static List<TSGroup.ContextType> types(AbstractGenerator generator) {
		List<TSGroup.ContextType> types = new ArrayList<TSGroup.ContextType>();
		for (TSGroup group : generator.application.getGroups()) {
			types.add(group.getContextType());
		}
		return types;
	}

	private static Collection<String> includes(AbstractGenerator generator) {
		// Resources are determined first, on the same GenerationUtils from which the application
		// includes are read and then passed through its include filter.
		generator.generationUtils.determineResources();
		return generator.generationUtils.getIncludeFilter().filterCopy(generator.generationUtils.getApplicationIncludes());
	}
}
