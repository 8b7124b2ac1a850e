/*
 * Tests EmailSender against a GreenMail SMTP server on the port taken from the MailConfiguration
 * bundle. send calls the singleton with a Listener and waits up to 20 seconds for the outcome that
 * the listener queues, which turns an asynchronous send into plain assertions. collect flattens
 * the received MIME tree into leaf parts keyed by MIME type or attachment file name, and the tests
 * assert on that map.
 */
package com.synezo.util.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;

import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.HtmlEmail;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

public class EmailSenderTest {

	private static GreenMail smtp;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void startSmtp() {
		// Reads the port from the same bundle name, so the server listens where EmailSender
		// connects.
		int port = Integer.parseInt(ResourceBundle.getBundle("MailConfiguration").getString("port"));
		smtp = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
	}

	@AfterClass
	public static void stopSmtp() {
		smtp.stop();
	}

	/** Hands the outcome of a send over to the test thread: "OK" or the EmailException. */
	private static class Listener implements IEmailSendListener {
		/**
		 * Capacity 1 holds the single outcome of one send; add throws IllegalStateException if a
		 * second outcome arrives.
		 */
		final BlockingQueue<Object> outcome = new ArrayBlockingQueue<Object>(1);
		public void emailSendStarted(Thread t) {}
		public void emailSendOK() { outcome.add("OK"); }
		public void emailSendFail(EmailException e) { outcome.add(e); }
	}

	private Object send(String template, File attachment) throws Exception {
		Map<String, String> model = new HashMap<String, String>();
		model.put("name", "Ana");
		Listener listener = new Listener();
		EmailSender.getSingleton().send("Team", Collections.singleton("ana@localhost"), template,
				"Welcome", model, Locale.ENGLISH, null, attachment, listener);
		// poll gives null after 20 seconds with no outcome, which the callers' assertions then
		// reject.
		return listener.outcome.poll(20, TimeUnit.SECONDS);
	}

	private static void collect(Part part, Map<String, Object> parts) throws Exception {
		// Multiparts are walked depth first, so nested alternative and mixed parts all reach the
		// map.
		if (part.isMimeType("multipart/*")) {
			Multipart multipart = (Multipart) part.getContent();
			for (int i = 0; i < multipart.getCount(); i++) {
				collect(multipart.getBodyPart(i), parts);
			}
		} else {
			// Attachments are keyed by file name, and other leaf parts by their lower-case type
			// without parameters, e.g. "text/html; charset=UTF-8" becomes text/html. A later part
			// with the same key overwrites an earlier one.
			parts.put(Part.ATTACHMENT.equalsIgnoreCase(part.getDisposition()) ? part.getFileName()
					: part.getContentType().replaceAll(";.*", "").toLowerCase(), part.getContent());
		}
	}

	@Test
	public void sendsTemplatedHtmlMailWithAttachment() throws Exception {
		File attachment = tmp.newFile("notes.txt");
		Files.write(attachment.toPath(), "attached notes".getBytes("US-ASCII"));

		assertEquals("OK", send("welcome.ftl", attachment));
		assertTrue(smtp.waitForIncomingEmail(10000, 1));
		MimeMessage mail = smtp.getReceivedMessages()[0];
		assertEquals("ana@localhost", mail.getAllRecipients()[0].toString());
		assertEquals("Team <noreply@localhost>", mail.getFrom()[0].toString());
		assertEquals("Welcome", mail.getSubject());
		Map<String, Object> parts = new HashMap<String, Object>();
		collect(mail, parts);
		assertEquals("<html><body><p>Hola Ana: 1.234,50 \u20ac est\u00e1 confirmado</p></body></html>",
				parts.get("text/html").toString().trim());
		assertEquals("attached notes", parts.get("notes.txt"));
		// the Bcc feedback copy goes to its own mailbox: one mail for ana, one copy
		smtp.waitForIncomingEmail(2000, 3);
		// Waiting for three messages is expected to time out after 2 seconds; it only gives any
		// extra message time to arrive before the count of two is checked.
		assertEquals(2, smtp.getReceivedMessages().length);
	}

	@Test
	public void missingTemplateReachesListenerAsFailure() throws Exception {
		// A template that cannot be found must reach the listener through emailSendFail rather
		// than escape from send as an exception.
		Object outcome = send("missing.ftl", null);
		assertNotNull(outcome);
		assertTrue(outcome instanceof EmailException);
	}

	@Test
	public void malformedRecipientDoesNotDropTheOthers() {
		HtmlEmail email = new HtmlEmail();
		// setRecipients skips the address it cannot parse and keeps the rest; LinkedHashSet keeps
		// their order.
		EmailSender.getSingleton().setRecipients(
				new LinkedHashSet<String>(Arrays.asList("ana at localhost", "bob@localhost")), email);
		assertEquals(1, email.getToAddresses().size());
		assertEquals("bob@localhost", email.getToAddresses().get(0).getAddress());
	}
}
