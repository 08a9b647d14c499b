/*
 * Collects per-metric scores and reports one weighted average per round through the callback,
 * picking callback methods by the startup type string. The constructor drops metrics whose weight
 * is not positive. It splits the weighted ones into required and optional sets, copies them into
 * the pending sets and posts a timeout message. setMetricScore removes a metric from the pending
 * sets, and skipOptionalMetrics or the timeout empties the optional pending set. Each of these
 * then calls maybeReportResult, which reports once no required metric is pending. reset refills
 * the pending sets and allows another report, but posts no new timeout.
 */
package com.yandex.pulse.mvi;

import androidx.annotation.Keep;

import com.yandex.pulse.mvi.utils.WeakHandler;
import com.yandex.pulse.mvi.utils.WeakHandler$Callback;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ru.speechkit.ws.client.StatusLine;

class TotalScoreCalculator implements MetricsAggregator {
    // Fires after the timeout: optional metrics are no longer waited for.
    @Keep
    private final WeakHandler$Callback mHandlerCallback = new WeakHandler$Callback() {
        @Override
        public final void handleMessage() {
            TotalScoreCalculator totalScoreCalculator = TotalScoreCalculator.this;
            // Only optional metrics are given up here; if a required metric is still pending,
            // maybeReportResult still returns without reporting.
            totalScoreCalculator.mCurrentOptionalMetrics.clear();
            totalScoreCalculator.maybeReportResult();
        }
    };
    public final WeakHandler mHandler = new WeakHandler(this.mHandlerCallback);
    public boolean mIsResultReported;
    public final HashSet mOptionalMetrics;
    public final HashMap mMetricWeights;
    public final HashMap mMetricScores;
    public final HashSet mRequiredMetrics;
    /**
     * Metrics still awaited in the current round; refilled from the configured sets by the
     * constructor and reset.
     */
    public final HashSet mCurrentRequiredMetrics = new HashSet();
    public final HashSet mCurrentOptionalMetrics = new HashSet();
    public final StatusLine mStartupTypeController;
    public final TotalScoreCalculator$ResultCallback mResultCallback;
    public final double mWarmStartNormalizationCoefficient;
    public final double mWarmStartNormalizationBase;

    /**
     * Every value in metricWeights must be a non-null Double, since it is unboxed below.
     */
    public TotalScoreCalculator(StatusLine startupTypeController, TotalScoreCalculator$ResultCallback resultCallback, Map metricWeights, Set optionalMetrics, long timeoutMillis, double warmStartNormalizationCoefficient, double warmStartNormalizationBase) {
        this.mStartupTypeController = startupTypeController;
        this.mWarmStartNormalizationCoefficient = warmStartNormalizationCoefficient;
        this.mWarmStartNormalizationBase = warmStartNormalizationBase;
        this.mResultCallback = resultCallback;
        this.mMetricWeights = new HashMap(metricWeights.size());
        this.mRequiredMetrics = new HashSet(metricWeights.size());
        this.mOptionalMetrics = new HashSet(optionalMetrics.size());
        for (Map.Entry entry : (Set<Map.Entry>) metricWeights.entrySet()) {
            String metric = (String) entry.getKey();
            Double weight = (Double) entry.getValue();
            if (weight.doubleValue() > 0.0) {
                this.mMetricWeights.put(metric, weight);
                this.mRequiredMetrics.add(metric);
                if (optionalMetrics.contains(metric)) {
                    this.mOptionalMetrics.add(metric);
                }
            }
        }
        // Required means weighted and not optional, so a metric listed as optional never blocks
        // the report.
        this.mRequiredMetrics.removeAll(optionalMetrics);
        this.mMetricScores = new HashMap(this.mMetricWeights.size());
        this.mCurrentRequiredMetrics.addAll(this.mRequiredMetrics);
        this.mCurrentOptionalMetrics.addAll(this.mOptionalMetrics);
        // Message 0 is the timeout; it is removed once a result is reported.
        this.mHandler.sendEmptyMessageDelayed(0, timeoutMillis);
    }

