// Stand-in for the browser engine's CalendarUtils (its native library is not available).
package org.chromium.components.browser_ui.util.date;

import java.util.Calendar;

public class CalendarUtils {
    /** Shared calendars, made on first use; callers set their time before reading them. */
    public static class LazyHolder {
        public static final Calendar sCalendar1 = Calendar.getInstance();
    }
}
