/*
 * Combines a camera manager, a camera view, a preview controller and a zoom controller into one
 * controller that picks a camera, takes still pictures, reports torch support and turns the latest
 * preview frame into a bitmap. The constructor picks the camera id right away from the requested
 * facing. If no facing is given, it uses the back camera. Still capture uses the legacy
 * android.hardware.Camera API, with the camera manager as the JPEG callback and a shared
 * in-progress flag that blocks overlapping captures. Frame rendering rebuilds an NV21 image from
 * the buffers kept on the view's preview, compresses it to JPEG, then rotates it and, when needed,
 * mirrors it.
 */
package com.yandex.smartcam.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.smartcam.RealtimeDetectionModeController$PreviewControllerImpl;
import com.yandex.smartcam.camera.preview.PreviewController;
import com.yandex.smartcam.camera.preview.SmartcamCameraPreview;
import com.yandex.smartcam.camera.preview.SmartcamCameraView;
import com.yandex.smartcam.zoom.ZoomControllerImpl;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

import kotlin.io.CloseableKt;

import ru.yandex.mt.translate.camera.CameraListener;

import yads.bl0$$ExternalSyntheticLambda0;

/**
 * Implementation of a {@link PreviewController}.
 */
public final class CameraControllerImpl
        implements PreviewController {

    /**
     * Holds the camera reference, the listener reference and the pictureInProgress flag that
     * takePicture reads and writes.
     */
    @NonNull
    public final SmartcamCameraManager cameraManager;

    /**
     * Receives the chosen camera id, supplies the manager checked for flash support, and owns the
     * preview whose frame buffers renderRawFrame reads.
     */
    @NonNull
    public final SmartcamCameraView cameraView;

    @NonNull
    public final RealtimeDetectionModeController$PreviewControllerImpl previewController;

    @NonNull
    public final ZoomControllerImpl zoomController;

    @NonNull
    public CameraFacing cameraFacing;

    public CameraControllerImpl(
            @NonNull SmartcamCameraManager cameraManager,
            @NonNull SmartcamCameraView cameraView,
            @NonNull RealtimeDetectionModeController$PreviewControllerImpl previewController,
            @NonNull ZoomControllerImpl zoomController,
            @Nullable CameraFacing cameraFacing
    ) {
        this.cameraManager = cameraManager;
        this.cameraView = cameraView;
        this.previewController = previewController;
        this.zoomController = zoomController;
        this.cameraFacing = cameraFacing != null ? cameraFacing : CameraFacing.BACK;

        // Runs after all fields are assigned, because it writes to cameraView.
        initCameraId(this.cameraFacing);
    }

    /**
     * Starts an asynchronous still capture with the shutter sound off and the camera manager as
     * the JPEG callback, with no shutter or raw callbacks. It does nothing when no camera is held
     * or a capture is already pending.
     */
    public void takePicture() {
        Camera camera = (Camera) cameraManager.cameraRef.get();
        if (camera != null && !cameraManager.pictureInProgress) {
            // The flag is set before the call, so a repeated request during capture is ignored.
            // This method clears it only on failure.
            cameraManager.pictureInProgress = true;
            try {
                camera.enableShutterSound(false);
                camera.takePicture(null, null, cameraManager);
            } catch (Exception e) {
                // On failure the listener still gets onPictureTaken with null, so a caller waiting
                // for a result always hears back.
                cameraManager.pictureInProgress = false;
                CameraListener listener = (CameraListener) cameraManager.cameraListenerRef.get();
                if (listener != null) {
                    listener.onPictureTaken(null);
                }
            }
        }
    }

    /**
     * Returns true only when the view's manager has an open camera, the device declares the flash
     * feature, the parameters can be read and torch is a supported flash mode.
     */
    public boolean isFlashAvailable() {
        ExtendedCameraManager viewCameraManager = cameraView.cameraManager;
        if (viewCameraManager == null
                || !((SmartcamCameraManager) viewCameraManager).isCameraOpened()) {
            return false;
        }

        SmartcamCameraManager openedManager = (SmartcamCameraManager) viewCameraManager;
        Camera camera = (Camera) openedManager.cameraRef.get();
        if (!openedManager.context.getPackageManager().hasSystemFeature("android.hardware.camera.flash")
                || camera == null) {
            return false;
        }

        // getParameters can throw, for example on a released camera, so an exception is treated
        // the same as missing parameters.
        Camera.Parameters parameters = null;
        try {
            parameters = camera.getParameters();
        } catch (Exception ignored) {
        }
        if (parameters == null) {
            return false;
        }

        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        // getSupportedFlashModes returns null when the camera has no flash.
        return supportedFlashModes != null && supportedFlashModes.contains("torch");
    }

    /**
     * Scans camera ids in order and gives the view the first id whose facing matches, skipping ids
     * whose info cannot be read. For example, with three cameras where id 1 faces front, FRONT
     * selects 1, while a device with no front camera gets id 2. With zero cameras the id passed is
     * -1.
     */
    public void initCameraId(
            @NonNull CameraFacing cameraFacing
    ) {

        int size = Camera.getNumberOfCameras();

        // Falls back to the last camera when none has the requested facing.
        int candidate = size - 1;

        // One CameraInfo is reused, because getCameraInfo overwrites it on each pass.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        for (int cameraId = 0; cameraId < size; cameraId++) {
            try {
                Camera.getCameraInfo(cameraId, cameraInfo);
            } catch (RuntimeException ignored) {
                continue;
            }

            int expectedFacing;
            switch (cameraFacing) {
                case FRONT:
                    expectedFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
                    break;
                case BACK:
                    expectedFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                    break;
                // Any other facing value returns without setting a camera id on the view.
                default:
                    bl0$$ExternalSyntheticLambda0.m();
                    return;
            }

            if (cameraInfo.facing == expectedFacing) {
                candidate = cameraId;
                break;
            }
        }

        // Reached after a match breaks the loop or the loop ends, so the fallback id applies when
        // nothing matched.
        this.cameraView.setCameraId(candidate);
    }

    public void pausePreview() {
        this.previewController.pausePreview();
    }

    public void resumePreview() {
        this.previewController.resumePreview();
    }

    /**
     * Returns null when the preview frame has no size, when either buffer is missing, or when
     * memory runs out.
     */
    @Nullable
    public Bitmap renderRawFrame() {
        Bitmap result;

        outOfMemory:
        {
            try {
                SmartcamCameraPreview cameraPreview = this.cameraView.cameraPreview;
                if (cameraPreview.frameWidth != 0 && cameraPreview.frameHeight != 0) {
                    ByteBuffer yData = cameraPreview.frameYBuffer;
                    ByteBuffer uvData = cameraPreview.frameUvBuffer;
                    if (yData != null && uvData != null) {
                        byte[] jpegBytes;
                        try {
                            // NV21 is a full Y plane followed by interleaved chroma at half that
                            // size. For example, 640x480 needs 307200 + 153600 = 460800 bytes.
                            ByteBuffer nv21 = ByteBuffer.allocate(
                                    cameraPreview.frameWidth * cameraPreview.frameHeight
                                            + cameraPreview.frameWidth * cameraPreview.frameHeight / 2
                            );
                            // put advances the source buffer's position, so each buffer is reset
                            // to 0 afterwards and the same frame can be read again on the next
                            // call.
                            nv21.put(yData);
                            ((Buffer) yData).position(0);
                            nv21.put(uvData);
                            ((Buffer) uvData).position(0);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();

                            try {
                                YuvImage yuv = new YuvImage(
                                        nv21.array(),
                                        ImageFormat.NV21,
                                        cameraPreview.frameWidth,
                                        cameraPreview.frameHeight,
                                        null
                                );
                                // The crop rectangle covers the whole frame, and quality 100
                                // limits the loss from this intermediate JPEG.
                                yuv.compressToJpeg(
                                        new Rect(0, 0, cameraPreview.frameWidth, cameraPreview.frameHeight),
                                        100,
                                        stream
                                );
                                jpegBytes = stream.toByteArray();
                            } catch (Throwable throwable) {
                                // closeFinally closes the stream and attaches any close failure to
                                // the original throwable, which is then rethrown.
                                try {
                                    throw throwable;
                                } catch (Throwable closeEx) {
                                        CloseableKt.closeFinally(stream, throwable);
                                        throw closeEx;
                                }
                            }

                            CloseableKt.closeFinally(stream, null);
                        } catch (OutOfMemoryError e) {
                            // An OutOfMemoryError while allocating or encoding leaves the labeled
                            // block and reaches the null return at its end.
                            break outOfMemory;
                        }

                        // Rotates about the frame centre by the preview's camera orientation.
                        // Mirrored previews are then flipped horizontally about the same centre,
                        // since postScale applies after the rotation.
                        Matrix matrix = new Matrix();
                        matrix.setRotate(
                                cameraPreview.cameraOrientation,
                                cameraPreview.frameWidth / 2f,
                                cameraPreview.frameHeight / 2f
                        );
                        if (cameraPreview.mirrorHorizontally) {
                            matrix.postScale(
                                    -1f, 1f,
                                    cameraPreview.frameWidth / 2f,
                                    cameraPreview.frameHeight / 2f
                            );
                        }

                        Bitmap bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length);
                        // Filtering smooths the transformed copy. At 90 or 270 degrees, its width
                        // and height come out swapped relative to the frame.
                        result = Bitmap.createBitmap(
                                bitmap,
                                0, 0,
                                bitmap.getWidth(),
                                bitmap.getHeight(),
                                matrix,
                                true
                        );
                        return result;
                    }

                    return null;
                }

                return null;
            } catch (OutOfMemoryError e) {
                // Not enough memory to render the frame.
            }
        }

        // Reached only after an OutOfMemoryError, either from the break or from the outer handler.
        result = null;
        return result;
    }

}
