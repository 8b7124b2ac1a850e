/*
 * Checks how items on a canvas get, change and release user ids, how a button in a merged table
 * cell is counted, and how a group container repositions its children when a style changes its
 * width. Each test works on the demo project opened through TestProjects with a temporary folder,
 * and the first test saves and reopens it to check that ids and positions are written.
 */
package com.synezo.evc.model.actions;

import static org.junit.Assert.*;

import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TestProjects;
import com.synezo.siteXmlDef.Igu.model.identification.UserIDManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Items on a canvas and their user ids. */
public class ItemIdsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void newItemsGetFreeIdsThatCanBeRenamedAndFreed() throws Exception {
		File dir = TestProjects.copy(tmp, "Demo");
		EVCProjectModel project = TestProjects.open(dir);
		Screen home = project.getScreen("Home");
		UserIDManager ids = project.getUserIdManager();

		// the loaded button was renamed from Button_1 to GoButton, so Button_1 is free again
		Button first = new Button(home.getItemGroup());
		home.getItemGroup().addIItem(first);
		Button second = new Button(home.getItemGroup());
		home.getItemGroup().addIItem(second);
		// The first new button takes the freed Button_1 and the second gets the next free number.
		assertEquals("Button_1", first.getUserId());
		assertEquals("Button_2", second.getUserId());

		assertEquals("Cancel", second.changeId("Cancel"));
		// GoButton is held by the loaded button, so the rename is refused and changeId returns the
		// id the button keeps.
		assertEquals("Button_1", first.changeId("GoButton"));
		assertSame(second, ids.getModelFromID(home, "Cancel"));
		// Renaming released Button_2, while Cancel now maps to the second button.
		assertFalse(ids.existsID(home, "Button_2"));

		first.freeId();
		assertFalse(ids.existsID(home, "Button_1"));
		// After freeId the lowest number is handed out again; this button is never added to the
		// group, so it is not among the buttons saved below.
		assertEquals("Button_1", new Button(home.getItemGroup()).getUserId());

		second.setPosition(400, 10);
		assertFalse(project.save().getError());
		EVCProjectModel reopened = TestProjects.open(dir);
		Screen savedHome = reopened.getScreen("Home");
		Button cancel = (Button) reopened.getUserIdManager().getModelFromID(savedHome, "Cancel");
		assertEquals(400, cancel.getPosition().x);
		// Three buttons come back: the loaded GoButton, the first button whose id was freed, and
		// Cancel at x 400.
		assertEquals(3, savedHome.getItems(Button.class).size());
	}

	@Test
	public void buttonInAMergedCellIsListedOnce() throws Exception {
		EVCProjectModel project = TestProjects.open(tmp, "Demo");
		Screen home = project.getScreen("Home");
		Table table = new Table(home.getItemGroup(), 2, 2);
		home.getItemGroup().addIItem(table);
		Cell merged = table.getCells().get(0, 0);
		merged.getItemGroup().addIItem(new Button(merged.getItemGroup()));
		// The list given to mergeCells includes the merged cell itself as well as the cell it
		// absorbs.
		table.mergeCells(merged, new ArrayList<Cell>(Arrays.asList(merged, table.getCells().get(1, 0))));

		// the loaded GoButton and the one in the merged cell
		assertEquals(2, home.getItems(Button.class).size());
	}

	@Test
	public void groupWidenedThroughItsSizeFitsItsMovedItems() throws Exception {
		EVCProjectModel project = TestProjects.open(tmp, "Demo");
		GroupContainer group = new GroupContainer(project.getScreen("Home").getItemGroup());
		addButtonAt(group, 0);
		addButtonAt(group, 100);
		GroupContainer outer = new GroupContainer(project.getScreen("Home").getItemGroup());
		addButtonAt(outer, 0);
		GroupContainer nested = new GroupContainer(outer);
		addButtonAt(nested, 0);
		nested.setPosition(100, 0);
		nested.setSize(100, 50);
		outer.addIItem(nested);
		group.setSize(200, 50);
		outer.setSize(200, 50);

		DimensionStyle wider = new DimensionStyle();
		wider.setWidth(400);
		group.setCssStyle(wider);
		// Widening the group from 200 to 400 doubles the horizontal layout, so the button at x 100
		// moves to 200 while the height stays 50.
		assertEquals(200, ((Button) group.getIItems().get(1)).getPosition().x);
		assertEquals(400, group.getSize().width);
		assertEquals(50, group.getSize().height);
		outer.setCssStyle(wider);
		// The same factor of 2 applies to a nested group, which moves from x 100 to 200 inside
		// outer.
		assertEquals(200, nested.getPosition().x);
		assertEquals(400, outer.getSize().width);
	}

	/**
	 * Adds a 100 by 50 button at (x, 0), so calls at 0 and 100 fill a row 200 wide.
	 */
	private static void addButtonAt(GroupContainer group, int x) {
		Button button = new Button(group);
		button.setPosition(x, 0);
		button.setSize(100, 50);
		group.addIItem(button);
	}
}
