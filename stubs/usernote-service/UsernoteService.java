/*
 * Stand-in of the remote Usernote publishing service, for UsernoteClient (003_usernoteclient).
 * The real service cannot be had here; this one speaks the same wire protocol over plain http
 * on 127.0.0.1 and does the work for real, in memory, for as long as it runs:
 * - signs in the accounts given at start (doLogin.action) and keeps a session cookie;
 * - lists the signed-in user's projects, prototypes and versions as XML (doGetProjects.action);
 * - stores each published file under a new or an existing project (doPublishPrototype.action)
 *   and new versions of a prototype (doNewPrototypeVersion.action), in a temporary folder
 *   removed when it stops;
 * - hands out login tokens (doGetLoginToken.action) that open the browser links
 *   listProjects.action, listPrototypes.action and administerAccount.action for their user;
 * - refuses a new project whose name the user already has with error code -8.
 *
 * Run: java UsernoteService.java <port> user:password [user:password ...]
 * (port 0 picks a free one). It prints the root URL to give to UsernoteClient.initialize(url).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UsernoteService {
	static final String ROOT = "/usernote/";

	static class Version { int number; String description; String fileName; long size; }
	static class Prototype { long id; List<Version> versions = new ArrayList<>(); }
	static class Project { long id; String name; String owner; List<Prototype> prototypes = new ArrayList<>(); }

	static final Map<String, String> accounts = new HashMap<>();
	static final Map<String, String> sessions = new HashMap<>();	// session id -> user
	static final Map<String, String> tokens = new HashMap<>();	// login token -> user
	static final List<Project> projects = new ArrayList<>();
	static long nextId = 1;
	static Path store;

	public static void main(String[] args) throws IOException {
		for (int i = 1; i < args.length; i++) {
			int colon = args[i].indexOf(':');
			accounts.put(args[i].substring(0, colon), args[i].substring(colon + 1));
		}
		store = Files.createTempDirectory("usernote-service");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext(ROOT, UsernoteService::handle);
		server.start();
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			try (var walk = Files.walk(store)) {
				walk.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			} catch (IOException e) {
			}
		}));
		System.out.println("Usernote stand-in at http://127.0.0.1:" + server.getAddress().getPort() + ROOT);
		System.out.flush();
	}

	static void handle(HttpExchange ex) throws IOException {
		try {
			String page = ex.getRequestURI().getPath().substring(ROOT.length());
			String root = "http://" + ex.getRequestHeaders().getFirst("Host") + ROOT;
			byte[] body = ex.getRequestBody().readAllBytes();
			if (page.equals("doLogin.action")) {
				Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
				String user = form.get("username");
				if (user == null || accounts.get(user) == null || !accounts.get(user).equals(form.get("password"))) {
					redirect(ex, root + "login.action");
					return;
				}
				String session = UUID.randomUUID().toString();
				sessions.put(session, user);
				ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session + "; Path=" + ROOT.substring(0, ROOT.length() - 1));
				redirect(ex, root + "listProjects.action");
				return;
			}
			if (page.equals("listProjects.action") || page.equals("listPrototypes.action") || page.equals("administerAccount.action")) {
				String token = parseForm(ex.getRequestURI().getRawQuery()).get("token");
				String user = token == null ? null : tokens.get(token);
				if (user == null) {
					redirect(ex, root + "login.action");
					return;
				}
				send(ex, 200, "text/plain", page + " of " + user + "\n" + projectList(user));
				return;
			}
			String user = sessionUser(ex);
			if (user == null) {
				redirect(ex, root + "login.action");
				return;
			}
			switch (page) {
				case "doGetProjects.action":
					send(ex, 200, "text/xml", projectList(user));
					return;
				case "doGetLoginToken.action":
					String token = UUID.randomUUID().toString();
					tokens.put(token, user);
					send(ex, 200, "application/json", "{\"token\":\"" + token + "\"}");
					return;
				case "doPublishPrototype.action":
					publish(ex, user, parseMultipart(ex, body));
					return;
				case "doNewPrototypeVersion.action":
					newVersion(ex, user, parseMultipart(ex, body));
					return;
				default:
					send(ex, 404, "text/plain", "Not found: " + page);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e));
		}
	}

	static void publish(HttpExchange ex, String user, Map<String, Object> parts) throws IOException {
		String name = (String) parts.get("newProjectName");
		Project project = name != null ? null : findProject(user, (String) parts.get("projectId"));
		if ((name == null && project == null) || parts.get("bean.description") == null || !(parts.get("file") instanceof FilePart)) {
			sendErrors(ex, "-3");
			return;
		}
		if (name != null) {
			for (Project p : projects) {
				if (p.owner.equals(user) && p.name.equals(name)) {
					sendErrors(ex, "-8");
					return;
				}
			}
			project = new Project();
			project.id = nextId++;
			project.name = name;
			project.owner = user;
			projects.add(project);
		}
		Prototype prototype = new Prototype();
		prototype.id = nextId++;
		project.prototypes.add(prototype);
		addVersion(project, prototype, (String) parts.get("bean.description"), (FilePart) parts.get("file"));
		sendErrors(ex, "");
	}

	static void newVersion(HttpExchange ex, String user, Map<String, Object> parts) throws IOException {
		for (Project project : projects) {
			for (Prototype prototype : project.prototypes) {
				if (project.owner.equals(user) && String.valueOf(prototype.id).equals(parts.get("id"))
						&& parts.get("description") != null && parts.get("file") instanceof FilePart) {
					addVersion(project, prototype, (String) parts.get("description"), (FilePart) parts.get("file"));
					sendErrors(ex, "");
					return;
				}
			}
		}
		sendErrors(ex, "-3");
	}

	static void addVersion(Project project, Prototype prototype, String description, FilePart file) throws IOException {
		Version version = new Version();
		version.number = prototype.versions.size() + 1;
		version.description = description;
		version.fileName = Paths.get(file.name).getFileName().toString();
		version.size = file.data.length;
		Path dir = store.resolve(project.id + "/" + prototype.id + "/" + version.number);
		Files.createDirectories(dir);
		Files.write(dir.resolve(version.fileName), file.data);
		prototype.versions.add(version);
	}

	static Project findProject(String user, String id) {
		for (Project p : projects) {
			if (p.owner.equals(user) && String.valueOf(p.id).equals(id)) {
				return p;
			}
		}
		return null;
	}

	static String projectList(String user) {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<projects>\n");
		for (Project p : projects) {
			if (!p.owner.equals(user)) {
				continue;
			}
			xml.append(" <project id=\"").append(p.id).append("\" name=\"").append(escape(p.name)).append("\">\n");
			for (Prototype t : p.prototypes) {
				xml.append("  <prototype id=\"").append(t.id).append("\">\n");
				for (Version v : t.versions) {
					xml.append("   <version number=\"").append(v.number).append("\" description=\"").append(escape(v.description))
						.append("\" file=\"").append(escape(v.fileName)).append("\" size=\"").append(v.size).append("\"/>\n");
				}
				xml.append("  </prototype>\n");
			}
			xml.append(" </project>\n");
		}
		return xml.append("</projects>\n").toString();
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static String sessionUser(HttpExchange ex) {
		List<String> cookies = ex.getRequestHeaders().get("Cookie");
		if (cookies != null) {
			for (String header : cookies) {
				for (String cookie : header.split(";")) {
					String[] kv = cookie.trim().split("=", 2);
					if (kv[0].equals("JSESSIONID") && kv.length == 2 && sessions.containsKey(kv[1])) {
						return sessions.get(kv[1]);
					}
				}
			}
		}
		return null;
	}

	static Map<String, String> parseForm(String query) {
		Map<String, String> form = new HashMap<>();
		if (query != null) {
			for (String pair : query.split("&")) {
				if (!pair.isEmpty()) {
					String[] kv = pair.split("=", 2);
					form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length == 2 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
				}
			}
		}
		return form;
	}

	static class FilePart { String name; byte[] data; }

	/** Form fields of a multipart/form-data body: String values, or FilePart for parts with a filename. */
	static Map<String, Object> parseMultipart(HttpExchange ex, byte[] body) {
		Map<String, Object> parts = new HashMap<>();
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		int b = type == null ? -1 : type.indexOf("boundary=");
		if (b < 0) {
			return parts;
		}
		String boundary = "--" + type.substring(b + 9).split(";")[0].trim();
		String text = new String(body, StandardCharsets.ISO_8859_1);	// one char per byte
		int start = text.indexOf(boundary);
		while (start >= 0 && !text.startsWith("--", start + boundary.length())) {
			int headersStart = start + boundary.length() + 2;
			int headersEnd = text.indexOf("\r\n\r\n", headersStart);
			int next = text.indexOf("\r\n" + boundary, headersEnd);
			if (headersEnd < 0 || next < 0) {
				break;
			}
			String headers = text.substring(headersStart, headersEnd);
			String name = attribute(headers, "name");
			String fileName = attribute(headers, "filename");
			byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
			if (fileName != null) {
				FilePart file = new FilePart();
				file.name = fileName;
				file.data = data;
				parts.put(name, file);
			} else if (name != null) {
				parts.put(name, new String(data, StandardCharsets.UTF_8));
			}
			start = next + 2;
		}
		return parts;
	}

	static String attribute(String headers, String key) {
		int i = headers.indexOf(" " + key + "=\"");
		if (i < 0) {
			i = headers.indexOf(";" + key + "=\"");
		}
		if (i < 0) {
			return null;
		}
		int from = i + key.length() + 3;
		return headers.substring(from, headers.indexOf('"', from));
	}

	/** Body read by the client after a publish: the compact list of error codes, empty when it worked. */
	static void sendErrors(HttpExchange ex, String code) throws IOException {
		send(ex, 200, "application/json", "{\"usernoteClientErrors\":[" + (code.isEmpty() ? "" : "\"" + code + "\"") + "]}");
	}

	static void redirect(HttpExchange ex, String location) throws IOException {
		ex.getResponseHeaders().add("Location", location);
		ex.sendResponseHeaders(302, -1);
		ex.close();
	}

	static void send(HttpExchange ex, int status, String type, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().add("Content-Type", type + "; charset=UTF-8");
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
