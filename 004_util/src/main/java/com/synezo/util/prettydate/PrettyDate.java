package com.synezo.util.prettydate;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TimeZone;

import org.apache.log4j.Logger;

/**
 * Prettifies a date, using "Today" and "Yesterday" in case of those events with
 * localization resource bundle support. It does not do any sort of web
 * "prettification", it prettifies dates.
 */
public class PrettyDate extends Date {
    
    private static final Logger LOG = Logger.getLogger(PrettyDate.class);

    //begin ********** internal run time state ********** 
    private static final long serialVersionUID = -8136467150739876980L;
    //end ********** internal run time state ********** 

    protected Locale l;
    
    /**
     * This cache is shared by all instances and keyed by the locale that was requested.
     */
    protected static Map<Locale, ResourceBundle> rb;
    
    protected TimeZone timeZone;
    
    private DateFormat df;

    /**
     * Create a pretty date with the current date.
     */
    public PrettyDate() {
        initLocale((Locale) null);
    }

    /**
     * Create a pretty date with the current date, using the provided locale.
     * 
     * @param locale the PrettyDate uses this locale to localize the output
     *            pretty dates
     */
    public PrettyDate(Locale locale) {
        initLocale(locale);
    }

    /**
     * Create a pretty date for the date provided in English (en). If the date
     * provided is null it assumes the system date.
     * 
     * @param date date to prettify
     */
    public PrettyDate(Date date) {
        this(date, null);
    }

    /**
     * Create a pretty date for the date provided and formats it using the
     * locale provided. If the date provided is null it assumes the system date.
     * 
     * @param date date to prettify
     * @param locale the PrettyDate uses this locale to localize the output
     *            pretty dates
     */
    public PrettyDate(Date date, Locale locale) {
        initLocale(locale);

        if (date != null) {
            // A null date keeps the current time that Date() set.
            setTime(date.getTime());
        }
    }
    
    /**
     * Create a pretty date for the date provided and formats it using the
     * locale provided. If the date provided is null it assumes the system date.
     * 
     * @param date date to prettify
     * @param locale the PrettyDate uses this locale to localize the output
     *            pretty dates
     * @param timezone the PrettyDate uses this timezone to localize the dates
     */
    public PrettyDate(Date date, Locale locale, TimeZone timezone) {
        initLocale(locale);

        if (date != null) {
            setTime(date.getTime());
        }
        // This is the only constructor that sets a time zone, so the others leave it null.
        this.timeZone = timezone;
    }

    /**
     * Create a pretty date for the time provided in English (en).
     * 
     * @param time time to prettify
     */
    public PrettyDate(long time) {
        this(time, null);
    }

    /**
     * Create a pretty date for the time provided.
     * 
     * @param time time to prettify
     * @param locale the PrettyDate uses this locale to localize the output
     *            pretty dates
     */
    public PrettyDate(long time, Locale locale) {
        super(time);
        initLocale(locale);
    }

