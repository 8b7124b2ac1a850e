/*
 * Opens a copy of the Demo fixture and checks screens, items, navigation, comments, requirements,
 * variables and business objects; the second test expects opening to fail with VersionException
 * when properties.xml names version 4.4.0.
 */
package com.synezo.evc.model.projects;

import static org.junit.Assert.*;

import com.synezo.evc.model.actions.AttributeForm;
import com.synezo.evc.model.actions.Button;
import com.synezo.evc.model.actions.ImageContent;
import com.synezo.evc.model.actions.Label;
import com.synezo.evc.model.actions.Rectangle;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.events.EventType;
import com.synezo.evc.model.events.ScreenNavigationEvent;
import com.synezo.siteXmlDef.Igu.model.comments.CommentModel;
import com.synezo.siteXmlDef.Igu.model.requirements.RequirementModel;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Opening a project folder of the current format. */
public class OpenProjectTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void opensEveryPartOfTheDemoProject() throws Exception {
		assertDemoContent(TestProjects.open(tmp, "Demo"));
	}

	/** What the Demo project holds; also checked after a save and reopen. */
	static void assertDemoContent(EVCProjectModel project) {
		// Static and package-private so other tests in this package can reuse it.
		assertTrue(project.isOpened());
		assertEquals("Base", project.getDefaultTemplate().getName());
		assertEquals("Home", project.getInitialScreen().getName());
		assertEquals(2, project.getScreens().size());

		Screen home = project.getScreen("Home");
		// assertSame: the screen holds the very default template object, not a copy with the same
		// name.
		assertSame(project.getDefaultTemplate(), home.getTemplate());
		assertEquals("Welcome", home.getItems(Label.class).get(0).getText());
		assertEquals(1, home.getItems(Rectangle.class).size());
		assertEquals(1, home.getItems(ImageContent.class).size());
		assertEquals(4, home.getItems(ImageContent.class).get(0).getEVCImage().getWidth());
		assertEquals(1, home.getItems(AttributeForm.class).size());
		Button go = home.getItems(Button.class).get(0);
		assertEquals("Go", go.getText());
		assertEquals(240, go.getPosition().x);

		ScreenNavigationEvent nav = (ScreenNavigationEvent) go.getEventFirer().getEvent(EventType.ON_CLICK)
				.getEventActions().get(0);
		assertSame(project.getScreen("Detail"), nav.getScreen());

		// With exactly one comment, as checked next, taking the first value does not depend on map
		// order.
		CommentModel question = project.getComments_manager().getAllComments().values().iterator().next();
		assertEquals(1, project.getComments_manager().getAllComments().size());
		assertEquals("Is the title final?", question.getComment());
		// The reply hangs off the question and is not counted among the project's comments, which
		// number one.
		assertEquals("Yes", question.getCommentReplies().get(0).getComment());
		// The comment is linked to the Home screen and the requirement to the Go button through
		// their commentables.
		assertTrue(home.getCommentable().getAllComments().containsValue(question));

		RequirementModel req = project.getRequirements_manager().getRequirement("1");
		assertEquals("Go button", req.getCurrent().getName());
		assertTrue(go.getCommentable().getAllRequirements().containsValue(req));

		assertEquals("guest", project.getGlobalVariablesManager().getVariable("userName").getValue());
		BusinessObject customer = project.getBusiness_objects_manager().getBusinessObject("Customer");
		// Ann is the first loaded Customer instance, read through the Name attribute.
		assertEquals("Ann", customer.getListBusinessObjectInstance().get(0)
				.getObjectAttributeInstance(customer.getObjectAttribute("Name")).getValue());
	}

	@Test(expected = VersionException.class)
	public void refusesAProjectSavedWithANewerVersion() throws Exception {
		File dir = TestProjects.copy(tmp, "Demo");
		// Overwrites properties.xml with only a version element naming 4.4.0, which the test
		// expects to compare above the running version.
		TestProjects.write(new File(dir, "properties.xml"), "<properties><version>4.4.0</version></properties>");
		// Opening alone must throw; nothing after it runs.
		TestProjects.open(dir);
	}
}
