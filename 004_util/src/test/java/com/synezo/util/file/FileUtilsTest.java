/*
 * Checks the FileUtils helpers against real files under a JUnit temporary folder: copying a tree,
 * zipping and unzipping it, deep deletion, copies that skip .svn folders, moving unused files,
 * renaming the root folder in a project zip, gzip in place and reading a file name. Round trips
 * compare the bytes that getBytesFromFile reads back against the originals.
 */
package com.synezo.util.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void treeCopiedZippedUnzippedAndDeletedComesBackByteForByte() throws Exception {
		File src = tmp.newFolder("site");
		// 70000 random bytes from a fixed seed, so every run writes the same binary content; the
		// index file adds a non-ASCII character encoded as UTF-8.
		byte[] binary = new byte[70000];
		new Random(7).nextBytes(binary);
		Files.write(new File(src, "index.html").toPath(), "<p>ñ</p>".getBytes("UTF-8"));
		new File(src, "img/icons").mkdirs();
		Files.write(new File(src, "img/icons/logo.bin").toPath(), binary);
		// An empty folder, which must come back as a folder after the zip round trip.
		new File(src, "empty").mkdir();

		File copy = new File(tmp.getRoot(), "copy");
		FileUtils.copyDirectoryTo(src.getPath(), copy.getPath());
		// Zipping the copy folder stores its entries under copy/, which is where the unzipped
		// files are looked up.
		FileUtils.zip(Collections.singletonList(copy.getPath()), tmp.getRoot().getPath(), "copy.zip");
		// The copy is deleted before unzipping, so the checked files can only come from the
		// archive.
		FileUtils.deepDeleteDir(copy.getPath());
		assertFalse(copy.exists());

		File out = tmp.newFolder("out");
		FileUtils.unZip(new File(tmp.getRoot(), "copy.zip").getPath(), out.getPath());
		for (String name : new String[] {"index.html", "img/icons/logo.bin"}) {
			assertArrayEquals(name, FileUtils.getBytesFromFile(new File(src, name)),
					FileUtils.getBytesFromFile(new File(out, "copy/" + name)));
		}
		assertTrue(new File(out, "copy/empty").isDirectory());
	}

	@Test
	public void deepCopyLeavesOutSvnFolders() throws Exception {
		File src = tmp.newFolder("project");
		new File(src, ".svn").mkdir();
		Files.write(new File(src, ".svn/entries").toPath(), "svn".getBytes("US-ASCII"));
		new File(src, "pages").mkdir();
		Files.write(new File(src, "pages/home.xml").toPath(), "<page/>".getBytes("US-ASCII"));

		File copy = new File(tmp.getRoot(), "copy");
		FileUtils.deepCopy(src.getPath(), copy.getPath());
		assertTrue(new File(copy, "pages/home.xml").isFile());
		assertFalse(new File(copy, ".svn").exists());
	}

	@Test
	public void directoryCopiedIntoAFolderKeepsItsNestedFolderNames() throws Exception {
		File src = tmp.newFolder("site");
		new File(src, "img/icons").mkdirs();
		Files.write(new File(src, "img/icons/logo.png").toPath(), "png".getBytes("US-ASCII"));
		File out = tmp.newFolder("out");

		// The destination ends with a separator, and the source folder's own name, site, becomes a
		// folder inside it.
		FileUtils.copyDirectoryIntoDirectory(src.getPath(), out.getPath() + File.separator);
		assertTrue(new File(out, "site/img/icons/logo.png").isFile());
	}

	@Test
	public void unusedFileStaysWhenItCannotBeMoved() throws Exception {
		File project = tmp.newFolder("project");
		new File(project, "images").mkdir();
		File unused = new File(project, "images/old.png");
		Files.write(unused.toPath(), "png".getBytes("US-ASCII"));
		// The target is a plain file, not a folder, so moving the unused old.png is expected to
		// fail and leave it in place.
		File notAFolder = tmp.newFile("trash");

		FileUtils.moveNotUsedFilesTo(project.getPath(), Arrays.asList("images"),
				new ArrayList<String>(), notAFolder.getPath());
		assertTrue(unused.isFile());
	}

	@Test
	public void zipProjectRenamesOnlyTheRootFolder() throws Exception {
		File src = tmp.newFolder("site");
		Files.write(new File(src, "index.html").toPath(), "<p/>".getBytes("US-ASCII"));
		File notes = tmp.newFile("notes.txt");
		List<String> listed = Arrays.asList(src.getPath(), notes.getPath());

		// The folder site is renamed to copy in the archive while the plain file keeps its name;
		// entries follow the order of the list.
		FileUtils.zipProject(listed, tmp.getRoot().getPath(), "renamed.zip", "copy");
		assertEquals(Arrays.asList("copy/index.html", "notes.txt"), entries(new File(tmp.getRoot(), "renamed.zip")));
		// With an empty new name the folder keeps its own name.
		FileUtils.zipProject(listed, tmp.getRoot().getPath(), "same.zip", new String(""));
		assertEquals(Arrays.asList("site/index.html", "notes.txt"), entries(new File(tmp.getRoot(), "same.zip")));
	}

	@Test
	public void gzipWithARelativePathReplacesTheOriginal() throws Exception {
		File text = tmp.newFile("a.txt");
		Files.write(text.toPath(), "text".getBytes("US-ASCII"));
		// Path of the file relative to the working directory, so gzip is given a relative path.
		String relative = new File("").getAbsoluteFile().toPath().relativize(text.toPath()).toString();

		FileUtils.gzip(text, relative, true);
		assertFalse(new File(tmp.getRoot(), "a.txt.gz").exists());
		// Replacing the original leaves no .gz file beside it and puts the compressed data in
		// a.txt, whose first byte 0x1f is the first byte of every gzip stream.
		assertEquals((byte) 0x1f, FileUtils.getBytesFromFile(text)[0]);
	}

	@Test
	public void oneLetterFileNameIsRead() {
		// A name one character long comes back unchanged.
		assertEquals("a", FileUtils.grepFileName("a"));
	}

	/**
	 * Lists the entry names in the order the zip file reports them; the try block closes the
	 * ZipFile.
	 */
	private static List<String> entries(File zip) throws Exception {
		List<String> names = new ArrayList<String>();
		try (ZipFile file = new ZipFile(zip)) {
			for (ZipEntry entry : Collections.list(file.entries())) {
				names.add(entry.getName());
			}
		}
		return names;
	}
}
