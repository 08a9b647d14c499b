/*
 * Two preview callbacks, for start and for stop, each receiving a boolean flag.
 */
package com.yandex.smartcam;

public interface CameraListener {
    void onPreviewStarted(boolean flag);

    void onPreviewStopped(boolean flag);
}
