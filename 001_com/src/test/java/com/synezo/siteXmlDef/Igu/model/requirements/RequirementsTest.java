/*
 * Checks requirements. A new requirement is linked to the home screen's input field, and a new
 * version is added to the loaded requirement 1. After saving and reopening, their links, types,
 * names and version counts must come back, and the next code must move on. A standalone test
 * checks that version numbering still works after the first version is removed.
 */
package com.synezo.siteXmlDef.Igu.model.requirements;

import static org.junit.Assert.*;

import com.synezo.evc.model.actions.AttributeForm;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TestProjects;

import java.io.File;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Requirements with versions, linked to an element, and new codes after reopening. */
public class RequirementsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void newRequirementAndVersionSurviveReopenWithoutReusingCodes() throws Exception {
		File dir = TestProjects.copy(tmp, "Demo");
		EVCProjectModel project = TestProjects.open(dir);
		RequirementsManagerModel requirements = project.getRequirements_manager();
		AttributeForm input = project.getScreen("Home").getItems(AttributeForm.class).get(0);

		// the loaded project already uses code 1
		String code = requirements.getNewCode().toString();
		assertEquals("2", code);
		// The version is linked to the input's commentable in both directions: the version names
		// its element, and the element lists the version. The requirement itself is registered
		// with the manager.
		RequirementVersionModel first = new RequirementVersionModel(1.0, "Name input", "bob", new Date(), "security",
				"Names are required", null, null, null, null, null, null);
		RequirementModel nameRequired = new RequirementModel(code, "bob", new Date(), first);
		first.setElement(input.getCommentable());
		input.getCommentable().addRequirementVersion(first);
		requirements.addRequirement(nameRequired);

		RequirementModel goButton = requirements.getRequirement("1");
		// getNewVersionNumber gives the number for the next version of requirement 1. Demo loads
		// that requirement with one version, as the count of 2 checked after reopening shows.
		RequirementVersionModel second = new RequirementVersionModel(goButton.getNewVersionNumber(), "Go button v2",
				"ann", new Date(), "usability", "Larger button", null, null, null, null, null, null);
		second.setRequirement(goButton);
		goButton.addVersion(second);
		// Making the new version current is what getCurrent must return for requirement 1 after
		// reopening.
		goButton.setCurrent(second);
		assertFalse(project.save().getError());

		EVCProjectModel reopened = TestProjects.open(dir);
		RequirementsManagerModel saved = reopened.getRequirements_manager();
		AttributeForm savedInput = reopened.getScreen("Home").getItems(AttributeForm.class).get(0);
		assertEquals(2, saved.getAllRequirements().size());
		assertTrue(savedInput.getCommentable().getAllRequirements().containsValue(saved.getRequirement("2")));
		// The type is compared in lower case, so the stored form may differ in case from what was
		// passed in.
		assertEquals("security", saved.getRequirement("2").getCurrent().getType().toLowerCase());
		assertEquals("Go button v2", saved.getRequirement("1").getCurrent().getName());
		assertEquals(2, saved.getRequirement("1").getVersions().size());
		// Codes 1 and 2 are taken, so the next code after reopening is 3, and code 2 is not given
		// out a second time.
		assertEquals(Integer.valueOf(3), saved.getNewCode());
	}

	@Test
	public void newVersionAfterRemovingTheFirstKeepsBoth() {
		RequirementVersionModel first = new RequirementVersionModel(1.0, "Go button", "ann", new Date(), "functional",
				"Opens the detail page", null, null, null, null, null, null);
		RequirementModel goButton = new RequirementModel("1", "ann", new Date(), first);
		RequirementVersionModel second = new RequirementVersionModel(goButton.getNewVersionNumber(), "Go button v2",
				"ann", new Date(), "functional", "Larger button", null, null, null, null, null, null);
		goButton.addVersion(second);
		goButton.setCurrent(second);
		// Versions are kept in a map. A third version that reused second's number would replace
		// it, and the size check of 2 together with containsValue catches that.
		goButton.removeVersion(first);

		RequirementVersionModel third = new RequirementVersionModel(goButton.getNewVersionNumber(), "Go button v3",
				"ann", new Date(), "functional", "Green button", null, null, null, null, null, null);
		goButton.addVersion(third);
		assertEquals(2, goButton.getVersions().size());
		assertTrue(goButton.getVersions().containsValue(second));
	}
}
