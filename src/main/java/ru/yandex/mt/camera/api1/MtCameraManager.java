/*
 * Drives one camera through the legacy android.hardware.Camera API, keeping each resource in an
 * atomic reference shared by callers, the MT_CAMERA handler thread and camera callbacks.
 * openCamera moves the state from 1 to 4 and posts the open task; CameraOpenCallback fills the
 * slots and sets the state to 3. resumePreview (3→5→2) builds the frame buffer pool and starts
 * preview, pausePreview (2→3) stops it, and takePicture (2→6) captures. tryCloseCamera resets the
 * state to 1 and releases the resources, while frames, focus and picture results flow to the
 * CameraListener.
 */
package ru.yandex.mt.camera.api1;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import androidx.core.math.MathUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.UnsignedAppKt;

import ru.yandex.mt.camera.CameraListener;
import ru.yandex.mt.camera.CameraManager;
import ru.yandex.mt.translate.camera.CameraSize;
import ru.yandex.mt.camera.CameraSizePredicate;
import ru.yandex.mt.core.FixedSizeByteBufferPool;
import ru.yandex.mt.image_tracker.FrameMeta;

import yads.ek;
import yads.gn1$$ExternalSyntheticLambda5;
import yads.mx$$ExternalSyntheticLambda0;

public final class MtCameraManager implements CameraManager, Camera.AutoFocusCallback, Camera.PreviewCallback, Camera.PictureCallback {
    private static final String TAG = "CameraApi1";

    public final CameraHandler cameraHandler;
    public final int cameraId;
    public final Context context;

    // 1 - closed, 2 - preview, 3 - opened / paused, 4 - opening, 5 - resuming, 6 - taking picture
    public final AtomicInteger cameraState = new AtomicInteger(1);

    // resources
    public final AtomicReference<Camera> cameraRef = new AtomicReference<>();
    /**
     * Set when an open succeeds and null while closed; the rotation getters return 0 in that case.
     */
    public final AtomicReference<Camera.CameraInfo> cameraInfoRef = new AtomicReference<>();
    /**
     * Display rotation as last passed to openCamera or setDisplayRotation; it is kept even while
     * the camera is closed.
     */
    public final AtomicInteger displayRotation = new AtomicInteger();
    public final AtomicReference<SurfaceTexture> textureRef = new AtomicReference<>();

    // sizes
    public final AtomicReference<CameraSize> previewSizeRef = new AtomicReference<>();
    public final AtomicReference<CameraSize> pictureSizeRef = new AtomicReference<>();

    // buffers
    public final AtomicReference<FixedSizeByteBufferPool> bufferPoolRef = new AtomicReference<>();

    // callbacks
    public final AtomicReference<CameraListener> cameraListenerRef = new AtomicReference<>();

    // retry
    public final AtomicInteger retryCounter = new AtomicInteger();
    /**
     * Counts every frame the camera delivers, including frames dropped because no buffer pool is
     * installed, so frame numbers follow the camera's own sequence.
     */
    public final AtomicLong frameCounter = new AtomicLong();
    /**
     * Autofocus motion state written by AutoFocusMoveCallback; it is reset to UNKNOWN_STATE
     * whenever focus handling is reconfigured.
     */
    public final AtomicReference<Object> frameMetaRef = new AtomicReference<>(FrameMeta.MOVING.UNKNOWN_STATE);
    /**
     * A single instance, reattached on each resumePreview.
     */
    public final AutoFocusMoveCallback autoFocusMoveCallback = new AutoFocusMoveCallback(this);

