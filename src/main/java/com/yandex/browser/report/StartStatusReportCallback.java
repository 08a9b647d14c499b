package com.yandex.browser.report;

import androidx.annotation.NonNull;

import com.yandex.browser.report.utils.ReportTask$Callback;
import com.yandex.browser.report.utils.ReportTaskQueue;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;

/**
 * Sends the start status report once its queue has run (the merged AppLaunchInfo's kind 4, moved
 * here).
 */
public final class StartStatusReportCallback implements ReportTask$Callback {
    private final StartStatusEventHelper helper;
    private final ReportBundle report;
    private final ReportTaskQueue queue;

    public StartStatusReportCallback(StartStatusEventHelper helper, ReportBundle report, ReportTaskQueue queue) {
        this.helper = helper;
        this.report = report;
        this.queue = queue;
    }

    /**
     * putAll lets incoming params overwrite keys already in the stored report. The merged report
     * is then logged as "start status" to the "metrica_only" reporter, and only afterwards is the
     * finished queue dropped from the helper's list.
     */
    @Override
    public void onCompleted(@NonNull ReportBundle bundle) {
        ReportBundle report = this.report;
        report.mParams.putAll(bundle.mParams);
        ReportManager.getReporter("metrica_only").logEvent("start status", report);
        helper.mReportTaskQueueList.remove(queue);
    }
}
