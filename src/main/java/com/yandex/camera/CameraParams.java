/*
 * Holds the requested camera type and a 4:3 picture size, either derived from a width or taken
 * from the default.
 */
package com.yandex.camera;

import android.util.Size;

import androidx.annotation.Nullable;

public final class CameraParams {
    public static final Size DEFAULT_SIZE = new Size(1600, 1200);

    public final int cameraType;
    public final Size desiredPictureSize;

    /**
     * Height is three quarters of desiredWidth by integer division. For example, 1000 gives
     * 1000x750 and 1001 gives 1001x750. A null width falls back to 1600x1200.
     */
    public CameraParams(final int cameraType, final @Nullable Integer desiredWidth) {
        this.cameraType = cameraType;
        //noinspection MagicNumber
        desiredPictureSize = desiredWidth != null ? new Size(desiredWidth, desiredWidth * 3 / 4)
                                                  : DEFAULT_SIZE;
    }
}
