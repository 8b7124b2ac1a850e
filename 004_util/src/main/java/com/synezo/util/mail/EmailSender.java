package com.synezo.util.mail;

import com.synezo.util.mail.template.TemplateManager;

import java.io.File;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.SendFailedException;

import org.apache.commons.mail.Email;
import org.apache.commons.mail.EmailAttachment;
import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.HtmlEmail;
import org.apache.log4j.Logger;

/**
 * Class used to send mails using the MailConfiguration resource bundle.
 */
public class EmailSender {


	private Logger log = Logger.getLogger(EmailSender.class);
	
	private static EmailSender singleton = null;

	// Properties from the MailConfiguration bundle
	private static final String EMAIL_CONFIGURATION_FILENAME = "MailConfiguration";

	private static final String PROP_SYSTEM_ACTIVE = "system.active";

	private static final String PROP_HOST = "host";

	private static final String PROP_PORT = "port";
	
	private static final String PROP_SSL_ACTIVE = "ssl.active";

	private static final String PROP_SSLPORT = "ssl.port";

	private static final String PROP_SYSTEMACCOUNT = "system.account";

	private static final String PROP_SYSTEMPASSWORD = "system.password";

	private static final String PROP_FROM_DEFAULT = "from.default";

	private static final String PROP_FROM_NAME = "from.name";
	
	private static final String PROP_RECIPIENTS_FEEDBACK_ACTIVATION = "recipients.feedback.active";
	
	private static final String PROP_RECIPIENTS_FEEDBACK = "recipients.feedback";
	
	private static final String PROP_DEVELOPMENT = "development";
	
	private static final String PROP_DEVELOPMENT_CONDITION = "patternDevRecipients";
	
	private static final String PROP_DEBUG = "debug";
	
	private Boolean systemActive;

	private String host;

	private int port;
	
	private Boolean sslActive;
	
	private String systemAccount;

	private String systemPassword;

	private String fromDefault;

	private String fromName;

	private Boolean feedbackActive = false;
	
	private String[] feedback;
	
	private Boolean development = false;

	private String developmentCondition;

	private Boolean debug = false;
	
	
	/**
	 * Default constructor to load properties from the MailConfiguration bundle.
	 */
	public EmailSender() {
		// Every key read below must exist in the bundle, or getString throws
		// MissingResourceException. The only exception is "debug", which is caught further down.
		ResourceBundle mailConfig = ResourceBundle.getBundle(EMAIL_CONFIGURATION_FILENAME);

		// Any value other than "true" (case-insensitive) turns the system off. All remaining
		// fields keep their defaults: null, or false for the feedback, development and debug flags.
		this.systemActive = mailConfig.getString(PROP_SYSTEM_ACTIVE).equalsIgnoreCase("true");
		
		if (this.systemActive) {
			this.host = mailConfig.getString(PROP_HOST).trim();
			
			// A port value that is not a plain integer throws NumberFormatException here, so no
			// instance is created.
			this.port = new Integer(mailConfig.getString(PROP_PORT));
			
			this.systemAccount = mailConfig.getString(PROP_SYSTEMACCOUNT).trim();
			
			this.systemPassword = mailConfig.getString(PROP_SYSTEMPASSWORD).trim();
			
			this.fromDefault = mailConfig.getString(PROP_FROM_DEFAULT).trim();
			
			this.fromName = mailConfig.getString(PROP_FROM_NAME).trim();
			
			this.feedbackActive = mailConfig.getString(PROP_RECIPIENTS_FEEDBACK_ACTIVATION).equalsIgnoreCase("true");
			if (this.feedbackActive) {
				String feedbacks = mailConfig.getString(PROP_RECIPIENTS_FEEDBACK);
				// The list is comma-separated and each entry is trimmed. For example, "a, b ,c"
				// becomes ["a", "b", "c"]. An empty piece between two commas stays as an empty
				// string.
				this.feedback = feedbacks.split(",");
				for (int i = 0; i < this.feedback.length; i++) {
					this.feedback[i] = this.feedback[i].trim();
				}
			}
			
			this.sslActive = mailConfig.getString(PROP_SSL_ACTIVE).equalsIgnoreCase("true");
			// With SSL on, ssl.port replaces the plain port. The "port" key must still be present
			// and numeric, because it is parsed first.
			if (this.sslActive) {
				this.port = new Integer(mailConfig.getString(PROP_SSLPORT));
			}
			
			this.development = mailConfig.getString(PROP_DEVELOPMENT).equalsIgnoreCase("true");
			// This pattern is read whenever the system is active, even when development mode is
			// off.
			this.developmentCondition = mailConfig.getString(PROP_DEVELOPMENT_CONDITION);
			
			// "debug" is the only optional key. When it is missing, debug output is off.
			try{
				this.debug = mailConfig.getString(PROP_DEBUG).equalsIgnoreCase("true");
			}catch (MissingResourceException mre){
				this.debug = false;
			}
		}

	}
	


