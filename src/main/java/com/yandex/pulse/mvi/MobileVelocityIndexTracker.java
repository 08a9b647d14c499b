package com.yandex.pulse.mvi;

import com.yandex.pulse.mvi.utils.Supplier;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

/**
 * Tracks the velocity index metrics of the app's screens: one screen-specific tracker per screen
 * token, all built from the same parameters.
 */
public final class MobileVelocityIndexTracker {
    public final Parameters mParameters;
    public final Map<ScreenToken, MobileVelocityIndexScreenSpecificTracker> mTrackers = new HashMap<>();

    public MobileVelocityIndexTracker(Parameters parameters) {
        this.mParameters = parameters;
    }

    /** The settings every screen-specific tracker reads; made by {@link Builder}. */
    public static final class Parameters {
        public final MetricsReporter mMetricsReporter;
        public final PerformanceTimestamp mApplicationStartTimestamp;
        public Supplier mFirstFrameDrawnScoreIntervalsSupplier;
        public Supplier mFirstContentShownScoreIntervalsSupplier;
        public Supplier mTotalBlockingTimeScoreIntervalsSupplier;
        public Supplier mTimeToInteractiveScoreIntervalsSupplier;
        public Supplier mFirstInputDelayScoreIntervalsSupplier;
        public Supplier mInteractionToNextPaintScoreIntervalsSupplier;
        public Supplier mMetricWeightsProvider;
        public Supplier mMetricWeightsProviderV2;
        public Supplier mOptionalMetricsProvider;
        public long mMinLongTaskDurationMillis;
        public long mMinInteractiveWindowMillis;
        public long mWaitOptionalMetricsTimeoutMs;
        public long mFirstInputDelayScoreSendDelayMillis;
        public double mWarmStartNormalizationCoefficient;
        public double mWarmStartNormalizationBase;
        public Executor mBackgroundExecutor;
        public boolean mFixLateLongTasksEnabled;
        public boolean mChoreographerLongTaskMonitorEnabled;
        public boolean mEarlyLongTaskMonitoringEnabled;
        public boolean mResponsivenessTrackingEnabled;
        public long mResponsivenessObservationInterval;
        public boolean mOverallResponsivenessObservationEnabled;
        public long mResponsivenessLatencyThreshold;

        Parameters(MetricsReporter metricsReporter, PerformanceTimestamp applicationStartTimestamp) {
            this.mMetricsReporter = metricsReporter;
            this.mApplicationStartTimestamp = applicationStartTimestamp;
        }

        public static Builder builder(MetricsReporter metricsReporter, PerformanceTimestamp applicationStartTimestamp) {
            return new Builder(new Parameters(metricsReporter, applicationStartTimestamp));
        }
    }

    /** Fills one {@link Parameters}; {@link #build()} hands it out. */
    public static final class Builder {
        private final Parameters mParameters;

        Builder(Parameters parameters) {
            this.mParameters = parameters;
        }

        private static Supplier supplierOf(Function0<?> provider) {
            return new Supplier() {
                @Override
                public Object get() {
                    return provider.invoke();
                }
            };
        }

        public Builder setMinLongTaskDurationMillis(long millis) {
            mParameters.mMinLongTaskDurationMillis = millis;
            return this;
        }

        public Builder setMinInteractiveWindowMillis(long millis) {
            mParameters.mMinInteractiveWindowMillis = millis;
            return this;
        }

        public Builder setBackgroundExecutor(Executor executor) {
            mParameters.mBackgroundExecutor = executor;
            return this;
        }

        public Builder setInteractionToNextPaintScoreIntervalsSupplier(Supplier supplier) {
            mParameters.mInteractionToNextPaintScoreIntervalsSupplier = supplier;
            return this;
        }

        public Builder setMetricWeightsProviderV2(Function0<?> provider) {
            mParameters.mMetricWeightsProviderV2 = supplierOf(provider);
            return this;
        }

        public Builder setOptionalMetricsProvider(Function0<?> provider) {
            mParameters.mOptionalMetricsProvider = supplierOf(provider);
            return this;
        }

        public Builder setWaitOptionalMetricsTimeoutMs(int timeoutMs) {
            mParameters.mWaitOptionalMetricsTimeoutMs = timeoutMs;
            return this;
        }

        public Builder setFirstInputDelayScoreSendDelayMillis(int delayMillis) {
            mParameters.mFirstInputDelayScoreSendDelayMillis = delayMillis;
            return this;
        }

        public Builder setWarmStartNormalizationCoefficient(double coefficient) {
            mParameters.mWarmStartNormalizationCoefficient = coefficient;
            return this;
        }

        public Builder setWarmStartNormalizationBase(double base) {
            mParameters.mWarmStartNormalizationBase = base;
            return this;
        }

        public Builder setFixLateLongTasksEnabled(boolean enabled) {
            mParameters.mFixLateLongTasksEnabled = enabled;
            return this;
        }

        public Builder setChoreographerLongTaskMonitorEnabled(boolean enabled) {
            mParameters.mChoreographerLongTaskMonitorEnabled = enabled;
            return this;
        }

        public Builder setResponsivenessTrackingEnabled(boolean enabled) {
            mParameters.mResponsivenessTrackingEnabled = enabled;
            return this;
        }

        public Builder setResponsivenessObservationInterval(int intervalMillis) {
            mParameters.mResponsivenessObservationInterval = intervalMillis;
            return this;
        }

        public Builder setOverallResponsivenessObservationEnabled(boolean enabled) {
            mParameters.mOverallResponsivenessObservationEnabled = enabled;
            return this;
        }

        public Builder setResponsivenessLatencyThreshold(int thresholdMillis) {
            mParameters.mResponsivenessLatencyThreshold = thresholdMillis;
            return this;
        }

        public Parameters build() {
            return mParameters;
        }
    }
}
