/*
 * Holds shared regular expressions, a date format and a weekday table for pulling the start time,
 * weekly repeat days and summary text out of iCalendar text; it declares no methods and cannot be
 * instantiated.
 */
package com.yandex.alice.vins.handlers;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.regex.Pattern;

public abstract class SimpleIcalParser {
    public static final Pattern TIMESTAMP_PATTERN = Pattern.compile("DTSTART:(\\d+T\\d+Z)");
    /**
     * Group 2 captures the BYDAY value up to the line break, e.g. MO,WE from
     * RRULE:FREQ=WEEKLY;BYDAY=MO,WE followed by a newline; without that trailing CR or LF there is
     * no match.
     */
    public static final Pattern DAYS_PATTERN = Pattern.compile("RRULE:FREQ=WEEKLY;(.+)?BYDAY=(.+)[\r\n]");
    public static final Pattern MESSAGE_PATTERN = Pattern.compile("SUMMARY:(.+)[\r\n]");
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd'T'HHmmssZ");
    public static final HashMap<String, Integer> DAYS_MAP = new HashMap<>();

    // iCal weekday codes mapped to Calendar day-of-week values
    static {
        DAYS_MAP.put("MO", 2);
        DAYS_MAP.put("TU", 3);
        DAYS_MAP.put("WE", 4);
        DAYS_MAP.put("TH", 5);
        DAYS_MAP.put("FR", 6);
        DAYS_MAP.put("SA", 7);
        DAYS_MAP.put("SU", 1);
    }
}
