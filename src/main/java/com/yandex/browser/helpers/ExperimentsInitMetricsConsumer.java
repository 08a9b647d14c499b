/*
 * Collects experiment timing intervals and writes them as millisecond time histograms.
 * onConfigurationApplied stores the studies activation interval. writeHistograms records each of
 * the two intervals unless it equals EventInterval.EMPTY, using elapsed-realtime durations.
 */
package com.yandex.browser.helpers;

import com.yandex.browser.base.traceevents.EventInterval;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.experiments.ExperimentsManager$EventListener;

import java.util.concurrent.TimeUnit;

public final class ExperimentsInitMetricsConsumer implements ExperimentsManager$EventListener {
    /**
     * No method here assigns this field; it is written from outside through its public visibility.
     */
    public EventInterval mFeaturesAndExperimentsInitTime;
    public EventInterval mStudiesActivationTime;

    @Override
    public final void onConfigurationApplied(EventInterval eventInterval) {
        this.mStudiesActivationTime = eventInterval;
    }

    public final void writeHistograms(RecordHistogramProxyImpl recordHistogramProxy) {
        // EMPTY acts as a marker for "not measured", so an interval equal to it produces no
        // sample.
        if (!EventInterval.EMPTY.equals(this.mStudiesActivationTime)) {
            recordHistogramProxy.recordTimesHistogram("ABRO.Experiments.StudiesActivationTime", this.mStudiesActivationTime.getDurationElapsedRealtime(), TimeUnit.MILLISECONDS);
        }
        if (EventInterval.EMPTY.equals(this.mFeaturesAndExperimentsInitTime)) {
            return;
        }
        recordHistogramProxy.recordTimesHistogram("ABRO.Experiments.FeaturesAndExperimentsInitTime", this.mFeaturesAndExperimentsInitTime.getDurationElapsedRealtime(), TimeUnit.MILLISECONDS);
    }
}
