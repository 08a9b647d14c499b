/*
 * Receives the camera device callbacks for one openCamera call made by the controller's open, and
 * moves the controller to its next step. When the device opens, it builds the picture, preview and
 * optional YUV surfaces from the sizes in the opening data. It then sets OPENING_SESSION and asks
 * the device for a capture session whose callback carries the flow on. When the device fails, it
 * turns the camera2 error code into a CameraAccessException for the request callback. When the
 * device closes, it confirms the stored closing callback. Every step reads and writes the
 * controller's public fields directly.
 */
package com.yandex.camera;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.camera.view.PreviewView$1$$ExternalSyntheticLambda2;
import androidx.room.util.DBUtilApp;

import com.yandex.alicekit.core.utils.UiThreadHandler;
import com.yandex.bubbles.PopupBubbleRunnable;
import com.yandex.camera.data.OpeningCameraStateData;
import com.yandex.camera.data.OpeningSessionStateData;
import com.yandex.camera.util.CameraInfo;
import com.yandex.camera.util.CameraUtil;
import com.yandex.imagesearch.preview.CameraSurfaceController;
import com.yandex.imagesearch.preview.CameraPictureListener;
import com.yandex.music.view.CountedImageReader;
import com.yandex.music.view.MusicBarSwitch;


import java.util.ArrayList;

public final class CameraCaptureSessionController$CameraDeviceStateCallback extends CameraDevice.StateCallback {

    /**
     * Controller whose state, camera reference and closing callback these callbacks change in
     * place.
     */
    @NonNull
    public final CameraCaptureSessionController controller;

    @NonNull
    public final OpeningCameraStateData openingCameraStateData;

    /**
     * Receives the failure built in onError; open passes the same object it was given.
     */
    @NonNull
    public final RequestCallback callback;

    public CameraCaptureSessionController$CameraDeviceStateCallback(@NonNull CameraCaptureSessionController controller,
                                                                    @NonNull OpeningCameraStateData openingCameraStateData,
                                                                    @NonNull RequestCallback callback) {
        this.controller = controller;
        this.openingCameraStateData = openingCameraStateData;
        this.callback = callback;
    }


    /**
     * Runs once the device has finished closing. doClose does not confirm the closing callback
     * when a session is ready, so that close is confirmed here. Both references are cleared so
     * that a later doClose finds no camera.
     */
    @Override
    @WorkerThread
    public void onClosed(@NonNull CameraDevice camera) {
        if (controller.closingCallback != null) {
            controller.closingCallback.onSuccess();
        }
        controller.closingCallback = null;
        controller.openedCamera = null;
    }

    @Override
    @WorkerThread
    public void onDisconnected(@NonNull CameraDevice camera) {
        //ignored
    }

    /**
     * Each listed code maps to one CameraAccessException reason; for example ERROR_CAMERA_IN_USE
     * becomes CAMERA_IN_USE. Any code not listed leaves the exception null after the switch.
     */
    @Override
    @WorkerThread
    public void onError(@NonNull CameraDevice camera, int error) {
        Size size = CameraUtil.PICTURE_SIZE_LOW_RES;
        CameraAccessException cameraAccessException = null;
        //unknown error numbers are reported as a generic camera error
        switch (error) {
            case ERROR_CAMERA_DEVICE:
                //The camera device has encountered a fatal error
                cameraAccessException = new CameraAccessException(
                        CameraAccessException.CAMERA_ERROR, "Camera device error"
                );
                break;
            case ERROR_CAMERA_DISABLED:
                //The camera device could not be opened due to a device policy
                cameraAccessException = new CameraAccessException(
                        CameraAccessException.CAMERA_DISABLED
                );
                break;
            case ERROR_CAMERA_IN_USE:
                //The camera device is in use already
                cameraAccessException = new CameraAccessException(
                        CameraAccessException.CAMERA_IN_USE
                );
                break;
            case ERROR_CAMERA_SERVICE:
                //The camera service has encountered a fatal error
                cameraAccessException = new CameraAccessException(
                        CameraAccessException.CAMERA_ERROR, "Camera service error"
                );
                break;
            case ERROR_MAX_CAMERAS_IN_USE:
                //The system-wide limit for number of open cameras has been reached,
                // and more camera devices cannot be opened until previous instances are closed.
                cameraAccessException = new CameraAccessException(
                        CameraAccessException.MAX_CAMERAS_IN_USE
                );
                break;
        }
        if (cameraAccessException == null) {
            DBUtilApp.assertsAreIgnored();
            cameraAccessException = new CameraAccessException(
                    CameraAccessException.CAMERA_ERROR,
                    "Your circuit's dead, there's something wrong"
            );
        }
        // The caller hears of the failure before any pending close runs.
        callback.onFail(cameraAccessException);
        // A close requested while the camera was opening is finished here: the device handle is
        // stored so that doClose's no-session branch can close it and confirm the closing
        // callback.
        if (controller.state == CameraCaptureSessionController$State.CLOSE_PENDING) {
            controller.openedCamera = camera;
            controller.doClose();
        }
    }

