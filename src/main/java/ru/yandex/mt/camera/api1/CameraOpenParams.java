package ru.yandex.mt.camera.api1;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import ru.yandex.mt.translate.camera.CameraSize;

/**
 * What opening the camera produced: the camera, its chosen preview and picture sizes, its info and
 * the preview texture. CameraOpenCallback.onSuccess publishes them to the manager.
 */
public final class CameraOpenParams {
    public final Camera camera;
    public final CameraSize previewSize;
    public final CameraSize pictureSize;
    public final Camera.CameraInfo cameraInfo;
    public final SurfaceTexture texture;

    public CameraOpenParams(Camera camera, CameraSize previewSize, CameraSize pictureSize,
            Camera.CameraInfo cameraInfo, SurfaceTexture texture) {
        this.camera = camera;
        this.previewSize = previewSize;
        this.pictureSize = pictureSize;
        this.cameraInfo = cameraInfo;
        this.texture = texture;
    }
}
