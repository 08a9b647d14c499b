/*
 * Runs a browser-ready callback for one of two owners, chosen by an integer tag. It either turns
 * on plugin application in an adapter delegate or flushes the queued offline page status reports.
 */
package com.yandex.browser.zerotab;

import com.yandex.browser.offline.OfflinePageStatusReporter;
import com.yandex.browser.tabs.BrowserReadyListener;

import java.util.ArrayList;

import just.adapter.JustAdapterDelegate;

public final class ZeroTabsUpdaterListener implements BrowserReadyListener {
    public final Object owner;
    // Selects which kind of owner this listener serves.
    public final int classId;

    public ZeroTabsUpdaterListener(Object owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final void onBrowserReady() {
        switch (this.classId) {
            case 0:
                ((JustAdapterDelegate) this.owner).applyPlugins = true;
                return;
            default:
                // Any tag other than 0 expects an OfflinePageStatusReporter owner, and any other
                // owner type fails the cast.
                ArrayList pendingReports = ((OfflinePageStatusReporter) this.owner).mPendingReports;
                int size = pendingReports.size();
                for (int i = 0; i < size; i++) {
                    ((Runnable) pendingReports.get(i)).run();
                }
                // Size is read once, so reports added during the loop do not run but are still
                // cleared. Clearing keeps any report from running twice.
                pendingReports.clear();
                return;
        }
    }
}
