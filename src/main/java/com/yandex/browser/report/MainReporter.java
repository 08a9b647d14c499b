/*
 * Static helpers that look up the reporter named "main" on each call and pass the arguments
 * straight through.
 */
package com.yandex.browser.report;

import com.yandex.report.ReportManager;

import java.util.Map;

/**
 * Logs events and errors to the main reporter group.
 */
public final class MainReporter {
    /**
     * Private, so the class is never instantiated and only its static methods are used.
     */
    private MainReporter() {
    }

    public static void logEvent(String eventName, Map<String, ?> params) {
        // The unchecked cast only relabels the map's generic type; it neither copies nor checks
        // the values.
        ReportManager.getReporter("main").logEvent(eventName, (Map<String, Object>) params);
    }

    public static void logError(String errorId, String message, Throwable throwable) {
        ReportManager.getReporter("main").logError(errorId, message, throwable);
    }
}
