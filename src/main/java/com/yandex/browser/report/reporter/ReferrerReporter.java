/*
 * Keeps the state that a deferred referrer job reads: the main activity creation uptime and the
 * installation monitor, plus a Handler. Its static method separately logs the install referrer
 * library callback as one "play install referrer library" event.
 */
package com.yandex.browser.report.reporter;

import android.os.Handler;

import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.utils.InstallationStateMonitor;
import com.yandex.report.ReportManager;

import java.util.HashMap;

public final class ReferrerReporter {
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object.
     */
    public final Handler mHandler = new Handler();
    /**
     * Stays 0 until set; ReferrerReporter$2 then reports the main activity time as "unknown".
     */
    public long mMainActivityCreationUptime = 0;
    public final InstallationStateMonitor mInstallationStateMonitor;

    public ReferrerReporter(InstallationStateMonitor installationStateMonitor) {
        this.mInstallationStateMonitor = installationStateMonitor;
    }

    public static void onReferrerReceivedFromLibrary(final int status, final String referrer) {
        HashMap<String, Object> parsedData = new HashMap<>();
        parsedData.put("referrer text", referrer == null ? "" : referrer);
        // Statuses 0, 1 and 2 map to client status texts; any other value, such as 3, sends the
        // event with only the referrer text.
        switch (status) {
            case 0: {
                parsedData.put("referrer client status", "ok");
                break;
            }
            case 1: {
                parsedData.put("referrer client status", "not available");
                break;
            }
            case 2: {
                parsedData.put("referrer client status", "not supported");
                break;
            }
        }
        ExperimentsWrapper experiments = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent("play install referrer library", parsedData);
    }
}
