/*
 * Runs three generators one after another over one loaded project. Each writes to its own folder
 * under the output folder, and all share output/tmp, which is deleted once all three are done.
 * With five arguments the program then zips the project folder, signs in with doForceSignIn and
 * publishes the zip as a new project named after the folder. Any failure ends the process with
 * exit code 1, and a wrong argument count ends it with 2.
 */
package example;

import java.io.File;
import java.util.Collections;

import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.generator.application.annotated.AnnotatedGenerator;
import com.synezo.generator.application.bare.BareGenerator;
import com.synezo.generator.engine.AbstractGenerator;
import com.synezo.generator.engine.GenerationException;
import com.synezo.usernoteclient.UsernoteClient;
import com.synezo.usernoteclient.UsernoteResult;
import com.synezo.util.file.FileUtils;

/**
 * Plays the desktop program that calls the libraries: opens a project, generates its bare and
 * annotated prototypes and its publishing-service views and, given a service URL, user and
 * password, publishes the zipped project.
 *
 * Arguments: projectFolder outputFolder [serviceURL user password]; the generator's install folder
 * is the system property "install", by default 002_generator/install.
 */
public class Main {

	public static void main(String[] args) throws Exception {
		if (args.length != 2 && args.length != 5) {
			System.err.println("usage: projectFolder outputFolder [serviceURL user password]");
			System.exit(2);
		}
		File projectFolder = new File(args[0]).getAbsoluteFile();
		File output = new File(args[1]).getAbsoluteFile();
		String installPath = new File(System.getProperty("install", "002_generator/install")).getAbsolutePath()
				+ File.separator;
		try {
			EVCProjectModel project = AbstractGenerator.loadProject(projectFolder.getPath());
			// A null project becomes an exception so that it reaches the generic handler and exits
			// with 1.
			if (project == null) {
				throw new IllegalArgumentException("no project folder at " + projectFolder);
			}
			// Every folder path ends in File.separator, which is why index.html is appended
			// directly when the paths are printed.
			String temp = new File(output, "tmp").getPath() + File.separator;
			String bare = new File(output, "bare").getPath() + File.separator;
			String annotated = new File(output, "annotated").getPath() + File.separator;
			String projectPath = projectFolder.getPath() + File.separator;
			new BareGenerator(project, projectPath, installPath, temp, bare, false, false).startGeneration();
			System.out.println("bare prototype: " + bare + "index.html");
			new AnnotatedGenerator(project, projectPath, installPath, temp, annotated, false, false).startGeneration();
			System.out.println("annotated prototype: " + annotated + "index.html");
			String userNote = new File(output, "usernote").getPath() + File.separator;
			new UserNoteGenerator(project, projectPath, installPath, temp, userNote).startGeneration();
			System.out.println("publishing-service views: " + userNote + "{annotated,bare,review}/index.html");
			// Removed only after the last generator, since all three are given this folder.
			FileUtils.deepDeleteDir(temp);

			if (args.length == 5) {
				// mkdirs does nothing if the folder already exists; the zip is written into it.
				output.mkdirs();
				String zipName = projectFolder.getName() + ".zip";
				FileUtils.zip(Collections.singletonList(projectFolder.getPath()), output.getPath(), zipName);
				UsernoteClient.initialize(args[2]);
				UsernoteClient client = UsernoteClient.getInstance();
				// check throws on any status but 200, so a failed sign-in stops before publishing
				// and reaches the handler below, which exits with 1.
				check("sign in", client.doForceSignIn(args[3], args[4]));
				// A null project id with a new name asks for a new project named after the folder;
				// a name the user already has gives ERROR_PROJECT_NAME_EXISTS.
				check("publish", client.doPublishPrototype(new File(output, zipName), "example",
						null, projectFolder.getName()));
				System.out.println("published " + zipName + "; projects: " + client.getListProjectsURL());
			}
		} catch (GenerationException e) {
			// GenerationException is caught before Exception so that its exception types are
			// printed with the message.
			System.err.println("generation failed: " + e.getExceptionTypes() + " " + e.getMessage());
			System.exit(1);
		} catch (Exception e) {
			System.err.println("failed: " + e.getMessage());
			System.exit(1);
		}
	}

	/**
	 * Any status other than 200 counts as a failure, including 0 from a result whose status was
	 * never set.
	 */
	private static void check(String step, UsernoteResult result) {
		if (result.getStatus() != 200) {
			throw new IllegalStateException(step + ": status " + result.getStatus() + " " + result.getMessage());
		}
	}
}
