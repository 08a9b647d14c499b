/*
 * Plain holder of frame timing values as doubles, each starting at 0.0.
 */
package com.yandex.quark.speechmode.internal.animations.core.timer;

public final class TimerImpl {
    public double deltaTime;
    public double previousTime;
    public double flickeringTime;
    public double lastFrameTime;
    public double accumulatedTime;
}
