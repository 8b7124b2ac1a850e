/*
 * Loads the Events workspace, adds click actions in memory to Home's buttons, generates the bare
 * prototype and checks the emitted scripts as whitespace-free text. The actions are built from
 * model events: a navigation, hides and shows, a value set from an uppercased concatenation, and a
 * style change. The grid's data binding comes from the workspace itself. The test then checks
 * Home.js for each action and the session data script for the Product records. It also checks that
 * Home.html loads the script and the grid template, and that every jimEvent.fn function called in
 * Home.js is defined in the copied runtime scripts. item finds an item by user id, and onClick
 * wraps actions into one click case.
 */
package com.synezo.generator;

import static org.junit.Assert.assertTrue;

import com.synezo.evc.model.actions.AttributeForm;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.functions.FConcat;
import com.synezo.evc.model.businessLogic.functions.FUpperCase;
import com.synezo.evc.model.businessLogic.values.ExpressionConstantText;
import com.synezo.evc.model.businessLogic.values.MutableExpressionValue;
import com.synezo.evc.model.events.EventAction;
import com.synezo.evc.model.events.EventCase;
import com.synezo.evc.model.events.EventType;
import com.synezo.evc.model.events.HideElementActionEvent;
import com.synezo.evc.model.events.ScreenNavigationEvent;
import com.synezo.evc.model.events.SetValueElementActionEvent;
import com.synezo.evc.model.events.StyleElementActionEvent;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.lookAndFeel.TextStyle;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.generator.application.bare.BareGenerator;
import com.synezo.generator.engine.AbstractGenerator;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The bare prototype of a project whose buttons navigate, show, hide, set a
 * value from an expression and change a style, and whose data grid lists a business object.
 */
public class GenerateEventsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void generatesEventAndDataScripts() throws Exception {
		String projectPath = new File("src/test/resources/workspace/Events").getAbsolutePath();
		EVCProjectModel project = AbstractGenerator.loadProject(projectPath);
		Screen home = project.getScreen("Home");
		// Name is both the target of the set-value action and the value read inside its own
		// expression.
		AttributeForm name = (AttributeForm) item(home, "Name");
		onClick(item(home, "GoButton"), new ScreenNavigationEvent(project.getScreen("Detail")));
		TextStyle red = new TextStyle();
		// The jimChangeStyle check below expects this color to come out as "#FF0000" in the
		// generated style map.
		red.getColor().fromString("255r0g0b");
		// hide true hides; a group stands for its children, showing leaves its hidden ones hidden
		GraphicalLook panel = item(home, "Panel");
		// Box is hidden and Hint shown, then the group Panel is hidden and shown; hiding Panel
		// targets both children, #s-PanelBack and #s-PanelNote, while showing it targets only
		// #s-PanelBack, since PanelNote is hidden of its own.
		onClick(item(home, "ActButton"), new HideElementActionEvent((IItem) item(home, "Box"), true),
				new HideElementActionEvent((IItem) item(home, "Hint"), false),
				new HideElementActionEvent((IItem) panel, true), new HideElementActionEvent((IItem) panel, false),
				new SetValueElementActionEvent(name, new FUpperCase(null, Arrays.<AbstractExpressionItem>asList(
						new FConcat(null, Arrays.<AbstractExpressionItem>asList(
								new MutableExpressionValue(null, name.getMutableValue()),
								new ExpressionConstantText(null, "!")))))),
				new StyleElementActionEvent(item(home, "Title"), Collections.<CssStyle>singletonList(red)));

		File out = tmp.newFolder("out");
		new BareGenerator(project, projectPath, new File("install").getAbsolutePath(),
				new File("target/generator-tmp").getAbsolutePath(), out.getAbsolutePath(), false, false)
				.startGeneration();

