/*
 * Measures frame jank during RecyclerView scroll gestures and reports it as histograms. The
 * constructor attaches JankStats to the activity window with a callback bound to this logger.
 * onScrollStateChanged resets the frame counters when dragging starts (state 1). On idle (state 0)
 * it turns them into a hitch-time ratio, a jank-frame ratio and a maximum hitch duration. Scroll
 * states are also recorded on a state holder that metricStateProvider returns for the view.
 */
package com.yandex.browser.flex.common;

import android.app.Activity;
import android.view.Display;

import androidx.metrics.performance.JankStats;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.GridTabManagerFeature;
import com.yandex.browser.crashreports.MainReporterInstance$$ExternalSyntheticLambda0;
import com.yandex.browser.dropoldcache.FileUtilsLambda;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.utils.SystemClock;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import ru.yandex.searchlib.InstallManager;

public final class FlexScrollJankLogger extends RecyclerView.OnScrollListener {
    public final Activity activity;
    public final Lazy histogramProxy;
    public final SystemClock clock;
    public final FileUtilsLambda metricStateProvider;
    public final int minimumTrackingDuration;
    public long scrollStartTime;
    /**
     * Default frame budget for 60 Hz (1e9 / 60 ns); it is replaced at each drag start by the
     * display's refresh rate.
     */
    public long expectedFrameDurationNs = 16666666;
    public int totalFramesCount = 0;
    public int jankFramesCount = 0;
    public long maxHitchDurationNs = 0;
    public long totalHitchNs = 0;
    public final JankStats jankStats;

    public FlexScrollJankLogger(YandexBrowserMainActivity activity, Lazy provider, SystemClock clock) {
        FileUtilsLambda metricStateProvider = new FileUtilsLambda(25);
        this.activity = activity;
        this.histogramProxy = provider;
        this.clock = clock;
        this.metricStateProvider = metricStateProvider;
        GridTabManagerFeature feature = Features.FLEX_SCROLL_JANK_LOGGING;
        // Minimum scroll length in milliseconds before a scroll is reported; the default of 0 lets
        // any scroll of at least 1 ms count.
        this.minimumTrackingDuration = ConfigCore.getParam_kN8jCws(feature, feature.dragAndDropEnabledParam, 0);
        this.jankStats = JankStats.createAndTrack(activity.getWindow(), new MainReporterInstance$$ExternalSyntheticLambda0(this, 9));
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        InstallManager stateBuilder = (InstallManager) this.metricStateProvider.invoke(recyclerView);
        // Without a state holder for this view nothing is tracked, including the reset and the
        // reporting below.
        if (stateBuilder == null) {
            return;
        }
        SystemClock systemClock = this.clock;
        if (state != 0) {
            if (state == 1) {
                Display display = this.activity.getWindow().getDecorView().getDisplay();
                // Example: a 120 Hz display gives 1e9 / 120 = 8,333,333 ns. With no display
                // attached, 60 Hz is assumed.
                this.expectedFrameDurationNs = (long) (1000000000L / (display != null ? display.getRefreshRate() : 60.0F));
                systemClock.getClass();
                this.scrollStartTime = System.nanoTime();
                // Counters start from zero at each drag, and the settling state does not reset
                // them, so a report covers one gesture from touch-down to idle.
                this.totalHitchNs = 0L;
                this.totalFramesCount = 0;
                this.jankFramesCount = 0;
                this.maxHitchDurationNs = 0L;
                stateBuilder.putState("Dragging");
                return;
            }
            if (state == 2) {
                stateBuilder.putState("Settling");
                return;
            }
            return;
        }
        ArrayList arrayList = (ArrayList) stateBuilder.mAppContext;
        // On idle the current states are marked for removal at the current timestamp.
        stateBuilder.markStateForRemoval(System.nanoTime(), arrayList);
        systemClock.getClass();
        long currentTime = System.nanoTime();
        // Nanoseconds are converted to whole milliseconds by truncation. A scroll shorter than 1
        // ms gives 0 and is skipped, which also avoids dividing by zero.
        long duration = (currentTime - this.scrollStartTime) / 1000000;
        int totalFramesCount = this.totalFramesCount;
        if (duration > 0 && totalFramesCount != 0 && duration >= this.minimumTrackingDuration) {
            long totalHitchMs = this.totalHitchNs / 1000000;
            // Example: 50 ms of hitches over a 1000 ms scroll gives 5.0 percent, and 3 jank frames
            // out of 60 also gives 5.0 percent.
            double hitchTimeRatio = (totalHitchMs * 100.0d) / duration;
            double jankRatio = (this.jankFramesCount * 100.0d) / totalFramesCount;
            long maxHitchMs = this.maxHitchDurationNs / 1000000;
            recordPercentageHistogram(hitchTimeRatio, "ABRO.MordaScrollMetrics.ScrollHitchTimeRatio");
            recordPercentageHistogram(jankRatio, "ABRO.MordaScrollMetrics.JankFrameRatio");
            ((RecordHistogramProxyImpl) this.histogramProxy.get()).recordTimesHistogram("ABRO.MordaScrollMetrics.MaxHitchDuration", maxHitchMs, TimeUnit.MILLISECONDS);
            // Counters are cleared only after a report; a skipped scroll keeps its counts until
            // the next drag start resets them.
            this.totalHitchNs = 0L;
            this.totalFramesCount = 0;
            this.jankFramesCount = 0;
            this.maxHitchDurationNs = 0L;
        }
    }

    /**
     * Records a percentage twice. The plain histogram gets the value rounded and clamped to 0–100.
     * A '.Scaled.x100' custom-count histogram gets it multiplied by 100, rounded and clamped to
     * 0–10000, which keeps two decimals. Example: 12.347 records 12 and 1235.
     */
    public final void recordPercentageHistogram(double value, String histogramName) {
        Lazy yatagan$YazekaAppMainApplicationComponent$ProviderImpl = this.histogramProxy;
        int roundToInt = MathKt.roundToInt(value);
        int barCount = RangesKt.coerceIn(roundToInt, 0, 100);
        ((RecordHistogramProxyImpl) yatagan$YazekaAppMainApplicationComponent$ProviderImpl.get()).recordPercentageHistogram(barCount, histogramName);
        int scaledValue = MathKt.roundToInt(value * 100);
        int roundedScaledValue = RangesKt.coerceIn(scaledValue, 0, 10000);
        RecordHistogramProxyImpl impl = (RecordHistogramProxyImpl) yatagan$YazekaAppMainApplicationComponent$ProviderImpl.get();
        String scaledName = histogramName.concat(".Scaled.x100");
        // The bounds are 1 and 10000 with 100 buckets, and the same scaled value is also passed to
        // the histogram logger.
        impl.mSink.recordCustomCountHistogram(roundedScaledValue, 1, 10000, 100, scaledName);
        impl.mHistogramLogger.logCountHistogram(roundedScaledValue, scaledName);
    }
}
