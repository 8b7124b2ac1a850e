/*
 * Parses, compares and prints project versions; both parsed and constructed versions end up with a
 * non-null qualifier, so toString never has to check for null.
 */
package com.synezo.evc.model.projects;

/**
 * Version a project was saved with, written as major.minor.micro[.qualifier], e.g. 4.3.0.20110627.
 * Versions are ordered by major, then minor, then micro; the qualifier (a build date) is kept and
 * written back but takes no part in the order, so 4.3.0 and 4.3.0.20110627 compare equal.
 */
public final class Version implements Comparable<Version> {

	/** 0.0.0, used when a project does not tell its version. */
	public static final Version emptyVersion = new Version(0, 0, 0);

	private final int major;
	private final int minor;
	private final int micro;
	private final String qualifier;

	public Version(int major, int minor, int micro) {
		this(major, minor, micro, "");
	}

	public Version(int major, int minor, int micro, String qualifier) {
		this.major = major;
		this.minor = minor;
		this.micro = micro;
		// A null qualifier becomes empty, which toString then leaves out.
		this.qualifier = qualifier == null ? "" : qualifier;
	}

	/**
	 * Parses major[.minor[.micro[.qualifier]]]; missing parts are 0. A part that is not a number
	 * throws NumberFormatException.
	 */
	public Version(String version) {
		// The limit of 4 keeps any further dots inside the qualifier, so 4.3.0.a.b has qualifier
		// a.b; an empty string fails in parseInt.
		String[] parts = version.trim().split("\\.", 4);
		this.major = Integer.parseInt(parts[0]);
		// E.g. 4.3 yields 4, 3, 0 and an empty qualifier, printed back as 4.3.0.
		this.minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
		this.micro = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
		this.qualifier = parts.length > 3 ? parts[3] : "";
	}

	public int compareTo(Version other) {
		// Compares explicitly instead of subtracting, so extreme int parts cannot overflow the
		// result.
		if (major != other.major)
			return major < other.major ? -1 : 1;
		if (minor != other.minor)
			return minor < other.minor ? -1 : 1;
		if (micro != other.micro)
			return micro < other.micro ? -1 : 1;
		return 0;
	}

	@Override
	public String toString() {
		return major + "." + minor + "." + micro + (qualifier.length() > 0 ? "." + qualifier : "");
	}
}
