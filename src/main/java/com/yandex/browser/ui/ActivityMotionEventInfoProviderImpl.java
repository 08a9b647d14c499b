/*
 * Creates a TouchEvent at (-1, -1) with a zero-millisecond time as lastTouchDownPosition. The
 * field is final, so any later touch data has to be written into this same object.
 */
package com.yandex.browser.ui;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;
import kotlin.time.DurationKt;

public final class ActivityMotionEventInfoProviderImpl {
    public final TouchEvent lastTouchDownPosition;

    public ActivityMotionEventInfoProviderImpl() {
        Duration.Companion companion = Duration.Companion;
        long time = DurationKt.toDuration(0, DurationUnit.MILLISECONDS);
        TouchEvent event = new TouchEvent();
        event.x = -1;
        event.y = -1;
        event.time = time;
        this.lastTouchDownPosition = event;
    }
}
