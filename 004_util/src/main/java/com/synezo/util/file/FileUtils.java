package com.synezo.util.file;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;
import java.util.zip.Deflater;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class FileUtils {

	private static final int BUFFER_SIZE = 10000;
	public static final String SUBVERSION = ".svn";
	public static final String PROJECT = ".project";

	/**
	 * Children are removed before the folder because File.delete only removes empty directories.
	 * Failed deletes are ignored, so the folder may remain.
	 */
	public static void deepDeleteDir(String completName) {

		File dir = new File(completName);
		if (dir.exists()) {
			String[] content = dir.list();
			for (int i = 0; i < content.length; i++) {
				File file = new File(completName + "/" + content[i]);
				if (file.isDirectory()) {
					deepDeleteDir(completName + "/" + content[i]);
				} else {
					file.delete();
				}
			}
			dir.delete();
		}
	}

	/**
	 * Only the contents go. The root folder itself is kept.
	 */
	public static void deepDeleteDirExceptRoot(String completeName) {

		File dir = new File(completeName);
		if (dir.exists()) {
			String[] content = dir.list();
			for (int i = 0; i < content.length; i++) {
				File file = new File(completeName + File.separator + content[i]);
				if (file.isDirectory()) {
					deepDeleteDir(completeName + File.separator + content[i]);
				} else {
					file.delete();
				}
			}
		}
	}

	public static void deepDelete(String path) {
		File f = new File(path);
		if (f.exists()) {
			if (f.isDirectory()) {
				deepDeleteDir(f.getAbsolutePath());
			} else {
				f.delete();
			}
		}
	}

	public static File deepCreateDir(String path) throws IOException {
		File f = new File(path);
		if (!f.exists()) {
			new File(path).mkdirs();
		}
		return f;
	}

	/**
	 * createNewFile leaves an existing file as it is.
	 */
	public static File deepCreateFile(File f) throws IOException {
		if (f.getParent() != null) new File(f.getParent()).mkdirs();
		f.createNewFile();
		return f;
	}

	public static void copyToDirectory(Collection<?> sources, String dest)
			throws IOException {

		for (Object source : sources) {
			copyToDirectory(source, dest);
		}
	}

	/**
	 * Only String and File sources are copied. Other types and missing paths are skipped. A folder
	 * is rebuilt under dest with its own name: "/a/img" copied to "/out" gives "/out/img/...".
	 */
	public static void copyToDirectory(Object source, String destPath)
			throws IOException {
		File srcFile = null;
		if (source instanceof String) {
			srcFile = new File((String) source);
		} else if (source instanceof File) {
			srcFile = (File) source;
		}

		if (srcFile != null && srcFile.exists()) {
			if (srcFile.isDirectory()) {
				String sourcePath = srcFile.getPath();
				String[] children = srcFile.list();
				for (String child : children) {
					copyToDirectory(sourcePath + File.separator + child,
							destPath + File.separator + srcFile.getName());
				}
			} else {
				copyFileTo(srcFile.getPath(), destPath + File.separator
						+ srcFile.getName(), false);
			}
		}
	}

	public static void copyFileTo(File source, String destinationPath)
			throws IOException, FileNotFoundException {
		copyFileTo(source, new File(destinationPath), false);
	}

	public static void copyFileTo(String sourceFilePath,
			String destinationFilePath, Boolean append) throws IOException {
		File src = new File(sourceFilePath);
		File dest = new File(destinationFilePath);
		FileUtils.copyFileTo(src, dest, append);
	}

	/**
	 * Each source path is appended whole to destDir, so "img/a.png" copied to "/out" lands at
	 * "/out/img/a.png".
	 */
	public static void copyFilesTo(Collection<String> srcFiles, String destDir)
			throws IOException {
		for (String src : srcFiles) {
			FileUtils.copyFileTo(new File(src), new File(destDir
					+ File.separator + src), false);
		}
	}

	/**
	 * All sources go to the same dest. With append they are joined in list order. Without it each
	 * copy replaces the last, unless dest is a folder.
	 */
	public static void copyFilesTo(List<File> srcFiles, File dest, Boolean append)
			throws IOException {
		for (File src : srcFiles) {
			FileUtils.copyFileTo(src, dest, append);
		}
	}

	public static void copyFileTo(File src, File dest) throws IOException {
		copyFileTo(src, dest, false);
	}

	/**
	 * A missing src does nothing. A missing dest gets its parent folders and an empty file. An
	 * existing directory dest receives the copy under src's name.
	 */
	public static void copyFileTo(File src, File dest, Boolean append) throws IOException {

		if (src.exists()) {
			if (!dest.exists()) {
				// Create the parent folders and the file
				if (dest.getParent() != null) new File(dest.getParent()).mkdirs();

				dest.createNewFile();
			} else {
				if (dest.isDirectory()) {
					dest = new File(dest.getPath() + File.separator
							+ src.getName());

					dest.createNewFile();
				}
			}
			FileChannel in = null;
			FileChannel out = null;
			try {
				in = new FileInputStream(src).getChannel();
				// With append false an existing dest is truncated first. append is unboxed, so it
				// must not be null.
				out = new FileOutputStream(dest, append).getChannel();
				in.transferTo(0, in.size(), out);
			} finally {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			}
		}
	}

	/**
	 * The source name is appended without a separator, so destinationPath should end with one,
	 * e.g. "/out/" + "site". Each child is copied the same way into the new folder.
	 */
	public static void copyDirectoryIntoDirectory(String sourcePath,
			String destinationPath) throws IOException {
		// we suppose that destinationPath is already created but not
		// sourcePath's name
		File source = new File(sourcePath);
		if (source.isDirectory()) {// If it is a directory
			// append the name of the source directory itself to the
			// destination path
			destinationPath += source.getName();
			String[] files = source.list();
			for (int i = 0; i < files.length; i++) {
				copyDirectoryIntoDirectory(sourcePath + File.separator
						+ files[i], destinationPath + File.separator);
			}
		} else { // File copy
			copyFileTo(source, new File(destinationPath, source.getName()));
		}
	}

	public static void copyDirectoryTo(String sourcePath, String destinationPath)
			throws IOException {
		File sourcePathFile = new File(sourcePath);
		File destinationPathFile = new File(destinationPath);

		if (sourcePathFile.isDirectory()) {
			if (!destinationPathFile.exists()) {
				// mkdir makes only the last level, so a directory copy needs the destination's
				// parent to exist already.
				destinationPathFile.mkdir();
			}
			String[] files = sourcePathFile.list();
			for (int i = 0; i < files.length; i++) {
				copyDirectoryTo(sourcePath + File.separator + files[i],
						destinationPath + File.separator + files[i]);
			}
		} else {
			FileInputStream in = null;
			FileOutputStream out = null;
			try {
				in = new FileInputStream(sourcePathFile);
				if (!destinationPathFile.exists()) {
					if (!destinationPathFile.isDirectory()) {
						// The parent is taken up to the last File.separator, so destinationPath
						// must contain one.
						String folderPath = destinationPath.substring(0,
								destinationPath.lastIndexOf(File.separator));
						File folderFile = new File(folderPath);
						folderFile.mkdirs();
					} else {
						destinationPathFile.mkdirs();
					}
				}
				out = new FileOutputStream(destinationPathFile);

				byte[] buf = new byte[1024];
				int len;
				if (in.markSupported()) {
					in.reset();
				}
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
			} catch (IOException e) {
				throw e;
			} finally {

				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			}
		}
	}

	/**
	 * List every file in <code>src</code> directory
	 * 
	 * @param src
	 *            root directory
	 * @param addDirectory
	 *            if true, subdirectories are listed too when no extension
	 *            filter is set
	 * @return List of <code>File</code> containing every <code>File</code>
	 *         within <code>src</code>
	 * @throws FileNotFoundException
	 */
	public static List<File> listFilesUnder(File src, boolean addDirectory)
			throws FileNotFoundException {
		// Arrays.asList("") matches every file. It still counts as an include filter, so
		// directories are not added even when addDirectory is true.
		return listFilesUnder(src, addDirectory, Arrays.asList(""));
	}

	/**
	 * List every file in <code>src</code> directory with
	 * <code>fileExtension</code> extension
	 * 
	 * @param src
	 *            Root directory
	 * @param addDirectory
	 *            if true, subdirectories are listed too when no extension
	 *            filter is set
	 * @param fileExtension
	 *            file extension to filter
	 * @return List of <code>File</code> containing every <code>File</code>
	 *         within <code>src</code> with <code>fileExtension</code>
	 *         extension.
	 * @throws FileNotFoundException
	 */
	public static List<File> listFilesUnder(File src, boolean addDirectory,
			String fileExtension) throws FileNotFoundException {
		validateDirectory(src);
		List<File> result = FileUtils.getFilesUnderNoSort(src, addDirectory,
				Arrays.asList(fileExtension), null, null);
		// Sorted once here, by File's natural path order. The recursive helper returns entries in
		// listing order.
		Collections.sort(result);
		return result;
	}

	/**
	 * List every file in <code>src</code> directory with 1 extension contained
	 * in <code>fileExtensions</code>
	 * 
	 * @param src
	 *            Root directory
	 * @param addDirectory
	 *            if true, subdirectories are listed too when no extension
	 *            filter is set
	 * @param fileExtensions
	 *            Collection of file extensions to be listed
	 * @return List of <code>File</code> containing every <code>File</code>
	 *         within <code>src</code> with 1 extension contained in
	 *         <code>fileExtensions</code>.
	 * @throws FileNotFoundException
	 */
	public static List<File> listFilesUnder(File src, boolean addDirectory,
			List<String> fileExtensions) throws FileNotFoundException {
		validateDirectory(src);
		List<File> result = FileUtils.getFilesUnderNoSort(src, addDirectory,
				fileExtensions, null, null);
		Collections.sort(result);
		return result;
	}

	/**
	 * List every file in <code>src</code> directory with 1 extension contained
	 * in <code>fileExtensions</code> that doesn't have any of
	 * <code>excludeExtensions</code> extension
	 * 
	 * @param src
	 *            root directory
	 * @param addDirectory
	 *            if true, subdirectories are listed too when no extension
	 *            filter is set
	 * @return List of <code>File</code> containing every <code>File</code>
	 *         within <code>src</code> with 1 extension contained in
	 *         <code>fileExtensions</code>.
	 * @throws FileNotFoundException
	 */
	public static List<File> listFilesUnderNotExcluded(File src, boolean addDirectory,
			List<String> includeExtensions,
			List<String> excludeExtensions,
			List<String> excludeFolders)
			throws FileNotFoundException {
		validateDirectory(src);
		List<File> result = FileUtils.getFilesUnderNoSort(src, addDirectory,
				includeExtensions, excludeExtensions, excludeFolders);
		Collections.sort(result);
		return result;
	}

	/**
	 * Recursive method used to list every file in <code>src</code> directory
	 * that has one of the <code>includeExtensions</code> extensions.
	 * 
	 * @param src
	 *            root directory
	 * @param addDirectory
	 *            if true, subdirectories are listed too when no extension
	 *            filter is set
	 * @param includeExtensions
	 *            collection of file extensions. If it's empty, every file will
	 *            be listed.
	 * @param excludeExtensions
	 *            files ending with any of these extensions are skipped
	 * @param excludeFolders
	 *            folders with any of these names are skipped
	 * @return List of <code>File</code> containing every <code>File</code>
	 *         within <code>src</code> that with any of
	 *         <code>includeExtensions</code> extension and has not any of
	 *         <code>excludeExtensions</code> extension.
	 * @throws FileNotFoundException
	 */
	private static List<File> getFilesUnderNoSort(File src, boolean addDirectory,
			List<String> includeExtensions,
			List<String> excludeExtensions,
			List<String> excludeFolders)
			throws FileNotFoundException {
		List<File> result = new ArrayList<File>();

		Boolean hasIncludeFilter = includeExtensions != null
				&& !includeExtensions.isEmpty();
		Boolean hasExcludeFilter = excludeExtensions != null
				&& !excludeExtensions.isEmpty();

		// The include loop stops at the first suffix that matches, so one match is enough. The
		// exclude list is checked afterwards and always wins.
		for (File file : src.listFiles()) {
			if (file.isFile()) {
				Boolean includeFile = true;
				if (hasIncludeFilter) {
					for (String fileExtension : includeExtensions) {
						// endsWith is a plain suffix test: "xml" matches both "a.xml" and "axml".
						// endsWith("") is true, so an empty string in the list matches every file.
						if (!file.getName().endsWith(fileExtension)) {
							includeFile = false;
						} else {
							includeFile = true;
							break;
						}
					}
				}
				if (hasExcludeFilter) {
					for (String fileExtension : excludeExtensions) {
						if (file.getName().endsWith(fileExtension)) {
							includeFile = false;
							break;
						}
					}
				}
				if (includeFile) {
					result.add(file);
				}
			} else {
				Boolean includeFolder = true;
				if (excludeFolders != null && !excludeFolders.isEmpty()) {
					for (String folderName : excludeFolders) {
						// Exact, case-sensitive match on the folder's own name, at any depth.
						if (file.getName().equals(folderName)) {
							includeFolder = false;
							break;
						}
					}
				}

				if (includeFolder) {
					// A directory goes into the result only with addDirectory and both filter
					// lists empty. Excluded folders are neither added nor searched.
					if (addDirectory && !hasIncludeFilter && !hasExcludeFilter) {
						result.add(file);
					}
					List<File> deeperList = FileUtils.getFilesUnderNoSort(file,
							addDirectory, includeExtensions, excludeExtensions,
							excludeFolders);
					result.addAll(deeperList);
				}
			}
		}
		return result;
	}

	/**
	 * Directory is valid if it exists, does not represent a file, and can be
	 * read.
	 * 
	 * @param aDirectory
	 *            a directory to validate
	 * @throws FileNotFoundException
	 */
	private static void validateDirectory(final File aDirectory)
			throws FileNotFoundException {
		// A missing path gives FileNotFoundException. null, a plain file or an unreadable folder
		// give IllegalArgumentException. Existence is tested before isDirectory, so a missing path
		// reports as not found.
		if (aDirectory == null) {
			throw new IllegalArgumentException("Directory should not be null.");
		}
		if (!aDirectory.exists()) {
			throw new FileNotFoundException(
					"Directory does not exist: "
							+ aDirectory);
		}
		if (!aDirectory.isDirectory()) {
			throw new IllegalArgumentException("Is not a directory: "
					+ aDirectory);
		}
		if (!aDirectory.canRead()) {
			throw new IllegalArgumentException(
					"Directory cannot be read: "
							+ aDirectory);
		}
	}

	/**
	 * Checks if there is a file named <code>fileName</code> under
	 * <code>folder</code>
	 * 
	 * @param folder
	 *            (File)
	 * @param fileName
	 *            (String)
	 * @return true if <code>fileName</code> is found under <code>folder</code>
	 */
	public static boolean isFileInDirectory(final File folder, final String fileName) {
		boolean found = false;
		try {
			// Only direct children are compared, by exact name. A missing folder becomes an
			// IllegalArgumentException, so callers only meet unchecked exceptions.
			validateDirectory(folder);
			String[] files = folder.list();
			for (int i = 0; i < files.length; i++) {
				if (files[i].equals(fileName)) {
					found = true;
					break;
				}
			}
		} catch (FileNotFoundException e) {
			throw new IllegalArgumentException(
					"Directory does not exist: "
							+ folder);
		}
		return found;

	}

	public static void gzip(File file) throws ZipException, IOException {

		gzip(file, file.getAbsolutePath(), false);
	}

	public static void gzip(List<File> files, Boolean replace)
			throws ZipException, IOException {

		for (File file : files) {
			gzip(file, file.getAbsolutePath(), replace);
		}
	}

	/**
	 * Compresses <code>file</code> into a <code>.gz</code> file at
	 * <code>dest</code>.
	 * 
	 * @param replace
	 *            if true the original file is deleted and the compressed one
	 *            is renamed
	 * 
	 */
	public static void gzip(File file, String dest, Boolean replace)
			throws ZipException, IOException {

		if (file.exists()) {
			FileInputStream in = null;
			GZIPOutputStream out = null;
			try {
				in = new FileInputStream(file);
				// ".gz" is added unless already present. If that file exists a second ".gz" is
				// added: "a.txt" gives "a.txt.gz", then "a.txt.gz.gz". A file already at the
				// second name is overwritten.
				if (!dest.endsWith(".gz")) {
					dest += ".gz";
				}
				File output = new File(dest);
				if (output.exists()) {
					dest += ".gz";
				}
				output = deepCreateFile(new File(dest));
				out = new GZIPOutputStream(new FileOutputStream(output));

				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
				// The input is closed and the output finished before any delete or rename, so the
				// original can be removed and the .gz is complete. Setting the fields to null
				// stops the finally block from closing them again.
				in.close();
				in = null;
				out.finish();
				out.close();
				out = null;
				if (replace) {
					deepDelete(file.getAbsolutePath());

					// Drops the last three characters, so "/d/a.txt.gz" becomes "/d/a.txt" and the
					// compressed data takes the original's name.
					output.renameTo(new File(output.getAbsolutePath()
							.substring(0, output.getAbsolutePath().length() - 3)));
				}
			} catch (IOException e) {
				// Any IOException in the body comes out as a ZipException that carries only the
				// original message.
				throw new ZipException(e.getMessage());
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						throw e;
					}
				}
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						throw e;
					}
				}
			}
		}
	}

	public static void zip(List filesToZip, String destinationPath, String zipFileName)
			throws IOException {

		ZipOutputStream out = null;
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try {

			fos = new FileOutputStream(destinationPath +
					File.separator + zipFileName);
			out = new ZipOutputStream(fos);
			out.setLevel(Deflater.DEFAULT_COMPRESSION);
			byte[] readBuffer = new byte[BUFFER_SIZE];
			int bytesIn = 0;

			Iterator i = filesToZip.iterator();
			while (i.hasNext()) {
				String dirPath = (String) i.next();
				File f = new File(dirPath);
				String prefixToRemove = getPrefixToRemove(f.getPath());
				if (f.isDirectory()) {
					zipDir(dirPath, out, prefixToRemove);
					continue;
				} else {
					fis = new FileInputStream(f);
					String entryPath = removePrefix(f.getPath(), prefixToRemove);
					ZipEntry anEntry = new ZipEntry(entryPath);
					out.putNextEntry(anEntry);
					while ((bytesIn = fis.read(readBuffer)) != -1) {
						out.write(readBuffer, 0, bytesIn);
					}
					fis.close();
				}
			}
			// Closing out also closes fos. The finally block closes both again, which these
			// streams allow.
			out.close();
			fos.close();
		} catch (IOException e) {
			throw e;
		} finally {
			if (out != null) {
				out.close();
			}
			if (fos != null) {
				fos.close();
			}
			if (fis != null) {
				fis.close();
			}
		}
	}

	public static File makeZipFile(String tempFolder, String name,
			String zipRootFolder) throws IOException {

		try {
			// tempFolder is concatenated with no separator, so it must end with one, e.g.
			// "/tmp/work/" + "p.zip". The archive holds zipRootFolder as its top folder. On
			// IOException this returns null instead of throwing.
			File zipfile = new File(tempFolder + name);
			zipfile.delete();
			zipfile.createNewFile();

			List<String> files = new ArrayList<String>();

			File dir = new File(tempFolder + zipRootFolder);
			files.add(dir.getPath());

			FileUtils.zip(files, tempFolder, zipfile.getName());
			return zipfile;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The caller supplies prefixToRemove, and every listed path and every file under it must start
	 * with it.
	 */
	public static void zipExport(List filesToZip, String destinationPath,
			String zipFileName, String prefixToRemove) throws IOException {

		ZipOutputStream out = null;
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try {

			fos = new FileOutputStream(destinationPath 
					+ File.separator + zipFileName);
			out = new ZipOutputStream(fos);
			out.setLevel(Deflater.DEFAULT_COMPRESSION);
			byte[] readBuffer = new byte[BUFFER_SIZE];
			int bytesIn = 0;

			Iterator i = filesToZip.iterator();
			while (i.hasNext()) {
				String dirPath = (String) i.next();
				File f = new File(dirPath);
				if (f.isDirectory()) {
					zipDir(dirPath, out, prefixToRemove);
					continue;
				} else {
					fis = new FileInputStream(f);
					String entryPath = removePrefix(f.getPath(), prefixToRemove);
					ZipEntry anEntry = new ZipEntry(entryPath);
					out.putNextEntry(anEntry);
					while ((bytesIn = fis.read(readBuffer)) != -1) {
						out.write(readBuffer, 0, bytesIn);
					}
					fis.close();
				}
			}
			out.close();
			fos.close();
		} catch (IOException e) {
			throw e;
		} finally {
			if (out != null) {
				out.close();
			}
			if (fos != null) {
				fos.close();
			}
			if (fis != null) {
				fis.close();
			}
		}
	}

	public static void zipProject(List<String> filesToZip, String destinationPath,
			String zipFileName, String newPath) throws IOException {

		ZipOutputStream out = null;
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try {

			fos = new FileOutputStream(destinationPath 
					+ File.separator + zipFileName);
			out = new ZipOutputStream(fos);
			out.setLevel(Deflater.DEFAULT_COMPRESSION);
			byte[] readBuffer = new byte[BUFFER_SIZE];
			int bytesIn = 0;

			Iterator<String> i = filesToZip.iterator();
			while (i.hasNext()) {
				String dirPath = i.next();
				File f = new File(dirPath);
				// The prefix is computed per listed path, so each one appears in the archive under
				// its own last name.
				String prefixToRemove = getPrefixToRemove(f.getPath());
				if (f.isDirectory()) {
					zipDirProject(dirPath, out, prefixToRemove, newPath);
					continue;
				} else {
					fis = new FileInputStream(f);
					String entryPath = removePrefix(f.getPath(), prefixToRemove);
					entryPath = changeEVCPath(entryPath, newPath);
					ZipEntry anEntry = new ZipEntry(entryPath);
					out.putNextEntry(anEntry);
					while ((bytesIn = fis.read(readBuffer)) != -1) {
						out.write(readBuffer, 0, bytesIn);
					}
					fis.close();
				}
			}
			out.close();
		} catch (IOException e) {
			throw e;
		} finally {
			if (out != null) {
				out.close();
			}
			if (fos != null) {
				fos.close();
			}
			if (fis != null) {
				fis.close();
			}
		}
	}

	private static void zipDirProject(String dir2zip, ZipOutputStream zos,
			String prefixToRemove, String newPath) throws IOException {

		File zipDirFile = new File(dir2zip);
		String[] dirList = zipDirFile.list();
		byte[] readBuffer = new byte[BUFFER_SIZE];
		int bytesIn = 0;
		for (int i = 0; i < dirList.length; i++) {
			File f = new File(zipDirFile, dirList[i]);
			if (f.isDirectory()) {
				String filePath = f.getPath();
				zipDirProject(filePath, zos, prefixToRemove, newPath);
				continue;
			}
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(f);
				String entryPath = removePrefix(f.getPath(), prefixToRemove);

				entryPath = changeEVCPath(entryPath, newPath);
				// Zip entry names use forward slashes
				entryPath = entryPath.replace("\\", "/");
				ZipEntry anEntry = new ZipEntry(entryPath);
				zos.putNextEntry(anEntry);
				while ((bytesIn = fis.read(readBuffer)) != -1) {
					zos.write(readBuffer, 0, bytesIn);
				}
			} catch (IOException e) {
				throw e;
			} finally {
				if (fis != null) {
					fis.close();
				}
			}
		}
		// Same rule as in zipDir. The empty folder's entry also goes through changeEVCPath so it
		// lands under newPath.
		if (dirList.length == 0) {
			String entryPath = removePrefix(zipDirFile.getPath(), prefixToRemove);
			entryPath = FileUtils.changeEVCPath(entryPath, newPath);
			ZipEntry anEntry = new ZipEntry(entryPath + "/");
			zos.putNextEntry(anEntry);
		}
	}

	private static String changeEVCPath(String path, String newPath) {
		
		// A path with no separator, such as a listed plain file, keeps its name.
		if (newPath == null || newPath.isEmpty() || !path.contains(File.separator)) {
			return path;
		}
		// Replaces everything before the first separator with newPath, e.g. "site/pages/a.html"
		// with "copy" gives "copy/pages/a.html".
		return newPath + path.substring(path.indexOf(File.separator));
	}

	/**
	 * Every listed path goes to zipDir, so each must be a directory.
	 */
	public static byte[] ZipFromDiskToMemory(List filesToZip) throws IOException {

		ByteArrayOutputStream result = new ByteArrayOutputStream();
		ZipOutputStream out = new ZipOutputStream(result);
		out.setLevel(Deflater.DEFAULT_COMPRESSION);

		Iterator i = filesToZip.iterator();
		while (i.hasNext()) {
			String dirPath = (String) i.next();
			File file = new File(dirPath);
			String prefixToRemove = getPrefixToRemove(file.getPath());
			zipDir(dirPath, out, prefixToRemove);
		}
		// Closing a ByteArrayOutputStream has no effect. out can still write the archive's central
		// directory into it on close, and toByteArray afterwards includes it.
		result.close();
		out.close();
		return result.toByteArray();
	}

	/**
	 * Keeps everything up to and including the last separator, so "/data/proj/site" gives
	 * "/data/proj/". Entries then start with "site/". A path with no separator gives "", and the
	 * path is kept whole.
	 */
	private static String getPrefixToRemove(String dirPath) {
		int i = dirPath.lastIndexOf(File.separator);
		return dirPath.substring(0, i + 1);
	}

	/**
	 * Each element must be an Object[] of {ZipEntry, byte[]}. This is the same shape
	 * UnZipFromMemoryToMemory returns.
	 */
	public static byte[] ZipFromMemoryToMemory(List filesToZip) throws IOException {

		int bytesIn = 0;
		byte readBuffer[] = new byte[BUFFER_SIZE];
		ByteArrayOutputStream result = new ByteArrayOutputStream();
		ZipOutputStream out = new ZipOutputStream(result);
		for (Iterator i = filesToZip.iterator(); i.hasNext();) {
			Object element[] = (Object[]) i.next();
			out.putNextEntry((ZipEntry) element[0]);
			ByteArrayInputStream bis = new ByteArrayInputStream(
					(byte[]) element[1]);
			while ((bytesIn = bis.read(readBuffer)) != -1) {
				out.write(readBuffer, 0, bytesIn);
			}
			bis.close();
		}

		out.close();
		result.close();
		return result.toByteArray();
	}

	private static void zipDir(String dir2zip, ZipOutputStream zos,
			String prefixToRemove) throws IOException {
		File zipDirFile = new File(dir2zip);
		String[] dirList = zipDirFile.list();
		byte[] readBuffer = new byte[BUFFER_SIZE];
		int bytesIn = 0;
		for (int i = 0; i < dirList.length; i++) {
			File f = new File(zipDirFile, dirList[i]);
			if (f.isDirectory()) {
				String filePath = f.getPath();
				zipDir(filePath, zos, prefixToRemove);
				continue;
			}
			FileInputStream fis = new FileInputStream(f);
			String entryPath = removePrefix(f.getPath(), prefixToRemove);
			ZipEntry anEntry = new ZipEntry(entryPath);
			zos.putNextEntry(anEntry);
			while ((bytesIn = fis.read(readBuffer)) != -1) {
				zos.write(readBuffer, 0, bytesIn);
			}
			fis.close();
		}
		// A directory with no children still gets an entry, named with a trailing "/" as zip
		// directory entries are. Without it the empty folder would vanish from the archive.
		if (dirList.length == 0) {
			String entryPath = removePrefix(zipDirFile.getPath(), prefixToRemove);
			ZipEntry anEntry = new ZipEntry(entryPath + "/");
			zos.putNextEntry(anEntry);
		}
	}

	/**
	 * Cuts by length only, so path must start with prefix. Example: "/data/proj/site/a.html" minus
	 * "/data/proj/" gives "site/a.html".
	 */
	private static String removePrefix(String path, String prefix) {

		return path.substring(prefix.length(), path.length());
	}

	/**
	 * Returns {ZipEntry, byte[]} pairs in archive order. A directory entry gets an empty array.
	 */
	public static List UnZipFromMemoryToMemory(byte zipedData[]) throws Exception {

		List result = new Vector();
		ByteArrayOutputStream bos = null;
		byte data[] = new byte[BUFFER_SIZE]; 
		ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(
				zipedData));
		ZipEntry entry;
		while ((entry = zis.getNextEntry()) != null) {
			bos = new ByteArrayOutputStream();
			int count;
			// read returns -1 at the end of the current entry only. getNextEntry then moves on to
			// the next one.
			while ((count = zis.read(data, 0, BUFFER_SIZE)) != -1) {
				bos.write(data, 0, count);
			}
			Object tupla[] = new Object[] { entry, bos.toByteArray() };
			result.add(tupla);
		}
		zis.close();
		if (bos != null) {
			bos.close();
		}
		return result;
	}

	public static void UnZipFromMemoryToDisk(byte zipedFile[], String destinationFolder)
			throws IOException {
		BufferedOutputStream dest = null; 
		byte data[] = new byte[BUFFER_SIZE];
		ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(
				zipedFile));
		ZipEntry entry;
		while ((entry = zis.getNextEntry()) != null) {
			File entryFile = new File(destinationFolder
					+ File.separator + entry.getName());
			// The check runs before any folder is made or byte written, so a refused entry leaves
			// nothing on disk. Entries extracted before it stay.
			checkEntryInsideFolder(destinationFolder, entryFile, entry.getName());
			// entryFile.isDirectory() also catches an entry whose name has no trailing slash but
			// already exists on disk as a folder.
			if (entry.isDirectory() || entryFile.isDirectory()) {
				entryFile.mkdirs();
			} else {

				File parent = new File(entryFile.getParent());
				parent.mkdirs();

				FileOutputStream fos = new FileOutputStream(entryFile);
				dest = new BufferedOutputStream(fos, BUFFER_SIZE);
				int count;
				while ((count = zis.read(data, 0, BUFFER_SIZE)) != -1) {
					dest.write(data, 0, count);
				}
				dest.flush();
				dest.close();
			}
		}
		zis.close();
	}

	public static void unZip(String zipFilePath, String destinationFolder)
			throws IOException {
		BufferedInputStream is = null;
		BufferedOutputStream dest = null;
		FileOutputStream fos = null;

		File zipFilefile = new File(zipFilePath);
		// The ZipFile is opened before the try, so a failure to open it throws before anything is
		// written. It also means the finally block can close zipfile without a null test.
		ZipFile zipfile = new ZipFile(zipFilefile, ZipFile.OPEN_READ);
		Enumeration<?> e = zipfile.entries();
		try {
			while (e.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) e.nextElement();
				is = new BufferedInputStream(zipfile.getInputStream(entry));
				byte[] data = new byte[BUFFER_SIZE];

				String entryPath = destinationFolder + File.separator
						+ entry.getName();
				// Backslashes in entry names become the platform separator before the check. An
				// entry written with either separator is then split into folders and checked the
				// same way.
				entryPath = entryPath.replace("\\", "" + File.separator);
				File entryFile = new File(entryPath);
				checkEntryInsideFolder(destinationFolder, entryFile, entry.getName());
				if (entry.isDirectory()) {
					entryFile.mkdirs();
				} else {

					File parent = new File(entryFile.getParent());
					parent.mkdirs();

					fos = new FileOutputStream(entryFile);
					dest = new BufferedOutputStream(fos, BUFFER_SIZE);
					int count;
					while ((count = is.read(data, 0, BUFFER_SIZE)) != -1) {
						dest.write(data, 0, count);
					}
					dest.flush();
				}
				is.close();
				// The streams are closed per entry. The finally block closes them a second time,
				// which these stream classes tolerate.
				if (dest != null)
					dest.close();
				if (fos != null)
					fos.close();
			}
		} catch (IOException e1) {
			throw e1;
		} finally {
			zipfile.close();
			if (is != null)
				is.close();
			if (dest != null)
				dest.close();
			if (fos != null)
				fos.close();
		}
	}

	/**
	 * Rejects any entry whose resolved path leaves destinationFolder. Canonical paths resolve ".."
	 * and symbolic links first, so an entry "../x.txt" under "/tmp/out" becomes "/tmp/x.txt" and
	 * is refused. The folder itself is allowed.
	 */
	private static void checkEntryInsideFolder(String destinationFolder,
			File entryFile, String entryName) throws IOException {
		String base = new File(destinationFolder + File.separator).getCanonicalPath();
		String target = entryFile.getCanonicalPath();
		// The trailing separator keeps a sibling such as "/tmp/outside" from passing as a child of
		// "/tmp/out".
		String basePrefix = base.endsWith(File.separator) ? base : base + File.separator;
		if (!target.equals(base) && !target.startsWith(basePrefix)) {
			throw new IOException("Zip entry is outside of the destination folder: "
					+ entryName);
		}
	}

	@Deprecated
	public static void copyFileAs(File source, String newName, String destination)
			throws IOException {
		copyFileTo(source, destination + File.separator + newName);
	}

	public static String grepFileName(String pathFileName) {

		String fileName;
		int size = pathFileName.length();
		char x = size > 1 ? pathFileName.toCharArray()[1] : 0;
		int i = 0;
		for (i = size - 1; i >= 0
				&& pathFileName.toCharArray()[i] != File.separatorChar; i--);
		// The text after the last File.separatorChar is returned, or the whole string when there
		// is none.
		fileName = pathFileName.substring(i + 1, size);

		return fileName;
	}

	/**
	 * Returns false instead of throwing on IOException, including a missing source. An existing
	 * dest is overwritten.
	 */
	public static boolean copySimpleFile(File source, File dest)
			throws IOException {
		FileChannel in = null;
		FileChannel out = null;
		try {
			in = new FileInputStream(source).getChannel();
			if (!dest.exists()) {
				// Create the parent folders and the file
				if (dest.getParent() != null) new File(dest.getParent()).mkdirs();
				dest.createNewFile();
			}
			out = new FileOutputStream(dest).getChannel();
			in.transferTo(0, in.size(), out);
		} catch (IOException e) {

			return false;

		} finally {
			if (out != null) {
				out.close();
			}
			if (in != null) {
				in.close();
			}
		}
		return true;
	}

	public static void deepCopy(String input, String output) throws IOException {
		File inputFile = new File(input);
		File outPutFile = new File(output);
		if (inputFile.exists() && isNotExcluded(inputFile.getName())) {// For avoid svn folder
			if (inputFile.isDirectory()) {
				String[] fileNames = inputFile.list();
				// Empty source folders are not recreated in the output.
				if (fileNames.length > 0) {
					if (!outPutFile.exists()) {// We control the output
												// directory
						outPutFile.mkdir();
					}
					for (String fileName : fileNames) {// For every file
						deepCopy(input + "/" + fileName, output + "/" //$NON-NLS-1$ //$NON-NLS-2$
								+ fileName);
					}
				}
			} else {
				copySimpleFile(inputFile, outPutFile);
			}
		}
	}

	private static boolean isNotExcluded(String name) {
		
		Pattern excludes = Pattern.compile(".git|.svn|.project");
		
		return !excludes.matcher(name).matches();
	}

	/**
	 * synchronized on the class, so concurrent calls run one at a time. The loop is needed because
	 * read may return fewer bytes than asked. An early -1 leaves offset short and raises the
	 * IOException below.
	 */
	public static synchronized byte[] getBytesFromFile(File file) throws IOException {
		// Get the size of the file
		InputStream is = new FileInputStream(file);
		long length = file.length();

		// An array needs an int size, so the long length is cast to int.
		byte[] bytes = new byte[(int) length];

		// Read in the bytes
		int offset = 0;
		int numRead = 0;
		while (offset < bytes.length
				&& (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
			offset += numRead;
		}

		// Ensure all the bytes have been read in
		if (offset < bytes.length) {
			throw new IOException("Could not completely read file "
					+ file.getName());
		}

		// Close the input stream and return bytes
		is.close();

		return bytes;
	}

	public static void moveNotUsedFilesTo(String projectPath, List<String> directories,
			List<String> pathUsedFiles, String tmpRoot) throws IOException {
		for (String stringDirectory : directories) {

			// Get the current folder
			File currentDirectory = new File(projectPath + File.separator
					+ stringDirectory);

			// For every file in the directory
			if (currentDirectory.isDirectory()) {
				for (File inputFile : currentDirectory.listFiles()) {

					// Check if it is used
					if (!pathUsedFiles.contains(inputFile.getPath())) {
						// Output dir File definition/creation
						File outputDir = new File(tmpRoot
								+ File.separator + stringDirectory);
						// If the File does not exist it is created
						if (!outputDir.exists()) {
							outputDir.mkdirs();
							// The JVM deletes this folder on exit only if it is empty by then. The
							// files moved into it are not registered.
							outputDir.deleteOnExit();
						}
						File outputFile = new File(outputDir.getPath()
								+ File.separator + inputFile.getName());

						if (inputFile.exists()) {
							// We copy it
							if (inputFile.isDirectory()) {
								copyDirectoryTo(inputFile.getAbsolutePath(),
										outputFile.getAbsolutePath());
								// Copy and then delete makes this a move. The target folder was
								// already created above.
								deepDeleteDir(inputFile.getAbsolutePath());
							} else {
								// Then the original file is deleted, once it is copied
								if (copySimpleFile(inputFile, outputFile)) {
									inputFile.delete();
								}
							}
						}
					}
				}// End of for file in directory
			}

		}// End of for every mandatory folder
	}

	public static void deleteNotUsedFiles(String projectPath, List<String> directories,
			List<String> pathUsedFiles) throws IOException {
		for (String stringDirectory : directories) {

			// Get the current folder
			File currentDirectory = new File(projectPath + File.separator
					+ stringDirectory);

			// For every file in the directory
			if (currentDirectory.isDirectory()) {
				for (File inputFile : currentDirectory.listFiles()) {

					// Check if it is used
					if (!pathUsedFiles.contains(inputFile.getPath())) {
						if (inputFile.exists()) {
							if (inputFile.isDirectory()) {
								deepDeleteDir(inputFile.getAbsolutePath());
							} else {
								inputFile.delete();
							}
						}
					}
				}// End of for file in directory
			}
		}// End of for every mandatory folder
	}

	/**
	 * It Checks whether the filename has one of the following characters:
	 * / \ | : ? * " < >
	 * 
	 * @param fileName
	 *            . File name to validate.
	 * @return false if filename is valid or true if not.
	 * 
	 */
	public static boolean validateFilename(String fileName) { 
		// Returns true when the name holds a forbidden character, so true means invalid. Inside
		// the brackets '|' is a literal, so the bars only add the pipe to the set.
		return fileName.matches(".*[\\\\|/|\\||:|\\?|\\*|\"|<|>].*");
	}

}
