/*
 * Works out, once in the constructor, every folder a generation reads from or writes to, and
 * exposes them as final fields. The inputs are four root folders and the path keys of the
 * application model. Each folder passes through correctSeparators, so it uses "/" and ends in one,
 * and combined folders are plain concatenations of those parts, such as the application folder
 * plus the RESOURCES-CSS folder. The ...Url fields put the relative prefix in front. That prefix
 * climbs back out of the HTML-BARE folder when the model defines that key, and is empty otherwise.
 */
package com.synezo.generator.util;

import java.util.Map;

/**
 * The folders of a generation. Disk folders (output, temp, project, templates, resources and the
 * ...Resources folders) are absolute; the others are relative to the output folder and end in "/"
 * unless empty. The ...Url fields are the same folders as seen from a generated page.
 */
public class PathUtils {

	private final Map<String, String> paths;

	public final String output;
	public final String temp;
	public final String project;
	public final String templates;
	public final String resources;
	public final String cssResources;
	public final String jsResources;
	public final String imgResources;

	/**
	 * URL prefix from a generated page to the output folder: pages lie in htmlFolder or are loaded
	 * into index.html; in the publishing-service views (path key HTML-BARE and its kin) those lie
	 * in their version's folder.
	 */
	public final String relative;
	public final String htmlFolder;
	/** The screens' folder as seen from the annotated index: in the publishing-service views, HTML-APPLICATION. */
	public final String htmlFolderUrl;
	public final String application;
	public final String cssApplication;
	public final String jsApplication;
	public final String imgApplication;
	public final String applicationUrl;
	public final String cssApplicationUrl;
	public final String jsApplicationUrl;
	/** css/screens/X.css must stay two folders deep: the generated CSS refers to "../../". */
	public final String cssPrototype;
	public final String jsPrototype;
	public final String imgPrototype;
	public final String cssPrototypeUrl;
	public final String jsPrototypeUrl;
	public final String external;
	public final String externalDocuments;
	public final String screensFolder;
	public final String templatesFolder;
	public final String mastersFolder;
	public final String comments;

	/**
	 * @param paths the path keys of the application model, each naming a folder
	 * @param projectPath the project folder
	 * @param installPath the folder holding templates/ and resources/
	 * @param tempPath the folder for compiled templates
	 * @param outputPath the folder the prototype is generated into
	 */
	public PathUtils(Map<String, String> paths, String projectPath, String installPath, String tempPath, String outputPath) {
		// The map is kept rather than copied, so getPackage and getPath see later changes to it.
		this.paths = paths;

		output = correctSeparators(outputPath);
		temp = correctSeparators(tempPath);
		project = correctSeparators(projectPath);
		// templates and resources are fixed subfolders of the install folder: "C:\app" gives
		// "C:/app/templates/" and "C:/app/resources/".
		templates = correctSeparators(installPath) + "templates/";
		resources = correctSeparators(installPath) + "resources/";
		// The same RESOURCES-* keys name the subfolders under the application folder below, so
		// both trees share one layout.
		cssResources = resources + getPath("RESOURCES-CSS");
		jsResources = resources + getPath("RESOURCES-JAVASCRIPT");
		imgResources = resources + getPath("RESOURCES-IMAGES");

		// Each segment of the HTML-BARE folder becomes "../": "review/bare/" gives "../../", the
		// way back from a page in that folder to the output folder.
		relative = paths.containsKey("HTML-BARE") ? getPath("HTML-BARE").replaceAll("[^/]+/", "../") : "";
		htmlFolder = getPath("HTML");
		// When HTML-APPLICATION is present, its folder goes in front of the HTML folder: "app/"
		// and "html/" give "app/html/".
		htmlFolderUrl = paths.containsKey("HTML-APPLICATION") ? getPath("HTML-APPLICATION") + htmlFolder : htmlFolder;
		application = getPath("APPLICATION");
		cssApplication = application + getPath("RESOURCES-CSS");
		jsApplication = application + getPath("RESOURCES-JAVASCRIPT");
		imgApplication = application + getPath("RESOURCES-IMAGES");
		// The Url forms differ from the plain ones only by the relative prefix, so without an
		// HTML-BARE key they are equal.
		applicationUrl = relative + application;
		cssApplicationUrl = relative + cssApplication;
		jsApplicationUrl = relative + jsApplication;

		cssPrototype = getPath("CSS-PROTOTYPE");
		jsPrototype = getPath("JAVASCRIPT-PROTOTYPE");
		imgPrototype = getPath("IMAGES-PROTOTYPE");
		cssPrototypeUrl = relative + cssPrototype;
		jsPrototypeUrl = relative + jsPrototype;
		external = getPath("EXTERNAL-PROTOTYPE");
		// The documents subfolder of the external folder: "ext/" gives "ext/documents/".
		externalDocuments = external + "documents/";

		screensFolder = getPath("SCREENS");
		templatesFolder = getPath("TEMPLATES");
		mastersFolder = getPath("MASTERS");
		comments = getPath("COMMENTS");
	}

	/**
	 * @return the folder name of a path key, without separators; null for an unknown key
	 */
	public String getPackage(String key) {
		return paths.get(key);
	}

	/**
	 * @return the folder of a path key as a path: "" or ending in "/"
	 */
	public String getPath(String key) {
		return correctSeparators(getPackage(key));
	}

	/**
	 * Turns "\" into "/" and ends a non-empty path with "/": "a\b" gives "a/b/".
	 */
	public static String correctSeparators(String path) {
		// null and "" come back unchanged, so an unknown key stays null and an empty folder stays
		// "" rather than turning into "/".
		if (path == null || path.isEmpty()) {
			return path;
		}
		String corrected = path.replace('\\', '/');
		// A path that already ends in "/", also after "\" has become "/", gets no second one: "a\"
		// gives "a/".
		return corrected.endsWith("/") ? corrected : corrected + "/";
	}
}
