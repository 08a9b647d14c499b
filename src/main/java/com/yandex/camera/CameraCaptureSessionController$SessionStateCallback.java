package com.yandex.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;

import androidx.annotation.NonNull;

import com.yandex.camera.data.OpeningSessionStateData;
import com.yandex.camera.data.ReadySessionStateData;

/**
 * Handles the capture session events of one open() call. A configured session becomes the
 * controller's ready session with its capture flow dispatcher, and the open caller hears success;
 * a close that came while the session was built is carried out instead.
 */
public final class CameraCaptureSessionController$SessionStateCallback extends CameraCaptureSession.StateCallback {

    @NonNull
    public final CameraCaptureSessionController controller;

    @NonNull
    public final OpeningSessionStateData openingSessionStateData;

    public CameraCaptureSessionController$SessionStateCallback(@NonNull CameraCaptureSessionController controller,
                                                               @NonNull OpeningSessionStateData openingSessionStateData) {
        this.controller = controller;
        this.openingSessionStateData = openingSessionStateData;
    }

    @Override
    public void onConfigured(@NonNull CameraCaptureSession session) {
        OpeningSessionStateData data = openingSessionStateData;
        controller.readySessionStateData = new ReadySessionStateData(data.getCameraInfo(), session,
                data.getStreamSurfaces(), data.getCaptureSurfaces());
        if (controller.state == CameraCaptureSessionController$State.CLOSE_PENDING) {
            controller.doClose();
            return;
        }
        controller.cameraCaptureFlowDispatcher = new CameraCaptureFlowDispatcher(controller.windowUtil,
                data.getCameraInfo(), session, data.getStreamSurfaces(), data.getCaptureSurfaces());
        controller.setState(CameraCaptureSessionController$State.SESSION_READY);
        data.getCallback().onSuccess();
    }

    @Override
    public void onConfigureFailed(@NonNull CameraCaptureSession session) {
        controller.processError(new CameraAccessException(CameraAccessException.CAMERA_ERROR,
                "Capture session configuration failed."), openingSessionStateData.getCallback());
    }
}
