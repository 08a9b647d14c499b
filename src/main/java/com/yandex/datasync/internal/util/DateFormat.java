package com.yandex.datasync.internal.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class DateFormat {
    public static final SimpleDateFormatThreadLocal FULL_DATE = new SimpleDateFormatThreadLocal();

    /**
     * Formats the date and inserts a colon into the zone offset (e.g. +0300 becomes +03:00).
     */
    public static String format(final Date date) {
        final String dateString = ((SimpleDateFormat) FULL_DATE.get()).format(date);
        // The offset starts at index 23, so splitting at 26 falls after the sign and the hours:
        // ...05.678+0300 becomes ...05.678+03:00.
        return "" + dateString.substring(0, 26) + ":" + dateString.substring(26);
    }
}