    /**
     * @param locale
     */
    public void initLocale(Locale locale) {

        // If no locale is provided, default to English
        if (locale != null) {
            l = locale;
        } else {
            // A null locale falls back to English.
            l = new Locale("en");
        }
        
        // This formatter, with a medium date and a short time, is used only by getLocalDateFormat.
        df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                DateFormat.SHORT, l);

    }

    protected static ResourceBundle getBundleInstance(Locale locale) {

        if (rb == null) {
            rb = new HashMap<Locale, ResourceBundle>();
        }

        // Check for existence of I18N
        if (!rb.containsKey(locale)) {

            // If the requested locale has no bundle, the "en" bundle is loaded and cached under
            // "en", not under the requested locale. The lookup is therefore tried again on every
            // call for that locale. If "en" is missing too, the exception propagates.
            try {
                // Note: PrettyDate.properties is a resource that has to be on
        		// the classpath.
                rb.put(
                        locale,
                        ResourceBundle.getBundle(
                                "com.synezo.util.prettydate.PrettyDate",
                                locale));

            } catch (MissingResourceException e) {
            	
                LOG.info("{}. Using default locale \"en\".", e);
                locale = new Locale("en");

                rb.put(
                        locale,
                        ResourceBundle.getBundle(
                                "com.synezo.util.prettydate.PrettyDate",
                                locale));

            }
        }

        // After a fallback, locale has been reassigned to "en", so this returns the English
        // bundle.
        return rb.get(locale);
    }

    protected String getI18NString(String key) {
        // A missing key throws MissingResourceException.
        return getBundleInstance(l).getString(key);
    }


    /**
     * Renders the relative date representation given the date.
     * 
     * @param date The date which needs to be converted
     * @return The prettified date.
     */
    public String prettify(Date date, TimeZone tz) {
        // Both calendars use the JVM default time zone, so the today and yesterday checks ignore
        // tz. tz only affects the formatted text.
        GregorianCalendar now = new GregorianCalendar();
        GregorianCalendar d = new GregorianCalendar();
        d.setTime(date);

        // The yesterday check compares day numbers within the same year. On January 1st, a date
        // from December 31st has a different year and uses otherFormat.
        if (d.get(GregorianCalendar.YEAR) == now.get(GregorianCalendar.YEAR)) {

            // Is the date today?
            if (d.get(GregorianCalendar.DAY_OF_YEAR) == now
                    .get(GregorianCalendar.DAY_OF_YEAR)) {
                String todayText = this.getI18NString("prettyDate.todayText");
                // A non-empty text replaces the date entirely. The format key is read only when
                // the text is empty.
                if (todayText != null && !todayText.equals("")) {
                    return todayText;
                }
                DateFormat df = new SimpleDateFormat(
                        this.getI18NString("prettyDate.todayFormat"), l);
                if (tz != null) {
                    df.setTimeZone(tz);
                }
                return df.format(date);
            }

            // Was the date yesterday?
            else if (d.get(GregorianCalendar.DAY_OF_YEAR) == now
                    .get(GregorianCalendar.DAY_OF_YEAR) - 1) {
                String yesterdayText = this
                        .getI18NString("prettyDate.yesterdayText");
                if (yesterdayText != null && !yesterdayText.equals("")) {
                    return yesterdayText;
                }
                DateFormat df = new SimpleDateFormat(
                        this.getI18NString("prettyDate.yesterdayFormat"), l);
                if (tz != null) {
                    df.setTimeZone(tz);
                }
                return df.format(date);
            }

            // Its not today nor yesterday, but its this year, so no year
            else {
                // Dates later this year, not just earlier ones, also land here.
                DateFormat df = new SimpleDateFormat(
                        this.getI18NString("prettyDate.thisYearFormat"), l);
                if (tz != null) {
                    df.setTimeZone(tz);
                }
                return df.format(date);
            }
        }

        // All of the cases have been exhausted, so show just the date
        DateFormat df = new SimpleDateFormat(
                this.getI18NString("prettyDate.otherFormat"), l);
        if (tz != null) {
            df.setTimeZone(tz);
        }
        return df.format(date);
    }
    
    public String getLocalDateFormat() {

        // The time zone is set on the shared formatter and remains set for later calls.
        if(timeZone != null) {
            df.setTimeZone(timeZone);
        }        
        return df.format(this);
        
    }

    /**
     * @see java.util.Date#toString()
     */
    public String toString() {
        // This formats the date itself with its own time zone, which may be null, meaning the JVM
        // default.
        return prettify(this, this.timeZone);
    }

    /**
     * get the locale, could be the one passed in the constructor or the default
     * one (English), if the locale is not specified
     * 
     * @return the locale used by this PrettyDate instance
     */
    public Locale getLocale() {
        return l;
    }

	/**
	 * @return the timeZone
	 */
	public TimeZone getTimeZone() {
		return this.timeZone;
	}

	/**
	 * @param timeZone the timeZone to set
	 */
	public void setTimeZone(TimeZone timeZone) {
		this.timeZone = timeZone;
	}

}
