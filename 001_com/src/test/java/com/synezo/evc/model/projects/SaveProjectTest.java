/*
 * Copies the Demo project into a temporary workspace, opens it and saves it, then checks that the
 * save reported no errors and wrote screens/folders/folder.xml. Opening the same folder again must
 * give the stored project version and the content that OpenProjectTest expects.
 */
package com.synezo.evc.model.projects;

import static org.junit.Assert.*;

import com.synezo.siteXmlDef.Igu.model.SaveInfo;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Saving a project and reopening it unchanged. */
public class SaveProjectTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void saveThenReopenGivesTheSameModel() throws Exception {
		File dir = TestProjects.copy(tmp, "Demo");
		SaveInfo info = TestProjects.open(dir).save();

		assertFalse(info.getError());
		assertTrue(info.getErrorList().isEmpty());
		assertTrue(new File(dir, "screens/folders/folder.xml").isFile());
		EVCProjectModel reopened = TestProjects.open(dir);
		ProjectPropertiesLoader properties = new ProjectPropertiesLoader(reopened);
		properties.loadProjectProperties();
		assertEquals("4.3.0.20110627", properties.getVersion().toString());
		OpenProjectTest.assertDemoContent(reopened);
	}
}