	/**
	 * Static method that returns the uniqie instance of the Singleton pattern
	 * @return the unique instance
	 */
	public static EmailSender getSingleton(){
		// The instance is created on the first call, so the bundle is read only once. Later edits
		// to the configuration are not picked up.
		if(singleton == null){
			singleton = new EmailSender();
		}
		return singleton;
	}

	/**
	 * If development mode is on from properties, only send mails to recipients
	 * matching the pattern defined in the patternDevRecipients property
	 * @param recipients list of emails
	 * @return only emails who matches, empty otherwise. If not development mode is on nothing happen
	 */
	protected Set<String> processRecipients(Set<String> recipients){
		// String.matches needs the whole address to match the pattern, not just part of it. If
		// nothing matches, the result is empty and the mail gets no To recipients.
		if(development){
			Set<String> result = new HashSet<String>();
			for (String recipient : recipients){
				if(recipient.matches(developmentCondition)){
					result.add(recipient);
				}
			}
			return result;
		}
		// Outside development mode the caller's own set is returned unchanged.
		return recipients;
	}
	/**
	 * Configure the mail server and sender, then send the mail
	 * @param email to send
	 * @param the sender name
	 * @throws EmailException
	 */
	public void sendMail(Email email, String from) throws EmailException {
		if (this.systemActive) {
			// A blank system account means the SMTP connection is made without authentication.
			boolean isAuthentication = (this.systemAccount != null && !this.systemAccount.equals(""));
			if (isAuthentication)
				email.setAuthentication(this.systemAccount,this.systemPassword);
			// The configured from.default is always the sender address. The from argument only
			// supplies the display name.
			email.setFrom(this.fromDefault,from);
			email.setHostName(this.host);
			email.setSmtpPort(this.port);
			// SSL and TLS are switched together, both on or both off, following ssl.active.
			if(this.sslActive){
				email.setSSL(true);
				email.setTLS(true);
			}else{
				email.setSSL(false);
				email.setTLS(false);
			}
			if (this.feedbackActive){
				for(int i = 0;i<this.feedback.length;i++){
					email.addBcc(this.feedback[i]);
				}
			}
			// Templates are read as UTF-8 text; the mail carries it in that charset.
			email.setCharset("UTF-8");
			send(email);
		} else {
			// When the system is off, nothing is sent and no exception is thrown. The call is only
			// logged.
			log.error("MailSystem is deactivated");

		}
	}

	/**
	 * Send a mail calling the method sendMail(email,from)
	 * @param email to send
	 * @throws EmailException
	 */
	private void sendMail(Email email) throws EmailException {
		// The display name comes from the from.name configuration key.
		sendMail(email,this.fromName);
	}
	
