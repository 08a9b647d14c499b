/*
 * Computes a rotation angle for the thinking animation from the time elapsed since startTime.
 */
package com.yandex.quark.speechmode.internal.animations.core.gradient;

public final class ThinkingMovement {
    public final Gradient2D gradient;

    public final float[] target;

    public double startTime;

    public float startAngle;

    public float targetAngle;

    public final float[] startPos;

    public double transition;

    public boolean transitioning;

    public boolean fromIdle;

    public ThinkingMovement(Gradient2D gradient2D) {
        this.gradient = gradient2D;
        this.target = new float[]{0.0f, 0.0f};
        this.startPos = new float[]{0.0f, 0.0f};
    }

    /**
     * Adds a steady spin of 75 / speedFactor degrees per time unit to an eased full turn that
     * repeats every 2.3 * speedFactor; speedFactor must be nonzero. For example, speedFactor 1 and
     * elapsed 0.575 give a rotationPart of about 0.753 rad, a normalizedTime of 0.25 and an easing
     * of 0.125. Theta is then startAngle minus about 1.538.
     */
    public final float getRotationTheta(double currentTime, float speedFactor) {
        double elapsed = currentTime - this.startTime;
        double normalizedSpeed = 75.0d / speedFactor;
        double rotationPart = normalizedSpeed * elapsed * 0.017453292f;
        double period = elapsed % ((double)speedFactor * 2.3d);
        double fullCycle = (double)speedFactor * 2.3d;
        double normalizedTime = period / fullCycle;
        // Both branches give 0.5 at the midpoint. At each wrap the easing drops from 1 to 0, a
        // jump of exactly one turn, so the angle stays continuous modulo 2π.
        double easing = normalizedTime < 0.5d ? 2.0d * normalizedTime * normalizedTime : 1.0d - ((((-2.0d) * normalizedTime) + 2.0d) * (((-2.0d) * normalizedTime) + 2.0d)) * 0.5d;
        return (float)(((double)this.startAngle - rotationPart) - (easing * 6.283185307179586d));
    }
}
