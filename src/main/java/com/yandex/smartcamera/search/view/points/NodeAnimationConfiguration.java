/*
 * Holds the pulse keyframes for a detected-object node: alpha, radius and stroke for the pre,
 * middle and final pulse states, plus the radius array that the start animation targets.
 */
package com.yandex.smartcamera.search.view.points;

public final class NodeAnimationConfiguration {
    public final int finalAlpha;
    public final float finalRadius;
    public final float finalStroke;
    public final int middleAlpha;
    public final float middleRadius;
    public final float middleStroke;
    public final int pulsePreAlpha;
    public final float pulsePreRadius;
    public final float pulsePreStroke;
    /**
     * Stored without a copy. NodeInfo reads indexes 1 and 2, so the array needs at least three
     * entries or setState throws ArrayIndexOutOfBoundsException.
     */
    public final float[] startPulseRadius;

    public NodeAnimationConfiguration(
            float[] startPulseRadius,
            float pulsePreRadius, float pulsePreStroke, int pulsePreAlpha,
            float middleRadius, float middleStroke, int middleAlpha,
            float finalRadius, float finalStroke, int finalAlpha
    ) {
        this.startPulseRadius = startPulseRadius;
        this.pulsePreRadius = pulsePreRadius;
        this.pulsePreStroke = pulsePreStroke;
        this.pulsePreAlpha = pulsePreAlpha;
        this.middleRadius = middleRadius;
        this.middleStroke = middleStroke;
        this.middleAlpha = middleAlpha;
        this.finalRadius = finalRadius;
        this.finalStroke = finalStroke;
        this.finalAlpha = finalAlpha;
    }
}
