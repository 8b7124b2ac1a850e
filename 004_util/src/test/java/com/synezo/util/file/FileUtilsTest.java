/*
 * Exercises FileUtils on a small tree in a temporary folder: a copy is zipped, deleted and
 * unzipped, then compared byte for byte with the source. A second test checks that deepCopy leaves
 * out .svn folders.
 */
package com.synezo.util.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void treeCopiedZippedUnzippedAndDeletedComesBackByteForByte() throws Exception {
		File src = tmp.newFolder("site");
		// 70000 bytes is more than one 64 KiB (65536-byte) block, and seed 7 makes the content the
		// same on every run.
		byte[] binary = new byte[70000];
		new Random(7).nextBytes(binary);
		Files.write(new File(src, "index.html").toPath(), "<p>ñ</p>".getBytes("UTF-8"));
		new File(src, "img/icons").mkdirs();
		Files.write(new File(src, "img/icons/logo.bin").toPath(), binary);
		// The empty folder checks that directories without files survive the zip round trip.
		new File(src, "empty").mkdir();

		File copy = new File(tmp.getRoot(), "copy");
		FileUtils.copyDirectoryTo(src.getPath(), copy.getPath());
		// The archive holds the copy folder itself, so the unzipped files land under out/copy/.
		FileUtils.zip(Collections.singletonList(copy.getPath()), tmp.getRoot().getPath(), "copy.zip");
		// Deleting the copy first proves that the compared files come from the archive and not
		// from the copy on disk.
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
}
