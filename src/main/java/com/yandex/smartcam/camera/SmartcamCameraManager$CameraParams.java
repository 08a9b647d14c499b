/*
 * Immutable bundle of camera id, target surface width and height, display orientation and preview
 * SurfaceTexture; tryOpenCamera reads it inside each posted open attempt and passes the same
 * object back on failure to retry.
 */
package com.yandex.smartcam.camera;

import android.graphics.SurfaceTexture;

@SuppressWarnings("deprecation")
public final class SmartcamCameraManager$CameraParams {

    public final int id, width, height, orientation;
    public final SurfaceTexture previewTexture;

    public SmartcamCameraManager$CameraParams(int id, int width, int height, int orientation, SurfaceTexture previewTexture) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
        this.previewTexture = previewTexture;
    }

}