    public final void maybeReportResult() {
        if (this.mIsResultReported || this.mCurrentRequiredMetrics.size() > 0) {
            return;
        }
        if (this.mCurrentOptionalMetrics.isEmpty() || this.mMetricScores.size() >= this.mMetricWeights.size()) {
            double weightedSum = 0.0;
            double totalWeight = 0.0;
            for (Map.Entry entry : (Set<Map.Entry>) this.mMetricScores.entrySet()) {
                // Never null: setMetricScore only stores metrics that have a weight.
                double weight = ((Double) this.mMetricWeights.get(entry.getKey())).doubleValue();
                if (weight > 0.0) {
                    weightedSum = (((Double) entry.getValue()).doubleValue() * weight) + weightedSum;
                    totalWeight += weight;
                }
            }
            StatusLine startupTypeController = this.mStartupTypeController;
            TotalScoreCalculator$ResultCallback resultCallback = this.mResultCallback;
            // All kept weights are positive, so this branch is taken only when no score arrived,
            // for example after the timeout with no required metrics configured.
            if (totalWeight <= 0.0) {
                Map map = Collections.EMPTY_MAP;
                resultCallback.onTotalResult(-1.0d, map);
                // mString must not be null, because a switch on a null String throws
                // NullPointerException. Any other unmatched value gets only onTotalResult.
                switch (startupTypeController.mString) {
                    case "hot":
                        resultCallback.onHotResult(-1.0d, map);
                        break;
                    case "cold":
                        resultCallback.onColdResult(-1.0d, map);
                        break;
                    case "warm":
                        resultCallback.onWarmResult(-1.0d, map);
                        break;
                }
            } else {
                // Example: a score of 80 with weight 2 and a score of 50 with weight 1 give (160 +
                // 50) / 3 = 70.
                double score = weightedSum / totalWeight;
                HashMap scores = this.mMetricScores;
                Map unmodifiableMap = Collections.unmodifiableMap(scores);
                String startupType = startupTypeController.mString;
                switch (startupType) {
                    // A hot start reports no total.
                    case "hot":
                        resultCallback.onHotResult(score, unmodifiableMap);
                        break;
                    case "cold":
                        resultCallback.onColdResult(score, unmodifiableMap);
                        resultCallback.onTotalResult(score, unmodifiableMap);
                        break;
                    case "warm":
                        resultCallback.onWarmResult(score, unmodifiableMap);
                        double coefficient = this.mWarmStartNormalizationCoefficient;
                        if (coefficient > 0.0) {
                            // The total is score times coefficient plus base, clamped to 0..100.
                            // With a coefficient of 0.5 and a base of 40, a score of 70 gives 75;
                            // with a coefficient of 2 and a base of 0 it gives 140, clamped to
                            // 100.
                            resultCallback.onTotalResult(Math.min(Math.max(0.0, (score * coefficient) + this.mWarmStartNormalizationBase), 100.0d), unmodifiableMap);
                            break;
                        }
                        break;
                }
            }
            // From here on, setMetricScore ignores new scores until reset.
            this.mIsResultReported = true;
            this.mHandler.removeMessages(0);
        }
    }

    @Override
    public final void reset() {
        // Scores from the previous round are discarded so that the next average uses only fresh
        // values.
        this.mMetricScores.clear();
        this.mCurrentRequiredMetrics.clear();
        this.mCurrentRequiredMetrics.addAll(this.mRequiredMetrics);
        this.mCurrentOptionalMetrics.clear();
        this.mCurrentOptionalMetrics.addAll(this.mOptionalMetrics);
        this.mIsResultReported = false;
    }

    @Override
    public final void setMetricScore(double score, String metric) {
        // Unknown or zero-weight metrics, negative scores and scores arriving after the report are
        // ignored. A repeated metric overwrites its earlier score.
        if (this.mIsResultReported || !this.mMetricWeights.containsKey(metric) || score < 0.0) {
            return;
        }
        this.mMetricScores.put(metric, Double.valueOf(score));
        this.mCurrentRequiredMetrics.remove(metric);
        this.mCurrentOptionalMetrics.remove(metric);
        maybeReportResult();
    }

    @Override
    public final void skipOptionalMetrics() {
        this.mCurrentOptionalMetrics.clear();
        maybeReportResult();
    }
}
