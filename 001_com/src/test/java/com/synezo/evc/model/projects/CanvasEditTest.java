package com.synezo.evc.model.projects;

import static org.junit.Assert.*;

import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.actions.Template;
import com.synezo.evc.model.actions.folders.AbstractFolder;
import com.synezo.evc.model.actions.folders.CanvasFolder;
import com.synezo.evc.model.actions.folders.Folder;
import com.synezo.evc.model.customComponents.CustomComponent;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** M4: adding, renaming and removing canvases, project settings, reachability and folders. */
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
		assertEquals("home_1", extra.getName());
		project.getScreen("Detail").changeName("Info");
		project.addCustomComponent(new CustomComponent("Header", "top bar", project));
		project.setCanvasSize(1024, 700);
		project.setInitialScreen(project.getScreen("Home"));

		project.recalculateAccessibleScreens();
		assertEquals(new HashSet<Screen>(Arrays.asList(project.getScreen("Home"), project.getScreen("Info"))),
				new HashSet<Screen>(project.getAccessibleScreens()));

		Folder drafts = new Folder("Drafts");
		project.getFolderManager().getRootFolder().addChildToFolder(drafts);
		drafts.addChildToFolder(new CanvasFolder(extra));
		assertFalse(project.save().getError());

		EVCProjectModel reopened = TestProjects.open(dir);
		assertNull(reopened.getScreen("Detail"));
		assertEquals("Info", reopened.getScreen("info").getName());
		assertEquals("Alt", reopened.getDefaultTemplate().getName());
		assertEquals("Alt", reopened.getScreen("home_1").getTemplate().getName());
		assertEquals("top bar", reopened.getCustomComponent("Header").getDescription());
		assertEquals(1024, reopened.getCanvasSize().width);
		AbstractFolder savedDrafts = reopened.getFolderManager().getRootFolder().getChildFolders().get(2);
		assertEquals("Drafts", savedDrafts.getName());
		assertSame(reopened.getScreen("home_1"),
				((CanvasFolder) savedDrafts.getChildFolders().get(0)).getAbstractCanvas());

		reopened.removeScreen(reopened.getScreen("home_1"));
		reopened.removeTemplate(reopened.getTemplate("Alt"));
		assertFalse(reopened.existsScreen("home_1"));
		assertFalse(reopened.existsTemplate("alt"));
	}
}
