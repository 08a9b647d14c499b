/*
 * Answers the image tracker's orientation queries by reading live state from a camera controller.
 * The sensor orientation comes from the controller's stored legacy Camera.CameraInfo; display and
 * device rotation come from its camera view. Nothing is cached here, so each call reflects the
 * controller's current state.
 */
package com.yandex.smartcam.core;

import android.hardware.Camera;

import com.yandex.smartcam.camera.CameraControllerImpl;

import ru.yandex.mt.image_tracker.CameraInfoProvider;

public final class CameraInfoProviderImpl
                           implements CameraInfoProvider {

    public final CameraControllerImpl cameraController;

    public CameraInfoProviderImpl(CameraControllerImpl controller) {
        super();

        this.cameraController = controller;
    }

    @Override
    public int getSensorOrientation() {
        // When the reference holds no info, the check below reports 0 as the sensor orientation.
        Camera.CameraInfo cameraInfo = (Camera.CameraInfo) this.cameraController.cameraManager.cameraInfoRef.get();

        return (cameraInfo == null ? 0 : cameraInfo.orientation);
    }

    @Override
    public int getDisplayRotation() {
        return this.cameraController.cameraView.getDisplayRotation();
    }

    @Override
    public int getDeviceOrientation() {
        return this.cameraController.cameraView.getDeviceRotation();
    }
}
