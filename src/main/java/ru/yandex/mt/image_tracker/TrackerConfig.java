/*
 * Holds eight immutable settings: anchor-similarity and motion-magnitude thresholds, history
 * sizes, a session start timeout and an auto-landscape flag. The class only stores them and has no
 * behaviour of its own.
 */
package ru.yandex.mt.image_tracker;

public final class TrackerConfig {

    public final boolean autoLandscape;

    public final int maxMotionValuesSize;
    public final long sessionStartTimeout;

    public final int maxAnchorSimValuesSize;

    public final float anchorSimStartThreshold;

    public final float anchorSimResetThreshold;

    public final float motionMagnitudeResetThreshold;

    public final float motionMagnitudeAnchorThreshold;

    /**
     * Takes the four float thresholds first, then the two sizes, the timeout and the flag. This
     * order differs from the field declarations, so positional calls must follow the parameter
     * list.
     */
    public TrackerConfig(
        float anchorSimStartThreshold,
        float anchorSimResetThreshold,
        float motionMagnitudeResetThreshold,
        float motionMagnitudeAnchorThreshold,
        int maxMotionValuesSize,
        int maxAnchorSimValuesSize,
        long sessionStartTimeout,
        boolean autoLandscape
    ) {
        super();

        this.autoLandscape = autoLandscape;
        this.maxMotionValuesSize = maxMotionValuesSize;
        this.sessionStartTimeout = sessionStartTimeout;
        this.maxAnchorSimValuesSize = maxAnchorSimValuesSize;
        this.anchorSimStartThreshold = anchorSimStartThreshold;
        this.anchorSimResetThreshold = anchorSimResetThreshold;
        this.motionMagnitudeResetThreshold = motionMagnitudeResetThreshold;
        this.motionMagnitudeAnchorThreshold = motionMagnitudeAnchorThreshold;
    }

}
