/*
 * Declares two calls for pausing and resuming a camera preview.
 */
package com.yandex.smartcam.camera.preview;

public interface PreviewController {
    void pausePreview();

    void resumePreview();
}
