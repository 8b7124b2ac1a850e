/*
 * Opens a copy of the old-format Old project, checks its content with assertOldContent, saves it
 * and checks the content again after reopening. The saved copy must have legends.xml and a
 * non-empty screens folder. The other tests first patch the old XML files on disk with items, a
 * requirement and an event action carrying dangling references, missing types or extra attributes,
 * and expect load and save to keep the rest of the content.
 */
package com.synezo.evc.model.projects;

import static org.junit.Assert.*;

import com.synezo.evc.model.actions.AttributeForm;
import com.synezo.evc.model.actions.Button;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.businessLogic.values.ExpressionConstant;
import com.synezo.evc.model.businessObjects.style.InputText;
import com.synezo.evc.model.events.EventAction;
import com.synezo.evc.model.events.EventType;
import com.synezo.evc.model.events.ScreenNavigationEvent;
import com.synezo.evc.model.events.SetValueElementActionEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Opening a 3.2.1 project and saving it in the current format. */
public class OldFormatProjectTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void oldProjectOpensAndIsSavedInTheCurrentFormat() throws Exception {
		File dir = TestProjects.copy(tmp, "Old");
		EVCProjectModel project = TestProjects.open(dir);
		assertOldContent(project);

		assertFalse(project.save().getError());
		// legends.xml and the screens folder belong to the layout written by save.
		assertTrue(new File(dir, "legends.xml").isFile());
		assertTrue(new File(dir, "screens").list().length > 0);
		EVCProjectModel reopened = TestProjects.open(dir);
		assertOldContent(reopened);
	}

	@Test
	public void oldProjectWithDanglingReferencesAndUntypedFieldsOpensAndIsSaved() throws Exception {
		File dir = TestProjects.copy(tmp, "Old");
		File siteXml = new File(dir, "site-xml/site.xml");
		String site = new String(Files.readAllBytes(siteXml.toPath()), "UTF-8");
		// An image bound to the object Nope, which the project does not define, goes before the
		// button, and two attribute forms go after it: one with no type, object or field, the
		// other of type text with an empty object.
		TestProjects.write(siteXml, site
				.replace("<button id=\"btn-go\">", "<image id=\"img1\" object=\"Nope\" field=\"x\">"
						+ "<style name=\"LnFImage\"/></image><button id=\"btn-go\">")
				.replace("</button>", "</button>"
						+ "<attribute-form id=\"af1\" writable=\"true\"><style name=\"LnFAttributeForm\"/></attribute-form>"
						+ "<attribute-form id=\"af2\" writable=\"true\" type=\"text\" object=\"\" field=\"x\">"
						+ "<style name=\"LnFAttributeForm\"/></attribute-form>"));
		// The folder must exist before the requirements file is written into it.
		new File(dir, "requirements").mkdir();
		// The requirement's own asociationElem names an item that does not exist, while its single
		// version points at the button btn-go.
		TestProjects.write(new File(dir, "requirements/requirements.xml"), "<requirements>"
				+ "<requirement code=\"7\" creationDate=\"05/03/2009 14:30\" creator=\"ann\" asociationElem=\"gone\">"
				+ "<activeVersion number=\"1.0\"/><versions><version number=\"1.0\" name=\"Go\" owner=\"ann\""
				+ " versionDate=\"05/03/2009 14:30\" type=\"functional\" description=\"d\" asociationElem=\"btn-go\"/>"
				+ "</versions></requirement></requirements>");

		EVCProjectModel project = TestProjects.open(dir);
		assertOldContent(project);
		assertFalse(project.save().getError());

		EVCProjectModel reopened = TestProjects.open(dir);
		assertOldContent(reopened);
		List<AttributeForm> fields = reopened.getScreen("Home").getItems(AttributeForm.class);
		assertEquals(2, fields.size());
		assertTrue(fields.get(0).getStyle() instanceof InputText);
		// Both forms load with the InputText style, the untyped one included.
		assertTrue(fields.get(1).getStyle() instanceof InputText);
		Button go = reopened.getScreen("Home").getItems(Button.class).get(0);
		// The requirement's current version resolves to the button's commentable object, so the
		// link through btn-go survives the save.
		assertSame(go.getCommentable(), reopened.getRequirements_manager().getRequirement("7").getCurrent().getElement());
	}

	@Test
	public void oldSetValueWithTextAndTypeKeepsTheText() throws Exception {
		File dir = TestProjects.copy(tmp, "Old");
		File events = new File(dir, "events/events.xml");
		// An extra valueElement action with both a text and a type is inserted right after the
		// navigation action to Detail.
		TestProjects.write(events, new String(Files.readAllBytes(events.toPath()), "UTF-8").replace("screen=\"Detail\"/>",
				"screen=\"Detail\"/><eventAction action=\"valueElement\" item=\"btn-go\" text=\"Hi\" type=\"simple\"/>"));

		EVCProjectModel project = TestProjects.open(dir);
		assertFalse(project.save().getError());
		Button go = TestProjects.open(dir).getScreen("Home").getItems(Button.class).get(0);
		// Only the first set-value action among the click actions is checked; if there is none the
		// loop ends and the test fails.
		for (EventAction action : go.getEventFirer().getEvent(EventType.ON_CLICK).getEventActions()) {
			if (action instanceof SetValueElementActionEvent) {
				assertEquals("Hi", ((ExpressionConstant) ((SetValueElementActionEvent) action).getValue()).getValue());
				return;
			}
		}
		fail("the set-value action is lost");
	}

	/**
	 * Content the old project holds before and after saving: canvas 1024 by 768, template Base,
	 * initial screen Home, and a Go button at (30, 40) whose first click action navigates to the
	 * very Screen object named Detail.
	 */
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
