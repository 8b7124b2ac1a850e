/*
 * Edits legends of the Demo project, adds a legend item to the business-object legend, applies a
 * changed template button style to a screen with undo, and checks all of it after save and reopen.
 */
package com.synezo.evc.model.lookAndFeel;

import static org.junit.Assert.*;

import com.synezo.evc.model.ILnFComponent.LnFComponentType;
import com.synezo.evc.model.actions.Button;
import com.synezo.evc.model.actions.RichText;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.legend.Legend;
import com.synezo.evc.model.legend.LegendItem;
import com.synezo.evc.model.legend.LegendManager;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TestProjects;
import com.synezo.siteXmlDef.Igu.model.requirements.RequirementModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Legends and their items, a business object's too; template look and feel applied to items. */
public class LegendsAndLookTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void legendItemsAndTemplateStylesSurviveSaveAndReopen() throws Exception {
		File dir = TestProjects.copy(tmp, "Demo");
		EVCProjectModel project = TestProjects.open(dir);

		LegendManager legends = project.getLegendManager();
		Legend priorities = legends.getLegend("RequirementModel");
		LegendItem high = priorities.getLegendItem("High");
		// The last colour number is the one getBlue reads back after reopen.
		LegendItem low = new LegendItem("Low", 0, 0, 255);
		// setLegend and addLegendItem are both called, one for each direction of the link.
		low.setLegend(priorities);
		priorities.addLegendItem(low);
		RequirementModel goButton = project.getRequirements_manager().getRequirement("1");
		priorities.removeLegendItem(high);
		// High is removed from the legend and then told to remove itself; afterwards requirement 1
		// is expected to have no legend item.
		high.remove();
		assertNull(goButton.getLegendItem());
		goButton.setLegendItem(low);
		Legend status = new Legend("Status");
		status.addLegendItem(new LegendItem("Draft", 200, 200, 200));
		legends.addLegend(status);
		LegendItem catalog = new LegendItem("Catalog", 0, 128, 0);
		legends.getLegend("BusinessObject").addLegendItem(catalog);
		project.getBusiness_objects_manager().getBusinessObject("Customer").setLegendItem(catalog);

		Screen home = project.getScreen("Home");
		Button go = home.getItems(Button.class).get(0);
		int oldSize = go.getLookNFeel().getFontStyle().getSize();
		// Only the template changes here; items keep their old size until applyLookNFeel copies
		// the button style for the BUTTON type.
		home.getTemplate().getLnFTemplate().getButton().getFontStyle().setSize(14);
		// The map receives the previous looks so restoreLookNFeel can put them back.
		HashMap<Object, LookNFeel> undo = new HashMap<Object, LookNFeel>();
		home.applyLookNFeel(undo, Arrays.asList(LnFComponentType.BUTTON), new ArrayList<RichText>());
		assertEquals(14, go.getLookNFeel().getFontStyle().getSize());
		// Applying the style leaves the position at its loaded 240.
		assertEquals(240, go.getPosition().x);
		home.restoreLookNFeel(undo);
		assertEquals(oldSize, go.getLookNFeel().getFontStyle().getSize());
		// Applied again so the saved button has size 14; the same undo map is reused.
		home.applyLookNFeel(undo, Arrays.asList(LnFComponentType.BUTTON), new ArrayList<RichText>());
		assertFalse(project.save().getError());

		EVCProjectModel reopened = TestProjects.open(dir);
		Legend savedPriorities = reopened.getLegendManager().getLegend("RequirementModel");
		assertNull(savedPriorities.getLegendItem("High"));
		// assertSame shows the requirement links to the reloaded Low item itself.
		assertSame(savedPriorities.getLegendItem("Low"), reopened.getRequirements_manager().getRequirement("1").getLegendItem());
		assertEquals(255, savedPriorities.getLegendItem("Low").getBlue());
		assertNotNull(reopened.getLegendManager().getLegend("Status").getLegendItem("Draft"));
		assertSame(reopened.getLegendManager().getLegend("BusinessObject").getLegendItem("Catalog"),
				reopened.getBusiness_objects_manager().getBusinessObject("Customer").getLegendItem());
		Screen savedHome = reopened.getScreen("Home");
		assertEquals(14, savedHome.getItems(Button.class).get(0).getLookNFeel().getFontStyle().getSize());
		// The template's own size is saved too.
		assertEquals(14, savedHome.getTemplate().getLnFTemplate().getButton().getFontStyle().getSize());
	}
}
