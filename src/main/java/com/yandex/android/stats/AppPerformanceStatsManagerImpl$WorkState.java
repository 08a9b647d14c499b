/*
 * Measures named pieces of work by pairing a START and a FINISH event with the same tag. A start
 * stores its timestamp in the manager's shared map; the matching finish removes it and reports the
 * elapsed time as a metric named by the tag. Both events must go through the same queue in order
 * for the pairing to hold.
 */
package com.yandex.android.stats;

import android.util.ArrayMap;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.android.log.LogsProvider;

import java.util.concurrent.TimeUnit;

import ru.yandex.searchplugin.push.PushException;

public final class AppPerformanceStatsManagerImpl$WorkState implements AppPerformanceStatsManagerImpl$State {
    /**
     * An encoded type; its ordinal 0 is a start and ordinal 1 a finish, and any other ordinal is
     * ignored.
     */
    public final int mTimestampType;
    public final String mTag;
    public final AppPerformanceTimeHolder mWorkTimestamp;
    public final AppPerformanceStatsManagerImpl manager;

    public AppPerformanceStatsManagerImpl$WorkState(AppPerformanceStatsManagerImpl appPerformanceStatsManagerImpl, String str, int i, AppPerformanceTimeHolder appPerformanceTimeHolder) {
        this.manager = appPerformanceStatsManagerImpl;
        this.mTag = str;
        this.mWorkTimestamp = appPerformanceTimeHolder;
        this.mTimestampType = i;
    }

    @Override
    public final void log(LogsProvider logsProvider) {
        AppPerformanceStatsManagerImpl appPerformanceStatsManagerImpl = this.manager;
        ArrayMap arrayMap = appPerformanceStatsManagerImpl.mWorkStartTimestamps;
        int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.mTimestampType);
        AppPerformanceTimeHolder appPerformanceTimeHolder = this.mWorkTimestamp;
        String str = this.mTag;
        if (ordinal != 0) {
            if (ordinal == 1) {
                // Removing the start means each start pairs with at most one finish; a finish
                // without a stored start reports nothing.
                AppPerformanceTimeHolder appPerformanceTimeHolder2 = (AppPerformanceTimeHolder) arrayMap.remove(str);
                if (appPerformanceTimeHolder2 == null) {
                    new PushException("there is no 'START' event for tag: ".concat(str));
                    return;
                }
                // Example: start at 1000 and finish at 1350 on the performance clock report 350 ms
                // under the tag.
                appPerformanceStatsManagerImpl.metricsReporter().reportTimeMetric(100, appPerformanceTimeHolder.mPerformanceClockTime - appPerformanceTimeHolder2.mPerformanceClockTime, 1L, 60000L, str, TimeUnit.MILLISECONDS);
                return;
            }
            return;
        }
        // A second start for the same tag replaces the first, so the later start is what the next
        // finish measures from.
        if (((AppPerformanceTimeHolder) arrayMap.put(str, appPerformanceTimeHolder)) != null) {
            new PushException("there are two consecutive 'START' events for tag: ".concat(str));
        }
    }
}
