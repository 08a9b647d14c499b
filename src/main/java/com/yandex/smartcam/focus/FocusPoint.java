/*
 * Holds a point with the size it was measured in; copyOf copies both, and getNormalizedPoint
 * divides x by width and y by height.
 */
package com.yandex.smartcam.focus;

import android.util.Size;

import java.util.Arrays;

public final class FocusPoint {
    public float[] point;
    public Size size;

    public FocusPoint(float[] point, Size size) {
        this.point = point;
        this.size = size;
    }

    public final FocusPoint copyOf() {
        return new FocusPoint(this.point != null ? Arrays.copyOf(this.point, this.point.length) : null, this.size != null ? new Size(this.size.getWidth(), this.size.getHeight()) : null);
    }

    public final float[] getNormalizedPoint() {
        if (this.size != null && this.point != null) {
            // Example: (540, 960) in a 1080x1920 size gives (0.5, 0.5); point needs at least two
            // elements.
            return new float[]{this.point[0] / ((float) this.size.getWidth()), this.point[1] / ((float) this.size.getHeight())};
        }
        return null;
    }
}
