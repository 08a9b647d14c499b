// Stand-in for the browser engine's CalendarUtils (its native library is not available).
package org.chromium.components.browser_ui.util.date;

public class CalendarUtils {
}
