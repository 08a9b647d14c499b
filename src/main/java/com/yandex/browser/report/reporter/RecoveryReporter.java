/*
 * Logs one "crash report recovery status" event holding the recovery status, the error message as
 * "stack_trace", and, for each of three recovery options, whether it was applied, as "marked" or
 * "unmarked".
 */
package com.yandex.browser.report.reporter;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.browser.recovery.RecoveryOptions;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.report.ReportManager;

import java.util.HashMap;
import java.util.HashSet;

public final class RecoveryReporter {
    public static void reportRecoveryResult(String cause, RecoveryOptions options, String message) {
        HashMap bundle = CachePolicy$EnumUnboxingLocalUtility.m("status", cause);
        HashSet appliedOptionSet = options.mOptionSet;
        // The cause and message parameters are reused as scratch variables, so status and
        // stack_trace must be put before each one is overwritten.
        cause = RecoveryReporter.getValueMarked(appliedOptionSet.contains("close_tabs"));
        bundle.put("clean tabs", cause);
        cause = RecoveryReporter.getValueMarked(appliedOptionSet.contains("clear_theme"));
        bundle.put("clean background", cause);
        bundle.put("stack_trace", message);
        message = RecoveryReporter.getValueMarked(appliedOptionSet.contains("clear_data"));
        bundle.put("clean data", message);
        ExperimentsWrapper experiments = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent("crash report recovery status", bundle);
    }

    /**
     * true maps to "marked" and false to "unmarked"; e.g. an option set holding only "close_tabs"
     * gives clean tabs marked, while clean background and clean data are unmarked.
     */
    public static String getValueMarked(boolean conditionPresent) {
        String valueMarked = conditionPresent ? "marked" : "unmarked";
        return valueMarked;
    }
}
