/*
 * Event carrying a captured camera frame and a list of points, compared by value on both fields.
 */
package com.yandex.iot.qr_multiple.ui.model;

import android.graphics.Bitmap;

import java.util.List;

public final class QrSingleLiveEvent$FreezeCamera extends QrSingleLiveEvent {
    public final Bitmap frame;
    public final List points;

    /**
     * Takes the points before the frame, the reverse of the field order.
     */
    public QrSingleLiveEvent$FreezeCamera(List list, Bitmap bitmap) {
        this.points = list;
        this.frame = bitmap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QrSingleLiveEvent$FreezeCamera)) {
            return false;
        }
        QrSingleLiveEvent$FreezeCamera freezeCamera = (QrSingleLiveEvent$FreezeCamera) obj;
        // Points are compared before the frame. A null in either field of this object throws
        // NullPointerException here and in hashCode.
        return this.points.equals(freezeCamera.points) && this.frame.equals(freezeCamera.frame);
    }

    // The freeze duration is a fixed 1200 ms and is part of the hash and the string form.
    @Override
    public final int hashCode() {
        // Points hash 1 and frame hash 2 give (2 + 1 * 31) * 31 + Long.hashCode(1200) = 1023 +
        // 1200 = 2223, because a long that fits in 32 bits hashes to itself.
        return Long.hashCode(1200L) + ((this.frame.hashCode() + (this.points.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "FreezeCamera(points=" + this.points + ", frame=" + this.frame + ", duration=1200)";
    }
}
