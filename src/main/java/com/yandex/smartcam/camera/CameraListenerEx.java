package com.yandex.smartcam.camera;

import ru.yandex.mt.translate.camera.CameraListener;

/**
 * Extended {@link CameraListener} with an additional preview callback.
 */
public interface CameraListenerEx
        extends CameraListener {

    /**
     * The method is called when preview is stopped.
     */
    void onPreviewStopped();
}
