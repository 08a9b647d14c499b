/*
 * Value type for adaptive track selection settings whose values are all fixed constants rather
 * than fields.
 */
package ru.yandex.video.player.impl.trackselection;

public final class AdaptiveTrackSelectionParameters {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdaptiveTrackSelectionParameters)) {
            return false;
        }
        // Only constants are compared, so any two instances of this class are equal.
        if (!(Float.compare(0.7f, 0.7f) == 0)) {
            return false;
        }
        if (Float.compare(0.75f, 0.75f) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the same value for every instance, which matches equals treating all instances as
     * equal.
     */
    @Override
    public final int hashCode() {
        // Field-by-field hash over the fixed parameter values
        return Float.hashCode(0.75f) + (Float.hashCode(0.7f) + (Integer.hashCode(25000) + (Integer.hashCode(25000) + Integer.hashCode(10000) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // Fixed text naming five settings: 10000 ms, 25000 ms, 25000 ms, 0.7 and 0.75.
        return "AdaptiveTrackSelectionParameters(minDurationForQualityIncreaseMs=10000, maxDurationForQualityDecreaseMs=25000, minDurationToRetainAfterDiscardMs=25000, bandwidthFraction=0.7, bufferedFractionToLiveEdgeForQualityIncrease=0.75)";
    }
}
