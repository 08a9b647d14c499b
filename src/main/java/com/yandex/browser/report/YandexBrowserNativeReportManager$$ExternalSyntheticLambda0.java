/*
 * Holds four captured values behind three unrelated callback interfaces, and which callback is
 * valid depends on the constructor used. Built with an event time, a decoder name and two longs,
 * it forwards a video decoder initialization to an analytics listener. Built with a name array, a
 * count array and two longs, it reports message statistics. Built with a velocity tracker, two
 * longs and parameters, it supplies a new time-to-interactive tracker, and calling a callback on
 * an instance built for another one fails on the casts.
 */
package com.yandex.browser.report;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.pulse.mvi.MobileVelocityIndexScreenSpecificTracker;
import com.yandex.pulse.mvi.MobileVelocityIndexScreenSpecificTracker$$ExternalSyntheticLambda10;
import com.yandex.pulse.mvi.MobileVelocityIndexTracker;
import com.yandex.pulse.mvi.tracker.TimeToInteractiveTracker;
import com.yandex.pulse.mvi.utils.Supplier;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional$Consumer;

import java.io.Serializable;
import java.util.HashMap;

public final class YandexBrowserNativeReportManager$$ExternalSyntheticLambda0 implements ListenerSet.Event, Optional$Consumer, Supplier {
    public final long f$2;
    public final long f$3;
    public final Object f$0;
    public final Object f$1;

    /**
     * f$0 and f$1 are stored untyped and cast by whichever callback runs, so the caller must pass
     * the types that callback expects.
     */
    public YandexBrowserNativeReportManager$$ExternalSyntheticLambda0(Object first, Serializable second, long firstLong, long secondLong) {
        this.f$0 = first;
        this.f$1 = second;
        this.f$2 = firstLong;
        this.f$3 = secondLong;
    }

    /**
     * Keeps the same field layout as the other constructor, with the tracker in f$0 and the
     * parameters in f$1.
     */
    public YandexBrowserNativeReportManager$$ExternalSyntheticLambda0(MobileVelocityIndexScreenSpecificTracker tracker, long firstLong, long secondLong, MobileVelocityIndexTracker.Parameters parameters) {
        this.f$0 = tracker;
        this.f$2 = firstLong;
        this.f$3 = secondLong;
        this.f$1 = parameters;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.f$0;
        String decoderName = (String) this.f$1;
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        analyticsListener.onVideoDecoderInitialized(eventTime, decoderName);
        // This overload receives f$3 before f$2, so the two longs are passed in the opposite order
        // to their fields.
        analyticsListener.onVideoDecoderInitialized(this.f$3, this.f$2, decoderName);
        analyticsListener.onDecoderInitialized(2, decoderName);
    }

    @Override // com.yandex.yatagan.Optional.Consumer
    public void accept(Object mojoStatsReporter) {
        String[] messageNames = (String[]) this.f$0;
        long[] messageCounts = (long[]) this.f$1;
        HashMap hashMap = new HashMap(messageNames.length);
        int i = 0;
        while (true) {
            // Pairs names and counts by index, so the count array must be at least as long as the
            // name array; names {a, b} with counts {5, 7} give a map of a to "5" and b to "7".
            if (i >= messageNames.length) {
                break;
            }
            hashMap.put(messageNames[i], Long.toString(messageCounts[i]));
            i++;
        }
        AbstractReporter reporter = ReportManager.getReporter("main");
        ReportBundle bundle = new ReportBundle();
        // f$2 becomes the total message count and f$3 the period in seconds, both sent as decimal
        // strings.
        bundle.put("messages_total", Long.toString(this.f$2));
        bundle.put("period_sec", Long.toString(this.f$3));
        bundle.putSubParameters("messages_top", hashMap);
        reporter.logEvent("mojo stats", bundle);
    }

    @Override // com.yandex.pulse.mvi.utils.Supplier
    public Object get_2() {
        MobileVelocityIndexScreenSpecificTracker mobileVelocityIndexScreenSpecificTracker = (MobileVelocityIndexScreenSpecificTracker) this.f$0;
        MobileVelocityIndexTracker.Parameters parameters = (MobileVelocityIndexTracker.Parameters) this.f$1;
        long firstLong = this.f$2;
        long secondLong = this.f$3;
        // The new tracker takes its long-task monitor and early-monitoring flag from the captured
        // screen tracker and its late long-task flag from the parameters.
        return new TimeToInteractiveTracker(new MobileVelocityIndexScreenSpecificTracker$$ExternalSyntheticLambda10(mobileVelocityIndexScreenSpecificTracker, 4), mobileVelocityIndexScreenSpecificTracker.mLongTasksMonitor, firstLong, secondLong, mobileVelocityIndexScreenSpecificTracker.mEarlyLongTaskMonitoringEnabled, parameters.mFixLateLongTasksEnabled);
    }
}
