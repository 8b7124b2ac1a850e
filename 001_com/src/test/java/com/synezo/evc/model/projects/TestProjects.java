/*
 * Test helpers that give each test its own copy of a project from the test resources, and open it.
 * copy makes a "ws" workspace folder inside the TemporaryFolder and copies the named project into
 * it. open finds the project by its folder name through the project manager of the parent folder,
 * then opens it. write stores text as UTF-8.
 */
package com.synezo.evc.model.projects;

import com.synezo.util.file.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.junit.rules.TemporaryFolder;

/** Copies a project of src/test/resources/projects into a temporary workspace and opens it. */
public class TestProjects {

	public static File copy(TemporaryFolder tmp, String name) throws Exception {
		File workspace = tmp.newFolder("ws");
		File src = new File(TestProjects.class.getResource("/projects/" + name).toURI());
		FileUtils.copyDirectoryTo(src.getPath(), new File(workspace, name).getPath());
		return new File(workspace, name);
	}

	public static EVCProjectModel open(File projectDir) throws Exception {
		// The manager is built for the workspace, which is the project's parent folder, and the
		// project is picked by its folder name. The cast means that project must be an
		// EVCProjectModel.
		EVCProjectModel project = (EVCProjectModel) EVCProjectManagerModel
				.updateEvcProjectManagerModel(projectDir.getParent()).getProject(projectDir.getName());
		project.openProject(true);
		return project;
	}

	public static EVCProjectModel open(TemporaryFolder tmp, String name) throws Exception {
		return open(copy(tmp, name));
	}

	public static void write(File file, String text) throws IOException {
		Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		w.write(text);
		w.close();
	}
}
