/*
 * Edits canvases of a copy of the demo project, namely a new template and screen, a renamed
 * screen, two masters with one placed inside the other, canvas size, initial screen and a folder,
 * then saves, reopens and checks each edit. The second test removes and restores a screen and
 * checks that it is reachable from the initial screen again.
 */
package com.synezo.evc.model.projects;

import static org.junit.Assert.*;

import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.actions.Template;
import com.synezo.evc.model.actions.folders.AbstractFolder;
import com.synezo.evc.model.actions.folders.CanvasFolder;
import com.synezo.evc.model.actions.folders.Folder;
import com.synezo.evc.model.customComponents.CustomComponent;
import com.synezo.evc.model.customComponents.CustomComponentItem;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Adding, renaming and removing canvases, a master inside a master, project settings, reachability and folders. */
public class CanvasEditTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void canvasEditsSurviveSaveAndReopen() throws Exception {
		File dir = TestProjects.copy(tmp, "Demo");
		EVCProjectModel project = TestProjects.open(dir);

		Template alt = new Template("Alt", project);
		project.addTemplate(alt);
		project.setDefaultTemplate(alt);
		Screen extra = new Screen("home", alt, project);
		project.addScreen(extra);
		// The name home clashes with the existing Home regardless of case, so the screen gets the
		// suffix _1.
		assertEquals("home_1", extra.getName());
		project.getScreen("Detail").changeName("Info");
		CustomComponent footer = new CustomComponent("PageFooter", "", project);
		project.addCustomComponent(footer);
		CustomComponent header = new CustomComponent("Header", "top bar", project);
		project.addCustomComponent(header);
		CustomComponentItem innerFooter = new CustomComponentItem(header.getItemGroup());
		innerFooter.setCustomComponent(footer);
		// Header holds an item showing PageFooter, so the saved Header refers to another master.
		header.getItemGroup().addIItem(innerFooter);
		project.setCanvasSize(1024, 700);
		project.setInitialScreen(project.getScreen("Home"));

		project.recalculateAccessibleScreens();
		// From Home only Home and the renamed Info are reached; the new home_1 is not.
		assertEquals(new HashSet<Screen>(Arrays.asList(project.getScreen("Home"), project.getScreen("Info"))),
				new HashSet<Screen>(project.getAccessibleScreens()));

		Folder drafts = new Folder("Drafts");
		project.getFolderManager().getRootFolder().addChildToFolder(drafts);
		drafts.addChildToFolder(new CanvasFolder(extra));
		assertFalse(project.save().getError());
		// the master that holds the other goes into the file the folder lists first
		File[] masters = new File(dir, "components").listFiles();
		String first = new String(Files.readAllBytes(masters[0].toPath()), "UTF-8");
		// File.listFiles gives no fixed order, so the two files are swapped when needed to make
		// the order the same on every platform; this relies on the folder holding exactly these
		// two files.
		if (!first.contains("PageFooter</customComponent>")) {
			Files.write(masters[0].toPath(), Files.readAllBytes(masters[1].toPath()));
			Files.write(masters[1].toPath(), first.getBytes("UTF-8"));
		}

		EVCProjectModel reopened = TestProjects.open(dir);
		assertNull(reopened.getScreen("Detail"));
		// The lower-case lookup info finds the screen renamed to Info.
		assertEquals("Info", reopened.getScreen("info").getName());
		assertEquals("Alt", reopened.getDefaultTemplate().getName());
		assertEquals("Alt", reopened.getScreen("home_1").getTemplate().getName());
		assertEquals("top bar", reopened.getCustomComponent("Header").getDescription());
		assertSame(reopened.getCustomComponent("PageFooter"), reopened.getCustomComponent("Header")
				.getItems(CustomComponentItem.class).get(0).getCustomComponent());
		CustomComponentItem savedFooter = reopened.getCustomComponent("Header").getItems(CustomComponentItem.class).get(0);
		// No size was set on the inner item, so it reads back as 0 by 0.
		assertEquals(0, savedFooter.getSize().width);
		assertEquals(0, savedFooter.getSize().height);
		assertEquals(1024, reopened.getCanvasSize().width);
		// Drafts is expected as the third child of the root folder, with the canvas folder of
		// home_1 inside it.
		AbstractFolder savedDrafts = reopened.getFolderManager().getRootFolder().getChildFolders().get(2);
		assertEquals("Drafts", savedDrafts.getName());
		assertSame(reopened.getScreen("home_1"),
				((CanvasFolder) savedDrafts.getChildFolders().get(0)).getAbstractCanvas());

		reopened.removeScreen(reopened.getScreen("home_1"));
		reopened.removeTemplate(reopened.getTemplate("Alt"));
		assertFalse(reopened.existsScreen("home_1"));
		// The lower-case name is asked, so a false result also rules out a match under different
		// case.
		assertFalse(reopened.existsTemplate("alt"));
	}

	@Test
	public void removedScreenIsReachableAgainOnceRestored() throws Exception {
		EVCProjectModel project = TestProjects.open(TestProjects.copy(tmp, "Demo"));
		project.setInitialScreen(project.getScreen("Home"));
		Screen detail = project.getScreen("Detail");

		detail.remove();
		// With Home as the initial screen, Detail stops being reachable once removed and is
		// reachable again after restore, with no explicit recalculateAccessibleScreens call.
		assertFalse(detail.isAccessible());
		detail.restore();
		assertTrue(detail.isAccessible());
	}
}
