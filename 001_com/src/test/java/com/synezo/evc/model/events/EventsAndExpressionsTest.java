/*
 * Builds expressions from constants, a variable and the regex constants, evaluates them, then
 * attaches one as a click condition and checks it after save and reopen; a second test checks two
 * inputs the mail and URL patterns must accept.
 */
package com.synezo.evc.model.events;

import static org.junit.Assert.*;

import com.synezo.evc.model.actions.Label;
import com.synezo.evc.model.actions.Rectangle;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.functions.FAnd;
import com.synezo.evc.model.businessLogic.functions.FEquals;
import com.synezo.evc.model.businessLogic.functions.FPlus;
import com.synezo.evc.model.businessLogic.functions.FRegEx;
import com.synezo.evc.model.businessLogic.values.ExpressionConstantText;
import com.synezo.evc.model.businessLogic.values.RegExpIsCreditCard;
import com.synezo.evc.model.businessLogic.values.RegExpIsMail;
import com.synezo.evc.model.businessLogic.values.RegExpIsURL;
import com.synezo.evc.model.businessLogic.values.VariableExpressionValue;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TestProjects;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Events with cases, blocks and actions on an item; expressions evaluated. */
public class EventsAndExpressionsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void conditionalHideActionIsEvaluatedSavedAndReopened() throws Exception {
		File dir = TestProjects.copy(tmp, "Demo");
		EVCProjectModel project = TestProjects.open(dir);
		Screen home = project.getScreen("Home");

		// True only while userName holds guest, its loaded value in Demo.
		FEquals isGuest = new FEquals(null, Arrays.<AbstractExpressionItem>asList(
				new VariableExpressionValue(null, project.getGlobalVariablesManager().getVariable("userName")),
				new ExpressionConstantText(null, "guest")));
		// FRegEx takes the text first and the pattern constant second.
		FRegEx isMail = new FRegEx(null, Arrays.<AbstractExpressionItem>asList(
				new ExpressionConstantText(null, "ann@example.com"), new RegExpIsMail(null)));
		FAnd condition = new FAnd(null, Arrays.<AbstractExpressionItem>asList(isGuest, isMail));
		assertEquals(Boolean.TRUE, condition.exec(null));
		assertEquals(Boolean.FALSE, new FRegEx(null, Arrays.<AbstractExpressionItem>asList(
				new ExpressionConstantText(null, "1234"), new RegExpIsCreditCard(null))).exec(null));
		// FPlus treats the texts as numbers and returns a Float, since assertEquals boxes 5f and
		// Float.equals needs a Float; joining the texts would give 23.
		assertEquals(5f, new FPlus(null, Arrays.<AbstractExpressionItem>asList(
				new ExpressionConstantText(null, "2"), new ExpressionConstantText(null, "3"))).exec(null));

		EventCase hideBox = new EventCase();
		// A new EventCase is expected to hold one block already, which gets the condition and the
		// action hiding the loaded rectangle.
		hideBox.getBlocks().get(0).setCondition(condition);
		hideBox.getBlocks().get(0).addEventElement(new HideElementActionEvent(home.getItems(Rectangle.class).get(0), true));
		home.getItems(Label.class).get(0).getEventFirer().getEvent(EventType.ON_CLICK).addCase(hideBox);
		assertFalse(project.save().getError());

		Screen savedHome = TestProjects.open(dir).getScreen("Home");
		EventCaseBlock block = savedHome.getItems(Label.class).get(0).getEventFirer().getEvent(EventType.ON_CLICK)
				.getCases().get(0).getBlocks().get(0);
		// After reopen the action must point at the reopened rectangle itself, not a copy or the
		// old instance.
		assertSame(savedHome.getItems(Rectangle.class).get(0), block.getEventActions().get(0).getItem());
		assertTrue(block.getCondition() instanceof FAnd);
		// The reloaded condition still evaluates to true, so both operands and the nested regex
		// must load back.
		assertEquals(Boolean.TRUE, block.getCondition().exec(null));
	}

	@Test
	public void mailAndUrlChecksAcceptHyphenatedDomainsAndQueryStrings() {
		// my-site checks the hyphen allowed in domain labels; the URL carries a path, ? and & in
		// its query.
		assertEquals(Boolean.TRUE, new FRegEx(null, Arrays.<AbstractExpressionItem>asList(
				new ExpressionConstantText(null, "ann@my-site.com"), new RegExpIsMail(null))).exec(null));
		assertEquals(Boolean.TRUE, new FRegEx(null, Arrays.<AbstractExpressionItem>asList(
				new ExpressionConstantText(null, "http://www.example.com/list?page=2&size=10"), new RegExpIsURL(null)))
				.exec(null));
	}
}
