/*
 * Sends crash reporter events to the "metrica_only" reporter from ReportManager. Crash reports and
 * dumps pass the report's own TreeMap of parameters unchanged. Internal errors instead send a new
 * map holding only the printed stack trace.
 */
package com.yandex.browser.crashreporthandlers;

import com.yandex.browser.passman.ActivityHolder;
import com.yandex.browser.rtm.StackTraceUtils$PrintWriterWrapper;
import com.yandex.report.ReportManager;

import java.io.StringWriter;
import java.util.TreeMap;

public final class StatisticsReportHandler extends EmptyReportHandler {
    @Override
    public final void processCrashReport(ActivityHolder activityHolder) {
        TreeMap params = (TreeMap) activityHolder.mActivityClass;
        ReportManager.getReporter("metrica_only").logEvent("crash report", params);
    }

    @Override
    public final void processDumpWithoutCrashing(ActivityHolder activityHolder) {
        TreeMap params = (TreeMap) activityHolder.mActivityClass;
        ReportManager.getReporter("metrica_only").logEvent("dump without crashing", params);
    }

    @Override
    public final void handleInternalError(Throwable th) {
        TreeMap treeMap = new TreeMap();
        StringWriter stringWriter = new StringWriter();
        // The stack trace is printed through this wrapper, built with 250, into the StringWriter
        // whose text becomes the "stack trace" value.
        StackTraceUtils$PrintWriterWrapper printWriterWrapper = new StackTraceUtils$PrintWriterWrapper(stringWriter, 250);
        th.printStackTrace(printWriterWrapper);
        treeMap.put("stack trace", stringWriter.toString());
        ReportManager.getReporter("metrica_only").logEvent("crash reporter error", treeMap);
    }
}
