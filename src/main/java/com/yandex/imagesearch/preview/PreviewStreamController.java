/*
 * Contract for an object that creates a surface controller from a preview size, a camera handler
 * and a QrResultController, and is told when the camera opens or closes and when it is destroyed;
 * STUB is a shared AliceModule constant.
 */
package com.yandex.imagesearch.preview;

import com.yandex.music.view.MusicBarSwitch;

import com.yandex.imagesearch.qr.QrResultController;

public interface PreviewStreamController {
    public static final com.yandex.iot.alice.di.AliceModule STUB = new com.yandex.iot.alice.di.AliceModule(0);

    MusicBarSwitch createSurfaceController(android.util.Size previewSize, android.os.Handler cameraHandler, QrResultController activityController);

    void destroy();

    void onCameraClose();

    void onCameraOpen();
}