    /**
     * The camera thread starts here, so each manager owns a running thread until destroy quits it.
     */
    public MtCameraManager(Context context, int cameraId) {
        this.context = context;
        this.cameraId = cameraId;
        this.cameraHandler = new CameraHandler();
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void openCamera(int width, int height, int displayRotation, CameraSizePredicate cameraSizePredicate) {
        // Only a closed camera can start opening; calls made while opening or open are ignored.
        if (!cameraState.compareAndSet(1, 4)) {
            return;
        }
        retryCounter.set(0);
        this.displayRotation.set(displayRotation);
        ek sourceSpec = new ek(cameraId, width, height, displayRotation, cameraSizePredicate);
        CameraOpenCallback successCallback = new CameraOpenCallback(this);
        CameraOpenCallback failureCallback = new CameraOpenCallback(this);
        CameraHandler cameraHandler = this.cameraHandler;
        // The open runs on the camera thread with zero delay, and its outcome comes back through
        // the callbacks created above.
        cameraHandler.bgHandler.postDelayed(
                new gn1$$ExternalSyntheticLambda5(cameraHandler, sourceSpec, successCallback, failureCallback, 9), 0L);
    }

    @Override
    public void closeCamera() {
        tryCloseCamera(false);
    }

    @Override
    public void closeCameraImmediately() {
        tryCloseCamera(true);
    }

    @Override
    public boolean isCameraOpened() {
        // True in every state except 1, so a camera still opening (4) also counts as opened.
        return cameraState.get() != 1;
    }

    @Override
    public void destroy() {
        // Releases on the calling thread, so the release does not depend on the handler thread
        // that is quit right after.
        tryCloseCamera(true);
        cameraHandler.handlerThread.quitSafely();
    }

    @Override
    public CameraSize getPreviewSize() {
        return previewSizeRef.get();
    }

    @Override
    public CameraSize getPictureSize() {
        return pictureSizeRef.get();
    }

    @Override
    public int getCameraAbsoluteRotation() {
        Camera.CameraInfo cameraInfo = cameraInfoRef.get();
        if (cameraInfo == null) {
            return 0;
        }

        //noinspection UnnecessaryLocalVariable
        int cameraAbsoluteRotation = cameraInfo.orientation;
        return cameraAbsoluteRotation;
    }

    @Override
    public int getRelativeRotation() {
        Camera.CameraInfo cameraInfo = cameraInfoRef.get();
        int displayRotation = this.displayRotation.get();
        if (cameraInfo == null) {
            return 0;
        }

        // Sensor orientation minus display rotation, for example 90 - 270 = -180, is passed
        // through UnsignedAppKt.normalizeAngle.
        return UnsignedAppKt.normalizeAngle(cameraInfo.orientation - displayRotation);
    }

    @Override
    public boolean canUseFlash() {
        Camera camera = cameraRef.get();
        PackageManager pm = context.getPackageManager();
        // Torch use needs both the device flash feature and FLASH_MODE_TORCH among the camera's
        // modes; null parameters count as unsupported.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            return false;
        }

        if (camera == null) {
            return false;
        }

        Camera.Parameters params = getCameraParams(camera);
        if (params == null) {
            return false;
        }

        List<String> supportedFlashModes = params.getSupportedFlashModes();
        return supportedFlashModes != null && supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_TORCH);
    }

    @Override
    public void toggleFlash(final boolean enable) {
        Camera camera = cameraRef.get();
        if (camera == null) {
            return;
        }

        // Reads the current mode through a separate getParameters call, and nothing is written
        // when it already matches the request.
        boolean currentEnable = isFlashEnabled();
        if (enable == currentEnable) {
            return;
        }

        Camera.Parameters params = getCameraParams(camera);
        if (params == null) {
            return;
        }

        String flashMode = enable ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        params.setFlashMode(flashMode);
        setCameraParams(camera, params);
    }

    @Override
    public boolean isFlashEnabled() {
        Camera camera = cameraRef.get();
        if (camera == null) {
            return false;
        }

        Camera.Parameters params = getCameraParams(camera);
        return params != null && Camera.Parameters.FLASH_MODE_TORCH.equals(params.getFlashMode());
    }

    @Override
    public boolean setFocusArea(int width, int height, int focusX, int focusY, int areaSize) {
        Camera camera = cameraRef.get();
        if (camera == null) {
            return false;
        }

        Camera.Parameters params = getCameraParams(camera);
        // A camera that reports no focus areas can't take a tap focus, so the method returns false
        // without touching the camera.
        if (params == null || params.getMaxNumFocusAreas() <= 0) {
            return false;
        }

        try {
            // Any running focus is cancelled first, and a failure here aborts before any parameter
            // changes.
            camera.cancelAutoFocus();
        } catch (Exception e) {
            return false;
        }

        frameMetaRef.set(FrameMeta.MOVING.UNKNOWN_STATE);
        try {
            // Motion reporting is detached during a tap focus and the listener is told the camera
            // is not focused yet; resumePreview reattaches the callback.
            camera.setAutoFocusMoveCallback(null);
        } catch (Exception e) {
            // ignore
        }
        CameraListener listener = cameraListenerRef.get();
        if (listener != null) {
            listener.onCameraFocus(false);
        }

        List<String> focusModes = params.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            // Tap focus uses auto mode when it is supported; otherwise the current mode is kept
            // and the focus areas are still set.
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        List<Camera.Area> focusAreas = new ArrayList<>();
        // Half the square's side, used to centre the square on the touch point.
        int areaSideSize = areaSize / 2;
        int rotation = getRelativeRotation();

        Matrix matrix = new Matrix();
        Matrix matrixInv = new Matrix();
        // matrix maps Camera.Area coordinates (-1000..1000 on both axes) to view pixels: it
        // rotates by the relative rotation, scales by size/2000 and shifts to the view centre. Its
        // inverse maps the touch square back.
        matrix.postRotate(rotation);
        matrix.postScale((float) width / 2000, (float) height / 2000);
        matrix.postTranslate((float) width / 2, (float) height / 2);
        matrix.invert(matrixInv);
        // Top-left corner of the square, clamped so the whole square stays inside the view.
        int touchCenterY = MathUtils.clamp(focusY - areaSideSize, 0, height - areaSize);
        int touchCenterX = MathUtils.clamp(focusX - areaSideSize, 0, width - areaSize);

        Rect focusRect = new Rect();
        // touch area
        RectF touchArea = new RectF(touchCenterX, touchCenterY, touchCenterX + areaSize, touchCenterY + areaSize);
        // transform to desired coordinates
        matrixInv.mapRect(touchArea);
        // Example with rotation 0, a 1000x2000 view, a touch at (500,1000) and areaSize 100: the
        // square spans x 450..550 and y 950..1050. Inverting x' = 0.5x + 500 and y' = y + 1000
        // gives the focus rect (-100,-50,100,50).
        touchArea.round(focusRect);

        // 1000 is the highest weight a Camera.Area accepts.
        focusAreas.add(new Camera.Area(focusRect, 1000));
        params.setFocusAreas(focusAreas);

        setCameraParams(camera, params);

        try {
            // Completion arrives at onAutoFocus, which forwards the success flag to the listener.
            camera.autoFocus(this);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    @Override
    public void takePicture(boolean enableShutterSound) {
        Camera camera = cameraRef.get();
        if (camera == null) {
            return;
        }

        // A picture can only be taken from the preview state (2), and the state becomes 6 before
        // the capture call.
        if (!cameraState.compareAndSet(2, 6)) {
            return;
        }

        try {
            camera.enableShutterSound(enableShutterSound);
            camera.takePicture(null, null, this);
        } catch (Exception e) {
            CameraListener listener = cameraListenerRef.get();
            if (listener != null) {
                listener.onPictureTaken(null);
            }
        }
    }

    @Override
    public void pausePreview() {
        Camera camera = cameraRef.get();
        if (camera == null) {
            return;
        }

        // Only a running preview can pause; the state drops to 3 before stopPreview tears the
        // preview down.
        if (!cameraState.compareAndSet(2, 3)) {
            return;
        }

        stopPreview(camera);
    }

    @Override
    public void resumePreview() {
        Camera camera = cameraRef.get();
        if (camera == null) {
            return;
        }

        // Moving from 3 to 5 rejects concurrent resume or pause calls while the buffers and
        // preview are being set up.
        if (!cameraState.compareAndSet(3, 5)) {
            return;
        }

        // 0. check preview size is set
        final CameraSize previewSize = getPreviewSize();
        if (previewSize == null) {
            mx$$ExternalSyntheticLambda0.m$2("Preview size is not found!");
            return;
        }

        // 1. create preview buffer pool
        AtomicReference<FixedSizeByteBufferPool> bufferPoolRef = this.bufferPoolRef;

        try {
            int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
            // NV21 uses 12 bits per pixel, so a 640x480 preview needs 640*480*12/8 = 460800 bytes
            // per buffer.
            int bufferSize = previewSize.width * previewSize.height * bitsPerPixel / 8;
            FixedSizeByteBufferPool preallocatedBufferPool = new FixedSizeByteBufferPool(bufferSize);

            // Installs the new pool only into an empty slot and retries if the slot is cleared
            // between the compare-and-set and the read; a pool left from an earlier resume raises
            // IllegalStateException.
            for (; ; ) {
                if (bufferPoolRef.compareAndSet(null, preallocatedBufferPool)) {
                    break;
                }
                if (bufferPoolRef.get() != null) {
                    throw new IllegalStateException("Buffer pool is already initialized!");
                }
            }
            // One buffer is queued here to start the callback-with-buffer cycle, and
            // onPreviewFrame queues one more per frame.
            camera.addCallbackBuffer(preallocatedBufferPool.nextBuffer());
            camera.setPreviewCallbackWithBuffer(this);
        } catch (IllegalStateException e) {
            // NB: If something gone wrong rollback previous state to avoid inconsistency
            bufferPoolRef.set(null);
            throw e;
        }

        // 2. start preview
        try {
            camera.cancelAutoFocus();
        } catch (Exception e) {
            // ignore
        }
        AutoFocusMoveCallback autoFocusMoveCallback = this.autoFocusMoveCallback;
        // Motion state stays unknown until the move callback reports again.
        frameMetaRef.set(FrameMeta.MOVING.UNKNOWN_STATE);
        try {
            camera.setAutoFocusMoveCallback(autoFocusMoveCallback);
        } catch (Exception e) {
            // ignore
        }
        CameraListener listener = cameraListenerRef.get();

        try {
            camera.startPreview();
            if (listener != null) {
                listener.onPreviewStarted();
            }
        } catch (Exception e) {
            // A failed startPreview reports a camera error and closes everything on this thread.
            if (listener != null) {
                listener.onCameraError();
            }
            tryCloseCamera(true);
            return;
        }

        // 3. set focus mode
        Camera.Parameters params = getCameraParams(camera);
        if (params != null) {
            List<String> focusModes = params.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
        }
        // Parameters are written after startPreview, and setCameraParams skips a null set.
        setCameraParams(camera, params);

        // The final step from 5 to 2 fails if another call changed the state meanwhile, such as
        // tryCloseCamera setting 1; m$2 then receives the message.
        if (!cameraState.compareAndSet(5, 2)) {
            mx$$ExternalSyntheticLambda0.m$2("Camera state must be RESUMING!");
        }
    }

    @Override
    public void setListener(Object listener) {
        // The cast throws ClassCastException for a non-CameraListener argument, while null clears
        // the listener.
        cameraListenerRef.set((CameraListener) listener);
    }

    @Override
    public void setDisplayRotation(int displayRotation) {
        // Stored even while closed, so getRelativeRotation uses it after the next open.
        this.displayRotation.set(displayRotation);
        Camera camera = cameraRef.get();
        if (camera == null) {
            return;
        }
        int rotation = getRelativeRotation();
        // The rotation is computed now on the caller thread; the posted task only writes it into
        // the camera parameters.
        RotationParametersConsumer consumer = new RotationParametersConsumer(rotation);
        cameraHandler.bgHandler.post(() -> {
            Camera.Parameters params = getCameraParams(camera);
            if (params == null) {
                return;
            }
            consumer.accept(params);
            setCameraParams(camera, params);
        });
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        CameraListener listener = cameraListenerRef.get();
        if (listener != null) {
            listener.onCameraFocus(success);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        FixedSizeByteBufferPool bufferPool = bufferPoolRef.get();
        // Incremented before the pool check, so a dropped frame still uses up a number.
        long frameNumber = frameCounter.getAndIncrement();
        if (bufferPool == null) {
            // ignore received data. do not respond to camera?..
            return;
        }

        // request new buffer
        camera.addCallbackBuffer(bufferPool.nextBuffer());

        CameraListener listener = cameraListenerRef.get();
        if (listener == null) {
            // With no listener, the frame's buffer goes straight back to the pool.
            bufferPool.releaseBuffer(data);
            return;
        }

        CameraSize size = getPreviewSize();
        int width = 0;
        int height = 0;
        // The size may already have been cleared by a concurrent close; the frame is then reported
        // as 0x0.
        if (size != null) {
            width = size.width;
            height = size.height;
        }
        // The buffer is not released here; the listener receives it together with the pool.
        listener.onCameraFrame(data, width, height, frameNumber, FrameMeta.MOVING.DISABLED_STATE, bufferPool);
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        CameraListener listener = cameraListenerRef.get();
        if (listener != null) {
            listener.onPictureTaken(data);
        }
    }

    public final void tryCloseCamera(boolean synchronously) {
        CameraHandler cameraHandler = this.cameraHandler;
        // Raising the flag and dropping every queued task on the camera thread stops a pending
        // open or rotation update.
        cameraHandler.isOpeningInterrupted = true;
        cameraHandler.bgHandler.removeCallbacksAndMessages(null);
        // getAndSet gives the camera and the texture to exactly one closer, so concurrent closes
        // don't release them twice.
        Camera camera = cameraRef.getAndSet(null);
        SurfaceTexture surfaceTexture = textureRef.getAndSet(null);
        // The state becomes closed even when no camera was stored, for example while it is still
        // opening.
        cameraState.set(1);
        if (camera != null) {
            stopPreview(camera);
            cameraInfoRef.set(null);
            previewSizeRef.set(null);
            pictureSizeRef.set(null);
            // When synchronous, the release runs on the caller thread; otherwise it is posted to
            // the camera thread.
            if (synchronously) {
                releaseCamera(camera, surfaceTexture);
            } else {
                this.cameraHandler.bgHandler.post(() -> releaseCamera(camera, surfaceTexture));
            }
            CameraListener listener = cameraListenerRef.get();
            if (listener != null) {
                listener.onCameraClose();
            }
        }
    }

    public final void stopPreview(Camera camera) {
        AtomicReference<FixedSizeByteBufferPool> bufferPoolRef = this.bufferPoolRef;
        FixedSizeByteBufferPool bufferPool = bufferPoolRef.get();
        // A null pool marks the preview as already stopped, so repeated calls do nothing.
        if (bufferPool == null) { // already stopped
            return;
        }
        try {
            // The callback is detached first so no frames arrive during stopPreview; exceptions
            // are swallowed and the pool is cleared regardless.
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
            CameraListener listener = cameraListenerRef.get();
            if (listener != null) {
                listener.onPreviewStopped();
            }
        } catch (Exception e) {
            // just in case
        }
        // Clearing the pool makes any late onPreviewFrame call return early.
        bufferPoolRef.set(null);
    }

    public static void releaseCamera(Camera camera, SurfaceTexture surfaceTexture) {
        if (camera != null) {
            try {
                // The texture is detached before release, and exceptions are ignored so the
                // texture below is still released.
                camera.setPreviewTexture(null);
                camera.release();
            } catch (Exception e) {
                // ignore
            }
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
    }

    public static void updatePreviewFps(Camera.Parameters params) {
        // Fps values are in thousandths, so 30000 means 30 fps.
        int[] maxBounds = new int[2];
        // each index in array is an pair of two consequential integers: min and max fps
        for (int[] bounds : params.getSupportedPreviewFpsRange()) {
            // Among the ranges whose minimum is at least 30 fps, it keeps the one with the lowest
            // maximum. From [15000,30000], [30000,30000] and [30000,60000] it picks [30000,30000].
            if (bounds[0] < 30000) {
                continue;
            }

            if (maxBounds[1] == 0 || maxBounds[1] > bounds[1]) {
                maxBounds[0] = bounds[0];
                maxBounds[1] = bounds[1];
            }
        }
        // When no range qualifies, maxBounds stays zero and the current range is left unchanged.
        if (maxBounds[0] > 0) {
            params.setPreviewFpsRange(maxBounds[0], maxBounds[1]);
        }
    }

    private static Camera.Parameters getCameraParams(Camera camera) {
        Camera.Parameters params = null;
        try {
            // Returns null when getParameters throws, as it does on a released camera, and callers
            // treat null as unavailable.
            params = camera.getParameters();
        } catch (Exception e) {
            // ignore;
        }
        return params;
    }

    public static void setCameraParams(Camera camera, Camera.Parameters params) {
        if (params == null) {
            return;
        }
        try {
            // Exceptions are swallowed, so callers can't tell whether the change was applied.
            camera.setParameters(params);
        } catch (Exception e) {
            // ignore
        }
    }

}
