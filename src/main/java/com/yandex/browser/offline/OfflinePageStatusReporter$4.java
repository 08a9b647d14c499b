/*
 * A deferred report that freezes an event's fields when it happens. When it runs later,
 * OfflineReportManager gets the original timestamp and tab count instead of values read at run
 * time.
 */
package com.yandex.browser.offline;

import com.yandex.browser.report.OfflineReportManager;

public final class OfflinePageStatusReporter$4 implements Runnable {

    public final OfflinePageStatusReporter this$0;
    public final String val$event;
    public final int val$tabsCount;
    public final long val$timestamp;
    public final String val$url;
    public final String val$offlineTabId;

    public OfflinePageStatusReporter$4(OfflinePageStatusReporter reporter, String event, long timestamp,
            String url, String offlineTabId, int tabsCount) {
        this.val$event = event;
        this.val$timestamp = timestamp;
        this.val$url = url;
        this.val$offlineTabId = offlineTabId;
        this.val$tabsCount = tabsCount;
        this.this$0 = reporter;
    }

    @Override
    public void run() {
        // The manager is read from the reporter at run time, not when the report is captured.
        OfflineReportManager offlineReportManager = this.this$0.mOfflineReportManager;
        offlineReportManager.reportEvent(this.val$event, this.val$timestamp, this.val$url, this.val$offlineTabId, this.val$tabsCount);
    }
}