	/**
	 * Send an Email. If sending fails for some addresses, it is sent again
	 * to the valid addresses that were not sent.
	 * @param HTMLemail
	 * @throws EmailException
	 */
	public void send(Email email) throws EmailException {
		try {
			email.setDebug(false);
			// Mail session debug output goes through a Log4jPrintStream wrapped around System.out,
			// so it follows the "debug" setting.
			email.getMailSession().setDebugOut(new Log4jPrintStream(System.out));
			email.getMailSession().setDebug(this.debug);
			email.setDebug(this.debug);
			email.send();
		} catch (org.apache.commons.mail.EmailException e) {
			// On a partial failure, the built message is sent once more, only to the valid
			// addresses that were not reached. A failure of that second attempt is thrown, and so
			// is the first error when no such address is left.
			if (e.getCause() instanceof javax.mail.SendFailedException) {
				log.error(e);
				Address[] addresses=((SendFailedException)e.getCause()).getValidUnsentAddresses();
				if (addresses != null && addresses.length > 0) {
					try {
						javax.mail.Transport.send(email.getMimeMessage(), addresses);
					} catch (javax.mail.MessagingException me) {
						throw new EmailException(me);
					}
				} else {
					throw e;
				}
			} else {
				// Any other mail error is passed to the caller.
				throw e;
			}
		}
	}

	/**
	 * Send a mail without attached files.
	 * @param From sender name.
	 * @param List of recipient's email addresses.
	 * @param Template name.
	 * @param Email subject.
	 * @param Template data model for filling template content.
	 * @param Locale.
	 * @param Reply to.
	 */
	public void send(String from, Set<String> recipients, String template,
			String subject, Map<String, String> contexts, Locale loc,
			String replyto) {
		send(from, recipients, template, subject, contexts, loc, replyto, null);
	}

	/**
	 * Send a mail without attached files.
	 * @param List of recipient's email addresses.
	 * @param Template name.
	 * @param Email subject.
	 * @param Template data model for filling template content.
	 * @param Locale.
	 * @param Reply to.
	 */
	public void send(Set<String> recipients, String template, String subject,
			Map<String, String> contexts, Locale loc, String replyto) {
		send(recipients, template, subject, contexts, loc, replyto, null);
	}

	/**
	 * Send a mail without reply to or attached files.
	 * @param List of recipient's email addresses.
	 * @param Template name.
	 * @param Email subject.
	 * @param Template data model for filling template content.
	 * @param Locale.
	 */
	public void sendText(Set<String> recipients, String template,
			String subject, Map<String, String> contexts, Locale loc) {
		sendText(recipients, template, subject, contexts, loc, null);
	}

	/**
	 * Send a mail with attached file.
	 * @param List of recipient's email addresses.
	 * @param Template name.
	 * @param Email subject.
	 * @param Template data model for filling template content.
	 * @param Locale.
	 * @param Reply to.
	 * @param Attached file
	 */
	public void send(Set<String> recipients, String template, String subject,
			Map<String, String> contexts, Locale loc, String replyto, File f) {
		// A null sender name makes the send fall back to the configured from.name.
		send(null, recipients, template, subject, contexts, loc, replyto, f);
	}

	/**
	 * Send a text mail with attached file.
	 * @param List of recipient's email addresses.
	 * @param Template name.
	 * @param Email subject.
	 * @param Template data model for filling template content.
	 * @param Locale.
	 * @param Attached file
	 */
	public void sendText(Set<String> recipients, String template,
			String subject, Map<String, String> contexts, Locale loc, File f) {
		sendText(null, recipients, template, subject, contexts, loc, f);
	}

