/*
 * Value object for one touch sample: x and y coordinates plus a time, with equality and hashing
 * over all three fields.
 */
package com.yandex.browser.ui;

import androidx.camera.camera2.internal.ZoomStateHelper;

public final class TouchEvent {

    public int x;
    public int y;
    public long time;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TouchEvent)) {
            return false;
        }
        TouchEvent event = (TouchEvent) object;
        if (this.x != event.x) {
            return false;
        }
        if (this.y != event.y) {
            return false;
        }
        if (this.time != event.time) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier combination. For example, x=1, y=2, time=3 gives
        // (1*31+2)*31+3 = 1026. The fields are mutable, so changing one after storing the object
        // in a hash-based collection makes it unfindable there.
        int xHash = Integer.hashCode(this.x) * 31;
        int combined = (xHash + Integer.hashCode(this.y)) * 31;
        long time = this.time;
        return Long.hashCode(time) + combined;
    }

    public final String toString() {
        int x = this.x;
        int y = this.y;
        // The time is shown through DurationText.format rather than as the raw long.
        String timeString = DurationText.format(this.time);
        return ZoomStateHelper.format(x, "TouchEvent(x=", ", y=", ", time=", y) + timeString + ")";
    }
}
