/*
 * Decides whether startup histograms may be reported, and sends elapsed-time samples tagged with
 * the session start type. The constructor builds an activity-hiding watcher, a histogram sender
 * and a start-type provider, and the sender and provider share the same executor module. The
 * public launch fields are read here but not assigned here. shouldReportHistograms checks them,
 * and sendHistogramWithStartType hands the computed duration to the executor through post instead
 * of sending it directly.
 */
package com.yandex.android.stats.abro;

import android.app.Application;
import android.os.SystemClock;

import androidx.camera.video.Recorder$1;
import androidx.core.os.BundleAppKt;

import com.yandex.android.stats.AppPerformanceTimeHolder;
import com.yandex.android.websearch.util.SmallTimeExecutorModule$2;
import com.yandex.yatagan.Lazy;

import yads.oj3$$ExternalSyntheticLambda8;

public final class PerformanceAbroRelatedStatsManager {
    /**
     * Checked only against null: if this or appStartTime is unset, reporting is blocked.
     */
    public AppPerformanceTimeHolder activityCreationStartTime;
    public AppPerformanceTimeHolder appStartTime;
    public final ActivityHidingWatcher currentActivityWatcher;
    public final Recorder$1 histogramsSender;
    public boolean isFirstColdStartAfterUpdateOrInstall;
    public String launchDestination;
    public final EssentialMordaViewsWatcher mEssentialMordaViewsWatcher;
    public final SessionStartTypeProvider sessionStartTypeProvider;

    public PerformanceAbroRelatedStatsManager(Application application, SmallTimeExecutorModule$2 smallTimeExecutorModule$2, Lazy app, EssentialMordaViewsWatcher essentialMordaViewsWatcher) {
        this.currentActivityWatcher = new ActivityHidingWatcher(application);
        this.mEssentialMordaViewsWatcher = essentialMordaViewsWatcher;
        this.histogramsSender = new Recorder$1(29, smallTimeExecutorModule$2, app);
        this.sessionStartTypeProvider = new SessionStartTypeProvider(smallTimeExecutorModule$2);
    }

    /**
     * True only for a clean start: the target activity never went to background, this is not the
     * first cold start after an update or install, the launch went to "MORDA", and both start
     * times are set.
     */
    public final boolean shouldReportHistograms() {
        return (this.currentActivityWatcher.didTargetActivityEverGoBackground || this.isFirstColdStartAfterUpdateOrInstall || !"MORDA".equals(this.launchDestination) || this.activityCreationStartTime == null || this.appStartTime == null) ? false : true;
    }

    public final void sendHistogramWithStartType(String str, AppPerformanceTimeHolder appPerformanceTimeHolder) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        SystemClock.uptimeMillis();
        SessionStartTypeProvider sessionStartTypeProvider = this.sessionStartTypeProvider;
        // A session type of 0 means nothing is sent at all.
        int i = sessionStartTypeProvider.sessionType;
        if (i == 0) {
            return;
        }
        // The histogram name is the given prefix with the formatted start type appended.
        String m = str.concat(BundleAppKt.formatStartType(i));
        Recorder$1 recorder$1 = this.histogramsSender;
        // With a holder, the value is the time elapsed since its clock time, for example 5000
        // minus 1200 gives 3800; with null, the raw elapsed realtime is sent.
        if (appPerformanceTimeHolder != null) {
            elapsedRealtime -= appPerformanceTimeHolder.mPerformanceClockTime;
        }
        // The name and duration are posted through the executor module held by the sender, so the
        // send is queued rather than made inline.
        long j = elapsedRealtime;
        ((SmallTimeExecutorModule$2) recorder$1.val$videoEncoderSession).post(new oj3$$ExternalSyntheticLambda8(recorder$1, m, j, 4));
    }
}
