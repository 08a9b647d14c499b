/*
 * Logs a named event with no parameters to the reporter registered as "main".
 */
package com.yandex.browser.report.reporter;

import com.yandex.report.ReportManager;

public final class EventReporter {
    public static void reportEvent(String eventName) {
        ReportManager.getReporter("main").logEvent(eventName);
    }
}
