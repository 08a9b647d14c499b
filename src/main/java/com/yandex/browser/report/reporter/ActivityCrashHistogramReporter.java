/*
 * On each activity start after native load, drains the per-process crash counters that
 * CrashMetricsReporter keeps in preferences and turns them into session histogram samples. The
 * constructor registers the instance with the activity callback dispatcher, so constructing it is
 * enough to wire it in. Reads and removals lock on the shared CrashMetricsReporter, the same
 * monitor its increaseCrashesCounter uses, so a concurrent increment lands either before the read
 * or after the removal.
 */
package com.yandex.browser.report.reporter;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityStartStopWithNative;

import java.util.Collection;

import ru.yandex.mt.collections.Lists;

public final class ActivityCrashHistogramReporter implements ActivityCreateWithNative, ActivityStartStopWithNative {
    public final CrashMetricsReporter mCrashMetricsReporter;

    public ActivityCrashHistogramReporter(CrashMetricsReporter crashMetricsReporter, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mCrashMetricsReporter = crashMetricsReporter;
        activityCallbackDispatcher.addListener(this);
    }

    /**
     * No work is done on create; only the start callback reports.
     */
    @Override // com.yandex.browser.base.lifecycle.ActivityCreateWithNative
    public final void onActivityCreateWithNative(Bundle bundle) {
    }

    @Override // com.yandex.ioc.ActivityStartStopWithNative
    public final void onActivityStartWithNative() {
        CrashMetricsReporter crashMetricsReporter = this.mCrashMetricsReporter;
        // Walks every process type in PROCESS_TYPE_TO_HISTOGRAM, using the entry's key as the
        // preference name and its sessionHistogramName as the target.
        for (CrashMetricsReporter$HistogramNames histogramNames : (Collection<CrashMetricsReporter$HistogramNames>) CrashMetricsReporter.PROCESS_TYPE_TO_HISTOGRAM.values()) {
            String key = histogramNames.key;
            int crashCount = 0;
            // Read and remove happen together under the lock so each stored crash is reported
            // once; a missing key reads as 0.
            synchronized (crashMetricsReporter) {
                int storedCount = CommonPreferences.getInt(key, 0);
                CommonPreferences.remove(key);
                crashCount = storedCount;
            }
            // One sample per stored crash, or a single zero sample for a session without crashes.
            if (crashCount == 0) {
                String sessionHistogramName = histogramNames.sessionHistogramName;
                crashMetricsReporter.mStartupController.getClass();
                Lists.recordExactLinearHistogram(0, 2, sessionHistogramName);
            } else {
                // Example: a stored count of 3 records three samples of 1; the key is then gone,
                // so the next start records a single 0.
                for (int index = 0; index < crashCount; index++) {
                    String sessionHistogramName = histogramNames.sessionHistogramName;
                    crashMetricsReporter.mStartupController.getClass();
                    Lists.recordExactLinearHistogram(1, 2, sessionHistogramName);
                }
            }
        }
    }

    @Override // com.yandex.ioc.ActivityStartStopWithNative
    public final void onActivityStopWithNative() {
    }
}
