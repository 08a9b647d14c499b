/*
 * Contract for preview stream controllers: create a surface controller for a preview size and
 * camera handler, react to the camera opening and closing, and release resources in destroy.
 */
package com.yandex.imagesearch.preview;

import com.yandex.music.view.MusicBarSwitch;

import flex.engine.ui.scaffold.ScaffoldUpdate;

public interface PreviewStreamController {
    /**
     * A single instance created when the interface is initialized and shared by every user of
     * STUB.
     */
    public static final com.yandex.iot.alice.di.AliceModule STUB = new com.yandex.iot.alice.di.AliceModule(0);

    MusicBarSwitch createSurfaceController(android.util.Size previewSize, android.os.Handler cameraHandler, ScaffoldUpdate activityController);

    void destroy();

    void onCameraClose();

    void onCameraOpen();
}