    @Override
    @WorkerThread
    public void onOpened(@NonNull CameraDevice camera) {
        // Stored first, so that doClose, reached from CLOSE_PENDING below or from processError in
        // the catch, has this device to close.
        controller.openedCamera = camera;
        // A close that arrived during OPENING_CAMERA wins: the device is closed, and no surfaces
        // or session are created.
        if (controller.state == CameraCaptureSessionController$State.CLOSE_PENDING) {
            controller.doClose();
            return;
        }
        controller.isFlashAvailable = openingCameraStateData.cameraInfo.isFlashAvailable;
        // Main surfaces carry the preview and YUV streams, picture surfaces carry still captures.
        // They are kept apart in the session data, but the session receives all of them.
        ArrayList<Surface> mainSurfaces = new ArrayList<>();
        ArrayList<Surface> pictureSurfaces = new ArrayList<>();

        PreviewView$1$$ExternalSyntheticLambda2 surfaceFactory = controller.surfaceFactory;

        Size previewSize = openingCameraStateData.previewSize;
        Size pictureSize = openingCameraStateData.pictureSize;
        Size yuvSize = openingCameraStateData.yuvSize;
        Matrix transformationMatrix = openingCameraStateData.matrix;

        // The surface factory's captured values are unpacked by cast into the surface controller,
        // the handler used for the readers, and the preview texture.
        CameraSurfaceController surfaceController = (CameraSurfaceController) surfaceFactory.f$0;
        Handler handler = (Handler) surfaceFactory.f$1;
        SurfaceTexture texture = (SurfaceTexture) surfaceFactory.f$2;

        // picture stream
        CameraImageReader pictureReader =
                new CameraImageReader(pictureSize.getWidth(), pictureSize.getHeight(), handler);
        // The reader is published on the surface controller, and its listener is built from that
        // same controller.
        surfaceController.pictureReader = pictureReader;
        pictureReader.mListener = new CameraPictureListener(surfaceController);
        pictureSurfaces.add(pictureReader.mImageReader.getSurface());

        // preview stream
        texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        mainSurfaces.add(new Surface(texture));

        // A YUV surface is added only when the preview stream controller returns a controller;
        // otherwise the main list holds just the preview surface.
        MusicBarSwitch yuvController = surfaceController.previewStreamController
                .createSurfaceController(yuvSize, handler, surfaceController.activityController);
        if (yuvController != null) {
            mainSurfaces.add(((CountedImageReader) yuvController.controllers).reader.getSurface());
        }

        UiThreadHandler.executeOnMainThread(
                new PopupBubbleRunnable(22, surfaceController, transformationMatrix));

        CameraInfo cameraInfo = openingCameraStateData.cameraInfo;
        RequestCallback sessionCallback = openingCameraStateData.callback;
        try {
            // The state moves before the session is requested, so a close arriving in the meantime
            // becomes CLOSE_PENDING instead of tearing down at once.
            controller.setState(CameraCaptureSessionController$State.OPENING_SESSION);
            OpeningSessionStateData sessionStateData =
                    new OpeningSessionStateData(cameraInfo, mainSurfaces, pictureSurfaces, sessionCallback);
            // Main surfaces come first, then picture ones. For example, preview plus YUV plus
            // picture gives a list of exactly three.
            ArrayList<Surface> allSurfaces = new ArrayList<>(mainSurfaces.size() + pictureSurfaces.size());
            allSurfaces.addAll(mainSurfaces);
            allSurfaces.addAll(pictureSurfaces);
            // With a null handler, camera2 delivers the session callbacks on the calling thread's
            // looper.
            camera.createCaptureSession(allSurfaces,
                    new CameraCaptureSessionController$SessionStateCallback(controller, sessionStateData), null);
        } catch (CameraAccessException | IllegalStateException | IllegalArgumentException e) {
            // processError sets ERROR, closes the device stored above, fails any queued requests
            // and then fails the session callback.
            controller.processError(e, sessionCallback);
        }
    }
}
