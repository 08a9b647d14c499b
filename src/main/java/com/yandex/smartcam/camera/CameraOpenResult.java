/*
 * Pairs an opened Camera with its CameraInfo, both set once in the constructor and exposed as
 * public final fields.
 */
package com.yandex.smartcam.camera;

import android.hardware.Camera;

public final class CameraOpenResult {

    public final Camera camera;

    public final Camera.CameraInfo cameraInfo;

    public CameraOpenResult(
            Camera camera,
            Camera.CameraInfo cameraInfo
    ) {
        this.camera = camera;
        this.cameraInfo = cameraInfo;
    }

}