	/**
	 * Send a text mail with attached file.
	 * @param From sender name.
	 * @param List of recipient's email addresses.
	 * @param Template name.
	 * @param Email subject.
	 * @param Template data model for filling template content.
	 * @param Locale.
	 * @param Attached file
	 */
	public void sendText(final String from, final Set<String> recipients,
			final String template, final String subject,
			final Map<String, String> contexts, final Locale loc, final File f) {
		// The send runs on a new thread, so this method returns at once. Mail errors are only
		// logged, never thrown to the caller.
		new Thread() {
			public void run() {
				HtmlEmail email = null;

				try {
					email = new HtmlEmail();
					setRecipients(recipients, email);

					// The template output becomes a plain-text body, unlike send(), which uses it
					// as the HTML body.
					email.setMsg(TemplateManager.getInstance().getContent(
														template, contexts, loc));

					email.setSubject(subject);

					email.setDebug(debug);

					if (f != null)
						email.attach(new FileDataSource(f), f.getName(), f
								.getName(), EmailAttachment.ATTACHMENT);
									
					if(from==null) {
						sendMail(email);
					} else {
						sendMail(email,from);
					}
				} catch (EmailException e) {
					log.error(e);
				}
			}
		}.start();

	}

	/**
	 * Send an HTML mail with attached file.
	 * @param From sender name.
	 * @param List of recipient's email addresses.
	 * @param Template name.
	 * @param Email subject.
	 * @param Template data model for filling template content.
	 * @param Locale.
	 * @param Reply to.
	 * @param Attached file
	 * @param Mail listener.	
	 */
	public void send(final String from, final Set<String> recipients,
			final String template, final String subject,
			final Map<String, String> contexts, final Locale loc,
			final String replyto, final File f, final IEmailSendListener listener) {
		new Thread() {
			// The listener hears about the start from the caller's thread, after the worker thread
			// has started. run() may already be under way at that point.
			public synchronized void start() {
				super.start();
				if (listener != null)
					listener.emailSendStarted(this);
			}

			public void run() {

				HtmlEmail email = null;

				try {
					email = new HtmlEmail();
					setRecipients(recipients, email);
					email.setHtmlMsg(TemplateManager.getInstance().getContent(
														template, contexts, loc));

					email.setSubject(subject);

					email.setDebug(debug);

					// A null or empty reply-to adds no Reply-To header.
					if (replyto != null && !replyto.equals(""))
						email.addReplyTo(replyto);

					if (f != null)
						email.attach(new FileDataSource(f), f.getName(), f
								.getName(), EmailAttachment.ATTACHMENT);

					if(from==null) {
						sendMail(email);
					} else {
						sendMail(email,from);
					}
					// Success is reported only when sendMail returns without an exception.
					if (listener != null)
						listener.emailSendOK();
				} catch (EmailException e) {
					// Only EmailException reaches the listener. Any other exception ends the
					// thread with no callback.
					if (listener != null)
						listener.emailSendFail(e);
					log.error(e);
				}



			}
		}.start();
	}

	/**
	 * Send an HTML mail with attached file.
	 * @param From sender name.
	 * @param List of recipient's email addresses.
	 * @param Template name.
	 * @param Email subject.
	 * @param Template data model for filling template content.
	 * @param Locale.
	 * @param Reply to.
	 * @param Attached file
	 */
	public void send(final String from, final Set<String> recipients,
			final String template, final String subject,
			final Map<String, String> contexts, final Locale loc,
			final String replyto, final File f) {
		send(from, recipients, template, subject, contexts, loc, replyto, f,
				null);
	}

	/**
	 * Set a list of mail recipients.
	 * @param List of recipients' email addresses.
	 * @param Email.
	 */
	public void setRecipients(Set<String> recipients, Email email) {
		// Each address is added on its own, so an address that addTo rejects is logged and the
		// rest are still added.
		for (String aux : processRecipients(recipients)) {
			try {
				email.addTo(aux);
			} catch (EmailException e) {
				log.error(e);
			}
		}
	}

	/**
	 * Set the sender email.
	 * @param Sender email address.
	 * @param Email.
	 */
	public void setFrom(String from, Email email) throws EmailException {
		// The configured from.default is the address, and the argument is only the display name.
		email.setFrom(this.fromDefault,from);
	}
}
