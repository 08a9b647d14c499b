/*
 * Immutable candidate preview size built by findPreviewSize, with scaleRatio (the larger of
 * surface side over preview side) used to rank candidates, and aspectDiff stored beside it.
 */
package com.yandex.smartcam.camera;

import ru.yandex.mt.translate.camera.CameraSize;

@SuppressWarnings("deprecation")
public final class SmartcamCameraManager$PreviewSizeHolder {

    public final CameraSize previewSize;
    public final float aspectDiff, scaleRatio;

    public SmartcamCameraManager$PreviewSizeHolder(float scaleRatio, float aspectDiff, CameraSize previewSize) {
        this.scaleRatio = scaleRatio;
        this.aspectDiff = aspectDiff;
        this.previewSize = previewSize;
    }

}
