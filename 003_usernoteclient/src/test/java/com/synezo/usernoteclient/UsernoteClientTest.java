/*
 * Runs UsernoteClient end to end against UsernoteService, launched as a child JVM. startService
 * starts it once for the class, and start reads its first printed line to learn the root URL.
 * Before each test the singleton client is pointed at that URL; the tests then sign in, publish
 * zips, read the XML project list and open token links without the client's cookies. The static
 * service and rootURL fields are shared by all tests, and the restart test replaces the process on
 * the same port so later tests still reach it.
 */
package com.synezo.usernoteclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The client against the stand-in of the publishing service (stubs/usernote-service),
 * started on a free port of 127.0.0.1 with the JDK's single-file source launcher.
 */
public class UsernoteClientTest {
	/**
	 * Replaced by the restart test, so stopService always stops whichever process is current.
	 */
	private static Process service;
	private static String rootURL;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private UsernoteClient client;

	@BeforeClass
	public static void startService() throws Exception {
		service = start("0");
	}

	@AfterClass
	public static void stopService() throws Exception {
		service.destroy();
		service.waitFor();
	}

	/**
	 * Port "0" lets the service pick a free port, and the relative source path means the tests
	 * must run from the module folder. readLine blocks until the service prints its URL, which it
	 * does only after its server has started, so no request arrives too early.
	 */
	private static Process start(String port) throws Exception {
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"../stubs/usernote-service/UsernoteService.java", port, "alice:secret")
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		String line = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine();
		assertNotNull("stand-in did not start", line);
		rootURL = line.substring(line.indexOf("http://"));
		return process;
	}

	@Before
	public void pointClientAtService() {
		UsernoteClient.initialize(rootURL);
		client = UsernoteClient.getInstance();
	}

	@Test
	public void signInRefusesWrongPasswordAndAcceptsRightOne() {
		assertEquals(UsernoteClient.ERROR_BAD_SIGNIN, client.doSignIn("alice", "wrong").getStatus());
		assertEquals(200, client.doSignIn("alice", "secret").getStatus());
	}

	@Test
	public void signsInAgainWhenTheSessionIsLost() throws Exception {
		assertEquals(200, client.doSignIn("alice", "secret").getStatus());
		String port = rootURL.replaceAll(".*:(\\d+)/.*", "$1");
		// The new process knows no sessions and refuses the stored cookie, so the list only comes
		// back with 200 if the client signs in again by itself.
		stopService();
		service = start(port);
		UsernoteResult list = client.getProjectList();
		assertEquals(200, list.getStatus());
		assertTrue(list.getResponse(), list.getResponse().contains("<projects>"));
	}

	@Test
	public void publishedPrototypeAndNewVersionAppearInProjectList() throws Exception {
		File prototype = tmp.newFile("shop.zip");
		Files.write(prototype.toPath(), new byte[] {'P', 'K', 3, 4});
		client.doSignIn("alice", "secret");

		UsernoteResult published = client.doPublishPrototype(prototype, "first", null, "Shop");
		assertEquals(200, published.getStatus());
		assertTrue(published.getResponse(), published.getResponse().startsWith(rootURL + "listProjects.action?token="));

		// Reads the Shop project id and its first prototype id from the list, in the layout the
		// service writes.
		Matcher ids = Pattern.compile("<project id=\"(\\d+)\" name=\"Shop\">\\s*<prototype id=\"(\\d+)\">").matcher(client.getProjectList().getResponse());
		assertTrue(ids.find());
		String projectId = ids.group(1);
		UsernoteResult version = client.doNewPrototypeVersion(prototype, "second", projectId, ids.group(2));
		assertEquals(200, version.getStatus());
		assertTrue(version.getResponse(), version.getResponse().matches(Pattern.quote(rootURL) + "listPrototypes\\.action\\?token=.+&projectId=" + projectId));
		// A project id with no new name adds a second prototype to that project.
		assertEquals(200, client.doPublishPrototype(prototype, "other", projectId, null).getStatus());

		String list = client.getProjectList().getResponse();
		assertTrue(list, list.contains("<version number=\"2\" description=\"second\" file=\"shop.zip\" size=\"4\"/>"));
		// (?s) lets .* cross lines, so this checks that a later prototype described "other" lies
		// inside the Shop project.
		assertTrue(list, list.matches("(?s).*name=\"Shop\">.*<prototype.*<prototype.*description=\"other\".*</project>.*"));
	}

	@Test
	public void newProjectWithNameInUseIsRefused() throws Exception {
		File prototype = tmp.newFile("p.zip");
		client.doSignIn("alice", "secret");
		assertEquals(200, client.doPublishPrototype(prototype, "one", null, "Twice").getStatus());
		assertEquals(UsernoteClient.ERROR_PROJECT_NAME_EXISTS, client.doPublishPrototype(prototype, "two", null, "Twice").getStatus());
	}

	@Test
	public void linksCarryATokenIssuedByTheService() throws Exception {
		assertEquals(rootURL + "listProjects.action?token=", client.getListProjectsURL());
		client.doSignIn("alice", "secret");
		String link = client.getListProjectsURL();
		assertFalse(link.endsWith("token="));
		assertTrue(open(link).startsWith("listProjects.action of alice"));
		assertTrue(open(client.getAccountSettingsURL()).startsWith("administerAccount.action of alice"));
	}

	/** Opens a link as a browser without the client's session would. */
	private static String open(String link) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
		// Redirects are not followed, so a refused token shows up as a 302 rather than the login
		// page and fails the 200 check.
		connection.setInstanceFollowRedirects(false);
		assertEquals(200, connection.getResponseCode());
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
