/*
 * Immutable result of one tracker call: the matrix values, a success flag, anchor similarity,
 * motion magnitude and contrast scores, and tracked points. The constructor stores both arrays by
 * reference and does not copy them.
 */
package ru.yandex.mt.image_tracker;

public final class HomographyMatrix {

    public final float[] values;

    public final boolean success;
    public final float anchorSim;
    public final float motionMagnitude;
    public final float contrast;

    public final TrackedPoint[] trackedPoints;

    public HomographyMatrix(
        float[] values,
        boolean success,
        float anchorSim,
        float motionMagnitude,
        float contrast,
        TrackedPoint[] trackedPoints
    ) {
        this.values = values;
        this.success = success;
        this.anchorSim = anchorSim;
        this.motionMagnitude = motionMagnitude;
        this.contrast = contrast;
        this.trackedPoints = trackedPoints;
    }

}
