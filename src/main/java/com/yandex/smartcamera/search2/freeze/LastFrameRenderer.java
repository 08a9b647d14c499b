/*
 * Holds the camera controller and an I/O coroutine dispatcher, both supplied at construction and
 * never reassigned; it has no methods of its own.
 */
package com.yandex.smartcamera.search2.freeze;

import com.yandex.smartcam.camera.CameraControllerImpl;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LastFrameRenderer {
    public final CameraControllerImpl cameraController;
    public final CoroutineDispatcher ioDispatcher;

    public LastFrameRenderer(CameraControllerImpl cameraController, CoroutineDispatcher ioDispatcher) {
        this.cameraController = cameraController;
        this.ioDispatcher = ioDispatcher;
    }
}