		// the scripts, without the formatter's line breaks
		String script = read(new File(out, "js/screens/Home.js")).replaceAll("\\s+", "");
		// The GoButton section runs from its jFirer check to ActButton's, which ties the
		// navigation to GoButton; this needs GoButton's handler to come first, and a missing firer
		// makes indexOf return -1 and substring throw.
		String go = script.substring(script.indexOf("jFirer.is(\"#s-GoButton\")"), script.indexOf("jFirer.is(\"#s-ActButton\")"));
		// All click handlers hang on one binding on the screen class s-scr-home and are told apart
		// inside it by jFirer.is.
		assertTrue(script, script.startsWith("jimEvent.bind(\"click\",\".s-scr-home.click\",function(event,data){"));
		assertTrue(go, go.contains("jimEvent.fn.jimNavigation({\"external\":false,\"target\":\"Detail\"})"));
		assertTrue(script.contains("jimEvent.fn.jimHide({\"target\":\"#s-Box\"})"));
		assertTrue(script.contains("jimEvent.fn.jimShow({\"target\":\"#s-Hint\"})"));
		assertTrue(script, script.contains("jimEvent.fn.jimHide({\"target\":\"#s-PanelBack,#s-PanelNote\"})"));
		assertTrue(script.contains("jimEvent.fn.jimShow({\"target\":\"#s-PanelBack\"})"));
		assertTrue(script.contains("jimEvent.fn.jimSetValue({\"target\":\"#s-Name\",\"value\":jimEvent.fn.jimUpper("
				+ "jimEvent.fn.jimConcat(jimEvent.fn.jimGetValue({\"target\":\"#s-Name\"}),\"!\"))})"));
		// Only the start of the style map is checked, so more properties may follow the color.
		assertTrue(script.contains("jimEvent.fn.jimChangeStyle({\"#s-Title\":{\"color\":\"#FF0000\""));
		// the data grid gets the records of its business object when the page loads
		assertTrue(script.contains("jimEvent.bind(\"load\",\".s-scr-home\""));
		// The grid's value comes from jimData by business object name and is rendered through the
		// template s-Products-gridtemplate, which Home.html must contain.
		assertTrue(script.contains("jimEvent.fn.jimSetValue({\"gridTemplate\":\"s-Products-gridtemplate\",\"target\":\"#s-Products\","
				+ "\"value\":jimData.source({\"datamaster\":\"Product\",\"sourcetype\":\"datamaster\"})})"));
		String data = read(new File(out, "js/function-jim-sessiondata.js")).replaceAll("\\s+", "");
		// Records get _id counting from 1 and their _datamaster name, and field values are written
		// as strings, so Price is "2", not 2; only the start of the list is checked.
		assertTrue(data, data.startsWith("jimData.load({\"variables\":{},\"datamasters\":{\"Product\":{\"records\":["
				+ "{\"_id\":1,\"_datamaster\":\"Product\",\"Name\":\"Pen\",\"Price\":\"2\"},"
				+ "{\"_id\":2,\"_datamaster\":\"Product\",\"Name\":\"Book\",\"Price\":\"12\"},"));

		// the page runs the scripts, and the runtime has every function the script calls
		String page = read(new File(out, "Home.html"));
		assertTrue(page.contains("src=\"js/screens/Home.js\""));
		assertTrue(page.contains("<script type=\"text/x-jquery-tmpl\" id=\"s-Products-gridtemplate\">"));
		StringBuilder runtime = new StringBuilder();
		// All runtime files are concatenated so that a function can be defined in any of them;
		// listFiles returns null when application/js is missing, and the loop then throws.
		for (File js : new File(out, "application/js").listFiles()) runtime.append(read(js));
		assertTrue(runtime.indexOf("jQuery JavaScript Library v3") >= 0);
		// Every function called on jimEvent.fn, nested calls included, must exist as a
		// tab-indented "name: function(" entry, so a call that the runtime lacks fails with its
		// name.
		Matcher called = Pattern.compile("jimEvent\\.fn\\.(\\w+)\\(").matcher(script);
		while (called.find()) {
			assertTrue(called.group(1), runtime.indexOf("\t" + called.group(1) + ": function(") >= 0);
		}
	}

	private static GraphicalLook item(Screen screen, String userId) {
		for (IItem item : screen.getItemGroup().getIItems()) {
			if (userId.equals(((GraphicalLook) item).getUserId())) return (GraphicalLook) item;
		}
		// An unknown user id fails the test with that id as the message instead of returning null.
		throw new AssertionError(userId);
	}

	/** One click case of one block holding the actions. */
	private static void onClick(GraphicalLook firer, EventAction... actions) {
		// Every action goes into block 0 in the order given, so EventCase(true) must start with at
		// least one block; the case is then added to the firer's ON_CLICK event.
		EventCase eventCase = new EventCase(true);
		for (EventAction action : actions) eventCase.getBlocks().get(0).addEventElement(action);
		firer.getEventFirer().getEvent(EventType.ON_CLICK).addCase(eventCase);
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}
}
