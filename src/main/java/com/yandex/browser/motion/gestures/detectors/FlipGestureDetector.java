/*
 * Plain holder of the most recent screen-down and screen-up times.
 */
package com.yandex.browser.motion.gestures.detectors;

public final class FlipGestureDetector {
    public long lastScreenDownTime;
    public long lastScreenUpTime;
}
