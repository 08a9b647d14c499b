/*
 * Builds the score aggregator for one screen, called lazily from KeyMetricReporter. The first
 * TotalScoreCalculator uses the standard metric weights and mTotalScoreCallback. When
 * responsiveness tracking is on, a second uses the V2 weights and mTotalScoreV2Callback. Both
 * share the tracker's startup-type StatusLine, the optional metric set, the timeout and the
 * warm-start normalization values. The pair is returned wrapped in a Headers.
 */
package com.yandex.pulse.mvi;

import com.yandex.pulse.mvi.utils.Supplier;
import com.yandex.quark.files.QuarkDirsImpl;

import flex.network.cache.model.Headers;

import java.util.Map;
import java.util.Set;

import okhttp3.ConnectionPoolApp;

import ru.speechkit.ws.client.StatusLine;

public final class TotalScoreCalculatorSupplier implements Supplier {
    public final MobileVelocityIndexScreenSpecificTracker tracker;
    public final MobileVelocityIndexTracker.Parameters parameters;
    public final long timeoutMs;
    public final double normalizationCoefficient;
    public final double normalizationBase;

    public TotalScoreCalculatorSupplier(MobileVelocityIndexScreenSpecificTracker tracker, MobileVelocityIndexTracker.Parameters parameters, long timeoutMs, double normalizationCoefficient, double normalizationBase) {
        this.tracker = tracker;
        this.parameters = parameters;
        this.timeoutMs = timeoutMs;
        this.normalizationCoefficient = normalizationCoefficient;
        this.normalizationBase = normalizationBase;
    }

    @Override
    public final Object get_2() {
        MobileVelocityIndexScreenSpecificTracker tracker = this.tracker;
        StatusLine startupTypeController = tracker.mStartupTypeController;
        ConnectionPoolApp mTotalScoreCallback = tracker.mTotalScoreCallback;
        // Both calculators read startup type from the same StatusLine, so they see the same value.
        TotalScoreCalculator totalScoreCalculator = new TotalScoreCalculator(
            startupTypeController,
            mTotalScoreCallback,
            (Map) parameters.mMetricWeightsProvider.get_2(),
            (Set) parameters.mOptionalMetricsProvider.get_2(),
            timeoutMs,
            normalizationCoefficient,
            normalizationBase);
        TotalScoreCalculator totalScoreCalculatorV2;
        // Without responsiveness tracking the V2 weights provider is never queried and the second
        // slot stays null.
        if (tracker.mResponsivenessTrackingEnabled) {
            StatusLine startupTypeControllerV2 = tracker.mStartupTypeController;
            QuarkDirsImpl mTotalScoreV2Callback = tracker.mTotalScoreV2Callback;
            Map metricWeightProviderV2 = (Map) parameters.mMetricWeightsProviderV2.get_2();
            Set optionalMetrics = (Set) parameters.mOptionalMetricsProvider.get_2();
            totalScoreCalculatorV2 = new TotalScoreCalculator(
                startupTypeControllerV2,
                mTotalScoreV2Callback,
                metricWeightProviderV2,
                optionalMetrics,
                timeoutMs,
                normalizationCoefficient,
                normalizationBase);
        } else {
            totalScoreCalculatorV2 = null;
        }
        // Order is first calculator then the V2 one; anything iterating this array must handle a
        // null second entry.
        MetricsAggregator[] aggregators = {totalScoreCalculator, totalScoreCalculatorV2};
        return new Headers(aggregators, 11);
    }
}
