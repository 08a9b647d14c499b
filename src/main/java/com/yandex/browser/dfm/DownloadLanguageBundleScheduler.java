/*
 * Defers language-pack work to an idle-time task and owns the listener that records how the
 * install sessions end. The constructor subscribes that listener to the wrapper's install-state
 * observers, so creating an instance is enough to start recording outcomes.
 */
package com.yandex.browser.dfm;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.browser.cpuusage.CpuUsageMonitor$1;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;

import java.util.Set;

public final class DownloadLanguageBundleScheduler {

    public final SplitInstallManagerWrapper splitInstallManagerWrapper;

    public final IdleTaskScheduler idleTaskScheduler;

    public final RecordHistogramProxyImpl recordHistogramProxy;

    /**
     * These are the histogram samples the listener writes, and 0 and 1 are the only values it
     * records.
     */
    static final int LANGPACK_RESULT_FAILURE = 0;

    static final int LANGPACK_RESULT_SUCCESS = 1;

    /**
     * 30 * 1000 = 30 000 ms, which is the delay passed along with the idle task.
     */
    private static final long SCHEDULE_DELAY_MS = 30 * 1000;

    public DownloadLanguageBundleScheduler(SplitInstallManagerWrapper splitInstallManagerWrapper,
                                           IdleTaskScheduler idleTaskScheduler,
                                           RecordHistogramProxyImpl recordHistogramProxy) {
        this.splitInstallManagerWrapper = splitInstallManagerWrapper;
        this.idleTaskScheduler = idleTaskScheduler;
        this.recordHistogramProxy = recordHistogramProxy;
        DownloadLanguageBundleScheduler$LanguageInstallListener listener = new DownloadLanguageBundleScheduler$LanguageInstallListener(this);
        splitInstallManagerWrapper.installStateObservers.addObserver(listener);
    }

    public final void schedule(Set languages) {
        if (Log.isEnabled()) {
            languages.toString();
        }
        // An empty set schedules nothing, so callers may pass the result of a set difference
        // without checking it first.
        if (languages.isEmpty()) {
            return;
        }
        // The task receives this scheduler and the language set, and it is queued with the 30 000
        // ms delay.
        idleTaskScheduler.addExpirableTask(new CpuUsageMonitor$1(3, this, languages),
                SCHEDULE_DELAY_MS);
    }
}
