/*
 * Measures CPU use at startup by reading the `/proc` stat files for the whole process and for the
 * calling thread, then handing both readings to a `ProcStatCallback` that records them as
 * histograms. The file reads run under a relaxed StrictMode disk-read policy, and any failed or
 * empty read becomes a null reading. Turning ticks into milliseconds needs the number of clock
 * ticks per second. If the reporter is already initialized, the callback runs at once with the
 * value of the native call; otherwise the callback is registered as an observer and runs later.
 */
package com.yandex.browser.cpuusage.startup;

import J.N;

import android.os.StrictMode;

import com.yandex.browser.BrowserProcessType;
import com.yandex.browser.appcommons.coldstart.ColdStartInfo;
import com.yandex.browser.cpuusage.ProcStat;
import com.yandex.browser.cpuusage.StatReading;
import com.yandex.experiments.FutureVersionConfigReporter;

import java.io.File;
import java.io.IOException;

public final class MainEntriesProcStatLogger {

    public final FutureVersionConfigReporter mClockTickProvider;
    public final ProcStatHistogramRecorder mHistogramRecorder;

    public MainEntriesProcStatLogger(
            ColdStartInfo coldStartInfo,
            ProcStatHistogramRecorder debouncer,
            FutureVersionConfigReporter futureVersionConfigReporter) {

        BrowserProcessType.getBrowserProcessType();
        coldStartInfo.isColdStart();
        this.mHistogramRecorder = debouncer;
        this.mClockTickProvider = futureVersionConfigReporter;
    }

    public final void collectCpuUsage(
            String taskUsageHistogramName,
            String mainThreadUsageHistogramName) {

        // The target only carries values here: mParamOverrideMap holds this logger and
        // mManager and mFeatureOverrideMap hold the two histogram names. ProcStatCallback casts
        // them back, so the types must match.
        ProcStatHistogramTarget di = new ProcStatHistogramTarget();
        di.mParamOverrideMap = this;
        di.mManager = taskUsageHistogramName;
        di.mFeatureOverrideMap = mainThreadUsageHistogramName;

        File root = new File("/");
        int pid = android.os.Process.myPid();
        int tid = android.os.Process.myTid();
        // `allowThreadDiskReads` returns the previous policy, and the `finally` block restores it,
        // so the relaxation ends even if a read or parse throws.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        StatReading taskReading;
        StatReading processReading;
        try {
            // Resolving against the root gives `/proc/<pid>/stat`, the counters for the whole
            // process.
            File processFile = new File(root, String.format("proc/%d/stat", pid));
            try {
                String content = ProcStat.readFileContent(processFile);
                // Either a null file content or an `IOException` leaves the reading null, and the
                // callback then records nothing.
                if (content != null) {
                    processReading = ProcStat.parse(content);
                } else {
                    processReading = null;
                }
            } catch (IOException ex) {
                processReading = null;
            }
            // This is the stat file for the thread that calls `collectCpuUsage`, so the per-thread
            // figure belongs to whichever thread makes that call.
            File taskFile = new File(root, String.format("proc/%d/task/%d/stat", pid, tid));
            try {
                String content = ProcStat.readFileContent(taskFile);
                if (content != null) {
                    taskReading = ProcStat.parse(content);
                } else {
                    taskReading = null;
                }
            } catch (IOException ex) {
                taskReading = null;
            }
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }

        ProcStatCallback callback = new ProcStatCallback(di, taskReading, processReading);

        FutureVersionConfigReporter reporter = mClockTickProvider;
        // The callback holds everything it needs, so it runs the same whether it is called now or
        // after it is queued.
        if (reporter.isReportingInitialized) {
            callback.onClockTicksInSecondReady(N.MV6vtS6m());
        } else {
            reporter.deferredReportingActions.addObserver(callback);
        }
    }
}
