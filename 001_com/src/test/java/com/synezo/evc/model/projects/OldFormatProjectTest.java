package com.synezo.evc.model.projects;

import static org.junit.Assert.*;

import com.synezo.evc.model.actions.Button;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.events.EventType;
import com.synezo.evc.model.events.ScreenNavigationEvent;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** M3: opening a 3.2.1 project and saving it in the current format. */
public class OldFormatProjectTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void oldProjectOpensAndIsSavedInTheCurrentFormat() throws Exception {
		File dir = TestProjects.copy(tmp, "Old");
		EVCProjectModel project = TestProjects.open(dir);
		assertOldContent(project);

		assertFalse(project.save().getError());
		assertTrue(new File(dir, "legends.xml").isFile());
		assertTrue(new File(dir, "screens").list().length > 0);
		EVCProjectModel reopened = TestProjects.open(dir);
		assertOldContent(reopened);
	}

	private static void assertOldContent(EVCProjectModel project) {
		assertEquals(1024, project.getCanvasSize().width);
		assertEquals(768, project.getCanvasSize().height);
		assertEquals("Base", project.getDefaultTemplate().getName());
		assertEquals("Home", project.getInitialScreen().getName());
		Screen home = project.getScreen("Home");
		Button go = home.getItems(Button.class).get(0);
		assertEquals("Go", go.getText());
		assertEquals(30, go.getPosition().x);
		assertEquals(40, go.getPosition().y);
		ScreenNavigationEvent nav = (ScreenNavigationEvent) go.getEventFirer().getEvent(EventType.ON_CLICK)
				.getEventActions().get(0);
		assertSame(project.getScreen("Detail"), nav.getScreen());
	}
}
