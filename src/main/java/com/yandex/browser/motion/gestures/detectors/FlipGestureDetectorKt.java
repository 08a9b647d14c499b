/*
 * Constants that bound a flip gesture: a closed acceleration range for screen-down, one for
 * screen-up, and an integer duration range.
 */
package com.yandex.browser.motion.gestures.detectors;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public abstract class FlipGestureDetectorKt {
    public static final ClosedFloatingPointRange<Float> screenDownAccelerationRange = RangesKt.rangeTo(-12.0f, -9.0f);
    public static final ClosedFloatingPointRange<Float> screenUpAccelerationRange = RangesKt.rangeTo(7.0f, 10.0f);
    /**
     * IntRange includes both ends, so 500 and 2000 are both within range.
     */
    public static final IntRange gestureDurationRange = new IntRange(500, 2000);
}
