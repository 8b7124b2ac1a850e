/*
 * Checks comment threads in two settings. In the project model, a comment and its reply on a
 * button's commentable are saved and reopened, and must come back with their order, shared
 * objects, read flag, text and next free code. In the standalone ControllerComment, each root must
 * be listed before its replies, and ids must follow the order in which comments are added.
 */
package com.synezo.siteXmlDef.Igu.model.comments;

import static org.junit.Assert.*;

import com.synezo.evc.model.actions.Button;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TestProjects;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Comments and replies on screens and items; the threaded comment controller. */
public class CommentsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void itemCommentWithReplyIsListedSavedAndReopened() throws Exception {
		File dir = TestProjects.copy(tmp, "Demo");
		EVCProjectModel project = TestProjects.open(dir);
		CommentsManagerModel comments = project.getComments_manager();
		Button go = project.getScreen("Home").getItems(Button.class).get(0);

		// The assertions below rely on the Demo project already holding codes 1 and 2. So this
		// root gets code 3 and the reply gets code 4. The root is added both to the button's
		// commentable and to the manager.
		CommentModel root = new CommentModel(comments.getNewCode().toString(), "carl", new Date(), "Make it bigger",
				"", false, go.getCommentable());
		go.getCommentable().addComment(root);
		comments.addComment(root);
		// The null creator must read back as "Anonymous". The reply is only linked into the root's
		// thread and is never added to the manager directly.
		CommentModel reply = new CommentModel(comments.getNewCode().toString(), null, new Date(), "Done", "", false,
				go.getCommentable());
		root.addReplyToComment(reply);
		// Both directions of the link are set: the root lists the reply, and the reply names the
		// root as its parent.
		reply.setParent(root);
		// Marks comment 1, which was already loaded, so the test also checks that the read flag of
		// an untouched comment survives a save.
		comments.getComment(1).setRead(true);

		assertEquals("Anonymous", reply.getCreator());
		// In pre-order each root is followed by its replies, which gives the new thread 3, 4 ahead
		// of the loaded comments 1, 2.
		assertEquals(Arrays.asList(3L, 4L, 1L, 2L), codes(comments.getCommentsInPreOrder()));
		assertFalse(project.save().getError());

		EVCProjectModel reopened = TestProjects.open(dir);
		CommentsManagerModel saved = reopened.getComments_manager();
		Button savedGo = reopened.getScreen("Home").getItems(Button.class).get(0);
		assertEquals(Arrays.asList(3L, 4L, 1L, 2L), codes(saved.getCommentsInPreOrder()));
		// assertSame checks that, after loading, the manager and the button hold one and the same
		// comment object, not two equal copies.
		assertSame(saved.getComment(3), savedGo.getCommentable().getComments().get(3L));
		assertEquals("Done", saved.getComment(3).getCommentReplies().get(0).getComment());
		assertTrue(saved.getComment(1).isRead());
		// Codes up to 4 are in use, so the next code read back is 5, and reopening does not hand
		// out a used code again.
		assertEquals(Long.valueOf(5), saved.getNewCode());
	}

	@Test
	public void commentWithMarkupAndEmojiSurvivesReopen() throws Exception {
		File dir = TestProjects.copy(tmp, "Demo");
		EVCProjectModel project = TestProjects.open(dir);
		CommentsManagerModel comments = project.getComments_manager();
		Button go = project.getScreen("Home").getItems(Button.class).get(0);
		// The text holds an ampersand, a tag-like string and a character written as a surrogate
		// pair. Saving must escape the markup and keep characters outside the Basic Multilingual
		// Plane.
		String text = "Tom & Jerry <b> \uD83D\uDE00";

		CommentModel root = new CommentModel(comments.getNewCode().toString(), "carl", new Date(), text, "", false,
				go.getCommentable());
		go.getCommentable().addComment(root);
		comments.addComment(root);
		assertFalse(project.save().getError());

		EVCProjectModel reopened = TestProjects.open(dir);
		// Code 3 is the first new code in the Demo project, as in the test above.
		assertEquals(text, reopened.getComments_manager().getComment(3).getComment());
	}

	@Test
	public void controllerListsEachRootBeforeItsReplies() {
		ControllerComment controller = new ControllerComment();
		// Ids are passed as null. The last assertion relies on the controller numbering comments
		// as they are added.
		ModelCommentRoot first = new ModelCommentRoot(null, "ann", "first", new Date(), 0, null, null);
		ModelCommentRoot second = new ModelCommentRoot(null, "bob", "second", new Date(), 0, null, null);
		controller.addRootComment(first);
		controller.addRootComment(second);
		ModelCommentReply answer = new ModelCommentReply(null, "bob", "answer", new Date(), 1, null, first, first);
		controller.addReply(answer, first);
		ModelCommentReply followUp = new ModelCommentReply(null, "ann", "thanks", new Date(), 2, null, answer, first);
		// followUp is added as a reply to answer, which makes a thread two levels deep under
		// first.
		controller.addReply(followUp, answer);

		// The list may hold entries before first, so only the four entries starting at first are
		// compared: first's whole thread, then second.
		List<ModelComment> listed = controller.getComments();
		int at = listed.indexOf(first);
		assertEquals(Arrays.asList(first, answer, followUp, second), listed.subList(at, at + 4));
		// Ids follow the order of adding: first, second, then answer. So answer's id is first's id
		// plus 2.
		assertEquals(first.getId() + 2, (int) answer.getId());
	}

	/**
	 * Turns comments into their codes, so a whole order can be compared against Arrays.asList of
	 * Long values.
	 */
	private static List<Long> codes(List<CommentModel> comments) {
		Long[] codes = new Long[comments.size()];
		for (int i = 0; i < codes.length; i++)
			codes[i] = comments.get(i).getCode();
		return Arrays.asList(codes);
	}
}
