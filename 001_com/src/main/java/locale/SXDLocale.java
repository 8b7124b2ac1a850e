/*
 * Reads the JVM default locale on every call, so Locale.setDefault changes take effect.
 */
package locale;

import java.util.Locale;

/**
 * Locale the resource bundles (MainWindow, Parameters, Exceptions) are read in.
 */
public class SXDLocale {

	public static Locale getCurrent() {
		return Locale.getDefault();
	}
}
