/*
 * Supplies the test mail settings as a ListResourceBundle named MailConfiguration in the default
 * package. ResourceBundle.getBundle caches the loaded bundle, so the free port drawn in
 * getContents stays the same for every later lookup of that name.
 */
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ListResourceBundle;

/**
 * The mail settings of the tests. A class bundle is found before the MailConfiguration.properties
 * of src/main/resources; it points EmailSender at the test's GreenMail on a free loopback port,
 * with feedback copies on.
 */
public class MailConfiguration extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		return new Object[][] {
			{"system.active", "true"}, {"host", "127.0.0.1"}, {"port", String.valueOf(freePort())},
			{"system.account", ""}, {"system.password", ""},
			{"from.default", "noreply@localhost"}, {"from.name", "Mailer"},
			{"recipients.feedback.active", "true"},
			{"recipients.feedback", "copies@feedback.test"}, {"ssl.active", "false"},
			{"development", "false"}, {"patternDevRecipients", ".*"}};
	}

	private static int freePort() {
		// Binding port 0 on loopback lets the system pick a free port, which is released on close.
		// It is only likely, not certain, to stay free until the SMTP server binds it.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			return socket.getLocalPort();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
