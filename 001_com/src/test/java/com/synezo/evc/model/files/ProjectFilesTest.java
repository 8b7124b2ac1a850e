/*
 * Copies an image, a document, a folder and an attachment into a copy of the Demo project, checks
 * the numbered names and target folders, then links the image and attachment to project items and
 * checks them after save and reopen.
 */
package com.synezo.evc.model.files;

import static org.junit.Assert.*;

import com.synezo.evc.model.actions.EVCImage;
import com.synezo.evc.model.actions.ImageContent;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TestProjects;
import com.synezo.siteXmlDef.Igu.model.comments.CommentModel;
import com.synezo.util.file.FileUtils;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Images, documents, web sites and comment attachments copied into the project. */
public class ProjectFilesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void filesAreCopiedUnderNumberedNamesAndStayLinkedAfterReopen() throws Exception {
		File dir = TestProjects.copy(tmp, "Demo");
		EVCProjectModel project = TestProjects.open(dir);
		FileManager files = project.getFileManager();
		// Both sources are copies of the project's own logo, so they are real images; their width
		// 4 is asserted after reopen.
		File photo = new File(tmp.getRoot(), "Photo.png");
		FileUtils.copyFileTo(new File(dir, "images/0- logo.png"), photo);
		File logo = new File(tmp.getRoot(), "logo.png");
		FileUtils.copyFileTo(photo, logo);
		File site = tmp.newFolder("site");
		TestProjects.write(new File(site, "index.html"), "<p>hi</p>");
		File notes = tmp.newFile("notes.txt");

		EVCImage image = new EVCImage(photo, files);
		// The name gets a 0- prefix and is expected in lower case, photo.png from Photo.png.
		assertEquals("0- photo.png", image.getSystemFileName());
		assertTrue(new File(dir, "images/0- photo.png").isFile());
		// the loaded project already holds "0- logo.png"
		assertEquals("1- logo.png", new EVCImage(logo, files).getSystemFileName());
		// getPath gives the full path of the copy, checked to be a file.
		assertTrue(new File(new EVCDocument(notes, files).getPath()).isFile());
		assertTrue(new File(dir, "external/documents/0- notes.txt").isFile());
		// A folder is copied with its content, as index.html under 0- site shows.
		assertEquals("0- site", new EVCDirectory(site, files).getSystemFileName());
		assertTrue(new File(dir, "external/websites/0- site/index.html").isFile());
		EVCAttachmentFile attachment = new EVCAttachmentFile(photo, files);
		// one numbering per original name, whatever the folder
		assertEquals("1- photo.png", attachment.getSystemFileName());
		assertTrue(new File(dir, "comments/attachments/1- photo.png").isFile());

		project.getScreen("Home").getItems(ImageContent.class).get(0).setEVCImage(image);
		CommentModel question = project.getComments_manager().getComment(1);
		// The comment stores the numbered system name, not the source path.
		question.setAttachment(attachment.getSystemFileName());
		assertFalse(project.save().getError());

		EVCProjectModel reopened = TestProjects.open(dir);
		// The image is found through the reopened project's ImageContent item it was set on.
		EVCImage saved = reopened.getScreen("Home").getItems(ImageContent.class).get(0).getEVCImage();
		assertEquals("0- photo.png", saved.getSystemFileName());
		assertEquals(4, saved.getWidth());
		assertEquals("1- photo.png", reopened.getComments_manager().getComment(1).getAttachment());
		assertEquals("1- photo.png", new EVCImage(photo, reopened.getFileManager()).getSystemFileName());
	}
}
